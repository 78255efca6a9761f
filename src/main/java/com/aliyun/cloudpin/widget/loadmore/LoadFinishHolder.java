/*
 * Wraps an inflated end-of-list footer binding as a RecyclerView row and keeps the binding so the
 * footer's views stay reachable.
 */
package com.aliyun.cloudpin.widget.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.databinding.ItemLoadfinishBinding;

public class LoadFinishHolder extends RecyclerView.ViewHolder {
    ItemLoadfinishBinding itemLoadfinishBinding;

    public LoadFinishHolder(ItemLoadfinishBinding binding) {
        super(binding.getRoot());
        itemLoadfinishBinding = binding;
    }
}
