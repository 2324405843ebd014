/*
 * Shows a user's commission statistics for a chosen date range. The figures cover two business
 * kinds, CUT_BID and MAT_BID, plus a TOTAL, and each has an own row, a subordinate row and a sum
 * row of count, amount and commission. initView reads userId and sets up one SelectTimeDialog
 * whose result goes to the start or end date depending on flagTime, then requests the data through
 * HomepageCreditRecordPresenter right away. The presenter reports back through showLoading,
 * stopLoading, showErrorTip and getCommissionSuccess, and getCommissionSuccess fills the nine
 * rows. Four buttons open HomepageCommisionDetailsActivity with one combination of owner type and
 * business type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.mine.HomepageCreditRecordPresenter;
import com.norvovel.android.tuba40.allFragment.mine.HomepageCreditRecordView;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.util.List;

public class HomepageCommisionActivity extends BaseActivity<HomepageCreditRecordPresenter> implements HomepageCreditRecordView {

    /**
     * MAT_BID subordinate row.
     */
    @BindView(R.id.mysquarechild_business_count_tv)
    TextView myChildsquareBusinessCountTv;
    @BindView(R.id.mysquarechild_business_amount_tv)
    TextView myChildsquareBusinessAmountTv;
    @BindView(R.id.mysquarechild_business_commission_tv)
    TextView myChildsquareBusinessCommissionTv;
    /**
     * TOTAL own row.
     */
    @BindView(R.id.totalmy_business_count_tv)
    TextView totalMyBusinessCountTv;
    @BindView(R.id.totalmy_business_amount_tv)
    TextView totalMyBusinessAmountTv;
    @BindView(R.id.totalmy_business_commission_tv)
    TextView totalMyBusinessCommissionTv;
    /**
     * TOTAL subordinate row.
     */
    @BindView(R.id.totalchild_business_count_tv)
    TextView totalMyChildBusinessCountTv;
    @BindView(R.id.totalchild_business_amount_tv)
    TextView totalMyChildBusinessAmountTv;
    @BindView(R.id.totalchild_business_commission_tv)
    TextView totalMyChildBusinessCommissionTv;
    /**
     * MAT_BID sum row.
     */
    @BindView(R.id.totalsquarechild_business_count_tv)
    TextView totalsquareBusinessCountTv;
    @BindView(R.id.totalsquarechild_business_amount_tv)
    TextView totalsquareBusinessAmountTv;
    @BindView(R.id.totalsquarechild_business_commission_tv)
    TextView totalsquareBusinessCommissionTv;
    /**
     * TOTAL sum row, the grand total.
     */
    @BindView(R.id.alltotal_business_count_tv)
    TextView allTotalBusinessCountTv;
    @BindView(R.id.alltotal_business_amount_tv)
    TextView allTotalBusinessAmountTv;
    @BindView(R.id.alltotal_business_commission_tv)
    TextView allTotalBusinessCommissionTv;
    /**
     * CUT_BID own row.
     */
    @BindView(R.id.my_businiess_count_tv)
    TextView myBusinessCountTv;

    @BindView(R.id.my_businiess_amount_tv)
    TextView myBusinessAmountTv;

    @BindView(R.id.my_businiess_commission_tv)
    TextView myBusinessCommissionTv;

    /**
     * CUT_BID subordinate row.
     */
    @BindView(R.id.mychild_business_count_tv)
    TextView myChildBusinesssCountTv;

    @BindView(R.id.mychild_business_amount_tv)
    TextView myChildBusinesssAmountTv;

    @BindView(R.id.mychild_business_commission_tv)
    TextView myChildBusinesssCommissionTv;

    /**
     * CUT_BID sum row.
     */
    @BindView(R.id.total_business_count_tv)
    TextView totalBusinessCountTv;

    @BindView(R.id.total_business_amount_tv)
    TextView totalBusinessAmountTv;

    @BindView(R.id.total_business_commission_tv)
    TextView totalBusinessCommissionTv;

    /**
     * MAT_BID own row.
     */
    @BindView(R.id.mysquare_business_count_tv)
    TextView squareBusinessCountTv;

    @BindView(R.id.mysquare_business_amount_tv)
    TextView squareBusinessAmountTv;

    @BindView(R.id.mysquare_business_commission_tv)
    TextView squareBusinessCommissionTv;

    @BindView(R.id.start_time_tv)
    TextView fromDateTv;

    @BindView(R.id.end_time_tv)
    TextView toDateTv;


    /**
     * Read from the "userId" extra and passed on as "mid" to the detail screens; it stays null if
     * the activity was started without extras.
     */
    private String userId;

    /**
     * Dates stay empty strings until the user picks one, so the first request always sends both
     * dates empty.
     */
    private String dateFrom = "";
    private String dateTo = "";

    /**
     * Tells the shared dialog which end it is filling: 0 means start and 1 means end. OnClick sets
     * it before showing the dialog, and any other value would make a picked time be ignored.
     */
    private int flagTime = 0;
    private SelectTimeDialog selectTimeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_commision_record;
    }

    @Override
    public void initPresenter() {
        // initView calls mPresenter, so this must run before initView.
        mPresenter = new HomepageCreditRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("佣金");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId");

        }

        // One dialog instance serves both date fields; flagTime decides where each picked time
        // goes.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                if (flagTime == 0) {
                    dateFrom = time;
                    fromDateTv.setText(dateFrom);
                } else if (flagTime == 1) {
                    dateTo = time;
                    toDateTv.setText(dateTo);
                }
            }
        });

        // Initial load with whatever dates are set at this point, which are the empty defaults.
        mPresenter.getCommissionRecord(userId, dateFrom, dateTo);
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

    @OnClick({R.id.my_cut_bid, R.id.start_time_tv, R.id.end_time_tv, R.id.search_tv, R.id.my_mat_bid, R.id.sub_cut_bid, R.id.sub_mat_bid})
    public void OnClick(View view) {
        // A fresh bundle is built for each click, and only the four detail buttons put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The four detail buttons cover every combination of ownerType MY or SUB with bizType
            // CUT_BID or MAT_BID, one button per combination, matching the own and subordinate
            // rows.
            case R.id.my_cut_bid:
                bundle.putString("mid", userId);
                bundle.putString("ownerType", "MY");
                bundle.putString("bizType", "CUT_BID");
                startActivity(HomepageCommisionDetailsActivity.class, bundle);
                break;

            // The flag has to be set before show(), because the dialog's callback reads it when a
            // time is picked.
            case R.id.start_time_tv:
                flagTime = 0;

                selectTimeDialog.show();
                break;
            case R.id.end_time_tv:
                flagTime = 1;

                selectTimeDialog.show();
                break;
            case R.id.my_mat_bid:
                bundle.putString("mid", userId);
                bundle.putString("ownerType", "MY");
                bundle.putString("bizType", "MAT_BID");
                startActivity(HomepageCommisionDetailsActivity.class, bundle);
                break;
            case R.id.sub_cut_bid:
                bundle.putString("mid", userId);
                bundle.putString("ownerType", "SUB");
                bundle.putString("bizType", "CUT_BID");
                startActivity(HomepageCommisionDetailsActivity.class, bundle);
                break;
            case R.id.sub_mat_bid:
                bundle.putString("mid", userId);
                bundle.putString("ownerType", "SUB");
                bundle.putString("bizType", "MAT_BID");
                startActivity(HomepageCommisionDetailsActivity.class, bundle);
                break;
            // Re-requests with the current date strings; either date may still be empty if it was
            // never picked.
            case R.id.search_tv:
                mPresenter.getCommissionRecord(userId, dateFrom, dateTo);
                break;

        }
    }

    @Override
    public void getMassRecordSuccess(List<ReputationBaseBean> datas) {

    }

    /**
     * Every nested part must be non-null: CUT_BID, MAT_BID and TOTAL, and each of their my,
     * subordinate and sum parts, or the first missing one throws here.
     */
    @Override
    public void getCommissionSuccess(CommissionBean bean) {
        // Appending "" turns the numeric value into text; passing an int straight to setText would
        // be read as a string resource id.
        myBusinessCountTv.setText(bean.getCUT_BID().getMy().getCount() + "");
        myBusinessAmountTv.setText(bean.getCUT_BID().getMy().getAmount() + "");
        myBusinessCommissionTv.setText(bean.getCUT_BID().getMy().getCommission());

        myChildBusinesssCountTv.setText(bean.getCUT_BID().getSubordinate().getCount() + "");
        myChildBusinesssAmountTv.setText(bean.getCUT_BID().getSubordinate().getAmount() + "");
        myChildBusinesssCommissionTv.setText(bean.getCUT_BID().getSubordinate().getCommission());

        totalBusinessCountTv.setText(bean.getCUT_BID().getSum().getCount() + "");
        totalBusinessAmountTv.setText(bean.getCUT_BID().getSum().getAmount() + "");
        totalBusinessCommissionTv.setText(bean.getCUT_BID().getSum().getCommission());

        squareBusinessCountTv.setText(bean.getMAT_BID().getMy().getCount() + "");
        squareBusinessAmountTv.setText(bean.getMAT_BID().getMy().getAmount() + "");
        squareBusinessCommissionTv.setText(bean.getMAT_BID().getMy().getCommission());

        myChildsquareBusinessCountTv.setText(bean.getMAT_BID().getSubordinate().getCount() + "");
        myChildsquareBusinessAmountTv.setText(bean.getMAT_BID().getSubordinate().getAmount() + "");
        myChildsquareBusinessCommissionTv.setText(bean.getMAT_BID().getSubordinate().getCommission());

        totalsquareBusinessCountTv.setText(bean.getMAT_BID().getSum().getCount() + "");
        totalsquareBusinessAmountTv.setText(bean.getMAT_BID().getSum().getAmount() + "");
        totalsquareBusinessCommissionTv.setText(bean.getMAT_BID().getSum().getCommission());

        totalMyBusinessCountTv.setText(bean.getTOTAL().getMy().getCount() + "");
        totalMyBusinessAmountTv.setText(bean.getTOTAL().getMy().getAmount() + "");
        totalMyBusinessCommissionTv.setText(bean.getTOTAL().getMy().getCommission());

        totalMyChildBusinessCountTv.setText(bean.getTOTAL().getSubordinate().getCount() + "");
        totalMyChildBusinessAmountTv.setText(bean.getTOTAL().getSubordinate().getAmount() + "");
        totalMyChildBusinessCommissionTv.setText(bean.getTOTAL().getSubordinate().getCommission());

        allTotalBusinessCountTv.setText(bean.getTOTAL().getSum().getCount() + "");
        allTotalBusinessAmountTv.setText(bean.getTOTAL().getSum().getAmount() + "");
        allTotalBusinessCommissionTv.setText(bean.getTOTAL().getSum().getCommission());

    }

}
