/*
 * Displays quoted price rows (brand, component, spec, price with unit) in a ListView. initView
 * takes the rows from the QUOTE_LIST extra or, when that is absent, from the bid details bean. It
 * then sets a header describing the component format from the first row and fills a CommonAdapter.
 * The right title button is labelled for editing only when the details bean was read. Clicking
 * that button forwards bidDetails to WantBidPurchaseActivity and closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.WantBidPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报价表
 */
public class LookQuoteListActivity extends BaseActivity {

    public static final String QUOTE_LIST = "quote_list";//ArrayList<YangBidPricesBean>
    public static final String BID_DETAILS = "bid_details";//OwnQuoteDetailsPurchaseBean

    /**
     * Read only when QUOTE_LIST is absent, and passed on by the edit click; it stays null when the
     * rows came from QUOTE_LIST.
     */
    private OwnQuoteDetailsPurchaseBean bidDetails;

    @BindView(R.id.act_look_quote_list_lv)
    ListView act_look_quote_list_lv;
    @BindView(R.id.act_look_quote_list_component)
    TextView act_look_quote_list_component;


    /**
     * The adapter's backing list is a new list holding the quote rows, so the adapter never works
     * on the bean's own list.
     */
    private ArrayList<YangBidPricesBean> mLvData;
    private CommonAdapter<YangBidPricesBean> mLvAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_quote_list;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("查看报价表");

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        // A direct list takes priority, and the details bean is read only when this extra is
        // missing.
        List<YangBidPricesBean> bidPrices = extras.getParcelableArrayList(QUOTE_LIST );
        if (bidPrices == null) {
            bidDetails = extras.getParcelable(BID_DETAILS);
            if (bidDetails != null) {
                // Prices on the details bean itself are preferred; when that list is null, the
                // prices from its contr object are used instead.
                List<YangBidPricesBean> bidPrCon = bidDetails.getBidPrices();
                if (bidPrCon == null) {
                    bidPrices = bidDetails.getContr().getBidPrices();
                } else {
                    bidPrices = bidPrCon;
                }

                // The edit label is set only in this branch, where bidDetails is non-null.
                tv_right.setText("编辑");
            }
        }

        // The header is shown only when there is at least one row, and it is chosen from the first
        // row alone: a component containing a colon, such as "15:15:15", is labelled as a
        // nitrogen:phosphorus:potassium ratio, otherwise as active ingredient.
        if (bidPrices != null && bidPrices.size()>0){
            act_look_quote_list_component.setVisibility(View.VISIBLE);
            String component = bidPrices.get(0).getComponent();
            String s;
            if (!StringUtils.isEmpty(component) && component.contains(":")){
                s = "(氮:磷:钾)";//(氮:磷:钾)
            }else {
                s = "(有效成分)";//(有效成分)
            }
            act_look_quote_list_component.setText(s);
        }

        // The list starts empty so the adapter always gets a non-null list, even when no rows were
        // found.
        mLvData = new ArrayList<>();
        if (bidPrices != null && bidPrices.size() > 0){
            mLvData.addAll(bidPrices);
        }


        mLvAdapter = new CommonAdapter<YangBidPricesBean>(mContext, mLvData, R.layout.act_look_quote_list_item) {
            @Override
            public void convert(ViewHolder holder, final YangBidPricesBean item) {
                holder.setText(R.id.act_look_quote_list_item_brand, item.getBrand());
                holder.setText(R.id.act_look_quote_list_item_component, item.getComponent());
                holder.setText(R.id.act_look_quote_list_item_spec, item.getSpec());
                // Price and unit are joined with no separator; e.g. price "120" and unit "/t"
                // display as "120/t".
                holder.setText(R.id.act_look_quote_list_item_price, item.getPrice() + item.getPriceUnit());

            }
        };

        act_look_quote_list_lv.setAdapter(mLvAdapter);


    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        // Finishing right after starting the edit screen removes this screen from the back stack.
        if (v.getId() == R.id.tv_right) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BID_DETAILS, bidDetails);
            startActivity(WantBidPurchaseActivity.class, bundle);
            finish();
            fininshActivityAnim();
        }
    }

}
