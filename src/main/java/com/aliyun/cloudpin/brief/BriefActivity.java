/*
 * Runs the intro slideshow screen. initData gives the view model's pager adapter to the ViewPager
 * and ties the screen indicator to that pager. initViewObservable watches the page index the view
 * model publishes and relabels the next button to match.
 */
package com.aliyun.cloudpin.brief;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityBriefBinding;

public class BriefActivity extends BaseActivity<ActivityBriefBinding, BriefViewModel> {

    @Override
    public void initViewObservable() {
        viewModel.pageSelectedValue.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Index 4 is the last of the five pages BriefPagerAdapter serves (0 to 4), so only
                // there does the button offer to enter the app; every earlier page shows skip.
                if (integer == 4) {
                    binding.briefNext.setText(R.string.brief_enter_app);
                } else {
                    binding.briefNext.setText(R.string.skip);
                }
            }
        });
    }

    @Override
    public void initData() {
        binding.briefViewPager.setAdapter(viewModel.briefPagerAdapter);
        binding.briefScreenIndicator.setupViewPager(binding.briefViewPager);
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair bindingAlertIdPair) {
        alertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_brief;
    }

    @Override
    public int getVariableId() {
        return BR.briefViewModel;
    }
}
