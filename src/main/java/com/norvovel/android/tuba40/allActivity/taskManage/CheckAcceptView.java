/*
 * Lets CheckAcceptPresenter tell the screen that a bid acceptance succeeded.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;

public interface CheckAcceptView extends BaseView{
  void acceptanceServiceBidSuc();
}
