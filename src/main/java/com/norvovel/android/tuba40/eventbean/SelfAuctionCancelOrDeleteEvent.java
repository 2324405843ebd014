package com.norvovel.android.tuba40.eventbean;

/**
 * 服务供应商取消或删除投标成功
 */
public class SelfAuctionCancelOrDeleteEvent {
}
