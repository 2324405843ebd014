/*
 * Shows a paged list of farmer entries, with the signed-in user's own entry pinned at row 0, an ad
 * banner for the located region, and a slide-down panel that filters the list by status, crop or
 * address. initView builds the adapter and calls requestData, which asks the presenter for the own
 * entry, a location fix, the banner and a list page. The presenter answers through the *Suc and
 * *Fail callbacks, which edit mLvData and notify the adapter. Every list query is built from the
 * shared filter fields province, city, area, state, crop and userId. EventBus events update the
 * message badge and the join button, and trigger refreshes.
 */
package com.norvovel.android.tuba40.allFragment.farmerDirectory;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.MaxHeightView;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SearchPurchaseServiceAreaActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ServiceTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryCollectionActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.FarmerDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryScreenBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.ScreenBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：农户名录 FarmerDirectoryFragment
 */
public class FarmerDirectoryFragment extends BaseFragment<FarmerDirectoryPresenter> implements OnRequestDataListener, FarmerDirectoryView {

    /**
     * Holds the farmer rows. initView attaches the adapter, divider and layout manager, and
     * initRefresh receives this fragment as the listener whose requestData loads each page.
     */
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView view_pulltorefreshlayout;
    /**
     * Binds mLvData to item_farmer_directory rows. Every bind rewires the click listeners, because
     * holders are recycled between rows.
     */
    public BaseRecyclerAdapter<FarmerDirectoryListBean> mLvAdapter;
    /**
     * Row 0 may be the user's own entry (isSelf true), which survives refreshes. The other rows
     * are the pages returned by getFarmerDirectoryList, appended in order.
     */
    private List<FarmerDirectoryListBean> mLvData;
    /**
     * Its text shows the label of the status picked in the filter panel. type_cb does the same for
     * crops, and address_cb for the address.
     */
    @BindView(R.id.frg_farmer_directory_status_cb)
    CheckBox status_cb;
    @BindView(R.id.frg_farmer_directory_type_cb)
    CheckBox type_cb;
    @BindView(R.id.frg_farmer_directory_address_cb)
    CheckBox address_cb;
    /**
     * Rows currently shown in mScreenLv. They are rebuilt from mStateList or mCropsList each time
     * a filter opens, and copied back to that list after a pick so the checked mark persists.
     */
    private List<ScreenBean> mScreenList;
    private CommonAdapter<ScreenBean> mScreenAdapter;
    /**
     * A new LocationUtil is made for each initLocation call, and it is stopped on the first fix.
     */
    private LocationUtil mLocationUtil;
    /**
     * Region from the last location fix, used only for the banner query. While any of the three is
     * empty, requestData starts a new location run instead of querying directly.
     */
    private String locition_province;
    private String locition_city;
    private String locition_area;
    private String lng;
    private String lat;
    /**
     * Adapter position of the latest collect click. addCollectSuc and cancelCollectSuc use it to
     * pick the row to update, so it refers to the most recent click when the reply arrives.
     */
    private int coll_position;
    @BindView(R.id.fragment_farmer_directory_banner)
    Banner mBanner;
    /**
     * Ads kept in the same order as imgList and mBannerTitleList, so a banner click position
     * indexes this list directly.
     */
    private List<MachineBannerBean> mBannerBeanList;
    /**
     * The three dialogs are built on first use and then reused. Later opens only change their text
     * or reset their input.
     */
    private PublicDialog mNumberDialog;
    private PromptDialog mRelateDialog;
    private PromptDialog mPromptDialog;
    private GeoCoder mGeoCoder;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    private ListPopupWindow mStatusLpw;
    private List<ServiceTypeBean> mStatusDatas;
    private CommonAdapter<ServiceTypeBean> mStatusAdapter;
    private ListPopupWindow mTypeLpw;
    private List<ServiceTypeBean> mTypeDatas;
    private CommonAdapter<ServiceTypeBean> mTypeAdapter;

    @BindView(R.id.frg_tv_farmer_directory_join)
    TextView tv_farmer_directory_join;

    @BindView(R.id.frg_farmer_directory_title)
    TextView tv_title;
    private List<String> detailBgList = new ArrayList<>();
    private String selectItem = "";
    private int itemType = 1;
    private final int SELECT_ADDRESS_REQUEST = 111;
    /**
     * Address filter, sent as province, city and area in each list query; all three empty means
     * nationwide. The nationwide button and a failed location clear them, and the area search
     * result fills them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * -1 未选择筛选
     * 0 状态筛选
     * 1 作物类型筛选
     * 2 地址筛选
     */
    private int screenType = -1;
    /**
     * Status code, sent as "stage"; crop is sent as "crop". Each is left out of the query when
     * empty, which is what picking the "全部" rows (code "") produces.
     */
    private String state;
    /**
     * Id of the signed-in user, set on a refresh or after adding a farmer entry. It is sent as
     * "mid" when not empty.
     */
    private String userId = "";
    private String crop;
    /**
     * Lets only the first success callback of a location run issue requests. requestData resets it
     * before starting each new run.
     */
    boolean isinitLocation = false;
    /**
     * Minimum acreage for becoming a farm owner, shown in the prompt dialog and replaced by
     * getQueryOptionsSucc. Because that dialog is built once, its text keeps the value that was
     * current at the first open.
     */
    String leastAcre = "20";
    @BindView(R.id.frg_farmer_directory_adderss_all_tv)
    TextView adderss_all_tv;
    @BindView(R.id.frg_farmer_directory_other_adderss_tv)
    TextView other_adderss_tv;
    @BindView(R.id.frg_farmer_directory_look_other_adderss_tv)
    TextView look_other_adderss_tv;
    /**
     * Panel that holds either mScreenLv (status and crop) or adderss_sereen_liner (address); GONE
     * means closed. Its visibility becomes GONE only when the hide animation ends.
     */
    @BindView(R.id.frg_farmer_directory_maxview)
    MaxHeightView mScreenLayout;
    @BindView(R.id.frg_farmer_directory_sereen_lv)
    ListView mScreenLv;
    /**
     * Translucent mask that fades in and out with the panel; tapping it closes the panel.
     */
    @BindView(R.id.frg_farmer_directory_view_mask_bg)
    View viewMaskBg;
    /**
     * 筛选面板高度
     */
    private int panelHeight;
    @BindView(R.id.frg_farmer_directory_adderss_sereen_liner)
    LinearLayout adderss_sereen_liner;
    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;
    /**
     * Set at the start of initView, because vJoinView reads it to test the login state.
     */
    private UserLoginBiz mUserLoginBiz;
    int listPos;
    int offSetY;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 描述：初始化方法
     */
    @Override
    public void initPresenter() {
        mPresenter = new FarmerDirectoryPresenter(this);
    }

