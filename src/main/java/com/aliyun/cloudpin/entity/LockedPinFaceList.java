/*
 * Pairs an identityId with a list of PinFaceInfo entries; the setter keeps the caller's list
 * object itself, the getter returns it as is, and toString prints each entry through the list's
 * own toString.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

public class LockedPinFaceList {
    private String identityId;
    private List<PinFaceInfo> lockedpinfaces;

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setLockedpinfaces(List<PinFaceInfo> lockedpinfaces) {
        this.lockedpinfaces = lockedpinfaces;
    }


    @Override
    public String toString() {
        return "LockedPinFaceList(identityId=" + this.getIdentityId() + ", lockedpinfaces=" + this.getLockedpinfaces() + ")";
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public List<PinFaceInfo> getLockedpinfaces() {
        return this.lockedpinfaces;
    }
}
