/*
 * Builds the requests for publishing and editing a machine product. Each method calls the shared
 * Api service and composes the reply with RxHelper.handleResult(), returning an Observable for the
 * caller to subscribe to. The three lookups fetch option, area and licence data. The add and
 * update methods pack every text field and each attached file into one multipart form body. Both
 * form builders take the same steps: text parts first, then license, pictures and video file
 * parts. A file group with no entries is replaced by a single empty part.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.model;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishNewProductModel implements BaseModel {

    /**
     * Takes no arguments and forwards the service reply through the same handleResult composition
     * as every other call here.
     */
    public Observable<DistrConditionOptBean> getDistrConditionOpt() {
        return Api.getInstance().service.getDistrConditionOpt()
                .compose(RxHelper.handleResult());
    }

    /**
     * The time range and the province id are passed to the service in that order.
     */
    public Observable<List<QuerySelableAreasBean>> querySelableAreas(String dateFrom, String dateTo, String provinceId) {
        // The three strings are forwarded untouched, so any date or id format is checked only by
        // the service, not here.
        return Api.getInstance().service.querySelableAreas(dateFrom, dateTo, provinceId)
                .compose(RxHelper.handleResult());
    }

    public Observable<GetMachOptsAndLicenseBean> getMachOptsAndLicense(String mid) {
        // mid is the only argument and is passed through as given.
        return Api.getInstance().service.getMachOptsAndLicense(mid)
                .compose(RxHelper.handleResult());
    }

    /**
     * 发布新品及编辑接口
     */
    public Observable<List<AddNewProductBean>> addMachineMewProduct(String mid, String category, String brand, String model, String price, String priceUnit, String company, String produceDate,
                                                                    String feature, String expln, String amount, String distribut, List<File> license, List<File> pictures, List<File> video) {

        // Joins the text fields into a query-string-shaped line for the log only. The values are
        // concatenated raw and never URL-encoded, and this string is not what gets sent.
        Log.e("addMachine-MewProduct=", "?mid=" + mid
                + "&category=" + category
                + "&brand=" + brand
                + "&model=" + model
                + "&price=" + price
                + "&priceUnit=" + priceUnit
                + "&company=" + company
                + "&produceDate=" + produceDate
                + "&feature=" + feature
                + "&expln=" + expln
                + "&amount=" + amount
                + "&distribut=" + distribut);
        Log.e("addMachine-license=", license.toString());
        Log.e("addMachine-pictures=", pictures.toString());
        Log.e("addMachine-video=", video.toString());

        // FORM type makes the body multipart/form-data. The twelve text fields are added in a
        // fixed order under the names the service reads, before any file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("model", model)
                .addFormDataPart("price", price)
                .addFormDataPart("priceUnit", priceUnit)
                .addFormDataPart("company", company)
                .addFormDataPart("produceDate", produceDate)
                .addFormDataPart("feature", feature)
                .addFormDataPart("expln", expln)
                .addFormDataPart("amount", amount)
                .addFormDataPart("distribut", distribut);
        // Each license file becomes its own part under the repeated name license. For example,
        // files at /sdcard/dir/a.jpg and /sdcard/dir/b.jpg give two license parts with filenames
        // a.jpg and b.jpg. An empty list goes to the else branch instead.
        if (license != null && license.size() > 0) {
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < license.size(); i++) {
                // An entry whose path is an empty string is skipped. So the number of parts can be
                // smaller than the list size, and a list of only such entries adds no license part
                // at all.
                if (!StringUtils.isEmpty(license.get(i).getPath())) {
                    // The filename is the last path segment, taken from a new File built on the
                    // path. The part body is the original File from the list. Every file part uses
                    // the same multipart/form-data media type whatever the file holds.
                    builder.addFormDataPart("license", new File(license.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , license.get(i)));
                }
            }
        } else {
            // With no license entries, one license part with an empty filename and an empty body
            // is still added, so the field name appears in the form.
            builder.addFormDataPart("license", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));
        }
        // Pictures follow the license rules: one part per entry with a non-empty path, named by
        // its last path segment, or a single empty pictures part for an empty list.
        if (pictures != null && pictures.size() > 0) {
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < pictures.size(); i++) {
                if (!StringUtils.isEmpty(pictures.get(i).getPath())) {
                    builder.addFormDataPart("pictures", new File(pictures.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , pictures.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("pictures", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));
        }
        // Videos follow the same rules under the name video. Their parts come after all license
        // and picture parts because the builder keeps insertion order.
        if (video != null && video.size() > 0) {
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < video.size(); i++) {
                if (!StringUtils.isEmpty(video.get(i).getPath())) {
                    builder.addFormDataPart("video", new File(video.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , video.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("video", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));
        }
        // The finished body goes to the add endpoint, whose reply is typed as a list of
        // AddNewProductBean.
        return Api.getInstance().service.addMachineMewProduct(builder.build())
                .compose(RxHelper.handleResult());
    }


    /**
     * 发布新品及编辑接口
     */
    public Observable<String> updataMachineMewProduct(String id, String mid, String category, String brand, String model, String price, String priceUnit, String company, String produceDate,
                                                      String feature, String expln, String amount, String distribut, List<File> license, List<File> pictures, List<File> video, String idMedia) {
        // The form layout matches the add method, with two extra text parts. id comes first,
        // selecting the product being edited. delMedIds comes last, carrying the idMedia string
        // unchanged.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("mid", mid)
                .addFormDataPart("category", category)
                .addFormDataPart("brand", brand)
                .addFormDataPart("model", model)
                .addFormDataPart("price", price)
                .addFormDataPart("priceUnit", priceUnit)
                .addFormDataPart("company", company)
                .addFormDataPart("produceDate", produceDate)
                .addFormDataPart("feature", feature)
                .addFormDataPart("expln", expln)
                .addFormDataPart("amount", amount)
                .addFormDataPart("distribut", distribut)
                .addFormDataPart("delMedIds", idMedia);

        // This log line is written after the text parts are added, but it does not affect the
        // body. It mirrors the fourteen text fields, including id and delMedIds.
        Log.e("addMachine-MewProduct=", "?id=" + id
                + "&mid=" + mid
                + "&category=" + category
                + "&brand=" + brand
                + "&model=" + model
                + "&price=" + price
                + "&priceUnit=" + priceUnit
                + "&company=" + company
                + "&produceDate=" + produceDate
                + "&feature=" + feature
                + "&expln=" + expln
                + "&amount=" + amount
                + "&distribut=" + distribut
                + "&delMedIds=" + idMedia);
        // Here a null list and an empty list both take the else branch. Each list is logged only
        // when it has entries.
        if (license != null && license.size() > 0) {
            Log.e("addMachine-license=", license.toString());
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < license.size(); i++) {
                if (!StringUtils.isEmpty(license.get(i).getPath())) {
                    builder.addFormDataPart("license", new File(license.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , license.get(i)));
                }
            }
        } else {
            // A license part with an empty filename and body is sent when no license files are
            // given, so an edit with no new licenses still carries the field.
            builder.addFormDataPart("license", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));
        }
        // Same per-entry rule as the license loop: empty paths are skipped and the rest become
        // pictures parts named by file name.
        if (pictures != null && pictures.size() > 0) {
            Log.e("addMachine-pictures=", pictures.toString());
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < pictures.size(); i++) {
                if (!StringUtils.isEmpty(pictures.get(i).getPath())) {
                    builder.addFormDataPart("pictures", new File(pictures.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , pictures.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("pictures", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));

        }
        // Video parts are built by the same rule and go last in the body.
        if (video != null && video.size() > 0) {
            Log.e("addMachine-video=", video.toString());
            //创建RequestBody，并把它放进MultipartBody中
            for (int i = 0; i < video.size(); i++) {
                if (!StringUtils.isEmpty(video.get(i).getPath())) {
                    builder.addFormDataPart("video", new File(video.get(i).getPath()).getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                                    , video.get(i)));
                }
            }
        } else {
            builder.addFormDataPart("video", "",
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8")
                            , ""));
        }
        // Unlike the add call, the update endpoint's reply is typed as a plain String.
        return Api.getInstance().service.updataMachineMewProduct(builder.build())
                .compose(RxHelper.handleResult());
    }
}
