/*
 * Callbacks the presenter invokes after a successful appeal submission or category and reason
 * load; loading and errors use BaseView methods.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.CategoryAndReasonBean;

public interface MyWantAppealView extends BaseView {

    void getMyselfComPlaitSuccess();//申诉成功
    void  getMyselfComPlaitCatReasonSuccess(CategoryAndReasonBean categoryAndReasonBean);
}
