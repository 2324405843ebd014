/*
 * Builds multipart form requests for submitting a bid and for updating a service-group bid, then
 * posts them through the shared API service. Each text value becomes its own form part, and an
 * optional audio file is attached last. The server's result passes through RxHelper.handleResult,
 * and the caller gets it as a string Observable.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WantBidModel implements BaseModel {
  public Observable<String> getWantBid(String mid, String demandId, String openMode, String price, String priceUnit, String quantity, String qtyUnit,
                                       String expln,File file,String addrIdStr,String bidExtraStr) {
    // Empty explanation and extra-bid text are sent as empty parts. The other text values are
    // added as given, and OkHttp rejects a null value, so callers must supply them all.
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mid", mid)
            .addFormDataPart("demandId",demandId)
            .addFormDataPart("openMode",openMode)
            .addFormDataPart("price",price)
            .addFormDataPart("priceUnit",priceUnit)
            .addFormDataPart("quantity",quantity)
            .addFormDataPart("qtyUnit",qtyUnit)
            .addFormDataPart("expln", StringUtils.isEmpty(expln)?"":expln)
            .addFormDataPart("bidExtraStr", StringUtils.isEmpty(bidExtraStr)?"":bidExtraStr)
            .addFormDataPart("addrIdStr",addrIdStr);
    // The audio part is added only when a file is given, under the file's own name. Without a
    // file, the request simply has no explnAudio part.
    if(file!=null) {
      builder.addFormDataPart("explnAudio", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }
    return Api.getInstance().service.getBidGate(builder.build())
            .compose(RxHelper.<String>handleResult());
  }

  // 修改服务群报价
  public Observable<String> updateServiceBid(String mid,String id,String openMode, String price, String priceUnit, String quantity, String qtyUnit,
                                             String addrIdStr,String bidExtraStr,String expln,File file) {
    // The update form sends the bid's id where submission sends demandId. Its parameters are in a
    // different order from getWantBid, with addrIdStr, bidExtraStr, expln and file last, so
    // callers must follow this signature.
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mid", mid)
            .addFormDataPart("id",id)
            .addFormDataPart("openMode",openMode)
            .addFormDataPart("price",price)
            .addFormDataPart("priceUnit",priceUnit)
            .addFormDataPart("quantity",quantity)
            .addFormDataPart("qtyUnit",qtyUnit)
            .addFormDataPart("addrIdStr",addrIdStr)
            .addFormDataPart("bidExtraStr", StringUtils.isEmpty(bidExtraStr)?"":bidExtraStr)
            .addFormDataPart("expln",StringUtils.isEmpty(expln)?"":expln);

    // Same optional audio part as in submission. A null file leaves it out.
    if(file!=null){
      builder.addFormDataPart("explnAudio", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }
    return Api.getInstance().service.updateServiceBid(builder.build())
            .compose(RxHelper.<String>handleResult());
  }
}
