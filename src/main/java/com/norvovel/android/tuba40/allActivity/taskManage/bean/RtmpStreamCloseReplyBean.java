/*
 * Holds the reply to a stop-stream request: a stream id, a device id, a status code, a bizType
 * string and an optional message. The four-argument constructor leaves msg null.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class RtmpStreamCloseReplyBean {

    /**
     * status : 1 停止直播回复
     * msg : 成功停止推流
     */

    String bizType;  //关闭直播
    int id;
    String mid; //设备唯一id
    int status;
    String msg;


    public RtmpStreamCloseReplyBean(int id, String mid, int status, String bizType, String msg) {
        this.status = status;
        this.msg = msg;
        this.id = id;
        this.bizType = bizType;
        this.mid = mid;
    }

    public RtmpStreamCloseReplyBean(int id, String mid, int status, String bizType) {
        this.id = id;
        this.mid = mid;
        this.bizType = bizType;
        this.status = status;
    }


}
