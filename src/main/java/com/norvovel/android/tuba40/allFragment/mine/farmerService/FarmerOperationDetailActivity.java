/*
 * Shows one group-purchase participation, fetched by the "groupId" extra, and lets the logged-in
 * buyer or seller act on it. initView reads the user and the extras and asks the WaitForPressent
 * presenter for the detail, and onResume asks again, so the screen reloads whenever it comes back
 * to the front. getWaitforDetailSuccess fills the labels, builds the payment-record list, and
 * stores ids, statuses, amounts and the seller phone in fields. It then sets the operate button's
 * label and visibility from the user's role, the pay type, the project status and the latest
 * record. The click handlers read those fields and branch on the button's label, so they depend on
 * a detail having loaded first.
 */
package com.norvovel.android.tuba40.allFragment.mine.farmerService;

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
import com.norvovel.android.tuba40.allActivity.bidInviting.ConfirmPayoffActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PartInGroupActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.RefusePayOffActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SubmitPayOffApplyActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitForPressent;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitForView;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitPayRecordDetailActivity;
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
 * Acts as the presenter's WaitForView, but only the detail, delete, cancel and inspect callbacks
 * do anything here; the three that succeed on an action show a toast and close the screen.
 */
public class FarmerOperationDetailActivity extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {
    @BindView(R.id.tian_detail_addt_tv)
    TextView tianDetailAddrTv;
    @BindView(R.id.finish_date_tv)
    TextView finishDateTv;
    @BindView(R.id.seller_baozheng_tv)
    TextView sellerBaozhengTv;
    @BindView(R.id.baozhengjin_status_tv)
    TextView baozhnegjinStatusTv;
    @BindView(R.id.baozhengjinpayoff_date_tv)
    TextView baozhengjinDateTv;
    @BindView(R.id.buyer_dingjin_tv)
    TextView buyerdingjinTv;
    @BindView(R.id.dingjing_status_tv)
    TextView dingjinStatusTv;
    @BindView(R.id.dingjinpayoff_date_tv)
    TextView dingjinDateTv;
    private LoginBean mLoginBean;
    @BindView(R.id.heyue_bohui_layout)
    LinearLayout heyueBohuiLayout;
    @BindView(R.id.daofu_price_tv)
    TextView daofuPriceTv;
    @BindView(R.id.daofu_count_tv)
    TextView daofuCountTv;
    @BindView(R.id.daofu_total_amount_tv)
    TextView daofuTotalAmountTv;
    @BindView(R.id.bohui_tv)
    TextView bohuiTv;
    @BindView(R.id.farmer_sms_img)
    ImageView farmerSmsImg;
    @BindView(R.id.actally_count_tv)
    TextView actualCountTv;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.actuall_total_amount_tv)
    TextView actualTotalAmountTv;
    @BindView(R.id.extra_price_layout)
    RelativeLayout extraPriceLayout;
    @BindView(R.id.pay_setting_tv)
    TextView paySettingTv;
    @BindView(R.id.payoff_record_lv)
    ListViewForScrollView payRecordLv;
    @BindView(R.id.group_price_tv)
    TextView groupPriceTv;
    @BindView(R.id.become_group_count_tv)
    TextView becomeGroupTv;
    @BindView(R.id.becomegroup_date_tv)
    TextView becomeGroupDateTv;
    @BindView(R.id.becomegroup_addr_tv)
    TextView groupAddrTv;
    @BindView(R.id.partin_group_count_tv)
    TextView partInGroupCountTv;
    @BindView(R.id.group_purchase_img)
    ImageView groupImg;
    @BindView(R.id.partingroup_head_img)
    ImageView sellerHeaadImg;
    @BindView(R.id.payoff_tv)
    TextView operateTv;
    /**
     * Starts as "" rather than null so the status checks in the popup menu run without error
     * before the first detail arrives; afterwards it holds the project status, such as CREATED,
     * JOINED, WAIT_INSPECT, FINISHED or EVALED.
     */
    private String projectStatus = "";
    /**
     * Id taken from the intent; it is used to load the detail, to delete, to inspect and to
     * evaluate.
     */
    private String pGroupId = "";
    private String buyerId;
    private String getProjectId;
    private String groupId;
    /**
     * Status of the last entry in the record list; set only when the detail has records, which the
     * JOINED branches check before reading it.
     */
    String recordStatus;
    private CommonAdapter<PayRecordBean> mAdapter;
    private List<PayRecordBean> payRecordBeans;
    private String sellerId;
    private String userId;
    private String agreementId = "";
    private String userType = "";
    /**
     * Id of the last payment record, "" until records load; the reject, pay and reapply screens
     * all get this id, not the id of a clicked row.
     */
    private String recordId = "";  //最新一条record的id
    private String rcordStatus = "";
    private String sellerPhone = "";
    /**
     * The detail's code, sent as "order_id" when the deposit is paid.
     */
    private String orderPayCode = "";   //支付订单
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.baozhengjin_tv)
    TextView baozhengJinTv;
    @BindView(R.id.dingjin_tv)
    TextView dingjinTv;
    /**
     * Quantity times price of the first extra-price entry; it is only written when that list is
     * non-empty.
     */
    private double extraAmount;
    /**
     * Main amount plus extraAmount, except while the buyer deposit waits for payment, when it
     * becomes the deposit; it is sent as "pay_fee".
     */
    private double totalAmount;
    private String groupStatus;
    @BindView(R.id.partin_groupinfo_layout)
    LinearLayout partinGroupInfoLayout;
    @BindView(R.id.partin_group_info_tv)
    TextView cropInfoTv;
    String serviceAccid;
    String serviceNickName;
    String serviceHeadUrl;
    WaitforOperationDetailBean mWaitforOperationDetailBean;
    /**
     * Pay-condition code of the latest record; ONCE_PAY_LAST and LAST_WORK_FIRST_THEN_PAY switch
     * the button to the combined inspect-and-pay wording.
     */
    String descCode="";
    @Override
    public void initPresenter() {
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_oprate_detail;
    }

    @Override
    public void initView() {
        // The operate button stays hidden until getWaitforDetailSuccess decides whether it
        // applies.
        setTitle();
        operateTv.setVisibility(View.GONE);
        tv_title.setText("详情");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.farmer_operate_icon);
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        userId = mLoginBean.getId();
        // getExtras() must be non-null and carry "groupId"; "userType" ("farmer" or "service")
        // later picks which detail screens open.
        pGroupId = getIntent().getExtras().getString("groupId");
        userType = getIntent().getExtras().getString("userType");
        // onResume sends the same request, so the screen refreshes after any screen it started
        // returns.
        mPresenter.getPartInGroupDetail(pGroupId);
        // Only a starting visibility; getWaitforDetailSuccess resets the reject button for buyers
        // and sellers once the detail arrives.
        if(!mLoginBean.getIsCutServicer().equals("YES")){
            bohuiTv.setVisibility(View.VISIBLE);
        }else {
            bohuiTv.setVisibility(View.GONE);
        }
        // Opens the same screen with the same recordId as the bohui_tv case in onClick.
        bohuiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("recordId",recordId);
                startActivity(RefusePayOffActivity.class,bundle);
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu drops down from tv_right, not from the icon that was tapped.
                showPopupWindow(tv_right);

            }
        });
    }

    /**
     * 展开popwindow
     */
    private void showPopupWindow(View view) {
        View contentview = LayoutInflater.from(mContext).inflate(
                R.layout.popup_operate_partingroup_layout, null);

        TextView mEditTv = (TextView) contentview.findViewById(R.id.edit_group_tv);
        TextView mDeleteTv = (TextView) contentview.findViewById(R.id.delete_group_tv);
        // Passing true makes the popup focusable, and the empty ColorDrawable below lets a touch
        // outside it dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view);


        mEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is allowed only while the project is CREATED; the loaded detail bean is
                // passed so the edit form starts filled.
                if (projectStatus.equals("CREATED")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("partInGroupBenan", mWaitforOperationDetailBean);
                    bundle.putString("title", "修改参团");
                    bundle.putString("projectId", getProjectId);
                    startActivity(PartInGroupActivity.class, bundle);
                    popupWindow.dismiss();
                } else {
                    showShortToast("您的参团不可修改");
                    popupWindow.dismiss();
                }
            }
        });

        mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is allowed for CREATED, PAY_FAIL and EVALED; on success
                // farmerDeleteGroupSuccess closes the whole screen.
                if (projectStatus.equals("CREATED")||projectStatus.equals("PAY_FAIL")||projectStatus.equals("EVALED")) {
                    mPresenter.farmerDeleteGroup(pGroupId, mLoginBean.getId());
                } else {
                    showShortToast("您的参团不可删除");
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void farmerCancelGroupSuccess(String message) {
        showShortToast("取消成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean mGroupWaitForCommentBeans) {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean mGroupWaitForPayOffBeans) {

    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean mGroupWaitForReceiveBeans) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean mGroupWaitForOperateBean) {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void farmerDeleteGroupSuccess(String message) {
        showShortToast("删除成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean mPayOffFormerBean) {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean mPayOffFormerBean) {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean mQueryOptionBeans) {

    }

    @Override
    public void farmerInspectSuccess() {
        showShortToast("验收成功");
        finish();
        fininshActivityAnim();
    }


    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean data) {
        mWaitforOperationDetailBean = data;
        // Ids become strings so they can be compared with userId when choosing the buyer or seller
        // branch further down.
        buyerId = data.getBuyer().getId() + "";
        sellerId = data.getSeller().getId() + "";
        getProjectId = data.getId() + "";
        groupId = data.getGroup().getGid() + "";
        projectStatus = data.getStatus();
        groupStatus=data.getGroup().getStatus();
        agreementId = data.getRuleId() + "";
        serviceAccid=data.getSeller().getAccid();
        serviceNickName=data.getSeller().getNickname();
        serviceHeadUrl=data.getSeller().getHeadUrl();
        //group服务项目
        String serviceItem = data.getGroup().getServiceItem();
        Log.e("ee","类型==="+serviceItem);

        // Falls back to a bundled header image when the seller has no head URL.
        String sellerLogoUrl = data.getSeller().getHeadUrl();
        if (!StringUtils.isEmpty(sellerLogoUrl)) {
            GlideUtil.loadImg(mContext, sellerLogoUrl, sellerHeaadImg);
        } else {
            GlideUtil.loadImg(mContext, R.mipmap.bulk_header, sellerHeaadImg);
        }

        data.getGroup().getPicUrl();
        // Only these three service items get a picture; any other value leaves the group image as
        // it was.
        if(serviceItem.equals("收割")){
            GlideUtil.loadImg(mContext, R.drawable.gl_shouge, groupImg);
        }else if(serviceItem.equals("耕地")){
            GlideUtil.loadImg(mContext, R.drawable.gl_gengdi, groupImg);
        }else if(serviceItem.equals("无人机植保")){
            GlideUtil.loadImg(mContext, R.drawable.gl_zhib, groupImg);
        }
        // For example service item 收割, crop C and target 100 give "收割/C/100亩".
        cropInfoTv.setText(data.getGroup().getServiceItem() + "/" + data.getGroup().getCrop() + "/" + data.getGroup().getTargetQty() + "亩");
        groupPriceTv.setText(data.getGroup().getLowPrice() + data.getGroup().getPriceUnit());
        becomeGroupTv.setText(data.getGroup().getTargetQty() + "亩");
        partInGroupCountTv.setText(data.getJoinQty() + "亩");
        becomeGroupDateTv.setText(data.getGroup().getDateFrom());
        groupAddrTv.setText(data.getGroup().getDistrictStr());
        tianDetailAddrTv.setText(data.getGroup().getDistrictStr());
        finishDateTv.setText(data.getFinishDate());
        sellerBaozhengTv.setText("保证金(" + data.getSeller().getRealName() + ")");
        baozhengJinTv.setText("￥" + data.getSellerDeposit());
        buyerdingjinTv.setText("定金(" + data.getBuyer().getRealName() + ")");
        dingjinTv.setText("￥" + data.getBuyerDeposit());
        actualCountTv.setText(data.getFactQty() + "");
        actualPriceTv.setText(data.getPrice() + "元/亩");
        actualTotalAmountTv.setText("￥" + data.getMainAmount());
        // Only the first extra-price entry is shown and counted; for example quantity 2.0 and
        // price 30.0 show "￥60.0" and set extraAmount to 60.0.
        if(data.getExtraPrices()!=null&&data.getExtraPrices().size()>0){
            extraPriceLayout.setVisibility(View.VISIBLE);
            double daofuCount=data.getExtraPrices().get(0).getQuantity();
            daofuCountTv.setText(daofuCount+"");
            double price=data.getExtraPrices().get(0).getPrice();
            daofuPriceTv.setText(price+"元/亩");
            daofuTotalAmountTv.setText("￥"+daofuCount*price);
            extraAmount=daofuCount*price;
        }else {
            extraPriceLayout.setVisibility(View.GONE);
        }
        orderPayCode=data.getCode();
        // For example main amount 500.0 with that extra gives 560.0, which totalAmountTv shows.
        totalAmount=data.getMainAmount()+extraAmount;
        totalAmountTv.setText("￥" + totalAmount);
        sellerPhone=data.getSeller().getMobile();
        paySettingTv.setText(data.getSettleDesc());//支付条件
        String sellerDpstStatus=data.getSellerDpstStatus();
        // Maps the seller deposit status to a label; an unlisted status leaves the old text.
        if(sellerDpstStatus.equals("WAIT_PAY")){
            baozhnegjinStatusTv.setText("待支付");
        }else if(sellerDpstStatus.equals("PAY_SUCC")){
            baozhnegjinStatusTv.setText("已支付");
        }else if(sellerDpstStatus.equals("PAY_FAIL")){
            baozhnegjinStatusTv.setText("支付失败");
        }else if(sellerDpstStatus.equals("EXPIRED")){
            baozhnegjinStatusTv.setText("已过期");
        }
        baozhengjinDateTv.setText(data.getSellerDpstPayTime());
        String buyerDpstStatus=data.getBuyerDpstStatus();
        // Maps the buyer deposit status to a label and pay time; an unlisted status leaves both
        // unchanged.
        if(buyerDpstStatus.equals("WAIT_PAY")){
            // While the deposit is unpaid, the amount to pay becomes the deposit, so "支付定金" sends
            // the deposit as pay_fee even though totalAmountTv still shows the full total.
            totalAmount=data.getBuyerDeposit();
            partinGroupInfoLayout.setVisibility(View.GONE);
            dingjinStatusTv.setText("待支付");
            // The role checks below can still hide this button or change its label.
            operateTv.setVisibility(View.VISIBLE);
            dingjinDateTv.setText(data.getBuyerDpstPayTime()+"===========");
        }else if(buyerDpstStatus.equals("PAY_SUCC")){
            dingjinStatusTv.setText("已支付");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }else if(buyerDpstStatus.equals("PAY_FAIL")){
            dingjinStatusTv.setText("支付失败");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }else if(buyerDpstStatus.equals("TO_OTHER")){
            dingjinStatusTv.setText("赔偿对方");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }else if(buyerDpstStatus.equals("TO_OTHER")){
            dingjinStatusTv.setText("赔偿对方");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }else if(buyerDpstStatus.equals("PART_FOR_PAYMENT")){
            dingjinStatusTv.setText("部分抵货款");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }else if(buyerDpstStatus.equals("FULL_FOR_PAYMENT")){
            dingjinStatusTv.setText("全部抵货款");
            dingjinDateTv.setText(data.getBuyerDpstPayTime());
        }
        // Hides the participation info block when no actual quantity has been recorded yet.
        if(data.getFactQty()==0.0){
            partinGroupInfoLayout.setVisibility(View.GONE);
        }
        // A new list is built on each load, so rows from an earlier load do not pile up.
        payRecordBeans =new ArrayList<>();
        List<WaitforOperationDetailBean.Record> mRecords=data.getRecords();
        if(mRecords!=null&&mRecords.size()>0){
            // The last entry counts as the newest record; its pay code, status and id drive the
            // buttons and the reject, pay and reapply screens.
            descCode=mRecords.get(mRecords.size()-1).getDescCodedescCode();
            recordStatus=mRecords.get(mRecords.size()-1).getStatus();
            WaitforOperationDetailBean.Record record= mRecords.get(mRecords.size()-1);
            recordId=record.getId()+"";
            rcordStatus=record.getStatus();
            for (int i=0;i<mRecords.size();i++){
                PayRecordBean baozhengRecord=new PayRecordBean();
                baozhengRecord.setId(mRecords.get(i).getId());
                baozhengRecord.setAmount(mRecords.get(i).getAmount());
                baozhengRecord.setCode(mRecords.get(i).getCode());
                baozhengRecord.setNumber(mRecords.get(i).getNumber());
                baozhengRecord.setDescExpln(mRecords.get(i).getDescExpln());
                baozhengRecord.setPayTime(mRecords.get(i).getPayTime());
                baozhengRecord.setRejectExpln(mRecords.get(i).getRejectExplan());
                baozhengRecord.setRejectReason(mRecords.get(i).getRejectReason());
                baozhengRecord.setCreateTime(mRecords.get(i).getCreateTime());
                baozhengRecord.setStatus( mRecords.get(i).getStatus());
                payRecordBeans.add(baozhengRecord);
            }
            // Rows are numbered from 1 by position; only REJECT rows also fill the reject reason.
            mAdapter=new CommonAdapter<PayRecordBean>(mContext,payRecordBeans, R.layout.item_pay_record) {
                @Override
                public void convert(ViewHolder holder, PayRecordBean bean) {
                    holder.setText(R.id.item_position_tv,holder.getPosition()+1+"");
                    holder.setText(R.id.pay_amount_tv,"￥"+bean.getAmount());
                    holder.setText(R.id.pay_date_tv,"("+bean.getCreateTime()+")");
                    holder.setText(R.id.pay_reason_tv,bean.getDescExpln());
                    holder.setText(R.id.item_position_tv,String.valueOf(holder.getPosition()+1));
                    String status=bean.getStatus();
                    if(status.equals("WAIT_PAY")){
                        holder.setText(R.id.pay_status_tv,"待支付");
                    }else if(status.equals("PAY_SUCC")){
                        holder.setText(R.id.pay_status_tv,"支付成功");
                    }else if(status.equals("PAY_FAIL")){
                        holder.setText(R.id.pay_status_tv,"支付失败");
                    }else if(status.equals("REJECT")){
                        holder.setText(R.id.pay_reason_tv,bean.getDescExpln());
                        holder.setText(R.id.pay_status_tv,"已驳回");
                        holder.setText(R.id.reject_reason_tv,bean.getRejectReason());
                    }
                }
            };
            mAdapter.notifyDataSetChanged();
            payRecordLv.setAdapter(mAdapter);
            // Opens a screen chosen by the clicked row's status and the user type; a PAY_FAIL row
            // opens nothing.
            payRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String status=payRecordBeans.get(position).getStatus();
                    Bundle bundle=new Bundle();
                    // A rejected service row reopens the apply screen with the latest record's id
                    // under the "groupId" key.
                    if(status.equals("REJECT")&& userType.equals("service")){//驳回
                        //服务商被驳回后重新申请
                        bundle.putString("groupId",recordId);
                        bundle.putString("operationName","重新申请");
                        startActivity(SubmitPayOffApplyActivity.class,bundle);
                    }else if(status.equals("WAIT_PAY")|| (status.equals("REJECT")&&userType.equals("farmer"))){//待支付
                        bundle.putString("userType",userType);
                        bundle.putBoolean("isFromMsg",false);
                        bundle.putString("recordId",recordId);
                        bundle.putString("id",payRecordBeans.get(position).getId()+"");
                        startActivity(WaitPayRecordDetailActivity.class,bundle);
                    }else if((status.equals("REJECT")&& userType.equals("farmer"))|| (status.equals("PAY_SUCC")&& userType.equals("farmer"))|| (status.equals("PAY_SUCC")&&userType.equals("service"))){
                        bundle.putString("userType",userType);
                        bundle.putBoolean("isFromMsg",false);
                        bundle.putString("id",payRecordBeans.get(position).getId()+"");
                        startActivity(PayRecordDetailActivity.class,bundle);
                    }
                }
            });
        }

        // Buyer branch: before joining, the project status picks the button; once JOINED, the
        // latest payment record does.
        if(userId.equals(buyerId)){
            if("ONLINE".equals(data.getPayType())){//线上支付的项目
                if(!projectStatus.equals("JOINED")){
                    if(projectStatus.equals("CREATED")){
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("支付定金");
                    }else if(projectStatus.equals("WAIT_INSPECT")){
                        operateTv.setText("验收");
                        operateTv.setVisibility(View.VISIBLE);
                    }else if(projectStatus.equals("EVALED")){
                        operateTv.setVisibility(View.GONE);
                    }else if(projectStatus.equals("FINISHED")) {
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("去评价");
                    }
                    // Rejecting a payment request only applies to a joined project, so the button
                    // is hidden here.
                    bohuiTv.setVisibility(View.GONE);
                }else {
                    // Joined with no payment records yet: the buyer has nothing to pay or reject.
                    if(mRecords==null||mRecords.size()==0){
                        bohuiTv.setVisibility(View.GONE);
                        operateTv.setVisibility(View.GONE);
                    }else {
                        descCode=mRecords.get(mRecords.size()-1).getDescCodedescCode();
                        // For a pending request the buyer may reject it or pay it; when the pay
                        // condition is paid after the work is done, paying also confirms
                        // inspection.
                        if(recordStatus.equals("WAIT_PAY")){//待支付
                            bohuiTv.setVisibility(View.VISIBLE);
                            operateTv.setVisibility(View.VISIBLE);
                            if(descCode.equals("ONCE_PAY_LAST")||descCode.equals("LAST_WORK_FIRST_THEN_PAY")){
                                operateTv.setText("验收并付款");
                            }else {
                                operateTv.setText("去支付");
                            }
                        }else if(recordStatus.equals("PAY_FAIL")){//支付失败
                            bohuiTv.setVisibility(View.GONE);
                            operateTv.setVisibility(View.VISIBLE);
                            operateTv.setText("重新支付");
                        }else if(recordStatus.equals("PAY_SUCC")||recordStatus.equals("REJECT")){
                            bohuiTv.setVisibility(View.GONE);
                            operateTv.setVisibility(View.GONE);
                        }
                    }
                }
            }else {//线下支付的项目
                if(!projectStatus.equals("JOINED")){
                    if(projectStatus.equals("CREATED")){
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("支付定金");
                    }else if(projectStatus.equals("WAIT_INSPECT")){
                        operateTv.setText("验收");
                        operateTv.setVisibility(View.VISIBLE);
                    }else if(projectStatus.equals("EVALED")){
                        operateTv.setVisibility(View.GONE);
                    }else if(projectStatus.equals("FINISHED")) {
                        operateTv.setVisibility(View.VISIBLE);
                        operateTv.setText("去评价");
                    }
                    bohuiTv.setVisibility(View.GONE);
                }
            }

        }
        else if(userId.equals(sellerId)){
            if("ONLINE".equals(data.getPayType())){//线上支付的项目
                if(!projectStatus.equals("JOINED")){
                    bohuiTv.setVisibility(View.GONE);
                    operateTv.setVisibility(View.GONE);
                }else {
                    // Without records the seller may ask for the first payment only after the
                    // group status is SUCC.
                    if(mRecords==null||mRecords.size()==0){
                        operateTv.setVisibility(View.VISIBLE);
                        if(groupStatus.equals("SUCC")){//无付款记录
                            operateTv.setVisibility(View.VISIBLE);
                            operateTv.setText("申请付款");
                        }else {
                            operateTv.setVisibility(View.GONE);
                        }
                    }else {
                        descCode=mRecords.get(mRecords.size()-1).getDescCodedescCode();
                        // While the buyer has a request to pay or retry, the seller has nothing to
                        // do.
                        if(recordStatus.equals("WAIT_PAY")||recordStatus.equals("PAY_FAIL")){//待支付或者支付失败
                            bohuiTv.setVisibility(View.GONE);
                            operateTv.setVisibility(View.GONE);
                        }else if(recordStatus.equals("REJECT")){//驳回
                            bohuiTv.setVisibility(View.GONE);
                            operateTv.setVisibility(View.VISIBLE);
                            operateTv.setText("重新申请");
                        }else if(recordStatus.equals("PAY_SUCC")){//支付成功
                            bohuiTv.setVisibility(View.GONE);
                            operateTv.setVisibility(View.VISIBLE);
                            // After a paid record, a pay-last condition means the next step is
                            // asking for inspection together with payment; otherwise the next
                            // payment request still needs the group to be SUCC.
                            if(descCode.equals("ONCE_PAY_LAST")||descCode.equals("LAST_WORK_FIRST_THEN_PAY")){
                                operateTv.setText("申请验收并付款");
                            }else {
                                if(groupStatus.equals("SUCC")){
                                    operateTv.setVisibility(View.VISIBLE);
                                    operateTv.setText("申请付款");
                                }else {
                                    operateTv.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                }
            }else {//线下支付
                // For offline payment the seller has no actions on this screen.
                bohuiTv.setVisibility(View.GONE);
                operateTv.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getPartInGroupDetail(pGroupId);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
    /**
     * bohui_tv is also wired in initView; both start the reject screen with the same recordId.
     */
    @OnClick({R.id.see_heyue_tv,R.id.bohui_tv,R.id.groupproject_detail_layout,R.id.payoff_tv,R.id.detail_phone_img})
    public void onClick(View view){
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.bohui_tv:
                bundle.putString("recordId",recordId);
                startActivity(RefusePayOffActivity.class,bundle);
                break;
            case R.id.see_heyue_tv:
                bundle.putString("agreementId",agreementId);
                this.startActivity(ConfirmAgreementActivity.class,bundle);
                break;
            case R.id.detail_phone_img:
                // sellerPhone stays "" until the detail has loaded.
                CallPhoneUtil.call(mContext,sellerPhone);
                break;
            case R.id.groupproject_detail_layout:
                // Farmers get the buyer-side group detail and any other user type gets the
                // service-side one.
                if(userType.equals("farmer")){
                    bundle.putString("groupId", groupId);
                    this.startActivity(GroupPurchaseDetailActivity.class,bundle);
                }else {
                    bundle.putString("groupId", groupId);
                    this.startActivity(ServiceGroupPurchaseDetailActivity.class,bundle);
                }
                break;
            case R.id.payoff_tv:
                // Dispatches on the button's label, so each string here must match, character for
                // character, a label set in getWaitforDetailSuccess.
                String payOffStatus=operateTv.getText().toString().trim();
                Bundle bundle1=new Bundle();
                if(payOffStatus.equals("重新申请")){
                    // The reapply screen gets the latest record id under "groupId", while the
                    // first request below passes the project id under the same key.
                    bundle1.putString("groupId",recordId);
                    bundle1.putString("operationName",payOffStatus);
                    startActivity(SubmitPayOffApplyActivity.class,bundle1);
                }else if(payOffStatus.equals("支付定金")){
                    bundle1.putString("flag","payin_group_purchase");
                    bundle1.putString("bid_id", getProjectId);//项目订单ID
                    bundle1.putString("order_id", orderPayCode);//支付订单号
                    // For example with an unpaid deposit of 100.0 this sends "100.0", because
                    // totalAmount was replaced by the deposit.
                    bundle1.putString("pay_fee", totalAmount + "");
                    this.startActivity(OrderPayActivity.class, bundle1);
                    // This screen is closed after the payment screen starts, so it is not reshown
                    // when payment returns.
                    finish();
                    fininshActivityAnim();
                }else if(payOffStatus.equals("去支付")||payOffStatus.equals("验收并付款")||payOffStatus.equals("重新支付")){
                    // Paying, paying after inspection and retrying all go to the confirmation
                    // screen for the latest record.
                    bundle1.putString("recordId",recordId);
                    this .startActivity(ConfirmPayoffActivity.class,bundle1);
                }else if(payOffStatus.equals("申请付款")||payOffStatus.equals("申请验收并付款")){
                    bundle1.putString("groupId",getProjectId);
                    bundle1.putString("operationName",payOffStatus);
                    startActivity(SubmitPayOffApplyActivity.class,bundle1);
                } else if (payOffStatus.equals("验收")) {
                    // Inspects by participation id and current user; success closes the screen
                    // through farmerInspectSuccess.
                    mPresenter.farmmerInspectServer(pGroupId, mLoginBean.getId());
                }else if (payOffStatus.equals("去评价")){
                    // Opens the evaluation form for this participation with "CUT_GROUP_PROJECT"
                    // and "BUYER", the values getDataBundle is given here.
                    startActivity(PublishEvaluateActivity.class,PublishEvaluateActivity.getDataBundle("CUT_GROUP_PROJECT", pGroupId, "BUYER"));
                }
                break;
        }
    }
}
