/*
 * Callback through which the presenter delivers the fetched list of strings.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;

import java.util.List;

public interface SelectUnitView extends BaseView {
    void getUnitSuc(List<String> data);
}
