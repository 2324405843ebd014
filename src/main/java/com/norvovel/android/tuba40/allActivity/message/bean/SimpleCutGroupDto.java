/*
 * A data holder for one group record with seventeen fields. It has int id, quantity and price
 * fields, text fields for the service, crop, dates, units, status and district, and three fields
 * typed only as Object. Every getter and setter copies the reference or value straight through, so
 * nothing checks that dateFrom comes before dateTo or that lowPrice is under oldPrice.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

public class SimpleCutGroupDto {

	/**
	 * A primitive int, so an unset id reads as 0 rather than null.
	 */
	private int gid;

	private String serviceType;
	private String serviceItem;
	private String crop;
	/**
	 * Dates are kept as strings, so comparing or sorting them depends on the text format the
	 * source uses.
	 */
	private String dateFrom;
	private String dateTo;
	private int targetQty;
	private String qtyUnit;
	/**
	 * The prices are whole ints, so any fractional part is lost before it reaches this object.
	 */
	private int lowPrice;
	private int oldPrice;
	private String priceUnit;
	/**
	 * Typed as Object, so a caller must cast seller, districts and pics to their real types before
	 * use.
	 */
	private Object seller;
	private String createTime;
	private String status;
	/**
	 * A text form of districts kept beside the untyped districts field, so both can be set on one
	 * record.
	 */
	private String districtStr;
	private Object districts;
	private String picUrl;
	private Object pics;

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceItem() {
		return serviceItem;
	}

	public void setServiceItem(String serviceItem) {
		this.serviceItem = serviceItem;
	}

	public String getCrop() {
		return crop;
	}

	public void setCrop(String crop) {
		this.crop = crop;
	}

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	public int getTargetQty() {
		return targetQty;
	}

	public void setTargetQty(int targetQty) {
		this.targetQty = targetQty;
	}

	public String getQtyUnit() {
		return qtyUnit;
	}

	public void setQtyUnit(String qtyUnit) {
		this.qtyUnit = qtyUnit;
	}

	public int getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(int lowPrice) {
		this.lowPrice = lowPrice;
	}

	public int getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(int oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public Object getSeller() {
		return seller;
	}

	public void setSeller(Object seller) {
		this.seller = seller;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDistrictStr() {
		return districtStr;
	}

	public void setDistrictStr(String districtStr) {
		this.districtStr = districtStr;
	}

	public Object getDistricts() {
		return districts;
	}

	public void setDistricts(Object districts) {
		this.districts = districts;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public Object getPics() {
		return pics;
	}

	public void setPics(Object pics) {
		this.pics = pics;
	}
}
