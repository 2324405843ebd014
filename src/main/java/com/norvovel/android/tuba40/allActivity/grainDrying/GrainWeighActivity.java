/*
 * Collects one weighing. initView reads the extras, registers for scale events, asks the record
 * screen for the plate when none was passed and starts the timeout. Plate and weight then arrive
 * through onEvent. The capture button asks the presenter for the dryer's picture; it comes back to
 * capturePicture, the presenter writes it to a file and returns it through savePicture, where the
 * upload starts. save checks plate, weight, picture and upload state in that order, stops the
 * timer and returns the result; the timer's end closes the screen with nothing returned.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.BlueWeight;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WeightEnum;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.utils.CommonUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 称重：one side (gross or tare, the "type" extra) of a delivery. The weight comes from the
 * Bluetooth scale that the record screen is connected to, the plate from the caller or from the
 * scale, the picture from the dryer's camera through the server; the picture is saved to a file
 * and uploaded. Saving hands type, plate, weight, picture url and photo id back to the record
 * screen. A weighing not saved within WEIGH_MINUTES is given up.
 */
public class GrainWeighActivity extends BaseActivity<GrainPresenter> implements GrainView {

    /**
     * Minutes a weighing may take before the screen gives up.
     */
    private static final int WEIGH_MINUTES = 5;

    private TextView tv_plate;
    private TextView tv_weight;
    private ImageView img_picture;
    private TextView tv_capture;
    private TextView tv_save;

    /**
     * Address of the bound dryer; without it no picture can be requested.
     */
    private String mac;
    /**
     * Upload token; when empty, pictures are kept locally and never uploaded.
     */
    private String mToken;
    /**
     * A WeightEnum value, sent back unchanged so the record screen knows which side was weighed.
     */
    private int type;
    private String plate;
    /**
     * Stays null until the scale reports a weight, which blocks save.
     */
    private Double weight;
    private File pictureFile;
    /**
     * url and phoneId are set only by a successful upload and cleared whenever a new picture
     * arrives.
     */
    private String url;
    private String phoneId;
    /**
     * True from the start of an upload until its callback runs; save refuses while it is set.
     */
    private boolean uploading;

    @Override
    public int getLayoutId() {
        return R.layout.act_grain_weigh;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GrainPresenter(this);
    }

