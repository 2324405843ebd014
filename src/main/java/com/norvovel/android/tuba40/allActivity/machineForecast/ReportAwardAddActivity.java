/*
 * Screen for submitting a report with a photo and its location. The caller packs the image path
 * and address parts with getBundle, and initView reads them back, sizes and loads the photo and
 * shows the address. Tapping the photo opens it enlarged. The submit button gathers the location,
 * the current user's id and an optional distance into a map, which ReportAwardListPresenter turns
 * into a multipart body and sends. On success the screen opens ReportAwardSucActivity, posts a
 * CommonEvent and closes; errors show as a toast.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.ClickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class ReportAwardAddActivity extends BaseActivity<ReportAwardListPresenter> implements ReportAwardListView, OnRequestDataListener {

    /**
     * Bundle keys shared by getBundle and initView; both must use these constants for the values
     * to come back out.
     */
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String ADDRESS = "address";
    public static final String LNG = "lng";
    public static final String LAT = "lat";
    public static final String IMG_PATH = "img_path";

    private String province, city, area, address, lng, lat;
    private String imgPath;
    int mScreenWidth;
    LinearLayout.LayoutParams params;
    @BindView(R.id.act_report_award_add_img)
    ImageView photo_img;
    @BindView(R.id.act_report_award_add_date_tv)
    TextView photo_time;
    @BindView(R.id.act_report_award_add_address_tv)
    TextView photo_address;
    @BindView(R.id.act_report_award_add_distance_tv)
    EditText distance_tv;

    /**
     * Any argument may be null; it is stored as is and read back as null in initView.
     */
    public static Bundle getBundle(String imgPath, String province, String city, String area, String address, String lng, String lat) {
        Bundle bundle = new Bundle();
        bundle.putString(IMG_PATH, imgPath);
        bundle.putString(PROVINCE, province);
        bundle.putString(CITY, city);
        bundle.putString(AREA, area);
        bundle.putString(ADDRESS, address);
        bundle.putString(LNG, lng);
        bundle.putString(LAT, lat);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReportAwardListPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Started without extras, the screen shows a toast and closes before any field is read or
        // any view is set up.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        setTitle();
        tv_title.setText("秸秆焚烧举报");
        imgPath = bundle.getString(IMG_PATH);
        province = bundle.getString(PROVINCE);
        city = bundle.getString(CITY);
        area = bundle.getString(AREA);
        address = bundle.getString(ADDRESS);
        lng = bundle.getString(LNG);
        lat = bundle.getString(LAT);

        mScreenWidth = DisplayUtil.getScreenWidth(this);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = mScreenWidth;
        // Height is two thirds of the width, with the division done first. A 1080 px screen gives
        // 360*2 = 720, and 1081 px also gives 720 because the remainder is dropped.
        params.height = mScreenWidth / 3 * 2;
        photo_img.setLayoutParams(params);
        GlideUtil.loadImg(mContext, imgPath, photo_img);
        // Parts are joined without separators, with the street address in brackets. A null part
        // appears as the text null.
        photo_address.setText(province + city + area + "(" + address + ")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_report_award_add;
    }

    /**
     * List reused for the enlarged-image viewer; it is cleared on each tap, so it holds just this
     * screen's one image when the viewer opens.
     */
    ArrayList<String> imgs = new ArrayList<>();

    @OnClick({R.id.act_report_award_add_img, R.id.act_report_award_add_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_report_award_add_img:
                imgs.clear();
                imgs.add(imgPath);
                ShowLargerActivity.startActivity(mContext,imgs,0);
                break;
            case R.id.act_report_award_add_sure:
                // A click that ClickUtil.isNoCanClick rejects returns before any request is built.
                if (ClickUtil.isNoCanClick()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // These keys are the form field names sent in the body and differ from the bundle
                // keys, for example addr versus address.
                map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                map.put("province", province);
                map.put("city", city);
                map.put("area", area);
                map.put("addr", address);
                map.put("lng", lng);
                map.put("lat", lat);
                // Spaces are stripped both for the check and for the value, so " 1 2 " is sent as
                // 12, and an all-space entry sends no dist field.
                if (StringUtils.isNotEmpty(distance_tv.getText().toString().replaceAll(" ", ""))) {
                    map.put("dist", distance_tv.getText().toString().replaceAll(" ", ""));
                }
                // Only local images are uploaded as a file
                File file = null;
                // A path containing http anywhere in it counts as remote and leaves file null, as
                // does an empty or null path.
                if (StringUtils.isNotEmpty(imgPath) && !imgPath.contains("http")) {
                    file = new File(imgPath);
                }
                MultipartBody body = mPresenter.getMultipartBody(map, file);
                mPresenter.addReportAward(body);
                break;
                default:break;
        }
    }

    @Override
    public void addReportAwardSuc() {
        startActivity(ReportAwardSucActivity.class);
        // The event is posted on the default EventBus with the tag REPORT_AWARD_SUC, so
        // subscribers elsewhere can react to the new report. It is sent before this screen
        // finishes.
        EventBus.getDefault().post(new CommonEvent("REPORT_AWARD_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void reportQuerySuc(ReportAwardListBean bean) {

    }

    @Override
    public void reportDeleteSuc() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Loading callbacks are left empty here, so no indicator is shown on this screen; errors are
     * shown as a short toast.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {
        showShortToast(s);
    }

}
