package com.aliyun.cloudpin.basiclib.binding.command;

/**
 * 绑定命令: what a bound view runs. Built from a BindingAction (clicks, refresh) or from a
 * BindingConsumer that takes the value the view hands on (checked state, page, item count).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * Runs the action. A command built from a consumer has nothing to run without a value.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Hands the value to the consumer; a command built from an action runs it and drops the value.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
