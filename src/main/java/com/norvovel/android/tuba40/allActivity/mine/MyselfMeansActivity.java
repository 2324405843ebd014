/*
 * Shows the signed-in user's profile and lets the user change avatar, nickname, birthday and sex,
 * log out, read a push token, and reach a hidden entry. initView fills the rows from the user
 * record cached by UserLoginBiz. Each text edit records the pending value and a selectType, then
 * calls the presenter's upUserInfo. upMemSuccess uses selectType to copy that pending value into
 * the cached record and the view. The avatar passes through a consent dialog, a permission
 * request, the picker or camera, onActivityResult, and background compression, then uploads
 * through getHeaderImgData and ends in upMemUrlSuccess.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.manager.PrivacyManager;
import com.torvelio.base.photopick.PhotoPicker;
import com.torvelio.base.photopick.utils.ImageCaptureManager;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.Test;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.service.LocationService;
import com.norvovel.android.tuba40.utils.ServiceUtil;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人资料
 */
public class MyselfMeansActivity extends BaseActivity<MyselfMeansPresenter> implements MyselfMeansView, FcPermissionsCallbacks {
    @BindView(R.id.myself_means_user_icon)
    CircleImageView mMyselfMeansUserIcon;
    @BindView(R.id.myself_means_icon_layout)
    LinearLayout mMyselfMeansIconLayout;
    @BindView(R.id.myself_means_nickname)
    TextView mMyselfMeansNickname;
    @BindView(R.id.myself_means_nickname_layout)
    LinearLayout mMyselfMeansNicknameLayout;
    @BindView(R.id.myself_means_sex)
    TextView mMyselfMeansSex;
    @BindView(R.id.myself_means_sex_layout)
    RelativeLayout mMyselfMeansSexLayout;
    @BindView(R.id.myself_means_data)
    TextView mMyselfMeansData;
    @BindView(R.id.myself_means_data_layout)
    RelativeLayout mMyselfMeansDataLayout;
    @BindView(R.id.myself_means_phone_num)
    TextView mMyselfMeansPhoneNum;
    @BindView(R.id.myself_means_phone_num_layout)
    RelativeLayout mMyselfMeansPhoneNumLayout;
    @BindView(R.id.myself_means_wx_login)
    TextView mMyselfMeansWxLogin;
    @BindView(R.id.myself_means_mem)
    TextView mMyselfMeansMem;
    @BindView(R.id.myself_goods_location)
    RelativeLayout mMyselfGoodsLocation;
    @BindView(R.id.home_location_text)
    TextView mHomeLocationText;
    @BindView(R.id.myself_means_wx_login_layout)
    RelativeLayout mMyselfMeansWxLoginLayout;
    @BindView(R.id.myself_hometown_location)
    TextView mMyselfHometownLocation;
    /**
     * Stays hidden until the member-code row has been tapped three times; it then opens the Test
     * activity.
     */
    @BindView(R.id.myself_recalculate)
    RelativeLayout myselfRecalculate;
    @BindView(R.id.myself_token_layout)
    RelativeLayout mMyselfTokenLayout;
    @BindView(R.id.myself_token)
    TextView mMyselfToken;
    /**
     * Shown by onResume only when a score is cached under "ObstacleScore", and hidden otherwise.
     */
    @BindView(R.id.myself_obstacle_score_layout)
    RelativeLayout myself_obstacle_score_layout;
    @BindView(R.id.myself_obstacle_score_data)
    TextView myself_obstacle_score_data;

    /**
     * Never reset, so every tap from the third onward keeps the hidden entry visible.
     */
    private int llMyselfMeansMemClickCount = 0;
    private PopupWindow selectPhotoPop;
    /**
     * Must be the one instance for the activity's lifetime, because the camera result is read back
     * from the path it stored.
     */
    private ImageCaptureManager captureManager;
    private PopupWindow selectSexPop;
    /**
     * Kept apart from the camera's request code 1 and PhotoPicker.REQUEST_CODE, since
     * onActivityResult tells the three sources apart only by code.
     */
    private final int UPDATE_NICK_REQUEST = 11;
    private UserLoginBiz mUserLoginBiz;
    /**
     * nick_name, brithDate and sexType hold a pending value between the request and upMemSuccess,
     * which copies it into the cached record only on success.
     */
    private String nick_name;
    private SelectTimeDialog selectTimer;
    // 1 修改昵称； 2 修改出生日期 ；3 修改性别
    private int selectType = -1;
    private String brithDate;
    private int sexType = 0; //1 男；2 女
    /**
     * Local path of the chosen or captured image, used as the input to compression.
     */
    private String imgUrl;
    /**
     * Written by the compression thread and read by the handler on the main thread; message 1 is
     * sent only after the assignment.
     */
    private File newFile;

