/*
 * Lets the user pick a publishing period made of half-month slots, one province and a set of
 * districts, shows the resulting fee, and returns the choice to the calling screen as an activity
 * result. Setup builds the three lists and their adapters before the presenter is asked for
 * options, whose reply fills the slot list and the province grid. Slot clicks maintain a numbered
 * start/end range and the matching dateFrom/dateTo strings. A province click needs that range and
 * asks the presenter for the province's cities and districts, which replace the city list.
 * District toggles recount the checked districts and recompute the fee as unit price times
 * half-months times districts, and the confirm button serializes period, province and checked
 * districts to JSON with Gson.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.PublishNewDistributBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.SelectAddressCityBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.SelectAddressProvinceBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.SelectAddressTimeSlotBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.PublishNewProductPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.PublishNewProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class MachineSelectAddressActivity extends BaseActivity<PublishNewProductPresenter> implements PublishNewProductView, OnRequestDataListener {
    //选择市、区（县）
    @BindView(R.id.machine_select_address_chose_city_rv)
    RecyclerView mRvChoseCity;
    //发布时间可选范围
    @BindView(R.id.machine_select_address_time_slot_rv)
    RecyclerView mRvTimeSlot;
    //选择区域
    @BindView(R.id.machine_select_address_chose_province_rv)
    RecyclerView mRvReleaseScope;
    //选择区域 title 省
    @BindView(R.id.machine_select_address_chose_province_tv)
    TextView mTvChoseProvince;
    /**
     * Header showing the chosen province; tapping it switches the screen back from the city list
     * to the province grid.
     */
    @BindView(R.id.machine_select_address_chose_province_layout)
    LinearLayout mLayoutChoseProvince;

    /**
     * Fee row; visibleView shows it once a period, a province and at least one district are
     * chosen, and a fresh area reply hides it again.
     */
    @BindView(R.id.machine_select_address_cost_layout)
    LinearLayout mLayoutCost;
    @BindView(R.id.machine_select_address_cost_tv)
    TextView mTvCost;
    // 可选时间段
    private List<SelectAddressTimeSlotBean> mListTimeSlot;
    /**
     * Adapter over mListTimeSlot; the click handlers mutate that list in place and then refresh
     * this adapter, so the list must stay the same instance.
     */
    private BaseRecyclerAdapter<SelectAddressTimeSlotBean> mAdapterTimeSlot;
    //可选省份
    private List<SelectAddressProvinceBean> mListProvince;
    private BaseRecyclerAdapter<SelectAddressProvinceBean> mAdapterProvince;
    //可选市、区（县）
    private List<SelectAddressCityBean> mListCity;
    /**
     * One decoration instance shared by the province grid and by each city's district grid: four
     * columns, 10dp spacing, spacing on the outer edges too.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * City adapter; each bound city row builds its own district grid through
     * initChildRecyclerView.
     */
    private BaseRecyclerAdapter<SelectAddressCityBean> mAdapterCity;

    /**
     * 传递参数
     **/
    String dateFrom = "";
    String dateTo = "";
    /**
     * Id of the chosen province as a string; while it is empty, slot clicks skip the area query.
     */
    String pId = "";
    /**
     * Name of the chosen province; sureSubmitData refuses to submit without it and visibleView
     * will not show the fee without it.
     */
    String province = "";
    String result_scope_time_json = "";
    /**
     * Total fee as a decimal string, recomputed by visibleView and by slot clicks; it stays empty
     * until first computed and is returned as is on submit.
     */
    String result_poundage = "";
    /**
     * Unit price from the options reply; 0 until that reply arrives, which makes every fee 0.
     */
    int price = 0;
    String price_unit = "";

    /**
     * Slot number of the first selected half-month; 0 means no start, which is why slot numbers
     * are the server number plus one.
     */
    int startNumer = 0;
    /**
     * Slot number of the last selected half-month, or 0 when the range is just the start half.
     */
    int endNumer = 0;
    /**
     * Count of checked districts across all cities, recalculated by visibleView and used as the
     * fee multiplier.
     */
    int areaNumber = 0;
    /**
     * True when at least one district is checked; slot clicks recompute the fee only while this is
     * set.
     */
    boolean isvisibleView = false;
    @Override
    public void initView() {
        setTitle("选择地址", "确定");
        initRv();
        initData();
        requestData();
    }

    @Override
    public void initPresenter() {
        mPresenter = new PublishNewProductPresenter(this);
    }

    /**
     * The reply arrives in getDistrConditionOpt through the presenter.
     */
    @Override
    public void requestData() {
        //可选时间段
        mPresenter.getDistrConditionOpt();
    }

    @Override
    public void getDistrConditionOpt(DistrConditionOptBean bean) {
        price = bean.getPrice();
        price_unit = bean.getUnit();
        //可选时间段
        for (int i = 0; i < bean.getTerms().size(); i++) {
            DistrConditionOptBean.TermsBean termsBean = bean.getTerms().get(i);
            SelectAddressTimeSlotBean selectAddressTimeSlotBean = new SelectAddressTimeSlotBean();
            selectAddressTimeSlotBean.setYear(termsBean.getYear());
            selectAddressTimeSlotBean.setMonth(termsBean.getMonth());
            // Only the first two items of a term are read, as the upper and lower half of the
            // month; further items are ignored, and a term with a single item leaves its lower
            // half empty, which bindData then hides.
            for (int j = 0; j < termsBean.getItems().size(); j++) {
                if (j == 0) {
                    selectAddressTimeSlotBean.setUp_half_month(termsBean.getItems().get(j).getDateFrom());
                    selectAddressTimeSlotBean.setUp_half_month_end(termsBean.getItems().get(j).getDateTo());
                    // The shift by one keeps 0 free as the 'no start' value of startNumer: a
                    // server number of 0 becomes slot 1.
                    selectAddressTimeSlotBean.setUp_number(termsBean.getItems().get(j).getNumber() + 1);
                } else if (j == 1) {
                    selectAddressTimeSlotBean.setDown_half_month(termsBean.getItems().get(j).getDateFrom());
                    selectAddressTimeSlotBean.setDown_half_month_end(termsBean.getItems().get(j).getDateTo());
                    selectAddressTimeSlotBean.setDown_number(termsBean.getItems().get(j).getNumber() + 1);
                }
            }
            mListTimeSlot.add(selectAddressTimeSlotBean);
        }
        mAdapterTimeSlot.notifyDataSetChanged();

        //可选省份
        for (int i = 0; i < bean.getProvinces().size(); i++) {
            DistrConditionOptBean.ProvincesBean provincesBean = bean.getProvinces().get(i);
            SelectAddressProvinceBean selectAddressProvinceBean = new SelectAddressProvinceBean();
            // Ids are kept as strings by concatenating with an empty string, matching the string
            // pId sent to querySelableAreas.
            selectAddressProvinceBean.setId("" + provincesBean.getId());
            selectAddressProvinceBean.setProvince(provincesBean.getName());
            mListProvince.add(selectAddressProvinceBean);
        }
        mAdapterProvince.notifyDataSetChanged();
    }

    @Override
    public void querySelableAreasSucc(List<QuerySelableAreasBean> listBean) {
        mLayoutCost.setVisibility(View.GONE);

        mRvReleaseScope.setVisibility(View.GONE);
        mLayoutChoseProvince.setVisibility(View.VISIBLE);
        mRvChoseCity.setVisibility(View.VISIBLE);
        // The old cities are dropped before the new ones are added, so a reply for another
        // province or period never mixes with earlier rows.
        mListCity.clear();
        for (int i = 0; i < listBean.size(); i++) {
            QuerySelableAreasBean querySelableAreasBean = listBean.get(i);
            SelectAddressCityBean selectAddressCityBean = new SelectAddressCityBean();
            selectAddressCityBean.setId("" + querySelableAreasBean.getId());
            selectAddressCityBean.setCity(querySelableAreasBean.getName());
            List<SelectAddressCityBean.AreaBean> areaList = new ArrayList<>();
            for (int j = 0; j < querySelableAreasBean.getChildren().size(); j++) {
                QuerySelableAreasBean.ChildrenBean childrenBean = querySelableAreasBean.getChildren().get(j);
                SelectAddressCityBean.AreaBean areaBean = new SelectAddressCityBean.AreaBean();
                areaBean.setId("" + childrenBean.getId());
                areaBean.setArea(childrenBean.getName());
                areaList.add(areaBean);
            }
            selectAddressCityBean.setArea_list(areaList);
            mListCity.add(selectAddressCityBean);
        }
        mAdapterCity.notifyDataSetChanged();
    }


    /**
     * Drops the first five characters and swaps dashes for dots, so a value shaped yyyy-MM-dd is
     * shown as MM.dd. A string shorter than five characters makes substring throw, so callers pass
     * only non-empty dates from the options reply.
     */
    private String getTimeText(String timeText) {
        timeText = timeText.substring(5, timeText.length());
        timeText = timeText.replaceAll("-", ".");
        return timeText;
    }

    private void initData() {
    }

    private void initRv() {
        // Four columns with 10dp gaps and edge spacing give five gaps per row, which is the 50dp
        // later subtracted from the screen width for cell sizing.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(4, DisplayUtil.dip2px(this, 10), true);
        mListTimeSlot = new ArrayList<>();
        // Each slot row shows the month, the year and the two half-month labels; the labels carry
        // the range-selection click logic.
        mAdapterTimeSlot = new BaseRecyclerAdapter<SelectAddressTimeSlotBean>(this, mListTimeSlot, R.layout.item_rv_time_slot) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final SelectAddressTimeSlotBean item) {
                TextView monthTv = holder.getTextView(R.id.item_time_slot_month_tv);
                TextView yearTv = holder.getTextView(R.id.item_time_slot_year_tv);

                Log.e("Up_number+Down_number", "Up_number:" + item.getUp_number() + "-Down_number:" + item.getDown_number());
                final TextView upHalfMonthTv = holder.getTextView(R.id.item_time_slot_up_half_month_tv);
                final TextView downHalfMonthTv = holder.getTextView(R.id.item_time_slot_down_half_month_tv);
                monthTv.setText(item.getMonth() + "月");
                yearTv.setText(item.getYear());
                // A half with a missing start or end is made INVISIBLE rather than GONE, so the
                // row keeps its layout and the other half does not shift.
                if (StringUtils.isNotEmpty(item.getUp_half_month()) && StringUtils.isNotEmpty(item.getUp_half_month_end())) {
                    upHalfMonthTv.setText(getTimeText(item.getUp_half_month()) + "~" + getTimeText(item.getUp_half_month_end()));
                    upHalfMonthTv.setVisibility(View.VISIBLE);
                } else {
                    upHalfMonthTv.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.isNotEmpty(item.getDown_half_month()) && StringUtils.isNotEmpty(item.getDown_half_month_end())) {
                    downHalfMonthTv.setText(getTimeText(item.getDown_half_month()) + "~" + getTimeText(item.getDown_half_month_end()));
                    downHalfMonthTv.setVisibility(View.VISIBLE);
                } else {
                    downHalfMonthTv.setVisibility(View.INVISIBLE);
                }
                // Checked halves are drawn yellow, unchecked ones with the gray border; the flags
                // live in the beans, so the look survives rebinding.
                if (item.isUpChecked()) {
                    upHalfMonthTv.setBackgroundColor(getResources().getColor(R.color.yellow));
                } else {
                    upHalfMonthTv.setBackgroundResource(R.drawable.border_bg_gray_10dp);
                }

                if (item.isDownChecked()) {
                    downHalfMonthTv.setBackgroundColor(getResources().getColor(R.color.yellow));
                } else {
                    downHalfMonthTv.setBackgroundResource(R.drawable.border_bg_gray_10dp);
                }
                //点击事件
                upHalfMonthTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isUpChecked()) {
                            if (item.getUp_number() == 1) {
                                for (int i = 0; i < mListTimeSlot.size(); i++) {
                                    mListTimeSlot.get(i).setUpChecked(false);
                                    mListTimeSlot.get(i).setDownChecked(false);
                                }
                                startNumer = 0;
                                endNumer = 0;
                                dateFrom = "";
                                dateTo = "";
                                mAdapterTimeSlot.notifyDataSetChanged();
                            }
                        } else {
                            item.setUpChecked(true);
                        }
                        if (item.isUpChecked()) {
                            // With no start, this half becomes the start and a one-half range.
                            // Otherwise a half at or before the start restarts the range there
                            // with no end, and a later half becomes the end while dateFrom keeps
                            // the start's date. Example: tap slot 3, then slot 6 gives start 3,
                            // end 6 and dateTo from slot 6; tapping slot 2 next gives start 2, end
                            // 0.
                            if (startNumer <= 0) {
                                startNumer = item.getUp_number();
                                dateFrom = item.getUp_half_month();
                                dateTo = item.getUp_half_month_end();
                            } else {
                                if (item.getUp_number() <= startNumer) {
                                    startNumer = item.getUp_number();
                                    endNumer = 0;
                                    dateFrom = item.getUp_half_month();
                                    dateTo = item.getUp_half_month_end();
                                } else {
                                    endNumer = item.getUp_number();
                                    dateTo = item.getUp_half_month_end();
                                }
                            }
                            // With an end, each upper and lower half numbered within start..end is
                            // checked and the rest cleared, so start 3 and end 6 checks slots 3 to
                            // 6 whichever rows and halves they sit in.
                            if (endNumer > 0) {
                                for (int i = 0; i < mListTimeSlot.size(); i++) {
                                    if (mListTimeSlot.get(i).getUp_number() >= startNumer && mListTimeSlot.get(i).getUp_number() <= endNumer) {
                                        mListTimeSlot.get(i).setUpChecked(true);
                                    } else {
                                        mListTimeSlot.get(i).setUpChecked(false);
                                    }
                                    if (mListTimeSlot.get(i).getDown_number() >= startNumer && mListTimeSlot.get(i).getDown_number() <= endNumer) {
                                        mListTimeSlot.get(i).setDownChecked(true);
                                    } else {
                                        mListTimeSlot.get(i).setDownChecked(false);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mListTimeSlot.size(); i++) {
                                    // Without an end, only this row's upper half stays checked and
                                    // every other half on the screen is cleared.
                                    if (position == i && mListTimeSlot.get(i).getUp_number() == startNumer) {
                                        mListTimeSlot.get(i).setUpChecked(true);
                                        mListTimeSlot.get(i).setDownChecked(false);
                                    } else {
                                        mListTimeSlot.get(i).setUpChecked(false);
                                        mListTimeSlot.get(i).setDownChecked(false);
                                    }
                                }
                            }
                            mAdapterTimeSlot.notifyDataSetChanged();
                            Log.e("startNumer+endNumer", "startNumer:" + startNumer + "~endNumer:" + endNumer);
                            // The fee is recomputed here only while districts are checked; a range
                            // with no end counts as one half. Example: price 50, start 3, end 6
                            // and two districts give 50 × 4 × 2 = 400.
                            if (isvisibleView) {
                                if (endNumer - startNumer <= 0) {
                                    result_poundage = price * 1 * areaNumber + "";
                                } else {
                                    result_poundage = price * (endNumer - startNumer + 1) * areaNumber + "";
                                }
                                mTvCost.setText(getHtmlText());
                            }
                            // Guards against a half whose dates are both empty, so no area query
                            // is sent without a period.
                            if (StringUtils.isEmpty(dateFrom) && StringUtils.isEmpty(dateTo)) {
                                showShortToast("请选择时间段");
                                return;
                            }
                            // With a province already chosen, its areas are queried again for the
                            // new period; the reply rebuilds the city list and so drops the
                            // district checks.
                            if (StringUtils.isNotEmpty(pId)) {
                                mPresenter.querySelableAreas(dateFrom, dateTo, pId);
                            }
                        }
                    }
                });
                //点击事件
                downHalfMonthTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isDownChecked()) {
                            if (item.getDown_number() == 1) {
                                for (int i = 0; i < mListTimeSlot.size(); i++) {
                                    mListTimeSlot.get(i).setUpChecked(false);
                                    mListTimeSlot.get(i).setDownChecked(false);
                                }
                                startNumer = 0;
                                endNumer = 0;
                                dateFrom = "";
                                dateTo = "";
                                mAdapterTimeSlot.notifyDataSetChanged();
                            }
                        } else {
                            item.setDownChecked(true);
                        }

                        if (item.isDownChecked()) {
                            if (startNumer <= 0) {
                                startNumer = item.getDown_number();
                                dateFrom = item.getDown_half_month();
                                dateTo = item.getDown_half_month_end();
                            } else {
                                if (item.getDown_number() <= startNumer) {
                                    startNumer = item.getDown_number();
                                    endNumer = 0;
                                    dateFrom = item.getDown_half_month();
                                    dateTo = item.getDown_half_month_end();
                                } else {
                                    dateTo = item.getDown_half_month_end();
                                    endNumer = item.getDown_number();
                                }
                                if (endNumer > 0) {
                                    for (int i = 0; i < mListTimeSlot.size(); i++) {
                                        if (mListTimeSlot.get(i).getUp_number() >= startNumer && mListTimeSlot.get(i).getUp_number() <= endNumer) {
                                            mListTimeSlot.get(i).setUpChecked(true);
                                        } else {
                                            mListTimeSlot.get(i).setUpChecked(false);
                                        }
                                        if (mListTimeSlot.get(i).getDown_number() >= startNumer && mListTimeSlot.get(i).getDown_number() <= endNumer) {
                                            mListTimeSlot.get(i).setDownChecked(true);
                                        } else {
                                            mListTimeSlot.get(i).setDownChecked(false);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < mListTimeSlot.size(); i++) {
                                        if (position == i && mListTimeSlot.get(i).getDown_number() == startNumer) {
                                            mListTimeSlot.get(i).setUpChecked(false);
                                            mListTimeSlot.get(i).setDownChecked(true);
                                        } else {
                                            mListTimeSlot.get(i).setUpChecked(false);
                                            mListTimeSlot.get(i).setDownChecked(false);
                                        }
                                    }
                                }
                                mAdapterTimeSlot.notifyDataSetChanged();
                                if (isvisibleView) {
                                    if (endNumer - startNumer <= 0) {
                                        result_poundage = price * 1 * areaNumber + "";
                                    } else {
                                        result_poundage = price * (endNumer - startNumer + 1) * areaNumber + "";
                                    }
                                    mTvCost.setText(getHtmlText());
                                }
                                Log.e("startNumer+endNumer", "startNumer:" + startNumer + "~endNumer:" + endNumer);
                            }
                            if (StringUtils.isEmpty(dateFrom) && StringUtils.isEmpty(dateTo)) {
                                showShortToast("请选择时间段");
                                return;
                            }
                            if (StringUtils.isNotEmpty(pId)) {
                                mPresenter.querySelableAreas(dateFrom, dateTo, pId);
                            }
                        }
                    }
                });
            }
        };
        // The one-column decoration only adds 10dp spacing around the vertical slot list.
        mRvTimeSlot.addItemDecoration(new GridSpacingItemDecoration(1, DisplayUtil.dip2px(this, 10), true));
        mRvTimeSlot.setLayoutManager(new LinearLayoutManager(this));
        mRvTimeSlot.setAdapter(mAdapterTimeSlot);
        RvUtil.solveNestQuestion(mRvTimeSlot);

        mListProvince = new ArrayList<>();
        // Province cells are single-select; the checked flag on each bean drives the yellow
        // background.
        mAdapterProvince = new BaseRecyclerAdapter<SelectAddressProvinceBean>(this, mListProvince, R.layout.item_rv_chose_province_or_area) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SelectAddressProvinceBean item) {
                TextView provinceTv = holder.getTextView(R.id.item_chose_province_or_area_tv);
                provinceTv.setText(item.getProvince());
                if (item.isChecked()) {
                    provinceTv.setBackgroundColor(getResources().getColor(R.color.yellow));
                } else {
                    provinceTv.setBackgroundResource(R.drawable.border_bg_gray_10dp);
                }

                ViewGroup.LayoutParams layoutParams = provinceTv.getLayoutParams();
                // Cell width is the screen width minus the five 10dp gaps, split over four
                // columns. Example: a 1080px screen at 3x density loses 150px, leaving (1080 -
                // 150) / 4 = 232px per cell.
                layoutParams.width = (DisplayUtil.getScreenWidth(MachineSelectAddressActivity.this) - DisplayUtil.dip2px(MachineSelectAddressActivity.this, 50)) / 4;
                provinceTv.setLayoutParams(layoutParams);
            }
        };
        mRvReleaseScope.addItemDecoration(gridSpacingItemDecoration);
        mRvReleaseScope.setLayoutManager(new GridLayoutManager(this, 4));
        mRvReleaseScope.setAdapter(mAdapterProvince);
        RvUtil.solveNestQuestion(mRvReleaseScope);
        // A province needs a complete period first, since its selectable areas are queried for
        // that period.
        mAdapterProvince.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (StringUtils.isEmpty(dateFrom)) {
                    showShortToast("请选择开始时间");
                    return;
                }
                if (StringUtils.isEmpty(dateTo)) {
                    showShortToast("请选择结束时间");
                    return;
                }
                String title = "";
                // Checks only the tapped province and clears the rest, keeping its name for the
                // header.
                for (int i = 0; i < mListProvince.size(); i++) {
                    if (i == position) {
                        mListProvince.get(i).setChecked(true);
                        title = mListProvince.get(i).getProvince();
                    } else {
                        mListProvince.get(i).setChecked(false);
                    }
                }
                mAdapterProvince.notifyDataSetChanged();
                // Stored so later slot clicks can re-query areas for this province, and so submit
                // and fee display see a province name.
                pId = mListProvince.get(position).getId();
                province = mListProvince.get(position).getProvince();

                // The city list is emptied at once so the previous province's cities vanish before
                // the new reply arrives. mAdapterCity is assigned later in initRv, which is fine
                // because this listener runs only on a click.
                mListCity.clear();
                mAdapterCity.notifyDataSetChanged();

                mTvChoseProvince.setText(title);
                mPresenter.querySelableAreas(dateFrom, dateTo, mListProvince.get(position).getId());
            }
        });

        mListCity = new ArrayList<>();
        // Each city row has a check-all box and a grid of its districts.
        mAdapterCity = new BaseRecyclerAdapter<SelectAddressCityBean>(MachineSelectAddressActivity.this, mListCity, R.layout.item_rv_chose_city) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final SelectAddressCityBean item) {
                holder.setText(R.id.item_chose_city_tv, item.getCity());
                CheckBox cbxAll = holder.getView(R.id.item_chose_city_check_all_cbx);
                cbxAll.setChecked(item.isChecked());
                // Check-all toggle: sets each district of this city to the city's new state,
                // rebinds the row so the checkbox and district grid redraw, then recomputes the
                // fee.
                holder.setOnClickListener(R.id.item_chose_city_check_all_cbx_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isChecked()) {
                            item.setChecked(false);
                            for (int i = 0; i < item.getArea_list().size(); i++) {
                                item.getArea_list().get(i).setChecked(false);
                            }
                        } else {
                            item.setChecked(true);
                            if (item.isChecked()) {
                                for (int i = 0; i < item.getArea_list().size(); i++) {
                                    item.getArea_list().get(i).setChecked(true);
                                }
                            }
                        }
                        notifyItemChanged(position);
                        visibleView();
                    }
                });
                // A new district adapter is attached on each bind, over the district list held by
                // the city bean, so checks live in the beans and survive rebinding.
                initChildRecyclerView(holder.getView(R.id.item_chose_city_area_rv), item.getArea_list(), position);
            }
        };
        mRvChoseCity.setLayoutManager(new LinearLayoutManager(this));
        mRvChoseCity.setAdapter(mAdapterCity);
        RvUtil.solveNestQuestion(mRvChoseCity);
    }

    /**
     * Builds the four-column district grid for one city. parentPosition is the city's index in
     * mListCity at bind time and is used to keep that city's check-all flag in step with its
     * districts.
     */
    private void initChildRecyclerView(RecyclerView recyclerView, final List<SelectAddressCityBean.AreaBean> list, final int parentPosition) {
        final BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<SelectAddressCityBean.AreaBean>(this, list, R.layout.item_rv_chose_province_or_area) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, SelectAddressCityBean.AreaBean item) {
                TextView proTv = holder.getTextView(R.id.item_chose_province_or_area_tv);
                proTv.setText(item.getArea());
                if (item.isChecked()) {
                    proTv.setBackgroundColor(getResources().getColor(R.color.yellow));
                } else {
                    proTv.setBackgroundResource(R.drawable.border_bg_gray_10dp);
                }
                ViewGroup.LayoutParams layoutParams = proTv.getLayoutParams();
                layoutParams.width = (DisplayUtil.getScreenWidth(MachineSelectAddressActivity.this) - DisplayUtil.dip2px(MachineSelectAddressActivity.this, 50)) / 4;
                proTv.setLayoutParams(layoutParams);

            }
        };
        RvUtil.setItemDecoration(recyclerView, gridSpacingItemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(recyclerView);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap flips one district's check.
                if (list.get(position).isChecked()) {
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
                int checkedNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        checkedNum++;
                    }
                }
                // The city counts as fully checked only when every district is checked. The parent
                // row is rebound only when its flag actually changes, because rebinding it
                // replaces this grid's adapter.
                if (checkedNum == list.size()) {
                    if (!mListCity.get(parentPosition).isChecked()) {
                        mListCity.get(parentPosition).setChecked(true);
                        mAdapterCity.notifyItemChanged(parentPosition);
                    }
                } else {
                    if (mListCity.get(parentPosition).isChecked()) {
                        mListCity.get(parentPosition).setChecked(false);
                        mAdapterCity.notifyItemChanged(parentPosition);
                    }
                }
                // Only the tapped cell is redrawn, then the fee is recounted over all cities.
                mAdapter.notifyItemChanged(position);
                visibleView();
            }
        });
    }

    /**
     * Recounts the checked districts over all cities into areaNumber and isvisibleView, then shows
     * the fee only when period, province name and at least one district are all set, hiding the
     * row otherwise. Example: start 3 with end 0 is one half, so price 50 and three districts give
     * 150.
     */
    private void visibleView() {
        isvisibleView = false;
        areaNumber = 0;
        for (int i = 0; i < mListCity.size(); i++) {
            SelectAddressCityBean selectAddressCityBean = mListCity.get(i);
            for (int j = 0; j < selectAddressCityBean.getArea_list().size(); j++) {
                SelectAddressCityBean.AreaBean areaBean = selectAddressCityBean.getArea_list().get(j);
                if (areaBean.isChecked()) {
                    isvisibleView = true;
                    areaNumber++;
                }
            }
        }
        if (StringUtils.isNotEmpty(dateFrom) && StringUtils.isNotEmpty(dateTo) && StringUtils.isNotEmpty(province) && isvisibleView) {
            if (endNumer - startNumer <= 0) {
                result_poundage = price * 1 * areaNumber + "";
            } else {
                result_poundage = price * (endNumer - startNumer + 1) * areaNumber + "";
            }
            mTvCost.setText(getHtmlText());
            mLayoutCost.setVisibility(View.VISIBLE);
        } else {
            mLayoutCost.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.machine_select_address_chose_province_layout, R.id.tv_right})
    public void onViewClicked(View view) {
        // Tapping the province header returns to the province grid; tv_right is the confirm
        // action.
        switch (view.getId()) {
            case R.id.machine_select_address_chose_province_layout:
                mRvReleaseScope.setVisibility(View.VISIBLE);
                mLayoutChoseProvince.setVisibility(View.GONE);
                mRvChoseCity.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                sureSubmitData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks period first, then province, then builds the payload; a failed check shows a toast
     * and leaves the screen open.
     */
    private void sureSubmitData() {
        if (StringUtils.isEmpty(dateFrom) || StringUtils.isEmpty(dateTo)) {
            showShortToast("请选择发布时间段");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            showShortToast("请选择发布省份");
            return;
        }

        PublishNewDistributBean bean = new PublishNewDistributBean();
        bean.setDateFrom(dateFrom);
        bean.setDateTo(dateTo);
        bean.setProvince(province);
        // A city enters the ranges only if at least one of its districts is checked: its city name
        // is set only inside the checked branch, and ranges without a name are skipped.
        List<PublishNewDistributBean.RangesBean> rangeList = new ArrayList<>();
        for (int i = 0; i < mListCity.size(); i++) {
            PublishNewDistributBean.RangesBean rangesBean = new PublishNewDistributBean.RangesBean();
            SelectAddressCityBean addressCityBean = mListCity.get(i);
            List<PublishNewDistributBean.RangesBean.AreasBean> areasList = new ArrayList<>();
            for (int j = 0; j < addressCityBean.getArea_list().size(); j++) {
                SelectAddressCityBean.AreaBean areaBean = addressCityBean.getArea_list().get(j);
                if (areaBean.isChecked()) {
                    rangesBean.setCity(addressCityBean.getCity());
                    PublishNewDistributBean.RangesBean.AreasBean areasBean = new PublishNewDistributBean.RangesBean.AreasBean();
                    areasBean.setId(areaBean.getId() + "");
                    areasBean.setName(areaBean.getArea());
                    areasList.add(areasBean);
                }
            }
            rangesBean.setAreas(areasList);
            if (StringUtils.isNotEmpty(rangesBean.getCity())) {
                rangeList.add(rangesBean);
            }
        }
        bean.setRanges(rangeList);
        // The JSON is built before the empty-ranges check, so result_scope_time_json is
        // overwritten even when the submit is refused.
        Gson gson = new Gson();
        result_scope_time_json = gson.toJson(bean);
        if (rangeList.size() <= 0) {
            showShortToast("请至少选择一个发布区域");
            return;
        }
        // Returned extras: the JSON, the fee string as last computed, the unit price as a string
        // and its unit.
        Intent intent = new Intent();
        intent.putExtra("result_scope_time_json", result_scope_time_json);
        intent.putExtra("result_poundage", result_poundage);
        intent.putExtra("result_price", "" + price);
        intent.putExtra("result_priceUnit", price_unit);
        setResult(RESULT_OK, intent);
        finish();
        fininshActivityAnim();
    }

    /**
     * Builds the price line as two-colored HTML from price, price_unit and result_poundage, so the
     * fee must be computed before this is called. Android N and later use the mode argument; older
     * versions use the one-argument form.
     */
    private CharSequence getHtmlText() {
        String htmlStr = "<font color='#454545' size='24'>单价：</font>" +
                "<font color='#FC7322' size='24'>" + price + price_unit + "</font>" +
                "<font color='#454545' size='24'>；总费用：</font>" +
                "<font color='#FC7322' size='24'>" + result_poundage + "元</font>";
        CharSequence text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(htmlStr);
        }
        return text;
    }

    /**
     * No-op here; this screen's requests go only to the distribution options and selectable areas.
     */
    @Override
    public void getMachOptsAndLicenseSucc(GetMachOptsAndLicenseBean bean) {

    }

    @Override
    public void addMachineMewProductSucc(List<AddNewProductBean> list) {

    }

    @Override
    public void updataMachineMewProductSucc(String string) {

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

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_select_address;
    }
}
