/*
 * Runs the screen where a member applies for a station, or resubmits a rejected application.
 * initView reads the "status" and "tubaId" extras and the stored login data, then locks or unlocks
 * the form. For AUDITING and UNPASS it asks the presenter for the member's own station detail, and
 * getMyTuBaStionDetailSuccess fills the form. On submit, a local ID photo is first compressed on a
 * worker thread. MyHandler shows a progress dialog, then calls submit on the main thread. submit
 * validates the fields and calls applyForTuBaStation when there is no station id, or
 * updateTuBaStationInfo when there is one.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Most presenter callbacks here are empty; only the apply, update and own-detail results change
 * the screen.
 */
public class ApplyforServerStationActivity extends BaseActivity<TuBaStationPresenter> implements TuBaStationView{

    @BindView(R.id.identity_card_img)
    ImageView addIdCardImg;
    @BindView(R.id.submit_apply_tv)
    TextView submitTv;
    @BindView(R.id.selected_area_tv)
    TextView selectedAreaTv;
    @BindView(R.id.level_select_group)
    RadioGroup radioGroup;
    @BindView(R.id.prov_level_radbtn)
    RadioButton provinceRadioBtn;//省级别
    @BindView(R.id.xian_level_radbtn)
    RadioButton xianRadioBtn;//县级别
    @BindView(R.id.town_level_radbtn)
    RadioButton townRadioBtn;//镇级别
    @BindView(R.id.realname_edt)
    EditText realNameEdt;
    @BindView(R.id.idCard_edt)
    EditText idCardEdt;
    @BindView(R.id.select_manage_area)
    RelativeLayout selectArealayout;
    /**
     * Read once in initView; supplies the member id for every request and any identity data
     * already on file.
     */
    private LoginBean mLoginBean;
    /**
     * idUrl holds either a remote URL, from the login data or the detail, or a local gallery path;
     * only a local path is compressed and uploaded.
     */
    private String realName,idNumber, idUrl,level;
    /**
     * Written by the compression thread and read when MyHandler calls submit; stays null unless a
     * local picture has been compressed.
     */
    private File idScaleFile;//身份证照片缩略图
    /**
     * Set only by the radio listener to PROVINCE, AREA or TOWN; both area selection and submit
     * refuse to go on while it is empty.
     */
    private String managerLevel;//管辖级别
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfor_server_station;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuBaStationPresenter(this);
    }
    /**
     * Created in initView, so submit clicks can only post to it after the view is set up.
     */
    private MyHandler mMyHandler;
    /**
     * Comes from the "tubaId" extra; a non-empty value makes submit send an update instead of a
     * new application.
     */
    private String tuBaStationId;
    @Override
    public void initView() {
        setTitle();
        mLoginBean=UserLoginBiz.getInstance(mContext).readUserInfo();
        String isApply=null;
        // If the intent has no extras, getExtras() returns null and the call throws; the catch
        // leaves isApply and tuBaStationId null, and neither status branch runs.
        try {
            isApply= getIntent().getExtras().getString("status");
            tuBaStationId = getIntent().getExtras().getString("tubaId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Under review, every input and the button are disabled; the button is dimmed and
        // relabelled, and the saved detail is only displayed.
        if("AUDITING".equals(isApply)){
            realNameEdt.setEnabled(false);
            idCardEdt.setEnabled(false);
            selectArealayout.setEnabled(false);
            submitTv.setEnabled(false);
            radioGroup.setEnabled(false);
            addIdCardImg.setEnabled(false);
            submitTv.setText("审核中");
            submitTv.getBackground().setAlpha(80);
            mPresenter.getMySelfTuBaStationDetail(mLoginBean.getId());
        }else if("UNPASS".equals(isApply)){
            realNameEdt.setEnabled(true);
            idCardEdt.setEnabled(true);
            selectArealayout.setEnabled(true);
            submitTv.setEnabled(true);
            radioGroup.setEnabled(true);
            addIdCardImg.setEnabled(true);
            submitTv.setText("重新提交");
            mPresenter.getMySelfTuBaStationDetail(mLoginBean.getId());
        }
        // The detail callback checks a radio button, and that sets managerLevel only if this
        // listener is already registered when the callback runs.
        radioGroup.setOnCheckedChangeListener(mylistener);
        tv_title.setText("开通土爸服务站");
        mMyHandler = new MyHandler(this);

        // These checks run after the status branches, so identity data already on file relocks its
        // field even for UNPASS.
        if(!StringUtils.isEmpty(mLoginBean.getRealName())){
            realName=mLoginBean.getRealName();
            realNameEdt.setText(mLoginBean.getRealName());
            realNameEdt.setEnabled(false);
        }
        if(!StringUtils.isEmpty(mLoginBean.getIdNumber())){
            idNumber=mLoginBean.getIdNumber();
            idCardEdt.setText(mLoginBean.getIdNumber());
            idCardEdt.setEnabled(false);
        }
        if(!StringUtils.isEmpty(mLoginBean.getIdUrl())){
            idUrl=mLoginBean.getIdUrl();
            GlideUtil.loadImg(mContext , idUrl , addIdCardImg , R.mipmap.add_photo);
            addIdCardImg.setEnabled(false);
        }
        // Puts the cursor after any prefilled name.
        realNameEdt.setSelection(realNameEdt.getText().toString().length());
    }
    /**
     * Handles two messages: 0 shows the compression dialog, and 1 closes it and submits the
     * bundled fields. The weak reference keeps queued messages from holding a finished activity.
     */
    class MyHandler extends Handler {
        private WeakReference<ApplyforServerStationActivity> activityWeakReference;

        MyHandler(ApplyforServerStationActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what=msg.what;
            // If the activity has been collected, the message is dropped and nothing is submitted.
            if (activityWeakReference.get() != null) {
                if(what==0){
                    activityWeakReference.get().showLoading("正在压缩图片");
                }else if(what==1){
                    activityWeakReference.get().stopLoading();
                    Bundle bundle=msg.getData();
                    String id = bundle.getString("id");
                    String mid=bundle.getString("mid");
                    String realName=bundle.getString("realName");
                    String level=bundle.getString("level");
                    String idNumber=bundle.getString("idNumber");
                    String areaIds=bundle.getString("areaIds");
                    // The photo file is not in the bundle; it is read from the activity field that
                    // the worker thread set before sending this message.
                    activityWeakReference.get().submit(id,mid,realName,idNumber,activityWeakReference.get().idScaleFile ,level, areaIds);
                }
            }

        }
    }
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getTuBaStionDetailMidSuccess(TuBaStationDetail tuBaStationDetail) {

    }

    /**
     * A new application succeeded; the screen closes with its exit animation.
     */
    @Override
    public void aplyForStationSuccess() {
        showShortToast("提交成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getTuBaStionDetailSuccess(TuBaStationDetail tuBaStationDetail) {

    }
    /**
     * Copies the saved application into the form. A null detail leaves the form as initView set
     * it.
     */
    @Override
    public void getMyTuBaStionDetailSuccess(TuBaStationInfo tuBaStationDetail) {
        if(tuBaStationDetail!=null){
            realName=tuBaStationDetail.getRealName();
            idNumber=tuBaStationDetail.getIdNumber();
            realNameEdt.setText(realName);
            idCardEdt.setText(idNumber);
            level=tuBaStationDetail.getLevel();
            // Restoring the saved area ids lets a resubmit pass the area check without picking the
            // area again.
            selectAreaIds=tuBaStationDetail.getAreaIds();
            // Maps PROVINCE, AREA and TOWN to the three buttons; any other value leaves no button
            // checked.
            if(level.equals("PROVINCE")){
                provinceRadioBtn.setChecked(true);
            }else if(level.equals("AREA")){
                xianRadioBtn.setChecked(true);
            }else if(level.equals("TOWN")){
                townRadioBtn.setChecked(true);
            }
            selectedAreaTv.setText(tuBaStationDetail.getAreaNames());
            // A server URL here contains "http", so a resubmit without a new photo takes the
            // direct submit path with no compression.
            idUrl=tuBaStationDetail.getIdFaceUrl();
            GlideUtil.loadImg(mContext , idUrl , addIdCardImg , R.mipmap.add_photo);
            realNameEdt.setSelection(realNameEdt.getText().toString().length());
        }
    }

    @Override
    public void updateChangeTuBaStionDetailSuccess() {

    }

    @Override
    public void getUpdateTuBaStionDetailSuccess(TuBaStationDetail tuBaStationDetail) {

    }

    @Override
    public void switchStationInfoSuccess() {

    }

    /**
     * Same ending as a new application, for the resubmit update.
     */
    @Override
    public void updataStationInfoSuccess() {
        showShortToast("提交成功");
        finish();
        fininshActivityAnim();
    }

    /**
     * Maps the checked button to the server's level code; for example, the county button gives
     * "AREA".
     */
    RadioGroup.OnCheckedChangeListener mylistener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.prov_level_radbtn:
                    managerLevel = "PROVINCE";
                    break;
                case R.id.town_level_radbtn:
                    managerLevel = "TOWN";
                    break;
                case R.id.xian_level_radbtn:
                    managerLevel = "AREA";
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void setTitle() {
        super.setTitle();
    }

    /**
     * Starts empty, so a submit before any area is chosen fails with the area prompt.
     */
    private String selectAreaIds="";
    /**
     * Handles the photo picker, the area picker and the submit button, which ButterKnife wires to
     * this one method.
     */
    @OnClick({R.id.identity_card_img,R.id.select_manage_area,R.id.submit_apply_tv})
    public void onClicik(View view){
        switch (view.getId()){
            case R.id.identity_card_img:
                selectPicOrVideo(1);
                break;
            case R.id.select_manage_area:
                // The level must come first because it is passed to the area picker; the result
                // returns with request code 3.
                if(StringUtils.isEmpty(managerLevel)){
                    showShortToast("请选择级别");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("level", managerLevel);
                    startActivityForResult(SelectManageAreaActivity.class,bundle,3);
                }
                break;
            case R.id.submit_apply_tv:
               // The button label selects the mode. Any label other than these two, such as "审核中",
               // makes the click do nothing.
               if(submitTv.getText().equals("提交")){
                   // A photo is required, either already on file for the login or chosen or loaded
                   // into idUrl.
                   if(StringUtils.isEmpty(mLoginBean.getIdUrl())&&StringUtils.isEmpty(idUrl)){
                       showShortToast("请选择身份证照片");
                   }else{
                       // Compression runs off the main thread; the result goes back through
                       // MyHandler as message 1.
                       Thread thread = new Thread(new Runnable() {
                           @Override
                           public void run() {
                               if(!StringUtils.isEmpty(idUrl)){
                                   // A remote URL is not compressed, so idScaleFile keeps whatever
                                   // it held before.
                                   if(!idUrl.contains("http")){
                                       idScaleFile = CompressHelper.getDefault(mContext).compressToFile(new File(idUrl));
                                   }
                               }
                               Message message=new Message();
                               Bundle bundle=new Bundle();
                               // An empty id makes submit call applyForTuBaStation.
                               bundle.putString("id","");
                               bundle.putString("mid",mLoginBean.getId());
                               bundle.putString("realName",realNameEdt.getText().toString().trim());
                               bundle.putString("idNumber",idCardEdt.getText().toString().trim());
                               bundle.putString("level",managerLevel);
                               bundle.putString("areaIds",selectAreaIds);
                               message.what=1;
                               message.setData(bundle);
                               mMyHandler.sendMessage(message);
                           }
                       });
                       // Message 0 is queued before the worker starts, so the dialog is shown
                       // before the submit message arrives.
                       mMyHandler.sendEmptyMessage(0);
                       thread.start();
                   }
               }else if (submitTv.getText().equals("重新提交")){
                   // Only a newly picked local photo is compressed; otherwise the update is sent
                   // at once with the current idScaleFile.
                   if (!StringUtils.isEmpty(idUrl)&&!idUrl.contains("http") ){
                       Thread thread = new Thread(new Runnable() {
                           @Override
                           public void run() {
                               if(!StringUtils.isEmpty(idUrl)){
                                    idScaleFile = CompressHelper.getDefault(mContext).compressToFile(new File(idUrl));
                               }
                               Message message=new Message();
                               Bundle bundle=new Bundle();
                               // Carries the station id, so submit chooses the update call.
                               bundle.putString("id",tuBaStationId);
                               bundle.putString("mid",mLoginBean.getId());
                               bundle.putString("realName",realNameEdt.getText().toString().trim());
                               bundle.putString("idNumber",idCardEdt.getText().toString().trim());
                               bundle.putString("level",managerLevel);
                               bundle.putString("areaIds",selectAreaIds);
                               message.what=1;
                               message.setData(bundle);
                               mMyHandler.sendMessage(message);
                           }
                       });
                       mMyHandler.sendEmptyMessage(0);
                       thread.start();
                   }else{
                       // This direct path reads the text boxes and the checked level directly.
                       submit(tuBaStationId,mLoginBean.getId(),realNameEdt.getText().toString().trim(),idCardEdt.getText().toString().trim(), idScaleFile ,managerLevel,selectAreaIds);
                   }

               }
                break;
        }
    }


    /**
     * Opens the gallery for exactly one image, without cropping; the choice returns to
     * onActivityResult with the given request code.
     */
    private void selectPicOrVideo(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)//最大图片选择张数
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 单选多选
                .previewImage(true)// 是否点击放大图片查看
                .enableCrop(false)// 是否裁剪
                .forResult(code);//结果回调onActivityResult code
    }

    /**
     * 提交申请
     * @param id 站点id
     * @param mid 会员id
     * @param realName 真实名称
     * @param idNumber 身份证号
     * @param idFile 身份证照片
     * @param levle 级别
     * @param areaIds 所选区域
     */

    public void submit(String id,String mid,String realName,String idNumber,File idFile,String levle,String areaIds){
       // A null or empty id means a new application; for example, id "7" with every field filled
       // calls updateTuBaStationInfo. In both branches the first failing check shows its message
       // and nothing is sent.
       if(StringUtils.isEmpty(id)){
           if(StringUtils.isEmpty(realName)){
               showShortToast("姓名不能为空");
           }else if(StringUtils.isEmpty(idNumber)){
               showShortToast("身份证号不能为空");
           }else if(StringUtils.isEmpty(managerLevel)){
               showShortToast("请选择级别");
           }else if (StringUtils.isEmpty(areaIds)){
               showShortToast("请选择管辖区域");
           }else{
               mPresenter.applyForTuBaStation(mid,realName,idNumber,idFile,levle,areaIds);
           }
       }else{
           if(StringUtils.isEmpty(realName)){
               showShortToast("姓名不能为空");
           }else if(StringUtils.isEmpty(idNumber)){
               showShortToast("身份证号不能为空");
           }else if(StringUtils.isEmpty(managerLevel)){
               showShortToast("请选择级别");
           }else if (StringUtils.isEmpty(areaIds)){
               showShortToast("请选择管辖区域");
           }else{
               mPresenter.updateTuBaStationInfo(id,mid,realName,idNumber,idFile,levle,areaIds);
           }
       }


    }

    /**
     * Receives the photo picker (1) and area picker (3) results; cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> mSelectList;
            switch (requestCode) {
                case 1://选择身份证照片
                    if(data!=null){
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        if(mSelectList.size()>0){
                            // Stores the local path that the submit paths compress later, and
                            // shows it as a preview.
                            idUrl=mSelectList.get(0).getPath();
                            GlideUtil.loadImg(mContext , mSelectList.get(0).getPath() , addIdCardImg , R.mipmap.add_photo);
                        }
                    }
                    break;
                case 3://选择区域
                    if(data!=null){
                        String selectAreas=data.getStringExtra("selectedArea");
                        selectedAreaTv.setText(selectAreas);
                        // The area ids string is passed to the server as it is; the names string
                        // is only shown.
                        selectAreaIds=data.getStringExtra("selectedIds");
                        Log.e("ee","所選管轄區========"+selectAreaIds);
                    }
                    break;
            }
        }
    }

    @Override
    public void getTuBaStationSuccess(TuBaStationBean tuBaStationBean) {

    }

    @Override
    public void getChilTuBaStationSuccess(TuBaStationBean childTuBaStationBean) {

    }
}
