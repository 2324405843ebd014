/*
 * Single success callback carrying the string reply of publishEv.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;

public interface AgreementPublishEvView extends BaseView{
    void publishEvSuc(String data);
}
