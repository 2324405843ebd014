/*
 * Data access for grain screens. It fetches auto-forensics details and triggers picture capture by
 * device mac through the API service, unwrapping responses with RxHelper.handleResult. It also
 * turns Base64 image data into a file off the main thread.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.util.Base64;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class GrainModel implements BaseModel {
    public Observable<ActualBlockDiagramAutoBean> getAutoForensicsDetail(String macId) {
        return Api.getInstance().service.getAutoForensicsDetail(macId).compose(RxHelper.<ActualBlockDiagramAutoBean>handleResult());
    }

    public Observable<String> capturePicture(String mac) {
        return Api.getInstance().service.capturePicture(mac).compose(RxHelper.<String>handleResult());
    }

    /**
     * Writes only when createNewFile actually creates the file; if the path already exists, the
     * existing file is returned untouched.
     */
    public Observable<File> createPictureFile(final byte[] data, final String fileName) {
        return Observable.just(data)
                .map(new Function<byte[], File>() {
                    @Override
                    public File apply(byte[] o) throws Exception {
                        File file = new File(fileName);
                        // An IOException from file creation or writing surfaces as onError on the
                        // returned Observable.
                        boolean isCreate = file.createNewFile();
                        if (isCreate) {
                            // The input is Base64 text, so it is decoded before writing; invalid
                            // Base64 makes decode throw, which also ends in onError.
                            byte[] base64 = Base64.decode(o, Base64.DEFAULT);
                            FileOutputStream os = new FileOutputStream(file);
                            os.write(base64);
                            os.flush();
                            os.close();
                        }
                        return file;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
