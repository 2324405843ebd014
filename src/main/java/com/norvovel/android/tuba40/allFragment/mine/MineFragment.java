package com.norvovel.android.tuba40.allFragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.AddMoreActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageCommisionActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAboutActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyAppealActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyselfMeansActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideActivity;
import com.norvovel.android.tuba40.allActivity.mine.SettingActivity;
import com.norvovel.android.tuba40.allActivity.mine.WalletActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationDetailActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UpdataUserEvent;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "mine" tab: shows the logged-in user's profile and message badge, and routes menu taps to
 * their activities.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;

    @BindView(R.id.myself_icon)
    CircleImageView myselfIcon;

    @BindView(R.id.myself_name)
    TextView myselfName;

    @BindView(R.id.myself_photo_num)
    TextView myselfPhotoNum;

    @BindView(R.id.myself_is_station_liner)
    LinearLayout station_liner;

    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine;

    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter(this);
    }

    /**
     * Coming back into view refreshes member details, but only when a user is logged in, since
     * readUserInfo is used for the id.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus())
                mPresenter.memberDetails(UserLoginBiz.getInstance(getActivity()).readUserInfo().getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroyView; when the view is recreated
        // without a new onCreate, the fragment stays unregistered and a second register call never
        // happens.
        EventBus.getDefault().register(this);
    }

    /**
     * Drives the unread badge: hidden at zero or below, the exact count from 1 to 99, and "99+"
     * above that, so 150 shows "99+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent msgTotalEvent) {
        int sum = msgTotalEvent.getSum();
        Log.e("WebSocket+Msum", sum + "");
        if (sum > 0) {
            act_main_menu_badge.setVisibility(View.VISIBLE);
            if (sum > 99) {
                act_main_menu_badge.setText("99+");
            } else {
                act_main_menu_badge.setText(String.valueOf(sum));
            }
        } else {
            act_main_menu_badge.setVisibility(View.GONE);
        }
    }


    /**
     * mUserLoginBiz must be set before initData, which reads it straight away.
     */
    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        initData();
    }

    /**
     * Fills the header from the stored login state and posts the unread total so the badge matches
     * it.
     */
    private void initData() {
        if (mUserLoginBiz.detectUserLoginStatus()) {
            initFuZhi();
            myselfPhotoNum.setVisibility(View.VISIBLE);
            // The cached "info_websocket" JSON is the only source of the count here; a missing or
            // empty entry posts 0 so the badge is cleared.
            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String info_websocket = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean baseMessageBean = new Gson().fromJson(info_websocket, BaseMessageBean.class);
                if (baseMessageBean.getInfos() != null && baseMessageBean.getInfos().size() > 0) {
                    int size = baseMessageBean.getInfos().size();
                    int total = 0;
                    // Each pass reads the same getTotal(), so the result equals that total
                    // whatever the list size; the list size only decides between posting that
                    // total and posting 0.
                    for (int i = 0; i < size; i++) {
                        if (!StringUtils.isEmpty(String.valueOf(baseMessageBean.getTotal())))
                            total = baseMessageBean.getTotal();
                    }
                    EventBus.getDefault().post(new MsgTotalEvent(total));
                } else {
                    EventBus.getDefault().post(new MsgTotalEvent(0));
                }

            } else {
                EventBus.getDefault().post(new MsgTotalEvent(0));
            }
        } else {
            myselfPhotoNum.setVisibility(View.GONE);
            myselfIcon.setImageResource(R.mipmap.mr_he);
            myselfName.setText("未登录");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nearly every entry needs a login; a logged-out tap opens LoginActivity instead, and only the
     * operation guide and contact pages open without one.
     */
    @OnClick({R.id.myself_icon_layout, R.id.frg_myself_service_img_info,//头像 客服 消息
            R.id.myself_tbdb_liner, R.id.myself_qy_fwz_liner, R.id.myself_qy_rz_liner, R.id.myself_qy_ss_liner,//企业资质
            R.id.myself_gr_zy_liner, R.id.myself_gr_qb_liner, R.id.myself_gr_rwgl_liner,//个人资质
            R.id.myself_gg_liner, R.id.myself_yj_liner,
            R.id.myself_sz_czzn_liner, R.id.myself_sz_lxwm_liner, R.id.myself_sz_sz_liner})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.myself_qy_rz_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Intent it = new Intent(getActivity(), AddMoreActivity.class);
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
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
            case R.id.myself_qy_ss_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), MyAppealActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_gr_rwgl_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), TaskManageActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_qy_fwz_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), TuBaStationActivity.class);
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
            // Unlike the other entries, this one reads the login state through the application
            // context and opens login with startActivity rather than startActivityForResult.
            case R.id.frg_myself_service_img_info:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.myself_icon_layout:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), MyselfMeansActivity.class);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            case R.id.myself_yj_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mUserLoginBiz.readUserInfo().getId());
                    startActivity(getActivity(), HomepageCommisionActivity.class, bundle);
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
            case R.id.myself_sz_czzn_liner:
                startActivity(getActivity(), OperationGuideActivity.class);
                break;
            case R.id.myself_sz_lxwm_liner:
                startActivity(getActivity(), MyAboutActivity.class);
                break;
            case R.id.myself_gr_zy_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Bundle b = HomepageActivity.getBundle(mUserLoginBiz.readUserInfo().getId(), mUserLoginBiz.readUserInfo().getHeadUrl(), mUserLoginBiz.readUserInfo().getNickname(), mUserLoginBiz.readUserInfo().getIsStation());
                    startActivity(getActivity(), HomepageActivity.class, b);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            // The station detail screen gets type "2" and the user's own id.
            case R.id.myself_tbdb_liner:
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    Bundle b_taskdetails = new Bundle();
                    b_taskdetails.putString("type", "2");
                    b_taskdetails.putString("id", mUserLoginBiz.readUserInfo().getId());
                    startActivity(getActivity(), TuBaStationDetailActivity.class, b_taskdetails);
                } else {
                    startActivityForResult(getActivity(), LoginActivity.class, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Left empty on purpose, so presenter calls to show or stop loading have no visible effect on
     * this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Stores the refreshed member details through UserLoginBiz, but this does not redraw the
     * header itself.
     */
    @Override
    public void getUserInfoSuccess(LoginBean loginBean) {
        UserLoginBiz.getInstance(getActivity()).updataSuccess(loginBean);
    }

    @Override
    public void applyDetailByMidSuc(EviAuditoBean bean) {
    }

    @Override
    public void applyDetailByMidError() {
    }

    @Override
    public void detailByMidSuccess(ServiceSiteBean bean) {
    }

    @Override
    public void detailByMidErrorTip(String msg) {
    }

    @Override
    public void getShareInfoSuccess(ShareInfoBean shareInfoBean) {
    }

    /**
     * Copies name, avatar and formatted mobile into the header; the station row shows only when
     * getIsStation() is exactly "YES".
     */
    private void initFuZhi() {
        myselfName.setText(mUserLoginBiz.readUserInfo().getNickname());
        GlideUtil.loadImg(getActivity(), mUserLoginBiz.readUserInfo().getHeadUrl(), myselfIcon, R.mipmap.mr_he);
        myselfPhotoNum.setText(StringUtils.formatPhoneNumber(mUserLoginBiz.readUserInfo().getMobile()));
        // Calling equals on getIsStation() throws if the stored user has no station flag.
        if (mUserLoginBiz.readUserInfo().getIsStation().equals("YES")) {
            station_liner.setVisibility(View.VISIBLE);
        } else {
            station_liner.setVisibility(View.GONE);
        }
    }

    /**
     * Login statuses 1 and 2 both redraw the header; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean messageEvent) {
        Log.e("onEvent==Mine", "-----" + messageEvent.getLoginStatus());
        switch (messageEvent.getLoginStatus()) {
            case 1:
            case 2:
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the header only when the event says the user data actually changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataUserEvent updataUserEvent) {
        if (updataUserEvent.isUpdata())
            initData();
    }
}
