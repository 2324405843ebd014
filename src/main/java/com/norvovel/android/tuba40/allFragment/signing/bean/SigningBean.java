/*
 * Declares no fields or methods; it serves only as the parameter type of
 * SigningView.getSigningSuc.
 */
package com.norvovel.android.tuba40.allFragment.signing.bean;

public class SigningBean {

}