    /**
     * 描述：初始化视图
     */
    @Override
    protected void initView() {
        // Order matters here: mUserLoginBiz must exist before vJoinView, and the banner, filter
        // list and adapter must exist before requestData can deliver results.
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {//判断是否登录
            // The badge is seeded from the websocket payload cached under "info_websocket". It
            // becomes visible only when the payload has infos and a total above 0, and the count
            // is capped, so 42 shows "42" and 150 shows "99+". Nothing here hides the badge for a
            // zero total.
            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String info_websocket = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean baseMessageBean = new Gson().fromJson(info_websocket, BaseMessageBean.class);
                if (baseMessageBean.getInfos() != null) {
                    if (baseMessageBean.getInfos().size() > 0) {
                        int sum = 0;
                        if (!StringUtils.isEmpty(String.valueOf(baseMessageBean.getTotal()))) {
                            sum = baseMessageBean.getTotal();
                        }
                        if (sum > 0) {
                            act_main_menu_badge.setVisibility(View.VISIBLE);
                            if (sum > 99) {
                                act_main_menu_badge.setText("99+");
                            } else {
                                act_main_menu_badge.setText(String.valueOf(sum));
                            }
                        }
                    }
                }
            }
        }
        vJoinView();
        initBanner();
        initScreenLv();
        // A fresh list on each initView. The adapter holds this same list reference, so edits made
        // by the callbacks appear after a notify.
        mLvData = new ArrayList<>();
        mLvAdapter = new BaseRecyclerAdapter<FarmerDirectoryListBean>(getActivity(), mLvData, R.layout.item_farmer_directory) {
            // Fills one row from its bean: the own-entry marks, the owner's name and phone, the
            // field photo, the crop title, the collect box, and the stage notes and tags.
            @Override
            public void bindData(RecyclerViewHolder holder, int f_position, FarmerDirectoryListBean datas) {
                //====得到组件
                ImageView itme_farmer_directory_identity_status_img = ((ImageView) holder.getView(R.id.itme_farmer_directory_identity_status_img));
                LinearLayout itme_farmer_directory_data_liner = ((LinearLayout) holder.getView(R.id.itme_farmer_directory_data_liner));
                CheckBox CB = ((CheckBox) holder.getView(R.id.itme_farmer_directory_coll_status_cb));
                // An own entry shows the identity image and hides the data line. Its collect box
                // goes INVISIBLE rather than GONE, so it keeps its space.
                if (datas.isSelf()) {
                    itme_farmer_directory_identity_status_img.setVisibility(View.VISIBLE);
                    itme_farmer_directory_data_liner.setVisibility(View.GONE);
                    CB.setVisibility(View.INVISIBLE);
                } else {
                    itme_farmer_directory_identity_status_img.setVisibility(View.GONE);
                    itme_farmer_directory_data_liner.setVisibility(View.VISIBLE);
                    CB.setVisibility(View.VISIBLE);
                }
                if (datas.getMember() != null) {//填充农户信息
                    FarmerDirectoryListBean.MemberBean memberBean = datas.getMember();
                    ImageView imageView = (ImageView) holder.getView(R.id.itme_farmer_directory_head_img);
                    GlideUtil.loadImg(FarmerDirectoryFragment.this.getActivity(), memberBean.getHeadUrl(), imageView,R.mipmap.my_ncz);
                    ((TextView) holder.getView(R.id.itme_farmer_directory_name_tv)).setText(memberBean.getName());
                    TextView itme_farmer_directory_phone_tv = ((TextView) holder.getView(R.id.itme_farmer_directory_phone_tv));
                    // When noCall is "YES", the phone text is dimmed to 0.3 and a tap only shows a
                    // toast. Otherwise a tap dials the member's mobile, or opens login for a
                    // guest. Both branches set alpha and listener, so a recycled holder keeps
                    // nothing from its previous row.
                    if ("YES".equals(datas.getNoCall())) {//是否禁止拨打电话?是：设置半透明处理并且点击只提示
                        itme_farmer_directory_phone_tv.setAlpha(0.3f);
                        itme_farmer_directory_phone_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShortToast("已设置电话免打扰");
                            }
                        });
                    } else { //否：正常走拨打逻辑
                        itme_farmer_directory_phone_tv.setAlpha(1);
                        itme_farmer_directory_phone_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                                    //拨打电话
                                    CallPhoneUtil.call(mContext, memberBean.getMobile() + "");
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                            }
                        });

                    }


                }
                //填充农田图片
                ImageView iv = (ImageView) holder.getView(R.id.itme_farmer_directory_img);
                // The loader gets a placeholder resource. The extra background view is shown only
                // when the thumb URL is empty.
                GlideUtil.loadImg(FarmerDirectoryFragment.this.getActivity(), datas.getThumbUrl(), iv,R.mipmap.ncz_mr);
                if (StringUtils.isEmpty(datas.getThumbUrl())) {
                    holder.setVisible(R.id.item_machine_bg, true);
                } else {
                    holder.setVisible(R.id.item_machine_bg, false);
                }
                //农田标题填充
                if (StringUtils.isListNotEmpty(datas.getCrops())) {
                    // Each crop adds "name/acre+unit" and a space, and trim drops the last space.
                    // For example, crops (A, 50, u) and (B, 30, u) give "A/50u B/30u".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < datas.getCrops().size(); i++) {
                        FarmerDirectoryListBean.CropsBean cropsBean = datas.getCrops().get(i);
                        sb.append(cropsBean.getName() + "/" + cropsBean.getAcre() + cropsBean.getUnit());
                        sb.append(" ");
                    }
                    ((TextView) holder.getView(R.id.itme_farmer_directory_title_tv)).setText(sb.toString().trim());
                } else {
                    ((TextView) holder.getView(R.id.itme_farmer_directory_title_tv)).setText("");
                }
                // The checked state and the label come from isCollected, so a rebind after a
                // collect callback shows the new state.
                CB.setChecked(datas.isCollected());
                if (datas.isCollected()) {
                    CB.setText("已收藏");
                } else {
                    CB.setText("收藏");
                }
                // A CheckBox flips itself when tapped, so the first step puts it back to the model
                // value. The box only changes when addCollectSuc or cancelCollectSuc updates the
                // bean and the adapter rebinds. A guest is sent to login instead.
                CB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.isCollected()) {
                            CB.setChecked(true);
                        } else {
                            CB.setChecked(false);

                        }
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            /**
                             *请求收藏接口，记录点击的位置供回调使用
                             */
                            coll_position = f_position;
                            // Request body: mid is the signed-in user's id, bizId the entry id and
                            // bizType "CUT_FARMER". A collected entry is cancelled; any other
                            // entry is added.
                            Map<String, String> options = new HashMap<>();
                            options.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            options.put("bizId", (datas.getId() + ""));
                            options.put("bizType", "CUT_FARMER");
                            if (datas.isCollected()) {
                                mPresenter.cancelCollect(options);
                            } else {
                                mPresenter.addCollect(options);
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });

                //笔记步骤的填充
                TextView note_tv = ((TextView) holder.getView(R.id.itme_farmer_directory_note_tv));
                TagFlowLayout tl_farmer_directory_steps_tfl = (TagFlowLayout) holder.getView(R.id.itme_farmer_directory_steps_flowlayout);
                // Builds the note text from flows whose status is "ON", one sentence per known
                // stage, with "\n" appended unless the flow is the last one. For example, flows
                // PLOUGH on, PROTECT off, GAIN on give the plough sentence, a line break, then the
                // harvest sentence. Unknown stages add nothing.
                if (StringUtils.isListNotEmpty(datas.getFlows())) {
                    String str = "";
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < datas.getFlows().size(); i++) {
                        if ("ON".equals(datas.getFlows().get(i).getStatus())) {
                            switch (datas.getFlows().get(i).getStage()) {
                                case "PLOUGH":
                                    str = "准备松耕,有合适的拖拉机手可跟我联系并提前签约";
                                    break;
                                case "PROTECT":
                                    str = "准备植保,有合适的植保机手可跟我联系并提前签约";
                                    break;
                                case "GAIN":
                                    str = "准备收获,有合适的收割机手可跟我联系并提前签约";
                                    break;
                                case "SALE":
                                    str = "准备卖粮,有合适的购粮商可跟我联系";
                                    break;
                                default:
                                    str = "";
                                    break;
                            }
                            sb.append(str);
                            if (i != datas.getFlows().size() - 1) {
                                sb.append("\n");
                            }
                        } else {
                            sb.append("");
                        }
                    }
                    if (sb.length() > 0) {
                        note_tv.setText(sb);
                    } else {
                        note_tv.setText("");
                    }
                    //======流式布局组件
                    tl_farmer_directory_steps_tfl.setAdapter(new TagAdapter<FarmerDirectoryListBean.FlowsBean>(datas.getFlows()) {
                        // Makes one tag per flow, in flow order. The arrow image is hidden on the
                        // first tag, so arrows only sit between stages. A flow with status "ON"
                        // gets the highlighted arrow and coll_color text, the others get the gray
                        // pair, and an unknown stage shows empty text.
                        @Override
                        public View getView(FlowLayout parent, int position, FarmerDirectoryListBean.FlowsBean flowsBean) {
                            View view = mInflater.inflate(R.layout.item_farmer_directory_steps_gv, tl_farmer_directory_steps_tfl, false);
                            ImageView img = view.findViewById(R.id.item_farmer_directory_steps_gv_img);
                            if (position == 0) {
                                img.setVisibility(View.GONE);
                            } else {
                                img.setVisibility(View.VISIBLE);

                            }
                            TextView textView = view.findViewById(R.id.item_farmer_directory_steps_gv_tv);

                            String stage = "";
                            switch (flowsBean.getStage()) {
                                case "PLOUGH":
                                    stage = "松耕";
                                    break;
                                case "PROTECT":
                                    stage = "植保";
                                    break;
                                case "GAIN":
                                    stage = "收获";
                                    break;
                                case "SALE":
                                    stage = "农产品出售";
                                    break;
                            }
                            textView.setText(stage);
                            if ("ON".equals(flowsBean.getStatus())) {
                                img.setImageResource(R.mipmap.ncz_arrow);
                                textView.setTextColor(mContext.getResources().getColor(R.color.coll_color));
                            } else {
                                img.setImageResource(R.mipmap.ncz_arrow01);
                                textView.setTextColor(mContext.getResources().getColor(R.color.gray1));
                            }
                            return view;
                        }
                    });
                    //======设置流式布局事件监听
                    tl_farmer_directory_steps_tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        // A tag tap opens the same details page as a row tap. It reads the row
                        // from mLvData at tap time by the bound position and returns true to
                        // report the tap as handled.
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            //跳转详情页
                            Bundle bundle = new Bundle();
                            bundle.putString("fid", mLvData.get(f_position).getId() + "");
                            bundle.putBoolean("identity",mLvData.get(f_position).isSelf());
                            startActivity(getActivity(), FarmerDirectoryDetailsActivity.class, bundle);
                            return true;
                        }
                    });
                } else {
                    // Without flows, the text, the tags and the tag listener are all cleared, so a
                    // recycled holder does not show the previous row's stages.
                    note_tv.setText("");
                    tl_farmer_directory_steps_tfl.removeAllViews();
                    tl_farmer_directory_steps_tfl.setOnTagClickListener(null);
                }
            }
        };
        // A zero change duration keeps notifyItemChanged, used for the own entry at row 0, from
        // cross-fading the row.
        view_pulltorefreshlayout.getItemAnimator().setChangeDuration(0);
        view_pulltorefreshlayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        view_pulltorefreshlayout.addItemDecoration(new RecyclerViewDivider(getActivity(), RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(getActivity(), 0.5f), Color.parseColor("#dcdcdc")));
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Passes this fragment as the refresh listener, so pull-to-refresh and load-more both
        // reach requestData.
        initRefresh(FarmerDirectoryFragment.this);
        registerForContextMenu(view_pulltorefreshlayout);
        //=================item单击事件的监听
        mLvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                //跳转详情页
                Bundle bundle = new Bundle();
                // The details page gets the entry id as the string "fid", and "identity", which is
                // true for the user's own entry.
                bundle.putString("fid", mLvData.get(position).getId() + "");
                bundle.putBoolean("identity",mLvData.get(position).isSelf());
                startActivity(getActivity(), FarmerDirectoryDetailsActivity.class, bundle);
            }
        });
        // First load, run only after the adapter and the filter list exist.
        requestData();
    }

    /**
     * 设置轮播图
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(5);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        // The banner starts with the still-empty imgList and mBannerTitleList.
        // getMachineDirectoryBannerSuc refills these same lists and restarts it.
        mBanner.setImages(imgList);
        mBanner.setBannerTitles(mBannerTitleList);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click opens the ad's product page with "aid" and "atype" 1, indexing
                // mBannerBeanList by the banner position. Until an ad list has arrived, a toast is
                // shown instead.
                if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                    //跳转到详情页
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("aid", mBannerBeanList.get(position).getId() + "");
                    bundle2.putInt("atype", 1);
                    startActivity(MachineNewProductDetailsActivity.class, bundle2);
                } else {
                    showShortToast("没有找到广告记录");
                }
            }
        });
    }

    /**
     * One handler for header, filter bar, filter panel and join button clicks, dispatched by view
     * id.
     */
    @OnClick({R.id.fl_message, R.id.cb_frg_farmer_directory_coll,
            R.id.frg_farmer_directory_adderss_all_tv,
            R.id.frg_farmer_directory_other_adderss_liner,
            R.id.frg_liner_farmer_directory_status,
            R.id.frg_liner_farmer_directory_type,
            R.id.frg_tv_farmer_directory_join,
            R.id.frg_farmer_directory_view_mask_bg,
            R.id.frg_liner_farmer_directory_address
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The message page and the collected list (next case) both need a login; a guest goes
            // to the login page.
            case R.id.fl_message:
                //消息
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.cb_frg_farmer_directory_coll:
                //收藏列表
                boolean isLogin = UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus();
                if (isLogin) {
                    startActivity(FarmerDirectoryCollectionActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_farmer_directory_adderss_all_tv:
                //全国
                adderss_all_tv.setTextColor(getResources().getColor(R.color.color_orange));
                // Nationwide: highlights that option, clears the other address label, closes the
                // panel, empties the address filter and refreshes.
                other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                look_other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                address_cb.setText("全国");
                look_other_adderss_tv.setText("");
                hide();
                province = "";
                city = "";
                area = "";
                startRefresh();
                break;
            // Closes the panel and opens the area search with request code 3, whose result is
            // handled in onActivityResult.
            case R.id.frg_farmer_directory_other_adderss_liner://查看其他地址
                hide();
                startActivityForResult(SearchPurchaseServiceAreaActivity.class, 3);
                break;
            case R.id.frg_farmer_directory_view_mask_bg:
                hide();
                break;
            case R.id.frg_liner_farmer_directory_address://地址
                //判断农户目录筛选条件的显示隐藏，并做相应的数据处理，避免数据重复请求
                if (mScreenLayout.getVisibility() == View.GONE) {
                    // Closed panel: open it on the address section. Open on status or crop: swap
                    // to the address section in place, with no animation. Already open on address:
                    // close it.
                    screenType = 2;
                    adderss_sereen_liner.setVisibility(View.VISIBLE);
                    mScreenLv.setVisibility(View.GONE);
                    show();
                } else {
                    if (screenType == 0 || screenType == 1) {
                        screenType = 2;
                        adderss_sereen_liner.setVisibility(View.VISIBLE);
                        mScreenLv.setVisibility(View.GONE);
                    } else {
                        hide();
                    }
                }
                break;
            case R.id.frg_liner_farmer_directory_status://状态
                // The section is switched before showFarmerStatePopup, so the list is visible
                // whether the panel opens or swaps. The crop case below works the same way.
                adderss_sereen_liner.setVisibility(View.GONE);
                mScreenLv.setVisibility(View.VISIBLE);
                showFarmerStatePopup();
                break;
            case R.id.frg_liner_farmer_directory_type://类型
                adderss_sereen_liner.setVisibility(View.GONE);
                mScreenLv.setVisibility(View.VISIBLE);
                showCropCotegoryPopup();
                break;
            case R.id.frg_tv_farmer_directory_join:
                //成为农场主
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    LoginBean userInfo = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
                    // Users whose isStation and isRelate are both "NO" are first asked for a
                    // service station number; everyone else goes straight to the acreage prompt.
                    if (userInfo.getIsStation().equals("NO") && userInfo.getIsRelate().equals("NO")) {//判断是否需要输入服务站编号
                        addNumberDialog();
                    } else {
                        addDirectoryDialog();
                    }
                } else {
                    //提示用户登录
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the number dialog once. Cancel skips the number and goes to the acreage prompt.
     * Confirm sends the trimmed number to detailByNumber, whose result arrives in
     * detailByNumberSuc or detailByNumberError. The input is cleared on every open.
     */
    private void addNumberDialog() {
        if (mNumberDialog == null) {

            mNumberDialog = new PublicDialog(getActivity(), R.layout.dialog_service_station_number, 0.8);
            input_number_ed = ((EditText) mNumberDialog.findViewById(R.id.dialog_input_number_ed));
            dialog_prompt_cancel = mNumberDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mNumberDialog.findViewById(R.id.dialog_prompt_confirm);

            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭当前对话框，进入提示对话框
                    mNumberDialog.dismiss();
                    addDirectoryDialog();
                }
            });

            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //根据编号查询服务站信息
                    String trim = input_number_ed.getText().toString().trim();
                    mPresenter.detailByNumber(trim);
                }
            });
        }
        input_number_ed.setText("");
        mNumberDialog.show();
    }

    /**
     * Views of the number dialog, found once when the dialog is built.
     */
    View dialog_prompt_confirm;
    View dialog_prompt_cancel;
    EditText input_number_ed;

    /**
     * Shows the acreage prompt, built once without a cancel button. Its confirm opens the add page
     * without a siteId.
     */
    private void addDirectoryDialog() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(mContext, "成为农场主的前提条件是田地总亩数达到" + leastAcre + "亩");
            mPromptDialog.setTitle("温馨提示");
            mPromptDialog.hiddenCancel();
            mPromptDialog.setConfirmBtnText("我知道了");
            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    startActivity(getActivity(), FarmerDirectoryAddActivity.class);
                }
            });
        }
        mPromptDialog.show();
    }


    /**
     * 设置状态和类型筛选框的勾选状态
     *
     * @param codeChecked
     * @param typeChecked
     */
    private void setCheckBoxChecked(boolean codeChecked, boolean typeChecked) {
        status_cb.setChecked(codeChecked);
        type_cb.setChecked(typeChecked);
    }

    /**
     * One-shot flag set by the login and add-farmer events. The next onHiddenChanged(false) clears
     * it instead of calling vJoinView.
     */
    private boolean isVJionView;

    /**
     * 描述：上啦下拉刷新回调
     */
    @Override
    public void requestData() {
        //判断显示添加农场主还是农户自己的信息
        if (isRefresh()) {
            // On a refresh, a signed-in user's id is stored and the own entry is fetched before
            // the list, so the own row can be kept at index 0.
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                userId = UserLoginBiz.getInstance(getActivity()).readUserInfo().getId();
                Map<String, String> map = new HashMap<>();
                map.put("mid", userId);
                mPresenter.getFarmerDirectorySelf(map);
            }

        }

        // If any part of the located region is empty, a new location run starts and its callback
        // sends the banner and list queries. Otherwise the banner is queried on a refresh, and a
        // list page on every call. Filter options are then requested only while both option lists
        // are empty, which stops once getQueryOptionsSucc has given each an "all" row.
        if (StringUtils.isEmpty(locition_province) || StringUtils.isEmpty(locition_city) || StringUtils.isEmpty(locition_area)) {
            isinitLocation = false;
            initLocation();
        } else {
            //初始化轮播
            if (isRefresh()) {
                Map<String, String> map = new HashMap<>();
                map.put("province", locition_province);
                map.put("city", locition_city);
                map.put("area", locition_area);
                mPresenter.getMachineDirectoryBanner(map);
            }
            //初始化列表
            Map<String, String> map = new HashMap<>();
            // The list query uses the address filter, not the located region; the located region
            // only decides the banner.
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            if (StringUtils.isNotEmpty(crop)) {
                map.put("crop", crop);
            }
            if (StringUtils.isNotEmpty(state)) {
                map.put("stage", state);
            }

            if (StringUtils.isNotEmpty(userId))
                map.put("mid", userId);
            // getPage and getPagesize select the page to load, so the same map serves both refresh
            // and load-more.
            map.put("page", getPage());
            map.put("rows", getPagesize());
            mPresenter.getFarmerDirectoryList(map);
        }
        //请求筛选条件列表
        if (StringUtils.isListEmpty(mStateList) && StringUtils.isListEmpty(mCropsList))
            mPresenter.getQueryOptions();
    }

    /**
     * 定位，成功后请求轮播图和列表，失败时按全国请求列表
     */
    private void initLocation() {
        // onSuccess stops the location client. On the first fix it stores the coordinates and
        // region, dropping "省" from the province ("X省" becomes "X"). It then sends the banner
        // query for that region and a list query with the current filters. onError shows a toast,
        // resets the address filter to nationwide and sends only the list query, so no banner is
        // loaded.
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                // Ignores any further fix delivered before stopLocation takes effect.
                if (!isinitLocation) {
                    isinitLocation = true;
                    lng = tbLocation.getLongitude() + "";
                    lat = tbLocation.getLatitude() + "";
                    locition_province = tbLocation.getAddress().province.replace("省","");
                    locition_city = tbLocation.getAddress().city + "";
                    locition_area = tbLocation.getAddress().district + "";
                    Map<String, String> map = new HashMap<>();
                    map.put("province", locition_province);
                    map.put("city", locition_city);
                    map.put("area", locition_area);
                    mPresenter.getMachineDirectoryBanner(map);
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("province", province);
                    mMap.put("city", city);
                    mMap.put("area", area);
                    if (StringUtils.isNotEmpty(crop)) {
                        mMap.put("crop", crop);
                    }
                    if (StringUtils.isNotEmpty(state)) {
                        mMap.put("stage", state);
                    }
                    if (StringUtils.isNotEmpty(userId)) {
                        mMap.put("mid", userId);
                    }
                    mMap.put("page", getPage());
                    mMap.put("rows", getPagesize());
                    mPresenter.getFarmerDirectoryList(mMap);
                }
            }

            @Override
            public void onError() {
                showShortToast("定位失败");
                province = "";
                city = "";
                area = "";
                Map<String, String> map = new HashMap<>();
                map.put("province", province);
                map.put("city", city);
                map.put("area", area);
                if (StringUtils.isNotEmpty(crop)) {
                    map.put("crop", crop);
                }
                if (StringUtils.isNotEmpty(state)) {
                    map.put("stage", state);
                }
                if (StringUtils.isNotEmpty(userId)) {
                    map.put("mid", userId);
                }
                map.put("page", getPage());
                map.put("rows", getPagesize());
                mPresenter.getFarmerDirectoryList(map);
            }
        });
        if (mLocationUtil != null) {
            mLocationUtil.startLocation();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_farmer_directory;
    }


    /**
     * 农户名录列表
     *
     * @param farmerDirectoryBean
     */
    @Override
    public void getFarmerDirectoryListSuc(FarmerDirectoryBean farmerDirectoryBean) {
        // On a refresh, a signed-in user keeps the own entry and loses every other row; a guest's
        // list is emptied. The i-- after a removal rechecks the index the next row shifted into.
        // For example, [self, a, b] removes a at index 1, then b at index 1.
        if (isRefresh()) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                for (int i = 0; i < mLvData.size(); i++) {
                    if (!mLvData.get(i).isSelf()) {
                        mLvData.remove(i);
                        i--;
                    }
                }
            } else {
                mLvData.clear();
            }
        }
        if (farmerDirectoryBean != null) {
            // A null result appends nothing, but the list is still notified and success is
            // reported with the current count, which includes the own entry.
            mLvData.addAll(farmerDirectoryBean.getRows());
        }
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        successAfter(mLvAdapter.getItemCount());
    }

    @Override
    public void getFarmerDirectoryListFail(String t) {
        // A failure message equal to "记录没有找到" (record not found) is not toasted, so an empty
        // result stays silent. showErrorTip applies the same rule.
        failureAfter(mLvAdapter.getItemCount());
        if (StringUtils.isNotEmpty(t) && !t.equals("记录没有找到")) {
            showShortToast(t);
        }
    }

    /**
     * 获取本人的数据
     *
     * @param farmerDirectoryBean
     */
    @Override
    public void getFarmerDirectorySelfSuc(FarmerDirectoryListBean farmerDirectoryBean) {
        // The bean is marked self, so binding and refreshes treat it as the own entry. An empty
        // list gets it as the only row, an existing own entry at row 0 is replaced in place, and
        // otherwise it is inserted in front of the other rows.
        if (farmerDirectoryBean != null) {
            farmerDirectoryBean.setSelf(true);
            if (mLvData.size() == 0) {
                mLvData.add(farmerDirectoryBean);
                mLvAdapter.notifyItemInserted(0);
            } else {
                if (mLvData.get(0).isSelf()) {
                    mLvData.set(0, farmerDirectoryBean);
                } else {
                    mLvData.add(0, farmerDirectoryBean);
                    mLvAdapter.notifyItemInserted(0);
                }
            }
        }
        // An inserted row is announced as an insertion above; position 0 is also marked changed.
        mLvAdapter.notifyItemChanged(0);
    }


    /**
     * 筛选条件及成为农场主所需的最少亩数
     *
     * @param queryOptionsBean
     */
    @Override
    public void getQueryOptionsSucc(QueryOptionsBean queryOptionsBean) {
        // Rebuilds both option lists. Each starts with an "all" row whose code is empty, followed
        // by one row per server option, all unchecked. Crop strings serve as both code and label,
        // so crops ["A","B"] give ("", "全部"), ("A","A"), ("B","B").
        leastAcre = queryOptionsBean.getLeastAcre();
        if (mStateList == null) {
            mStateList = new ArrayList<>();
        } else {
            mStateList.clear();
        }
        FarmerDirectoryScreenBean.BizStatusBean bizStatusBean = new FarmerDirectoryScreenBean.BizStatusBean();
        bizStatusBean.setLabel("全部");
        bizStatusBean.setCode("");
        bizStatusBean.setChecked(false);
        mStateList.add(bizStatusBean);
        for (QueryOptionsBean.BizStatusBean bizStatusBean1 : queryOptionsBean.getBizStatus()) {
            FarmerDirectoryScreenBean.BizStatusBean bizStatusBean2 = new FarmerDirectoryScreenBean.BizStatusBean();
            bizStatusBean2.setLabel(bizStatusBean1.getLabel());
            bizStatusBean2.setCode(bizStatusBean1.getCode());
            bizStatusBean2.setChecked(false);
            mStateList.add(bizStatusBean2);
        }
        if (mCropsList == null) {
            mCropsList = new ArrayList<>();
        } else {
            mCropsList.clear();
        }
        FarmerDirectoryScreenBean.CropsBean cropsBean = new FarmerDirectoryScreenBean.CropsBean();
        cropsBean.setName("");
        cropsBean.setNames("全部");
        cropsBean.setChecked(false);
        mCropsList.add(cropsBean);
        for (String s : queryOptionsBean.getCrops()) {
            FarmerDirectoryScreenBean.CropsBean cropsBean1 = new FarmerDirectoryScreenBean.CropsBean();
            cropsBean1.setName(s);
            cropsBean1.setNames(s);
            cropsBean1.setChecked(false);
            mCropsList.add(cropsBean1);
        }
    }

    /**
     * Image URLs and titles the banner displays. initBanner hands these lists to the banner, and
     * later replies refill them in place.
     */
    List<String> imgList = new ArrayList<>();
    List<String> mBannerTitleList = new ArrayList<>();

    /**
     * 轮播图获取成功
     *
     * @param mSubsidyBeanList
     */
    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> mSubsidyBeanList) {
        // An empty or null reply leaves the current banner as it is.
        if (StringUtils.isListNotEmpty(mSubsidyBeanList)) {
            if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                mBannerBeanList.clear();
            } else {
                mBannerBeanList = new ArrayList<>();
            }
            mBannerBeanList.addAll(mSubsidyBeanList);
            imgList.clear();
            mBannerTitleList.clear();
            // Titles (brand) and images (thumbUrl) are added in reply order, matching
            // mBannerBeanList, so a click position maps to the right ad.
            for (MachineBannerBean mDataBean : mSubsidyBeanList) {
                mBannerTitleList.add(mDataBean.getBrand());
                imgList.add(mDataBean.getThumbUrl());
            }
            mBanner.setImages(imgList);
            mBanner.setBannerTitles(mBannerTitleList);
            //====设置轮播图开始播放
            mBanner.start();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void addCollectSuc(String s) {
        // The bean at the stored position is updated and the whole list rebinds, which sets the
        // box's checked state and label. cancelCollectSuc does the reverse.
        mLvData.get(coll_position).setCollected(true);
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String s) {
        mLvData.get(coll_position).setCollected(false);
        mLvAdapter.notifyDataSetChanged();
    }

    /**
     * The site id is stored in siteId before the relate dialog is shown. Its confirm listener
     * reads that field at click time, so it sends the latest looked-up site even though the dialog
     * was built for an earlier one.
     */
    @Override
    public void detailByNumberSuc(ServiceSiteBean bean) {
        //====关闭填写编号对话框
        if (mNumberDialog != null)
            mNumberDialog.dismiss();
        //====保存服务站编号到全局
        siteId = bean.getId() + "";
        //====显示确定输编号对应服务站对话框
        if (mRelateDialog == null) {
            // Built once: cancel ("重新输入") reopens the number dialog, and confirm opens the add
            // page with siteId. Later lookups only replace the text through setContent.
            mRelateDialog = new PromptDialog(mContext, "您输入的邀请码对应的是“中华农机服务站第" + bean.getNumber() + "号服务站-" + bean.getProvince() + bean.getArea() + bean.getName() + "服务站”");
            mRelateDialog.setTitle("温馨提示");
            mRelateDialog.setBtnText("重新输入", "确定");
            mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    //===关闭提示对话框
                    mRelateDialog.dismiss();
                    //===重新进入输入服务站编号对话框
                    addNumberDialog();
                }
            });
            mRelateDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    //===关闭提示对话框
                    mRelateDialog.dismiss();
                    //===进入农场主添加页
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", siteId);
                    startActivity(FarmerDirectoryAddActivity.class, bundle);
                }
            });
        } else {
            mRelateDialog.setContent("您输入的邀请码对应的是“中华农机服务站第" + bean.getNumber() + "号服务站-" + bean.getProvince() + bean.getArea() + bean.getName() + "服务站”");
        }
        mRelateDialog.show();
    }

    @Override
    public void detailByNumberError(String msg) {
        showShortToast(msg);
    }

    /**
     * Shows a success toast, then the acreage prompt.
     */
    @Override
    public void relateServiceStationSuc(String s) {
        showShortToast("关联合作社成功");
        addDirectoryDialog();
    }

    private String siteId = "";

    /**
     * 描述：占位0条数据的属性集合布局
     */
    public void showEmptyLayout() {
        // The own entry counts as a row, so a user whose own entry has loaded never sees the empty
        // layout.
        if (nullLayout != null) {
            if (mLvData.size() > 0) {
                nullLayout.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 下拉列表初始化
     */
    private void initScreenLv() {
        mScreenList = new ArrayList<>();
        mScreenAdapter = new CommonAdapter<ScreenBean>(getActivity(), mScreenList, R.layout.item_lv_farmer_directory_screen) {

            @Override
            public void convert(ViewHolder holder, ScreenBean screenBean) {
                //设置条目文字
                holder.setText(R.id.item_farmer_directory_title, screenBean.getLabel());
                // Checked rows get orange text and the tick image; the others get light black text
                // without it.
                if (screenBean.isChecked()) {
                    holder.setTextColor(R.id.item_farmer_directory_title, getResources().getColor(R.color.color_orange));
                    holder.setVisible(R.id.item_farmer_directory_img, true);
                } else {
                    holder.setTextColor(R.id.item_farmer_directory_title, getResources().getColor(R.color.light_black));
                    holder.setVisible(R.id.item_farmer_directory_img, false);

                }
            }
        };
        mScreenLv.setAdapter(mScreenAdapter);
        // Closes the panel first. If the clicked label equals state, nothing is requested unless
        // the list is empty, in which case initWhat and requestData reload it. Otherwise only the
        // clicked row is checked, its code goes to state when screenType is 0 or to crop
        // otherwise, and a list query is sent at once.
        mScreenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //收起筛选面板
                hide();
                if (mScreenList.get(position).getLabel().equals(state)) {
                    //用户点击的是筛选条件中已经选中的数据，不必要请求数据
                    if (mLvData.size() == 0) {
                        // 开始请求数据
                        initWhat();
                        requestData();
                    }
                } else {
                    //用户点击的是筛选条件中没有勾选的数据，更新选中项
                    for (int i = 0; i < mScreenList.size(); i++) {
                        if (i == position) {
                            if (screenType == 0) {
                                state = mScreenList.get(i).getCode();
                            } else {
                                crop = mScreenList.get(i).getCode();
                            }
                            mScreenList.get(i).setChecked(true);
                        } else {
                            mScreenList.get(i).setChecked(false);
                        }
                    }
                    mScreenAdapter.notifyDataSetChanged();
                    //开始请求数据
                    initWhat();
                    Map<String, String> map = new HashMap<>();
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    if (StringUtils.isNotEmpty(crop)) {
                        map.put("crop", crop);
                    }
                    if (StringUtils.isNotEmpty(state)) {
                        map.put("stage", state);
                    }

                    if (StringUtils.isNotEmpty(userId))
                        map.put("mid", userId);
                    map.put("page", getPage());
                    map.put("rows", getPagesize());
                    mPresenter.getFarmerDirectoryList(map);

                    // The picked label goes onto the filter checkbox. mScreenList is then copied
                    // back into mStateList or mCropsList, so the checked mark is there when that
                    // filter opens again.
                    if (screenType == 0) {
                        status_cb.setText(mScreenList.get(position).getLabel());
                        mStateList.clear();
                        for (ScreenBean screenBean : mScreenList) {
                            FarmerDirectoryScreenBean.BizStatusBean bizStatusBean = new FarmerDirectoryScreenBean.BizStatusBean();
                            bizStatusBean.setChecked(screenBean.isChecked());
                            bizStatusBean.setLabel(screenBean.getLabel());
                            bizStatusBean.setCode(screenBean.getCode());
                            mStateList.add(bizStatusBean);
                        }
                        LogUtil.eSuper(new Gson().toJson(mStateList));
                    } else {
                        type_cb.setText(mScreenList.get(position).getLabel());
                        mCropsList.clear();
                        for (ScreenBean screenBean : mScreenList) {
                            FarmerDirectoryScreenBean.CropsBean cropsBean = new FarmerDirectoryScreenBean.CropsBean();
                            cropsBean.setChecked(screenBean.isChecked());
                            cropsBean.setName(screenBean.getCode());
                            cropsBean.setNames(screenBean.getLabel());
                            mCropsList.add(cropsBean);
                        }
                    }
                }

            }
        });
    }


    /**
     * show
     */
    public void show() {
        // Calling show while the panel is open closes it instead. The slide waits for a global
        // layout so the panel has a measured height. The listener removes itself so it runs only
        // once, then translationY goes from minus that height to 0 over 200 ms while the mask
        // fades in.
        if (isShowing()) {
            hide();
            return;
        }
        isShowing = true;
        //显示popuo主体布局
        mScreenLayout.setVisibility(View.VISIBLE);
        //popup主体布局动画位移，从-panelHeight到0
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//View树观察者增加视图全局布局监听器
            @Override
            public void onGlobalLayout() {
                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);//View树观察者，移除视图全局布局监听器
                panelHeight = mScreenLayout.getHeight();//popup主体布局的高度，包含内容
                ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0).setDuration(200).start();//popup主体布局动画位移，从-panelHeight到0
            }
        });

        //显示背景半透明布局
        viewMaskBg.setVisibility(View.VISIBLE);//显示背景半透明布局
        ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();//半透明度，从0到1
    }

    /**
     * hide
     */
    public void hide() {
        // Returns at once if already hidden. isShowing turns false immediately, but the panel and
        // mask only become GONE when their 200 ms animations end. The slide uses the panel's
        // current height; the layout listener only stores the height at the next layout.
        if (!isShowing()) {
            return;
        }
        isShowing = false;
        //popup主体布局动画位移，从0到-panelHeight
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//View树观察者增加视图全局布局监听器
            @Override
            public void onGlobalLayout() {
                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);//View树观察者，移除视图全局布局监听器
                panelHeight = mScreenLayout.getHeight();//popup主体布局高度，包含内容
            }
        });
        {
            int h = mScreenLayout.getHeight();
            panelHeight = h;

            ObjectAnimator anim = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -h).setDuration(200);

            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mScreenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            anim.start();
        }

        //半透明度，从1到0
        {
            ObjectAnimator anim = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1, 0).setDuration(200);
            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    viewMaskBg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            anim.start();
        }
    }

    /**
     * isShowing
     *
     * @return
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Logical open state, consulted by show and hide. The filter buttons instead check
     * mScreenLayout visibility, which lags this flag during the hide animation.
     */
    private boolean isShowing;

    /**
     * 状态筛选
     */
    private void showFarmerStatePopup() {
        // Closed panel: open it on status. Open on crop or address: swap to status in place. Open
        // on status: close it. Each fill copies mStateList, with its checked marks, into
        // mScreenList.
        if (mScreenLayout.getVisibility() == View.GONE) {
            screenType = 0;
            show();
            mScreenList.clear();
            int currPos = 0;
            int serPos = -1;
            // The counter value at the checked entry is kept, and if any entry is checked the list
            // is smooth-scrolled to that position.
            for (FarmerDirectoryScreenBean.BizStatusBean bizStatusBean : mStateList) {//填充状态
                ScreenBean mScreenBean = new ScreenBean();
                mScreenBean.setChecked(bizStatusBean.isChecked());
                mScreenBean.setCode(bizStatusBean.getCode());
                mScreenBean.setLabel(bizStatusBean.getLabel());
                mScreenList.add(mScreenBean);
                currPos++;
                if (bizStatusBean.isChecked()) {
                    serPos = currPos;
                }
            }
            mScreenAdapter.notifyDataSetChanged();
            //滚动列表到指定位置
            if (serPos != -1) {
                mScreenLv.smoothScrollToPosition(serPos);
            }
        } else {
            if (screenType == 1 || screenType == 2) {
                screenType = 0;
                mScreenList.clear();
                int currPos = 0;
                int serPos = -1;
                for (FarmerDirectoryScreenBean.BizStatusBean bizStatusBean : mStateList) {//填充状态
                    ScreenBean mScreenBean = new ScreenBean();
                    mScreenBean.setChecked(bizStatusBean.isChecked());
                    mScreenBean.setCode(bizStatusBean.getCode());
                    mScreenBean.setLabel(bizStatusBean.getLabel());
                    mScreenList.add(mScreenBean);
                    currPos++;
                    if (bizStatusBean.isChecked()) {
                        serPos = currPos;
                    }
                }
                mScreenAdapter.notifyDataSetChanged();
                //滚动列表到指定位置
                if (serPos != -1) {
                    mScreenLv.smoothScrollToPosition(serPos);
                }
            } else {
                hide();
            }
        }
    }

    // 作物类型Popup
    private void showCropCotegoryPopup() {
        // Follows the same open, swap and close rules as the status filter, with screenType 1. The
        // crop name becomes the row code and names becomes the label.
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            screenType = 1;
            mScreenList.clear();
            int currPos = 0;
            int serPos = -1;
            for (FarmerDirectoryScreenBean.CropsBean cropsBean : mCropsList) {//填充作物
                ScreenBean mScreenBean = new ScreenBean();
                mScreenBean.setChecked(cropsBean.isChecked());
                mScreenBean.setCode(cropsBean.getName());
                mScreenBean.setLabel(cropsBean.getNames());
                mScreenList.add(mScreenBean);
                currPos++;
                if (cropsBean.isChecked()) {
                    serPos = currPos;
                }
            }
            mScreenAdapter.notifyDataSetChanged();
            //滚动列表到指定位置
            if (serPos != -1) {
                mScreenLv.smoothScrollToPosition(serPos);
            }

        } else {
            if (screenType == 0 || screenType == 2) {
                screenType = 1;
                mScreenList.clear();
                int currPos = 0;
                int serPos = -1;
                for (FarmerDirectoryScreenBean.CropsBean cropsBean : mCropsList) {//填充作物
                    ScreenBean mScreenBean = new ScreenBean();
                    mScreenBean.setChecked(cropsBean.isChecked());
                    mScreenBean.setCode(cropsBean.getName());
                    mScreenBean.setLabel(cropsBean.getNames());
                    mScreenList.add(mScreenBean);
                    currPos++;
                    if (cropsBean.isChecked()) {
                        serPos = currPos;
                    }
                }
                mScreenAdapter.notifyDataSetChanged();
                //滚动列表到指定位置
                if (serPos != -1) {
                    mScreenLv.smoothScrollToPosition(serPos);
                }
            } else {
                hide();
            }
        }
    }

    /**
     * Filter options with their checked marks. The panel copies them into mScreenList on open, and
     * a pick writes mScreenList back.
     */
    private List<FarmerDirectoryScreenBean.BizStatusBean> mStateList = new ArrayList<>();
    private List<FarmerDirectoryScreenBean.CropsBean> mCropsList = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_REQUEST) {

                String province = data.getStringExtra("province");//省份
                String city = data.getStringExtra("city");//地级市
                String area = data.getStringExtra("area");//县级
                this.province = "";
                this.city = "";
                this.area = "";


                String tempArea = "未知";
                if (!StringUtils.isEmpty(province)) {
                    this.province = province;
                    tempArea = province;
                    if (!StringUtils.isEmpty(city)) {
                        this.city = city;
                        tempArea = city;
                        if (!StringUtils.isEmpty(area)) {
                            this.area = area;
                            tempArea = area;
                        }
                    }
                }
                tempArea = tempArea.length() > 4 ? tempArea.substring(0, 4) + ".." : tempArea;


                Log.e("Result+tempArea", " " + tempArea);
                Map<String, String> map = new HashMap<>();
                map.put("province", province);
                map.put("city", city);
                map.put("area", this.area);
                if (StringUtils.isNotEmpty(crop)) {
                    map.put("crop", crop);
                }
                if (StringUtils.isNotEmpty(state)) {
                    map.put("stage", state);
                }

                if (StringUtils.isNotEmpty(userId))
                    map.put("mid", userId);
                map.put("page", getPage());
                map.put("rows", getPagesize());
                mPresenter.getFarmerDirectoryList(map);
            } else if (requestCode == 3) {
                // Result of the area search started with code 3. The returned parts become the
                // address filter and are shown joined together. A non-empty join highlights the
                // other-address option and labels the address box; an empty one falls back to the
                // nationwide look. Either way the list refreshes.
                if (data != null) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
                    look_other_adderss_tv.setText(province + city + area);
                    if (StringUtils.isNotEmpty(look_other_adderss_tv.getText().toString())) {
                        address_cb.setText(province + city + area);
                        adderss_all_tv.setTextColor(getResources().getColor(R.color.light_black));
                        other_adderss_tv.setTextColor(getResources().getColor(R.color.color_orange));
                        look_other_adderss_tv.setTextColor(getResources().getColor(R.color.color_orange));
                    } else {
                        address_cb.setText("全国");
                        adderss_all_tv.setTextColor(getResources().getColor(R.color.color_orange));
                        other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                        look_other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                    }
                    startRefresh();
                }
            }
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
        if (StringUtils.isNotEmpty(msg) && !msg.equals("记录没有找到")) {
            showShortToast(msg);
        }
    }

    /**
     * Registration spans the fragment's whole life, from onCreate to onDestroy, not just the life
     * of its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册消息监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销消息监听
        EventBus.getDefault().unregister(this);
    }


    /**
     * 接受消息事件
     *
     * @param msgTotalEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent msgTotalEvent) {
        // Uses the same cap as initView, so 100 shows "99+", but here a sum of 0 or less hides the
        // badge. The null check covers a badge view that is not set.
        if (msgTotalEvent != null) {
            int sum = msgTotalEvent.getSum();
            Log.e("WebSocket+sum", "" + sum);
            if (act_main_menu_badge != null) {
                if (sum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (sum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(sum));
                    }
                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // After a farmer entry is added: sets the one-shot flag, hides the join button and
        // refetches the own entry for a signed-in user.
        if ("ADD_FARMER_SUC".equals(event.getFlag())){
            isVJionView = true;
            tv_farmer_directory_join.setVisibility(View.GONE);
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                userId = UserLoginBiz.getInstance(getActivity()).readUserInfo().getId();
                Map<String, String> map = new HashMap<>();
                map.put("mid", userId);
                mPresenter.getFarmerDirectorySelf(map);
            }
        }
    }

    /**
     * 登录，退出
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        Log.e("onEvent==Machine", "-----" + event.getLoginStatus());
        // Status values 1 and 2 are handled the same way: set the flag, recheck the join button
        // and refresh. Other values are ignored.
        switch (event.getLoginStatus()) {
            case 1:
                isVJionView = true;
                vJoinView();
                startRefresh();
                break;
            case 2:
                isVJionView = true;
                vJoinView();
                startRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * A signed-in user sees the join button unless isFarmer is "YES", and an empty isFarmer leaves
     * its visibility unchanged. A guest always sees the button.
     */
    private void vJoinView() {
        Log.e("onEvent==vJoinView", "-----" + mUserLoginBiz.detectUserLoginStatus());
        if (mUserLoginBiz.detectUserLoginStatus()) {//判断是否登录
            //判断是否已成为农场主
            LoginBean loginBean = mUserLoginBiz.readUserInfo();
            if (StringUtils.isNotEmpty(loginBean.getIsFarmer()))
                if (loginBean.getIsFarmer().equals("YES")) {
                    tv_farmer_directory_join.setVisibility(View.GONE);
                } else {
                    tv_farmer_directory_join.setVisibility(View.VISIBLE);
                }
        } else {
            tv_farmer_directory_join.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the join button is rechecked, except right after
        // a login or add-farmer event, whose flag is consumed here.
        if (!hidden) {
            if (!isVJionView) {
                vJoinView();
            } else {
                isVJionView = false;
            }
        }
    }

}
