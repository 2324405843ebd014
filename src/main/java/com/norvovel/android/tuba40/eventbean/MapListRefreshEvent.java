/*
 * Event carrying an int code for the section switching between map and list views.
 */
package com.norvovel.android.tuba40.eventbean;

//地图模式和列表模式切换
public class MapListRefreshEvent {

    /**
     * Expected to be one of the constants 11, 22, 33 or 44, but nothing checks it.
     */
    private int event;

    public MapListRefreshEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    //应急服务
    public static final int MAP_AND_LIST_EMERGENCY= 33;
    //现货机位
    public static final int MAP_AND_LIST_SERVICE  = 11;
    //购销
    public static final int MAP_AND_LIST_PURCHASE = 22;
    //竞拍需求
    public static final int MAP_AND_LIST_AUCTION  = 44;

}
