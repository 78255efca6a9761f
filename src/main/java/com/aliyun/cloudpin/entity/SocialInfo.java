package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: SocialInfo
 *
 */
@ToString
@Data
public class SocialInfo {

    /**
     * 推特号
     */
    private String twitter;

    /**
     * Instagram  号
     */
    private String instagram;

    /**
     * faceBook号
     */
    private String facebook;
}
