/*
 * Lets the user either check one work order from a paged list or type a work item with a service
 * category, service item and place, then returns the choice to the caller as an activity result.
 * The presenter loads list pages by the smid from the launching intent, and each successful page
 * triggers a second request that refills the machinery and labour project names used by the popup.
 * A SparseBooleanArray keyed by adapter position holds the single checked row. A checked row
 * disables the manual fields, and typed text blocks checking a row. Tapping 完成 validates the input
 * and finishes with RESULT_OK.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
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
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.dialog.CommonDialog;
import com.norvovel.android.tuba40.selfbooking.bean.HarvesterListBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkBean;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkListBean;
import com.norvovel.android.tuba40.widget.dialog.PlayRecordDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工作
 **/

public class SelectiveWorkActivity extends BaseActivity<SelectiveWorkPresenter> implements SelectiveWorkView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Free-text work description; while it is non-empty no row can be checked.
     */
    @BindView(R.id.select_ed_work)
    EditText select_ed_work;
    /**
     * Opens the category dialog; disabled while a row is checked.
     */
    @BindView(R.id.select_lr_fwxm)
    LinearLayout select_lr_fwxm;
    /**
     * Shows the chosen category, or its placeholder text, which 完成 treats as not chosen.
     */
    @BindView(R.id.select_tv_fwxm)
    TextView select_tv_fwxm;
    @BindView(R.id.select_lr_rgfw)
    LinearLayout select_lr_rgfw;
    /**
     * Shows the service item picked from the popup; while it still shows its placeholder, 完成 is
     * refused for typed work.
     */
    @BindView(R.id.select_tv_rgfw)
    TextView select_tv_rgfw;
    /**
     * Opens the address picker; disabled while a row is checked.
     */
    @BindView(R.id.select_lr_gzdd)
    LinearLayout select_lr_gzdd;
    @BindView(R.id.select_tv_gzdd)
    TextView select_tv_gzdd;
    @BindView(R.id.view_easyrecycler)
    EasyRecyclerView mEasyRecyclerView;


    /**
     * One-based page number sent to the presenter; onLoadMore increments it and onRefresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 10;

    private MyAdapter mMyAdapter;
    /**
     * Checked state per adapter position; every loaded row gets a key, so keys run from 0 to
     * count-1, and after a checkbox click at most one value is true.
     */
    private SparseBooleanArray mSparseBooleanArray;

    /**
     * Holds rows in the same order as the adapter, so a checked position indexes straight into
     * this list when 完成 returns it.
     */
    private List<SelectiveWorkListBean> mList;

    private ArrayAdapter<String> adapter;
    private ListPopupWindow mSsTypeReasonPopups;
    /**
     * Backing list of the popup adapter; it is refilled with a copy of njList or rgList each time
     * a category is picked.
     */
    private List<String> mnrList; //弹窗显示内容
    /**
     * Filled from the harvester titles of the busy-inquiry response.
     */
    private List<String> njList; //农机项目

    /**
     * Filled from the worker titles of the same response.
     */
    private List<String> rgList; //人工项目
    private PlayRecordDialog mPlayRecordDialog;

    /**
     * Key read from the launching intent and passed with every list request.
     */
    private String smid;
    /**
     * These location fields are set only by a successful address pick and are sent back as extras
     * for typed work.
     */
    private String province;//省
    private String city;//市
    private String district;//区
    private String longitude;//经度
    private String latitude;//纬度
    private String address;//地址
    /**
     * Request code that ties onActivityResult to the address picker launch.
     */
    private final int REQUESTCODE=333;
    /**
     * Stays 0 until a category is picked; the popup opens only after that pick.
     */
    private int indexType = 0; //是农机还是人工  状态值：1、农机   2、人工


    @Override
    public int getLayoutId() {
        return R.layout.activity_selective_work;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectiveWorkPresenter(this);
    }

    @Override
    public void initView() {

        // Null when the launching intent has no smid extra; it is passed to the presenter
        // unchanged.
        smid = getIntent().getStringExtra("smid");
        mnrList = new ArrayList<>();
        njList = new ArrayList<>();
        rgList = new ArrayList<>();

        mSparseBooleanArray = new SparseBooleanArray();
        mList = new ArrayList<>();
        setTitle();
        tv_title.setText("选择工作");
        tv_right.setText("完成");
        // The recycler and popup must exist before the watcher is attached and the first request
        // is sent, since both the watcher and the response handlers use mMyAdapter.
        initRecyclerView();
        initPopup();
        select_ed_work.addTextChangedListener(textWatcher);

        // First page request; its success handler appends rows and then asks for the project
        // lists.
        mPresenter.getSelectiveWorkListData(smid, page + "", pageSize + "");
    }

    /**
     * Builds the modal dropdown once; its adapter keeps pointing at mnrList, so later picks only
     * refill that list and call notifyDataSetChanged.
     */
    private void initPopup() {
        mSsTypeReasonPopups = new ListPopupWindow(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mnrList);
        mSsTypeReasonPopups.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mSsTypeReasonPopups.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        mSsTypeReasonPopups.setModal(true);
        mSsTypeReasonPopups.setAdapter(adapter);
        mSsTypeReasonPopups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Either category writes the picked name into the service-item field and then
                // paints it black.
                mSsTypeReasonPopups.dismiss();
                if (indexType == 1) {
                    select_tv_rgfw.setText(mnrList.get(position));
                } else if (indexType == 2) {
                    select_tv_rgfw.setText(mnrList.get(position));
                }
                setTextColor(select_tv_rgfw);
            }
        });
    }


    /**
     * Routes the four bound clicks: 完成 validates and returns a result, the category row opens a
     * two-choice dialog, the item row only checks that a category exists, and the place row starts
     * the address picker.
     */
    @OnClick({R.id.tv_right, R.id.select_lr_fwxm, R.id.select_lr_rgfw, R.id.select_lr_gzdd})
    public void onClick(View view) {
        // -1 means no row is checked.
        int pos = -1;
        switch (view.getId()) {
            case R.id.tv_right: //完成

                String select_ed_work_str = select_ed_work.getText().toString();
                String select_tv_fwxm_str = select_tv_fwxm.getText().toString();
                String select_tv_rgfw_str = select_tv_rgfw.getText().toString();
                String select_tv_gzdd_str = select_tv_gzdd.getText().toString();

                // Keys run from 0 to count-1, so this scans every loaded row; with single
                // selection at most one matches, e.g. row 3 checked gives pos 3.
                for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                    if (mSparseBooleanArray.get(i)) {
                        pos = i;
                    }
                }
                Intent intent = new Intent();
                // 未勾选列表中的工作时，需要手动填写完整
                if (pos == -1) {
                    // Checks run in this order, and the first failure shows its toast and returns
                    // without a result; a field still showing its placeholder text counts as not
                    // chosen.
                    if (select_ed_work_str.isEmpty() || StringUtils.isEmpty(select_ed_work_str)) {
                        ToastUitl.showShort(this, "请输入或选择工作安排");
                        return;
                    } else if (select_tv_fwxm_str.equals("请选择服务类别")) {
                        ToastUitl.showShort(this, "请选择服务类别");
                        return;
                    } else if (select_tv_rgfw_str.equals("请选择服务项目")) {
                        ToastUitl.showShort(this, "请选择人工服务项目");
                        return;
                    } else if (select_tv_gzdd_str.equals("请选择地点")) {
                        ToastUitl.showShort(this, "请选择地点");
                        return;
                    }
                    // Typed work goes back as its text, category, service item and picked place.
                    intent.putExtra("content", select_ed_work_str).putExtra("serviceType", select_tv_fwxm_str)
                            .putExtra("serviceItem", select_tv_rgfw_str).putExtra("province", province).putExtra("city", city)
                            .putExtra("district", district).putExtra("longitude", longitude).putExtra("latitude", latitude)
                            .putExtra("address", address);
                } else {
                    // A checked row goes back as the whole order.
                    intent.putExtra("selectivework", mList.get(pos));
                }
                // The result intent carries either the typed fields or the checked row, never
                // both.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.select_lr_fwxm:
                // Dialog position 0 sets 农机 and indexType 1; position 1 sets the label 人工 and
                // indexType 2.
                String[]  itemValues=new String[]{"农机","工人"};
                CommonDialog dialog = new CommonDialog(this,itemValues);

                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0){

                            select_tv_fwxm.setText("农机");
                            TUtil.hideInputSoft(SelectiveWorkActivity.this, select_lr_fwxm);
                            indexType = 1;
                            // Copies the current machinery names into the popup list; if the
                            // project request has not returned yet, njList is empty and the popup
                            // opens with no entries.
                            mnrList.clear();
                            mnrList.addAll(njList);
                            Log.e("mList==", mList.size() + "");
                            adapter.notifyDataSetChanged();
                            mSsTypeReasonPopups.setAnchorView(select_tv_rgfw);
                            mSsTypeReasonPopups.show();

                        }else if (position == 1){

                            select_tv_fwxm.setText("人工"); //人工服务
                            indexType = 2;
                            mnrList.clear();
                            mnrList.addAll(rgList);
                            adapter.notifyDataSetChanged();
                            mSsTypeReasonPopups.setAnchorView(select_tv_rgfw);
                            mSsTypeReasonPopups.show();

                        }
                        // Runs for either choice and turns the category text black.
                        setTextColor(select_tv_fwxm);

                    }
                });
                dialog.show();
                break;
            case R.id.select_lr_rgfw:
                // This row only warns when no category has been picked; the popup itself opens
                // from the category dialog.
                String select_tv_fwxm_str1 = select_tv_fwxm.getText().toString();
                if (select_tv_fwxm_str1.equals("请选择服务类别")) {
                    ToastUitl.showShort(this, "请选择服务类别");
                    return;
                }
                break;
            case R.id.select_lr_gzdd:
                // Hides the keyboard, then opens the address picker under REQUESTCODE; its result
                // arrives in onActivityResult.
                TUtil.hideInputSoft(SelectiveWorkActivity.this, select_lr_gzdd);
                startActivityForResult(SelectAddressActivity.class, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces the location placeholder; a cancelled pick keeps the last one.
        if (RESULT_OK == resultCode && REQUESTCODE == requestCode) {
            // The picked address arrives as a Parcelable under the picker's RESULT_ADDRESS key; a
            // null bean leaves all location fields unchanged.
            SelectAddressBean bean = data.getParcelableExtra(SelectAddressActivity.RESULT_ADDRESS);
            if (bean != null) {
                province = bean.getProvince();
                city = bean.getCity();
                district = bean.getDistrict();
                // Concatenation turns the coordinates into strings, which go back as String
                // extras.
                longitude = bean.getLongitude() + "";
                latitude = bean.getLatitude() + "";
                address = bean.getAddressStr();
                select_tv_gzdd.setText(address);
                setTextColor(select_tv_gzdd);
            }
        }
    }

    /**
     * Rebinds every row on each keystroke; rows read the typed text only when a checkbox is
     * clicked.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mMyAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Marks a field as filled by switching its text to black.
     */
    private void setTextColor(TextView textView) {
        textView .setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    /**
     * Sets up a vertical list with 0.5dp gray dividers that are not drawn after the last item,
     * pull-to-refresh bound to onRefresh, load-more bound to onLoadMore, and an empty view.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mEasyRecyclerView.setLayoutManager(layoutManager);
        mMyAdapter = new MyAdapter(this);
        mEasyRecyclerView.setAdapter(mMyAdapter);
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.gray3), DisplayUtil.dip2px(this, 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        mEasyRecyclerView.addItemDecoration(itemDecoration);
        mEasyRecyclerView.setRefreshListener(this);
        mEasyRecyclerView.setRefreshingColor(ContextCompat.getColor(this, R.color.theme_color));
        mMyAdapter.setNoMore(R.layout.view_nomore);
        mMyAdapter.setMore(R.layout.view_more, this);
        mEasyRecyclerView.setEmptyView(R.layout.view_empty);
        mMyAdapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mMyAdapter.resumeMore();
            }
        });
    }

    /**
     * Clears the rows, checked states and adapter before asking for page 1, so the reply fills an
     * empty list and positions start again at 0.
     */
    @Override
    public void onRefresh() {
        mList.clear();
        mSparseBooleanArray.clear();
        mMyAdapter.clear();
        page = 1;
        mPresenter.getSelectiveWorkListData(smid, page + "", pageSize + "");
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request; for example, after page 2 it asks for page 3 with
        // pageSize 10.
        page++;
        mPresenter.getSelectiveWorkListData(smid, page + "", pageSize + "");
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Appends one page of rows and then asks for the project name lists.
     */
    @Override
    public void getSelectiveWorkListSuccess(SelectiveWorkBean bean) {
        // mList and the adapter get the same rows in the same order, e.g. page 2 fills positions
        // 10 to 19 in both, which keeps checked positions valid as indexes into mList.
        mList.addAll(bean.getRows());
        mMyAdapter.addAll(bean.getRows());
        // The project lists are requested again after every successful page, not only after the
        // first.
        mPresenter.getListBusyInquiryListData();

        // Marks every new row as unchecked, keeps the states of rows from earlier pages, and
        // re-enables the manual-entry fields only while no row is checked.
        boolean isCheck = mSparseBooleanArray.indexOfValue(true) >= 0;
        for (int i = 0; i < mMyAdapter.getCount(); i++) {
            // SparseBooleanArray.get returns false for a missing key, so this writes false for new
            // positions and rewrites the same value for old ones.
            mSparseBooleanArray.put(i, mSparseBooleanArray.get(i));
            if (!isCheck) {
                select_ed_work.setEnabled(true);
                select_lr_fwxm.setEnabled(true);
                select_lr_gzdd.setEnabled(true);
                select_lr_rgfw.setEnabled(true);
            }
        }
    }

    @Override
    public void getSelectiveWorkListFail(String msg) {
        ToastUitl.showShort(this,msg);
    }

    /**
     * Rebuilds njList and rgList from the harvester and worker titles; a null or empty group
     * leaves its list empty. The popup sees the new names only at the next category pick, when
     * mnrList is refilled.
     */
    @Override
    public void getListBusyInquiryListSuccess(ListBusyInquiryListBean bean) {
        njList.clear();
        rgList.clear();
        List<HarvesterListBean> harvester = bean.getHarvester();
        if (harvester != null && bean.getHarvester().size() > 0) {
            for (int i = 0; i < bean.getHarvester().size(); i++) {
                njList.add(bean.getHarvester().get(i).getTitle());
            }
        }

        if (bean.getWorker() != null && bean.getWorker().size() > 0) {
            for (int i = 0; i < bean.getWorker().size(); i++) {
                rgList.add(bean.getWorker().get(i).getTitle());
            }
        }
    }

    @Override
    public void getListBusyInquiryListFail(String msg) {

    }

    /**
     * Row adapter; every row uses item_select_work_rl and MyHolder.
     */
    private class MyAdapter extends RecyclerArrayAdapter<SelectiveWorkListBean> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.item_select_work_rl);
        }
    }

    /**
     * Binds one work order to a row and handles its checkbox and audio clicks, reading and writing
     * the activity's shared checked states.
     */
    public class MyHolder extends BaseViewHolder<SelectiveWorkListBean> {

        private CheckBox item_select_check;
        private TextView item_select_tv_zw;
        private TextView item_select_tv_price;
        private TextView item_select_tv_timer;
        private TextView item_select_tv_yxtimer;
        private TextView item_select_tv_address;
        private LinearLayout item_select_tv_audio;
        private TextView item_select_tv_demand_info;
        private TextView item_select_tv_service;

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);

            item_select_check = $(R.id.item_select_check);
            item_select_tv_zw = $(R.id.item_select_tv_zw);
            item_select_tv_price = $(R.id.item_select_tv_price);
            item_select_tv_timer = $(R.id.item_select_tv_timer);
            item_select_tv_yxtimer = $(R.id.item_select_tv_yxtimer);
            item_select_tv_address = $(R.id.item_select_tv_address);
            item_select_tv_audio = $(R.id.item_select_tv_audio);
            item_select_tv_demand_info = $(R.id.item_select_tv_demand_info);
            item_select_tv_service = $(R.id.item_select_tv_service);
        }

        @Override
        public void setData(final SelectiveWorkListBean data) {
            super.setData(data);
            item_select_tv_zw.setText(data.getCrop());
            // Shows item, quantity and unit; for example, item Plough, quantity 5 and unit ha give
            // (Plough、5ha).
            item_select_tv_service.setText("(" + data.getItem() + "、" + data.getQuantity() + data.getQtyUnit() + ")");
            item_select_tv_price.setText(data.getPrice() + data.getPriceUnit());
            // Plan dates are joined as from~to.
            item_select_tv_timer.setText(data.getPlanDateFrom() + "~" + data.getPlanDateTo());

            // A row with demand audio shows the play button instead of the text explanation; a row
            // without audio shows the explanation.
            if (!StringUtils.isEmpty(data.getDemandAudio())) {
                item_select_tv_demand_info.setVisibility(View.GONE);
                item_select_tv_audio.setVisibility(View.VISIBLE);
            } else {
                item_select_tv_demand_info.setVisibility(View.VISIBLE);
                item_select_tv_audio.setVisibility(View.GONE);
                item_select_tv_demand_info.setText(data.getDemandExpln());
            }
            // Restores the checkbox from the shared states, since row views are reused.
            item_select_check.setChecked(mSparseBooleanArray.get(getPosition()));
            item_select_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new value is taken before all states are cleared, so tapping the checked
                    // row unchecks it and tapping another row moves the single check there.
                    boolean b = !mSparseBooleanArray.get(getPosition());
                    for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                        mSparseBooleanArray.put(i, false);
                    }
                    // Typed work takes precedence over a list choice: with text present, the
                    // states stay all cleared, the list redraws and a toast explains why.
                    String work_content = select_ed_work.getText().toString();
                    if (!StringUtils.isEmpty(work_content)) {
                        mMyAdapter.notifyDataSetChanged();
                        ToastUitl.showShort(SelectiveWorkActivity.this,"您已安排工作");
                        return;
                    }

                    mSparseBooleanArray.put(getPosition(), b);
                    boolean isCheck = false;
                    // Any true value disables all four manual-entry fields.
                    for (int i = 0; i < mSparseBooleanArray.size(); i++) {
                        if (mSparseBooleanArray.get(i)) {
                            select_ed_work.setEnabled(false);
                            select_lr_fwxm.setEnabled(false);
                            select_lr_rgfw.setEnabled(false);
                            select_lr_gzdd.setEnabled(false);

                            isCheck = true;
                        }
                    }

                    // With no row checked, the fields are enabled again.
                    if (!isCheck) {
                        select_ed_work.setEnabled(true);
                        select_lr_fwxm.setEnabled(true);
                        select_lr_rgfw.setEnabled(true);
                        select_lr_gzdd.setEnabled(true);
                    }
                    // Redraws every row so the previously checked box shows as unchecked.
                    mMyAdapter.notifyDataSetChanged();
                }
            });
            // The address is province, city, area and street joined with no separators.
            item_select_tv_address.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddr());
            item_select_tv_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //语音播放
                    playRecord(data.getDemandAudio());
                }
            });
        }
    }

    /**
     * Opens a new playback dialog for the given audio source on each call.
     */
    private void playRecord(String title) {
        mPlayRecordDialog = new PlayRecordDialog(mContext, title);
        mPlayRecordDialog.show();
    }


}
