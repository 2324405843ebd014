/*
 * Shows one signed agreement with its voice recording, loaded by the agreement id passed in the
 * launch extras. `initView` reads the extras and asks the presenter for the details. The
 * presenter's `getAgreementVoiceDetailsSuc` callback stores the result in `bundleBean`, works out
 * whether the logged-in user is the creator and the farmer side, sets the screen up for the
 * agreement's status, and prepares a `MediaPlayer` for the recording. Taps on the action button,
 * the signature slots, the right title button and its popup menu check `bundleBean`'s status and
 * these two flags before calling a presenter action or opening another screen. Each action's
 * success callback patches the local status instead of reloading, except after a signature, where
 * an EventBus event clears `bundleBean` and fetches the details again.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementVoiceDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementVoiceDetailsView;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for its presenter. It also receives contact-permission results, and exposes
 * `requestData` so the details can be fetched again.
 */
public class AgreementVoiceDetailsActivity extends BaseActivity<AgreementVoiceDetailsPresenter> implements AgreementVoiceDetailsView, FcPermissionsCallbacks, OnRequestDataListener {

    @BindView(R.id.voice_agreed_farmer_name_tv)
    TextView farmer_name_tv;
    @BindView(R.id.voice_agreed_machine_name_tv)
    TextView machine_name_tv;

    @BindView(R.id.voice_farmer_sign_tv)
    TextView farmer_sign_tv;
    @BindView(R.id.voice_farmer_sign_img)
    ImageView farmer_sign_img;
    @BindView(R.id.voice_farmer_sign_time_tv)
    TextView farmer_sign_time_tv;
    @BindView(R.id.voice_marchine_sign_tv)
    TextView marchine_sign_tv;

    @BindView(R.id.voice_marchine_sign_img)
    ImageView marchine_sign_img;
    @BindView(R.id.voice_marchine_sign_time_tv)
    TextView marchine_sign_time_tv;
    @BindView(R.id.voice_agreed_recording_play)
    TextView dialog_recording_play;
    @BindView(R.id.voice_agreed_recording_timer)
    TextView dialog_recording_timer;
    @BindView(R.id.voice_agreed_sure)
    TextView sureTv;
    @BindView(R.id.voice_cancel_liner)
    LinearLayout cancel_liner;
    @BindView(R.id.voice_cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.voice_explain_liner)
    LinearLayout explain_liner;
    @BindView(R.id.voice_details_signing_liner)
    LinearLayout signing_liner;


    /**
     * Countdown shown next to the play button while the recording plays. A new instance is created
     * each time playback starts or resumes.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * Player for the recording. It is created and prepared asynchronously when the details arrive.
     * It is set back to null by `stopPlaying`, after which the play button builds and prepares a
     * new one synchronously.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Recording length in whole seconds, taken from the prepared player's duration in milliseconds
     * divided by 1000. For example, 75400 ms gives 75.
     */
    private int mElapsedSeconds = 0;
    /**
     * Formats a millisecond count as minutes and seconds for the timer label. For example, 75
     * seconds passed as 75000 shows 01:15.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private Bundle mBundle;
    private String aid;
    private LoginBean mLoginBean;
    /**
     * True when the logged-in user created the agreement. It starts from the launch extras and is
     * recomputed from `cmid` each time the details load.
     */
    private boolean isCreated;
    /**
     * True when the logged-in user is the agreement's `bmember`. It starts from the launch extras
     * and is recomputed each time the details load.
     */
    private boolean isFarmar;
    private String mStatus;
    /**
     * Latest agreement details. It stays null until the first details callback, and is null again
     * while a reload after a signature is pending. Every handler that reads it checks it first and
     * shows a retry toast when it is null.
     */
    AgreementVoiceDetailsBean bundleBean;
    private PromptDialog mPromptDialog;
    private PromptDialog mCanclePromptDialog;
    /**
     * Tracks whether the play button is currently in its playing state. It is flipped by the play
     * button and by `stopPlaying`, and read by the countdown's `onTick`.
     */
    private boolean isPlaying = false;

