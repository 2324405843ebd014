package com.torvelio.base.bases;

import android.content.Context;

import com.torvelio.base.network.RxManager;

/**
 * Base of every presenter: holds the view, the model and the subscriptions of the page.
 * BaseActivity and BaseFragment set mContext once the presenter has been created.
 */
public abstract class BasePresenter<T, E> {
    /**
     * Null in the constructor; the page sets it after initPresenter.
     */
    public Context mContext;
    public E mModel;
    public T mView;
    /**
     * Requests add their Disposable here so that onDestroy cancels them with the page.
     */
    public RxManager mRxManage = new RxManager();

    /**
     * Call from the constructor; mView and mModel stay null until then.
     */
    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    /**
     * Called when the page is destroyed; later results no longer reach the view.
     */
    public void onDestroy() {
        mRxManage.dispose();
    }
}
