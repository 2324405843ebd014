/*
 * Shows a paged, pull-to-refresh list of service-demand announcements filtered by region. From it
 * the user can search another region, open their own announcements, publish one, call or sign with
 * a poster, or mark their own open demand as fulfilled. initView reads the starting region level
 * and names from the launching Intent, builds the adapter and triggers the first requestData. The
 * presenter answers through getPurchaseServiceAnnouncementSuccess or showErrorTip, which change
 * mLvData and toggle the empty view. The temp region fields and issearch are shared by initView,
 * onActivityResult and requestData to choose the query filter, and a completion, a search result
 * or an ANNOUNCEMENT_COMPLETE_SUC event each restart the refresh.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementDetailsActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementPublishActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.PurchaseServicePresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.PurchaseServiceView;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购服务需求
 */

public class PurchaseServiceAnnoucementActivity extends BaseActivity<PurchaseServicePresenter>
        implements OnRequestDataListener, PurchaseServiceView {

    @BindView(R.id.act_puchase_service_announcement_address_tv)
    TextView address_tv;
    /**
     * 当前区域所属级别 默认为全国
     */
    int areaType;


    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    private CommonAdapter mLvAdapter;
    /**
     * Backing list shared with the adapter. The adapter renders it, the click handlers index into
     * it by position, and getPurchaseServiceAnnouncementSuccess clears or extends it, so it must
     * stay the same instance the adapter was built with.
     */
    private List<AnnouncementBean.RowsBean> mLvData;

    @Override
    public void initPresenter() {
        mPresenter = new PurchaseServicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_puchase_service_announcement;
    }


    /**
     * Region names used as the query filter, where an empty string means no filter at that level.
     * initView fills them from the Intent according to areaType, and a search result in
     * onActivityResult overwrites all three.
     */
    String tempProvince = "";
    String tempCity = "";
    String tempArea = "";

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("农机作业需求");
        mLvData = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // areaType is read from the 'AreaType' extra, and a missing key gives 0, the nationwide
        // case. It selects how many of the province, city and area names are shown here and sent
        // by requestData.
        areaType = bundle.getInt("AreaType");
        // Each level adds one more name to the label. For example, areaType 2 with PROVINCE and
        // CITY set shows both names joined with no separator. Any value outside 0 to 3 leaves the
        // label as laid out.
        switch (areaType) {
            case 0:
                address_tv.setText("全国");
                break;
            case 1:
                tempProvince = bundle.getString("PROVINCE");
                address_tv.setText(tempProvince);
                break;
            case 2:
                tempProvince = bundle.getString("PROVINCE");
                tempCity = bundle.getString("CITY");
                address_tv.setText(tempProvince + tempCity);
                break;
            case 3:
                tempProvince = bundle.getString("PROVINCE");
                tempCity = bundle.getString("CITY");
                tempArea = bundle.getString("AREA");
                address_tv.setText(tempProvince + tempCity + tempArea);
                break;
        }

        // initPullableListView ends by calling requestData, so the region fields and areaType
        // above must already be set when it runs.
        initRefresh(this);
        initPullableListView();

        // Rows whose IsComplete is 'YES' do nothing on tap. Other rows open the details screen
        // with the row id, atype 1 and the row's official flag.
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转公告详情

                if (!mLvData.get(position).getIsComplete().equals("YES")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("aid", mLvData.get(position).getId());
                    bundle.putInt("atype", 1);
                    bundle.putString("isOfficial", mLvData.get(position).getIsOfficial());
                    startActivity(AnnouncementDetailsActivity.class, bundle);
                }

            }

        });

    }


    /**
     * Search opens the region picker with request code 3, which onActivityResult handles. 'My' and
     * 'add' require login, and otherwise open the login screen with request code 0, which
     * onActivityResult does not act on.
     */
    @OnClick({R.id.act_puchase_service_announcement_search_tv,
            R.id.act_puchase_service_announcement_my_tv, R.id.act_puchase_service_announcement_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_puchase_service_announcement_search_tv:
                startActivityForResult(SearchPurchaseServiceAreaActivity.class, 3);

                break;
            case R.id.act_puchase_service_announcement_my_tv:
                if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                    startActivity(AnnouncementActivity.class);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                }


                break;
            case R.id.act_puchase_service_announcement_add_tv:
                if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("in_type", 2);
                    startActivity(AnnouncementPublishActivity.class, bundle);
                } else {
                    startActivityForResult(LoginActivity.class, 0);
                }


                break;
        }
    }

    //显示空布局
    public void showEmptyLayout() {
        // Called after every load result, success or error, so the empty view follows the current
        // row count.
        if (mLvData.size() > 0) {
            nullLayout.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initPullableListView() {
        // Rows are rebound when recycled, so each branch below sets both states of visibility,
        // alpha and enabled rather than only the one that changes.
        mLvAdapter = new CommonAdapter<AnnouncementBean.RowsBean>(this, mLvData, R.layout.item_purchase_service_announcement_layout) {
            @Override
            public void convert(ViewHolder holder, AnnouncementBean.RowsBean bean) {
                // member is captured as final so that this row's click listeners act on the poster
                // of the bean bound here.
                final AnnouncementBean.RowsBean.MemberBean member = bean.getMember();
                CircleImageView item_purchase_service_announcement_icon = (CircleImageView) holder.getView(R.id.item_purchase_service_announcement_icon);
                GlideUtil.loadImg(mContext, bean.getMember().getHeadUrl(), item_purchase_service_announcement_icon, R.mipmap.login_header);
                holder.setText(R.id.item_purchase_service_announcement_name_tv,
                        bean.getMember().getNickname());
                // The official badge appears only when IsOfficial is exactly 'YES'.
                if (bean.getIsOfficial().equals("YES")) {
                    holder.setVisible(R.id.announcement_isOfficial_tv, true);
                } else {
                    holder.setVisible(R.id.announcement_isOfficial_tv, false);
                }

                TextView phone_img = (TextView) holder.getView(R.id.item_purchase_service_announcement_phone_img);
                TextView item_sigin = (TextView) holder.getView(R.id.item_sigin);
                TextView item_chat_img = (TextView) holder.getView(R.id.item_purchase_service_announcement_chat_img);
                // Completed rows dim and disable the call, chat and sign buttons, show the
                // completed mark and hide the confirm area.
                if (bean.getIsComplete().equals("YES")) {
                    phone_img.setAlpha(0.3f);
                    item_chat_img.setAlpha(0.3f);
                    item_sigin.setAlpha(0.3f);
                    phone_img.setEnabled(false);
                    item_chat_img.setEnabled(false);
                    item_sigin.setEnabled(false);
                    holder.setVisible(R.id.item_purchase_service_announcement_complete_img, true);
                    holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                } else {
                    phone_img.setAlpha(1.0f);
                    item_chat_img.setAlpha(1.0f);
                    item_sigin.setAlpha(1.0f);
                    phone_img.setEnabled(true);
                    item_chat_img.setEnabled(true);
                    item_sigin.setEnabled(true);


                    holder.setVisible(R.id.item_purchase_service_announcement_complete_img, false);
                    // The confirm area is shown only to a logged-in user whose id string equals
                    // the poster's id. For example, user id '42' matches member id 42 through the
                    // "" + concatenation. Logged-out users and rows without a member never see it.
                    if (!UserLoginBiz.getInstance(PurchaseServiceAnnoucementActivity.this).detectUserLoginStatus()) {
                        holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                    } else if (null != member) {
                        if ((UserLoginBiz.getInstance(PurchaseServiceAnnoucementActivity.this)
                                .readUserInfo().getId()).equals("" + member.getIdX())) {
                            holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, true);
                        } else {
                            holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                        }
                    } else {
                        holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                    }
                }

                ImageView item_img = (ImageView) holder.getView(R.id.item_purchase_service_announcement_img);
                // Shows the last picture of the row, or the default image through an empty URL
                // when nothing applies. An exception while picking the image is only printed, so
                // one bad row does not stop the list from binding.
                try {
                    if (null != bean.getPics() && bean.getPics().size() > 0) {
                        GlideUtil.loadImg(mContext, bean.getPics().get(bean.getPics().size() - 1).getUrl(), item_img, R.mipmap.group_purchase_default);
                    } else if (null != bean.getVids() && bean.getVids().size() > 0 && bean.getPics().size() > 0) {
                        GlideUtil.loadImg(mContext, bean.getVids().get(bean.getPics().size() - 1).getUrl(), item_img, R.mipmap.group_purchase_default);
                    } else {
                        GlideUtil.loadImg(mContext, "", item_img, R.mipmap.group_purchase_default);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                holder.setText(R.id.item_purchase_service_announcement_title_tv,
                        bean.getTitle());
                // Official rows show no address. Other rows join province, city, area, town,
                // village and address text with no separator.
                if (bean.getIsOfficial().equals("YES")) {
                    holder.setText(R.id.item_purchase_service_announcement_address_tv,
                            "");
                } else {
                    holder.setText(R.id.item_purchase_service_announcement_address_tv,
                            bean.getProvince() + bean.getCity() + bean.getArea()
                                    + bean.getTown() + bean.getVillage() + bean.getAddr());
                }


                // The publish time is cut to its first 16 characters, so a yyyy-MM-dd HH:mm:ss
                // value becomes yyyy-MM-dd HH:mm. Empty or shorter values pass through unchanged.
                String pubtime = bean.getPubTime();
                if (!StringUtils.isEmpty(pubtime) && pubtime.length() > 16) {
                    pubtime = pubtime.substring(0, 16);
                }

                holder.setText(R.id.item_purchase_service_announcement_time_tv, pubtime);
                // Calling requires login. Logged-out taps open the login screen without a request
                // code, and a row without a member does nothing.
                holder.setOnClickListener(R.id.item_purchase_service_announcement_phone_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                            Intent intent = new Intent(mContext,
                                    LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (null != member) {
                                // 直接拨打
                                CallPhoneUtil.call(PurchaseServiceAnnoucementActivity.this, member.getMobile());
                            }
                        }
                    }
                });

                // Signing stores the poster's mobile and name in preferences under 'sing_moblie'
                // and 'sing_name', removing each key before writing it, and then opens
                // SigningActivity. If the mobile is empty, the earlier stored values stay and
                // SigningActivity still opens.
                holder.setOnClickListener(R.id.item_sigin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                            Intent intent = new Intent(mContext,
                                    LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (null != member) {
                                if (StringUtils.isNotEmpty(member.getMobile())) {
                                    //关联sp中签约人联系方式
                                    SpUtil2.init(mContext).removePref(mContext,
                                            "sing_moblie");
                                    SpUtil2.init(mContext).commit("sing_moblie",
                                            member.getMobile());

                                    //关联sp中签约人姓名
                                    SpUtil2.init(mContext).removePref(mContext,
                                            "sing_name");
                                    SpUtil2.init(mContext).commit("sing_name",
                                            member.getName());
                                }
                                startActivity(SigningActivity.class);

                            }
                        }
                    }
                });


                // The row is looked up by the holder's position when the user confirms, not when
                // the row was bound. The id goes to the presenter with the logged-in user's id,
                // and completeAnnouncementSuc then refreshes the list.
                holder.setOnClickListener(R.id.item_purchase_service_announcement_sure_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PromptDialog dialog = new PromptDialog(mContext, "请确定您的需求是否已落实，点击“已落实”之后我们认为您发布的需求已得到解决");
                        dialog.setBtnText("再看看", "已落实");
                        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.completeAnnouncement(mLvData.get(holder.getPosition()).getId(),
                                        UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            }
                        });
                        dialog.show();


                    }
                });


            }
        };
        view_pulltorefreshlayout.setAdapter(mLvAdapter);

        registerForContextMenu(view_pulltorefreshlayout);
        // 首次进来刷新数据
        requestData();
    }

    /**
     * Set once a search result arrives and never cleared. From then on, requestData filters by the
     * three temp fields regardless of areaType.
     */
    boolean issearch = false;

    @Override
    public void requestData() {
        if (issearch) {
            mPresenter.getPurchaseServiceAnnouncement(tempProvince, tempCity, tempArea, getPagesize(), getPage());
        } else {
            // Empty strings drop the lower levels. For example, areaType 2 sends province and city
            // with an empty area, and any other areaType sends no request at all.
            switch (areaType) {
                case 0:
                    mPresenter.getPurchaseServiceAnnouncement("", "", "", getPagesize(), getPage());
                    break;
                case 1:
                    mPresenter.getPurchaseServiceAnnouncement(tempProvince, "", "", getPagesize(), getPage());
                    break;
                case 2:
                    mPresenter.getPurchaseServiceAnnouncement(tempProvince, tempCity, "", getPagesize(), getPage());
                    break;
                case 3:
                    mPresenter.getPurchaseServiceAnnouncement(tempProvince, tempCity, tempArea, getPagesize(), getPage());
                    break;
            }
        }

    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // An error keeps the rows already loaded and still updates the empty view from their
        // count.
        failureAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean bean) {

    }

    @Override
    public void getPurchaseServiceAnnouncementSuccess(AnnouncementBean bean) {
        // A refresh replaces the rows and a later page appends them. For example, 10 loaded rows
        // plus a page of 10 gives 20.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        successAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }


    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean bean) {

    }

    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void completeAnnouncementSuc(String msg) {
        showShortToast("落实成功");
        // Refreshes the list so the completed row is bound again in its completed state.
        startRefresh();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled here.
        switch (requestCode) {
            case 3:
                // 搜索界面返回
                if (null != data) {
                    // Any returned data switches to search mode and takes all three names from the
                    // result. If they join to an empty string, the label falls back to '全国'.
                    issearch = true;
                    tempProvince = data.getStringExtra("province");
                    tempCity = data.getStringExtra("city");
                    tempArea = data.getStringExtra("area");
                    Log.e("onActivityResult", "-tempProvince:" + tempProvince + "-tempCity:" + tempCity + "-tempArea:" + tempArea);
                    address_tv.setText(tempProvince + tempCity + tempArea);
                    if (StringUtils.isEmpty(address_tv.getText().toString())) {
                        address_tv.setText("全国");
                    }
                    startRefresh();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroy, so the bus keeps no reference
        // after the activity is gone.
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Any CommonEvent with this flag triggers the same refresh as a local completion. The MAIN
        // thread mode lets the handler touch views.
        if ("ANNOUNCEMENT_COMPLETE_SUC".equals(event.getFlag())) {
            startRefresh();
        }
    }

}
