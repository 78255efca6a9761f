/*
 * Builds a shareable stats card and sends a snapshot of it to a social platform through UmSdk. On
 * start it picks one of three card layouts at random, asks the view model for the home-page counts
 * and the user's pinface, and fills the card when those events arrive. A share event checks that
 * the target app is installed, captures the visible card's drawing cache into a bitmap once, and
 * reuses that bitmap for later shares. Activity results are forwarded to UmSdk, which is released
 * on destroy.
 */
package com.aliyun.cloudpin.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.utils.Toaster;
import com.aliyun.cloudpin.basiclib.utils.UmSdk;
import com.aliyun.cloudpin.databinding.ActivityShareBinding;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

public class ShareActivity extends BaseActivity<ActivityShareBinding, ShareViewModel> {
    /**
     * Snapshot of the chosen card, taken on the first share and reused afterwards, so later
     * changes to the card do not reach later shares.
     */
    private Bitmap bitmap; // 截图
    /**
     * 0, 1 or 2 selects shareCard, shareCard2 or shareCard3; any other value shows the third card.
     */
    private int curShareIdx = 0; // 随机分享图标

    @Override
    public void initParam() {
        this.setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initData() {
        // 初始化随机图片
        randomShareCard(0, 3);
        // 初始化图片个数
        viewModel.loadHomePageInfo();
        // 初始化头像
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
    }

    public void randomShareCard(int min, int max) {
        // Screen size in physical pixels, used below to decide whether to shrink the card text and
        // margins.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        if (max > min) {
            // nextInt(max - min) + min gives min inclusive to max exclusive, so (0, 3) yields 0, 1
            // or 2; when max <= min the previous index is kept.
            curShareIdx = new Random().nextInt(max - min) + min;
        }
        // Exactly one card is VISIBLE; the others are INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        if (curShareIdx == 0) {
            binding.shareCard.setVisibility(View.VISIBLE);
            binding.shareCard2.setVisibility(View.INVISIBLE);
            binding.shareCard3.setVisibility(View.INVISIBLE);
        } else if (curShareIdx == 1) {
            binding.shareCard.setVisibility(View.INVISIBLE);
            binding.shareCard2.setVisibility(View.VISIBLE);
            binding.shareCard3.setVisibility(View.INVISIBLE);
        } else {
            binding.shareCard.setVisibility(View.INVISIBLE);
            binding.shareCard2.setVisibility(View.INVISIBLE);
            binding.shareCard3.setVisibility(View.VISIBLE);
        }

