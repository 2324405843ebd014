/*
 * Shows a paged list of machine owners who have a given category, brand and model, which are read
 * from the launching intent's extras. initView reads the extras, sets up the list and calls
 * requestData. requestData sends the list query with the stored coordinates. When no coordinates
 * are held, or the last fix is more than two minutes old, it starts a location fix instead, and
 * the location success callback then sends the same query itself. Replies come back through
 * getMachineDirectoryListSuc, which copies rows into mMachineList, and through the collect
 * callbacks, which flip the collected flag on the row saved in coll_bean at click time.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.IdenticalMachinePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.IdenticalMachineView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachinesTypeBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineDirectoryMachineChildBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 拥有该机型农机
 */
public class IdenticalMachineActivity extends BaseActivity<IdenticalMachinePresenter> implements IdenticalMachineView, OnRequestDataListener {

    /**
     * Keys for the extras that initView reads into category, brand and model; each value is passed
     * unchanged as a query parameter of the same name.
     */
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_BRAND = "brand";
    public static final String EXTRA_MODEL = "model";
    private String category;
    private String brand;
    private String model;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMachineLv;
    /**
     * The adapter is built over the same mMachineList instance, so clearing or adding to the list
     * followed by notifyDataSetChanged is how the screen is redrawn.
     */
    private BaseRecyclerAdapter<MachineDirectoryBean> mMachineAdapter;
    private List<MachineDirectoryBean> mMachineList;

    /**
     * Logged-in user's id, sent as "mid"; it is filled only while empty, so the first id read
     * sticks for the activity's lifetime, and it stays unset when nobody is logged in.
     */
    private String mid;
    private MachineDirectoryBean coll_bean;//收藏的机手
    private LoginBean userBean;
    ///定位功能开始#############
    private LocationUtil mLocationUtil;
    /**
     * Coordinates of the last successful fix, kept as strings; they stay empty until the first fix
     * succeeds.
     */
    private String lng;
    private String lat;
    //上次定位时间
    private long lastLocationTime = 0;

    @Override
    public void initPresenter() {
        mPresenter = new IdenticalMachinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_identical_machine;
    }

    @Override
    public void initView() {
        setTitle("拥有该设备的农机手");
        // When extras are missing the activity toasts and finishes, and category, brand and model
        // stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            category = bundle.getString(EXTRA_CATEGORY);
            brand = bundle.getString(EXTRA_BRAND);
            model = bundle.getString(EXTRA_MODEL);
        } else {
            showShortToast("数据错误");
            finish();
        }

