/*
 * Holds one batch of notifications for an identityId together with a totalNum; the setter keeps
 * the caller's list object itself, and toString prints each Notification through the list's own
 * toString.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

public class NotificationList {
    private String identityId;
    /**
     * Stored apart from the list; nothing here ties it to the list's size.
     */
    private int totalNum;
    private List<Notification> notifications;

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


    @Override
    public String toString() {
        return "NotificationList(identityId=" + this.getIdentityId() + ", totalNum=" + this.getTotalNum() + ", notifications=" + this.getNotifications() + ")";
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public List<Notification> getNotifications() {
        return this.notifications;
    }
}
