/*
 * Binds an AliFontCheckBox so that each change of its checked state reaches a Boolean
 * BindingCommand.
 */
package com.aliyun.cloudpin.basiclib.binding.viewadapter.checkbox;

import androidx.databinding.BindingAdapter;

import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.widget.AliFontCheckBox;

public class ViewAdapter {

    /**
     * 选中状态改变: the command gets the new checked state.
     */
    @BindingAdapter("onCheckedChangedCommand")
    public static void setCheckedChanged(AliFontCheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        // With a null command, the box's listener is set to null in place of the one from an
        // earlier bind.
        if (bindingCommand == null) {
            checkBox.setOnCheckedChangeListener(null);
            return;
        }
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> bindingCommand.execute(isChecked));
    }
}
