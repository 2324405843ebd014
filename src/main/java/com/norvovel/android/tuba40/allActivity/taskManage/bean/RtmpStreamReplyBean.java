/*
 * Holds the reply to a stream request: id, mid, a sec value, bizType, a status code and a message.
 * Five constructors cover different subsets of these, and every field a constructor omits keeps
 * its default of 0 or null.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class RtmpStreamReplyBean {

    /**
     * status : 1 推流回复 status ：1 = 设备开始推流 ； 0 = 推流失败 ； 2 = 关闭推流回复
     * msg : 已经在推流了
     */

    String id; //设备唯一id
    String mid;
    int sec;
    String bizType; //推流标识rtmpstream
    int status;
    String msg;

    /**
     * Leaves msg null.
     */
    public RtmpStreamReplyBean(String id, String mid, int sec, int status, String bizType) {
        this.sec = sec;
        this.status = status;
        this.id = id;
        this.mid = mid;
        this.bizType = bizType;
    }

    /**
     * Sets every field.
     */
    public RtmpStreamReplyBean(String id, String mid, int sec, int status, String bizType, String msg) {
        this.sec = sec;
        this.status = status;
        this.msg = msg;
        this.id = id;
        this.mid = mid;
        this.bizType = bizType;
    }

    /**
     * Leaves sec and status at 0. Per the class comment, status 0 is the failed-push code, so a
     * reply built this way reads as a failure.
     */
    public RtmpStreamReplyBean(String id, String mid,String bizType, String msg) {
        this.id = id;
        this.mid = mid;
        this.bizType = bizType;
        this.msg = msg;
    }

    /**
     * Leaves sec at 0 and msg null.
     */
    public RtmpStreamReplyBean(String id, String mid, int status, String bizType) {
        this.id = id;
        this.mid = mid;
        this.status = status;
        this.bizType = bizType;
    }

    /**
     * Leaves sec at 0. Overload choice depends on argument types, so passing a String as the fifth
     * argument selects this constructor rather than the int-first one.
     */
    public RtmpStreamReplyBean(String id, String mid, int status, String bizType, String msg) {
        this.status = status;
        this.msg = msg;
        this.id = id;
        this.mid = mid;
        this.bizType = bizType;
    }
}
