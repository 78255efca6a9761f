/*
 * Pairs an identityId with an integer count; the class only stores both values through setters and
 * getters and prints them in toString.
 */
package com.aliyun.cloudpin.entity;

public class FriendResult {
    private String identityId;
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }


    @Override
    public String toString() {
        return "FriendResult(identityId=" + this.getIdentityId() + ", count=" + this.getCount() + ")";
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public int getCount() {
        return this.count;
    }
}
