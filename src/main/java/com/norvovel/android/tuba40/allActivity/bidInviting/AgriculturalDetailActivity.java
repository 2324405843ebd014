/*
 * Shows one purchase demand in detail and decides whether the current user may bid on it. initView
 * reads the demand key and two list labels from the intent extras and asks the presenter for the
 * detail; getAgriculturalDetailSuccess fills the views and enables or dims the bid button. A click
 * on the bid button, when logged in, fetches fresh member data, and getMemGate then either opens
 * the bid form or, when the member's dealer flag is "NO", requests the dealer certification record
 * that dealerDetailSuccess turns into a prompt. A PurchaseBidSucEvent received through EventBus
 * reloads the detail, so the registration in onCreate must stay paired with the unregistration in
 * onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.PurchaseBidSucEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购详情
 */
public class AgriculturalDetailActivity extends BaseActivity<AgriculturalDetailPresenter> implements AgriculturalDetailView {


    @BindView(R.id.act_agricultural_detail_img)
    CircleImageView mActAgriculturalDetailImg;
    @BindView(R.id.act_agricultural_detail_tv_nickname)
    TextView mActAgriculturalDetailTvNickname;
    @BindView(R.id.act_agricultural_detail_tv_type)
    TextView mActAgriculturalDetailTvType;
    @BindView(R.id.act_agricultural_detail_tv_name)
    TextView mActAgriculturalDetailTvName;
    @BindView(R.id.act_agricultural_detail_tv_num)
    TextView mActAgriculturalDetailTvNum;
    @BindView(R.id.act_agricultural_detail_tv_fk_fs)
    TextView mActAgriculturalDetailTvFkFs;
    @BindView(R.id.act_agricultural_detail_tv_fq_fs)
    TextView mActagriculturalDetailTvFqFs;
    @BindView(R.id.act_agricultural_detail_tv_end_timer)
    TextView mActAgriculturalDetailTvEndTimer;
    @BindView(R.id.act_agricultural_detail_tv_send_timer)
    TextView mActAgriculturalDetailTvSendTimer;
    @BindView(R.id.act_agricultural_detail_tv_dx)
    TextView mActAgriculturalDetailTvDx;
    @BindView(R.id.act_agricultural_detail_tv_send_address)
    TextView mActAgriculturalDetailTvSendAddress;
    @BindView(R.id.act_agricultural_detail_tv_map)
    TextView mActAgriculturalDetailTvMap;
    @BindView(R.id.act_agricultural_detail_tv_remark)
    TextView mActAgriculturalDetailTvRemark;
    @BindView(R.id.act_agricultural_detail_play_tv)
    TextView mActAgriculturalDetailPlayTv;
    @BindView(R.id.act_agricultural_detail_tv_look)
    TextView mActAgriculturalDetailTvLook;
    @BindView(R.id.act_agricultural_detail_tv_tb)
    TextView mActAgriculturalDetailTvTb;
    @BindView(R.id.act_agricultural_detail_limit_num)
    TextView act_agricultural_detail_limit_num;

    /**
     * Key of the shown demand, read from the "demandId" extra; it stays null when the intent has
     * no extras, and then requestData sends nothing.
     */
    private String demandId;
    /**
     * Filled from the loaded detail together with name, and both are passed to the bid form in
     * getMemGate.
     */
    private String category;
    private String name;
    /**
     * Taken from the "name" and "content" extras and forwarded unchanged to the bid form as
     * "name_list" and "category_list".
     */
    private String nongName;
    private String nongCategory;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Label set by dealerDetailSuccess and read when its prompt is confirmed; for a status other
     * than the two handled there it keeps its earlier value.
     */
    private String isReZheng;

    /**
     * showErrorTip builds it on first use and then reuses it; dealerDetailSuccess always builds it
     * anew.
     */
    private PromptDialog mPromptDialog;
    /**
     * One-entry list holding the demand's address, coordinates and quantity, handed to the map
     * screen as a parcelable list.
     */
    private List<YangAddrsBean> addrList;
    /**
     * Null until the detail has loaded, so a click on the buyer area does nothing before then.
     */
    private BuyerBean buyerBean;
    /**
     * Buyer id of the demand, compared with the member id in getMemGate to refuse a bid on one's
     * own demand.
     */
    private String demand_user_id;

