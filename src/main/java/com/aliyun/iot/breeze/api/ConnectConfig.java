/*
 * Plain mutable holder of per-connection options: retry count, timeout, whether close() reports
 * state, keep type (persistent 0 or dynamic 1) and connection reuse. All fields are public and are
 * set directly.
 */
package com.aliyun.iot.breeze.api;

/**
 * BLE connect 配置类
 */
public class ConnectConfig {

    /**
     * 连接方式
     * 动态连接
     */
    public static int CONNECT_KEEP_TYPE_DYNAMIC = 1;

    /**
     * 连接方式
     * 持久连接
     */
    public static int CONNECT_KEEP_TYPE_PERSISTENCE = 0;

    /**
     * 重新连接的次数
     * 默认为0
     */
    public int connectRetryCount = 0;

    /**
     * 连接超时时间
     * 默认为0
     */
    public int connectTimeout = 0;

    /**
     * 当调用close时，是否回调通知状态
     * 默认为false，不回调
     */
    public boolean dispatchConnectionStateWhenClose = false;


    /**
     * 连接方式
     * 默认为持久连接
     */
    public int connectKeepType = CONNECT_KEEP_TYPE_PERSISTENCE;


    /**
     * 连接复用
     * 默认可以复用
     */
    public boolean reUseConnect =true;

    @Override
    public String toString() {
        // Joins the fields with no separator, so the defaults print as
        // connectRetryCount:0connectTimeout:0dispatchConnectionStateWhenClose:false and so on.
        return "connectRetryCount:"+connectRetryCount +
                "connectTimeout:"+connectTimeout +
                "dispatchConnectionStateWhenClose:"+dispatchConnectionStateWhenClose +
                "connectKeepType:"+connectKeepType +
                "reUseConnect:"+reUseConnect;
    }
}
