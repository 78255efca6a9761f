/*
 * Callback for an item click, given the clicked view and its item.
 */
package com.aliyun.cloudpin.widget;

import android.view.View;

/**
 * 点击事件监听接口
 */
public interface OnItemClickListener<T> {

    void onItemCLick(View v, T t);
}
