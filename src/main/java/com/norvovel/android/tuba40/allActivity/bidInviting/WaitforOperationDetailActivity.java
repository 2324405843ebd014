/*
 * Shows one farmer's joined group-service order, covering the field, deposits, settlement and each
 * payment record, and decides which single action the viewer may take next. initView reads the
 * group id and role from the intent and asks the presenter for the detail. onResume asks again
 * each time the screen comes back. getWaitforDetailSuccess fills every view and saves ids,
 * statuses and amounts in fields. Those fields must be set before onClick, the record-list taps
 * and the popup menu read them. The action button's label is chosen from whether the user is the
 * buyer or the seller, the order status and the latest record, and onClick then acts by matching
 * that label's text.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.PublishEvaluateActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PayRecordBean;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 待操作参团订单详情：田地信息，付款信息，保证金，定金，支付结算约定
 */
public class WaitforOperationDetailActivity  extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {

    /**
     * ButterKnife fills these fields from view ids in activity_waitfor_payoff_detail, so every id
     * must exist in that layout.
     */
    @BindView(R.id.service_item_img)
    CircleImageView serviceItemImg;
    @BindView(R.id.crop_info_tv)
    TextView cropInfoTv;
    @BindView(R.id.tiandetail_addr_tv)
    TextView tianDetailAddrTv;
    @BindView(R.id.partin_group_count_tv)
    TextView partInGroupCountTv;
    @BindView(R.id.bohui_tv)
    TextView bohuiTv;
    /**
     * The single action button; its text, set in getWaitforDetailSuccess, is also what onClick
     * compares to pick the action.
     */
    @BindView(R.id.payoff_tv)
    TextView operateTv;
    @BindView(R.id.seller_baozheng_tv)
    TextView sellerBaozhengTv;
    @BindView(R.id.baozhengjin_tv)
    TextView baozhengJinTv;
    @BindView(R.id.baozhengjinpayoff_date_tv)
    TextView baozhengjinDateTv;
    @BindView(R.id.buyer_dingjin_tv)
    TextView buyerdingjinTv;
    @BindView(R.id.dingjin_tv)
    TextView dingjinTv;
    @BindView(R.id.dingjinpayoff_date_tv)
    TextView dingjinDateTv;
    @BindView(R.id.actally_count_tv)
    TextView actualCountTv;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.actuall_total_amount_tv)
    TextView actualTotalAmountTv;
    /**
     * Block that shows payment records; it is hidden when the detail has no records or a zero
     * actual quantity.
     */
    @BindView(R.id.first_time_pay)
    LinearLayout firstTimePay;
    @BindView(R.id.payoff_record_lv)
    ListViewForScrollView payRecordLv;
    @BindView(R.id.daofu_count_tv)
    TextView daofuCountTv;
    @BindView(R.id.daofu_price_tv)
    TextView daofuPriceTv;
    @BindView(R.id.daofu_total_amount_tv)
    TextView daofuTotalAmountTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.finish_date_tv)
    TextView finishDateTv;
    @BindView(R.id.pay_setting_tv)
    TextView paySettingTv;
    @BindView(R.id.baozhengjin_status_tv)
    TextView baozhnegjinStatusTv;
    @BindView(R.id.dingjing_status_tv)
    TextView dingjinStatusTv;
    @BindView(R.id.extra_price_layout)
    RelativeLayout extraPriceLayout;
    @BindView(R.id.heyue_bohui_layout)
    LinearLayout heyueBohuiLayout;

    /**
     * Rebuilt on every detail load around a new mLvData list.
     */
    private CommonAdapter<PayRecordBean> mAdapter;

    /**
     * The same list the adapter displays, so a tapped position indexes straight into it.
     */
    private List<PayRecordBean> mLvData;

    /**
     * The logged-in user, read once in initView; its id decides buyer or seller and is sent with
     * inspect and delete requests.
     */
    private LoginBean mLoginBean;

    private String fromTag="";
    private String pGroupId="";
    /**
     * Taken from the intent and compared with "farmer" and "service", so it must be non-null
     * before the record list or the group layout is tapped.
     */
    private String userType;
    /**
     * Matched against buyerId and sellerId to decide which button rules apply; a user who is
     * neither gets no button changes.
     */
    private String userId;
    private String sellerId;
    private String buyerId;
    /**
     * Order status from the server, such as CREATED, JOINED, WAIT_INSPECT, FINISHED or EVALED; it
     * drives the button label and the edit and delete rules.
     */
    private String projectStatus;
    private String agreementId="";
    /**
     * Id and status of the last record in the list; they stay at their earlier values when a load
     * returns no records.
     */
    private String recordId="";
    private String recordStataus="";
    /**
     * Main amount plus the extra charge; it is shown and also sent as the fee when paying the
     * deposit.
     */
    private double totalAmount;
    private double extraAmount;
    private String sellerPhone="";
    private String orderPayCode="";
    private String serviceAccid = "";
    private String serviceNickName="";
    private String serviceHeadUrl="";
    /**
     * Description code of the latest record; ONCE_PAY_LAST or LAST_WORK_FIRST_THEN_PAY turns the
     * payment labels into the combined inspect-and-pay wording.
     */
    private String descCode="";
    /**
     * Project id from the detail, distinct from pGroupId; it is sent when a seller applies for
     * payment and when the buyer edits the order.
     */
    private String getProjectId = "";
    /**
     * Id of the parent group purchase, used to open that group's detail page.
     */
    private String getGroupId = "";

    /**
     * Kept whole so the edit action can pass it as a Serializable to the edit screen.
     */
    WaitforOperationDetailBean mWaitforOperationDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_waitfor_payoff_detail;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so results come back through the callbacks
        // below.
        mPresenter=new WaitForPressent(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        // The right header icon opens the edit/delete popup menu.
        setTitle();
        tv_title.setText("详情");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.farmer_operate_icon);
        mLoginBean=UserLoginBiz.getInstance(mContext).readUserInfo();
        userId=mLoginBean.getId();
        // getExtras() must not be null, so callers must start this screen with a bundle holding
        // groupId, TAG and userType.
        pGroupId = getIntent().getExtras().getString("groupId");
        fromTag=getIntent().getExtras().getString("TAG");
        userType = getIntent().getExtras().getString("userType");
        mPresenter.getPartInGroupDetail(pGroupId);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(iv_right);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail whenever the screen returns to the front, so payments, inspections or
        // edits made on screens started from here show up.
        mPresenter.getPartInGroupDetail(pGroupId);

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean payOffFormerBean) {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean pay) {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean optionBean) {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean groupPressingBean) {

    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean groupPressingBean) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean groupPressingBean) {

    }

    @Override
    public void farmerCancelGroupSuccess(String successMsg) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String successMsg) {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean groupWaitForOperateBean) {

    }

    @Override
    public void farmerInspectSuccess() {
        // Inspection is sent from onClick when the button reads 验收; on success the screen closes
        // instead of reloading.
        showShortToast("验收成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean data) {
        // Every value saved here is read later by click handlers, so they act on the most recently
        // loaded order.
        mWaitforOperationDetailBean = data;
        projectStatus = data.getStatus();
        agreementId = data.getRuleId() + "";
        getProjectId = data.getId() + "";
        getGroupId = data.getGroup().getGid() + "";
        serviceAccid = data.getSeller().getAccid();
        serviceHeadUrl = data.getSeller().getHeadUrl();
        String serviceType = data.getGroup().getServiceItem();
        Log.e("ee", "类型===" + serviceType);
       // Picks the icon by exact service name; an unknown name leaves the image unchanged, and a
       // null service item would throw here.
       if (serviceType.equals("收割")){
           GlideUtil.loadImg(mContext,R.mipmap.shouge,serviceItemImg);
        }else if (serviceType.equals("耕地")){
            GlideUtil.loadImg(mContext,R.mipmap.gendi,serviceItemImg);
        }else if (serviceType.equals("育秧")){
            GlideUtil.loadImg(mContext, R.mipmap.yuyang,serviceItemImg);
        }else if (serviceType.equals("插秧")){
            GlideUtil.loadImg(mContext, R.mipmap.chayang,serviceItemImg);
        }else if (serviceType.equals("烘干")){
            GlideUtil.loadImg(mContext, R.mipmap.honggan,serviceItemImg);
        }else if (serviceType.equals("无人机植保")){
            GlideUtil.loadImg(mContext, R.mipmap.wurenji,serviceItemImg);
        }else if (serviceType.equals("人工专业服务队")){
            GlideUtil.loadImg(mContext, R.mipmap.rengong,serviceItemImg);
        }
        // The header reads service/crop/target area, for example 收割/水稻/100亩.
        cropInfoTv.setText(data.getGroup().getServiceItem() + "/" + data.getGroup().getCrop() + "/" + data.getGroup().getTargetQty() + "亩");
        partInGroupCountTv.setText("参团亩数：" + data.getJoinQty() + "亩");
        tianDetailAddrTv.setText("田块地址：" + data.getGroup().getDistrictStr());
        finishDateTv.setText(data.getFinishDate());
        sellerBaozhengTv.setText("保证金(" + data.getSeller().getRealName() + ")");
        baozhengJinTv.setText("￥" + data.getSellerDeposit());
        baozhengjinDateTv.setText(data.getSellerDpstPayTime());
        buyerdingjinTv.setText("定金(" + data.getBuyer().getRealName() + ")");
        dingjinTv.setText("￥" + data.getBuyerDeposit());
        dingjinDateTv.setText(data.getBuyerDpstPayTime());
        actualCountTv.setText(data.getFactQty() + "");
        actualPriceTv.setText(data.getPrice() + "元/亩");
        actualTotalAmountTv.setText("￥" + data.getMainAmount());
        // A null record list hides the payment block; the later factQty check can hide it too, and
        // nothing here makes it visible again.
        if (data.getRecords() == null){
            firstTimePay.setVisibility(View.GONE);
        }

        // The extra-charge row appears only when extras exist and the service is not 耕地;
        // getExtraPrices() must be non-null for size() to work.
        if (data.getExtraPrices().size() == 0||serviceType.equals("耕地")) {
            extraPriceLayout.setVisibility(View.GONE);
        } else {
            extraPriceLayout.setVisibility(View.VISIBLE);
            double daofuCount = data.getExtraPrices().get(0).getQuantity();
            daofuCountTv.setText(daofuCount + "亩");
            double daofuPrice = data.getExtraPrices().get(0).getPrice();
            daofuPriceTv.setText(daofuPrice + "元/亩");
            // Only the first extra price is used. For example, 2.5 mu at 40.0 per mu gives 100.0,
            // shown as ￥100.0.
            extraAmount = daofuPrice * daofuCount;
            daofuTotalAmountTv.setText("￥" + extraAmount);
        }
        if (data.getFactQty() == 0){
            firstTimePay.setVisibility(View.GONE);
        }
        orderPayCode = data.getCode();
        // extraAmount is written only when the extra row is shown, so otherwise it keeps its
        // earlier value, 0.0 on the first load. For example, a main amount of 500.0 plus 100.0
        // displays ￥600.0.
        totalAmount = data.getMainAmount() + extraAmount;
        totalAmountTv.setText("￥" + totalAmount);
        sellerPhone = data.getSeller().getMobile();
        paySettingTv.setText(data.getSettleDesc());

        // Deposit status codes map to Chinese labels; any other code leaves the previous text, and
        // a null status would throw.
        String sellerDpstStatus = data.getSellerDpstStatus();
        if (sellerDpstStatus.equals("WAIT_PAY")){
            baozhnegjinStatusTv.setText("待支付");
        }else if (sellerDpstStatus.equals("PAY_SUCC")){
            baozhnegjinStatusTv.setText("已支付");
        }else if (sellerDpstStatus.equals("PAY_FAIL")){
            baozhnegjinStatusTv.setText("支付失败");
        }else if (sellerDpstStatus.equals("EXPIRED")){
            baozhnegjinStatusTv.setText("已过期");
        }

        String buyerDpstStatus = data.getBuyerDpstStatus();
        if (buyerDpstStatus.equals("WAIT_PAY")){
            dingjinStatusTv.setText("待支付");
        }else if (buyerDpstStatus.equals("PAY_SUCC")){
            dingjinStatusTv.setText("已支付");
        }else if (buyerDpstStatus.equals("PAY_FAIL")){
            dingjinStatusTv.setText("支付失败");
        }else if (buyerDpstStatus.equals("EXPIRED")){
            dingjinStatusTv.setText("已过期");
        }
        // A fresh list on every load keeps rows from piling up across onResume reloads.
        mLvData = new ArrayList<PayRecordBean>();
        List<WaitforOperationDetailBean.Record> serviceRecordData = data.getRecords();
        if (serviceRecordData != null &&serviceRecordData.size() > 0) {

            // The last entry in the list is taken as the latest record; the buttons and bohui_tv
            // act on it.
            WaitforOperationDetailBean.Record latestRecord = serviceRecordData.get(serviceRecordData.size() - 1);
            recordId = latestRecord.getId() + "";
            recordStataus = latestRecord.getStatus();
            // Each server record is copied field by field into the list row model.
            for (int i = 0; i < serviceRecordData.size(); i++) {
                PayRecordBean model = new PayRecordBean();
                model.setId(serviceRecordData.get(i).getId());
                model.setAmount(serviceRecordData.get(i).getAmount());
                model.setCode(serviceRecordData.get(i).getCode());
                model.setNumber(serviceRecordData.get(i).getNumber());
                model.setDescExpln(serviceRecordData.get(i).getDescExpln());
                model.setPayTime(serviceRecordData.get(i).getPayTime());
                model.setRejectExpln(serviceRecordData.get(i).getRejectExplan());
                model.setRejectReason(serviceRecordData.get(i).getRejectReason());
                model.setCreateTime(serviceRecordData.get(i).getCreateTime());
                model.setStatus(serviceRecordData.get(i).getStatus());
                mLvData.add(model);
            }
            // A new adapter on every load binds each record row.
            mAdapter = new CommonAdapter<PayRecordBean>(mContext, mLvData, R.layout.item_pay_record) {
                @Override
                public void convert(ViewHolder holder, PayRecordBean payRecordBean) {
                    // Rows are numbered from 1 by their adapter position.
                    holder.setText(R.id.item_position_tv, (holder.getPosition() + 1) + "");
                    holder.setText(R.id.pay_amount_tv, "￥" + payRecordBean.getAmount());
                    holder.setText(R.id.pay_date_tv, "(" + payRecordBean.getCreateTime() + ")");
                    holder.setText(R.id.pay_reason_tv, payRecordBean.getDescExpln());
                    String status = payRecordBean.getStatus();
                    // For REJECT, the reason field is filled with the reject reason instead of the
                    // description.
                    if (status.equals("WAIT_PAY")) {
                        holder.setText(R.id.pay_status_tv, "待支付");
                    } else if (status.equals("PAY_SUCC")) {
                        holder.setText(R.id.pay_status_tv, "支付成功");
                    } else if (status.equals("PAY_FAIL")) {
                        holder.setText(R.id.pay_status_tv, "支付失败");
                    } else if (status.equals("REJECT")) {
                        holder.setText(R.id.pay_status_tv, "已驳回");
                        holder.setText(R.id.pay_reason_tv, payRecordBean.getRejectReason());
                    }

                }
            };
            mAdapter.notifyDataSetChanged();
            payRecordLv.setAdapter(mAdapter);
            payRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Status comes from the tapped row, but recordId sent below is always the
                    // latest record's id.
                    String status = mLvData.get(position).getStatus();
                    Bundle bundle = new Bundle();
                    // A seller tapping a rejected row resubmits; the groupId key carries the
                    // record id, not a group id.
                    if (status.equals("REJECT") && userType.equals("service")) {//已驳回 && 服务人员
                        //如果是被驳回，跳转到付款申请界面，填写信息
                        bundle.putString("groupId", recordId);
                        bundle.putString("operationName", "重新申请");
                        startActivity(SubmitPayOffApplyActivity.class, bundle);
                    } else if (status.equals("WAIT_PAY")||(status.equals("REJECT") && userType.equals("farmer"))) {
                        bundle.putString("userType", userType);
                        bundle.putBoolean("isFromMsg", false);
                        bundle.putString("recordId", recordId);
                        bundle.putString("id", mLvData.get(position).getId() + "");
                        startActivity(WaitPayRecordDetailActivity.class, bundle);
                    } else if ((status.equals("REJECT") && userType.equals("farmer"))||(status.equals("PAY_SUCC") && userType.equals("farmer"))||(status.equals("PAY_SUCC") && userType.equals("service"))) {
                        // Paid rows open the read-only payment record detail for either role.
                        bundle.putString("userType", userType);
                        bundle.putBoolean("isFromMsg", false);
                        bundle.putString("id", mLvData.get(position).getId() + "");
                        startActivity(PayRecordDetailActivity.class, bundle);
                    }
                }
            });
        }
      // Seller and buyer ids are turned into strings so they can be compared with the logged-in
      // user's string id.
      sellerId = data.getSeller().getId()+"";
      buyerId = data.getBuyer().getId()+"";
        if (userId.equals(buyerId)){//买方
            // Before the order reaches JOINED, the buyer's button follows the order status and the
            // reject entry is hidden. Statuses not listed leave the button as it was.
            if (!projectStatus.equals("JOINED")){
                if (projectStatus.equals("CREATED")){
                    operateTv.setVisibility(View.VISIBLE);
                    operateTv.setText("支付定金");
                }else if (projectStatus.equals("WAIT_INSPECT")){
                    operateTv.setText("验收");
                    operateTv.setVisibility(View.VISIBLE);
                }else if (projectStatus.equals("EVALED")){
                    operateTv.setVisibility(View.GONE);
                }else if (projectStatus.equals("FINISHED")){
                    operateTv.setVisibility(View.VISIBLE);
                    operateTv.setText("去评价");
                }
                bohuiTv.setVisibility(View.GONE);
            }else {
                // Once joined, the buyer acts on the latest record. WAIT_PAY offers reject and
                // pay, PAY_FAIL offers retry, and PAY_SUCC or REJECT hides both.
                if (serviceRecordData != null && serviceRecordData.size() != 0) {
                    descCode = serviceRecordData.get(serviceRecordData.size() - 1).getDescCodedescCode();
                    if (recordStataus.equals("WAIT_PAY")) {
                        bohuiTv.setVisibility(View.VISIBLE);
                        operateTv.setVisibility(View.VISIBLE);
                        // When the record's code means the last payment or work before payment,
                        // paying also confirms inspection, so the label changes.
                        if (descCode.equals("ONCE_PAY_LAST") || descCode.equals("LAST_WORK_FIRST_THEN_PAY")) {
                            operateTv.setText("验收并付款");
                        } else {
                            operateTv.setText("去支付");
                        }
                    } else if (recordStataus.equals("PAY_FAIL")) {//支付失败
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("重新支付");
                    } else if (recordStataus.equals("PAY_SUCC") || recordStataus.equals("REJECT")) {
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.GONE);
                    }
                } else {//未申请付款
                    bohuiTv.setVisibility(View.GONE);
                    operateTv.setVisibility(View.GONE);
                }
            }
        }else if (userId.equals(sellerId)){//服务人员
            // Sellers never see the reject entry, and get no button before the order is JOINED.
            bohuiTv.setVisibility(View.GONE);
            if (!projectStatus.equals("JOINED")){
                operateTv.setVisibility(View.GONE);
            }else {
                // A seller waits while the latest record is unpaid or failed, reapplies after a
                // REJECT, and may apply for the next payment after PAY_SUCC.
                if (serviceRecordData != null && serviceRecordData.size() != 0) {
                    descCode = serviceRecordData.get(serviceRecordData.size() - 1).getDescCodedescCode();
                    if (recordStataus.equals("WAIT_PAY") || recordStataus.equals("PAY_FAIL")) {
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.GONE);
                    } else if (recordStataus.equals("REJECT")) {
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("重新申请");
                    } else if (recordStataus.equals("PAY_SUCC")) {
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.VISIBLE);
                        if (descCode.equals("ONCE_PAY_LAST") || descCode.equals("LAST_WORK_FIRST_THEN_PAY")) {
                            operateTv.setText("申请验收并付款");
                        } else {
                            operateTv.setText("申请付款");
                        }
                    }
                }else {//未申请付款
                    // With no records yet, descCode keeps its earlier value, "" on a first load,
                    // so the label here is 申请付款.
                    operateTv.setVisibility(View.VISIBLE);
                    if (descCode.equals("ONCE_PAY_LAST") || descCode.equals("LAST_WORK_FIRST_THEN_PAY")) {
                        operateTv.setText("申请验收并付款");
                    } else {
                        operateTv.setText("申请付款");
                    }
                }
            }
        }
    }

    @OnClick({R.id.partgroup_detail_layout, R.id.detail_phone_img, R.id.detail_info_img, R.id.see_heyue_tv, R.id.bohui_tv, R.id.payoff_tv})
    public void onClick(View view) {
        // One fresh bundle per tap, filled according to which view was clicked.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.see_heyue_tv:
                bundle.putString("agreementId", agreementId);
                startActivity(ConfirmAgreementActivity.class, bundle);
                break;
            case R.id.bohui_tv://驳回记录
                bundle.putString("recordId", recordId);
                startActivity(RefusePayOffActivity.class, bundle);
                break;
            case R.id.payoff_tv:
                bundle = new Bundle();
                // The action is chosen by the button's visible text, so these strings must match
                // the labels set in getWaitforDetailSuccess character for character.
                String status = operateTv.getText().toString().trim();
                if (status.equals("支付定金")){
                    bundle.putString("flag", "");
                    bundle.putString("bid_id", "");
                    bundle.putString("order_id", orderPayCode);
                    // The fee sent is totalAmount including the extra charge, for example "600.0".
                    bundle.putString("pay_fee", totalAmount + "");
                    startActivity(OrderPayActivity.class, bundle);
                    // The screen closes after starting payment, so the updated order is seen on
                    // re-entry rather than by this instance's onResume.
                    finish();
                    fininshActivityAnim();
                }else if (status.equals("去支付")||status.equals("验收并付款")||status.equals("重新支付")){//支付跳转到确认付款界面
                    // Paying, inspect-and-pay and retry all confirm the latest record through its
                    // id.
                    bundle.putString("recordId", recordId);
                    startActivity(ConfirmPayoffActivity.class, bundle);
                }else  if (status.equals("重新申请")){//申请付款跳转到申请付款界面
                    // A reapplication passes the latest record's id under groupId, while a first
                    // application below passes the project id.
                    bundle.putString("groupId", recordId);
                    bundle.putString("operationName", status);
                    startActivity(SubmitPayOffApplyActivity.class, bundle);
                }
                else if(status.equals("申请付款")||status.equals("申请验收并付款")) {
                    bundle.putString("groupId", getProjectId);
                    bundle.putString("operationName", status);
                    startActivity(SubmitPayOffApplyActivity.class, bundle);
                }else if (status.equals("验收")){
                    // The inspection uses the intent's group id and the current user;
                    // farmerInspectSuccess then closes the screen.
                    mPresenter.farmmerInspectServer(pGroupId,mLoginBean.getId());
                }else if (status.equals("去评价")){
                    // Opens the evaluation screen for this project with the viewer rated as BUYER.
                    Bundle dataBundle = PublishEvaluateActivity.getDataBundle("CUT_GROUP_PROJECT", pGroupId, "BUYER");
                    startActivity(PublishEvaluateActivity.class, dataBundle);
                }

                break;
            case R.id.detail_phone_img://打电话
                // Dials the seller's mobile number saved from the last load.
                CallPhoneUtil.call(mContext,sellerPhone);
                break;
            case R.id.partgroup_detail_layout://点击参团详情，跳转到该区域的团购详情
                // Farmers and service users open different group detail screens for the same group
                // id.
                if (userType.equals("farmer")) {
                    bundle.putString("groupId", getGroupId);
                    startActivity(GroupPurchaseDetailActivity.class, bundle);
                }else{
                    bundle.putString("groupId", getGroupId);
                    startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
                }
                break;
        }
    }


    /**
     * 弹出窗口，修改或删除参团
     * @param view
     */
    private void showPopupWindow(View view) {
        // Inflating with a null parent means the root layout params of the popup file are not
        // applied; the popup size comes from the PopupWindow constructor.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_operate_partingroup_layout, null);
        TextView editTv = contentView.findViewById(R.id.edit_group_tv);
        TextView delTv = contentView.findViewById(R.id.delete_group_tv);
        // The last argument makes the popup focusable, so it takes key events and the back key
        // closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A background drawable is set so that touches outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view);
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the buyer may edit, and only while the order is still CREATED; the edit
                // screen gets the full detail bean and the project id.
                if (userId.equals(buyerId)){
                    if (projectStatus.equals("CREATED")){
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("partInGroupBenan", mWaitforOperationDetailBean);
                        mBundle.putString("title", "修改参团");
                        mBundle.putString("projectId", getProjectId);
                        startActivity(PartInGroupActivity.class, mBundle);
                        popupWindow.dismiss();
                    }else{
                        showShortToast("您的参团不可修改");
                        popupWindow.dismiss();
                    }
                }else if(userId.equals(sellerId)){

                }
            }
        });
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buyer may delete in CREATED, FAIL or EVALED; everyone else only in FINISHED
                // or EVALED. A refused delete shows a toast and closes the popup, while an allowed
                // one sends the request and leaves it open.
                if (userId.equals(buyerId)) {
                    if (projectStatus.equals("CREATED") || projectStatus.equals("FAIL") || projectStatus.equals("EVALED")) {
                        mPresenter.farmerDeleteGroup(pGroupId, mLoginBean.getId());
                    } else {
                        showShortToast("您的参团不可删除");
                        popupWindow.dismiss();
                    }
                }else {
                    if (projectStatus.equals("FINISHED") || projectStatus.equals("EVALED")) {
                        mPresenter.farmerDeleteGroup(pGroupId, mLoginBean.getId());
                    } else {
                        showShortToast("您的团购不可修改");
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }
}
