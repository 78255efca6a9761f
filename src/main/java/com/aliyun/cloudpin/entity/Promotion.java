/*
 * Serializable pair of an account identity ID and a text content string, with Lombok-generated
 * accessors, equals and toString.
 */
package com.aliyun.cloudpin.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: Promotion
 *
 */
@ToString
@Data
public class Promotion implements Serializable {
    private String identityId;

    private String content;

}
