/*
 * Shows the friends screen: a collapsing header with an animated image and the friend count, a
 * sortable friend list backed by the view model's adapter, and a detail dialog for one friend.
 * initParam loads the animation drawable on a pool thread while initView builds the list, and the
 * shared isReady flag lets whichever of the two finishes second attach and start the animation.
 * The view model drives the screen through live events: a tab selection shows a progress dialog
 * and picks a sort order, display changes add or remove the date headers, and copy events put a
 * social handle on the clipboard. Message callbacks are registered in onResume and removed in
 * onPause.
 */
package com.aliyun.cloudpin.friends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityFriendsBinding;
import com.aliyun.cloudpin.databinding.DialogFriendDetailBinding;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.aliyun.cloudpin.widget.loadmore.LoadMoreRecyclerItemClickListener;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @file FriendsActivity
 * @brief 亲友界面
 */
public class FriendsActivity extends BaseActivity<ActivityFriendsBinding, FriendsViewModel> {

    /** 顶部显示动画 */
    private AnimationDrawable friendsDrawable;
    /** 用于判断动画与界面是否都准备好 */
    private AtomicBoolean isReady = new AtomicBoolean(false);
    /** 日期添加的header */
    StickyRecyclerHeadersDecoration friendsAddedTimeHeadersDecoration;

    @Override
    public void initParam() {
        // 设置状态栏颜色
        setStatusBarColor(R.color.color_FF6A00);
        // 初始化动画
        ThreadPool.DefaultThreadPool.getInstance().submit(() -> {
            // The drawable is loaded off the main thread. Only the field is set here, so nothing
            // touches views from this thread.
            friendsDrawable = (AnimationDrawable) CloudPinApplication.instance()
                    .getResources().getDrawable(R.drawable.friends_ani);
            // getAndSet returns the old value. True means initView has already run, so initView is
            // posted to the main thread again to attach the drawable. False means the later
            // initView call will find the flag set and attach it itself.
            if (isReady.getAndSet(true)) {
                ThreadPool.MainThreadHandler.getInstance().post(()->initView());
            }
        });
    }

    @Override
    public void initView() {
        // 设置interface颜色
        binding.friendsHeaderLayout
                .setBackgroundColor(getResources().getColor(R.color.color_FF6A00));
        // initView can run twice, once normally and once posted from initParam. The decoration,
        // data observer, layout manager, adapter and touch listener are set up only while the list
        // has no decoration, so the second pass does not add them again.
        if (binding.friendList.getItemDecorationCount() == 0) {
            friendsAddedTimeHeadersDecoration =
                    new StickyRecyclerHeadersDecoration(viewModel.friendsAdapter);
            // On a full data change the sticky header cache is cleared, so headers are rebuilt for
            // the new rows instead of showing old dates after a refresh or reorder.
            viewModel.friendsAdapter.registerAdapterDataObserver(
                    new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    friendsAddedTimeHeadersDecoration.invalidateHeaders();
                }
            });
            binding.friendList.addItemDecoration(friendsAddedTimeHeadersDecoration);

            binding.friendList.setLayoutManager(new LinearLayoutManager(this));
            binding.friendList.setAdapter(viewModel.friendsAdapter);

