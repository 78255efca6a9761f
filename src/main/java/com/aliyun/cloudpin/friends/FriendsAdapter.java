/*
 * Lists friend rows with sticky date headers, built on LoadMoreAdapter, which supplies paging
 * through updateList, the load-more position and item lookup, and calls the "Real" methods for
 * data rows. A single order value (0 add time, 1 friend count, 2 steps) serves as the view type
 * and decides each row's number label and count text. setOrder changes that value and can trigger
 * a full refresh. Rows alternate white and light grey, and headers group rows by timestamp,
 * showing "today" or the formatted day.
 */
package com.aliyun.cloudpin.friends;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ItemFriendsBinding;
import com.aliyun.cloudpin.databinding.ItemFriendsHeaderBinding;
import com.aliyun.cloudpin.entity.FriendInfo;
import com.aliyun.cloudpin.widget.loadmore.LoadMoreAdapter;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * @file FriendsAdapter
 * @brief 亲友列表adapter
 */
public class FriendsAdapter extends LoadMoreAdapter<FriendInfo, FriendsAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<FriendsAdapter.HeaderViewHolder> {

    /** 显示的排列顺序 */
    private int order;
    /** 朋友总数 */
    private int totalNum;
    private Typeface aliTypeface;

    public FriendsAdapter(Context context) {
        aliTypeface = AliFontUtil.getTypeface(context);
    }

    /** 设置友人数据 */
    public void updateFriendInfoList(List<FriendInfo> friendInfoList, int pageNo,
                                     int totalNum) {
        // A null list is ignored entirely, so totalNum also stays unchanged. pageNo is passed
        // through to LoadMoreAdapter.updateList.
        if (friendInfoList != null) {
            this.totalNum = totalNum;
            updateList(friendInfoList, pageNo);
        }
    }

    /** 设置排列顺序 */
    public void setOrder(int order, boolean isNotify) {
        // A refresh happens only when the order really changes and the caller asks for it.
        // Otherwise the caller must refresh the list itself, for example by loading new data.
        boolean isChanged = this.order != order;
        this.order = order;
        if (isNotify && isChanged) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row gets the current order as its view type, and all types inflate the same
        // layout.
        return order;
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup viewGroup, int viewType) {
        ItemFriendsBinding itemFriendsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_friends, viewGroup, false);
        return new ViewHolder(itemFriendsBinding);
    }

    @Override
    public void onBindRealViewHolder(ViewHolder viewHolder, int realPosition) {
        viewHolder.bind(getItem(realPosition), realPosition);
        // realPosition counts data rows only: even rows are white and odd rows are grey.
        if (realPosition % 2 == 0) {
            viewHolder.itemView.setBackgroundColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF));
        } else {
            viewHolder.itemView.setBackgroundColor(
                    viewHolder.itemView.getContext().getResources().getColor(R.color.color_F6F6F6));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFriendsBinding itemFriendsBinding;
        public ViewHolder(ItemFriendsBinding iBinding) {
            super(iBinding.getRoot());
            itemFriendsBinding = iBinding;
        }

        public void bind(FriendInfo friendInfo, int position) {
            Context context = itemFriendsBinding.getRoot().getContext();
            itemFriendsBinding.setFriendInfo(friendInfo);

            if (order == 0) {
                // Order 0 counts down from the total, other orders count up from 1, and numbers
                // below 10 get a leading "0". With totalNum 25, position 0 shows "25", position 9
                // shows "16" and position 20 shows "05". In other orders position 0 shows "01".
                itemFriendsBinding.itemOrder.setText((totalNum - position >= 10 ? "" : "0") + (totalNum - position));
            } else {
                itemFriendsBinding.itemOrder.setText(((position+1) >= 10 ? "" : "0") + (position + 1));
            }

            Glide.with(context)
                    .load(friendInfo.getPinfaceurl())
                    .into(itemFriendsBinding.friendIcon);
            itemFriendsBinding.friendName.setText(friendInfo.getFirstname());
            // Without an achievement the count text is cleared, whatever the order.
            if (friendInfo.getAchievement() != null) {
                if (order == 0) {
                    // In add-time order the time text is set on itemCount, but the view is made
                    // INVISIBLE, so it keeps its space without showing.
                    itemFriendsBinding.itemCount.setVisibility(View.INVISIBLE);
                    itemFriendsBinding.itemCount.setTypeface(aliTypeface);
                    itemFriendsBinding.itemCount.setText(
                            friendInfo.getItemTime(
                                    itemView.getContext().getResources().getInteger(R.integer.useLanguage)));
                } else if (order == 1) {
                    setItemCount(context, String.valueOf(friendInfo.getFriends()), R.string.friends_fd);
                } else {
                    setItemCount(context, String.valueOf(friendInfo.getSteps()), R.string.friends_sd);
                }
            } else {
                itemFriendsBinding.itemCount.setText("");
            }
        }

        /**
         * For English the whole text uses the Ali typeface. For other languages only the number
         * part gets it, through a span from 0 to itemNum.length(); for example, "120" plus the
         * suffix styles the first three characters. The span sets the typeface for both measuring
         * and drawing, so the text width matches the glyphs.
         */
        private void setItemCount(Context context, String itemNum, int itemStringId) {
            if (context.getResources().getInteger(R.integer.useLanguage) == AppConstants.LANGUAGE_ENGLISH) {
                itemFriendsBinding.itemCount.setTypeface(aliTypeface);
                itemFriendsBinding.itemCount.setText(
                        itemNum + context.getString(itemStringId));
            } else {
                SpannableString ss;
                ss = new SpannableString(itemNum + context.getString(itemStringId));
                ss.setSpan(new MetricAffectingSpan() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setTypeface(aliTypeface);
                    }
                    @Override
                    public void updateMeasureState(TextPaint p) {
                        p.setTypeface(aliTypeface);
                    }
                }, 0, itemNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                itemFriendsBinding.itemCount.setText(ss);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The load-more position gets header id -1. Data rows use their timestamp, so adjacent
        // rows with equal timestamps share one header.
        if (isLoadPosition(position)) {
            return -1;
        } else {
            return getItem(position).getTimestamp();
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemFriendsHeaderBinding itemFriendsHeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_friends_header, parent, false);
        return new HeaderViewHolder(itemFriendsHeaderBinding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Nothing is bound at the load-more position.
        if (!isLoadPosition(position)) {
            holder.bind(getItem(position));
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemFriendsHeaderBinding itemFriendsHeaderBinding;
        public HeaderViewHolder(ItemFriendsHeaderBinding iBinding) {
            super(iBinding.getRoot());
            itemFriendsHeaderBinding = iBinding;
        }

        public void bind(FriendInfo friendInfo) {
            // Shows the "today" string or the day text formatted for the useLanguage setting.
            if (friendInfo.isToday()) {
                itemFriendsHeaderBinding.dateText.setText(R.string.today);
            } else {
                itemFriendsHeaderBinding.dateText.setText(
                        friendInfo.getItemDay(
                                itemView.getContext().getResources().getInteger(R.integer.useLanguage)));
            }
        }
    }
}
