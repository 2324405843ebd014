/*
 * Runs the screen for publishing a new cross-region machine service, or for editing an existing
 * one when the launching intent carries extras. In edit mode initView fills the form from a
 * SchedulingManageDetailBean and stores its ranges as JSON in preferences. In new mode it asks the
 * presenter for options, which come back through getpubOptionsSucc with the publishing fee.
 * Machine type, crop and addresses are picked in other activities and come back through
 * onActivityResult or rerefreshSelect; the shared fields serviceType, result_pubfee,
 * select_address_save and recordPath carry those picks to clickSubmit. clickSubmit checks the
 * form, builds a string map and passes it with an optional audio file to the presenter, whose
 * success callbacks may open the payment screen before finishing.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PublishForecastBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageDetailBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SelectPriceJsonBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SelectSchedulingAddressJsonBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.utils.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 发布跨区服务
 */
public class PublishForecastActivity extends BaseActivity<PublishForecastPresenter> implements FcPermissionsCallbacks, PublishForecastView {

    @BindView(R.id.act_publish_forecast_machine_tv)
    TextView machine_tv;
    @BindView(R.id.act_publish_forecast_crop_tv)
    TextView crop_tv;

    @BindView(R.id.act_publish_forecast_money_tv)
    TextView money_tv;

    @BindView(R.id.act_publish_forecast_address_tv)
    TextView address_tv;

    @BindView(R.id.act_publish_forecast_price_face_rb)
    RadioButton face_rb;
    @BindView(R.id.act_publish_forecast_price_provide_rb)
    RadioButton provide_rb;
    @BindView(R.id.act_publish_forecast_price_rg)
    RadioGroup price_rg;

    @BindView(R.id.act_publish_forecast_avg_liner)
    LinearLayout avg_liner;
    @BindView(R.id.act_publish_forecast_avg_one_tv)
    TextView avg_one_tv;
    @BindView(R.id.act_publish_forecast_avg_one_price_ed)
    EditText avg_one_price_ed;
    @BindView(R.id.act_publish_forecast_avg_two_three_liner)
    LinearLayout avg_two_three_liner;
    @BindView(R.id.act_publish_forecast_avg_two_price_ed)
    EditText avg_two_price_ed;

    @BindView(R.id.act_publish_forecast_avg_three_price_ed)
    EditText avg_three_price_ed;

    @BindView(R.id.act_release_service_record_layout)
    LinearLayout act_release_service_record_layout;
    @BindView(R.id.act_release_service_record_play)
    PlayTextView act_release_service_record_play;

    @BindView(R.id.act_publish_forecast_tomorrow_cb)
    CheckBox tomorrow_cb;
    @BindView(R.id.act_publish_forecast_tomorrow_after_cb)
    CheckBox tomorrow_after_cb;


    @BindView(R.id.act_publish_forecast_note_tv)
    TextView note_tv;

