/*
 * Inflates the data-binding layout named by a BindingAlertIdPair and sizes the window from the
 * pair's radios when shown. Observers registered through addLiveObserverPair are kept in two
 * parallel lists and removed on dismiss. setViewModel attaches the view model that the layout's
 * commands call.
 */
package com.aliyun.cloudpin.basiclib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog over the data-binding layout of a BindingAlertIdPair. The screen binds its view model to
 * it with setViewModel; observers added with addLiveObserverPair live as long as the dialog.
 */
public class BindingAlertDialog extends Dialog {
    private final BindingAlertIdPair alertIdPair;
    private final ViewDataBinding binding;
    /**
     * Parallel to liveObservers: index i in both lists is one registration, and dismiss depends on
     * that pairing.
     */
    private final List<SingleLiveEvent<Integer>> liveEvents = new ArrayList<>();
    private final List<Observer<Integer>> liveObservers = new ArrayList<>();

    public BindingAlertDialog(Context context, BindingAlertIdPair alertIdPair) {
        super(context, R.style.ExpireDialog);
        this.alertIdPair = alertIdPair;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), alertIdPair.getResId(), null, false);
        setContentView(binding.getRoot());
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setViewModel(int variableId, BaseViewModel viewModel) {
        binding.setVariable(variableId, viewModel);
        // Running the pending bindings now applies the view model before the dialog is shown, not
        // on the next frame.
        binding.executePendingBindings();
    }

    public void addLiveObserverPair(SingleLiveEvent<Integer> liveEvent, Observer<Integer> observer) {
        liveEvent.observeForever(observer);
        liveEvents.add(liveEvent);
        liveObservers.add(observer);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: widthRadio 0.8 on a screen 1080 pixels wide gives 864 pixels; a radio of 0
            // or less wraps the content, which is what the default heightRadio of 0 does.
            params.width = alertIdPair.getWidthRadio() > 0
                    ? (int) (metrics.widthPixels * alertIdPair.getWidthRadio()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = alertIdPair.getHeightRadio() > 0
                    ? (int) (metrics.heightPixels * alertIdPair.getHeightRadio()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // SingleLiveEvent.removeObserver maps each observer back to the wrapper that
        // observeForever registered. Removing them here means events that outlive the dialog stop
        // holding it and stop calling its observers.
        for (int i = 0; i < liveEvents.size(); i++) {
            liveEvents.get(i).removeObserver(liveObservers.get(i));
        }
        liveEvents.clear();
        liveObservers.clear();
        super.dismiss();
    }
}
