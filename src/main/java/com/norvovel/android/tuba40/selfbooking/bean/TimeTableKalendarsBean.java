package com.norvovel.android.tuba40.selfbooking.bean;

import java.io.Serializable;

/**
 * One entry of a provider's time table day: either a booked work order (order) or a free-text
 * arrangement (content, service type MACHINE or WORKER, service item and address). status BUSY marks
 * a busy day. It is handed to the arrangement screen as a Serializable extra.
 */
public class TimeTableKalendarsBean implements Serializable {

    /**
     * Every field, order included, must be Serializable for the bean to travel as an extra. A
     * field that is not makes writing it fail with NotSerializableException.
     */
    private String id;
    private String date;
    /**
     * Set to BUSY for a busy day. The bean itself never checks the value.
     */
    private String status;
    /**
     * Free text of an arrangement. A booked order carries its details in order instead.
     */
    private String content;
    /**
     * MACHINE or WORKER for an arrangement.
     */
    private String serviceType;
    private String serviceItem;
    private String province;
    private String city;
    private String area;
    private String addr;
    /**
     * Longitude and latitude are held as text, so parse them before any arithmetic.
     */
    private String lng;
    private String lat;
    /**
     * The booked work order, null for a free-text arrangement.
     */
    private SelectiveWorkListBean order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public SelectiveWorkListBean getOrder() {
        return order;
    }

    public void setOrder(SelectiveWorkListBean order) {
        this.order = order;
    }
}
