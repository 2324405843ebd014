/*
 * Supplies network calls for service-provider and distributor certification, covering both first
 * submission and update. It also provides three lookups: the cut-service list, and the provider
 * and distributor details for a member. The four submit methods build multipart forms in which
 * every text field is added unconditionally. Each image is either attached as a file part or, when
 * null, replaced by an empty part with an empty filename, so its field name is still sent. Every
 * method passes the API observable through RxHelper.handleResult() before returning it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthenticationModel implements BaseModel {
    /**
     * Parameters arrive as idNumber then realName, and both are Strings, so swapped arguments
     * compile unnoticed. serviceItemJson is sent as one text field, exactly as given.
     */
    public Observable<String> certificationFacilitatorData(String mid, String idNumber, String realName, File idFace, String serviceItemJson) {
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("realName", realName);
        b.addFormDataPart("serviceItemJson", serviceItemJson);
        b.addFormDataPart("idNumber", idNumber);
        // A null idFace is sent as an empty part with an empty filename instead of being omitted.
        if (idFace == null) {
            b.addFormDataPart("idFace", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            // The part's filename is the file's own name, and the body streams the file.
            b.addFormDataPart("idFace", idFace.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), idFace));
        }
        return Api.getInstance().service.certificationFacilitator(b.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * Sends the member id, name, realName, idNumber and the full address with coordinates. Every
     * text field is sent, even when empty. All parameters before the two files are Strings, so
     * argument order must match the declaration exactly.
     */
    public Observable<String> distributorCertificationData(String mid, String name, String realName, String idNumber,String province,
                                                           String city, String area, String town,
                                                           String village, String addr, String lng, String lat,
                                                           File idFacePic, File licensePic) {
        // Logs only the member id at error level; the personal and location fields are left out.
        Log.e("参数","?mid=" + mid);
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("name", name);
        b.addFormDataPart("realName", realName);
        b.addFormDataPart("idNumber", idNumber);
        b.addFormDataPart("province", province);
        b.addFormDataPart("city", city);
        b.addFormDataPart("area", area);
        b.addFormDataPart("town", town);
        b.addFormDataPart("village", village);
        b.addFormDataPart("addr", addr);
        b.addFormDataPart("lng", lng);
        b.addFormDataPart("lat", lat);
        // Each picture is handled on its own. Example: a given idFacePic and a null licensePic
        // produce one file part and one empty "licensePic" part.
        if (idFacePic == null) {
            b.addFormDataPart("idFacePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            b.addFormDataPart("idFacePic", idFacePic.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), idFacePic));
        }
        // A null licensePic becomes an empty placeholder part so the key is still present.
        if (licensePic == null) {
            b.addFormDataPart("licensePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            b.addFormDataPart("licensePic", licensePic.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), licensePic));
        }
        // Submits the form to the distributor certification endpoint and returns the composed
        // reply.
        return Api.getInstance().service.distributorCertification(b.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * Builds the same form as certificationFacilitatorData but posts it to the update endpoint. No
     * id field is added here, unlike the distributor update.
     */
    public Observable<String> certificationFacilitatorUpdataDate(String mid, String idNumber, String realName, File idFace, String serviceItemJson) {
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("realName", realName);
        b.addFormDataPart("serviceItemJson", serviceItemJson);
        b.addFormDataPart("idNumber", idNumber);
        // A null idFace is again replaced by an empty placeholder part.
        if (idFace == null) {
            b.addFormDataPart("idFace", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            b.addFormDataPart("idFace", idFace.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), idFace));
        }
        return Api.getInstance().service.certificationFacilitatorUpdate(b.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * Matches distributorCertificationData with an id field added first, and without the log call.
     */
    public Observable<String> distributorCertificationUpdateData(String id, String mid, String name, String realName, String idNumber,String province,
                                                                 String city, String area, String town,
                                                                 String village, String addr, String lng,
                                                                 String lat, File idFacePic, File licensePic) {
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        b.addFormDataPart("id", id);
        b.addFormDataPart("mid", mid);
        b.addFormDataPart("name", name);
        b.addFormDataPart("realName", realName);
        b.addFormDataPart("idNumber", idNumber);
        b.addFormDataPart("province", province);
        b.addFormDataPart("city", city);
        b.addFormDataPart("area", area);
        b.addFormDataPart("town", town);
        b.addFormDataPart("village", village);
        b.addFormDataPart("addr", addr);
        b.addFormDataPart("lng", lng);
        b.addFormDataPart("lat", lat);
        // Each null picture is replaced by an empty placeholder part, as in the first submission.
        if (idFacePic == null) {
            b.addFormDataPart("idFacePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            b.addFormDataPart("idFacePic", idFacePic.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), idFacePic));
        }
        if (licensePic == null) {
            b.addFormDataPart("licensePic", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        } else {
            b.addFormDataPart("licensePic", licensePic.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), licensePic));
        }
        // Submits the form to the distributor update endpoint.
        return Api.getInstance().service.distributorCertificationUpdate(b.build())
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes no arguments; handleResult turns the service reply into the list of CutServiceBean.
     */
    public Observable<List<CutServiceBean>> getAllCutServiceData() {
        return Api.getInstance().service.getAllCutService().compose(RxHelper.handleResult());
    }

    /**
     * The member id is the only request argument; the reply comes back as a ServicerDetailBean.
     */
    public Observable<ServicerDetailBean> getServicerDetailData(String mid) {
        return Api.getInstance().service.servicerDetail(mid).compose(RxHelper.handleResult());
    }

    /**
     * Takes the member id alone; the reply comes back as a DealerDetailBean for the distributor.
     */
    public Observable<DealerDetailBean> getDistributorDetailData(String mid) {
        return Api.getInstance().service.distributorDetail(mid).compose(RxHelper.handleResult());
    }
}
