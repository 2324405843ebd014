/*
 * Empty class with no fields or methods, so instances hold no data.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

public class BidGateBean {

}
