/*
 * Shows one service demand and the seller's chosen quote, lets the buyer enter the quantity
 * actually done, and submits the acceptance through CheckAcceptPresenter. Both beans arrive as
 * Parcelable extras. initView fills the screen from them and stores the quote's unit price. The
 * text watcher and the submit handler then multiply that price by the entered quantity. On success
 * the screen posts a CommonEvent and closes.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>description：去验收 </P>
 */

public class CheckAcceptActivity extends BaseActivity<CheckAcceptPresenter> implements CheckAcceptView {

    /**
     * Bundle keys under which callers pass the OrderDetailsServiceBean and the
     * MyServiceAllBidRowsBean; either may be absent, but the screen closes if there are no extras
     * at all.
     */
    public static final String DEMAND_DATA = "demand_data";
    public static final String QUOTE_DATA = "quote_data";

    @BindView(R.id.act_check_accept_crop)
    TextView act_check_accept_crop;

    @BindView(R.id.act_check_accept_service_item)
    TextView act_check_accept_service_item;

    @BindView(R.id.act_check_accept_total)
    TextView act_check_accept_total;

    @BindView(R.id.act_check_accept_work_time)
    TextView act_check_accept_work_time;

    @BindView(R.id.act_check_accept_work_address)
    TextView act_check_accept_work_address;

    @BindView(R.id.act_check_accept_demand_explain)
    TextView act_check_accept_demand_explain;


    @BindView(R.id.act_check_accept_head)
    ImageView act_check_accept_head;

    @BindView(R.id.act_check_accept_name)
    TextView act_check_accept_name;

    @BindView(R.id.act_check_accept_quote)
    TextView act_check_accept_quote;

    @BindView(R.id.act_check_accept_num)
    TextView act_check_accept_num;

    @BindView(R.id.act_check_accept_address)
    TextView act_check_accept_address;

    @BindView(R.id.act_check_accept_attach_layout)
    LinearLayout act_check_accept_attach_layout;

    @BindView(R.id.act_check_accept_attach)
    TextView act_check_accept_attach;

    @BindView(R.id.act_check_accept_quote_explain)
    TextView act_check_accept_quote_explain;


    @BindView(R.id.act_check_accept_actual_num_unit)
    TextView act_check_accept_actual_num_unit;

    @BindView(R.id.act_check_accept_actual_num)
    EditText act_check_accept_actual_num;

    @BindView(R.id.act_check_accept_total_price)
    TextView act_check_accept_total_price;

    /**
     * Both stay null when the matching extra is missing; setDemandData and setQuoteData run only
     * for the ones that are present.
     */
    private OrderDetailsServiceBean demandData;
    private MyServiceAllBidRowsBean quoteData;

    /**
     * Unit price from the quote, set by setQuoteData; it stays null when no quote was passed,
     * which the text watcher shows as a zero total.
     */
    private String price;

