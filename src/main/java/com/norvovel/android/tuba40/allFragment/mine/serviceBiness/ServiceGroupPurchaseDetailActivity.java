/*
 * Shows a service provider's view of one group purchase and the members who joined it, and lets
 * the provider pay the deposit, decide an expired group, or edit, cancel or delete it. On start
 * and on every resume it asks GroupPurchasePresenter for the detail and for a page of members. The
 * presenter answers through the GroupPurchaseView callbacks; only the detail, member-list and
 * become/cancel/delete callbacks do work here. The detail callback fills the header, price rows,
 * extra price and deposit section, and stores the group status, code, rule id and deposit that the
 * click handlers, the popup menu and the member rows read later. Each member row picks its status
 * label and payoff button from its pay type, its own status, its record status and the group
 * status.
 */
package com.norvovel.android.tuba40.allFragment.mine.serviceBiness;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.ConfirmAgreementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchasePresenter;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PublishGroupPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SubmitPayOffApplyActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GengDiBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务方团购单个详情
 */
public class ServiceGroupPurchaseDetailActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseView, OnRequestDataListener {
    /**
     * ButterKnife-bound header views; almost all of them are written in
     * getGroupPurchaseDetailSuccess from the detail response.
     */
    @BindView(R.id.service_group_bg_img)
    ImageView serviceGroupBgImg;
    @BindView(R.id.become_group_tv)
    TextView becomeGroupTv;
    @BindView(R.id.min_group_tv)
    TextView groupMinTv;
    @BindView(R.id.group_remain_tv)
    TextView groupRemainTv;
    @BindView(R.id.group_explire_tv)
    TextView groupExplireTv;
    @BindView(R.id.group_purchase_msg_tv)
    TextView groupPurchaseMsgTv;
    @BindView(R.id.group_moreinfo_img)
    ImageView groupMoreInfoImg;
    @BindView(R.id.group_price_tv)
    TextView groupPriceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.group_detail_banner)
    Banner detailBanner;
    @BindView(R.id.opetation_detail_desc_tv)
    TextView explainTv;
    @BindView(R.id.opetation_addr_tv)
    TextView operationAddrTv;
    @BindView(R.id.see_count_tv)
    TextView seeViewCountTv;
    @BindView(R.id.operation_date_tv)
    TextView operationDatetTv;
    /**
     * Made visible only when the detail carries at least one extra price, and hidden otherwise;
     * daofuPriceTv then shows the first of those prices.
     */
    @BindView(R.id.daofu_layout)
    RelativeLayout daofuLayout;
    @BindView(R.id.daofu_extra_tv)
    TextView daofuPriceTv;

    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Audio player for the explanation recording; it is hidden when no recording URL is known
     * after a detail load.
     */
    @BindView(R.id.act_release_service_record_play)
    PlayTextView act_release_service_record_play;
    /**
     * Option list for multiple main prices, made visible by initGendiListView only when the detail
     * has more than one main price.
     */
    @BindView(R.id.detail_gendi_lv)
    ListViewForScrollView gengdiListView;
    /**
     * Member list backed by mLvAdapter and mLvData, despite its refresh-layout name.
     */
    @BindView(R.id.view_pulltorefreshlayout)
    ListViewForScrollView view_pulltorefreshlayout;

    @BindView(R.id.paytype_setting_tv)
    TextView payTypeTv;

    @BindView(R.id.baozhengjin_amount_tv)
    TextView baozhengjinAmountTv;

    @BindView(R.id.baozhengjin_prompty_tv)
    TextView baozhengJinTv;
    @BindView(R.id.baozhengjin_status_tv)
    TextView baozhengjinStatusTv;

    @BindView(R.id.baozhengjin_date_tv)
    TextView baozhengjinDateTv;

    /**
     * Deposit pay button, visible only when the deposit status is WAIT_PAY or PAY_FAIL.
     */
    @BindView(R.id.goto_payoff_tv)
    TextView payOffTv;

    /**
     * Picture URLs from the detail response; each detail load appends to this list.
     */
    private List<String> detailBgList = new ArrayList<>();
    /**
     * Group status from the latest detail load. It starts empty, so until the first detail
     * response arrives it matches none of the values the member rows and the popup menu check.
     */
    private String groupStatus = "";
    /**
     * Set to SUCC or FAIL by the expiry dialog just before becomeGroupOrCancel, so
     * becomeGroupOrCancelSuccess can pick its toast.
     */
    private String operation;
    /**
     * Explanation audio URL; the player fetches it through the callback set in initView.
     */
    private String recordPath;

    /**
     * Latest detail response, passed whole to the edit screen from the popup menu.
     */
    private GroupPurchaseDetailBean mDetailBean;

    /**
     * Group id taken from the launch intent; used in every presenter call on this screen.
     */
    private String groupId;
    /**
     * Group code from the detail, sent as order_id when paying the deposit.
     */
    private String groupCode;
    /**
     * Agreement rule id from the detail, opened by the sample-agreement link.
     */
    private String ruleId;

    private CommonAdapter mLvAdapter;
    /**
     * Member rows. The adapter wraps this exact list instance, so it is only cleared and appended,
     * never replaced.
     */
    private List<GroupPurchaseMembers.RowsBean> mLvData;
    LoginBean mloginBean;
    private String paySetting;
    private String extraPrice;
    /**
     * Number of joined members from the detail; cancel is allowed only while this is 0 and the
     * status is PUBED.
     */
    private int joinMembers;
    /**
     * Deposit amount, shown in the deposit section and passed as pay_fee.
     */
    private double baozhengJin;
    private String baozhengjinStatus;
    private boolean expiryPromptShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_group_purchase_detail;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so all responses come back through the
        // GroupPurchaseView methods below.
        mPresenter = new GroupPurchasePresenter(this);

    }

    @Override
    public void initView() {

        // Created before initPullListView runs, because the adapter built there holds this list
        // reference.
        mLvData = new ArrayList<>();
        // The stored login user's id is sent as the user id with each detail, become/cancel,
        // cancel and delete request.
        mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // Requires the launching intent to carry extras with a groupId string; without extras
        // getExtras() returns null and this line fails.
        groupId = getIntent().getExtras().getString("groupId");
        mPresenter.getGroupDetail(mloginBean.getId(), groupId, "true");
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());

        // The player asks for its URL through this callback. Only a path containing "http" is
        // returned; an empty or local path gives null.
        act_release_service_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                if (recordPath != null && recordPath.contains("http")) {
                    return recordPath;
                }
                return null;
            }
        });

        initPullListView();
        // Tapping a member row opens that member's operation detail in service mode, passing the
        // row id as groupId and the row status as STATUS.
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", "" + mLvData.get(position).getId());
                bundle.putString("userType", "service");
                bundle.putString("STATUS", mLvData.get(position).getStatus());
                startActivity(FarmerOperationDetailActivity.class, bundle);
            }
        });

    }


    private void initPullListView() {
        // Builds each member row: head image, name, latest finish date, address, quantity, status
        // label and the payoff button, whose text and visibility depend on pay type and status.
        mLvAdapter = new CommonAdapter<GroupPurchaseMembers.RowsBean>(mContext, mLvData, R.layout.item_partin_service_group_purchase) {
            @Override
            public void convert(ViewHolder holder, final GroupPurchaseMembers.RowsBean datas) {
                datas.getId();
                ImageView tImageView = (ImageView) holder.getView(R.id.item_partmember_head_img);
                // Falls back to the bundled header image when the buyer has no head URL.
                if (!StringUtils.isEmpty(datas.getBuyer().getHeadUrl())) {
                    GlideUtil.loadImg(mContext, datas.getBuyer().getHeadUrl(), tImageView);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.bulk_header, tImageView);
                }
                holder.setText(R.id.partin_group_realname_tv, datas.getBuyer().getRealName());
                holder.setText(R.id.lastest_date_tv, "最迟交付日期：" + datas.getFinishDate());
                holder.setText(R.id.tiandetail_addr_tv, datas.getAddr());
                // Quantity and unit are joined directly, for example 5 and "亩" give "5亩".
                holder.setText(R.id.partin_group_count_tv, datas.getJoinQty() + datas.getQtyUnit());

                String status = datas.getStatus();
                String recordStatus = datas.getRecordStatus();
                final TextView appyfroOffTv = (TextView) holder.getView(R.id.applyfor_payoff_tv);
                appyfroOffTv.setTag(datas);
                // 在线支付
                if ("ONLINE".equals(datas.getPayType())) {
                    if (!status.equals("JOINED")) {
                        if (status.equals("WAIT_INSPECT")) {
                            holder.setText(R.id.lastest_status_tv, "待验收");
                            appyfroOffTv.setVisibility(View.GONE);
                        } else if (status.equals("FINISHED")) {
                            holder.setText(R.id.lastest_status_tv, "已完成");
                            appyfroOffTv.setVisibility(View.GONE);
                        } else if (status.equals("EVALED")) {
                            holder.setText(R.id.lastest_status_tv, "已评价");
                            appyfroOffTv.setVisibility(View.GONE);
                        }
                    } else {
                        // Record status rules: WAIT_PAY hides the button, PAY_SUCC shows "申请付款",
                        // REJECT shows "重新申请", and any other value hides it.
                        if (!StringUtils.isEmpty(recordStatus)) {
                            if (recordStatus.equals("WAIT_PAY")) {
                                holder.setText(R.id.lastest_status_tv, "待支付");
                                appyfroOffTv.setVisibility(View.GONE);
                            } else if (recordStatus.equals("PAY_SUCC")) {
                                holder.setText(R.id.lastest_status_tv, "支付成功");
                                appyfroOffTv.setText("申请付款");
                                appyfroOffTv.setVisibility(View.VISIBLE);
                            } else if (recordStatus.equals("REJECT")) {
                                holder.setText(R.id.lastest_status_tv, "被驳回");
                                appyfroOffTv.setVisibility(View.VISIBLE);
                                appyfroOffTv.setText("重新申请");
                            } else {
                                appyfroOffTv.setVisibility(View.GONE);
                            }
                        } else {

                            //                        已参团成员未申请付款的
                            if (groupStatus.equals("SUCC")) {
                                holder.setText(R.id.lastest_status_tv, "");
                                appyfroOffTv.setVisibility(View.VISIBLE);
                                appyfroOffTv.setText("申请付款");
                            } else {
                                appyfroOffTv.setVisibility(View.GONE);
                            }
                        }

                    }
                }


                // 货到付款
                else {
                    if (status.equals("WAIT_INSPECT")) {
                        holder.setText(R.id.lastest_status_tv, "待验收");
                        appyfroOffTv.setVisibility(View.GONE);
                    } else if (status.equals("FINISHED")) {
                        holder.setText(R.id.lastest_status_tv, "已完成");
                        appyfroOffTv.setVisibility(View.GONE);
                    } else if (status.equals("EVALED")) {
                        holder.setText(R.id.lastest_status_tv, "已评价");
                        appyfroOffTv.setVisibility(View.GONE);
                    } else {
                        holder.setText(R.id.lastest_status_tv, "");
                        appyfroOffTv.setVisibility(View.GONE);
                    }
                }

                // The click reads the button's current text to decide which id to send. For
                // example, "申请付款" sends the row id and "重新申请" sends the record id; for any other
                // text no groupId is put.
                appyfroOffTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        String operatName = appyfroOffTv.getText().toString().trim();
                        if (operatName.equals("申请付款")) {
                            bundle.putString("groupId", "" + datas.getId());
                        } else if (operatName.equals("重新申请")) {
                            bundle.putString("groupId", "" + datas.getRecordId());
                        }
                        String status = datas.getStatus();
                        String recordStatus = datas.getRecordStatus();
                        // A row that is no longer JOINED reports its own stage as projectStatus; a
                        // JOINED row reports its payment-record status instead.
                        if (!status.equals("JOINED")) {
                            bundle.putString("projectStatus", status);
                        } else {
                            bundle.putString("projectStatus", recordStatus);
                        }

                        bundle.putString("operationName", operatName);

                        startActivity(SubmitPayOffApplyActivity.class, bundle);
                    }
                });

                ImageView phoneImageView = (ImageView) holder.getView(R.id.item_station_phone_img);
                // Dials the buyer's mobile number for this row.
                phoneImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, datas.getBuyer().getMobile());
                    }
                });
            }
        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Registers this activity as the refresh/load listener, so the base class calls
        // requestData for further member pages.
        initRefresh(this);
        registerForContextMenu(view_pulltorefreshlayout);
    }


    @Override
    public void requestData() {
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the detail and the member list each time the screen comes back to the front,
        // for example after the pay, edit or payoff screens.
        mPresenter.getGroupDetail(mloginBean.getId(), groupId, "true");
        // Empties the price rows before the detail reloads. The adapter exists whenever the list
        // is non-empty, because the list is only filled on the path that builds the adapter.
        if (gengDiBeans != null && gengDiBeans.size() > 0) {
            gengDiBeans.clear();
            gengDiBeanCommonAdapter.notifyDataSetChanged();
        }
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());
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
    public void becomeGroupOrCancelSuccess() {

        // operation holds whichever choice the expiry dialog sent; SUCC and FAIL each get their
        // own toast, and the screen closes either way.
        if (operation.equals("SUCC")) {
            showShortToast("恭喜你成团成功");
        } else if (operation.equals("FAIL")) {
            showShortToast("该团已解散");
        }

        finish();
        fininshActivityAnim();
    }

    @Override
    public void modifyGroupPurchaseSucess() {

    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {

    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean bean) {

    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean s) {

    }

    @Override
    public void deleteGroupPurchaseSuccess() {
        // Delete and cancel both close the screen once the server confirms.
        showShortToast("删除团成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void cancelGroupPurchaseSuccess() {
        showShortToast("取消团成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> bean) {

    }

    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean s) {

    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean operationBean) {

    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers bean) {
//        若是刷新，清空数据列表
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        // Passes the new row count to the base activity's paging logic after the adapter is told
        // about the change.
        successAfter(mLvAdapter.getCount());
        Log.e("ee", "mLvData======" + mLvData.size());
    }

    /**
     * Shows the empty placeholder when there are no member rows and hides it otherwise.
     */
    public void showEmptyLayout() {

        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);

        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean s) {

    }

    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean groupPurchaseDetailBean) {
        // Kept for the popup's edit action, which passes this same object to the publish screen.
        mDetailBean = groupPurchaseDetailBean;

        // recordPath is only updated when the response carries an audio object.
        if (groupPurchaseDetailBean.getExplnAudio() != null) {
            recordPath = groupPurchaseDetailBean.getExplnAudio().getUrl();
        }

        if (StringUtils.isEmpty(recordPath)) {
            act_release_service_record_play.setVisibility(View.GONE);
        }


        groupPurchaseDetailBean.getCreateTime();
        // Summary line of service item, crop and target acres, for example 耕地, 小麦 and 100 give
        // "耕地/小麦/100亩".
        groupPurchaseMsgTv.setText(groupPurchaseDetailBean.getServiceItem() + "/" + groupPurchaseDetailBean.getCrop() + "/" + groupPurchaseDetailBean.getTargetQty() + "亩");
        becomeGroupTv.setText("成团亩数：" + groupPurchaseDetailBean.getTargetQty() + "亩");
        groupMinTv.setText(groupPurchaseDetailBean.getStartingQty() + "亩起");
        groupPriceTv.setText(groupPurchaseDetailBean.getLowPrice() + "元/亩");
        oldPriceTv.setText("市场价：" + groupPurchaseDetailBean.getOldPrice() + "元/亩");
        operationAddrTv.setText(groupPurchaseDetailBean.getDistrictStr());
        seeViewCountTv.setText("浏作业日期览次数：" + groupPurchaseDetailBean.getViewNum() + "次");
        operationDatetTv.setText("：" + groupPurchaseDetailBean.getDateFrom() + "-" + groupPurchaseDetailBean.getDateTo());
        explainTv.setText("详细说明·" + groupPurchaseDetailBean.getExpln());

        groupPurchaseDetailBean.getRemain();
        groupPurchaseDetailBean.getJoinQty();
        groupPurchaseDetailBean.getTargetQty();
        String status = groupPurchaseDetailBean.getStatus();
        // Terminal statuses get a fixed label. Any other status shows the days left, for example
        // remain 3 gives "距团购结束还有 3 天".
        if (status.equals("EXPIRED")) {
            groupRemainTv.setText("参团已截止");
        } else if (status.equals("SUCC")) {
            groupRemainTv.setText("团购已成团");
        } else if (status.equals("FAIL")) {
            groupRemainTv.setText("成团失败");
        } else if (status.equals("END")) {
            groupRemainTv.setText("团购已结束");
        } else if (status.equals("CANCELED")) {
            groupRemainTv.setText("团购已取消");
        } else {
            groupRemainTv.setText("距团购结束还有 " + groupPurchaseDetailBean.getRemain() + " 天");
        }
        // These values are kept in fields because the popup menu, the pay button and the agreement
        // link read them later.
        joinMembers = groupPurchaseDetailBean.getJoinMems();
        baozhengJin = groupPurchaseDetailBean.getDeposit();
        ruleId = groupPurchaseDetailBean.getRuleId();
        groupCode = groupPurchaseDetailBean.getCode();
        // String concatenation of a double, so a deposit of 200 shows as "200.0".
        baozhengjinAmountTv.setText("" + baozhengJin);

        List<GroupPurchaseDetailBean.PictureBean> pictures = groupPurchaseDetailBean.getPics();
        for (int i = 0; i < pictures.size(); i++) {
            detailBgList.add(pictures.get(i).getUrl());
        }

        String serviceItem = groupPurchaseDetailBean.getServiceItem();
        // Picks the header background from the service item (harvest, plowing or drone crop
        // protection); any other item leaves the image unchanged.
        if (serviceItem.equals("收割")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_shouge, serviceGroupBgImg);
        } else if (serviceItem.equals("耕地")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_gengdi, serviceGroupBgImg);
        } else if (serviceItem.equals("无人机植保")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_wuren, serviceGroupBgImg);

        }

        // Clears price rows from an earlier load so that a reload does not add the same options
        // twice.
        if (gengDiBeans != null && gengDiBeans.size() > 0) {
            gengDiBeans.clear();
            gengDiBeanCommonAdapter.notifyDataSetChanged();
        }
        // With one main price, only its settlement description is shown. With two or more, each
        // price becomes a row in gengdiListView and the single label is hidden; an empty or null
        // list changes neither.
        List<GroupPurchaseDetailBean.Prices> mPrices = groupPurchaseDetailBean.getMainPrices();
        if (mPrices != null && mPrices.size() > 0) {
            if (mPrices.size() == 1) {
                GroupPurchaseDetailBean.Prices prices = mPrices.get(0);
                payTypeTv.setVisibility(View.VISIBLE);
                payTypeTv.setText("结算方式  " + prices.getSettleDesc());
            } else {
                payTypeTv.setVisibility(View.GONE);
                for (int i = 0; i < mPrices.size(); i++) {
                    GengDiBean diBean = new GengDiBean();
                    GroupPurchaseDetailBean.Prices prices = mPrices.get(i);
                    diBean.setGroupPrice(prices.getPrice());
                    // Maps the price code to a plowing count: ONCE gives 1, TWOTIMES 2 and
                    // THREETIMES 3. Any other code leaves the count unset.
                    if (prices.getPriceCode().equals("ONCE")) {
                        diBean.setGendiCount(1);
                    } else if (prices.getPriceCode().equals("TWOTIMES")) {
                        diBean.setGendiCount(2);
                    } else if (prices.getPriceCode().equals("THREETIMES")) {
                        diBean.setGendiCount(3);
                    }
                    diBean.setPriceDesc(prices.getPriceDesc());
                    diBean.setSettingType(prices.getSettleType());
                    gengDiBeans.add(diBean);
                }
                // A new adapter is built on each call, wrapping the same gengDiBeans list.
                initGendiListView(gengDiBeans);
            }
        }

        // Only the first extra price is displayed, for example price 20 with unit "元/亩" shows
        // "20元/亩".
        List<GroupPurchaseDetailBean.ExtrPrices> eprices = groupPurchaseDetailBean.getExtraPrices();
        if (eprices != null && eprices.size() > 0) {
            daofuLayout.setVisibility(View.VISIBLE);

            GroupPurchaseDetailBean.ExtrPrices prices = eprices.get(0);
            daofuPriceTv.setText(prices.getPrice() + prices.getPriceUnit());
        } else {
            daofuLayout.setVisibility(View.GONE);
        }

        // Stored only after the header is filled. From this point the member rows and the popup
        // menu use this status.
        groupStatus = groupPurchaseDetailBean.getStatus();
        // An expired group that is still undecided prompts once, on the first detail load. The
        // same choice stays reachable through group_explire_tv, which is made visible here.
        if (groupStatus.equals("EXPIRED")) {
            groupExplireTv.setVisibility(View.VISIBLE);
            PromptDialog promptDialog = new PromptDialog(mContext, "您发起的团购已过期，但是参团亩数还未达到成团亩数，请确认是否成团，还是解散？");
            promptDialog.setTitle("温馨提示");
            promptDialog.setBtnText("解散", "成团");
            promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    operation = "SUCC";
                    mPresenter.becomeGroupOrCancel(mloginBean.getId(), groupId, operation);
                }
            });
            promptDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    operation = "FAIL";
                    mPresenter.becomeGroupOrCancel(mloginBean.getId(), groupId, operation);
                }
            });
            if (!expiryPromptShown) {
                expiryPromptShown = true;
                promptDialog.show();
            }
        }

        // Deposit status decides the label, the date shown and the pay button. Only WAIT_PAY and
        // PAY_FAIL leave the button visible, and a status not listed here leaves the previous
        // texts in place.
        baozhengjinStatus = groupPurchaseDetailBean.getDpstStatus();
        if (baozhengjinStatus.equals("WAIT_PAY")) {
            baozhengjinStatusTv.setText("待支付");
            // With nothing paid yet, a fixed placeholder is shown instead of a pay time.
            baozhengjinDateTv.setText("========");
            payOffTv.setVisibility(View.VISIBLE);
        } else if (baozhengjinStatus.equals("PAY_SUCC")) {
            baozhengjinStatusTv.setText("支付成功");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            // The prompt label changes only on a successful payment.
            baozhengJinTv.setText("已交保证金：");
            payOffTv.setVisibility(View.GONE);

        } else if (baozhengjinStatus.equals("PAY_FAIL")) {
            baozhengjinStatusTv.setText("支付失败");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.VISIBLE);
        } else if (baozhengjinStatus.equals("EXPIRED")) {
            baozhengjinStatusTv.setText("组团失败");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);

        } else if (baozhengjinStatus.equals("REFUND_PART")) {
            baozhengjinStatusTv.setText("退回部分");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        } else if (baozhengjinStatus.equals("REFUND_SUCC")) {
            baozhengjinStatusTv.setText("退回成功");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        } else if (baozhengjinStatus.equals("REFUND_FAIL")) {
            baozhengjinStatusTv.setText("退回失败");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        } else if (baozhengjinStatus.equals("TO_OTHER")) {
            baozhengjinStatusTv.setText("赔偿对方");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        } else if (baozhengjinStatus.equals("PART_FOR_PAYMENT")) {
            baozhengjinStatusTv.setText("部分抵货款");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        } else if (baozhengjinStatus.equals("FULL_FOR_PAYMENT")) {
            baozhengjinStatusTv.setText("全部抵货款");
            baozhengjinDateTv.setText(groupPurchaseDetailBean.getPayTime());
            payOffTv.setVisibility(View.GONE);
        }
    }

    /**
     * Price-option rows shared by the detail callback, onResume and initGendiListView. It is
     * package-visible and declared next to its adapter.
     */
    List<GengDiBean> gengDiBeans = new ArrayList<>();
    private CommonAdapter gengDiBeanCommonAdapter;

    /**
     * Shows the option list and binds it. Each row shows its description, group price per acre and
     * a settlement explanation chosen by settle type.
     */
    private void initGendiListView(List<GengDiBean> gengDiBeans) {
        gengdiListView.setVisibility(View.VISIBLE);
        gengDiBeanCommonAdapter = new CommonAdapter<GengDiBean>(mContext, gengDiBeans, R.layout.item_gendi_count) {
            @Override
            public void convert(ViewHolder holder, GengDiBean gengDiBean) {
                holder.setText(R.id.gendi_count_tv, "耕" + gengDiBean.getPriceDesc());
                holder.setText(R.id.group_price_tv, "团购价：" + gengDiBean.getGroupPrice() + "元/亩");
                String settingType = gengDiBean.getSettingType();
                // ONCE_FIRST_PAY, ONCE_LAST_PAY, FIRST_AND_LAST_PAY and STEP_PAY each map to one
                // fixed explanation; any other type leaves the text unset.
                if (settingType.equals("ONCE_FIRST_PAY")) {
                    holder.setText(R.id.payType_tv, "先一次性支付至平台担保，再开始作业，作业完成后，农户验收，农机手才能拿到作业费");
                } else if (settingType.equals("ONCE_LAST_PAY")) {
                    holder.setText(R.id.payType_tv, "先作业，全部完成作业后，再付清");
                } else if (settingType.equals("FIRST_AND_LAST_PAY")) {
                    holder.setText(R.id.payType_tv, "先付部分款，完成阶段性作业，待全部完成任务，再付清余款");
                } else if (settingType.equals("STEP_PAY")) {
                    holder.setText(R.id.payType_tv, "先完成阶段性任务，阶段性付款");
                }

            }
        };
        gengDiBeanCommonAdapter.notifyDataSetChanged();
        gengdiListView.setAdapter(gengDiBeanCommonAdapter);
    }

    /**
     * Click handler for the back button, the more-info menu, deposit pay, the sample agreement and
     * the expiry notice.
     */
    @OnClick({R.id.tuba_detail_left, R.id.group_moreinfo_img, R.id.goto_payoff_tv,
            R.id.ser_yangben_tv, R.id.group_explire_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuba_detail_left:
                finish();
                fininshActivityAnim();
                break;
            case R.id.group_moreinfo_img:
                showPopupWindow(groupMoreInfoImg);
                break;

            // Opens payment for the deposit, with the group code as the order id and the deposit
            // as a string fee, for example 200.0 becomes "200.0"; bid_id is sent empty.
            case R.id.goto_payoff_tv:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "pay_group_purchase");
                bundle.putString("bid_id", "");
                bundle.putString("order_id", groupCode);
                bundle.putString("pay_fee", baozhengJin + "");
                startActivity(OrderPayActivity.class, bundle);
                // This screen closes once payment starts, so the detail is loaded fresh when the
                // provider opens it again.
                finish();
                fininshActivityAnim();
                break;

            case R.id.ser_yangben_tv:
                Bundle agreeBundle = new Bundle();
                // Opens the agreement screen for the rule id from the last detail load; before any
                // load, ruleId is null.
                agreeBundle.putString("agreementId", ruleId);
                startActivity(ConfirmAgreementActivity.class, agreeBundle);
                break;

            case R.id.group_explire_tv:
                // Same choice as the automatic expiry dialog but without the once-only guard, so
                // every tap shows it again.
                PromptDialog promptDialog = new PromptDialog(mContext, "您发起的团购已过期，但是参团亩数还未达到成团亩数，请确认是否成团，还是解散？");
                promptDialog.setTitle("温馨提示");
                promptDialog.setBtnText("解散", "成团");
                promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        operation = "SUCC";
                        mPresenter.becomeGroupOrCancel(mloginBean.getId(), groupId, operation);
                    }
                });
                promptDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        operation = "FAIL";
                        mPresenter.becomeGroupOrCancel(mloginBean.getId(), groupId, operation);
                    }
                });
                promptDialog.show();
                break;
        }
    }

    /**
     * Drop-down menu under the anchor view with edit, cancel and delete entries. Each entry either
     * performs its action or shows a toast, depending on groupStatus and joinMembers.
     */
    private void showPopupWindow(View adjustView) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_operate_group_layout, null);
        TextView modifyTv = (TextView) inflate.findViewById(R.id.edit_group_tv);
        TextView cancelTv = (TextView) inflate.findViewById(R.id.cancel_group_tv);
        TextView deleteTv = (TextView) inflate.findViewById(R.id.delete_group_tv);
        // The fourth constructor argument makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(adjustView);

        // Editing is allowed only for status CREATED, and it passes the full detail bean to the
        // publish screen under "modify" mode.
        if (groupStatus.equals("CREATED")) {
            modifyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupBenan", mDetailBean);
                    bundle.putString("title", "修改团购");
                    startActivity(PublishGroupPurchaseActivity.class, bundle);
                    popupWindow.dismiss();
                }
            });
        } else {
            modifyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShortToast("您发布的团购不可修改");

                }
            });
        }

        // Cancel needs status PUBED and zero joined members; for example, PUBED with 2 members
        // only shows the not-cancellable toast.
        if (groupStatus.equals("PUBED") && joinMembers == 0) {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelerviceGroupDetail(mloginBean.getId(), groupId);
                    popupWindow.dismiss();
                }
            });
        } else {
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShortToast("当前团购不可取消");

                }
            });
        }

        // Delete is allowed for CREATED, FAIL, EXPIRED, END and CANCELED; any other status, such
        // as SUCC or PUBED, only shows a toast. A successful delete closes the screen through
        // deleteGroupPurchaseSuccess.
        if (groupStatus.equals("CREATED") || groupStatus.equals("FAIL") || groupStatus.equals("EXPIRED")
                || groupStatus.equals("END") || groupStatus.equals("CANCELED")) {
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteServiceGroupDetail(mloginBean.getId(), groupId);
                    popupWindow.dismiss();

                }
            });
        } else {
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShortToast("当前团购不可删除");
                }
            });
        }
    }
}
