/*
 * Turns an asynchronous operation into a blocking call with retries. onAction calls doAction, then
 * blocks on a one-shot latch for up to mTimeout ms until a subclass calls resultReady. On a false
 * result it resets the flag and latch, optionally sleeps getRetryDelay, and tries again, for at
 * most 1 + mReTryTotalCount attempts.
 */
package com.aliyun.iot.ble.dependence;

import com.aliyun.iot.ble.Config;
import com.aliyun.iot.ble.GattCallbackDispatcher;
import com.aliyun.iot.ble.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbsWaitTask extends AbsTask {
    private static final String TAG = AbsWaitTask.class.getSimpleName();
    private static final boolean DEBUG_LOCAL = false;

    /**
     * Volatile because each retry replaces the latch while another thread may count it down via
     * resultReady.
     */
    protected volatile CountDownLatch mCountDownLatch = new CountDownLatch(1);
    protected long mTimeout;
    protected AtomicBoolean mReady;
    protected AtomicInteger mReTryCount;
    protected int mReTryTotalCount;
    protected boolean mTimeIsOut;

    public AbsWaitTask(long timeout) {
        this.mTimeout = timeout;
        mReady = new AtomicBoolean(false);
        mReTryCount = new AtomicInteger(0);
    }

    protected boolean waitResult() {
        return waitResult(mTimeout);
    }

    protected boolean waitResult(long timeout) {
        try {
            if (DEBUG_LOCAL) {
                Log.d(TAG, getName() + " wait in thread:" + GattCallbackDispatcher.threadInfo(Thread.currentThread()));
            }
            // After a timeout or an interrupt, the method still returns whatever mReady holds;
            // only a timeout sets mTimeIsOut.
            boolean ret = mCountDownLatch.await(timeout, TimeUnit.MILLISECONDS);
            mTimeIsOut = !ret;
            if (!ret) {
                Log.w(TAG, getName() + " await timeout[" + timeout + "]");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mReady.get();
    }

    protected void resultReady() {
        resultReady(true);
    }

    /**
     * resultReady(false) wakes the waiter early with a failure, which can start a retry.
     */
    protected void resultReady(boolean isReady) {
        mReady.set(isReady);
        mCountDownLatch.countDown();
    }

    @Override
    public final boolean onAction() {
        boolean ret;
        mReTryCount.set(0);
        do {
            if (mReTryCount.get() > 0) {
                // reset result and countDownLatch before each retry
                mReady.set(false);
                mCountDownLatch = new CountDownLatch(1);
                long delayTimeMs = getRetryDelay(mReTryCount.get());
                Log.w(TAG, getName() + " retry again."
                        + " retry-count:" + mReTryCount + "/" + mReTryTotalCount + "+" + delayTimeMs);
                if (delayTimeMs > 0) {
                    try {
                        Thread.sleep(delayTimeMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            doAction();
            ret = waitResult();
            if (mReTryCount.get() > 0 && mReTryCount.get() <= mReTryTotalCount
                    && ret) {
                Log.d(TAG, getName() + " success after retry,"
                        + " retry-count:" + mReTryCount.get() + "/" + mReTryTotalCount);
            }
            // For example, with mReTryTotalCount 2, failing attempts run at counts 0, 1 and 2, and
            // the loop stops when the count reaches 3; at the default 0 there is a single attempt.
            mReTryCount.incrementAndGet();
        } while (mReTryCount.get() <= mReTryTotalCount
                && !ret);

        if (!ret) {
            android.util.Log.w(TAG, "onAction failed. task:" + getName());
        } else if (DEBUG_LOCAL || Config.DEBUG) {
            android.util.Log.v(TAG, "onAction success. task:" + getName());
        }

        return ret;
    }

    // Starts the operation; the result is signalled through resultReady().
    protected abstract void doAction();

    /**
     * No pause between attempts unless a subclass overrides this; retryCount starts at 1 for the
     * first retry.
     */
    protected long getRetryDelay(int retryCount) {
        return 0;
    }
}
