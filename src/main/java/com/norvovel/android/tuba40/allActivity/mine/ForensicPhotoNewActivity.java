/*
 * Shows a forensic photo taken before or after field work, locates the device by GPS, and uploads
 * the photo with the location and a work-stage marker. Callers pass the record ids, stage and
 * image path as extras built by getBundle. initView reads them, loads the image, sets the title
 * and starts location. The first GPS fix that has an address stops location and fills the region,
 * addr and coordinate fields, which usePhoto later posts through the presenter. The presenter
 * answers through the view callbacks, and a successful upload posts a FORENSIC_PHOTO_SUC event and
 * closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.JsonUtil;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * description 取证拍照(作业前/作业后)
 */
public class ForensicPhotoNewActivity extends BaseActivity<ForensicPhotoNewPresenter> implements ForensicPhotoNewView {

    @BindView(R.id.act_forensic_photo_img)
    ImageView act_forensic_photo_img;
    @BindView(R.id.act_forensic_photo_address)
    TextView act_forensic_photo_address;

    //取证ID
    public static final String EVI_ID = "evi_id";
    //农田ID
    public static final String ADDR_ID = "addr_id";
    //取证类型
    public static final String EVI_TYPE = "evi_type";
    //照片路径
    public static final String IMG_PATH = "img_path";

    //取证id
    private String eviId;
    //农田id
    private String addrId;
    //取证类型
    private String eviType;
    //照片路径
    private String imgPath;

    //定位工具
    private LocationUtil mLocationUtil;
    //地址
    private String village = " ";
    /**
     * town and village are never reassigned in this class, so every upload sends these
     * single-space values.
     */
    private String town = " ";
    /**
     * Set only by an accepted GPS fix, from the location description; while it is empty the
     * use-photo button refuses to upload.
     */
    private String addr;
    private String area;
    private String city;
    private String province;
    //定位坐标
    private double lng;
    /**
     * Both stay 0.0 until a GPS fix, and the addr check keeps an upload from sending those
     * defaults, because addr and the coordinates are set together.
     */
    private double lat;

    //提示对话框
    private PromptDialog mPromptDialog;

    /**
     * Packs the four extras under the keys initView reads back. usePhoto uses addrId for a BEFORE
     * upload and eviId for an AFTER upload.
     */
    public static Bundle getBundle(String eviId, String addrId, String eviType, String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString(EVI_ID, eviId);
        bundle.putString(ADDR_ID, addrId);
        bundle.putString(EVI_TYPE, eviType);
        bundle.putString(IMG_PATH, imgPath);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ForensicPhotoNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        // finish() only schedules closing, so each early exit below needs its return to keep the
        // rest of setup from running.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        eviId = bundle.getString(EVI_ID);
        addrId = bundle.getString(ADDR_ID);
        eviType = bundle.getString(EVI_TYPE);
        imgPath = bundle.getString(IMG_PATH);
        LogUtil.eSuper("eviId=" + eviId + "  addrId=" + addrId + "  eviType=" + eviType + "  imgPath=" + imgPath);
        // Without a path there is nothing to show or upload, so the screen closes.
        if (StringUtils.isEmpty(imgPath)) {
            showShortToast("照片错误");
            finish();
            fininshActivityAnim();
            return;
        }
        GlideUtil.loadImg(mContext, imgPath, act_forensic_photo_img);

        // Any other type leaves the title that setTitle set.
        if ("BEFORE".equals(eviType)) {
            tv_title.setText("作业前(取证)");
        } else if ("AFTER".equals(eviType)) {
            tv_title.setText("作业后(取证)");
        }

        //定位
        mLocationUtil = new LocationUtil(mContext, LocationClientOption.LocationMode.Device_Sensors, 1000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                LogUtil.eNormal("定位成功+PHTOT", JsonUtil.toJSONString(location));
                //只处理定位类型为61的结果
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    String address = location.getAddrStr();
                    if (!StringUtils.isEmpty(address)) {
                        // Stopping after the first accepted fix keeps its values for the upload
                        // unless the user restarts location.
                        mLocationUtil.stopLocation();
                        //省
                        String sbAddress = address.substring(2, address.length()).replace("省", "") + "(" + location.getLocationDescribe() + ")";
                        act_forensic_photo_address.setText(sbAddress);
                        //传参数
                        province = location.getProvince().replace("省", "");
                        city = location.getCity();
                        area = location.getDistrict();
                        addr = location.getLocationDescribe();
                        lng = location.getLongitude();
                        lat = location.getLatitude();
                    }
                } else {
                    if (mLocationUtil != null) {
                        act_forensic_photo_address.setText("定位中...");
                    }
                }

            }

            @Override
            public void onError() {
                // An error only shows a toast and does not restart location.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
        act_forensic_photo_address.setText("定位中...");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forensic_photo;
    }

    @OnClick({R.id.act_forensic_photo_address, R.id.act_forensic_photo_use_photo, R.id.act_forensic_photo_bottom_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            //文字定位
            case R.id.act_forensic_photo_address:
                // Re-location runs only when the label reads exactly 点我重新定位. While it shows 定位中...
                // or an address, a tap does nothing.
                if (act_forensic_photo_address.getText().toString().equals("点我重新定位")) {
                    if (mLocationUtil != null) {
                        mLocationUtil.startLocation();
                        act_forensic_photo_address.setText("定位中...");
                    }
                }
                break;
            //使用照片
            case R.id.act_forensic_photo_use_photo:
                // addr is filled only together with the region and coordinate fields, so this
                // check also ensures those are set before upload.
                if (StringUtils.isEmpty(addr)) {
                    showShortToast("还未定位成功");
                    return;
                }
                //上传图片
                usePhoto();
                break;
            // A click on the bottom layout arrives here and does nothing.
            default:
                break;
        }
    }

    //上传取证
    private void usePhoto() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        //作业前
        if ("BEFORE".equals(eviType)) {
            params.put("eviType", "BEFORE");
            params.put("landId", addrId);
        } else if ("AFTER".equals(eviType)) {
            //作业后
            params.put("eviType", "AFTER");
            params.put("eviId", eviId);
        }
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("town", town);
        params.put("village", village);
        params.put("addr", addr);
        // Coordinates go out as Java's double-to-string form, so 30.5 becomes "30.5".
        params.put("lng", lng + "");
        params.put("lat", lat + "");

        File imgFile = null;
        // A path containing http is treated as remote, so no file part is attached and only the
        // form fields are posted.
        if (StringUtils.isNotEmpty(imgPath) && !imgPath.contains("http")) {
            imgFile = new File(imgPath);
        }
        MultipartBody multipartBody = mPresenter.getMultipartBody(params, imgFile);
        mPresenter.addForensic(multipartBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationUtil is still null when initView returned early, so this guard covers those
        // exits.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        //删除缓存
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
    public void getUploadTokenSuc(String uploadToken) {
    }

    @Override
    public void addForensicSuc() {
        showShortToast("取证成功");
        EventBus.getDefault().post(new CommonEvent("FORENSIC_PHOTO_SUC"));
        finish();
        fininshActivityAnim();
    }

}
