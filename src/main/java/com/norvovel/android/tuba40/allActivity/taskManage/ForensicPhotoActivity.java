/*
 * Shows one just-taken evidence photo, gets a location fix, and uploads the photo with that
 * location once the user confirms. The caller passes ids, the photo path and the stage (BEFORE,
 * ING or AFTER) through the bundle built by getBundle. The location callback fills the address and
 * coordinate fields, and usePhoto later reads them to choose the presenter upload that matches the
 * stage. On success it posts a CommonEvent and closes; onDestroy stops location and deletes the
 * picture cache.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ForensicPhotoActivity extends BaseActivity<ForensicPhotoPresenter> implements ForensicPhotoView {

    /**
     * Extra keys shared by getBundle and initView.
     */
    public static final String BID_ID = "bid_id";
    public static final String ADDR_ID = "addr_id";
    public static final String NUMBER = "number";
    /**
     * BEFORE    ING   AFTER
     */
    public static final String EVI_TYPE = "evi_type";
    public static final String IMG_PATH = "img_path";

    @BindView(R.id.act_forensic_photo_img)
    ImageView act_forensic_photo_img;
    @BindView(R.id.act_forensic_photo_address)
    TextView act_forensic_photo_address;

    private String bidId, addrId, number, eviType, imgPath;
    private LocationUtil mLocationUtil;
    private double lng, lat;
    private PromptDialog mPromptDialog;
    /**
     * town and village stay " ", because the location callback never sets them, and addBeforeImg
     * sends them as they are.
     */
    private String province, city, area, town = " ", village = " ", addr;

    /**
     * Builds the extras initView expects; the caller attaches the bundle to its own Intent.
     */
    public static Bundle getBundle(String bidId, String addrId, String number,
                                   String eviType, String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(ADDR_ID, addrId);
        bundle.putString(NUMBER, number);
        bundle.putString(EVI_TYPE, eviType);
        bundle.putString(IMG_PATH, imgPath);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ForensicPhotoPresenter(this);
    }

    @Override
    public void initView() {

        setTitle();
        // Missing extras or an empty image path closes the screen, and the return stops location
        // from ever starting, so mLocationUtil stays null.
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        addrId = bundle.getString(ADDR_ID);
        number = bundle.getString(NUMBER);
        eviType = bundle.getString(EVI_TYPE);
        imgPath = bundle.getString(IMG_PATH);
        LogUtil.eSuper("bidId=" + bidId + "  addrId=" + addrId +
                "  number=" + number + "  eviType=" + eviType + "  imgPath=" + imgPath);
        if (StringUtils.isEmpty(imgPath)) {
            showShortToast("照片错误");
            finish();
            fininshActivityAnim();
            return;
        }
        GlideUtil.loadImg(mContext, imgPath, act_forensic_photo_img);
        // Any other stage value leaves the title as setTitle left it.
        if ("BEFORE".equals(eviType)) {
            tv_title.setText("作业前(取证)");
        } else if ("ING".equals(eviType)) {
            tv_title.setText("作业中(取证)");
        } else if ("AFTER".equals(eviType)) {
            tv_title.setText("作业后(取证)");
        }
        mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {

            @Override
            public void onSuccess(TBLocation add) {
                String addStr = add.getAddrStr();
                // A fix with an empty address is ignored and location keeps running; location
                // stops at the first fix that has an address.
                if (!StringUtils.isEmpty(addStr)) {
                    mLocationUtil.stopLocation();
                    // Drops the first two characters of the address, removes every "省", then
                    // appends the location description in parentheses.
                    String address = addStr.substring(2, addStr.length())
                            .replace("省", "") + "(" + add.getLocationDescribe() + ")";
                    act_forensic_photo_address.setText(address);
                    province = add.getProvince().replace("省", "");
                    city = add.getCity();
                    area = add.getDistrict();
                    // addr is set only here, so the use-photo button stays blocked until a fix
                    // with an address arrives.
                    addr = address;
                    lng = add.getLongitude();
                    lat = add.getLatitude();
                }
            }

            @Override
            public void onError() {
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
        // Placeholder text, replaced by the first usable address.
        act_forensic_photo_address.setText("定位中...");
    }

    @OnClick({R.id.act_forensic_photo_use_photo, R.id.act_forensic_photo_carmera})
    public void onClick(View v) {
        if (v.getId() == R.id.act_forensic_photo_use_photo) {
            if (StringUtils.isEmpty(addr)) {
                showShortToast("还未定位成功");
                return;
            }
            // The dialog is built once and reused on later taps.
            if (null == mPromptDialog) {
                mPromptDialog = new PromptDialog(mContext, "确定后将不能再修改照片，是否确定使用照片？");
                mPromptDialog.setTitle("友情提示");
                mPromptDialog.setBtnText("返回重拍", "确定使用");
                mPromptDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        // Choosing to retake just closes this screen.
                        finish();
                        fininshActivityAnim();
                    }
                });
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        usePhoto();
                    }
                });
            }
            mPromptDialog.show();
        } else if (v.getId() == R.id.act_forensic_photo_carmera) {
            finish();
            fininshActivityAnim();
        }
    }

    private void usePhoto() {
        // BEFORE sends the province, city and area fields; ING and AFTER send the stage string
        // instead; any other stage value uploads nothing.
        if ("BEFORE".equals(eviType)) {
            String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
            // The coordinates go up as String.valueOf of the doubles, e.g. 30.5 becomes "30.5".
            mPresenter.addBeforeImg(mid, bidId, addrId, number, province, city, area,
                    town, village, addr, String.valueOf(lng),
                    String.valueOf(lat), new File(imgPath));
        } else if ("ING".equals(eviType)) {
            String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
            mPresenter.addIngOrAfterImg(mid, bidId, addrId, number, "ING",
                    String.valueOf(lng), String.valueOf(lat), addr, new File(imgPath));
        } else if ("AFTER".equals(eviType)) {
            String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
            mPresenter.addIngOrAfterImg(mid, bidId, addrId, number, "AFTER",
                    String.valueOf(lng), String.valueOf(lat), addr, new File(imgPath));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationUtil is null when initView returned early, hence the check.
        if (null != mLocationUtil) {
            mLocationUtil.destroy();
        }

        //删除拍照缓存文件
        PictureFileUtils.deleteCacheDirFile(this);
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
    public void addBeforeImgSuc() {
        showShortToast("取证成功");
        // Subscribers on the default EventBus get the "FORENSIC_PHOTO_SUC" tag after either upload
        // succeeds.
        EventBus.getDefault().post(new CommonEvent("FORENSIC_PHOTO_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void addIngOrAfterImgSuc() {
        showShortToast("取证成功");
        EventBus.getDefault().post(new CommonEvent("FORENSIC_PHOTO_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forensic_photo;
    }
}
