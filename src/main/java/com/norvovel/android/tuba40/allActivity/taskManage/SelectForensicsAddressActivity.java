/*
 * Shows every forensics address of one bid as a list and opens the scene forensics screen for the
 * address the user taps. initView reads the service item and bid id from the extras that getBundle
 * builds, asks the presenter for the addresses, then builds the list. The presenter answers
 * through queryBidAllAddressSuc, which refills mLvData, the same list the adapter wraps. That
 * callback uses mLvData and mLvAdapter, which exist only once initListView has run.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择取证地址
 */
public class SelectForensicsAddressActivity extends BaseActivity<SelectForensicsAddressPresenter> implements SelectForensicsAddressView {

    @BindView(R.id.act_select_forensics_address_lv)
    ListView act_select_forensics_address_lv;

    // 服务项目
    public static final String SERVICE_ITEM = "service_item";
    // 标ID
    public static final String BID_ID = "bid_id";

    private String serviceItem;// 服务项目
    private String bidId;// 标ID

    // listview相关
    private CommonAdapter<YangAddrsBean> mLvAdapter;
    private List<YangAddrsBean> mLvData;// 全部取证地址数据

    /**
     * Builds the extras this screen reads in initView. Either value may be null; a null bidId
     * means no address request is made.
     */
    public static Bundle getBundle(String serviceItem, String bidId) {
        Bundle bundle = new Bundle();
        bundle.putString(SERVICE_ITEM, serviceItem);
        bundle.putString(BID_ID, bidId);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectForensicsAddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_forensics_address;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择取证地址");
        Bundle bundle = this.getIntent().getExtras();

        // 数据
        if (bundle == null) {
            // With no extras at all the screen closes at once, and the return skips the request
            // and the list setup.
            showShortToast("数据错误");
            finish();
            this.fininshActivityAnim();
            return;
        }
        serviceItem = bundle.getString(SERVICE_ITEM);
        bidId = bundle.getString(BID_ID);

        // 请求数据
        requestData();

        // listview
        initListView();
    }

    /**
     * 根据标的id请求全部取证地址
     */
    private void requestData() {
        // 标的id
        if (bidId != null) {
            // Results come back through queryBidAllAddressSuc or showErrorTip; when bidId is null
            // the list simply stays empty.
            mPresenter.queryBidAllAddress(bidId);
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // The adapter keeps this list instance, so later updates must change its contents in place
        // rather than assign a new list to the field.
        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<YangAddrsBean>(mContext, mLvData,
                R.layout.act_select_forensics_address_item) {
            @Override
            public void convert(ViewHolder holder, YangAddrsBean model) {
                holder.setText(R.id.act_select_forensics_address_item_tv, model.getAddr());
            }
        };
        act_select_forensics_address_lv.setAdapter(mLvAdapter);
        // position indexes mLvData directly, so a tapped row passes that address's id, with bidId
        // and serviceItem, on to SceneForensicsActivity.
        act_select_forensics_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转至现场取证页面
                Bundle bundle = SceneForensicsActivity.getBundle(bidId, mLvData.get(position).getId(), serviceItem);
                startActivity(SceneForensicsActivity.class, bundle);
            }
        });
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
    public void queryBidAllAddressSuc(List<YangAddrsBean> data) {
        // Clearing first replaces the old rows instead of appending, so a repeated load shows no
        // duplicates; notifyDataSetChanged then redraws from the refilled list.
        mLvData.clear();
        mLvData.addAll(data);
        mLvAdapter.notifyDataSetChanged();
    }

    /**
     * This screen only loads addresses, so the land-info and track-image callbacks from the shared
     * view interface do nothing here.
     */
    @Override
    public void queryAddressAllLandInfoSuc(SceneForensicsBean data) {

    }

    @Override
    public void addTrackImgSuc() {

    }
}
