/*
 * Runs the dealer certification form. initView fills the fields from the stored login record. When
 * a DealerDetailBean arrives in the intent extras, it fills them from that record instead and
 * locks the form while that record is under review. Image taps open a single-image gallery picker
 * and the address row opens SelectAddressActivity; onActivityResult stores what comes back. On
 * submit, a worker thread compresses local images into idFile and licenseFile, packs the form into
 * a Bundle and posts it to MyHandler. On the handler's thread it closes the progress dialog and
 * calls submit, which passes everything to the presenter's create or update call.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class CertificationDealerActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView {
    @BindView(R.id.certification_dealer_name_edit)
    EditText certificationDealerNameEdit;
    @BindView(R.id.certification_dealer_card_number_edit)
    EditText certificationDealerCardNumberEdit;
    @BindView(R.id.certification_dealer_shopname_edit)
    EditText certificationDealerShopnameEdit;
    @BindView(R.id.certification_dealer_address)
    TextView certificationDealerAddress;
    @BindView(R.id.certification_dealer_identity_card_img)
    ImageView certificationDealerIdentityCardImg;
    @BindView(R.id.certification_dealer_business_license_img)
    ImageView certificationDealerBusinessLicenseImg;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.certification_dealer_address_liner)
    LinearLayout certificationDealerAddressLiner;
    /**
     * Request code for the address picker; the image picks use 1 and 2, so onActivityResult can
     * tell all three results apart only while this value differs from them.
     */
    public static final int REQUEST_CODE_DELIVERY_ADDRESS = 3;

    /**
     * Set only from the "key" extra; the resubmit path reads its id, so that path assumes the
     * record was supplied.
     */
    private DealerDetailBean mDealerDetailBean;
    private LoginBean mLoginBean;
    /**
     * Written by the worker thread in onViewClicked and read by MyHandler after the type-1 message
     * arrives, so they must be assigned before that message is sent; they stay null when no local
     * image was compressed.
     */
    private File idFile;
    private File licenseFile;
    /**
     * Holds either a remote URL restored from a saved record or a local path returned by the
     * picker; the submit code tells the two apart by whether the string contains "http".
     */
    private String idUrl;
    private String licenseUrl;
    /**
     * Null until restored from the dealer record or returned by SelectAddressActivity; both submit
     * branches stop with a toast while it is null.
     */
    private SelectAddressBean addressBean = null;

    @Override
    public void initPresenter() {
        mPresenter = new AuthenticationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certification_dealer;
    }

    /**
     * Created in initView, before any click can post to it; it carries the compression start and
     * finish signals from the worker threads back to the activity.
     */
    private MyHandler mMyHandler;

    @Override
    public void initView() {
        // Login values are applied first so that any non-empty values from the dealer record
        // further down overwrite them.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (!StringUtils.isEmpty(mLoginBean.getRealName())) {
            certificationDealerNameEdit.setText(mLoginBean.getRealName());
        }
        if (!StringUtils.isEmpty(mLoginBean.getIdNumber())) {
            certificationDealerCardNumberEdit.setText(mLoginBean.getIdNumber());
        }
        // A photo URL already stored for the user counts as a provided ID image, which lets the
        // first-submit check pass without a new pick.
        if (!StringUtils.isEmpty(mLoginBean.getIdUrl())) {
            idUrl = mLoginBean.getIdUrl();
            GlideUtil.loadImg(mContext, idUrl, certificationDealerIdentityCardImg, R.mipmap.add_photo);
        }

        mMyHandler = new MyHandler(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Shows the ID number as plain text instead of with a masking transformation.
            certificationDealerCardNumberEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mDealerDetailBean = bundle.getParcelable("key");
            if (mDealerDetailBean != null) {
                // An AUDITING record locks every input and relabels the button. Because
                // onViewClicked only acts on the labels "提交" and "重新提交", taps on the button then
                // do nothing.
                if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                    submitTv.setEnabled(false);
                    submitTv.setText("审核中");
                    certificationDealerNameEdit.setEnabled(false);
                    certificationDealerCardNumberEdit.setEnabled(false);
                    certificationDealerShopnameEdit.setEnabled(false);
                    certificationDealerIdentityCardImg.setEnabled(false);
                    certificationDealerBusinessLicenseImg.setEnabled(false);
                    certificationDealerAddressLiner.setEnabled(false);
                }
                // An UNPASS record relabels the button "重新提交", which sends a later tap down the
                // update path with the existing record id.
                if (mDealerDetailBean.getStatus().equals("UNPASS")) {
                    submitTv.setText("重新提交");
                }
                if (!StringUtils.isEmpty(mDealerDetailBean.getRealName())) {
                    certificationDealerNameEdit.setText(mDealerDetailBean.getRealName());
                }
                if (!StringUtils.isEmpty(mDealerDetailBean.getIdNumber())) {
                    certificationDealerCardNumberEdit.setText(mDealerDetailBean.getIdNumber());
                }
                if (!StringUtils.isEmpty(mDealerDetailBean.getName())) {
                    certificationDealerShopnameEdit.setText(mDealerDetailBean.getName());
                }
                // The address is restored only when province, city and area are all present;
                // otherwise addressBean stays null and the user must pick an address again.
                if (!StringUtils.isEmpty(mDealerDetailBean.getProvince()) && !StringUtils.isEmpty(mDealerDetailBean.getCity()) && !StringUtils.isEmpty(mDealerDetailBean.getArea())) {
                    addressBean = new SelectAddressBean(mDealerDetailBean.getProvince(), mDealerDetailBean.getCity(), mDealerDetailBean.getArea(), mDealerDetailBean.getLat(), mDealerDetailBean.getLng(), mDealerDetailBean.getAddr());
                    certificationDealerAddress.setText(addressBean.getAddressStr());
                }
                // Restored image URLs stay remote strings, so the resubmit check can skip
                // recompressing images that were not replaced.
                if (mDealerDetailBean.getIdFace() != null && !StringUtils.isEmpty(mDealerDetailBean.getIdFace().getUrl())) {
                    idUrl = mDealerDetailBean.getIdFace().getUrl();
                    GlideUtil.loadImg(mContext, idUrl, certificationDealerIdentityCardImg, R.mipmap.add_photo);
                }
                if (mDealerDetailBean.getLicense() != null && !StringUtils.isEmpty(mDealerDetailBean.getLicense().getUrl())) {
                    licenseUrl = mDealerDetailBean.getLicense().getUrl();
                    GlideUtil.loadImg(mContext, licenseUrl, certificationDealerBusinessLicenseImg, R.mipmap.add_photo);
                }
            }
        }
        setTitle();
        tv_title.setText("认证");
    }

    @Override
    public void CertificationFacilitatorSuccess() {

    }

    /**
     * Called by the presenter after a successful create or update; it closes the form with the
     * exit animation.
     */
    @Override
    public void CertificationDealerSuccess() {
        showShortToast("提交成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAllCutServiceSuccess(List<CutServiceBean> rescutserviceBeanList) {

    }

    @Override
    public void servicerDetailSuccess(ServicerDetailBean servicerDetailBean) {

    }

    @Override
    public void servicerDetailFail(String error) {
        showShortToast(error);
    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean dealerDetailBean) {

    }

    @Override
    public void dealerDetailFail(String error) {
        showShortToast(error);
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
     * Runs compression results on the handler's looper so the dialog and the presenter call happen
     * off the worker thread; message what 0 shows the progress dialog and what 1 submits the
     * packed form.
     */
    class MyHandler extends Handler {
        private WeakReference<CertificationDealerActivity> activityWeakReference;

        MyHandler(CertificationDealerActivity certificationDealerActivity) {
            activityWeakReference = new WeakReference<>(certificationDealerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            // The activity is held weakly, so a message that arrives after it has been collected
            // is dropped instead of used.
            if (activityWeakReference.get() != null) {
                if (type == 0) {
                    activityWeakReference.get().showLoading("正在压缩图片");
                } else if (type == 1) {
                    activityWeakReference.get().stopLoading();
                    Bundle data = msg.getData();
                    String id = data.getString("id");
                    String mid = data.getString("mid");
                    String name = data.getString("name");
                    String realName = data.getString("realName");
                    String idNumber = data.getString("idNumber");
                    String province = data.getString("province");
                    String city = data.getString("city");
                    String area = data.getString("area");
                    String town = data.getString("town");
                    String village = data.getString("village");
                    String addr = data.getString("addr");
                    String lng = data.getString("lng");
                    String lat = data.getString("lat");

                    // The image files are read from the activity fields instead of the Bundle,
                    // relying on the worker thread having set them before sending this message.
                    activityWeakReference.get().submit(id, mid, name, realName, idNumber, province, city, area, town, village, addr, lng, lat,
                            activityWeakReference.get().idFile, activityWeakReference.get().licenseFile);
                }
            }
        }
    }

    /**
     * The button's current label chooses the submit path, so a new label used in initView also
     * needs handling here.
     */
    @OnClick({R.id.certification_dealer_address_liner, R.id.certification_dealer_business_license_img, R.id.certification_dealer_identity_card_img, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certification_dealer_address_liner:
                startActivityForResult(SelectAddressActivity.class, REQUEST_CODE_DELIVERY_ADDRESS);
                break;
            case R.id.certification_dealer_business_license_img:
                selectPicOrVideo(2);
                break;
            case R.id.certification_dealer_identity_card_img:
                selectPicOrVideo(1);
                break;
            case R.id.submit_tv:
                if (submitTv.getText().equals("提交")) {
                    // An ID image is required only when neither the login record nor the form has
                    // one; a business license pick is always required on first submission.
                    if (StringUtils.isEmpty(mLoginBean.getIdUrl()) && StringUtils.isEmpty(idUrl)) {
                        showShortToast("请选择身份证照片");
                        return;
                    }
                    if (StringUtils.isEmpty(licenseUrl)) {
                        showShortToast("请选择营业执照照片");
                        return;
                    }
                    if (addressBean == null) {
                        showShortToast("地址不能为空");
                        return;
                    }
                    Thread mThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A remote ID URL is not compressed, so idFile stays null and the
                            // create call receives no ID file for it.
                            if (!StringUtils.isEmpty(idUrl) && !idUrl.contains("http")) {
                                idFile = CompressHelper.getDefault(mContext).compressToFile(new File(idUrl));
                            }
                            // licenseUrl is known to be non-empty here because of the earlier
                            // check, so a local path is always compressed.
                            licenseFile = CompressHelper.getDefault(mContext).compressToFile(new File(licenseUrl));
                            Message message = new Message();
                            Bundle data = new Bundle();
                            // An empty id makes submit take the create branch with its field
                            // validation.
                            data.putString("id", "");
                            data.putString("mid", mLoginBean.getId());
                            data.putString("name", certificationDealerShopnameEdit.getText().toString().trim());
                            data.putString("realName", certificationDealerNameEdit.getText().toString().trim());
                            data.putString("idNumber", certificationDealerCardNumberEdit.getText().toString().trim());
                            data.putString("province", addressBean.getProvince());
                            data.putString("city", addressBean.getCity());
                            data.putString("area", addressBean.getDistrict());
                            data.putString("town", "");
                            data.putString("village", "");
                            data.putString("addr", addressBean.getAddressStr());
                            data.putString("lng", String.valueOf(addressBean.getLongitude()));
                            data.putString("lat", String.valueOf(addressBean.getLatitude()));
                            message.what = 1;
                            message.setData(data);
                            mMyHandler.sendMessage(message);
                        }
                    });
                    // The loading message is queued before the thread starts so the dialog is
                    // requested before compression begins.
                    mMyHandler.sendEmptyMessage(0);
                    mThread.start();
                }
                if (submitTv.getText().equals("重新提交")) {
                    if (addressBean == null) {
                        showShortToast("地址不能为空");
                        return;
                    }
                    // When both images are empty or both are still remote URLs there is nothing to
                    // compress, so the update is sent at once with null files; for example,
                    // changing only the shop name on a rejected record takes this route.
                    if ((StringUtils.isEmpty(idUrl) && StringUtils.isEmpty(licenseUrl)) || (idUrl.contains("http") && licenseUrl.contains("http"))) {
                        submit(String.valueOf(mDealerDetailBean.getId()), mLoginBean.getId(), certificationDealerShopnameEdit.getText().toString().trim(), certificationDealerNameEdit.getText().toString().trim(), certificationDealerCardNumberEdit.getText().toString().trim(), addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict(), "", "", addressBean.getAddressStr(), String.valueOf(addressBean.getLongitude()), String.valueOf(addressBean.getLatitude()), null, null);
                        return;
                    }
                    Thread mThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each non-empty image path is compressed, so if only the license was
                            // replaced, idFile stays null and only licenseFile is sent.
                            if (!StringUtils.isEmpty(idUrl)) {
                                idFile = CompressHelper.getDefault(mContext).compressToFile(new File(idUrl));
                            }
                            if (!StringUtils.isEmpty(licenseUrl)) {
                                licenseFile = CompressHelper.getDefault(mContext).compressToFile(new File(licenseUrl));
                            }
                            Message message = new Message();
                            Bundle data = new Bundle();
                            // The existing record id is sent, so submit goes straight to the
                            // update call.
                            data.putString("id", String.valueOf(mDealerDetailBean.getId()));
                            data.putString("mid", mLoginBean.getId());
                            data.putString("name", certificationDealerShopnameEdit.getText().toString().trim());
                            data.putString("realName", certificationDealerNameEdit.getText().toString().trim());
                            data.putString("idNumber", certificationDealerCardNumberEdit.getText().toString().trim());
                            data.putString("province", addressBean.getProvince());
                            data.putString("city", addressBean.getCity());
                            data.putString("area", addressBean.getDistrict());
                            data.putString("town", "");
                            data.putString("village", "");
                            data.putString("addr", addressBean.getAddressStr());
                            data.putString("lng", String.valueOf(addressBean.getLongitude()));
                            data.putString("lat", String.valueOf(addressBean.getLatitude()));
                            message.what = 1;
                            message.setData(data);
                            mMyHandler.sendMessage(message);
                        }
                    });
                    mMyHandler.sendEmptyMessage(0);
                    mThread.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields one at a time in a fixed order and shows the first failure as a toast, but
     * only for a new record; a non-empty id skips these checks and calls the update.
     */
    public void submit(String id, String mid, String name, String realName, String idNumber, String province, String city, String area, String town, String village, String addr, String lng, String lat, File idFile, File licenseFile) {
        if (StringUtils.isEmpty(id)) {
            if (StringUtils.isEmpty(name)) {
                showShortToast("店名不能为空");
            } else if (StringUtils.isEmpty(realName)) {
                showShortToast("姓名不能为空");
            } else if (StringUtils.isEmpty(idNumber)) {
                showShortToast("身份证号不能为空");
            } else if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(area)) {
                showShortToast("地址不能为空");
            } else if (licenseFile == null) {
                showShortToast("营业执照不能为空");
            } else {
                mPresenter.distributorCertification(mid, name, realName, idNumber, province, city, area, town, village, addr, lng, lat, idFile, licenseFile);
            }
        } else {
            mPresenter.distributorCertificationUpdate(id, mid, name, realName, idNumber, province, city, area, town, village, addr, lng, lat, idFile, licenseFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and selections leave the current images and address unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and selections leave the current images and address unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The picker allows one image, so only the first entry is used; an empty list
                // keeps the previous image.
                if (selectList.size() > 0) {
                    idUrl = selectList.get(0).getPath();
                    GlideUtil.loadImg(mContext, idUrl, certificationDealerIdentityCardImg, R.mipmap.add_photo);
                }
            }
            if (requestCode == 2) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    licenseUrl = selectList.get(0).getPath();
                    GlideUtil.loadImg(mContext, licenseUrl, certificationDealerBusinessLicenseImg, R.mipmap.add_photo);
                }
            }
            if (requestCode == REQUEST_CODE_DELIVERY_ADDRESS) {
                // addressBean is replaced even when the extra is missing, which puts it back to
                // null and makes the submit checks fail, while the label keeps the old text.
                SelectAddressBean provinceAndCity = data.getParcelableExtra("result_address");
                addressBean = provinceAndCity;
                if (addressBean != null) {
                    certificationDealerAddress.setText(addressBean.getAddressStr());
                }
            }
        }
    }

    /**
     * Opens the gallery for exactly one image, with preview and without cropping. The request code
     * comes back to onActivityResult: 1 for the ID card and 2 for the business license.
     */
    private void selectPicOrVideo(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enableCrop(false)// 是否裁剪
                .forResult(requestCode);
    }
}
