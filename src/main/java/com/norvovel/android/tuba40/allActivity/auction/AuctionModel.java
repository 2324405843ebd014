/*
 * Assembles the multipart form bodies for creating and for editing an auction entry, and wraps the
 * item-name and unit lookups; every method calls the shared Api service and passes its Observable
 * through RxHelper.handleResult. Both builders follow one sequence: first the fields that are
 * always added, then the optional ones only when StringUtils.isEmpty does not report them empty,
 * then a log line, then the audio, near-picture, far-picture and video file parts. Each file field
 * is sent as one part per file, or as a single empty placeholder part when nothing is given. The
 * body is put together synchronously when the method is called, before anything subscribes, and
 * the class keeps no state between calls.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.util.Log;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuctionModel implements BaseModel {
    /**拍卖品名称集合获取
     * @return
     */
    public Observable<List<String>> requestAuctionGoodName() {
        // This lookup takes no parameters; the service call's only argument is fixed here, so
        // callers cannot pass their own value.
        return Api.getInstance().service.getAuctionGoodName("")
                .compose(RxHelper.<List<String>>handleResult());
    }

    /**
     * 前面单位集合筛选数据获取
     * @param bizModule
     * @param category
     * @param name
     * @param unitCategory
     * @return
     */
    public Observable<List<String>> requestUnit(String bizModule, String category, String name ,String unitCategory) {
        // The four filter values go to the service unchanged, and the list result passes through
        // the same RxHelper.handleResult step as every call in this class.
        return Api.getInstance().service.getUnit(bizModule,category,name,unitCategory)
                .compose(RxHelper.<List<String>>handleResult());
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
     * @param audioUrl				语音
     * @param nearUrl					近处表面图片请求参数 如：0-多图标记(数量可调整)
     * @param farUrl					远处表面
     * @param videoUrl				视频
     * @param mid						用户id
     * @return
     */
    public Observable<NullBean> requestAuction(String name,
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
                                        String mid,
                                        String deposit,
                                        String isLimit,
                                        String bidLimit) {


        // setType(MultipartBody.FORM) makes the body multipart/form-data, and each field becomes
        // its own text part. The fields chained here are added whatever their value; only the five
        // checked below are optional.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name)
                .addFormDataPart("outputDate", outputDate)
                .addFormDataPart("auctionType", auctionType)
                .addFormDataPart("storgeType", storgeType)
                .addFormDataPart("quantity", quantity)
                .addFormDataPart("qtyUnit", qtyUnit)
                .addFormDataPart("startingPrice", startingPrice)
                .addFormDataPart("priceUnit", priceUnit)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("town", town)
                .addFormDataPart("village", village)
                .addFormDataPart("addr", addr)
                .addFormDataPart("lng", lng)
                .addFormDataPart("lat", lat)
                .addFormDataPart("expire", expire)
                .addFormDataPart("mid", mid)
                .addFormDataPart("isLimit", isLimit);
        // When StringUtils.isEmpty reports a value empty, its field is left out of the body rather
        // than sent as an empty part. addFormDataPart returns the same builder, so reassigning
        // requestBuilder here and calling it without reassignment further down have the same
        // effect.
        if (!StringUtils.isEmpty(expln)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("expln", expln);
        }
        // variety is optional in the create body, although the edit body always sends it.
        if (!StringUtils.isEmpty(variety)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("variety", variety);
        }
        if (!StringUtils.isEmpty(storgeDays)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("storgeDays", storgeDays);
        }
        // deposit and bidLimit follow the same skip rule, while isLimit is always sent because it
        // is in the chain above.
        if (!StringUtils.isEmpty(deposit)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("deposit", deposit);
        }
        if (!StringUtils.isEmpty(bidLimit)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("bidLimit", bidLimit);
        }
        // This is a log line only. It prints the text fields as a query string under the tag
        // "kk=", leaving out deposit, isLimit, bidLimit and the files, and it does not change the
        // request.
        Log.e("kk=", "?name=" + name +
                "&variety=" + variety +
                "&outputDate=" + outputDate +
                "&auctionType=" + auctionType +
                "&storgeType=" + storgeType +
                "&storgeDays=" + storgeDays +
                "&quantity=" + quantity +
                "&qtyUnit=" + qtyUnit +
                "&startingPrice=" + startingPrice +
                "&priceUnit=" + priceUnit +
                "&province=" + province +
                "&city=" + city +
                "&area=" + area +
                "&town=" + town +
                "&village=" + village +
                "&addr=" + addr +
                "&lng=" + lng +
                "&lat=" + lat +
                "&expln=" + expln  +
                "&expire=" + expire +
                "&mid=" + mid );

        //语音
        File file = audioUrl;
        // With an audio file, the part uses the file's own name as its filename and the File as
        // its body; OkHttp reads the file when the request is written, not at this point.
        if (file != null) {
            //最后一个file是上传的名字，为文件名字，如果要穿后台能接收到，那后台就要统一这个名字，比如后台接收的是file，
            // 这里就要写file，如果要传多张，file1,file2,file3、、、、这样传，在后把接收用数组或者集合即可
            requestBuilder.addFormDataPart("audioMedia", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        } else {
            // Without audio, an audioMedia part with an empty filename and an empty body is still
            // added, so every create body carries the audioMedia field.
            requestBuilder.addFormDataPart("audioMedia", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //近处表面图片
        if (nearUrl != null && nearUrl.size() > 0) {
            Log.e("nears=", nearUrl.toString());
            // Each entry becomes a separate nearPics part under the same field name, and entries
            // whose path is empty are skipped. For example, three files where the middle one has
            // an empty path give two nearPics parts. A non-empty list in which every path is empty
            // gives no nearPics part at all, because the placeholder only covers a null or empty
            // list.
            for (int i1 = 0; i1 < nearUrl.size(); i1++) {
                if (!StringUtils.isEmpty(nearUrl.get(i1).getPath())) {
                    // The filename is the last segment of the entry's path, so a path ending in
                    // /pics/a.jpg gives a.jpg. The body is the File itself, with the same
                    // form-data media type used for every part in this method.
                    requestBuilder.addFormDataPart("nearPics", new File(nearUrl.get(i1).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), nearUrl.get(i1)));
                }
            }
        } else {
            // Placeholder case: a null or empty list still sends one nearPics part with an empty
            // filename and an empty body.
            requestBuilder.addFormDataPart("nearPics", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //远处表面图片
        if (farUrl  != null && farUrl .size() > 0) {
            Log.e("fars=", farUrl .toString());
            // The far pictures follow the near-picture rules: one farPics part for each entry with
            // a non-empty path, and the placeholder only for a null or empty list.
            for (int m = 0; m < farUrl .size(); m++) {
                if (!StringUtils.isEmpty(farUrl .get(m).getPath())) {
                    requestBuilder.addFormDataPart("farPics", new File(farUrl .get(m).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), farUrl .get(m)));
                }
            }
        } else {
            requestBuilder.addFormDataPart("farPics", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //表视频
        if (videoUrl  != null && videoUrl .size() > 0) {
            Log.e("video=", videoUrl .toString());
            // Videos use the same pattern under videoMedia. Several files produce several
            // videoMedia parts, and the empty part below is added only when the list is null or
            // empty.
            for (int v = 0; v < videoUrl .size(); v++) {
                if (!StringUtils.isEmpty(videoUrl .get(v).getPath())) {
                    requestBuilder.addFormDataPart("videoMedia", new File(videoUrl .get(v).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), videoUrl .get(v)));
                }
            }
        } else {
            requestBuilder.addFormDataPart("videoMedia", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        // build() turns the collected parts into a single body, which goes to the release service
        // call; the result then passes through RxHelper.handleResult.
        return Api.getInstance().service.getReleaseAnAuction(requestBuilder.build())
                .compose(RxHelper.<NullBean>handleResult());

    }

    /**拍卖信息修改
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
     * @return
     */
    public Observable<NullBean> requestAuctionUpdata(String mid,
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
                                               String bidLimit) {


        // Unlike the create body, this one starts with mid and id, and it sends variety and expln
        // even when they are empty. Only storgeDays, delIds, deposit and bidLimit are optional
        // here.
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mid", mid)
                .addFormDataPart("id", id)
                .addFormDataPart("name", name)
                .addFormDataPart("variety", variety)
                .addFormDataPart("outputDate", outputDate)
                .addFormDataPart("auctionType", auctionType)
                .addFormDataPart("storgeType", storgeType)
                .addFormDataPart("quantity", quantity)
                .addFormDataPart("qtyUnit", qtyUnit)
                .addFormDataPart("startingPrice", startingPrice)
                .addFormDataPart("priceUnit", priceUnit)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("town", town)
                .addFormDataPart("village", village)
                .addFormDataPart("addr", addr)
                .addFormDataPart("lng", lng)
                .addFormDataPart("lat", lat)
                .addFormDataPart("expln", expln)
                .addFormDataPart("expire", expire)
                .addFormDataPart("isLimit", isLimit);
        if (!StringUtils.isEmpty(storgeDays)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("storgeDays", storgeDays);
        }
        // delIds exists only in the edit body and is added only when the caller supplies a
        // non-empty value.
        if (!StringUtils.isEmpty(delIds)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("delIds", delIds);
        }
        if (!StringUtils.isEmpty(deposit)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("deposit", deposit);
        }
        // bidLimit uses the same skip rule as deposit, while isLimit is always in the chain above.
        if (!StringUtils.isEmpty(bidLimit)) {
            requestBuilder = requestBuilder
                    .addFormDataPart("bidLimit", bidLimit);
        }
        // This log line has the same shape as the create one, with id and delIds added and expln
        // always shown; it has no effect on the body.
        Log.e("kk=", "?mid=" + mid +
                "&id=" + id +
                "&name=" + name +
                "&variety=" + variety +
                "&outputDate=" + outputDate +
                "&auctionType=" + auctionType +
                "&storgeType=" + storgeType +
                "&storgeDays=" + storgeDays +
                "&quantity=" + quantity +
                "&qtyUnit=" + qtyUnit +
                "&startingPrice=" + startingPrice +
                "&priceUnit=" + priceUnit +
                "&province=" + province +
                "&city=" + city +
                "&area=" + area +
                "&town=" + town +
                "&village=" + village +
                "&addr=" + addr +
                "&lng=" + lng +
                "&lat=" + lat +
                "&expln=" + expln +
                "&expire=" + expire +
                "&delIds=" + delIds);

        //语音
        File file = audioUrl;
        // The audio rule matches requestAuction: the file goes under audioMedia with its own name,
        // or an empty placeholder part is added so the field is always present.
        if (file != null) {
            //最后一个file是上传的名字，为文件名字，如果要穿后台能接收到，那后台就要统一这个名字，比如后台接收的是file，
            // 这里就要写file，如果要传多张，file1,file2,file3、、、、这样传，在后把接收用数组或者集合即可
            requestBuilder.addFormDataPart("audioMedia", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
        } else {
            requestBuilder.addFormDataPart("audioMedia", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //近处表面图片
        if (nearUrl != null && nearUrl.size() > 0) {
            Log.e("nears=", nearUrl.toString());
            // The picture loops repeat requestAuction's part names and skip rule exactly, so the
            // edit body's file parts match the create body's. As before, a non-empty list where
            // every path is empty adds no nearPics part.
            for (int i1 = 0; i1 < nearUrl.size(); i1++) {
                if (!StringUtils.isEmpty(nearUrl.get(i1).getPath())) {
                    requestBuilder.addFormDataPart("nearPics", new File(nearUrl.get(i1).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), nearUrl.get(i1)));
                }
            }
        } else {
            requestBuilder.addFormDataPart("nearPics", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //远处表面图片
        if (farUrl  != null && farUrl .size() > 0) {
            Log.e("fars=", farUrl .toString());
            for (int m = 0; m < farUrl .size(); m++) {
                if (!StringUtils.isEmpty(farUrl .get(m).getPath())) {
                    // farPics parts are built the same way, one for each entry with a non-empty
                    // path.
                    requestBuilder.addFormDataPart("farPics", new File(farUrl .get(m).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), farUrl .get(m)));
                }
            }
        } else {
            requestBuilder.addFormDataPart("farPics", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        //表视频
        if (videoUrl  != null && videoUrl .size() > 0) {
            Log.e("video=", videoUrl .toString());
            for (int v = 0; v < videoUrl .size(); v++) {
                if (!StringUtils.isEmpty(videoUrl .get(v).getPath())) {
                    // videoMedia parts follow the same rule; the empty placeholder below is added
                    // only for a null or empty list.
                    requestBuilder.addFormDataPart("videoMedia", new File(videoUrl .get(v).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), videoUrl .get(v)));
                }
            }
        } else {
            requestBuilder.addFormDataPart("videoMedia", "" , RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }

        // The finished body goes to the update service call instead of the release one, and the
        // result path through RxHelper.handleResult is unchanged.
        return Api.getInstance().service.getAuctionUpdata(requestBuilder.build())
                .compose(RxHelper.<NullBean>handleResult());

    }

}
