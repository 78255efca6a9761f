// Stand-in for the OpenAccount UI SDK's code box: an input box for an emailed code and a "send" button with a countdown.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

/**
 * Named views (findViewById(String)): those of its InputBoxWithClear and "send". The screen sets what the send
 * button does. startTimer disables it for 60 s; then it shows the string named by setSendText (or its first text).
 */
public class SmsCodeInputBox extends LinearLayout {

    protected Handler handler = new Handler(Looper.getMainLooper());

    protected Button send;

    private final InputBoxWithClear inputBoxWithClear;
    private final CharSequence firstSendText;
    private String sendText;

    public SmsCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputBoxWithClear = new InputBoxWithClear(context, null);
        inputBoxWithClear.applyAttrs(attrs);
        addView(inputBoxWithClear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        send = new Button(context);
        send.setId(ResourceUtils.getViewId(context, "send"));
        send.setText("Send code");
        firstSendText = send.getText();
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public InputBoxWithClear getInputBoxWithClear() {
        return inputBoxWithClear;
    }

    public EditText getEditText() {
        return inputBoxWithClear.getEditText();
    }

    public Button getSend() {
        return send;
    }

    /** Name of the string resource the send button shows after a countdown. */
    public void setSendText(String sendText) {
        this.sendText = sendText;
    }

    public String getSendText() {
        return sendText;
    }

    public void startTimer(final Context context) {
        handler.removeCallbacksAndMessages(null);
        send.setEnabled(false);
        handler.post(new Runnable() {
            private int counter = 60;

            @Override
            public void run() {
                if (counter > 0) {
                    send.setText(counter + " s");
                    counter--;
                    handler.postDelayed(this, 1000);
                } else {
                    String text = sendText == null ? null : ResourceUtils.getString(context, sendText);
                    send.setText(text != null ? text : firstSendText);
                    send.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getViewId(getContext(), name));
    }
}
