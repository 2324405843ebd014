/*
 * A form for applying to open a service station, as either a cooperation (with a business licence
 * photo) or a service team (with a team photo, protocol agreement and signature). initView
 * defaults the form to cooperation, then fills it from a passed ServiceSiteBean or loads one by
 * siteId through the presenter's detailById. Picked images and the chosen area come back through
 * onActivityResult into path fields, and a drawn signature arrives through onSigned. submit
 * validates the form and calls serviceStationApply, or serviceStationReApply when a siteId is
 * known. Either success opens the sent screen and closes this one.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.protocol.CooperationProtocolActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.SelectManageAreaActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.SignDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请开通服务站（合作社或服务队）。
 * Opened with no extras for a first application, with "dataBean" (the member's ServiceSiteBean,
 * AUDITING or UNPASS) from the Mine tab, or with "siteId" (and "failure_reason") from a message
 * about a rejected application. A station under review is shown read-only; a rejected one is
 * sent again through reApply.
 */
public class MyServiceStationApplyActivity extends BaseActivity<MyServiceStationApplyPresenter> implements MyServiceStationApplyView {

    /**
     * The three request codes must differ, because onActivityResult uses them to route the area
     * result and the two image results.
     */
    private static final int REQUEST_LICENSE_IMG = 1;
    private static final int REQUEST_TEAM_IMG = 2;
    private static final int REQUEST_AREA = 3;

    RelativeLayout selectArealayout;
    TextView selectedAreaTv;
    EditText realNameEdt;
    ImageView addIdCardImg;
    ImageView ivServiceTeamImg;
    TextView submitTv;
    LinearLayout llCooperationContainer;
    LinearLayout llServiceTeamContainer;
    LinearLayout llSign;
    EditText etContactName;
    EditText etPhone;
    RadioGroup rgStationType;
    RadioButton rbCooperation;
    CheckBox cbAgreeProtocol;
    TextView tvProtocol;
    ImageView ivSignPic;
    TextView tvSignHint;
    LinearLayout llAgreeContainer;
    TextView tvChooseTeamImg;

