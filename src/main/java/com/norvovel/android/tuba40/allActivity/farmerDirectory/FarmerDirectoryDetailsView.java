package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.CutFarmerGateBean;

/**
 * Callbacks of FarmerDirectoryDetailsPresenter for one farmer's detail screen.
 */
public interface FarmerDirectoryDetailsView extends BaseView {

    /**
     * The presenter calls stopLoading before every callback here. Errors from all six requests go
     * to showErrorTip instead.
     */
    void farmerDetailSucc(CutFarmerGateBean data);

    void deleteAlbumSuccess(String data);

    void addCollectSuc(String data);

    void cancelCollectSuc(String data);

    /**
     * The farm's do-not-disturb switches, crops or addresses were saved.
     */
    void updatefarmerDetailSuc(String data);

    /**
     * A stage of the farm's flow was turned on or off.
     */
    void modifyFlowStatusSuc(String data);
}
