/*
 * SingleObserver for database queries that turns Room's EmptyResultSetException into a success
 * with null. Subclasses must implement _onSuccess, must handle null there, and may override the
 * other hooks.
 */
package com.norvovel.android.tuba40.db.observer;

import androidx.room.EmptyResultSetException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class DbSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onSuccess(T t) {
        _onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // onFail runs for every error, including the empty-result case, which then reports success
        // with null.
        onFail();
        if (e instanceof EmptyResultSetException) {
            _onSuccess(null);
        } else {
            _onError(e);
        }
    }

    protected void _onSubscribe(Disposable d) {

    }

    protected abstract void _onSuccess(T t);

    protected void _onError(Throwable e) {

    }

    protected void onFail() {

    }

}
