/*
 * Lets the user enter a name and ID number, pick an ID photo, and submit them through
 * UploadIDCardPresenter. initView fills the fields from the stored login info. imgPath holds
 * either an image URL already on file or a local path from the picker. Submitting validates the
 * inputs and includes the file only when imgPath is local. On success the stored login info is
 * updated and the screen closes.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.File;
import java.util.List;

/**
 * 上传身份证页面
 */
public class UploadIDCardActivity extends BaseActivity<UploadIDCardPresenter> implements UploadIDCardView {
    @BindView(R.id.act_upload_id_card_name)
    EditText act_upload_id_card_name;
    @BindView(R.id.act_upload_id_card_no)
    EditText act_upload_id_card_no;
    @BindView(R.id.act_upload_id_card_img)
    ImageView act_upload_id_card_img;

    /**
     * Holds either a remote URL from the saved login info or the compressed local path of a picked
     * image. The "http" check in onClick uses it to decide whether a file is sent.
     */
    private String imgPath;


    @Override
    public void initPresenter() {
        mPresenter = new UploadIDCardPresenter(this);
    }


    @Override
    public void initView() {
        setTitle();
        tv_title.setText("上传身份证");

        LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (loginBean != null) {
            String realName = loginBean.getRealName();
            if (realName != null) {
                act_upload_id_card_name.setText(realName);
            }
            String idNumber = loginBean.getIdNumber();
            if (idNumber != null) {
                act_upload_id_card_no.setText(idNumber);
            }
            String idUrl = loginBean.getIdUrl();
            // Only a value containing "http" counts as an uploaded image. Keeping it in imgPath
            // lets the user submit without picking a new photo.
            if (idUrl != null && idUrl.contains("http")) {
                imgPath = idUrl;
                GlideUtil.loadImg(mContext, idUrl, act_upload_id_card_img);
            }
        }
    }


    @OnClick({R.id.act_upload_id_card_complete, R.id.act_upload_id_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_upload_id_card_complete:
                // The checks run in order and stop at the first failure: name present, ID number
                // present, ID number exactly 18 characters after trimming, then an image chosen.
                if (StringUtils.isEmpty(getRealName())) {
                    showShortToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(getIdCardNo())) {
                    showShortToast("身份证号不能为空");
                    return;
                }
                // Only the length is checked: a 17-character entry is rejected, while any 18
                // characters pass.
                if (getIdCardNo().length() != 18) {
                    showShortToast("身份证号格式错误");
                    return;
                }

                if (StringUtils.isEmpty(imgPath)) {
                    showShortToast("身份证正面照未选择");
                    return;
                }

                // readUserInfo may return null here too, as in initView.
                LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                if (loginBean == null) {
                    showShortToast("用户信息不存在");
                    return;
                }
                String id = loginBean.getId();

                // 已上传过的网络图片无需再次上传文件
                if (imgPath.contains("http")) {
                    mPresenter.updateMemberInfo(id, getRealName(), getIdCardNo(), null);
                } else {
                    mPresenter.updateMemberInfo(id, getRealName(), getIdCardNo(), new File(imgPath));
                }
                break;

            case R.id.act_upload_id_card_img:
                selectImage();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_upload_id_card;
    }


    /**
     * Opens the picker for exactly one image, with the camera option and compression on. Request
     * code 11 must match the case in onActivityResult.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .forResult(11);
        //结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 11:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Takes the compressed copy's path and overwrites any earlier URL, so the
                        // next submit sends the file.
                        imgPath = selectList.get(0).getCompressPath();
                        GlideUtil.loadImg(mContext, imgPath, act_upload_id_card_img);
                    }
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(this);
    }


    @Override
    public void showLoading(String strMsg) {
        startProgressDialog(strMsg);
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
    public void updateMemberInfoSuc() {
        showShortToast("上传成功");
        UserLoginBiz mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        LoginBean bean = mUserLoginBiz.readUserInfo();
        bean.setIdNumber(getIdCardNo());
        bean.setIdUrl(imgPath);
        mUserLoginBiz.saveUserInfo(bean);

        finish();
        fininshActivityAnim();
    }


    /**
     * Both getters trim whitespace, so validation and submission see the same text.
     */
    private String getRealName() {
        return act_upload_id_card_name.getText().toString().trim();
    }

    private String getIdCardNo() {
        return act_upload_id_card_no.getText().toString().trim();
    }
}