        // initRv must run before requestData so that the adapter and mMachineList exist before a
        // reply arrives or the error path calls failureAfter(mMachineList.size()).
        initRefresh(this);
        initRv();
        requestData();

    }

    @Override
    public void requestData() {
        // The user info is reread on every request, but mid is assigned only if it is still empty.
        userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus() && StringUtils.isEmpty(mid)) {
            mid = userBean.getId();
        }
        // The window is 1000*60*2 = 120000 ms. With a fix at time t, a call at t+90s reuses
        // lng/lat if both are non-empty, while a call at t+150s starts a new fix.
        if (System.currentTimeMillis() - lastLocationTime > 1000 * 60 * 2) {
            //在两分钟内直接进行请求，两分钟后继续进行定位
            isLocationSuc = false;
            initLocation();
        } else {
            // Even inside the window, a missing coordinate forces a new fix rather than sending a
            // query without position.
            if (StringUtils.isEmpty(lng) || StringUtils.isEmpty(lat)) {
                isLocationSuc = false;
                initLocation();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("lng", lng);
                map.put("lat", lat);
                map.put("category", category);
                map.put("brand", brand);
                map.put("model", model);
                map.put("mid", mid);
                // Paging values come from the base activity, so a refresh and a load-more differ
                // only in the page sent here.
                map.put("page", getPage());
                map.put("rows", getPagesize());
                mPresenter.requestMachineDirectoryListGate(map);
            }
        }

    }


    /*
    初始化定位开始
     */
    boolean isLocationSuc = false;

    private void initLocation() {
        // Each call builds a new LocationUtil and replaces the previous one in mLocationUtil.
        mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Updates are stopped on the first fix, and the isLocationSuc guard below drops
                // any callback that still arrives.
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                if (isLocationSuc) {
                    return;
                } else {
                    isLocationSuc = true;
                }
                // Appending "" turns the double into text, e.g. 116.4 becomes "116.4".
                lng = location.getLongitude() + "";
                lat = location.getLatitude() + "";
                Map<String, String> map = new HashMap<>();
                map.put("lng", lng);
                map.put("lat", lat);
                map.put("category", category);
                map.put("brand", brand);
                map.put("model", model);
                map.put("mid", mid);
                map.put("page", getPage());
                map.put("rows", getPagesize());
                mPresenter.requestMachineDirectoryListGate(map);
                // The timestamp is set only on success, so after a failed fix the next requestData
                // tries to locate again instead of reusing coordinates.
                lastLocationTime = System.currentTimeMillis();
            }

            @Override
            public void onError() {
                // On error no request is sent, so the list is left as it was and the refresh
                // state is ended.
                showShortToast("定位失败");
                failureAfter(mMachineList.size());
            }
        });
        if (mLocationUtil != null) {
            mLocationUtil.startLocation();
        }
        //定位功能结束#################
    }

    private void initRv() {
        // The list is created here and handed to the adapter; the rest of the class mutates this
        // instance and never replaces it.
        mMachineList = new ArrayList<>();
        mMachineAdapter = new BaseRecyclerAdapter<MachineDirectoryBean>(this, mMachineList, R.layout.fragment_machine_directory_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int postion, MachineDirectoryBean datas) {
                // Rows are recycled, so each bind first resets the self icon, the user-info block
                // and the collect checkbox to their defaults before applying this row's data.
                ImageView mSelfIv = holder.getView(R.id.item_machine_directory_self_icon);//自己发布的icon
                CheckBox mCollectionCbx = holder.getView(R.id.frg_machine_directory_collection_cbx);//收藏(收藏操作/登录操作)/制除自己发布的(编辑/上架/停租/制除)
                mSelfIv.setVisibility(View.GONE);//如果自己发布是隐藏手机等信息
                holder.setVisible(R.id.item_machine_directory_userinfo_layout, true);
                mCollectionCbx.setVisibility(View.VISIBLE);//收藏按钮

                // Avatar, name, distance and the call action are bound only when a member is
                // present; the call listener captures this row's member, so it dials that member's
                // mobile.
                if (datas.getMember() != null) {
                    final MachineDirectoryBean.MemberBean memberBean = datas.getMember();
                    String headUrl = memberBean.getHeadUrl();
                    GlideUtil.loadImg(IdenticalMachineActivity.this, headUrl, ((ImageView) holder.getView(R.id.item_machine_directory_avatar_iv)));
                    holder.setText(R.id.item_machine_directory_name_tv, memberBean.getName());
                    holder.setText(R.id.item_machine_directory_distance_tv, "距离" + datas.getDistance());
                    holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打电话

                            CallPhoneUtil.call(mContext, memberBean.getMobile());
                        }
                    });
                }
                String thumbUrl = datas.getThumbUrl();
                // The thumbnail loads with R.mipmap.njs_mr as the fallback image, and the
                // item_machine_bg overlay is shown only when thumbUrl is empty.
                GlideUtil.loadImg(IdenticalMachineActivity.this, thumbUrl, ((ImageView) holder.getView(R.id.item_machine_directory_machine_bg)), R.mipmap.njs_mr);
                //微田字 背景
                if (StringUtils.isEmpty(thumbUrl))
                    holder.setVisible(R.id.item_machine_bg, true);
                else
                    holder.setVisible(R.id.item_machine_bg, false);

                // Each key of the machines map becomes one child entry, titled through
                // MachineCateUtil and holding that key's list of types; the entries follow the
                // map's iteration order.
                List<MachineDirectoryMachineChildBean> childLists = new ArrayList<>();
                if (datas.getMachines() != null && datas.getMachines().size() > 0) {
                    for (String key : datas.getMachines().keySet()) {
                        List<MachinesTypeBean> value = datas.getMachines().get(key);
                        String machine_name = MachineCateUtil.getMachineTitle(key);
                        childLists.add(new MachineDirectoryMachineChildBean(machine_name, value));
                    }
                }
                ListViewForScrollView lv = holder.getView(R.id.machine_directory_item_child_rv);
                // The row position is passed so that a click on any child line opens this row's
                // machine.
                initMachineAdapter(holder.getPosition(), lv, childLists);

                //星星处理
                CheckBox jobCbx = holder.getView(R.id.item_machine_directory_job_cbx);
                if ("ORDINARY".equals(datas.getLevel())) {//普通设备
                    jobCbx.setChecked(false);
                    jobCbx.setText("普通机手");
                    holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, true);//普通设备点了收藏 改
                    mCollectionCbx.setVisibility(View.GONE);
                    holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                } else {//专业设备
                    holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);//普通设备点了收藏 改
                    mCollectionCbx.setVisibility(View.VISIBLE);
                    jobCbx.setChecked(true);
                    jobCbx.setText("职业机手");
                    holder.setVisible(R.id.item_machine_directory_job_zy_expln, true);
                }
                holder.setOnClickListener(R.id.frg_machine_directory_collection_false_cbx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShortToast("普通机手无法被收藏");
                    }
                });
                //收藏
                mCollectionCbx.setChecked(datas.isCollected());
                if (datas.isCollected()) {
                    mCollectionCbx.setText("已收藏");
                } else {
                    mCollectionCbx.setText("收藏");
                }
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reverted to the model's state, so the checkbox never
                        // toggles by itself; only addCollectSuc or cancelCollectSuc change
                        // isCollected and trigger a redraw.
                        if (datas.isCollected()) {
                            mCollectionCbx.setChecked(true);
                        } else {
                            mCollectionCbx.setChecked(false);
                        }
                        // When no one is logged in, the click opens LoginActivity and sends
                        // nothing.
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            if ("ORDINARY".equals(datas.getLevel())) {
                                showShortToast("普通机手无法被收藏");
                            } else {
                                // Only one collect request is tracked at a time; a second click
                                // before the reply overwrites this machine.
                                coll_bean = datas;
                                Map<String, String> map = new HashMap<>();
                                // The member id is read fresh from the stored user info rather
                                // than from the mid field.
                                map.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                                map.put("bizId", datas.getId() + "");
                                map.put("bizType", "CUT_SERVICER");
                                // The current collected flag picks the action: a collected row
                                // sends cancelCollect and an uncollected row sends addCollect,
                                // both with the same three parameters.
                                if (datas.isCollected()) {
                                    mPresenter.cancelCollect(map);
                                } else {
                                    mPresenter.addCollect(map);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
                //设备线状态
                if (datas.getNowFree().equals("NO") && datas.getTomFree().equals("NO") && datas.getAftomFree().equals("NO")) {//都没有空
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, false);
                } else {
                    if ("ORDINARY".equals(datas.getLevel())) {
                        holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, false);
                    } else {
                        holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, true);
                    }
                    StringBuilder sb = new StringBuilder();
                    if (datas.getNowFree().equals("YES")) {
                        if (sb.length() > 0) {
                            sb.append("/");
                        }
                        sb.append("今天");
                    }
                    if (datas.getTomFree().equals("YES")) {
                        if (sb.length() > 0) {
                            sb.append("/");
                        }
                        sb.append("明天");
                    }
                    if (datas.getAftomFree().equals("YES")) {
                        if (sb.length() > 0) {
                            sb.append("/");
                        }
                        sb.append("后天");
                    }
                    sb.append("有空");
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, sb.toString());
                }
            }
        };
        // A zero change duration stops the notifyDataSetChanged calls that follow collect replies
        // from cross-fading the rows.
        mMachineLv.getItemAnimator().setChangeDuration(0);
        mMachineLv.setLayoutManager(new LinearLayoutManager(this));
        // The divider between rows is 0.5 dp high in #dcdcdc, converted to pixels for this
        // display.
        mMachineLv.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.5f), Color.parseColor("#dcdcdc")));
        mMachineLv.setAdapter(mMachineAdapter);
        mMachineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The details type is 1 for the first row and 2 for all others: position 0 gives
                // 1, and position 3 gives 2.
                int type = position == 0 ? 1 : 2;
                bundle.putInt("details_in_type", type);
                bundle.putString("id", mMachineList.get(position).getId() + "");
                Log.e("tgg", "sid---->" + mMachineList.get(position).getId());
                bundle.putBoolean("isSelf", false);
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * position is the index of the outer row, not of a child line.
     */
    private void initMachineAdapter(final int position, ListViewForScrollView lv, List<MachineDirectoryMachineChildBean> lists) {
        // A missing list view or child list leaves the row's child area without an adapter.
        if (lv == null || lists == null)
            return;

        final CommonAdapter adapter = new CommonAdapter<MachineDirectoryMachineChildBean>(this, lists, R.layout.fragment_machine_directory_item_child_item) {
            @Override
            public void convert(ViewHolder holder, MachineDirectoryMachineChildBean entity) {
                holder.setText(R.id.item_machine_directory_harvester_tv, entity.getMachine_name() + ": ");
                if (StringUtils.isListNotEmpty(entity.getValueMachinesTypeBean())) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < entity.getValueMachinesTypeBean().size(); i++) {
                        sb.append(entity.getValueMachinesTypeBean().get(i).getBrand());
                        sb.append(entity.getValueMachinesTypeBean().get(i).getModel());
                        sb.append(",");
                    }
                    // Each type is appended as brand followed directly by model, then a comma, and
                    // the last comma is cut off. For example, brand "A" with model "X1" and brand
                    // "B" with model "Y2" give "AX1,BY2," and are shown as "AX1,BY2".
                    holder.setText(R.id.item_machine_directory_harvester_value_tv, sb.toString().substring(0, sb.toString().length() - 1));
                } else {
                    holder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                }
            }
        };
        lv.setAdapter(adapter);

        // The click ignores the child index i and opens the details of the outer row at position,
        // using the same type rule as the row click.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Bundle bundle = new Bundle();
                int type = position == 0 ? 1 : 2;
                bundle.putInt("details_in_type", type);
                bundle.putString("id", mMachineList.get(position).getId() + "");
                bundle.putBoolean("isSelf", false);
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    /*
     下的以BaseView接口下需要实现的方法
     */
    @Override
    public void showLoading(String msg) {
        // The progress dialog is started or stopped only while the activity is not finishing.
        if (!this.isFinishing()) {
            startProgressDialog(msg);
        }
    }

    @Override
    public void stopLoading() {
        if (!this.isFinishing()) {
            stopProgressDialog();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // A failed request keeps the list as it is and reports its current size to end the refresh
        // or load-more state.
        failureAfter(mMachineList.size());
    }

    @Override
    public void getMachineDirectoryListSuc(MachineDirectoryListBean machineBeans) {
        // A refresh replaces the list, while a load-more appends to it.
        if (isRefresh()) {
            mMachineList.clear();
        }
        // A null reply or empty rows add nothing, but the adapter is still notified and
        // successAfter still runs with the unchanged size.
        if (machineBeans != null && StringUtils.isListNotEmpty(machineBeans.getRows())) {
            for (int i = 0; i < machineBeans.getRows().size(); i++) {
                MachineDirectoryListBean.RowsBean rowsBean = machineBeans.getRows().get(i);
                MachineDirectoryBean machineBean = new MachineDirectoryBean();
                // Only the fields the row binder reads are copied, and every row is marked as not
                // the user's own, which keeps the self icon hidden.
                machineBean.setSelf(false);//自己发布的则隐藏用户信息
                machineBean.setCollected(rowsBean.isCollected());
                machineBean.setId(rowsBean.getId());
                machineBean.setLevel(rowsBean.getLevel());
                machineBean.setDistance(rowsBean.getDistance());
                machineBean.setThumbUrl(rowsBean.getThumbUrl());
                machineBean.setMachines(rowsBean.getMachines());
                machineBean.setMember(rowsBean.getMember());
                machineBean.setNowFree(rowsBean.getNowFree());
                machineBean.setTomFree(rowsBean.getTomFree());
                machineBean.setAftomFree(rowsBean.getAftomFree());
                mMachineList.add(machineBean);
            }
        }
        mMachineAdapter.notifyDataSetChanged();
        successAfter(mMachineList.size());

    }

    @Override
    public void addCollectSuc(String msg) {
        // coll_bean was saved at click time, so a refresh since then does not move the update to
        // another row.
        coll_bean.setCollected(true);
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String msg) {
        // This mirrors addCollectSuc and clears the flag on the row saved at click time.
        coll_bean.setCollected(false);
        mMachineAdapter.notifyDataSetChanged();
    }
}
