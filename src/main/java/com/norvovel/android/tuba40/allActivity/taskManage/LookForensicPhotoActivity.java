/*
 * Shows one forensic photo of a scene record, chosen by the evidence type passed in the launching
 * intent, with a caption built from area, address and time. initView reads the parcelable row bean
 * and the type string from the extras. It picks which image URL and which address/time pair to use
 * and builds the caption in a StringBuffer. It then asks Glide to load the image as a Bitmap and
 * places it in the image view when ready. The caption view is bound by the companion binding
 * class, while the image view is looked up by id inside the load callback.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsRowsBean;

public class LookForensicPhotoActivity extends BaseActivity {

    /**
     * The launching code must fill both keys in the intent extras; initView reads them back.
     */
    public static final String SCENE_FORENSICS_ROWS_BEAN = "scene_forensics_rows_bean";//SceneForensicsRowsBean
    public static final String EVI_TYPE = "evi_type";//String


    @BindView(R.id.act_look_forensic_photo_tv)
    TextView act_look_forensic_photo_tv;

    /**
     * The row whose images, addresses and creation times are shown; it is set only from the intent
     * extras.
     */
    private SceneForensicsRowsBean rowsBean;

    /**
     * 作业方法
     * (前:BEFORE,中:ING,后:AFTER,轨迹:TRACK
     */
    private String eviType;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_forensic_photo;
    }

    /**
     * Without extras it shows a "data error" toast, finishes and returns, so nothing after that
     * branch runs.
     */
    @Override
    public void initView() {
        setTitle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            rowsBean = extras.getParcelable(SCENE_FORENSICS_ROWS_BEAN);
            eviType = extras.getString(EVI_TYPE);
        } else {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            // Calling finish does not stop this method, so this return keeps the code below from
            // reading the row bean.
            return;
        }
        StringBuffer sb = new StringBuffer();

        String url = null;
        String address = null;
        String time = null;

        String acreage = rowsBean.getAcreage();
        String unit = rowsBean.getUnit();
        // The area line is added only when acreage is non-empty and not the exact string "0" (so
        // "0.0" still shows); e.g. acreage "12.5" with unit "u" appends "12.5u" and a line break.
        if (!StringUtils.isEmpty(acreage) && !"0".equals(acreage)) {
            sb.append(acreage + unit + "\n");
        }


        // TRACK takes only the track creation time, so address stays null and no address line is
        // added; a type that matches no branch leaves url, address and time null.
        if ("TRACK".equals(eviType)) {
            tv_title.setText("轨迹图");
            url = rowsBean.getTrackImg();
            time = rowsBean.getTrack().getCreateTime();

        } else if ("BEFORE".equals(eviType)) {
            tv_title.setText("作业前");
            url = rowsBean.getBeforeImg();
            address = rowsBean.getBefore().getAddr();
            time = rowsBean.getBefore().getCreateTime();

        } else if ("ING".equals(eviType)) {
            tv_title.setText("作业中");
            url = rowsBean.getIngImg();
            address = rowsBean.getIng().getAddr();
            time = rowsBean.getIng().getCreateTime();

        } else if ("AFTER".equals(eviType)) {
            tv_title.setText("作业后");
            url = rowsBean.getAfterImg();
            address = rowsBean.getAfter().getAddr();
            time = rowsBean.getAfter().getCreateTime();

        }

        // Caption order is area, address, then time, and each line is skipped when its value is
        // empty.
        if (!StringUtils.isEmpty(address)) {
            sb.append(address + "\n");
        }
        if (!StringUtils.isEmpty(time)) {
            // This keeps the first 16 characters of the time string, so the time must be at least
            // that long.
            sb.append(time.substring(0, 16));
        }
        LogUtil.eSuper(url);
        Glide.with(mContext)
                .asBitmap()//要求Gide加载静态图片而不是 gif等
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        ImageView imageView = findViewById(R.id.act_look_forensic_photo_img);
                        if (imageView != null && resource != null) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
        // The caption is set at once, without waiting for the image load to finish.
        act_look_forensic_photo_tv.setText(sb.toString());
    }

}
