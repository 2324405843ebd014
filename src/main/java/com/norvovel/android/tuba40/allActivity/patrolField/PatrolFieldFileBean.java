package com.norvovel.android.tuba40.allActivity.patrolField;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * One patrol record of a field, with its track, pictures and tasks. Fields are public, as the
 * screens read and write them directly; it travels between screens as a Serializable extra.
 */
public class PatrolFieldFileBean implements Serializable {

    public String id;
    public String agentId;
    public String adminName;
    public String address;
    public String coverUrl;
    /**
     * 1 for a normal record, 0 for an unusual one.
     */
    public int status;
    /**
     * Meaningful only with status 0; PublishTaskActivity sends null for a normal field. A bean
     * built without setting status reads as unusual, since an int field starts at 0.
     */
    public String unusualReason;
    public LinkedList<MyLocation> gps;
    public List<PicsOrVideos> resource;
    public List<PatrolFieldTaskBean> task;

    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String toString() {
        return "PatrolFieldFileBean{" +
                "id='" + id + '\'' +
                ", agentId='" + agentId + '\'' +
                ", address='" + address + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", status=" + status +
                ", unusualReason='" + unusualReason + '\'' +
                ", gps=" + gps +
                ", resource=" + resource +
                ", task=" + task +
                '}';
    }
}
