/*
 * Holds the result screen's flags, set by ResultDevActivity, and the button commands that report
 * the user's choice on the pairing message token and then close the screen. Message value 1 means
 * finished, 2 cancelled and 3 pair again. The scanning screen closes itself on 1 or 2 and stays
 * open on 3.
 */
package com.aliyun.cloudpin.resultdev;

import android.app.Application;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

public class ResultDevViewModel extends VerifyTokenViewModel {

    public static final String TAG = "ResultDevViewModel";
    //判断进入下一个事件完成
    public boolean isStartNext;
    //判断是否为继续配网操作
    public boolean isBindingContinue;
    //判断是否配网成功还是失败
    public boolean linkResult;
    //完成配网事件
    public BindingCommand finishPairClick = new BindingCommand(() -> {
        //发送消息
        Messenger.getDefault().send(1, AppConstants.TOKEN_LOGIC_PAIRDEV);
        if (isStartNext) {
            startActivity(HomeActivity.class);
        }
        finish();
    });
    //取消配网事件
    public BindingCommand cancelPairClick = new BindingCommand(() -> {
        // During a continued pairing, cancelling sends 3 like the retry button, so the scanning
        // screen stays open; otherwise 2 closes it.
        Messenger.getDefault().send(isBindingContinue ? 3 : 2, AppConstants.TOKEN_LOGIC_PAIRDEV);
        finish();
    });

    //重新配网事件
    public BindingCommand againPairClick = new BindingCommand(() -> {
        Messenger.getDefault().send(3, AppConstants.TOKEN_LOGIC_PAIRDEV);
        finish();
    });

    public BindingCommand backPairClick = new BindingCommand(() -> {
        // Back follows whichever button the result screen shows: finish after success, cancel
        // after failure.
        if (linkResult) {
            finishPairClick.execute();
        } else {
            cancelPairClick.execute();
        }
    });

    public ResultDevViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
