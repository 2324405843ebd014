/*
 * Shows a paged list of group-purchase service offers, with a dropdown filter bar (category and
 * work date), a scrolling announcement strip and counters for the user's pending orders.
 * requestData reads the stored login and region, then asks PurchaseServicePresenter for the offer
 * list and the announcements. The presenter answers through the PurchaseServiceView callbacks,
 * which fill mLvData, refresh the adapter and set the strip. The filter panels and the date dialog
 * write serverType, serverItem, dateFrom and dateTo, and each new list request sends them. The
 * adapter's convert reads mloginBean to decide, row by row, whether the join button is enabled.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.ApplyForPayOffActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PartInGroupActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PublishGroupPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PurchaseServiceAnnoucementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitForCommentActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitForPayOffActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitForReceiveActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.GLTuBaPromptDialog;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.ExpandTabView;
import com.norvovel.android.tuba40.widget.SelectView;
import com.norvovel.android.tuba40.widget.ViewTimeSelector;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务采购
 */
public class PurchaseServiceFragment extends BaseFragment<PurchaseServicePresenter> implements ViewTimeSelector.onConfirmListener, FcPermissionsCallbacks, ViewTimeSelector.onEndTimeListener, ViewTimeSelector.onStartTimeListener, OnRequestDataListener, PurchaseServiceView {
    /**
     * Dropdown tab bar. initView gives it one title and one panel per index, taken from mTextArray
     * and mViewArray.
     */
    @BindView(R.id.account_bill_expandview)
    ExpandTabView expandTabView;

    private SelectView viewLeft;
    private ViewTimeSelector viewTimeSelector;

