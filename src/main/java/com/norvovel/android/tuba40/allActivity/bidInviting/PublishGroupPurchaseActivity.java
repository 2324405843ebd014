/*
 * Collects a group-purchase form and sends it through GroupPurchasePresenter. The form covers the
 * service item, crop, work dates, work district, target and minimum acreage, price tiers,
 * deadline, agreement and an optional voice note. When the launching Intent carries a
 * GroupPurchaseDetailBean, initView prefills the form and clickSubmit sends a modify request with
 * the group id; otherwise it sends a publish request. Picker screens return their choices through
 * onActivityResult, which fills shared fields such as priceArray, operationDistr, serviceItem and
 * serviceType that clickSubmit later reads. The presenter answers through the GroupPurchaseView
 * callbacks: an add success opens the deposit payment screen, and a modify success closes the
 * activity.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GengDiBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.MathUtil;
import com.norvovel.android.tuba40.widget.MoneyTextWatcher;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 发起团购
 */

public class PublishGroupPurchaseActivity extends BaseActivity<GroupPurchasePresenter> implements FcPermissionsCallbacks, GroupPurchaseView {

    /**
     * Plays the voice description; its network URL comes from the OnGetNetworkAudioUrl listener
     * set in initView.
     */
    @BindView(R.id.act_release_service_record_play)
    PlayTextView act_release_service_record_play;
    @BindView(R.id.act_release_service_machine)
    TextView act_release_service_machine;
    @BindView(R.id.act_release_service_crop)
    TextView act_release_service_crop;
    @BindView(R.id.act_release_service_start_time)
    TextView act_release_service_start_time;
    @BindView(R.id.act_release_service_end_time)
    TextView act_release_service_end_time;
    @BindView(R.id.act_release_service_address)
    TextView act_release_service_address;
    /**
     * Target acreage; each edit recomputes the deposit through editclick.
     */
    @BindView(R.id.becomegroup_purchase_count_edt)
    EditText becomeGroupEdt;
    @BindView(R.id.minest_group_purchase_edt)
    EditText minGroupCountEdt;
    /**
     * Shows the chosen price. clickSubmit only checks that this text is non-empty; the price data
     * actually sent is priceArray.
     */
    @BindView(R.id.group_price_tv)
    TextView groupGriceTv;
    @BindView(R.id.act_release_service_describe)
    EditText detailDestribleEdt;
    @BindView(R.id.group_purchase_limitdate)
    TextView public_group_purchase_limit_time;
    @BindView(R.id.group_purchase_heyue)
    TextView heyueTv;
    @BindView(R.id.min_unit_tv)
    TextView minUnitTv;
    @BindView(R.id.group_price_layout)
    RelativeLayout groupPriceLayout;
    @BindView(R.id.machine_view_gv)
    ScrollGridView machineViewGv;
    /**
     * Shows the deposit held in baozhengjin; it is updated whenever the target acreage changes.
     */
    @BindView(R.id.agroup_purchase_baozheng_fee)
    TextView act_release_service_fee;
    @BindView(R.id.act_release_service_record_layout)
    LinearLayout act_release_service_record_layout;
    /**
     * Request codes for the crop and machine pickers. onActivityResult also handles
     * REQUEST_CLOSE_VIEW for pictures and the literals 3 (district) and 4 (price).
     */
    public static final int REQUEST_CODE_CROP = 0x2c;
    public static final int REQUEST_CODE_MACHINE = 0x37;
    private SelectTimeDialog selectTimeDialog;
    /**
     * startTime and endTime hold the strings picked in the time dialog; clickSubmit replaces them
     * with the trimmed text-view values before sending.
     */
    private String startTime;
    private String endTime;
    private LoginBean mLoginBean;
    /**
     * Either a local file path set after recording (RecordService.AUDIO_URL) or an http URL from
     * an existing purchase; only a path to an existing file is uploaded.
     */
    private String recordPath;
    private RecordDialog mRecordDialog;
    /**
     * Encoded district list sent as districtStr, made of province-city-area-town-id entries joined
     * by commas; it differs from the text shown in the address view.
     */
    private String operationDistr;
    /**
     * Set only when the Intent extras carry a purchase to edit.
     */
    private GroupPurchaseDetailBean groupDataBean;


    /**
     * Request code for picture-selection results handled in onActivityResult.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;
    /**
     * Adapter over machineViewList, refreshed after pictures are picked.
     */
    private CommonAdapter<String> closeViewAdapter;