    /**
     * A non-empty siteId switches submit into re-apply mode.
     */
    private String siteId;
    /**
     * Set only by showSite; "AUDITING" locks the form.
     */
    private String status;
    /**
     * The image and signature paths are null until chosen in this session. Images and a signature
     * loaded from an earlier application do not set them.
     */
    private String licensePath;
    private String teamImgPath;
    private String signPicPath;
    /**
     * Ids of the selected areas, as returned by the area picker.
     */
    private String selectAreaIds;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service_station_apply;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyServiceStationApplyPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("申请开通服务站");
        rgStationType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showStationType(isCooperation());
            }
        });
        // Checking the button fires the listener only if the state changes. The direct call below
        // makes the panels match even when cooperation was already checked.
        rbCooperation.setChecked(true);
        showStationType(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // dataBean takes priority; the siteId extra is used only when no bean is passed.
            ServiceSiteBean dataBean = (ServiceSiteBean) bundle.getSerializable("dataBean");
            if (dataBean != null) {
                showSite(dataBean);
            } else if (!StringUtils.isEmpty(bundle.getString("siteId"))) {
                siteId = bundle.getString("siteId");
                // siteId is set before the reply arrives, so a submit made earlier is already sent
                // as a re-apply.
                mPresenter.detailById(siteId);
            }
        }
    }

    private boolean isCooperation() {
        return rbCooperation.isChecked();
    }

    /**
     * A cooperation shows its business licence; a service team shows its team photo and has to
     * agree to and sign the cooperation protocol.
     */
    private void showStationType(boolean cooperation) {
        llCooperationContainer.setVisibility(cooperation ? View.VISIBLE : View.GONE);
        llServiceTeamContainer.setVisibility(cooperation ? View.GONE : View.VISIBLE);
        llAgreeContainer.setVisibility(cooperation ? View.GONE : View.VISIBLE);
        // The signature row appears only for a service team whose protocol box is ticked.
        llSign.setVisibility(!cooperation && cbAgreeProtocol.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the form from an earlier application: AUDITING locks it, UNPASS lets it be sent again.
     */
    private void showSite(ServiceSiteBean bean) {
        siteId = bean.getId();
        status = bean.getStatus();
        realNameEdt.setText(bean.getName());
        etContactName.setText(bean.getContactName());
        // When province is empty, the text is empty even if an area exists. Otherwise the two are
        // joined, for example "省A" + "区B" gives "省A区B".
        selectedAreaTv.setText(StringUtils.isEmpty(bean.getProvince()) ? "" : bean.getProvince()
                + (StringUtils.isEmpty(bean.getArea()) ? "" : bean.getArea()));
        if (bean.isServiceTeam()) {
            // This fires the type listener, which switches the panels to the service-team view.
            rgStationType.check(R.id.rb_service_team);
        }
        // Only the image is shown; signPicPath stays null, which the re-apply checks in submit
        // allow.
        if (bean.getSignature() != null && !StringUtils.isEmpty(bean.getSignature().getUrl())) {
            ivSignPic.setVisibility(View.VISIBLE);
            tvSignHint.setVisibility(View.GONE);
            GlideUtil.loadImg(mContext, bean.getSignature().getUrl(), ivSignPic);
        }
        // Any other status, including null from the siteId path, leaves the form editable and
        // labels the button for resubmission.
        if ("AUDITING".equals(status)) {
            submitTv.setText("审核中");
            submitTv.setEnabled(false);
            realNameEdt.setEnabled(false);
            etContactName.setEnabled(false);
            etPhone.setEnabled(false);
            selectArealayout.setEnabled(false);
            addIdCardImg.setEnabled(false);
            ivServiceTeamImg.setEnabled(false);
            llSign.setEnabled(false);
            // The radio buttons are disabled one by one so the station type cannot be changed.
            for (int i = 0; i < rgStationType.getChildCount(); i++) {
                rgStationType.getChildAt(i).setEnabled(false);
            }
        } else {
            submitTv.setText("重新提交");
        }
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.select_manage_area:
                Bundle bundle = new Bundle();
                // The area picker returns "selectedArea" for display and "selectedIds" for the
                // request.
                bundle.putString("level", "AREA");
                startActivityForResult(SelectManageAreaActivity.class, bundle, REQUEST_AREA);
                break;
            case R.id.business_license_img:
            case R.id.business_license_tv:
                selectPic(REQUEST_LICENSE_IMG);
                break;
            case R.id.iv_service_team_img:
            case R.id.tv_choose_service_team_img:
                selectPic(REQUEST_TEAM_IMG);
                break;
            case R.id.ll_sign:
                // A new dialog is made for each tap; the drawn signature's path arrives through
                // onSigned.
                SignDialog signDialog = new SignDialog(mContext);
                signDialog.setOnSignFinishListener(new SignDialog.OnSignFinishListener() {
                    @Override
                    public void onSignFinish(String signPicPath) {
                        onSigned(signPicPath);
                    }
                });
                signDialog.show();
                break;
            case R.id.tv_protocol:
                // The contact name is passed as typed; it may be empty.
                CooperationProtocolActivity.launch(this, etContactName.getText().toString().trim(), null);
                break;
            case R.id.submit_apply_tv:
                submit();
                break;
        }
    }

    /**
     * The signature can be drawn only after the protocol is agreed to.
     */
    public void onCooperationProtocolAgreeChange(CompoundButton button, boolean isChecked) {
        llSign.setVisibility(isChecked && !isCooperation() ? View.VISIBLE : View.GONE);
    }

    void onSigned(String path) {
        // A new signature replaces both the earlier path and any signature image loaded from the
        // server.
        signPicPath = path;
        ivSignPic.setVisibility(View.VISIBLE);
        tvSignHint.setVisibility(View.GONE);
        GlideUtil.loadImg(mContext, path, ivSignPic);
    }

    private void selectPic(int requestCode) {
        // Picks exactly one gallery image without cropping; the request code tells
        // onActivityResult which slot it fills.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(false)
                .forResult(requestCode);
    }

    /**
     * Checks the form in the order the fields are shown and sends the first application, or the
     * application again when an earlier one exists.
     */
    void submit() {
        String name = realNameEdt.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        boolean cooperation = isCooperation();
        // In re-apply mode the area, image and signature checks are skipped; a service team must
        // still tick the protocol box.
        boolean reApply = !StringUtils.isEmpty(siteId);
        // The image is chosen by the current type, and a path picked under the other type is kept.
        // For example, picking a licence and then switching to service team sends the team photo,
        // or no image at all.
        String imgPath = cooperation ? licensePath : teamImgPath;
        if (StringUtils.isEmpty(selectAreaIds) && !reApply) {
            showShortToast("请选择所在区域");
        } else if (StringUtils.isEmpty(name)) {
            showShortToast("名称不能为空");
        } else if (StringUtils.isEmpty(contactName)) {
            showShortToast("联系人不能为空");
        } else if (phone.length() != 11) {
            showShortToast("请输入正确的手机号");
        } else if (StringUtils.isEmpty(imgPath) && !reApply) {
            showShortToast(cooperation ? "请上传营业执照" : "请上传服务队照片");
        } else if (!cooperation && !cbAgreeProtocol.isChecked()) {
            showShortToast("请阅读并同意合作协议");
        } else if (!cooperation && StringUtils.isEmpty(signPicPath) && !reApply) {
            showShortToast("请签名");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
            map.put("name", name);
            map.put("contactName", contactName);
            map.put("mobile", phone);
            map.put("serviceTeamFlag", cooperation ? "N" : "Y");
            // areaIds is left out when no area was picked, which can happen only on a re-apply.
            if (!StringUtils.isEmpty(selectAreaIds)) {
                map.put("areaIds", selectAreaIds);
            }
            File imgFile = StringUtils.isEmpty(imgPath) ? null : new File(imgPath);
            // A cooperation never sends a signature file; a null file means nothing new was
            // chosen.
            File signFile = cooperation || StringUtils.isEmpty(signPicPath) ? null : new File(signPicPath);
            if (reApply) {
                map.put("id", siteId);
                mPresenter.serviceStationReApply(map, imgFile, signFile);
            } else {
                mPresenter.serviceStationApply(map, imgFile, signFile);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous selection in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_AREA) {
            selectedAreaTv.setText(data.getStringExtra("selectedArea"));
            selectAreaIds = data.getStringExtra("selectedIds");
        } else {
            // Only the first picked item is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            String path = selectList.get(0).getPath();
            if (requestCode == REQUEST_LICENSE_IMG) {
                licensePath = path;
                GlideUtil.loadImg(mContext, path, addIdCardImg, R.mipmap.add_photo);
            } else if (requestCode == REQUEST_TEAM_IMG) {
                teamImgPath = path;
                GlideUtil.loadImg(mContext, path, ivServiceTeamImg, R.mipmap.add_photo);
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

    /**
     * Both the first application and a re-apply lead to the same sent screen, and this form is
     * closed.
     */
    @Override
    public void MyServiceStationApplySuccess(String s) {
        startActivity(MyServiceStationApplySendSucActivity.class);
        finish();
    }

    @Override
    public void MyServiceStationApplyReApplySuccess(String s) {
        startActivity(MyServiceStationApplySendSucActivity.class);
        finish();
    }

    @Override
    public void detailByIdSuccess(ServiceSiteBean serviceSiteBean) {
        // A null detail leaves the form at its defaults.
        if (serviceSiteBean != null) {
            showSite(serviceSiteBean);
        }
    }
}
