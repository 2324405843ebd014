/*
 * Collects RxJava disposables in one CompositeDisposable so they can be disposed together.
 */
package com.torvelio.base.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable subscription) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(subscription);
        }
    }

    /**
     * Disposes every added disposable and drops the container; later add and delete calls then do
     * nothing, so the instance cannot be reused.
     */
    public void dispose(){
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    public void delete(Disposable subscription){
        if (mCompositeDisposable != null) {
            mCompositeDisposable.delete(subscription);
        }
    }
}
