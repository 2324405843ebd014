package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

/**
 * Requests of the auction list, map and detail screens. The presenter hands its arguments on in
 * the order the screens pass them, which is the order of the service calls below.
 */
public class AuctionListDataModel implements BaseModel {

    /**
     * 拍卖列表
     * @param auctionType 拍卖类型 0拍卖 1求购
     * @param name        名称
     */
    public Observable<AuctionListBean> requestMyAuctionListdata(String auctionType, String name, String province, String city, String area,
                                                                String lng, String lat, String mid, String page, String rows) {
        // Every argument is a String passed on in this order. Swapping two still compiles but
        // sends the wrong values.
        return Api.getInstance().service.getAuctionList(auctionType, name, province, city, area, lng, lat, mid, page, rows)
                .compose(RxHelper.<AuctionListBean>handleResult());
    }

    /**拍卖品名称集合获取
     * @return
     */
    public Observable<List<String>> requestAuctionGoodName() {
        return Api.getInstance().service.getAuctionGoodName("")
                .compose(RxHelper.<List<String>>handleResult());
    }

    /**
     * 关联服务站
     * @param mid  用户id
     * @param smid 服务站id
     */
    public Observable<String> guanlianTuBaStation(String mid, String smid) {
        // The user id goes first and the service station id second.
        return Api.getInstance().service.guanlianTuba(mid, smid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 拍卖信息详情
     * @param sellId 拍品id
     * @param mid    用户id
     */
    public Observable<AuctionDetailsBean> requestAuctionDetails(String sellId, String mid) {
        return Api.getInstance().service.getAuctionDetail(sellId, mid)
                .compose(RxHelper.<AuctionDetailsBean>handleResult());
    }

    /**
     * 拍卖信息撤销
     * @param sellId 拍品id
     * @param mid    用户id
     */
    public Observable<String> requestAuctionCancel(String sellId, String mid) {
        return Api.getInstance().service.getAuctionCancel(sellId, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 拍卖信息删除
     * @param sellId 拍品id
     * @param mid    用户id
     */
    public Observable<String> requestAuctionDelete(String sellId, String mid) {
        // Same argument order as detail and cancel: sellId, then mid.
        return Api.getInstance().service.getAuctionDetele(sellId, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 单位集合
     */
    public Observable<List<String>> requestUnit(String bizModule, String category, String name, String unitCategory) {
        // The wanting-auction form calls this with "AUC", the product name and "WEIGHT" to fill
        // the unit chooser.
        return Api.getInstance().service.getUnit(bizModule, category, name, unitCategory)
                .compose(RxHelper.<List<String>>handleResult());
    }

    /**
     * 地图拍卖信息
     * @param zoomLevel 地图缩放级别
     * @param auctionType 拍卖类型 0拍卖 1求购
     * @param name 名称
     */
    public Observable<AuctionMapBean> getAucMap(String zoomLevel, String auctionType, String name, String leftLng,
                                                String leftLat, String rightLng, String rightLat, String mid) {
        // Zoom level, type and name come first, then the four coordinates, then mid. The order
        // must match the service method.
        return Api.getInstance().service.getAuctionMap(zoomLevel, auctionType, name, leftLng, leftLat, rightLng, rightLat, mid)
                .compose(RxHelper.<AuctionMapBean>handleResult());
    }
}
