/*
 * A plain holder for one bid row: an int head_img and three strings, each with a getter and setter
 * and no logic.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

public class MyBidBean {
	private int head_img;

	private String user_number;
	/**
	 * The field name starts with a capital letter. Its setter therefore assigns it without this.,
	 * since the parameter name differs in case.
	 */
	private String Demand_information;
	private String bid_status;

	public int getHead_img() {
		return head_img;
	}

	public void setHead_img(int head_img) {
		this.head_img = head_img;
	}

	public String getUser_number() {
		return user_number;
	}

	public void setUser_number(String user_number) {
		this.user_number = user_number;
	}

	public String getDemand_information() {
		return Demand_information;
	}

	public void setDemand_information(String demand_information) {
		Demand_information = demand_information;
	}

	public String getBid_status() {
		return bid_status;
	}

	public void setBid_status(String bid_status) {
		this.bid_status = bid_status;
	}

}
