/*
 * Shows one user's commission summary for a date range: twenty-seven text views form nine groups
 * of count, amount and commission, filled from three categories of the response (CUT_BID, MAT_BID,
 * TOTAL), each split into the user's own, subordinate and sum rows. newInstance stores the user id
 * in the arguments, and initView reads it back, builds the date dialog and requests the record
 * with empty dates. Tapping start or end sets flagTime and opens the one shared dialog, whose
 * callback writes into dateFrom or dateTo according to that flag. Tapping search requests again
 * with the current dates, and the presenter reports back through getCommissionSuccess, the loading
 * methods or showErrorTip.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.util.List;

/**
 * description:    个人中心佣金界面
 */
public class HomepageCommisionFragment extends BaseFragment<HomepageCreditRecordPresenter> implements HomepageCreditRecordView {
    /**
     * The nine groups below run in the order my, subordinate, total for business, then for square,
     * then for the overall totals; getCommissionSuccess writes each group from the matching
     * category and row.
     */
    @BindView(R.id.my_businiess_count_tv)
    TextView myBusinessCountTv;//我的商机       交易笔数
    @BindView(R.id.my_businiess_amount_tv)
    TextView myBusinessAmountTv;//                   交易金额
    @BindView(R.id.my_businiess_commission_tv)
    TextView myBusinessCommissionTv;//               交易佣金

    @BindView(R.id.mychild_business_count_tv)
    TextView myChildBusinesssCountTv;//  下级商机   交易笔数
    @BindView(R.id.mychild_business_amount_tv)
    TextView myChildBusinesssAmountTv;//              交易金额
    @BindView(R.id.mychild_business_commission_tv)
    TextView myChildBusinesssCommissionTv;//           交易佣金

    @BindView(R.id.total_business_count_tv)
    TextView totalBusinessCountTv;//     全部商机    交易笔数
    @BindView(R.id.total_business_amount_tv)
    TextView totalBusinessAmountTv;//   交易金额
    @BindView(R.id.total_business_commission_tv)
    TextView totalBusinessCommissionTv;//                          交易佣金

    @BindView(R.id.mysquare_business_count_tv)
    TextView squareBusinessCountTv;//     我的广场    交易笔数
    @BindView(R.id.mysquare_business_amount_tv)
    TextView squareBusinessAmountTv;//   交易金额
    @BindView(R.id.mysquare_business_commission_tv)
    TextView squareBusinessCommissionTv;//                          交易佣金

    @BindView(R.id.mysquarechild_business_count_tv)
    TextView myChildsquareBusinessCountTv;//  下级广场   交易笔数
    @BindView(R.id.mysquarechild_business_amount_tv)
    TextView myChildsquareBusinessAmountTv;//              交易金额
    @BindView(R.id.mysquarechild_business_commission_tv)
    TextView myChildsquareBusinessCommissionTv;//           交易佣金

    @BindView(R.id.totalsquarechild_business_count_tv)
    TextView totalsquareBusinessCountTv;//     全部广场    交易笔数
    @BindView(R.id.totalsquarechild_business_amount_tv)
    TextView totalsquareBusinessAmountTv;//   交易金额
    @BindView(R.id.totalsquarechild_business_commission_tv)
    TextView totalsquareBusinessCommissionTv;//                          交易佣金

    @BindView(R.id.totalmy_business_count_tv)
    TextView totalMyBusinessCountTv;//  我的总计    交易笔数
    @BindView(R.id.totalmy_business_amount_tv)
    TextView totalMyBusinessAmountTv;//           交易金额
    @BindView(R.id.totalmy_business_commission_tv)
    TextView totalMyBusinessCommissionTv;//        交易佣金

    @BindView(R.id.totalchild_business_count_tv)
    TextView totalMyChildBusinessCountTv;//  下级总计     交易笔数
    @BindView(R.id.totalchild_business_amount_tv)
    TextView totalMyChildBusinessAmountTv;//              交易金额
    @BindView(R.id.totalchild_business_commission_tv)
    TextView totalMyChildBusinessCommissionTv; //           交易佣金

    @BindView(R.id.alltotal_business_count_tv)
    TextView allTotalBusinessCountTv;//     全部总计     交易笔数
    @BindView(R.id.alltotal_business_amount_tv)
    TextView allTotalBusinessAmountTv;//                   交易金额
    @BindView(R.id.alltotal_business_commission_tv)
    TextView allTotalBusinessCommissionTv;//                   交易佣金
    /**
     * Both date views are also click targets: a tap opens the date dialog, and the picked time is
     * shown back in the same view.
     */
    @BindView(R.id.start_time_tv)
    TextView fromDateTv;//开始时间
    @BindView(R.id.end_time_tv)
    TextView toDateTv;//结束时间
    /**
     * Both dates start empty, so the first request from initView always carries two empty strings;
     * only the dialog callback changes them afterwards.
     */
    private String dateFrom = "";//开始日期
    private String dateTo = "";//结束日期
    private SelectTimeDialog selectTimeDialog;
    /**
     * 0 sends the next picked time to the start date and 1 to the end date; OnClick sets it just
     * before showing the dialog, because both dates share one dialog instance.
     */
    private int flagTime = 0;//标记选择开始/结束时间

