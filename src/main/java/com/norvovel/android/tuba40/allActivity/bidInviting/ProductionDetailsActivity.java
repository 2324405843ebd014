/*
 * Shows one service demand, loaded by the demandId extra, and drives the bid flow from it.
 * getProductionDetailsSuccess fills the views and caches the buyer, unit, addresses and other
 * fields that the click handlers and WantBidDialog read later. Tapping the bid button checks
 * login, then fetches fresh account data. getMemGate then either asks for servicer status, which
 * ends with getServicerDetail showing a certification prompt, or, for anyone but the demand's own
 * buyer, requests audio and storage permissions; a grant opens WantBidDialog. The activity is
 * registered on EventBus between onCreate and onDestroy, and a ServiceBidSucEvent reloads the
 * details and opens the quote detail screen.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.Manifest;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生产需求,服务需求详情
 */

public class ProductionDetailsActivity extends BaseActivity<ProductionDetailsPresenter> implements ProductionDetailsView, FcPermissionsCallbacks {
    @BindView(R.id.act_production_detail_tv_name)
    TextView mActProductionDetailTvName;//需求名称
    @BindView(R.id.act_production_detail_tv_type)
    TextView mActProductionDetailTvType;//作业类型
    @BindView(R.id.act_production_detail_tv_num)
    TextView mActProductionDetailTvNum;//需求量
    @BindView(R.id.act_production_detail_tv_fq_fs)
    TextView mActProductionDetailTvFqFs;//计划日期
    @BindView(R.id.act_production_detail_tv_fk_fs)
    TextView mActProductionDetailTvFkFs;//收款方式
    @BindView(R.id.act_production_detail_tv_send_address)
    TextView mActProductionDetailTvSendAddress;//配送地址
    @BindView(R.id.act_production_detail_tv_remark)
    TextView mActProductionDetailTvRemark;//备注
    @BindView(R.id.act_production_detail_play_tv)
    TextView mActProductionDetailPlayTv;//语音播放
    @BindView(R.id.act_production_detail_tv_tb)
    TextView mActProductionDetailTvTb;//我要抢单
    @BindView(R.id.act_production_detail_tv_map)
    TextView mActProductionDetailTvMap;//地块分布图
    @BindView(R.id.act_production_detail_tv_look)
    TextView mActProductionDetailTvLook;//查看分组明细
    @BindView(R.id.act_production_detail_limit_num)
    TextView act_production_detail_limit_num;//预定人数及剩余名额

    @BindView(R.id.act_production_detail_img)
    CircleImageView mActProductionDetailImg;
    @BindView(R.id.act_production_detail_tv_nickname)
    TextView mActProductionDetailTvNickname;//需求方昵称
    private UserLoginBiz mUserLoginBiz;
    /**
     * Read from the demandId extra; while it is null, requestData sends nothing and the group list
     * and bid dialog receive a null id.
     */
    private String demandId;
    /**
     * Shared by showErrorTip and getServicerDetail; the latter replaces it on every call, so
     * whichever dialog was built last is the one showErrorTip shows again.
     */
    private PromptDialog mPromptDialog;
    private String unit;
    /**
     * Status label set in getServicerDetail and read when its prompt is confirmed; a status other
     * than AUDITING or UNPASS leaves the previous value in place.
     */
    private String isReZheng;
    private YangBuyerBean buyerBean;
    /**
     * Buyer id from the last detail response, compared in getMemGate to block bidding on one's own
     * demand; it stays null until the details arrive.
     */
    private String demand_user_id;

    private List<YangAddrsBean> addrList;

    private String serviceItem;
    private String openMode;

    @Override
    public int getLayoutId() {
        return R.layout.act_production_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ProductionDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("详情");
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras leave demandId null, and requestData then skips the request.
        if (extras != null) {
            demandId = extras.getString("demandId");
        }
        requestData();
    }

    private void requestData() {
        if (demandId != null) {
            mPresenter.getProductionDetails(demandId, mUserLoginBiz.readUserInfo().getId());
        }
    }

