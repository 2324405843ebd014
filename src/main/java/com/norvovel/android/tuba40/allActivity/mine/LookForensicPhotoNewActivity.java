/*
 * Shows one piece of job-site evidence: an image loaded with Glide, plus a text block holding the
 * area and the address. initView reads a SceneForensicsNewBean.RowsBean and an evidence type from
 * the intent extras. The type picks which record of the row supplies the image URL and full
 * address (track, before, the video record for ING, or after) and also sets the title. If the
 * extras or the row are missing, the screen closes at once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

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
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;

/**
 * 查询作业现场照片
 */
public class LookForensicPhotoNewActivity extends BaseActivity {
    @BindView(R.id.act_look_forensic_photo_tv)
    TextView act_look_forensic_photo_tv;
    /**
     * Extra keys that callers use to pass the row as a Parcelable and the evidence type as a
     * string.
     */
    public static final String SCENE_FORENSICS_ROWS_BEAN = "scene_forensics_rows_bean";
    public static final String EVI_TYPE = "evi_type";

    private SceneForensicsNewBean.RowsBean rowsBean;
    private String eviType;

    @Override
    public int getLayoutId() {
        return R.layout.act_look_forensic_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        // Both exit paths show a toast, finish with the closing animation and return before any
        // view is filled.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        rowsBean = bundle.getParcelable(SCENE_FORENSICS_ROWS_BEAN);
        if (rowsBean == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        eviType = bundle.getString(EVI_TYPE);
        String imgUrl = null;
        String fullAddr = null;
        StringBuffer tempAddress = new StringBuffer();
        String acreage = rowsBean.getAcreage();
        String unit = rowsBean.getUnit();
        // The area line is added only when acreage is non-empty and not "0"; acreage "12" with
        // unit "亩" gives "12亩" on its own line.
        if (!StringUtils.isEmpty(acreage)&&!"0".equals(acreage)){
            tempAddress.append(acreage + unit+"\n");
        }
        // Each branch falls back to null when the record or its media is absent. An unknown or
        // missing type leaves the title unchanged and both imgUrl and fullAddr null, so only the
        // area line shows.
        if ("TRACK".equals(eviType)) {
            tv_title.setText("轨迹图");
            imgUrl = rowsBean.getTrack() != null && rowsBean.getTrack().getMedia() != null ? rowsBean.getTrack().getMedia().getUrl() : null;
            fullAddr = rowsBean.getTrack() != null ? rowsBean.getTrack().getFullAddr() : null;
        } else if ("BEFORE".equals(eviType)) {
            tv_title.setText("作业前");
            imgUrl = rowsBean.getBefore() != null && rowsBean.getBefore().getMedia() != null ? rowsBean.getBefore().getMedia().getUrl() : null;
            fullAddr = rowsBean.getBefore() != null ? rowsBean.getBefore().getFullAddr() : null;
        } else if ("ING".equals(eviType)) {
            tv_title.setText("作业中");
            imgUrl = rowsBean.getVideo() != null && rowsBean.getVideo().getMedia() != null ? rowsBean.getVideo().getMedia().getUrl() : null;
            fullAddr = rowsBean.getVideo() != null ? rowsBean.getVideo().getFullAddr() : null;
        } else if ("AFTER".equals(eviType)) {
            tv_title.setText("作业后");
            imgUrl = rowsBean.getAfter() != null && rowsBean.getAfter().getMedia() != null ? rowsBean.getAfter().getMedia().getUrl() : null;
            fullAddr = rowsBean.getAfter() != null ? rowsBean.getAfter().getFullAddr() : null;
        }

        if (!StringUtils.isEmpty(fullAddr)) {
            tempAddress.append(fullAddr + "\n");
        }
        LogUtil.eSuper(imgUrl);
        // The image loads as a Bitmap into a SimpleTarget; the image view is looked up only when
        // the bitmap arrives, and the result is dropped if either one is missing.
        Glide.with(mContext).asBitmap().load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ImageView img = findViewById(R.id.act_look_forensic_photo_img);
                        if (img == null || bitmap == null) {
                            return;
                        }
                        img.setImageBitmap(bitmap);
                    }
                });
        // The text is set straight away, without waiting for the image to load.
        act_look_forensic_photo_tv.setText(tempAddress.toString());
    }
}
