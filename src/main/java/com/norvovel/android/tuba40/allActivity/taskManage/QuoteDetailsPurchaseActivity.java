/*
 * Shows one of the current user's quotes against a farm-supply purchase demand, and offers the
 * actions that fit the quote's state. The quote id comes from the launching intent and goes to the
 * presenter through requestData. The result arrives in queryOwnQuoteDetailsPurchaseSuc, which
 * stores the bean and fills the screen through taskTrace, setDemandData, setPriceList, setMargin
 * and setOperateBtn. Click handlers later read the stored dataBean, buyerBean, sellerStatus and
 * sellerFlows. Confirm dialogs send cancel, delete or settle calls to the presenter. EventBus
 * events from payment, signing, cancel, delete, settlement, evaluation and price updates trigger
 * requestData again, so the page refreshes after each action.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckContractActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseContrBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseMatDemandBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBuyerBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangMediaBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.BidPriceUpdateSucEvent;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价详情(农资采购)
 */
public class QuoteDetailsPurchaseActivity extends BaseActivity<QuoteDetailsPurchasePresenter> implements QuoteDetailsPurchaseView {

    /**
     * Intent extra key for the quote id. It is read in initView and again in onNewIntent.
     */
    public static final String QUOTE_ID = "quote_id";                       //报价id

    @BindView(R.id.act_quote_details_purchase_buyer_img)
    ImageView act_quote_details_purchase_buyer_img;                         //头像
    @BindView(R.id.act_quote_details_purchase_buyer_name)
    TextView act_quote_details_purchase_buyer_name;                         //姓名
    @BindView(R.id.act_quote_details_purchase_task_status)
    TextView act_quote_details_purchase_task_status;                        //任务状态
    @BindView(R.id.act_quote_details_purchase_category)
    TextView act_quote_details_purchase_category;                           //产品分类
    @BindView(R.id.act_quote_details_purchase_product_name)
    TextView act_quote_details_purchase_product_name;                       //产品名称
    @BindView(R.id.act_quote_details_purchase_total)
    TextView act_quote_details_purchase_total;                              //总量
    @BindView(R.id.act_quote_details_purchase_group)
    TextView act_quote_details_purchase_group;                              //拼团
    @BindView(R.id.act_quote_details_purchase_pay_mode)
    TextView act_quote_details_purchase_pay_mode;                           //付款方式
    @BindView(R.id.act_quote_details_purchase_aging_mode)
    TextView act_quote_details_purchase_aging_mode;                         //阶段付款方式
    @BindView(R.id.act_quote_details_purchase_aging_mode_linear)
    LinearLayout act_quote_details_purchase_aging_mode_linear;              //阶段付款方式布局
    @BindView(R.id.act_quote_details_purchase_play)
    TextView act_quote_details_purchase_play;                               //音频播放
    @BindView(R.id.act_quote_details_purchase_explain)
    TextView act_quote_details_purchase_explain;                            //求购说明
    @BindView(R.id.act_quote_details_purchase_deadline)
    TextView act_quote_details_purchase_deadline;                           //报价截止
    @BindView(R.id.act_quote_details_purchase_delivery_time)
    TextView act_quote_details_purchase_delivery_time;                      //要求到货时间
    @BindView(R.id.act_quote_details_purchase_object)
    TextView act_quote_details_purchase_object;                             //使用对象
    @BindView(R.id.act_quote_details_purchase_delivery_address)
    TextView act_quote_details_purchase_delivery_address;                   //要求到货地址
    @BindView(R.id.act_quote_details_purchase_list_quantity)
    TextView act_quote_details_purchase_list_quantity;                      //数量
    @BindView(R.id.act_quote_details_purchase_list_unit)
    TextView act_quote_details_purchase_list_unit;                          //单位
    @BindView(R.id.act_quote_details_purchase_list_total)
    TextView act_quote_details_purchase_list_total;                         //总价
    @BindView(R.id.act_quote_details_purchase_list_lv)
    ListView act_quote_details_purchase_list_lv;                            //农资列表
    @BindView(R.id.act_quote_details_purchase_list_linear)
    LinearLayout act_quote_details_purchase_list_linear;                    //报价单布局
    @BindView(R.id.act_quote_details_purchase_terms)
    TextView act_quote_details_purchase_terms;                              //其他条款
    @BindView(R.id.act_quote_details_purchase_terms_ll)
    LinearLayout act_quote_details_purchase_terms_ll;                       //其他条款布局
    @BindView(R.id.act_quote_details_purchase_buyer_money)
    TextView act_quote_details_purchase_buyer_money;                        //平台保证金
    @BindView(R.id.act_quote_details_purchase_buyer_status)
    TextView act_quote_details_purchase_buyer_status;
    @BindView(R.id.act_quote_details_purchase_seller_money)
    TextView act_quote_details_purchase_seller_money;                       //我的保证金
    @BindView(R.id.act_quote_details_purchase_seller_status)
    TextView act_quote_details_purchase_seller_status;
    @BindView(R.id.act_quote_details_purchase_margin_linear)
    LinearLayout act_quote_details_purchase_margin_linear;                 //保证金布局

