/*
 * Shows the notification list screen: it puts the view model's adapter into a RecyclerView with
 * sticky date headers, starts the first page load, and turns item taps into the view model's click
 * handling. The swipe-refresh spinner is stopped whenever the view model posts to
 * refreshLiveEvent. Alert dialogs raised by the view model take their text from the notification
 * it last stored.
 */
package com.aliyun.cloudpin.notification;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.databinding.ActivityNotificationBinding;
import com.aliyun.cloudpin.databinding.DialogNotifyAchieveBinding;
import com.aliyun.cloudpin.databinding.DialogNotifyArtworkBinding;
import com.aliyun.cloudpin.widget.loadmore.LoadMoreRecyclerItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class NotificationActivity extends BaseActivity<ActivityNotificationBinding, NotificationViewModel> {


    @Override
    public void initParam() {
        setStatusBarColor(R.color.color_FFFFFF);
    }


    @Override
    public void initView() {
        // The header decoration caches header views, so it is told to drop them when the adapter
        // reports a whole-data change; only onChanged is observed here, not item-range updates.
        super.initView();
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(viewModel.notificationAdapter);
        viewModel.notificationAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        binding.notificationList.addItemDecoration(headersDecoration);
        binding.notificationList.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationList.setAdapter(viewModel.notificationAdapter);
        // A tap is resolved to the adapter item at the tapped position and handed to the view
        // model, which stores it and branches on its type.
        binding.notificationList.addOnItemTouchListener(new LoadMoreRecyclerItemClickListener(this, (view, position) -> {
            viewModel.performNotificationClick(viewModel.notificationAdapter.getItem(position));
        }));
    }


    @Override
    public void initData() {
        // Requests the current page, which starts at 1 in the view model.
        viewModel.getNotificationList();
    }


    @Override
    public void initViewObservable() {
        // 关闭下拉刷新进度条
        viewModel.refreshLiveEvent.observe(this, aBoolean -> {
            // The observed value is ignored; any post means a request has ended, so the spinner is
            // hidden.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onShowAlertDialog(BindingAlertDialog bindingAlertDialog, BindingAlertIdPair bindingAlertIdPair) {
        // Binds the view model into the dialog layout, then fills the message from the
        // notification stored by the last click; any layout other than dialog_notify_artwork and
        // dialog_expire is cast to the achievement dialog binding.
        bindingAlertDialog.setViewModel(BR.viewModel, viewModel);
        if (bindingAlertIdPair.getResId() == R.layout.dialog_notify_artwork) {
            ((DialogNotifyArtworkBinding) bindingAlertDialog.getBinding()).message.setText(viewModel.notification.getTitle());
            ((DialogNotifyArtworkBinding) bindingAlertDialog.getBinding()).confirm.setText("Go Check");
            ((DialogNotifyArtworkBinding) bindingAlertDialog.getBinding()).cancel.setText("cancel");;
        } else if (bindingAlertIdPair.getResId() != R.layout.dialog_expire) {
            ((DialogNotifyAchieveBinding) bindingAlertDialog.getBinding()).message.setText(viewModel.notification.getTitle());
            ((DialogNotifyAchieveBinding) bindingAlertDialog.getBinding()).confirm.setText("Go Check");
            ((DialogNotifyAchieveBinding) bindingAlertDialog.getBinding()).cancel.setText("cancel");;
        }
    }


    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notification;
    }

    @Override
    public int getVariableId() {
        return BR.notificationViewModel;
    }
}
