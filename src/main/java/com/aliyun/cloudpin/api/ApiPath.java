/*
 * Relative endpoint paths for the ApiService POST methods, plus one absolute URL. Paths carry no
 * leading slash, so Retrofit resolves them under the base URL's path instead of replacing it.
 */
package com.aliyun.cloudpin.api;

public class ApiPath {
    /**
     * 获取首页信息
     */
    public static final String HOMEPAGE = "api/homepage";

    /**
     * 获取绑定设备信息
     */
    public static final String DEVICE_BIND = "api/device/bind";

    /**
     * Posted by ApiService.promotionContent, which parses a Promotion payload.
     */
    public static final String PROMOTION_CONTENT = "api/promotion/content";

    /**
     * 绑定设备
     */
    public static final String DEVICE_BIND_REPORT = "api/device/bind/report";

    /**
     * 解绑设备
     */
    public static final String DEVICE_UNBIND = "api/device/unbind";


    /**
     * 获取已锁定PINFACE列表
     */
    public static final String PINFACE_LOCKED = "api/pinface/locked";


    /**
     * Posted by ApiService.user for a UserInfo payload.
     */
    public static final String USER = "api/user";

    /**
     * Posted by ApiService.userPinface for a UserPinFaceInfo payload.
     */
    public static final String USER_PINFACE = "api/user/pinface";

    /**
     * 获取未锁定PinFaceid 列表
     */
    public static final String PINFACE_UNLOCKED_ID = "api/pinface/unlocked/id";

    /**
     * 获取未锁定PinFace url 列表
     */
    public static final String PINFACE_UNLOCKED_URL = "api/pinface/unlocked/url";

    /**
     * 获取朋友列表
     */
    public static final String  FRIENDS = "api/friends";

    /**
     * steps历史记录
     */
    public static final String STEPS_HISTORY = "api/steps/history";

    /**
     * 修改绑定PINFACE
     */
    public static final String USER_PINFACE_SETTING = "api/user/pinface/setting";

    /**
     * 删除用户
     */
    public static final String USER_DELETE = "api/user/delete";

    /**
     * Posted by ApiService.userSetting; its response payload is untyped.
     */
    public static final String USER_SETTING = "api/user/setting";

    /**
     * 设置用户隐私配置
     */
    public static final String USER_SOCIAL_SETTING = "api/user/social/setting";

    /**
     * Posted by ApiService.dataFriends for a FriendResult payload.
     */
    public static final String DATA_FRIENDS = "api/data/friends";

    /**
     * Posted by ApiService.dataSteps; untyped payload.
     */
    public static final String DATA_STEPS = "api/data/steps";


    /**
     * 推送消息
     */
    public static final String NOTIFICATION = "api/notification";

    /**
     * Posted by ApiService.deviceConfigsUpdate; untyped payload.
     */
    public static final String DEVICE_CONFIGS_UPDATE = "api/device/configs/update";

    public static final String FUNCTION_IS_EXPIRED = "https://config.example/olympic_new.conf";


}
