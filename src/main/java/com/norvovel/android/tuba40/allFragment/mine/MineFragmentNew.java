/*
 * Renders the signed-in user's "mine" page and routes its taps to other screens. The header,
 * unread count, obstacle score and station label are filled from stored user data and cached
 * values. Taps open activities, and most of them first require a login. Some taps instead ask
 * MinePresenter for data, and the MineView callbacks below store the answers in shared fields
 * (bundleData, villAuditor, addressListData) and show the share or identity dialogs. EventBus
 * events for login, profile updates, station changes and approver applications refresh the same
 * labels and fields.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.AgentMachineInfoActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.DisplayQRCodeActivity;
import com.norvovel.android.tuba40.allActivity.mine.GetEvidenceRecordActivity;
import com.norvovel.android.tuba40.allActivity.mine.GoToShopActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAboutActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.SceneForensicsNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.norvovel.android.tuba40.allActivity.mine.VideoListActivity;
import com.norvovel.android.tuba40.allActivity.mine.VillageMassifMapActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SelectForensicsAddressBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldActivity;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MeasurePrecisionActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UpdataUserEvent;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.activity.BleDeviceDetailActivity;
import com.norvovel.android.tuba40.ble.activity.BleManageActivity;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.ApplyVillageEvent;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.wxapi.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MineView for MinePresenter: requests started in click handlers, initView and event
 * handlers come back through the overridden callbacks, which write the fields that later taps
 * read.
 */
public class MineFragmentNew extends BaseFragment<MinePresenter> implements MineView {


    /**
     * Butter Knife fills these fields from the views with the matching ids, so they are usable
     * only once the fragment's view has been bound.
     */
    @BindView(R.id.myself_name)
    TextView myselfName;
    @BindView(R.id.myself_photo_num)
    TextView myselfPhotoNum;
    @BindView(R.id.myself_icon)
    CircleImageView myselfIcon;
    /**
     * Shows the obstacle score stored in SpUtil2; onResume hides it when no score is stored.
     */
    @BindView(R.id.myself_obstacle_score)
    TextView myself_obstacle_score;

