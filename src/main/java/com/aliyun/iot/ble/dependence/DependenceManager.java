/*
 * Runs a list of AbsTask objects in insertion order on the calling thread. execute() skips
 * cancelled tasks, returns false at the first required task that fails, and ignores failures of
 * tasks added as optional. An empty list returns true. cancel() flags every task, last first,
 * without stopping one that is already running.
 */
package com.aliyun.iot.ble.dependence;

import java.util.ArrayList;
import java.util.List;

public class DependenceManager {
    List<TaskInfo> mTasks;

    public DependenceManager() {
        resetAllTask();
    }

    /**
     * Tasks default to required; add returns this so calls can be chained.
     */
    public DependenceManager add(AbsTask absTask) {
        return add(absTask, false);
    }

    public DependenceManager add(AbsTask absTask, boolean isOptional) {
        mTasks.add(new TaskInfo(absTask, isOptional));
        return this;
    }

    public boolean execute() {
        // The size is read once, so tasks added while execute runs are not run in this pass.
        int size = mTasks.size();
        for (int i = 0; i < size; i++) {
            TaskInfo ti = mTasks.get(i);
            if (ti.task.cancelled()) {
                continue;
            }
            boolean res = ti.task.execute();
            if (!res && !ti.optional) {
                return false;
            }
        }
        return true;
    }

    public int size() {
        return mTasks.size();
    }

    public void cancel() {
        for (int i = mTasks.size() - 1; i >= 0; i--) {
            mTasks.get(i).cancel();
        }
    }

    private void resetAllTask() {
        mTasks = new ArrayList<>();
    }

    static class TaskInfo {
        AbsTask task;
        boolean optional;

        TaskInfo(AbsTask task, boolean optional) {
            this.task = task;
            this.optional = optional;
        }

        public void cancel() {
            task.cancel();
        }
    }
}
