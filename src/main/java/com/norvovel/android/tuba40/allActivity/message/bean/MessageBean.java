package com.norvovel.android.tuba40.allActivity.message.bean;

/**
 * One row of the message screen: a category with its latest message and unread count.
 */
public class MessageBean {

    private String title;
    private String content;
    private String times;
    /**
     * Unread count as text; empty hides the badge.
     */
    private String num;
    /**
     * Drawable resource of the row icon.
     */
    private int imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
