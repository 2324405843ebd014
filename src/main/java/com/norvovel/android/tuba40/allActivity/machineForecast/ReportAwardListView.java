/*
 * Callbacks the presenter invokes on the activity after successful query, add and delete requests;
 * failures arrive through showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;

public interface ReportAwardListView extends BaseView {

  public void reportQuerySuc(ReportAwardListBean bean) ;

  public void addReportAwardSuc() ;

  public void reportDeleteSuc() ;
}