    @Override
    public int getLayoutId() {
        return R.layout.act_check_accept;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CheckAcceptPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("去验收");
        Bundle extras = getIntent().getExtras();
        // Without extras nothing can be shown, so the else branch closes the screen with a toast.
        // The input filter and text watcher are installed only when extras exist.
        if (extras != null) {
            demandData = extras.getParcelable(DEMAND_DATA);
            quoteData = extras.getParcelable(QUOTE_DATA);
            if (demandData != null) {
                setDemandData();
            }
            if (quoteData != null) {
                setQuoteData();
            }

            // setFilters replaces any filters already on the field with CashierInputFilter alone.
            act_check_accept_actual_num.setFilters(new InputFilter[]{new CashierInputFilter()});
            act_check_accept_actual_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String actualNumStr = editable.toString();

                    // An empty field, or no quote price, shows a zero total and skips parsing.
                    if (actualNumStr == null || actualNumStr.length() == 0 || price == null) {
                        act_check_accept_total_price.setText("0.00");
                    } else {

                        // The price is set here because a quote was passed; the
                        // parse also assumes the filtered text is never just a decimal point.
                        double priceDou = Double.parseDouble(price);
                        // Reads the field again through getActualNum, which trims it.
                        double actualNumDou = Double.parseDouble(getActualNum());
                        // Example: price "12.5" and quantity "4" give 50.0, so actualPriceStr is
                        // "50.0" before it is passed with the "0.00" pattern to
                        // StringUtils.getDoublePrecision below.
                        String actualPriceStr = String.valueOf(priceDou * actualNumDou);

                        act_check_accept_total_price.setText(StringUtils.getDoublePrecision(actualPriceStr, "0.00"));
                    }
                }
            });

        } else {
            // finish is followed by fininshActivityAnim, the same closing pair used after a
            // successful acceptance.
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * Fills the demand half of the screen; quantity and unit, and the two plan dates, are each
     * joined into one string.
     */
    private void setDemandData() {
        act_check_accept_service_item.setText(demandData.getServiceItem());
        act_check_accept_crop.setText(demandData.getCrop());

        // Example: quantity "20" with unit "kg" shows "20kg"; the two parts are joined with no
        // space.
        String total = demandData.getQuantity() + demandData.getQtyUnit();
        act_check_accept_total.setText(total);

        String time = demandData.getPlanDateFrom() + " ~ " + demandData.getPlanDateTo();
        act_check_accept_work_time.setText(time);

        String address = YangAddrsBean.getAddrStr(demandData.getAddrs());
        act_check_accept_work_address.setText(address);

        String explain = demandData.getExpln();
        // An empty explanation is shown as 无 rather than a blank line; setQuoteData does the same
        // for the quote's explanation.
        if (StringUtils.isEmpty(explain)) {
            explain = "无";
        }
        act_check_accept_demand_explain.setText(explain);
    }

    /**
     * Fills the seller and quote half. The seller is read without a null check, so a quote passed
     * here must carry one.
     */
    private void setQuoteData() {

        YangSellerBean seller = quoteData.getSeller();
        // GlideUtil loads the head image, with R.mipmap.default_avatar given as the fallback
        // resource.
        GlideUtil.loadImg(mContext, seller.getHeadUrl(), act_check_accept_head, R.mipmap.default_avatar);

        act_check_accept_name.setText(seller.getNickname());

        //报价单价
        price = quoteData.getPrice();

        String priceStr = price + quoteData.getPriceUnit();
        act_check_accept_quote.setText(priceStr);

        String num = quoteData.getQuantity() + quoteData.getQtyUnit();
        act_check_accept_num.setText(num);

        String address = YangAddrsBean.getAddrStr(quoteData.getAddrs());
        act_check_accept_address.setText(address);

        String fileStr = YangBidExtrasBean.getBidExtrasStr(quoteData.getBidExtras());

        // A null from getBidExtrasStr hides the whole attachment row; any other value, even an
        // empty string, is shown.
        if (fileStr == null) {
            act_check_accept_attach_layout.setVisibility(View.GONE);
        } else {
            act_check_accept_attach_layout.setVisibility(View.VISIBLE);
            act_check_accept_attach.setText(fileStr);
        }

        String explain = quoteData.getExpln();
        if (StringUtils.isEmpty(explain)) {
            explain = "无";
        }
        act_check_accept_quote_explain.setText(explain);


        // The actual quantity is entered in the same unit as the quoted quantity.
        act_check_accept_actual_num_unit.setText(quoteData.getQtyUnit());
    }

    /**
     * The seller row opens the seller's homepage; submit checks the entered quantity and sends the
     * acceptance.
     */
    @OnClick({R.id.act_check_accept_seller_linear, R.id.act_check_accept_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_check_accept_seller_linear:
                // A seller tap does nothing when no quote, or no seller on it, was passed.
                if (quoteData != null) {
                    YangSellerBean sellerBean = quoteData.getSeller();
                    if (sellerBean != null) {
                        startActivity(HomepageActivity.class, HomepageActivity.getBundle(sellerBean.getId(),
                                sellerBean.getHeadUrl(),
                                sellerBean.getNickname(),
                                sellerBean.getIsStation()));
                    }
                }
                break;
            case R.id.act_check_accept_submit:
                // Checks run in order: empty text first, then a value of zero or less. Either one
                // shows a toast and returns without calling the presenter.
                String actualNumStr = getActualNum();
                if (StringUtils.isEmpty(actualNumStr)) {
                    showShortToast("实际数量不能为空");
                    return;
                }

                double actualNumDou = Double.parseDouble(actualNumStr);
                if (actualNumDou <= 0) {
                    showShortToast("实际数量需大于0");
                    return;
                }
                // quoteData and price both come from the quote extra, so submit relies on that
                // extra having been passed.
                String quoteId = quoteData.getId();
                // The logged-in user's id is sent as mid.
                String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                double priceDou = Double.parseDouble(price);
                // The total sent is the raw product, e.g. "50.0" for 12.5 × 4, not the formatted
                // text shown in act_check_accept_total_price.
                String actualPriceStr = String.valueOf(priceDou * actualNumDou);
                // The trimmed quantity text is sent as typed, alongside the computed total; the
                // result comes back through acceptanceServiceBidSuc or showErrorTip.
                mPresenter.acceptanceServiceBid(quoteId, mid, actualNumStr, actualPriceStr);
                break;
        }
    }

    /**
     * Trimmed text of the quantity field; both the text watcher and submit use it.
     */
    public String getActualNum() {
        return act_check_accept_actual_num.getText().toString().trim();
    }

    /**
     * The three BaseView callbacks show loading as a progress dialog and errors as a short toast.
     */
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

    //服务验收完成
    @Override
    public void acceptanceServiceBidSuc() {
        showShortToast("验收成功");
        // The event is posted before the screen closes, so any EventBus subscriber listening for
        // "SUC_CHECK_AND_ACCEPT" learns of the acceptance.
        EventBus.getDefault().post(new CommonEvent("SUC_CHECK_AND_ACCEPT"));
        finish();
        fininshActivityAnim();
    }
}
