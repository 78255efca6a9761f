/*
 * Holds per-identity totals: a device id, a friends count, achievement text, steps and an unlocked
 * pinfaces count. It implements Serializable with only primitive and String fields, so a whole
 * instance can go through Java serialization, and getAchieveLevel derives a level from the friends
 * count.
 */
package com.aliyun.cloudpin.entity;

import com.aliyun.cloudpin.util.Utils;

import java.io.Serializable;

public class HomePageInfo implements Serializable {
    private String identityId;
    private int deviceId;
    /**
     * Also the sole input of getAchieveLevel, so changing it changes the reported level.
     */
    private int friends;
    private String achievement;
    private int steps;
    private int unlockedpinfaces;

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setUnlockedpinfaces(int unlockedpinfaces) {
        this.unlockedpinfaces = unlockedpinfaces;
    }


    @Override
    public String toString() {
        return "HomePageInfo(identityId=" + this.getIdentityId() + ", deviceId=" + this.getDeviceId() + ", friends=" + this.getFriends() + ", achievement=" + this.getAchievement() + ", steps=" + this.getSteps() + ", unlockedpinfaces=" + this.getUnlockedpinfaces() + ")";
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getFriends() {
        return this.friends;
    }

    public String getAchievement() {
        return this.achievement;
    }

    public int getSteps() {
        return this.steps;
    }

    public int getUnlockedpinfaces() {
        return this.unlockedpinfaces;
    }

    public int getAchieveLevel() {
        // Computed on each call rather than stored, so it always follows the current friends
        // value.
        return Utils.getAchieveLevel(this.friends);
    }
}
