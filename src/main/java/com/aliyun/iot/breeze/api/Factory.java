/*
 * Entry point that gives callers the IBreeze implementation by delegating to Breeze.getInstance
 * with the given Context.
 */
package com.aliyun.iot.breeze.api;

import android.content.Context;

import com.aliyun.iot.breeze.Breeze;

/**
 * SDK对外接口对象的工厂类
 */
public class Factory {
    /**
     * 获取Breeze对象<br>
     *
     * @param context context对象
     * @return Breeze对象
     */
    public static IBreeze createBreeze(Context context) {
        return Breeze.getInstance(context);
    }

    interface GetCipher {
        public String getCipher(String productKey, String devName, String addr, int id);
    }
}
