/*
 * Lets a user publish a farm-service demand (harvesting, ploughing, drone crop protection,
 * seedling raising, drying or a labour team), or edit one already published. The intent's flag
 * picks the layout, title and service item in getLayoutId. initView wires the pickers, asks the
 * presenter for the publishing fee and, when a demand record is passed in, prefills the form
 * through updateDemand. Sub-screens return addresses, village groups, unit and crop through
 * onActivityResult into fields shared with clickSubmit. clickSubmit validates the form, flattens
 * it into string parameters plus an optional audio file, and sends them through the presenter. The
 * presenter's success callbacks then open payment or broadcast the edit.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.VillageGroupBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布服务需求
 */
public class ReleaseServiceActivity extends BaseActivity<ReleaseServicePresenter> implements FcPermissionsCallbacks, ReleaseServiceView {
    /**
     * Bundle key for an existing demand record. If it is present, updateDemand switches the screen
     * into edit mode, and clickSubmit sends an update instead of an add.
     */
    public static final String SERVICE_DEMAND_DETAILS = "service_demand_details";
    /**
     * Bundle key whose value picks the layout, the title and serviceItem in getLayoutId, and the
     * unit category and service type later on.
     */
    public static final String SERVICE_FLAG = "service_flag";
    /**
     * Request codes passed to startActivityForResult. They must stay distinct, because
     * onActivityResult routes each returned Intent by this code alone.
     */
    public static final int REQUEST_CODE_ADDRESS = 0x0B;
    public static final int REQUEST_CODE_GROUP = 0x21;
    public static final int REQUEST_CODE_UNIT = 0x16;
    public static final int REQUEST_CODE_CROP = 0x2C;
    @BindView(R.id.act_release_service_address)
    TextView act_release_service_address;
    @BindView(R.id.act_release_service_start_time)
    TextView act_release_service_start_time;
    @BindView(R.id.act_release_service_end_time)
    TextView act_release_service_end_time;
    @BindView(R.id.act_release_service_unit)
    TextView act_release_service_unit;
    @BindView(R.id.act_release_service_describe)
    EditText act_release_service_describe;
    @BindView(R.id.act_release_service_fee)
    TextView act_release_service_fee;
    @BindView(R.id.act_release_service_limit_layout)
    LinearLayout act_release_service_limit_layout;
    @BindView(R.id.act_release_service_limit_num)
    EditText act_release_service_limit_num;
    @BindView(R.id.act_release_service_num)
    EditText act_release_service_num;
    @BindView(R.id.act_release_service_limit_rg)
    RadioGroup act_release_service_limit_rg;
    @BindView(R.id.act_release_service_record_play)
    PlayTextView act_release_service_record_play;
    @BindView(R.id.act_release_service_record_layout)
    LinearLayout act_release_service_record_layout;
    /**
     * Created once in initView and shown only after the record-audio permissions are granted.
     */
    private RecordDialog mRecordDialog;
    /**
     * These views are looked up by id rather than bound, and they stay null on layouts that lack
     * them. Every later use checks for null first.
     */
    private RadioGroup act_release_service_group_rg;
    private TextView act_release_service_crop;
    private EditText act_release_service_variety;
    private EditText act_release_service_artificial_content;
    /**
     * One dialog serves both date fields, and flagTime tells its callback which field to fill.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * Addresses returned by AddAddressActivity or rebuilt from the edited demand. They are passed
     * back into the picker so it reopens with the current list, and flattened into addrStr on
     * submit.
     */
    private ArrayList<AddAddressBean> addressData;
    /**
     * Per-village quantities for a group demand, with groupTotal as their sum kept as text. Both
     * are filled by VillageGroupActivity or by updateDemand, and both are sent back when that
     * screen is reopened.
     */
    private ArrayList<VillageGroupBean> groupData;
    /**
     * Kept from getLayoutId so that updateDemand can read the demand record after the views exist.
     */
    private Bundle mBundle;
    /**
     * Non-null only in edit mode. clickSubmit then adds its id and calls update instead of add.
     */
    private OrderDetailsServiceBean demandDetails;
    private String startTime;
    private String endTime;
    private String serviceItem;
    private String titleText;
    private String groupTotal;
    private String flag;
    /**
     * Holds either a local recording path or an address containing "http". Only a local path is
     * uploaded on submit, and only an http address is handed to the player.
     */
    private String recordPath;// 音频地址

