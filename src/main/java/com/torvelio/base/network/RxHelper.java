package com.torvelio.base.network;

import com.google.gson.Gson;
import com.torvelio.base.utils.ConstantUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the BaseBean envelope of a reply.
 */
public class RxHelper {

    /**
     * Code "0000" emits the data. Any other code fails with an ApiException carrying the code, the
     * message and the reply as JSON; a missing envelope fails with a ServerException. A success
     * without data (a plain command) emits the server's message to a String subscriber; a
     * subscriber expecting a bean gets a ServerException instead. The request runs on the io
     * scheduler and the result arrives on the main thread.
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> result) throws Exception {
                        if (result == null) {
                            return Observable.error(new ServerException("服务器返回数据为空"));
                        }
                        if (ConstantUtil.SUCCESS.equals(result.getCode())) {
                            if (result.getData() != null) {
                                return Observable.just(result.getData());
                            }
                            // Type erasure lets NoData travel as T through the scheduler steps.
                            // Its real type is checked only in NoDataOperator.
                            return Observable.just((T) new NoData(result.getMsg()));
                        }
                        // The whole envelope is kept as JSON so callers can read fields the error
                        // path would otherwise drop.
                        return Observable.error(new ApiException(result.getCode(), result.getMsg(),
                                new Gson().toJson(result)));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new NoDataOperator<T>());
            }
        };
    }

    /**
     * Stands for a success reply without data until it reaches the subscriber.
     */
    private static final class NoData {
        final String msg;

        NoData(String msg) {
            // A null message becomes "", so a String subscriber never receives null.
            this.msg = msg == null ? "" : msg;
        }
    }

    /**
     * Hands a NoData on as the message text. A subscriber of another type rejects the text with a
     * ClassCastException before its own code runs; that becomes a ServerException.
     */
    private static final class NoDataOperator<T> implements ObservableOperator<T, T> {
        @Override
        public Observer<? super T> apply(final Observer<? super T> downstream) {
            return new Observer<T>() {
                private boolean failed;

                @Override
                public void onSubscribe(Disposable d) {
                    downstream.onSubscribe(d);
                }

                @Override
                public void onNext(T t) {
                    if (!(t instanceof NoData)) {
                        downstream.onNext(t);
                        return;
                    }
                    try {
                        // The cast is unchecked here, and the failure comes from the subscriber's
                        // own cast. A ClassCastException thrown inside the subscriber's onNext for
                        // this item is handled the same way.
                        downstream.onNext((T) ((NoData) t).msg);
                    } catch (ClassCastException e) {
                        // The flag keeps the terminal event that follows from reaching a
                        // subscriber that has already had onError.
                        failed = true;
                        downstream.onError(new ServerException("服务器返回数据为空"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!failed) {
                        downstream.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (!failed) {
                        downstream.onComplete();
                    }
                }
            };
        }
    }
}
