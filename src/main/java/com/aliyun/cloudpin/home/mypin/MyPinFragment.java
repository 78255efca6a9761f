/*
 * Shows the "my pin" screen: plays an intro animation, then fills it with the user's pin face,
 * achievement level and a notification badge, all from MyPinViewModel events. The pin-stage
 * drawable loads on a background thread from the constructor, while the radiating drawable loads
 * in initView. The shared isReady flag lets whichever of the two finishes second start the
 * animation. onResume and onHiddenChanged ask the view model to reload its data, and the observers
 * set up in initViewObservable apply the results to the binding.
 */
package com.aliyun.cloudpin.home.mypin;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseFragment;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.databinding.FragmentMypinBinding;
import com.aliyun.cloudpin.home.ShareDialogFragment;
import com.aliyun.cloudpin.home.dashboard.DashboardViewModel;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bumptech.glide.Glide;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyPinFragment extends BaseFragment<FragmentMypinBinding, MyPinViewModel> {
    private AnimationDrawable radiatingDrawable;
    private AnimationDrawable pinStageDrawable;
    // Set by whichever of the background load and initView finishes first; the second one starts the animation
    private AtomicBoolean isReady = new AtomicBoolean(false);

    public MyPinFragment() {
        // Decoding the frame-animation drawable off the main thread means only the radiating
        // drawable is loaded during initView.
        ThreadPool.DefaultThreadPool.getInstance().submit(() -> {
            pinStageDrawable = (AnimationDrawable) CloudPinApplication.instance().getResources().getDrawable(R.drawable.mypin_pinstage);
            // getAndSet returns true only if initView already ran and found this drawable not
            // ready, so initView is posted again on the main thread to start the animation.
            if (isReady.getAndSet(true)) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    initView();
                });
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mypin;
    }

    @Override
    public void initView() {
        radiatingDrawable = (AnimationDrawable) CloudPinApplication.instance().getResources().getDrawable(R.drawable.mypin_radiating);
        // The first caller only sets the flag and returns; animation starts on the second call,
        // when both drawables exist.
        if (isReady.getAndSet(true)) {
            binding.pinStage.setImageDrawable(pinStageDrawable);
            binding.radiating.setImageDrawable(radiatingDrawable);
            // Posting to the view delays the start until the view is attached; each step re-checks
            // isAdded because the fragment may have been removed while it waited.
            binding.radiating.post(() -> {
                if (!isAdded()) {
                    return;
                }
                radiatingDrawable.start();
                // The delay is radiating_mills times 16; with radiating_mills at 50 the pin stage
                // starts 800 ms later.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    pinStageDrawable.start();
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (!isAdded()) {
                            return;
                        }
                        // Runs pinstage_mills times 30 after the pin stage starts. Both views are
                        // left on static frames, and the drawables are released because they are
                        // no longer used.
                        binding.pinfaceImageView.setVisibility(View.VISIBLE);
                        binding.achieveLevelImage.setVisibility(View.VISIBLE);
                        startTextAnimation(binding.mypinText);
                        binding.pinStage.setImageResource(R.drawable.mypin_pinstage_00030);
                        radiatingDrawable = null;
                        pinStageDrawable = null;
                    }, getResources().getInteger(R.integer.pinstage_mills) * 30);
                    binding.radiating.setImageResource(R.drawable.mypin_radiating_00016);
                }, getResources().getInteger(R.integer.radiating_mills) * 16);
            });
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.notiTotalCountLiveEvent.observe(this, aInteger -> {
            // The badge shows "new" only when the server total is above the count stored when the
            // user last opened notifications (default 0); with 5 stored and 7 received, it
            // switches to ic_mypin_noti_new.
            int lastReadSum = PrefsUtils.get(getActivity(), "noti_read_count", 0).intValue();
            binding.notiBtn.setImageResource(aInteger > lastReadSum ? R.drawable.ic_mypin_noti_new : R.drawable.ic_mypin_noti);
        });
        viewModel.userPinfaceLiveEvent.observe(this, path -> {
            // Using the current image as placeholder keeps the old face visible while the new one
            // loads.
            Glide.with(MyPinFragment.this).load(path).
                    placeholder(binding.pinfaceImageView.getDrawable()).
                    into(binding.pinfaceImageView);
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });
        viewModel.promotionLiveEvent.observe(this, pair -> {
            // A nonzero step count already shown on the dashboard replaces the one in the
            // promotion data, so the share dialog matches it.
            if (DashboardViewModel.displayedTotalStep != 0) {
                pair.first.setSteps(DashboardViewModel.displayedTotalStep);
            }
            ShareDialogFragment.newInstance(pair).show(getFragmentManager(), null);
        });
        viewModel.achieveLiveEvent.observe(this, aBoolean -> {
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
        viewModel.attempToGetNewNoti();
        viewModel.getHomePageInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unlike onResume, this does not refresh the home page info, so the achievement level is
        // only reloaded on resume.
        if (!hidden) {
            viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
            viewModel.attempToGetNewNoti();
        }
        super.onHiddenChanged(hidden);
    }


    private void startTextAnimation(View view) {

        // Slides the view up from a third of its height while fading from half to full opacity; a
        // 60 px view starts 20 px low.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, view.getHeight() / 3, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(150);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains text, then gallery, then share, one after another; the share view has no
                // branch, so the chain stops there.
                if (view == binding.mypinText) {
                    startTextAnimation(binding.mypinGallery);
                } else if (view == binding.mypinGallery) {
                    startTextAnimation(binding.mypinShare);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animationSet);

    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair alertIdPair) {
        // data binding variable id for the dialog's view model
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int initVariableId() {
        // data binding variable id for this fragment's view model
        return BR.myPinViewModel;
    }


}