    @Override
    public int getLayoutId() {
        // Runs before any view exists, so it only records the flag, the title and the service item
        // for initView and the submit logic.
        mBundle = getIntent().getExtras();
        if (mBundle == null) {
            showShortToast("数据获取失败");
            finish();
            fininshActivityAnim();
            // onCreate still inflates the returned layout, so it must be a real one.
            return R.layout.act_release_service_machine;
        }

        // Three machine flags share one layout and differ only in text. For example, "drying" sets
        // both texts and selects the drying layout.
        flag = mBundle.getString(SERVICE_FLAG);
        if ("sg_machine".equals(flag)) {
            titleText = "收割";
            serviceItem = "收割";
            return R.layout.act_release_service_machine;
        } else if ("gd_machine".equals(flag)) {
            titleText = "耕地";
            serviceItem = "耕地";
            return R.layout.act_release_service_machine;
        } else if ("wrzb_machine".equals(flag)) {
            titleText = "无人机植保";
            serviceItem = "无人机植保";
            return R.layout.act_release_service_machine;
        } else if ("seedling".equals(flag)) {
            titleText = "育秧";
            serviceItem = "育秧";
            return R.layout.act_release_service_seedling;
        } else if ("drying".equals(flag)) {
            titleText = "烘干";
            serviceItem = "烘干";
            return R.layout.act_release_service_drying;
        } else if ("artificial".equals(flag)) {
            titleText = "人工专业服务队";
            serviceItem = "人工专业服务队";
            return R.layout.act_release_service_artificial;
        }
        // Any other flag returns 0 and leaves titleText and serviceItem null. The unit picker and
        // clickSubmit then stop at the "select type first" toast.
        return 0;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReleaseServicePresenter(this);
    }

    /**
     * Set by the two date clicks just before the shared dialog opens. The callback compares
     * against it, so the order of set, then show, matters.
     */
    private int flagTime = 0;// 0：开始时间、1：结束时间