    /**
     * Request code for picking the machine type; onActivityResult matches it and reads back the
     * type code, the label and the fee.
     */
    private final int SELECT_FORECAST_TYPE = 111;//选择农机
    /**
     * Request code for picking the crop; only the crop label is read back for it.
     */
    private final int SELECT_FORECAST_CROP_TYPE = 112;//选择作物
    /**
     * Static, so other classes can reach the instance created last; initView sets it and nothing
     * in this class clears it.
     */
    public static PublishForecastActivity mPublishForecastActivity;
    public static final int REQUEST_CODE_MACHINE = 55;
    public static final int REQUEST_CODE_CROP = 44;
    /**
     * Options returned by pubOptions in new mode and passed as "abean" to the selection screen;
     * pubOptions is not called in edit mode, so the field stays null there.
     */
    PubMachineForecastOptionsBean mForecastOptionsBean;
    /**
     * Set only in edit mode from the "adetails" extra; its id, code and status are read again on
     * submit and after an update succeeds.
     */
    private SchedulingManageDetailBean mManageDetailBean;//正式修改 预发布详情
    //上次选择的地址
    private String select_address_save;
    /**
     * Stays empty until a machine is picked or edit mode loads it; the price radio listener checks
     * for emptiness and asks the user to pick a machine first.
     */
    String serviceType = "";//需求类型：SHOUGE(收割机);GENGDI(拖拉机);ZHIBAO(植保机);OTHER(其他)
    /**
     * Publishing fee as text, taken from the options, the machine pick or the edited record; it is
     * sent as pubFee and passed on as pay_fee to the payment screen.
     */
    String result_pubfee = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initPresenter() {
        mPresenter = new PublishForecastPresenter(PublishForecastActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_forecast;
    }

    /**
     * Non-null exactly when the intent has extras; initView uses that to enter edit mode, and
     * clickSubmit uses it to choose update over publish.
     */
    private Bundle mBundle;

    @Override
    public void initView() {
        mPublishForecastActivity = this;
        // Clears any address pick left from an earlier visit so the address click starts fresh;
        // edit mode writes the record's ranges back further down.
        PreferencesUtil.remove(mContext, "sa_select_address_save");
        setTitle();
        tv_title.setText("发布跨区服务");

        // Any extras at all switch to edit mode, which then needs the "adetails" parcelable to be
        // present.
        if ((mBundle = getIntent().getExtras()) != null) {
            tv_title.setText("修改跨区服务");
            mManageDetailBean = getIntent().getParcelableExtra("adetails");
            //需求类型：SHOUGE(收割机);GENGDI(拖拉机);ZHIBAO(植保机);OTHER(其他)
            serviceType = mManageDetailBean.getCategory();
            // Each case sets the machine label and the price rows. Only GENGDI reads the
            // three-tier price list; the other types take one price and show it only when it is
            // greater than zero.
            switch (serviceType) {
                case "SHOUGE":
                    machine_tv.setText("收割机");
                    avg_two_three_liner.setVisibility(View.GONE);
                    //收割
                    if (mManageDetailBean.getPrice() > 0) {
                        avg_one_price_ed.setText(mManageDetailBean.getPrice() + "");
                    }
                    avg_one_tv.setText("均　　价");
                    avg_two_three_liner.setVisibility(View.GONE);
                    break;
                case "ZHIBAO":
                    machine_tv.setText("植保机");
                    avg_two_three_liner.setVisibility(View.GONE);
                    //植保
                    if (mManageDetailBean.getPrice() > 0) {
                        avg_one_price_ed.setText(mManageDetailBean.getPrice() + "");
                    }
                    avg_one_tv.setText("均　　价");
                    avg_two_three_liner.setVisibility(View.GONE);
                    break;
                case "GENGDI":
                    machine_tv.setText("拖拉机");
                    //耕地
                    avg_one_tv.setText("耕1遍均价");
                    // For GENGDI the rows for the second and third pass show only when the saved
                    // price mode is PROVIDE.
                    if (mManageDetailBean.getPriceMode().equals("PROVIDE")) {
                        avg_two_three_liner.setVisibility(View.VISIBLE);
                    } else {
                        avg_two_three_liner.setVisibility(View.GONE);
                    }
                    // Each list entry fills the field for its category. Unknown categories are
                    // skipped, and if a category repeats, the last entry's price stays.
                    if (StringUtils.isListNotEmpty(mManageDetailBean.getPriceList())) {
                        for (int i = 0; i < mManageDetailBean.getPriceList().size(); i++) {
                            switch (mManageDetailBean.getPriceList().get(i).getCategory()) {
                                case "ONCE":
                                    avg_one_price_ed.setText(mManageDetailBean.getPriceList().get(i).getPrice() + "");
                                    break;
                                case "TWOTIMES":
                                    avg_two_price_ed.setText(mManageDetailBean.getPriceList().get(i).getPrice() + "");
                                    break;
                                case "THREETIMES":
                                    avg_three_price_ed.setText(mManageDetailBean.getPriceList().get(i).getPrice() + "");
                                    break;
                            }
                        }
                    }
                    break;
                case "OTHER":
                    machine_tv.setText("其他");
                    avg_two_three_liner.setVisibility(View.GONE);
                    //其他
                    if (mManageDetailBean.getPrice() > 0) {
                        avg_one_price_ed.setText(mManageDetailBean.getPrice() + "");
                    }
                    avg_one_tv.setText("均　　价");
                    avg_two_three_liner.setVisibility(View.GONE);
                    break;
            }
            // The check-change listener is registered further down, so setting the button here
            // does not run it; that is why the visibility of the price rows is set by hand.
            if (mManageDetailBean.getPriceMode().equals("PROVIDE")) {
                provide_rb.setChecked(true);
                avg_liner.setVisibility(View.VISIBLE);
            } else {
                face_rb.setChecked(true);
                avg_liner.setVisibility(View.GONE);
            }

            // The fee is shown in the same "元/次" form as in new mode, so a later pay screen gets
            // the record's own fee.
            result_pubfee = mManageDetailBean.getPubFee() + "";
            money_tv.setText(result_pubfee + "元/次");
            //时间判断
            long newTime = System.currentTimeMillis();
            Log.e("Tamp+newTime", newTime + "");
            for (int i = 0; i < mManageDetailBean.getDates().size(); i++) {
                long datesTamp = StringUtils.dateToStamp2(mManageDetailBean.getDates().get(i));
                // Whole days from now to each saved date, truncated toward zero. A date 36 hours
                // ahead gives 129,600,000 / 86,400,000 = 1.5, cast to 1, which checks tomorrow. A
                // date 50 hours ahead gives 2.08, cast to 2, which checks the day after.
                int daysBetween = (int) ((datesTamp - newTime) / (1000 * 3600 * 24));
                Log.e("Tamp+datesTamp-" + i, datesTamp + "");
                Log.e("Tamp+daysBetween-" + i, daysBetween + "");
                // A value of 1 or 2 checks the matching box. Any other value clears both boxes
                // only for the first date, so later dates can check a box but never clear one.
                if (daysBetween >= 1 && daysBetween < 2) {
                    tomorrow_cb.setChecked(true);
                } else if (daysBetween >= 2 && daysBetween < 3) {
                    tomorrow_after_cb.setChecked(true);
                } else if (i == 0) {
                    tomorrow_cb.setChecked(false);
                    tomorrow_after_cb.setChecked(false);
                }
            }

            //录音显示
            if (mManageDetailBean.getAudio() != null) {
                recordPath = mManageDetailBean.getAudio().getUrl();
                if (!StringUtils.isEmpty(recordPath)) {
                    act_release_service_record_layout.setVisibility(View.VISIBLE);
                }
            }

            // The record's ranges are rebuilt in the address JSON shape so that
            // select_address_save is non-empty. Submit then accepts it, and the address click
            // opens SchedulingAddressActivity instead of the multi-select screen.
            SelectSchedulingAddressJsonBean mAddreJsonBean = new SelectSchedulingAddressJsonBean();
            List<SelectSchedulingAddressJsonBean.SelectAddress> select_Addresses = new ArrayList<>();
            String box_addres = "";
            for (int i = 0; i < mManageDetailBean.getRanges().size(); i++) {
                SchedulingManageDetailBean.RangesBean item = mManageDetailBean.getRanges().get(i);
                SelectSchedulingAddressJsonBean.SelectAddress address = new SelectSchedulingAddressJsonBean.SelectAddress();
                address.setProvince(item.getProvince());
                address.setCity(item.getCity());
                address.setArea(item.getArea());
                address.setTown(item.getTown());
                address.setAid(item.getAid());
                address.setLevel(item.getLevel());
                select_Addresses.add(address);
                // The label joins the four parts of each range and ends every entry with a comma,
                // so ranges "A" and "B" show as "A,B," with a trailing comma.
                String str_address = item.getProvince() + item.getCity() + item.getArea() + item.getTown();
                box_addres = box_addres + str_address + ",";
            }
            mAddreJsonBean.setArea_list(select_Addresses);
            Gson gson = new Gson();
            //序列化
            select_address_save = gson.toJson(mAddreJsonBean);
            PreferencesUtil.put(mContext, "sa_select_address_save", select_address_save);
            address_tv.setText(box_addres);
        } else {
            //获取人员信息
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            // New mode only: the options and the fee arrive later through getpubOptionsSucc, so
            // the fee label is blank until then.
            mPresenter.pubOptions(mLoginBean.getId());
        }

        // One filter array is shared by all three price fields, so all three get the same input
        // rule.
        InputFilter[] filters = new InputFilter[1];
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        filters[0] = cashierInputFilter;
        avg_one_price_ed.setFilters(filters);
        avg_two_price_ed.setFilters(filters);
        avg_three_price_ed.setFilters(filters);

        //录音
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mRecordDialog = new RecordDialog(mContext);
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isOpen) {
                // True keeps the recording: the play row is shown and recordPath takes
                // RecordService.AUDIO_URL, which clickSubmit uploads as a file when it does not
                // contain http. False hides the row and leaves recordPath as it was.
                if (isOpen) {
                    act_release_service_record_layout.setVisibility(View.VISIBLE);
                    recordPath = RecordService.AUDIO_URL;
                } else {
                    act_release_service_record_layout.setVisibility(View.GONE);
                }
            }
        });
        act_release_service_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                // Only a recordPath that contains http is handed to the player as a network URL;
                // any other path, or null, gives null.
                if (recordPath != null && recordPath.contains("http")) {
                    return recordPath;
                }
                return null;
            }
        });
        price_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // FACE hides every price row. PROVIDE shows the first row and adds the second and
                // third rows only for GENGDI.
                switch (checkedId) {
                    case R.id.act_publish_forecast_price_face_rb:
                        avg_liner.setVisibility(View.GONE);
                        avg_two_three_liner.setVisibility(View.GONE);
                        break;
                    case R.id.act_publish_forecast_price_provide_rb:
                        avg_liner.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(serviceType)) {
                            if (serviceType.equals("GENGDI")) {
                                avg_one_tv.setText("耕1遍均价");
                                avg_two_three_liner.setVisibility(View.VISIBLE);
                            } else {
                                avg_one_tv.setText("均　　价");
                                avg_two_three_liner.setVisibility(View.GONE);
                            }
                        } else {
                            // The price row stays visible even when no machine has been picked;
                            // only the label and the extra rows wait for serviceType.
                            showShortToast("请先选择农机");
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.act_publish_forecast_machine_tv, R.id.act_publish_forecast_crop_tv, R.id.act_publish_forecast_address_tv, R.id.act_release_service_submit, R.id.act_publish_forecast_record_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_publish_forecast_record_img:
                //录音
                initPermission();
                break;
            case R.id.act_release_service_submit:
                clickSubmit();
                break;

            case R.id.act_publish_forecast_machine_tv:
                //选择农机类型，（收割机、拖拉机、其他）
                Bundle bundleType = new Bundle();
                bundleType.putString("type", "forecast_options");
                // Passes the options loaded by pubOptions, which are still null in edit mode or
                // before the response arrives.
                bundleType.putParcelable("abean", mForecastOptionsBean);
                startActivityForResult(SelectItemActivity.class, bundleType, SELECT_FORECAST_TYPE);
                break;
            case R.id.act_publish_forecast_crop_tv:
                Bundle bundleCrop = new Bundle();
                bundleCrop.putString("type", "forecast_crop_options");
                bundleCrop.putParcelable("abean", mForecastOptionsBean);
                startActivityForResult(SelectItemActivity.class, bundleCrop, SELECT_FORECAST_CROP_TYPE);
                break;

            case R.id.act_publish_forecast_address_tv:
                // With a saved address JSON the edit screen opens; without one, the stale
                // preference is cleared and the multi-select screen opens. The result comes back
                // through rerefreshSelect, not onActivityResult.
                if (StringUtils.isNotEmpty(select_address_save)) {
                    startActivity(SchedulingAddressActivity.class);
                } else {
                    PreferencesUtil.remove(mContext, "sa_select_address_save");
                    startActivity(SchedulingAddressSelectMultipleActivity.class);
                }
                break;
        }
    }

    /**
     * Checks in this order: machine, prices (only in PROVIDE mode), at least one day, then
     * destination. It stops at the first failure with a toast, and on success builds the form map
     * and sends it to the presenter.
     */
    private void clickSubmit() {
        //需求类型：SHOUGE(收割机);GENGDI(拖拉机);ZHIBAO(植保机);OTHER(其他)
        if (StringUtils.isEmpty(getMachine())) {
            showShortToast("请选择农机");
            return;
        }
        // In FACE mode the price fields are not checked at all and, further down, never sent.
        if (provide_rb.isChecked()) {
            // GENGDI needs all three pass prices; every other type needs only the first field.
            if (serviceType.equals("GENGDI")) {
                if (StringUtils.isEmpty(getAvgOnePrice())) {
                    showShortToast("请输入耕1遍均价");
                    return;
                }
                if (StringUtils.isEmpty(getAvgTwoPrice())) {
                    showShortToast("请输入耕2遍均价");
                    return;
                }
                if (StringUtils.isEmpty(getAvgThreePrice())) {
                    showShortToast("请输入耕3遍均价");
                    return;
                }
            } else {
                if (StringUtils.isEmpty(getAvgOnePrice())) {
                    showShortToast("请输入均价");
                    return;
                }
            }
        }
        if (!tomorrow_cb.isChecked() && !tomorrow_after_cb.isChecked()) {
            showShortToast("请选择时间安排");
            return;
        }
        if (StringUtils.isEmpty(select_address_save)) {
            showShortToast("请选择排班目的地");
            return;
        }

        // Every value is a string; the presenter turns the map and the optional file into one
        // multipart body.
        Map<String, String> map = new HashMap<>();
        map.put("mid", mLoginBean.getId());
        map.put("category", serviceType);
        if (provide_rb.isChecked()) {
            map.put("priceMode", "PROVIDE");
            if (serviceType.equals("GENGDI")) {
                // The three tiers go in the fixed order ONCE, TWOTIMES, THREETIMES, each with unit
                // "元/亩". Only the list is serialized into priceStr, not the wrapper bean.
                SelectPriceJsonBean mAddreJsonBean = new SelectPriceJsonBean();
                List<SelectPriceJsonBean.PriceListBean> tempAddresses = new ArrayList<>();
                SelectPriceJsonBean.PriceListBean addItemOne = new SelectPriceJsonBean.PriceListBean();
                addItemOne.setCategory("ONCE");
                addItemOne.setPrice(getAvgOnePrice());
                addItemOne.setUnit("元/亩");

                SelectPriceJsonBean.PriceListBean addItemTwo = new SelectPriceJsonBean.PriceListBean();
                addItemTwo.setCategory("TWOTIMES");
                addItemTwo.setPrice(getAvgTwoPrice());
                addItemTwo.setUnit("元/亩");

                SelectPriceJsonBean.PriceListBean addItemThree = new SelectPriceJsonBean.PriceListBean();
                addItemThree.setCategory("THREETIMES");
                addItemThree.setPrice(getAvgThreePrice());
                addItemThree.setUnit("元/亩");

                tempAddresses.add(addItemOne);
                tempAddresses.add(addItemTwo);
                tempAddresses.add(addItemThree);
                mAddreJsonBean.setPrice_list(tempAddresses);
                Gson gson = new Gson();
                map.put("priceStr", gson.toJson(mAddreJsonBean.getPrice_list()));
            } else {
                // Non-GENGDI types send a single price and unit instead of priceStr.
                map.put("price", getAvgOnePrice());
                map.put("unit", "元/亩");
            }
        } else {
            map.put("priceMode", "FACE");
        }
        map.put("pubFee", result_pubfee);
        // Both days give "TOM,AFTOM"; one day gives just that day's code. The check above ensures
        // at least one is set, so dateStr is always present.
        if (tomorrow_cb.isChecked() && tomorrow_after_cb.isChecked()) {
            map.put("dateStr", "TOM,AFTOM");
        } else {
            if (tomorrow_cb.isChecked()) {
                map.put("dateStr", "TOM");
            }
            if (tomorrow_after_cb.isChecked()) {
                map.put("dateStr", "AFTOM");
            }
        }
        // The stored JSON is parsed back, and only its area_list goes out, serialized as rangeStr.
        SelectSchedulingAddressJsonBean mAddreJsonBean = new Gson().fromJson(select_address_save, SelectSchedulingAddressJsonBean.class);
        map.put("rangeStr", new Gson().toJson(mAddreJsonBean.getArea_list()));
        File file = null;
        // A file is attached only for a non-empty local path; a path that contains http was
        // already uploaded, so file stays null.
        if (StringUtils.isNotEmpty(recordPath) && !recordPath.contains("http")) {
            file = new File(recordPath);
        }

        // Edit mode adds the record id and calls updateForecast; new mode calls publishForecast
        // with the same map shape.
        if (mBundle != null) {
            map.put("id", mManageDetailBean.getId() + "");
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, file);
            mPresenter.updateForecast(multipartBody);
        } else {
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, file);
            mPresenter.publishForecast(multipartBody);
        }
    }


    /**
     * The getters return trimmed text, so a field holding only spaces reads as empty and fails the
     * checks in clickSubmit.
     */
    private String getMachine() {
        return machine_tv.getText().toString().trim();
    }

    private String getZuoWu() {
        return crop_tv.getText().toString().trim();
    }

    private String getAvgOnePrice() {
        return avg_one_price_ed.getText().toString().trim();
    }

    private String getAvgTwoPrice() {
        return avg_two_price_ed.getText().toString().trim();
    }

    private String getAvgThreePrice() {
        return avg_three_price_ed.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio player and the record dialog; both are null-checked because onDestroy
        // can run before initView has set them.
        if (act_release_service_record_play != null) act_release_service_record_play.destroy();
        if (mRecordDialog != null) mRecordDialog.dialogOnDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; a cancelled pick leaves the current type, fee and crop
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case SELECT_FORECAST_TYPE:
                    //回调handle data
                    if (data != null) {
                        // The type code, the display label and the fee all come from the picked
                        // item, so changing the machine also changes the fee sent on submit.
                        serviceType = data.getStringExtra("result_item_forecast_type");
                        machine_tv.setText(data.getStringExtra("result_item"));
                        result_pubfee = data.getStringExtra("result_pubfee");
                        money_tv.setText(result_pubfee + "元/次");
                        // With GENGDI in FACE mode all price rows stay hidden; in PROVIDE mode the
                        // second and third rows appear under the already visible first row.
                        if (serviceType.equals("GENGDI")) {
                            avg_one_tv.setText("耕1遍均价");
                            if (face_rb.isChecked()) {
                                avg_liner.setVisibility(View.GONE);
                                avg_two_three_liner.setVisibility(View.GONE);
                            } else {
                                avg_two_three_liner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            avg_one_tv.setText("均　　价");
                            avg_two_three_liner.setVisibility(View.GONE);
                        }

                    }
                    break;
                case SELECT_FORECAST_CROP_TYPE:
                    //回调handle data
                    if (data != null) {
                        crop_tv.setText(data.getStringExtra("result_item"));
                    }
                    break;
            }

        }
    }

    /**
     * 选择地址成功刷新地址标记
     */
    public void rerefreshSelect() {
        // Reads the address JSON and label that the address screens left in preferences. Both
        // default to "", so a missing entry keeps submit blocked.
        select_address_save = (String) PreferencesUtil.get(mContext, "sa_select_address_save", "");
        Log.e("select_address_save：", select_address_save);
        address_tv.setText((String) PreferencesUtil.get(mContext, "sa_districtStr", ""));
    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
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
    public void getpubOptionsSucc(PubMachineForecastOptionsBean bean) {
        mForecastOptionsBean = bean;
        result_pubfee = bean.getPubFee() + "";
        money_tv.setText(result_pubfee + "元/次");
    }

    @Override
    public void publishForecastSucc(PublishForecastBean bean) {
        // The event is posted before the screen closes. When isFree is "NO", the payment screen
        // opens with the returned code and the current fee; for any other value the screen just
        // finishes.
        EventBus.getDefault().post(new CommonEvent("PUBLISH_FORECAST_SUC"));
        if (bean.getIsFree().equals("NO")) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "pay_publish_forecast");
            bundle.putString("bid_id", "");
            bundle.putString("order_id", bean.getCode());
            bundle.putString("pay_fee", result_pubfee);
            startActivity(OrderPayActivity.class, bundle);
        }
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updateForecastSucc(String bean) {
        // WAIT_PAY falls through to PAY_FAIL, so both open payment with the record's existing
        // code. Every other status skips payment and only posts the event and finishes.
        switch (mManageDetailBean.getStatus()) {
            case "WAIT_PAY":
                //等付款
            case "PAY_FAIL":
                //付款 失败去支付
                Bundle bundle = new Bundle();
                bundle.putString("flag", "pay_update_forecast");
                bundle.putString("bid_id", "");
                bundle.putString("order_id", mManageDetailBean.getCode());
                bundle.putString("pay_fee", result_pubfee);
                startActivity(OrderPayActivity.class, bundle);
                break;
        }
        EventBus.getDefault().post(new CommonEvent("UPDATE_FORECAST_SUC"));
        finish();
        fininshActivityAnim();
    }

    private static final int REQUEST_CLOSE_VIEW = 0x01;
    private RecordDialog mRecordDialog;
    private LoginBean mLoginBean;
    private String recordPath;


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 11 matches the request made in initPermission; grants for any other code are
        // ignored.
        switch (requestCode) {
            case 11:
                mRecordDialog.show();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the prompt and the settings and cancel button strings together with the denied
        // permissions to the library's never-ask-again check.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    private void initPermission() {
        // Recording needs the microphone, and the second permission covers writing to external
        // storage; both are requested together under code 11.
        String perms[] = {"android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11, perms);

    }
}
