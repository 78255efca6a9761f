/*
 * Step count for one hour of one date; equality, hashing and ordering all use only the hour, so
 * date and step are ignored.
 */
package com.aliyun.cloudpin.entity;

import com.google.common.base.Objects;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: StepPerHour
 *
 */
@ToString
@Data
public class StepPerHour implements Comparable<StepPerHour> {
    /**
     * 小时
     */
    private int cputHour;
    /**
     * 日期
     */
    private String date;
    /**
     * 步数
     */
    private int step;


    /**
     * Entries with the same hour but different dates or step counts are equal, so a HashSet keeps
     * only the first one added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StepPerHour that = (StepPerHour) o;
        return cputHour == that.cputHour ;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cputHour);
    }

    /**
     * Ascending by hour, so a sorted list runs from the lowest hour up; this ordering is
     * consistent with equals.
     */
    @Override
    public int compareTo(StepPerHour o) {
        if(this.cputHour > o.getCputHour()){
            return 1;
        }else if(this.cputHour < o.getCputHour()){
            return -1;
        }
        return 0;
    }
}
