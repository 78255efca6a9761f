/*
 * Connects a SwipeRefreshLayout's pull-to-refresh gesture to a parameterless BindingCommand.
 */
package com.aliyun.cloudpin.basiclib.binding.viewadapter.swiperefresh;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 下拉刷新
     */
    @BindingAdapter("onRefreshCommand")
    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, final BindingCommand onRefreshCommand) {
        // A null command sets the refresh listener to null, so a command from an earlier bind no
        // longer runs.
        if (onRefreshCommand == null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            return;
        }
        swipeRefreshLayout.setOnRefreshListener(onRefreshCommand::execute);
    }
}
