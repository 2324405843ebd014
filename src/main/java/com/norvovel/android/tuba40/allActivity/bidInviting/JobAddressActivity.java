/*
 * Shows the job addresses of one demand as a checkable list and sends the chosen ones back through
 * EventBus. initView reads DEMAND_ID and ADDR_IDS from the extras, sets up the list and asks
 * JobAddressPresenter to load the data. getJobAddressListSuccess fills the adapter and ticks the
 * addresses whose ids appear in ADDR_IDS. Tapping a row flips the isSelect flag on its
 * YangAddrsBean, so the selection lives in the adapter's data. The right title button builds a
 * comma-joined id string and a numbered address text from the selected rows, posts a
 * SelectAddressEventBean and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.easyrecyclerview.EasyRecyclerView;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.eventbean.SelectAddressEventBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobAddressActivity extends BaseActivity<JobAddressPresenter> implements JobAddressView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Extras key for the demand id; without that id requestData does nothing and the list stays
     * empty.
     */
    public static final String DEMAND_ID = "demand_id";
    /**
     * A string of address ids to tick in advance. It is comma separated, and each id is matched whole.
     */
    public static final String ADDR_IDS = "addr_ids";
    @BindView(R.id.view_easyrecycler)
    EasyRecyclerView view_easyrecycler;

    // 数据
    private MyAdapter mMyAdapter;
    private String demandId;
    /**
     * Ids to pre-select; cleared on pull-to-refresh so reloaded rows start unticked.
     */
    private String addrIds;

    @Override
    public void initPresenter() {
        mPresenter = new JobAddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_job_address;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择地址");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        Bundle bundle = getIntent().getExtras();
        // Without any extras the screen cannot load, so it shows a toast and finishes with the
        // closing animation before any view setup.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        demandId = bundle.getString(DEMAND_ID);
        addrIds = bundle.getString(ADDR_IDS);

        initRecyclerView();
        requestData();
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() != R.id.tv_right) {
            return;
        }
        // Selection is read from the adapter's beans, not from the CheckBoxes, because onItemClick
        // updates the beans.
        List<YangAddrsBean> dataList = mMyAdapter.getAllData();
        if (dataList == null || dataList.size() <= 0) {
            showShortToast("没有作业地址");
            return;
        }
        // Builds two outputs: ids joined by commas, and a text with one line per address. For
        // example, selected rows with ids 4 and 9 and addresses A and B give "4,9" and "(1) A;"
        // then "(2) B;" on the next line.
        StringBuffer JobAddressIDsBuff = new StringBuffer();
        StringBuffer JobAddressBuff = new StringBuffer();
        int selectNum = 0;
        YangAddrsBean tempBean;
        for (int i = 0, length = dataList.size(); i < length; i++) {
            tempBean = dataList.get(i);
            if (!tempBean.getIsSelect()) {
                continue;
            }
            if (JobAddressIDsBuff.length() > 0) {
                JobAddressIDsBuff.append(",");
            }
            JobAddressIDsBuff.append(tempBean.getId());

            // selectNum counts only selected rows, so the numbering has no gaps where rows were
            // skipped.
            selectNum++;
            if (JobAddressBuff.length() > 0) {
                JobAddressBuff.append("\n");
            }
            JobAddressBuff.append("(");
            JobAddressBuff.append(selectNum);
            JobAddressBuff.append(") ");
            JobAddressBuff.append(tempBean.getAddr());
            JobAddressBuff.append(";");
        }
        // Checking the id buffer covers the case where rows exist but none is ticked.
        if (StringUtils.isEmpty(JobAddressIDsBuff.toString())) {// 判断作业地址ID是否为空
            showShortToast("请选择作业地址");
            return;
        }

        // The result goes out as an EventBus event rather than through setResult, so a receiver
        // must be subscribed to SelectAddressEventBean.
        EventBus.getDefault().post(new SelectAddressEventBean(JobAddressIDsBuff.toString(), JobAddressBuff.toString()));
        finish();
        fininshActivityAnim();

    }

    /**
     * 初始化 RecyclerView 视图
     */
    private void initRecyclerView() {
        mMyAdapter = new MyAdapter(mContext);
        view_easyrecycler.setAdapter(mMyAdapter);
        view_easyrecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerDecoration dividerDecoration = new DividerDecoration(
                ContextCompat.getColor(mContext, R.color.line_color_background),
                StringUtils.Dp2Px(mContext, 0.5F), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        view_easyrecycler.addItemDecoration(dividerDecoration);
        view_easyrecycler.setRefreshListener(this);
        view_easyrecycler.setRefreshingColor(ContextCompat.getColor(mContext, R.color.theme_color));

        mMyAdapter.setNoMore(R.layout.view_nomore);
        view_easyrecycler.setEmptyView(R.layout.view_empty);
        mMyAdapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error view asks the adapter to resume loading more.
                mMyAdapter.resumeMore();
            }
        });
        // 点击 Item
        mMyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes getAllData directly. The whole list is then redrawn so
                // setData pushes the new flag into the CheckBox.
                YangAddrsBean yangAddrsBean = mMyAdapter.getAllData().get(position);
                yangAddrsBean.setIsSelect(!yangAddrsBean.getIsSelect());
                mMyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 网络请求
     */
    private void requestData() {
        // A missing demand id skips the request without any message.
        if (demandId == null) {
            return;
        }
        mPresenter.getJobAddressDate(demandId);
    }

    @Override
    public void onRefresh() {
        // Refresh empties the list and reloads it; addrIds is dropped so the preset ticks apply
        // only to the first load.
        mMyAdapter.clear();
        addrIds = null;
        requestData();
    }


    /********************************************* P层接口 **************************************/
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
        // Uses the application context for the toast rather than this activity.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getJobAddressListSuccess(OrderDetailsServiceBean resultBean) {
        List<YangAddrsBean> dataList = resultBean.getAddrs();
        // Rows are added first and ticks are set afterwards. An empty addrIds, or a null or empty
        // list, ends the method after the add.
        mMyAdapter.addAll(dataList);

        if (StringUtils.isEmpty(addrIds) || dataList == null || dataList.size() <= 0) {
            return;
        }
        YangAddrsBean tempBean;
        // Spaces are removed and commas added at both ends so every id, including the first and
        // last, sits between commas. For example, "3, 12" becomes ",3,12,".
        String wrappedIds = "," + addrIds.replace(" ", "") + ",";
        for (int i = 0, length = dataList.size(); i < length; i++) {
            tempBean = dataList.get(i);
            // Each id is matched between commas, so id "1" does not match inside "12,13".
            if (wrappedIds.contains("," + tempBean.getId() + ",")) {
                tempBean.setIsSelect(true);
            }
        }
    }

    /******************************************** adapter ***************************************/
    private class MyAdapter extends RecyclerArrayAdapter<YangAddrsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is built from the item_job_address layout.
            return new MyHolder(parent, R.layout.item_job_address);
        }

        public class MyHolder extends BaseViewHolder<YangAddrsBean> {
            private CheckBox item_job_address_check;
            private TextView item_job_address_tv;

            public MyHolder(ViewGroup parent, int res) {
                super(parent, res);
                item_job_address_check = ($(R.id.item_job_address_check));
                item_job_address_tv = ($(R.id.item_job_address_tv));
            }

            @Override
            public void setData(YangAddrsBean data) {
                super.setData(data);

                item_job_address_tv.setText(data.getAddr());
                // The CheckBox is set from the bean on every bind, so a recycled row shows its own
                // selection and not that of the row it last held.
                item_job_address_check.setChecked(data.getIsSelect());
            }
        }
    }
}