            // A tap is turned back into the adapter's FriendInfo at that position and handed to
            // the view model.
            binding.friendList.addOnItemTouchListener(
                    new LoadMoreRecyclerItemClickListener(this, (view, position) ->
                    viewModel.friendListItemClick(viewModel.friendsAdapter.getItem(position))));
        }

        // 设置顶部交互显示
        loadBlurTitleBar(binding.topToolbar);

        binding.topBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and falls to minus the total
                // scroll range when collapsed, so rate runs from 0 to -1. For example, an offset
                // of -150 with a range of 300 gives -0.5.
                float rate = (float)verticalOffset / appBarLayout.getTotalScrollRange();

                // 设置main页顶部显示变化
                binding.friendsHeader.setAlpha(1 + rate);
                binding.friendNum.setAlpha(1 + rate);
                binding.friendNumTag.setAlpha(1 + rate);
                binding.friendNewFriendship.setAlpha(1 + rate);
                // 设置顶部谈框显示变化
                if (binding.topToolbar.getBackground() != null) {
                    Drawable drawable = binding.topToolbar.getBackground();
                    // With rate between -1 and 0 the first test always holds. This gives alpha 0
                    // when fully expanded (rate 0) and 229 at any scrolled offset; for example,
                    // rate -0.5 gives 229.
                    drawable.setAlpha( rate < 0.9 ? rate == 0 ? 0 : 229 : rate >= 1 ? 255: (int) (rate * 255));
                }
            }
        });

        // 设置动画
        if (isReady.getAndSet(true)) {
            binding.friendsHeader.setImageDrawable(friendsDrawable);
            ThreadPool.MainThreadHandler.getInstance().post(() -> friendsDrawable.start());
        }
    }

    @Override
    public void initData() {
        // The tab observer below turns this id into sort order 0, by add time.
        viewModel.tabSelectedLiveEvent.setValue(R.id.tabAddTime);
    }

    @Override
    public void initViewObservable() {
        // 设置下拉动画停止
        viewModel.refreshLiveEvent.observe(this, aBoolean -> {
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // 观察到首页信息的改变
        viewModel.homePageInfoLiveEvent.observe(this, homePageInfo -> {
            // 设置顶部显示数量
            binding.friendNum.setText(NumberFormat.getNumberInstance(Locale.US).format(homePageInfo.getFriends()));
        });

        // 观察显示视图的变化
        viewModel.changeDisplayedViewLiveEvent.observe(this, integer -> {
           // Value 0 (add-time order) shows the date headers. The loop looks for the decoration by
           // identity, so it is added only when it is not already present. Values 1 and 2 remove
           // it, and any other value changes nothing.
           if (integer == 0) {
               // 显示日期title
               int index = -1;
               for (int i = 0, count = binding.friendList.getItemDecorationCount(); i < count; i++) {
                   if (friendsAddedTimeHeadersDecoration == binding.friendList.getItemDecorationAt(i)) {
                       index = i;
                       break;
                   }
               }
               if (index == -1) {
                   binding.friendList.addItemDecoration(friendsAddedTimeHeadersDecoration);
               }
           } else if (integer == 1 || integer == 2) {
               binding.friendList.removeItemDecoration(friendsAddedTimeHeadersDecoration);
           }
        });

        // 监听tab点击事件
        viewModel.tabSelectedLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The progress dialog is shown for any id, including ones no case matches. It is
                // closed through dismissProgressDialogLiveEvent. The tab ids map to the adapter's
                // order codes: 0 add time, 1 friends, 2 steps.
                VerifierWithDialog.showProgressDialog(FriendsActivity.this);
                switch (integer) {
                    case R.id.tabAddTime:
                        binding.tabAddTime.setSelected(true);
                        viewModel.selectOrderTab(0);
                        break;
                    case R.id.tabFriends:
                        binding.tabFriends.setSelected(true);
                        viewModel.selectOrderTab(1);
                        break;
                    case R.id.tabSteps:
                        binding.tabSteps.setSelected(true);
                        viewModel.selectOrderTab(2);
                        break;
                }
            }
        });

        // tab 取消选择
        viewModel.tabUnselectedLiveEvent.observe(FriendsActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Deselection arrives as its own event. It only clears the selected state and
                // never changes the order.
                switch (integer) {
                    case R.id.tabAddTime:
                        binding.tabAddTime.setSelected(false);
                        break;
                    case R.id.tabFriends:
                        binding.tabFriends.setSelected(false);
                        break;
                    case R.id.tabSteps:
                        binding.tabSteps.setSelected(false);
                        break;
                }
            }
        });

        // 取消progress
        viewModel.dismissProgressDialogLiveEvent.observe(this, aBoolean -> {
            VerifierWithDialog.dismissProgressDialog();
        });

        // 复制facebook信息
        viewModel.fbCopyLiveEvent.observe(this, aBoolean -> {
            copyToClipBoard(viewModel.friendInfo.getFacebook());
        });

        // 复制twitter信息
        viewModel.twCopyLiveEvent.observe(this, aBoolean -> {
            copyToClipBoard(viewModel.friendInfo.getTwitter());
        });

        // 复制instagram信息
        viewModel.insCopyLiveEvent.observe(this, aBoolean -> {
            copyToClipBoard(viewModel.friendInfo.getInstagram());
        });
    }

    /**
     * The toast is shown before the copy. The text goes to the system clipboard as plain text
     * under the label "Label".
     */
    private void copyToClipBoard(String txt) {
        toastMessage(R.string.friends_copy_to_clipboard);
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", txt);
        //将ClipData内容放到系统剪贴板里
        cm.setPrimaryClip(mClipData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These three calls run on every resume, not only the first: the server-expiry check,
        // registering the message callback and reloading the stored friend count. onPause removes
        // the callback, so messages are not handled while the screen is paused.
        CloudPinApplication.instance().getServerExpired();
        viewModel.addOnMessageCallback();
        // 获取已保存的亲友数
        viewModel.getHasStoredFriendCount(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.removeOnMessageCallback();
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog alertDialog, BindingAlertIdPair idPair) {
        //ViewModel与布局里面的variable对应
        alertDialog.setViewModel(BR.viewModel, viewModel);
        // The same callback serves both the expire dialog and the friend detail dialog. Any layout
        // other than dialog_expire is treated as the friend detail layout and cast to its binding.
        if (idPair.getResId() != R.layout.dialog_expire) {
            DialogFriendDetailBinding binding = (DialogFriendDetailBinding) alertDialog.getBinding();
            binding.skewLine.setPosition(2);
            Glide.with(this)
                    .load(viewModel.friendInfo.getPinfaceurl())
                    .into(binding.pinfaceImageView);
            binding.title.setText(viewModel.friendInfo.getFirstname());

            // The achievement level image shows only when the friend has an achievement. INVISIBLE
            // keeps its space in the layout.
            if (viewModel.friendInfo.getAchievement() != null) {
                binding.achieveLevelImage.setVisibility(View.VISIBLE);
                binding.achieveLevelImage.setImageResource(
                        viewModel.friendInfo.getAchieveLevelResId());
            } else {
                binding.achieveLevelImage.setVisibility(View.INVISIBLE);
            }

            setAlertSocialInfo(viewModel.friendInfo.getTwitter(),
                    binding.twitter,binding.twitterText);
            setAlertSocialInfo(viewModel.friendInfo.getInstagram(),
                    binding.instagram, binding.instagramText);
            setAlertSocialInfo(viewModel.friendInfo.getFacebook(),
                    binding.facebook,binding.facebookText);
        }
    }

    /**
     * A null or empty handle hides the whole row with GONE, freeing its space. Otherwise the
     * handle text is shown.
     */
    private void setAlertSocialInfo(String url, LinearLayout layout, TextView text) {
        if (TextUtils.isEmpty(url)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            text.setText(url);
        }
    }

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public int getVariableId() {
        // The view model is bound to the activity layout under this BR id; dialogs bind it under
        // BR.viewModel instead.
        return BR.friendsViewModel;
    }
}
