/*
 * Shows the signed-in user's appeals in a ListView and lets the user revoke a pending appeal or
 * delete a revoked one, each after confirming a prompt dialog. initView sets the title, passes
 * this activity as the refresh listener and builds the adapter, which fires the first query
 * through the presenter. Results return through the MyAppealView callbacks, which either replace
 * or append rows depending on isRefresh. A successful cancel or delete re-runs the query, and so
 * does an EventBus LoginEventBean whose status is ORDER_APPEAL_ADD_SUCCESS. Each row shows one of
 * three business layouts, chosen by bizType.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.QueryAppealRowsBean;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****
 * 我的申诉
 */
public class MyAppealActivity extends BaseActivity<MyAppealPresenter> implements MyAppealView, OnRequestDataListener {
    /**
     * Id of the row whose revoke or delete button was tapped last, kept as a string; the confirm
     * listener reads this field rather than the row, so this is the id sent to the server on
     * confirm.
     */
    private String clickId;
    private CommonAdapter<QueryAppealRowsBean> mAdapter;
    /**
     * Backing list shared by reference with mAdapter; rows change only by mutating this list and
     * then calling notifyDataSetChanged.
     */
    private List<QueryAppealRowsBean> mLvDatas;
    @BindView(R.id.act_my_appeal_lv)
    ListView act_my_appeal_lv;
    @BindView(R.id.act_my_appeal_empty)
    LinearLayout act_my_appeal_empty;//空布局
    /**
     * A new dialog is created on every revoke or delete tap, and it replaces the previous one in
     * this field.
     */
    private PromptDialog mPromptDialog;

    @Override
    public void initPresenter() {
        mPresenter = new MyAppealPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的申诉");
        // Registers this activity as the OnRequestDataListener, so requestData below is the hook
        // the refresh handling calls back into.
        initRefresh(this);
        // initListView also fires the first query, so mLvDatas and mAdapter exist before any
        // presenter callback can touch them.
        initListView();

    }

    @OnClick({R.id.act_my_appeal_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_my_appeal_add:
                // Nothing reloads when the user returns from this screen; the list refreshes only
                // when the EventBus event handled below arrives.
                startActivity(MyWantAppealActivity.class);
                break;
        }
    }

    private void initData() {
        // Queries with the logged-in user's id and the base class's current page and page size;
        // the outcome arrives in getQueryAppealSuccess on success or in showErrorTip on failure.
        mPresenter.cutAppealQuery(UserLoginBiz.getInstance(mContext).readUserInfo().getId(),getPage(),getPagesize());
    }

