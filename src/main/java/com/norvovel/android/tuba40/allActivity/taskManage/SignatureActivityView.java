/*
 * Callback the signature presenter uses once the signature upload succeeds.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;

public interface SignatureActivityView extends BaseView {
    void contractSignSuc();
}
