/*
 * Backs the intro screen: it builds the pager adapter the activity installs and forwards each page
 * index from onPageSelectedCommand into pageSelectedValue for the activity to observe. On skip it
 * opens the service terms screen and then finishes this one. Each onResume also calls
 * getServerExpired on the application instance.
 */
package com.aliyun.cloudpin.brief;

import android.app.Application;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.binding.command.BindingConsumer;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.serviceterms.ServiceTermsActivity;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

public class BriefViewModel extends VerifyTokenViewModel {
    public static final String TAG = "BriefViewModel";

    public SingleLiveEvent<Integer> pageSelectedValue = new SingleLiveEvent<>();

    public BindingCommand skipClick = new BindingCommand(() -> {
        startActivity(ServiceTermsActivity.class);
        // finish runs after startActivity, so the terms screen is launched before this screen
        // closes.
        finish();
    });

    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            pageSelectedValue.setValue(index);
        }
    });

    public BriefPagerAdapter briefPagerAdapter;

    public BriefViewModel(@NonNull Application application) {
        super(application);

        briefPagerAdapter = new BriefPagerAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
