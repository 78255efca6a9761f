package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: StepInfo
 *
 */
@ToString
@Data
public class StepInfo {

    /**
     * 日期 yyyy-MM-dd
     */
    private String date;

    /**
     * 当天步数
     */
    private int steps;
}
