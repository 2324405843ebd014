/*
 * Success callbacks that deliver an ApplyFastBean for the voice application, and the string
 * replies from the updataVoice and applyRelate operations.
 */
package com.norvovel.android.tuba40.allActivity.signing.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;

public interface ApplyVoiceView extends BaseView{
    void getApplyVoiceSuc(ApplyFastBean applyFastBean);

    void updataVoiceSuc(String data);

    void applyRelateSuc(String data);
}
