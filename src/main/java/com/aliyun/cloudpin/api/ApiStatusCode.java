/*
 * Integer codes a response can carry: the first group mirrors HTTP statuses, the second holds
 * business codes from 10000 up that ApiSuccess compares with the code of an unsuccessful
 * ApiEntity. INVALID_TOKEN triggers logout, several binding and content codes map to specific
 * toasts, and any other value gets the generic cannot-reach-server toast.
 */
package com.aliyun.cloudpin.api;

/**
 * Plain int constants, so they serve directly as switch case labels and in == comparisons with
 * getCode.
 */
public class ApiStatusCode {
    /*
     * HTTP 响应码
     */

    /**
     * 请求成功
     */
    public static final int SUCCESS = 200;

    /**
     * 参数错误
     */
    public static final int PARAMETER_ERROR = 400;

    /**
     * 执行权限不足
     */
    public static final int PERMISSION_DENIED = 401;

    /**
     * 执行操作被拒绝
     */
    public static final int EXECUTE_DENIED = 403;

    /**
     * 资源未找到
     */
    public static final int RESOURCE_NOT_FOUND = 404;

    /**
     * 服务器内部错误
     */
    public static final int SERVER_INTERNAL_ERROR = 500;

    /**
     * 服务功能不支持
     */
    public static final int SERVER_NO_SUPPORT = 501;

    /**
     * 服务器负载过高
     */
    public static final int SERVER_OVERLOAD = 503;

    /**
     * 网关超时
     */
    public static final int SERVER_TIMEOUT = 504;

    /*
     * 业务响应码
     */

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 10001;

    /**
     * 系统异常
     */
    public static final int OUT_SERVER_EXCEPTION = 10002;

    /**
     * 数据库异常
     */
    public static final int DB_ACCESS_EXCEPTION = 10003;

    /**
     * 参数异常
     */
    public static final int BAD_PARAM = 10000;


    /**
     * 无效identityId
     */
    public static final int INVALID_IDENTITYID = 10010;
    /**
     * 无效token
     */
    public static final int INVALID_TOKEN = 10011;
    /**
     * 用户不存在
     */
    public static final int PERSONINFO_NOT_FOUND = 10012;


    /**
     * 用户已绑定
     */
    public static final int USER_BOUND = 10021;

    /**
     * 设备未绑定
     */
    public static final int DEVICE_NOT_BOUND = 10022;

    /**
     * 设备已绑定
     */
    public static final int DEVICE_BOUND = 10020;

    /**
     * 设备配置文件保存失败
     */
    public static final int DEVICE_CONFIG_SAVE_FAIL = 10023;

    /**
     * 设备绑定中
     */
    public static final int DEVICE_BINDING = 10025;

    /**
     * 设备绑定最大值
     */
    public static final int DEVICE_BIND_MAX = 10026;

    /**
     * 敏感词汇
     */
    public static final int SENSITIVE_PERSONINFO = 10030;

    /**
     * 解码错误
     */
    public static final int PINFACE_DECODE_ERROR = 10040;

    /**
     * Has no case of its own in ApiSuccess.onCodeError, so it falls to the default toast;
     * DEVICE_BIND_MAX reaches the same toast by falling through.
     */
    public static final int PINFACE_UNLOCKED = 10041;



}
