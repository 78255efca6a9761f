/*
 * Holds the profile being edited and saves it. The activity fills personalInfo, countryInfo and
 * isStartNext. The overlay switch and the country picker change them, with the picker's result
 * arriving through a Messenger subscription set up in the constructor. Single-shot events tell the
 * activity to rebind or update the overlay. doneClick sends the profile to the userSetting API and
 * on success stores it, clears cached image data, and either moves on or closes.
 */
package com.aliyun.cloudpin.personal;

import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingAction;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.binding.command.BindingConsumer;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.CountryInfo;
import com.aliyun.cloudpin.entity.PersonalInfo;
import com.aliyun.cloudpin.selcountry.SelCountryActivity;
import com.aliyun.cloudpin.socialcontact.SocialContactActivity;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

public class PersonalViewModel extends VerifyTokenViewModel {
    public static final String TAG = "PersonalViewModel";
    //个人信息
    public PersonalInfo personalInfo;
    public CountryInfo countryInfo;
    /**
     * Boxed Boolean; doneClick unboxes it, so the activity's initData has to set it before a save
     * completes.
     */
    public Boolean isStartNext;
    //刷新
    public SingleLiveEvent<Boolean> refreshLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> visibleLiveEvent = new SingleLiveEvent<>();
    /**
     * Carries the pin-face image URL to the activity, which loads it with Glide.
     */
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();

    //支持覆盖
    public BindingCommand onCheckedChangedCommand = new BindingCommand<Boolean>(isChecked -> {
        // 1:启用覆盖名针,0:取消覆盖名针
        personalInfo.setEnableOverlap(isChecked==false? 1:0);
        // The Boolean value itself is not read; the activity's observer only re-checks
        // enableOverlap.
        visibleLiveEvent.setValue(false);
    });

    //点击国家
    public BindingCommand countryClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        // Passes the current nationality ISO code to the picker; the chosen country comes back
        // through the TOKEN_SELECT_COUNTRY subscription.
        bundle.putString(AppConstants.EXTRA_ISOCODE,personalInfo.getNationality());
        startActivity(SelCountryActivity.class, bundle);
    });

    //点击Done
    public BindingCommand doneClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // When the application's server-expired flag equals SERVER_OFF, the save is dropped
            // with no request and no message.
            if(CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)){
                return;
            }
            verifyGoRequest(new ApiDisposableRequest() {
                @Override
                public Disposable realRequest() {
                    //personalInfo就是传过去的params的参数
                    ArrayMap<String, Object> params = ApiParams.getCommonParams();
                    // The whole PersonalInfo object is sent as the userInfo parameter alongside
                    // the common parameters.
                    params.put("userInfo", personalInfo);
                    return  ApiFactory.getApi()
                            .userSetting(params)
                            .compose(ApiCompose.<ApiEntity>applySchedulers())
                            .subscribe(new ApiSuccess(PersonalViewModel.this,this) {
                                @Override
                                public void onSuccess(ApiEntity apiEntity) {
                                    AppUserStatus.setPersonalInfo(personalInfo,countryInfo);
                                    //清除缓存，重新查询
                                    AppUserStatus.setUserPinFaceInfo(null);
                                    PrefsUtils.put(getApplication(),AppConstants.SETKEY_PINLIST,"");
                                    if(isStartNext) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean(AppConstants.EXTRA_ISSTARTNEXT, isStartNext);
                                        startActivity(SocialContactActivity.class, bundle);
                                    }
                                    // Closes the screen in both flows, after the social contact
                                    // screen was started in the first-run case.
                                    finish();
                                }
                            }, new ApiFailure(PersonalViewModel.this));
                }
            });
        }
    });

    public PersonalViewModel(Application application) {
        super(application);
        Messenger.getDefault().register(this, AppConstants.TOKEN_SELECT_COUNTRY, CountryInfo.class, new BindingConsumer<CountryInfo>() {
            @Override
            public void call(CountryInfo countryInfo) {
                // Uses the personalInfo set by the activity's initData. It updates both the
                // displayed country and the profile's nationality, then asks the activity to
                // rebind.
                PersonalViewModel.this.countryInfo = countryInfo;
                personalInfo.setNationality(countryInfo.getIsoCode());
                refreshLiveEvent.setValue(false);
            }
        });
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair alertIdPair){
        // Confirming any alert closes it and leaves the screen.
        dismissAlertDialog();
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
