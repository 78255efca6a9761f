/*
 * Displays the dashboard by binding fragment_dashboard to DashboardViewModel. It observes view
 * model events to fill in the achievement, friend, pin and step counts and to open the share
 * dialog. It also observes the application-wide Bluetooth connection event to clear or restart
 * step polling. initView collapses the header bar as the page scrolls, and the lifecycle and
 * visibility callbacks start and stop the view model's step timer and device message callback.
 */
package com.aliyun.cloudpin.home.dashboard;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseFragment;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.FragmentDashboardBinding;
import com.aliyun.cloudpin.home.ShareDialogFragment;
import com.aliyun.cloudpin.widget.VerticalScrollView;

import java.text.NumberFormat;
import java.util.Locale;

public class DashboardFragment extends BaseFragment<FragmentDashboardBinding, DashboardViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_dashboard;
    }

    @Override
    public int initVariableId() {
        return BR.dashboardViewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.homePageInfoLiveEvent.observe(this, (homePageInfo) -> {
            // The achievement text is a string resource looked up by name: the achievement value
            // is lowercased and resolved as a string in this app's package.
            binding.dashboardAchievementContent.setText(getResources().getIdentifier(homePageInfo.getAchievement().toLowerCase(), "string", getContext().getPackageName()));
            binding.dashboardFriendNum.setText(String.valueOf(homePageInfo.getFriends()));
            binding.dashboardPinNum.setText(String.valueOf(homePageInfo.getUnlockedpinfaces()));
            // -1 means the step total has not been read from the device yet
            if (homePageInfo.getSteps() != -1) {
                int steps = homePageInfo.getSteps();
                // Formatted with US grouping, so 12345 shows as "12,345"; the static
                // displayedTotalStep records the value last shown.
                binding.dashboardStepNum.setText(NumberFormat.getNumberInstance(Locale.US)
                        .format(steps));
                DashboardViewModel.displayedTotalStep = steps;
            }
        });
        viewModel.showShareDialogEvent.observe(this, (homePageInfoPair) -> {
            ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(homePageInfoPair);
            shareDialogFragment.show(getFragmentManager(), null);
        });
        CloudPinApplication.instance().connectChangeLiveEvent.observe(this, (integer) -> {
            switch (integer) {
                // On disconnect the step text becomes "--" and the recorded total is reset to 0.
                // On connect the step query timer is restarted, and the connecting state changes
                // nothing.
                case BluetoothProfile.STATE_DISCONNECTED:
                    binding.dashboardStepNum.setText("--");
                    DashboardViewModel.displayedTotalStep = 0;
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    viewModel.runStepTotalQryTimerTask();
                    break;
            }

        });

    }

    @Override
    public void initView() {

        binding.dashboardScrollView.setOnScrollChangeListener(new VerticalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int scrollY) {
                MarginLayoutParams barLayoutParams = (MarginLayoutParams) binding.dashboardBar.getLayoutParams();
                MarginLayoutParams scrollViewLayoutParams = (MarginLayoutParams) binding.dashboardScrollView.getLayoutParams();
                // maxHeaderTopMargin is the furthest the bar can move up: the height of the
                // efforts-recorded header plus the header's bottom margin dimension.
                int maxHeaderTopMargin = binding.dashboardEffortsRecorded.getHeight() + getResources().getDimensionPixelSize(R.dimen.dashboardHeaderMarginBottom);
                // The bar's top margin follows the scroll up to that limit, offset by the scroll
                // view's top margin set in initView. For example, with a limit of 200 and a scroll
                // view margin of 40, scrollY 50 gives -10 and scrollY 300 gives -160.
                if (scrollY > maxHeaderTopMargin) {
                    barLayoutParams.topMargin = -maxHeaderTopMargin + scrollViewLayoutParams.topMargin;
                } else {
                    barLayoutParams.topMargin = -scrollY + scrollViewLayoutParams.topMargin;
                }

                binding.dashboardBar.setLayoutParams(barLayoutParams);
                // alphaRatio is the scroll progress toward the limit: scrollY 50 of 200 gives
                // 0.25, so the header fades to alpha 0.75. At or past the limit the alpha is 0,
                // and the negated comparison also gives 0 when the ratio is NaN because both
                // scrollY and the limit are 0.
                float alphaRatio = scrollY / (float) maxHeaderTopMargin;
                float alpha = 1 - alphaRatio;
                if (!(alpha > 0)) {
                    alpha = 0;
                }
                binding.dashboardEffortsRecorded.setAlpha(alpha);
                float bgAlpha = alphaRatio;
                // Title background opacity is held between 0.9 and 1.0 and scaled to 0..255, so a
                // ratio of 0.25 gives 229 and any ratio from 1.0 up gives 255.
                if (bgAlpha < 0.9f) {
                    bgAlpha = 0.9f;
                } else if (bgAlpha >= 1.0f) {
                    bgAlpha = 1.0f;
                }
                binding.dashboardTitle.getBackground().setAlpha((int) (bgAlpha * 255));
            }
        });

        // Posted so the bar has been laid out and has a height. The achievement section is pushed
        // below the bar, and the scroll view takes the bar's top margin as the base offset that
        // the scroll listener adds to.
        binding.dashboardBar.post(() -> {
            MarginLayoutParams achievementLayoutParams = (MarginLayoutParams) binding.dashboardAchievement.getLayoutParams();
            achievementLayoutParams.topMargin = binding.dashboardBar.getHeight();
            binding.dashboardAchievement.setLayoutParams(achievementLayoutParams);

            MarginLayoutParams scrollViewLayoutParams = (MarginLayoutParams) binding.dashboardScrollView.getLayoutParams();
            MarginLayoutParams barLayoutParams = (MarginLayoutParams) binding.dashboardBar.getLayoutParams();
            scrollViewLayoutParams.topMargin = barLayoutParams.topMargin;
            binding.dashboardScrollView.setLayoutParams(scrollViewLayoutParams);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The message callback is registered on every resume, but refresh and polling start only
        // when the fragment is visible; a hidden fragment gets them from onHiddenChanged instead.
        viewModel.addOnMessageCallback();
        if (isVisible()) {
            viewModel.getHomePageInfoMayReportFriend(true);
            viewModel.runStepTotalQryTimerTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume, so no device messages or step queries are handled while paused.
        viewModel.removeOnMessageCallback();
        viewModel.cancelStepTotalQryTimerTask();
    }

    @Override
    public void onDestroy() {
        // The connection event belongs to the application, so this fragment's observers are
        // removed from it explicitly before destruction.
        CloudPinApplication.instance().connectChangeLiveEvent.removeObservers(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again refreshes the home page info and restarts polling. Hiding it
        // stops polling but keeps the message callback until onPause.
        if (!hidden) {
            viewModel.getHomePageInfoMayReportFriend(true);
            viewModel.runStepTotalQryTimerTask();
        } else {
            viewModel.cancelStepTotalQryTimerTask();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog bindingAlertDialog, BindingAlertIdPair pair) {
        // Gives the alert dialog's layout this view model as its viewModel binding variable.
        bindingAlertDialog.setViewModel(BR.viewModel, viewModel);
    }
}
