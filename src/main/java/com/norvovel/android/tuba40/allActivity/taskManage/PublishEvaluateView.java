/*
 * Screen side of the evaluation submit flow; the presenter calls addEvaluationSuc when the request
 * returns a result.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;

public interface PublishEvaluateView extends BaseView {

    void addEvaluationSuc();
}
