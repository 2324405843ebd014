/*
 * Relays machine and directory requests from a screen to MachineDirectoryAddModel and returns each
 * outcome to MachineDirectoryAddView. Each public method calls one model method and subscribes a
 * CommonObserver to the returned stream. That observer drives the view through the same cycle:
 * show a loading prompt on subscribe, hide it when a result or error arrives, then pass the data
 * to a method-specific success callback or show an error tip. Every subscription is added to
 * mRxManage, which the inherited base presenter holds along with mView and mModel.
 * checkBeforeRegist is the one method with custom error routing, splitting server codes between a
 * dedicated view callback and the generic tip.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.google.gson.Gson;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.BaseDataBean;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryAddModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryAddView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The type parameters bind the base presenter's mView and mModel to the machine directory view and
 * model, so the request methods below call their specific methods without casts.
 */
public class MachineDirectoryAddPresenter extends BasePresenter<MachineDirectoryAddView,MachineDirectoryAddModel>{
    public MachineDirectoryAddPresenter(MachineDirectoryAddView baseView) {
        // The view and a fresh model go to the base class through setVM in the constructor, so
        // they are in place before any request method reads mModel or mView.
        setVM(baseView,new MachineDirectoryAddModel());
    }

    /**
     *@Description:添加机械
     */
    public void registMachine(String mid, String province,String city, String area ,
        String category ,String brand , String model , String plate ,
        List<File> meds, String months, String siteId, String cameraNo){
        // The photo files, the site id and the camera number are passed to the model unchanged;
        // the result is the list of photo records for the new machine.
        mModel.registMachine(mid, province, city, area,
                category, brand, model, plate, meds, months, siteId, cameraNo)
                .subscribe(new CommonObserver<List<MachPhotoBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the Disposable to mRxManage puts this request under the same
                        // manager as every other request issued by this presenter.
                        mRxManage.add(d);
                        // The prompt appears as soon as the subscription starts, before any
                        // result, so it stays up for the whole upload of the photo files.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<MachPhotoBean> bo) {
                        // stopLoading comes first, so the prompt is already gone when
                        // registMachineSucc receives the photo records.
                        mView.stopLoading();
                        mView.registMachineSucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures also clear the prompt; without this line an error would leave
                        // the loading prompt on screen.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });

    }
    /**
     *@Description:添加目录
     */
    public void addMachineDirectory(String mid, String category,String brand,String plate,String model
            ,List<File> meds,String months,String cameraNo,String remark){
        // Adds a directory entry with its photo files.
        mModel.addMachineDirectory(mid,category,brand,plate,model,meds,months,cameraNo,remark)
                .subscribe(new CommonObserver<List<MachPhotoBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);

                    }
                    @Override
                    protected void _onNext(List<MachPhotoBean> bo) {
                        mView.stopLoading();
                        // AddMachineDirectorySucc receives the same kind of photo record list that
                        // registMachine delivers.
                        mView.AddMachineDirectorySucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // The error message from the observer is shown as is; the presenter adds
                        // no text of its own.
                        mView.showErrorTip(message);
                    }
                });

    }
    /**
     * @Description:修改农机目录
     */
    public void editMachineDirectory(
            String mid,String category,String brand,String plate,String model,
            String months,String cameraNo,String id,String remark){
        // Unlike addMachineDirectory, this edit sends no photo files but adds id, yet its result
        // is still a list of photo records, passed to editMachineDirectorySucc.
        mModel.editMachineDirectory(mid, category, brand, plate, model, months,
                cameraNo, id, remark)
                .subscribe(new CommonObserver<List<MachPhotoBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MachPhotoBean> bo) {
                        mView.stopLoading();
                        mView.editMachineDirectorySucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     *@Description:删除机械
     */
    public void deleteMachie(String mid,String id){
        // The model's result string reaches deleteMachieSucc unchanged; the presenter does not
        // inspect it.
        mModel.deleteMachie( mid, id)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String bo) {
                        mView.stopLoading();
                        mView.deleteMachieSucc( bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     *@Description:获取车机信息
     */
    public void machinerForOwnerDetail(Map<String, String> map){
        // The query map goes to the model unchanged, so the caller must build every request key;
        // the parsed MachinerDetailsForOwnerBean is delivered to machinerForOwnerDetailsSucc.
        mModel.machinerForOwnerDetail(map)
                .subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                    @Override
                    protected void _onNext(MachinerDetailsForOwnerBean bo) {
                        mView.stopLoading();
                        mView.machinerForOwnerDetailsSucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     *@Description:注册机主前校验
     */
    public void checkBeforeRegist(Map<String, String> map){
        // This validation splits failures three ways: a plain error only clears the prompt, while
        // a coded error is routed by the code inside its response body.
        mModel.checkBeforeRegist(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void  _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bean) {
                        mView.stopLoading();
                        mView.checkBeforeRegistSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the other requests, a plain error here shows no tip; only the
                        // loading prompt is cleared.
                        mView.stopLoading();
                    }
                    // The code argument is parsed as JSON into BaseDataBean, so it carries a
                    // response body rather than a bare code value.
                    @Override
                    protected void _onErrorCode(String code,String message) {
                        mView.stopLoading();
                        // When code is empty there is nothing to parse, and the message alone is
                        // shown as a tip.
                        if (StringUtils.isNotEmpty(code)) {
                            BaseDataBean bean = new Gson().fromJson(code, BaseDataBean.class);
                            // Example: a body whose code field is "4206" or "4207" sends the whole
                            // parsed bean to checkBeforeRegistError so the view can read its
                            // fields; any other value, such as "500", shows message as a tip.
                            switch (bean.getCode()) {
                                // The two codes share one branch by falling through; another code
                                // that needs the same view handling needs its own case label here.
                                case "4206":
                                case "4207":
                                    mView.checkBeforeRegistError(bean);
                                    break;
                                default:
                                    mView.showErrorTip(message);
                                    break;
                            }
                        } else {
                            // The else branch keeps the empty-code case from reaching Gson, and it
                            // still clears the prompt first.
                            mView.showErrorTip(message);
                        }
                    }
                });
    }

    /**
     *@Description:搜索确认添加机主
     */
    public void registMacher(String mid, String province
            , String city,String area,String category,String brand
            ,String model,List<File> meds,String macherName
            ,String macherMobile,String remark){
        // Sends the machine details together with macherName, macherMobile, remark and the photo
        // files; the model's string result goes to registMacherSucc.
        mModel.registMacher(mid, province, city,area,category,brand,model,
                meds, macherName, macherMobile, remark)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void  _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bo) {
                        mView.stopLoading();
                        mView.registMacherSucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     *@Description:目录批量注册
     */
    public void relateBySiteMid(Map<String, String> map){
        // All request keys come from the caller's map; on success the model's string is delivered
        // to relateBySiteMidSuc.
        mModel.relateBySiteMid( map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bo) {
                        mView.stopLoading();
                        mView.relateBySiteMidSuc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // As in the other requests except checkBeforeRegist, a failure clears the
                        // prompt and shows the message.
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * @Description:删除农机照片
     */
    public void deleteMachiePhoto( String mid, String machId, String delIds){
        // Removes the photos listed in delIds from the machine machId.
        mModel.deleteMachiePhoto(mid, machId, delIds)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String bo) {
                        mView.stopLoading();
                        // The model's result string reaches deleteMachiePhotoSucc after the prompt
                        // is cleared, with no check of its content.
                        mView.deleteMachiePhotoSucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * @Description:上传农机照片
     */
    public void editMachiePhoto( String mid, String machId, String delIds, List<File> meds){
        // Uploads photos for a machine; delIds is passed to the model unchanged.
        mModel.editPhoto( mid, machId, delIds, meds)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String bo) {
                        mView.stopLoading();
                        // The success callback is editMachiePhotoSucc, while the model method
                        // called above is editPhoto; follow that name when tracing this request
                        // into the model.
                        mView.editMachiePhotoSucc(bo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // A failed upload clears the prompt and shows the message, like every
                        // other request here except checkBeforeRegist.
                        mView.showErrorTip(message);
                    }
                });
    }
}
