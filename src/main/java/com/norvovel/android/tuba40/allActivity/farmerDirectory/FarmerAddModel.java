/*
 * Builds the network requests for adding a farm to a base, registering a farm owner, checking
 * before registration, linking to a base afterwards, and fetching option key-values. Each method
 * takes the service from the Api singleton and composes RxHelper.handleResult so callers receive
 * the unwrapped result. The two upload methods assemble a multipart form from text fields and
 * picture files; the other three pass their argument or map straight through. The model holds no
 * state between calls.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FarmerAddModel implements BaseModel {
    /**
     * 获取对应kv
     */
    public Observable<QueryOptionsBean> getQueryOptions(){
        // Takes no parameters; the server's option set is returned as a QueryOptionsBean.
        return Api.getInstance().service.getQueryOptions()
                .compose(RxHelper.<QueryOptionsBean>handleResult());
    }


    /**
     * 基地添加农场
     * @param mid 基地id
     * @param crops  作物(多个查询传&)
     * @param addrs  地址
     * @param picExpln   相册描述
     * @param pics    图片列表
     * @param siteId  要对接的服务中心id
     * @return
     */
    public Observable<String> addFarmer(String mid, String crops, String addrs,String picExpln,List<File> pics,String siteId){
        // mid, crops and addrs are always sent, even when null or empty; the optional fields below
        // are only appended when non-empty.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("crops", crops)
                .addFormDataPart("addrs", addrs);
        // Empty or null optional values are left out entirely, so the server sees the field
        // missing rather than blank.
        if(StringUtils.isNotEmpty(picExpln)){
            builder.addFormDataPart("picExpln", picExpln);
        }
        if(StringUtils.isNotEmpty(siteId)){
            builder.addFormDataPart("siteId", siteId);
        }
        // Logs the text fields, in query-string form, at error level.
        Log.e("addFarmer=","?mid="+mid+"&crops="+crops+"&addrs="+addrs+
                "&picExpln="+picExpln+"&siteId="+siteId);
        // Each file with a non-empty path becomes its own part under the repeated name "pics"; the
        // part's file name is the last path segment, so "/storage/photos/a.jpg" is sent as
        // "a.jpg".
        if (pics != null&&pics.size()>0) {
            Log.e("pics=",pics.toString());
            for (int i = 0;i<pics.size();i++) {
                if(!StringUtils.isEmpty(pics.get(i).getPath())) {
                    builder.addFormDataPart("pics", new File(pics.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), pics.get(i)));
                }
            }
        } else{
            // With a null or empty list a single "pics" part is still sent, carrying an empty file
            // name and an empty body, so the field is present in every request.
            builder.addFormDataPart("pics", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        // The whole form goes as one MultipartBody; the result is the server's string payload once
        // handleResult has unwrapped it.
        return Api.getInstance().service.addFarmer(builder.build()).compose(RxHelper.<String>handleResult());
    }




    /**
     * 农场主注册
     * @param mid 农场id
     * @param crops  作物(多个查询传&)
     * @param addrs  地址
     * @param pics    图片列表
     * @param farmerName  致富能人
     * @param farmerMobile   电话
     * @return
     */
    public Observable<String> registFarmer(String mid, String crops, String addrs,
                                        List<File> pics, String farmerName, String farmerMobile){
        // Unlike addFarmer, farmerName and farmerMobile are always included, and there is no
        // picExpln or siteId.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("crops", crops)
                .addFormDataPart("addrs", addrs)
                .addFormDataPart("farmerName", farmerName)
                .addFormDataPart("farmerMobile", farmerMobile);

        Log.e("registFarmer=","?mid="+mid+"&crops="+crops+"&addrs="+addrs+
                "&farmerName="+farmerName+"&farmerMobile="+farmerMobile);
        if (pics != null&&pics.size()>0) {
            Log.e("pics=",pics.toString());
            for (int i = 0;i<pics.size();i++) {
                if(!StringUtils.isEmpty(pics.get(i).getPath())) {
                    builder.addFormDataPart("pics", new File(pics.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), pics.get(i)));
                }
            }
        } else{
            // Same empty "pics" fallback as addFarmer, used when no pictures are given.
            builder.addFormDataPart("pics", "", RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }
        return Api.getInstance().service.registFarmer(builder.build()).compose(RxHelper.<String>handleResult());
    }

    /**
     * 农场主注册之前检查
     * @param params  mobile addrs
     * @return
     */
    public Observable<String> checkBeforeRegist(Map<String, String> params){
        // The map is forwarded unchanged; callers must put in every key the endpoint expects.
        return Api.getInstance().service.checkBeforeRegist(params)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 农场主注册之后对接基地
     * @param params mid fid
     * @return
     */
    public Observable<String> relateBySiteMid(Map<String, String> params){
        // Sent after registration; the map is forwarded as given.
        return Api.getInstance().service.relateBySiteMid(params)
                .compose(RxHelper.<String>handleResult());
    }

}
