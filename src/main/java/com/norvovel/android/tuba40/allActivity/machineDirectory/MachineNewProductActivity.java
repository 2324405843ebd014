/*
 * Lists the signed-in user's new-product entries in a paged, refreshable list and opens a details
 * screen for a tapped entry. initView sets up the list and calls requestData, which asks the
 * presenter for one page; the presenter answers through getMachineNewProductViewSuc or
 * showErrorTip. mList is the one list that the adapter is built on and that the callbacks fill, so
 * each update changes mList and then notifies the adapter. A matching CommonEvent on EventBus
 * restarts the refresh, so changes made elsewhere show up here.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineNewProductPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineNewProductView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新品管理
 */
public class MachineNewProductActivity extends BaseActivity<MachineNewProductPresenter> implements MachineNewProductView, OnRequestDataListener {

    private BaseRecyclerAdapter<MachineNewProductBean.RowsBean> mAdapter;
    /**
     * Must stay an ArrayList, because initRv casts it to ArrayList when building the adapter and
     * any other List type would throw ClassCastException there.
     */
    private List<MachineNewProductBean.RowsBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_new_product;
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new MachineNewProductPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("新品管理");
        // Passing this as the OnRequestDataListener lets the refresh and paging hooks call back
        // into requestData.
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // The user id comes from the stored login info, so the list is always scoped to the
        // current user.
        String userId = UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
        mPresenter.getMachineNewProduct(userId, getPage(), getPagesize());
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<MachineNewProductBean.RowsBean>(this, (ArrayList<MachineNewProductBean.RowsBean>) mList, R.layout.item_rv_new_product) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, MachineNewProductBean.RowsBean item) {
                GlideUtil.loadImg(MachineNewProductActivity.this, item.getThumbUrl(), (ImageView) holder.getView(R.id.item_new_product_img_iv));
                // The category code goes through MachineCateUtil, then brand and model are joined
                // with slashes, e.g. brand "A" and model "B" give "<category title>/A/B".
                holder.setText(R.id.item_new_product_title_tv, MachineCateUtil.getWorkTitle(item.getCategory()) + "/" + item.getBrand() + "/" + item.getModel());
                String status = "";
                // Java's string switch throws NullPointerException when getStatus() is null, and
                // an unknown status matches no case and leaves the label empty.
                switch (item.getStatus()) {
                    case "WAIT_PAY":
                        status = "待支付";
                        break;
                    case "PAY_SUCC":
                        status = "支付成功";
                        break;
                    case "PAY_FAIL":
                        status = "支付失败";
                        break;
                    case "AUDIT_SUCC":
                        status = "审核成功";
                        break;
                    case "AUDIT_FAIL":
                        status = "审核失败";
                        break;
                    case "PUBING":
                        status = "发布中";
                        break;
                    case "CANCELED":
                        status = "已取消";
                        break;
                    case "END":
                        status = "已结束";
                        break;
                }
                holder.setText(R.id.item_new_product_status_tv, status);
                holder.setText(R.id.item_new_product_price_tv, item.getPrice() + "");
                holder.setText(R.id.item_new_product_manufacturer_tv, "生产厂家: " + item.getCompany());
                holder.setText(R.id.item_new_product_time_tv, item.getCreateTime());
            }

        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 10), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string because the details screen reads "aid" as a
                // string.
                bundle.putString("aid", mList.get(position).getId() + "");
                // The details page picks its mode from the item's status
                switch (mList.get(position).getStatus()) {
                    // Codes run from 2 to 9 in the same order as the status labels above, e.g.
                    // PAY_FAIL gives 4. An unknown status puts no "atype" in the bundle.
                    case "WAIT_PAY":
                        bundle.putInt("atype", 2);
                        break;
                    case "PAY_SUCC":
                        bundle.putInt("atype", 3);
                        break;
                    case "PAY_FAIL":
                        bundle.putInt("atype", 4);
                        break;
                    case "AUDIT_SUCC":
                        bundle.putInt("atype", 5);
                        break;
                    case "AUDIT_FAIL":
                        bundle.putInt("atype", 6);
                        break;
                    case "PUBING":
                        bundle.putInt("atype", 7);
                        break;
                    case "CANCELED":
                        bundle.putInt("atype", 8);
                        break;
                    case "END":
                        bundle.putInt("atype", 9);
                        break;
                }
                startActivity(MachineNewProductDetailsActivity.class, bundle);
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
        // The current item count is passed on, so rows already shown stay in view after a failed
        // load.
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void getMachineNewProductViewSuc(MachineNewProductBean bean) {
        // A refresh replaces the list, while a later page is appended to it.
        if (isRefresh()) {
            mList.clear();
        }
        // An empty or missing page adds nothing, but the adapter is still notified and the paging
        // state is still updated with the unchanged count.
        if (StringUtils.isListNotEmpty(bean.getRows())) {
            mList.addAll(bean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        successAfter(mAdapter.getItemCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, and paired with the unregister in onDestroy so the bus
        // stops holding and calling this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because startRefresh leads to UI and list updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // The literal comes first in equals, so a null flag just fails the match. Only this exact,
        // case-sensitive flag triggers a reload, and all other CommonEvents are ignored.
        if ("NEW_PRODUCT_RELEASE_OR_UPDATE_OR_DELSTE_SUC".equals(event.getFlag())) {
            startRefresh();
        }
    }
}
