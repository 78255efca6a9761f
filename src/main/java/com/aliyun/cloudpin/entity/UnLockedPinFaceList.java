/*
 * Account identity ID with the full PinFaceInfo records of its unlocked dial faces, rather than
 * just their IDs.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: UnLockedPinFaceList
 *
 */
@ToString
@Data
public class UnLockedPinFaceList   {

    private String identityId;
    private List<PinFaceInfo>  unlockedpinfaces;

}
