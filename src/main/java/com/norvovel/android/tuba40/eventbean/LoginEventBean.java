package com.norvovel.android.tuba40.eventbean;

public class LoginEventBean extends EventBean {

	/*0成功，-1 取消，-2默认，1退出*/
	private byte loginStatus = -2;
	/**
	 * Status codes are bytes, so any new code must stay within -128 to 127. Values 0 to 29 are
	 * used by these constants, and -1 and -2 are also taken. The -2 default set in the field
	 * declaration is always replaced by the constructor.
	 */
	public final static byte LOGIN_SUCCESS = 0;
	public final static byte LOGIN_CANCLE = -1;
	/** LOG_OUT */
	public final static byte LOG_OUT = 1;
	/** LOG_IN */
	public final static byte LOG_IN = 2;

	/** GO_MAIN */
	public final static byte GO_MAIN = 3;
	/** Demand promptly pay succ */
	public final static byte DEMAND_PROMPTLY_PAY_SUCC = 4;
	/** Demand follow pay succ */
	public final static byte DEMAND_FOLLOW_PAY_SUCC = 5;

	/** Offer promptly pay succ */
	public final static byte OFFER_PROMPTLY_PAY_SUCC = 6;
	/** Offer follow pay succ */
	public final static byte OFFER_FOLLOW_PAY_SUCC = 7;


	/** weixin pay succ */
	public final static byte WX_PAY_SUCC = 8;

	/** Demand edit succ */
	public final static byte DEMAND_EDIT_SUCCESS = 9;

	/** Order appeal add succ */
	public final static byte ORDER_APPEAL_ADD_SUCCESS = 10;

	/** DEMAND_CLEARING_SUCCESS */
	public final static byte DEMAND_CLEARING_SUCCESS = 11;

	/** ADD_COMMENT_SUCCESS */
	public final static byte ADD_COMMENT_SUCCESS = 12;
	/** QUERY_DEMAND_TO_BUSY_SPARE_QUERY */
	public final static byte QUERY_DEMAND_TO_BUSY_SPARE_QUERY = 13;
	/** weixin denglu */
	public final static byte WEIXIN_LOGIN = 14;
	/** ALLOT_TASK */
	public final static byte ALLOTTASK = 15;
	/** CHANGE_ORDER_SUCCESS */
	public final static byte CHANGE_ORDER_SUCCESS = 16;
	/** AUTH_SERVICE_ON_AUDIT */
	public final static byte AUTH_SERVICE_ON_AUDIT = 17;
	/** MAIN_LIST */
	public final static byte MAIN_LIST = 18;
	/** MAIN_MAP */
	public final static byte MAIN_MAP = 19;
	/** UPLOAD_LOCATION */
	public final static byte UPLOAD_LOCATION = 20;
	/** STOP_SERVICE_LOCATION */
	public final static byte STOP_SERVICE_LOCATION = 21;
	/** GO_MINE */
	public final static byte GO_MINE = 22;
	/** WEBSOCKET_REFRESH */
	public final static byte WEBSOCKET_REFRESH = 23;
	/** WEBSOCKET_LOGIN */
	public final static byte WEBSOCKET_LOGIN = 24;
	/** UP_PHOTO */
	public final static byte UP_PHOTO = 25;
	/**
	 * 26 and 27 follow the numbering with no gap, so the next free code is 30.
	 */
	public final static byte USER_INFO_MODIFY = 26;
	public final static byte MESSAGE_GET_SUCCESS = 27;
	/** DELETE_PHOTO_SUC */
	public final static byte DELETE_PHOTO_SUC = 28;
	/** GET_LOCALTION */
	public final static byte GET_LOCALTION = 29;

	/**
	 * The code passed in is stored unchecked. Any byte is accepted, including values that match no
	 * constant.
	 */
	public LoginEventBean(byte loginStatus) {
		super();
		this.loginStatus = loginStatus;
	}

	public byte getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(byte loginStatus) {
		this.loginStatus = loginStatus;
	}

}
