/*
 * Retrofit contract for the backend: each POST method sends its ArrayMap as a JSON body to an
 * ApiPath endpoint and returns an Observable of ApiEntity, typed with the expected payload class
 * or raw where no payload is parsed. The request is sent only when the Observable is subscribed.
 * ApiFactory.getApi creates the proxy, and ApiCompose, ApiSuccess and ApiFailure are built around
 * ApiEntity streams like these.
 */
package com.aliyun.cloudpin.api;

import android.util.ArrayMap;

import com.aliyun.cloudpin.entity.DeviceInfo;
import com.aliyun.cloudpin.entity.FriendList;
import com.aliyun.cloudpin.entity.FriendResult;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.LockedPinFaceList;
import com.aliyun.cloudpin.entity.NotificationList;
import com.aliyun.cloudpin.entity.Promotion;
import com.aliyun.cloudpin.entity.StepList;
import com.aliyun.cloudpin.entity.UnLockedPinFaceIds;
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.entity.UserInfo;
import com.aliyun.cloudpin.entity.UserPinFaceInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every body is an ArrayMap; ApiParams.getCommonParams supplies one already holding iotToken and
 * identityId.
 */
public interface ApiService {

    /**
     * 首页面接口
     * @return ApiEntity<HomePageInfo>
     */
    @POST(ApiPath.HOMEPAGE)
    Observable<ApiEntity<HomePageInfo>> homepage(@Body  ArrayMap params);

    @POST(ApiPath.DEVICE_BIND)
    Observable<ApiEntity<DeviceInfo>> deviceBind(@Body ArrayMap params);

    /**
     * Raw ApiEntity leaves the payload untyped, so callers look only at the response envelope.
     */
    @POST(ApiPath.DEVICE_BIND_REPORT)
    Observable<ApiEntity> deviceBindReport(@Body ArrayMap params);

    @POST(ApiPath.DEVICE_UNBIND)
    Observable<ApiEntity> deviceUnbind(@Body ArrayMap params);


    @POST(ApiPath.PROMOTION_CONTENT)
    Observable<ApiEntity<Promotion>> promotionContent(@Body  ArrayMap params);


    @POST(ApiPath.PINFACE_LOCKED)
    Observable<ApiEntity<LockedPinFaceList>> pinfaceLocked(@Body ArrayMap params);



    @POST(ApiPath.USER)
    Observable<ApiEntity<UserInfo>> user(@Body ArrayMap params);

    @POST(ApiPath.USER_PINFACE)
    Observable<ApiEntity<UserPinFaceInfo>> userPinface(@Body ArrayMap params);

    @POST(ApiPath.PINFACE_UNLOCKED_ID)
    Observable<ApiEntity<UnLockedPinFaceIds>> pinfaceUnlockedId(@Body ArrayMap params);

    @POST(ApiPath.PINFACE_UNLOCKED_URL)
    Observable<ApiEntity<UnLockedPinFaceList>> pinfaceUnlockedUrl(@Body ArrayMap params);

    @POST(ApiPath.FRIENDS)
    Observable<ApiEntity<FriendList>> friends(@Body ArrayMap params);

    @POST(ApiPath.STEPS_HISTORY)
    Observable<ApiEntity<StepList>> stepsHistory(@Body ArrayMap params);


    @POST(ApiPath.USER_DELETE)
    Observable<ApiEntity> userDelete(@Body ArrayMap params);

    @POST(ApiPath.USER_PINFACE_SETTING)
    Observable<ApiEntity> userPinfaceSetting(@Body ArrayMap params);

    @POST(ApiPath.USER_SETTING)
    Observable<ApiEntity> userSetting(@Body ArrayMap params);

    @POST(ApiPath.USER_SOCIAL_SETTING)
    Observable<ApiEntity> userSocialSetting(@Body ArrayMap params);

    @POST(ApiPath.DATA_FRIENDS)
    Observable<ApiEntity<FriendResult>> dataFriends(@Body ArrayMap params);

    @POST(ApiPath.DATA_STEPS)
    Observable<ApiEntity> dataSteps(@Body ArrayMap params);


    @POST(ApiPath.NOTIFICATION)
    Observable<ApiEntity<NotificationList>> notification(@Body ArrayMap params);

    @POST(ApiPath.DEVICE_CONFIGS_UPDATE)
    Observable<ApiEntity> deviceConfigsUpdate(@Body ArrayMap params);

    @GET
    Observable<ApiEntity> isExpired(@Url String url);

}