    /**
     * Station application label; its text is set by initView, getUserInfoSuccess,
     * detailByMidSuccess, detailByMidErrorTip and the login event, and only the logout path hides
     * it.
     */
    @BindView(R.id.apply_status_tv)
    TextView apply_status_tv;
    /**
     * Agent entry; initFuZhi shows it only for a logged-in agent, and INVISIBLE rather than GONE
     * keeps its space in the layout.
     */
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_operation_guide)
    LinearLayout llOperationGuide;
    @BindView(R.id.ll_live_broadcast)
    LinearLayout llLiveBroadcast;
    /**
     * Becomes the status text of the approver row in the identity dialog; the confirm handler
     * there compares it to the exact literals "(未认证)", "(审核中)" and "(已认证)", so any new value must
     * match one of them to be routed.
     */
    String villAuditor = "(未认证)";//村级管理员 审核状态: 审核中(AUDITING),未通过(UNPASS), 已认证(VALID)
    /**
     * Two-decimal formatter with HALF_UP rounding, created once in initView; with pattern "#.00",
     * 3.14159 formats as "3.14" and 0.5 as ".50" because the integer digit is optional.
     */
    private DecimalFormat normalDf;
    /**
     * Cached in initView; initData and the click and callback methods read it, so they depend on
     * initView having run first.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Built lazily on the first share and then reused, so its layout and listeners are set up only
     * once.
     */
    private Dialog mShareDialog;

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its view, so its answers arrive through the
        // MineView methods below.
        mPresenter = new MinePresenter(this);
    }

    /**
     * Runs when the fragment is shown or hidden through fragment transactions rather than
     * recreated; on becoming visible it asks for fresh member details so the header and labels
     * catch up with changes made elsewhere.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("onHiddenChanged-mine", ": " + hidden);
        if (!hidden) {
            // The request needs the stored user id, so it is skipped when no one is logged in.
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                mPresenter.memberDetails(UserLoginBiz.getInstance(getActivity()).readUserInfo().getId());
            }
        }

    }

    /**
     * Fills the page once the view exists. A member already related to a station ("YES") gets the
     * joined label at once; otherwise the station record is requested, and its answer fills
     * bundleData and the label. villAuditor changes only when the stored flag is non-null, so a
     * null flag keeps its current value.
     */
    @Override
    protected void initView() {
        // Must come before initData, which reads mUserLoginBiz immediately.
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        initData();
        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00");
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        if (mUserLoginBiz.detectUserLoginStatus()) {
            // Comparing from the literal side keeps a null isRelate from throwing; it then falls
            // into the request branch.
            if ("YES".equals(mUserLoginBiz.readUserInfo().getIsRelate())) {
                apply_status_tv.setVisibility(View.VISIBLE);
                apply_status_tv.setText("(已加入)");
            } else {
                // Until this request is answered, bundleData stays as it was, and the station tap
                // shows the retry toast while it is null.
                mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
            }
            if (mUserLoginBiz.readUserInfo().getIsVillAuditor() != null) {
                if (mUserLoginBiz.readUserInfo().getIsVillAuditor().equals("YES")) {
                    villAuditor = "(已认证)";
                } else {
                    villAuditor = "(未认证)";
                }
            }
        }

    }

    /**
     * Fills the header from the stored user and posts a MsgTotalEvent carrying the unread count
     * from the cached websocket message; when logged out it resets the header to the guest state
     * instead.
     */
    private void initData() {

        if (mUserLoginBiz.detectUserLoginStatus()) {
            initFuZhi();

            myselfPhotoNum.setVisibility(View.VISIBLE);

            // The last websocket payload is cached in ACache as JSON under "info_websocket"; a
            // missing or empty entry posts a count of 0.
            if (StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                EventBus.getDefault().post(new MsgTotalEvent(0));
            } else {
                String messageString = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean base = new Gson().fromJson(messageString, BaseMessageBean.class);
                // A payload with a null or empty infos list also posts 0, whatever its total says.
                if (base.getInfos() != null && base.getInfos().size() > 0) {

                    // For any non-empty infos list, the loop leaves total equal to
                    // base.getTotal(), because String.valueOf of a number is never empty; for
                    // example three infos with total 7 post 7, and the number of infos does not
                    // change the value.
                    int total = 0;
                    int infosSize = base.getInfos().size();
                    for (int i = 0; i < infosSize; i++) {
                        if (!StringUtils.isEmpty(String.valueOf(base.getTotal()))) {
                            total = base.getTotal();
                        }
                    }
                    EventBus.getDefault().post(new MsgTotalEvent(total));
                } else {
                    EventBus.getDefault().post(new MsgTotalEvent(0));
                }
            }

        } else {
            // Guest state: the phone line is hidden, the default avatar and the "未登录" name are
            // shown, and the agent entry is made invisible.
            myselfPhotoNum.setVisibility(View.GONE);
            myselfIcon.setImageResource(R.mipmap.mr_he);
            myselfName.setText("未登录");
            llAgent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The score is read again on every resume, so a value saved by another screen shows when the
     * user returns here.
     */
    @Override
    public void onResume() {
        super.onResume();
        String obstacleScore = SpUtil2.init(getActivity()).readString("ObstacleScore");

        if (!TextUtils.isEmpty(obstacleScore)) {
            myself_obstacle_score.setVisibility(View.VISIBLE);
            myself_obstacle_score.setText("积分：" + obstacleScore + "分");
        } else {
            myself_obstacle_score.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for all the listed ids. Most branches open their screen only when logged in and
     * otherwise start LoginActivity for a result with request code 0. Collections and the machine
     * directory start LoginActivity without a result. The video lists, about page, agent, QR code
     * and operation guide open without any login check.
     */
    @OnClick({R.id.myself_sing, R.id.myself_icon_layout, R.id.mydevice_liner, R.id.myself_sz_shop, R.id.myself_sz_lxwm_liner,
            R.id.ll_operation_guide, R.id.patrol_field,
            R.id.myself_zybt_liner, R.id.go_to_video_play_before, R.id.myself_sz_jdzc,
            R.id.go_to_video_play_after, R.id.myself_service_order, R.id.myself_sz_sz_liner,
            R.id.myself_sz_fx_liner, R.id.myself_jszx_liner, R.id.myself_my_coll, R.id.myself_gg_liner, R.id.go_to_quzheng,
            R.id.myself_gr_qb_liner, R.id.myself_gr_zy_liner, R.id.myself_service_station,
            R.id.go_to_address, R.id.ll_agent, R.id.ll_live_broadcast, R.id.ll_qr_code
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.myself_sing:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), SigningActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_icon_layout://个人设置
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), MyselfMeansActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.mydevice_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // A running BleDeviceService sends the user to the connected device's details;
                    // otherwise the device management screen opens.
                    if (BleDeviceService.isRunning()) {
                        startActivity(getActivity(), BleDeviceDetailActivity.class);
                    } else {
                        startActivity(getActivity(), BleManageActivity.class);
                    }
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.go_to_address://查看地图
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(VillageMassifMapActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.go_to_quzheng://取证
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(SceneForensicsNewActivity.class, SceneForensicsNewActivity.getBundle("28"));
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            // Station flow: an already joined member returns silently. A null bundleData means the
            // record has not arrived yet. An empty status opens a blank application, AUDITING or
            // UNPASS reopens the application with the stored record, and VALID opens the station
            // page. Any other status does nothing.
            case R.id.myself_service_station://服务站
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    if (mUserLoginBiz.readUserInfo().getIsRelate().equals("YES")) {//已加入
                        return;
                    }

                    // bundleData is set to null before each new station request and filled only by
                    // the station callbacks, so null here means no answer has arrived yet.
                    if (bundleData == null) {
                        showShortToast("获取开通结果失败,请重新进入");
                        return;
                    }


                    Bundle bundle = new Bundle();
                    // An empty status, including one on the bean that detailByMidErrorTip creates
                    // for a not-found record, is treated as "no application yet".
                    if (StringUtils.isEmpty(bundleData.getStatus())) {
                        startActivity(getActivity(), MyServiceStationApplyActivity.class);
                        return;
                    } else {
                        //审核中(AUDITING)，未通过(UNPASS)，已通过(VALID)
                        switch (bundleData.getStatus()) {
                            case "AUDITING":
                            case "UNPASS":
                                bundle.putSerializable("dataBean", bundleData);
                                startActivity(getActivity(), MyServiceStationApplyActivity.class, bundle);
                                break;
                            case "VALID":
                                // Appending "" turns the id into a string whatever its type; the
                                // station page gets both the id and the station number.
                                bundle.putString("siteId", bundleData.getId() + "");
                                bundle.putString("number", bundleData.getNumber());
                                startActivity(getActivity(), MyServiceStationActivity.class, bundle);
                                break;

                        }
                    }


                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_my_coll:
                // Unlike most branches, this one checks login through the application context and
                // starts LoginActivity without a request code.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MyCollectionActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.myself_jszx_liner:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    // The member's sid is sent as the "id" extra, with isSelf and isEdit set, so
                    // the details screen opens this user's own entry for editing.
                    String sid = String.valueOf(UserLoginBiz.getInstance(getActivity()).readUserInfo().getSid());//传机械目录sid
                    Bundle bundle = new Bundle();
                    bundle.putString("details_in_type", "3");
                    bundle.putString("id", sid);
                    bundle.putBoolean("isSelf", true);
                    bundle.putBoolean("isEdit", true);//修改的标记
                    startActivity(MachineDirectoryDetailsActivity.class,bundle);//跳转 机械目录
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.myself_sz_jdzc://精度检测
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // A stored "measure_gps_value" of 0 goes straight to measurement; any other
                    // value first shows the last results and asks whether to measure again.
                    boolean canMeasure = SpUtil3.init(getContext()).readInt("measure_gps_value") == 0;
                    if (canMeasure) {
                        handleStartGpsMeasure(); //去测量
                    } else {
                        confirmGpsReMeasure();//重新测量
                    }
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }

                break;
            case R.id.go_to_video_play_before:
                // Both video entries open the same list screen; only the isDownload flag differs,
                // false here and true in the next branch.
                Bundle data = new Bundle();
                data.putBoolean("isDownload", false);
                startActivity(VideoListActivity.class, data);
                break;
            case R.id.go_to_video_play_after:
                Bundle data2 = new Bundle();
                data2.putBoolean("isDownload", true);
                startActivity(VideoListActivity.class, data2);
                break;
            case R.id.myself_sz_shop:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), GoToShopActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_sz_lxwm_liner:
                startActivity(getActivity(), MyAboutActivity.class);
                break;
            case R.id.myself_zybt_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // Requests the member's approver application; both applyDetailByMidSuc and
                    // applyDetailByMidError end by showing the identity dialog, so the dialog
                    // appears whether or not the request succeeds.
                    mPresenter.applyDetailByMid(mUserLoginBiz.readUserInfo().getId());
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }

                break;
            case R.id.myself_gg_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), AnnouncementActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_sz_sz_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), SettingActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;

            case R.id.myself_service_order:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), SchedulingManageActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_sz_fx_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // The share dialog is not shown here; getShareInfoSuccess stores the url,
                    // title and description and then opens it.
                    mPresenter.getShareInfo();
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }

                break;
            case R.id.myself_gr_qb_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), WalletActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_gr_zy_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {//个人主页
                    // The homepage bundle is built from the stored id, avatar url, nickname and
                    // station flag of the current user.
                    Bundle bundle = HomepageActivity.getBundle(mUserLoginBiz.readUserInfo().getId(),
                            mUserLoginBiz.readUserInfo().getHeadUrl(), mUserLoginBiz.readUserInfo().getNickname(),
                            mUserLoginBiz.readUserInfo().getIsStation());
                    startActivity(getActivity(), HomepageActivity.class, bundle);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.patrol_field:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // Opens the patrol screen with an explicit Intent on getContext() rather than
                    // through the BaseFragment helpers used elsewhere.
                    Intent intent = new Intent(getContext(), PatrolFieldActivity.class);
                    startActivity(intent);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.ll_agent:
                startActivity(AgentMachineInfoActivity.class);
                break;
            case R.id.ll_qr_code:
                startActivity(DisplayQRCodeActivity.class);
                break;
            case R.id.ll_operation_guide:
                startActivity(OperationGuideVideoActivity.class);
                break;
            case R.id.ll_live_broadcast:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LiveBroadcastActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }

                break;


        }
    }

    /**
     * Three location and storage permissions paired with request code 101;
     * onRequestPermissionsResult matches results by the pair's second element.
     */
    private Pair<String[], Integer> gpsMeasurePermissionPair = new Pair<String[], Integer>(
            new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 101
    );

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // second is an Integer, so it is unboxed and compared by value; results for any other
        // request code are ignored.
        if (requestCode != gpsMeasurePermissionPair.second) {
            return;
        }
    }

    /**
     * Starts a fresh measurement by opening MeasurePrecisionActivity.
     */
    private void handleStartGpsMeasure() {
        startActivity(getActivity(), MeasurePrecisionActivity.class);

    }

    /**
     * Reads the previous run's maximum and mean distances from SpUtil3 and passes them to the
     * confirmation dialog.
     */
    private void confirmGpsReMeasure() {
        float r_m = SpUtil3.init(getContext()).readFloat("measure_gps_value_max");
        float r_d = SpUtil3.init(getContext()).readFloat("measure_gps_value_mean");
        createDialog(r_m, r_d);
    }

    private PromptDialog mTokenDialog;

    /**
     * Builds a new PromptDialog on every call and replaces mTokenDialog. The floats are
     * concatenated into the message with Java's default formatting, so 1.5f shows as "1.5".
     * Touches outside the dialog do not dismiss it, and only the confirm ("重测") listener is set
     * here.
     */
    private void createDialog(final float max, final float mean) {

        mTokenDialog = new PromptDialog(mContext,
                "您的手机上次最佳的测试结果是：\n" + "最大距离平均值：" + max + "(米)\n距离平均值：" + mean + "(米)\n是否重测？");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("否", "重测");
        mTokenDialog.setCanceledOnTouchOutside(false);
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                // The measurement screen is started before the dialog is dismissed; the stored
                // values are left as they are.
                startActivity(getActivity(), MeasurePrecisionActivity.class);
                mTokenDialog.dismiss();
            }
        });
        mTokenDialog.show();
    }

    @Override
    public void showLoading(String message) {
        // The three MineView status methods map straight onto the BaseFragment progress dialog and
        // toast helpers.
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

    /**
     * Stores the refreshed user first, so the readUserInfo calls that follow see the new flags. It
     * then repeats initView's label logic: joined members get the joined label, and the others get
     * a fresh station request with bundleData cleared until it is answered.
     */
    @Override
    public void getUserInfoSuccess(LoginBean data) {
        UserLoginBiz.getInstance(mContext).updataSuccess(data);
        // Unlike initView, this calls equals on the flag itself, so it relies on isRelate being
        // non-null in the refreshed data.
        if (mUserLoginBiz.readUserInfo().getIsRelate().equals("YES")) {
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(已加入)");
        } else {
            bundleData = null;
            mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
        }
        // A missing isVillAuditor in the refreshed user data is treated as unverified.
        if ("YES".equals(mUserLoginBiz.readUserInfo().getIsVillAuditor())) {
            villAuditor = "(已认证)";
        } else {
            villAuditor = "(未认证)";
        }
    }

    /**
     * Filled by getShareInfoSuccess; the share dialog is built only once, but winxinShare reads
     * these fields at tap time, so each share uses the latest values.
     */
    String shareUrl, shareTitle, shareDescription;

    @Override
    public void getShareInfoSuccess(ShareInfoBean data) {
        shareUrl = data.getUrl();
        shareTitle = data.getTitle();
        shareDescription = data.getDesc();
        initShareDialog();
    }

    ServiceSiteBean bundleData;

    /**
     * Stores the station record for the station tap and picks the label from its status; for
     * example VALID with number 12 shows "(编号：12)". A status outside the three listed leaves the
     * label as it was.
     */
    @Override
    public void detailByMidSuccess(ServiceSiteBean data) {
        bundleData = data;
        if (StringUtils.isEmpty(data.getStatus())) {
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(申请开通)");

        } else {
            //审核中(AUDITING)，未通过(UNPASS)，已通过(VALID)
            switch (data.getStatus()) {
                case "AUDITING":
                    apply_status_tv.setVisibility(View.VISIBLE);
                    apply_status_tv.setText("(审核中)");

                    break;
                case "VALID":
                    apply_status_tv.setVisibility(View.VISIBLE);
                    apply_status_tv.setText("(编号：" + data.getNumber() + ")");
                    break;
                case "UNPASS":
                    apply_status_tv.setVisibility(View.VISIBLE);
                    apply_status_tv.setText("(未通过)");
                    break;
            }
        }
    }

    /**
     * The exact message "记录没有找到" is taken to mean that no application exists: a blank bean is
     * stored so the station tap opens an empty application form. Any other message is only shown
     * as a toast, and bundleData keeps its previous value, which is null after a reset.
     */
    @Override
    public void detailByMidErrorTip(String msg) {
        if (msg.equals("记录没有找到")) {
            bundleData = new ServiceSiteBean();
            apply_status_tv.setVisibility(View.VISIBLE);
            apply_status_tv.setText("(申请开通)");

        } else {
            showShortToast(msg);
        }

    }

    /**
     * Keeps the last approver application returned by the presenter.
     */
    EviAuditoBean bundeleBean;

    /**
     * Maps the application status to the approver label; any other status leaves villAuditor
     * unchanged. The list is then rebuilt with two rows, the farmer row (aid "1") and the approver
     * row (aid "2") carrying that label, before the dialog is shown.
     */
    @Override
    public void applyDetailByMidSuc(EviAuditoBean data) {
        bundeleBean = data;
        if (data.getStatus().equals("AUDITING")) {
            villAuditor = "(审核中)";
        } else if (data.getStatus().equals("UNPASS")) {
            villAuditor = "(未通过)";
        } else if (data.getStatus().equals("VALID")) {
            villAuditor = "(已认证)";
        }
        // The rows are rebuilt as new beans with select false, so no previous selection survives
        // into the new dialog.
        addressListData.clear();
        addressListData.add(new SelectForensicsAddressBean("1", "我是农户", "", false));
        addressListData.add(new SelectForensicsAddressBean("2", "我是审批者", villAuditor, false));
        initIdentityTypeDialog();
    }

    @Override
    public void applyDetailByMidError() {
        // A failed lookup is shown as unverified, so the confirm handler answers the approver row
        // with the not-admin toast.
        villAuditor = "(未认证)";
        addressListData.clear();
        addressListData.add(new SelectForensicsAddressBean("1", "我是农户", "", false));
        addressListData.add(new SelectForensicsAddressBean("2", "我是审批者", villAuditor, false));
        initIdentityTypeDialog();
    }

    /**
     * State of the identity dialog. The dialog and list view are created once, while the adapter
     * is rebuilt each time the dialog is shown. select_address_position is -1 when no row is
     * chosen, and it is reset to -1 after cancelling or confirming.
     */
    PublicDialog addressListDialog;
    ListView addressListLv;
    private CommonAdapter<SelectForensicsAddressBean> itmeListOrderAdapter;
    int select_address_position = -1;
    List<SelectForensicsAddressBean> addressListData = new ArrayList<>();

    /**
     * Fills the header from the stored user: Glide loads the avatar with the default image as
     * fallback, the phone goes through StringUtils.formatPhoneNumber, and the agent entry follows
     * isAgent().
     */
    private void initFuZhi() {
        myselfName.setText(mUserLoginBiz.readUserInfo().getNickname()); //设置用户姓名
        GlideUtil.loadImgDontTag(mContext, mUserLoginBiz.readUserInfo().getHeadUrl(), myselfIcon, R.mipmap.mr_he);
        myselfPhotoNum.setText(StringUtils.formatPhoneNumber(mUserLoginBiz.readUserInfo().getMobile()));
        llAgent.setVisibility(mUserLoginBiz.isAgent() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so the subscribers below can run only
        // once the fragment has been created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, which every subscriber below touches through the
        // bound labels.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates views. initData runs first so the header
     * matches the new login state; then the station and approver labels are rebuilt as in
     * initView, or the station label is hidden after a logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        Log.e("onEventMainThread==", "-----" + event.getLoginStatus());
        // Only login statuses LOG_OUT and LOG_IN refresh the header and the station and approver labels;
        // other values are ignored.
        if (event.getLoginStatus() == LoginEventBean.LOG_OUT || event.getLoginStatus() == LoginEventBean.LOG_IN) {
            initData();
            if (mUserLoginBiz.detectUserLoginStatus()) {
                if (mUserLoginBiz.readUserInfo().getIsRelate().equals("YES")) {
                    apply_status_tv.setVisibility(View.VISIBLE);
                    apply_status_tv.setText("(已加入)");
                } else {
                    bundleData = null;
                    mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
                }
                // Null-safe check: a missing flag counts as unverified.
                if ("YES".equals(mUserLoginBiz.readUserInfo().getIsVillAuditor())) {
                    villAuditor = "(已认证)";
                } else {
                    villAuditor = "(未认证)";
                }
            } else {
                apply_status_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_new2;
    }

    /**
     * A profile update with isUpdata true refills the header and reposts the unread count; false
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataUserEvent event) {
        if (event.isUpdata()) {
            initData();
        }
    }

    /**
     * After a station change succeeds elsewhere, the record is fetched again; bundleData is
     * cleared first so that taps made before the answer arrives get the retry toast instead of
     * stale data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("SERVICE_STATION_CHANGE_SUC".equals(event.getFlag())) {
            bundleData = null;
            mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId());
        }
    }

    /**
     * After an approver application succeeds, the stored user is marked as an approver and saved,
     * so later logins and refreshes read "YES"; when logged out, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyVillageEvent(ApplyVillageEvent event) {
        if ("APPLY_VILLAGE_SUC".equals(event.getFlag())) {
            if (mUserLoginBiz.detectUserLoginStatus()) {
                LoginBean loginBean = mUserLoginBiz.readUserInfo();
                loginBean.setIsVillAuditor("YES");
                mUserLoginBiz.updatadataSuccess(loginBean);
                villAuditor = "(已认证)";
            }
        }
    }

    /**
     * On first use, builds a bottom-anchored dialog that is cancelable by back or an outside
     * touch, spans the full screen width and slides in with the bottom animation. Its two entries
     * share to a chat or to the timeline. Later calls only show the existing dialog.
     */
    private void initShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.MyDialog);
            mShareDialog.setCancelable(true);
            mShareDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = mShareDialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;    //设置位置在底部
            mShareDialog.onWindowAttributesChanged(params);
            mShareDialog.setContentView(R.layout.dialog_share);
            TextView mShareWenxinFridenTv = mShareDialog.findViewById(R.id.dialog_share_wenxin_firenden);
            TextView mShareWenxinTv = mShareDialog.findViewById(R.id.dialog_share_wenxin);
            mShareWenxinTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //微信分享
                    mShareDialog.dismiss();
                    // Each tap creates and registers a new IWXAPI for this app id; without the
                    // WeChat client installed, only a toast is shown.
                    String mWxAppId = "YOUR_WECHAT_APP_ID";
                    //微信分享
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, mWxAppId, true);
                    api.registerApp(mWxAppId);
                    if (api != null && api.isWXAppInstalled()) {
                        // WXSceneSession sends to a single chat, while the other entry uses
                        // WXSceneTimeline.
                        winxinShare(api, SendMessageToWX.Req.WXSceneSession);
                    } else {
                        showShortToast("请先安装微信客户端");
                    }
                }
            });
            mShareWenxinFridenTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    String mWxAppId = "YOUR_WECHAT_APP_ID";

                    //微信分享
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, mWxAppId, true);
                    api.registerApp(mWxAppId);
                    if (api != null && api.isWXAppInstalled()) {
                        winxinShare(api, SendMessageToWX.Req.WXSceneTimeline);
                    } else {
                        showShortToast("请先安装微信客户端");
                    }
                }
            });
            params.width = TUtil.getScreenWidth(mContext);
            mShareDialog.getWindow().setAttributes(params);
            mShareDialog.getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        }
        mShareDialog.show();
    }

    /**
     * Marks MyApp.WexinTag as "Share" before sending, then wraps shareUrl in a webpage message
     * with the stored title and description. The thumbnail is decoded from R.mipmap.shar_icon and
     * converted to bytes by Utils.bmpToByteArray. The transaction id is built from "webpageShare",
     * and type chooses the chat or timeline scene.
     */
    private void winxinShare(IWXAPI api, int type) {
        MyApp.WexinTag = "Share";
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = shareTitle;
        msg.description = shareDescription;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("webpageShare");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    PromptDialog mShowJoinDialog;

    /**
     * Built once and then reused; confirming opens a blank station application form.
     */
    private void showJoinDialog() {
        if (mShowJoinDialog == null) {
            mShowJoinDialog = new PromptDialog(mContext,"中华农机服务站是一个大家庭，确定加入吗？");
            mShowJoinDialog.setTitle("温馨提示");
            mShowJoinDialog.setBtnText("再看看", "确定");
            mShowJoinDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    startActivity(getActivity(), MyServiceStationApplyActivity.class);
                }
            });
        }
        mShowJoinDialog.show();
    }

    /**
     * On first use, builds the identity dialog at 0.9 of its width factor and wires its buttons.
     * Confirm needs a selected row: the farmer row opens the evidence records, and the approver
     * row is routed by its status text. "(已认证)" opens subsidy approval, "(审核中)" asks the user to
     * wait, and every other status, including "(未通过)", gets the not-admin toast.
     */
    private void initIdentityTypeDialog() {
        if (addressListDialog == null) {
            addressListDialog = new PublicDialog(mContext, R.layout.dialog_scene_forensics_new_list, 0.9);
            addressListLv = addressListDialog.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
            TextView dialog_prompt_confirm = addressListDialog.findViewById(R.id.dialog_prompt_confirm);
            TextView dialog_prompt_cancel = addressListDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_cancel.setText("暂时不看");
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressListDialog.dismiss();
                    select_address_position = -1;
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means no row was tapped since the last reset, so the dialog stays open
                    // with a prompt.
                    if (select_address_position < 0) {
                        showShortToast("请选择您的身份~");
                        return;
                    }
                    addressListDialog.dismiss();
                    if (addressListData.get(select_address_position).getAid().equals("1")) {
                        startActivity(GetEvidenceRecordActivity.class);
                    } else {
                        if (addressListData.get(select_address_position).getStatus().equals("(未认证)")) {
                            showShortToast("您登录的账号不是管理员账号，请更换正确账号重新登陆~");
                        } else if (addressListData.get(select_address_position).getStatus().equals("(审核中)")) {
                            showShortToast("正在审核中，请耐心等待~");
                        } else if (addressListData.get(select_address_position).getStatus().equals("(已认证)")) {
                            startActivity(JobSubsidyApprovalActivity.class);
                        } else {
                            showShortToast("您登录的账号不是管理员账号，请更换正确账号重新登陆~");
                        }
                    }
                    select_address_position = -1;
                }
            });
        }
        // The adapter is rebuilt on every show because addressListData was just refilled with new
        // beans.
        initlistOrderListView();
        addressListDialog.show();
    }

    /**
     * Binds each row to a checkable view. The farmer row shows plain text, while the approver row
     * appends its status through SpanBuilder with the gray1 color and a 0.8 proportion. The
     * checked state follows each bean's select flag.
     */
    private void initlistOrderListView() {
        itmeListOrderAdapter = new CommonAdapter<SelectForensicsAddressBean>(mContext, addressListData, R.layout.item_scene_forensics_new_address_list) {
            @Override
            public void convert(ViewHolder holder, SelectForensicsAddressBean item) {
                if (item.getAid().equals("1")) {
                    holder.setText(R.id.dialog_scene_forensics_new_list_address_cb, item.getAddress());
                } else {
                    holder.setText(R.id.dialog_scene_forensics_new_list_address_cb,
                            new SpanBuilder().append(item.getAddress()).
                                    append(item.getStatus()).
                                    setForegroundColor(ContextCompat.getColor(mContext, R.color.gray1)).
                                    setProportion(0.8f).create());
                }
                if (item.isSelect()) {
                    holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb, true);
                } else {
                    holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb, false);
                }
            }
        };
        addressListLv.setAdapter(itmeListOrderAdapter);
        // Acts as a single choice: the tapped row is marked selected and its position recorded,
        // and every other row is cleared; for example, tapping the approver row sets the position
        // to 1 and unchecks the farmer row.
        addressListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < addressListData.size(); i++) {
                    if (i == position) {
                        select_address_position = position;
                        addressListData.get(i).setSelect(true);
                    } else {
                        addressListData.get(i).setSelect(false);
                    }
                }
                itmeListOrderAdapter.notifyDataSetChanged();
            }
        });
    }
}