    @Override
    public void initView() {
        // Without a "type" extra the screen weighs the gross side.
        type = getIntent().getIntExtra("type", WeightEnum.GROSS.getValue());
        setTitle(type == WeightEnum.TARE.getValue() ? "称皮重" : "称毛重");
        mac = getIntent().getStringExtra("mac");
        mToken = getIntent().getStringExtra("token");
        plate = getIntent().getStringExtra("plate");

        tv_plate = findViewById(R.id.tv_plate);
        tv_weight = findViewById(R.id.tv_weight);
        img_picture = findViewById(R.id.img_picture);
        tv_capture = findViewById(R.id.tv_capture);
        tv_save = findViewById(R.id.tv_save);
        tv_capture.setOnClickListener(clickListener);
        tv_save.setOnClickListener(clickListener);

        // Registration comes before the plate request below, so the scale's "45" reply is not
        // posted while nothing listens.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(plate)) {
            // The plate is read from the scale; the reply arrives as a "45" BlueWeight.
            tv_plate.setText("正在读取车牌...");
            // When the record screen is gone, no plate is requested; the plate then stays empty
            // and save is refused.
            if (GrainWeighRecordActivity.instance != null) {
                GrainWeighRecordActivity.instance.sendPlate();
            }
        } else {
            tv_plate.setText(plate);
        }
        tv_weight.setText("等待称重...");
        // The countdown ends in countWeightDownSucc unless save stops it first.
        mPresenter.startWeightCountDown(WEIGH_MINUTES);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlueWeight blueWeight) {
        String command = blueWeight.getType();
        if ("45".equals(command)) {
            // A plate passed by the caller or already read is kept, so later "45" replies are
            // ignored.
            if (TextUtils.isEmpty(plate)) {
                plate = (String) blueWeight.getValue();
                tv_plate.setText(plate);
            }
        } else if ("42".equals(command) || "43".equals(command) || "44".equals(command)) {
            // Each of the three weight codes overwrites the previous value; the last one shown is
            // what save hands back, e.g. 1520.5 shows as "1520.5kg".
            weight = (Double) blueWeight.getValue();
            tv_weight.setText(weight + "kg");
        }
    }

    private final SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            if (v.getId() == R.id.tv_capture) {
                // With no dryer address there is no camera to ask, so no request is made.
                if (TextUtils.isEmpty(mac)) {
                    showShortToast("未绑定烘干设备");
                    return;
                }
                mPresenter.capturePicture(mac);
            } else if (v.getId() == R.id.tv_save) {
                save();
            }
        }
    };

    private void save() {
        // Checks run in order and stop at the first failure: plate, weight, picture, then a
        // running upload.
        if (TextUtils.isEmpty(plate)) {
            showShortToast("未获取到车牌号");
            return;
        }
        if (weight == null) {
            showShortToast("未获取到重量");
            return;
        }
        if (pictureFile == null) {
            showShortToast("请先拍照");
            return;
        }
        // While uploading, url and phoneId are not yet known, so saving now would hand back none.
        if (uploading) {
            showShortToast("照片上传中，请稍后");
            return;
        }
        // Stopping the timer first keeps its expiry from showing the timeout toast after the
        // result is set.
        mPresenter.stopWeightCountDown();
        Intent data = new Intent();
        data.putExtra("type", type);
        data.putExtra("plate", plate);
        // Sent as a primitive double; weight is known to be non-null here.
        data.putExtra("weight", weight.doubleValue());
        // url and phoneId are null when there was no token or the upload failed.
        data.putExtra("url", url);
        data.putExtra("phoneId", phoneId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void capturePicture(String picture) {
        // An empty reply means the dryer returned no picture.
        if (TextUtils.isEmpty(picture)) {
            showShortToast("拍照失败，请重试");
            return;
        }
        // Pictures go to the public Documents/TuBa folder, which is created on first use.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/TuBa");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The current time in milliseconds makes each capture's file name distinct; the presenter
        // writes the bytes and reports the file back through savePicture.
        mPresenter.createPictureFile(picture.getBytes(), new File(dir, "weigh_" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
    }

    /**
     * Shows the picture and, with an upload token, uploads it; without one the weighing is saved
     * without a picture url.
     */
    @Override
    public void savePicture(File file) {
        // A new picture replaces the previous one, so the previous upload's url and id no longer
        // apply.
        pictureFile = file;
        url = null;
        phoneId = null;
        Glide.with(this).load(file).into(img_picture);
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        uploading = true;
        // The id is created before the upload but kept only when the upload succeeds.
        final String photoId = CommonUtil.genUUID();
        new UploadManager().put(file.getAbsolutePath(), CommonUtil.getPhotoName(), mToken, (key, info, res) -> {
            uploading = false;
            // The callback clears uploading on success and on failure alike.
            if (info.isOK()) {
                // The picture url is built from the key in the upload reply.
                url = "http://cdn.example/" + res.optString("key");
                phoneId = photoId;
            } else {
                // After a failure pictureFile is still set, so save goes through with no url
                // unless a new picture is taken.
                showShortToast("照片上传失败，请重新拍照");
            }
        }, null);
    }

    /**
     * The weighing took too long: nothing is handed back.
     */
    @Override
    public void countWeightDownSucc() {
        showShortToast("称重超时，请重新称重");
        // Finishing without setResult leaves the caller with no result data.
        finish();
    }

    /**
     * This screen loads no record, so the callback does nothing.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean autoBean) {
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
    protected void onDestroy() {
        // Unregisters the subscription made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
