/*
 * Holds one log line: level, wall-clock time, process id, thread id and text, all taken at
 * construction. It crosses processes as a Parcelable, and toString renders it as a single
 * logcat-style line.
 */
package com.aliyun.iot.sdk.tools.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.iot.sdk.tools.TimeFormatter;

public class LogEntry implements Parcelable {


    private byte level;

    private long time;
    private int pid;
    private int tid;

    private String content;

    public LogEntry(byte level, String content) {
        this.pid = android.os.Process.myPid();
        // The long thread id is narrowed to int to fit the field.
        this.tid = (int) Thread.currentThread().getId();
        this.time = System.currentTimeMillis();

        this.content = content;
        this.level = level;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them (time, level, pid, tid,
     * content); changing the order on one side garbles every field after the change.
     */
    public LogEntry(Parcel in) {
        time = in.readLong();
        level = in.readByte();
        pid = in.readInt();
        tid = in.readInt();
        content = in.readString();
    }

    public long getTime() {
        return time;
    }

    public int getLevel() {
        return level;
    }

    public int getPid() {
        return pid;
    }

    public int getTid() {
        return tid;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Joins the formatted time, pid-tid, the level letter and the text; e.g. level 1 with pid
        // 100, tid 7 and content hi gives "<time> 100-7 D/hi".
        return TimeFormatter.format(time) + " " + pid + "-" + tid + " " + levelName(level) + "/" + content;
    }

    private String levelName(int level) {
        if (level == 0) {
            return "V";
        } else if (level == 1) {
            return "D";
        } else if (level == 2) {
            return "I";
        } else if (level == 3) {
            return "W";
        } else if (level == 4) {
            return "E";
        }
        // Levels 0 to 4 map to V, D, I, W and E; any other value, such as 5 or a negative byte,
        // prints as A.
        return "A";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeByte(level);
        dest.writeInt(pid);
        dest.writeInt(tid);
        dest.writeString(content);
    }

    public static final Creator<LogEntry> CREATOR = new Creator<LogEntry>() {
        @Override
        public LogEntry createFromParcel(Parcel in) {
            return new LogEntry(in);
        }

        @Override
        public LogEntry[] newArray(int size) {
            return new LogEntry[size];
        }
    };
}
