/*
 * Shows one obstacle's name and picture, taken from the launching intent, and lets the user who
 * uploaded it delete it. initView reads the extras and compares the logged-in user id with the
 * uploader id to decide whether the delete button appears. It then wires the buttons. Confirming
 * the prompt dialog calls the presenter's deleteObstacle; on success the screen sets DELETE_SUC as
 * its result and finishes. The presenter's loading, stop and error hooks map onto BaseActivity's
 * progress dialog and short toast.
 */
package com.norvovel.android.tuba40.obstacle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;

/**
 * 障碍物
 */
public class ShowObstacleActivity extends BaseActivity<ObstaclePresenter> implements ObstacleView {

    /**
     * Result code set after a successful delete, which lets the caller tell a deletion apart from
     * a plain close. 0x124 is 292 in decimal.
     */
    public static final int DELETE_SUC = 0x124;
    @BindView(R.id.tv_obstacle_name)
    TextView tv_obstacle_name;

    @BindView(R.id.iv_obstacle)
    ImageView iv_obstacle;

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_delete)
    Button bt_delete;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    private String uploadUserId;
    private String name;
    private String picString;

    /**
     * Obstacle id from the extras. It stays 0 when there is no bundle or no "id" key, and it is
     * sent to deleteObstacle as a decimal string, so 57 becomes "57".
     */
    long id;
    /**
     * Built on the first delete tap and reused on later taps, so its listeners are attached only
     * once.
     */
    private PromptDialog mUpdatePromptDialog;

    private double latitude, longitude;

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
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
    public int getLayoutId() {
        return R.layout.activity_show_obstacle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ObstaclePresenter(this);
    }

    @Override
    public void initView() {
        // Without extras every field keeps its default and the delete button keeps the visibility
        // set in the layout.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            picString = bundle.getString("picString");
            uploadUserId = bundle.getString("uploadUserId");
            name = bundle.getString("name");
            id = bundle.getLong("id");
            if(!TextUtils.isEmpty(picString)){
                GlideUtil.loadImg(this,picString,iv_obstacle);
            }
            if(name != null){
                tv_obstacle_name.setText(name);
            }
            // equals is called on the logged-in id, so a null uploadUserId simply hides the delete
            // button.
            if(UserLoginBiz.getInstance(this).readUserInfo().getId().equals(uploadUserId)){
                bt_delete.setVisibility(View.VISIBLE);
            }else {
                bt_delete.setVisibility(View.GONE);
            }

        }
        bt_cancel.setOnClickListener(v -> {
            finish();
        });

        bt_delete.setOnClickListener(v -> {
            if (mUpdatePromptDialog == null) {
                (mUpdatePromptDialog = new PromptDialog(mContext, "您确定将障碍物'"+name+"‘删除?删除后不可恢复,请谨慎操作!")).setTitle("温馨提示");
                mUpdatePromptDialog.setBtnText("考虑一下", "确定");
                mUpdatePromptDialog.setCancelable(true);
                mUpdatePromptDialog.setCanceledOnTouchOutside(false);
                mUpdatePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        // The user id is read when the user confirms, not when the dialog was
                        // built.
                        String userId = UserLoginBiz.getInstance(ShowObstacleActivity.this).readUserInfo().getId();
                        mPresenter.deleteObstacle(userId, ""+id);
                    }
                });
                mUpdatePromptDialog.setOnClickCancelListener(() -> {
                    mUpdatePromptDialog.dismiss();
                });
            }
            mUpdatePromptDialog.show();

        });

    }

    @Override
    public void uploadObstacleInfoSuc(UploadObstacleBead item) {
        showShortToast("标记成功");
        Log.d("MYTAG", "uploadObstacleInfoSuc: "+ item.toString());
        finish();
    }

    @Override
    public void deleteObstacleSuccess(String result) {
        // This calls the interface's empty default, so it has no effect.
        ObstacleView.super.deleteObstacleSuccess(result);
        showShortToast("删除成功"+result);
        // setResult comes before finish so that the caller receives DELETE_SUC.
        setResult(DELETE_SUC);
        finish();
    }
}