    @Override
    public int getLayoutId() {
        return R.layout.act_myself_means;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyselfMeansPresenter(this);
    }

    @Override
    public void initView() {
        // The phone row is disabled, so the number is display-only here.
        mMyselfMeansPhoneNumLayout.setClickable(false);
        mMyselfMeansPhoneNumLayout.setEnabled(false);
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        captureManager = new ImageCaptureManager(this);
        setTitle();
        tv_title.setText("个人资料");

        initSelectPhotoPop();
        initSelectSexPop();
        // 初始化生日
        selectTimer = new SelectTimeDialog(this, false);
        selectTimer.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                brithDate = time;
                selectType = 2;
                // Arguments after the id go nickname third, birthday fourth, sex fifth; an empty
                // string marks a field that is not being changed.
                mPresenter.upUserInfo(mUserLoginBiz.readUserInfo().getId(), "", "", time, "");
            }
        });

        // Each row below is set only when the cached value is non-empty; otherwise the layout's
        // default stays.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getHeadUrl())){
            GlideUtil.loadImg(this, mUserLoginBiz.readUserInfo().getHeadUrl(), mMyselfMeansUserIcon, R.mipmap.mr_he);
        }

        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getSex())){
            // Any other non-empty code leaves the sex text as the layout default.
            if (mUserLoginBiz.readUserInfo().getSex().equals("UNKNOW")){
                mMyselfMeansSex.setText("未设置");
            } else if (mUserLoginBiz.readUserInfo().getSex().equals("MALE")){
                mMyselfMeansSex.setText("男");
            } else if (mUserLoginBiz.readUserInfo().getSex().equals("FEMALE")){
                mMyselfMeansSex.setText("女");
            }
        }

        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getBirthday())){
            mMyselfMeansData.setText(mUserLoginBiz.readUserInfo().getBirthday());
        }

        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getMobile())){
            mMyselfMeansPhoneNum.setText(mUserLoginBiz.readUserInfo().getMobile());
        }

        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getNickname())){
            mMyselfMeansNickname.setText(mUserLoginBiz.readUserInfo().getNickname());
        }

        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getCode())){
            mMyselfMeansMem.setText(StringUtils.formatPhoneNumber(mUserLoginBiz.readUserInfo().getCode()));
        }
        Drawable drawable= getResources().getDrawable(R.mipmap.wh);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; halving turns a 48x48 icon into 24x24.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        }
        myself_obstacle_score_data.setCompoundDrawables(null, null, drawable, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a score saved while another screen was open appears when the
        // user returns.
        String readString = SpUtil2.init(this).readString("ObstacleScore");
        if(!TextUtils.isEmpty(readString)){
            myself_obstacle_score_layout.setVisibility(View.VISIBLE);
            myself_obstacle_score_data.setText(readString+"分");
        }else {
            myself_obstacle_score_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the photo-choice layout and relabels its first option as male and its second as
     * female.
     */
    private void initSelectSexPop() {
        View popmView = getLayoutInflater().inflate(R.layout.view_dialog_selectphoto, null);
        TextView male = popmView.findViewById(R.id.view_location_tv_open_gd);
        TextView female = popmView.findViewById(R.id.view_location_tv_open_bd);
        TextView cancle = popmView.findViewById(R.id.view_location_tv_open_cancle);
        male.setText("男");
        female.setText("女");
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sexType and selectType are set before the request because upMemSuccess reads
                // them once the server answers.
                selectSexPop.dismiss();
                sexType = 2;
                selectType = 3;
                mPresenter.upUserInfo(mUserLoginBiz.readUserInfo().getId(), "", "", "", "FEMALE");
            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSexPop.dismiss();
                sexType = 1;
                selectType = 3;
                mPresenter.upUserInfo(mUserLoginBiz.readUserInfo().getId(), "", "", "", "MALE");

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSexPop.dismiss();
            }
        });
        // A full-screen, focusable popup; the background drawable is what PopupWindow needs on
        // older platform versions to dismiss on outside touch or back.
        selectSexPop = new PopupWindow(popmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        selectSexPop.setBackgroundDrawable(new BitmapDrawable());
        selectSexPop.setAnimationStyle(R.style.PickStyle);
        selectSexPop.setOutsideTouchable(true);
        selectSexPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * The camera option passes request code 2 and the album option passes 1; these codes run
     * through the permission flow to onPermissionsGranted.
     */
    private void initSelectPhotoPop() {
        View popmView = getLayoutInflater().inflate(R.layout.view_dialog_selectphoto, null);
        TextView cameraText = popmView.findViewById(R.id.view_location_tv_open_gd);
        TextView albumText = popmView.findViewById(R.id.view_location_tv_open_bd);
        TextView cancle = popmView.findViewById(R.id.view_location_tv_open_cancle);
        albumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                requestPermission(1);
            }
        });
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
                requestPermission(2);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPop.dismiss();
            }
        });
        selectPhotoPop = new PopupWindow(popmView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        selectPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        selectPhotoPop.setAnimationStyle(R.style.PickStyle);
        selectPhotoPop.setOutsideTouchable(true);
        selectPhotoPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    /**
     * The system permission request is made only after the user confirms this explanation dialog,
     * and requestCode is carried along so the right source opens afterwards.
     */
    private void requestPermission(int requestCode) {
        //提示框
        final PromptDialog dialog = new PromptDialog(this, "为方便您的使用，我们需要获取以下权限：相册、拍照、存储");
        dialog.setTitle("温馨提示");
        dialog.setBtnText("拒绝", "同意");
        dialog.setCancelable(false);
        dialog.setOnClickConfirmListener(() -> {
            //同意申请权限
            FcPermissions.requestPermissions(MyselfMeansActivity.this, getString(R.string.receive_fc), requestCode, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        // Declining records the decision with PrivacyManager and shows a toast; no permission is
        // requested, so neither picker nor camera opens.
        dialog.setOnClickCancelListener(() -> {
            //拒绝申请权限
            PrivacyManager.onHomePagePermissionDialogShowed();
            ToastUitl.showLong(MyselfMeansActivity.this, getString(R.string.prompt_we_need_ps_main));
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions is given this activity as its callback target, which receives
        // onPermissionsGranted or onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Permission code 1 opens a single-photo picker with no camera tile and no GIFs, and its
        // result returns under PhotoPicker.REQUEST_CODE. Code 2 starts the camera with activity
        // request code 1, a separate channel from permission code 1.
        if (requestCode == 1) {
            //打开相册
            PhotoPicker.builder().setShowCamera(false).setShowGif(false).setPhotoCount(1).start(this);
        } else if (requestCode == 2) {
            //打开相机
            try {
                // If creating the target file throws IOException, the camera is not started and
                // only the stack trace is printed.
                Intent intent = captureManager.dispatchTakePictureIntent();
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets FcPermissions decide whether to point the user to settings for permissions denied with
     * "don't ask again".
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝权限
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @OnClick({R.id.ll_myself_means_mem, R.id.myself_means_data_layout, R.id.myself_means_icon_layout,
            R.id.myself_means_nickname_layout, R.id.myself_means_sex_layout, R.id.myself_means_tv_loginout,R.id.myself_recalculate,R.id.myself_token_layout,R.id.myself_obstacle_score_layout,})
    public void onClick(View view) {
        // One handler for every bound click; ids that have no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.ll_myself_means_mem:
                //连续点击三次后显示隐藏入口
                llMyselfMeansMemClickCount++;
                // For example, the third tap brings the count to 3 and shows the hidden row.
                if (llMyselfMeansMemClickCount >= 3) {
                    myselfRecalculate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.myself_means_data_layout:
                selectTimer.show();
                break;

            case R.id.myself_means_icon_layout:
                selectPhotoPop.showAtLocation(mMyselfMeansIconLayout, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.myself_means_nickname_layout: //修改昵称
                // The nickname screen returns the new name in the extra "update_nick", handled in
                // onActivityResult.
                startActivityForResult(UpdateNickActivity.class, UPDATE_NICK_REQUEST);
                break;

            case R.id.myself_means_sex_layout: //修改性别
                // Gravity.BOTTOM on a full-screen popup means the anchor view only supplies the
                // window token.
                selectSexPop.showAtLocation(mMyselfMeansIconLayout, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.myself_means_tv_loginout: {

                PromptDialog dialog = new PromptDialog(mContext, "是否退出当前账号？");
                dialog.setBtnText("取消", "确定");
                dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {

                        // Confirming logout stops the location service if it is running, clears
                        // ACache and SpUtil2 (which also removes the cached score), logs out the
                        // user, cancels this app's notifications and finishes the screen.
                        if (ServiceUtil.isServiceRunning(MyselfMeansActivity.this, LocationService.class.getName())) {
                            Intent es = new Intent(MyselfMeansActivity.this, LocationService.class);
                            stopService(es);
                        }
                        ACache.get(MyselfMeansActivity.this).clear();
                        SpUtil2.init(MyselfMeansActivity.this).clearAll();
                        UserLoginBiz.getInstance(mContext).logout();

                        NotificationManager manager;
                        manager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
                        // cancelAll removes every notification this app has posted.
                        manager.cancelAll();

                        logout();
                        MyselfMeansActivity.this.finish();
                        fininshActivityAnim();
                    }
                });
                dialog.show();

            }
            break;

            case R.id.myself_recalculate:
                startActivity(Test.class);
                break;

            case R.id.myself_token_layout:
                getToken();
                break;
            case R.id.myself_obstacle_score_layout:
                showShortToast("1元=10积分，积分可用于APP内消费抵扣相应金额");
                break;
            default:
                break;
        }
    }

    /**
     * The HMS getToken call blocks, so it runs on a new thread and goes back to runOnUiThread to
     * touch the view. An empty token leaves the text unchanged, and an ApiException is only
     * logged.
     */
    private void getToken(){
        new Thread() {
            @Override
            public void run() {
                try {
                    String token_scope = "HCM";

                    // 获取推送 token
                    String token = HmsInstanceId.getInstance(MyselfMeansActivity.this).getToken("Please enter your App_Id from agconnect-services.json ", token_scope);
                    Log.i("MYTAG", "get token, empty: " + TextUtils.isEmpty(token));
                    if (!TextUtils.isEmpty(token)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMyselfToken.setText(token);
                            }
                        });
                    }
                    Log.i("MYTAG", "get token, empty: " + TextUtils.isEmpty(token));
                } catch (ApiException e) {
                    Log.e("MYTAG", "get token failed, " + e);
                    Log.i("MYTAG", "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * 返回手机品牌名称
     *
     * @return 手机品牌字符串全部小写
     */
    public String getPhoneBrand() {
        // Returns the manufacturer in lowercase, for example "Honor" becomes "honor"; a null or
        // empty value gives "unknown".
        String brand = Build.MANUFACTURER;
        if (brand == null || brand.length() <= 0) {
            return "unknown";
        }
        return brand.toLowerCase();
    }


    /**
     * 如果手机品牌是华为，则返回true，否则false
     *
     * @return 如果是华为true，否则false
     */
    public boolean isHuaWei() {
        // True when the lowercased brand contains any listed substring; for example "honor"
        // matches the last test.
        String phoneBrand = getPhoneBrand();
        if (phoneBrand.contains("HUAWEI")
                || phoneBrand.contains("OCE")
                || phoneBrand.contains("huawei")
                || phoneBrand.contains("honor")) {
            return true;
        }
        return false;
    }



    //处理退出账号
    private void logout() {
        // Uses the application context, so the logout call does not depend on this activity.
        UserLoginBiz.getInstance(MyApp.getAppContext()).logout();
    }

    /**
     * Created without an explicit Looper on the main thread, so handleMessage runs there and may
     * touch views. Message 0 shows the progress dialog, and message 1 closes it and uploads the
     * compressed file.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //显示加载等待框
                    startProgressDialog("正在压缩图片");
                    break;

                case 1:
                    stopLoading();
                    //上传图片
                    mPresenter.getHeaderImgData(mUserLoginBiz.readUserInfo().getId(), newFile);
                    break;

            }
        }
    };



    /**
     * Loading, error and success callbacks from MyselfMeansPresenter through the MyselfMeansView
     * interface.
     */
    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);  //提示失败信息
    }

    @Override
    public void getUserInfoSuccess(LoginBean userInfo) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stores the returned URL in the cached record, persists it with updataSuccess, then reloads
     * the avatar from that record.
     */
    @Override
    public void upMemUrlSuccess(String url) {
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setHeadUrl(url);
        mUserLoginBiz.updataSuccess(loginBean);

        GlideUtil.loadImg(this, mUserLoginBiz.readUserInfo().getHeadUrl(), mMyselfMeansUserIcon, R.mipmap.mr_he);

    }

    /**
     * selectType picks which pending value to commit. For example, a birthday picked in the dialog
     * sets selectType 2, so brithDate is copied into the record and the row. An unmatched
     * selectType, such as the initial -1, commits nothing but still persists the record unchanged.
     */
    @Override
    public void upMemSuccess(String msg) {
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        switch (selectType) {
            case 1:
                loginBean.setNickname(nick_name);
                mMyselfMeansNickname.setText(nick_name);
                ToastUitl.showShort(this, "修改昵称成功");
                break;

            case 2:
                loginBean.setBirthday(brithDate);
                mMyselfMeansData.setText(brithDate);
                ToastUitl.showShort(this, "修改出生日期成功");
                break;

            case 3:
                // sexType 0 (nothing chosen) changes neither field but still shows the success
                // toast.
                if (sexType == 1) {
                    loginBean.setSex("MALE");
                    mMyselfMeansSex.setText("男");
                } else if (sexType == 2) {
                    loginBean.setSex("FEMALE");
                    mMyselfMeansSex.setText("女");
                }
                ToastUitl.showShort(this, "修改性别成功");
                break;
        }
        mUserLoginBiz.updataSuccess(loginBean);
    }


    /**
     * Three result sources share this handler: the nickname editor (UPDATE_NICK_REQUEST, 11), the
     * photo picker, which reports under PhotoPicker.REQUEST_CODE with the chosen paths in
     * "SELECTED_PHOTOS", and the camera, which was started with request code 1. Results other than
     * RESULT_OK are ignored, so a cancelled pick or capture changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_NICK_REQUEST:
                    nick_name = data.getStringExtra("update_nick");
                    selectType = 1;
                    // selectType is set before the request so that upMemSuccess commits the
                    // nickname.
                    mPresenter.upUserInfo(mUserLoginBiz.readUserInfo().getId(), "", nick_name, "", "");
                    break;

                case PhotoPicker.REQUEST_CODE:
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Only the first path is used, and an empty or absent list is ignored.
                    if (photos != null && photos.size() > 0) {
                        imgUrl = photos.get(0);
                        requestHeaderImg();
                    }
                    break;

                // The camera intent carries no path back. The file location comes from
                // captureManager, which recorded it when dispatchTakePictureIntent built the
                // intent. That is why the same captureManager instance must live for the whole
                // activity, and why its path is kept in the saved state when the activity is
                // recreated while the camera is open.
                case 1:
                    String currentPhotoPath = captureManager.getCurrentPhotoPath();
                    if (!StringUtils.isEmpty(currentPhotoPath)) {
                        imgUrl = currentPhotoPath;
                        requestHeaderImg();
                    }
                    break;

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation, for example when the activity is
        // destroyed while the camera app is in front.
        outState.putString("currentPhotoPath", captureManager.getCurrentPhotoPath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The platform calls this only when saved state exists, so the bundle is non-null here.
        captureManager.setCurrentPhotoPath(savedInstanceState.getString("currentPhotoPath"));
    }

    /**
     * Message 0 is enqueued before the worker starts, so the progress dialog always appears before
     * message 1 closes it. The worker compresses imgUrl into newFile and only then sends message
     * 1.
     */
    private void requestHeaderImg() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                //压缩图片
                newFile = CompressHelper.getDefault(MyselfMeansActivity.this).compressToFile(new File(imgUrl));
                handler.sendEmptyMessage(1);
            }
        });
        handler.sendEmptyMessage(0);
        t.start();
    }
}
