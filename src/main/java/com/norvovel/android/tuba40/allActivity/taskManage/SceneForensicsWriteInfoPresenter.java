/*
 * Drives the scene forensics info screen: each public method starts a request on a model, adds the
 * subscription's Disposable to mRxManage, shows a loading dialog and reports the outcome back
 * through SceneForensicsWriteInfoView. queryMachineList turns the owner's machine details into
 * per-category lists of idle machines and a code-to-label map of enabled call-in categories.
 * uploadLocalWorkToServer is a two-step chain: it fetches an upload token, then loads the local
 * record, stamps it with the chosen machine and plot and returns it to the view. State between
 * those steps is carried in fields rather than passed along.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryDetailsModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.db.WorkHistoryModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mView and mModel come from BasePresenter through setVM in the constructor; mRxManage, also
 * inherited, collects every Disposable taken in the observers' subscribe callbacks.
 */
public class SceneForensicsWriteInfoPresenter extends BasePresenter<SceneForensicsWriteInfoView, SceneForensicsWriteInfoModel> {

    /**
     * Extra models beyond mModel: one for work and machine queries, one for the local work record
     * lookup, one for the upload token.
     */
    private final WorkHistoryModel mWorkHistoryModel;
    private final AutoForensicsAddressModel autoForensicsAddressModel;
    private MachineDirectoryDetailsModel mMachineDirectoryDetailsModel;
    private String mUploadToken;
    /**
     * mPlotBean and machId are written by uploadLocalWorkToServer and read later in onSuccess of
     * the local lookup, so overlapping uploads would share them; start a new upload only after the
     * previous one reports back.
     */
    private PlotBean mPlotBean;
    private ActualBlockDiagramAutoBean blockDiagramAutoBean;
    private long machId;

    public SceneForensicsWriteInfoPresenter(SceneForensicsWriteInfoView view) {
        super.setVM(view, new SceneForensicsWriteInfoModel());
        mMachineDirectoryDetailsModel = new MachineDirectoryDetailsModel();
        mWorkHistoryModel = new WorkHistoryModel();
        autoForensicsAddressModel = new AutoForensicsAddressModel();
    }

