/*
 * Holds the form for publishing a crop auction or changing one. initView sets the defaults, three
 * media grids and the date and recording dialogs, fills the form when an auction is passed in, and
 * starts locating the device. Names and units come from the presenter and are picked in
 * SelectGoodNameActivity, pictures and video come from PictureSelector, and every result returns
 * through onActivityResult by request code. submit reads and checks the fields in order, then
 * publishes when sellId is null and updates otherwise. Success posts
 * CommonEvent.AUCTION_RELEASE_OR_UPDATE_SUC and closes the screen; an update also returns
 * RESULT_OK.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.NullBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我要拍卖：发布农作物拍卖，或修改自己已发布的拍卖。
 * Started without extras it publishes a new auction. Started with EXTRA_SELL_ID and
 * EXTRA_DETAILS (the auction's AuctionDetailsBean as JSON) it fills the form from that auction and
 * sends the changes as an update. The place is the device's current location.
 */
public class WantAuctionActivity extends BaseActivity<AuctionPresenter> implements AuctionView, FcPermissionsCallbacks {

    /**
     * Keys that start this form in edit mode; EXTRA_SELL_ID has the same value as the key
     * AuctionDetailsActivity reads its own id under.
     */
    public static final String EXTRA_SELL_ID = "sellId";
    public static final String EXTRA_DETAILS = "auction_details";

    /**
     * Codes 1 and 2 return a choice from SelectGoodNameActivity, 3 to 5 return picks for the
     * close-view, panorama and video grids, and 6 is the recording permission request. They must
     * stay distinct because onActivityResult switches on them.
     */
    private static final int REQUEST_GOOD_NAME = 1;
    private static final int REQUEST_UNIT = 2;
    private static final int REQUEST_CLOSE_VIEW = 3;
    private static final int REQUEST_PANORAMAS = 4;
    private static final int REQUEST_VIDEO = 5;
    private static final int REQUEST_PERMISSION_RECORD = 6;

    @BindView(R.id.act_want_auction_guarantee_cb)
    CheckBox wantToAuctionGuaranteeSaleCb;
    @BindView(R.id.act_want_auction_not_guarantee_cb)
    CheckBox wantToAuctionNotGuaranteeSaleCb;
    @BindView(R.id.product_name_hint_tv)
    TextView productNameHintTv;
    @BindView(R.id.product_variety_content_et)
    EditText productVarietyContentEt;
    @BindView(R.id.product_output_time_hint_tv)
    TextView productOutputTimeHintTv;
    @BindView(R.id.collected_at_home_cb)
    CheckBox collectedAtHomeCb;
    @BindView(R.id.now_cut_and_sell_cb)
    CheckBox nowCutAndSellCb;
    @BindView(R.id.product_inventory_time_content_et)
    EditText productInventoryTimeContentEt;
    @BindView(R.id.product_starting_price_content_et)
    EditText productStartingPriceContentEt;
    @BindView(R.id.product_number_content_et)
    EditText productNumberContentEt;
    @BindView(R.id.product_number_content_company)
    TextView productNumberContentCompany;
    @BindView(R.id.deadline_for_auction_hint_tv)
    TextView deadlineForAuctionHintTv;
    /**
     * Shows the address of the latest location result, or the edited auction's address until a
     * location result arrives.
     */
    @BindView(R.id.act_want_auction_place)
    TextView act_want_auction_place;
    @BindView(R.id.act_want_auction_describe)
    EditText act_want_auction_describe;
    @BindView(R.id.act_want_auction_record_layout)
    LinearLayout act_want_auction_record_layout;
    @BindView(R.id.act_want_auction_record_play)
    PlayTextView act_want_auction_record_play;
    @BindView(R.id.close_view_gv)
    ScrollGridView closeViewGv;
    @BindView(R.id.panoramas_gv)
    ScrollGridView panoramasGv;
    @BindView(R.id.video_gv)
    ScrollGridView videoGv;
    @BindView(R.id.act_auction_btn)
    TextView actAuctionBtn;
    @BindView(R.id.product_starting_price_content_company)
    TextView product_starting_price_content_company;
    /**
     * Checking the yes button shows the count field; submit sends the count only while yes is
     * checked.
     */
    @BindView(R.id.act_want_auction_limit_rg)
    RadioGroup act_want_auction_limit_rg;
    @BindView(R.id.act_want_auction_limit_layout)
    LinearLayout act_want_auction_limit_layout;
    @BindView(R.id.act_want_auction_limit_num)
    EditText act_want_auction_limit_num;
    @BindView(R.id.act_want_auction_deposit_layout)
    LinearLayout act_want_auction_deposit_layout;
    @BindView(R.id.act_want_auction_deposit_num)
    EditText act_want_auction_deposit_num;
    @BindView(R.id.act_want_auction_chsj_layout)
    LinearLayout act_want_auction_chsj_layout;
    @BindView(R.id.act_want_auction_ccsj_layout)
    LinearLayout act_want_auction_ccsj_layout;

