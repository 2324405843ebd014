/*
 * Connects the auction create and edit screen to AuctionModel. The name and unit lookups return
 * lists to the view, and the two submit methods forward every form value and file list unchanged
 * to the model's multipart builders. All four methods follow one pattern: register the Disposable
 * in the inherited mRxManage, show the loading text on subscribe, then stop loading before passing
 * either the result to one AuctionView callback or the message to showErrorTip. The presenter
 * keeps no form state of its own, so whatever the view passes is exactly what gets sent.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class AuctionPresenter extends BasePresenter<AuctionView, AuctionModel> {
    public AuctionPresenter(AuctionView mView) {
        // Each presenter gets a new AuctionModel; the model holds no fields, so nothing passes
        // between presenters through it.
        super.setVM(mView, new AuctionModel());
    }

    /**拍卖品名称集合获取
     */
    public void getAuctionGoodNameData() {
        // The name list goes to getAuctionGoodNameSuc, and the loading indicator stays up while
        // the request runs.
        mModel.requestAuctionGoodName()
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // The loading text appears as soon as the request is subscribed, and both
                        // outcome handlers close it.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<String> response) {
                        // stopLoading comes before the callback, so a callback that starts another
                        // loading request keeps its own indicator.
                        mView.stopLoading();
                        mView.getAuctionGoodNameSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**前面单位集合筛选数据获取
     * @param bizModule
     * @param category
     * @param name
     * @param unitCategory
     */
    public void getUnitData(String bizModule, String category, String name ,String unitCategory) {
        // The filter values pass straight through; on failure the view gets only the message text.
        mModel.requestUnit(bizModule,category,name,unitCategory)
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<String> response) {
                        mView.stopLoading();
                        mView.getUnitSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**发布拍卖接口
     * @param name					名称
     * @param variety
     * @param outputDate			出产日期
     * @param auctionType			拍卖类型 0拍卖 1求购
     * @param storgeType			存储方式 0:冷藏 1:冷藏
     * @param storgeDays
     * @param quantity				数量
     * @param qtyUnit				数量单位
     * @param startingPrice	起拍价
     * @param priceUnit			价格单位
     * @param province
     * @param city
     * @param area
     * @param town
     * @param village
     * @param addr
     * @param lng
     * @param lat
     * @param expln					拍卖说明
     * @param expire					截止时间
     * @param audio				    语音
     * @param nearUrl				近处表面图片请求参数 如：0-多图标记(数量可调整)
     * @param farUrl					远处表面
     * @param videoUrl				视频
     * @param mid						用户id
     */
    public void getReleaseAnAuctionDate(String name,
                                        String variety,
                                        String outputDate,
                                        String auctionType,
                                        String storgeType,
                                        String storgeDays,
                                        String quantity,
                                        String qtyUnit,
                                        String startingPrice,
                                        String priceUnit,
                                        String province,
                                        String city,
                                        String area,
                                        String town,
                                        String village,
                                        String addr,
                                        String lng,
                                        String lat,
                                        String expln,
                                        String expire,
                                        File audio,
                                        List<File> nearUrl,
                                        List<File> farUrl,
                                        List<File> videoUrl,
                                        String mid,
                                        String deposit,
                                        String isLimit,
                                        String bidLimit) {
        // Arguments are forwarded by position, so this order must match requestAuction's parameter
        // list exactly. Because nearly all of them are String, swapping two still compiles and
        // would send values under the wrong field names.
        mModel.requestAuction(name,
                variety,
                outputDate,
                auctionType,
                storgeType,
                storgeDays,
                quantity,
                qtyUnit,
                startingPrice,
                priceUnit,
                province,
                city,
                area,
                town,
                village,
                addr,
                lng,
                lat,
                expln,
                expire,
                audio,
                nearUrl,
                farUrl,
                videoUrl,
                mid,
                deposit,
                isLimit,
                bidLimit)
                .subscribe(new CommonObserver<NullBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // The indicator covers the whole submission, including the file parts that
                        // the model attaches to the body.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(NullBean response) {
                        mView.stopLoading();
                        // The NullBean is passed to getAuctionSuc as received; the presenter does
                        // not inspect it.
                        mView.getAuctionSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // Nothing is retried; the view receives only the error message and keeps
                        // whatever it already shows.
                        mView.showErrorTip(message);
                    }
                });
    }

    /**发布拍卖修改接口
     * @param mid							用户id
     * @param id								拍品id
     * @param name							名称
     * @param variety						产品品种
     * @param outputDate					出产日期
     * @param auctionType					拍卖类型 0拍卖 1求购
     * @param storgeType					0:冷藏 1:冷藏
     * @param storgeDays					保质期
     * @param quantity						数量
     * @param qtyUnit						数量单位
     * @param startingPrice				起拍价
     * @param priceUnit					价格单位
     * @param province						省
     * @param city							市
     * @param area							区
     * @param town							乡
     * @param village						村
     * @param addr							地址
     * @param lng							经度
     * @param lat							纬度
     * @param expln							说明
     * @param expire							截止日期
     * @param audioUrl						语音
     * @param nearUrl						近处表面图片集合
     * @param farUrl							远处表面图片集合
     * @param videoUrl						视频集合
     * @param delIds							需要删除的某张图片 非必填
     */
    public void getReleaseAnAuctionUpdataDate(String mid,
                                               String id,
                                               String name,
                                               String variety,
                                               String outputDate,
                                               String auctionType,
                                               String storgeType,
                                               String storgeDays,
                                               String quantity,
                                               String qtyUnit,
                                               String startingPrice,
                                               String priceUnit,
                                               String province,
                                               String city,
                                               String area,
                                               String town,
                                               String village,
                                               String addr,
                                               String lng,
                                               String lat,
                                               String expln,
                                               String expire,
                                               File audioUrl,
                                               List<File> nearUrl,
                                               List<File> farUrl,
                                               List<File> videoUrl,
                                               String delIds,
                                               String deposit,
                                               String isLimit,
                                               String bidLimit
    ) {
        // Forwarding is positional here too, against requestAuctionUpdata, whose order starts with
        // mid and id and places delIds before deposit. A mismatch between String parameters
        // compiles without complaint.
        mModel.requestAuctionUpdata(mid,
                id,
                name,
                variety,
                outputDate,
                auctionType,
                storgeType,
                storgeDays,
                quantity,
                qtyUnit,
                startingPrice,
                priceUnit,
                province,
                city,
                area,
                town,
                village,
                addr,
                lng,
                lat,
                expln,
                expire,
                audioUrl,
                nearUrl,
                farUrl,
                videoUrl,
                delIds,
                deposit,
                isLimit,
                bidLimit)
                .subscribe(new CommonObserver<NullBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // The loading indicator spans the whole edit upload, the same as for
                        // create.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(NullBean response) {
                        mView.stopLoading();
                        // The edit result goes to getAuctionUpdataSuc, a different callback from
                        // the create result, so the view can tell the two outcomes apart.
                        mView.getAuctionUpdataSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // The error path matches create: stop loading, then show the message.
                        mView.showErrorTip(message);
                    }
                });
    }

}
