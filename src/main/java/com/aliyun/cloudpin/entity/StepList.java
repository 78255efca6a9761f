/*
 * One page of step history for an account: page number and size, total count, and the StepInfo
 * entries on that page.
 */
package com.aliyun.cloudpin.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: StepList
 *
 */
@ToString
@Data
public class StepList {
    private String identityId;

    private int pageNo;

    private int pageSize;

    private int totalNum;

    private List<StepInfo> stepsHistory;
}
