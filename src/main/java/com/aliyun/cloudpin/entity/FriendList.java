/*
 * Holds one page of friends for an identity: paging numbers pageNo, pageSize and totalNum, an
 * order value, a timestamp and the list of FriendInfo entries. It only stores and returns these
 * values; toString includes the list, which prints each FriendInfo through its own toString.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

public class FriendList {
    private String identityId;
    private int pageNo;
    private int pageSize;
    private int totalNum;
    private int order;
    private long timestamp;
    /**
     * The setter stores the caller's list itself, so later changes to that list show here and the
     * getter hands back the same object; it stays null until set.
     */
    private List<FriendInfo> friendsArray;

    public void setFriendsArray(List<FriendInfo> friendsArray) {
        this.friendsArray = friendsArray;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }


    @Override
    public String toString() {
        return "FriendList(identityId=" + this.getIdentityId() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize() + ", totalNum=" + this.getTotalNum() + ", order=" + this.getOrder() + ", timestamp=" + this.getTimestamp() + ", friendsArray=" + this.getFriendsArray() + ")";
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public int getOrder() {
        return this.order;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<FriendInfo> getFriendsArray() {
        return this.friendsArray;
    }
}