    @Override
    public void initView() {
        setTitle();

        tv_title.setText(titleText);

        // 时间选择
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        // The dialog result is stored as a string. clickSubmit later parses it with the pattern
        // yyyy-MM-dd.
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String result) {
                if (flagTime == 0) {
                    startTime = result;
                    act_release_service_start_time.setText(startTime);
                } else if (flagTime == 1) {
                    endTime = result;

                    act_release_service_end_time.setText(endTime);
                }
            }
        });

        // Shows the bid-limit count input only while the limited option is checked. clickSubmit
        // reads the same checked id to decide between isLimit YES and NO.
        act_release_service_limit_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.act_release_service_limit_rb_x:
                        act_release_service_limit_layout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.act_release_service_limit_rb_bx:
                        act_release_service_limit_layout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        mRecordDialog = new RecordDialog(mContext);
        // A successful recording makes the playback row visible and points recordPath at
        // RecordService.AUDIO_URL. Visibility of that row is one of the conditions for attaching
        // the file on submit.
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isSuc) {
                // http 为发布之前地址
                if (isSuc) {
                    act_release_service_record_layout.setVisibility(View.VISIBLE);
                    recordPath = RecordService.AUDIO_URL;
                } else {
                    act_release_service_record_layout.setVisibility(View.GONE);
                }
            }
        });
        // Returning null for a local path leaves playback of non-http audio to the view itself. An
        // http path, such as audio from a demand being edited, is played from the network.
        act_release_service_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                if (recordPath != null && recordPath.contains("http")) {
                    return recordPath;
                }
                return null;
            }
        });

        act_release_service_group_rg = (RadioGroup) $(R.id.act_release_service_group_rg);
        // 组团说明
        ImageView shuoming = (ImageView) $(R.id.act_release_service_group_shuoming);
        if (shuoming != null) {
            // Only layouts that contain the group explanation icon get this dialog.
            shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String msg = "组团是指各地块基本连片在一起的不同承包经营者组成一个大订单进行农机作业服务招标或化肥采购，为了获得更合适的价格。";
                    PromptDialog promptDialog = new PromptDialog(mContext, msg);
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setConfirmBtnText("知道了");
                    promptDialog.hiddenCancel();
                    promptDialog.show();
                }
            });
        }

        if (act_release_service_group_rg != null) {
            // 组团选择
            act_release_service_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                    switch (checkId) {
                        case R.id.act_release_service_group_rb_yes:
                            act_release_service_num.setFocusable(false);
                            act_release_service_num.setFocusableInTouchMode(false);
                            if (StringUtils.isEmpty(groupTotal)) {
                                act_release_service_num.setText("");
                            } else {
                                act_release_service_num.setText(groupTotal);
                            }
                            break;
                        case R.id.act_release_service_group_rb_no:
                            act_release_service_num.setFocusable(true);
                            act_release_service_num.setFocusableInTouchMode(true);
                            act_release_service_num.setText("");
                            break;
                    }
                }
            });
        }

        // 限制数量输入格式
        act_release_service_num.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The crop field is a picker, not free text. SelectItemActivity returns the chosen item
        // under result_item.
        act_release_service_crop = (TextView) $(R.id.act_release_service_crop);
        if (act_release_service_crop != null) {
            act_release_service_crop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "is_crop");// 农作物
                    startActivityForResult(SelectItemActivity.class, bundle, REQUEST_CODE_CROP);
                }
            });
        }

        act_release_service_variety = (EditText) $(R.id.act_release_service_variety);
        act_release_service_artificial_content = (EditText) $(R.id.act_release_service_artificial_content);

        // 手续费
        requestFee();

        // Must run after every listener above is registered. Its radio checks fire those
        // listeners, and the values it writes later override what they set.
        updateDemand();
    }

    private void requestFee() {
        // The fee key is the same for every service flag on this screen.
        mPresenter.getFee("CUT_DEMAND_PUB_FEE");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so previously chosen data stays in place.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    // 地址
                    addressData = data.getParcelableArrayListExtra("result_address");
                    // Builds one HTML line per address. Two addresses "A" of 10 and "B" of 5, with
                    // the unit field reading "亩", display as "(1) A (10亩)" and "(2) B (5亩)" joined
                    // by <br>. The unit is read now, so changing the unit later does not refresh
                    // this text.
                    if (addressData != null && addressData.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < addressData.size(); i++) {
                            AddAddressBean bean = addressData.get(i);
                            if (i != 0) {
                                stringBuffer.append("<br>");
                            }
                            stringBuffer.append("<font color='#000000' size='24'>" + "(" + (i + 1) + ") " + bean.getSelectAddressBean().getAddressStr() + "</font>");
                            stringBuffer.append("<font color='#999999' size='24'>" + " (" + bean.getMuNum() + getUnit() + ")" + "</font>");
                        }

                        act_release_service_address.setText(Html.fromHtml(stringBuffer.toString()));
                    } else {
                        // An empty result still replaces addressData, so clickSubmit then stops
                        // with the missing-address toast.
                        act_release_service_address.setText("");
                    }
                    break;
                case REQUEST_CODE_UNIT:
                    String unit = data.getStringExtra("result_unit");
                    act_release_service_unit.setText(unit);
                    break;
                case REQUEST_CODE_GROUP:
                    // 数据回传，list - 不同地址下的人数，total 总数
                    groupData = data.getParcelableArrayListExtra("result_group_data");
                    // The total replaces the quantity text directly. The field is non-editable in
                    // group mode, so this is the only way it changes there.
                    groupTotal = data.getStringExtra("result_total");
                    act_release_service_num.setText(groupTotal);
                    break;
                case REQUEST_CODE_CROP:
                    String crop = data.getStringExtra("result_item");
                    act_release_service_crop.setText(crop);
                    break;
            }
        }
    }

    @OnClick({
            R.id.act_release_service_address, R.id.act_release_service_shuoming, R.id.act_release_service_start_time,
            R.id.act_release_service_end_time, R.id.act_release_service_num, R.id.act_release_service_unit,
            R.id.act_release_service_submit, R.id.act_release_service_record_img
    })
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // 作业地点
            case R.id.act_release_service_address:
                bundle = new Bundle();
                // 多次进入需初始化数据
                bundle.putParcelableArrayList("address_data", addressData);
                bundle.putString("unit", getUnit());
                startActivityForResult(AddAddressActivity.class, bundle, REQUEST_CODE_ADDRESS);
                break;
            case R.id.act_release_service_shuoming:
                String msg = "手续费是为了尽可能防止平台出现虚假需求，而适当收取的费用。";
                PromptDialog promptDialog = new PromptDialog(mContext, msg);
                promptDialog.setTitle("温馨提示");
                promptDialog.setConfirmBtnText("知道了");
                promptDialog.hiddenCancel();
                promptDialog.show();
                break;
            case R.id.act_release_service_start_time:
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.act_release_service_end_time:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            // In single mode the field is edited in place, so a click does nothing here.
            case R.id.act_release_service_num:
                // 组团
                if (act_release_service_group_rg != null && act_release_service_group_rg.getCheckedRadioButtonId() == R.id.act_release_service_group_rb_yes) {
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("group_data", groupData);
                    bundle.putString("unit", getUnit());
                    startActivityForResult(VillageGroupActivity.class, bundle, REQUEST_CODE_GROUP);
                }
                break;
            // 选择计量单位
            case R.id.act_release_service_unit:
                // serviceItem is set in getLayoutId for every known flag, so this toast appears
                // only for an unknown flag or an edited demand without a service item.
                if (StringUtils.isEmpty(serviceItem)) {
                    showShortToast("请先选择人工类型");
                    return;
                }

                String category = "MACHINE";// 服务类型(MACHINE(农机)、WORKER(工人))
                String unitCategory = "ACREAGE";// 计量单位类别（ACREAGE、WEIGHT）
                // Maps the flag to the picker's filters. "drying" gives MACHINE with WEIGHT,
                // "artificial" gives WORKER while keeping the ACREAGE default, and the machine and
                // seedling flags give MACHINE with ACREAGE.
                if ("sg_machine".equals(flag) || "gd_machine".equals(flag) || "wrzb_machine".equals(flag) || "seedling".equals(flag)) {
                    unitCategory = "ACREAGE";
                } else if ("drying".equals(flag)) {
                    unitCategory = "WEIGHT";
                } else if ("artificial".equals(flag)) {
                    category = "WORKER";
                }

                bundle = new Bundle();
                bundle.putString("biz_module", "CUT");
                bundle.putString("category", category);
                bundle.putString("service_item", serviceItem);
                bundle.putString("unit_category", unitCategory);
                bundle.putString("unit_type", "单位");

                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_UNIT);
                break;
            case R.id.act_release_service_record_img:
                // Recording starts only after the permission callback succeeds, not directly from
                // the click.
                initPermission();
                break;
            case R.id.act_release_service_submit:// 提交
                clickSubmit();
                break;
        }
    }

    private void initPermission() {
        String[] perms = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Request code 11 must match the check in onPermissionsGranted, or the record dialog never
        // opens.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so FcPermissions can call back onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (11 == requestCode) {
            mRecordDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (act_release_service_record_play != null) {
            // Releases the playback view when the screen goes away.
            act_release_service_record_play.destroy();
        }
    }

    /**
     * 点击提交按钮
     */
    private void clickSubmit() {
        // Checks run in a fixed order, and the first failure shows a toast and returns without any
        // network call. The missing-address check is reached last, because every other branch sits
        // inside the address block.
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());// 用户id
        // The mode follows the group radio button only on layouts that have one. Every other
        // layout always submits SINGLE.
        String mode = "SINGLE";// 需求模式（SINGLE=单点、GROUP=组团）
        if (act_release_service_group_rg != null && act_release_service_group_rg.getCheckedRadioButtonId() == R.id.act_release_service_group_rb_yes) {
            mode = "GROUP";
        }
        params.put("mode", mode);

        String openMode = "OPEN";// 开放模式（OPEN=公开）
        params.put("openMode", openMode);

        String serviceType = "MACHINE";// 服务类型
        if ("artificial".equals(flag)) {
            serviceType = "WORKER";
        }
        params.put("serviceType", serviceType);

        if (StringUtils.isEmpty(serviceItem)) {
            showShortToast("请先选择人工类型");
            return;
        }
        params.put("serviceItem", serviceItem);

        if (act_release_service_crop != null) {
            if (StringUtils.isEmpty(getCrop())) {
                showShortToast("农作物未选择");
                return;
            }

            params.put("crop", getCrop());
        }

        if (act_release_service_variety != null && !StringUtils.isEmpty(getVariety())) {
            params.put("variety", getVariety());
        }

        // Layouts with a work-content box send it under the "crop" key. If a crop picker were also
        // present, this value would replace the crop in the map.
        if (act_release_service_artificial_content != null) {
            if (StringUtils.isEmpty(getWorkContent())) {
                showShortToast("工作内容不能为空");
                return;
            }
            // 工作内容
            params.put("crop", getWorkContent());
        }

        if (StringUtils.isEmpty(getTotalNum())) {
            showShortToast("总数不能为空");
            return;
        }
        // In group mode this is the total returned by VillageGroupActivity. In single mode it is
        // whatever the user typed.
        params.put("quantity", getTotalNum());

        params.put("qtyUnit", getUnit());// 计量单位

        if (StringUtils.isEmpty(startTime)) {
            showShortToast("开始时间未设置");
            return;
        }

        if (StringUtils.isEmpty(endTime)) {
            showShortToast("结束时间未设置");
            return;
        }

        // Both checks parse the stored strings with yyyy-MM-dd. A start date before today fails,
        // and so does an end date before the start date.
        if (DateUtils.timeLtCurrentTime(startTime, "yyyy-MM-dd")) {
            showShortToast("开始时间不能小于今天");
            return;
        }

        if (DateUtils.endTimeLtStartTime(startTime, endTime, "yyyy-MM-dd")) {
            showShortToast("结束时间不能小于开始时间");
            return;
        }

        params.put("planDateFrom", startTime);// 作业开始时间
        params.put("planDateTo", endTime);// 作业结束时间

        if (!StringUtils.isEmpty(getDescribe())) {
            params.put("expln", getDescribe());// 描述
        }

        // 手续费
        if ("0".equals(getFee())) {
            requestFee();
            return;
        }
        params.put("pubFee", getFee());

        String isLimit = "NO";
        // The limit count is required only when the limited option is checked.
        if (act_release_service_limit_rg.getCheckedRadioButtonId() == R.id.act_release_service_limit_rb_x) {// 限投
            if (StringUtils.isEmpty(getLimitNum())) {
                showShortToast("限投人数不能为空");
                return;
            }
            params.put("bidLimit", getLimitNum());
            isLimit = "YES";
        }
        params.put("isLimit", isLimit);// 是否限投（YES=是、NO=否）
        params.put("isEvidence", "NO");

        // 地址
        if (addressData != null && addressData.size() != 0) {
            // Each address becomes province-city-district- - -address-longitude-latitude-quantity,
            // with two blank town slots. Entries are joined by commas with no trailing comma. For
            // example, "P-C-D- - -Main St-120.1-30.2-5,P-C-D- - -East Rd-120.3-30.4-2".
            StringBuffer stringBuffer = new StringBuffer(); // 地址 - 地址，亩数、管辖镇
            for (int i = 0; i < addressData.size(); i++) {
                AddAddressBean bean = addressData.get(i);
                SelectAddressBean selectAddressBean = bean.getSelectAddressBean();
                stringBuffer.append(selectAddressBean.getProvince());
                stringBuffer.append("-");
                stringBuffer.append(selectAddressBean.getCity());
                stringBuffer.append("-");
                stringBuffer.append(selectAddressBean.getDistrict());
                stringBuffer.append("-");
                stringBuffer.append(" ");
                stringBuffer.append("-");
                stringBuffer.append(" ");// 镇
                stringBuffer.append("-");
                stringBuffer.append(selectAddressBean.getAddressStr());
                stringBuffer.append("-");
                stringBuffer.append(selectAddressBean.getLongitude());
                stringBuffer.append("-");
                stringBuffer.append(selectAddressBean.getLatitude());
                stringBuffer.append("-");
                stringBuffer.append(bean.getMuNum());

                if (i != addressData.size() - 1) {
                    stringBuffer.append(",");
                }
            }

            params.put("addrStr", stringBuffer.toString());

            // Group mode also requires member data, sent as name-quantity pairs joined by commas.
            // For example, villages X with 3 and Y with 2 give "X-3,Y-2".
            if (act_release_service_group_rg != null && act_release_service_group_rg.getCheckedRadioButtonId() == R.id.act_release_service_group_rb_yes) {
                // 组团
                if (groupData == null || groupData.size() == 0) {
                    showShortToast("组团人数未设置");
                    return;
                }

                StringBuffer stringBuffer1 = new StringBuffer(); // 组团各镇人数
                for (int i = 0; i < groupData.size(); i++) {
                    VillageGroupBean bean = groupData.get(i);
                    stringBuffer1.append(bean.getName());
                    stringBuffer1.append("-");
                    stringBuffer1.append(bean.getMuNum());
                    if (i != groupData.size() - 1) {
                        stringBuffer1.append(",");
                    }
                }

                params.put("memberStr", stringBuffer1.toString());
            }

            // audioUrl 音频地址
            Map<String, File> filesMap = new HashMap<>();
            // http - 之前播放保存内存地址
            if (act_release_service_record_layout.getVisibility() == View.VISIBLE
                    && recordPath != null
                    && !recordPath.contains("http")) {
                File file = new File(recordPath);
                if (file.exists()) {
                    filesMap.put("explnAudio", file);
                }
            }

            // 新增or编辑
            if (demandDetails == null) {
                MultipartBody mBody = mPresenter.getMultipartBody(params, filesMap);
                mPresenter.addServiceBidInviting(mBody);
            } else {
                params.put("id", demandDetails.getId());
                MultipartBody mBody = mPresenter.getMultipartBody(params, filesMap);
                mPresenter.updateServiceBidInviting(mBody);
            }
        } else {
            showShortToast("作业地址未设置");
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
        showShortToast(msg);
    }

    @Override
    public void addServiceBidInvitingSuc(List<ReleaseResultBean> list) {
        // 获取ID、code
        String[] array = ReleaseResultBean.getIdAndCode(list);
        if (array == null) {
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
            return;
        }
        String id = array[0];
        String code = array[1];
        // Closes the parent publishing screen before moving to payment, so that going back from
        // payment does not return into the publishing flow.
        AppManager.getAppManager().finishActivity(ReleaseBidInvitingActivity.class);// 关闭父activity
        // Payment receives the fee as currently displayed, which is the same text sent as pubFee.
        startActivity(OrderPayActivity.class, OrderPayActivity.getBundle("pay_service_release_now", id, code, getFee()));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updateServiceBidInvitingSuc() {
        showShortToast("修改成功");
        // 通知需求已修改
        EventBus.getDefault().post(new CommonEvent("DEMAND_UPDATE_SUC"));

        finish();
        fininshActivityAnim();
    }

    @Override
    public void getFeeSuc(String fee) {
        // Stored only as display text. getFee reads it back both for submit and for the payment
        // screen.
        act_release_service_fee.setText(fee);
    }

    @Override
    public void addReleaseFourEmergencySuc(List<ReleaseResultBean> list) {

    }

    @Override
    public void addReleaseFourEmergencyFail(String msg) {

    }

    /**
     * Each getter returns the trimmed text of its view. Callers compare the result with
     * StringUtils.isEmpty, so input of only spaces counts as empty.
     */
    private String getLimitNum() {
        return act_release_service_limit_num.getText().toString().trim();
    }

    private String getDescribe() {
        return act_release_service_describe.getText().toString().trim();
    }

    private String getTotalNum() {
        return act_release_service_num.getText().toString().trim();
    }

    private String getUnit() {
        return act_release_service_unit.getText().toString().trim();
    }

    /**
     * These three assume that their view exists. Every caller checks the view for null before
     * calling them.
     */
    private String getVariety() {
        return act_release_service_variety.getText().toString().trim();
    }

    private String getWorkContent() {
        return act_release_service_artificial_content.getText().toString().trim();
    }

    private String getCrop() {
        return act_release_service_crop.getText().toString().trim();
    }

    private String getFee() {
        return act_release_service_fee.getText().toString().trim();
    }

    /**
     * Fills the form from the record passed under SERVICE_DEMAND_DETAILS. It does nothing when the
     * extras or the record are missing, which leaves the screen in add mode.
     */
    private void updateDemand() {
        if (mBundle == null) {
            return;
        }

        demandDetails = mBundle.getParcelable(SERVICE_DEMAND_DETAILS);

        if (demandDetails == null) {
            return;
        }
        tv_title.setText(titleText + "(编辑)");

        String mode = demandDetails.getMode();
        // check() fires the group listener registered in initView. In GROUP mode groupTotal is
        // still empty at that moment, so the listener clears the quantity, and the quantity is
        // written back further down.
        if ("SINGLE".equals(mode)) {
            // 单点
            act_release_service_num.setFocusable(true);
            act_release_service_num.setFocusableInTouchMode(true);
            if (act_release_service_group_rg != null) {
                act_release_service_group_rg.check(R.id.act_release_service_group_rb_no);
            }
        } else if ("GROUP".equals(mode)) {
            // 组团
            act_release_service_num.setFocusable(false);
            act_release_service_num.setFocusableInTouchMode(false);
            if (act_release_service_group_rg != null) {
                act_release_service_group_rg.check(R.id.act_release_service_group_rb_yes);
            }

            List<MembersBean> membersBeans = demandDetails.getMembers();
            if (membersBeans != null && membersBeans.size() > 0) {
                groupData = new ArrayList<>();
                // Sums the member quantities with BigDecimal so that decimal strings add exactly.
                // For example, "3" and "2.5" give "5.5" through toPlainString. A non-numeric
                // quantity makes the BigDecimal constructor throw NumberFormatException.
                BigDecimal mode_total = BigDecimal.ZERO;
                for (int i = 0; i < membersBeans.size(); i++) {
                    MembersBean bean = membersBeans.get(i);
                    groupData.add(new VillageGroupBean(bean.getName(), bean.getQuantity()));
                    // Quantities may be integer or decimal strings.
                    mode_total = mode_total.add(new BigDecimal(bean.getQuantity()));
                }

                groupTotal = mode_total.toPlainString();
            }
        }

        // Replaces the serviceItem chosen in getLayoutId with the stored one.
        serviceItem = demandDetails.getServiceItem();// 人工类型
        String crop = demandDetails.getCrop();// 农作物
        if (act_release_service_crop != null && !StringUtils.isEmpty(crop)) {
            act_release_service_crop.setText(crop);
        }

        String variety = demandDetails.getVariety();// 品种
        if (act_release_service_variety != null && !StringUtils.isEmpty(variety)) {
            act_release_service_variety.setText(variety);
        }

        // Fills the work-content box from the crop value, which matches clickSubmit sending work
        // content under the "crop" key.
        if (act_release_service_artificial_content != null && !StringUtils.isEmpty(crop)) {
            act_release_service_artificial_content.setText(crop);
        }

        // Runs after the radio check above, so it overrides whatever the group listener wrote into
        // the quantity field.
        act_release_service_num.setText(demandDetails.getQuantity()); // 数量

        // Must be set before the address text is built below, because that text appends getUnit to
        // each quantity.
        act_release_service_unit.setText(demandDetails.getQtyUnit()); // 数量单位

        String planDateFrom = demandDetails.getPlanDateFrom();
        if (!StringUtils.isEmpty(planDateFrom)) {
            startTime = planDateFrom;
            act_release_service_start_time.setText(startTime);
        }

        String planDateTo = demandDetails.getPlanDateTo();
        if (!StringUtils.isEmpty(planDateTo)) {
            endTime = planDateTo;
            act_release_service_end_time.setText(endTime);
        }

        String expln = demandDetails.getExpln();
        if (!StringUtils.isEmpty(expln)) {
            act_release_service_describe.setText(expln);
        }

        String isLimit = demandDetails.getIsLimit();
        String bidLimit = demandDetails.getBidLimit();
        // check() also fires the limit listener. Setting visibility here as well keeps the limit
        // row correct even if the listener does not change it.
        if ("YES".equals(isLimit)) {// 限投
            act_release_service_limit_rg.check(R.id.act_release_service_limit_rb_x);
            act_release_service_limit_layout.setVisibility(View.VISIBLE);
            act_release_service_limit_num.setText(bidLimit);
        } else if ("NO".equals(isLimit)) {// 不限投
            act_release_service_limit_rg.check(R.id.act_release_service_limit_rb_bx);
            act_release_service_limit_layout.setVisibility(View.GONE);
        }

        // Rebuilds addressData from the stored addresses so that reopening the address picker and
        // submitting both work with them. Latitude and longitude go through Double.parseDouble,
        // which throws on null or non-numeric text.
        List<YangAddrsBean> addrs = demandDetails.getAddrs();

        if (addrs != null && addrs.size() > 0) {
            // 地址
            addressData = new ArrayList<>();
            for (int i = 0; i < addrs.size(); i++) {
                YangAddrsBean addr = addrs.get(i);
                SelectAddressBean selectBean = new SelectAddressBean(addr.getProvince(), addr.getCity(), addr.getArea(),
                        Double.parseDouble(addr.getLat()), Double.parseDouble(addr.getLng()), addr.getAddr());
                AddAddressBean bean = new AddAddressBean(selectBean, addr.getQuantity());
                addressData.add(bean);
            }

            if (addressData != null && addressData.size() > 0) {
                // Uses the same HTML format as the address branch of onActivityResult, so edited
                // and freshly picked addresses display alike.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < addressData.size(); i++) {
                    AddAddressBean bean = addressData.get(i);
                    if (i != 0) {
                        stringBuffer.append("<br>");
                    }
                    stringBuffer.append("<font color='#000000' size='24'>" + "(" + (i + 1) + ") " + bean.getSelectAddressBean().getAddressStr() + "</font>");
                    stringBuffer.append("<font color='#999999' size='24'>" + " (" + bean.getMuNum() + getUnit() + ")" + "</font>");
                }

                act_release_service_address.setText(Html.fromHtml(stringBuffer.toString()));
            }
        }
    }
}
