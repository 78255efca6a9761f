/*
 * Shows the user's achievement level. It reads a HomePageInfo passed in the intent, shows it at
 * once, then reloads it from the server through the view model. It maps the friend count to a
 * rookie, bronze, silver or gold medal with a progress bar. The animated medal drawable is loaded
 * on a pool thread while the view is set up; isReady ensures that the animation is attached and
 * started on the main thread only by whichever of those two paths finishes second.
 */
package com.aliyun.cloudpin.achievement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityAchievementBinding;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.concurrent.atomic.AtomicBoolean;

public class AchievementActivity extends BaseActivity<ActivityAchievementBinding, AchievementViewModel> {
    /**
     * Intent key for the serialized HomePageInfo that start puts in and initData reads back.
     */
    public static final String EXTRA_ACHIEVEMENT_INFO = "EXTRA_ACHIEVEMENT_INFO";
    private AnimationDrawable achieveDrawable;
    // Set by whichever of the drawable load and initView finishes first; the other one starts the animation.
    private AtomicBoolean isReady = new AtomicBoolean(false);

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void start(Context context, HomePageInfo info) {
        Intent starter = new Intent(context, AchievementActivity.class);
        starter.putExtra(EXTRA_ACHIEVEMENT_INFO, info);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FF6A00);
        // The drawable is loaded off the main thread, using the application's resources rather
        // than this activity's.
        ThreadPool.DefaultThreadPool.getInstance().submit(()->{
            achieveDrawable = (AnimationDrawable) CloudPinApplication.instance().getResources().getDrawable(R.drawable.achieve_ani);
            // getAndSet returns the old value. False means initView has not yet reached its check,
            // so it will find true and use the drawable. True means initView already passed its
            // check, so initView is posted again to the main thread, where its own getAndSet now
            // returns true and the animation is attached.
            if (isReady.getAndSet(true)){
                ThreadPool.MainThreadHandler.getInstance().post(()->initView());
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra only skips the early display; the server load below runs either way.
        HomePageInfo info = (HomePageInfo) getIntent().getSerializableExtra(EXTRA_ACHIEVEMENT_INFO);
        if (info != null) {
            viewModel.achievementInfoLiveEvent.setValue(info);
        }
        viewModel.loadAchievementInfo();
    }

    @Override
    public void initView() {
        binding.topLayout.setBackgroundColor(getResources().getColor(R.color.color_FF6A00));
        // The body runs only if the drawable load already set the flag. Otherwise the flag is set
        // here and the background task calls initView again later.
        if (isReady.getAndSet(true)){
            binding.achieveAni.setImageDrawable(achieveDrawable);
            // start is posted to the main thread handler, so it runs after the current main-thread
            // work rather than inside this call.
            ThreadPool.MainThreadHandler.getInstance().post(()->achieveDrawable.start());
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.achievementInfoLiveEvent.observe(this, info -> {
            if (info != null) {
                final int friends = info.getFriends();
                // Thresholds: 151 or more is gold, 101 to 150 silver, 51 to 100 bronze, and below
                // 51 rookie. Each lower tier shows how many friends are still needed for the next
                // one; for example, 120 friends gives 151 - 120 = 31 more for gold.
                if (friends >= 151) {
                    binding.achieveLevelText.setText(R.string.gold);
                    binding.achieveLevelImage.setImageResource(R.drawable.achieve_medal_gold);
                    binding.achieveUpgrade.setText(getString(R.string.achieve_upend));
                    binding.achieveHeadText.setText(R.string.achieve_gold_head_txt);
                } else if (friends >= 101) {
                    binding.achieveLevelText.setText(R.string.silver);
                    binding.achieveLevelImage.setImageResource(R.drawable.achieve_medal_silver);
                    binding.achieveUpgrade.setText(getString(R.string.achieve_upgrade, 151 - friends, getString(R.string.gold).toLowerCase()));
                    binding.achieveHeadText.setText(R.string.achieve_silver_head_txt);
                } else if (friends >= 51) {
                    binding.achieveLevelText.setText(R.string.bronze);
                    binding.achieveLevelImage.setImageResource(R.drawable.achieve_medal_bronze);
                    binding.achieveUpgrade.setText(getString(R.string.achieve_upgrade, 101 - friends, getString(R.string.silver).toLowerCase()));
                    binding.achieveHeadText.setText(R.string.achieve_bronze_head_txt);
                } else {
                    binding.achieveLevelText.setText(R.string.rookie);
                    binding.achieveLevelImage.setImageResource(R.drawable.achieve_medal_rookie);
                    binding.achieveUpgrade.setText(getString(R.string.achieve_upgrade, 51 - friends, getString(R.string.bronze).toLowerCase()));
                    binding.achieveHeadText.setText(R.string.achieve_future);
                }
                // Gold uses the rounded progress drawable, every other tier the plain one.
                binding.achieveProgress.setProgressDrawable(getResources().getDrawable(friends >= 151 ? R.drawable.achievement_progress_drawable_round : R.drawable.achievement_progress_drawable));
                // Progress is a percentage of 151 using integer division; for example, 75 friends
                // gives 7500 / 151 = 49. From 151 on it is fixed at 100.
                binding.achieveProgress.setProgress(friends < 151 ? friends * 100 / 151 : 100);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home triggers onBackPressed, but the event is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair pair) {
        alertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_achievement;
    }

    @Override
    public int getVariableId() {
        return BR.achievementViewModel;
    }
}
