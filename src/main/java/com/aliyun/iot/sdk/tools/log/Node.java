/*
 * Tracks one tagged phase. start stamps the start time and sets status RUNNING, record appends
 * LogEntry lines, end stamps the end time and sets DONE, and duration gives the span between the
 * two stamps. A node crosses processes as a Parcelable together with its entries.
 */
package com.aliyun.iot.sdk.tools.log;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node implements Parcelable {

    private String tag;
    private List<LogEntry> datas;
    private String status;

    private long startTime;
    private long endTime;

    public Node(String tag) {
        this.tag = tag;
        this.status = "NONE";
        this.datas = new ArrayList<LogEntry>();

    }

    /**
     * Reads in the same order writeToParcel writes: tag, entries, status, start, end.
     */
    private Node(Parcel in) {
        tag = in.readString();
        datas = in.createTypedArrayList(LogEntry.CREATOR);
        status = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns a read-only view over the live list, so later record calls show through it.
     */
    public List<LogEntry> getDatas() {
        return Collections.unmodifiableList(datas);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
        this.status = "RUNNING";
    }

    public void record(byte level, String content) {
        this.datas.add(new LogEntry(level, content));
    }

    public void end() {
        this.endTime = System.currentTimeMillis();
        this.status = "DONE";
    }

    /**
     * Returns -1 when either stamp is unset (still 0) or end precedes start; e.g. start 1000 and
     * end 1250 give 250, while end without start gives -1.
     */
    public long duration() {
        if (startTime == 0 || endTime == 0) {
            return -1;
        }
        if (endTime < startTime) {
            return -1;
        }
        return endTime - startTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeTypedList(datas);
        dest.writeString(status);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
