/*
 * Event with no fields; only its type signals the update.
 */
package com.norvovel.android.tuba40.eventbean;

public class ServiceBidUpdateSucEvent {
    //服务供应商更新报价成功后抛出事件
}
