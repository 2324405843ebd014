/*
 * Wraps three evidence-and-land queries on the shared Api service. Each takes a string map of
 * request parameters and returns an Observable passed through RxHelper.handleResult(), which
 * SelectForensicsNewPresenter subscribes to. No state is held, and every call builds its request
 * from Api.getInstance().
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SeceneForensicsNewAddress;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SelectForensicsNewModel implements BaseModel {

    /**
     * 查询证据列表
     */
    public Observable<SceneForensicsNewBean> queryOrderEvidences(Map<String, String> map) {
        return Api.getInstance().service.queryOrderEvidences(map)
                .compose(RxHelper. handleResult());
    }

    /**
     * 获取土地信息
     */
    public Observable<List<SeceneForensicsNewAddress>> getOrderLands(Map<String, String> map) {
        // Unlike the other two queries, this one emits a list of SeceneForensicsNewAddress items
        // rather than a single bean.
        return Api.getInstance().service.getOrderLands(map)
                .compose(RxHelper. handleResult());
    }

    /**
     * 获取证据详情
     */
    public Observable<SceneForensicsNewBean.RowsBean> eviDetail(Map<String, String> map) {
        return Api.getInstance().service.eviDetail(map)
                .compose(RxHelper. handleResult());
    }
}
