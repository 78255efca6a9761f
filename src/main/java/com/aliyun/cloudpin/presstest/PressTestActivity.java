/*
 * Shows the press test's progress log. The view model posts each log line through a Handler
 * installed in initData, which appends it to the text view and scrolls to the bottom. A button
 * clears the log, and the send client is shut down when the screen is destroyed.
 */
package com.aliyun.cloudpin.presstest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.databinding.ActivityPresstestBinding;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

public class PressTestActivity extends BaseActivity<ActivityPresstestBinding,PressTestViewModel> {
    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_presstest;
    }

    @Override
    public int getVariableId() {
        return BR.pressTestViewModel;
    }

    @Override
    public void initView() {
        binding.clearLog.setOnClickListener(v -> binding.textview.setText(""));
    }

    @Override
    public void initData() {
        viewModel.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                binding.textview.append("\n" + msg.obj);
                scrollContentToBottom();
            }
        };
    }

    private void scrollContentToBottom() {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            // The scroll is posted rather than run inline so the heights include the appended
            // text. For example, a text height of 1200 and a scroll height of 800 give an offset
            // of 400, while a shorter text gives a negative value that is clamped to 0.
            int off = binding.textview.getMeasuredHeight() - binding.scrollView.getMeasuredHeight();
            if (off < 0) {
                off = 0;
            }
            binding.scrollView.scrollTo(0, off);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        scrollContentToBottom();
    }

    @Override
    protected void onDestroy() {
        viewModel.deInitSendClient();
        super.onDestroy();
    }
}
