/*
 * A user's chosen dial face: account ID, dial ID, overlay text, and URLs for the composed image,
 * the text-free original and the default dial.
 */
package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class UserPinFaceInfo {

    /**
     * 用户账户ID
     */
    private String identityId;

    /**
     * 表盘ID
     */
    private int pinfaceId;
    /**
     * 表盘文字
     */
    private String pinfaceText;
    /**
     * 表盘拼系的图片Url地址
     */
    private String pinfaceUrl;
    /**
     * 表盘原图Url地址（不带文字）
     */
    private String noTextPinfaceUrl;

    /**
     * 默认表盘
     */
    private String defaultPinfaceUrl;



}
