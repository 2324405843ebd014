/*
 * Wraps six auction server calls from the shared Api service as RxJava Observables, and passes
 * each through RxHelper.handleResult() before returning it. Most methods hand their string
 * arguments unchanged to one service method. The evaluation method instead builds a multipart form
 * from its text fields and an optional list of picture files. Nothing is subscribed here, so no
 * request runs until the presenter subscribes, and the class keeps no state between calls.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields: every method looks up the service through Api.getInstance() on each call
 * instead of keeping a reference.
 */
public class AuctionDetailsModel implements BaseModel {


    //======================================================================Start拍卖详情====================================================================================//
    public Observable<AuctionDetailFrgBean> auctionPriceRecord(String sellId, String status, String page,
                                                               String rows) {
        // Arguments reach the service in the order received, and page and rows stay strings, so no
        // numeric check or range limit is applied here.
        return Api.getInstance().service.auctionPriceRecord(sellId, status, page,rows)
                .compose(RxHelper.<AuctionDetailFrgBean>handleResult());
    }

    //======================================================================Start同意交易====================================================================================//
    public Observable<String> auctionAgreed(String buyId,  String sellId, String uid,
                                                               String sellDpst) {

        // Writes the parameters as one query-string-shaped line at error level under tag kk=, with
        // uid shown under the key mid. The line is written when the Observable is built, even if
        // it is never subscribed.
        Log.e("kk=","?buyId="+buyId+"&sellId="+sellId+"&mid="+uid+"&sellDpst="+sellDpst);
        return Api.getInstance().service.myAuctionBuyAgreed(buyId, sellId, uid,sellDpst)
                .compose(RxHelper.<String>handleResult());
    }

//======================================================================Start竞卖成交====================================================================================//
    public Observable<String> auctionClinch(String buyId, String uid
                                            ) {
        Log.e("kk=","?buyId="+buyId+"&mid="+uid);

        // Only the buy id and uid are sent for this call.
        return Api.getInstance().service.myAuctionBuyClinch(buyId, uid)
                .compose(RxHelper.<String>handleResult());
    }
    //======================================================================Start竞卖撤单====================================================================================//
    public Observable<String> auctionDelete(String buyId, String uid
    ) {
        return Api.getInstance().service.myAuctionBuyDelete(buyId, uid)
                .compose(RxHelper.<String>handleResult());
    }
    //======================================================================Start添加评价====================================================================================//
    public Observable<String> requestAddEvaluation(String bizType, String bizId, String content,
                                                       String grade, String mid, List<File> pics, String bizerType) {
        // The six text fields are added first, in this fixed order, so the picture parts always
        // follow them in the form.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bizType", bizType)
                .addFormDataPart("bizId", bizId)
                .addFormDataPart("content", content )
                .addFormDataPart("grade", grade )
                .addFormDataPart("mid", mid )
                .addFormDataPart("bizerType", bizerType);

        Log.e("kk=","?bizType="+bizType+"&bizId="+bizId+"&content="+content+"&grade="+grade+
                "&mid="+mid+
                "&bizerType="+bizerType);

        // A null or empty list falls to the else branch, which adds one pics part with a blank
        // file name and an empty body, so the field is still present in that case.
        if (null != pics && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                // Files whose path is empty are skipped. For example, three files with one empty
                // path yield two pics parts, and a list where every path is empty yields no pics
                // part at all, because the placeholder is only added when the list itself is null
                // or empty.
                if ( !StringUtils.isEmpty( pics.get(i).getPath())) {
                    // The part's file name is the last path segment, read from a new File built on
                    // the same path. The body is created from the original File object with a
                    // multipart/form-data UTF-8 media type.
                    builder.addFormDataPart("pics", new File(pics.get(i).getPath()).getName() ,
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), pics.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("pics", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        // build() turns the parts collected above into one body, which is the only argument
        // addEvaluation receives.
        return Api.getInstance().service.addEvaluation(builder.build())
                .compose(RxHelper.<String>handleResult());
    }


//======================================================================投标撤销====================================================================================//
    public Observable<String> requestBIdCancel(String buyId, String uid) {
        // Same shape as auctionDelete: two ids are forwarded unchanged, with no logging.
        return Api.getInstance().service.myBIdCancel(buyId, uid)
                .compose(RxHelper.<String>handleResult());
    }

}
