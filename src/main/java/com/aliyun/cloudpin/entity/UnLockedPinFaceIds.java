/*
 * Account identity ID together with the integer IDs of the dial faces unlocked for it.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: UnLockedPinFaceIds
 *
 */
@ToString
@Data
public class UnLockedPinFaceIds {

    private String identityId;

    private List<Integer> unlockedpinfacesids;
}
