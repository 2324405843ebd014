/*
 * Callbacks the presenter calls when the list load, acreage check or sign check succeeds, and when
 * a list or acreage request fails.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;

public interface GetEvidenceRecordVillageLevelView extends BaseView {
    void farmerEviListSuc(FarmerEviListBean result);

    void farmerEviListError(String message);

    void verifyAcreSuc();

    void verifySignSuc();
}
