/*
 * Empty base type extended by AuctionSelectOptionsEventBean and LoginEventBean.
 */
package com.norvovel.android.tuba40.eventbean;

public class EventBean {
}
