/*
 * Callbacks the presenter invokes after each successful SelectForensicsNewModel query; loading and
 * error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SeceneForensicsNewAddress;

import java.util.List;

public interface SelectForensicsNewView extends BaseView {

    void queryOrderEvidencesSuc(SceneForensicsNewBean bean);

    void getOrderLandsSuc(List<SeceneForensicsNewAddress> bean);

    void eviDetailSuc(SceneForensicsNewBean.RowsBean bean);

}
