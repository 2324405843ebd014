/*
 * Plays a recorded video passed in through the extras and starts location tracking, then lets the
 * user upload the video once a GPS fix with an address has arrived. initView reads the extras and
 * starts the locator, and the location callback fills the place fields. useVideo packs those
 * fields with the member id into a multipart body for the presenter, and addForensicSuc announces
 * success and closes. onPause and onDestroy pause and release the player and tear down the
 * locator.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.video.VideoPlayView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description 取证视频：预览录好的视频，定位后上传
 * The video counterpart of ForensicPhotoNewActivity: it uploads through the same presenter and
 * posts the same "FORENSIC_PHOTO_SUC" event, which makes the evidence list reload.
 */
public class ForensicVideoNewActivity extends BaseActivity<ForensicPhotoNewPresenter> implements ForensicPhotoNewView {

    //取证ID
    public static final String EVI_ID = "evi_id";
    //取证类型
    public static final String EVI_TYPE = "evi_type";
    //视频路径
    public static final String VIDEO_PATH = "video_path";

    private VideoPlayView mVideoPlayer;
    private TextView mAddressTv;

    /**
     * Copied from the extras in initView; eviId and eviType are sent back unchanged with the
     * upload.
     */
    private String eviId;
    private String eviType;
    private String videoPath;

    //定位工具
    private LocationUtil mLocationUtil;
    /**
     * Filled only by an accepted GPS fix; addr doubles as the flag useVideo checks before
     * uploading.
     */
    private String province;
    private String city;
    private String area;
    private String addr;
    private double lng;
    private double lat;

    /**
     * Builds the extras initView expects; videoPath must be non-empty or the screen closes at
     * once.
     */
    public static Bundle getBundle(String eviId, String eviType, String videoPath) {
        Bundle bundle = new Bundle();
        bundle.putString(EVI_ID, eviId);
        bundle.putString(EVI_TYPE, eviType);
        bundle.putString(VIDEO_PATH, videoPath);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forensic_video_new;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ForensicPhotoNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("作业视频(取证)");
        mVideoPlayer = findViewById(R.id.act_forensic_video_player);
        mAddressTv = findViewById(R.id.act_forensic_video_address);
        findViewById(R.id.act_forensic_video_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useVideo();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without a path there is nothing to play or upload, so the screen closes and returns
        // before the locator is created.
        if (bundle == null || StringUtils.isEmpty(bundle.getString(VIDEO_PATH))) {
            showShortToast("视频错误");
            finish();
            fininshActivityAnim();
            return;
        }
        eviId = bundle.getString(EVI_ID);
        eviType = bundle.getString(EVI_TYPE);
        videoPath = bundle.getString(VIDEO_PATH);
        mVideoPlayer.setVideoUrl(videoPath);

        // Created only after the extras check, so on the early-exit path mLocationUtil stays null.
        mLocationUtil = new LocationUtil(mContext, LocationClientOption.LocationMode.Device_Sensors, 1000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Fixes that are not GPS, or carry no address, are ignored and tracking continues;
                // the first acceptable fix stops it, so later moves do not change the stored
                // place.
                if (location.getLocType() == BDLocation.TypeGpsLocation && !StringUtils.isEmpty(location.getAddrStr())) {
                    mLocationUtil.stopLocation();
                    mAddressTv.setText(location.getAddrStr());
                    // Removes the 省 character, so a province of 河北省 is stored as 河北.
                    province = location.getProvince().replace("省", "");
                    city = location.getCity();
                    area = location.getDistrict();
                    addr = location.getLocationDescribe();
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }
            }

            @Override
            public void onError() {
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
        mAddressTv.setText("定位中...");
    }

    //上传取证视频
    private void useVideo() {
        // addr is written only by an accepted fix, so an empty value means no usable location yet
        // and nothing is sent.
        if (StringUtils.isEmpty(addr)) {
            showShortToast("还未定位成功");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        params.put("eviType", eviType);
        params.put("eviId", eviId);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("addr", addr);
        // Coordinates travel as decimal strings, e.g. 116.4 becomes "116.4".
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        // A path containing http is treated as remote, so null is passed in place of a local file.
        File videoFile = videoPath.contains("http") ? null : new File(videoPath);
        mPresenter.addForensic(mPresenter.getMultipartBody(params, videoFile));
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Null when initView returned early because the extras had no video path.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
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
     * Required by ForensicPhotoNewView; no code here requests an upload token, so nothing is done.
     */
    @Override
    public void getUploadTokenSuc(String uploadToken) {
    }

    @Override
    public void addForensicSuc() {
        showShortToast("取证成功");
        // Posted before finish so listeners learn of the new evidence while this screen closes.
        EventBus.getDefault().post(new CommonEvent("FORENSIC_PHOTO_SUC"));
        finish();
        fininshActivityAnim();
    }
}
