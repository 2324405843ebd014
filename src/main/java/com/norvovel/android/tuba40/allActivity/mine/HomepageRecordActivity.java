/*
 * Shows one record summary for the logged-in user, chosen by the "name" extra: a table of per-type
 * rows, with totals and rates above it. initView maps the key to a server type code, a title and a
 * four- or five-column layout, and puts a header row into mData. It then starts the request
 * through the presenter and builds the list adapter. When rows arrive, getDetailRecordDataSuccess
 * appends them after the header, adds their counts into running totals, fills the rate and total
 * labels, and refreshes the list. The switch, the adapter and the callback must agree on which
 * keys use four columns.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.HomepageRecordBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class HomepageRecordActivity extends BaseActivity<HomepageRecordPresenter> implements HomepageRecordView {

    @BindView(R.id.homepage_record_liner1_success_rate)
    TextView homepageRecordLiner1SuccessRate;
    @BindView(R.id.homepage_record_liner1_performance_rate)
    TextView homepageRecordLiner1PerformanceRate;
    @BindView(R.id.homepage_record_liner2_suc_rate)
    TextView homepageRecordLiner2SucRate;
    @BindView(R.id.homepage_record_liner2_out_rate)
    TextView homepageRecordLiner2OutRate;
    @BindView(R.id.homepage_record_liner2_imp_rate)
    TextView homepageRecordLiner2ImpRate;
    @BindView(R.id.act_homepage_record_sum_one)
    TextView actHomepageRecordSumOne;
    @BindView(R.id.act_homepage_record_sum_two)
    TextView actHomepageRecordSumTwo;
    @BindView(R.id.act_homepage_record_sum_three)
    TextView actHomepageRecordSumThree;
    @BindView(R.id.homepage_record_liner1)
    LinearLayout homepage_record_liner1;
    @BindView(R.id.homepage_record_liner2)
    LinearLayout homepage_record_liner2;
    @BindView(R.id.homepage_record_list)
    ListView homepage_record_list;
    @BindView(R.id.homepage_record_name5)
    TextView homepage_record_name5;

    /**
     * Row 0 is always the header added in initView, and server rows follow it. The list is passed
     * to the adapter in inCommAdapter, and getDetailRecordDataSuccess appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<HomepageRecordBean> mData;
    private CommonAdapter<HomepageRecordBean> commonAdapter;

    /**
     * Holds one of "njtb", "njzb", "zb", "tb", "pm" or "jj", and is read in initView, in convert
     * and in the callback. For any other key no case matches, so no request is sent and no header
     * row is added.
     */
    private String name;//记录类型
    //总数
    private int sumOne = 0;
    /**
     * Together with sumOne, these are per-column totals summed over every row received. They are
     * never reset, so a second callback adds onto the first. For example, rows with pubNum 3 and 5
     * give sumOne 8.
     */
    private int sumTwo = 0;
    private int sumThree = 0;
    /**
     * Used only in five-column mode, where it totals impNum and is shown in homepage_record_name5.
     */
    private int sumFour = 0;
    //比率
    private int sucRate = 0;
    /**
     * Rates are not summed: each row overwrites them, so the labels show the last row's
     * percentages. outRate is set only in the five-column branch and otherwise stays 0.
     */
    private int outRate = 0;
    private int impRate = 0;


    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view and reports loading, errors and results
        // back through it.
        mPresenter = new HomepageRecordPresenter(this);
    }

    @Override
    public void initView() {
        // Created before the switch so that each case can insert its header row at index 0.
        mData = new ArrayList<>();
        // name is assigned only when the launching intent carries extras.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            name = bundle.getString("name");
        }
        setTitle();
        // "zb", "pm" and "njzb" use the four-column layout (liner1, fifth column hidden). The other
        // keys use the five-column layout with out-rate and liner2.
        switch (name) {
            // The cases come in pairs that share a layout and header and differ in the type code
            // sent. "njtb", "tb" and "jj" show liner2 and the fifth total, and their header has
            // five titles.
            case "njtb"://投标
                // The user id comes from the stored login info. The request is started here,
                // before inCommAdapter creates commonAdapter, which the success callback uses.
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "TND_CUT_BID");
                tv_title.setText("投标记录");
                homepage_record_liner1.setVisibility(View.GONE);
                homepage_record_liner2.setVisibility(View.VISIBLE);
                homepage_record_name5.setVisibility(View.VISIBLE);

                HomepageRecordBean record12 = new HomepageRecordBean("类型", "投标次数", "中途退出次数", "成功次数", "履约次数");
                // Must stay at position 0, because convert formats position 0 as the header and
                // every other position as counts.
                mData.add(0, record12);

                break;
            case "njzb"://招标
                // Same four-column layout and header as "zb"; only the type code differs.
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "TND_CUT_CALL");
                tv_title.setText("招标记录");
                homepage_record_liner1.setVisibility(View.VISIBLE);
                homepage_record_liner2.setVisibility(View.GONE);
                homepage_record_name5.setVisibility(View.GONE);
                HomepageRecordBean record11 = new HomepageRecordBean("类型", "招标次数", "成功次数", "履约次数");
                mData.add(0, record11);

                break;
            case "zb"://招标
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "TND_MAT_CALL");
                tv_title.setText("招标记录");
                homepage_record_liner1.setVisibility(View.VISIBLE);
                homepage_record_liner2.setVisibility(View.GONE);
                homepage_record_name5.setVisibility(View.GONE);
                HomepageRecordBean record1 = new HomepageRecordBean("类型", "招标次数", "成功次数", "履约次数");
                mData.add(0, record1);

                break;
            case "tb"://投标
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "TND_MAT_BID");
                tv_title.setText("投标记录");
                homepage_record_liner1.setVisibility(View.GONE);
                homepage_record_liner2.setVisibility(View.VISIBLE);
                homepage_record_name5.setVisibility(View.VISIBLE);

                HomepageRecordBean record2 = new HomepageRecordBean("类型", "投标次数", "中途退出次数", "成功次数", "履约次数");
                mData.add(0, record2);

                break;
            case "pm"://拍卖
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "AUC_SELL");
                tv_title.setText("拍卖记录");
                homepage_record_liner1.setVisibility(View.VISIBLE);
                homepage_record_liner2.setVisibility(View.GONE);
                homepage_record_name5.setVisibility(View.GONE);

                HomepageRecordBean record3 = new HomepageRecordBean("类型", "拍卖次数", "成功次数", "履约次数");
                mData.add(0, record3);
                break;
            case "jj"://竞价
                mPresenter.getDetailRecordData(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), "AUC_BUY");
                tv_title.setText("竞价记录");
                homepage_record_liner1.setVisibility(View.GONE);
                homepage_record_liner2.setVisibility(View.VISIBLE);
                homepage_record_name5.setVisibility(View.VISIBLE);

                HomepageRecordBean record5 = new HomepageRecordBean("类型", "竞价次数", "中途退出次数", "成功次数", "履约次数");
                mData.add(0, record5);

                break;
        }

        // Built after the switch, so name is already set and the header is already in mData when
        // the list first draws.
        inCommAdapter();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage_record;
    }

    private void inCommAdapter() {
        commonAdapter = new CommonAdapter<HomepageRecordBean>(this, mData, R.layout.act_homepage_record_item) {
            @Override
            public void convert(ViewHolder viewHolder, final HomepageRecordBean item) {
                // Only "zb", "pm" and "njzb" hide the fifth column. Every other key shows it,
                // so any new four-column type must be added here as well as in
                // getDetailRecordDataSuccess.
                if(name.equals("zb")|| name.equals("pm") || name.equals("njzb")) {
                    // The hidden fifth cell still has its text set below; it is just not shown.
                    viewHolder.setVisible(R.id.homepage_record_item_name5, false);
                } else {
                    viewHolder.setVisible(R.id.homepage_record_item_name5, true);

                }
                //第一行为表头
                if(viewHolder.getPosition() == 0) {
                    // The header row shows its titles as they are. Data rows below add the unit
                    // suffix "次" to each count column, so a count of "3" is shown as "3次".
                    viewHolder.setText(R.id.homepage_record_item_name1, item.getName1());
                    viewHolder.setText(R.id.homepage_record_item_name2, item.getName2());
                    viewHolder.setText(R.id.homepage_record_item_name3, item.getName3());
                    viewHolder.setText(R.id.homepage_record_item_name4, item.getName4());
                    viewHolder.setText(R.id.homepage_record_item_name5, item.getName5());
                } else {
                    // Column 1 is the row's item label, so it gets no suffix.
                    viewHolder.setText(R.id.homepage_record_item_name1, item.getName1());
                    viewHolder.setText(R.id.homepage_record_item_name2, item.getName2() + "次");
                    viewHolder.setText(R.id.homepage_record_item_name3, item.getName3() + "次");
                    viewHolder.setText(R.id.homepage_record_item_name4, item.getName4() + "次");
                    viewHolder.setText(R.id.homepage_record_item_name5, item.getName5() + "次");
                }
            }
        };
        homepage_record_list.setAdapter(commonAdapter);
    }

    @Override
    public void showLoading(String title) {
        // The presenter calls this on subscribe and calls stopLoading before both the success and
        // the error path.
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
    public void getDetailRecordDataSuccess(List<ReputationBaseBean> mransactionBean) {
        // Uses the same three keys as the adapter, so the totals land in the same columns the
        // header names.
        if (name.equals("zb") || name.equals("pm") || name.equals("njzb")) {
            // With an empty list the loop is skipped. The labels then show the current totals (0
            // on the first call) and the current rates.
            if (mransactionBean.size() > 0) {
                for (int i = 0; i < mransactionBean.size(); i++) {
                    ReputationBaseBean baseBean = mransactionBean.get(i);
                    // A four-value row: item, pubNum, sucNum, impNum, in the order of the
                    // four-column header.
                    mData.add(new HomepageRecordBean(baseBean.getItem(),
                            String.valueOf(baseBean.getPubNum()),
                            String.valueOf(baseBean.getSucNum()),
                            String.valueOf(baseBean.getImpNum())));
                    sumOne += baseBean.getPubNum();
                    sumTwo += baseBean.getSucNum();
                    sumThree += baseBean.getImpNum();
                    // Overwritten on each pass, so after the loop it holds the last row's
                    // percentage.
                    sucRate = baseBean.getSucPercent();
                    impRate = baseBean.getImpPercent();
                }
            }
            //成功率
            homepageRecordLiner1SuccessRate.setText(String.format(getResources().getString(R.string.rate), sucRate));
            // The rate resource is formatted with a single int, so it must accept exactly one
            // integer argument.
            homepageRecordLiner1PerformanceRate.setText(String.format(getResources().getString(R.string.rate), impRate));
            // The three totals map in order to pubNum, sucNum and impNum.
            actHomepageRecordSumOne.setText(String.format(getResources().getString(R.string.second), sumOne));
            actHomepageRecordSumTwo.setText(String.format(getResources().getString(R.string.second), sumTwo));
            actHomepageRecordSumThree.setText(String.format(getResources().getString(R.string.second), sumThree));

        } else {
            if (mransactionBean.size() > 0) {
                for (int i = 0; i < mransactionBean.size(); i++) {
                    ReputationBaseBean baseBean = mransactionBean.get(i);
                    // A five-value row that inserts outNum as the third column, matching the
                    // five-title header.
                    mData.add(new HomepageRecordBean(baseBean.getItem(),
                            String.valueOf(baseBean.getPubNum()),
                            String.valueOf(baseBean.getOutNum()),
                            String.valueOf(baseBean.getSucNum()),
                            String.valueOf(baseBean.getImpNum())));
                    sumOne += baseBean.getPubNum();
                    // Because outNum takes sumTwo, success moves to sumThree and impNum to
                    // sumFour, one column right of the four-column case.
                    sumTwo += baseBean.getOutNum();
                    sumThree += baseBean.getSucNum();
                    sumFour += baseBean.getImpNum();
                    sucRate = baseBean.getSucPercent();
                    impRate = baseBean.getImpPercent();
                    outRate = baseBean.getOutPercent();
                }
            }
            //成功率
            homepageRecordLiner2SucRate.setText(String.format(getResources().getString(R.string.rate), sucRate));
            homepageRecordLiner2OutRate.setText(String.format(getResources().getString(R.string.rate), outRate));
            homepageRecordLiner2ImpRate.setText(String.format(getResources().getString(R.string.rate), impRate));

            actHomepageRecordSumOne.setText(String.format(getResources().getString(R.string.second), sumOne));
            actHomepageRecordSumTwo.setText(String.format(getResources().getString(R.string.second), sumTwo));
            actHomepageRecordSumThree.setText(String.format(getResources().getString(R.string.second), sumThree));
            // The fourth total goes to homepage_record_name5, which initView makes visible only
            // for the five-column keys.
            homepage_record_name5.setText(String.format(getResources().getString(R.string.second), sumFour));

        }
        // Redraws the list so the appended rows show beneath the header.
        commonAdapter.notifyDataSetChanged();

    }
}
