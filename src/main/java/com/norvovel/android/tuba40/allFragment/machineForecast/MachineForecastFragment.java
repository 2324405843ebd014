/*
 * Shows a paged list of machine operators' availability for today or the following days in one
 * region. The list can be filtered by machine category, and a scrolling announcement banner, a
 * message badge and popup order and price lists sit alongside it. initView wires the lists and
 * listeners and calls startRefresh. requestData, handed to the base class through initRefresh,
 * reads the saved region from preferences, builds the query map and calls the presenter. The
 * presenter answers through the MachineForecastView callbacks, which fill mLvData, the banner or
 * the dialogs. The flag isanouncement decides whether a refresh reloads the banner too. Date,
 * category and region changes clear it, and successes, errors and dialog dismissal set it again.
 */
package com.norvovel.android.tuba40.allFragment.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DensityUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PurchaseServiceAnnoucementActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.PublishForecastActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.ReportAwardListActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastListOrderBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineForecastPriceListBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.record.MachineForecastPlayTextView;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.CheckableLinearLayout;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineForecastFragment extends BaseFragment<MachineForecastPresenter> implements OnRequestDataListener, OnDialogDismissListener, MachineForecastView {
    /**
     * Holds the most recently constructed instance. The constructor overwrites it each time, so it
     * points at the latest fragment, not necessarily one that is on screen.
     */
    public static MachineForecastFragment machineForecastFragment;

    public MachineForecastFragment() {
        machineForecastFragment = this;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_machine_forecast;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineForecastPresenter(this);
    }


    @BindView(R.id.frg_machine_forecast_type_rv)
    RecyclerView mMachineForecastTypeRv;
    @BindView(R.id.frg_machine_forecast_tv_location)
    TextView tv_location;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.null_prompt_tv)
    TextView nullPromptv;
    //定位
    private LocationUtil mLocationUtil;

    private final int SELECT_ADDRESS_REQUEST = 111;//选择地址类型
    //省市区详细地址
    private String tempProvince = "";
    /**
     * tempProvince through tempLng are re-read from the home_forecast_* preference keys on every
     * requestData call and sent as query parameters. An empty string means that level was not
     * chosen, and an empty area makes the location label read 全国.
     */
    private String tempCity = "";
    private String tempArea = "";
    private String tempTown = "";
    //定位经纬度
    private String tempLat = "";
    private String tempLng = "";
    private String dateFrom = "";
    private String dateTo = "";
    /**
     * onClick only ever swaps the checked states of the two date tabs. The checked tab decides
     * which presenter endpoint is called, the dateType sent with orders, and how each row is
     * bound.
     */
    @BindView(R.id.frg_machine_forecast_today_liner)
    CheckableLinearLayout today_liner;
    @BindView(R.id.frg_machine_forecast_today_car_number_cb)
    CheckBox today_car_number_cb;
    @BindView(R.id.frg_machine_forecast_tomorrow_liner)
    CheckableLinearLayout tomorrow_liner;
    @BindView(R.id.frg_machine_forecast_tomorrow_car_number_cb)
    CheckBox tomorrow_car_number_cb;
    //农机服务分类Rv数据
    private List<MachineTypeBean> mMachineForecasteList;
    private BaseRecyclerAdapter<MachineTypeBean> mMachineForecasteAdapter;
    //头条布告栏
    @BindView(R.id.mv_home_announcement)
    XMarqueeView mHomeAnnouncementMv;
    /**
     * Set to true by requestData and onResume. While it is true, showErrorTip and dialogDismiss
     * put isanouncement back to true, so a failed or dismissed load does not leave banner
     * reloading switched off.
     */
    boolean isTAanouncement = false;//是否为二次加载
    /**
     * When true, requestData also requests the announcement banner. Date, category and region
     * changes clear it so only the list reloads, and each list or banner success sets it back to
     * true.
     */
    boolean isanouncement = true;//是否可以加载
    private PromptDialog mPromptDialog;
    private PromptDialog mOrderPromptDialog;
    /**
     * Machine category code sent as the category query parameter. The empty string, which is also
     * the code of the prepended 全部 option, means no filter, and the panel compares a tapped item's
     * code with it to skip reselecting the same filter.
     */
    private String category = "";//农机分类
    /**
     * Adapter over mLvData for the main list. The two success callbacks clear mLvData on a refresh
     * and append to it on later pages.
     */
    private BaseRecyclerAdapter<MachineForecastBean.RowsBean> mLvAdapter;
    private List<MachineForecastBean.RowsBean> mLvData;
    @BindView(R.id.frg_machine_forecast_view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.frg_machinde_forecast_fixed_sreen_ly)
    LinearLayout fixed_sreen_ly;
    @BindView(R.id.frg_machinde_forecast_fixed_sreen_up_img)
    ImageView fixed_sreen_up_img;
    @BindView(R.id.frg_machinde_forecast_fixed_sreen_down_img)
    ImageView sreen_down_img;
    @BindView(R.id.frg_machinde_forecast_sreen_type_ly)
    LinearLayout sreen_type_ly;
    @BindView(R.id.frg_machinde_forecast_sreen_rv)
    RecyclerView sreen_rv;
    /**
     * Options for the grid category panel. The list stays empty until getEnumOptionsSuc fills it,
     * which is why the open button first requests options while it is empty.
     */
    private List<MachineTypeBean> mSreenTypeList;
    private BaseRecyclerAdapter<MachineTypeBean> mSreenTypeAdapter;
    private int mRvImgSize;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    @BindView(R.id.frg_machine_forecast_select_type_tv)
    TextView select_type_tv;

    /**
     * Registers for events, wires listeners and lists, then starts the first load while
     * isanouncement still holds its initial true, so the banner loads along with the list.
     */
    @Override
    protected void initView() {
        // onCreate already registers this instance with EventBus. The check avoids a second
        // register call, which EventBus rejects with an exception, and still registers again after
        // onDestroyView has unregistered and a new view is built.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Hands this fragment to the base class as its dialog-dismiss listener, so dialogDismiss
        // below can re-enable banner loading.
        OnDialogDismiss(this);
        // Hands this fragment to the base class as its data-request listener, so requestData
        // builds each page request.
        initRefresh(this);
        tv_location.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The flag tells the region picker which screen opened it. This fragment itself
                // only reads the region from the home_forecast_* preferences in requestData.
                bundle.putString("select_address_flag", "home_forecast");
                startActivity(getActivity(), SelectProvinceNewActivity.class, bundle);
            }
        });
        inintRvData();//预约机手列表
        initNewScreenRv();
        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                int areaType;

                Bundle bundle = new Bundle();
                // Maps the level of the last loaded banner to an area depth, and the second switch
                // adds one more region field per level. For "CITY", areaType is 2 and the bundle
                // holds AreaType 2, PROVINCE and CITY. "COUNTRY" puts only AreaType 0, and any
                // other level, including the "KONG" set for an empty level, leaves the bundle
                // empty.
                switch (announcementLevel) {
                    case "PROVINCE":
                        areaType = 1;
                        break;
                    case "CITY":
                        areaType = 2;
                        break;
                    case "AREA":
                        areaType = 3;
                        break;
                    case "COUNTRY":
                        areaType = 0;
                        break;
                    default:
                        areaType = -1;
                        break;

                }
                switch (areaType) {
                    case 0:
                        bundle.putInt("AreaType", 0);
                        break;
                    case 1:
                        bundle.putInt("AreaType", 1);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        break;
                    case 2:
                        bundle.putInt("AreaType", 2);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        bundle.putString("CITY", announcementTempCity);
                        break;
                    case 3:
                        bundle.putInt("AreaType", 3);
                        bundle.putString("PROVINCE", announcementTempProvince);
                        bundle.putString("CITY", announcementTempCity);
                        bundle.putString("AREA", announcementTempArea);
                        break;
                }
                startActivity(getActivity(), PurchaseServiceAnnoucementActivity.class, bundle);

            }
        });
        // First load of list and banner; later calls from filters clear isanouncement first.
        startRefresh();
    }

    /**
     * Creates the backing list and adapter for the forecast rows and attaches them with a vertical
     * layout. Each bind also sets the row's click listeners, so a recycled row's buttons act on
     * the row currently bound to it.
     */
    private void inintRvData() {
        mLvData = new ArrayList<>();
        mLvAdapter = new BaseRecyclerAdapter<MachineForecastBean.RowsBean>(getActivity(), mLvData, R.layout.item_machine_forecast) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MachineForecastBean.RowsBean datas) {
                final MachineForecastPlayTextView playText = (MachineForecastPlayTextView) holder.getView(R.id.itme_machine_paly_voice_tv);
                final ImageView hearder_img = (ImageView) holder.getView(R.id.itme_machine_head_img);
                // The member id is turned into a String so it can be compared with the logged-in
                // user's id before dialing and passed to the homepage screen.
                final String sellerIds = datas.getMember().getId() + "";
                final String sellerNickName = datas.getMember().getName();
                final String sellerHeadUrl = datas.getMember().getHeadUrl();
                // Falls back to a bundled avatar when the row has no head image URL.
                if (!StringUtils.isEmpty(sellerHeadUrl)) {
                    GlideUtil.loadImg(mContext, sellerHeadUrl, hearder_img);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.my_njs, hearder_img);
                }
                hearder_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = HomepageActivity.getBundle(sellerIds, sellerHeadUrl, sellerNickName, "NO");
                        startActivity(getActivity(), HomepageActivity.class, bundle);

                    }
                });
                //名字
                TextView machine_name_tv = (TextView) holder.getView(R.id.itme_machine_name_tv);
                // Empty names show 未知. Names longer than 4 characters are cut to 4 plus "...", so
                // a 6-character name shows its first 4 characters followed by "...".
                String name = sellerNickName;
                if (StringUtils.isNotEmpty(name)) {

                } else {
                    name = "未知";
                }
                if (name.length() > 4) {
                    holder.setText(R.id.itme_machine_name_tv, name.substring(0, 4) + "...");
                } else {
                    holder.setText(R.id.itme_machine_name_tv, name);
                }
                // LOCAL rows show the local marker; any other range type shows the registration
                // province in brackets.
                if (datas.getRangeType().equals("LOCAL")) {
                    holder.setText(R.id.itme_machine_rangeType_tv, "(本地机)");
                } else {
                    holder.setText(R.id.itme_machine_rangeType_tv, "(外地机：" + datas.getRegProvince() + ")");
                }

                //认证
                if ("ORDINARY".equals(datas.getLevel())) {
                    holder.setImageResource(R.id.itme_machine_identityType_img, R.mipmap.njsml_jishou_space);
                } else {
                    holder.setImageResource(R.id.itme_machine_identityType_img, R.mipmap.njsml_zyjs01);
                }
                //当前所在地
                if (tempProvince.equals(datas.getProvince()) && tempCity.equals(datas.getCity()) && tempArea.equals(datas.getArea())) {
                    holder.setText(R.id.itme_machine_address_tv, "当前到达：" + datas.getTown() + datas.getVillage() + datas.getAddr());
                } else {
                    holder.setText(R.id.itme_machine_address_tv, "在途中，即将赶到" + tempArea);
                }
                //联系方式
                final String sellerPhone = datas.getMember().getMobile();
                holder.setOnClickListener(R.id.itme_machine_phone_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(sellerIds)) {
                        showShortToast("不能对自己打电话哦");
                        return;
                    }
                        CallPhoneUtil.call(mContext, sellerPhone);
                    }
                });
                ///////////图片
                if (StringUtils.isListNotEmpty(datas.getPics())) {

                    holder.setText(R.id.item_machine_forecast_imgSum_tv, datas.getPics().size() + "图");

                    GlideUtil.loadImg(mContext, datas.getPics().get(0).getUrl(), ((ImageView) holder.getView(R.id.item_machine_forecast_purchase_bg)));
                } else {
                    int resourceId;
                    // A null category is turned into "" first, since a Java switch on a null
                    // String throws a NullPointerException; "" then falls to the default image.
                    switch (datas.getCategory() == null ? "" : datas.getCategory()) {
                        case "SHOUGE":
                            resourceId = R.mipmap.xzyc_sgj;
                            break;
                        case "GENGDI":
                            resourceId = R.mipmap.xzyc_gdj;
                            break;
                        case "ZHIBAO":
                            resourceId = R.mipmap.xzyc_wrzbc;
                            break;
                        case "GYDKJ":
                            resourceId = R.mipmap.xzyc_gydk;
                            break;
                        case "GYKGSFJ":
                            resourceId = R.mipmap.xzyc_kgsf;
                            break;
                        case "GYDYJ":
                            resourceId = R.mipmap.xzyc_dy;
                            break;
                        case "GYGCJ":
                            resourceId = R.mipmap.xzyc_gc;
                            break;
                        case "JGFSHTJ":
                            resourceId = R.mipmap.xzyc_fsj;
                            break;
                        case "JGDKJ":
                            resourceId = R.mipmap.xzyc_dkj;
                            break;
                        case "TDSHJ":
                            resourceId = R.mipmap.xzyc_tdsg;
                            break;
                        case "TDBZJ":
                            resourceId = R.mipmap.xzyc_tdbz;
                            break;
                        case "YCSHJ":
                            resourceId = R.mipmap.xzyc_yc;
                            break;
                        case "SRFZFJ":
                            resourceId = R.mipmap.xzyc_zfj;
                            break;
                        default:
                            resourceId = R.mipmap.group_purchase_default;
                            break;
                    }
                    holder.setText(R.id.item_machine_forecast_imgSum_tv, "0图");
                    holder.setImageResource(R.id.item_machine_forecast_purchase_bg, resourceId);
                }

                // Opens the large-image viewer at index 0 with only the non-empty picture URLs. A
                // row without pictures does nothing on tap.
                holder.setOnClickListener(R.id.item_machine_forecast_purchase_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isListNotEmpty(datas.getPics())) {
                            ArrayList<String> url = new ArrayList<>();
                            for (int i = 0; i < datas.getPics().size(); i++) {
                                if (!StringUtils.isEmpty(datas.getPics().get(i).getUrl())) {
                                    url.add(datas.getPics().get(i).getUrl());
                                }
                            }
                            ShowLargerActivity.startActivity(mContext, url, 0);
                        }
                    }
                });
                holder.setText(R.id.item_machine_forecast_title_tv, MachineCateUtil.getWorkTitle(datas.getCategory()));
                // In today mode, the status badge appears only for full rows, and the address line
                // replaces the date line. In the other mode, the date line lists the free days
                // instead.
                if (today_liner.isChecked()) {
                    if (datas.getIsFull().equals("YES")) {
                        holder.setVisible(R.id.item_machine_forecast_status, true);
                        holder.setImageResource(R.id.item_machine_forecast_status, R.mipmap.pb_ydm_l);
                    } else {
                        holder.setVisible(R.id.item_machine_forecast_status, false);
                    }
                    holder.setVisible(R.id.itme_machine_address_tv, true);
                    holder.setVisible(R.id.item_machine_forecast_date_tv, false);
                } else {
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    holder.setVisible(R.id.item_machine_forecast_date_tv, true);
                    // With both tom and aftom non-empty, the line reads 有空时间：, then the tom date
                    // with (明天), then 、 and the aftom date with (后天). The separator is added only
                    // when the first part was written.
                    StringBuilder date = new StringBuilder();
                    date.append("有空时间：");
                    if (StringUtils.isNotEmpty(datas.getTom())) {
                        date.append(datas.getTomDate() + "(明天)");
                    }
                    if (StringUtils.isNotEmpty(datas.getAftom())) {
                        if (StringUtils.isNotEmpty(datas.getTom())) {
                            date.append("、");
                        }
                        date.append(datas.getAftomDate() + "(后天)");
                    }
                    holder.setText(R.id.item_machine_forecast_date_tv, date.toString());
                    if (datas.getIsFull().equals("YES")) {
                        holder.setVisible(R.id.item_machine_forecast_status, true);
                        holder.setImageResource(R.id.item_machine_forecast_status, R.mipmap.pb_ydm_l);
                    } else {
                        // For rows that are not full, the tom check runs first and the aftom check
                        // second, so a non-empty aftom decides the final state. Tom NO with aftom
                        // YES ends with the badge hidden, while tom NO with aftom empty keeps the
                        // pb_ydm01 badge.
                        if (StringUtils.isNotEmpty(datas.getTom())) {
                            if (datas.getTom().equals("NO")) {
                                holder.setVisible(R.id.item_machine_forecast_status, true);
                                holder.setImageResource(R.id.item_machine_forecast_status, R.mipmap.pb_ydm01);
                            } else {
                                holder.setVisible(R.id.item_machine_forecast_status, false);
                            }
                        }
                        if (StringUtils.isNotEmpty(datas.getAftom())) {
                            if (datas.getAftom().equals("NO")) {
                                holder.setVisible(R.id.item_machine_forecast_status, true);
                                holder.setImageResource(R.id.item_machine_forecast_status, R.mipmap.pb_ydm02);
                            } else {
                                holder.setVisible(R.id.item_machine_forecast_status, false);
                            }
                        }

                    }
                }

                // Any price mode other than PROVIDE shows 面议. PROVIDE shows the price followed
                // directly by the unit.
                if (!datas.getPriceMode().equals("PROVIDE")) {
                    holder.setText(R.id.item_machine_forecast_price_tv, "均价：面议");
                } else {
                    holder.setText(R.id.item_machine_forecast_price_tv, "均价：" + datas.getPrice() + datas.getUnit());
                }
                // The price list link is shown only for MANUAL rows of the GENGDI category. Its
                // click asks the presenter for that row's price list, which returns through
                // machineForecastPriceListSuc.
                if (datas.getPubMode().equals("MANUAL") && datas.getCategory().equals("GENGDI")) {
                    holder.setVisible(R.id.item_machine_forecast_price_list_tv, true);
                } else {
                    holder.setVisible(R.id.item_machine_forecast_price_list_tv, false);
                }
                holder.setOnClickListener(R.id.item_machine_forecast_price_list_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> map = new HashMap<>();
                        map.put("id", datas.getId());
                        mPresenter.machineForecastPriceList(map);

                    }
                });
                // The play view is shown only when the row has an audio URL.
                final String audUrl = datas.getAudUrl();
                if (StringUtils.isNotEmpty(audUrl)) {
                    playText.setVisibility(View.VISIBLE);
                } else {
                    playText.setVisibility(View.GONE);
                }
                playText.setOnGetNetworkAudioUrl(new MachineForecastPlayTextView.OnGetNetworkAudioUrl() {
                    @Override
                    public String onGetUrl() {
                        // The player gets null rather than an empty string when the row has no
                        // audio URL.
                        if (StringUtils.isEmpty(audUrl)) {
                            return null;
                        }
                        return audUrl;
                    }

                    @Override
                    public int onGetUrlType() {
                        return 0;
                    }
                });

                // Ordering needs a login, and full rows are refused with a toast. Otherwise the
                // order screen gets the row id plus TODAY or TOM from the current date tab.
                holder.setOnClickListener(R.id.item_machine_forecast_add_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        if (datas.getIsFull().equals("YES")) {
                            showShortToast("已订满,无法下单,请和农机手电话沟通");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id", datas.getId());
                        if (today_liner.isChecked()) {
                            bundle.putString("dateType", "TODAY");
                        } else {
                            bundle.putString("dateType", "TOM");
                        }
                        startActivity(getActivity(), MachineForecastOrderActivity.class, bundle);
                    }
                });
                holder.setOnClickListener(R.id.item_machine_forecast_order_list_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same id and dateType rule as ordering; the rows come back
                        // through machineForecastListOrderSuc.
                        Map<String, String> map = new HashMap<>();
                        map.put("id", datas.getId());
                        if (today_liner.isChecked()) {
                            map.put("dateType", "TODAY");
                        } else {
                            map.put("dateType", "TOM");
                        }
                        mPresenter.machineForecastListOrder(map);
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mLvAdapter);
    }

    @OnClick({R.id.fl_message, R.id.frg_forecast_purchase_tv, R.id.frg_machinde_forecast_fixed_sreen_down_img, R.id.frg_machinde_forecast_fixed_sreen_up_img, R.id.frg_machine_forecast_select_type_tv, R.id.frg_machine_forecast_today_liner, R.id.frg_machine_forecast_tomorrow_liner, R.id.frg_machine_forecast_view_mask_bg, R.id.report_tv, R.id.frg_forecast_manage_tv})
    public void onClick(View view) {
        // Handles the header, date tab and filter panel buttons. Actions tied to the user check
        // the login first and open the login screen instead when there is none.
        switch (view.getId()) {
            case R.id.report_tv:
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Sends the selected region to ask whether reporting is open there;
                // isOpenBurnFuncSuc decides what happens next.
                Map<String, String> map = new HashMap<>();
                map.put("province",tempProvince);
                map.put("city",tempCity);
                map.put("area",tempArea);
                mPresenter.isOpenBurnFunc(map);


                break;
            case R.id.frg_forecast_purchase_tv:// 发布预约购机
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                } else if (!UserLoginBiz.getInstance(getActivity()).readUserInfo().getIsCutServicer().equals("YES")) {
                    if (mPromptDialog == null) {
                        mPromptDialog = new PromptDialog(mContext, "您还未加入农机目录,请先加入农机目录!");
                        mPromptDialog.setTitle("温馨提示");
                        mPromptDialog.setBtnText("再看看", "加入农机目录");
                        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("in_type", 1);
                                startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                            }
                        });
                    }
                    mPromptDialog.show();
                } else {
                    startActivity(getActivity(), PublishForecastActivity.class);
                }
                break;
            case R.id.frg_machinde_forecast_fixed_sreen_down_img:
            case R.id.frg_machine_forecast_select_type_tv:
                // While no options are loaded, the tap only requests the MACH_CATEGORY options,
                // and getEnumOptionsSuc opens the panel. Later taps open it directly, and the mask
                // is shown with it so a tap outside can close it.
                if (mSreenTypeList.size() == 0) {
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                    return;
                }
                sreen_type_ly.setVisibility(View.VISIBLE);
                viewMaskBg.setVisibility(View.VISIBLE);
                break;
            case R.id.frg_machinde_forecast_fixed_sreen_up_img:
            case R.id.frg_machine_forecast_view_mask_bg:
                // Hides the panel and its mask together.
                sreen_type_ly.setVisibility(View.GONE);
                viewMaskBg.setVisibility(View.GONE);
                break;
            case R.id.frg_machine_forecast_today_liner:
                // Only a switch from the other tab does anything; tapping the tab that is already
                // checked neither changes state nor reloads. Clearing isanouncement makes the
                // reload skip the banner.
                if (tomorrow_liner.isChecked()) {
                    today_liner.setChecked(true);
                    tomorrow_liner.setChecked(false);
                    isanouncement = false;
                    startRefresh();
                }
                break;
            case R.id.frg_machine_forecast_tomorrow_liner:
                if (today_liner.isChecked()) {
                    today_liner.setChecked(false);
                    tomorrow_liner.setChecked(true);
                    isanouncement = false;
                    startRefresh();
                }
                break;

            case R.id.frg_forecast_manage_tv:
                // Scheduling management needs a login.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), SchedulingManageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.fl_message:
                // The message screen needs a login.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner only when it has items, pairing with onPause, which stops it.
        if (mHomeAnnouncementMv != null && StringUtils.isListNotEmpty(homeAnnouncementStrings)) {
            mHomeAnnouncementMv.startFlipping();
        }
        Log.e("Forecast-onHidden", ": " + isHidden());
        // isstartFlipping is true while a banner request from requestData is outstanding, so this
        // skips a duplicate. Otherwise a visible fragment with a chosen province reloads the
        // banner for the current list region.
        if (!isstartFlipping && !isHidden() && mPresenter != null) {
            if (mHomeAnnouncementMv != null && !StringUtils.isEmpty(tempProvince)) {
                isTAanouncement = true;
                mPresenter.groupAnnouncementList(tempProvince, tempCity, tempArea);
                Log.e("ee", "onResume所在省市区=" + tempProvince + "=====" +
                        tempCity + "============" + tempArea);

            } else {
                Log.e("ee", "onResume所在省市区=" + tempProvince);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the fragment is paused; onResume starts it again.
        mHomeAnnouncementMv.stopFlipping();
    }

    @Override
    public void showLoading(String msg) {
        // Any exception from showing the progress dialog is printed and swallowed, so the request
        // itself goes on.
        try {
            super.startProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopLoading() {
        super.stopProgressDialog();
    }


    @Override
    public void showErrorTip(String msg) {
        // Reports the current item count to the base class's failure handling, then restores
        // banner loading if a request has been made.
        super.failureAfter(mLvAdapter.getItemCount());
        if (isTAanouncement) {
            isanouncement = true;
        }

        showShortToast(msg);
    }

    @Override
    public void dialogDismiss() {
        // Dismissing a dialog re-enables banner loading under the same rule as an error.
        if (isTAanouncement) {
            isanouncement = true;
        }
    }

    /**
     * 定位失败时显示
     */
    public void setTvLocationFail() {
        // The null check covers calls made while the location label is not bound.
        if (tv_location != null)
            tv_location.setText("定位失败");
    }


    /**
     * Builds one page request from the saved region, category, date tab and base-class paging.
     * Banner reloading is added when isanouncement is true.
     */
    @Override
    public void requestData() {
        Log.e("requestData", "-isTAanouncement:" + isTAanouncement + "-isanouncement:" + isanouncement);
            // Marks that a request has been made, which lets the error and dialog-dismiss
            // callbacks re-enable banner loading.
            isTAanouncement = true;
        if (PreferencesUtil.get(getActivity(), "home_forecast_province", "") != null) {
            // The region is re-read from preferences on every call, so a region stored under these
            // keys takes effect on the next refresh.
            tempProvince = (String) PreferencesUtil.get(getActivity(), "home_forecast_province", "");
            tempCity = (String) PreferencesUtil.get(getActivity(), "home_forecast_city", "");
            tempArea = (String) PreferencesUtil.get(getActivity(), "home_forecast_district", "");
            tempTown = (String) PreferencesUtil.get(getActivity(), "home_forecast_town", "");
            tempLat = (String) PreferencesUtil.get(getActivity(), "home_forecast_lat", "");
            tempLng = (String) PreferencesUtil.get(getActivity(), "home_forecast_lng", "");
        }
        // An area longer than 4 characters is shown as its first 4 plus "..."; an empty area shows
        // 全国.
        if (StringUtils.isNotEmpty(tempArea)) {
            if (tempArea.length() > 4) {
                tv_location.setText(tempArea.substring(0, 4) + "...");
            } else {
                tv_location.setText(tempArea);
            }
        } else {
            tv_location.setText("全国");
        }
        try {
            if (mPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("province", tempProvince);
                map.put("city", tempCity);
                map.put("area", tempArea);
                map.put("town", tempTown);
                map.put("lat", tempLat);
                map.put("lng", tempLng);
                map.put("category", category);
                // Page number and page size come from the base class's paging state.
                map.put("page", getPage());
                map.put("rows", getPagesize());
                // In a full load, the list request goes to the today or later-days endpoint, and
                // the banner is requested too.
                if (isanouncement) {
                    //TODAY\TOM
                    if (today_liner.isChecked()) {
                        mPresenter.machineForecastTodays(map);
                    } else {
                        mPresenter.machineForecastAftodays(map);
                    }
                    // The banner region is read from preferences only on the first full load,
                    // guarded by isgetaddress. Later full loads reuse those values even after the
                    // list region has changed.
                    if (!isgetaddress) {
                        if (PreferencesUtil.get(mContext, "home_forecast_province", "") != null) {
                            announcementTempProvince = (String) PreferencesUtil.get(mContext, "home_forecast_province", "");
                            announcementTempCity = (String) PreferencesUtil.get(mContext, "home_forecast_city", "");
                            announcementTempArea = (String) PreferencesUtil.get(mContext, "home_forecast_district", "");
                        }
                        isgetaddress = true;
                    }
                    // Set before the request so onResume does not send a second banner request
                    // until groupAnnouncementList clears it.
                    isstartFlipping = true;
                    mPresenter.groupAnnouncementList(announcementTempProvince, announcementTempCity, announcementTempArea);
                } else {
                    // List-only reload, used after date, category and region changes.
                    if (today_liner.isChecked()) {
                        mPresenter.machineForecastTodays(map);
                    } else {
                     mPresenter.machineForecastAftodays(map);
                    }
                }

            }
        } catch (Exception e) {
            // A failure while building or sending the request is printed, and the method returns
            // without rethrowing.
            e.printStackTrace();
        }
    }

    /**
     * Reloads only the list, leaving the current banner in place.
     */
    public void isSetAreaTrue() {
        isanouncement = false;
        startRefresh();
    }

    /**
     * Becomes true after the first full load reads the banner region, and is never set back to
     * false.
     */
    boolean isgetaddress = false;
    /**
     * True from the banner request in requestData until groupAnnouncementList runs; onResume
     * checks it.
     */
    boolean isstartFlipping = false;
    /**
     * Level of the last loaded banner, which the banner click maps to an area depth; it stays null
     * until a banner arrives.
     */
    String announcementLevel;

    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean bean) {
        // Clears the in-flight flag and re-enables banner loading for the next full refresh.
        isstartFlipping = false;
        isanouncement = true;
        // An empty level is stored as "KONG", which the banner click sends to its default case.
        if (StringUtils.isEmpty(bean.getLevel())) {
            announcementLevel = "KONG";
        } else {
            announcementLevel = bean.getLevel();
        }
        // With heads, the banner is shown and fed with them, and homeAnnouncementStrings is
        // refilled so onResume can restart flipping. Without heads, the banner is hidden and a
        // toast says there is none.
        if (StringUtils.isListNotEmpty(bean.getHeads())) {
            mHomeAnnouncementMv.setVisibility(View.VISIBLE);
            homeAnnouncementStrings.clear();
            for (int i = 0; i < bean.getHeads().size(); i++) {
                homeAnnouncementStrings.addAll(bean.getHeads());
            }
            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, bean.getHeads());
        } else {
            mHomeAnnouncementMv.setVisibility(View.GONE);
            showShortToast("无需求头条");
        }
    }

    /**
     * Non-empty means the banner has items to flip; onResume checks it.
     */
    List<PurchaseServiceAnnouncementBean.HeadsBean> homeAnnouncementStrings = new ArrayList<>();
    @Override
    public void machineForecastTodaysSuc(MachineForecastBean bean) {
        today_car_number_cb.setText(bean.getTotal() + "部车");
        isanouncement = true;
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();//全部列表控制的layout
        successAfter(mLvAdapter.getItemCount());
    }

    @Override
    public void machineForecastAftodaysSuc(MachineForecastBean bean) {
        // Same flow as the today callback, but only the second tab's count changes, so the today
        // count keeps the value from its last load.
        tomorrow_car_number_cb.setText(bean.getTotal() + "部车");
        isanouncement = true;
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();//全部列表控制的layout
        successAfter(mLvAdapter.getItemCount());
    }

    /**
     * Order list dialog and its ListView, built on the first non-empty result and reused
     * afterwards.
     */
    PublicDialog listOrderDialog;//订单清单
    ListView order_list_itme_lv;
    private CommonAdapter<MachineForecastListOrderBean.RowsBean> itmeListOrderAdapter;

    @Override
    public void machineForecastListOrderSuc(MachineForecastListOrderBean bean) {
        // An empty result only shows a toast and leaves any earlier dialog untouched.
        if (StringUtils.isListNotEmpty(bean.getRows())) {
            if (listOrderDialog == null) {
                // The confirm button only closes the dialog.
                listOrderDialog = new PublicDialog(mContext, R.layout.dialog_machine_forecast_order_list, 0.9);
                order_list_itme_lv = (ListView) listOrderDialog.findViewById(R.id.dialog_machine_forecast_order_list_itme_lv);
                TextView cancel_tv = (TextView) listOrderDialog.findViewById(R.id.dialog_prompt_confirm);
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listOrderDialog.dismiss();
                    }
                });
            }
            // A new adapter is set on each result, so the dialog shows only the latest rows.
            initlistOrderListView(bean.getRows());
            listOrderDialog.show();
        } else {
            showShortToast("暂无订单清单数据");
        }
    }

    private void initlistOrderListView(List<MachineForecastListOrderBean.RowsBean> rows) {
        // Binds one order row: avatar with a bundled fallback, name or blank, land address and
        // trimmed creation time.
        itmeListOrderAdapter = new CommonAdapter<MachineForecastListOrderBean.RowsBean>(mContext, rows, R.layout.item_machine_forecast_order_list) {
            @Override
            public void convert(ViewHolder viewHolder, MachineForecastListOrderBean.RowsBean rowsBean) {
                //头像
                ImageView hearderImg = (ImageView) viewHolder.getView(R.id.item_order_list_header_img);

                if (StringUtils.isNotEmpty(rowsBean.getMember().getHeadUrl())) {
                    GlideUtil.loadImg(mContext, rowsBean.getMember().getHeadUrl(), hearderImg);
                } else {
                    GlideUtil.loadImg(mContext, R.mipmap.login_header, hearderImg);
                }
                if (StringUtils.isNotEmpty(rowsBean.getMember().getName())) {
                    viewHolder.setText(R.id.item_order_list_name_tv, rowsBean.getMember().getName());
                } else {
                    viewHolder.setText(R.id.item_order_list_name_tv, "");
                }
                // The address is shown only when province, city, area and town are all non-empty,
                // joined without separators; otherwise the line is blank.
                if (StringUtils.isNotEmpty(rowsBean.getLand().getProvince()) && StringUtils.isNotEmpty(rowsBean.getLand().getCity())
                        && StringUtils.isNotEmpty(rowsBean.getLand().getArea()) && StringUtils.isNotEmpty(rowsBean.getLand().getTown())) {
                    viewHolder.setText(R.id.item_order_list_address_tv, rowsBean.getLand().getProvince() + rowsBean.getLand().getCity()
                            + rowsBean.getLand().getArea()
                            + rowsBean.getLand().getTown());
                } else {
                    viewHolder.setText(R.id.item_order_list_address_tv, "");
                }
                // A creation time longer than 16 characters keeps only its first 10. A
                // 19-character value shows 10 characters, while a 16-character value is shown
                // whole.
                String goodName = rowsBean.getCreateTime();
                if (!StringUtils.isEmpty(goodName)) {
                    if (goodName.length() > 16) {
                        goodName = goodName.substring(0, 10);
                    }
                }
                viewHolder.setText(R.id.item_order_list_time_tv, goodName);
            }
        };
        order_list_itme_lv.setAdapter(itmeListOrderAdapter);
    }

    PromptDialog priceListDialog;

    @Override
    public void machineForecastPriceListSuc(List<MachineForecastPriceListBean> bean) {
        // Builds one text block from all price entries and shows it in a close-only prompt; an
        // empty list only shows a toast.
        if (StringUtils.isListNotEmpty(bean)) {
            String content = "";
            for (int i = 0; i < bean.size(); i++) {
                String number = "";
                // Category ONCE reads 一遍, TWOTIMES reads 二遍, and any other value reads 三遍.
                if (bean.get(i).getCategory().equals("ONCE")) {
                    number = "一遍";
                } else if (bean.get(i).getCategory().equals("TWOTIMES")) {
                    number = "二遍";
                } else {
                    number = "三遍";
                }
                // ONCE followed by TWOTIMES gives 耕一遍，均价：price+unit；, a blank line, then
                // 耕二遍，均价：price+unit；. No blank line follows the last entry.
                content = content + "耕" + number + "，均价：" + bean.get(i).getPrice() + bean.get(i).getUnit() + "；";
                if (i != bean.size() - 1) {
                    content = content + "\n\n";
                }
            }
            // A new dialog is built for each result, with the cancel button hidden and the confirm
            // button relabelled to close it.
            priceListDialog = new PromptDialog(mContext, content);
            priceListDialog.setTitle("价格表");
            priceListDialog.hiddenCancel();
            priceListDialog.setConfirmBtnText("关闭");
            priceListDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    priceListDialog.dismiss();
                }
            });
            priceListDialog.show();
        } else {
            showShortToast("暂无价格表数据");
        }
    }

    /**
     * Shows the empty view when mLvData has no rows; both date tabs use the same prompt text.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
            if (today_liner.isChecked()) {
                nullPromptv.setText("本区域现在没有机手提供服务");
            } else {
                nullPromptv.setText("本区域现在没有机手提供服务");
            }
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers at creation, so events can arrive before initView's own guarded registration
        // runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events while the fragment has no view; initView
        // registers again when a new view is built.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {
        // The badge shows the exact count from 1 to 99, "99+" above that (120 shows "99+"), and is
        // hidden for zero or less.
        if (event != null) {
            int sum = event.getSum();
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

    /**
     * Banner region, filled once from preferences in requestData. It is used both for the banner
     * request and for the bundle the banner click sends.
     */
    private String announcementTempProvince = "";
    private String announcementTempCity = "";
    private String announcementTempArea = "";

    /**
     * 刷新(EventBus方式)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Every CommonEvent clears isanouncement, but only the publish and update success flags
        // trigger a list-only refresh.
        isanouncement = false;
        if ("PUBLISH_FORECAST_SUC".equals(event.getFlag()) || "UPDATE_FORECAST_SUC".equals(event.getFlag())) {
            startRefresh();
        }
    }

    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;


    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> result) {
        // Rebuilds the options with 全部 first. Its empty code equals the no-filter value of
        // category, so the list always has at least one item and the panel opens even when no
        // options came back.
        mSreenTypeList.clear();
        MachineTypeBean machineAll = new MachineTypeBean();
        machineAll.setLabel("全部");
        machineAll.setCode("");
        mSreenTypeList.add(machineAll);
        if (StringUtils.isListNotEmpty(result)) {
            mSreenTypeList.addAll(result);
        } else {
            showShortToast("暂无数据");
        }
        mSreenTypeAdapter.notifyDataSetChanged();
        if (mSreenTypeAdapter.getItemCount() > 0) {
            sreen_type_ly.setVisibility(View.VISIBLE);
            viewMaskBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isOpenBurnFuncSuc(String result) {
        // When reporting is open, the list screen gets the same region that was sent with the
        // check.
        if(result.equals("YES")) {
            Bundle bundle=new Bundle();
            bundle.putString("tempProvince",tempProvince);
            bundle.putString("tempCity",tempCity);
            bundle.putString("tempArea",tempArea);
            startActivity(ReportAwardListActivity.class,bundle);
        }else{
            ToastUitl.showShort(mContext,"本地未开通,暂时不能举报,但为您点赞!");
        }
    }

    private void initScreenRv() {
        mMachineForecasteList = new ArrayList<>();
        mMachineForecasteAdapter = new BaseRecyclerAdapter<MachineTypeBean>(getActivity(), mMachineForecasteList, R.layout.item_rv_machine_service) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MachineTypeBean datas) {
                TextView machineServiceName = (TextView) holder.getView(R.id.item_machine_service_name);
                if (datas.isChecked()) {
                    machineServiceName.setTextColor(getResources().getColor(R.color.coll_color));
                } else {
                    machineServiceName.setTextColor(getResources().getColor(R.color.light_black));
                }
                if ("SHOUGE".equals(datas.getCode()) || "收割机".equals(datas.getLabel())) {
                    if (datas.isChecked()) {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_sg);
                    } else {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_sg01);
                    }
                } else if ("GENGDI".equals(datas.getCode()) || "拖拉机".equals(datas.getLabel())) {
                    if (datas.isChecked()) {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_gd);
                    } else {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_gd01);
                    }
                } else if ("ZHIBAO".equals(datas.getCode()) || "无人机植保".equals(datas.getLabel())) {
                    if (datas.isChecked()) {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_wr);
                    } else {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_wr01);
                    }
                } else {
                    if (datas.isChecked()) {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_all_s);
                    } else {
                        holder.setImageResource(R.id.item_machine_service_img, R.mipmap.pd_all_n);
                    }
                }
                holder.setText(R.id.item_machine_service_name, datas.getLabel());
            }
        };
        mMachineForecastTypeRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mMachineForecastTypeRv.setAdapter(mMachineForecasteAdapter);

        mMachineForecasteAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mMachineForecasteList.get(position).getCode().equals(category)) {
                    return;
                }
                for (int i = 0; i < mMachineForecasteList.size(); i++) {
                    if (i == position) {
                        category = mMachineForecasteList.get(i).getCode();
                        mMachineForecasteList.get(i).setChecked(true);
                    } else {
                        mMachineForecasteList.get(i).setChecked(false);
                    }
                }
                mMachineForecasteAdapter.notifyDataSetChanged();
                isanouncement = false;
                startRefresh();
            }
        });
    }

    /**
     * Sets up the category panel as a five-column grid with item spacing converted from dp to
     * pixels.
     */
    private void initNewScreenRv() {
        // 一屏5列
        int spanCount = 5;
        // 列间距(dp)
        int spacing = 5;
        mRvImgSize = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(30)) / spanCount;
        gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, DisplayUtil.dip2px(getActivity(), spacing), true);
        mSreenTypeList = new ArrayList<>();
        mSreenTypeAdapter = new BaseRecyclerAdapter<MachineTypeBean>(getActivity(), mSreenTypeList, R.layout.item_rv_machine_service_new) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MachineTypeBean datas) {
                TextView machineServiceName = (TextView) holder.getView(R.id.item_machine_service_name);
                holder.setText(R.id.item_machine_service_name, datas.getLabel());
                holder.setImageResource(R.id.item_machine_service_img, MachineCateUtil.getSmallImg(datas.getCode()));
            }
        };
        sreen_rv.addItemDecoration(gridSpacingItemDecoration);
        sreen_rv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        sreen_rv.setAdapter(mSreenTypeAdapter);

        mSreenTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the option that matches the current filter only closes the panel. For
                // example, 全部 with no filter set matches, since both codes are "".
                if (mSreenTypeList.get(position).getCode().equals(category)) {
                    sreen_type_ly.setVisibility(View.GONE);
                    viewMaskBg.setVisibility(View.GONE);
                    return;
                }
                // 全部 hides the filter label; any other option shows its label in brackets.
                if ("全部".equals(mSreenTypeList.get(position).getLabel())) {
                select_type_tv.setVisibility(View.GONE);

                } else {
                    String content = "("+mSreenTypeList.get(position).getLabel()+")";
                    select_type_tv.setVisibility(View.VISIBLE);
                    select_type_tv.setText(content);

                }
                // Stores the new code, closes the panel and mask, and reloads only the list.
                category = mSreenTypeList.get(position).getCode();
                sreen_type_ly.setVisibility(View.GONE);
                viewMaskBg.setVisibility(View.GONE);
                isanouncement = false;
                startRefresh();
            }
        });
    }

}
