/*
 * Takes an image path from the extras, shows the image and starts a location request at once. The
 * listener stores the fix and writes the address, or writes a retry prompt on failure, and stops
 * locating in both cases. Tapping the address line retries only while no fix is stored. Moving on
 * needs a stored fix, whose parts and coordinates go to the next screen before this one finishes;
 * the location helper is destroyed with the activity.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil;

/**
 * Shows the photo just taken for a report and locates the user; once a location is known, "下一步"
 * opens ReportAwardAddActivity with the photo and the place.
 */
public class ReportAwardPhotoActivity extends BaseActivity {

    /**
     * Extra key shared by getBundle and initView.
     */
    public static final String IMG_PATH = "img_path";

    private String imgPath;
    private TextView address_tv;
    private LocationUtil mLocationUtil;
    /**
     * The last location found; null until the first fix.
     */
    private TBLocation mLocation;

    /**
     * Builds the extras this screen reads, so callers need not know the key.
     */
    public static Bundle getBundle(String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString(IMG_PATH, imgPath);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_report_award_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("秸秆焚烧举报");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgPath = bundle.getString(IMG_PATH);
        }
        // Without a path there is nothing to show, so the screen closes at once and no location
        // request starts.
        if (StringUtils.isEmpty(imgPath)) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        ImageView photo_img = findViewById(R.id.act_report_award_photo_img);
        address_tv = findViewById(R.id.act_report_award_photo_address_tv);
        int screenWidth = DisplayUtil.getScreenWidth(this);
        // Sets the photo to the full screen width in a 3:2 shape, dividing first in integers; a
        // width of 1080 gives 1080 / 3 * 2 = 720.
        photo_img.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 3 * 2));
        GlideUtil.loadImg(mContext, imgPath, photo_img);

        mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                // Locating is stopped on the first result, success or failure, so each request
                // gives one answer.
                mLocationUtil.stopLocation();
                mLocation = tbLocation;
                address_tv.setText(tbLocation.getProvince() + tbLocation.getCity() + tbLocation.getDistrict() + "(" + getAddress(tbLocation) + ")");
            }

            @Override
            public void onError() {
                mLocationUtil.stopLocation();
                address_tv.setText("定位失败,点击重新定位");
            }
        });
        address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a fix is stored, taps do nothing; while there is none, even during a
                // running request, a tap starts locating again.
                if (mLocation == null) {
                    locate();
                }
            }
        });
        findViewById(R.id.act_report_award_photo_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocation == null) {
                    showShortToast("正在定位,请稍后");
                    return;
                }
                // Coordinates are passed as text through String.valueOf, and the address uses the
                // same fallback as the label.
                startActivity(ReportAwardAddActivity.class, ReportAwardAddActivity.getBundle(imgPath, mLocation.getProvince(),
                        mLocation.getCity(), mLocation.getDistrict(), getAddress(mLocation),
                        String.valueOf(mLocation.getLongitude()), String.valueOf(mLocation.getLatitude())));
                // Because this screen finishes here, going back from the next screen skips the
                // photo preview.
                finish();
            }
        });
        locate();
    }

    private void locate() {
        address_tv.setText("定位中...");
        mLocationUtil.startLocation();
    }

    /**
     * The place as the location describes it, else its street and number.
     */
    private String getAddress(TBLocation location) {
        if (StringUtils.isNotEmpty(location.getLocationDescribe())) {
            return location.getLocationDescribe();
        }
        // Null or empty parts become empty text, so a location with neither a street nor a number
        // gives an empty address.
        String street = StringUtils.isEmpty(location.getStreet()) ? "" : location.getStreet();
        String number = StringUtils.isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber();
        return street + number;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is null when initView closed early on a missing path, hence the check.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }
}
