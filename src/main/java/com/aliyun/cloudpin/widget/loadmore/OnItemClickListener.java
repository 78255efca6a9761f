package com.aliyun.cloudpin.widget.loadmore;

import android.view.View;

/**
 * 列表项点击: the clicked item view and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
