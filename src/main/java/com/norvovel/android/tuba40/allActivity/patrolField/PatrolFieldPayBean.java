package com.norvovel.android.tuba40.allActivity.patrolField;

/**
 * Request body of buying the yearly patrol service. No caller sets a field of it.
 */
public class PatrolFieldPayBean {

}
