/*
 * Lists the group purchases that the presenter returns for the logged-in user's id, paging them
 * into a pull-to-refresh list. initView reads the stored login, asks the presenter for a page and
 * builds the adapter. The presenter answers through getServerGroupPurchaseSucecess, which fills
 * the shared mLvData list and shows or hides the empty-state layout. Tapping a row opens the
 * detail screen with that row's group id, and each onResume requests the data again. A second
 * adapter renders the same kind of rows as an expandable list: each group is followed by its
 * participating projects, with their payment state and a payoff-request button.
 */
package com.norvovel.android.tuba40.allFragment.mine.serviceBiness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchasePresenter;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.SubmitPayOffApplyActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务人员团购页面
public class GroupPurchaseServiceActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseView, OnRequestDataListener {

    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * 所有数据集合
     */
    private List<HasGroupPurchaseBean.RowsBean> mLvData;

    /**
     * Adapter over mLvData; it must be notified after each change to that list so the list view
     * redraws.
     */
    private CommonAdapter mLvAdapter;

    /**
     * Read once in initView; its id goes into every list request, so requestData depends on it
     * being set first.
     */
    private LoginBean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GroupPurchasePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的团购");
        // Read before requestData on the next line, which needs the user's id.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        requestData();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mLvData, the same list the adapter draws, so the tapped row and
                // the group id sent to the detail screen match.
                String gId = mLvData.get(position).getGroup().getGid();
                Bundle bundle = new Bundle();
                bundle.putString("groupId", gId);
                startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
            }
        });
        initPullListView();
    }


    private void initPullListView() {

        mLvData = new ArrayList<>();
        // Binds one RowsBean per row into the item layout; because rows are recycled, each field
        // is rewritten from the bean every time convert runs.
        mLvAdapter = new CommonAdapter<HasGroupPurchaseBean.RowsBean>(mContext, mLvData,
                R.layout.item_haspublished_group_layout) {
            @Override
            public void convert(ViewHolder holder, HasGroupPurchaseBean.RowsBean bean) {
                //团购图片
                ImageView img = (ImageView) holder.getView(R.id.group_purchase_img);
                // Only three service items have a picture; any other value loads nothing, so the
                // image view keeps what it showed for a row bound to it earlier.
                String serviceItem = bean.getGroup().getServiceItem();
                if (serviceItem.equals("收割")) {
                    GlideUtil.loadImg(mContext, R.drawable.gl_shouge, img);
                } else if (serviceItem.equals("耕地")) {
                    GlideUtil.loadImg(mContext, R.drawable.gl_gengdi, img);
                } else if (serviceItem.equals("无人机植保")) {
                    GlideUtil.loadImg(mContext, R.drawable.gl_zhib, img);

                }
                //服务类型/作物/作业面积
                holder.setText(R.id.service_type_tv, bean.getGroup().getServiceItem() + "/" + bean.getGroup().getCrop() + "/" + bean.getGroup().getTargetQty() + "亩");
                // Price and unit are joined with no separator, e.g. lowPrice 80 and priceUnit U
                // show as "团购价：80U".
                holder.setText(R.id.group_price_tv, "团购价：" + bean.getGroup().getLowPrice() + bean.getGroup().getPriceUnit());
                holder.setText(R.id.becomegroup_addr_tv, bean.getGroup().getDistrictStr());
                holder.setText(R.id.becomegroup_date_tv, bean.getGroup().getCreateTime());
                // Maps the server status code to a label; an unrecognized code sets nothing, which
                // leaves the label from any earlier row bound to this view.
                String status = bean.getGroup().getStatus();
                if (status.equals("CREATED")) {
                    holder.setText(R.id.group_purchase_status_tv, "待付款");
                } else if (status.equals("PUBED")){
                    holder.setText(R.id.group_purchase_status_tv, "已发布");
                } else if (status.equals("SUCC")) {
                    holder.setText(R.id.group_purchase_status_tv, "组团成功");
                } else if (status.equals("FAIL")) {
                    holder.setText(R.id.group_purchase_status_tv, "组团失败");
                } else if (status.equals("EXPIRED")) {
                    holder.setText(R.id.group_purchase_status_tv, "已过期");
                } else if (status.equals("END")) {
                    holder.setText(R.id.group_purchase_status_tv, "已结束");
                } else if (status.equals("CANCELED")) {
                    holder.setText(R.id.group_purchase_status_tv, "已取消");
                } else if (status.equals("INVALID")) {
                    holder.setText(R.id.group_purchase_status_tv, "已删除");
                }

            }
        };
        // The list is still empty at this point; rows arrive later through
        // getServerGroupPurchaseSucecess.
        mLvAdapter.notifyDataSetChanged();

        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // this is passed as the OnRequestDataListener, the interface whose requestData method this
        // class implements below.
        initRefresh(this);
        // Registers the list with the Activity's standard context-menu mechanism, so long presses
        // on rows can raise a menu.
        registerForContextMenu(view_pulltorefreshlayout);


    }

    /**
     * The GroupPurchaseView callbacks for progress and errors go to the base activity's dialog and
     * toast helpers.
     */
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
        showShortToast(msg);
    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean baen) {
        // On a refresh the old rows are dropped so the response replaces them; otherwise the page
        // is appended. For example, 10 shown rows plus a 10-row page give 20, while a refresh that
        // returns 5 rows leaves 5.
        if (isRefresh()) {
            mLvData.clear();
        }

        List<HasGroupPurchaseBean.RowsBean> all = baen.getRows();
        mLvData.addAll(all);
        // Notify after the list changes so the view redraws, then set the empty layout from the
        // new size.
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        // The list view's count after the update is passed to the base class's successAfter.
        successAfter(view_pulltorefreshlayout.getCount());
    }

    /**
     * Shows the placeholder only when mLvData has no rows and hides it otherwise, so a later
     * non-empty page removes it again.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);

        } else {
            nullLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void requestData() {
        // Sends the user's id with the base class's current page and page size; this class handles
        // the result in getServerGroupPurchaseSucecess.
        mPresenter.servicePublishedGroupPurchaseList(mLoginBean.getId(), getPage(), getPagesize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after the first start, so the list is fetched from
        // the server again after returning from the detail screen.
        requestData();
    }

    /**
     * The remaining GroupPurchaseView callbacks are required by the interface; this screen takes
     * no action when they fire.
     */
    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean baen) {

    }

    @Override
    public void cancelGroupPurchaseSuccess() {

    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean bean) {

    }

    @Override
    public void modifyGroupPurchaseSucess() {

    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean bean) {

    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> list) {

    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers bean) {

    }

    @Override
    public void becomeGroupOrCancelSuccess() {

    }

    @Override
    public void deleteGroupPurchaseSuccess() {

    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean bean) {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean bean) {

    }

    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> item) {

    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {

    }


    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    //---------------------------------------------下面的是ExpandableListView的---------------------------


    @BindView(R.id.group_expand_lv)
    ExpandableListView expandableListView;
    /**
     * Group rows in display order; each entry is also a key in dataset.
     */
    private List<HasGroupPurchaseBean.RowsBean> parentList = new ArrayList<>();//存放父类数据
    /**
     * Maps each group to its projects; lookups use RowsBean's equals and hashCode, so the objects
     * stored in parentList must be the ones used as keys.
     */
    private Map<HasGroupPurchaseBean.RowsBean, List<HasGroupPurchaseBean.RowsBean.Project>> dataset = new HashMap<>();//父类和子列表数据集合，用于得到子Item的值


    /**
     * Renders parentList as expandable groups, with dataset's projects as their children. For
     * example, parentList [A, B] and dataset {A: [p1, p2], B: [p3]} give two groups,
     * getChildrenCount(0) = 2 and getChild(1, 0) = p3. The group count is read from dataset while
     * rows are looked up through parentList, so both must hold the same groups.
     */
    public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(parentList.get(groupPosition)).get(childPosition);
        }

        public int getGroupCount() {
            return dataset.size();
        }

        public int getChildrenCount(int groupPosition) {
            return dataset.get(parentList.get(groupPosition)).size();
        }

        public Object getGroup(int groupPosition) {
            // Returns the list of projects mapped to the group, not the RowsBean itself.
            return dataset.get(parentList.get(groupPosition));
        }

        /**
         * Ids are plain positions, which matches hasStableIds returning false.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // Inflates only when no recycled view is offered; the view is inflated without a
            // parent, and every field below is rewritten for the new group.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.item_haspublished_group_layout, null);
            }
            // The two tags, keyed by layout ids, record the group position and a child position of
            // -1, which marks this view as a group row for any code reading the tags.
            convertView.setTag(R.layout.item_haspublished_group_layout, groupPosition);
            convertView.setTag(R.layout.item_partin_service_group_purchase, -1);
            ImageView img = (ImageView) convertView.findViewById(R.id.group_purchase_img);
            TextView serviceType = (TextView) convertView.findViewById(R.id.service_type_tv);
            TextView groupPriceTv = (TextView) convertView.findViewById(R.id.group_price_tv);
            TextView addrTv = (TextView) convertView.findViewById(R.id.becomegroup_addr_tv);
            TextView dateTv = (TextView) convertView.findViewById(R.id.becomegroup_date_tv);
            TextView statusTv = (TextView)convertView.findViewById(R.id.group_purchase_status_tv);
            // Uses the first picture URL when a picture list exists, and a default image
            // otherwise.
            if (parentList.get(groupPosition).getGroup().getPics() != null) {
                GlideUtil.loadImg(mContext, parentList.get(groupPosition).getGroup().getPics().get(0), img);
            } else {
                GlideUtil.loadImg(mContext, R.mipmap.group_purchase_default, img);//设置默认图片
            }
            // Unlike the plain list's row, the third segment here is the group's start date rather
            // than the target quantity.
            serviceType.setText(parentList.get(groupPosition).getGroup().getServiceItem() + "/" + parentList.get(groupPosition).getGroup().getCrop() + "/" + parentList.get(groupPosition).getGroup().getDateFrom());
            groupPriceTv.setText("团购价：" + parentList.get(groupPosition).getGroup().getLowPrice() + parentList.get(groupPosition).getGroup().getPriceUnit());
            addrTv.setText(parentList.get(groupPosition).getGroup().getDistrictStr());
            dateTv.setText(parentList.get(groupPosition).getGroup().getCreateTime());
            // Same status-to-label mapping as the plain list; an unknown code leaves the label
            // unchanged.
            String status = parentList.get(groupPosition).getGroup().getStatus();
            if (status.equals("CREATED")) {
                statusTv.setText("待付款");
            } else if (status.equals("PUBED")) {
                statusTv.setText("已发布");
            } else if (status.equals("SUCC")) {
                statusTv.setText("组团成功");
            } else if (status.equals("FAIL")) {
                statusTv.setText("组团失败");
            } else if (status.equals("EXPIRED")) {
                statusTv.setText("已过期");
            } else if (status.equals("END")) {
                statusTv.setText("已结束");
            } else if (status.equals("CANCELED")) {
                statusTv.setText("已取消");
            } else if (status.equals("INVALID")) {
                statusTv.setText("已删除");
            }
            return convertView;

        }

        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Child rows use their own layout, which is inflated only when nothing is recycled.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.item_partin_service_group_purchase, null);
            }
            // Child rows store both positions, so a tag reader can find the exact project.
            convertView.setTag(R.layout.item_haspublished_group_layout, groupPosition);
            convertView.setTag(R.layout.item_partin_service_group_purchase, childPosition);
            ImageView img = (ImageView) convertView.findViewById(R.id.item_partmember_head_img);
            TextView nameTv = (TextView) convertView.findViewById(R.id.partin_group_realname_tv);
            TextView lastDateTv = (TextView) convertView.findViewById(R.id.lastest_date_tv);
            TextView addrTv = (TextView) convertView.findViewById(R.id.tiandetail_addr_tv);
            TextView sizeTv = (TextView) convertView.findViewById(R.id.partin_group_count_tv);
            // The avatar comes from the child at childPosition, as does the rest of the row.
            String headUrl = dataset.get(parentList.get(groupPosition)).get(childPosition).getBuyer().getHeadUrl();
            List<HasGroupPurchaseBean.RowsBean.Project> child = dataset.get(parentList.get(groupPosition));
            // Only the child at childPosition is visited, so the row shows that child's data.
            for (int i = childPosition; i < childPosition + 1; i++) {
                final HasGroupPurchaseBean.RowsBean.Project member = child.get(i);
                // A missing or empty avatar URL falls back to a default image.
                if (!StringUtils.isEmpty(headUrl)) {
                    GlideUtil.loadImg(mContext, headUrl, img);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.mr_he, img);
                }

                nameTv.setText(member.getBuyer().getRealName());
                lastDateTv.setText("最迟交付日期：" + member.getFinishDate());
                addrTv.setText(member.getAddr());
                // Quantity and unit are joined directly, e.g. joinQty 30 and qtyUnit U show "30U".
                sizeTv.setText(member.getJoinQty() + member.getQtyUnit());

                String status = member.getStatus();
                final TextView applyTv = (TextView) convertView.findViewById(R.id.applyfor_payoff_tv);
                final TextView pstatusTv = (TextView) convertView.findViewById(R.id.lastest_status_tv);
                // The listener captures this row's member, and its id is sent under
                // the key "groupId".
                applyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("groupId", "" + member.getId());
                        startActivity(SubmitPayOffApplyActivity.class, bundle);
                    }
                });
                applyTv.setVisibility(View.VISIBLE);
                // For joined projects the payment record decides the label and the button.
                // WAIT_PAY hides the button, PAY_SUCC offers "申请付款", REJECT offers "重新申请", and
                // PAY_FAIL changes only the label. Any other non-empty value hides the button, and
                // an empty record clears the label and offers "申请付款".
                if (status.equals("JOINED")) {
                    String recordStatus = member.getRecordStatus();
                    if (!StringUtils.isEmpty(recordStatus)){
                        if (recordStatus.equals("WAIT_PAY")) {
                            pstatusTv.setText("待支付");
                            // The button is made VISIBLE again above for each row that is bound.
                            applyTv.setVisibility(View.GONE);
                        } else if (recordStatus.equals("PAY_SUCC")){
                            pstatusTv.setText("支付成功");
                            applyTv.setText("申请付款");
                        } else if (recordStatus.equals("PAY_FAIL")) {
                            pstatusTv.setText("支付失败");
                        } else if (recordStatus.equals("REJECT")) {
                            pstatusTv.setText("被驳回");
                            applyTv.setText("重新申请");
                        } else {
                            applyTv.setVisibility(View.GONE);
                        }
                    } else {
                        pstatusTv.setText("");
                        applyTv.setText("申请付款");
                    }
                } else {
                    // Projects that are not joined show the group-style status label; the button
                    // stays visible with whatever text it last held.
                    if (status.equals("CREATED")) {
                        pstatusTv.setText("待付款");
                    } else if (status.equals("PUBED")) {
                        pstatusTv.setText("已发布");
                    } else if (status.equals("SUCC")) {
                        pstatusTv.setText("组团成功");
                    } else if (status.equals("FAIL")) {
                        pstatusTv.setText("组团失败");
                    } else if (status.equals("EXPIRED")) {
                        pstatusTv.setText("已过期");
                    } else if (status.equals("END")) {
                        pstatusTv.setText("已结束");
                    } else if (status.equals("CANCELED")) {
                        pstatusTv.setText("已取消");
                    } else if (status.equals("INVALID")) {
                        pstatusTv.setText("已删除");
                    }
                }
            }
            return convertView;


        }

        /**
         * Returning true lets child rows receive clicks.
         */
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }


    }
}
