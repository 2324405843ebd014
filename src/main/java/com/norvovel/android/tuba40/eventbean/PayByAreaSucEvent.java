/*
 * Event with no fields; only its type signals the purchase by area.
 */
package com.norvovel.android.tuba40.eventbean;

public class PayByAreaSucEvent {
    //供应商按面积购买成功抛出事件
}
