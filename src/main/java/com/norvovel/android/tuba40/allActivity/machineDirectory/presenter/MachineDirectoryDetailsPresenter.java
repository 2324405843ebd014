/*
 * Drives the machine detail screen by turning each view request into one model call and sending
 * the outcome back to the view. Every method has the same shape: it subscribes a CommonObserver to
 * the model's observable and stores the Disposable in the inherited mRxManage when the
 * subscription starts. It then calls one matching view callback on success, or showErrorTip with
 * the error message on failure. Most calls wrap the request in showLoading and stopLoading, but
 * queryBindWorkInfo, getAllWorkHasPaidTypes and clearMachineWorking open no loading dialog. No
 * state is kept here between calls, so no method depends on another having run first.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryDetailsModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryDetailsView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic arguments fix the types of the inherited mView and mModel, so every callback below
 * can call view and model methods directly without casts.
 */
public class MachineDirectoryDetailsPresenter extends BasePresenter<MachineDirectoryDetailsView, MachineDirectoryDetailsModel> {

    /**
     * Log tag, used only by the debug line in getAllWorkHasPaidTypes.
     */
    private static final String TAG = "MachineDirectoryDet";

    public MachineDirectoryDetailsPresenter(MachineDirectoryDetailsView baseView) {
        // Each presenter creates its own model instance and passes it, together with the view, to
        // setVM; mView and mModel are not declared in this class.
        setVM(baseView, new MachineDirectoryDetailsModel());

    }

