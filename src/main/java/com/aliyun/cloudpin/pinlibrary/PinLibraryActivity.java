/*
 * Drives the pin library screen: a two-column grid whose first row is a full-width header, backed
 * by the adapter that the view model owns. initData starts loading the pin face list once. Each
 * onResume calls the application's getServerExpired and asks the view model for the user's pin
 * face info. That result arrives through userPinfaceLiveEvent and is loaded into the avatar image
 * together with the achievement level badge. Scrolling the grid slides a separate header layout up
 * by the scrolled distance, fades its images out and fades the top bar background in.
 */
package com.aliyun.cloudpin.pinlibrary;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityPinLibraryBinding;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.bumptech.glide.Glide;

public class PinLibraryActivity extends BaseActivity<ActivityPinLibraryBinding, PinLibraryViewModel> {
    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pin_library;
    }

    @Override
    public int getVariableId() {
        return BR.pinLibraryViewModel;
    }

    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FF6A00);
    }

    @Override
    public void initData() {
        // 初始化数据
        viewModel.getPinFaceList();
    }

    @Override
    public void initView() {
        loadBlurTitleBar(binding.topBar);

        // Two columns, with the span lookup giving position 0 (the adapter's header) both columns
        // so it sits on a row of its own; every other position takes one column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        binding.pinList.setLayoutManager(gridLayoutManager);
        binding.pinList.setAdapter(viewModel.pinLibraryAdapter);
        binding.pinList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // top is how far item 0 has moved up, clamped to scrollableHeight; once item 0 is
                // no longer the first visible item, the header counts as fully scrolled out.
                int scrollableHeight = getResources().getDimensionPixelSize(R.dimen.pinLibraryScrollableHeight);
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // 头部不可见时视为已完全滚出
                int top = scrollableHeight;
                if(firstVisibleItemPosition == 0){
                    View firstVisibleItemView = gridLayoutManager.getChildAt(firstVisibleItemPosition);
                    top = -firstVisibleItemView.getTop();
                    if (top> scrollableHeight){
                        top = scrollableHeight;
                    }
                }
                // The separate header layout is pulled up by the same distance through a negative
                // top margin, so it follows the list's header item.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.pinHeaderLayout.getLayoutParams();
                params.topMargin = -top;
                binding.pinHeaderLayout.setLayoutParams(params);
                // Example with a scrollableHeight of 200 px and item 0 at top -50: top is 50, the
                // margin is -50 and alpha is 0.75; at top 200 alpha is 0, and the checks below
                // keep it from going negative.
                float alpha = 1-(float) top/(float) scrollableHeight;
                binding.pinIntroduction.setAlpha(alpha>0?alpha:0);
                binding.pinIcon.setAlpha(alpha>0?alpha:0);
                binding.pinfaceImageView.setAlpha(alpha>0?alpha:0);
                binding.achieveLevelImage.setAlpha(alpha>0?alpha:0);
                if(binding.topBar.getBackground()!=null){
                    Drawable background = binding.topBar.getBackground();
                    // Ratio 0 gives 0, which is fully transparent. Any ratio above 0 and below 0.9
                    // jumps straight to 0.9, and from 0.9 up the ratio itself is used, capped at
                    // 1. For example, a ratio of 0.25 gives background alpha 229 and a ratio of 1
                    // gives 255.
                    float rate = (float)top/(float)scrollableHeight<0.9f?((float)top/(float)scrollableHeight == 0.0f?0:0.9f):(float)top/(float)scrollableHeight>=1f?1f:(float)top/(float)scrollableHeight;
                    background.setAlpha((int)(rate*255));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        binding.pinItemHeader.setPosition(-3);
    }

    @Override
    public void initViewObservable() {
        // Receives an avatar URL; the current drawable is used as the placeholder, so the previous
        // avatar stays on screen while the new one loads.
        viewModel.userPinfaceLiveEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String avatarImageUrl) {
                Glide.with(PinLibraryActivity.this)
                        .load(avatarImageUrl)
                        .placeholder(binding.pinfaceImageView.getDrawable())
                        .into(binding.pinfaceImageView);

                binding.achieveLevelImage.setImageResource(AppUserStatus.getAchieveLevelResId());
            }
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog bindingAlertDialog, BindingAlertIdPair bindingAlertDialogIds) {
        // Binds the view model to the dialog's viewModel variable so the dialog layout's bindings
        // can reach it.
        bindingAlertDialog.setViewModel(BR.viewModel, viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the avatar and level badge are requested again
        // each time, not only on first creation.
        CloudPinApplication.instance().getServerExpired();
        viewModel.getUserPinFaceInfo(viewModel.userPinfaceLiveEvent);
    }
}
