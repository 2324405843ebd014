/*
 * Shows the contract for one bid. It reads the bid id from the launching intent, asks the
 * presenter for the contract details, and fills the bound views when the presenter calls back
 * getContractDetailsSuc. That callback keeps the detail object, which the click handler later
 * reads to open ID-card or signature images in a dialog. ID-card URLs are fetched on first tap
 * through the presenter's memberDetails call. idCardFlag records which party was asked, so
 * memberDetailsSuc can cache the returned URL for that side. Server codes for category, payment
 * mode and deposit status are mapped to display text, and unrecognised codes are shown as
 * received.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBuyerBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.dialog.LookIdCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 查看合约
 */
public class CheckContractActivity extends BaseActivity<CheckContractPresenter> implements CheckContractView {
	/**
	 * Intent extra key under which the caller passes the bid id; initView reads it and passes it
	 * to the presenter.
	 */
	public static final String BID_ID = "bid_id";

	/**
	 * Views injected by ButterKnife through R ids, which is why these fields are package-visible
	 * rather than private.
	 */
	@BindView(R.id.act_check_contract_category)
	TextView act_check_contract_category;
	@BindView(R.id.act_check_contract_product_name)
	TextView act_check_contract_product_name;
	@BindView(R.id.act_check_contract_pay_mode)
	TextView act_check_contract_pay_mode;
	@BindView(R.id.act_check_contract_div_mode)
	TextView act_check_contract_div_mode;
	@BindView(R.id.act_check_contract_deadline)
	TextView act_check_contract_deadline;
	@BindView(R.id.act_check_contract_delivery_time)
	TextView act_check_contract_delivery_time;
	@BindView(R.id.act_check_contract_address)
	TextView act_check_contract_address;
	@BindView(R.id.act_check_contract_seller_head)
	ImageView act_check_contract_seller_head;
	@BindView(R.id.act_check_contract_seller_name)
	TextView act_check_contract_seller_name;
	@BindView(R.id.act_check_contract_lv)
	ScrollListView act_check_contract_lv;
	@BindView(R.id.act_check_contract_number)
	TextView act_check_contract_number;
	@BindView(R.id.act_check_contract_unit)
	TextView act_check_contract_unit;
	@BindView(R.id.act_check_contract_total)
	TextView act_check_contract_total;
	@BindView(R.id.act_check_contract_terms)
	TextView act_check_contract_terms;
	@BindView(R.id.act_check_contract_seller_sign_status)
	TextView act_check_contract_seller_sign_status;
	@BindView(R.id.act_check_contract_buyer_head)
	ImageView act_check_contract_buyer_head;
	@BindView(R.id.act_check_contract_buyer_name)
	TextView act_check_contract_buyer_name;
	@BindView(R.id.act_check_contract_buyer_status)
	TextView act_check_contract_buyer_status;
	@BindView(R.id.act_check_contract_buyer_sign_status)
	TextView act_check_contract_buyer_sign_status;
	@BindView(R.id.act_check_contract_seller_ll)
	LinearLayout act_check_contract_seller_ll;
	@BindView(R.id.act_check_contract_buyer_ll)
	LinearLayout act_check_contract_buyer_ll;
	@BindView(R.id.act_check_contract_margin_ll)
	LinearLayout act_check_contract_margin_ll;
	@BindView(R.id.act_check_contract_seller_money)
	TextView act_check_contract_seller_money;
	@BindView(R.id.act_check_contract_buyer_money)
	TextView act_check_contract_buyer_money;
	@BindView(R.id.act_check_contract_seller_status)
	TextView act_check_contract_seller_status;
	@BindView(R.id.act_check_contract_terms_ll)
	LinearLayout act_check_contract_terms_ll;

	/**
	 * The adapter keeps a reference to mLvData, so rows are refreshed by changing this same list
	 * in place and calling notifyDataSetChanged.
	 */
	private CommonAdapter<YangBidPricesBean> mLvAdapter;
	private List<YangBidPricesBean> mLvData;
	private String bidId;//用于获取合约详情
	/**
	 * Contract detail from the last successful load; it is null until then, and each click branch
	 * checks it before use.
	 */
	private ContractDetailsDetailBean mNetData;
	private LookIdCardDialog mLookIdCardDialog;
	/**
	 * Set just before memberDetails is requested so the asynchronous reply can be matched to a
	 * party; only the party of the most recent request is remembered.
	 */
	private int idCardFlag; //区分买方和卖方 0:买 1：卖
	/**
	 * Empty until the buyer's member details have been fetched once; after that, taps on the buyer
	 * row reuse it without a new request.
	 */
	private String buyerIdCardUrl;  //买方身份证图片
	private String sellerIdCardUrl;  //卖方身份证图片


