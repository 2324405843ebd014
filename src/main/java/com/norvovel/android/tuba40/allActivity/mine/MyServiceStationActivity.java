/*
 * Lists the members of one service site page by page, lets the user filter them by member type,
 * share the site through WeChat and register a new farmer or machine operator under it. initView
 * reads siteId and number from the launching Intent, builds the filter panel and the list, then
 * calls requestData to ask the presenter for a page. querySiteMemsSuc fills the list and starts a
 * chain of presenter calls, detailByMid and then memberDetails, whose callbacks reveal the
 * protocol link, the service-team flag and the add button. The member-type filter is held in
 * memType, which requestData sends; both the filter panel and the EventBus handler change it
 * before calling startRefresh. The filter panel slides in and out from above under a fading mask,
 * and isShowing records which way it last moved.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.HorizontalListView;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.QuerySiteMemsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareForSiteBean;
import com.norvovel.android.tuba40.allActivity.protocol.CooperationProtocolActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.wxapi.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receiving list, share, site-detail and user-info results through
 * the callback methods below. It is also the OnRequestDataListener passed to initRefresh, so
 * requestData is the one place that builds a list query.
 */
public class MyServiceStationActivity extends BaseActivity<MyServiceStationPresenter> implements MyServiceStationView, OnRequestDataListener {
    @BindView(R.id.service_station_add_tv)
    TextView mAddTv;
    @BindView(R.id.service_station_member_type_lv)
    HorizontalListView mMemberTypeLv;
    @BindView(R.id.service_station_view_mask_bg)
    View viewMaskBg;
    /**
     * Launch extras; siteId and number are read from it in initView and stay null if the activity
     * was started without extras.
     */
    Bundle mBundle;
    private Dialog mShareDialog;
    @BindView(R.id.service_station_personnel)
    TextView mPersonnel;
    @BindView(R.id.service_station_commission)
    TextView mCommission;

    private List<MachineTypeBean> mMemberTypeList;
    private CommonAdapter<MachineTypeBean> mMemberTypeAdapter;
    private List<QuerySiteMemsBean.PagerResultBean.RowsBean> mList;
    private BaseRecyclerAdapter<QuerySiteMemsBean.PagerResultBean.RowsBean> mAdapter;
    @BindView(R.id.rl_service_team_flag)
    RelativeLayout rlServiceTeamFlag;

    /**
     * siteId goes into every list query, the share request and the commission-list extras; number
     * only feeds the title.
     */
    String siteId;
    String number;
    /**
     * Member-type code of the active filter: null until an option is picked, "" for the all
     * option, otherwise ORDINARY, PROFESSIONAL or FARMER. requestData sends it only when it is not
     * empty.
     */
    String memType;
    /**
     * Filled by shareForSiteSuc from the server reply and read by winxinShare, so a share message
     * can only be built after that reply arrives.
     */
    String shareUrl;
    String shareTitle;
    String shareDescription;
    //合伙社协议
    @BindView(R.id.tv_cooperation_protocol)
      TextView tvCooperationProtocol;

    /**
     * Site details from detailByMidSuccess. Until they arrive, or if the reply is null, tapping
     * the protocol link does nothing.
     */
    private ServiceSiteBean mSiteBean;