    @OnClick({R.id.act_production_detail_tv_look, R.id.act_production_details_buyer, R.id.act_production_detail_tv_map, R.id.act_production_detail_tv_tb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_production_detail_tv_look://查看分组明细
                startActivity(CheckGroupListActivity.class, CheckGroupListActivity.getBundle("service_demand", demandId));
                break;
            case R.id.act_production_detail_tv_tb://投标
                // A logged-out user is sent to LoginActivity and no request is made; otherwise the
                // answer to getMemGateData continues the flow in getMemGate.
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                mPresenter.getMemGateData(mUserLoginBiz.readUserInfo().getId());
                break;
            case R.id.act_production_details_buyer:
                //跳转到个人主页
                if (buyerBean!=null){
                    startActivity(HomepageActivity.class,
                            HomepageActivity.getBundle(buyerBean.getId(),  buyerBean.getHeadUrl(),  buyerBean.getNickname(),buyerBean.getIsStation()));
                }
                break;
            case R.id.act_production_detail_tv_map://地块分布图
                Bundle bundle = new Bundle();
                // The cast requires addrList to be an ArrayList at runtime, since
                // putParcelableArrayList accepts only that type.
                bundle.putParcelableArrayList("address_list", (ArrayList<? extends Parcelable>) addrList);
                startActivity(AddressDistrActivity.class,bundle);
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
        // Only this exact error text shows the certification prompt; every other message becomes a
        // short toast.
        if ("记录没有找到".equals(msg)) {
            // The dialog is built once and reused here; getServicerDetail always builds it anew.
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(this, "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");
                mPromptDialog.setTitle("温馨提示");
                mPromptDialog.setBtnText("先看看", "去认证");
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(CertificationFacilitatorActivity.class);
                    }
                });
            }
            mPromptDialog.show();
        } else {
            ToastUitl.showShort(MyApp.getAppContext(), msg);
        }
    }


    @Override
    public void getProductionDetailsSuccess(OrderDetailsServiceBean resultBean) {
        // These fields feed the bid flow later: demand_user_id for the self-bid check, and
        // serviceItem, openMode and unit for WantBidDialog.
        demand_user_id = resultBean.getBuyer().getId();
        serviceItem = resultBean.getServiceItem();
        openMode = resultBean.getOpenMode();
        unit =resultBean.getQtyUnit();
        buyerBean = resultBean.getBuyer();
        //画像
        GlideUtil.loadImg(mContext, buyerBean.getHeadUrl(), mActProductionDetailImg, R.mipmap.bulk_header);
        mActProductionDetailTvNickname.setText(buyerBean.getNickname());

        String isLimit = resultBean.getIsLimit();
        String bidLimit = resultBean.getBidLimit();
        String bidNum = resultBean.getBidNum();
        StringBuffer num = new StringBuffer();
        // With a limit, the remaining count is bidLimit minus bidNum: for bidLimit 10 and bidNum 3
        // the line reports 3 booked and 7 places left. Both values must then parse as integers, or
        // parseInt throws.
        if ("YES".equals(isLimit)){
            num.append("已有"+ bidNum+"人预定,剩余"+(Integer.parseInt(bidLimit)-Integer.parseInt(bidNum))+"个名额");
        }else {
            num.append("已有"+ bidNum+"人预定");
        }
        act_production_detail_limit_num.setText(num.toString());

        addrList = resultBean.getAddrs();
        // Any service type other than MACHINE is shown as manual labour.
        mActProductionDetailTvType.setText(resultBean.getServiceType().equals("MACHINE") ? "农机" : "人工");//作业类型
        mActProductionDetailTvName.setText(resultBean.getServiceItem());//需求名称
        mActProductionDetailTvNum.setText(resultBean.getQuantity() + resultBean.getQtyUnit());//需求量
        mActProductionDetailTvFqFs.setText(resultBean.getPlanDateFrom() + "~" + resultBean.getPlanDateTo());
        List<YangAddrsBean> addrs = resultBean.getAddrs();//配送地址
        StringBuffer address = new StringBuffer();
        // Each address becomes an HTML line numbered from 1, with a <br> before every line but the
        // first. Two addresses give "(1) first address (quantity unit)" and "(2) second address
        // (quantity unit)". A blank unit is replaced by an empty string, so the quantity stands
        // alone.
        for (int i = 0; i < addrs.size(); i++) {
            YangAddrsBean bean = addrs.get(i);
            if (i != 0) {
                address.append("<br>");
            }
            String mqtyUnit = StringUtils.isEmpty(bean.getQtyUnit()) ? "" : bean.getQtyUnit();
            address.append("<font color='#666666' size='24'>" + "(" + (i + 1) + ") " + bean.getAddr() + "</font>");
            address.append("<font color='#CCCCCC' size='24'>" + " (" + bean.getQuantity() + mqtyUnit + ")" + "</font>");
        }
        mActProductionDetailTvSendAddress.setText(Html.fromHtml(address.toString()));


        // The play button is hidden when there is no media; the click listener reads the media URL
        // only when tapped, from the captured resultBean.
        if (resultBean.getMedia() == null) {
            mActProductionDetailPlayTv.setVisibility(View.GONE);
        } else {
            mActProductionDetailPlayTv.setVisibility(View.VISIBLE);
        }
        mActProductionDetailPlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayRecordDialog dialog = new PlayRecordDialog(ProductionDetailsActivity.this);
                dialog.setAudioUrl(resultBean.getMedia().getUrl());
                dialog.show();
            }
        });

        String expln = StringUtils.isEmpty(resultBean.getExpln()) ? "暂无" : resultBean.getExpln();
        mActProductionDetailTvRemark.setText(expln);//备注

        //查看分组明细
        String mode = resultBean.getMode();
        // SINGLE hides the group-details link and GROUP shows it; any other mode leaves its
        // visibility unchanged.
        if ("SINGLE".equals(mode)) {
            mActProductionDetailTvLook.setVisibility(View.GONE);
        } else if ("GROUP".equals(mode)) {
            mActProductionDetailTvLook.setVisibility(View.VISIBLE);
        }

        // The bid button is enabled only when all of these hold: alreadyBid is present and not
        // YES, the user is logged in and is not the buyer, bidLimit is present, and either isLimit
        // is not YES or bidLimit is not 0. Every other path disables it and dims it to half alpha.
        // For alreadyBid NO, another logged-in user, isLimit YES and bidLimit 5, it is enabled.
        if (!StringUtils.isEmpty(resultBean.getAlreadyBid())){
            if (resultBean.getAlreadyBid().equals("YES")){
                mActProductionDetailTvTb.setEnabled(false);
                mActProductionDetailTvTb.setAlpha(0.5f);
            }else{
                if (mUserLoginBiz.detectUserLoginStatus()){ //已登录
                    if (mUserLoginBiz.readUserInfo().getId().equals(resultBean.getBuyer().getId())){//本人
                        mActProductionDetailTvTb.setEnabled(false);
                        mActProductionDetailTvTb.setAlpha(0.5f);
                    }else{
                        if (!StringUtils.isEmpty(resultBean.getBidLimit())){
                            //判断限流字段
                            if ("YES".equals(resultBean.getIsLimit())){
                                if (Integer.parseInt(resultBean.getBidLimit())==0){
                                    mActProductionDetailTvTb.setEnabled(false);
                                    mActProductionDetailTvTb.setAlpha(0.5f);
                                }else{
                                    mActProductionDetailTvTb.setEnabled(true);
                                    mActProductionDetailTvTb.setAlpha(1f);
                                }
                            }else{
                                mActProductionDetailTvTb.setEnabled(true);
                                mActProductionDetailTvTb.setAlpha(1f);
                            }
                        }else {
                            mActProductionDetailTvTb.setEnabled(false);
                            mActProductionDetailTvTb.setAlpha(0.5f);
                        }
                    }
                }else{
                    mActProductionDetailTvTb.setEnabled(false);
                    mActProductionDetailTvTb.setAlpha(0.5f);
                }
            }
        }else{
            mActProductionDetailTvTb.setEnabled(false);
            mActProductionDetailTvTb.setAlpha(0.5f);
        }


    }

    @Override
    public void getMemGate(LoginBean loginBean) {
        mUserLoginBiz.updataSuccess(loginBean);
        // For isCutServicer NO the flow continues in getServicerDetail via getServicerData; any
        // other value goes straight to the self-bid check and the permission request.
        if (loginBean.getIsCutServicer().equals("NO")) {
            //请求服务商状态
            mPresenter.getServicerData(loginBean.getId());
        } else {
            // demand_user_id comes from the detail response; if that has not arrived, it is null
            // and this check never matches.
            if (loginBean.getId().equals(demand_user_id)) { //本人
                ToastUitl.showShort(MyApp.getAppContext(),"自己的需求不能投标");
                return;
            }


            initPermissionMkf();
        }

    }

    @Override
    public void getServicerDetail(ServicerDetailBean loginBean) {
        // AUDITING and UNPASS map to their labels and a null record to the uncertified label; the
        // prompt is then built and shown in every case, replacing any earlier mPromptDialog.
        if (loginBean != null) {
            if (loginBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            }
            if (loginBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        mPromptDialog = new PromptDialog(this, "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("先看看", "去认证");
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                // The servicer record goes to CertificationFacilitatorActivity under key only when
                // the status was AUDITING or UNPASS; otherwise the bundle is empty.
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    bundle.putParcelable("key", loginBean);
                }
                startActivity(CertificationFacilitatorActivity.class, bundle);
            }
        });
        mPromptDialog.show();
    }


    private void initPermissionMkf() {
        // Request code 2222 must match the check in onPermissionsGranted, or the bid dialog will
        // not open.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc)
                , 2222, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    // 授权的回调 :  activity or fragment 中加入
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to FcPermissions, passing this activity as the
        // FcPermissionsCallbacks that receive the outcome below.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the bid request's code opens WantBidDialog, with the demand fields cached by
        // getProductionDetailsSuccess.
        if (requestCode == 2222) {
            WantBidDialog dialog = new WantBidDialog(this, demandId,serviceItem,openMode,unit);
            dialog.show();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions to FcPermissions with a prompt and the setting and cancel
        // button labels; no bid dialog opens on this path.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onServiceBidSucEvent receive events; onDestroy unregisters to balance
        // it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread, so the handler can touch views and start
     * activities. It reloads the details, so the bid button is evaluated again from the fresh
     * response. It then opens the quote detail screen with the event's bid id under quote_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidSucEvent(ServiceBidSucEvent event) {
       requestData();
       Bundle bundle = new Bundle();
       bundle.putString("quote_id",event.getBidId());
       startActivity(QuoteDetailsServiceActivity.class,bundle);
    }
}
