package com.aliyun.cloudpin.basiclib.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.binding.command.FastClickAction;

public class ViewAdapter {

    /**
     * 点击事件. With isThrottleFirst only the first click of a quick series runs the command; a
     * null command leaves the view without a click listener.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        if (isThrottleFirst) {
            FastClickAction action = new FastClickAction(clickCommand::execute);
            view.setOnClickListener(v -> action.call());
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
