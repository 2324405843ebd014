/*
 * Event holding a chosen filter item and its type, both filled by setters after construction.
 */
package com.norvovel.android.tuba40.eventbean;

//竞拍会员选择条件筛选
public class AuctionSelectOptionsEventBean extends EventBean {

    private String selectItem;
    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;

    public String getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
