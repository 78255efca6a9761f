/*
 * Restyles the SDK SMS code box with padding from the inputBox attributes and moves the hint onto
 * the floating TextInputLayout. It also replaces the send-button countdown. startTimer cancels any
 * running timer, disables the send button and schedules a one-second task. Each tick posts a label
 * update through the parent's handler. stopTimer cancels the shared mTimer.
 */
package com.aliyun.cloudpin.iotlogin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.aliyun.cloudpin.widget.util.AliFontUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Timer;
import java.util.TimerTask;

public class SmsCodeInputBox extends com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox {
    public SmsCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceUtils.getRStyleableIntArray(context,
                        "inputBox"));

        final int editMarginTopDimension = a
                .getDimensionPixelSize(
                        ResourceUtils.getRStyleable(
                                context,
                                "inputBox_ali_sdk_openaccount_attrs_editMarginTop"),
                        0);
        final int editMarginBottomDimension = a
                .getDimensionPixelSize(
                        ResourceUtils.getRStyleable(
                                context,
                                "inputBox_ali_sdk_openaccount_attrs_editMarginBottom"),
                        0);

        getEditText().setPadding(0, editMarginTopDimension, 0, editMarginBottomDimension);

        a.recycle();

        // hint 处理
        String hintText = getEditText().getHint().toString();
        getEditText().setHint("");
        TextInputLayout inputLayout = (TextInputLayout) findViewById("inputLayout");
        inputLayout.setHint(hintText);

        AliFontUtil.setInitFont(inputLayout, getEditText(), context, attrs);
    }

    /**
     * Kept in a field so stopTimer, called both before a restart and on the final tick, can cancel
     * the current schedule.
     */
    private Timer mTimer;
    /**
     * 倒计时
     *
     */
    @Override
    public void startTimer(final Context context) {
        // Cancels any earlier countdown first, so two timers never update the button at once.
        stopTimer();
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            // Each task has its own counter, so a restart always begins again at 60.
            private int counter = 60;

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the handler rather than done here.
                handler.post(new Runnable() {
                    public void run() {

                        // The first tick, at 0 s, shows 60, and ticks continue down to 1 at 59 s.
                        // The 61st tick, at about 60 s, sees 0, restores the send text, re-enables
                        // the button and stops the timer.
                        if (counter > 0) {
                            // The countdown string needs one integer format specifier to receive
                            // counter.
                            send.setText(String.format(
                                    ResourceUtils.getString(context, "ali_sdk_openaccount_text_count_down")
                                    , counter));
                        } else {
                            send.setText(ResourceUtils.getString(context, getSendText()));
                            send.setEnabled(true);
                            stopTimer();
                        }
                        counter--;
                    }
                });
            }

        };
        // Zero delay and a 1000 ms period, so the first tick runs at once.
        mTimer.schedule(task, 0, 1000);
        // Disabled right after scheduling; the final tick re-enables it.
        send.setEnabled(false);
    }

    public void stopTimer() {
        if(null!=mTimer) {
            // A cancelled Timer cannot be rescheduled, which is why startTimer creates a new one
            // each time.
            mTimer.cancel();
        }
    }
}
