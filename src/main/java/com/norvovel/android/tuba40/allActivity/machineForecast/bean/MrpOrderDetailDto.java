package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * A booking on a work plan as a message carries it: the plan, the price (0 or less when it is
 * negotiable), the total acreage, the booked dates and the lands.
 */
public class MrpOrderDetailDto {

    private String planId;
    /**
     * A primitive, so a message without a price leaves 0 here, which reads as negotiable.
     */
    private double price;
    private String acre;
    /**
     * Same element types as MrpOrderBean rows, so a row's dates and lands fit unchanged.
     */
    private List<MrpOrderBean.RowsBean.DatesBean> dates;
    private List<MrpOrderBean.RowsBean.LandsBean> lands;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAcre() {
        return acre;
    }

    public void setAcre(String acre) {
        this.acre = acre;
    }

    public List<MrpOrderBean.RowsBean.DatesBean> getDates() {
        return dates;
    }

    public void setDates(List<MrpOrderBean.RowsBean.DatesBean> dates) {
        this.dates = dates;
    }

    public List<MrpOrderBean.RowsBean.LandsBean> getLands() {
        return lands;
    }

    public void setLands(List<MrpOrderBean.RowsBean.LandsBean> lands) {
        this.lands = lands;
    }
}