    /**
     * Picture paths for display, with a trailing empty entry kept while fewer than four pictures
     * are present; initView seeds it with that empty entry.
     */
    private List<String> machineViewList = new ArrayList<>();
    /**
     * Non-null means edit mode. clickSubmit uses it to choose modify over publish, and onResume
     * uses it to keep the bean's rule id.
     */
    private Bundle mBundle;
    private String groupLimitTime;
    /**
     * Picture ids sent as comma-joined delPicIds in edit mode.
     */
    private List<String> deletePicList = new ArrayList<>();
    /**
     * Selects which field the shared time dialog fills: 0 start date, 1 end date, 2 purchase
     * deadline.
     */
    private int flagTime = 0;
    /**
     * Required by clickSubmit as ruleId; onResume refreshes it from ConfirmAgreementActivity's
     * static fields.
     */
    String agreementId;
    /**
     * Tiered prices returned by the price screen when the tillage item is chosen, one JSON price
     * object per entry.
     */
    ArrayList<GengDiBean> gengDiBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so request results arrive on the
        // GroupPurchaseView methods below.
        mPresenter = new GroupPurchasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_group_purchase;
    }

    @Override
    public void initView() {
        setTitle();
        // Seeds the empty trailing entry that the picture result handler removes before appending
        // new paths.
        machineViewList.add("");
        tv_title.setText("发起团购");
        // The stored user's id is sent as mid on every submit.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // All edit-mode prefill sits in one try block, so a missing bean, an empty price or
        // district list, or a JSON error only prints a stack trace and leaves the form partly
        // filled.
        try {
            mBundle = getIntent().getExtras();
            if (mBundle != null) {
                String string = mBundle.getString("title");
                if (!StringUtils.isEmpty(string)) {
                    tv_title.setText(string);
                }
                // The key groupBenan must match the one the caller uses when putting the bean into
                // the extras.
                groupDataBean = (GroupPurchaseDetailBean) mBundle.get("groupBenan");
                // Kept as a string and sent as the id field when modifying.
                groupId = groupDataBean.getId()+"";
                serviceType = groupDataBean.getServiceType();
                serviceItem = groupDataBean.getServiceItem();
                Log.e("ee","作物====="+serviceItem);
                act_release_service_machine.setText(serviceItem);
                act_release_service_crop.setText(groupDataBean.getCrop());
                startTime = groupDataBean.getDateFrom();
                endTime = groupDataBean.getDateTo();
                act_release_service_start_time.setText(startTime);
                act_release_service_end_time.setText(endTime);
                groupLimitTime = groupDataBean.getExpire();
                agreementId = groupDataBean.getRuleId();
                // Shows the raw rule id until onResume finds an agreement title to show instead.
                heyueTv.setText( groupDataBean.getRuleId());
                becomeGroupEdt.setText(groupDataBean.getTargetQty() + "");
                minGroupCountEdt.setText(groupDataBean.getStartingQty() + "");
                groupGriceTv.setText(groupDataBean.getLowPrice() + "");
                // The deposit is prefilled as is, while the per-acre base is kept so that editing
                // the target acreage recomputes it.
                baozhengjin = groupDataBean.getDeposit();
                baseBaoZhengjin = groupDataBean.getDpstBase();
                act_release_service_fee.setText(baozhengjin + "");
                public_group_purchase_limit_time.setText(groupDataBean.getExpire());
                detailDestribleEdt.setText(groupDataBean.getExpln());

                // Only the first main price entry is read; an empty list throws here and the catch
                // below ends the prefill.
                mainGroupPrice = groupDataBean.getMainPrices().get(0).getPrice();
                mainOldPrice = groupDataBean.getMainPrices().get(0).getOldPrice();
                priceUnit = groupDataBean.getMainPrices().get(0).getPriceUnit();
                mainSettingType = groupDataBean.getMainPrices().get(0).getSettleType();

                // Rebuilds one MAIN/SINGLE price object from the stored values, so a modify sent
                // without revisiting the price screen still carries price data.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("priceType", "MAIN");
                jsonObject.put("price", mainGroupPrice);
                jsonObject.put("oldPrice", mainOldPrice);
                jsonObject.put("priceUnit", priceUnit);
                jsonObject.put("settleType", mainSettingType);
                jsonObject.put("priceCode", "SINGLE");
                priceArray.put(jsonObject);
                Log.e("ee","团购价==========="+mainGroupPrice);
                // The play row is shown only when the existing purchase has a non-empty audio URL.
                if (groupDataBean.getExplnAudio()!=null) {
                    recordPath = groupDataBean.getExplnAudio().getUrl();
                    if (!StringUtils.isEmpty(recordPath)) {
                        act_release_service_record_layout.setVisibility(View.VISIBLE);
                    }
                }

                operationDistr = groupDataBean.getDistrictStr();
                act_release_service_address.setText(operationDistr);
                // Builds the encoded district string; for example two districts give
                // "P-C-A-T1-id1,P-C-A-T2-id2,", trimmed below to drop the last comma. The temp
                // fields end up holding the last district's values.
                String tempId = "";
                for (int i = 0; i < groupDataBean.getDistricts().size(); i++) {
                    tempProvince = groupDataBean.getDistricts().get(i).getProvince();
                    tempCity = groupDataBean.getDistricts().get(i).getCity();
                    tempArea = groupDataBean.getDistricts().get(i).getArea();
                    String town = groupDataBean.getDistricts().get(i).getTown();
                    String id = groupDataBean.getDistricts().get(i).getAid();
                    tempId += tempProvince + "-" + tempCity + "-" + tempArea + "-" + town + "-" + id + ",";
                }
                // With no districts tempId stays empty, so operationDistr becomes an empty string
                // and clickSubmit asks for a work area.
                if (tempId.contains(",")) {
                    tempId = tempId.substring(0, tempId.lastIndexOf(","));
                }

                operationDistr = tempId;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }




        // One dialog serves three date fields; onClick sets flagTime before each show.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // The picked time goes to start, end or deadline according to flagTime; any other
                // value is ignored.
                if (flagTime == 0) {
                    startTime = time;
                    act_release_service_start_time.setText(startTime);
                } else if (flagTime == 1) {
                    endTime = time;
                    act_release_service_end_time.setText(endTime);
                } else if (flagTime == 2) {
                    groupLimitTime = time;
                    public_group_purchase_limit_time.setText(groupLimitTime);
                }
            }
        });

        // Shown after the audio permission is granted (request 11). On success it points
        // recordPath at the recorded file and shows the play row. On failure it hides the row,
        // which also keeps clickSubmit from attaching audio.
        mRecordDialog = new RecordDialog(mContext);
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isSuccess) {
                if (isSuccess) {
                    act_release_service_record_layout.setVisibility(View.VISIBLE);
                    recordPath = RecordService.AUDIO_URL;
                } else {
                    act_release_service_record_layout.setVisibility(View.GONE);
                }
            }
        });

        // The player asks for a network URL; a local recording returns null here.
        act_release_service_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                //如果是上传录音后的文件，返回null
                if (null != recordPath && recordPath.contains("http")) {
                    //如果是网路路径
                    return recordPath;
                } else {
                    return null;
                }
            }
        });

        if (null != act_release_service_machine) {
            act_release_service_machine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection comes back under REQUEST_CODE_MACHINE, which sets serviceItem and
                    // serviceType and requests price parameters.
                    startActivityForResult(SelectMachineActivity.class, REQUEST_CODE_MACHINE);
                }
            });
        }
        if (null != act_release_service_crop) {
            act_release_service_crop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type flag is_crop goes to SelectItemActivity; the chosen name returns as
                    // result_item under REQUEST_CODE_CROP.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "is_crop");
                    startActivityForResult(SelectItemActivity.class, bundle, REQUEST_CODE_CROP);
                }
            });
        }

        // Each acreage field gets two watchers, called in the order they are added: first the
        // deposit and limit check, then MoneyTextWatcher.
        becomeGroupEdt.addTextChangedListener(editclick);
        becomeGroupEdt.addTextChangedListener(new MoneyTextWatcher(becomeGroupEdt));
        minGroupCountEdt.addTextChangedListener(mineditClick);
        minGroupCountEdt.addTextChangedListener(new MoneyTextWatcher(minGroupCountEdt));


    }





    /**
     * Recomputes the deposit from the target acreage on every edit.
     */
    private TextWatcher editclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // deposit = acreage × baseBaoZhengjin, with scale 2 passed to MathUtil.mul; for
            // example 150 acres at a base of 2.5 gives 375.0. An empty field leaves the last
            // deposit unchanged.
            becomeGroupCount = becomeGroupEdt.getText().toString().trim();
            if (!StringUtils.isEmpty(becomeGroupCount)) {
                baozhengjin = MathUtil.mul(Double.valueOf(becomeGroupCount), baseBaoZhengjin, 2);
                act_release_service_fee.setText(baozhengjin + "");
                // Over 100000 only shows a warning; the value and the deposit are still kept, and
                // clickSubmit rejects the value later.
                if (Double.valueOf(becomeGroupCount) > 100000) {
                    showShortToast("成团亩数不能大于100000亩");
                }
            }
        }
    };

    /**
     * Keeps minGroupCount in step with the minimum-acreage field and warns above 100000.
     */
    private TextWatcher mineditClick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // An empty or non-numeric field makes Double.valueOf throw; the catch swallows it,
                // so clearing the field is harmless.
                minGroupCount = minGroupCountEdt.getText().toString().trim();
                if (Double.valueOf(minGroupCount) > 100000) {
                    showShortToast("参团亩数不能大于100000亩");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    //从选择图片
    private void selectPicOrVideo(int maxPics, int requestCode) {
        // Maps the number of pictures already taken to the slots left out of four: 1 leaves 3, 2
        // leaves 2, 3 leaves 1, and any other value allows 4.
        int maxSelectNum = 4;
        if (1 == maxPics) {
            maxSelectNum = 3;
        } else if (2 == maxPics) {
            maxSelectNum = 2;
        } else if (3 == maxPics) {
            maxSelectNum = 1;
        }

        // Opens the camera for images only, with at least one shot and cropping disabled; results
        // return under requestCode.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .minSelectNum(1)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }


    /**
     * Every picked picture file is added here and uploaded as pics; the list grows across picks.
     */
    List<File> machine_filelist = new ArrayList<>();
    /**
     * Empty until a machine is chosen; the machine result sets WORKER or MACHINE, and edit mode
     * copies the value from the bean.
     */
    String serviceType = "";
    String serviceItem;
    String groupId="";

    /**
     * ButterKnife routes taps on the listed view ids to this method; each case opens a picker,
     * sets up the date dialog, submits or shows a hint.
     */
    @OnClick({R.id.act_release_service_machine, R.id.act_release_service_start_time, R.id.act_release_service_end_time,
            R.id.act_release_service_crop, R.id.act_release_service_address, R.id.group_purchase_heyue, R.id.group_purchase_limitdate,
            R.id.act_release_service_submit, R.id.group_price_tv, R.id.act_group_purchase_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // The price screen needs the chosen service item; its result returns under request
            // code 4.
            case R.id.group_price_tv:
                if(StringUtils.isEmpty(serviceItem)){
                    showShortToast("请选择农机");
                    return;
                }
                Bundle payBundle = new Bundle();
                payBundle.putString("serviceItem",serviceItem);
                startActivityForResult(GroupPriceActivity.class, payBundle, 4);
                break;
            case R.id.act_release_service_machine:
                // Starts a new instance of this activity with no extras, which runs in publish
                // mode.
                startActivity(new Intent(mContext, PublishGroupPurchaseActivity.class));
                break;
            case R.id.act_release_service_crop:
                startActivity(new Intent(mContext, PublishGroupPurchaseActivity.class));
                break;
            case R.id.act_release_service_address:
                // District selection returns under request code 3 with selectedIds and the
                // province, city, area and town names.
                startActivityForResult(SelectOperateAddrActivity.class, 3);
                break;
            case R.id.act_release_service_record_img:
                // Asks for audio and storage permissions; the record dialog opens only from
                // onPermissionsGranted with code 11.
                initPermission();
                break;
            case R.id.act_release_service_start_time:
                // flagTime must be set before show so the shared dialog fills the right field.
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.act_release_service_end_time:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            case R.id.group_purchase_limitdate:
                flagTime = 2;
                selectTimeDialog.show();
                break;
            // Both service type and item must be chosen first. The agreement screen is not opened
            // for a result; the choice comes back through ConfirmAgreementActivity's static
            // fields, which onResume reads.
            case R.id.group_purchase_heyue:
                if (StringUtils.isEmpty(serviceType)) {
                    showShortToast("请选择农机");
                    return;
                }
                if (StringUtils.isEmpty(serviceItem)) {
                    showShortToast("请选择农作物");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("serviceItem",serviceItem);
                bundle.putString("serviceType",serviceType);
                startActivity(SelectAgreementActivity.class, bundle);
                break;
            case R.id.act_release_service_submit:
                clickSubmit();
                break;
            case R.id.act_group_purchase_img:
                // Shows an information dialog about the deposit rules with a single confirm
                // button.
                PromptDialog promptDialog = new PromptDialog(mContext, "1、保证金是为了防止虚假接单，确保业务真实有效而采取的措施；" +
                        "2、如果需求者确认了为其提供服务，那您的保证金将作为您按时为其提供服务的保证，如您不能履约或存在欺骗行为，您的保证金将赔付给对方，除非你们双方协商可以不赔付；" +
                        "3、如果您的服务已经完成，保证金立即退还");
                promptDialog.setTitle("温馨提示");
                promptDialog.setConfirmBtnText("知道了");
                promptDialog.hiddenCancel();
                promptDialog.show();
                break;
        }
    }

    /**
     * JSON array of price objects sent as priceStr; the price result handler rebuilds it each
     * time.
     */
    JSONArray priceArray = new JSONArray();
    String extraGroupPrice;
    /**
     * Stays null unless assigned elsewhere, so the EXTRA price object carries a null settleType.
     */
    String extraSettingType=null;
    String mainSettingType;
    String extraOldPrice="0";
    String extraPriceCode;
    String mainPriceCode;
    String becomeGroupCount;
    String minGroupCount;
    /**
     * Fixed per-mu unit written into every price object.
     */
    String priceUnit = "元/亩";
    double mainGroupPrice;
    double mainOldPrice;
    /**
     * Per-acre deposit base, set from the edited bean or from getGroupPurchasePriceSucecess;
     * baozhengjin is the total sent as deposit and shown on the payment screen.
     */
    double baseBaoZhengjin;
    double baozhengjin = 0;
    String groupPrice;


    public boolean isPublishSuccess = false;


    //点击提交
    private void clickSubmit() {
        // Checks run in a fixed order; the first failure shows a toast and returns before any
        // request is sent. Keys put into the map become multipart form fields through the
        // presenter.
        Map<String, String> map = new HashMap<>();
        map.put("mid", mLoginBean.getId());
        map.put("serviceType", serviceType);
        // A view that is not bound skips its check and field.
        if (null != act_release_service_machine) {
            if (StringUtils.isEmpty(getMachine())) {
                showShortToast("请选择农机");
                return;
            } else {
                map.put("serviceItem", getMachine());
            }
        }

        if (null != act_release_service_crop) {
            if (StringUtils.isEmpty(getZuoWu())) {
                showShortToast("请选择农作物");
                return;
            } else {
                map.put("crop", getZuoWu());
            }
        }

        // The non-empty check uses the dialog value, which is then replaced by the text-view value
        // for the date comparisons.
        if (StringUtils.isEmpty(startTime)) {
            showShortToast("作业开始日期未设置");
            return;
        } else {
            startTime = getStartTime();
        }

        if (StringUtils.isEmpty(endTime)) {
            showShortToast("作业结束日期未设置");
            return;
        } else if (DateUtils.timeLtCurrentTime(startTime, "yyyy-MM-dd")) {
            showShortToast("作业开始日期必须大于今天");
            return;
        } else {
            endTime = getEndTime();
            // Rejects an end date that DateUtils reports as earlier than the start date.
            if (DateUtils.endTimeLtStartTime(startTime, endTime, "yyyy-MM-dd")) {
                showShortToast("作业结束日期必须大于作业开始日期");
                return;
            }
        }

        map.put("dateFrom", startTime);
        map.put("dateTo", endTime);

        if (null != act_release_service_address) {
            if (StringUtils.isEmpty(operationDistr)) {
                showShortToast("请选择作业区域");
                return;
            } else {
                map.put("districtStr", operationDistr);
            }
        }


        if (StringUtils.isEmpty(getBecomeMu())) {
            showShortToast("请输入成团亩数");
            return;
        } else {
            // For example, "200" passes and "150000" is rejected; a non-numeric value would make
            // parseDouble throw.
            double mu = Double.parseDouble(getBecomeMu());
            if (mu > 100000) {
                showShortToast("成团亩数不能大于100000亩数");
                return;
            } else {
                map.put("targetQty", getBecomeMu());
            }
        }
        if (StringUtils.isEmpty(getMinMu())) {
            showShortToast("请输入参团最低");
            return;
        }else {
            // The minimum is compared with the target before the 100000 cap; for example, a
            // minimum of 300 against a target of 200 is rejected.
            double mi = Double.parseDouble(getMinMu());
            if(mi>Double.parseDouble(getBecomeMu())){
                showShortToast("参团最低亩数不能大于成团亩数");
                return;
            }else {
                if (mi > 100000) {
                    showShortToast("参团最低亩数不能大于100000亩数");
                    return;
                } else {
                    map.put("startingQty", getMinMu());
                }
            }

        }

        // Only checks that a price is shown; the JSON built from the price results is what gets
        // sent.
        if (StringUtils.isEmpty(getGroupPrice())) {
            showShortToast("请输入团购价");
            return;
        } else {
            map.put("priceStr", priceArray.toString());
        }
        map.put("qtyUnit", "亩");
        // Sent as the double's string form, for example "375.0".
        map.put("deposit", baozhengjin + "");

        map.put("expln", getDetailDes());
        // The deadline must be set and not before today, and endTimeLtStartTime(endTime,
        // groupLimitTime) must be true, which orders the deadline against the work end date.
        if (StringUtils.isEmpty(groupLimitTime)) {
            showShortToast("未设置团购截止日期");
            return;
        } else if (DateUtils.timeLtCurrentTime(groupLimitTime, "yyyy-MM-dd")) {
            showShortToast("团购截止必须大于今天");
            return;
        } else if (!DateUtils.endTimeLtStartTime(endTime, groupLimitTime, "yyyy-MM-dd")) {
            showShortToast("团购截止不能大于作业结束日期");
            return;
        }
        // The deadline is checked using the dialog value, then replaced by the trimmed text-view
        // value before sending.
        groupLimitTime = getLimitTime();
        map.put("expire", groupLimitTime);
        // The agreement id can come from the bean or from ConfirmAgreementActivity through
        // onResume.
        if (StringUtils.isEmpty(agreementId)) {
            showShortToast("请选择合约");
            return;
        } else {
            map.put("ruleId", agreementId);
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        List<File> recordFileList = new ArrayList<>();
        // Audio is attached as expAudio only when the play row is visible and recordPath names an
        // existing file.
        if (act_release_service_record_layout.getVisibility() == View.VISIBLE && null != recordPath) {
            File recordFile = new File(recordPath);
            if (recordFile.exists()) {
                recordFileList.add(recordFile);
                fileMap.put("expAudio", recordFileList);
            }

        }
        // pics is always included, even as an empty list.
        fileMap.put("pics", machine_filelist);
        // Edit mode sends delPicIds with the trailing comma removed, for example ["7","9"] becomes
        // "7,9", or "" when empty, plus the group id, and calls modify; otherwise it calls
        // publish.
        if (mBundle != null) {
            if (deletePicList.size() > 0) {
                String picIds = "";
                for (int i = 0; i < deletePicList.size(); i++) {
                    picIds += deletePicList.get(i) + ",";
                }
                map.put("delPicIds", picIds.substring(0, picIds.length() - 1));
            } else {
                map.put("delPicIds", "");
            }
            map.put("id", groupId);
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, fileMap);
            mPresenter.modifyGroupPurchase(multipartBody);
        } else {
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, fileMap);
            mPresenter.publishGroupPurchase(multipartBody);
        }

    }

    /**
     * The getters below read the current trimmed text of their views, so submit sends what is
     * shown rather than cached fields.
     */
    private String getMachine() {
        return act_release_service_machine.getText().toString().trim();
    }

    private String getZuoWu() {
        return act_release_service_crop.getText().toString().trim();
    }

    private String getStartTime() {
        return act_release_service_start_time.getText().toString().trim();
    }

    private String getEndTime() {
        return act_release_service_end_time.getText().toString().trim();
    }

    private String getLimitTime() {
        return public_group_purchase_limit_time.getText().toString().trim();
    }

    //获取作业地区
    private String getZuoWuAddr() {
        return act_release_service_address.getText().toString().trim();
    }

    //成团亩数
    private String getBecomeMu() {
        return becomeGroupEdt.getText().toString().trim();
    }


    private String getGroupPrice() {
        return groupGriceTv.getText().toString().trim();
    }

    //参团亩数
    private String getMinMu() {
        return minGroupCountEdt.getText().toString().trim();
    }

    //详情描述
    private String getDetailDes() {
        return detailDestribleEdt.getText().toString().trim();
    }

    /**
     * Shared between the initView district loop and the district result handler; they hold
     * whichever district was processed last.
     */
    String tempProvince;
    String tempCity;
    String tempArea;
    String tempTown;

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
    }

    /**
     * The empty GroupPurchaseView callbacks are required by the interface; this screen acts only
     * on price parameters, modify success and add success.
     */
    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean data) {

    }

    @Override
    public void becomeGroupOrCancelSuccess() {

    }

    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean data) {

    }

    @Override
    public void deleteGroupPurchaseSuccess() {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean data) {

    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean data) {

    }

    @Override
    public void modifyGroupPurchaseSucess() {
        // A successful modify closes the screen with the exit animation.
        showShortToast("修改团成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {

    }

    @Override
    public void cancelGroupPurchaseSuccess() {

    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean data) {

    }

    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean data) {

    }

    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> data) {

    }

    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean data) {

    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers data) {

    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean data) {
        // Only the first main item's code and the first extra item's code are kept. The new base
        // deposit does not change the shown deposit until the target acreage is edited again.
        mainPriceCode = data.getMainPriceItems().get(0).getCode();
        if(data.getExtraPriceItems()!=null) {
            extraPriceCode = data.getExtraPriceItems().get(0).getCode();
        }
        baseBaoZhengjin = data.getSellerBaseDeposit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the agreement chosen on the agreement screen each time the activity resumes and
        // shows its title when the id is non-empty.
        agreementId = ConfirmAgreementActivity.agreementId;
        if(!StringUtils.isEmpty(agreementId)){
            String agreementTitle = ConfirmAgreementActivity.agreementTitle;
            heyueTv.setText(agreementTitle);
        }
        if(mBundle!=null){
            // In edit mode the id is then reset to the bean's ruleId, whatever the static value
            // held.
            agreementId = groupDataBean.getRuleId();
        }
        Log.e("ee","合约id========"+agreementId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != act_release_service_record_play) {
            // Releases the voice player.
            act_release_service_record_play.destroy();
        }
        // Clears the list held statically by GroupPriceActivity so its tiers don't carry over to
        // the next price screen.
        GroupPriceActivity.gengDiBeanList.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CLOSE_VIEW:  //上传图片
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                     List<File> imageFile = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        imageFile.add(new File(selectList.get(i).getPath()));
                        // Each picked path is added both to the upload list and to the display
                        // list below.
                        machine_filelist.add(new File(selectList.get(i).getPath()));
                    }

                    // Drops the trailing empty entry, appends the new paths, then re-adds it while
                    // at most three entries are present; for example [""] plus 2 picks gives [p1,
                    // p2, ""], and [p1, p2, ""] plus 2 gives [p1, p2, p3, p4].
                    machineViewList.remove(machineViewList.size() - 1);
                    for (int i = 0; i < imageFile.size(); i++) {
                        machineViewList.add(imageFile.get(i).getPath());
                    }
                    if (machineViewList.size() <= 3) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();

                    break;

                case REQUEST_CODE_CROP: //作物
                    if (null != data) {
                        String cropName = data.getStringExtra("result_item");

                        act_release_service_crop.setText(cropName);
                    }
                    break;
                case REQUEST_CODE_MACHINE: //农机
                    if (null != data) {
                         // The labor-team item sets serviceType WORKER; every other item sets
                         // MACHINE. The price parameters for the item are then requested and
                         // arrive in getGroupPurchasePriceSucecess.
                         serviceItem = data.getStringExtra("result_item");
                        if(serviceItem.equals("人工专业服务队")){
                            serviceType = "WORKER";
                        }else {
                            serviceType="MACHINE";
                        }
                        act_release_service_machine.setText(serviceItem);
                        mPresenter.getGroupPriceParam(serviceItem);
                    }
                    break;

                case 3: //作业区域
                    if (null != data) {

                       // selectedIds is a comma-separated id list. With several ids, each town
                       // name comes from SelectOperateAddrActivity's static map, and every entry
                       // keeps a trailing comma, for example "P-C-A-T1-1,P-C-A-T2-2,". A single id
                       // gives one entry with no comma.
                       String id = data.getStringExtra("selectedIds");
                        Log.e("ee","管辖id========"+id);
                       tempProvince = data.getStringExtra("province");
                       tempCity = data.getStringExtra("city");
                       tempArea = data.getStringExtra("area");
                       tempTown = data.getStringExtra("town");
                        String idStr = "";
                        if (id.contains(",")) {
                            String[] splitId = id.split(",");
                            for (int i = 0;i<splitId.length;i++){
                                String tIds = splitId[i];
                                String towName = SelectOperateAddrActivity.areaNameAndIdMap.get(tIds);
                                idStr += tempProvince+"-"+tempCity+"-"+tempArea+"-"+towName+"-"+tIds+",";
                                Log.e("ee","所选乡镇======"+towName);
                            }
                        } else {
                            idStr = tempProvince+"-"+tempCity+"-"+tempArea+"-"+tempTown+"-"+id;
                        }


                        operationDistr = idStr;
                        // The displayed address uses only the town name returned directly, not the
                        // per-id names.
                        act_release_service_address.setText(tempProvince+"-"+tempCity+"-"+tempArea+"-"+tempTown);
                    }

                    break;
                case 4:
                    if (null != data) {
                        // groupPrice defaults to 0.00 when absent; extraPrice is a string, and its
                        // presence picks the two-object layout.
                        mainGroupPrice = data.getDoubleExtra("groupPrice", 0.00);
                        extraGroupPrice = data.getStringExtra("extraPrice");
                         if (!StringUtils.isEmpty(extraGroupPrice)) {
                             Double.valueOf(extraGroupPrice);
                         }
                         try {
                             // Starts a fresh array so a repeated price choice replaces, rather
                             // than adds to, the objects from the prefill or an earlier pick.
                             if (null != priceArray && priceArray.length() > 0) {
                                 priceArray = new JSONArray();
                             }

                             // Three layouts: with no extra price and an item other than tillage,
                             // one MAIN/SINGLE object; for tillage, one MAIN object per GengDiBean
                             // with its own price code; with an extra price, a MAIN/SINGLE object
                             // plus an EXTRA/FALL object whose oldPrice is "0".
                             if(StringUtils.isEmpty(extraGroupPrice)){
                                 if(!serviceItem.equals("耕地")){
                                     mainOldPrice = data.getDoubleExtra("oldPrice", 0);
                                     mainSettingType = data.getStringExtra("payModel");
                                     JSONObject jsonObject = new JSONObject();
                                     jsonObject.put("priceType", "MAIN");
                                     jsonObject.put("price", mainGroupPrice);
                                     jsonObject.put("oldPrice", mainOldPrice);
                                     jsonObject.put("priceUnit", priceUnit);
                                     jsonObject.put("settleType", mainSettingType);
                                     jsonObject.put("priceCode", "SINGLE");
                                     priceArray.put(jsonObject);
                                     groupGriceTv.setText(mainGroupPrice + "元/亩");
                                 }else {
                                     gengDiBeanList = (ArrayList<GengDiBean>) data.getExtras().getSerializable("gengdiListPrice");

                                     for (int i=0;i<gengDiBeanList.size();i++){
                                         GengDiBean bean = gengDiBeanList.get(i);
                                         JSONObject jsonObject = new JSONObject();
                                         jsonObject.put("priceType", "MAIN");
                                         jsonObject.put("price", bean.getGroupPrice());
                                         jsonObject.put("oldPrice", bean.getOldPrice());
                                         jsonObject.put("priceUnit", priceUnit);
                                         jsonObject.put("priceCode", bean.getPriceCode());
                                         jsonObject.put("settleType", bean.getSettingType());
                                         priceArray.put(jsonObject);
                                     }
                                     // Shows up to three tiers separated by "/"; with any other
                                     // count the previous price text stays.
                                     if(gengDiBeanList.size()==1){
                                         groupGriceTv.setText(gengDiBeanList.get(0).getGroupPrice() +"元/亩"+"  1遍");
                                     }else if(gengDiBeanList.size()==2){
                                         groupGriceTv.setText(gengDiBeanList.get(0).getGroupPrice() +"元/亩"+"  1遍"+
                                                 "/"+gengDiBeanList.get(1).getGroupPrice() +"元/亩"+"  2遍");
                                     }else if(gengDiBeanList.size()==3){
                                         groupGriceTv.setText(gengDiBeanList.get(0).getGroupPrice() +"元/亩"+"  1遍"+
                                                 "/"+gengDiBeanList.get(1).getGroupPrice() +"元/亩"+"  2遍"+
                                                 "/"+gengDiBeanList.get(2).getGroupPrice() +"元/亩");
                                     }
                                 }
                             }else {
                                 mainOldPrice = data.getDoubleExtra("oldPrice", 0);
                                 mainSettingType = data.getStringExtra("payModel");
                                 JSONObject jsonObject = new JSONObject();
                                 jsonObject.put("priceType", "MAIN");
                                 jsonObject.put("price", mainGroupPrice);
                                 jsonObject.put("oldPrice", mainOldPrice);
                                 jsonObject.put("priceUnit", priceUnit);
                                 jsonObject.put("priceCode","SINGLE");
                                 jsonObject.put("settleType", mainSettingType);
                                 priceArray.put(jsonObject);

                                 JSONObject jsonObjectExtra = new JSONObject();
                                 jsonObjectExtra.put("priceType", "EXTRA");
                                 jsonObjectExtra.put("price", extraGroupPrice);
                                 jsonObjectExtra.put("oldPrice", "0");
                                 jsonObjectExtra.put("priceUnit", priceUnit);
                                 jsonObjectExtra.put("priceCode","FALL");
                                 jsonObjectExtra.put("settleType", extraSettingType);
                                 priceArray.put(jsonObjectExtra);

                                 groupGriceTv.setText(mainGroupPrice + "元/亩");

                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }

                    }
                // Case 4 runs on into default, which only breaks.
                default:
                    break;

            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 11 matches the request code used in initPermission.
        if (11 == requestCode) {
            mRecordDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to FcPermissions with the settings and cancel labels, so
        // it can point the user to settings when they were denied permanently.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    //图像视频录音权限
    private void initPermission() {
        // Recording needs microphone access, and the audio file is written to storage.
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO,          //录音
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11, perms);
    }

    public boolean isPublishSuccess() {
        return isPublishSuccess;
    }

    public void setPublishSuccess(boolean publishSuccess) {
        isPublishSuccess = publishSuccess;
    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> data) {
        // getIdAndCode yields the bid id at index 0 and the order id at index 1, or null, which
        // ends the screen with an error toast.
        String[] idAndCode = GroupPurchase.getIdAndCode(data);
        if(idAndCode ==null ){
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // Refreshes the purchase list held statically by MachineServiceFragment before leaving.
        MachineServiceFragment.purchaseServiceFragment.startRefresh();
        String bidId = idAndCode[0];
        String orderId = idAndCode[1];
        // Closes this screen and opens payment with the bid id, the order id and the deposit
        // computed here, for example pay_fee "375.0".
        AppManager.getAppManager().finishActivity(this);
        Bundle bundle = new Bundle();
        bundle.putString("flag", "pay_group_purchase");
        bundle.putString("bid_id", bidId);
        bundle.putString("order_id", orderId);
        bundle.putString("pay_fee", baozhengjin+"");
        startActivity(OrderPayActivity.class, bundle);
        finish();
        fininshActivityAnim();
    }
}
