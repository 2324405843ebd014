package com.norvovel.android.tuba40.allActivity.patrolField;

import java.io.Serializable;
import java.util.List;

/**
 * One patrol task on a field record, with its replies. Fields are public, as the screens read them
 * directly.
 */
public class PatrolFieldTaskBean implements Serializable {

    public String id;
    /**
     * When publishing, this equals record.id.
     */
    public String recordId;
    public String address;
    public String content;
    /**
     * Set only from a finished upload. A published task has content, voiceUrl or both.
     */
    public String voiceUrl;
    /**
     * "yyyy-MM-dd HH:mm:ss"; 09:00:00 marks a morning task.
     */
    public String planTime;
    /**
     * 0 waiting, 1 in progress, else done.
     */
    public int progress;
    public int unRead;
    public String createTime;
    /**
     * Name of the member carrying out the task.
     */
    public String mName;
    public String mPhone;
    /**
     * When publishing, this carries only the record's id, status and unusualReason, as
     * PublishTaskActivity sets them.
     */
    public PatrolFieldFileBean record;
    public List<PlotRecordTaskReplay> replay;

    public String getmName() {
        return mName;
    }

    public String getmPhone() {
        return mPhone;
    }

    public PatrolFieldFileBean getRecord() {
        return record;
    }

    /**
     * One reply to the task; picUrl holds comma separated picture urls.
     */
    public static class PlotRecordTaskReplay implements Serializable {

        public String mid;
        public String content;
        public String picUrl;
        public String remarkVoiceUrl;
        public String createTime;
    }
}
