/*
 * Pairs a device id with a long timestamp; the two fields are set and read through plain accessors
 * and printed by toString.
 */
package com.aliyun.cloudpin.entity;

public class ExchangeFriendInfo {
	private long timestamp;
    private int deviceId;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public String toString() {
        return "ExchangeFriendInfo(deviceId=" + this.getDeviceId() + ", timestamp=" + this.getTimestamp() + ")";
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

}
