/*
 * Profile and device binding state for a user, with Lombok accessors and helper checks that turn
 * the numeric device ID and bind status codes into booleans.
 */
package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: UserInfo
 *
 */
@ToString
@Data
public class UserInfo {


    private String firstname;

    private String lastname;

    /**
     * 昵称
     */
    private String nickname;
    /**
     * 国籍
     */
    private String nationality;

    /**
     * 手机号
     */
    private String contact;

    /**
     * 推特号
     */
    private String twitter;

    /**
     * 微博号
     */
    private String weibo;

    /**
     * faceBook号
     */
    private String facebook;

    /**
     * Instagram  号
     */
    private String instagram;

    /**
     * wechat  号
     */
    private String wechat;

    /**
     * 设备ID
     * -0 未绑定设备
     */
    private int  deviceId;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 是否允许设备重叠
     */
    private int enableOverlap;
    /**
     * 绑定状态
     * -2 绑定中
     * -0 未绑定
     * -1 已绑定
     */
    private int bindStatus ;

    /**
     * CountryInfo
     */
    private CountryInfo countryInfo;

    /**
     * True only when a nationality is set but no CountryInfo is attached yet, so the country
     * details still have to be filled in.
     */
    public boolean isNeedCountryInfo(){
        return (countryInfo==null&&nationality!=null);
    }

    /**
     * A device ID of 0 means no device is bound, and this check treats that as a new user.
     */
    public boolean isNewUser(){
        return deviceId==0;
    }

    /**
     * Bind status codes are 1 bound, 2 binding in progress and 0 unbound; any other value makes
     * all three checks return false.
     */
    public boolean isBindedStatus(){
        return  bindStatus== 1;
    }
    public boolean isBindingStatus(){
        return  bindStatus== 2;
    }
    public boolean isUnBindStatus(){ return  bindStatus== 0;}
}