    private String userId;
    /**
     * The id goes in under the key "userId", which initView reads back with the same key, so the
     * two strings must stay equal.
     */
    public static HomepageCommisionFragment newInstance(String userId) {
        HomepageCommisionFragment fragment = new HomepageCommisionFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view, so its results come back through the
        // callback methods below.
        mPresenter = new HomepageCreditRecordPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_commision_record;
    }

    @Override
    protected void initView() {
        // One dialog is built once and reused for both dates; the listener below decides where
        // each picked time goes.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // The flag is read when the time arrives, not when the dialog was created, so it
                // reflects the view that was last tapped; any other value drops the time.
                if (flagTime == 0) {
                    dateFrom = time;
                    fromDateTv.setText(dateFrom);
                } else if (flagTime == 1) {
                    dateTo = time;
                    toDateTv.setText(dateTo);
                }
            }
        });
        // The id is kept in a field because the search button sends it again later.
        userId = getArguments().getString("userId");
        // This first load uses whatever the date fields hold at this point, which is two empty
        // strings.
        mPresenter.getCommissionRecord(userId, dateFrom,dateTo);
    }

    @Override
    public void showLoading(String message) {
        // Called by the presenter when a request starts; stopLoading below closes the same
        // progress dialog.
        startProgressDialog(message);
    }



    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
    // Request failures reach the user only as a short toast, and the fields shown earlier keep
    // their old values.
    showShortToast(msg);
    }

    /**
     * One handler serves all three ids and tells them apart by the id of the tapped view.
     */
    @OnClick({R.id.end_time_tv,R.id.search_tv,R.id.start_time_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.start_time_tv:
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.end_time_tv:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            case R.id.search_tv:
                // Search sends the current dates as they are, so either one may still be empty if
                // the user never picked it.
                mPresenter.getCommissionRecord(userId,dateFrom,dateTo);
                break;
        }
    }

    @Override
    public void getCommissionSuccess(CommissionBean commissionBean) {
        // Adding "" turns the count and amount into Strings before setText; commission values are
        // passed without that step. For example, a count of 3 shows as "3".
        myBusinessCountTv.setText(commissionBean.getCUT_BID().getMy().getCount() + "");
        myBusinessAmountTv.setText(commissionBean.getCUT_BID().getMy().getAmount() + "");
        myBusinessCommissionTv.setText(commissionBean.getCUT_BID().getMy().getCommission());
        myChildBusinesssCountTv.setText(commissionBean.getCUT_BID().getSubordinate().getCount() + "");
        myChildBusinesssAmountTv.setText(commissionBean.getCUT_BID().getSubordinate().getAmount() + "");
        myChildBusinesssCommissionTv.setText(commissionBean.getCUT_BID().getSubordinate().getCommission() );
        totalBusinessCountTv.setText(commissionBean.getCUT_BID().getSum().getCount() + "");
        totalBusinessAmountTv.setText(commissionBean.getCUT_BID().getSum().getAmount() + "");
        totalBusinessCommissionTv.setText(commissionBean.getCUT_BID().getSum().getCommission());
        // The MAT_BID category fills the square groups in the same my, subordinate, sum order as
        // CUT_BID above.
        squareBusinessCountTv.setText(commissionBean.getMAT_BID().getMy().getCount() + "");
        squareBusinessAmountTv.setText(commissionBean.getMAT_BID().getMy().getAmount() + "");
        squareBusinessCommissionTv.setText(commissionBean.getMAT_BID().getMy().getCommission());
        myChildsquareBusinessCountTv.setText(commissionBean.getMAT_BID().getSubordinate().getCount() + "");
        myChildsquareBusinessAmountTv.setText(commissionBean.getMAT_BID().getSubordinate().getAmount() + "");
        myChildsquareBusinessCommissionTv.setText(commissionBean.getMAT_BID().getSubordinate().getCommission() );
        totalsquareBusinessCountTv.setText(commissionBean.getMAT_BID().getSum().getCount() + "");
        totalsquareBusinessAmountTv.setText(commissionBean.getMAT_BID().getSum().getAmount() + "");
        totalsquareBusinessCommissionTv.setText(commissionBean.getMAT_BID().getSum().getCommission());
        // The TOTAL category fills the last three groups: my total, subordinate total and the
        // overall total.
        totalMyBusinessCountTv.setText(commissionBean.getTOTAL().getMy().getCount() + "");
        totalMyBusinessAmountTv.setText(commissionBean.getTOTAL().getMy().getAmount() + "");
        totalMyBusinessCommissionTv.setText(commissionBean.getTOTAL().getMy().getCommission() );
        totalMyChildBusinessCountTv.setText(commissionBean.getTOTAL().getSubordinate().getCount() + "");
        totalMyChildBusinessAmountTv.setText(commissionBean.getTOTAL().getSubordinate().getAmount() + "");
        totalMyChildBusinessCommissionTv.setText(commissionBean.getTOTAL().getSubordinate().getCommission());
        allTotalBusinessCountTv.setText(commissionBean.getTOTAL().getSum().getCount() + "");
        allTotalBusinessAmountTv.setText(commissionBean.getTOTAL().getSum().getAmount() + "");
        allTotalBusinessCommissionTv.setText(commissionBean.getTOTAL().getSum().getCommission());
    }

    @Override
    public void getMassRecordSuccess(List<ReputationBaseBean> reputationBaseBeen) {
    }

}