    @Override
    public void initPresenter() {
        mPresenter = new AgreementVoiceDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("书面+签字约定");
        // The details are requested only when extras are present. Without them, `aid` stays null
        // and `bundleBean` is never filled, so every guarded click shows the fetch-failed toast.
        mBundle = getIntent().getExtras();
        // Supplies the member id sent as `mid` with every presenter action. It is also compared
        // with the agreement's ids to decide the creator and farmer roles.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            mStatus = mBundle.getString("status", "");
            aid = mBundle.getString("id");
            isFarmar = mBundle.getBoolean("isFarmar", false);
            isCreated = mBundle.getBoolean("isCreated", false);
            Log.e("initView+isCreated", "-status:" + mStatus + "-isCreated:" + isCreated + "-isFarmar:" + isFarmar);
            // Starts the asynchronous fetch. The views are filled later, in
            // `getAgreementVoiceDetailsSuc`.
            requestData();
        }
        sureTv.setEnabled(true);
        sureTv.setClickable(true);
        sureTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The data may not have loaded yet, or may have been cleared by a signature event.
                // Switching on a null bean would throw.
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The button is disabled before dispatching. This makes further taps on it
                // ignored, including for statuses where the switch below does nothing.
                sureTv.setClickable(false);
                sureTv.setEnabled(false);
                // Only CREATED, EFFECTED, FINISHED and REJECTED have an action. CREATED opens the
                // dialog for choosing the recipient's phone. EFFECTED confirms finishing the
                // agreement. FINISHED opens the evaluation screen. REJECTED reopens the editor
                // with the current bean and closes this screen.
                switch (bundleBean.getStatus()) {
                    case "CREATED":
                        initSelectPhoneDialog(aid);
                        break;
                    case "WAIT_PAY":
                        break;
                    case "PAY_FAIL":
                        break;
                    case "WAIT_SIGN":
                        break;
                    case "ONE_SIGNED":
                        break;
                    case "EFFECTED":
                        // The confirm dialog is built once and reused. Its listener reads `aid`
                        // and `mLoginBean` when tapped, so it always sends the current values.
                        if (mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(mContext, "点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消", "确定");
                            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    Map<String, String> paramsMap = new HashMap<>();
                                    paramsMap.put("mid", mLoginBean.getId());
                                    paramsMap.put("id", aid);
                                    mPresenter.finishAgreement(paramsMap);
                                }
                            });
                        }
                        mPromptDialog.show();
                        break;
                    // Passes the agreement id under `bid_id`, the same key used when opening the
                    // signature screen.
                    case "FINISHED":
                        Bundle mBundle = new Bundle();
                        mBundle.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, mBundle);
                        break;
                    // `isUpdata` tells the editor screen to edit the existing agreement carried in
                    // `adetails`. This screen is then finished, so returning from the editor does
                    // not show the stale status.
                    case "REJECTED":
                        Bundle mReBundle = new Bundle();
                        mReBundle.putBoolean("isUpdata", true);
                        mReBundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyVoiceAgreedActivity.class, mReBundle);
                        finish();
                        break;
                    case "CANCELED":
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Only the agreement id is sent. The result comes back through
        // `getAgreementVoiceDetailsSuc`, and `showErrorTip` is the failure path.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", aid);
        mPresenter.getAgreementVoiceDetails(mapParams);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_voice;
    }

    /**
     * Single handler for the views bound by ButterKnife. Most branches bail out with a toast while
     * `bundleBean` is still null.
     */
    @OnClick({R.id.tv_right, R.id.voice_agreed_recording_play, R.id.voice_farmer_sign_tv, R.id.voice_farmer_sign_img, R.id.voice_marchine_sign_tv, R.id.voice_marchine_sign_img, R.id.voice_explain_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Rejects the agreement on behalf of the logged-in member. `rejectAgreementSuc` then
            // updates the local status and hides the signing rows.
            case R.id.voice_explain_tv:
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("mid", mLoginBean.getId());
                mapParams.put("id", aid);
                mPresenter.rejectAgreement(mapParams);
                break;
            case R.id.voice_farmer_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Opens the full-screen image viewer at index 0 with the farmer's signature
                // picture as its only image.
                ArrayList<String> arrayList1 = new ArrayList<>();
                arrayList1.add(bundleBean.getBsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, arrayList1, 0);
                break;
            case R.id.voice_farmer_sign_tv:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The label still reads 点击签字 or 待签字 only while this side is unsigned. Once signed,
                // it shows the signer's name or is replaced by the image. Any other text means the
                // slot is done, and the toast is shown only to the farmer.
                if (!farmer_sign_tv.getText().toString().trim().equals("点击签字") && !farmer_sign_tv.getText().toString().trim().equals("待签字")) {
                    if (isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                // In WAIT_SIGN, only the recipient (not the creator) may sign, and only in the
                // farmer slot if they are the farmer. In ONE_SIGNED, it is the creator's turn,
                // again limited to their own slot. Any other status does nothing.
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    if (isCreated) {
                        showShortToast("请等待接收方签字后可签字");
                    } else {
                        if (isFarmar) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, mBundle);
                        } else {
                            showShortToast("本约定您不是农场主,请点击农机手处签字");
                        }
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    // The creator signs second here, since ONE_SIGNED means the recipient has
                    // already signed.
                    if (isCreated) {
                        if (isFarmar) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, mBundle);
                        } else {
                            showShortToast("本约定您不是农场主,请点击农机手处签字");
                        }
                    } else {
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            case R.id.voice_marchine_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(bundleBean.getSsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, arrayList2, 0);
                break;
            case R.id.voice_marchine_sign_tv:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Mirrors the farmer-slot check. Here "already signed" is reported only to the
                // non-farmer user.
                if (!marchine_sign_tv.getText().toString().trim().equals("点击签字") && !marchine_sign_tv.getText().toString().trim().equals("待签字")) {
                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                    return;
                }
                // Same turn rules as the farmer slot, with the roles swapped. A farmer tapping
                // here is pointed to the other slot.
                if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                    if (isCreated) {
                        showShortToast("请等待接收方签字后可签字");
                    } else {
                        if (isFarmar) {
                            showShortToast("本约定您不是农机手,请点击农场主处签字");
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, mBundle);
                        }
                    }
                } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                    if (isCreated) {
                        if (isFarmar) {
                            showShortToast("本约定您不是农机手,请点击农场主处签字");
                        } else {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("bid_id", aid);
                            startActivity(AgreementSignatureActivity.class, mBundle);
                        }
                    } else {
                        showShortToast("请等待发起方签字后生效合约");
                    }
                }
                break;
            case R.id.tv_right:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The right button's text is set by the status handling. 编辑 (CREATED, FINISHED,
                // CANCELED) opens the edit/delete popup. 取消 (WAIT_SIGN, ONE_SIGNED, REJECTED for
                // the non-creator) asks to cancel. Any other text does nothing.
                if (tv_right.getText().toString().equals("编辑")) {
                    showPopupWindowMenu(tv_right);
                } else if (tv_right.getText().toString().equals("取消")) {
                    // Built once and reused. The status is checked when the user confirms, not
                    // when the dialog opens.
                    if (mCanclePromptDialog == null) {
                        mCanclePromptDialog = new PromptDialog(mContext, "点击取消后这份合约将无法继续履行,请确定是否取消？");
                        mCanclePromptDialog.setTitle("温馨提示");
                        mCanclePromptDialog.setBtnText("暂不", "确定");
                        mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Cancelling is allowed only from WAIT_SIGN, ONE_SIGNED or
                                // REJECTED. For any other status, only a toast is shown.
                                if (bundleBean.getStatus().equals("WAIT_SIGN") || bundleBean.getStatus().equals("ONE_SIGNED") || bundleBean.getStatus().equals("REJECTED")) {
                                    Map<String, String> mapParams = new HashMap<>();
                                    mapParams.put("mid", mLoginBean.getId());
                                    mapParams.put("id", aid);
                                    mPresenter.cancelAgreement(mapParams);
                                } else {
                                    showShortToast("目前状态无法取消");
                                }
                            }
                        });
                    }
                    mCanclePromptDialog.show();
                }
                break;
            case R.id.voice_agreed_recording_play:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // A missing audio object or an empty URL means there is no recording, and the tap
                // is silently ignored.
                if (bundleBean.getAudio() == null || StringUtils.isEmpty(bundleBean.getAudio().getUrl())) {
                    return;
                }
                // Starting or resuming playback sets the label to 暂停播放. Pausing sets it back to
                // 点击播放, which the code after the toggle reads to decide the timer.
                if (!isPlaying) {
                    // `mMediaPlayer` is null only after `stopPlaying` released the player at the
                    // end of a countdown. A new player is then prepared synchronously on this
                    // thread before starting.
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                        dialog_recording_play.setText("暂停播放");
                        try {
                            mMediaPlayer.setDataSource(bundleBean.getAudio().getUrl());
                            mMediaPlayer.prepare();
                            mMediaPlayer.start();
                        } catch (IOException e) {
                        }
                    } else {
                        mMediaPlayer.start();
                        dialog_recording_play.setText("暂停播放");
                    }
                } else {
                    dialog_recording_play.setText("点击播放");
                    mMediaPlayer.pause();
                }
                // Flipped after the branch, so `isPlaying` matches the new label.
                isPlaying = !isPlaying;
                // On pause, the running countdown is cancelled and the label is reset to the full
                // stored duration. For example, a stored 75 shows 01:15.
                if ("点击播放".equals(dialog_recording_play.getText().toString())) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else {
                    // Each resume starts a fresh countdown of the full stored duration, ticking
                    // once per second. For example, 75 seconds gives 75000 ms with a 1000 ms
                    // interval.
                    countDownTimer = new MyCountDownTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000, 1000);
                    countDownTimer.start();
                }
                break;
        }
    }

    /**
     * Reuses a generic two-item popup layout, relabelled as modify and delete, shown below the
     * title button. The popup is focusable and has a background drawable, so a touch outside it
     * dismisses it.
     */
    private void showPopupWindowMenu(View v) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        TextView popup_new_product_modify_tv = contentView.findViewById(R.id.popup_new_product_modify_tv);
        TextView popup_new_product_delete_tv = contentView.findViewById(R.id.popup_new_product_delete_tv);
        popup_new_product_modify_tv.setText("修改");
        popup_new_product_delete_tv.setText("删除");

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(v);
        popup_new_product_modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the creator may modify, and only before signing starts or after a
                // rejection. Modifying hands the bean to the editor and closes this screen.
                if (isCreated) {
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY") || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("REJECTED")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isUpdata", true);
                        mBundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyVoiceAgreedActivity.class, mBundle);
                        finish();
                    } else {
                        showShortToast("目前状态无法修改");
                    }
                } else {
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });
        popup_new_product_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The creator may delete an agreement that is unsent, unpaid, cancelled or
                // finished. The other party may delete only a cancelled or finished one.
                // `deleteAgreementSuc` then notifies other screens and closes this one.
                if (isCreated) {
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY") || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> mapParams = new HashMap<>();
                        mapParams.put("mid", mLoginBean.getId());
                        mapParams.put("id", aid);
                        mPresenter.deleteAgreement(mapParams);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                } else {
                    if (bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> mapParams = new HashMap<>();
                        mapParams.put("mid", mLoginBean.getId());
                        mapParams.put("id", aid);
                        mPresenter.deleteAgreement(mapParams);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }
                UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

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
    public void getAgreementVoiceDetailsSuc(AgreementVoiceDetailsBean bundleBean) {
        this.bundleBean = bundleBean;
        // `cmid` is concatenated with an empty string before comparing, so a numeric id compares
        // as text with the logged-in member id. These recomputed flags replace the ones read from
        // the extras.
        if (mLoginBean.getId().equals(bundleBean.getCmid() + "")) {
            isCreated = true;
        } else {
            isCreated = false;
        }
        // Compares as text as well. Any user who is not the `bmember` is treated as the `smember`
        // side by the signing logic.
        if (mLoginBean.getId().equals(String.valueOf(bundleBean.getBmember().getId()))) {
            isFarmar = true;
        } else {
            isFarmar = false;
        }
        farmer_name_tv.setText(bundleBean.getBmember().getName());
        machine_name_tv.setText(bundleBean.getSmember().getName());
        // The view changes below only add visibility or text. Which views appear depends on the
        // status, the creator flag and the farmer flag.
        switch (bundleBean.getStatus()) {
            case "CREATED":
                tv_right.setText("编辑");
                sureTv.setVisibility(View.VISIBLE);
                sureTv.setText("提交给对方");
                break;
            case "WAIT_PAY":
                break;
            case "PAY_FAIL":   //支付失败
                break;
            case "WAIT_SIGN":   //待签字
                // While WAIT_SIGN, the creator sees only the cancel option. The recipient also
                // sees the reject row and both signing slots, with 点击签字 on their own slot and 待签字
                // on the other.
                tv_right.setText("取消");
                if (!isCreated) {
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    farmer_sign_tv.setVisibility(View.VISIBLE);
                    marchine_sign_tv.setVisibility(View.VISIBLE);
                    if (isFarmar) {
                        farmer_sign_tv.setText("点击签字");
                        marchine_sign_tv.setText("待签字");
                    } else {
                        marchine_sign_tv.setText("点击签字");
                        farmer_sign_tv.setText("待签字");
                    }
                }
                break;
            case "ONE_SIGNED":  //待签字
                // The reject row is hidden because one side has signed. The labels are first set
                // by role, then replaced below for any side whose flag reads YES.
                tv_right.setText("取消");
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                if (isFarmar) {
                    farmer_sign_tv.setText("点击签字");
                    marchine_sign_tv.setText("待签字");
                } else {
                    marchine_sign_tv.setText("点击签字");
                    farmer_sign_tv.setText("待签字");
                }
                // A signed side shows its picture in place of the label when a URL exists. It
                // shows the member's name as text when there is no picture object. With a picture
                // object but an empty URL, the label is left as set above.
                if (bundleBean.getBsigned().equals("YES")) {
                    if (bundleBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(bundleBean.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = bundleBean.getBsignTime();
                    // Keeps only the first 10 characters. For example, a 19-character timestamp is
                    // cut down to its first 10 characters, and shorter values are shown unchanged.
                    if (bsignTime.length() > 10) {
                        bsignTime = bsignTime.substring(0, 10);
                    }
                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (bundleBean.getSsigned().equals("YES")) {
                    if (bundleBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), marchine_sign_img);
                        }
                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(bundleBean.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    if (ssignTime.length() > 10) {
                        ssignTime = ssignTime.substring(0, 10);
                    }
                    marchine_sign_time_tv.setText(ssignTime);
                }
                break;
            case "EFFECTED":  //已生效
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                // Same signed-side display as in ONE_SIGNED, without first setting the role
                // labels.
                if (bundleBean.getBsigned().equals("YES")) {
                    if (bundleBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(bundleBean.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = bundleBean.getBsignTime();
                    if (bsignTime.length() > 10) {
                        bsignTime = bsignTime.substring(0, 10);
                    }
                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (bundleBean.getSsigned().equals("YES")) {
                    if (bundleBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), marchine_sign_img);
                        }
                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(bundleBean.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    if (ssignTime.length() > 10) {
                        ssignTime = ssignTime.substring(0, 10);
                    }
                    marchine_sign_time_tv.setText(ssignTime);
                }
                // Only the farmer can finish the agreement once it is in effect. The action button
                // for this is handled by the EFFECTED branch of the click listener.
                if (isFarmar) {
                    sureTv.setVisibility(View.VISIBLE);
                    sureTv.setText("完成并评价");
                }
                break;
            case "FINISHED":
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                farmer_sign_tv.setVisibility(View.VISIBLE);
                marchine_sign_tv.setVisibility(View.VISIBLE);
                if (bundleBean.getBsigned().equals("YES")) {
                    if (bundleBean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getBsignPic().getUrl())) {
                            farmer_sign_tv.setVisibility(View.GONE);
                            farmer_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getBsignPic().getUrl(), farmer_sign_img);
                        }
                    } else {
                        farmer_sign_tv.setVisibility(View.VISIBLE);
                        farmer_sign_img.setVisibility(View.GONE);
                        farmer_sign_tv.setText(bundleBean.getBmember().getName());
                    }
                    farmer_sign_time_tv.setVisibility(View.VISIBLE);
                    String bsignTime = bundleBean.getBsignTime();
                    if (bsignTime.length() > 10) {
                        bsignTime = bsignTime.substring(0, 10);
                    }
                    farmer_sign_time_tv.setText(bsignTime);
                }
                if (bundleBean.getSsigned().equals("YES")) {
                    if (bundleBean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bundleBean.getSsignPic().getUrl())) {
                            marchine_sign_tv.setVisibility(View.GONE);
                            marchine_sign_img.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bundleBean.getSsignPic().getUrl(), marchine_sign_img);
                        }
                    } else {
                        marchine_sign_tv.setVisibility(View.VISIBLE);
                        marchine_sign_img.setVisibility(View.GONE);
                        marchine_sign_tv.setText(bundleBean.getSmember().getName());
                    }
                    marchine_sign_time_tv.setVisibility(View.VISIBLE);
                    String ssignTime = bundleBean.getSsignTime();
                    if (ssignTime.length() > 10) {
                        ssignTime = ssignTime.substring(0, 10);
                    }
                    marchine_sign_time_tv.setText(ssignTime);
                }
                if (isFarmar) {
                    // After finishing, the farmer is offered the evaluation only while `bevaled`
                    // is NO.
                    if (bundleBean.getBevaled().equals("NO")) {
                        sureTv.setVisibility(View.VISIBLE);
                        sureTv.setText("去评价");
                    } else {
                        sureTv.setVisibility(View.GONE);
                    }
                }
                break;
            case "REJECTED":  //已驳回
                // After a rejection, the creator can resubmit through the editor, while the other
                // party can only cancel.
                if (isCreated) {
                    sureTv.setVisibility(View.VISIBLE);
                    sureTv.setText("重新提交给对方阅");
                } else {
                    tv_right.setText("取消");
                }
                break;
            case "CANCELED":
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                // Shows the name of the member whose id matches `tmid`. Any id other than the
                // farmer's shows the `smember`'s name.
                if (bundleBean.getTmid().equals(bundleBean.getBmember().getId())) {
                    cancel_tv.setText("“" + bundleBean.getBmember().getName() + "”");
                } else {
                    cancel_tv.setText("“" + bundleBean.getSmember().getName() + "”");
                }
                break;
            default:
                break;
        }
        // A fresh MediaPlayer is prepared here only to read the duration. That same player is then
        // reused by the play button, which calls start() on it because mMediaPlayer is already
        // non-null. It is prepared in the background, and the play button waits until it is ready.
        if (bundleBean.getAudio() != null && StringUtils.isNotEmpty(bundleBean.getAudio().getUrl())) {
            try {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(bundleBean.getAudio().getUrl());
                dialog_recording_play.setEnabled(false);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        dialog_recording_play.setEnabled(true);
                        mElapsedSeconds = mp.getDuration() / 1000;
                        SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                        dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                    }
                });
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 合同详情的录音倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Kept so `onTick` can turn the remaining milliseconds into whole steps.
         */
        private long countDownInterval;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long l) {
            // Ticks that arrive while paused are ignored. A pause also cancels the timer.
            if (isPlaying) {
                // Integer division drops the partial step. For example, 74300 remaining ms with a
                // 1000 ms interval gives 74, shown as 01:14.
                l = l / countDownInterval;
                if (dialog_recording_timer != null) {
                    dialog_recording_timer.setText(mTimeFormat.format(l * 1000L));
                }
            }
        }

        @Override
        public void onFinish() {
            if (dialog_recording_timer != null) {
                dialog_recording_timer.setText("00:00");
            }
            // `stopPlaying` releases the player and sets it to null, so the next play tap creates
            // a new one. It also flips `isPlaying` back to false.
            if (mMediaPlayer != null) {
                stopPlaying();
            }
            // The display ends on the full stored duration, ready for the next play.
            if (dialog_recording_timer != null) {
                dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
            }
            if (dialog_recording_play != null) {
                dialog_recording_play.setText("点击播放");
            }
        }
    }

    @Override
    public void deleteAgreementSuc(String msg) {
        // Tells other screens that listen for this flag that the agreement list changed, before
        // this screen closes.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void applyRelateSuc(String num) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("关联成功");
        tv_right.setText("取消");
        // Updates the local status without reloading, so the click handlers now apply the
        // WAIT_SIGN rules.
        bundleBean.setStatus("WAIT_SIGN");
        sureTv.setVisibility(View.GONE);
    }

    @Override
    public void rejectAgreementSuc(String num) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        // Local status update only. The signing rows are hidden, and the non-creator gets the
        // cancel option.
        bundleBean.setStatus("REJECTED");
        explain_liner.setVisibility(View.GONE);
        signing_liner.setVisibility(View.GONE);
        if (!isCreated) {
            tv_right.setText("取消");
        }
    }

    @Override
    public void finishAgreementSuc(String num) {
        tv_right.setText("编辑");
        // Marks the agreement finished locally and opens the evaluation screen straight away.
        bundleBean.setStatus("FINISHED");
        if (isFarmar) {
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText("去评价");
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, mBundle);
    }

    @Override
    public void cancelAgreementSuc(String num) {
        // Updates a tab label on the statically held signing fragment before the event is posted
        // and this screen closes.
        SigningFragment.signingFragment.setTabText(false,0, true);
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("取消协议成功");
        tv_right.setText("编辑");
        bundleBean.setStatus("CANCELED");
        sureTv.setVisibility(View.GONE);
        finish();
    }

    /**
     * 关联界面
     */

    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;
    PublicDialog selectPhoneDialog;
    boolean isConfirm = false;

    /**
     * The dialog and its views are created on the first call only. Later calls reshow it, keeping
     * the previously entered number. The `raid` captured by the confirm listener is the one from
     * that first call.
     */
    private void initSelectPhoneDialog(String raid) {
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoneDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    // Spaces are removed before the emptiness test, so input made only of spaces
                    // counts as empty.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    // Only a minimum length is enforced, measured on the untrimmed text. For
                    // example, 12345 has 5 characters and is refused.
                    if (input_receive_ed.getText().toString().length() < 11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    }
                    selectPhoneDialog.dismiss();
                    Map<String, String> mapParams = new HashMap<>();
                    mapParams.put("mid", mLoginBean.getId());
                    mapParams.put("id", raid);
                    // Trimmed number sent with the agreement id. `applyRelateSuc` then moves the
                    // agreement to WAIT_SIGN locally.
                    mapParams.put("mobile", input_receive_ed.getText().toString().trim());
                    mPresenter.applyRelate(mapParams);
                }
            });
        }
        selectPhoneDialog.show();
    }

    private void initPhonePermission() {
        // Request code 12 is matched in `onPermissionsGranted`. That method launches the contact
        // picker.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12,
                new String[]{Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 12 comes from `initPhonePermission`. The picker result returns with code 100 to
        // `onActivityResult`.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return early, leaving the phone field unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 100) {
            //处理返回的data,获取选择的联系人信息
            if (data != null) {
                Log.i("TAG", "回调开始");
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();//得到ContentResolver对象
                // Reads the picked contact's row. Its id is then used to look up the contact's
                // phone numbers.
                Cursor cursor = cr.query(uri, null, null, null, null);//取得电话本中开始一项的光标

                if (cursor.moveToFirst()) {
                    //取得联系人姓名
                    int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    String contact = cursor.getString(nameFieldColumnIndex);
                    //取得电话号码
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // Only the first number the query returns is used.
                    Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phone.moveToFirst()) {
                        @SuppressLint("Range") String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Spaces and hyphens are stripped, so a formatted number is left as digits
                        // for the length check on confirm.
                        usernumber = usernumber.replaceAll(" ", "");
                        usernumber = usernumber.replaceAll("-", "");

                        input_receive_ed.setText(usernumber);
                        // Puts the cursor after the inserted number. An empty result skips this
                        // call.
                        if (usernumber.length() > 0) {
                            input_receive_ed.setSelection(usernumber.length());
                        }
                    }
                    phone.close();
                }
                cursor.close();
            }
        }
    }

    /**
     * Requires a non-null player. Callers check for null first.
     */
    private void stopPlaying() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        // Called only while playing, so the flip leaves `isPlaying` false.
        isPlaying = !isPlaying;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime and unregistered in `onDestroy`. This pairing
        // keeps `onCommonEvent` from running after the screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled first, so a late `onFinish` does not touch a released player.
        mElapsedSeconds = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A player that is paused or only prepared but not started is released as well.
        if (isPlaying && mMediaPlayer != null) {
            stopPlaying();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent message) {
        // A finished signature on another screen clears the cached details and reloads them. Until
        // the reload arrives, taps show the fetch-failed toast instead of acting on the old
        // status.
        if ("AGREEMENT_SIGNATURE_SUC".equals(message.getFlag())) {
            bundleBean = null;
            requestData();
        }
    }
}
