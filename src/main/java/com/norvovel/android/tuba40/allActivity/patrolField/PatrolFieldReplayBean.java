/*
 * Holds one patrol field replay record as plain data: identifiers, picture and cover URLs, text
 * content, a remark with a voice-remark URL, a status code with an abnormal reason, plus a GPS
 * point list and a list of pictures or videos. Each field has a matching getter and setter with no
 * checks, and toString prints every field for logging.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Implementing Serializable lets the record be serialized as a whole; Java serialization succeeds
 * only if every element in the gps and resource lists is itself serializable.
 */
public class PatrolFieldReplayBean implements Serializable {
    String recordId;
    String taskId;
    String picUrl;
    String coverUrl;
    String content;
    String remark;
    String remarkVoiceUrl;
    int status;
    String unusualReason;
    String mid;
    /**
     * Both lists start empty rather than null, so callers can iterate them on a fresh instance;
     * the setters can still replace them with null.
     */
    LinkedList<MyLocation> gps = new LinkedList<>();
    List<PicsOrVideos> resource = new LinkedList<>();

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkVoiceUrl() {
        return remarkVoiceUrl;
    }

    public void setRemarkVoiceUrl(String remarkVoiceUrl) {
        this.remarkVoiceUrl = remarkVoiceUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnusualReason() {
        return unusualReason;
    }

    public void setUnusualReason(String unusualReason) {
        this.unusualReason = unusualReason;
    }

    public LinkedList<MyLocation> getGps() {
        return gps;
    }

    /**
     * Takes the concrete LinkedList type, unlike setResource, which accepts any List.
     */
    public void setGps(LinkedList<MyLocation> gps) {
        this.gps = gps;
    }

    public List<PicsOrVideos> getResource() {
        return resource;
    }

    public void setResource(List<PicsOrVideos> resource) {
        this.resource = resource;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String toString() {
        // The two lists are printed through their own toString, so how their elements appear
        // depends on how MyLocation and PicsOrVideos format themselves.
        return "PatrolFieldReplayBean{" +
                "recordId='" + recordId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                ", remarkVoiceUrl='" + remarkVoiceUrl + '\'' +
                ", status=" + status +
                ", unusualReason='" + unusualReason + '\'' +
                ", mid='" + mid + '\'' +
                ", gps=" + gps +
                ", resource=" + resource +
                '}';
    }
}
