/*
 * Event with no fields; only its type signals a finished bid price update.
 */
package com.norvovel.android.tuba40.eventbean;

public class BidPriceUpdateSucEvent {
    //服务供应商更新竞价成功
    //采购供应商更新竞价成功
}
