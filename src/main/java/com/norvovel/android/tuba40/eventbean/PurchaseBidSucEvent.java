/*
 * Event with no fields; only its type signals the successful bid.
 */
package com.norvovel.android.tuba40.eventbean;

public class PurchaseBidSucEvent {
    //采购供应商投标成功后抛出事件
}