    /**
     * Each picture list ends with one "" entry, drawn as the add cell.
     */
    private List<String> closeViewList;
    private List<String> panoramasList;
    private List<String> videoList;
    /**
     * Kept so that onActivityResult can refresh whichever grid received new picks.
     */
    private CommonAdapter<String> closeViewAdapter;
    private CommonAdapter<String> panoramasAdapter;
    private CommonAdapter<String> videoAdapter;

    private SelectTimeDialog selectTimeDialog;
    /**
     * 0: the date picked is the output date; 1: it is the auction's deadline.
     */
    private int flagTime = 0;
    /**
     * Its confirm result decides whether the recording row is shown, and submit later uses that
     * visibility to decide whether the audio file is sent.
     */
    private RecordDialog mRecordDialog;
    private LocationUtil mLocationUtil;
    private UserLoginBiz mUserLoginBiz;

    /**
     * Filled only by a successful location result; submit refuses to send while province is empty.
     */
    private String province, city, area, town, village, addr, lng, lat;
    /**
     * Set when an existing auction is edited; null when a new one is published.
     */
    private String sellId;

    @Override
    public int getLayoutId() {
        return R.layout.act_want_auction;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AuctionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我要拍卖");
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        // The starting price and the deposit both pass through CashierInputFilter as they are
        // typed.
        productStartingPriceContentEt.setFilters(new InputFilter[]{new CashierInputFilter()});
        act_want_auction_deposit_num.setFilters(new InputFilter[]{new CashierInputFilter()});

        // 默认：不担保卖、现收现卖、不限购、数量单位为斤
        setGuarantee(false);
        setStoreAtHome(false);
        // Hidden to match the default 不限购; from then on the listener below keeps it in step with
        // the radio buttons.
        act_want_auction_limit_layout.setVisibility(View.GONE);
        act_want_auction_limit_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                act_want_auction_limit_layout.setVisibility(checkedId == R.id.act_want_auction_limit_yes ? View.VISIBLE : View.GONE);
            }
        });
        // Sets both units together, so 斤 gives 斤 for the quantity and 元/斤 for the price.
        setUnit("斤");

        closeViewList = new ArrayList<>();
        panoramasList = new ArrayList<>();
        videoList = new ArrayList<>();
        // Each grid starts with only its add cell.
        closeViewList.add("");
        panoramasList.add("");
        videoList.add("");
        // Each grid's request code is also what routes the picker's result back to that grid's
        // list.
        closeViewAdapter = initGridView(closeViewGv, closeViewList, REQUEST_CLOSE_VIEW);
        panoramasAdapter = initGridView(panoramasGv, panoramasList, REQUEST_PANORAMAS);
        videoAdapter = initGridView(videoGv, videoList, REQUEST_VIDEO);

        // One dialog serves both dates; flagTime, set just before show, tells the listener which
        // field gets the picked time.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                if (flagTime == 0) {
                    productOutputTimeHintTv.setText(time);
                } else {
                    deadlineForAuctionHintTv.setText(time);
                }
            }
        });
        mRecordDialog = new RecordDialog(mContext);
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isTrue) {
                // isTrue decides whether a recording is kept: either the row shows and submit
                // attaches the recorded file, or the row hides and no audio is sent.
                act_want_auction_record_layout.setVisibility(isTrue ? View.VISIBLE : View.GONE);
            }
        });
        act_want_auction_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                return null;
            }
        });
        // Starts hidden, so an auction carries no voice note unless one is recorded here.
        act_want_auction_record_layout.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        // Edit mode needs a non-empty sellId; without usable JSON the form keeps its defaults but
        // still submits as an update.
        if (extras != null && !StringUtils.isEmpty(extras.getString(EXTRA_SELL_ID))) {
            sellId = extras.getString(EXTRA_SELL_ID);
            tv_title.setText("修改拍卖");
            actAuctionBtn.setText("确认修改");
            String json = extras.getString(EXTRA_DETAILS);
            if (!StringUtils.isEmpty(json)) {
                // Runs after the defaults above, so the auction's values replace them.
                fillForm(new Gson().fromJson(json, AuctionDetailsBean.class));
            }
        }

        actAuctionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Started last, so every location result overwrites the place text, including an address
        // filled in for edit mode.
        initLocation();
    }

    /**
     * Puts an existing auction into the form so that it can be changed.
     */
    private void fillForm(AuctionDetailsBean bean) {
        productNameHintTv.setText(bean.getName());
        // Only ASSURE selects a guaranteed sale and only STORE selects stored-at-home; any other
        // value, null included, selects the opposite choice.
        setGuarantee("ASSURE".equals(bean.getAuctionType()));
        setStoreAtHome("STORE".equals(bean.getStorgeType()));
        productOutputTimeHintTv.setText(nullToEmpty(bean.getOutputDate()));
        productInventoryTimeContentEt.setText(nullToEmpty(bean.getStorgeDays()));
        productNumberContentEt.setText(nullToEmpty(bean.getQuantity()));
        productStartingPriceContentEt.setText(nullToEmpty(bean.getStartingPrice()));
        // The price unit reads "元/斤"; the quantity unit is the part after the slash.
        String priceUnit = bean.getPriceUnit();
        // For "元/斤", the text after the first slash, 斤, becomes the unit; a unit with no slash
        // leaves the current unit in place.
        if (!StringUtils.isEmpty(priceUnit) && priceUnit.contains("/")) {
            setUnit(priceUnit.substring(priceUnit.indexOf("/") + 1));
        }
        act_want_auction_deposit_num.setText(nullToEmpty(bean.getDeposit()));
        if ("YES".equals(bean.getIsLimit())) {
            // Checking a button also fires the radio group listener, which shows or hides the
            // count field.
            act_want_auction_limit_rg.check(R.id.act_want_auction_limit_yes);
            act_want_auction_limit_num.setText(nullToEmpty(bean.getBidLimit()));
        } else {
            act_want_auction_limit_rg.check(R.id.act_want_auction_limit_no);
        }
        act_want_auction_place.setText(nullToEmpty(bean.getAddr()));
        act_want_auction_describe.setText(nullToEmpty(bean.getExpln()));
    }

    /**
     * Turns a missing value into an empty string, both in the form and in the town and village
     * sent with the auction.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Keeps the two guarantee check boxes opposite each other, so exactly one is checked; submit
     * reads only the guaranteed one.
     */
    private void setGuarantee(boolean assure) {
        wantToAuctionGuaranteeSaleCb.setChecked(assure);
        wantToAuctionNotGuaranteeSaleCb.setChecked(!assure);
        // Only a guaranteed sale asks bidders for a deposit.
        act_want_auction_deposit_layout.setVisibility(assure ? View.VISIBLE : View.GONE);
    }

    /**
     * 已收在家 asks how long the crop has been stored; 现收现卖 asks when it will be harvested.
     */
    private void setStoreAtHome(boolean store) {
        // The boxes are kept opposite; submit reads only collectedAtHomeCb and then sends either
        // the output date or the storage days, never both.
        collectedAtHomeCb.setChecked(store);
        nowCutAndSellCb.setChecked(!store);
        act_want_auction_ccsj_layout.setVisibility(store ? View.VISIBLE : View.GONE);
        act_want_auction_chsj_layout.setVisibility(store ? View.GONE : View.VISIBLE);
    }

    private void setUnit(String unit) {
        productNumberContentCompany.setText(unit);
        product_starting_price_content_company.setText("元/" + unit);
    }

    private CommonAdapter<String> initGridView(ScrollGridView gridView, final List<String> list, final int requestCode) {
        // A one-element array lets the adapter's delete listener refer to the adapter being
        // created, which a plain local variable cannot do inside its own initializer.
        final CommonAdapter<String>[] holder = new CommonAdapter[1];
        holder[0] = new CommonAdapter<String>(this, list, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder viewHolder, final String datas) {
                ImageView imageView = (ImageView) viewHolder.getView(R.id.picture_or_video);
                // The last position is always drawn as the add cell, and so is any empty entry.
                if (datas.equals("") || viewHolder.getPosition() == list.size() - 1) {
                    viewHolder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imageView);
                } else {
                    viewHolder.setVisible(R.id.picture_or_video_delete, true);
                    viewHolder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    viewHolder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the first entry equal to this path; the trailing "" is not
                            // touched, so the add cell stays last.
                            list.remove(datas);
                            holder[0].notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, imageView);
                }
            }
        };
        gridView.setAdapter(holder[0]);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell opens the picker.
                if (position == list.size() - 1) {
                    // The video grid allows one video per pick in single mode, and the picture
                    // grids allow up to nine per pick. The request code given to forResult brings
                    // the result back to this grid.
                    boolean video = requestCode == REQUEST_VIDEO;
                    PictureSelector.create(WantAuctionActivity.this)
                            .openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(video ? 1 : 9)
                            .imageSpanCount(4)
                            .selectionMode(video ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .enableCrop(false)
                            .forResult(requestCode);
                }
            }
        });
        return holder[0];
    }

    private void initLocation() {
        // A running locator is stopped and destroyed before a new one replaces it, since submit
        // calls this method again when no location has arrived.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil.destroy();
        }
        mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                if (mLocationUtil != null) {
                    // One result is enough; no further updates come until initLocation is called
                    // again.
                    mLocationUtil.stopLocation();
                }
                province = location.getProvince();
                city = location.getCity();
                area = location.getDistrict();
                // Town and village may be missing and are then sent as empty strings.
                town = nullToEmpty(location.getLocation().getTown());
                village = nullToEmpty(location.getStreet());
                addr = location.getAddrStr();
                // The coordinates are kept as text because they are sent as strings.
                lng = String.valueOf(location.getLongitude());
                lat = String.valueOf(location.getLatitude());
                act_want_auction_place.setText(addr);
            }

            @Override
            public void onError() {
                // On failure the location fields stay empty, and submit will ask the user to wait
                // while it locates again.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    @OnClick({R.id.act_want_auction_guarantee_linear, R.id.act_want_auction_not_guarantee_linear,
            R.id.want_to_auction_explain, R.id.product_name_rl, R.id.product_output_time_rl,
            R.id.collected_at_home, R.id.now_cut_and_sell, R.id.product_number_rl,
            R.id.product_number_content_company, R.id.deadline_for_auction_rl, R.id.act_want_auction_record_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_want_auction_guarantee_linear:
                setGuarantee(true);
                break;
            case R.id.act_want_auction_not_guarantee_linear:
                setGuarantee(false);
                break;
            case R.id.want_to_auction_explain:
                PromptDialog promptDialog = new PromptDialog(mContext, "担保卖：竞买人须按担保标准(元/人)缴纳保证金后参与竞买；不担保卖：竞买人无需缴纳保证金。");
                promptDialog.setTitle("温馨提示");
                promptDialog.setConfirmBtnText("知道了");
                promptDialog.hiddenCancel();
                promptDialog.show();
                break;
            case R.id.product_name_rl:
                // The names are fetched first; getAuctionGoodNameSuc then opens the list to choose
                // from.
                mPresenter.getAuctionGoodNameData();
                break;
            case R.id.product_output_time_rl:
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.collected_at_home:
                setStoreAtHome(true);
                break;
            case R.id.now_cut_and_sell:
                setStoreAtHome(false);
                break;
            case R.id.product_number_rl:
            case R.id.product_number_content_company:
                // Sends the product name chosen so far, which is empty if none is chosen yet; the
                // result opens in getUnitSuc.
                mPresenter.getUnitData("AUC", "", productNameHintTv.getText().toString(), "WEIGHT");
                break;
            case R.id.deadline_for_auction_rl:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            case R.id.act_want_auction_record_img:
                // Asks for microphone and storage access; the recording dialog opens from
                // onPermissionsGranted with this request code.
                FcPermissions.requestPermissions(this, getString(R.string.receive_fc), REQUEST_PERMISSION_RECORD,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
        }
    }

    /**
     * Checks the form in the order it is shown and sends it; the first missing value is named in
     * a toast and nothing is sent.
     */
    private void submit() {
        String name = productNameHintTv.getText().toString().trim();
        String variety = productVarietyContentEt.getText().toString().trim();
        boolean store = collectedAtHomeCb.isChecked();
        // Fields of the hidden branch are sent as "": a stored crop sends its storage days and an
        // empty output date, and a crop sold at harvest does the reverse. Likewise, the deposit is
        // empty without a guarantee and the count is empty without a limit.
        String outputDate = store ? "" : productOutputTimeHintTv.getText().toString().trim();
        String storgeDays = store ? productInventoryTimeContentEt.getText().toString().trim() : "";
        String quantity = productNumberContentEt.getText().toString().trim();
        String qtyUnit = productNumberContentCompany.getText().toString().trim();
        String startingPrice = productStartingPriceContentEt.getText().toString().trim();
        String priceUnit = product_starting_price_content_company.getText().toString().trim();
        boolean assure = wantToAuctionGuaranteeSaleCb.isChecked();
        String deposit = assure ? act_want_auction_deposit_num.getText().toString().trim() : "";
        boolean limit = act_want_auction_limit_rg.getCheckedRadioButtonId() == R.id.act_want_auction_limit_yes;
        String bidLimit = limit ? act_want_auction_limit_num.getText().toString().trim() : "";
        String expire = deadlineForAuctionHintTv.getText().toString().trim();
        String expln = act_want_auction_describe.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            showShortToast("请选择产品名称");
            return;
        }
        if (!store && StringUtils.isEmpty(outputDate)) {
            showShortToast("请选择产出时间");
            return;
        }
        if (store && StringUtils.isEmpty(storgeDays)) {
            showShortToast("请输入存货时间");
            return;
        }
        if (StringUtils.isEmpty(quantity)) {
            showShortToast("请输入数量");
            return;
        }
        if (StringUtils.isEmpty(startingPrice)) {
            showShortToast("请输入起拍价");
            return;
        }
        if (assure && StringUtils.isEmpty(deposit)) {
            showShortToast("请输入担保标准");
            return;
        }
        if (limit && StringUtils.isEmpty(bidLimit)) {
            showShortToast("请输入限购人数");
            return;
        }
        if (StringUtils.isEmpty(expire)) {
            showShortToast("请选择截止时间");
            return;
        }
        // The deadline is compared with the current time using the yyyy-MM-dd pattern.
        if (DateUtils.timeLtCurrentTime(expire, "yyyy-MM-dd")) {
            showShortToast("截止时间不能小于今天");
            return;
        }
        // Without a location nothing is sent; locating restarts, and the user has to tap the
        // button again.
        if (StringUtils.isEmpty(province)) {
            showShortToast("正在定位,请稍后再试");
            initLocation();
            return;
        }

        // The voice note goes along only while its row is shown, i.e. after a confirmed recording.
        File audio = null;
        if (act_want_auction_record_layout.getVisibility() == View.VISIBLE) {
            // The recording is read from the path in RecordService.AUDIO_URL.
            audio = new File(RecordService.AUDIO_URL);
        }
        String auctionType = assure ? "ASSURE" : "UNASSURE";
        String storgeType = store ? "STORE" : "FIELD";
        String isLimit = limit ? "YES" : "NO";
        String mid = mUserLoginBiz.readUserInfo().getId();
        // A null sellId publishes a new auction; otherwise the update call gets mid and sellId at
        // the front of its arguments.
        if (sellId == null) {
            mPresenter.getReleaseAnAuctionDate(name, variety, outputDate, auctionType, storgeType, storgeDays,
                    quantity, qtyUnit, startingPrice, priceUnit, province, city, area, town, village, addr, lng, lat,
                    expln, expire, audio, toFiles(closeViewList), toFiles(panoramasList), toFiles(videoList),
                    mid, deposit, isLimit, bidLimit);
        } else {
            mPresenter.getReleaseAnAuctionUpdataDate(mid, sellId, name, variety, outputDate, auctionType, storgeType,
                    storgeDays, quantity, qtyUnit, startingPrice, priceUnit, province, city, area, town, village, addr,
                    lng, lat, expln, expire, audio, toFiles(closeViewList), toFiles(panoramasList), toFiles(videoList),
                    "", deposit, isLimit, bidLimit);
        }
    }

    /**
     * The chosen files of one grid, without the trailing add cell.
     */
    private static List<File> toFiles(List<String> paths) {
        List<File> files = new ArrayList<>();
        // Empty entries such as the add cell are left out, so a grid the user never touched gives
        // an empty list.
        for (String path : paths) {
            if (!StringUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        return files;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GOOD_NAME:
                // SelectGoodNameActivity returns its choice under "content".
                productNameHintTv.setText(data.getStringExtra("content"));
                break;
            case REQUEST_UNIT:
                setUnit(data.getStringExtra("content"));
                break;
            case REQUEST_CLOSE_VIEW:
                addPicked(closeViewList, closeViewAdapter, data);
                break;
            case REQUEST_PANORAMAS:
                addPicked(panoramasList, panoramasAdapter, data);
                break;
            case REQUEST_VIDEO:
                addPicked(videoList, videoAdapter, data);
                break;
        }
    }

    /**
     * Appends the picked files before the trailing add cell.
     */
    private void addPicked(List<String> list, CommonAdapter<String> adapter, Intent data) {
        List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
        // Drops the trailing add cell, appends the picks and puts the add cell back, so ["a", ""]
        // plus b and c gives ["a", "b", "c", ""].
        list.remove(list.size() - 1);
        for (LocalMedia media : selectedList) {
            list.add(media.getPath());
        }
        list.add("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the recording request opens a dialog here.
        if (REQUEST_PERMISSION_RECORD == requestCode) {
            mRecordDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions go to FcPermissions along with the settings prompt texts; the
        // recording dialog is not shown.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void getAuctionGoodNameSuc(List<String> response) {
        Bundle bundle = new Bundle();
        // The picker gets the choices under "List" along with a title, and its answer comes back
        // under REQUEST_GOOD_NAME.
        bundle.putStringArrayList("List", new ArrayList<>(response));
        bundle.putString("title", "选择产品名称");
        startActivityForResult(SelectGoodNameActivity.class, bundle, REQUEST_GOOD_NAME);
    }

    @Override
    public void getUnitSuc(List<String> response) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("List", new ArrayList<>(response));
        bundle.putString("title", "选择单位");
        startActivityForResult(SelectGoodNameActivity.class, bundle, REQUEST_UNIT);
    }

    @Override
    public void getAuctionSuc(NullBean response) {
        showShortToast("发布成功");
        // Listeners of CommonEvent are told before the screen closes; a new auction sets no
        // activity result.
        EventBus.getDefault().post(new CommonEvent(CommonEvent.AUCTION_RELEASE_OR_UPDATE_SUC));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getAuctionUpdataSuc(NullBean response) {
        showShortToast("修改成功");
        EventBus.getDefault().post(new CommonEvent(CommonEvent.AUCTION_RELEASE_OR_UPDATE_SUC));
        // RESULT_OK makes AuctionDetailsActivity reload the edited auction.
        setResult(RESULT_OK);
        finish();
        fininshActivityAnim();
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
    protected void onDestroy() {
        // Releases the locator and the recording player when the screen is destroyed.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        if (act_want_auction_record_play != null) {
            act_want_auction_record_play.destroy();
        }
        super.onDestroy();
    }
}
