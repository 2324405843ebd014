/*
 * Lets the user pick one of their own orders of the kind named by the "apply_type" extra and
 * returns it to the calling screen. initView reads that kind, and initRecyclerView builds the
 * three row lists, attaches an adapter over the matching one and issues the first requestData.
 * requestData asks the presenter for one page for the logged-in user's id, and the matching
 * success callback clears the list on refresh or appends to it before redrawing. A row tap clears
 * every select flag in the list and sets one, so at most one row is selected. The right title
 * button then returns the first selected row under BEAN.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AuctionBuyBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.CutBidBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.MatBidBean;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class ComplaintChildActivity extends BaseActivity<ComplaintChildPresenter> implements ComplaintChildView, OnRequestDataListener {

    /**
     * Created once in initRecyclerView with the list that matches apply_type; it is declared
     * without a type argument, so each bind casts its rows.
     */
    private MyAdapter mMyAdapter;
    /**
     * Every branch compares it with "生产投标" and "农资投标", and any other value falls to the auction
     * branch; the intent must carry it, because each comparison calls equals on it.
     */
    private String apply_type;
    /**
     * Only the list that matches apply_type is filled; the other two stay empty for the life of
     * the screen.
     */
    private List<MatBidBean.RowsBean> matBidRows;
    private List<CutBidBean.RowsBean> cutBidRows;
    private List<AuctionBuyBean.RowsBean> auctionBuyRows;
    /**
     * Key under which onClick puts the chosen row into the result intent, so the caller must read
     * it with this same string.
     */
    public static final String BEAN = "ComplaintChildListBean.RowsBean";

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_child;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ComplaintChildPresenter(this);
    }

    @Override
    public void initView() {
        // With no extras, apply_type stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            apply_type = bundle.getString("apply_type");
        }
        // tv_right becomes the confirm button; its clicks reach onClick through the @OnClick
        // binding.
        setTitle();
        tv_title.setText("选择申诉订单");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        // Passes this activity as the OnRequestDataListener, whose requestData method is the one
        // that loads a page.
        initRefresh(this);
        initRecyclerView();

    }

    /**
     * Also issues the first request, so it must run after apply_type is read.
     */
    private void initRecyclerView() {
        matBidRows = new ArrayList<>();
        cutBidRows = new ArrayList<>();
        auctionBuyRows = new ArrayList<>();
        // The adapter gets the activity's list now, and each success callback later fills that
        // same list and passes it again through setList. These fields and the adapter's list must
        // be the same object.
        if (apply_type.equals("生产投标")) {
            mMyAdapter = new MyAdapter(apply_type, cutBidRows, mContext);
        } else if (apply_type.equals("农资投标")) {
            mMyAdapter = new MyAdapter(apply_type, matBidRows, mContext);
        } else {
            mMyAdapter = new MyAdapter(apply_type, auctionBuyRows, mContext);
        }
        // The divider is 0.5dp in the line colour, and it is not drawn under the last row.
        mRecyclerView.setAdapter(mMyAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(mContext, R.color.line_color_background),
                StringUtils.Dp2Px(mContext, 0.5f), 0, 0);
        divider.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(divider);

        // Rows are matched by the position the adapter reports, which indexes the same list the
        // adapter shows.
        mMyAdapter.setOnItemClickLitener(new MyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting one keeps at most one row selected; a second
                // tap on another row moves the selection.
                if (apply_type.equals("生产投标")) {
                    for (int i = 0; i < cutBidRows.size(); i++) {
                        cutBidRows.get(i).setSelect(false);
                    }
                    cutBidRows.get(position).setSelect(true);
                    mMyAdapter.setList(cutBidRows);
                } else if (apply_type.equals("农资投标")) {
                    for (int i = 0; i < matBidRows.size(); i++) {
                        matBidRows.get(i).setSelect(false);
                    }
                    matBidRows.get(position).setSelect(true);
                    mMyAdapter.setList(matBidRows);
                } else {
                    for (int i = 0; i < auctionBuyRows.size(); i++) {
                        auctionBuyRows.get(i).setSelect(false);
                    }
                    auctionBuyRows.get(position).setSelect(true);
                    Log.e("isSelect", auctionBuyRows.get(position).isSelect() + "");
                    mMyAdapter.setList(auctionBuyRows);
                }

                // Rebinds every row so the row that was selected before also redraws its checkbox
                // as unchecked.
                mMyAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the adapter is attached, so a success callback always has an adapter to
        // notify.
        requestData();
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String str) {
        showShortToast(str);
        // The rows already loaded stay in place; only the current count is handed to the refresh
        // handling.
        failureAfter(mMyAdapter.getItemCount());
    }

    @Override
    public void requestData() {
        // Each kind maps to its own presenter query; all three pass the stored user's id with the
        // page and page size kept by the base class.
        if (apply_type.equals("生产投标")) {
            mPresenter.queryCutappealBills(UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId(),
                    getPage(), getPagesize());
        } else if (apply_type.equals("农资投标")) {
            mPresenter.queryMatappealBills(UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId(),
                    getPage(), getPagesize());
        } else {
            mPresenter.queryAucappealBills(UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId(),
                    getPage(), getPagesize());
        }
    }

    @Override
    public void getProductionBidsOrderSuccess(CutBidBean cutBidBean) {
        if (isRefresh()) {
            // A refresh starts again from the first page, so rows from earlier pages are dropped.
            // Later pages are appended to the rows already shown.
            cutBidRows.clear();
        }
        // If getRows() is null, addAll will throw.
        cutBidRows.addAll(cutBidBean.getRows());
        // Passing the same list again only keeps the adapter's reference; the notify call is what
        // redraws it.
        mMyAdapter.setList(cutBidRows);
        mMyAdapter.notifyDataSetChanged();
        // Reports the total row count, not the page size: if 10 rows are shown and a second page
        // adds 10, it reports 20.
        successAfter(mMyAdapter.getItemCount());
    }

    /**
     * Same refresh-or-append pattern as the production-bid callback, for the "农资投标" list.
     */
    @Override
    public void getAgriculturalTendersOrderSuccess(MatBidBean matBidBean) {
        if (isRefresh()) {
            matBidRows.clear();
        }
        // If getRows() is null, addAll will throw here too.
        matBidRows.addAll(matBidBean.getRows());
        mMyAdapter.setList(matBidRows);
        mMyAdapter.notifyDataSetChanged();
        successAfter(mMyAdapter.getItemCount());
    }

    /**
     * Same pattern for the auction list used by every other apply_type.
     */
    @Override
    public void getProductBiddersOrderSuccess(AuctionBuyBean auctionBuyBean) {
        if (isRefresh()) {
            auctionBuyRows.clear();
        }
        // If getRows() is null, addAll will throw here too.
        auctionBuyRows.addAll(auctionBuyBean.getRows());
        mMyAdapter.setList(auctionBuyRows);
        mMyAdapter.notifyDataSetChanged();
        successAfter(mMyAdapter.getItemCount());
    }

    /**
     * Inflates one row layout holding three sections and shows only the section for type. The rows
     * in list must be the RowsBean class that type selects, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private static class MyAdapter<T> extends RecyclerView.Adapter<MyHolder> {
        private List<T> list;
        private Context mContext;
        private String type;

        public MyAdapter(String type, List<T> list, Context context) {
            this.type = type;
            this.list = list;
            this.mContext = context;
        }

        /**
         * Only swaps the reference; the caller must call notifyDataSetChanged afterwards.
         */
        private void setList(List<T> list) {
            this.list = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but without attaching, so the RecyclerView's layout params
            // apply and the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appeals_order_item_layout, parent, false);

            return new MyHolder(view);
        }

        public static interface OnItemClickLitener {
            void onItemClick(View view, int position);
        }

        private ComplaintChildActivity.MyAdapter.OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(ComplaintChildActivity.MyAdapter.OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, int position) {
            // The listener is set again on each bind and reads getLayoutPosition at click time, so
            // it reports the row's current position rather than the one it had at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                }
            });
            if (type.equals("生产投标")) {
                holder.product_bidders_layout.setVisibility(View.GONE);
                holder.agricultural_purchase_layout.setVisibility(View.GONE);
                holder.production_bids_layout.setVisibility(View.VISIBLE);
                CutBidBean.RowsBean bean = (CutBidBean.RowsBean) list.get(position);
                // Sets both the selected state and the checked state from the row's flag, so a
                // recycled view never keeps the previous row's check.
                if (bean.isSelect()) {
                    holder.act_complain_child_item_check.setSelected(true);
                    holder.act_complain_child_item_check.setChecked(true);
                } else {
                    holder.act_complain_child_item_check.setSelected(false);
                    holder.act_complain_child_item_check.setChecked(false);
                }
                holder.production_bids_item_name.setText(bean.getContr().getCrop());
                holder.production_bids_item_type.setText(bean.getContr().getServiceItem());
                holder.production_bids_item_num.setText(bean.getContr().getQuantity() + bean.getContr().getQtyUnit());
                holder.act_my_appeal_item_time_start.setText(bean.getContr().getPlanDateFrom());
                holder.act_my_appeal_item_time_end.setText(bean.getContr().getPlanDateTo());
                // Shows only the first address, so getAddrs() must hold at least one entry.
                holder.act_my_appeal_item_addr.setText(bean.getAddrs().get(0).getAddr());
                // When the logged-in user is the seller, "money_me" shows the bid deposit and
                // "money_it" the demand deposit; otherwise the two swap. Integer.valueOf throws
                // NumberFormatException if the stored id is not numeric.
                if (bean.getContr().getSeller().getId() == Integer.valueOf(UserLoginBiz.getInstance(mContext).readUserInfo().getId())) {
                    holder.money_me.setText(String.valueOf(bean.getContr().getBidDpst()));
                    holder.money_it.setText(String.valueOf(bean.getContr().getDemandDpst()));
                } else {
                    holder.money_me.setText(String.valueOf(bean.getContr().getDemandDpst()));
                    holder.money_it.setText(String.valueOf(bean.getContr().getBidDpst()));
                }
            } else if (type.equals("农资投标")) {
                holder.product_bidders_layout.setVisibility(View.GONE);
                holder.agricultural_purchase_layout.setVisibility(View.VISIBLE);
                holder.production_bids_layout.setVisibility(View.GONE);
                MatBidBean.RowsBean bean = (MatBidBean.RowsBean) list.get(position);

                if (bean.isSelect()) {
                    holder.act_complain_child_item_check.setSelected(true);
                    holder.act_complain_child_item_check.setChecked(true);
                } else {
                    holder.act_complain_child_item_check.setSelected(false);
                    holder.act_complain_child_item_check.setChecked(false);
                }
                // "FERTILIZER" shows "化肥"; any other category shows "农药".
                if (bean.getContr().getCategory().equals("FERTILIZER")) {
                    holder.agricultural_purchase_item_name.setText("化肥");
                } else {
                    holder.agricultural_purchase_item_name.setText("农药");
                }
                holder.agricultural_purchase_item_type.setText(bean.getContr().getName());
                // The unit is appended only when it is non-empty: a quantity of 50 with unit "kg"
                // gives "50kg", and with an empty unit gives "50".
                holder.agricultural_purchase_item_num.setText(bean.getContr().getTotalQty() + (!StringUtils.isEmpty(bean.getContr().getQtyUnit()) ? bean.getContr().getQtyUnit() : ""));
                // "REACH_PAY" shows "货到付清"; any other pay mode shows "分期付款".
                if (bean.getContr().getPayMode().equals("REACH_PAY")) {
                    holder.agricultural_purchase_item_pay_type.setText("货到付清");
                } else {
                    holder.agricultural_purchase_item_pay_type.setText("分期付款");
                }
                holder.applicable_crops_values.setText(bean.getContr().getCrop());
                holder.agricultural_purchase_item_start_time.setText(bean.getContr().getDeliverDateFrom());
                holder.agricultural_purchase_item_end_time.setText(bean.getContr().getDeliverDateTo());
                holder.agricultural_purchase_item_address.setText(bean.getContr().getAddr());
                if (bean.getContr().getSeller().getId() == Integer.valueOf(UserLoginBiz.getInstance(mContext).readUserInfo().getId())) {
                    holder.money_me.setText(String.valueOf(bean.getContr().getBidDpst()));
                    holder.money_it.setText(String.valueOf(bean.getContr().getDemandDpst()));
                } else {
                    holder.money_me.setText(String.valueOf(bean.getContr().getDemandDpst()));
                    holder.money_it.setText(String.valueOf(bean.getContr().getBidDpst()));
                }
            } else {
                holder.product_bidders_layout.setVisibility(View.VISIBLE);
                holder.agricultural_purchase_layout.setVisibility(View.GONE);
                holder.production_bids_layout.setVisibility(View.GONE);
                AuctionBuyBean.RowsBean bean = (AuctionBuyBean.RowsBean) list.get(position);
                if (bean.isSelect()) {
                    holder.act_complain_child_item_check.setSelected(true);
                    holder.act_complain_child_item_check.setChecked(true);
                } else {
                    holder.act_complain_child_item_check.setSelected(false);
                    holder.act_complain_child_item_check.setChecked(false);
                }
                Log.e("adapterIsSelect", bean.isSelect() + "");
                // Shows the auction's first image; an empty getNears() shows the default image.
                GlideUtil.loadImg(mContext, bean.getAucSell().getNears().isEmpty() ? "" : bean.getAucSell().getNears().get(0).getUrl(), holder.my_auction_lv_item_pic,
                        R.mipmap.default_avatar);
                // Two flags give four labels, each made of the auction name, the guarantee text
                // and the storage text joined with "/".
                if (bean.getAucSell().getAuctionType().equals("ASSURE"))//保证
                {
                    if (bean.getAucSell().getStorgeType().equals("STORE"))//入库
                    {
                        holder.my_auction_lv_item_type.setText(bean.getAucSell().getName() + "/担保卖/已收在家");
                    } else//不入库
                    {
                        holder.my_auction_lv_item_type.setText(bean.getAucSell().getName() + "/担保卖/现收现卖");
                    }
                } else//不保证
                {
                    if (bean.getAucSell().getStorgeType().equals("STORE"))//入库
                    {
                        holder.my_auction_lv_item_type.setText(bean.getAucSell().getName() + "/不担保卖/已收在家");
                    } else//不入库
                    {
                        holder.my_auction_lv_item_type.setText(bean.getAucSell().getName() + "/不担保卖/现收现卖");
                    }
                }
                //起拍价:7000元/吨
                String str = "起拍价:" + bean.getAucSell().getStartingPrice() + bean.getAucSell().getPriceUnit();
                // Start 4 skips the four-character prefix "起拍价:", and the end stops before the
                // unit, so the range covers only the price. For "起拍价:7000元/吨" (length 11, unit
                // length 3) that is 4 to 8, the characters "7000", sized at 16dp.
                SpannableStringBuilder spo = AuctionFragment.setTextSize(str, 4, str.length() - bean.getAucSell().getPriceUnit().length(), StringUtils.Dp2Px(mContext, 16));
                holder.my_auction_lv_item_starting_price.setText(spo);
                holder.my_auction_lv_item_quality.setText(bean.getAucSell().getQuantity() + bean.getAucSell().getQtyUnit());
                holder.my_auction_lv_item_address.setText(bean.getAucSell().getAddr());
                // For auction rows only the seller's deposit is shown: a seller sees it as their
                // own amount, a buyer sees it as the other side's, and the other field is "0".
                if (bean.getAucContract().getSeller().getId() == Integer.valueOf(UserLoginBiz.getInstance(mContext).readUserInfo().getId())) {
                    holder.money_me.setText(String.valueOf(bean.getAucContract().getSellDpst()));
                    holder.money_it.setText("0");
                } else {
                    holder.money_it.setText(String.valueOf(bean.getAucContract().getSellDpst()));
                    holder.money_me.setText("0");
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts whatever list the adapter holds, which is the activity's list as long as
            // setList is always given that same object.
            return list.size();
        }
    }

    /**
     * Holds the views of all three sections, looked up once per inflated row, so a recycled row
     * can show any kind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        CheckBox act_complain_child_item_check;
        RelativeLayout product_bidders_layout;
        ImageView my_auction_lv_item_pic;
        TextView my_auction_lv_item_type, my_auction_lv_item_starting_price, my_auction_lv_item_quality, my_auction_lv_item_address;

        LinearLayout agricultural_purchase_layout;
        TextView agricultural_purchase_item_name, agricultural_purchase_item_type, agricultural_purchase_item_num, agricultural_purchase_item_pay_type,
                applicable_crops_values, agricultural_purchase_item_start_time, agricultural_purchase_item_end_time, agricultural_purchase_item_address;

        LinearLayout production_bids_layout;
        TextView production_bids_item_name, production_bids_item_type, production_bids_item_num, act_my_appeal_item_time_start,
                act_my_appeal_item_time_end, act_my_appeal_item_addr;
        TextView money_me, money_it;

        public MyHolder(View itemView) {
            super(itemView);
            act_complain_child_item_check = itemView.findViewById(R.id.act_complain_child_item_check);
            product_bidders_layout = itemView.findViewById(R.id.product_bidders_layout);
            my_auction_lv_item_pic = itemView.findViewById(R.id.my_auction_lv_item_pic);
            my_auction_lv_item_type = itemView.findViewById(R.id.my_auction_lv_item_type);
            my_auction_lv_item_starting_price = itemView.findViewById(R.id.my_auction_lv_item_starting_price);
            my_auction_lv_item_quality = itemView.findViewById(R.id.my_auction_lv_item_quality);
            my_auction_lv_item_address = itemView.findViewById(R.id.my_auction_lv_item_address);

            agricultural_purchase_layout = itemView.findViewById(R.id.agricultural_purchase_layout);
            agricultural_purchase_item_name = itemView.findViewById(R.id.agricultural_purchase_item_name);
            agricultural_purchase_item_type = itemView.findViewById(R.id.agricultural_purchase_item_type);
            agricultural_purchase_item_num = itemView.findViewById(R.id.agricultural_purchase_item_num);
            agricultural_purchase_item_pay_type = itemView.findViewById(R.id.agricultural_purchase_item_pay_type);
            applicable_crops_values = itemView.findViewById(R.id.applicable_crops_values);
            agricultural_purchase_item_start_time = itemView.findViewById(R.id.agricultural_purchase_item_start_time);
            agricultural_purchase_item_end_time = itemView.findViewById(R.id.agricultural_purchase_item_end_time);
            agricultural_purchase_item_address = itemView.findViewById(R.id.agricultural_purchase_item_address);

            production_bids_layout = itemView.findViewById(R.id.production_bids_layout);
            production_bids_item_name = itemView.findViewById(R.id.production_bids_item_name);
            production_bids_item_type = itemView.findViewById(R.id.production_bids_item_type);
            production_bids_item_num = itemView.findViewById(R.id.production_bids_item_num);
            act_my_appeal_item_time_start = itemView.findViewById(R.id.act_my_appeal_item_time_start);
            act_my_appeal_item_time_end = itemView.findViewById(R.id.act_my_appeal_item_time_end);
            act_my_appeal_item_addr = itemView.findViewById(R.id.act_my_appeal_item_addr);
            money_me = itemView.findViewById(R.id.money_me);
            money_it = itemView.findViewById(R.id.money_it);
        }
    }

    /**
     * Returns the first selected row with RESULT_OK and closes the screen. It shows one toast when
     * the list is empty and a different one when rows exist but none is selected.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            if (apply_type.equals("生产投标")) {
                // The size check runs first, so it is what decides between the two toasts.
                if (cutBidRows.size() > 0 && cutBidRows != null) {
                    for (int i = 0; i < cutBidRows.size(); i++) {
                        if (cutBidRows.get(i).isSelect()) {
                            Intent intent = new Intent();
                            intent.putExtra(BEAN, cutBidRows.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                            // Return stops the scan, so only one row is ever put into the result.
                            return;
                        }
                    }
                    showShortToast("没有选择订单");
                } else {
                    showShortToast("没有可选择订单");
                }
            } else if (apply_type.equals("农资投标")) {
                if (matBidRows.size() > 0 && matBidRows != null) {
                    for (int i = 0; i < matBidRows.size(); i++) {
                        if (matBidRows.get(i).isSelect()) {
                            Intent intent = new Intent();
                            intent.putExtra(BEAN, matBidRows.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                    }
                    showShortToast("没有选择订单");
                } else {
                    showShortToast("没有可选择订单");
                }
            } else {
                if (auctionBuyRows.size() > 0 && auctionBuyRows != null) {
                    for (int i = 0; i < auctionBuyRows.size(); i++) {
                        if (auctionBuyRows.get(i).isSelect()) {
                            Intent intent = new Intent();
                            intent.putExtra(BEAN, auctionBuyRows.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                    }
                    showShortToast("没有选择订单");
                } else {
                    showShortToast("没有可选择订单");
                }
            }
        }
    }
}
