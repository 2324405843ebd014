/*
 * Shows the logged-in user's account records in a pull-to-refresh list with two filter tabs, one
 * for income or expense and one for time span. initView builds the filter maps and the two
 * SelectViews, reads the user id, and then sends the first query. Each tab selection stores its
 * filter in a field and queries again, so the other tab's choice is kept. The presenter returns
 * rows through orederSuccess, which fills mLvData for the adapter. Tapping a row opens
 * AccountBillDetailActivity with that row's id.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AccountOrderBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.widget.SelectTabView;
import com.norvovel.android.tuba40.widget.SelectView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AccountBillActivity extends BaseActivity<AccountOrderPressent> implements AccountOrderView, OnRequestDataListener {

	@BindView(R.id.account_bill_expandview)
	SelectTabView selectTabView;

	@BindView(R.id.view_pulltorefreshlayout)
	PullableListView view_pulltorefreshlayout;


	@BindView(R.id.null_layout)
	LinearLayout nullLayout;

	/**
	 * Read once in initView; userId comes from it and is reused by every later request.
	 */
	LoginBean mloginBean;

	String userId = "";

	private CommonAdapter mLvAdapter;

	private List<AccountOrderBean.RowsBean> mLvData;

	private SelectView viewLeft, viewRight;

	/**
	 * Date strings in yyyy-MM-dd form, worked out once in initView. They do not change if the
	 * screen stays open past midnight.
	 */
	String curtentTime = "";
	String lastSenven = "";
	String lastMonth = "";

	/**
	 * Maps each tab label to the value sent to the presenter, such as 收入 to IN. A TreeMap keeps
	 * its keys in natural string order, not in the order they were put.
	 */
	private Map<String, String> transTypeMap = new TreeMap<>();
	private Map<String, String> timeMap = new TreeMap<>();

	private ArrayList<View> mViewArray = new ArrayList<>();

	//筛选条件
	String transType = "";
	/**
	 * Holds the start date picked in the time tab. It starts empty, so the first query has no
	 * start date.
	 */
	String selectedTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}


	@Override
	public void initPresenter() {
		mPresenter = new AccountOrderPressent(this);
	}

	@Override
	public void initView() {
		setTitle();
		tv_title.setText("账单");

		// These must be set before timeMap is filled below, since the map stores their values.
		curtentTime = getCurrentDate();
		lastSenven = getLastSenvenDate();
		lastMonth = getLastMonthDate();


		mLvData = new ArrayList<>();

		transTypeMap.put("全部", "");
		transTypeMap.put("收入", "IN");
		transTypeMap.put("支出", "OUT");
		// 今天 maps to today's date, which is also the end value sent with every query, so that
		// choice asks for today alone.
		timeMap.put("今天", curtentTime);
		timeMap.put("本周", lastSenven);
		timeMap.put("本月", lastMonth);

		viewLeft = new SelectView(mContext, transTypeMap);
		viewRight = new SelectView(mContext, timeMap);

		// The index in this list is what getPositon returns: 0 for the type tab and 1 for the time
		// tab.
		mViewArray.add(viewLeft);
		mViewArray.add(viewRight);

		// These titles pair by index with mViewArray: 分类 with viewLeft and 时间 with viewRight.
		ArrayList<String> list = new ArrayList<>();
		list.add("分类");
		list.add("时间");

		// Must run after viewLeft and viewRight are built, because it registers listeners on them.
		setListener();

		mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
		// Must be set before the first request below and before any refresh, since requestData
		// passes this id.
		userId = mloginBean.getId();

		//首次查询方法
		mPresenter.requestAccountOrder(userId, "", "", curtentTime);

		selectTabView.setValue(list, mViewArray, 400);

		initListView();

		view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mLvData directly. The id is turned into a string and passed as
				// the extra id, which AccountBillDetailActivity reads to fetch the detail.
				String id1 = mLvData.get(position).getId() + "";
				Bundle bundle = new Bundle();
				bundle.putString("id", id1);
				startActivity(AccountBillDetailActivity.class,bundle);
			}
		});

	}

	private void initListView() {

		// The adapter shares the mLvData list object, so orederSuccess only has to change that
		// list and call notifyDataSetChanged.
		mLvAdapter = new CommonAdapter<AccountOrderBean.RowsBean>(this, mLvData, R.layout.item_account_order) {
			@Override
			public void convert(ViewHolder holder, final AccountOrderBean.RowsBean dateBeans) {


				TextView order_amoount_tv = holder.getView(R.id.order_amoount_tv);


				holder.setText(R.id.order_type_tv, dateBeans.getExpln());
				holder.setText(R.id.order_time_tv, dateBeans.getCreateTime());

				String transType = dateBeans.getTransType();
				// Only IN and OUT set the amount. IN shows a plus sign in the theme color, OUT
				// shows a minus sign in gray.
				if (transType.equals("IN")) {
					holder.setText(R.id.order_amoount_tv, "+" + dateBeans.getAmount());
					order_amoount_tv.setTextColor(mContext.getResources().getColor(R.color.theme_color));
				} else if (transType.equals("OUT")) {
					holder.setText(R.id.order_amoount_tv, "-" + dateBeans.getAmount());
					order_amoount_tv.setTextColor(mContext.getResources().getColor(R.color.gray));
				}

			}
		};
		view_pulltorefreshlayout.setAdapter(mLvAdapter);
		// Registers this activity as the OnRequestDataListener, so a pull gesture ends up in
		// requestData.
		initRefresh(this);
		registerForContextMenu(view_pulltorefreshlayout);
	}


	private String getCurrentDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		System.out.println("当前日期：" + sdf.format(date));
		return sdf.format(date);
	}

	/**
	 * Goes back seven days from now, so 本周 means the last seven days, not the calendar week. On
	 * the 15th it gives the 8th of the same month.
	 */
	private String getLastSenvenDate() {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate = new Date();
		Calendar date = Calendar.getInstance();
		date.setTime(beginDate);
		date.add(Calendar.DATE, -7);
		Date endDate1 = null;
		endDate1 = date.getTime();
		String seven = dft.format(endDate1);
		System.out.println("过去七天：" + seven);
		return seven;
	}

	private String getLastMonthDate() {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate = new Date();
		Calendar date = Calendar.getInstance();
		date.setTime(beginDate);
		// Calendar clamps the day when the earlier month is shorter: on the 31st of a month after
		// a 30-day month, it gives the 30th.
		date.add(Calendar.MONTH, -1);

		Date endDate1 = null;
		endDate1 = date.getTime();
		String seven = dft.format(endDate1);
		System.out.println("过去一个月：" + seven);
		return seven;
	}

	private void setListener() {
		viewLeft.setOnSelectListener(new SelectView.OnSelectListener() {
			@Override
			public void getValue(String cls, String id) {
				onLeftRefresh(viewLeft, id);
				selectTabView.dismissPopu();
			}
		});

		viewRight.setOnSelectListener(new SelectView.OnSelectListener() {
			@Override
			public void getValue(String cls, String id) {
				onRightRefresh(viewRight, id);
				selectTabView.dismissPopu();
			}
		});

	}

	/**
	 * 第一个TabView中的数据刷新
	 *
	 * @param w 选中的视图
	 */
	private void onLeftRefresh(View w, String children) {
		// Closes the open dropdown before the title changes and the query starts.
		selectTabView.onPressBack();
		int p = getPositon(w);
		// p is -1 only when w is not in mViewArray; then the title is left as it is.
		if (p >= 0) {
			String title = selectTabView.getTitle(p);
			if (!title.equals(children)) {
				selectTabView.setTitle(children, p);
			}
		}
		// Stored in a field, so a later time-tab change or pull refresh still applies this type
		// filter.
		transType = transTypeMap.get(children);
		// Reuses selectedTime from the other tab, so both filters apply together.
		mPresenter.requestAccountOrder(userId, transType, selectedTime, curtentTime);


	}

	/**
	 * 第二个TabView中的数据刷新
	 *
	 * @param w 选中的视图
	 */
	private void onRightRefresh(View w, String children) {
		selectTabView.onPressBack();
		int p = getPositon(w);
		if (p >= 0) {
			String title = selectTabView.getTitle(p);
			if (!title.equals(children)) {
				selectTabView.setTitle(children, p);
			}
		}
		// A 本周 choice, for example, sets the start date seven days back, while curtentTime stays
		// the end date.
		selectedTime = timeMap.get(children);
		mPresenter.requestAccountOrder(userId, transType, selectedTime, curtentTime);
	}

	/**
	 * 获取Item位置
	 *
	 * @param view item view
	 * @return 索引位置
	 */
	private int getPositon(View view) {
		// Compares by reference, so only the same SelectView instance that was added to mViewArray
		// matches.
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == view) {
				return i;
			}
		}
		return -1;
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_account_bill;
	}

	@Override
	public void requestData() {
		// Sends the current filter fields, so a pull refresh keeps the tabs' choices instead of
		// going back to the first unfiltered query.
		mPresenter.requestAccountOrder(userId, transType, selectedTime, curtentTime);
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
	public void orederSuccess(AccountOrderBean accountOrderBean) {

		// Both refresh and load-more clear the list first, so in those cases it holds only the
		// rows from this response. Otherwise new rows are added after the existing ones.
		if (isRefresh()) {
			mLvData.clear();
		}

		if (isLoadMore()) {
			mLvData.clear();
		}
		mLvData.addAll(accountOrderBean.getRows());
		mLvAdapter.notifyDataSetChanged();
		showEmptyLayout();
		// Passes the adapter's row count to the base class after the list and the empty view are
		// updated.
		successAfter(mLvAdapter.getCount());
	}

	public void showEmptyLayout() {
		// Shows the placeholder layout only when the list has no rows after the update.
		if (mLvData.size() > 0) {
			nullLayout.setVisibility(View.GONE);
		} else {
			nullLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void getAccountDetailSuccess(AccountDetailBean body) {

	}


}