    public void createMeasureLand(RequestBody body) {
        mModel.createMeasureLand(body).subscribe(new CommonObserver<PlotBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PlotBean plotBean) {
                mView.stopLoading();
                mView.createMeasureLand(plotBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

   public void updateWorkInfo(RequestBody body) {
     mModel.updateWorkInfo(body).subscribe(new CommonObserver<String>(){

         @Override
         protected void _onSubscribe(Disposable d) {
             mRxManage.add(d);
             mView.showLoading("正在加载,请稍后...");
         }

         @Override
         protected void _onNext(String s) {
             mView.stopLoading();
             // The raw string result is passed straight through; the log line only mirrors it to
             // Logcat under MYTAG.
             mView.updateWorkInfoSucc(s);
             Log.d("MYTAG", "_onNext: "+s);
         }

         @Override
         protected void _onError(String message) {
             mView.stopLoading();
             mView.showErrorTip(message);
         }
     });
  }

  //查询作业详情
   public void lookWorkInfo(String workId){
         mMachineDirectoryDetailsModel.lookWorkInfo(workId).subscribe(new CommonObserver<WorkInfo>() {
             @Override
             protected void _onSubscribe(Disposable d) {
                 mView.showLoading("加载中，请稍后......");
                 mRxManage.add(d);
             }

             @Override
             protected void _onNext(WorkInfo workInfo) {
                 mView.stopLoading();
                 mView.lookWorkInfoSuc(workInfo);
             }

             @Override
             protected void _onError(String message) {
                 // On failure only the dialog is closed; unlike most requests here, no error tip
                 // is shown and lookWorkInfoSuc is not called.
                 mView.stopLoading();
             }
         });
     }



    /**
     * 查询作业绑定的地块信息
     */
    public void queryBindWorkInfo(String workId, String siteId) {
        mMachineDirectoryDetailsModel.queryWorkBindInfo(workId, siteId)
                .subscribe(new CommonObserver<WorkBindTarget>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(WorkBindTarget workBindTarget) {
                        // Neither callback here closes the loading dialog, so the view's
                        // onQueryBindWorkInfoSuccess and onQueryBindWorkInfoFail handlers are left
                        // to do it.
                        mView.onQueryBindWorkInfoSuccess(workBindTarget);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onQueryBindWorkInfoFail();
                    }
                });
    }


    public void getMultiMain(String sid) {
        new MachineDirectoryDetailsModel().getMultiMain(sid)
                .subscribe(new CommonObserver<List<MultiMainWorkBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MultiMainWorkBean> multiMainWorkBeans) {
                        mView.stopLoading();
                        mView.getMultiMainSucc(multiMainWorkBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 查询机手的可调用农机列表
     */
    public void queryMachineList(String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", sid);
        mMachineDirectoryDetailsModel.machinerForOwnerDetail(map)
                .subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsForOwnerBean machinerDetailsForOwnerBean) {
                        //农机使用时间
                        if (machinerDetailsForOwnerBean != null) {
                            // The expire value is forwarded even when the machine list below is
                            // absent.
                            mView.onQueryExpireSuccess(machinerDetailsForOwnerBean.getExpire());
                        }
                        //获得农机信息
                        if (machinerDetailsForOwnerBean != null && machinerDetailsForOwnerBean.getMachines() != null) {
                            List<MachinerDetailsForOwnerBean.MachinesBeanX> list = machinerDetailsForOwnerBean.getMachines();

                            // optionalWork maps each category to its machines that are not
                            // working; for example category A with m1 working and m2 idle, plus B
                            // with only m3 working, gives {A:[m2], B:[]}, so a category stays
                            // present even with nothing selectable.
                            Map<String, List<MachPhotoItmeBean>> optionalWork = new HashMap<>();
                            //查询可选机器
                            for (MachinerDetailsForOwnerBean.MachinesBeanX machinesBeanX : list) {
                                List<MachPhotoItmeBean> options = new ArrayList<>();
                                //已经被占用的机器过滤掉，不让选择
                                for (MachPhotoItmeBean temp : machinesBeanX.getMachines()) {
                                    if (!temp.isWorking()) {
                                        options.add(temp);
                                    }
                                }
                                // If two entries share a category, the later one's list replaces
                                // the earlier one.
                                optionalWork.put(machinesBeanX.getCategory(), options);
                            }
                            //可调用作业列表，只在有启用的配置时回调
                            Map<String, String> callIn = new HashMap<>();
                            // Only the first free config whose status is exactly "YES" is used:
                            // its category codes map to labels, the view is called once and the
                            // loop stops. With configs [NO, YES{c1:L1, c2:L2}, YES{c3:L3}] the
                            // view gets {c1:L1, c2:L2}; if none is YES,
                            // onQueryMachineListMapSuccess is never called and optionalWork is
                            // discarded.
                            for (MachinerDetailsForOwnerBean.FreeConfsBean freeConfsBean : machinerDetailsForOwnerBean.getFreeConfs()) {
                                if ("YES".equals(freeConfsBean.getStatus())) {
                                    for (MachinerDetailsForOwnerBean.FreeConfsBean.CategorysBean categorysBean : freeConfsBean.getCategorys()) {
                                        callIn.put(categorysBean.getCode(), categorysBean.getLabel());
                                    }
                                    mView.onQueryMachineListMapSuccess(optionalWork, callIn);
                                    break;
                                }
                            }
                        }
                        // The dialog closes only after the callbacks, and also when the bean or
                        // its machine list is null, in which case the view gets no machine data.
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip("查询农机列表失败: " + message);
                    }
                });
    }

    /**
     * First step of the upload chain: machId and plotBean are saved to fields, the token request
     * shows the uploading dialog, and only on success does it go on to the local lookup with
     * localId.
     */
    public void uploadLocalWorkToServer(long localId, long machId, PlotBean plotBean) {
        this.mPlotBean = plotBean;
        this.machId = machId;
        autoForensicsAddressModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在上传,请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                // The dialog is left open here; the lookup that follows closes it on both success
                // and error.
                mUploadToken = s;
                queryLocalWorkHistoryBlockBean(localId);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip("获取上传token失败：" + message);
            }
        });
    }

    /**
     * Uses a plain SingleObserver, so the failure text comes from the Throwable's message, which
     * may be null and then shows as "null" in the tip.
     */
    private void queryLocalWorkHistoryBlockBean(long rId) {
        mWorkHistoryModel.queryLocalWorkBlockBean(rId).subscribe(new SingleObserver<ActualBlockDiagramAutoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            // The success path closes the "uploading" dialog and hands the rewritten record to the
            // view.
            @Override
            public void onSuccess(ActualBlockDiagramAutoBean actualBlockDiagramAutoBean) {
                // The loaded record is kept in blockDiagramAutoBean and changed in place before
                // being handed on, so the view receives that same object.
                blockDiagramAutoBean = actualBlockDiagramAutoBean;
                blockDiagramAutoBean.setMachId(machId);
                // areaId becomes the plot id as text, for example id 57 gives "57"; mPlotBean must
                // be non-null here or this line throws.
                blockDiagramAutoBean.areaId = mPlotBean.getId() + "";
                blockDiagramAutoBean.workStatus = 1;
                mView.stopLoading();
                mView.queryLocalBlockSuccess(blockDiagramAutoBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.stopLoading();
                mView.showErrorTip("查询本地监控记录详情失败: " + e.getMessage());
            }
        });
    }

    private void uploadMediaToQiNiu() {

    }

    /**
     * Sends the caller's map through mModel and hands the whole bean to
     * machinerForOwnerDetailsSucc, without the filtering that queryMachineList does.
     */
    public void machinerForOwnerDetail(Map<String, String> map) {
        mModel.machinerForOwnerDetail(map).subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MachinerDetailsForOwnerBean machinerDetailsForOwnerBean) {
                mView.stopLoading();
                mView.machinerForOwnerDetailsSucc(machinerDetailsForOwnerBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }



}
