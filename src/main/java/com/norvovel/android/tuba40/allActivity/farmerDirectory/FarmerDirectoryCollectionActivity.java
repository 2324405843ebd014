/*
 * Shows the signed-in user's collected farmer-directory entries in a paged, refreshable list and
 * lets the user toggle each entry's collected state. initView sets up refresh and the adapter over
 * mList, then calls requestData, which sends the member id, business type "CUT_FARMER", page and
 * rows to the presenter. The presenter answers through getMyCollectionSuc, addCollectSuc,
 * cancelCollectSuc or showErrorTip. A toggle stores the row index in coll_position before its
 * request, so the success callback knows which row's flag to flip.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.presenter.FarmerDirectoryCollectionPresenter;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.view.FarmerDirectoryCollectionView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmerDirectoryCollectionActivity extends BaseActivity<FarmerDirectoryCollectionPresenter> implements OnRequestDataListener, FarmerDirectoryCollectionView {

    private List<FarmerDirectoryListBean> mList;
    private BaseRecyclerAdapter<FarmerDirectoryListBean> mAdapter;
    /**
     * Index into mList of the row whose add or cancel request was sent last; it is written in the
     * checkbox click handler and read by addCollectSuc and cancelCollectSuc.
     */
    int coll_position;

    @Override
    public void initPresenter() {
        mPresenter=new FarmerDirectoryCollectionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        initRefresh(this);
        // initRv must run before requestData, because the response callbacks write to mList and
        // mAdapter, which it creates.
        initRv();
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_collection;
    }

    @Override
    public void showLoading(String loadingText) {
        startProgressDialog(loadingText);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // Passes the number of rows already shown to the base class's failure handling.
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", UserLoginBiz.getInstance(this).readUserInfo().getId());
        map.put("bizType", "CUT_FARMER");
        map.put("page", getPage());
        // Page and page size come from the base class's paging state, so a refresh or load-more
        // changes which slice is requested.
        map.put("rows", getPagesize());
        mPresenter.myCollection(map);
    }

    private void initRv() {

        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<FarmerDirectoryListBean>(FarmerDirectoryCollectionActivity.this, mList, R.layout.item_farmer_directory) {

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final FarmerDirectoryListBean datas) {

                final ImageView identityStatusImg = (ImageView) holder.getView(R.id.itme_farmer_directory_identity_status_img);//纯本人状态图标
                LinearLayout dataLiner = (LinearLayout) holder.getView(R.id.itme_farmer_directory_data_liner);

                CheckBox coll_status_cb = (CheckBox) holder.getView(R.id.itme_farmer_directory_coll_status_cb);

                // Both branches set every visibility because holders are recycled, so a row must
                // undo what a previous row set. Self rows show the identity icon and hide the data
                // area and the collect checkbox.
                if (datas.isSelf()) {
                    identityStatusImg.setVisibility(View.VISIBLE);
                    dataLiner.setVisibility(View.GONE);

                    coll_status_cb.setVisibility(View.GONE);
                } else {
                    identityStatusImg.setVisibility(View.GONE);
                    dataLiner.setVisibility(View.VISIBLE);
                    coll_status_cb.setVisibility(View.VISIBLE);
                }

                if (datas.getMember() != null) {

                    final FarmerDirectoryListBean.MemberBean memberBean=datas.getMember();

                    //头象
                    ImageView headImg=(ImageView) holder.getView(R.id.itme_farmer_directory_head_img);
                    GlideUtil.loadImg(FarmerDirectoryCollectionActivity.this, memberBean.getHeadUrl(), headImg);
                    //农户姓名
                    ((TextView) holder.getView(R.id.itme_farmer_directory_name_tv)).setText(memberBean.getName());
                    //农户电话
                    TextView phoneTv=(TextView) holder.getView(R.id.itme_farmer_directory_phone_tv);
                    // Only the exact value "YES" dims and disables the phone text and removes its
                    // listener; any other value, null included, restores full alpha and dials the
                    // member's mobile on tap.
                    if ("YES".equals(datas.getNoCall())) {
                        phoneTv.setAlpha(0.3f);
                        phoneTv.setOnClickListener(null);
                        phoneTv.setEnabled(false);
                    }else {
                        phoneTv.setAlpha(1.0f);
                        phoneTv.setEnabled(true);
                        phoneTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallPhoneUtil.call(mContext,""+memberBean.getMobile());
                            }
                        });
                    }
                }

                //农户图片
                ImageView thumbImg=(ImageView) holder.getView(R.id.itme_farmer_directory_img);
                // ncz_mr is the placeholder image. The item_machine_bg overlay is shown only when
                // the thumbnail URL is empty.
                GlideUtil.loadImg(FarmerDirectoryCollectionActivity.this, datas.getThumbUrl(), thumbImg, R.mipmap.ncz_mr);
                //是否有图片
                if (StringUtils.isEmpty(datas.getThumbUrl()))
                    holder.setVisible(R.id.item_machine_bg, true);
                else
                    holder.setVisible(R.id.item_machine_bg, false);

                //作物数据流列表
                TagFlowLayout steps_flowlayout = (TagFlowLayout) holder.getView(R.id.itme_farmer_directory_steps_flowlayout);

                //农户作物品种
                if (StringUtils.isListNotEmpty(datas.getCrops())) {
                    // Each crop becomes name/acre+unit, separated by spaces. For example, crops
                    // (Corn, 3, ha) and (Rice, 5, ha) give "Corn/3ha Rice/5ha " and trim removes
                    // the trailing space.
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i < datas.getCrops().size();i++) {
                        FarmerDirectoryListBean.CropsBean cropBean= datas.getCrops().get(i);
                        stringBuilder.append(cropBean.getName()+"/"+cropBean.getAcre()+cropBean.getUnit());
                        stringBuilder.append(" ");
                    }
                    ((TextView) holder.getView(R.id.itme_farmer_directory_title_tv)).setText(stringBuilder.toString().trim());
                } else {
                    ((TextView) holder.getView(R.id.itme_farmer_directory_title_tv)).setText("");
                }

                //作物数据流
                final TextView noteTv=(TextView) holder.getView(R.id.itme_farmer_directory_note_tv);
                // Cleared first so that the note shows text only when this row's flows include at
                // least one "ON" stage.
                noteTv.setText("");

                // The checked state and label are set on every bind from isCollected, so a list
                // redraw after a successful request updates both.
                coll_status_cb.setChecked(datas.isCollected());
                if (datas.isCollected()) {
                    coll_status_cb.setText("取消收藏");
                }else {
                    coll_status_cb.setText("收藏");
                }
                //收藏状态
                coll_status_cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a CheckBox toggles it by itself; resetting it to the current
                        // isCollected value undoes that, so the box changes only after a
                        // successful request redraws the list.
                        if (datas.isCollected()) {
                            coll_status_cb.setChecked(true);
                        }else {
                            coll_status_cb.setChecked(false);
                        }

                        // When the user is not logged in, no request is sent and the login screen
                        // opens instead.
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            coll_position=position;
                            Map<String,String> map=new HashMap<>();
                            map.put("mid",UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            map.put("bizId",""+datas.getId());
                            map.put("bizType","CUT_FARMER");

                            //已收藏则取消收藏
                            if (datas.isCollected()) {
                                mPresenter.cancelCollect(map);
                            }else {
                                //未收藏则添加收藏
                                mPresenter.addCollect(map);
                            }

                        }else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });

                // When a row has no flows, noteTv and the flow layout are cleared so nothing a
                // recycled holder showed before remains.
                if (StringUtils.isListNotEmpty(datas.getFlows())) {

                    // infoStr is filled inside getView, which TagFlowLayout calls for each flow
                    // when the adapter is set, so it is complete by the length check below.
                    final StringBuilder infoStr = new StringBuilder();
                    steps_flowlayout.setAdapter(new TagAdapter<FarmerDirectoryListBean.FlowsBean>(datas.getFlows()) {
                        @Override
                        public View getView(FlowLayout parent, int position, FarmerDirectoryListBean.FlowsBean bean) {
                            View view = mInflater.inflate(R.layout.item_farmer_directory_steps_gv, steps_flowlayout, false);
                            //灰色箭头
                            ImageView arrowImg=(ImageView) view.findViewById(R.id.item_farmer_directory_steps_gv_img);
                            // The first stage has no leading arrow; each later stage shows one
                            // before its label.
                            if (position == 0) {
                                arrowImg.setVisibility(View.GONE);
                            } else {
                                arrowImg.setVisibility(View.VISIBLE);
                            }

                            //阶段
                            TextView stageTv=(TextView) view.findViewById(R.id.item_farmer_directory_steps_gv_tv);
                            String stageStr="";
                            // Only the four stage codes get a label; any other code leaves the
                            // label empty.
                            switch (bean.getStage()) {

                                case "PLOUGH":
                                    stageStr="松耕";
                                    break;
                                case "PROTECT":
                                    stageStr="植保";
                                    break;
                                case "GAIN":
                                    stageStr="收获";
                                    break;
                                case "SALE":
                                    stageStr="农产品出售";
                                    break;
                            }
                            stageTv.setText(stageStr);

                            //状态
                            if ("ON".equals(bean.getStatus())) {
                                arrowImg.setImageResource(R.mipmap.ncz_arrow);
                                stageTv.setTextColor(mContext.getResources().getColor(R.color.coll_color));
                                infoStr.append(bean.getStatusTitle());
                                infoStr.append(",");
                            }else {
                                arrowImg.setImageResource(R.mipmap.ncz_arrow01);
                                stageTv.setTextColor(mContext.getResources().getColor(R.color.gray1));
                            }

                            return view;
                        }
                    });
                    if (infoStr.length() > 0) {
                        // Drops the trailing comma, turning "A,B," into "A,B".
                        noteTv.setText(infoStr.toString().substring(0, infoStr.length()-1));
                    }
                } else {
                    // With no flows, tag views left by a recycled holder are removed.
                    steps_flowlayout.removeAllViews();
                }

            }

        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Horizontal divider, 0.7dp converted to pixels, in the default background color.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 0.7f), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mAdapter);

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The details screen receives the id as a string under "fid" and the isSelf flag
                // under "identity".
                bundle.putString("fid",""+mList.get(position).getId());
                bundle.putBoolean("identity",mList.get(position).isSelf());
                startActivity(FarmerDirectoryDetailsActivity.class,bundle);
            }
        });

    }

    @Override
    public void getMyCollectionSuc(FarmerDirectoryBean myCollectionBean) {
        // A refresh replaces the list, while later pages append. A null or empty response still
        // redraws and reports the count, so paging state is updated either way.
        if (isRefresh()) {
            mList.clear();
        }
        if (myCollectionBean != null && StringUtils.isListNotEmpty(myCollectionBean.getRows())) {
            mList.addAll(myCollectionBean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void addCollectSuc(String msg) {
        // Flips only the flag of the row at coll_position, then redraws every row, which rebinds
        // that checkbox's checked state and its "收藏"/"取消收藏" label.
        mList.get(coll_position).setCollected(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String msg) {
        mList.get(coll_position).setCollected(false);
        mAdapter.notifyDataSetChanged();
    }
}
