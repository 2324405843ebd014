/*
 * Lets the user name a captured obstacle and submit it, then sends the resulting order to payment.
 * initView reads the photo URL and averaged position passed from AddObstacleActivity and shows the
 * photo. The presenter loads obstacle types, which the name field offers as a bottom list.
 * Submitting sends an ObstacleBean through the presenter, and its success callback opens
 * OrderPayActivity, whose result closes this screen with RESULT_OK.
 */
package com.norvovel.android.tuba40.obstacle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.List;

public class CommitObstacleActivity extends BaseActivity<ObstaclePresenter> implements ObstacleView {

    @BindView(R.id.et_obstacle_name)
    EditText et_obstacle_name;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    @BindView(R.id.iv_obstacle)
    ImageView iv_obstacle;
    private String picString;
    private double latitude;
    private double longitude;
    /**
     * Null until getObstacleTypeSuccess delivers the list, so the picker does nothing before then.
     */
    private List<String> obstacleTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_obstacle;
    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String s) {
        showShortToast(s);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ObstaclePresenter(this);
        mPresenter.getObstacleType();
    }

    @Override
    public void initView() {

        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            picString = bundles.getString("picString");
            if (!TextUtils.isEmpty(picString)) {
                GlideUtil.loadImg(this, picString, iv_obstacle);
            }
            // Missing extras read as 0.0, the Bundle default.
            latitude = bundles.getDouble("latitude");
            longitude = bundles.getDouble("longitude");
        }

        bt_submit.setOnClickListener(v -> {
            // Only an empty name is rejected; the name may be typed or picked from the types list.
            if (TextUtils.isEmpty(et_obstacle_name.getText().toString())) {
                showShortToast("请输入障碍物名字");
                return;
            }
            String obstacleName = et_obstacle_name.getText().toString();
            // The same name fills two fields of the bean.
            ObstacleBean obstacleBean = new ObstacleBean(picString, latitude, longitude, "0", obstacleName, "0", obstacleName);

            // The uploader is the user read from UserLoginBiz at submit time.
            obstacleBean.setUploadUserId(UserLoginBiz.getInstance(this).readUserInfo().getId());
            mPresenter.uploadObstacleInfo(obstacleBean);
        });

        bt_cancel.setOnClickListener(v -> finish());
        et_obstacle_name.setOnClickListener(v -> {
            // 障碍物类型尚未加载
            if (obstacleTypes == null) {
                return;
            }
            String[] data = new String[obstacleTypes.size()];
            // 将 List<String> 转换为 String[]
            for (int i = 0; i < data.length; i++) {
                data[i] = obstacleTypes.get(i);
            }

            // Picking an entry replaces the field text, so the chosen type becomes the submitted
            // name.
            new XPopup.Builder(this)
                    .asBottomList("请选择一个选项", data, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            showShortToast("你选择了: " + text);
                            et_obstacle_name.setText(text);
                        }
                    })
                    .show();
        });
    }

    @Override
    public void getObstacleTypeSuccess(List<String> beans) {
        ObstacleView.super.getObstacleTypeSuccess(beans);
        this.obstacleTypes = beans;
    }

    @Override
    public void uploadObstacleInfoSuc(UploadObstacleBead uploadObstacleInfo) {
        Bundle bundle = new Bundle();
        // The order code and amount from the response go to the payment screen, and bid_id is left
        // empty.
        bundle.putString("bid_id", "");
        bundle.putString("order_id", uploadObstacleInfo.code);
        bundle.putString("pay_fee", uploadObstacleInfo.amount);

        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, bundle);
    }

    private static final int REQUEST_CODE_TO_ORDER_PAY = 0x1234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both payment outcomes report RESULT_OK to AddObstacleActivity, which then closes as
        // well, and only the toast differs. Results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_TO_ORDER_PAY && resultCode == RESULT_OK) {
            showShortToast("标记成功");
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_CODE_TO_ORDER_PAY) {
            showShortToast("支付失败");
            stopLoading();
            setResult(RESULT_OK);
            finish();
        }

    }
}
