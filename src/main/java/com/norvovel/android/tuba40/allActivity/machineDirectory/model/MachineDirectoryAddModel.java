/*
 * Builds multipart form requests for registering, adding and editing machines, registering a
 * macher, and editing machine photos, and also forwards several map or string argument calls
 * straight to the Api service. The multipart methods share one pattern: text fields go into a
 * MultipartBody.Builder set to FORM, the arguments are logged with Log.e, any files become one
 * part per file under a fixed field name, and the built body goes to the matching service method.
 * Every result Observable is composed with RxHelper.handleResult for its type, and the class holds
 * no fields between calls.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MachineDirectoryAddModel implements BaseModel {

    public MachineDirectoryAddModel() {
    }

    /**
     * Sends location, category, brand, model, plate and camera number as text parts, then photo
     * files, and emits the list of MachPhotoBean the service returns. siteId is the only text
     * field here that can be left out.
     */
    public Observable<List<MachPhotoBean>> registMachine(String mid, String province, String city, String area, String category, String brand, String model
            , String plate, List<File> meds, String months, String siteId, String cameraNo) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("model", model)
                .addFormDataPart("plate", plate)
                .addFormDataPart("cameraNo", cameraNo);
        // siteId is sent only when StringUtils.isNotEmpty(siteId) holds, so an empty value leaves
        // the field out of the form rather than sending a blank part.
        if (StringUtils.isNotEmpty(siteId))
            builder.addFormDataPart("siteId", siteId);

        Log.e("registMachine=","?mid="+ mid +"&province="+ province +"&city="+ city +"&area="+ area +"&category="+ category +"&brand="+ brand +"&model="+ model
                +"&plate="+ plate +"&months="+ months +"&siteId="+ siteId +"&cameraNo="+ cameraNo);
        // Files go out as repeated parts that all share the name meds. Each part's filename is the
        // last path segment, so a file at /a/b/x.jpg is sent with filename x.jpg and the file
        // itself as its body.
        if (meds != null && meds.size() > 0) {
            Log.e("meds=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                // A file whose getPath() is empty is skipped. If every entry is skipped, no meds
                // part is sent at all, because the placeholder below is added only when the list
                // is null or has no entries.
                if (!StringUtils.isEmpty(meds.get(i).getPath()))
                    builder.addFormDataPart("meds", new File(meds.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), meds.get(i)));
            }
        } else {
            // With a null or empty list, one meds part with an empty filename and an empty string
            // body is still sent, so the form carries the meds field in that case.
            builder.addFormDataPart("meds", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

        }
        return Api.getInstance().service.registMachine( builder.build())
                .compose(RxHelper.<List<MachPhotoBean>>handleResult());
    }

    /**
     * Adds a machine to the directory with a remark text part. Photos follow the same meds rules
     * as registMachine, but this form has no location or siteId fields.
     */
    public Observable<List<MachPhotoBean>> addMachineDirectory(String mid, String category, String brand, String plate, String model , List<File> meds,
                                                               String months, String cameraNo, String remark) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("plate", plate)
                .addFormDataPart("model", model)
                .addFormDataPart("cameraNo", cameraNo)
                .addFormDataPart("remark", remark);

        Log.e("addMachineDirectory=","?mid="+ mid +"&category="+ category +"&brand="+ brand
                +"&plate="+ plate +"&model="+ model +"&months="+ months +"&remark="+ remark);
        // Same file rule as registMachine: one meds part for each file with a non-empty path,
        // otherwise a single empty placeholder part when the list is null or empty.
        if (meds != null && meds.size() > 0) {
            Log.e("meds=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                if (!StringUtils.isEmpty(meds.get(i).getPath()))
                    builder.addFormDataPart("meds", new File(meds.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), meds.get(i)));
            }
        } else {
            builder.addFormDataPart("meds", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        return Api.getInstance().service.addMachineDirectory( builder.build())
                .compose(RxHelper.<List<MachPhotoBean>>handleResult());
    }

    /**
     * Edits the machine identified by id with a text-only form. It adds no file parts, and photo
     * parts are sent by editPhoto.
     */
    public Observable<List<MachPhotoBean>> editMachineDirectory(String mid, String category, String brand, String plate, String model ,
                                                                String months, String cameraNo,String id,String remark) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("id", id)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("plate", plate)
                .addFormDataPart("model", model)
                .addFormDataPart("remark", remark);

        Log.e("addMachineDirectory=","?mid="+ mid +"&category="+ category +"&brand="+ brand
                +"&plate="+ plate +"&model="+ model +"&months="+ months );
        return Api.getInstance().service.editMachineDirectory( builder.build())
                .compose(RxHelper.<List<MachPhotoBean>>handleResult());
    }

    /**
     * Sends mid and id as two separate arguments rather than a map, in that order, and emits the
     * service's string result.
     */
    public Observable<String> deleteMachie(String mid, String id) {
        return Api.getInstance().service.deleteMachie(mid, id)
                .compose(RxHelper.<String>handleResult());
    }


    /**
     * Same request and result type as machinerForOwnerDetail in MachineDirectoryDetailsModel, with
     * the map forwarded unchanged.
     */
    public Observable<MachinerDetailsForOwnerBean> machinerForOwnerDetail(Map<String,String> map){
        return Api.getInstance().service.machinerForOwnerDetail(map)
                .compose(RxHelper.<MachinerDetailsForOwnerBean>handleResult());
    }

    /**
     * Registers a macher with location, category, brand, model, name, mobile and remark text
     * parts. Files follow the meds rules of registMachine, and the result is a string rather than
     * a photo list.
     */
    public Observable<String> registMacher(String mid, String province, String city, String area, String category, String brand, String model
            ,  List<File> meds, String macherName, String macherMobile,String remark) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("model", model)
                .addFormDataPart("macherName", macherName)
                .addFormDataPart("macherMobile", macherMobile)
                .addFormDataPart("remark", remark);

        Log.e("registMachine=","?mid="+ mid +"&province="+ province +"&city="+ city +"&area="+ area +"&category="+ category +"&brand="+ brand +"&model="+ model
              +"&macherName="+ macherName +"&macherMobile="+ macherMobile);
        // Same per-file rule as the other meds uploads: files with an empty path are skipped, and
        // a null or empty list yields one empty meds placeholder.
        if (meds != null && meds.size() > 0) {
            Log.e("meds=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                if (!StringUtils.isEmpty(meds.get(i).getPath()))
                    builder.addFormDataPart("meds", new File(meds.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), meds.get(i)));
            }
        } else {
            builder.addFormDataPart("meds", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

        }
        return Api.getInstance().service.registMacher( builder.build())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * The map is forwarded unchanged. No fields are validated locally, so the service alone
     * decides the outcome.
     */
    public Observable<String> checkBeforeRegist(Map<String,String> map) {
        return Api.getInstance().service.checkBeforeRegist(map)
                .compose(RxHelper.<String>handleResult());
    }

    public Observable<String> relateBySiteMid(Map<String,String> map){
        return Api.getInstance().service.relateBySiteMid(map)
                .compose(RxHelper.<String>handleResult());
    }


    /**
     * Calls the service method spelled deleteMachiePhonto. delIds travels as one string exactly as
     * given; nothing here splits or joins ids.
     */
    public Observable<String> deleteMachiePhoto(String mid,String machId,String delIds){
        return  Api.getInstance().service.deleteMachiePhonto(mid,machId,delIds)
                .compose(RxHelper.<String >handleResult());
    }

    /**
     * Sends photo edits in one multipart form, with mid, machId and delIds as text and new files
     * as repeated pics parts. Deletions and additions therefore travel in the same request to
     * editMachiePhonto.
     */
    public Observable<String> editPhoto(String mid,String machId ,String delIds,List<File> meds){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("machId", machId)
                .addFormDataPart("delIds", delIds);

        Log.e("editPhoto=","?mid="+ mid +"machId="+ machId +"delIds="+ delIds);
        // Uses the meds rule under the field name pics: files with an empty path are skipped, and
        // a null or empty list yields one pics part with an empty filename and an empty body.
        if (meds != null && meds.size() > 0) {
            Log.e("pics=",meds.toString());
            for (int i = 0; i < meds.size(); i++) {
                if (!StringUtils.isEmpty(meds.get(i).getPath()))
                    builder.addFormDataPart("pics", new File(meds.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), meds.get(i)));
            }
        } else {
            builder.addFormDataPart("pics", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));

        }
        return Api.getInstance().service.editMachiePhonto(builder.build())
                .compose(RxHelper.<String >handleResult());
    }


}
