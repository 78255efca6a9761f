package com.aliyun.cloudpin.basiclib.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.dialog.ProgressDialog;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginBusiness;
import com.aliyun.cloudpin.basiclib.localechanger.LocaleChanger;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Screen bound to a view model: the layout of getContentViewLayoutId gets the view model (the
 * second type argument) under getVariableId. onCreate runs initParam, binds, then initView,
 * initData and initViewObservable; the view model's events (dialogs, toasts, navigation, login
 * and logout) are carried out here. Its resources use the locale of LocaleChanger.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private BindingAlertDialog alertDialog;
    private ProgressDialog progressDialog;
    private int statusBarColor;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initView();
        initData();
        initViewObservable();
    }

    public abstract int getContentViewLayoutId(Bundle savedInstanceState);

    public abstract int getVariableId();

    /**
     * Runs before the layout is bound.
     */
    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Fills a dialog the view model asked for, before it shows. By default the dialog layout gets
     * the view model under its viewModel variable.
     */
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    public VM getViewModel() {
        return viewModel;
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutId(savedInstanceState));
        viewModel = createViewModel();
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class modelClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                modelClass = (Class) arguments[1];
            }
        }
        // A factory of its own per screen: the shared AndroidViewModelFactory instance keeps the
        // first Application it was given.
        return (VM) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(modelClass);
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel<?> model = viewModel;
        model.showDialogEvent.observe(this, this::showDialog);
        model.dismissDialogEvent.observe(this, v -> dismissDialog());
        model.showAlertDialogEvent.observe(this, this::showAlertDialog);
        model.dismissAlertDialogEvent.observe(this, v -> dismissAlertDialog());
        model.toastEvent.observe(this, this::toastMessage);
        model.startActivityEvent.observe(this, this::startTargetActivity);
        model.finishEvent.observe(this, v -> finish());
        model.loginEvent.observe(this, callback -> IotLoginBusiness.login(this, callback));
        model.logoutEvent.observe(this, callback -> {
            callback.setActivity(this);
            LoginBusiness.logout(callback);
        });
    }

    private void showAlertDialog(BindingAlertIdPair pair) {
        dismissAlertDialog();
        if (isFinishing()) {
            return;
        }
        alertDialog = new BindingAlertDialog(this, pair);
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
        if (isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setLayoutIdentifier(R.layout.ali_sdk_progress_dialog);
        progressDialog.setMessage(title);
        progressDialog.setProgressVisiable(true);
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
        Intent intent = new Intent(this, target.first);
        if (target.second != null) {
            intent.putExtras(target.second);
        }
        startActivity(intent);
    }

    public void toastMessage(int resId) {
        Toaster.showShort(this, resId);
    }

    public void setStatusBarColor(int colorResId) {
        statusBarColor = ContextCompat.getColor(this, colorResId);
        StatusBarCompat.setStatusBarColor(this, statusBarColor);
    }

    /**
     * Gives a title bar that floats over scrolling content a background in the status bar colour,
     * transparent at first; the screen raises its alpha as the content scrolls under it.
     */
    public void loadBlurTitleBar(View titleBar) {
        Drawable background = new ColorDrawable(statusBarColor).mutate();
        background.setAlpha(0);
        titleBar.setBackground(background);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        dismissAlertDialog();
        dismissDialog();
        super.onDestroy();
    }
}