    /**
     * 机具信息 详情
     */
    public void machinerDetails(String mid, String id) {
        // mid and id go to the model unchanged. On success the dialog closes before the view gets
        // the details bean; on error the message string given to _onError is shown as a tip.
        mModel.machinerDetails(mid, id)
                .subscribe(new CommonObserver<MachinerDetailsNewBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The dialog opens as soon as the subscription starts, and the Disposable
                        // is kept in mRxManage with the presenter's other subscriptions; the
                        // methods below repeat this step.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsNewBean result) {
                        mView.stopLoading();
                        mView.machinerDetailsSucc(result);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 田亩功能列表
     */
    public void getMultiMain(String mid) {
        mModel.getMultiMain(mid).subscribe(new CommonObserver<List<MultiMainWorkBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MultiMainWorkBean> result) {
                // Unlike the other calls that open a dialog, this success path only forwards the
                // list and never calls stopLoading, so the dialog opened in _onSubscribe is closed
                // here only on error.
                mView.getMultiMainSucc(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 田亩功能权限购买
     */
    public void purchaseMultiMainFee(MultiMainWorkBean bean) {
        // The bean is passed to the model as it is, and the view receives only the raw string
        // result.
        mModel.purchaseMultiMainFee(bean).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.purchaseMultiMainFeeSucc(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

/**
 * 机具信息 详情 机手
 *
 */
    public void machinerForOwnerDetail(Map<String, String> map, boolean needStop) {
        mModel.machinerForOwnerDetail(map)
                .subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsForOwnerBean result) {
                        // needStop lets the caller choose whether success closes the dialog. With
                        // false, only the view callback runs and loading stays shown; the error
                        // path closes it whatever the flag is.
                        if (needStop) {
                            mView.stopLoading();
                        }
                        mView.machinerForOwnerDetailsSucc(result);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 机具 我的 请求
     */
    public void getMachineDirectoryMy(String mid) {
        // Same flow as machinerDetails, but keyed by mid alone and delivering a
        // MachineDirectoryBean.
        mModel.getMachineDirectoryMy(mid).subscribe(new CommonObserver<MachineDirectoryBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MachineDirectoryBean result) {
                mView.stopLoading();
                mView.getMachineDirectoryMySucc(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 添加收藏
     */
    public void addCollect(Map<String, String> map) {
        // The caller's map is passed through untouched, so every key the request needs must
        // already be in it; cancelCollect works the same way.
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.addCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.cancelCollectSuc(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 删除机具
     */
    public void deleteMachie(String mid, String id) {
        // mid and id are passed as given; on error the view gets only the tip, and
        // deleteMachieSucc is never called.
        mModel.deleteMachie(mid, id).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.deleteMachieSucc(result);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 设置机具月份配置
     */
    public void machinerConfigMonths(Map<String, String> map) {
        // The month configuration map comes entirely from the caller; this method adds nothing to
        // it.
        mModel.machinerConfigMonths(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.machinerConfigMonthsSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 设置免费状态
     */
    public void configFreeStatus(Map<String, String> map) {
        mModel.configFreeStatus(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                // Here the view callback runs before stopLoading, the reverse of most other
                // methods, so the dialog is still showing while configFreeStatusSuc runs.
                // updateAutoRep and updateShowPhone use the same order.
                mView.configFreeStatusSuc(result);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 更新自动接单状态
     */
    public void updateAutoRep(Map<String, String> map) {
        mModel.updateAutoRep(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.updateAutoRepSuc(result);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 设置是否在列表公开号码
     */
    public void updateShowPhone(String s_id, String m_id,boolean flag) {
        // This is the only method that builds its request map itself. sid and mid are copied as
        // given, and the boolean becomes the text YES or NO, so updateShowPhone(s, m, true) sends
        // flag=YES and false sends flag=NO.
        Map<String, String> map = new HashMap<>();
        map.put("sid", s_id);
        map.put("mid", m_id);
        map.put("flag", flag?"YES":"NO");
        mModel.updateShowPhone(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.updateShowPhoneSuc(result);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 获取机手参数
     */
    public void macherParams() {
        // No input is sent; the MacherParamsBean result reaches the view only after the dialog is
        // closed.
        mModel.macherParams().subscribe(new CommonObserver<MacherParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MacherParamsBean result) {
                mView.stopLoading();
                mView.macherParamsSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });
    }

    /**
     * 绑定工作信息  保存
     */
    public void bindWorkInfo(Map<String, String> map) {
        // The caller's map is saved as it is. Success hands back only a string, so the view must
        // query again, for example through queryBindWorkInfo, to see the stored binding.
        mModel.bindWorkInfo(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.bindWorkInfoSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }

    /**
     * 查询 绑定工作信息
     */
    public void queryBindWorkInfo(String mid, String sid) {
        // Runs without a loading dialog, and the failure callback takes no argument, so the error
        // message is dropped and the view learns only that the query failed.
        mModel.queryWorkBindInfo(mid, sid).subscribe(new CommonObserver<WorkBindTarget>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(WorkBindTarget result) {
                mView.onQueryBindWorkInfoSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                mView.onQueryBindWorkInfoFail();
            }
        });
    }

    /**
     * 查看工作信息
     */
    public void lookWorkInfo(String id){
        // Takes only an id, unlike most methods here, which also pass mid.
        mModel.lookWorkInfo(id).subscribe(new CommonObserver<WorkInfo>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(WorkInfo result) {
                mView.stopLoading();
                mView.lookWorkInfoSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });
    }


    /**
     * A silent request like queryBindWorkInfo: on success the list is logged under TAG and then
     * passed to the view. On error it reports through onQueryBindWorkInfoFail, the same callback
     * the bind-info query uses, so that callback alone does not tell the view which request
     * failed.
     */
    public void getAllWorkHasPaidTypes(String mid){
        mModel.getAllWorkHasPaidTypes(mid).subscribe(new CommonObserver<List<GetAllWorkHasPaidTypesBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<GetAllWorkHasPaidTypesBean> result) {
                Log.d(TAG, "_onNext: "+result.toString());
                mView.getAllWorkHasPaidTypesSuccess(result);
            }

            @Override
            protected void _onError(String message) {
                mView.onQueryBindWorkInfoFail();

            }
        });
    }

    /**
     * 查询年费信息
     */
    public void getDeviceTerminalYearFeeBean(String id, String mid) {
        // id and mid go to the model in that order, and the fetched bean is handed to a view
        // method with the same name as this presenter method.
        mModel.getDeviceTerminalYearFeeBean(id,mid).subscribe(new CommonObserver<DeviceTerminalYearFeeBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(DeviceTerminalYearFeeBean result) {
                mView.stopLoading();
                mView.getDeviceTerminalYearFeeBean(result);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }

    /**
     * Opens no dialog on subscribe, and success does not touch loading, yet the error path still
     * calls stopLoading before the tip. An error here therefore also clears any loading state the
     * view is showing from another request.
     */
    public void clearMachineWorking(String machId ,String mid){
        mModel.clearMachineWorking(machId,mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.clearMachineWorking(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }
}