    /**
     * Rebuilt on every load by setOperateBtn. Its clicks are dispatched by button title text, so a
     * title added there must match a case in the listener exactly.
     */
    @BindView(R.id.act_quote_details_purchase_bll)
    BtnLinearLayout act_quote_details_purchase_bll;                         //按钮布局
    /**
     * The only visibility change this class makes is to GONE, in setOperateBtn, when the sign
     * button is not offered.
     */
    @BindView(R.id.act_quote_details_purchase_sign_linear)
    LinearLayout act_quote_details_purchase_sign_linear;                    //合同布局
    @BindView(R.id.act_quote_details_purchase_sign_tv)
    TextView act_quote_details_purchase_sign_tv;
    /**
     * Shown only when the contract's pay mode is MANY_TIMES. With no contract it is hidden.
     */
    @BindView(R.id.act_quote_details_purchase_check_contract)
    TextView act_quote_details_purchase_check_contract;                      //查看合同

    /**
     * Stays null if the intent has no extras. Then requestData does nothing and the check-contract
     * click is ignored.
     */
    private String quoteId;                                             //报价id
    private String status;                                              //报价状态
    /**
     * Matched against flow codes in taskTrace to pick the status label, and handed to the trace
     * dialog.
     */
    private String sellerStatus;                                        //求购状态

    /**
     * The adapter is built over mLvList, so setPriceList refills that same list object in place
     * instead of replacing it.
     */
    private CommonAdapter<YangBidPricesBean> mLvAdapter;
    private List<YangBidPricesBean> mLvList;

    /**
     * Null until the first successful load. Handlers for fixed views check it before use.
     */
    private OwnQuoteDetailsPurchaseBean dataBean;
    /**
     * Taken from the demand's buyer on each load. It feeds the buyer homepage click.
     */
    private YangBuyerBean buyerBean;

    private List<TaskTraceBean> sellerFlows;                            //状态集合
    private TaskTraceDialog mTaskTraceDialog;                           //状态流程图

    /**
     * Created on the first audio play and reused for later plays.
     */
    private PlayRecordDialog mPlayRecordDialog;

    /**
     * Captured when a confirm dialog opens. The dialog's confirm callback reads it when the user
     * accepts.
     */
    private String currentBidId;                                        //当前操作的报价id
    /**
     * Replaced by a new dialog each time a confirm action is chosen.
     */
    private PromptDialog mOperationDialog;

    @Override
    public void initPresenter() {
        mPresenter = new QuoteDetailsPurchasePresenter(this);
    }

