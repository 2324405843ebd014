package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.SceneForensicsNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.SchedulingManageDetailPlayTextView;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 排班管理的班次详情
 */

public class SchedulingManageDetailActivity extends BaseActivity<SchedulingManageDetailPresenter> implements SchedulingManageDetailView, OnRequestDataListener {
    @BindView(R.id.act_scheduling_manage_detail_titile_tv)
    TextView titile_tv;
    @BindView(R.id.act_scheduling_manage_detail_paly_voice_tv)
    SchedulingManageDetailPlayTextView paly_voice_tv;
    @BindView(R.id.act_scheduling_manage_detail_price_tv)
    TextView price_tv;
    @BindView(R.id.act_scheduling_manage_detail_price_list_tv)
    TextView price_list_tv;
    @BindView(R.id.act_scheduling_manage_detail_price_list_liner)
    LinearLayout price_list_liner;
    @BindView(R.id.act_scheduling_manage_detail_one_price_tv)
    TextView one_price_tv;
    @BindView(R.id.act_scheduling_manage_detail_two_price_tv)
    TextView two_price_tv;
    @BindView(R.id.act_scheduling_manage_detail_three_price_tv)
    TextView three_price_tv;
    @BindView(R.id.act_scheduling_manage_detail_date_tv)
    TextView date_tv;
    @BindView(R.id.act_scheduling_manage_detail_editor)
    ImageView editorImg;
    @BindView(R.id.act_scheduling_manage_detail_sheduling_address_tv)
    TextView sheduling_address_tv;
    @BindView(R.id.act_scheduling_manage_detail_sheduling_address_lv)
    ListViewForScrollView address_lv;
    @BindView(R.id.act_scheduling_manage_detail_order_lv)
    ListViewForScrollView order_lv;
    @BindView(R.id.act_scheduling_manage_detail_banner)
    Banner detailBanner;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    private PublicDialog mNumberDialog;
    private TextView dialog_prompt_cancel, dialog_prompt_confirm;
    private CheckBox autoMode, manualMode;

    private List<String> detailBgList = new ArrayList<>();
    private String scheduling_id;
    private CommonAdapter mLvAdapter;
    private List<MrpOrderBean.RowsBean> mLvData;
    List<SchedulingManageDetailBean.RangesBean> gengDiBeans;
    private CommonAdapter addressCommonAdapter;
    private int atype;
    private MrpOrderBean.RowsBean RowsBeanDatas;

    @Override
    public int getLayoutId() {
        return R.layout.act_scheduling_manage_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SchedulingManageDetailPresenter(this);
    }
    LoginBean mloginBean;
    @Override
    public void initView() {
        // Registers this activity as the paging listener. requestData supplies the page and rows
        // values from the base class for each load.
        initRefresh(this);
        mLvData = new ArrayList<>();
        mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        Bundle bundle=getIntent().getExtras();
        // Without extras nothing is loaded and scheduling_id stays null. The adapter is also never
        // created, so later list callbacks would hit a null mLvAdapter.
        if(bundle!=null){
            scheduling_id=bundle.getString("scheduling_id");
            atype=bundle.getInt("atype");
            initPullListView();
            // The detail request and the first order-page request are sent back to back. Either
            // may return first, since they update separate views.
            mPresenter.schedulingManageDetail(scheduling_id);
            requestData();
        }
    }

