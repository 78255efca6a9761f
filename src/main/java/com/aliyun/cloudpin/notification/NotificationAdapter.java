/*
 * Adapts paged Notification items for the list, adding sticky day headers on top of the load-more
 * behaviour of its base class. Header ids come from each item's day time, so neighbouring items
 * with the same value share one header, and the header view shows either the today string or the
 * formatted day. Item rows are filled by type: type 1 shows a pin face name looked up by id plus a
 * remote image, while other types are matched by title words to a medal name and drawable. Both
 * rows and headers use data binding layouts inflated per view holder.
 */
package com.aliyun.cloudpin.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ItemNotificationBinding;
import com.aliyun.cloudpin.databinding.ItemNotificationHeaderBinding;
import com.aliyun.cloudpin.entity.Notification;
import com.aliyun.cloudpin.widget.loadmore.LoadMoreAdapter;
import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class NotificationAdapter extends LoadMoreAdapter<Notification, NotificationAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<NotificationAdapter.HeaderViewHolder> {

    public NotificationAdapter() {
        // Stable ids let RecyclerView keep row identity across updates; getItemId supplies them.
        setHasStableIds(true);
    }

    @Override
    public long getHeaderId(int position) {
        // The load row has no Notification, so it gets -1 instead of reading an item; real rows
        // are grouped by day time.
        return isLoadPosition(position)?-1:getItem(position).getDayTime();
    }

    @Override
    public long getItemId(int position) {
        // Real rows use the item's hashCode as id, and the load row uses its position.
        return isLoadPosition(position) ? position : getItem(position).hashCode();
    }



    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemNotificationHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_notification_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        viewholder.bind(getItem(position));
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_notification, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position));
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationBinding itemNotificationBinding;
        public ViewHolder(ItemNotificationBinding itemNotificationBinding) {
            super(itemNotificationBinding.getRoot());
            this.itemNotificationBinding = itemNotificationBinding;
        }

        public void bind(Notification notification) {
            Context context = itemNotificationBinding.getRoot().getContext();
            itemNotificationBinding.setNotification(notification);
            if (notification.getType() == 1) {
                // The id is padded to two digits to build a resource name: id 7 gives
                // pinface_name_07 and id 12 gives pinface_name_12. That name is then looked up as
                // a string resource in this package at runtime.
                String pinface_name = "pinface_name_" + (notification.getPinfaceId()<10?"0"+notification.getPinfaceId():notification.getPinfaceId());
                itemNotificationBinding.notifyName.setText(context.getResources().getIdentifier(pinface_name, "string", context.getPackageName()));
                itemNotificationBinding.notifyType.setText(R.string.pin_unlocked);
                Glide.with(context)
                        .load(notification.getPinfaceUrl())
                        .into(itemNotificationBinding.pinfaceImage);
            } else {
                String title = notification.getTitle();
                // Titles are checked in this order and the first word found wins, so a title
                // containing both Rookie and Gold shows Rookie. If none matches, this branch
                // leaves the name and image as they were.
                if (title.contains("Rookie")) {
                    itemNotificationBinding.notifyName.setText(R.string.rookie);
                    itemNotificationBinding.pinfaceImage.setImageResource(R.drawable.achieve_medal_rookie);
                } else if (title.contains("Bronze")) {
                    itemNotificationBinding.notifyName.setText(R.string.bronze);
                    itemNotificationBinding.pinfaceImage.setImageResource(R.drawable.achieve_medal_bronze);
                } else if (title.contains("Silver")) {
                    itemNotificationBinding.notifyName.setText(R.string.silver);
                    itemNotificationBinding.pinfaceImage.setImageResource(R.drawable.achieve_medal_silver);
                }  else if (title.contains("Gold")) {
                    itemNotificationBinding.notifyName.setText(R.string.gold);
                    itemNotificationBinding.pinfaceImage.setImageResource(R.drawable.achieve_medal_gold);
                }

                // In English the suffix " Level" is appended after the medal name.
                if (context.getResources().getInteger(R.integer.useLanguage) == AppConstants.LANGUAGE_ENGLISH)
                    itemNotificationBinding.notifyName.append(" Level");
                itemNotificationBinding.notifyType.setText(R.string.achievement);
            }
            // The time text is formatted by the entity using the configured language value.
            itemNotificationBinding.notifyTime.setText(notification.getItemTime(context.getResources().getInteger(R.integer.useLanguage)));
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationHeaderBinding itemNotificationHeaderBinding;
        public HeaderViewHolder(ItemNotificationHeaderBinding itemNotificationHeaderBinding) {
            super(itemNotificationHeaderBinding.getRoot());
            this.itemNotificationHeaderBinding = itemNotificationHeaderBinding;
        }

        public void bind(Notification notification) {
            // Items flagged as today show the fixed today string; others show their day formatted
            // for the configured language.
            if (notification.isToday()) itemNotificationHeaderBinding.dateText.setText(R.string.today);
            else itemNotificationHeaderBinding.dateText.setText(notification.getItemDay(
                    itemView.getContext().getResources().getInteger(R.integer.useLanguage)));
        }
    }



}
