/*
 * Wraps an inflated loading-footer binding as a RecyclerView row and keeps the binding for later
 * access to its views.
 */
package com.aliyun.cloudpin.widget.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.databinding.ItemLoadmoreBinding;

public class LoadMoreHolder extends RecyclerView.ViewHolder {
    ItemLoadmoreBinding itemLoadmoreBinding;

    public LoadMoreHolder(ItemLoadmoreBinding binding) {
        super(binding.getRoot());
        itemLoadmoreBinding = binding;
    }
}
