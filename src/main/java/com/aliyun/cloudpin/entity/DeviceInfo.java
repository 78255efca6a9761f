/*
 * Carries the fields of one device record: numeric deviceId and pinfaceId, an identityId string,
 * two URL strings, a new-user flag and a previous device name. Each field has a setter and a
 * getter, and toString prints all seven through the getters; the class holds no logic of its own.
 */
package com.aliyun.cloudpin.entity;

public class DeviceInfo {
    /**
     * Zero until set, as is pinfaceId, since both are primitives with no other initial value.
     */
    private int deviceId;
    private String identityId;
    private String binaryUrl;
    private String encodedUrl;
    /**
     * Primitive flag, false until setNewUser is called; the getter uses the boolean isX form while
     * the setter drops the prefix.
     */
    private boolean isNewUser;
    private String previousDeviceName;
    private int pinfaceId;

    public void setBinaryUrl(String binaryUrl) {
        this.binaryUrl = binaryUrl;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setPinfaceId(int pinfaceId) {
        this.pinfaceId = pinfaceId;
    }

    public void setPreviousDeviceName(String previousDeviceName) {
        this.previousDeviceName = previousDeviceName;
    }


    @Override
    public String toString() {
        return "DeviceInfo(deviceId=" + this.getDeviceId() + ", identityId=" + this.getIdentityId() + ", binaryUrl=" + this.getBinaryUrl() + ", encodedUrl=" + this.getEncodedUrl() + ", isNewUser=" + this.isNewUser() + ", previousDeviceName=" + this.getPreviousDeviceName() + ", pinfaceId=" + this.getPinfaceId() + ")";
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public String getBinaryUrl() {
        return this.binaryUrl;
    }

    public String getEncodedUrl() {
        return this.encodedUrl;
    }

    public boolean isNewUser() {
        return this.isNewUser;
    }

    public String getPreviousDeviceName() {
        return this.previousDeviceName;
    }

    public int getPinfaceId() {
        return this.pinfaceId;
    }
}
