package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

import java.util.List;

/**
 * A grain drying (or seedling) factory with its stock settings. Fields are public, as the screens
 * read and write them directly; stockList is filled locally by parsing the stock JSON text.
 */
public class DryingFactoryBean {

    public int id;
    /**
     * Equipment model of the factory's weighing device.
     */
    public String code;
    public String name;
    public String mac;
    public String mobile;
    /**
     * Comma separated picture and video urls.
     */
    public String media;
    /**
     * 0 for a seedling device, 2 for a leaf stripping site; drying lists show all but 0.
     */
    public int is_yry;
    /**
     * "1" for factories of the signed-in member, "0" for others.
     */
    public String is_current_user;
    /**
     * 1 when the factory publishes its stock.
     */
    public int stockSetting;
    /**
     * JSON list of StockBean.
     */
    public String stock;
    /**
     * Null until the stock text is parsed into it.
     */
    public List<StockBean> stockList;
    public String stockUpdateTime;
    public double exportGrain;
    public int monitor_point;
    /**
     * Local state: the stock list row is expanded.
     */
    public boolean arrowClick;
    /**
     * Local selection state of the picker; not sent by the server.
     */
    private boolean select;
    private String expire_date;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    /**
     * True when the factory belongs to the signed-in member, that is is_current_user is "1".
     */
    public boolean isCurrentUser() {
        // Anything but "1", null included, counts as another member's factory.
        return "1".equals(is_current_user);
    }

    @Override
    public String toString() {
        // Leaves out mobile, media, stockList, stockUpdateTime, monitor_point, arrowClick and
        // select.
        return "DryingFactoryBean{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", is_yry=" + is_yry +
                ", is_current_user='" + is_current_user + '\'' +
                ", stockSetting=" + stockSetting +
                ", stock='" + stock + '\'' +
                ", exportGrain=" + exportGrain +
                ", expire_date='" + expire_date + '\'' +
                '}';
    }

    /**
     * Stock of one crop.
     */
    public static class StockBean {

        public String cropName;
        public String stock;

        /**
         * Both values stay text; the stock amount is not parsed.
         */
        public StockBean(String cropName, String stock) {
            this.cropName = cropName;
            this.stock = stock;
        }
    }
}
