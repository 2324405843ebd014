/*
 * Maps a type selector string to one of three API calls and returns the result as an Observable,
 * each passed through RxHelper.handleResult.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

public class SelectUnitModel implements BaseModel {

    public Observable<List<String>> getUnit(String bizModule,String category,String serviceItem,String unitCategory,String unitType){
        // "单位" and "规格" both forward unitCategory, to getUnit and getSpecs respectively, while
        // "品牌" calls getUnitBrand without it. Any other selector returns null instead of an
        // Observable, so callers must pass one of these three strings.
        switch (unitType) {
            case "单位":
                return Api.getInstance()
                        .service
                        .getUnit(bizModule,category,serviceItem,unitCategory)
                        .compose(RxHelper.handleResult());
            case "品牌":
                return Api.getInstance()
                        .service
                        .getUnitBrand(bizModule,category,serviceItem)
                        .compose(RxHelper.handleResult());
            case "规格":
                return Api.getInstance()
                        .service
                        .getSpecs(bizModule,category,serviceItem,unitCategory)
                        .compose(RxHelper.handleResult());
            default:
                break;
        }
        return null;
    }
}