        // 针对小屏幕，重新调整样式
        if (height < 2060 && width <= 1080) {
            // Small-screen branch: 1080x1920 qualifies, while 1080x2340 or 1440x1920 do not.
            // setTextSize(float) is in sp, and setMargins values are in pixels.
            binding.friends.setTextSize(24);
            binding.pins.setTextSize(24);
            binding.steps.setTextSize(24);

            binding.friendTitle.setTextSize(8);
            binding.pinTitle.setTextSize(8);
            binding.stepTitle.setTextSize(8);

            ((ConstraintLayout.LayoutParams) binding.friends.getLayoutParams()).setMargins(0, 35, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.pins.getLayoutParams()).setMargins(0, 35, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.steps.getLayoutParams()).setMargins(0, 35, 0, 0);

            ((ConstraintLayout.LayoutParams) binding.sharePin.getLayoutParams()).setMargins(60, 40, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.shareStep.getLayoutParams()).setMargins(60, 8, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.shareFriends.getLayoutParams()).setMargins(20, 76, 0, 0);

            ((ConstraintLayout.LayoutParams) binding.friendTitle.getLayoutParams()).setMargins(0, 94, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.pinTitle.getLayoutParams()).setMargins(0, 94, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.stepTitle.getLayoutParams()).setMargins(0, 94, 0, 0);

            // The same shrink for the third card's numbers and their margins.
            binding.share3pins.setTextSize(26);
            binding.share3FriendsNum.setTextSize(26);
            binding.share3StepsNum.setTextSize(26);

            ((ConstraintLayout.LayoutParams) binding.share3Unlock.getLayoutParams()).setMargins(60, -20, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.share3pins.getLayoutParams()).setMargins(0, 90, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.share3FriendsNum.getLayoutParams()).setMargins(0, 46, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.share3Steps.getLayoutParams()).setMargins(0, 60, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.share3StepsNum.getLayoutParams()).setMargins(0, 30, 0, 0);
            ((ConstraintLayout.LayoutParams) binding.share3Since.getLayoutParams()).setMargins(0, 110, 0, 0);

        }
    }

    @Override
    public void initViewObservable() {
        // Each pinface URL loads with the current image as placeholder, so the old face stays
        // visible until the new one arrives, and the achievement badge is refreshed at the same
        // time.
        viewModel.userPinfaceLiveEvent.observe(this, url -> {
            Glide
                    .with(this)
                    .load(url)
                    .placeholder(binding.pinfaceImageView.getDrawable())
                    .into(binding.pinfaceImageView);
            binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
        });

        viewModel.shareLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer shareMedia) {
                // If the target app is missing, a toast names the platform and nothing is captured
                // or shared.
                if (!UmSdk.isInstall(ShareActivity.this, shareMedia)) {
                    Toaster.showShort(ShareActivity.this, getString(R.string.toast_app_not_install, UmSdk.getShareMedia(shareMedia).getName()));
                    return;
                }
                // The bitmap is captured only once, from whichever card curShareIdx selects, and
                // the drawing cache stays enabled afterwards.
                if (bitmap == null) {
                    if (curShareIdx == 0) {
                        binding.shareCard.setDrawingCacheEnabled(true);
                        bitmap = binding.shareCard.getDrawingCache();
                    } else if (curShareIdx == 1) {
                        binding.shareCard2.setDrawingCacheEnabled(true);
                        bitmap = binding.shareCard2.getDrawingCache();
                    } else {
                        binding.shareCard3.setDrawingCacheEnabled(true);
                        bitmap = binding.shareCard3.getDrawingCache();
                    }
                }
                UmSdk.share(ShareActivity.this, shareMedia, bitmap, curShareIdx);
            }
        });

        viewModel.loadFinishLiveEvent.observe(this, new Observer<HomePageInfo>() {
            @Override
            public void onChanged(HomePageInfo homePageInfo) {
                String friends = String.valueOf(homePageInfo.getFriends());
                String pins = String.valueOf(homePageInfo.getUnlockedpinfaces());
                int step = homePageInfo.getSteps();
                // Steps are capped at 999999 before formatting; with Locale.US grouping, 1234567
                // becomes 999,999 and 12345 becomes 12,345.
                if (step > 999999) {
                    step = 999999;
                }
                String steps = NumberFormat.getNumberInstance(Locale.US).format(step);

                binding.friends.setText(friends);
                binding.pins.setText(pins);
                binding.steps.setText(steps);

                // The same strings also go to the third card's own views, so whichever card is
                // showing has the current numbers.
                binding.share3FriendsNum.setText(friends);
                binding.share3pins.setText(pins);
                binding.share3StepsNum.setText(steps);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UmSdk after the default handling.
        UmSdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drawing caches on the three encode layouts are turned off and UmSdk is released before
        // the base onDestroy runs.
        binding.shareCardEncodeLayout.setDrawingCacheEnabled(false);
        binding.shareCardEncodeLayout2.setDrawingCacheEnabled(false);
        binding.shareCardEncodeLayout3.setDrawingCacheEnabled(false);
        UmSdk.release(this);
        super.onDestroy();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog dialog, BindingAlertIdPair idPair) {
        // Dialogs get this view model whatever the id pair is.
        dialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    public int getVariableId() {
        return BR.shareViewModel;
    }
}