    //加载从作业信息lv数据
    private void initPullListView() {
        mLvAdapter = new CommonAdapter<MrpOrderBean.RowsBean>(mContext, mLvData, R.layout.item_scheduling_manage_detail_order) {
            @Override
            public void convert(ViewHolder holder, final MrpOrderBean.RowsBean datas) {
                ImageView view = holder.getView(R.id.item_scheduling_manage_detail_head_img);
                // getMember() must be non-null for every row. Without a head URL, the local
                // default avatar is shown.
                if (StringUtils.isNotEmpty(datas.getMember().getHeadUrl())) {
                    GlideUtil.loadImg(mContext, datas.getMember().getHeadUrl(), view);
                } else {
                    GlideUtil.loadImg(mContext, Integer.valueOf(R.mipmap.login_header), view);
                }
                if (StringUtils.isNotEmpty(datas.getContact())) {
                    holder.setText(R.id.item_scheduling_manage_detail_realname_tv, datas.getContact());
                } else {
                    holder.setText(R.id.item_scheduling_manage_detail_realname_tv, "未知");
                }
                holder.setText(R.id.item_scheduling_manage_detail_count_tv, datas.getAcre() + datas.getAcreUnit());
                holder.setOnClickListener(R.id.item_scheduling_manage_detail_phone_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, datas.getMobile());
                    }
                });
                //拒绝
                holder.setOnClickListener(R.id.item_scheduling_manage_detail_refused_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        order_position = holder.getPosition();
                        isStatus = false;
                        Map<String, String> param = new HashMap<>();
                        param.put("mid", mloginBean.getId());
                        param.put("oid", "" + datas.getId());
                        param.put("status", "REFUSED");
                        mPresenter.schedulingManageDetailreplyOrder(param);
                    }
                });
                holder.setOnClickListener(R.id.item_scheduling_manage_detail_agreed_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        order_position = holder.getPosition();
                        isStatus = true;
                        Map<String, String> param = new HashMap<>();
                        param.put("mid", mloginBean.getId());
                        param.put("oid", "" + datas.getId());
                        param.put("status", "AGREED");
                        mPresenter.schedulingManageDetailreplyOrder(param);
                    }
                });
                holder.setOnClickListener(R.id.item_scheduling_manage_detail_scene_forensics_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showModeDialog(datas);
                    }
                });
                String createTime = datas.getCreateTime();
                // Keeps only the first 16 characters of the timestamp. For example, "2020-01-02
                // 03:04:05" becomes "2020-01-02 03:04", dropping the seconds.
                holder.setText(R.id.item_scheduling_manage_detail_data_tv, createTime.length() > 16 ? createTime.substring(0, 16) : createTime);
                String dateStr = "";
                // Joins the scheduled dates with commas and no trailing comma. For example, dates
                // A and B give "A,B"; an empty or null list gives "".
                if (StringUtils.isListNotEmpty(datas.getDates())) {
                    for (int i = 0; i < datas.getDates().size(); i++) {
                        dateStr += datas.getDates().get(i).getDate();
                        if (i != datas.getDates().size() - 1) {
                            dateStr += ",";
                        }
                    }
                }
                holder.setText(R.id.item_scheduling_manage_detail_date_tv, "排班日期:" + dateStr);
                // Statuses other than these three keep whatever visibility the recycled row view
                // had before.
                switch (datas.getStatus()) {
                    case "CREATED":
                        holder.setText(R.id.item_scheduling_manage_detail_status_tv, "待同意");
                        holder.setVisible(R.id.item_scheduling_manage_detail_action_liner, true);
                        holder.setVisible(R.id.item_scheduling_manage_detail_refused_tv, true);
                        holder.setVisible(R.id.item_scheduling_manage_detail_agreed_tv, true);
                        break;
                    case "AGREED":
                        holder.setText(R.id.item_scheduling_manage_detail_status_tv, "已同意");
                        holder.setVisible(R.id.item_scheduling_manage_detail_action_liner, true);
                        holder.setVisible(R.id.item_scheduling_manage_detail_refused_tv, false);
                        holder.setVisible(R.id.item_scheduling_manage_detail_agreed_tv, false);
                        break;
                    case "REFUSED":
                        holder.setText(R.id.item_scheduling_manage_detail_status_tv, "已拒绝");
                        holder.setVisible(R.id.item_scheduling_manage_detail_action_liner, false);
                        break;
                }
                String addressText = "";
                // Each land becomes one HTML-formatted line. A newline is added between lines, but
                // not after the last one.
                for (int i = 0; i < datas.getLands().size(); i++) {
                    String addressInfo = datas.getLands().get(i).getProvince()
                            + datas.getLands().get(i).getCity()
                            + datas.getLands().get(i).getArea()
                            //乡，和村需要加上
                            + datas.getLands().get(i).getTown()
                            + datas.getLands().get(i).getVillage();
                    String address = datas.getLands().get(i).getAcre() + datas.getLands().get(i).getUnit();
                    if (i == datas.getLands().size() - 1) {
                        addressText += StringUtils.getHtmlText("#454545", "#999999", "14", "14", addressInfo, address);
                    } else {
                        addressText += StringUtils.getHtmlText("#454545", "#999999", "14", "14", addressInfo, address) + "\n";
                    }
                }
                holder.setText(R.id.item_scheduling_manage_detail_order_address_tv, addressText);
            }
        };
        mLvAdapter.notifyDataSetChanged();
        order_lv.setAdapter(mLvAdapter);
    }

    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("planId", scheduling_id);
        params.put("page", getPage());
        params.put("rows", getPagesize());
        mPresenter.schedulingManageDetailQueryOrder(params);
    }

    @OnClick({R.id.act_scheduling_manage_detail_back, R.id.act_scheduling_manage_detail_editor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_scheduling_manage_detail_back:
                finish();
                fininshActivityAnim();
                break;
            case R.id.act_scheduling_manage_detail_editor:
                showPopupWindow(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending permission subscription so its callback cannot start an activity
        // after this one is destroyed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Disposable disposable;

    /**
     * The result is delivered once for all the permissions together. granted is true only if every
     * listed permission was granted.
     */
    private void requirePermission(MrpOrderBean.RowsBean datas) {
        RowsBeanDatas = datas;
        RxPermissions rxPermissions = new RxPermissions(this);
        disposable = rxPermissions
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经允许该权限
                            SceneForensicsMessageActivity.start(SchedulingManageDetailActivity.this, datas.getLands().get(0).getId() + "");
                        } else {
                            // 拒绝权限申请
                            showLongToast("请先许可权限");
                        }
                    }
                });
    }

    /**
     * 拍摄方式
     */
    private boolean isAuto = false;

    /**
     * The dialog is built once and reused, so the confirm listener reads the row stored in
     * RowsBeanDatas by the latest call and acts on that row's order and lands.
     */
    private void showModeDialog(MrpOrderBean.RowsBean datas) {
        RowsBeanDatas = datas;
        if (mNumberDialog == null) {
            mNumberDialog = new PublicDialog(this, R.layout.mode_choose_layout, 0.8);
            autoMode = mNumberDialog.findViewById(R.id.dialog_item_auto_mode_check);
            manualMode = mNumberDialog.findViewById(R.id.dialog_item_manual_mode_check);
            dialog_prompt_cancel = mNumberDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mNumberDialog.findViewById(R.id.dialog_prompt_confirm);
            // The two checkboxes act as a radio pair: checking one unchecks the other. isAuto
            // keeps the last checked choice across dialog shows and starts false, which means
            // manual mode.
            autoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        manualMode.setChecked(false);
                        isAuto = true;
                    }
                }
            });
            manualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        autoMode.setChecked(false);
                        isAuto = false;
                    }
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNumberDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNumberDialog.dismiss();
                    if (isAuto) {//0:自动模式
                        requirePermission(RowsBeanDatas);
                    } else {//1:手动模式
                        Bundle bundle=SceneForensicsNewActivity.getBundle(RowsBeanDatas.getId() + "");
                        startActivity(SceneForensicsNewActivity.class,bundle);
                    }
                }
            });
        }
        mNumberDialog.show();
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        final TextView modifyTv = contentView.findViewById(R.id.popup_new_product_modify_tv);
        final TextView deleteTv = contentView.findViewById(R.id.popup_new_product_delete_tv);
        modifyTv.setText("修改");
        deleteTv.setText("删除");
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view);
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing and deleting are allowed only when atype is 2 or 4, as passed in by the
                // caller. atype defaults to 0 if the extra is absent, which blocks both actions.
                if (atype != 2 && atype != 4) {
                    showShortToast("此状态无法编辑和删除");
                    return;
                }
                // The detail bean arrives asynchronously. If the detail request failed or has not
                // returned yet, there is nothing to hand to the edit screen.
                if (null == mManageDetailBean) {
                    showShortToast("数据获取失败,请重新进入获取!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("adetails", mManageDetailBean);
                // The edit screen receives the whole detail bean as a Parcelable under "adetails".
                // This activity then finishes, so a fresh detail page has to be opened after
                // editing.
                startActivity(PublishForecastActivity.class, bundle);
                popupWindow.dismiss();
                finish();
                fininshActivityAnim();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atype != 2 && atype != 4) {
                    showShortToast("此状态无法编辑和删除");
                    return;
                }
                Map<String, String> pararms = new HashMap<>();
                pararms.put("id", scheduling_id);
                pararms.put("mid", mloginBean.getId());
                // The popup is dismissed right away. This activity only finishes, and posts
                // UPDATE_FORECAST_SUC, in schedulingManageDetailDeleteSuc.
                mPresenter.schedulingManageDetailDelete(pararms);
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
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
        showShortToast(msg);
    }

    SchedulingManageDetailBean mManageDetailBean;

    @Override
    public void schedulingManageDetailSuc(final SchedulingManageDetailBean bean) {
        mManageDetailBean = bean;
        // The image list is rebuilt from scratch on each detail load, so stale images are not
        // kept.
        detailBgList.clear();
        List<SchedulingManageDetailBean.PicsBean> pics = bean.getPics();
        if (StringUtils.isListNotEmpty(pics)) {
            for (int i = 0; i < pics.size(); i++) {
                detailBgList.add(pics.get(i).getUrl());
            }
        }

        //设置指示器样式
        detailBanner.setBannerStyle(6);
        //设置图片加载器
        detailBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        detailBanner.setImages(detailBgList);
        //banner设置方法全部调用完毕时最后调用
        detailBanner.start();

        String cropStr = "";
        if (StringUtils.isNotEmpty(bean.getCrop())) {
            cropStr = "/" + bean.getCrop();
        }
        String workTitle = MachineCateUtil.getWorkTitle(bean.getCategory());
        switch (bean.getCategory()) {
            case "GENGDI":
                //判断是否是提供
                if (!bean.getPriceMode().equals("PROVIDE")) {
                    price_list_tv.setVisibility(View.GONE);
                    price_list_liner.setVisibility(View.GONE);
                } else {
                    price_list_tv.setVisibility(View.VISIBLE);
                    price_list_liner.setVisibility(View.VISIBLE);
                }
                List<SchedulingManageDetailBean.PriceListBean> priceList = bean.getPriceList();
                if (StringUtils.isListNotEmpty(priceList)) {
                    // Each pass category fills its own fixed TextView. Unknown categories are
                    // skipped, and a missing category leaves its view's text as it was.
                    for (int i = 0; i < bean.getPriceList().size(); i++) {
                        switch (bean.getPriceList().get(i).getCategory()) {
                            case "ONCE":
                                one_price_tv.setText("耕1遍" + bean.getPriceList().get(i).getPrice() + "元/亩");
                                break;
                            case "TWOTIMES":
                                two_price_tv.setText("耕2遍" + bean.getPriceList().get(i).getPrice() + "元/亩");
                                break;
                            case "THREETIMES":
                                three_price_tv.setText("耕3遍" + bean.getPriceList().get(i).getPrice() + "元/亩");
                                break;
                        }
                    }
                }
                break;
        }
        titile_tv.setText(workTitle + cropStr);
        //均价：面议
        if (!bean.getPriceMode().equals("PROVIDE")) {
            price_tv.setText("均价：面议");
        } else {
            price_tv.setText(String.format("价格：%s元/%s", bean.getPrice(), "亩"));
        }
        paly_voice_tv.setOnGetNetworkAudioUrl(new SchedulingManageDetailPlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                // Returns null when there is no audio URL. getAudio() itself must be non-null.
                if (StringUtils.isEmpty(bean.getAudio().getUrl())) {
                    return null;
                }
                return bean.getAudio().getUrl();
            }
        });
        //时间安排
        date_tv.setText("时间安排：" + bean.getDates().get(0) + "~" + bean.getDates().get(bean.getDates().size() - 1));
        if (StringUtils.isListNotEmpty(bean.getRanges())) {
            sheduling_address_tv.setVisibility(View.VISIBLE);
            gengDiBeans = bean.getRanges();
            initGendiListView();
        } else {
            sheduling_address_tv.setVisibility(View.GONE);
        }
    }

    //加载从地址信息lv数据
    private void initGendiListView() {
        address_lv.setVisibility(View.VISIBLE);
        addressCommonAdapter = new CommonAdapter<SchedulingManageDetailBean.RangesBean>(mContext, gengDiBeans, R.layout.item_sheduling_manage_detail_address) {
            @Override
            public void convert(final ViewHolder holder, final SchedulingManageDetailBean.RangesBean datas) {
                holder.setText(R.id.item_sheduling_manage_detail_address_name_tv, datas.getProvince() + datas.getCity() + datas.getArea() + datas.getTown());
                final CheckBox address_fully_cb = holder.getView(R.id.item_sheduling_manage_detail_address_fully_cb);
                // In atype 2 or 4 the "订满" checkbox is hidden. These are the same states in which
                // the popup allows editing and deleting.
                if (atype == 2 || atype == 4) {//此状态下隐藏订满
                    address_fully_cb.setVisibility(View.GONE);
                } else {
                    address_fully_cb.setVisibility(View.VISIBLE);
                }
                // Any isFull value other than "YES" shows as not full. A null isFull would throw
                // here.
                if (datas.getIsFull().equals("YES")) {
                    address_fully_cb.setChecked(true);
                } else {
                    address_fully_cb.setChecked(false);
                }
                // Clicking a CheckBox toggles it before this listener runs, so the state is forced
                // back here. A full range stays checked. A range that is not full is unchecked
                // until the server confirms, after which the rebind checks it.
                address_fully_cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.getIsFull().equals("YES")) {
                            address_fully_cb.setChecked(true);
                            showShortToast("此目的地已订满");
                        } else {
                            address_fully_cb.setChecked(false);
                            address_position = holder.getPosition();
                            Map<String, String> pararms = new HashMap<>();
                            pararms.put("rid", "" + datas.getId());
                            pararms.put("mid", mloginBean.getId());
                            mPresenter.schedulingManageDetailBookingFull(pararms);
                        }
                    }
                });
            }
        };
        address_lv.setAdapter(addressCommonAdapter);
    }

    /**
     * Row index of the range whose booking-full request is pending, set in the checkbox click
     * handler and read in schedulingManageDetailBookingFullSuc. Like order_position, it holds only
     * the latest tap.
     */
    int address_position;

    /**
     * Marks the range full locally after the server accepts, so the checkbox stays checked and
     * further taps only show the "已订满" toast.
     */
    @Override
    public void schedulingManageDetailBookingFullSuc(String msg) {
        gengDiBeans.get(address_position).setIsFull("YES");
        addressCommonAdapter.notifyDataSetChanged();
    }

    /**
     * On refresh the old rows are dropped. Otherwise the page is appended for load-more.
     * successAfter gets the total row count, which the paging logic uses.
     */
    @Override
    public void schedulingManageDetailQueryOrderSuc(MrpOrderBean result) {
        if (isRefresh()) {
            mLvData.clear();
        }

        mLvData.addAll(result.getRows());
        mLvAdapter.notifyDataSetChanged();
        successAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }

    @Override
    public void schedulingManageDetailQueryOrderError(String msg) {
        showShortToast(msg);
        failureAfter(mLvAdapter.getCount());
    }

    boolean isStatus;
    /**
     * order_position and isStatus are set by the tapped row's refuse/agree button before the reply
     * request and read back in schedulingManageDetailreplyOrderSuc. Only one reply can be tracked
     * at a time: a second tap before the first reply returns overwrites both, so the first success
     * updates the wrong row or status.
     */
    int order_position;

    /**
     * Updates the row's status locally instead of reloading the list, so the item re-renders as
     * "已同意" or "已拒绝" without a new query. Refusing hides the whole action bar; agreeing keeps the
     * bar but hides the refuse and agree buttons.
     */
    @Override
    public void schedulingManageDetailreplyOrderSuc(String msg) {
        if (isStatus) {
            mLvData.get(order_position).setStatus("AGREED");
        } else {
            mLvData.get(order_position).setStatus("REFUSED");
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void schedulingManageDetailDeleteSuc(String msg) {
        showShortToast("删除农机预告成功");
        // Lets other screens listening for this event refresh their forecast lists after the
        // delete.
        EventBus.getDefault().post(new CommonEvent("UPDATE_FORECAST_SUC"));
        finish();
        fininshActivityAnim();
    }

    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    //banner的轮播
    //开始轮播
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible and is stopped in onStop.
        detailBanner.startAutoPlay();
    }

    //停止轮播
    @Override
    public void onStop() {
        super.onStop();
        detailBanner.stopAutoPlay();
    }
}