    @Override
    public void initPresenter() {
        mPresenter = new AgriculturalDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("详情");
        // Fetched before requestData because requestData reads the current user id from it.
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            demandId = bundle.getString("demandId");
            nongCategory = bundle.getString("content");
            nongName = bundle.getString("name");
        }
        requestData();
    }

    /**
     * Also run on PurchaseBidSucEvent, so the bid count and bid button state are refreshed after a
     * bid elsewhere.
     */
    private void requestData() {
        if (demandId != null)
            mPresenter.getAgriculturalDetail(demandId, mUserLoginBiz.readUserInfo().getId());
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_agricultural_detail;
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
        // This one exact error text is taken as the sign that the user has no dealer record and
        // shows the certification prompt; any other message becomes a short toast.
        if ("记录没有找到".equals(msg)) {
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(AgriculturalDetailActivity.this, "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");
                mPromptDialog.setTitle("温馨提示");
                mPromptDialog.setBtnText("先看看", "去认证");
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(CertificationDealerActivity.class);
                    }
                });
            }
            mPromptDialog.show();
        } else {
            ToastUitl.showShort(MyApp.getAppContext(), msg);

        }
    }

    @Override
    public void getAgriculturalDetailSuccess(final OrderDetailsPurchaseBean bean) {

        demand_user_id = bean.getBuyer().getId();
        category = bean.getCategory();
        name = bean.getName();
        buyerBean = bean.getBuyer();

        GlideUtil.loadImg(mContext, buyerBean.getHeadUrl(), mActAgriculturalDetailImg, R.mipmap.bulk_header);
        mActAgriculturalDetailTvNickname.setText(buyerBean.getNickname());

        String isLimit = bean.getIsLimit();
        String bidLimit = bean.getBidLimit();
        String bidNum = bean.getBidNum();
        StringBuffer mBuffer = new StringBuffer();
        // With a limit, the places left are bidLimit minus bidNum: bidLimit "5" and bidNum "3"
        // show 3 bidders and 2 places left; without one only the bidder count is shown.
        if ("YES".equals(isLimit)) {
            int bL = Integer.parseInt(bidLimit);
            int bN = Integer.parseInt(bidNum);
            mBuffer.append("已有" + bidNum + "人投标," + "剩余" + (bL - bN) + "个名额");

        } else {
            mBuffer.append("已有" + bidNum + "人投标");
        }
        act_agricultural_detail_limit_num.setText(mBuffer.toString());


        // Rebuilt on every load, so the map screen gets the address of the latest detail.
        addrList = new ArrayList<>();
        addrList.add(new YangAddrsBean(bean.getAddr(), bean.getLng(), bean.getLat(), bean.getQuantity(), bean.getQtyUnit()));

        // Any category other than "FERTILIZER" gets the second label; in the same way any pay mode
        // other than "REACH_PAY" is shown as instalments.
        mActAgriculturalDetailTvType.setText((bean.getCategory().equals("FERTILIZER")) ? "化肥" : "农药");
        mActAgriculturalDetailTvName.setText(bean.getName());
        mActAgriculturalDetailTvNum.setText(bean.getQuantity() + bean.getQtyUnit());
        mActAgriculturalDetailTvFkFs.setText(bean.getPayMode().equals("REACH_PAY") ? "货到付清" : "分期付款");
        // Each instalment becomes one line of number, planned pay date and percentage joined by
        // "/", e.g. number 2 and perc 30 give "2期/<date>/30%"; the placeholder stays when the list
        // is null or empty.
        String divideds = "暂无";
        if (bean.getDivideds() != null) {
            if (bean.getDivideds().size() > 0) {
                divideds = "";
                for (DividedsBean dividedsBean : bean.getDivideds()) {
                    divideds += dividedsBean.getNumber() + "期" + "/" +
                            dividedsBean.getPlanPayDate() + "/" +
                            dividedsBean.getPerc() + "%" + "\n";
                }
            }
        }
        mActagriculturalDetailTvFqFs.setText(divideds);
        mActAgriculturalDetailTvEndTimer.setText(bean.getRemainDay());
        mActAgriculturalDetailTvSendTimer.setText(bean.getDeliverDateFrom() + "~" + bean.getDeliverDateTo());
        mActAgriculturalDetailTvDx.setText(StringUtils.isEmpty(bean.getCrop()) ? "暂无" : bean.getCrop());
        mActAgriculturalDetailTvSendAddress.setText(bean.getAddr());
        // The button is hidden when there is no media; the listener below is attached either way
        // and reads the media URL only when clicked.
        if (bean.getMedia() == null) {
            mActAgriculturalDetailPlayTv.setVisibility(View.GONE);

        } else {
            mActAgriculturalDetailPlayTv.setVisibility(View.VISIBLE);

        }
        mActAgriculturalDetailPlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayRecordDialog mPlayRecordDialog = new PlayRecordDialog(AgriculturalDetailActivity.this);
                mPlayRecordDialog.setAudioUrl(bean.getMedia().getUrl());
                mPlayRecordDialog.show();
            }
        });
        String expln = "暂无";
        if (!StringUtils.isEmpty(bean.getExpln()))
            expln = bean.getExpln();
        mActAgriculturalDetailTvRemark.setText(expln);
        // "SINGLE" hides the group list link and "GROUP" shows it; any other mode leaves its
        // visibility as it was.
        String mode = bean.getMode();
        if ("SINGLE".equals(mode)) {
            mActAgriculturalDetailTvLook.setVisibility(View.GONE);
        } else if ("GROUP".equals(mode)) {
            mActAgriculturalDetailTvLook.setVisibility(View.VISIBLE);
        }

        // The bid button ends up enabled at full opacity only when alreadyBid is non-empty and not
        // "YES", the user is logged in, is not the buyer, bidLimit is non-empty, and either
        // isLimit is not "YES" or bidLimit is not 0; every other path disables it at half opacity.
        if (!StringUtils.isEmpty(bean.getAlreadyBid())) {
            if (bean.getAlreadyBid().equals("YES")) {
                mActAgriculturalDetailTvTb.setEnabled(false);
                mActAgriculturalDetailTvTb.setAlpha(0.5f);
            } else {
                // 判断是否已登录
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // 判断是不是自己的需求
                    String id = mUserLoginBiz.readUserInfo().getId();
                    if (id.equals(bean.getBuyer().getId())) {
                        // 自己的需求
                        mActAgriculturalDetailTvTb.setEnabled(false);
                        mActAgriculturalDetailTvTb.setAlpha(0.5f);
                    } else {
                        if (!StringUtils.isEmpty(bean.getBidLimit())) {
                            if ("YES".equals(bean.getIsLimit())) {
                                int limit = Integer.parseInt(bean.getBidLimit());
                                if (limit == 0) {
                                    mActAgriculturalDetailTvTb.setEnabled(false);
                                    mActAgriculturalDetailTvTb.setAlpha(0.5f);
                                } else {
                                    mActAgriculturalDetailTvTb.setEnabled(true);
                                    mActAgriculturalDetailTvTb.setAlpha(1.0f);
                                }
                            } else {
                                mActAgriculturalDetailTvTb.setEnabled(true);
                                mActAgriculturalDetailTvTb.setAlpha(1.0f);
                            }
                        } else {
                            mActAgriculturalDetailTvTb.setEnabled(false);
                            mActAgriculturalDetailTvTb.setAlpha(0.5f);
                        }
                    }

                } else {
                    mActAgriculturalDetailTvTb.setEnabled(false);
                    mActAgriculturalDetailTvTb.setAlpha(0.5f);
                }

            }
        } else {
            mActAgriculturalDetailTvTb.setEnabled(false);
            mActAgriculturalDetailTvTb.setAlpha(0.5f);
        }
    }

    @OnClick({R.id.act_agricultural_detail_buyer,R.id.act_agricultural_detail_tv_map, R.id.act_agricultural_detail_tv_look, R.id.act_agricultural_detail_tv_tb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_agricultural_detail_buyer: {
                if(buyerBean!=null){
                    startActivity(HomepageActivity.class,
                            HomepageActivity.getBundle(buyerBean.getId(),buyerBean.getHeadUrl(),buyerBean.getNickname(),buyerBean.getIsStation()));
                }

            }
            break;
            case R.id.act_agricultural_detail_tv_map: {
                Bundle bundle = new Bundle();
                // The cast holds because addrList is created as an ArrayList in the detail
                // callback.
                bundle.putParcelableArrayList("address_list", (ArrayList<? extends Parcelable>) addrList);
                startActivity(AddressDistrActivity.class, bundle);
            }
            break;
            case R.id.act_agricultural_detail_tv_look:
                startActivity(CheckGroupListActivity.class, CheckGroupListActivity.getBundle("purchase_demand", demandId));

                break;
            case R.id.act_agricultural_detail_tv_tb:
                // Login is checked again at click time; a logged-out user is sent to the login
                // screen and the bid flow stops here.
                if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {//未登录则先去登录
                    startActivity(LoginActivity.class);
                    return;
                }
                // The actual bid decision happens in getMemGate once the fresh member data
                // arrives.
                mPresenter.getMemGateData(mUserLoginBiz.readUserInfo().getId());
                break;
        }
    }

    @Override
    public void getMemGate(LoginBean bean) {
        // The fresh member data goes to the login helper first, so later reads of the user info
        // see the current dealer flag.
        mUserLoginBiz.updataSuccess(bean);
        // A dealer flag of "NO" leads to the certification lookup; any other value moves on to the
        // own-demand check and the bid form.
        if (bean.getIsMatDealer().equals("NO")) {
            mPresenter.getDistributorDetail(bean.getId());
        } else {
            if (bean.getId().equals(demand_user_id)) {
                ToastUitl.showShort(MyApp.getAppContext(), "自己的需求不能投标");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("demandId", demandId);
            bundle.putString("name", name);
            bundle.putString("category", category);
            bundle.putString("name_list", nongName);
            bundle.putString("category_list", nongCategory);
            startActivity(WantBidPurchaseActivity.class, bundle);
        }
    }


    @Override
    public void dealerDetailSuccess(final DealerDetailBean mDealerDetailBean) {
        if (mDealerDetailBean != null) {
            if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (mDealerDetailBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        mPromptDialog = new PromptDialog(AgriculturalDetailActivity.this, "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("先看看", "去认证");
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    bundle.putParcelable("key", mDealerDetailBean);
                }
                startActivity(CertificationDealerActivity.class, bundle);
            }
        });
        mPromptDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the detail can be reloaded when a bid succeeds.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload ends in callbacks that update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseBidSucEvent(PurchaseBidSucEvent event){
        requestData();
    }
}
