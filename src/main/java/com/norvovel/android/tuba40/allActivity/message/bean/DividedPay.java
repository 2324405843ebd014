/*
 * A mutable holder for eight string fields. Each field is read and written only through its own
 * getter and setter, with no checks or conversion. The planned and actual dates, the percentage
 * and both amounts therefore keep whatever text form the caller supplies.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

public class DividedPay {

	private String id;
	private String bizId;
	private String number;
	private String planPayDate;
	/**
	 * Stored as text, not as a number, so any arithmetic on the share needs the reader to parse it
	 * first.
	 */
	private String perc;
	private String planAmount;
	/**
	 * Kept apart from planAmount, so a planned amount and an actual amount can sit side by side on
	 * one record.
	 */
	private String factAmount;
	private String factPayDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPlanPayDate() {
		return planPayDate;
	}

	public void setPlanPayDate(String planPayDate) {
		this.planPayDate = planPayDate;
	}

	public String getPerc() {
		return perc;
	}

	public void setPerc(String perc) {
		this.perc = perc;
	}

	public String getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(String planAmount) {
		this.planAmount = planAmount;
	}

	public String getFactAmount() {
		return factAmount;
	}

	public void setFactAmount(String factAmount) {
		this.factAmount = factAmount;
	}

	public String getFactPayDate() {
		return factPayDate;
	}

	public void setFactPayDate(String factPayDate) {
		this.factPayDate = factPayDate;
	}
}
