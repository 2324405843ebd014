/*
 * Reusable transformer, applied with compose(), that runs a Single's work on the io scheduler and
 * delivers its result on the Android main thread.
 */
package com.norvovel.android.tuba40.db.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DbThreadUtils {

    public static <T> SingleTransformer<T, T> singleToMain() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // subscribeOn sets where the source executes; observeOn moves only the downstream
                // callbacks.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
