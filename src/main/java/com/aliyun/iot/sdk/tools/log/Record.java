/*
 * Collects one recording. Each recorded line goes to a flat entries list and also to a Node picked
 * by the prefix of the phase name. The lines can then be read in order through readMessage or
 * grouped per phase through getNodes. The start time, end time and plugin id are plain fields that
 * callers set.
 */
package com.aliyun.iot.sdk.tools.log;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Record implements Parcelable {

    private long startTime;
    private long endTime;
    private String pluginId;

    /**
     * The set keeps insertion order, so nodes stay in the order their phases first appeared; Node
     * does not override equals, so membership is by identity.
     */
    private Set<Node> nodes;

    private List<LogEntry> entries;


    public Record() {
        this.entries = new ArrayList<LogEntry>();
        this.nodes = new LinkedHashSet<Node>(5);
    }

    private Record(Parcel in) {
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.pluginId = in.readString();
        this.entries = in.createTypedArrayList(LogEntry.CREATOR);
        // Nodes are written as a list in set order and rebuilt into an ordered set, so that order
        // survives.
        this.nodes = new LinkedHashSet<Node>(in.createTypedArrayList(Node.CREATOR));
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public Set<Node> getNodes() {
        return Collections.unmodifiableSet(nodes);
    }

    /**
     * For bundle_start, readNode gives a new bundle node, which is started, recorded and added. A
     * later bundle call finds that node and only records. bundle_end records and then ends it.
     * Adding a node that is already present leaves the set unchanged.
     */
    public void record(byte level, String name, String content) {
        Node node = readNode(name);
        if (name.endsWith("start")) {
            node.start();
        }
        node.record(level, content);
        if (name.endsWith("end")) {
            node.end();
        }
        this.nodes.add(node);

        this.entries.add(new LogEntry(level, content));
    }

    /** Finds the node for a phase name by its prefix before the first '_', or creates a new one. */
    public Node readNode(String name) {
        // Drops everything from the first underscore on, e.g. render_start becomes render; a name
        // without an underscore is its own tag. A newly created node is not added here, so callers
        // must add it, as record does.
        String tag = name.replaceAll("_.*", "");
        for (Node node : this.nodes) {
            if (tag.equalsIgnoreCase(node.getTag())) {
                return node;
            }
        }
        return new Node(tag);
    }


    public List<LogEntry> readMessage() {
        return Collections.unmodifiableList(this.entries);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.pluginId);
        dest.writeTypedList(this.entries);
        dest.writeTypedList(new ArrayList<Node>(this.nodes));
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
