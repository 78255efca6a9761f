package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: PersonalInfo
 *
 */
@ToString
@Data
public class PersonalInfo {

    private String firstname;

    private String lastname;

    /**
     * 国籍
     */
    private String nationality;

    /**
     * 是否允许名字覆盖名针
     * -1 启用
     * -0 取消
     */
    private int enableOverlap;
}