    private void initListView() {
        mLvDatas = new ArrayList<>();
        // convert runs for each displayed row. Every bizType branch shows exactly one of the three
        // business layouts and hides the other two, because ListView rows can be reused for other
        // items.
        mAdapter = new CommonAdapter<QueryAppealRowsBean>(mContext, mLvDatas, R.layout.activity_my_appeal_item) {
            @Override
            public void convert(ViewHolder holder, final QueryAppealRowsBean datas) {
                // For CUT_BID, the plan start and end dates go into the views with crop and
                // service ids, and the first address goes into the price view.
                if (datas.getBizType().equals("CUT_BID")){
                    holder.setText(R.id.act_my_appeal_item_business_category_values, "生产投标");
                    holder.setVisible(R.id.production_bids_layout,true);
                    holder.setVisible(R.id.agricultural_purchase_layout,false);
                    holder.setVisible(R.id.product_bidders_layout,false);
                    holder.setText(R.id.production_bids_item_name,datas.getBizInfo().getContr().getCrop());
                    holder.setText(R.id.production_bids_item_type,datas.getBizInfo().getContr().getServiceItem());
                    // Quantity and unit are joined as text; for example, a quantity of 50 and the
                    // unit 亩 give "50亩".
                    holder.setText(R.id.production_bids_item_num,datas.getBizInfo().getContr().getQuantity()+datas.getBizInfo().getContr().getQtyUnit());
                    holder.setText(R.id.act_my_appeal_item_crop,datas.getBizInfo().getContr().getPlanDateFrom());
                    holder.setText(R.id.act_my_appeal_item_service,datas.getBizInfo().getContr().getPlanDateTo());
                    holder.setText(R.id.act_my_appeal_item_price,datas.getBizInfo().getAddrs().get(0).getAddr());
                }else if (datas.getBizType().equals("MAT_BID")){
                    holder.setText(R.id.act_my_appeal_item_business_category_values, "农资投标");
                    holder.setVisible(R.id.production_bids_layout,false);
                    holder.setVisible(R.id.agricultural_purchase_layout,true);
                    holder.setVisible(R.id.product_bidders_layout,false);
                    // Only FERTILIZER shows 化肥; any other category, including an unknown one,
                    // shows 农药.
                    if (datas.getBizInfo().getContr().getCategory().equals("FERTILIZER")){
                        holder.setText(R.id.agricultural_purchase_item_name,"化肥");
                    }else {
                        holder.setText(R.id.agricultural_purchase_item_name,"农药");
                    }
                    holder.setText(R.id.agricultural_purchase_item_type,datas.getBizInfo().getContr().getName());
                    holder.setText(R.id.agricultural_purchase_item_num,datas.getBizInfo().getContr().getTotalQty()+datas.getBizInfo().getContr().getQtyUnit());
                    holder.setText(R.id.applicable_crops_values,datas.getBizInfo().getContr().getCrop());
                    // Only REACH_PAY shows 货到付清; every other pay mode shows 分期付款.
                    if (datas.getBizInfo().getContr().getPayMode().equals("REACH_PAY")){
                        holder.setText(R.id.agricultural_purchase_item_pay_type,"货到付清");
                    }else {
                        holder.setText(R.id.agricultural_purchase_item_pay_type,"分期付款");
                    }
                    holder.setText(R.id.agricultural_purchase_item_start_time,datas.getBizInfo().getContr().getDeliverDateFrom());
                    holder.setText(R.id.agricultural_purchase_item_end_time,datas.getBizInfo().getContr().getDeliverDateTo());
                    holder.setText(R.id.agricultural_purchase_item_address,datas.getBizInfo().getContr().getAddr());
                }else {
                    holder.setText(R.id.act_my_appeal_item_business_category_values, "农产品竞拍");
                    holder.setVisible(R.id.production_bids_layout,false);
                    holder.setVisible(R.id.agricultural_purchase_layout,false);
                    holder.setVisible(R.id.product_bidders_layout,true);
                    // Shows only the first image. An empty nears list shows the default image.
                    GlideUtil.loadImg(mContext,datas.getBizInfo().getAucSell().getNears().isEmpty() ? "" : datas.getBizInfo().getAucSell().getNears().get(0).getUrl(),(ImageView) holder.getView(R.id.my_auction_lv_item_pic),R.mipmap.default_avatar);
                    // The label is built as name/guarantee/storage; for example, name 玉米 with
                    // ASSURE and STORE gives "玉米/担保卖/已收在家", and any other auction type and storage
                    // type give "玉米/不担保卖/现收现卖".
                    if (datas.getBizInfo().getAucSell().getAuctionType().equals("ASSURE")){
                        if (datas.getBizInfo().getAucSell().getStorgeType().equals("STORE")){
                            holder.setText(R.id.my_auction_lv_item_type,datas.getBizInfo().getAucSell().getName()+"/"+"担保卖"+"/"+"已收在家");
                        }else {
                            holder.setText(R.id.my_auction_lv_item_type,datas.getBizInfo().getAucSell().getName()+"/"+"担保卖"+"/"+"现收现卖");
                        }
                    }else {
                        if (datas.getBizInfo().getAucSell().getStorgeType().equals("STORE")){
                            holder.setText(R.id.my_auction_lv_item_type,datas.getBizInfo().getAucSell().getName()+"/"+"不担保卖"+"/"+"已收在家");
                        }else {
                            holder.setText(R.id.my_auction_lv_item_type,datas.getBizInfo().getAucSell().getName()+"/"+"不担保卖"+"/"+"现收现卖");
                        }
                    }
                    String txt = "起拍价:" + datas.getBizInfo().getAucSell().getStartingPrice()+datas.getBizInfo().getAucSell().getPriceUnit();
                    // The span runs from 4, the length of the prefix "起拍价:", up to the text length
                    // minus the unit's length, so it covers exactly the price. For example,
                    // "起拍价:2.5元/斤" has length 10 and a unit of length 3, which gives the range 4
                    // to 7, the characters "2.5". That range is sized at 16dp, converted to
                    // pixels.
                    holder.setText(R.id.my_auction_lv_item_starting_price, AuctionFragment.setTextSize(txt,4, txt.length()-datas.getBizInfo().getAucSell().getPriceUnit().length(), StringUtils.Dp2Px(MyAppealActivity.this, 16)));
                    holder.setText(R.id.my_auction_lv_item_quality,datas.getBizInfo().getAucSell().getQuantity()+datas.getBizInfo().getAucSell().getQtyUnit());
                    holder.setText(R.id.my_auction_lv_item_address,datas.getBizInfo().getAucSell().getAddr());
                }

                // Only the OBTAIN_DEPOSIT category sets this text.
                if (datas.getCategory().equals("OBTAIN_DEPOSIT")){
                    holder.setText(R.id.act_my_appeal_item_sq_values,"获赔定金");
                }
                holder.setText(R.id.act_my_appeal_item_reason_values,datas.getReason());
                holder.setText(R.id.act_my_appeal_item_describe_values,datas.getExpln());
                // The amount is prefixed with the yuan sign; for example, an amount of 100 shows
                // "¥100".
                holder.setText(R.id.act_my_appeal_item_refund,"¥"+datas.getAmount());
                // The action bar is hidden first and shown again only for REQING, with the revoke
                // button, and for CANCELED, with the delete button. Any other status shows no
                // buttons, and an unrecognised status leaves the status text empty.
                holder.setVisible(R.id.act_my_appeal_item_layout,false);
                String status = "";
                //1.REQING("申诉中"),REFED("已拒绝"),AGREEED("已同意"),CANCELED("已撤销"),INVALID("已删除");
                if ("REQING".equals(datas.getStatus())) {
                    holder.setVisible(R.id.act_my_appeal_item_layout,true);
                    holder.setVisible(R.id.act_my_appeal_item_revoke,true);
                    holder.setVisible(R.id.act_my_appeal_item_delete,false);
                    status = "申诉中";
                } else if ("REFED".equals(datas.getStatus())) {
                    status = "已拒绝";
                } else if ("AGREEED".equals(datas.getStatus())) {
                    status = "已同意";
                } else if ("CANCELED".equals(datas.getStatus())) {
                    holder.setVisible(R.id.act_my_appeal_item_layout,true);
                    holder.setVisible(R.id.act_my_appeal_item_revoke,false);
                    holder.setVisible(R.id.act_my_appeal_item_delete,true);
                    status = "已撤销";
                } else if ("INVALID".equals(datas.getStatus())) {
                    status = "已删除";
                }
                holder.setText(R.id.act_my_appeal_item_status, status);
                // Revoke stores the row id, then asks for confirmation. Confirming sends the id
                // and the user id to cutAppealCancelAppeal, and on success cancelAppealSuccess
                // reloads the list.
                holder.setOnClickListener(R.id.act_my_appeal_item_revoke, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickId = String.valueOf(datas.getId());
                        mPromptDialog = new PromptDialog(mContext, "是否确定撤销对该订单的申诉？");
                        mPromptDialog.setTitle("温馨提示");
                        mPromptDialog.setBtnText("再看看", "确定");
                        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                Log.e("撤销订单的id", clickId);
                                mPresenter.cutAppealCancelAppeal(clickId,UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            }
                        });
                        mPromptDialog.show();
                    }
                });
                // Delete follows the same confirm flow but calls cutAppealDeleteAppeal, whose
                // success lands in deleteAppealSuccess.
                holder.setOnClickListener(R.id.act_my_appeal_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickId = String.valueOf(datas.getId());
                        mPromptDialog = new PromptDialog(mContext, "是否确定删除对该订单的申诉？");
                        mPromptDialog.setTitle("温馨提示");
                        mPromptDialog.setBtnText("再看看", "确定");
                        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.cutAppealDeleteAppeal(clickId,UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            }
                        });
                        mPromptDialog.show();
                    }
                });
                holder.setOnClickListener(R.id.act_my_appeal_item_order_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        act_my_appeal_lv.setAdapter(mAdapter);
        // Issues the first page request as soon as the adapter is attached.
        requestData();
    }

    private void showEmptyLayout(){
        // The empty layout shows when the list is null or has no rows, and hides otherwise.
        if (mLvDatas!=null&&mLvDatas.size()>0){
            act_my_appeal_empty.setVisibility(View.GONE);
        }else {
            act_my_appeal_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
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
        // Errors from the query, cancel and delete calls all arrive here. The current rows stay in
        // place, and the empty layout and failureAfter both use the existing count.
        showShortToast(msg);
        showEmptyLayout();
        failureAfter(mAdapter.getCount());
    }

    @Override
    public void getQueryAppealSuccess(List<QueryAppealRowsBean> rows) {
        // On a refresh the old rows are cleared, so the new page replaces them; otherwise the new
        // rows are appended.
        if (isRefresh()) {
            mLvDatas.clear();
        }
        mLvDatas.addAll(rows);
        // The adapter is notified before successAfter, so the count passed to it includes the new
        // rows.
        mAdapter.notifyDataSetChanged();
        successAfter(mAdapter.getCount());
        showEmptyLayout();
    }

    @Override
    public void cancelAppealSuccess() {
        // Re-queries after a revoke so that the row's new status shows; the toast appears while
        // the request is in flight.
        initData();
        showShortToast("申诉取消成功");
    }

    @Override
    public void deleteAppealSuccess() {
        initData();
        showShortToast("申诉删除成功");
    }

    /**
     * MAIN delivers the event on the UI thread, which is where the presenter's loading dialog gets
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginDatas) {
        // Only login status ORDER_APPEAL_ADD_SUCCESS triggers a reload; all other statuses are ignored.
        if (loginDatas.getLoginStatus() == LoginEventBean.ORDER_APPEAL_ADD_SUCCESS) {
            initData();
        }
    }

    @Override
    public void requestData() {
        // The refresh hook registered through initRefresh; the first load and this hook both go
        // through initData.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_appeal;
    }
}
