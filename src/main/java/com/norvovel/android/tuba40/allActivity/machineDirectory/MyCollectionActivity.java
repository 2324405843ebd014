/*
 * Shows the logged-in user's paged list of collected machine service providers, and lets each row
 * be called, opened in the details screen, or collected and uncollected again. initView sets up
 * refresh, builds the adapter over mList and sends the first request. The presenter answers
 * through getMyCollectionSuc or showErrorTip, which reset or extend mList and report its size to
 * the base class paging. A collect tap records its row in coll_bean and sends addCollect or
 * cancelCollect. The matching success callback flips that row's flag and rebinds all rows, so the
 * checkbox only changes once the request succeeds.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MyCollectionPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MyCollectionView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 农机收藏
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionView, OnRequestDataListener {

    /**
     * Adapter over mList; both are created in initRv, which must run before any request callback
     * touches them.
     */
    private BaseRecyclerAdapter<MyCollectionBean.RowsBean> mAdapter;
    private List<MyCollectionBean.RowsBean> mList;
    /**
     * Row of the last collect or uncollect request; the success callbacks update this row, so a
     * second tap before the reply redirects the update.
     */
    private MyCollectionBean.RowsBean coll_bean;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCollectionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        initRefresh(this);
        initRv();
        requestData();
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
        // mList is not cleared on error, so rows loaded earlier stay shown and their count is the
        // one reported.
        failureAfter(mList.size());
    }

    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        // Sends the stored user's id, the fixed CUT_SERVICER business type, and the base class's
        // current page and page size; the collect and cancel requests use the same bizType.
        params.put("mid", UserLoginBiz.getInstance(this).readUserInfo().getId());
        params.put("bizType", "CUT_SERVICER");
        params.put("page", getPage());
        params.put("rows", getPagesize());
        mPresenter.myCollection(params);
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<MyCollectionBean.RowsBean>(this, mList, R.layout.item_rv_mycollection) {
            @Override
            public void bindData(final RecyclerViewHolder holder, final int position, final MyCollectionBean.RowsBean datas) {
                // Views come from a recycled holder, so the listeners and checked states below are
                // set again on every bind.
                final CheckBox mCollectionCbx = (CheckBox) holder.getView(R.id.frg_mycollection_collection_cbx);
                final MyCollectionBean.RowsBean.MemberBean memberBean = datas.getMember();
                // The avatar, name and call button are set only when the row has a member.
                if (memberBean != null) {
                    String headUrl = memberBean.getHeadUrl();
                    GlideUtil.loadImg(MyCollectionActivity.this, headUrl, (ImageView) holder.getView(R.id.item_mycollection_avatar_iv));
                    holder.setText(R.id.item_mycollection_name_tv, memberBean.getName());
                    holder.setOnClickListener(R.id.item_mycollection_call_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CallPhoneUtil.call(mContext, memberBean.getMobile());
                        }
                    });
                }

                String thumbUrl = datas.getThumbUrl();
                // Loads the thumbnail with njs_mr as the fallback image; when the URL is empty the
                // item_machine_bg view is shown, otherwise it is hidden.
                GlideUtil.loadImg(MyCollectionActivity.this, thumbUrl, (ImageView) holder.getView(R.id.item_mycollection_machine_bg), R.mipmap.njs_mr);
                if (StringUtils.isEmpty(thumbUrl)) {
                    holder.setVisible(R.id.item_machine_bg, true);
                } else {
                    holder.setVisible(R.id.item_machine_bg, false);
                }
                LinearLayout harvesterLayout = (LinearLayout) holder.getView(R.id.item_mycollection_harvester_layout);
                TextView harvesterValueTv = (TextView) holder.getView(R.id.item_mycollection_harvester_value_tv);
                LinearLayout machineLayout = (LinearLayout) holder.getView(R.id.item_mycollection_machine_layout);
                TextView machineValueTv = (TextView) holder.getView(R.id.item_mycollection_machine_value_tv);
                LinearLayout uavLayout = (LinearLayout) holder.getView(R.id.item_mycollection_uav_layout);
                TextView uavValueTv = (TextView) holder.getView(R.id.item_mycollection_uav_value_tv);
                LinearLayout otherLayout = (LinearLayout) holder.getView(R.id.item_mycollection_other_layout);
                TextView otherValueTv = (TextView) holder.getView(R.id.item_mycollection_other_value_tv);
                // Each of the four machine groups is shown with its joined brand and model list
                // only when that list is non-empty; otherwise it is hidden and its text cleared.
                // With no machines at all, every group is hidden.
                if (datas.getMachines() != null) {
                    MachPhotoBean machines = datas.getMachines();
                    if (StringUtils.isListNotEmpty(machines.getSHOUGE())) {
                        harvesterLayout.setVisibility(View.VISIBLE);
                        harvesterValueTv.setText(getMachineStr(machines.getSHOUGE()));
                    } else {
                        harvesterLayout.setVisibility(View.GONE);
                        harvesterValueTv.setText("");
                    }

                    if (StringUtils.isListNotEmpty(machines.getGENGDI())) {
                        machineLayout.setVisibility(View.VISIBLE);
                        machineValueTv.setText(getMachineStr(machines.getGENGDI()));
                    } else {
                        machineLayout.setVisibility(View.GONE);
                        machineValueTv.setText("");
                    }

                    if (StringUtils.isListNotEmpty(machines.getZHIBAO())) {
                        uavLayout.setVisibility(View.VISIBLE);
                        uavValueTv.setText(getMachineStr(machines.getZHIBAO()));
                    } else {
                        uavLayout.setVisibility(View.GONE);
                        uavValueTv.setText("");
                    }

                    if (StringUtils.isListNotEmpty(machines.getOTHER())) {
                        otherLayout.setVisibility(View.VISIBLE);
                        otherValueTv.setText(getMachineStr(machines.getOTHER()));
                    } else {
                        otherLayout.setVisibility(View.GONE);
                        otherValueTv.setText("");
                    }
                } else {
                    harvesterLayout.setVisibility(View.GONE);
                    machineLayout.setVisibility(View.GONE);
                    uavLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.GONE);
                }

                final CheckBox mPersonJobCbx = (CheckBox) holder.getView(R.id.item_mycollection_job_cbx);
                // The listener is attached before setChecked below, so a change of state rewrites
                // the label; a recycled box already in the target state keeps a label that already
                // matches that state.
                mPersonJobCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mPersonJobCbx.setText("可作业补贴取证");
                        } else {
                            mPersonJobCbx.setText("");
                        }
                    }
                });
                // ORDINARY rows hide the job box; any other level, including null, shows it
                // checked.
                if ("ORDINARY".equals(datas.getLevel())) {
                    mPersonJobCbx.setVisibility(View.GONE);
                    mPersonJobCbx.setChecked(false);
                } else {
                    mPersonJobCbx.setVisibility(View.VISIBLE);
                    mPersonJobCbx.setChecked(true);
                }


                // Attached before setChecked at the next step, so setting the stored flag also
                // sets the matching label.
                mCollectionCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mCollectionCbx.setText("取消收藏");
                        } else {
                            mCollectionCbx.setText("收藏");
                        }
                    }
                });

                mCollectionCbx.setChecked(datas.isCollected());

                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click has already toggled the box before onClick runs, so it is set
                        // back to the stored flag. The box then changes only when a success
                        // callback updates the row and the list is rebound.
                        if (datas.isCollected()) {
                            mCollectionCbx.setChecked(true);
                        } else {
                            mCollectionCbx.setChecked(false);
                        }
                        // Without a login, the tap opens LoginActivity and sends nothing.
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            coll_bean = datas;
                            Map<String, String> maps = new HashMap<>();
                            maps.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            // The row's id is sent as bizId, and the current flag picks the call.
                            // For example, a collected row sends cancelCollect, and
                            // cancelCollectSuc later sets its flag to false.
                            maps.put("bizId", datas.getId() + "");
                            maps.put("bizType", "CUT_SERVICER");
                            if (datas.isCollected()) {
                                mPresenter.cancelCollect(maps);
                            } else {
                                mPresenter.addCollect(maps);
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
            }
        };
        // Rows are separated by a 0.7dp horizontal line in default_bg_color, converted to pixels
        // for this display.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.7f), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                // Every row opens details with type 2.
                bundle.putInt("details_in_type", 2);
                // pos indexes mList, which is also the adapter's data list, so it points at the
                // tapped row.
                bundle.putString("id", mList.get(pos).getId() + "");
                bundle.putBoolean("isSelf", false);
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Joins each item's brand and model with no space between them and a comma between items, then
     * drops the last comma. For example, brands A and B with models X1 and Y give AX1,BY. Callers
     * pass only non-empty lists; an empty list would make the end index -1, and substring would
     * throw.
     */
    private String getMachineStr(List<MachPhotoItmeBean> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getBrand());
            sb.append(list.get(i).getModel());
            sb.append(",");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    @Override
    public void getMyCollectionSuc(MyCollectionBean bean) {
        LogUtil.eSuper(new Gson().toJson(bean));
        // A refresh replaces the list; otherwise this page's rows are added after those already
        // loaded.
        if (isRefresh()) {
            mList.clear();
        }
        // A null bean or empty rows adds nothing, but the list is still notified and the current
        // size still reported.
        if (bean != null) {
            if (StringUtils.isListNotEmpty(bean.getRows())) {
                mList.addAll(bean.getRows());
            }
        }
        mAdapter.notifyDataSetChanged();
        // Reports the total loaded count, not this page's count, to the base class.
        successAfter(mList.size());
    }

    @Override
    public void addCollectSuc(String s) {
        // Updates the row recorded in coll_bean when the request was sent.
        coll_bean.setCollected(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String s) {
        // Mirror of addCollectSuc: it clears the flag on the row recorded in coll_bean, and the
        // row stays in the list after it is uncollected.
        coll_bean.setCollected(false);
        mAdapter.notifyDataSetChanged();
    }
}
