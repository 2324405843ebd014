/*
 * Callback contract the commission-list presenter uses to deliver a successful commission detail
 * result.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.SiteMemBrkgDetailVOBean;

public interface MyServiceStationCommisionListView extends BaseView {
    void querySiteMemBrkgDetailsSuc(SiteMemBrkgDetailVOBean siteMemBrkgDetailVOBean);
}
