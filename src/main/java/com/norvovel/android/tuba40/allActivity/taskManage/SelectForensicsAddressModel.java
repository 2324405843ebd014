/*
 * Wraps three server calls used by the forensics screens: listing a bid's addresses, loading the
 * land information of one address, and uploading a track point with a photo. Each method takes a
 * call from the shared Api service and composes RxHelper.handleResult onto it; the presenter
 * subscribes to the result.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectForensicsAddressModel implements BaseModel {

    /**
     * 根据标的id查询全部地址
     *
     * @param bidId 标的id
     * @return
     */
    public Observable<List<YangAddrsBean>> queryBidAllAddress(String bidId) {
        return Api.getInstance().service.queryBidAllAddress(bidId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 根据标的id和取证地址id查询该地址的全部地块信息
     *
     * @param bidId  标的id
     * @param addrId 取证地址id
     * @return
     */
    public Observable<SceneForensicsBean> queryAddressAllLandInfo(String bidId, String addrId) {
        return Api.getInstance().service.queryAddressAllLandInfo(bidId, addrId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 添加轨迹坐标和图片
     * 添加现场取证接口
     *
     * @param mid      用户的系统id
     * @param bidId    标的ID
     * @param addrId   地址ID
     * @param number   坐标编号
     * @param acreage  面积
     * @param unit     单位
     * @param imgF     图片
     * @return
     */
    public Observable<String> addTrackImg(String mid, String bidId, String addrId, String number, String acreage, String unit,
                                          File imgF) {
        // FORM type sends the body as multipart/form-data, so the six text fields and the image
        // travel as separate named parts of one request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("mid", mid)
                .addFormDataPart("bidId", bidId)
                .addFormDataPart("addrId", addrId)
                .addFormDataPart("number", number)
                .addFormDataPart("acreage", acreage)
                .addFormDataPart("unit", unit);
        // The image goes under the part name "pic" with its own file name. imgF must not be null,
        // since getName is called on it.
        builder.addFormDataPart("pic", imgF.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgF));
        return Api.getInstance().service.addTrackImg(builder.build())
                .compose(RxHelper.handleResult());
    }
}
