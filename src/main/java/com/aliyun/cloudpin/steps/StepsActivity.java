/*
 * Shows the step-count screen: a collapsing header with the total and an animated image, above a
 * paged list of daily step records from StepsViewModel. initParam loads the animation drawable on
 * a worker thread while initView sets up the list and header. The shared isReady flag lets
 * whichever of the two finishes second attach the animation. Observers write the total into the
 * header and stop the refresh spinner when a list request ends.
 */
package com.aliyun.cloudpin.steps;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityStepsBinding;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.google.android.material.appbar.AppBarLayout;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class StepsActivity extends BaseActivity<ActivityStepsBinding, StepsViewModel> {

    int mStepTotal;
    private AnimationDrawable stepsDrawable;
    /**
     * Set by both initParam's worker task and initView; getAndSet returns true only for the second
     * caller, so only that caller goes on to use stepsDrawable.
     */
    private AtomicBoolean isReady = new AtomicBoolean(false);

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_steps;
    }

    @Override
    public int getVariableId() {
        return BR.stepsViewModel;
    }

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FF6A00);
        ThreadPool.DefaultThreadPool.getInstance().submit(() -> {
            stepsDrawable = (AnimationDrawable) CloudPinApplication.instance().getResources().getDrawable(R.drawable.steps_ani);
            // If initView already ran, it saw false and skipped the animation, so initView is
            // posted to the main thread and runs again in full, this time finding the flag set.
            if (isReady.getAndSet(true)) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> initView());
            }
        });
    }

    @Override
    public void initView() {
        binding.stepsHeadLayout.setBackgroundColor(getResources().getColor(R.color.color_FF6A00));
        binding.stepList.setLayoutManager(new LinearLayoutManager(this));
        binding.stepList.setAdapter(viewModel.stepsAdapter);
        loadBlurTitleBar(binding.topToolbar);
        binding.topBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus the total scroll range,
                // so with a range of 300 an offset of -150 gives alpha 0.5 and full collapse gives
                // 0.
                float alpha = 1f + verticalOffset * 1f / appBarLayout.getTotalScrollRange();
                binding.stepNum.setAlpha(alpha);
                binding.stepNumTag.setAlpha(alpha);
                binding.stepsEachStep.setAlpha(alpha);
                binding.stepsHeader.setAlpha(alpha);
                if (null != binding.topToolbar.getBackground()) {
                    Drawable background = binding.topToolbar.getBackground();
                    // Mirror of the header fade, floored at 0.9 so the toolbar background alpha
                    // stays between 229 and 255; the same -150 of 300 gives 0.5, raised to 0.9.
                    float bgAlpha = -1 * verticalOffset * 1f / appBarLayout.getTotalScrollRange();
                    if (bgAlpha < 0.9F) {
                        bgAlpha = 0.9F;
                    }
                    background.setAlpha((int) (bgAlpha * 255));
                }
            }
        });
        if (isReady.getAndSet(true)) {
            binding.stepsHeader.setImageDrawable(stepsDrawable);
            // The start is posted rather than called directly, so it runs on a later main-thread
            // pass after the drawable is set on the header.
            ThreadPool.MainThreadHandler.getInstance().post(() -> stepsDrawable.start());
        }
    }

    @Override
    public void initData() {
        viewModel.getStepTotalFromCloud();
        viewModel.getStepList();
    }

    @Override
    public void initViewObservable() {
        viewModel.refreshLiveEvent.observe(this, aBoolean -> binding.swipeRefreshLayout.setRefreshing(false));
        // Locale.US grouping, so 12345 shows as 12,345.
        viewModel.stepTotalLiveEvent.observe(this, integer -> binding.stepNum.setText(NumberFormat.getNumberInstance(Locale.US).format(integer)));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair pair) {
        dialog.setViewModel(BR.viewModel, viewModel);
    }
}
