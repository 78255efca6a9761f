/*
 * Screen for picking the app language. The layout is bound to LanguageViewModel, which decides
 * whether a pick is a change and applies it; this activity only sets the status bar, binds dialogs
 * and reacts once the view model reports a new locale.
 */
package com.aliyun.cloudpin.language;

import android.content.Intent;
import android.os.Bundle;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityLanguageBinding;
import com.aliyun.cloudpin.home.HomeActivity;

/**
 * 切换语言
 */
public class LanguageActivity extends BaseActivity<ActivityLanguageBinding, LanguageViewModel> {

    @Override
    public void initParam() {
        // The status bar is drawn white on this screen.
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initViewObservable() {
        // The screens already open were drawn in the old language, so the app starts over from
        // home, which reopens the tab it showed last.
        viewModel.changedLiveEvent.observe(this, locale -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair drops every activity
            // of the task, this one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        // Dialogs shown from this screen bind to the same view model under BR.viewModel, so their
        // buttons reach its commands.
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public int getVariableId() {
        // The layout variable that receives the view model.
        return BR.languageViewModel;
    }
}
