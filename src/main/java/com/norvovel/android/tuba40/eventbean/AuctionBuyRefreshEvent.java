package com.norvovel.android.tuba40.eventbean;

//需求池购买成功刷新事件
public class AuctionBuyRefreshEvent {
}
