/*
 * Fetches the release scope for a map built by the caller and gives the resulting ReleaseScopeBean
 * to the view. The loading message, Disposable registration and error reporting follow the same
 * pattern as the other presenters in this package.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.ReleaseScopeModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.ReleaseScopeView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * dec: 发布功能
 **/
public class ReleaseScopePresenter extends BasePresenter<ReleaseScopeView, ReleaseScopeModel> {

    public ReleaseScopePresenter(ReleaseScopeView view) {
        setVM(view, new ReleaseScopeModel());
    }

    /**
     * The map is passed to the model as-is, so the request keys and values come entirely from the
     * caller.
     */
    public void getReleaseScope(Map<String, String> map) {
        mModel.getReleaseScope(map)
                .subscribe(new CommonObserver<ReleaseScopeBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(ReleaseScopeBean bean) {
                        // Loading is stopped before the bean is handed to getReleaseScopeSuc.
                        mView.stopLoading();
                        mView.getReleaseScopeSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, loading is cleared and the observer's message is shown to
                        // the user.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
