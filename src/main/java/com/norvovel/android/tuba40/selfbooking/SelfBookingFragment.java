/*
 * Runs the self-booking screen. It loads the service list through the presenter, fills a drop-down
 * with it, and swaps a list child and a map child inside toreserve_fl_content, passing the chosen
 * service title to each as the "selfBookingItem" argument. initView builds three popups, starts
 * the list request, asks for location permissions and starts a location fix. The fix is saved to
 * preferences before onCallbackListener hears about it. isShowList tracks which child is on screen
 * and isRequestSuc decides whether the service row opens the drop-down or retries the load; each
 * calendar popup keeps its own month offset and day list.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.selfbooking.adapter.DateGrideAdapter;
import com.norvovel.android.tuba40.selfbooking.adapter.PopupListAdapter;
import com.norvovel.android.tuba40.selfbooking.bean.DateInfo;
import com.norvovel.android.tuba40.selfbooking.bean.HarvesterListBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;
import com.norvovel.android.tuba40.selfbooking.util.DateUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfBookingFragment extends BaseFragment<SelfBookingPresenter> implements SelfBookingView, FcPermissionsCallbacks {
    @BindView(R.id.work_lr_top)
    LinearLayout work_lr_top;

    @BindView(R.id.time_item_tv)
    TextView time_item_tv;

    @BindView(R.id.time_item_img_list)
    ImageView time_item_img_list;

    @BindView(R.id.toreserve_fl_content)
    FrameLayout toreserve_fl_content;

    /**
     * Both children are created lazily and may be null. A null child is rebuilt with the current
     * selfBookingItem the next time its mode is shown.
     */
    private SelfBookMapFragment mSelfBookMapFragment;
    private SelfBookListFragment mSelfBookListFragment;

    /**
     * The service drop-down; its ListView shows mListPop through popupListAdapter.
     */
    private PopupWindow popupWindow = null;
    private PopupListAdapter popupListAdapter = null;
    private ListView bottomsheet_dialog_list;

    private UserLoginBiz mUserLoginBiz;

    /**
     * Backing list for the service drop-down, shared by reference with popupListAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<HarvesterListBean> mListPop;

    private String mobile;
    /**
     * Title of the picked service. It is null until the list request succeeds, then set to the
     * first entry's title, and it is copied into each child's arguments when that child is
     * created.
     */
    private String selfBookingItem;
    private final String ALL_SERVICE = "全部服务";
    private LocationUtil mLocationUtil;
    /**
     * Starts false with no child shown, and the list success handler sets it false again when it
     * puts the list child up.
     */
    private boolean isShowList = false;

    private boolean isFirst = true;
    /**
     * False until the service list request succeeds, and false again after a failure. While false,
     * tapping the service row retries the request instead of opening the drop-down.
     */
    private boolean isRequestSuc;


    @Override
    protected int getLayoutResource() {
        return R.layout.toreserve_main_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so LoginEventBean events reach onEventMainThread
        // for as long as the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelfBookingPresenter(this);
    }

    private FragmentManager fragmentManager;

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        riZuoHavaSuc = true;
        mListPop = new ArrayList<>();
        // The popups are built before the list request, so popupListAdapter and mListPop already
        // exist when getListBusyInquiryListSuccess fills them.
        initPopupWindow();
        initPopupWindow2();
        initPopupWindow3();
        // Stays empty until a day is picked in the popupWindow2 calendar.
        dateTimer = "";
        mPresenter.getListBusyInquiryListData();
        initPermissionChecker();
        initLocation();
        // The activity's manager is used for every add, hide, show and remove of the two children
        // in this class.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    private void initPermissionChecker() {
        // Request code 1 comes back through onRequestPermissionsResult, which passes this fragment
        // to FcPermissions as the callback target for the granted and denied results.
        FcPermissions.requestPermissions(getActivity(), getString(R.string.receive_fc), 1,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions lead to a prompt with setting and cancel buttons from FcPermissions;
        // granted ones need no action here.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    private void initLocation() {
        mLocationUtil = new LocationUtil(getActivity(), 2000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Updates stop after the first fix, so values are stored once per start; a logout
                // event starts location again.
                mLocationUtil.stopLocation();
                // The province is stored with that character removed. All five values are
                // committed before the listener fires, so a listener reading them in onCallback
                // sees this fix.
                SpUtil2.init(getActivity()).commit("self_book_province", location.getProvince().replace("省", ""));
                SpUtil2.init(getActivity()).commit("self_book__city", location.getCity());
                SpUtil2.init(getActivity()).commit("self_book_district", location.getDistrict());
                SpUtil2.init(getActivity()).commit("self_book__lng", location.getLongitude() + "");
                SpUtil2.init(getActivity()).commit("self_book__lat", location.getLatitude() + "");
                if (onCallbackListener != null) {
                    onCallbackListener.onCallback();
                }
            }

            @Override
            public void onError() {
                // A failed fix is only logged, and values stored by any earlier fix stay in place.
                LogUtil.eSuper("定位失败");
            }
        });

        mLocationUtil.startLocation();
    }

    /**
     * Hides whichever children exist. Callers then add or show one of them in the same
     * transaction, so only that one is visible.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mSelfBookMapFragment != null) {
            fragmentTransaction.hide(mSelfBookMapFragment);
        }
        if (mSelfBookListFragment != null) {
            fragmentTransaction.hide(mSelfBookListFragment);
        }
    }


    /**
     * State of the calendar opened from service_item_tv: indexFree2 is a month offset from today,
     * and dateInfo2 holds that month's cells, shared with dateAdapetr2.
     */
    private int indexFree2;
    private TextView select_calnder_year2;
    private TextView select_calnder_month2;
    private List<DateInfo> dateInfo2;
    private DateGrideAdapter dateAdapetr2;
    private PopupWindow popupWindow3 = null;

    /**
     * Builds the calendar opened from service_item_tv. It follows the same steps as
     * initPopupWindow2 but keeps its own offset, list and labels, and a picked day is only shown
     * as a toast, not stored.
     */
    private void initPopupWindow3() {
        dateInfo2 = new ArrayList<>();
        dateAdapetr2 = new DateGrideAdapter(getActivity(), dateInfo2);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_canlder, null);
        select_calnder_year2 = contentView.findViewById(R.id.select_calnder_year);
        select_calnder_month2 = contentView.findViewById(R.id.select_calnder_month);
        LinearLayout select_calnder_delete =  contentView.findViewById(R.id.select_calnder_delete);
        LinearLayout select_calnder_insert =  contentView.findViewById(R.id.select_calnder_insert);
        ScrollGridView gv_calendar = contentView.findViewById(R.id.gv_calendar);
        gv_calendar.setAdapter(dateAdapetr2);


        // indexFree2 is still 0 here, so the popup opens on the current month. The year and month
        // views must be looked up first because setYearMonth2 writes to them.
        setYearMonth2(indexFree2);

        popupWindow3 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable combined with outside touch lets a tap outside the popup close it.
        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
        popupWindow3.setAnimationStyle(R.style.DialogCentreAnim);
        popupWindow3.setOutsideTouchable(true);

        select_calnder_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one month. The selection is reset because its index points into the
                // old month's cells. The list is cleared before refilling because setYearMonth2
                // appends with addAll; without the clear, both months would stack in one grid.
                dateAdapetr2.setSelectIndex(-1);
                dateInfo2.clear();
                indexFree2--;
                setYearMonth2(indexFree2);
                dateAdapetr2.upDataList(dateInfo2);
            }
        });

        select_calnder_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateAdapetr2.setSelectIndex(-1);
                dateInfo2.clear();
                // One month forward, in the same steps as the back button. The offset has no bound
                // either way, so twelve taps forward show the same month a year on.
                indexFree2++;
                setYearMonth2(indexFree2);
                dateAdapetr2.upDataList(dateInfo2);
            }
        });

        gv_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leading blank cells hold an empty date string, so taps on them leave the popup
                // open.
                if (!StringUtils.isEmpty(dateInfo2.get(position).getDateTimer())) {
                    popupWindow3.dismiss();
                    dateAdapetr2.setSelectIndex(position);
                    ToastUitl.showShort(getActivity(), dateInfo2.get(position).getDateTimer());
                }
            }
        });
    }

    /**
     * State of the calendar whose pick is kept in dateTimer: indexFree is its month offset from
     * today, and dateInfo is the cell list shared with dateAdapetr.
     */
    private int indexFree;
    TextView select_calnder_year;
    TextView select_calnder_month;
    private List<DateInfo> dateInfo;
    private DateGrideAdapter dateAdapetr;
    private PopupWindow popupWindow2 = null;

    /**
     * Date string of the day picked in popupWindow2, formed by setCurMonthDay as the year-month
     * text, "-" and a two-digit day.
     */
    private String dateTimer;

    /**
     * Builds the calendar whose picked day is stored in dateTimer. Its offset starts at 0, so it
     * opens on the current month.
     */
    private void initPopupWindow2() {
        dateInfo = new ArrayList<>();
        dateAdapetr = new DateGrideAdapter(getActivity(), dateInfo);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_canlder, null);
        select_calnder_year = contentView.findViewById(R.id.select_calnder_year);
        select_calnder_month = contentView.findViewById(R.id.select_calnder_month);
        LinearLayout select_calnder_delete =  contentView.findViewById(R.id.select_calnder_delete);
        LinearLayout select_calnder_insert =  contentView.findViewById(R.id.select_calnder_insert);
        ScrollGridView gv_calendar = contentView.findViewById(R.id.gv_calendar);
        gv_calendar.setAdapter(dateAdapetr);

        setYearMonth(indexFree);

        popupWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        popupWindow2.setAnimationStyle(R.style.DialogCentreAnim);
        popupWindow2.setOutsideTouchable(true);

        select_calnder_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateAdapetr.setSelectIndex(-1);
                dateInfo.clear();
                // Back one month; the selection and list are cleared first for the same reason as
                // in the other calendar.
                indexFree--;
                setYearMonth(indexFree);
                dateAdapetr.upDataList(dateInfo);
            }
        });

        select_calnder_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateAdapetr.setSelectIndex(-1);
                dateInfo.clear();
                // Forward one month, clearing the selection and list first.
                indexFree++;
                setYearMonth(indexFree);
                dateAdapetr.upDataList(dateInfo);
            }
        });

        gv_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This calendar tests the display day rather than the date string. Blank cells
                // have both set empty, so either test passes over them.
                if (!StringUtils.isEmpty(dateInfo.get(position).getDisplayDay())) {
                    dateTimer = dateInfo.get(position).getDateTimer();
                    popupWindow2.dismiss();
                    dateAdapetr.setSelectIndex(position);
                }
            }
        });
    }

    /**
     * Shifts today by mIndexFree months through DateUtil, appends that month's cells to dateInfo
     * and sets both labels. Callers clear dateInfo first when the month changes. For example, an
     * offset of -1 in March gives February's cells.
     */
    private void setYearMonth(int mIndexFree) {
        Date date = DateUtil.addDate(new Date(), Calendar.MONTH, mIndexFree);
        String year = DateUtil.formatYear(date);
        String month = DateUtil.formatMonth(date);
        dateInfo.addAll(setCurMonthDay(date));
        select_calnder_year.setText(year + " 年");
        select_calnder_month.setText(month + " 月");
    }

    /**
     * Same steps as setYearMonth, writing to the service_item_tv calendar's list and labels.
     */
    private void setYearMonth2(int mIndexFree) {
        Date date = DateUtil.addDate(new Date(), Calendar.MONTH, mIndexFree);
        String year = DateUtil.formatYear(date);
        String month = DateUtil.formatMonth(date);
        dateInfo2.addAll(setCurMonthDay(date));
        select_calnder_year2.setText(year + " 年");
        select_calnder_month2.setText(month + " 月");
    }

    /**
     * Builds one month's grid: blank cells for the weekdays before the 1st, then one cell per day,
     * each holding a two-digit display day and a full date string.
     */
    private List<DateInfo> setCurMonthDay(Date date) {
        List<DateInfo> curMonthDay = new ArrayList<>();

        String yearMonth = DateUtil.formatYearMonth(date);
        String month = DateUtil.formatMonth(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Calendar numbers Sunday as 1, so week - 1 blanks put the 1st under its weekday column. A
        // month starting on Wednesday (4) gets three blanks; one starting on Sunday gets none.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // getActualMaximum gives the real month length, for example 29 for February in a leap
        // year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 月初之前的空白格
        for (int i = 0; i < week - 1; i++) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDisplayDay("");
            dateInfo.setDateTimer("");
            curMonthDay.add(dateInfo);
        }

        for (int i = 1; i <= days; i++) {
            String str = "" + i;
            // Pads single digits, so day 5 becomes "05" and its date string ends in "-05".
            if (i < 10) {
                str = "0" + str;
            }
            DateInfo dateInfo = new DateInfo();
            Log.e("timer==", (yearMonth + "-" + str));
            dateInfo.setDateTimer((yearMonth + "-" + str));
            dateInfo.setDisplayDay(str);
            curMonthDay.add(dateInfo);
        }
        return curMonthDay;
    }


    /**
     * Builds the service drop-down over mListPop. Row i maps directly to mListPop.get(i), so the
     * list and adapter must stay in step.
     */
    private void initPopupWindow() {
        popupListAdapter = new PopupListAdapter(getActivity(), mListPop);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popuplist, null);

        bottomsheet_dialog_list = contentView.findViewById(R.id.bottomsheet_dialog_list);
        bottomsheet_dialog_list.setAdapter(popupListAdapter);

        // Height is three quarters of the screen width in integer steps: a width of 1080 gives
        // 1080 / 4 = 270, then times 3 = 810 pixels.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, TUtil.getScreenWidth(getActivity()) / 4 * 3, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.DialogCentreAnim);
        popupWindow.setOutsideTouchable(true);

        bottomsheet_dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                // The children read the chosen title only when they are created, so both are
                // dropped and the shown mode is rebuilt with the new pick; the other is rebuilt
                // on the next toggle.
                selfBookingItem = mListPop.get(i).getTitle();
                // Highlights the picked row in the adapter.
                popupListAdapter.setSelectItem(i);
                // Removal and re-adding share one transaction, so the container does not commit an
                // empty state in between.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (mSelfBookMapFragment != null) {
                    ft.remove(mSelfBookMapFragment);
                    mSelfBookMapFragment = null;
                }
                if (mSelfBookListFragment != null) {
                    ft.remove(mSelfBookListFragment);
                    mSelfBookListFragment = null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("selfBookingItem", selfBookingItem);
                // isShowList is true while the map is on screen.
                if (isShowList) {
                    mSelfBookMapFragment = new SelfBookMapFragment();
                    mSelfBookMapFragment.setArguments(bundle);
                    ft.add(R.id.toreserve_fl_content, mSelfBookMapFragment);
                } else {
                    mSelfBookListFragment = new SelfBookListFragment();
                    mSelfBookListFragment.setArguments(bundle);
                    ft.add(R.id.toreserve_fl_content, mSelfBookListFragment);
                }
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state, at the cost of losing the change if that state is later restored.
                ft.commitAllowingStateLoss();
            }
        });
    }

    /**
     * One handler for the three views wired in SelfBookingFragment_ViewBinding; the view id picks
     * the action.
     */
    @OnClick({R.id.time_item_lr_service, R.id.time_item_lr_list, R.id.service_item_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_item_lr_service:
                // Before a successful load, a tap only re-requests the list, and the user taps
                // again once it has arrived.
                if (!isRequestSuc) {
                    mPresenter.getListBusyInquiryListData();
                } else {
                    popupWindow.showAsDropDown(work_lr_top);
                }
                break;
            case R.id.time_item_lr_list:
                // The host is told of the mode switch, with "selfbook", before the transaction
                // runs.
                if (onCallbackListener != null) {
                    onCallbackListener.onListMap("selfbook");
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                hideFragments(ft);
                // The label and icon name the mode the next tap switches to, not the mode now
                // shown.
                if (isShowList) {
                    //显示列表
                    time_item_tv.setText("地图模式");
                    time_item_img_list.setImageResource(R.mipmap.fj_dt);
                    // A missing child is created with the current title. An existing one is only
                    // shown and keeps its old arguments until a new service pick rebuilds it.
                    if (mSelfBookListFragment == null) {
                        mSelfBookListFragment = new SelfBookListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("selfBookingItem", selfBookingItem);
                        mSelfBookListFragment.setArguments(bundle);
                        ft.add(R.id.toreserve_fl_content, mSelfBookListFragment);
                    } else {
                        ft.show(mSelfBookListFragment);
                    }
                    isShowList = false;
                } else {
                    //显示地图
                    time_item_tv.setText("列表模式");
                    time_item_img_list.setImageResource(R.mipmap.fj_lb);
                    if (mSelfBookMapFragment == null) {
                        mSelfBookMapFragment = new SelfBookMapFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("selfBookingItem", selfBookingItem);
                        mSelfBookMapFragment.setArguments(bundle);
                        ft.add(R.id.toreserve_fl_content, mSelfBookMapFragment);
                    } else {
                        ft.show(mSelfBookMapFragment);
                    }
                    isShowList = true;
                }
                ft.commitAllowingStateLoss();
                break;
            case R.id.service_item_tv:
                // Opens the calendar built by initPopupWindow3 below the top bar.
                popupWindow3.showAsDropDown(work_lr_top);
                break;
        }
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
    public void getListBusyInquirySuccess(ListBusyInquiryBean response) {

    }

    @Override
    public void getListBusyInquiryFail(String msg) {
        // Shows the presenter's failure message as a short toast.
        ToastUitl.showShort(getActivity(), msg);
    }

    private boolean riZuoHavaSuc;

    @Override
    public void getListBusyInquiryListSuccess(ListBusyInquiryListBean response) {
        // From now on the service row opens the drop-down instead of reloading.
        isRequestSuc = true;
        // Refilled in place because popupListAdapter holds this same list.
        mListPop.clear();

        // A leading entry with the ALL_SERVICE title and an empty icon, so row 0 is always the
        // all-services choice.
        HarvesterListBean quanhbuName = new HarvesterListBean();
        quanhbuName.setTitle(ALL_SERVICE);
        quanhbuName.setIcon("");
        mListPop.add(quanhbuName);

        // Harvester entries come first, then worker entries, each copying only title and icon. Two
        // harvesters and one worker give four rows, with the harvesters at rows 1 and 2 and the
        // worker at row 3.
        if (response.getHarvester() != null && response.getHarvester().size() > 0) {
            for (int i = 0; i < response.getHarvester().size(); i++) {
                HarvesterListBean bean = new HarvesterListBean();
                bean.setTitle(response.getHarvester().get(i).getTitle());
                bean.setIcon(response.getHarvester().get(i).getIcon());
                mListPop.add(bean);
            }
        }
        if (response.getWorker() != null && response.getWorker().size() > 0) {
            for (int i = 0; i < response.getWorker().size(); i++) {
                HarvesterListBean bean = new HarvesterListBean();
                bean.setTitle(response.getWorker().get(i).getTitle());
                bean.setIcon(response.getWorker().get(i).getIcon());
                mListPop.add(bean);
            }
        }
        // The leading entry keeps the list non-empty here, so each successful load resets the pick
        // to ALL_SERVICE.
        if (mListPop.size() > 0) {
            selfBookingItem = mListPop.get(0).getTitle();
            popupListAdapter.notifyDataSetChanged();
        } else {
            selfBookingItem = "";
        }
        // The old list child is removed, but an existing map child is only hidden, so a later
        // toggle shows that map with its earlier arguments.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if (mSelfBookListFragment != null) {
            fragmentTransaction.remove(mSelfBookListFragment);
        }
        isShowList = false;
        // Same label and icon as the list branch of the toggle, since the list is now on screen.
        time_item_tv.setText("地图模式");
        time_item_img_list.setImageResource(R.mipmap.fj_dt);

        // A new list fragment is added on every success. Any existing list fragment is removed and
        // the map fragment is hidden, so the list is the mode shown.
        mSelfBookListFragment = new SelfBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selfBookingItem", selfBookingItem);
        mSelfBookListFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.toreserve_fl_content, mSelfBookListFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void getListBusyInquiryListFail(String msg) {
        // Only clears the flag; the next tap on the service row retries the request.
        isRequestSuc = false;
    }

    @Override
    public void getQueryMapServicerSuccess(List<QueryMapServicerBean> response) {

    }

    @Override
    public void getQueryMapServicerFail(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // LocationUtil exists only once initLocation has run, hence the check.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }

    /**
     * Called by EventBus by method name. Only login status LOG_OUT restarts location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        if (bean.getLoginStatus() == LoginEventBean.LOG_OUT) {
            if (mLocationUtil != null) {
                mLocationUtil.startLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Host-supplied listener, possibly null, so every call is guarded. onCallback follows a stored
     * location fix, and onListMap follows a mode toggle.
     */
    private OnCallbackListener onCallbackListener;

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    /**
     * Callbacks to the host: onCallback after a location fix is stored, onListMap with "selfbook"
     * when the mode toggle is tapped.
     */
    public interface OnCallbackListener {
        void onCallback();

        void onListMap(String type);
    }
}