    /**
     * Tab panels in tab order; getPositon finds a panel's tab index by object identity in this
     * list.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    /**
     * Tab titles, kept parallel to mViewArray by index.
     */
    ArrayList<String> mTextArray = new ArrayList<>();
    @BindView(R.id.farmer_server_layout)
    LinearLayout waitforOpetateLayout;
    @BindView(R.id.shouge_server_layout)
    LinearLayout serviceGroupLayout;
    @BindView(R.id.waitfor_pay_off_tv)
    TextView waitforPayTv;
    @BindView(R.id.waitfor_receive_tv)
    TextView waitforReceiveTv;
    @BindView(R.id.waitfor_comment_tv)
    TextView waitforCommentTv;
    @BindView(R.id.apply_for_payoff_tv)
    TextView applyForPayOffTv;

    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.mv_home_announcement)
    XMarqueeView mHomeAnnouncementMv;


    /**
     * Stays empty until requestData reads a stored login; it is sent as the user id with every
     * offer-list request.
     */
    private String userId = "";
    private String mGrupId = "";//团购ID
    LoginBean mloginBean;

    public CommonAdapter mLvAdapter;
    /**
     * Backing list shared with mLvAdapter. It is cleared when a refresh result arrives and
     * appended to when a later page arrives.
     */
    private List<GroupPurchaseBean.RowsBean> mLvData;

    /**
     * Maps each category label shown in the left panel to the service-type code sent to the
     * server. TreeMap keeps the labels in natural String order. "全部" maps to an empty code, and
     * the other three labels share one code.
     */
    private Map<String, String> serverTypeMap = new TreeMap<>();
    private String dateFrom = "";//开始日期
    private String dateTo = "";//结束日期
    private String serverType;//服务类型
    private String serverItem;//服务项目
    GLTuBaPromptDialog glTuBaPromptDialog = null;
    String tubaHost, tubaId, tubaName;

    private PromptDialog mPromptDialog;
    private SelectTimeDialog selectTimeDialog;
    /**
     * Set once the announcement region has been copied from preferences, so that copy is taken
     * only on the first requestData.
     */
    boolean isgetaddress = false;
    /**
     * True while an announcement request sent by requestData awaits its answer; onResume sends its
     * own request only when this is false.
     */
    boolean isstartFlipping = false;
    /**
     * When false, requestData asks for offers without any region; isSetAreaTrue switches it on.
     */
    boolean isSetArea = false;
    private String tempProvince;//所在省市区
    private String tempCity;//所在省市区
    private String tempArea;//所在省市区
    private String tempTown;//所在省市区
    private final boolean isRun = true;

    // 倒计时剩余的天、时、分、秒
    private long mDay;
    private long mHour;
    private long mMin;
    private long mSecond;

    /**
     * Region snapshot used for announcement requests and for the extras passed when a strip item
     * is clicked.
     */
    private String announcementTempProvince;//省市区
    private String announcementTempCity;//所在省市区
    private String announcementTempArea;//所在省市区
    /**
     * Level reported by the last announcement answer, or "KONG" when the answer had none; the
     * strip click handler turns it into an area type.
     */
    String  announcementLevel;
    List<String> homeAnnouncementStrings=new ArrayList<>();

    @Override
    public void initPresenter() {
        // Must run before any presenter call; requestData, onResume and the filter callbacks all
        // use mPresenter.
        mPresenter = new PurchaseServicePresenter(this);
    }

    @Override
    protected void initView() {
        // Turns the announcement level into AreaType 0–3 and adds one more region extra per level.
        // For example, "CITY" gives AreaType 2 with PROVINCE and CITY, while "AREA" also adds
        // AREA. An unknown level such as "KONG" leaves AreaType at -1 and sends an empty bundle.
        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                Bundle bundle = new Bundle();
                int AreaType = -1;
                switch (announcementLevel) {
                    case "COUNTRY":
                        AreaType = 0;
                        break;
                    case "PROVINCE":
                        AreaType = 1;
                        break;
                    case "CITY":
                        AreaType = 2;
                        break;
                    case "AREA":
                        AreaType = 3;
                        break;
                    default:
                        break;
                }
                switch (AreaType) {
                    case 0:
                        bundle.putInt("AreaType", AreaType);
                        break;
                    case 1:
                        bundle.putInt("AreaType", AreaType);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        break;
                    case 2:
                        bundle.putInt("AreaType", AreaType);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        bundle.putString("CITY", announcementTempCity);
                        break;
                    case 3:
                        bundle.putInt("AreaType", AreaType);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        bundle.putString("CITY", announcementTempCity);
                        bundle.putString("AREA", announcementTempArea);
                        break;
                    default:
                        break;
                }
                startActivity(getActivity(), PurchaseServiceAnnoucementActivity.class, bundle);
            }
        });

        // The list must exist before initPullLisView builds the adapter on top of it.
        mLvData = new ArrayList<>();
        // The three non-"全部" labels also become the serverItem value sent with the request; see
        // onLeftRefresh.
        serverTypeMap.put("全部", "");
        serverTypeMap.put("收割", "MACHINE");
        serverTypeMap.put("耕地", "MACHINE");
        serverTypeMap.put("无人机植保", "MACHINE");

        // The category panel is built from the map, so it must be filled first.
        viewLeft = new SelectView(mContext, serverTypeMap);
        viewTimeSelector = new ViewTimeSelector(mContext);
        // This fragment handles the selector's start, end and confirm events; they drive flagTime
        // and the reload.
        viewTimeSelector.setmStartTimeListener(PurchaseServiceFragment.this);
        viewTimeSelector.setmEndTimeListener(PurchaseServiceFragment.this);
        viewTimeSelector.setmConfirmListener(PurchaseServiceFragment.this);
        mViewArray.add(viewLeft);
        mViewArray.add(viewTimeSelector);

        mTextArray.add("团购类别");
        mTextArray.add("作业日期");
        expandTabView.setValue(mTextArray, mViewArray, 520);
        // Choosing a category reloads the list with the chosen label and closes the dropdown.
        viewLeft.setOnSelectListener(new SelectView.OnSelectListener() {
            @Override
            public void getValue(String title, String showText) {
                onLeftRefresh(viewLeft, showText);
                expandTabView.dismissPopu();
            }
        });
        // The list and adapter are set up before the permissions request; a granted location
        // permission is then passed on through EventBus.
        initPullLisView();
        initPermissionChecker();
    }

    TextView daysTv, hoursTv, minutesTv, secondsTv;
    LinearLayout daojishiLayout;

    /**
     * Only stores the row's countdown views so the timer handler can write to them.
     */
    private void startRun(TextView days, TextView hours, TextView minutes, TextView seconds, LinearLayout daojishiLayou) {
        daysTv = days;
        hoursTv = hours;
        minutesTv = minutes;
        secondsTv = seconds;
        daojishiLayout = daojishiLayou;
    }

    /**
     * Steps the countdown back one second, borrowing from minutes, hours and days. For example,
     * 1天0时0分0秒 becomes 0天23时59分59秒, and 0天2时5分10秒 becomes 0天2时5分9秒.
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

    /**
     * 计算两个时间之间的差值，并写入倒计时的天、时、分、秒
     */
    public String TimeDifference(String startTime, String endTime) {
        String timeString = "";
        try {
            // Both inputs must match this pattern exactly, or parse throws and the method returns
            // early with what it has built so far.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long startLong = df.parse(endTime).getTime() - df.parse(startTime).getTime();
            // Whole days are taken first; each smaller unit then subtracts the larger units
            // already counted, so every part stays within its own range.
            long day = startLong / (24 * 60 * 60 * 1000);
            long hour = (startLong / (60 * 60 * 1000) - day * 24);
            long min = ((startLong / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (startLong / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            if (day > 0) {
                timeString = timeString + day + "天";
                mDay = day;
            }
            if (hour > 0) {
                timeString = timeString + hour + "小时";
                mHour = hour;
            }
            if (min > 0) {
                timeString = timeString + min + "分钟";
                mMin = min;
            }
            if (s > 0) {
                timeString = timeString + s + "秒";
                mSecond = s;
            }
        } catch (Exception e) {
        }
        Log.e("ee", mHour + "小时" + mMin + "分" + mSecond + "秒");
        return timeString;
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 11:
                EventBus.getDefault().post(new LoginEventBean(LoginEventBean.GET_LOCALTION));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

        // 拒绝授权做的处理，弹出弹框提示用户授权
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, list);

    }

    private void initPullLisView() {
        // Built without an explicit Looper, so it is bound to the thread that runs
        // initPullLisView, the UI thread in initView.
        Handler timeHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                try {
                    // A "1" message is one countdown tick: step the time back, write all four
                    // views and hide the countdown when everything reaches zero.
                    if (msg.what == 1) {

                        computeTime();
                        daysTv.setText(mDay + "天");
                        hoursTv.setText(mHour + "时");
                        minutesTv.setText(mMin + "分");
                        secondsTv.setText(mSecond + "秒");
                        if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                            daojishiLayout.setVisibility(View.GONE);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        new Runnable() {

            @Override
            public void run() {

                // Loops while the constant isRun holds, sleeping 2000 ms between the "1" messages
                // sent to timeHandler.
                while (isRun) {
                    try {
                        // 毫秒循环定时操作
                        Thread.sleep(2000);
                        Message m = Message.obtain();
                        m.what = 1;
                        timeHandler.sendMessage(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        };

        // Binds one offer row. It sets the texts and images, the join-button state and the click
        // targets, the last of which depend on login state and remaining quantity.
        mLvAdapter = new CommonAdapter<GroupPurchaseBean.RowsBean>(getActivity(), mLvData, R.layout.item_group_purchase) {
            @Override
            public void convert(ViewHolder holder, GroupPurchaseBean.RowsBean bean) {
                LinearLayout daojishiLayou = holder.getView(R.id.daojishi_timer_layout);
                TextView tv_day = holder.getView(R.id.day_tv);
                TextView tv_hour = holder.getView(R.id.hour_tv);
                TextView tv_minute = holder.getView(R.id.minute_tv);
                TextView tv_second = holder.getView(R.id.second_tv);
                ImageView logoImg = holder.getView(R.id.item_setvice_type_img);
                TextView seeServiceTv = holder.getView(R.id.partin_group_tv);
                ImageView callImg = holder.getView(R.id.item_group_phone_img);
                ImageView bgImg = holder.getView(R.id.group_purchase_bg);
                // Captured for the phone icon; the click dials the seller's mobile through
                // CallPhoneUtil.
                String telNum = bean.getSeller().getMobile();
                holder.getPosition();
                callImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallPhoneUtil.call(mContext, telNum);
                    }
                });
                String serverItem = bean.getServiceItem();
                // Row id as text, passed as groupId when the user joins a group that has no gpid.
                String telId = bean.getId() + "";

                // The background image depends on the service item; an item other than these three
                // loads nothing here.
                if (serverItem.equals("收割")) {
                    GlideUtil.loadImg(mContext, R.drawable.bulk_shouge, bgImg);
                } else if (serverItem.equals("耕地")) {
                    GlideUtil.loadImg(mContext, R.drawable.bulk_gengdi, bgImg);
                } else if (serverItem.equals("无人机植保")) {
                    GlideUtil.loadImg(mContext, R.drawable.bulk_wuren, bgImg);

                }
                String headUrl = bean.getSeller().getHeadUrl();
                ImageView iv_logo = holder.getView(R.id.become_group_logo);

                // An empty avatar URL falls back to the bundled header image.
                if (!StringUtils.isEmpty(headUrl)) {

                    GlideUtil.loadImg(mContext, headUrl, logoImg);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.bulk_header, logoImg);
                }
                // Seller details captured for the avatar click, which opens the seller's homepage.
                String bSellerIds = bean.getSeller().getId() + "";
                String bSellerHead = headUrl;
                String bSellerNckName = bean.getSeller().getNickname();
                String IsStation = bean.getSeller().getIsStation();
                logoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Bundle bundle = HomepageActivity.getBundle(bSellerIds, bSellerHead, bSellerNckName, IsStation);
                        startActivity(getActivity(), HomepageActivity.class, bundle);
                    }
                });
                holder.setText(R.id.service_item_tv, bean.getServiceItem() + "团/" + bean.getCrop());
                holder.setText(R.id.address_tv, bean.getDistrictStr());
                holder.setText(R.id.group_price_tv, "团购价：" + bean.getLowPrice() + bean.getPriceUnit());
                holder.setText(R.id.old_price_tv, "市场价：" + bean.getOldPrice() + bean.getPriceUnit());
                holder.setText(R.id.min_group_tv, bean.getStartingQty() + "亩起");
                holder.setText(R.id.become_group_count_tv, "成团亩数：" + bean.getTargetQty() + "亩");
                holder.setText(R.id.operation_date_tv, "作业日期：" + bean.getDateFrom() + "-" + bean.getDateTo());
                holder.setText(R.id.see_count_tv, "浏览次数：" + bean.getViewNum());

                double demandL = 0;
                double demandLa = 0;

                // demandLa is the quantity still open (target minus joined); demandL is the
                // minimum starting quantity. For example, target 100 and joined 70 give 30 open;
                // with a starting quantity of 50, 30 < 50, so result becomes -1 below.
                demandLa = bean.getTargetQty() - bean.getJoinQty();
                demandL = bean.getStartingQty();
                String Status = bean.getStatus();
                int result;
                TextView restTv = holder.getView(R.id.group_remain_tv);
                holder.setText(R.id.partin_group_members_tv,
                        "目前共有" + bean.getJoinMems() + "人参与了团购，还剩" + demandLa + "亩");
                String sellerId = bean.getSeller().getId() + "";
                String gpidstr = bean.getGpid();
                String getStstu = bean.getStatus();
                // Rows in a closed status keep their countdown visibility untouched; any other
                // status shows the countdown and the remaining days.
                if (getStstu.equals("EXPIRED") || getStstu.equals("SUCC") || getStstu.equals("FAIL") || getStstu.equals("END") || getStstu.equals("CANCELED")) {
                } else {
                    daojishiLayou.setVisibility(View.VISIBLE);
                    restTv.setText("距团购结束还有" + bean.getRemain() + "天");
                }
                // Three-way comparison of open quantity against starting quantity; only the
                // negative case is used below.
                if (demandLa < demandL) {
                    result = -1;
                } else if (demandLa == demandL) {
                    result = 0;
                } else {
                    result = 1;
                }
                // When less than the starting quantity is left open, the countdown is hidden
                // whatever the status.
                if (result < 0) {
                    //这里是demandLa小于demandL的操作
                    daojishiLayou.setVisibility(View.GONE);

                }
                // For a logged-in user the join button is enabled only if the status is PUBED, the
                // seller is someone else, at least the starting quantity is still open, and the
                // user has not joined or has joined with a gpid.
                if (mloginBean != null) {
                    if ((bean.getJoined().equals("false") || (bean.getJoined().equals("true") && !StringUtils.isEmpty(gpidstr))) && Status.equals("PUBED") && !sellerId.equals(mloginBean.getId()) && demandLa >= demandL) {
                        seeServiceTv.setEnabled(true);
                        seeServiceTv.setBackgroundResource(R.drawable.common_bg_theme_5dp);
                        if (bean.getStatus().equals("PUBED")) {
                            iv_logo.setBackgroundResource(R.drawable.tg_ykt);

                        } else {
                            iv_logo.setBackgroundResource(android.R.color.transparent);
                        }

                    } else {
                        seeServiceTv.setEnabled(false);
                        seeServiceTv.setBackgroundResource(R.drawable.common_bg_gray_5dp);

                        if (bean.getJoined().equals("true")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "您已参团") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        } else if (bean.getStatus().equals("SUCC")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "此团已成团，期待下次合作") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        } else if (bean.getStatus().equals("EXPIRED")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "参团已截止") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        }

                        // The seller's own PUBED listing keeps its badge, even though its button
                        // is disabled.
                        if (sellerId.equals(mloginBean.getId())) {
                            if (bean.getStatus().equals("PUBED")) {

                                iv_logo.setBackgroundResource(R.drawable.tg_ykt);
                            }

                        }
                        if (result < 0) {
                            //这里是demandLa小于demandL的操作
                            holder.setText(R.id.partin_group_members_tv,
                                    "此团已满，期待下次合作") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        }
                    }
                } else {

                    if (bean.getJoined().equals("false") && (bean.getStatus().equals("PUBED") && demandLa >= demandL)) {
                        //这里是demandLa大于或等于demandL的操作,设置btn为可点击

                        seeServiceTv.setEnabled(true);
                        seeServiceTv.setBackgroundResource(R.drawable.common_bg_theme_5dp);
                        if (bean.getStatus().equals("PUBED")) {
                            iv_logo.setBackgroundResource(R.drawable.tg_ykt);
                        } else {
                            iv_logo.setBackgroundResource(android.R.color.transparent);
                        }
                    } else {
                        seeServiceTv.setEnabled(false);
                        seeServiceTv.setBackgroundResource(R.drawable.common_bg_gray_5dp);
                        if (bean.getJoined().equals("true")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "您已参团") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        }

                        // This branch is separate from the joined check above, so a joined SUCC or
                        // EXPIRED row ends up with the status message, not "您已参团".
                        if (bean.getStatus().equals("SUCC")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "此团已满，期待下次合作") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        } else if (bean.getStatus().equals("EXPIRED")) {
                            holder.setText(R.id.partin_group_members_tv,
                                    "参团已截止") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        }
                        if (result < 0) {
                            //这里是demandLa小于demandL的操作
                            holder.setText(R.id.partin_group_members_tv,
                                    "此团已满，期待下次合作") ;
                            iv_logo.setBackgroundResource(android.R.color.transparent);

                        }

                    }
                }
                // Login is checked again at click time. A row with a gpid opens the farmer's
                // operation detail; otherwise the row id is passed on to the join screen.
                seeServiceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {

                            Intent intent = new Intent(mContext, LoginActivity.class);

                            startActivity(intent);

                            return;
                        }

                        if (!StringUtils.isEmpty(gpidstr)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("groupId", gpidstr);
                            bundle.putString("userType", "farmer");
                            Intent intent = new Intent(mContext, FarmerOperationDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putString("groupId", telId);
                            Intent intent = new Intent(mContext, PartInGroupActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        // The adapter is set on the list before initRefresh, which receives this fragment; its
        // requestData issues the list requests.
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        view_pulltorefreshlayout.setListViewItemHeight(view_pulltorefreshlayout);
        initRefresh(PurchaseServiceFragment.this);
        registerForContextMenu(view_pulltorefreshlayout);
        // A row tap opens the offer detail, keyed by the row id at that list position.
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                bundle.putString("groupId", mLvData.get(position).getId() + "");
                Intent intent = new Intent(mContext, GroupPurchaseDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });
        initSelectTimeDialog();
        // Records the first visible row on every scroll, and the top offset of the first child
        // when scrolling stops; setSelectionFromTop uses both.
        view_pulltorefreshlayout.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    ViewGroup vg=(ViewGroup)view_pulltorefreshlayout.getChildAt(0);
                    offSetY= vg.getTop();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                listPos = firstVisibleItem;

            }
        });
        mLvAdapter.notifyDataSetChanged();
        // Restores the list to the recorded row and offset.
        view_pulltorefreshlayout.setSelectionFromTop(listPos, offSetY);
    }
    /**
     * Scroll position and pixel offset kept across adapter refreshes; both start at 0.
     */
    int listPos,offSetY;

    private void initSelectTimeDialog() {
        // One dialog serves both dates; flagTime, set by onStartTime or onEndTime, decides whether
        // the picked value becomes dateFrom or dateTo. It is also written to the matching field of
        // the time panel unless the panel's tab title already equals it.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                if (flagTime == 0) {
                    dateFrom = time;
                    int curPosition = getPositon(viewTimeSelector);
                    if (curPosition >= 0) {
                        if (!expandTabView.getTitle(curPosition).equals(dateFrom)) {
                            viewTimeSelector.startTimeTv.setText(dateFrom);
                        }
                    }
                } else if (flagTime == 1) {
                    dateTo = time;
                    int curPosition = getPositon(viewTimeSelector);
                    if (curPosition >= 0) {
                        if (!expandTabView.getTitle(curPosition).equals(dateTo)) {
                            viewTimeSelector.endTimeTv.setText(dateTo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Makes later requestData calls filter by the stored province, city and district, and starts a
     * refresh.
     */
    public void isSetAreaTrue() {
        isSetArea = true;
        startRefresh();
    }

    /**
     * Read by the date dialog callback to route the picked time.
     */
    int flagTime = 0; // 标记,0为开始时间选择，1为结束时间选择

    @Override
    public void requestData() {

        try {
            mloginBean = UserLoginBiz.getInstance(getActivity()).readUserInfo();
            userId = mloginBean.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempProvince = (String) PreferencesUtil.get(mContext, "home_reserve_province", "");
        tempCity = (String) PreferencesUtil.get(mContext, "home_reserve_city", "");
        tempArea = (String) PreferencesUtil.get(mContext, "home_reserve_district", "");
        tempTown = (String) PreferencesUtil.get(mContext, "home_reserve_town", "");
        try {
            if (mPresenter != null) {
                Log.e("requestData+isSetArea", isSetArea + "");

                if (!isSetArea) {
                    mPresenter.groupPurchaseList(userId, serverType, serverItem, "", "", "", "", dateFrom, dateTo, getPage(), getPagesize());
                } else {
                    mPresenter.groupPurchaseList(userId, serverType, serverItem, tempProvince, tempCity, tempArea, "", dateFrom, dateTo, getPage(), getPagesize());

                }
                Log.e("requestData", "groupPurchaseList所在省市区=" + tempProvince + "=====" + tempCity + "============" + tempArea);
            }
            if (!isgetaddress) {
                announcementTempProvince = (String) PreferencesUtil.get(mContext, "home_reserve_province", "");
                announcementTempCity = (String) PreferencesUtil.get(mContext, "home_reserve_city", "");
                announcementTempArea = (String) PreferencesUtil.get(mContext, "home_reserve_district", "");
                isgetaddress = true;
            }

            if (mPresenter != null) {

                isstartFlipping = true;

                mPresenter.groupAnnouncementList(announcementTempProvince, announcementTempCity, announcementTempArea);
                Log.e("requestData", "isgetaddress所在省市区=" + announcementTempProvince + "=====" + announcementTempCity + "============" + announcementTempArea);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 动态申请权限
     */
    private void initPermissionChecker() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onResume() {
        super.onResume();
        mloginBean = UserLoginBiz.getInstance(getActivity()).readUserInfo();

        LoginBean loginBean = UserLoginBiz.getInstance(getActivity()).readUserInfo();

        try {
            if (mPresenter != null && loginBean != null) {
                mPresenter.getWaitForOperationNumber(loginBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isstartFlipping) {
            if (mPresenter != null) {
                if (mHomeAnnouncementMv != null && !StringUtils.isEmpty(tempProvince)) {

                    mPresenter.groupAnnouncementList(tempProvince, tempCity, tempArea);
                    Log.e("ee", "onResume所在省市区=" + tempProvince + "=====" + tempCity + "============" + tempArea);

                } else {
                    Log.e("ee", "onResume所在省市区=" + tempProvince);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeAnnouncementMv.stopFlipping();
    }

    /**
     * Closes the dropdown and sets the tab title to the chosen label. It maps the label to a
     * service-type code; "全部" sends an empty serverItem. The request here always includes the
     * stored region, whatever isSetArea holds.
     */
    private void onLeftRefresh(View view, String showText) {
        try {

            expandTabView.onPressBack();

            int curPosition = getPositon(view);
            if (curPosition >= 0) {
                if (!expandTabView.getTitle(curPosition).equals(showText)) {
                    expandTabView.setTitle(showText, curPosition);
                }
            }
            serverType = serverTypeMap.get(showText);
            serverItem = showText;
            if (showText.equals("全部")) {
                serverItem = "";
            }
            startRefresh();
            mPresenter.groupPurchaseList(userId, serverType, serverItem, tempProvince, tempCity, tempArea, "", dateFrom, dateTo, getPage(), getPagesize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.publish_grouppurchase_tv, R.id.waitfor_pay_off_tv, R.id.waitfor_receive_tv,
            R.id.waitfor_comment_tv, R.id.apply_for_payoff_tv})
    public void onClick(View view) {
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {

            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.waitfor_pay_off_tv:
                intent = new Intent(mContext, WaitForPayOffActivity.class);
                startActivity(intent);
                break;
            case R.id.waitfor_receive_tv:
                intent = new Intent(mContext, WaitForReceiveActivity.class);
                startActivity(intent);
                break;
            case R.id.waitfor_comment_tv:
                intent = new Intent(mContext, WaitForCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.apply_for_payoff_tv:
                intent = new Intent(mContext, ApplyForPayOffActivity.class);
                startActivity(intent);
                break;
            case R.id.publish_grouppurchase_tv:
                if (UserLoginBiz.getInstance(getActivity()).readUserInfo().getIsCutServicer().equals("YES")) {
                    intent = new Intent(mContext, PublishGroupPurchaseActivity.class);
                    startActivity(intent);
                } else {
                    if (mPromptDialog == null) {
                        mPromptDialog = new PromptDialog(mContext, "服务商才可以发团购，您还不是生产服务商，请先去认证成为生产服务商！");
                        mPromptDialog.setTitle("温馨提示");
                        mPromptDialog.setBtnText("先看看", "去认证");
                        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                Intent intentn = new Intent(mContext, CertificationFacilitatorActivity.class);
                                startActivity(intentn);
                            }
                        });
                    }
                    mPromptDialog.show();
                }
                break;
            default:

                break;
        }
    }


    /**
     * Returns the tab index of a panel by identity, or -1 when the view is not one of the panels.
     */
    private int getPositon(View view) {

        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == view) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onConfirm() {
        startRefresh();
        mPresenter.groupPurchaseList(userId, serverType, serverItem, tempProvince, tempCity, tempArea, "", dateFrom, dateTo, getPage(), getPagesize());
        expandTabView.dismissPopu();

    }

    @Override
    public void onStartTime() {
        flagTime = 0;
        selectTimeDialog.show();
    }

    @Override
    public void onEndTime() {
        flagTime = 1;
        selectTimeDialog.show();
    }


    @Override
    public void showLoading(String msg) {
        try {
            startProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void getPurchaseServiceAnnouncementSuccess(AnnouncementBean announcementBean) {

    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean bean) {
        int waitPaySum = bean.getWaitPay();
        int waitInspectSum = bean.getWaitInspect();
        int waitEvaleSum = bean.getWaitEvale();
        Log.e("ee", "待评价=======" + waitEvaleSum);
        int applyPaybackSum = bean.getApplyPay();
        if (waitPaySum > 0) {
            waitforOpetateLayout.setVisibility(View.VISIBLE);
            waitforPayTv.setVisibility(View.VISIBLE);
        } else {
            waitforPayTv.setVisibility(View.GONE);

        }
        if (waitInspectSum > 0) {
            waitforOpetateLayout.setVisibility(View.VISIBLE);
            waitforReceiveTv.setVisibility(View.VISIBLE);
        } else {
            waitforReceiveTv.setVisibility(View.GONE);
        }
        if (waitEvaleSum > 0) {
            waitforOpetateLayout.setVisibility(View.VISIBLE);
            waitforCommentTv.setVisibility(View.VISIBLE);
        } else {
            waitforCommentTv.setVisibility(View.GONE);
        }
        if (applyPaybackSum > 0) {
            applyForPayOffTv.setVisibility(View.VISIBLE);
        } else {
            applyForPayOffTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean purchaseBean) {//团购列表
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(purchaseBean.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean announcementBean) {//团购通告栏
        isstartFlipping = false;
        if (StringUtils.isEmpty(announcementBean.getLevel())) {
            announcementLevel = "KONG";

        } else {
            announcementLevel = announcementBean.getLevel();

        }
        if (announcementBean.getHeads() != null && announcementBean.getHeads().size() > 0) {
            mHomeAnnouncementMv.setVisibility(View.VISIBLE);

            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, announcementBean.getHeads());
        } else {
            mHomeAnnouncementMv.setVisibility(View.GONE);
            showShortToast("无需求头条");

        }
    }

    /**
     * The empty placeholder is shown exactly when the list holds no rows.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void guanlianTuBaStionSuccess() {
        showShortToast("关联成功");
        mloginBean.setIsRelate("YES");
        UserLoginBiz.getInstance(mContext).updataSuccess(mloginBean);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", mGrupId + "");
        Intent intent = new Intent(mContext, PartInGroupActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    if (data != null) {
                        tubaName = data.getStringExtra("tubaName");
                        tubaHost = data.getStringExtra("tubaHost");
                        tubaId = data.getStringExtra("tubaId");
                        Log.e("ee", "服务站id" + tubaId);
                        glTuBaPromptDialog.setTubaName("(" + tubaHost + ")" + tubaName);
                    }


                    break;
            }
        }
    }

    @Override
    public void completeAnnouncementSuc(String msg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase;
    }


}
