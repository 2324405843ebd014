/*
 * A plain holder for one message row. It has three string fields for the text, the user name and
 * the type, plus head_img stored as an int, each exposed through a getter and setter.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

public class MessageContentBean {
	private String message_info;
	/**
	 * An int, unlike the string fields beside it, so callers pass a numeric value here rather than
	 * a path.
	 */
	private int head_img;
	private String uesr_name;
	private String message_type;

	public String getMessage_info() {
		return message_info;
	}

	public void setMessage_info(String message_info) {
		this.message_info = message_info;
	}

	public int getHead_img() {
		return head_img;
	}

	public void setHead_img(int head_img) {
		this.head_img = head_img;
	}

	public String getUesr_name() {
		return uesr_name;
	}

	public void setUesr_name(String uesr_name) {
		this.uesr_name = uesr_name;
	}

	public String getMessage_type() {
		return message_type;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

}
