/*
 * Base for a cancellable unit of work. execute() runs onPrepareAction, onAction and onPostAction
 * in that order and returns onAction's result. cancel only sets an atomic flag that execute itself
 * never reads; DependenceManager checks it to skip tasks.
 */
package com.aliyun.iot.ble.dependence;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsTask {
    private static final String TAG = AbsTask.class.getSimpleName();
    AtomicBoolean mCancelled = new AtomicBoolean(false);

    /**
     * execute task
     *
     * @return succ or fail
     */
    public final boolean execute() {
        onPrepareAction();
        boolean res = onAction();
        onPostAction(res);
        return res;
    }

    /**
     * 准备，用于环境准备
     */
    public void onPrepareAction() {
    }

    /**
     * @return 需要操作失败return false，成功return true
     */
    public abstract boolean onAction();

    /**
     * 用于清理资源
     *
     * @param success
     */
    public void onPostAction(boolean success) {
    }

    /**
     * Simple class name after the last dot; for example, com.x.Foo gives Foo.
     */
    String getName() {
        String name = getClass().getName();
        if (name.contains(".")) {
            name = name.substring(name.lastIndexOf(".") + 1);
        }
        return name;
    }

    public void cancel() {
        mCancelled.set(true);
    }

    public boolean cancelled() {
        return mCancelled.get();
    }
}
