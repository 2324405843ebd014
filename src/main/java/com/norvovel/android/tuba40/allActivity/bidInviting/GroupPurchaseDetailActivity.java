/*
 * Shows one group-purchase offer: its detail, a paged list of the members who joined it, a live
 * countdown to its expiry, and a button for joining or opening the user's own order. Each detail
 * response from the presenter lands in getGroupPurchaseDetailSuccess. It fills the views, caches
 * the seller fields that onClick uses, decides whether the join button is enabled, and seeds the
 * countdown fields through TimeDifference. A background thread, started once by startRun, posts a
 * message every second to timeHandler, which decrements those fields with computeTime and redraws
 * them. The isRun flag is the only stop signal for that thread.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GengDiBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.GLTuBaPromptDialog;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view: detail, member-list and station-link results arrive through the
 * callbacks below, and requestData is the paging hook handed to the base class by initRefresh.
 */
public class GroupPurchaseDetailActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseView, OnRequestDataListener {

    @BindView(R.id.group_detail_banner)
    Banner detailBanner;
    @BindView(R.id.group_purchase_msg_tv)
    TextView groupPurchaseMsgTv;
    @BindView(R.id.group_remain_tv)
    TextView groupRemainTv;
    /**
     * Countdown container, hidden by timeHandler once all four countdown fields reach zero; when
     * the group is full, only hourMinSecindLayout below is hidden instead.
     */
    @BindView(R.id.daojishi_timer_layout)
    LinearLayout daojishiLayout;
    @BindView(R.id.day_hour_layout)
    LinearLayout hourMinSecindLayout;
    @BindView(R.id.day_tv)
    TextView daysTv;
    @BindView(R.id.hour_tv)
    TextView hoursTv;
    @BindView(R.id.minute_tv)
    TextView minutesTv;
    @BindView(R.id.second_tv)
    TextView secondsTv;
    @BindView(R.id.become_group_tv)
    TextView becomeGroupTv;
    @BindView(R.id.min_group_tv)
    TextView groupMinTv;
    @BindView(R.id.group_price_tv)
    TextView groupPriceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.opetation_addr_tv)
    TextView operationAddrTv;
    @BindView(R.id.see_count_tv)
    TextView seeViewCountTv;
    @BindView(R.id.operation_date_tv)
    TextView operationDatetTv;
    @BindView(R.id.opetation_detail_desc_tv)
    TextView explainTv;
    @BindView(R.id.daofu_layout)
    RelativeLayout daofuLayout;
    @BindView(R.id.daofu_extra_tv)
    TextView daofuPriceTv;
    @BindView(R.id.paytype_setting_tv)
    TextView payTypeTv;
    @BindView(R.id.detail_gendi_lv)
    ListViewForScrollView gengdiListView;
    @BindView(R.id.host_head_img)
    CircleImageView sellerHostHeadImg;
    @BindView(R.id.host_name_tv)
    TextView sellerHostNameTv;
    @BindView(R.id.group_detail_bg)
    ImageView groupDetailBgImg;
    @BindView(R.id.act_release_service_record_play)
    PlayTextView act_release_service_record_play;
    @BindView(R.id.view_pulltorefreshlayout)
    ListViewForScrollView view_pulltorefreshlayout;
    @BindView(R.id.detail_group_partin_tv)
    TextView groupPartIntTv;
    /**
     * Backing list of the members adapter; each members response replaces its contents wholesale,
     * and its size decides whether the empty placeholder shows.
     */
    private List<GroupPurchaseMembers.RowsBean> mLvData;
    /**
     * Join button, enabled or greyed out by getGroupPurchaseDetailSuccess and handled in onClick.
     */
    @BindView(R.id.partin_group_tv)
    TextView partInGroupTv;

    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    /**
     * URL of the explanation audio from the latest detail response that carried one; the player
     * only receives it when it contains "http".
     */
    private String recordPath;
    private CommonAdapter mLvAdapter;
    /**
     * Picture URLs from the detail responses are appended here on every response.
     */
    private List<String> detailBgList = new ArrayList<>();
    private CommonAdapter gengDiBeanCommonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        // Layout whose views the @BindView fields refer to.
        return R.layout.activity_group_purchase_detail;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so its results arrive in the callbacks
        // below.
        mPresenter = new GroupPurchasePresenter(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing isRun makes the ticking loop exit after its current one-second sleep, so at
        // most one more message reaches timeHandler.
        super.onDestroy();
        isRun = false;
        timeHandler.removeCallbacks(mRunnable);

    }

    /**
     * Loop condition of mRunnable; it starts true and is only ever set false, in onDestroy and on
     * the back button.
     */
    private boolean isRun = true;

    /**
     * Logged-in user read in initView and replaced after a station link; null means anonymous,
     * which changes the detail request and skips the join-button checks in the detail callback.
     */
    LoginBean mloginBean;
    private String groupId;

    @Override
    public void initView() {
        mLvData = new ArrayList<>();
        mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // getExtras() must not be null: whoever starts this activity has to pass a "groupId"
        // extra.
        groupId = getIntent().getExtras().getString("groupId");
        // The detail request carries the user id and "true" when someone is logged in, otherwise
        // null and "false"; the members request uses the base class's current page and page size.
        if (mloginBean == null) {
            mPresenter.getGroupDetail(null, groupId,"false");
        } else {
            mPresenter.getGroupDetail(mloginBean.getId(), groupId,"true");
        }
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());

        // Any path without "http" is reported to the player as no URL (null), including an empty
        // one.
        act_release_service_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                if (recordPath != null && recordPath.contains("http"))
                    return recordPath;
                return null;
            }
        });
        initPullListView();
    }

    private void initPullListView() {
        // Each row shows the buyer's avatar, real name and joined area in mu; an empty head URL
        // falls back to the bundled bulk_header image.
        mLvAdapter = new CommonAdapter<GroupPurchaseMembers.RowsBean>(mContext, mLvData, R.layout.item_group_purchase_list) {
            @Override
            public void convert(ViewHolder holder, GroupPurchaseMembers.RowsBean item) {
                ImageView headView = holder.getView(R.id.item_partmember_head_img);
                GlideUtil.loadImg(mContext, item.getBuyer().getHeadUrl(), headView);
                if (!StringUtils.isEmpty(item.getBuyer().getHeadUrl())) {
                    GlideUtil.loadImg(mContext, item.getBuyer().getHeadUrl(), headView);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.bulk_header, headView);
                }
                holder.setText(R.id.partin_member_tv, item.getBuyer().getRealName());
                holder.setText(R.id.has_partin_tv, "已团购" + item.getJoinQty() + "亩");
            }
        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Registers this activity as the OnRequestDataListener, so refresh and paging come back
        // through requestData.
        initRefresh(this);
        registerForContextMenu(view_pulltorefreshlayout);
    }

    private long mDay;
    private long mHour;
    private long mMin;
    private long mSecond;

    /**
     * Splits maxDate minus minDate into whole days, hours, minutes and seconds, stores them in the
     * countdown fields and starts the ticker.
     */
    public void getSubTime(Date maxDate, Date minDate) {
        long maxLong = maxDate.getTime();
        long minLong = minDate.getTime();
        long diffLong = (maxLong - minLong);
        int months = 0;
        Calendar maxCal = dataToCalendar(maxDate);
        Calendar minCal = dataToCalendar(minDate);
        int maxYear = maxCal.get(Calendar.YEAR);
        int minYear = minCal.get(Calendar.YEAR);
        int maxMonth = maxCal.get(Calendar.MONTH);
        int minMonth = minCal.get(Calendar.MONTH);
        months = maxMonth - minMonth;//得到相差几个月，这个月数不够整；
        int maxDay = maxCal.get(Calendar.DAY_OF_MONTH);
        int minDay = minCal.get(Calendar.DAY_OF_MONTH);
        if ((maxDay - minDay) < 0) {
            months--;
            maxCal.add(Calendar.MONTH, -1);
            maxCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            months = months + 12;
        }
        months = months % 12;

        // Example: a difference of 90,061,000 ms gives 1 day (86,400,000 ms), leaving 3,661,000
        // ms, which gives 1 hour, 1 minute and 1 second.
        mDay = diffLong / (1000 * 60 * 60 * 24);
        long diffHours = (diffLong - (mDay * (1000 * 60 * 60 * 24)));
        mHour = diffHours / (1000 * 60 * 60);
        mMin = (diffLong - (mDay * (1000 * 60 * 60 * 24)) - (mHour * (1000 * 60 * 60))) / (1000 * 60);
        mSecond = diffLong / 1000 - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMin * 60;
        Log.e("ee", mHour + "小时" + mMin + "分" + mSecond + "秒");
        startRun();
    }

    private String systemTime;
    private String grouExpireTime;
    /**
     * Returns a calendar in the default time zone set to the instant of date, so YEAR, MONTH and
     * DAY_OF_MONTH are read in local time.
     */
    public static Calendar dataToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * One entry per main price when the offer has more than one; the same list instance is cleared
     * and refilled on each detail response, and it is what the adapter built in initGendiListView
     * reads.
     */
    private List<GengDiBean> gengDiBeans = new ArrayList<>();

    /**
     * Builds a new adapter over the given list on every call and makes the list view visible. Each
     * row shows the price description, the group price per mu and a sentence for the settle type;
     * a settle type outside the four handled ones leaves payType_tv unset by this method.
     */
    private void initGendiListView(List<GengDiBean> gengDiBeans) {
        gengdiListView.setVisibility(View.VISIBLE);
        gengDiBeanCommonAdapter = new CommonAdapter<GengDiBean>(mContext, gengDiBeans, R.layout.item_gendi_count) {
            @Override
            public void convert(ViewHolder holder, GengDiBean item) {
                holder.setText(R.id.gendi_count_tv, "耕" + item.getPriceDesc());
                holder.setText(R.id.group_price_tv, "团购价：" + item.getGroupPrice() + "元/亩");
                String settingType = item.getSettingType();
                if (settingType.equals("ONCE_FIRST_PAY")) {
                    holder.setText(R.id.payType_tv, "先一次性支付至平台担保，再开始作业，作业完成后，农户验收，农机手才能拿到作业费");
                } else if (settingType.equals("ONCE_LAST_PAY")) {
                    holder.setText(R.id.payType_tv, "先作业，全部完成作业后，再付清");
                } else if (settingType.equals("FIRST_AND_LAST_PAY")) {
                    holder.setText(R.id.payType_tv, "先付部分款，完成阶段性作业，待全部完成任务，再付清余款");
                } else if (settingType.equals("STEP_PAY")) {
                    holder.setText(R.id.payType_tv, "先完成阶段性任务，阶段性付款");
                }
            }
        };
        gengDiBeanCommonAdapter.notifyDataSetChanged();
        gengdiListView.setAdapter(gengDiBeanCommonAdapter);
    }

    /**
     * Runs on timeThread: it sleeps one second, then sends what=1 to timeHandler, so the decrement
     * and the view updates happen on the handler's thread instead of this worker. isRun is only
     * checked between sends.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            while (isRun) {
                try {
                    Thread.sleep(1000);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    timeHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created with the no-argument Handler constructor while the activity object is built, so it
     * is bound to that thread's looper. Each what=1 message ticks the countdown down by one second
     * and redraws it.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    computeTime();
                    // A day count at or below zero is shown as 0天.
                    if (mDay <= 0)
                        daysTv.setText("0天");
                    else
                        daysTv.setText(mDay + "天");
                    hoursTv.setText(mHour + "时");
                    minutesTv.setText(mMin + "分");
                    secondsTv.setText(mSecond + "秒");

                    // Once every field is exactly zero, the whole countdown layout is hidden.
                    if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0)
                        daojishiLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Set once by startRun and never cleared, so at most one ticking thread exists per activity
     * instance.
     */
    private Thread timeThread;

    private void startRun() {
        if (timeThread == null) {
            timeThread = new Thread(mRunnable);
            timeThread.start();
        }
    }

    /**
     * Subtracts one second, borrowing across the fields. Example: 0 h 1 h 0 m 0 s gives second −1,
     * which borrows a minute (minute −1 becomes 59, hour drops to 0), giving 0 h 59 m 59 s. Days
     * only drop when the hour borrows past zero.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }

    }

    @Override
    public void requestData() {
        // Re-requests the member list with whatever page and page size the base class currently
        // holds.
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // The error text is shown in the progress dialog through showLoading, not as a separate
        // tip.
        showLoading(msg);
    }

    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean groupPurchaseDetailBean) {
        // Without audio in the response, recordPath keeps its earlier value (null on first load),
        // and the player is hidden only when that value is empty.
        if (groupPurchaseDetailBean.getExplnAudio() != null)
            recordPath = groupPurchaseDetailBean.getExplnAudio().getUrl();
        if (StringUtils.isEmpty(recordPath))
            act_release_service_record_play.setVisibility(View.GONE);
        // Seller fields are cached for onClick (homepage, phone call) and for the host check
        // below.
        sellerAccId = groupPurchaseDetailBean.getSeller().getAccid();
        sellerHeadUrl = groupPurchaseDetailBean.getSeller().getHeadUrl();
        sellerNickName = groupPurchaseDetailBean.getSeller().getNickname();
        sellerRealName = groupPurchaseDetailBean.getSeller().getRealName();
        sellerIsStation = groupPurchaseDetailBean.getSeller().getIsStation();
        sellerId = groupPurchaseDetailBean.getSeller().getId();
        // Both times are server strings; expire later gets " 00:00:00" appended, so it is expected
        // as a bare yyyy-MM-dd date, while sysTime must already carry a time of day.
        systemTime = groupPurchaseDetailBean.getSysTime();
        grouExpireTime = groupPurchaseDetailBean.getExpire();
        // Remaining joinable area. Example: target 100, joined 95 gives 5; with a starting
        // quantity of 10, 5 < 10 greys out the button.
        double joinQty = groupPurchaseDetailBean.getTargetQty() - groupPurchaseDetailBean.getJoinQty();//剩余可参团亩数
        double startingQty = groupPurchaseDetailBean.getStartingQty();//起作业目标量
        String hostId = groupPurchaseDetailBean.getSeller().getId();

        gpId = groupPurchaseDetailBean.getGpid();
        // The join button is enabled only when a user is logged in, that user has not joined (or
        // has joined with a gpid), the status is PUBED, the user is not the seller, and the
        // remaining area is at least startingQty. With no logged-in user this block is skipped and
        // the button keeps its current state.
        if (mloginBean != null) {
            // A joined user with a non-empty gpid keeps an active button, because onClick then
            // opens that user's order instead of a new join.
            if (groupPurchaseDetailBean.getJoined().equals("false") || (groupPurchaseDetailBean.getJoined().equals("true") && !StringUtils.isEmpty(gpId))) {
                if (groupPurchaseDetailBean.getStatus().equals("PUBED")) {
                    if (!hostId.equals(mloginBean.getId())) {
                        if (joinQty < startingQty) {
                            partInGroupTv.setEnabled(false);
                            partInGroupTv.setBackgroundResource(R.color.gray1);
                        } else {
                            partInGroupTv.setEnabled(true);
                            partInGroupTv.setBackgroundResource(R.color.theme_color);
                        }
                    } else {
                        partInGroupTv.setEnabled(false);
                        partInGroupTv.setBackgroundResource(R.color.gray1);
                    }
                } else {
                    partInGroupTv.setEnabled(false);
                    partInGroupTv.setBackgroundResource(R.color.gray1);
                }

            } else {
                partInGroupTv.setEnabled(false);
                partInGroupTv.setBackgroundResource(R.color.gray1);
            }
        }

        String serviceItem = groupPurchaseDetailBean.getServiceItem();
        groupPurchaseMsgTv.setText(serviceItem + "/" + groupPurchaseDetailBean.getCrop() + "/" + groupPurchaseDetailBean.getTargetQty() + "亩");
        becomeGroupTv.setText("成团亩数：" + groupPurchaseDetailBean.getTargetQty() + "亩");
        groupMinTv.setText(groupPurchaseDetailBean.getStartingQty() + "亩起");
        groupPriceTv.setText(groupPurchaseDetailBean.getLowPrice() + "元/亩");
        oldPriceTv.setText("市场价：" + groupPurchaseDetailBean.getOldPrice() + "元/亩");
        operationAddrTv.setText(groupPurchaseDetailBean.getDistrictStr());
        seeViewCountTv.setText("浏览次数：" + groupPurchaseDetailBean.getViewNum() + "次");
        operationDatetTv.setText("作业日期：" + groupPurchaseDetailBean.getDateFrom() + "-" + groupPurchaseDetailBean.getDateTo());
        explainTv.setText("详细说明：" + groupPurchaseDetailBean.getExpln());

        double hasJoinQty = groupPurchaseDetailBean.getJoinQty();
        double remainQty = groupPurchaseDetailBean.getTargetQty() - hasJoinQty;
        double remainStarting = groupPurchaseDetailBean.getStartingQty();
        String status = groupPurchaseDetailBean.getStatus();
        // Final statuses disable the button again and replace the countdown label. Any other
        // status, PUBED included, starts the countdown toward the start of the expiry date.
        if (status.equals("EXPIRED")) {
            groupRemainTv.setText("参团已截止");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);
        } else if (status.equals("SUCC")) {
            groupRemainTv.setText("团购已成团,期待下次合作");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);

        } else if (status.equals("FAIL")) {
            groupRemainTv.setText("成团失败");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);

        } else if (status.equals("END")) {
            groupRemainTv.setText("团购已结束");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);

        } else if (status.equals("CANCELED")) {
            groupRemainTv.setText("团购已取消");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);
        } else {
            groupRemainTv.setText("距团购结束还有 ");
            Log.e("Time+systemTime", systemTime + "");
            Log.e("Time+grouExpireTime", grouExpireTime + "");
            TimeDifference(systemTime, grouExpireTime + " 00:00:00");
        }

        // Runs after the status branch, so a full group overrides whatever status text was set and
        // also hides the hour/minute/second row.
        if (remainQty < remainStarting) {
            groupRemainTv.setText("此团已满，期待下次合作");
            partInGroupTv.setEnabled(false);
            partInGroupTv.setBackgroundResource(R.color.gray1);
            hourMinSecindLayout.setVisibility(View.GONE);
        }


        groupPartIntTv.setText("已有" + groupPurchaseDetailBean.getJoinMems() + "人与参团购");
        // ruleId is passed to ConfirmAgreementActivity as agreementId, and sellerPhone is passed
        // to CallPhoneUtil, both from onClick.
        ruleId = groupPurchaseDetailBean.getRuleId();
        sellerPhone = groupPurchaseDetailBean.getSeller().getMobile();


        List<GroupPurchaseDetailBean.PictureBean> pics = groupPurchaseDetailBean.getPics();

        // getPics() is iterated directly, so the response must carry a list, which may be empty.
        for (int i = 0; i < pics.size(); i++) {
            detailBgList.add(pics.get(i).getUrl());
        }
        // The background image is picked by service name; any other service leaves the image the
        // layout provides.
        if (serviceItem.equals("收割")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_shouge, groupDetailBgImg);
        } else if (serviceItem.equals("耕地")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_gengdi, groupDetailBgImg);
        } else if (serviceItem.equals("无人机植保")) {
            GlideUtil.loadImg(mContext, R.drawable.tg_wuren, groupDetailBgImg);
        }

        // The size check also guarantees that gengDiBeanCommonAdapter exists, because the list
        // only gains items just before initGendiListView creates that adapter.
        if (gengDiBeans != null && gengDiBeans.size() > 0) {
            gengDiBeans.clear();
            gengDiBeanCommonAdapter.notifyDataSetChanged();
        }

        List<GroupPurchaseDetailBean.Prices> mainPrices = groupPurchaseDetailBean.getMainPrices();

        // A single main price is shown as one pay-type line, and two or more become rows of the
        // list view; with no main prices, both keep their current state.
        if (mainPrices != null && mainPrices.size() > 0) {
            if (mainPrices.size() == 1) {
                GroupPurchaseDetailBean.Prices prices = mainPrices.get(0);
                payTypeTv.setVisibility(View.VISIBLE);
                payTypeTv.setText("付款方式  " + prices.getSettleDesc());
            } else {
                payTypeTv.setVisibility(View.GONE);

                for (int i = 0; i < mainPrices.size(); i++) {
                    GengDiBean gengDiBean = new GengDiBean();
                    GroupPurchaseDetailBean.Prices prices = mainPrices.get(i);
                    gengDiBean.setGroupPrice(prices.getPrice());
                    // Price codes map to a ploughing count of 1, 2 or 3; any other code leaves the
                    // count at the bean's default.
                    if (prices.getPriceCode().equals("ONCE")) {
                        gengDiBean.setGendiCount(1);
                    } else if (prices.getPriceCode().equals("TWOTIMES")) {
                        gengDiBean.setGendiCount(2);
                    } else if (prices.getPriceCode().equals("THREETIMES")) {
                        gengDiBean.setGendiCount(3);
                    }
                    gengDiBean.setPriceDesc(prices.getPriceDesc());
                    gengDiBean.setSettingType(prices.getSettleType());
                    gengDiBeans.add(gengDiBean);
                }
                initGendiListView(gengDiBeans);
            }
        }


        List<GroupPurchaseDetailBean.ExtrPrices> extraPrices = groupPurchaseDetailBean.getExtraPrices();
        // Only the first extra price is shown, as its price followed by its unit; with no extra
        // prices the whole section is hidden.
        if (extraPrices != null && extraPrices.size() > 0) {
            daofuLayout.setVisibility(View.VISIBLE);
            GroupPurchaseDetailBean.ExtrPrices extrPrices = extraPrices.get(0);
            daofuPriceTv.setText(extrPrices.getPrice() + extrPrices.getPriceUnit());
        } else {
            daofuLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(sellerHeadUrl)) {
            GlideUtil.loadImg(mContext, sellerHeadUrl, sellerHostHeadImg);
        } else {
            GlideUtil.loadImg(mContext, R.mipmap.bulk_header, sellerHostHeadImg);
        }
        sellerHostNameTv.setText(sellerRealName);

    }


    @Override
    public void guanlianTuBaStionSuccess() {
        showShortToast("关联成功");
        mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mloginBean.setIsRelate("YES");
        UserLoginBiz.getInstance(mContext).updataSuccess(mloginBean);
    }


    /**
     * These start as empty strings, so the click handlers have non-null values before the first
     * detail response arrives.
     */
    private String sellerPhone = "";
    private String sellerAccId = "";
    private String sellerNickName = "";
    private String sellerHeadUrl = "";
    private String sellerRealName = "";
    private String sellerIsStation = "";
    private String sellerId = "";


    @Override
    protected void onResume() {
        // Repeats the initView requests each time the activity returns to the foreground, so the
        // detail, the join state and the member list are reloaded after another activity was in
        // front.
        super.onResume();
        if (mloginBean == null) {
            mPresenter.getGroupDetail(null, groupId,"false");
        } else {
            mPresenter.getGroupDetail(mloginBean.getId(), groupId,"true");
        }
        mPresenter.getGroupPartInMembers(groupId, getPage(), getPagesize());
    }

    private String ruleId;
    /**
     * gpid from the detail response; a non-empty value makes onClick open the existing order
     * instead of PartInGroupActivity.
     */
    private String gpId = "";

    /**
     * Parses both strings as yyyy-MM-dd HH:mm:ss in the default time zone and splits time2 minus
     * time1 into days, hours, minutes and seconds. Each positive component is written into its
     * countdown field and appended to the returned text. Example: a gap of 93,784,000 ms gives 1
     * day, and the remainders give 2 hours, 3 minutes and 4 seconds, returned as "1天2小时3分钟4秒". A
     * parse failure is swallowed, and an empty string is returned.
     */
    public String TimeDifference(String time1, String time2) {
        String timeDiff = "";
        Log.e("Time+startTime", time1 + "");
        Log.e("Time+endTime", time2 + "");
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //设置时间格式

            Log.e("Time+sd-startTime", sd.parse(time1).getTime() + "");
            Log.e("Time+sd-endTime", sd.parse(time2).getTime() + "");
            long diff = sd.parse(time2).getTime() - sd.parse(time1).getTime();                       //获取时间差
            Log.e("Time+diff", diff + "");
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

            if (days > 0) {
                timeDiff = days + "天";
                mDay = days;
            }
            if (hours > 0) {
                timeDiff = timeDiff + hours + "小时";
                mHour = hours;
            }
            if (minutes > 0) {
                timeDiff = timeDiff + minutes + "分钟";
                mMin = minutes;
            }
            if (seconds > 0) {
                timeDiff = timeDiff + seconds + "秒";
                mSecond = seconds;
            }
        } catch (Exception e) {

        }

        // startRun is reached even when parsing fails, and every detail response in the non-final
        // branch calls this method. Only the first call starts the ticking thread. Later calls
        // just reset the countdown fields.
        startRun();
        Log.e("ee", mHour + "小时" + mMin + "分" + mSecond + "秒");
        return timeDiff;
    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers groupPurchaseMembers) {
        // Replaces, rather than appends to, the shown members with this response's rows; getRows()
        // must not be null.
        if (mLvData != null && mLvData.size() > 0)
            mLvData.clear();
        List<GroupPurchaseMembers.RowsBean> rowsBeans = groupPurchaseMembers.getRows();
        for (int i = 0; i < rowsBeans.size(); i++) {
            GroupPurchaseMembers.RowsBean item = rowsBeans.get(i);
            mLvData.add(item);
        }
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();

        // Reports the adapter's row count to the base class, which handles the refresh and paging
        // state.
        successAfter(mLvAdapter.getCount());

    }

    public void showEmptyLayout() {
        // The placeholder shows only when the member list is empty.
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Created on the first prompt and reused afterwards; onActivityResult writes the chosen
     * station's label into it.
     */
    private GLTuBaPromptDialog glTuBaPromptDialog;

    @OnClick({R.id.partin_group_tv, R.id.tuba_detail_left, R.id.see_heyue_tv, R.id.group_owner_layout, R.id.call_phone_tv})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.call_phone_tv:
                CallPhoneUtil.call(mContext, sellerPhone);

                break;
            case R.id.group_owner_layout:
                startActivity(HomepageActivity.class, HomepageActivity.getBundle(sellerId, sellerHeadUrl, sellerNickName, sellerIsStation));
                break;
            case R.id.see_heyue_tv:
                Bundle bundle = new Bundle();
                bundle.putString("agreementId", ruleId);
                startActivity(ConfirmAgreementActivity.class, bundle);
                break;
            case R.id.partin_group_tv:
                LoginBean mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                // Without a logged-in user, the tap only opens LoginActivity.
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The INGORE preference is set when the prompt is closed with its cancel button,
                // and from then on it suppresses the prompt. A null IsRelate also skips the
                // prompt.
                boolean ignoreStationPrompt = SpUtil2.init(mContext).readBoolean("INGORE", false);
                if (mLoginBean.getIsRelate() != null && !mLoginBean.getIsRelate().equals("YES") && !ignoreStationPrompt) {
                    if (glTuBaPromptDialog == null) {
                        glTuBaPromptDialog = new GLTuBaPromptDialog(mContext);
                        glTuBaPromptDialog.setTitle("关联服务站");
                        glTuBaPromptDialog.setBtnText("暂时不选", "确定");
                        glTuBaPromptDialog.setSelectTuBaStationListener(new GLTuBaPromptDialog.SelectTuBaStationListener() {
                            @Override
                            public void selectTuba() {
                                Intent intent = new Intent(mContext, TuBaStationActivity.class);
                                intent.putExtra("fromTag", "guanlianTuBa");
                                // Request code 3 is matched in onActivityResult to read back the
                                // chosen station.
                                startActivityForResult(intent, 3);
                            }
                        });
                        glTuBaPromptDialog.setOnClickConfirmListener(new GLTuBaPromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // tubaId stays null until a station has been picked through
                                // selectTuba, and it is passed as it is.
                                mPresenter.guanlianTuBaStation(mLoginBean.getId(), tubaId);
                            }
                        });
                        glTuBaPromptDialog.setOnClickCancelListener(new GLTuBaPromptDialog.OnClickCancelListener() {
                            @Override
                            public void onClick() {
                                glTuBaPromptDialog.dismiss();
                                SpUtil2.init(mContext).commit("INGORE", true);
                            }
                        });
                    }
                    glTuBaPromptDialog.show();
                } else {
                    // A set gpId opens the user's existing order as a farmer; otherwise the join
                    // form gets the group id.
                    if (!StringUtils.isEmpty(gpId)) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("groupId", gpId);
                        bundle1.putString("userType", "farmer");
                        startActivity(FarmerOperationDetailActivity.class, bundle1);
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("groupId", groupId);
                        startActivity(PartInGroupActivity.class, bundle1);
                    }
                }

                break;
            case R.id.tuba_detail_left:
                // isRun is cleared before finishing so the ticking loop ends.
                isRun = false;
                finish();
                fininshActivityAnim();
                break;
        }
    }

    private String tubaName;
    private String tubaHost;
    private String tubaId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK and non-null data is handled; the dialog is non-null
        // there because request 3 is only launched from it.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    if (data != null) {
                        tubaName = data.getStringExtra("tubaName");
                        tubaHost = data.getStringExtra("tubaHost");
                        tubaId = data.getStringExtra("tubaId");
                        Log.e("ee", "土爸服务站Id======" + tubaId);
                        glTuBaPromptDialog.setTubaName("(" + tubaHost + ")" + tubaName);
                    }
                    break;
            }
        }
    }


    /**
     * The remaining GroupPurchaseView callbacks have empty bodies; the only presenter calls made
     * here are getGroupDetail, getGroupPartInMembers and guanlianTuBaStation.
     */
    @Override
    public void modifyGroupPurchaseSucess() {

    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {

    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean partInGroupPurchaseBean) {

    }

    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean partInGroupPurchaseBean) {

    }

    @Override
    public void cancelGroupPurchaseSuccess() {

    }

    @Override
    public void deleteGroupPurchaseSuccess() {

    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> groupPurchases) {

    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean bean) {

    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean bean) {

    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean bean) {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean bean) {

    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean groupPurchaseExtraBean) {

    }

    @Override
    public void becomeGroupOrCancelSuccess() {

    }

    /**
     * Also empty; joining itself starts from onClick by opening PartInGroupActivity.
     */
    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> groupPurchases) {

    }
}
