// Stand-in for the OpenAccount SDK's runnable that logs what it throws instead of passing it on.
package com.alibaba.sdk.android.openaccount.task;

import android.util.Log;

public abstract class AbsRunnable implements Runnable {

    public abstract void runWithoutException();

    @Override
    public final void run() {
        try {
            runWithoutException();
        } catch (Throwable e) {
            Log.e("AbsRunnable", "run failed", e);
        }
    }
}