    /**
     * quoteId is read before the list is set up and the request is sent. The adapter must exist
     * before any result calls setPriceList.
     */
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("报价详情(农资采购)");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            quoteId = extras.getString(QUOTE_ID);
        }
        initListView();
        requestData();
    }

    /**
     * When the activity is reused with a new intent that has extras, it switches to the new quote
     * id and reloads. Without extras the current quote stays on screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            quoteId = extras.getString(QUOTE_ID);
            requestData();
        }
        super.onNewIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quote_details_purchase;
    }

    /**
     * Handles the fixed views bound by ButterKnife. The buttons built at runtime are handled by
     * the listener set in setOperateBtn.
     */
    @OnClick({R.id.act_quote_details_purchase_buyer_linear,
            R.id.act_quote_details_purchase_call,
            R.id.act_quote_details_purchase_map,
            R.id.act_quote_details_purchase_group,
            R.id.act_quote_details_purchase_task_linear,
            R.id.act_quote_details_purchase_play,
            R.id.act_quote_details_purchase_sign_tv,
            R.id.act_quote_details_purchase_check_contract,
            R.id.act_quote_details_purchase_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            // Does nothing before the first load, because buyerBean is still null. It passes id,
            // avatar, nickname and station flag to the buyer's homepage.
            case R.id.act_quote_details_purchase_buyer_linear:
                //买家详情
                if (buyerBean != null) {
                    startActivity(HomepageActivity.class, HomepageActivity.getBundle(
                            buyerBean.getId(), buyerBean.getHeadUrl(),
                            buyerBean.getNickname(), buyerBean.getIsStation()));
                }
                break;
            // Dials the buyer taken from the purchase demand first. If the demand or its buyer is
            // null, it falls back to the contract's buyer.
            case R.id.act_quote_details_purchase_call:
                //拨打电话
                if (dataBean != null) {
                    YangBuyerBean buyerBean1 = null;
                    OwnQuoteDetailsPurchaseMatDemandBean matDemand = dataBean.getMatDemand();
                    if (matDemand != null) {
                        buyerBean1 = matDemand.getBuyer();
                    }
                    if (buyerBean1 == null) {
                        buyerBean1 = dataBean.getContr().getBuyer();
                    }
                    CallPhoneUtil.call(mContext, buyerBean1.getMobile());
                }
                break;
            // Wraps the single delivery address with its coordinates, quantity and unit in a
            // one-item list under "address_list" for the map screen.
            case R.id.act_quote_details_purchase_map:
                //地图查看地址
                if (dataBean != null) {
                    OwnQuoteDetailsPurchaseMatDemandBean matDemand = dataBean.getMatDemand();
                    ArrayList<YangAddrsBean> yangAddrsBeans = new ArrayList<>();
                    yangAddrsBeans.add(new YangAddrsBean(matDemand.getAddr(),
                            matDemand.getLng(), matDemand.getLat(),
                            matDemand.getQuantity(), matDemand.getQtyUnit()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("address_list", yangAddrsBeans);
                    startActivity(AddressDistrActivity.class, bundle);
                }
                break;
            // Opens the group list for this demand, keyed by "purchase_demand" and the demand id.
            // The view is only visible for GROUP mode demands.
            case R.id.act_quote_details_purchase_group:
                //查看拼团
                if (dataBean != null) {
                    startActivity(CheckGroupListActivity.class,
                            CheckGroupListActivity.getBundle("purchase_demand",
                                    dataBean.getMatDemand().getId()));
                }
                break;
            // The dialog is created on first tap. It is only shown after a load has set both
            // sellerFlows and sellerStatus; before that a tap does nothing.
            case R.id.act_quote_details_purchase_task_linear:
                //任务流程
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }
                if (sellerFlows != null && sellerStatus != null) {
                    mTaskTraceDialog.setData(sellerFlows, sellerStatus);
                    mTaskTraceDialog.show();
                }
                break;
            // setDemandData stores the audio URL as this view's tag. With no media the view is
            // hidden and the tag stays unset.
            case R.id.act_quote_details_purchase_play:
                //播放音频求购说明
                Object tag = view.getTag();
                if (tag != null) {
                    if (mPlayRecordDialog == null) {
                        mPlayRecordDialog = new PlayRecordDialog(mContext);
                    }
                    mPlayRecordDialog.setAudioUrl((String) tag);
                    mPlayRecordDialog.show();
                }
                break;
            // Same target as the runtime "签字" button. It passes the quote's id from dataBean under
            // "bid_id".
            case R.id.act_quote_details_purchase_sign_tv:
                //签字
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bid_id", dataBean.getId());
                    startActivity(SignatureActivity.class, bundle);
                }
                break;
            // Uses the quote id from the intent rather than dataBean, so it works even before the
            // first load.
            case R.id.act_quote_details_purchase_check_contract:
                //查看合同
                if (quoteId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bid_id", quoteId);
                    startActivity(CheckContractActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        mLvList = new ArrayList<>();
        mLvAdapter = new CommonAdapter<YangBidPricesBean>(mContext,
                mLvList, R.layout.act_bid_confirm_purchase_item) {
            @Override
            public void convert(ViewHolder holder, YangBidPricesBean yangBidPricesBean) {
                holder.setText(R.id.act_bid_confirm_purchase_item_brand, yangBidPricesBean.getBrand());
                holder.setText(R.id.act_bid_confirm_purchase_item_component, yangBidPricesBean.getComponent());
                holder.setText(R.id.act_bid_confirm_purchase_item_price, yangBidPricesBean.getPrice() + "元/" + yangBidPricesBean.getSpec());
                holder.setText(R.id.act_bid_confirm_purchase_item_quantity, yangBidPricesBean.getQuantity());

            }
        };
        act_quote_details_purchase_list_lv.setAdapter(mLvAdapter);
    }

    /**
     * Without a quote id no request is made. Otherwise the result comes back in
     * queryOwnQuoteDetailsPurchaseSuc or showErrorTip.
     */
    private void requestData() {
        if (quoteId != null) {
            mPresenter.queryOwnQuoteDetailsPurchase(quoteId);
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Only the exact message "记录没有找到" closes the screen. Any other error leaves it open and shows
     * whatever data was loaded before.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        if ("记录没有找到".equals(msg)) {
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * dataBean and the status fields are stored first, because taskTrace reads sellerFlows and
     * sellerStatus and setPriceList reads dataBean. A null contract means no contract exists yet;
     * the price list, terms and deposit sections are then hidden.
     */
    @Override
    public void queryOwnQuoteDetailsPurchaseSuc(OwnQuoteDetailsPurchaseBean bean) {
        this.dataBean = bean;
        OwnQuoteDetailsPurchaseContrBean contr = bean.getContr();
        status = bean.getStatus();
        sellerStatus = bean.getSellerStatus();
        sellerFlows = bean.getSellerFlows();

        //状态流程
        taskTrace();

        OwnQuoteDetailsPurchaseMatDemandBean matDemand = bean.getMatDemand();

        // 买家信息
        buyerBean = matDemand.getBuyer();
        GlideUtil.loadImg(mContext, buyerBean.getHeadUrl(), act_quote_details_purchase_buyer_img, R.mipmap.default_avatar);
        act_quote_details_purchase_buyer_name.setText(buyerBean.getNickname());

        // 求购信息
        setDemandData(matDemand);

        //报价单
        setPriceList();

        //设置保证金
        setMargin(contr);

        //保证金支付状态
        String bidDpstStatus = null;
        // With no contract the deposit status stays null, so setOperateBtn will not offer the
        // deposit button.
        if (contr != null) {
            bidDpstStatus = contr.getBidDpstStatus();
        }
        // The pay mode passed here comes from the demand. The check-contract link below uses the
        // contract's own pay mode instead.
        setOperateBtn(bean.getStatus(), sellerStatus, bidDpstStatus, matDemand.getPayMode());

        // 分期合同
        if (contr != null) {
            if ("MANY_TIMES".equals(contr.getPayMode())) {
                act_quote_details_purchase_check_contract.setVisibility(View.VISIBLE);
            } else {
                act_quote_details_purchase_check_contract.setVisibility(View.GONE);
            }
        } else {
            act_quote_details_purchase_check_contract.setVisibility(View.GONE);
        }

    }

    /**
     * 取消报价成功
     */
    @Override
    public void cancelQuotePurchaseSuc() {
        showShortToast("取消成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
    }

    /**
     * 删除报价成功
     */
    @Override
    public void deleteQuotePurchaseSuc() {
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
        finish();
        fininshActivityAnim();
    }

    /**
     * 点击结算成功
     */
    @Override
    public void settlementSuc() {
        showShortToast("结算成功");
        EventBus.getDefault().post(new CommonEvent("PURCHASE_SETTLEMENT_SUC"));
    }

    /**
     * 设置任务流程
     */
    private void taskTrace() {
        String flowLabel = "已失效";
        if (sellerFlows != null && sellerFlows.size() > 0) {
            for (int i = 0; i < sellerFlows.size(); i++) {
                // The first matching code wins. A null sellerStatus never matches, so the default
                // label stays.
                if (sellerFlows.get(i).getCode().equals(sellerStatus)) {
                    flowLabel = sellerFlows.get(i).getLabel();
                    break;
                }
            }
        }
        act_quote_details_purchase_task_status.setText(flowLabel);
    }

    /**
     * 设置采购需求数据
     *
     * @param matDemand
     */
    private void setDemandData(OwnQuoteDetailsPurchaseMatDemandBean matDemand) {
        //化肥、农药
        String category = matDemand.getCategory();
        if ("FERTILIZER".equals(category)) {
            category = "化肥";
        } else if ("PESTICIDES".equals(category)) {
            category = "农药";
        }
        act_quote_details_purchase_category.setText(category);
        //产品名称，品牌
        act_quote_details_purchase_product_name.setText(matDemand.getName() + "(" + matDemand.getBrand() + ")");
        //总量，单位
        act_quote_details_purchase_total.setText(matDemand.getQuantity() + matDemand.getQtyUnit());
        //拼团
        if ("GROUP".equals(matDemand.getMode())) {
            act_quote_details_purchase_group.setVisibility(View.VISIBLE);
        } else {
            act_quote_details_purchase_group.setVisibility(View.GONE);
        }
        //付款方式
        String payMode = matDemand.getPayMode();
        if ("REACH_PAY".equals(payMode)) {
            payMode = "货到付清";
        } else if ("MANY_TIMES".equals(payMode)) {
            payMode = "分期付款";
        }
        act_quote_details_purchase_pay_mode.setText(payMode);
        // Each installment becomes one line of "number期/plan date/percent%；". A newline goes only
        // between items, so two installments at 30 and 70 give two lines ending in "30%；" and
        // "70%；". With no installments the whole row is hidden.
        List<DividedsBean> divideds = matDemand.getDivideds();
        if (divideds != null && divideds.size() > 0) {
            act_quote_details_purchase_aging_mode_linear.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < divideds.size(); i++) {
                if (i != 0) {
                    sb.append("\n");
                }
                DividedsBean dividedsBean = divideds.get(i);
                sb.append(dividedsBean.getNumber() + "期/");
                sb.append(dividedsBean.getPlanPayDate() + "/");
                sb.append(dividedsBean.getPerc() + "%；");
            }
            act_quote_details_purchase_aging_mode.setText(sb.toString());
        } else {
            act_quote_details_purchase_aging_mode_linear.setVisibility(View.GONE);
        }
        //报价截止时间
        act_quote_details_purchase_deadline.setText(matDemand.getExpire());

        //要求到货时间
        String from = matDemand.getDeliverDateFrom();
        String to = matDemand.getDeliverDateTo();
        StringBuffer arrivalDate = new StringBuffer();
        // If only one end is set, the other shows "无", e.g. from set and to empty give "from ~ 无".
        // If both are empty, the field shows a single "无".
        if (!StringUtils.isEmpty(from) || !StringUtils.isEmpty(to)) {
            arrivalDate.append(StringUtils.isEmpty(from) ? "无" : from);
            arrivalDate.append(" ~ ");
            arrivalDate.append(StringUtils.isEmpty(to) ? "无" : to);
        } else {
            arrivalDate.append("无");
        }
        act_quote_details_purchase_delivery_time.setText(arrivalDate.toString());

        //使用对象
        String crop = matDemand.getCrop();
        if (StringUtils.isEmpty(crop)) {
            crop = "无";
        }
        act_quote_details_purchase_object.setText(crop);

        //到货地址
        String addr = matDemand.getAddr();
        if (StringUtils.isEmpty(addr)) {
            addr = "无";
        }
        act_quote_details_purchase_delivery_address.setText(addr);

        //说明
        String expln = matDemand.getExpln();
        if (StringUtils.isEmpty(expln)) {
            expln = "无";
        }
        act_quote_details_purchase_explain.setText(expln);

        // The media URL goes into the play view's tag, which the click handler reads. Without a
        // URL the play view is hidden.
        YangMediaBean media = matDemand.getMedia();
        if (media != null && !StringUtils.isEmpty(media.getUrl())) {
            act_quote_details_purchase_play.setVisibility(View.VISIBLE);
            act_quote_details_purchase_play.setTag(media.getUrl());
        } else {
            act_quote_details_purchase_play.setVisibility(View.GONE);
        }
    }

    /**
     * 设置报价单
     */
    private void setPriceList() {
        OwnQuoteDetailsPurchaseContrBean contr = dataBean.getContr();
        if (contr != null) {
            List<YangBidPricesBean> bidPrices = contr.getBidPrices();
            if (bidPrices != null && bidPrices.size() > 0) {
                act_quote_details_purchase_list_linear.setVisibility(View.VISIBLE);
                // Refills the adapter's own list in place, then notifies it so the ListView
                // redraws.
                mLvList.clear();
                mLvList.addAll(bidPrices);
                mLvAdapter.notifyDataSetChanged();
                //总量
                act_quote_details_purchase_list_quantity.setText(contr.getTotalQty());
                //单位
                act_quote_details_purchase_list_unit.setText(contr.getQtyUnit());
                //总价
                act_quote_details_purchase_list_total.setText(StringUtils.getDoublePrecision(contr.getTotalAmount(), "0.00"));
            } else {
                act_quote_details_purchase_list_linear.setVisibility(View.GONE);
            }
            //其他条款
            String addl = contr.getAddl();
            if (StringUtils.isEmpty(addl)) {
                addl = "无";
            }
            act_quote_details_purchase_terms.setText(addl);
            act_quote_details_purchase_terms_ll.setVisibility(View.VISIBLE);
        } else {
            act_quote_details_purchase_list_linear.setVisibility(View.GONE);
            act_quote_details_purchase_terms_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 设置保证金
     */
    public void setMargin(OwnQuoteDetailsPurchaseContrBean contr) {
        if (contr != null) {
            String demandDpst = contr.getDemandDpst();
            String demandDpstStatus = contr.getDemandDpstStatus();
            String bidDpst = contr.getBidDpst();
            String bidDpstStatus = contr.getBidDpstStatus();
            if (!StringUtils.isEmpty(demandDpstStatus) && !StringUtils.isEmpty(bidDpstStatus)) {
                act_quote_details_purchase_margin_linear.setVisibility(View.VISIBLE);

                //平台保证金
                act_quote_details_purchase_buyer_money.setText(demandDpst);
                //平台保证金交易状态
                if ("WAIT_PAY".equals(demandDpstStatus)) {
                    demandDpstStatus = "待支付";
                } else if ("PAY_SUCC".equals(demandDpstStatus)) {
                    demandDpstStatus = "支付成功";
                } else if ("PAY_FAIL".equals(demandDpstStatus)) {
                    demandDpstStatus = "支付失败";
                } else if ("REFUND_SUCC".equals(demandDpstStatus)) {
                    demandDpstStatus = "退回成功";
                } else if ("REFUND_FAIL".equals(demandDpstStatus)) {
                    demandDpstStatus = "退回失败";
                } else if ("TO_OTHER".equals(demandDpstStatus)) {
                    demandDpstStatus = "退给了对方";
                } else if ("FOR_PAYMENT".equals(demandDpstStatus)) {
                    demandDpstStatus = "抵货款";
                }
                act_quote_details_purchase_buyer_status.setText(demandDpstStatus);

                //报价单保证金
                act_quote_details_purchase_seller_money.setText(bidDpst);
                //报价单保证金交易状态
                if ("WAIT_PAY".equals(bidDpstStatus)) {
                    bidDpstStatus = "待支付";
                } else if ("PAY_SUCC".equals(bidDpstStatus)) {
                    bidDpstStatus = "支付成功";
                } else if ("PAY_FAIL".equals(bidDpstStatus)) {
                    bidDpstStatus = "支付失败";
                } else if ("REFUND_SUCC".equals(bidDpstStatus)) {
                    bidDpstStatus = "退回成功";
                } else if ("REFUND_FAIL".equals(bidDpstStatus)) {
                    bidDpstStatus = "退回失败";
                } else if ("TO_OTHER".equals(bidDpstStatus)) {
                    bidDpstStatus = "退给了对方";
                } else if ("FOR_PAYMENT".equals(bidDpstStatus)) {
                    bidDpstStatus = "抵货款";
                }
                act_quote_details_purchase_seller_status.setText(bidDpstStatus);
            } else {
                act_quote_details_purchase_margin_linear.setVisibility(View.GONE);
            }
        } else {
            act_quote_details_purchase_margin_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and rebuilds the button row on every load, so repeated reloads do not stack buttons.
     * The conditions are checked one by one, so several buttons can appear together. For example,
     * status AGREED with deposit WAIT_PAY and seller status not PAYED_DPST gives "交保证金" and
     * "取消报价".
     */
    private void setOperateBtn(String status, String sellerStatus, String bidDpstStatus, String payMode) {
        LogUtil.eSuper(
                "status          " + status,
                "sellerStatus    " + sellerStatus,
                "bidDpstStatus   " + bidDpstStatus,
                "payMode         " + payMode
        );

        act_quote_details_purchase_bll.removeAllViews();

        if ("WAIT_AGREE".equals(status)) {
            act_quote_details_purchase_bll.addBtnByTitle("报价表");
        }
        if ("AGREED".equals(status) &&
                ("WAIT_PAY".equals(bidDpstStatus) || "PAY_FAIL".equals(bidDpstStatus))) {
            act_quote_details_purchase_bll.addBtnByTitle("交保证金");
        }

        // Signing needs an agreed quote, a paid deposit and installment payment on the demand. In
        // every other case the sign layout is hidden.
        if ("AGREED".equals(status) && "PAYED_DPST".equals(sellerStatus) && "MANY_TIMES".equals(payMode)) {
            act_quote_details_purchase_bll.addBtnByTitle("签字");
        } else {
            act_quote_details_purchase_sign_linear.setVisibility(View.GONE);
        }

        if ("EFFECTED".equals(status)) {
            act_quote_details_purchase_bll.addBtnByTitle("确认收款");
        }

        if ("WAIT_AGREE".equals(status) || "AGREED".equals(status)) {
            act_quote_details_purchase_bll.addBtnByTitle("取消报价");
        }

        if ("SETTLED".equals(status) && "SETTLED".equals(sellerStatus)) {
            act_quote_details_purchase_bll.addBtnByTitle("去评价");
        }

        // Deletion is offered for canceled or expired quotes, or once the seller has evaluated.
        if ("CANCELED".equals(status) || "EXPIRED".equals(status) || "EVALED".equals(sellerStatus)) {
            act_quote_details_purchase_bll.addBtnByTitle("删除报价");
        }

        //注册点击事件
        act_quote_details_purchase_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                // A null title has no matching action and is ignored.
                if (title == null) {
                    return;
                }
                switch (title) {
                    case "报价表":
                        if (dataBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bid_details", dataBean);
                            startActivity(LookQuoteListActivity.class, bundle);
                        }
                        break;
                    case "交保证金":
                        // These buttons only exist after a load, so dataBean is set when they are
                        // tapped. Without a contract there is no deposit code to pay, so nothing
                        // happens.
                        OwnQuoteDetailsPurchaseContrBean contr1 = dataBean.getContr();
                        if(contr1!=null){
                            // The flag "own_quote_purchase_margin" is what onOrderPayEvent checks
                            // to reload after payment.
                            Bundle bundle = OrderPayActivity.getBundle("own_quote_purchase_margin",
                                    quoteId, contr1.getBidDpstCode(), contr1.getBidDpst());
                            startActivity(OrderPayActivity.class, bundle);
                        }
                        break;
                    case "签字":
                        if (dataBean != null) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("bid_id", dataBean.getId());
                            startActivity(SignatureActivity.class, bundle1);
                        }
                        break;
                    case "确认收款":
                        // The quote id is taken when the dialog opens. The user id is read only
                        // when the user confirms.
                        currentBidId = dataBean.getId();
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确认收款该报价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.settlement(currentBidId, userId);
                            }
                        });
                        mOperationDialog.show();
                        break;
                    case "取消报价":
                        currentBidId = dataBean.getId();
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定取消该报价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.cancelQuotePurchase(currentBidId, userId);
                            }
                        });
                        mOperationDialog.show();
                        break;
                    // The evaluation is keyed by "MAT_BID", the intent's quote id and the seller
                    // role. Its success flag SUC_PUBLISH_EVALUATE reloads this page.
                    case "去评价":
                        //跳转发布评价
                        Bundle dataBundle = PublishEvaluateActivity.getDataBundle(
                                "MAT_BID", quoteId, "SELLER");
                        startActivity(PublishEvaluateActivity.class, dataBundle);
                        break;
                    case "删除报价":
                        currentBidId = dataBean.getId();
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定删除该报价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.deleteQuotePurchase(currentBidId, userId);
                            }
                        });
                        mOperationDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Registers for events for the life of the activity. This pairs with the unregister in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only payments made with this screen's deposit flag cause a reload. Other payments are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
        if ("own_quote_purchase_margin".equals(orderPayEvent.getFlag())) {
            requestData();
        }
    }

    /**
     * Each of the four handled flags reloads the current quote. Any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("SIGNATURE_SUC".equals(commonEvent.getFlag())) {
            requestData();
        }else if("CANCEL_OR_DELETE_QUOTE".equals(commonEvent.getFlag())){
            requestData();
        }else if("PURCHASE_SETTLEMENT_SUC".equals(commonEvent.getFlag())){
            requestData();
        }else if("SUC_PUBLISH_EVALUATE".equals(commonEvent.getFlag())){
            requestData();
        }
    }

    /**
     * Reloads on any bid price update, without checking which quote changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBidPriceUpdateSucEvent(BidPriceUpdateSucEvent bidPriceUpdateSucEvent) {
        requestData();
    }

}
