/*
 * Shows a month calendar and one servicer's work schedule, chosen by the smid extra, for a
 * selected day. initView reads the extras, wires the grid and list adapters and requests the
 * schedule. getTimeTableListSuccess stores the entries, rebuilds the grid for the month offset
 * indexFree and lists the items of dateTimer, which starts as today. Tapping a day from today to
 * one week ahead lists its items through updateWorkList. The add button and edit links open
 * WorkArrangementActivity for a result, and an OK result reloads the schedule.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.selfbooking.adapter.TableDateGrideAdapter;
import com.norvovel.android.tuba40.selfbooking.bean.DateInfo;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableKalendarsBean;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;
import com.norvovel.android.tuba40.selfbooking.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTableActivity extends BaseActivity<TimeTablePresenter> implements TimeTableView {
    private CommonAdapter<TimeTableKalendarsBean> myAdapter;
    /**
     * Items of the listed day; it backs myAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<TimeTableKalendarsBean> mList;
    /**
     * dateTimer is the date whose items are listed and the date passed to the edit screen;
     * currentSelectedDate is the date passed to the add screen.
     */
    private String dateTimer, smid, dateTimerType, currentSelectedDate;
    /**
     * Set from the can_operate extra; when false the add button and the edit links stay hidden.
     */
    private boolean opeart;
    /**
     * Schedule entries from the last successful load; the grid colors and the day lists are both
     * matched against it by date.
     */
    private List<TimeTableListBean> mTimeTableListBeenList;
    /**
     * Month offset from the current month; the back arrow stops at 0, so earlier months are never
     * shown.
     */
    private int indexFree;
    /**
     * Grid cells of the shown month, leading blanks included; the grid adapter holds this same
     * list, and setYearMonth appends to it, so it must be cleared first.
     */
    private List<DateInfo> dateInfo;
    /**
     * Request codes for the add and edit screens; either one triggers a reload in
     * onActivityResult.
     */
    private final int ADDWORK_REQUEST = 11;
    private final int EDITORWORK_REQUEST = 22;
    private  TableDateGrideAdapter mTableDateGrideAdapter;

    @BindView(R.id.gv_calendar)
    ScrollGridView mGvCalendar;
    @BindView(R.id.select_calnder_delete)
    LinearLayout mSelectCalnderDelete;
    @BindView(R.id.select_calnder_month)
    TextView mSelectCalnderMonth;
    @BindView(R.id.select_calnder_year)
    TextView mSelectCalnderYear;
    @BindView(R.id.select_calnder_insert)
    LinearLayout mSelectCalnderInsert;
    @BindView(R.id.time_table_list)
    ScrollListView time_table_list;

    @OnClick({R.id.lr_right, R.id.select_calnder_insert, R.id.select_calnder_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lr_right:
                Bundle mBundle = new Bundle();
                mBundle.putString("smid", smid);
                mBundle.putString("table_date", "添加");
                mBundle.putString("selectivework_date", currentSelectedDate);
                startActivityForResult(WorkArrangementActivity.class, mBundle, ADDWORK_REQUEST);
                break;
            case R.id.select_calnder_insert:
                // Clears the selection and the old cells first, since setYearMonth appends the new
                // month's cells.
                mTableDateGrideAdapter.setSelectIndex(-1);
                dateInfo.clear();
                indexFree += 1;
                setYearMonth(indexFree);
                break;
            case R.id.select_calnder_delete:
                // At offset 0 the current month is shown and nothing earlier can be reached.
                if(indexFree==0){
                    return;
                }
                mTableDateGrideAdapter.setSelectIndex(-1);
                dateInfo.clear();
                indexFree -= 1;
                setYearMonth(indexFree);
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new TimeTablePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADDWORK_REQUEST || requestCode == EDITORWORK_REQUEST) {
                // Reloads with the id from UserLoginBiz's stored user info, so the grid and list
                // show the added or edited work.
                mPresenter.getTimerTableListData(UserLoginBiz.getInstance(this).readUserInfo().getId());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_table;
    }

    @Override
    public void initView() {
        Bundle mBundle1 = getIntent().getExtras();
        // Without extras, smid stays null and opeart false, which hides the add button and edit
        // links.
        if (mBundle1 != null) {
            dateTimerType = mBundle1.getString("table_date");
            smid = mBundle1.getString("smid");
            opeart = mBundle1.getBoolean("can_operate");
        }
        mTimeTableListBeenList = new ArrayList<>();
        mList = new ArrayList<>();
        dateInfo = new ArrayList<>();
        setTitle();
        if (opeart) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
        // Today's date is the initial listed day; getTimeTableListSuccess picks its items once the
        // schedule arrives.
        dateTimer = DateUtil.getCurDate();
        iv_right.setImageResource(R.mipmap.ic_timeradd);
        tv_title.setText("作业时间表");
        //表格适配器
        mTableDateGrideAdapter = new TableDateGrideAdapter(this, dateInfo);
        // The adapter shares dateInfo, so later changes to that list reach the grid through
        // upDataList.
        mGvCalendar.setAdapter(mTableDateGrideAdapter);
        mGvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Days before today are rejected; a parse failure is only printed, so the
                // empty-date check below still runs and stops the blank leading cells.
                try {
                    if (DateUtil.formatDate2(dateInfo.get(position).getDateTimer()).getTime() < DateUtil.formatDate2(DateUtil.getCurDate()).getTime()) {
                        ToastUitl.showShort(TimeTableActivity.this, "只有未来一周的工作安排");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(dateInfo.get(position).getDateTimer())) {
                    return;
                }
                long timecurr = StringUtils.dateToStamp2(DateUtil.getCurDate());
                // One week is 7 × 24 × 3,600,000 = 604,800,000 ms, which fits in an int before
                // being added to the long stamp; a day whose stamp is more than that after today's
                // is rejected.
                if ((StringUtils.dateToStamp2(dateInfo.get(position).getDateTimer())) > (timecurr + 7 * 24 * 3600000)) {
                    ToastUitl.showShort(TimeTableActivity.this, "只有未来一周的工作安排");
                    return;
                }
                // Only real day cells are selected; the date is kept for the add screen and the
                // list switches to that day.
                if (!StringUtils.isEmpty(dateInfo.get(position).getDisplayDay())) {
                    selectPosition=position;
                    currentSelectedDate = dateInfo.get(position).getDateTimer();
                    mTableDateGrideAdapter.setSelectIndex(position);
                    updateWorkList(position);
                }
            }
        });
        initRecyclerView();
        Log.e("id==", smid);
        mPresenter.getTimerTableListData(smid);
    }
