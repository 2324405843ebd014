/*
 * Bridges the chooser model and view. getServiceTeam subscribes to the model's Observable and
 * shows the loading dialog when the subscription starts. On either outcome it closes the dialog
 * before passing the rows or the error message to the view.
 */
package com.norvovel.android.tuba40.allActivity.chooser.serviceteam;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.network.PagerData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the service teams and stations of an area; an empty area part is no filter.
 */
public class ServiceTeamChooserPresenter extends BasePresenter<ServiceTeamChooserView, ServiceTeamChooserModel> {
    public ServiceTeamChooserPresenter(ServiceTeamChooserView mView) {
        setVM(mView, new ServiceTeamChooserModel());
    }

    public void getServiceTeam(String province, String city, String area) {
        mModel.getServiceTeam(province, city, area)
                .subscribe(new CommonObserver<PagerData<ServiceTeamBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registered with mRxManage so the base presenter can manage this
                        // request's subscription.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(PagerData<ServiceTeamBean> data) {
                        mView.stopLoading();
                        // Missing page data or rows become an empty list, so the view always gets
                        // a non-null list and can show its empty toast.
                        List<ServiceTeamBean> teams = new ArrayList<>();
                        if (data.getPagerResult() != null && data.getPagerResult().getRows() != null) {
                            teams.addAll(data.getPagerResult().getRows());
                        }
                        mView.getServiceTeamSuc(teams);
                    }

                    @Override
                    protected void _onError(String message) {
                        // No list is passed on error, so any rows already shown stay.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
