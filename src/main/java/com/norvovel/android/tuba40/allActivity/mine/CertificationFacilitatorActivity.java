/*
 * Collects a service provider's certification request and submits it through the presenter as a
 * new or repeated application. The request holds a real name plus the chosen machine-service and
 * worker-service items. initView fills the name from the stored login profile and builds two
 * checklist popups. When an earlier application detail arrives in the intent extras, it also
 * restores that application's name, saved items and status-driven button state, then asks the
 * presenter for the full option catalogue. getAllCutServiceSuccess fills both popup lists and
 * their position-keyed selection arrays, and each popup's confirm button turns the checked
 * positions into a comma-joined label. On submit those labels become a JSON object keyed MACHINE
 * and WORKER, and success or any error closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.photopick.PhotoPicker;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CertificationFacilitatorActivity extends BaseActivity<AuthenticationPresenter> implements FcPermissionsCallbacks, AuthenticationView {


    /**
     * Shows the comma-joined machine-service choice, or the machine placeholder once a confirm
     * leaves nothing checked; submit reads this text back as the value to send.
     */
    @BindView(R.id.farmers_machine_tv_njfw)
    TextView farmersMachineTvNjfw;
    @BindView(R.id.farmers_machine_rg_rgfw)
    LinearLayout farmersMachineRgRgfw;
    @BindView(R.id.certification_facilitator_name_edit)
    EditText certificationFacilitatorNameEdit;
    /**
     * Row that opens the machine-service popup; it is disabled while the application is AUDITING.
     */
    @BindView(R.id.farmers_machine_lr_njfw)
    LinearLayout farmersMachineLrNjfw;
    @BindView(R.id.farmers_machine_tv_rgfw)
    TextView farmersMachineTvRgfw;

    @BindView(R.id.submit_tv)
    TextView submit_tv;
    /**
     * Comma-joined machine items, built from the saved detail in initView and overwritten from the
     * label text on submit.
     */
    private String serviceNj = "";
    private String serviceRg = "";
    private CommonAdapter<String> mNjAdapter;
    private List<String> mNjList;
    /**
     * Keys are row positions in mNjList; getAllCutServiceSuccess seeds them and checkbox clicks
     * update them.
     */
    private SparseBooleanArray mNjSb;//与listview配合记录选中状态
    private PopupWindow mNjPopups;

    private CommonAdapter<String> mRGAdapter;
    private List<String> mRGList;
    private SparseBooleanArray mRGSb;//与listview配合记录选中状态
    private PopupWindow mRGPopups;
    /**
     * ID image URL from the login profile, replaced by the application detail's media URL when
     * that one is present.
     */
    private String idUrl;
    /**
     * Image file that MyHandler passes to the presenter on its what == 1 submit.
     */
    private File idFile;
    private LoginBean mLoginBean;
    /**
     * Items saved in the earlier application, split by type. The adapters force these rows
     * checked, and each popup's confirm clears its list so later binds follow only the selection
     * array.
     */
    private List<String> serviceNjItem;
    private List<String> serviceRgItem;
    /**
     * Earlier application detail read from the "key" extra; it stays null when the screen opens
     * without extras.
     */
    private ServicerDetailBean mServicerDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_certification_facilitator;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AuthenticationPresenter(this);
    }


    @Override
    public void initView() {
        // The profile must be read first: the name, the ID fields and the user id sent on submit
        // all come from it.
        mLoginBean = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
        // Allocated before the popups are built and the detail is parsed, because both adapters'
        // convert and the detail loop read or fill these lists.
        serviceNjItem = new ArrayList<>();
        serviceRgItem = new ArrayList<>();
        LogUtil.eSuper(mLoginBean.getRealName());
        if (!StringUtils.isEmpty(mLoginBean.getRealName())) {
            certificationFacilitatorNameEdit.setText(mLoginBean.getRealName());
        }
        LogUtil.eSuper(mLoginBean.getIdNumber());
        if (!StringUtils.isEmpty(mLoginBean.getIdNumber())) {
        }
        LogUtil.eSuper(mLoginBean.getIdUrl());
        if (!StringUtils.isEmpty(mLoginBean.getIdUrl())) {
            idUrl = mLoginBean.getIdUrl();
            LogUtil.eSuper(idUrl + "start-------------------");
            LogUtil.eSuper(idUrl + "end-------------------");
        }
        // The popups and their lists must exist before getAllCutService runs at the end, because
        // its success callback appends into mNjList and mRGList.
        initNJPopwin();
        initRGPopwin();
        if (getIntent().getExtras() != null) {
            mServicerDetailBean = getIntent().getExtras().getParcelable("key");
        }
        //如果详情不为null
        if (mServicerDetailBean != null) {
            // A pending application locks the screen: the button is relabelled and disabled, and
            // both popup rows and the name field are disabled, so nothing can be edited or
            // resubmitted.
            if (mServicerDetailBean.getStatus().equals("AUDITING")) {
                submit_tv.setText("审核中");
                submit_tv.setEnabled(false);
                farmersMachineLrNjfw.setEnabled(false);
                farmersMachineRgRgfw.setEnabled(false);
                certificationFacilitatorNameEdit.setEnabled(false);
            }
            // For a rejected application the label "重新提交" makes submit call the update endpoint
            // instead of the create one.
            if (mServicerDetailBean.getStatus().equals("UNPASS")) {
                submit_tv.setText("重新提交");
            }
            // The detail's name overrides the one taken from the login profile.
            if (mServicerDetailBean.getRealName() != null) {
                certificationFacilitatorNameEdit.setText(mServicerDetailBean.getRealName());
            }
            if (mServicerDetailBean.getIdNumber() != null) {
            }
            // Each saved item is appended to its type's saved list and joined into that type's
            // label. For example, MACHINE items ["A","B"] give serviceNj "A,B" in the machine
            // label. Service types other than MACHINE and WORKER are skipped.
            if (mServicerDetailBean.getServiceItems().size() > 0) {
                for (int i = 0; i < mServicerDetailBean.getServiceItems().size(); i++) {
                    ServicerDetailBean.ServiceItemsBean mItemsBean = mServicerDetailBean.getServiceItems().get(i);
                    if (mItemsBean.getServiceType().equals("MACHINE")) {
                        if (mItemsBean.getItems().size() > 0) {
                            for (String s : mItemsBean.getItems()) {
                                serviceNjItem.add(s);
                                if (StringUtils.isEmpty(serviceNj)) {
                                    serviceNj = s;
                                } else {
                                    serviceNj = serviceNj + "," + s;
                                }
                            }
                            farmersMachineTvNjfw.setText(serviceNj);
                        }
                    }
                    if (mItemsBean.getServiceType().equals("WORKER")) {
                        if (mItemsBean.getItems().size() > 0) {
                            for (String s : mItemsBean.getItems()) {
                                serviceRgItem.add(s);
                                if (StringUtils.isEmpty(serviceRg)) {
                                    serviceRg = s;
                                } else {
                                    serviceRg = serviceRg + "," + s;
                                }
                            }
                            farmersMachineTvRgfw.setText(serviceRg);
                        }
                    }
                }
            }
            // The media URL replaces the profile's idUrl only when both the media object and its
            // URL are non-null.
            if (mServicerDetailBean.getMedia() != null) {
                if (mServicerDetailBean.getMedia().getUrl() != null) {
                    idUrl = mServicerDetailBean.getMedia().getUrl();
                }
            }

        }
        setTitle();
        tv_title.setText("认证");

        // Loads the full option catalogue; the result arrives in getAllCutServiceSuccess.
        mPresenter.getAllCutService();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to FcPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied below.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for camera and storage-read access together under request code 1, passing a prompt
        // string.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE});

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker for a single photo with a camera shortcut and no GIFs; the request code
        // argument is not consulted.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(false).start(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes a prompt text plus settings and cancel labels for the denied permissions.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    /**
     * Builds the machine-service checklist popup. Its adapter binds rows from mNjList and mNjSb,
     * and its confirm button writes the checked items into the machine label.
     */
    private void initNJPopwin() {
        mNjSb = new SparseBooleanArray();
        mNjList = new ArrayList<String>();
        mNjAdapter = new CommonAdapter<String>(this, mNjList, R.layout.item_nongji_list_check) {
            @Override
            public void convert(final ViewHolder holder, String s) {
                final CheckBox item_nongji_list_check = holder.getView(R.id.item_nongji_list_check);
                item_nongji_list_check.setText(s);
                // The row first takes its state from the selection array at this position. It is
                // then forced on if its text matches a saved item, which also writes true into the
                // array so that confirm counts it.
                item_nongji_list_check.setChecked(mNjSb.get(holder.getPosition()));
                for (int i = 0; i < serviceNjItem.size(); i++) {
                    if (serviceNjItem.get(i).equals(item_nongji_list_check.getText().toString())) {
                        item_nongji_list_check.setChecked(true);
                        mNjSb.put(holder.getPosition(), true);
                    }
                }
                // A tap toggles the CheckBox before this listener runs, so isChecked already holds
                // the new state to store under the row's position.
                item_nongji_list_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item_nongji_list_check.isChecked()) {
                            mNjSb.put(holder.getPosition(), true);
                        } else {
                            mNjSb.put(holder.getPosition(), false);
                        }
                    }
                });
            }
        };
        View popupView = getLayoutInflater().inflate(R.layout.item_nongji_list, null);
        ListView listView = (ListView) popupView.findViewById(R.id.item_nongji_listview);
        TextView cancle = popupView.findViewById(R.id.item_nongji_list_cancle);
        TextView commit = popupView.findViewById(R.id.item_nongji_list_commit);
        listView.setAdapter(mNjAdapter);

        // Focusable popup spanning the full width, with a height that wraps its list.
        mNjPopups = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, together with setOutsideTouchable, lets taps outside the popup
        // dismiss it.
        mNjPopups.setBackgroundDrawable(new BitmapDrawable());
        mNjPopups.setAnimationStyle(R.style.DialogCentreAnim);
        mNjPopups.setOutsideTouchable(true);

        // Cancel only dismisses. Toggles already stored in mNjSb remain, so they show next time
        // and are counted on a later confirm.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNjPopups.dismiss();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the saved items stops convert from re-forcing them, so unchecked rows
                // stay unchecked on later binds.
                serviceNjItem.clear();
                mNjPopups.dismiss();
                StringBuilder sb = new StringBuilder();
                // Treats selection keys 0..size-1 as list positions and appends each checked item
                // followed by a comma. For example, list [A,B,C] with {0:true,1:false,2:true}
                // builds "A,C,", and the trailing comma is then cut to give "A,C".
                for (int i = 0; i < mNjSb.size(); i++) {
                    if (mNjSb.get(i) == true) {
                        sb.append(mNjList.get(i));
                        sb.append(",");
                    }
                }
                if (!StringUtils.isEmpty(sb + "")) {
                    String s = sb.substring(0, sb.length() - 1);
                    farmersMachineTvNjfw.setText(s);
                } else {
                    // With nothing checked the label falls back to the placeholder, which submit
                    // reads as no machine service.
                    farmersMachineTvNjfw.setText("请选择农机服务类型");
                }
            }
        });


    }


    /**
     * Same construction as initNJPopwin for worker-service items, using mRGList, mRGSb,
     * serviceRgItem, the worker label and the worker placeholder.
     */
    private void initRGPopwin() {
        mRGSb = new SparseBooleanArray();
        mRGList = new ArrayList<String>();
        mRGAdapter = new CommonAdapter<String>(this, mRGList, R.layout.item_nongji_list_check) {
            @Override
            public void convert(final ViewHolder holder, String s) {
                final CheckBox item_nongji_list_check = holder.getView(R.id.item_nongji_list_check);
                item_nongji_list_check.setText(s);
                item_nongji_list_check.setChecked(mRGSb.get(holder.getPosition()));
                for (int i = 0; i < serviceRgItem.size(); i++) {
                    if (serviceRgItem.get(i).equals(item_nongji_list_check.getText().toString())) {
                        item_nongji_list_check.setChecked(true);
                        mRGSb.put(holder.getPosition(), true);
                    }
                }
                item_nongji_list_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item_nongji_list_check.isChecked()) {
                            mRGSb.put(holder.getPosition(), true);
                        } else {
                            mRGSb.put(holder.getPosition(), false);
                        }
                    }
                });
            }
        };
        View popupView = getLayoutInflater().inflate(R.layout.item_nongji_list, null);
        ListView listView = (ListView) popupView.findViewById(R.id.item_nongji_listview);
        TextView cancle = popupView.findViewById(R.id.item_nongji_list_cancle);
        TextView commit = popupView.findViewById(R.id.item_nongji_list_commit);
        listView.setAdapter(mRGAdapter);

        mRGPopups = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRGPopups.setBackgroundDrawable(new BitmapDrawable());
        mRGPopups.setAnimationStyle(R.style.DialogCentreAnim);
        mRGPopups.setOutsideTouchable(true);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRGPopups.dismiss();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceRgItem.clear();
                mRGPopups.dismiss();
                StringBuilder sb = new StringBuilder();
                // Same position walk and trailing-comma trim as the machine confirm.
                for (int i = 0; i < mRGSb.size(); i++) {
                    if (mRGSb.get(i) == true) {
                        sb.append(mRGList.get(i));
                        sb.append(",");
                    }
                }
                if (!StringUtils.isEmpty(sb + "")) {
                    String s = sb.substring(0, sb.length() - 1);
                    farmersMachineTvRgfw.setText(s);
                } else {
                    farmersMachineTvRgfw.setText("请选择人工服务类型");
                }
            }
        });


    }


    @OnClick({R.id.submit_tv,
            R.id.farmers_machine_lr_njfw, R.id.farmers_machine_rg_rgfw})
    public void onViewClicked(View view) {
        // Each popup row opens its popup anchored just below that row; the submit case validates
        // the form and sends it.
        switch (view.getId()) {
            case R.id.farmers_machine_lr_njfw:
                mNjPopups.showAsDropDown(farmersMachineLrNjfw);
                break;
            case R.id.farmers_machine_rg_rgfw:
                mRGPopups.showAsDropDown(farmersMachineRgRgfw);
                break;
            case R.id.submit_tv:
                // At least one service type must be chosen; submit stops only when both labels
                // still show their placeholders.
                if (farmersMachineTvNjfw.getText().equals("请选择农机服务类型")
                        && farmersMachineTvRgfw.getText().equals("请选择人工服务类型")) {
                    showShortToast("请选择服务类型");
                    return;
                }
                // Both values are reloaded from the labels, so what is sent is exactly the text on
                // screen.
                serviceNj = farmersMachineTvNjfw.getText().toString();
                serviceRg = farmersMachineTvRgfw.getText().toString();
                String name = certificationFacilitatorNameEdit.getText().toString();

                //已保存的证件信息和输入的姓名都为空时不能提交
                if (StringUtils.isEmpty(mLoginBean.getIdUrl())
                        && StringUtils.isEmpty(mLoginBean.getIdNumber())
                        && StringUtils.isEmpty(mLoginBean.getRealName())
                        && StringUtils.isEmpty(name)) {
                    showShortToast("真实姓名不能为空");
                    return;
                }
                // Maps MACHINE and WORKER to the label text, with a placeholder becoming an empty
                // string. For example, machine "A,C" with the worker placeholder yields
                // {"MACHINE":"A,C","WORKER":""}, with key order following the HashMap.
                Map<String, String> objectObjectHashMap = new HashMap<>();
                if (!serviceNj.equals("请选择农机服务类型")) {
                    objectObjectHashMap.put("MACHINE", serviceNj);
                } else {
                    objectObjectHashMap.put("MACHINE", "");
                }
                if (!serviceRg.equals("请选择人工服务类型")) {
                    objectObjectHashMap.put("WORKER", serviceRg);
                } else {
                    objectObjectHashMap.put("WORKER", "");
                }
                // The button label picks the endpoint: "提交" creates and "重新提交" updates, while any
                // other label sends nothing. This path sends an empty ID number and a null file.
                if (submit_tv.getText().equals("提交")) {
                    mPresenter.certificationFacilitator(mLoginBean.getId(), "", name,
                            null, new JSONObject(objectObjectHashMap).toString());
                }
                if (submit_tv.getText().equals("重新提交")) {
                    mPresenter.certificationFacilitatorUpdate(mLoginBean.getId(), "", name, null, new JSONObject(objectObjectHashMap).toString());
                }
                break;

        }
    }

    /**
     * Opens the gallery for images only, with exactly one pick, four columns, preview on and no
     * cropping. The result returns to onActivityResult under ResultCode.
     */
    private void selectPicOrVideo(int ResultCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)// 显示列数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(false)// 是否裁剪
                .forResult(ResultCode);//结果回调onActivityResult code
    }



    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Any presenter error shows a toast and closes the screen with the exit animation.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        finish();
        fininshActivityAnim();
    }

    /**
     * A successful submission shows a toast, then closes the screen with the exit animation.
     */
    @Override
    public void CertificationFacilitatorSuccess() {
        showShortToast("服务商认证提交成功");
        finish();
        fininshActivityAnim();
    }

    /**
     * The dealer and detail callbacks of AuthenticationView are empty here; this screen takes its
     * detail from the intent extras.
     */
    @Override
    public void CertificationDealerSuccess() {

    }

    @Override
    public void servicerDetailSuccess(ServicerDetailBean servicerDetailBean) {

    }

    @Override
    public void servicerDetailFail(String mag) {

    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean servicerDetailBean) {

    }

    @Override
    public void dealerDetailFail(String mag) {

    }

    @Override
    public void getAllCutServiceSuccess(List<CutServiceBean> cutServiceBeanList) {
        // Options are split by service type; types other than MACHINE and WORKER are ignored. Each
        // new item starts selected at the position indexOf reports only if it is a saved item.
        if (cutServiceBeanList.size() > 0) {
            for (int i = 0; i < cutServiceBeanList.size(); i++) {
                CutServiceBean cutServiceBean = cutServiceBeanList.get(i);
                if (cutServiceBean.getServiceType().equals("MACHINE")) {
                    mNjList.add(cutServiceBean.getServiceItem());
                    mNjSb.put(mNjList.indexOf(cutServiceBean.getServiceItem()), serviceNjItem.contains(cutServiceBean.getServiceItem()));
                    // The adapter is refreshed after every added item, not once after the loop.
                    mNjAdapter.upDataList(mNjList);
                } else if (cutServiceBean.getServiceType().equals("WORKER")) {
                    mRGList.add(cutServiceBean.getServiceItem());
                    mRGSb.put(mRGList.indexOf(cutServiceBean.getServiceItem()), serviceRgItem.contains(cutServiceBean.getServiceItem()));
                    mRGAdapter.upDataList(mRGList);
                }
            }
        }
    }

    /**
     * what 0：显示压缩进度；1：压缩完成后提交认证
     */
    static class MyHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the activity alive; a message that arrives
         * after the activity is gone is dropped by the null check.
         */
        private WeakReference<CertificationFacilitatorActivity> activityWeakReference;

        MyHandler(CertificationFacilitatorActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.eSuper("HandlerHandlerHandlerHandlerHandler");
            int what = msg.what;
            CertificationFacilitatorActivity activity = activityWeakReference.get();
            if (activity != null) {
                // what 0 shows compression progress; what 1 stops the progress and submits.
                if (what == 0) {
                    activity.showLoading("正在压缩图片");
                } else if (what == 1) {
                    activity.stopLoading();
                    // Reads the name, idCard, serviceNj and serviceRg bundle keys and applies the
                    // same placeholder-to-empty mapping as onViewClicked. Unlike that path, it
                    // sends the ID number and idFile and reads the user id freshly from the stored
                    // profile.
                    Bundle data = msg.getData();
                    String name = data.getString("name");
                    String idCard = data.getString("idCard");
                    String njService = data.getString("serviceNj");
                    String rgService = data.getString("serviceRg");
                    Map<String, String> objectObjectHashMap = new HashMap<>();
                    if (!"请选择农机服务类型".equals(njService)) {
                        objectObjectHashMap.put("MACHINE", njService);
                    } else {
                        objectObjectHashMap.put("MACHINE", "");
                    }
                    if (!"请选择人工服务类型".equals(rgService)) {
                        objectObjectHashMap.put("WORKER", rgService);
                    } else {
                        objectObjectHashMap.put("WORKER", "");
                    }
                    // Uses the same label-based dispatch as onViewClicked: "提交" creates and "重新提交"
                    // updates.
                    if (activity.submit_tv.getText().equals("提交")) {
                        activity.mPresenter.certificationFacilitator(UserLoginBiz.getInstance(activity).readUserInfo().getId(),
                                idCard, name, activity.idFile, new JSONObject(objectObjectHashMap).toString());
                    }
                    if (activity.submit_tv.getText().equals("重新提交")) {
                        activity.mPresenter.certificationFacilitatorUpdate(UserLoginBiz.getInstance(activity).readUserInfo().getId(),
                                idCard, name, activity.idFile, new JSONObject(objectObjectHashMap).toString());
                    }
                }
            }
        }
    }

}
