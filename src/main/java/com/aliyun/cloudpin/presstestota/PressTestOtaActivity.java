/*
 * Shows a scrolling text log of the press-test OTA run driven by PressTestOtaViewModel. initData
 * installs a Handler on the view model whose messages carry a String in obj, and each message is
 * appended on a new line. onDestroy calls the view model's destroy before super, so messages stop
 * reaching the views and the retry loop ends.
 */
package com.aliyun.cloudpin.presstestota;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.databinding.ActivityPresstestotaBinding;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

public class PressTestOtaActivity extends BaseActivity<ActivityPresstestotaBinding, PressTestOtaViewModel>{

    @Override
    public int getContentViewLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_presstestota;
    }

    @Override
    public int getVariableId() {
        return BR.pressTestOtaViewModel;
    }

    @Override
    public void initView() {
        binding.clearLog.setOnClickListener(v->{
            binding.textview.setText("");
        });
    }

    @Override
    public void initData() {
        viewModel.handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                binding.textview.append("\n"+msg.obj);
                scrollContentToBottom();
            }
        };
    }

    /**
     * The work is posted to the main thread so the heights are read in a later message. For
     * example, text 1200 px tall in an 800 px scroll view scrolls to 400, while text 500 px tall
     * gives -300, which is clamped to 0.
     */
    private void scrollContentToBottom(){
        ThreadPool.MainThreadHandler.getInstance().post(()->{
            int pos = binding.textview.getMeasuredHeight() - binding.scrollView.getMeasuredHeight();
            if (pos < 0){
                pos = 0;
            }
            binding.scrollView.scrollTo(0, pos);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        scrollContentToBottom();
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }
}
