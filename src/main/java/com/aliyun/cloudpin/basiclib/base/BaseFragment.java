/*
 * Drives a data-bound fragment through its view lifecycle. onCreateView only inflates the binding;
 * onViewCreated creates the view model, binds it, and registers observers on the view's lifecycle
 * owner before the subclass hooks run, so viewModel is null until then. Each dialog is held in a
 * field so a new request closes the previous one first, and both are closed when the view is
 * destroyed.
 */
package com.aliyun.cloudpin.basiclib.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.dialog.ProgressDialog;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment bound to a view model, as BaseActivity: the layout of initContentView gets the view
 * model (the second type argument) under initVariableId, then initView and initViewObservable
 * run; the view model's events are carried out with the host activity.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private BindingAlertDialog alertDialog;
    private ProgressDialog progressDialog;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed to the fragment, not its view, so a recreated view gets the same
        // view model back.
        viewModel = createViewModel();
        binding.setVariable(initVariableId(), viewModel);
        // Using the view's owner stops layout LiveData updates once the view is destroyed, while
        // the fragment may live on in the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        registerUIChangeLiveDataCallBack();
        initView();
        initViewObservable();
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    /**
     * Fills a dialog the view model asked for, before it shows.
     */
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class modelClass = BaseViewModel.class;
        // getGenericSuperclass looks only at the direct superclass: for class F extends
        // BaseFragment<FBinding, FViewModel> arguments[1] is FViewModel, but a subclass of F, or a
        // type variable in that slot, falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                modelClass = (Class) arguments[1];
            }
        }
        // A factory of its own per screen: the shared AndroidViewModelFactory instance keeps the
        // first Application it was given.
        return (VM) new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()))
                .get(modelClass);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel<?> model = viewModel;
        // Observers die with the view, so a view rebuilt from the back stack registers fresh ones
        // without duplicating the old.
        LifecycleOwner owner = getViewLifecycleOwner();
        model.showDialogEvent.observe(owner, this::showDialog);
        model.dismissDialogEvent.observe(owner, v -> dismissDialog());
        model.showAlertDialogEvent.observe(owner, this::showAlertDialog);
        model.dismissAlertDialogEvent.observe(owner, v -> dismissAlertDialog());
        model.toastEvent.observe(owner, resId -> Toaster.showShort(getContext(), resId));
        model.startActivityEvent.observe(owner, this::startTargetActivity);
        model.finishEvent.observe(owner, v -> requireActivity().finish());
        // Login and logout need an activity, so they use the host; requireActivity throws if the
        // fragment is detached when the event arrives.
        model.loginEvent.observe(owner, callback -> IotLoginBusiness.login(requireActivity(), callback));
        model.logoutEvent.observe(owner, callback -> {
            callback.setActivity(requireActivity());
            LoginBusiness.logout(callback);
        });
    }

    private void showAlertDialog(BindingAlertIdPair pair) {
        dismissAlertDialog();
        alertDialog = new BindingAlertDialog(requireContext(), pair);
        onShowAlertDialog(alertDialog, pair);
        alertDialog.show();
    }

    private void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    private void showDialog(String title) {
        dismissDialog();
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setLayoutIdentifier(R.layout.ali_sdk_progress_dialog);
        progressDialog.setMessage(title);
        progressDialog.setProgressVisiable(true);
        // Not cancelable, so only dismissDialogEvent or the end of the view closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void startTargetActivity(Pair<Class<?>, Bundle> target) {
        Intent intent = new Intent(requireContext(), target.first);
        if (target.second != null) {
            intent.putExtras(target.second);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated in the fragment lifecycle, so viewModel is set here.
        viewModel.onResume();
    }

    @Override
    public void onDestroyView() {
        // Dialogs are closed with the view so they do not outlive the observers that would dismiss
        // them.
        dismissAlertDialog();
        dismissDialog();
        super.onDestroyView();
    }
}
