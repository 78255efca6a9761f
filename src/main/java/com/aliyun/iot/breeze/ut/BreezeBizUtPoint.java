package com.aliyun.iot.breeze.ut;

/**
 * The name the biz callbacks use for a BreezeUTPoint.
 */
public class BreezeBizUtPoint extends BreezeUTPoint {
    public BreezeBizUtPoint(String event) {
        super(event);
    }
}