    @BindView(R.id.count_layout)
    LinearLayout count_layout;
    UserLoginBiz mUserLoginBiz;
    /**
     * Set by the identity radio group: true makes gotoSigning open the machine registration
     * screen, false the farmer one. isSelectIndentity turns true on the first choice and is not
     * set back, so a later opening of the dialog accepts confirm with the last choice.
     */
    boolean isCutServicer = false;
    boolean isSelectIndentity = false;
    PublicDialog selectIndentityDialog;
    RadioGroup identity_rg;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;
    @Override
    public void initPresenter() {
        // The presenter is created with this activity as its view, so its results come back
        // through the callback methods here.
        mPresenter = new MyServiceStationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.pb_lb_new);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            siteId = mBundle.getString("siteId");
            number = mBundle.getString("number");
        }
        tv_title.setText("合作社编码：" + number);
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);
        LoginBean mUserInfo = mUserLoginBiz.readUserInfo();
        // The add button starts hidden unless the stored login marks the user as a station;
        // getUserInfoSuccess may change this later from freshly loaded member details.
        if (!mUserInfo.getIsStation().equals("YES")) {
            mAddTv.setVisibility(View.GONE);
        }
        // initScreenLv and initRv create the lists and adapters that the click handlers and query
        // callbacks use. They run before requestData so the first result has an adapter to fill.
        initScreenLv();
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // Page number and page size come from the base class's paging state, so the same method
        // serves the first load and later pages. memType is left out when null or empty, so the
        // unfiltered start and the all option send the same query.
        Map<String, String> map = new HashMap<>();
        map.put("siteId", siteId);
        map.put("page", getPage());
        map.put("rows", getPagesize());
        if (StringUtils.isNotEmpty(memType)) {
            map.put("memType", memType);
        }
        mPresenter.querySiteMems(map, false);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.service_station_add_tv, R.id.service_station_share_tv, R.id.service_station_view_mask_bg, R.id.tv_cooperation_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The four filter options are built only on the first tap; later taps just toggle
                // the panel. Their order sets the item positions used by the click listener in
                // initScreenLv, and the all option carries the empty code.
                if (mMemberTypeList.size() == 0) {
                    mMemberTypeList.clear();

                    MachineTypeBean mMachineTypeBean1 = new MachineTypeBean();
                    mMachineTypeBean1.setLabel("全部");
                    mMachineTypeBean1.setCode("");
                    mMachineTypeBean1.setChecked(false);
                    MachineTypeBean mMachineTypeBean2 = new MachineTypeBean();
                    mMachineTypeBean2.setLabel("普通机手");
                    mMachineTypeBean2.setCode("ORDINARY");
                    mMachineTypeBean2.setChecked(false);
                    MachineTypeBean mMachineTypeBean3 = new MachineTypeBean();
                    mMachineTypeBean3.setLabel("职业机手");
                    mMachineTypeBean3.setCode("PROFESSIONAL");
                    mMachineTypeBean3.setChecked(false);
                    MachineTypeBean mMachineTypeBean4 = new MachineTypeBean();
                    mMachineTypeBean4.setLabel("农场主");
                    mMachineTypeBean4.setCode("FARMER");
                    mMachineTypeBean4.setChecked(false);
                    mMemberTypeList.add(mMachineTypeBean1);
                    mMemberTypeList.add(mMachineTypeBean2);
                    mMemberTypeList.add(mMachineTypeBean3);
                    mMemberTypeList.add(mMachineTypeBean4);
                    mMemberTypeAdapter.notifyDataSetChanged();
                    showServicePopup();
                } else {
                    showServicePopup();
                }
                break;
            case R.id.service_station_add_tv:
                selectIndentityDialog();
                break;
            case R.id.service_station_view_mask_bg:
                hide();
                break;
            case R.id.service_station_share_tv:
                // Sharing starts with a server request; its reply arrives in shareForSiteSuc,
                // which sends the WeChat message.
                mPresenter.shareForSite(siteId + "");
                break;
            case R.id.tv_cooperation_protocol:
                // Ignored until detailByMidSuccess has stored the site details.
                if (mSiteBean != null) {
                    CooperationProtocolActivity.launch(this, mSiteBean.getContactName(), mSiteBean.getSignature().getUrl());
                }
                break;
        }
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
    public void querySiteMemsSuc(QuerySiteMemsBean queryDeviceListBeanBean) {
        // On a refresh the old rows are dropped before the new page is added; on a load-more page
        // the rows go after the ones already shown. The totals at the top are rewritten from each
        // page reply.
        if (isRefresh()) {
            mList.clear();
        }
        count_layout.setVisibility(View.VISIBLE);
        mPersonnel.setText(queryDeviceListBeanBean.getPagerResult().getTotal());
        mCommission.setText(queryDeviceListBeanBean.getTotalBrkg());
        if (StringUtils.isListNotEmpty(queryDeviceListBeanBean.getPagerResult().getRows())) {
            mList.addAll(queryDeviceListBeanBean.getPagerResult().getRows());
        }
        mAdapter.notifyDataSetChanged();
        // Passes the row count now held by the adapter to the base class's paging handling.
        successAfter(mAdapter.getItemCount());
        // Each successful page, load-more pages included, fetches the site details again for the
        // logged-in user's id; that reply continues the chain in detailByMidSuccess.
        mPresenter.detailByMid(mUserLoginBiz.readUserInfo().getId(),false);
    }

    @Override
    public void querySiteMemsError(String errorMsg) {
        showShortToast(errorMsg);
        // No rows were added, so the current row count is passed to the base class's failure
        // handling.
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void shareForSiteSuc(ShareForSiteBean mSiteBean) {
        // The texts are kept in fields because winxinShare reads them from there.
        shareUrl = mSiteBean.getUrl();
        shareTitle = mSiteBean.getTitle();
        shareDescription = mSiteBean.getDesc();
        // Shares straight to scene 0, the WeChat chat-session scene, without the choice dialog. A
        // message is sent only when the WeChat client is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && api.isWXAppInstalled()) {
            winxinShare(api, 0);
        } else {
            showShortToast("请先安装微信客户端");
        }
    }

    @Override
    public void detailByMidSuccess(ServiceSiteBean siteBean) {
        mSiteBean = siteBean;
        // A null reply is stored as well, which leaves the protocol link inactive.
        if (mSiteBean == null) return;
        // This is the only place that shows the protocol link and the service-team flag; a later
        // reply that is not a service team does not hide them again.
        if (mSiteBean.isServiceTeam()) {
            tvCooperationProtocol.setVisibility(View.VISIBLE);
            rlServiceTeamFlag.setVisibility(View.VISIBLE);
        }
        // Member details are requested only for a logged-in user; their reply lands in
        // getUserInfoSuccess.
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            mPresenter.memberDetails(UserLoginBiz.getInstance(this).readUserInfo().getId());
        }

    }

    @Override
    public void detailByMidErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getUserInfoSuccess(LoginBean mBean) {
        // Replaces the visibility initView derived from the stored login with one based on the
        // freshly loaded member details.
        mAddTv.setVisibility(mBean.isStation()?View.VISIBLE:View.GONE);
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<QuerySiteMemsBean.PagerResultBean.RowsBean>(this, mList, R.layout.item_service_station) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final QuerySiteMemsBean.PagerResultBean.RowsBean rowsBean) {
                // Rows are bound per position from mList. Each row gets new click listeners that
                // capture its own rowsBean, so recycled views call and open the right member.
                holder.setText(R.id.item_service_station_name_tv, rowsBean.getMember().getName());
                // Without a head image URL the default avatar depends on member type: the farmer
                // icon for FARMER, the machine icon for every other type.
                if (StringUtils.isNotEmpty(rowsBean.getMember().getHeadUrl()))
                    GlideUtil.loadImg(mContext, rowsBean.getMember().getHeadUrl(), (CircleImageView) holder.getView(R.id.item_service_station_avatar_iv));
                else
                    holder.setImageResource(R.id.item_service_station_avatar_iv, "FARMER".equals(rowsBean.getMemType()) ? R.mipmap.my_ncz : R.mipmap.my_njs);

                // Only PROFESSIONAL members get the commission-list link and an expiry date in
                // their type text. Any type other than ORDINARY and PROFESSIONAL is shown with the
                // farmer label.
                if ("ORDINARY".equals(rowsBean.getMemType())) {
                    holder.setVisible(R.id.item_service_station_commission_list_tv, false);
                    holder.setText(R.id.item_service_station_end_date_tv, "普通机手");
                } else if ("PROFESSIONAL".equals(rowsBean.getMemType())) {
                    holder.setVisible(R.id.item_service_station_commission_list_tv, true);
                    holder.setText(R.id.item_service_station_end_date_tv, "职业机手(有效日期：" + rowsBean.getExpire() + ")");
                } else {
                    holder.setVisible(R.id.item_service_station_commission_list_tv, false);
                    holder.setText(R.id.item_service_station_end_date_tv, "农场主");
                }
                holder.setOnClickListener(R.id.item_service_station_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, rowsBean.getMember().getMobile());

                    }
                });
                holder.setText(R.id.item_service_station_join_date_tv, "加入日期：" + rowsBean.getCreateTime());
                holder.setText(R.id.item_service_station_pay_money_tv, rowsBean.getBizAmount());
                holder.setText(R.id.item_service_station_end_money_tv, rowsBean.getBrkgAmount());
                holder.setOnClickListener(R.id.item_service_station_commission_list_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The ids are joined with "" so the extras are always strings, whatever
                        // type getId returns.
                        bundle.putString("mid", rowsBean.getMember().getId() + "");
                        bundle.putString("siteId", siteId + "");
                        bundle.putString("memType", rowsBean.getMemType());
                        bundle.putString("payCommission", rowsBean.getBizAmount());
                        bundle.putString("endCommission", rowsBean.getBrkgAmount());
                        startActivity(MyServiceStationCommisionListActivity.class, bundle);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initScreenLv() {
        mMemberTypeList = new ArrayList<>();

        mMemberTypeAdapter = new CommonAdapter<MachineTypeBean>(this, mMemberTypeList, R.layout.item_lv_machine_service) {
            @Override
            public void convert(ViewHolder holder, MachineTypeBean mBean) {
                // The checked option gets the gray background and the others white; the checked
                // flags are set by the item click listener below.
                if (mBean.isChecked()) {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.gray3));
                } else {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.white));
                }
                // The icon is chosen by the label text, not the code, so the all option and any
                // other label get the default icon.
                int resId = "普通机手".equals(mBean.getLabel()) ? R.mipmap.service_station_jishou : "职业机手".equals(mBean.getLabel()) ? R.mipmap.service_station_zyjs : "农场主".equals(mBean.getLabel()) ? R.mipmap.service_station_ncz : R.mipmap.pd_all;
                holder.setImageResource(R.id.item_machine_service_img, resId);
                holder.setText(R.id.item_machine_service_name, mBean.getLabel());
                LinearLayout convertView = (LinearLayout) holder.getView(R.id.item_machine_service_layout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convertView.getLayoutParams();
                // Each option is a square one fifth of the screen width, for example 216 by 216
                // pixels on a 1080-pixel-wide screen. This matches the panel height set at the end
                // of this method.
                layoutParams.width = DisplayUtil.getScreenWidth(MyServiceStationActivity.this) / 5;
                layoutParams.height = DisplayUtil.getScreenWidth(MyServiceStationActivity.this) / 5;
                convertView.setLayoutParams(layoutParams);
            }
        };
        mMemberTypeLv.setAdapter(mMemberTypeAdapter);
        mMemberTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel is closed before the check, so picking the active option just closes
                // it. Because memType starts null and the all option's code is "", picking all
                // first still counts as a change and reloads the list.
                hide();
                if (mMemberTypeList.get(position).getCode().equals(memType)) {
                    return;
                }
                // Exactly one option ends up checked, and memType takes its code before
                // startRefresh reloads with it.
                for (int i = 0; i < mMemberTypeList.size(); i++) {
                    if (i == position) {
                        memType = mMemberTypeList.get(i).getCode();
                        mMemberTypeList.get(i).setChecked(true);
                    } else {
                        mMemberTypeList.get(i).setChecked(false);
                    }
                }
                mMemberTypeAdapter.notifyDataSetChanged();
                startRefresh();
            }
        });
        // The horizontal list is made as tall as one option, width / 5, so a single row of squares
        // fits.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMemberTypeLv.getLayoutParams();
        params.height = DisplayUtil.getScreenWidth(this) / 5;
        mMemberTypeLv.setLayoutParams(params);

    }

    private void showServicePopup() {
        // Decides by the panel's visibility, not by isShowing: when the panel is gone show() opens
        // it, otherwise hide() closes it.
        if (mMemberTypeLv.getVisibility() == View.GONE) {
            show();
            mMemberTypeLv.setVisibility(View.VISIBLE);
        } else {
            hide();
        }
    }

    /**
     * Last measured panel height, used as the slide distance so the panel starts or ends just
     * above its place.
     */
    private int panelHeight;
    /**
     * True from show() until the next hide(). Both methods check it first, and show() on an open
     * panel closes it instead.
     */
    private boolean isShowing = false;

    public void show() {
        if (isShowing()) {
            hide();
            return;
        }
        isShowing = true;
        mMemberTypeLv.setVisibility(View.VISIBLE);
        // The panel has just been made visible, so its height is known only after layout. A
        // one-shot global layout listener reads it and then starts the 200 ms slide from -height
        // to 0, while the mask fades in.
        mMemberTypeLv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once and later layouts do not restart the
                // slide.
                mMemberTypeLv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mMemberTypeLv.getHeight();
                ObjectAnimator.ofFloat(mMemberTypeLv, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
        viewMaskBg.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
    }

    public void hide() {
        if (!isShowing()) {
            return;
        }
        isShowing = false;
        // Also records the height at the next layout pass, ready for the next slide distance.
        mMemberTypeLv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMemberTypeLv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mMemberTypeLv.getHeight();
            }
        });
        // The panel is already laid out, so its current height is used at once. The view is set
        // GONE only when the slide ends, so it stays visible while moving.
        panelHeight = mMemberTypeLv.getHeight();
        ObjectAnimator panelAnimator = ObjectAnimator.ofFloat(mMemberTypeLv, "translationY", 0, -panelHeight);
        panelAnimator.setDuration(200);
        panelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mMemberTypeLv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        panelAnimator.start();
        // The mask fades out over the same 200 ms and is set GONE only at the end, so it keeps
        // catching taps until the panel has gone.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1, 0).setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewMaskBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public boolean isShowing() {
        return isShowing;
    }

    private void initShareDialog() {
        // Builds the bottom share dialog once and reuses it afterwards. Its two buttons share to
        // scene 0 (chat session) and scene 1 (timeline) and rely on the share fields already set
        // by shareForSiteSuc.
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.MyDialog);
            mShareDialog.setCancelable(true);
            mShareDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = mShareDialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            mShareDialog.onWindowAttributesChanged(lp);
            mShareDialog.setContentView(R.layout.dialog_share);
            TextView wenxin_tv = (TextView) mShareDialog.findViewById(R.id.dialog_share_wenxin);
            TextView wenxinfirenden_tv = (TextView) mShareDialog.findViewById(R.id.dialog_share_wenxin_firenden);
            wenxin_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    if (api != null && api.isWXAppInstalled()) {
                        winxinShare(api, 0);
                    } else {
                        showShortToast("请先安装微信客户端");
                    }
                }
            });
            wenxinfirenden_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    if (api != null && api.isWXAppInstalled()) {
                        winxinShare(api, 1);
                    } else {
                        showShortToast("请先安装微信客户端");
                    }
                }
            });
            // The width is set to the full screen width after the content is in place, so the
            // bottom sheet spans the screen.
            lp.width = TUtil.getScreenWidth(mContext);
            mShareDialog.getWindow().setAttributes(lp);
            mShareDialog.getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        }
        mShareDialog.show();
    }

    private void winxinShare(IWXAPI api, int type) {

        // Records in the app-wide MyApp.WexinTag that the pending WeChat request is a share.
        MyApp.WexinTag = "Share";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        // The thumbnail is the bundled share icon, turned into bytes by Utils.bmpToByteArray.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction value from Utils.buildTransaction tags the request.
        req.transaction = Utils.buildTransaction("webpageShare");
        req.message = msg;
        // type is the WeChat scene: 0 sends to a chat session, 1 to the timeline.
        req.scene = type;
        api.sendReq(req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service_station;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // After a farmer or machine registration event the filter is set to "" (all) and the list
        // reloaded; the checked marks in the filter panel keep their last values.
        if ("REGIST_FARMER_SUC".equals(event.getFlag()) || "REGIST_MACHER_SUC".equals(event.getFlag())) {
            memType = "";
            startRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events reach the
        // activity only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择添加身份
     */
    private void selectIndentityDialog() {
        // The dialog and its views are created once. The listeners are set again each time it
        // opens, replacing the earlier ones.
        if (selectIndentityDialog == null) {
            selectIndentityDialog = new PublicDialog(mContext, R.layout.dialog_service_station_add_identity, 0.80);
            identity_rg = (RadioGroup) selectIndentityDialog.findViewById(R.id.dialog_service_station_add_identity_rg);
            dialog_prompt_cancel = (TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_confirm);
        }
        identity_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either choice records that an identity was picked; isCutServicer tells machine
                // (true) from farmer (false).
                switch (checkedId) {
                    case R.id.add_identity_machine_rb://农机
                        isSelectIndentity = true;
                        isCutServicer = true;
                        break;
                    case R.id.add_identity_famer_rb://农户
                        isSelectIndentity = true;
                        isCutServicer = false;
                        break;
                }
            }
        });
        dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIndentityDialog.dismiss();
            }
        });
        dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice a toast is shown and the dialog stays open; with one,
                // gotoSigning opens the matching registration screen.
                if (isSelectIndentity) {
                  gotoSigning();
                } else {
                    showShortToast("请选择您要添加的身份!");
                    return;
                }
                selectIndentityDialog.dismiss();
            }
        });
        selectIndentityDialog.show();
    }

    /**
     * 注册
     */
    private void gotoSigning() {
        // Dismisses the identity dialog if it is open, so it is gone before the next activity
        // starts.
        if (selectIndentityDialog != null && selectIndentityDialog.isShowing()) {
            selectIndentityDialog.dismiss();
        }
        if (isCutServicer) {
            Bundle bundle = new Bundle();
            bundle.putInt("in_type", 5);
            startActivity(MachineDirectoryAddActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isStationAdd", true);
            startActivity(FarmerDirectoryAddActivity.class, bundle);
        }

    }

}
