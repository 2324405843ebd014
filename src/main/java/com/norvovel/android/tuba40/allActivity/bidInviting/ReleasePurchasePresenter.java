/*
 * Drives the purchase-release screen. Each request method subscribes to the matching
 * ReleasePurchaseModel observable through a CommonObserver and reports the outcome to
 * ReleasePurchaseView. The constructor's setVM call supplies mView and mModel, which every request
 * method reads, so it has to come before any request. Add and update open a loading dialog when
 * subscribed and close it on either outcome; the fee lookup shows no dialog. getMultipartBody
 * builds the body that the add and update methods take.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 发布采购（化肥、农药采购招标）
 */
public class ReleasePurchasePresenter extends BasePresenter<ReleasePurchaseView, ReleasePurchaseModel> {
    public ReleasePurchasePresenter(ReleasePurchaseView mView) {
        setVM(mView, new ReleasePurchaseModel());
    }

    //添加采购需求
    public void addPurchaseBidInviting(MultipartBody requestBody) {
        mModel.addPurchaseBidInviting(requestBody)
                .subscribe(new CommonObserver<List<ReleaseResultBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Handing the Disposable to mRxManage lets the base presenter's manager
                        // end this request along with the others it holds.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<ReleaseResultBean> list) {
                        // stopLoading runs before the view callback on both the success and the
                        // error path, so the dialog opened in _onSubscribe closes however the call
                        // ends.
                        mView.stopLoading();
                        mView.addPurchaseBidInvitingSuc(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    //修改采购需求
    public void updatePurchaseBidInviting(MultipartBody requestBody) {
        mModel.updatePurchaseBidInviting(requestBody)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        // The returned string is dropped; the view only learns that the update
                        // succeeded.
                        mView.updatePurchaseBidInvitingSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 发布费用，name 为参数名，如 MAT_DEMAND_PUB_FEE
     */
    public void getFee(String name) {
        mModel.getFee(name)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // No loading dialog for the fee; a failure still reaches showErrorTip, but
                        // the success path shows no progress at all.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String fee) {
                        mView.getFeeSuc(fee);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 组装文本与文件的 multipart 请求体；值为 null 的文件不发送
     */
    public MultipartBody getMultipartBody(Map<String, String> textParts, Map<String, File> fileParts) {
        // FORM gives the body the multipart/form-data content type, which is what lets text fields
        // and files travel together.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (textParts != null) {
            for (String key : textParts.keySet()) {
                builder.addFormDataPart(key, textParts.get(key));
            }
        }
        // A null map adds no parts of that kind; with both maps null or empty, OkHttp's build()
        // throws IllegalStateException, because a multipart body needs at least one part.
        if (fileParts != null) {
            for (String key : fileParts.keySet()) {
                File file = fileParts.get(key);
                // Null files are skipped, so for example {"img1": file, "img2": null} sends one
                // file part, named img1.
                if (file != null) {
                    // Each file part carries the file's own name as its filename, and its content
                    // is typed multipart/form-data;charset=UTF-8.
                    builder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
                }
            }
        }
        return builder.build();
    }
}
