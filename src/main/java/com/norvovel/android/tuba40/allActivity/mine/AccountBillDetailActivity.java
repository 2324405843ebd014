/*
 * Shows one account record. initView reads the id extra put by the bill list and asks the
 * presenter for that record's detail. getAccountDetailSuccess then fills the six bound text views
 * from the result. The class implements the same AccountOrderView interface as the list screen, so
 * the list callback orederSuccess is present but empty here.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;

public class AccountBillDetailActivity extends BaseActivity<AccountOrderPressent> implements AccountOrderView {

	@BindView(R.id.order_type_tv)
	TextView orderTypeTv;

	@BindView(R.id.order_amount_tv)
	TextView orderAmountTv;

	@BindView(R.id.trans_type_tv)
	TextView transTypeTv;

	@BindView(R.id.trans_date_tv)
	TextView transDateTv;


	@BindView(R.id.trans_mode_tv)
	TextView transModeTv;

	@BindView(R.id.account_number_tv)
	TextView accountNumerv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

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
		showShortToast(msg);
	}

	@Override
	public void orederSuccess(AccountOrderBean body) {


	}

	@Override
	public void getAccountDetailSuccess(AccountDetailBean body) {


		String transType = body.getTransType();
		// Only IN and OUT set the two labels; any other type leaves them as they were.
		if (transType.equals("IN")) {
			orderTypeTv.setText("入账金额");
			transTypeTv.setText("收入");

		} else if (transType.equals("OUT")) {
			orderTypeTv.setText("出账金额");
			transTypeTv.setText("支出");
		}

		// Adding an empty string turns the amount into text, whatever type getAmount returns.
		orderAmountTv.setText(body.getAmount() + "");
		transDateTv.setText(body.getCreateTime());

		String bizType = body.getAccType();
		// A null account type leaves the mode view blank, and so does any value other than WX or
		// ALI.
		if (bizType != null) {
			if (bizType.equals("WX")) {
				transModeTv.setText("微信");
			} else if (bizType.equals("ALI")) {
				transModeTv.setText("支付宝");
			}
		}

		accountNumerv.setText(body.getAccount());

	}


	@Override
	public void initPresenter() {
		mPresenter = new AccountOrderPressent(this);
	}

	@Override
	public void initView() {
		setTitle();
		tv_title.setText("账单详情");

		// The extras must be present. Started without a bundle, getExtras returns null and this
		// line throws, so callers must pass the id extra as AccountBillActivity does.
		String id = getIntent().getExtras().getString("id");

		mPresenter.getAccountDetail(id);


	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_account_bill_detail;
	}
}