	@Override
	public void initPresenter() {
		mPresenter = new CheckContractPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_check_contract;
	}

	@Override
	public void initView() {
		setTitle();
		tv_title.setText("查看合约");

		// With no extras there is no bid id, so the screen closes at once; the return stops the
		// list setup and the detail request from running.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			showShortToast("数据错误");
			finish();
			fininshActivityAnim();
			return;
		}
		bidId = extras.getString(BID_ID);
		// The adapter must exist before the request is sent, because the success callback fills
		// mLvData and notifies it.
		initListView();
		mPresenter.getContractDetails(bidId);
	}

	/**
	 * Party rows open that party's ID-card image, while signature rows open the signature picture
	 * only when the side's signed flag is exactly "YES".
	 */
	@OnClick({R.id.act_check_contract_seller_ll, R.id.act_check_contract_buyer_ll,R.id.act_check_contract_buyer_sign,R.id.act_check_contract_seller_sign})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.act_check_contract_seller_ll: //卖方信息
				if (null != mNetData) {
					YangSellerBean seller = mNetData.getSeller();
					if (seller != null) {
						// The first tap fetches the seller's details and the dialog is then shown
						// from memberDetailsSuc; later taps use the cached URL directly.
						if (StringUtils.isEmpty(sellerIdCardUrl)) {
							idCardFlag = 1;
							getMemberDetails(seller.getId());
						} else {
							showDialog(sellerIdCardUrl);
						}
					}
				}
				break;
			case R.id.act_check_contract_buyer_ll:  //买方信息
				if (null != mNetData) {
					YangBuyerBean buyer = mNetData.getBuyer();
					if (buyer != null) {
						if (StringUtils.isEmpty(buyerIdCardUrl)) {
							idCardFlag = 0;
							getMemberDetails(buyer.getId());
						} else {
							showDialog(buyerIdCardUrl);
						}
					}
				}
				break;
			case R.id.act_check_contract_buyer_sign://买方点击查看
				if (mNetData!=null && "YES".equals(mNetData.getBuyerSigned())){
					showDialog(mNetData.getBuyerSignPic());
				}
				break;
			case R.id.act_check_contract_seller_sign://卖方点击查看
				if (mNetData!=null && "YES".equals(mNetData.getSellerSigned())){
					showDialog(mNetData.getSellerSignPic());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 获取买卖双方的用户详情
	 * @param id  买方或者卖方的id
	 */
	private void getMemberDetails(String id) {
		// A null id sends no request, so the tap simply does nothing.
		if (id != null) {
			mPresenter.memberDetails(id);
		}
	}

	private void initListView() {
		mLvData = new ArrayList<>();
		mLvAdapter = new CommonAdapter<YangBidPricesBean>(mContext, mLvData, R.layout.item_check_contract_listview) {
			@Override
			public void convert(ViewHolder holder, YangBidPricesBean data) {
				holder.setText(R.id.item_check_contract_brand_tv, data.getBrand());
				holder.setText(R.id.item_check_contract_varieties_tv, data.getComponent());
				holder.setText(R.id.item_check_contract_offer_tv, data.getPrice() + data.getPriceUnit());
				holder.setText(R.id.item_check_contract_number_tv, data.getQuantity());
			}
		};
		act_check_contract_lv.setAdapter(mLvAdapter);
	}

	@Override
	public void showLoading(String status) {
		startProgressDialog(status);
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
	public void getContractDetailsSuc(ContractDetailsBean data) {
		// A null result leaves every view and mNetData unchanged.
		if (data==null){
			return;
		}
		mNetData = data.getDetail();

		// 买方信息
		YangBuyerBean buyer = mNetData.getBuyer();
		// The real name is preferred, and the nickname is shown only when the real name is empty;
		// the default_avatar resource is passed for both image fallbacks.
		if (buyer != null) {
			String realName = buyer.getRealName();
			String nickname = buyer.getNickname();
			if (StringUtils.isEmpty(realName)) {
				act_check_contract_buyer_name.setText(nickname);
			} else {
				act_check_contract_buyer_name.setText(realName);
			}
			GlideUtil.loadImg(mContext, buyer.getHeadUrl(), act_check_contract_buyer_head, R.mipmap.default_avatar, R.mipmap.default_avatar);
		}
		//类别
		String category = mNetData.getCategory();
		// Only the two known category codes are translated; any other value is shown unchanged.
		if ("FERTILIZER".equals(category)) {
			category = "化肥";
		} else if ("PESTICIDES".equals(category)) {
			category = "农药";
		}
		act_check_contract_category.setText(category);
		act_check_contract_product_name.setText(mNetData.getName());
		//支付方式
		String payMode = mNetData.getPayMode();
		// Payment-mode codes other than these two are displayed as received.
		if ("REACH_PAY".equals(payMode)){
			payMode = "货到付清";
		}else if ("MANY_TIMES".equals(payMode)){
			payMode = "分期付款";
		}
		act_check_contract_pay_mode.setText(payMode);
		//期数信息
		List<DividedsBean> divideds = mNetData.getDivideds();
		// Builds one line per instalment in the form number期/plan date/percent%；, e.g.
		// "1期/<date>/30%；". A newline goes before every entry except the first, so there is no
		// trailing break; an empty list gives empty text.
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < divideds.size(); i++) {
			if (i != 0) {
				stringBuffer.append("\n");
			}
			DividedsBean dividedsBean = divideds.get(i);
			stringBuffer.append(dividedsBean.getNumber());
			stringBuffer.append("期/");
			stringBuffer.append(dividedsBean.getPlanPayDate());
			stringBuffer.append("/");
			stringBuffer.append(dividedsBean.getPerc());
			stringBuffer.append("%；");
		}
		act_check_contract_div_mode.setText(stringBuffer.toString());
		//合约期限
		act_check_contract_deadline.setText(mNetData.getExpire());
		//交货时间
		String deliverDateFrom = mNetData.getDeliverDateFrom();
		String deliverDateTo = mNetData.getDeliverDateTo();
		StringBuffer stringBuffer1 = new StringBuffer();
		// Both dates empty shows just "无". If only one is empty, that side alone becomes "无", e.g.
		// from "A" with no end date gives "A ~ 无".
		if (StringUtils.isEmpty(deliverDateFrom) && StringUtils.isEmpty(deliverDateTo)) {
			stringBuffer1.append("无");
		}else {
			stringBuffer1.append(StringUtils.isEmpty(deliverDateFrom) ? "无" : deliverDateFrom);
			stringBuffer1.append(" ~ ");
			stringBuffer1.append(StringUtils.isEmpty(deliverDateTo) ? "无" : deliverDateTo);
		}
		act_check_contract_delivery_time.setText(stringBuffer1.toString());
		//交货地点
		act_check_contract_address.setText(mNetData.getAddr());
		//卖方信息
		YangSellerBean seller = mNetData.getSeller();
		if (seller != null) {
			String realName = seller.getRealName();
			String nickname = seller.getNickname();
			if (StringUtils.isEmpty(realName)) {
				act_check_contract_seller_name.setText(nickname);
			} else {
				act_check_contract_seller_name.setText(realName);
			}
			GlideUtil.loadImg(mContext, seller.getHeadUrl(), act_check_contract_seller_head, R.mipmap.default_avatar, R.mipmap.default_avatar);
		}
		//listview报价
		mLvData.clear();
		mLvData.addAll(mNetData.getBidPrices());
		mLvAdapter.notifyDataSetChanged();
		//数量
		act_check_contract_number.setText(mNetData.getTotalQty());
		//单位
		act_check_contract_unit.setText(mNetData.getQtyUnit());
		//总计金额：
		act_check_contract_total.setText(mNetData.getTotalAmount());
		//说明
		act_check_contract_terms.setText(mNetData.getAddl());
		//设置保证金
		setMargin();
		//签字状态
		setSign();
	}

	@Override
	public void memberDetailsSuc(LoginBean data) {
		// The dialog is opened before caching. An empty URL produces the error toast in showDialog
		// and is cached as empty, so the next tap fetches again.
		String idCardUrl = data.getIdUrl();
		showDialog(idCardUrl);
		// Routes the URL to the buyer or seller cache according to the party recorded when the
		// request was made.
		if (idCardFlag == 0) {
			buyerIdCardUrl = idCardUrl;
		} else if (1 == idCardFlag) {
			sellerIdCardUrl = idCardUrl;
		}
	}

	/**
	 * 展示身份证获图片签名的dialog
	 */
	private void showDialog(String idCardUrl) {
		// An empty URL shows the "数据错误" toast instead of a dialog. Otherwise a fresh dialog is
		// built on each call and kept in mLookIdCardDialog.
		if (StringUtils.isEmpty(idCardUrl)) {
			showShortToast("数据错误");
			return;
		}
		mLookIdCardDialog = new LookIdCardDialog(mContext);
		mLookIdCardDialog.setIdCardUrl(idCardUrl);
		mLookIdCardDialog.show();
	}
	/**
	 * 显示保证金情况
	 */
	public void setMargin() {
		if (mNetData != null) {
			String demandDpst = mNetData.getDemandDpst();   //买方需要支付多少保证金
			String demandDpstStatus = mNetData.getDemandDpstStatus();  //买方的交易状态
			String bidDpst = mNetData.getBidDpst();         //卖方需要支付多少保证金
			String bidDpstStatus = mNetData.getBidDpstStatus(); //卖方的交易状态
			// The deposit section is shown only when both parties have a status; the amounts
			// themselves are not checked and are shown as given.
			if (StringUtils.isEmpty(demandDpstStatus) || StringUtils.isEmpty(bidDpstStatus)) {
				act_check_contract_margin_ll.setVisibility(View.GONE);
			} else {
				act_check_contract_margin_ll.setVisibility(View.VISIBLE);
				// The buyer's deposit amount comes from demandDpst, and the seller's from bidDpst
				// further down.
				act_check_contract_buyer_money.setText(demandDpst);
				//(买方状态)WAIT_PAY - 待支付 PAY_SUCC - 支付成功 PAY_FAIL - 支付失败 REFUND_SUCC - 退回成功 REFUND_FAIL - 退回失败 TO_OTHER - 退给了对方 FOR_PAYMENT - 抵货款
				if ("WAIT_PAY".equals(demandDpstStatus)){
					demandDpstStatus = "待支付";
				}else if ("PAY_SUCC".equals(demandDpstStatus)){
					demandDpstStatus = "支付成功";
				}else if ("PAY_FAIL".equals(demandDpstStatus)){
					demandDpstStatus = "支付失败";
				}else if ("REFUND_SUCC".equals(demandDpstStatus)){
					demandDpstStatus = "退回成功";
				}else if ("REFUND_FAIL".equals(demandDpstStatus)){
					demandDpstStatus = "退回失败";
				}else if ("TO_OTHER".equals(demandDpstStatus)){
					demandDpstStatus = "退给了对方";
				}else if ("FOR_PAYMENT".equals(demandDpstStatus)){
					demandDpstStatus = "抵货款";
				}
				// Any buyer status outside the listed codes is displayed as the raw code.
				act_check_contract_buyer_status.setText(demandDpstStatus);
				act_check_contract_seller_money.setText(bidDpst);
				//(卖方状态)WAIT_PAY - 待支付 PAY_SUCC - 支付成功 PAY_FAIL - 支付失败 REFUND_SUCC - 退回成功 REFUND_FAIL - 退回失败 TO_OTHER - 退给了对方 FOR_PAYMENT - 抵货款
				if ("WAIT_PAY".equals(bidDpstStatus)){
					bidDpstStatus = "待支付";
				}else if ("PAY_SUCC".equals(bidDpstStatus)){
					bidDpstStatus = "支付成功";
				}else if ("PAY_FAIL".equals(bidDpstStatus)){
					bidDpstStatus = "支付失败";
				}else if ("REFUND_SUCC".equals(bidDpstStatus)){
					bidDpstStatus = "退回成功";
				}else if ("REFUND_FAIL".equals(bidDpstStatus)){
					bidDpstStatus = "退回失败";
				}else if ("TO_OTHER".equals(bidDpstStatus)){
					bidDpstStatus = "退给了对方";
				}else if ("FOR_PAYMENT".equals(bidDpstStatus)){
					bidDpstStatus = "抵货款";
				}
				// The seller status uses the same code-to-text mapping as the buyer's, and
				// unrecognised codes are also shown raw.
				act_check_contract_seller_status.setText(bidDpstStatus);
			}
		} else {
			// Hidden when no detail has been loaded yet.
			act_check_contract_margin_ll.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows 点击查看 only for a signed flag of exactly "YES", the same test onViewClicked uses to open
	 * the signature. Any other value, including null, shows 未签字; with no detail loaded, both
	 * labels keep their layout text.
	 */
	private void setSign() {
		if (null != mNetData) {
			if ("YES".equals(mNetData.getBuyerSigned())) {
				act_check_contract_buyer_sign_status.setText("点击查看");
			} else {
				act_check_contract_buyer_sign_status.setText("未签字");
			}
			if ("YES".equals(mNetData.getSellerSigned())) {
				act_check_contract_seller_sign_status.setText("点击查看");
			} else {
				act_check_contract_seller_sign_status.setText("未签字");
			}
		}
	}
}