private int selectPosition = -1;

    /**
     * Shows the work items for the clicked day. Two toasts are possible: "no work" when the day is
     * listed with no items, and "no work this day" when no entry matches the date. In both cases
     * the list is cleared.
     */
    private void updateWorkList(int position) {
        boolean isHaveWork = false;
        int NoWorkNum=0;
        for (int i = 0; i < mTimeTableListBeenList.size(); i++) {
            if (mTimeTableListBeenList.get(i).getDate().equals(dateInfo.get(position).getDateTimer())) {
                if (mTimeTableListBeenList.get(i).getKalendars() != null && mTimeTableListBeenList.get(i).getKalendars().size() > 0) {
                    // Only a day that has items becomes dateTimer, so edit links then carry this
                    // date.
                    dateTimer=mTimeTableListBeenList.get(i).getDate();
                    mList.clear();
                    mList.addAll(mTimeTableListBeenList.get(i).getKalendars());
                    myAdapter.upDataList(mTimeTableListBeenList.get(i).getKalendars());
                    isHaveWork = true;
                    break;
                } else {
                    mList.clear();
                    myAdapter.upDataList(mList);
                    ToastUitl.showShort(this, "暂无工作安排");
                    break;
                }
            }else {
                NoWorkNum+=1;
            }
        }
        // NoWorkNum equals the size only when no entry matched, e.g. three entries with none for
        // this date gives 3 == 3; an empty schedule gives 0 == 0 and lands here too. A match
        // without items broke out early, so its toast is not repeated.
        if (!isHaveWork &&NoWorkNum==mTimeTableListBeenList.size()){
                mList.clear();
                myAdapter.upDataList(mList);
                ToastUitl.showShort(this, "这天暂无工作安排");
                return;
        }
    }

    private void initRecyclerView() {
        // Rows come from mList; the edit link of each row is shown only when opeart is set.
        myAdapter = new CommonAdapter<TimeTableKalendarsBean>(this,
                mList, R.layout.item_timertable) {
            @Override
            public void convert(ViewHolder holder, final TimeTableKalendarsBean datas) {
                TextView titleText = holder.getView(R.id.item_timertable_tv_title);
                TextView addressText = holder.getView(R.id.item_timertable_tv_address);
                TextView handleText = holder.getView(R.id.item_timertable_tv_editor);
                if (opeart) {
                    handleText.setVisibility(View.VISIBLE);
                } else {
                    handleText.setVisibility(View.GONE);
                }
                addressText.setText(datas.getProvince() + datas.getCity() + datas.getArea());
                // Without an order the entry's content is the title; with one it reads crop, then
                // item and quantity with unit in brackets, e.g. crop Wheat, item Harvest, quantity
                // 20, unit mu gives "Wheat (Harvest、20mu)". An empty crop leaves the title
                // starting with " (".
                if (datas.getOrder() == null) {
                    titleText.setText(datas.getContent());
                } else {
                    if (!StringUtils.isEmpty(datas.getOrder().getCrop())) {
                        titleText.setText(datas.getOrder().getCrop() + " (" + datas.getOrder().getItem() + "、" + datas.getOrder().getQuantity() + datas.getOrder().getQtyUnit() + ")");
                    } else {
                        titleText.setText(" (" + datas.getOrder().getItem() + "、" + datas.getOrder().getQuantity() + datas.getOrder().getQtyUnit() + ")");
                    }
                }
                // Opens the edit screen with dateTimer, the entry itself and smid; a result of OK
                // reloads the schedule.
                handleText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("table_date", "编辑");
                        mBundle.putString("selectivework_date", dateTimer);
                        mBundle.putSerializable("selectivework_editor", datas);
                        mBundle.putString("smid", smid);
                        startActivityForResult(WorkArrangementActivity.class, mBundle, EDITORWORK_REQUEST);
                    }
                });
            }
        };
        time_table_list.setAdapter(myAdapter);
    }

    /**
     * Computes the month i months after now, appends its cells to dateInfo and updates the grid
     * and the year and month labels; callers clear dateInfo first, or the cells of two months
     * would pile up.
     */
    private void setYearMonth(int i) {
        String yearString, monthString;
        Date time = DateUtil.addDate(new Date(), Calendar.MONTH, i);
        yearString = DateUtil.formatYear(time);
        monthString = DateUtil.formatMonth(time);
        dateInfo.addAll(setCurMonthDay(time));
        mTableDateGrideAdapter.upDataList(dateInfo);
        mSelectCalnderYear.setText(yearString + " 年");
        mSelectCalnderMonth.setText(monthString + " 月");
    }

    /**
     * Builds one cell per day of the month containing curTime, preceded by blank cells so day 1
     * falls in its weekday column.
     */
    private List<DateInfo> setCurMonthDay(Date curTime) {
        String dt = DateUtil.formatYearMonth(curTime);
        String mType = DateUtil.formatMonth(curTime);
        Calendar cd = Calendar.getInstance();
        cd.setTime(curTime);
        cd.set(Calendar.DAY_OF_MONTH, 1);//设置成当前月的第一天
        int day_week = cd.get(Calendar.DAY_OF_WEEK);//获取当月第一天是星期几
        int lastday = cd.getActualMaximum(Calendar.DAY_OF_MONTH);//获取该月有多少天
        List<DateInfo> weekList = new ArrayList<>();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so day_week - 1 blanks go first; a
        // month starting on a Wednesday (4) gets 3 blanks, putting Sunday in the first column.
        for (int j = 0; j < day_week - 1; j++) {
            DateInfo info = new DateInfo();
            info.setDisplayDay("");
            weekList.add(info);
        }
        for (int i = 1; i <= lastday; i++) {
            DateInfo info;
            String s1;
            // Days 1 to 9 get a leading zero so strday has two-digit days, matching the dates of
            // the schedule entries and the yyyy-MM-dd parse.
            if (i < 10) {
                s1 = "0" + i;
            } else {
                s1 = "" + i;
            }
            String strday = dt + "-" + s1;
            info = DateUtil.getLunar(strday);
            info.setDefTextColor(ContextCompat.getColor(TimeTableActivity.this, R.color.gray1));
            try {
                // Past days keep the gray default; a ParseException here also leaves the cell gray
                // with no status.
                if (StringUtils.Data2LinuxTime(DateUtil.getCurDate().trim(), "yyyy-MM-dd") > StringUtils.Data2LinuxTime(strday.trim(), "yyyy-MM-dd")) {
                    info.setDefTextColor(ContextCompat.getColor(this, R.color.gray1));
                } else {
                    long m_date = StringUtils.dateToStamp2(DateUtil.getCurDate());
                    long timeTable = StringUtils.dateToStamp2(strday);
                    // Days in this week turn white and take the status of the entry with the same
                    // date, or IDLE when there is none or no schedule is loaded.
                    if (timeTable >= m_date && timeTable <= (m_date + 7 * 24 * 3600000)) {//未来一周的
                        boolean ishave = false;
                        if (mTimeTableListBeenList != null && mTimeTableListBeenList.size() > 0) {
                            for (int j = 0; j < mTimeTableListBeenList.size(); j++) {
                                if (mTimeTableListBeenList.get(j).getDate().equals(strday)) {
                                    info.setStatus(mTimeTableListBeenList.get(j).getStatus());
                                    info.setDefTextColor(ContextCompat.getColor(TimeTableActivity.this, R.color.white));
                                    ishave = true;
                                    break;
                                } else {
                                    info.setStatus("IDLE");
                                    info.setDefTextColor(ContextCompat.getColor(TimeTableActivity.this, R.color.white));
                                }
                            }
                        }
                        if (ishave == false) {
                            info.setStatus("IDLE");
                            info.setDefTextColor(ContextCompat.getColor(TimeTableActivity.this, R.color.white));
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("timer==", dt + "-" + s1);
            // Date and display day are set after the lunar info, so they hold the formatted day
            // whatever getLunar filled in.
            info.setDateTimer(dt + "-" + s1);
            info.setDisplayDay(s1);
            weekList.add(info);
        }
        return weekList;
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

    }

    @Override
    public void getTimeTableListSuccess(List<TimeTableListBean> data) {
        // The entries are stored before setYearMonth, because building the grid reads them for
        // colors and status.
        mTimeTableListBeenList.clear();
        mTimeTableListBeenList.addAll(data);
        dateInfo.clear();
        setYearMonth(indexFree);
        boolean isHaveWork = false;
        int NoWorkNum=0;
        // Lists the items of dateTimer by the same matching as updateWorkList; dateTimer is today
        // on first load or the last tapped day with items after a reload.
        if (!StringUtils.isEmpty(dateTimer)) {
            for (int i = 0; i < mTimeTableListBeenList.size(); i++) {
                if (mTimeTableListBeenList.get(i).getDate().equals(dateTimer)) {
                    if (mTimeTableListBeenList.get(i).getKalendars() != null && mTimeTableListBeenList.get(i).getKalendars().size() > 0) {
                        mList.clear();
                        mList.addAll(mTimeTableListBeenList.get(i).getKalendars());
                        myAdapter.upDataList(mList);
                        isHaveWork = true;
                        break;
                    } else {
                        mList.clear();
                        myAdapter.upDataList(mList);
                        ToastUitl.showShort(this, "暂无工作安排");
                        break;
                    }
                }else {
                    NoWorkNum+=1;
                }

            }
            if (!isHaveWork &&NoWorkNum==mTimeTableListBeenList.size()){
                    mList.clear();
                    myAdapter.upDataList(mList);
                    // With no entry for that date, currentSelectedDate becomes dateTimer only if
                    // the shown month has a cell for it.
                    for (int s = 0; s < dateInfo.size(); s++) {
                        if (!StringUtils.isEmpty(dateInfo.get(s).getDisplayDay()) && dateTimer.equals(dateInfo.get(s).getDateTimer())) {
                            currentSelectedDate = dateInfo.get(s).getDateTimer();
                            break;
                        }
                    }
                    ToastUitl.showShort(this, "这天暂无工作安排");
                    return;
            }else {
                // With items, the add screen's date is taken from the first item.
                if (isHaveWork) {
                    currentSelectedDate = mList.get(0).getDate();
                }
            }
        }
    }

    @Override
    public void getTimeTableListFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getTimeTableAddSuccess(String msg) {
    }

    @Override
    public void getTimeTableAddFail(String msg) {

    }

    @Override
    public void getTimeTableUpdateSuccess(String msg) {
    }

    @Override
    public void getTimeTableUpdateFail(String msg) {
    }

    @Override
    public void getTimeTableDeleteSuccess(String msg) {
    }

    @Override
    public void getTimeTableDeleteFail(String msg) {
    }

}
