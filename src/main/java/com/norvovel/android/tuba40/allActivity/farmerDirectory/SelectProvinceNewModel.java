package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class SelectProvinceNewModel implements BaseModel {


    /**
     * The four-level and five-level overloads differ only in how many area levels reach the
     * service; both pass results through handleResult.
     */
    public Observable<AreaBean> getlocalAreas(String party1_level1, String party1_level2, String party1_level3, String party1_level4) {
        return Api.getInstance().service.getlocalAreas(party1_level1, party1_level2, party1_level3, party1_level4)
                .compose(RxHelper.handleResult());

    }

    public Observable<AreaBean> getlocalAreas(String party1_level1, String party1_level2, String party1_level3, String party1_level4, String party1_level5) {
        return Api.getInstance().service.getlocalAreas(party1_level1, party1_level2, party1_level3, party1_level4, party1_level5)
                .compose(RxHelper.handleResult());

    }

    /**
     * Fetches the children of one area, with the level passed through unchanged.
     */
    public Observable<AreaBean> getChildAreas(String parent_id, String level) {
        return Api.getInstance().service.getChildAreas(parent_id, level)
                .compose(RxHelper.handleResult());

    }




}
