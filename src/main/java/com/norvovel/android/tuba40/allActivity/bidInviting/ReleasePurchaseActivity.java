/*
 * Collects a fertilizer or pesticide purchase demand on one form, checks it, and sends it through
 * the presenter as either a new demand or an edit of an existing one. initView reads the intent
 * extras: the purchase flag picks the category, and an optional demand-details parcel switches the
 * screen into edit mode and prefills every field through updateDemand. Picker screens return
 * through onActivityResult, keyed by the REQUEST_CODE_* constants, and store their results in
 * fields such as installmentBean, groupData and addressBean. clickSubmit reads those fields and
 * the widgets, stops at the first failed check with a toast, and hands a string map plus an
 * optional audio file to the presenter. The presenter answers through the ReleasePurchaseView
 * callbacks: a new demand leads on to the payment screen, and an edit posts an event and closes.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.InstallmentBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.VillageGroupBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布采购页面
 */
public class ReleasePurchaseActivity extends BaseActivity<ReleasePurchasePresenter> implements RadioGroup.OnCheckedChangeListener, FcPermissionsCallbacks, ReleasePurchaseView {

    /**
     * Filled only from the product selection screen or from the demand being edited; its trimmed
     * text is sent as "name", and the brand picker refuses to open while it is empty.
     */
    @BindView(R.id.act_release_purchase_product_name)
    TextView act_release_purchase_product_name;
    /**
     * Cleared whenever a new product name comes back, so a brand picked for an earlier product is
     * never submitted with a different product.
     */
    @BindView(R.id.act_release_purchase_brand)
    TextView act_release_purchase_brand;
    /**
     * Optional free text, sent as "crop" only when it is non-empty after trimming.
     */
    @BindView(R.id.act_release_purchase_apply_crop)
    EditText act_release_purchase_apply_crop;
    /**
     * When the installment button is checked, submit sends payMode MANY_TIMES and requires
     * installmentBean; in any other state it sends REACH_PAY.
     */
    @BindView(R.id.act_release_purchase_pay_rg)
    RadioGroup act_release_purchase_pay_rg;
    //分期付款参数
    @BindView(R.id.act_release_purchase_pay_layout)
    LinearLayout act_release_purchase_pay_layout;
    /**
     * Shows installmentBean.useShowToView(); a tap opens InstallmentActivity, seeded with the
     * current bean, which may still be null.
     */
    @BindView(R.id.act_release_purchase_installment)
    TextView act_release_purchase_installment;
    //分期付款数据
    private InstallmentBean installmentBean;

    /**
     * Choosing yes turns the quantity field read-only and fills it from the village-group total;
     * choosing no makes it editable and clears it; submit sends mode GROUP or SINGLE to match.
     */
    @BindView(R.id.act_release_purchase_group_rg)
    RadioGroup act_release_purchase_group_rg;
    /**
     * Typed input passes through CashierInputFilter; in group mode a tap opens
     * VillageGroupActivity instead, because the field cannot take focus.
     */
    @BindView(R.id.act_release_purchase_num)
    EditText act_release_purchase_num;
    /**
     * Set from SelectUnitActivity or the edited demand, sent as "qtyUnit" without an emptiness
     * check, and also passed to the group screen.
     */
    @BindView(R.id.act_release_purchase_unit)
    TextView act_release_purchase_unit;

    /**
     * Only displays the pick; the value submit checks is the deadline field.
     */
    @BindView(R.id.act_release_purchase_deadline)
    TextView act_release_purchase_deadline;
    /**
     * The earliest and latest delivery dates are optional, but submit requires both or neither.
     */
    @BindView(R.id.act_release_purchase_delivery_time_first)
    TextView act_release_purchase_delivery_time_first;
    @BindView(R.id.act_release_purchase_delivery_time_last)
    TextView act_release_purchase_delivery_time_last;
    /**
     * One dialog serves all three date fields; its callback writes to whichever field flagTime
     * names at the moment of the pick.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * 0 means the bid deadline, 1 the earliest delivery date, 2 the latest; each click handler
     * sets it just before showing the dialog.
     */
    private int flagTime = 0;

    /**
     * Filled asynchronously by getFeeSuc; submit reads it back as "pubFee" and passes it to the
     * payment screen, and a value of "0" makes submit refetch the fee and stop.
     */
    @BindView(R.id.act_release_purchase_fee)
    TextView act_release_purchase_fee;

    /**
     * Its checked state only toggles the limit-count row here; submit reads the same state to
     * decide isLimit.
     */
    @BindView(R.id.act_release_purchase_limit_rg)
    RadioGroup act_release_purchase_limit_rg;
    //限制参数
    @BindView(R.id.act_release_purchase_limit_layout)
    LinearLayout act_release_purchase_limit_layout;
    /**
     * Required and sent as "bidLimit" only while the limit option is checked.
     */
    @BindView(R.id.act_release_purchase_limit_num)
    EditText act_release_purchase_limit_num;

    /**
     * Shows addressBean.getAddressStr() after a pick or a prefill.
     */
    @BindView(R.id.act_release_purchase_delivery_address)
    TextView act_release_purchase_delivery_address;
    /**
     * Stays null until an address is picked or prefilled; submit refuses to continue while it is
     * null.
     */
    private SelectAddressBean addressBean = null;

    /**
     * Optional explanation, sent as "expln" only when non-empty.
     */
    @BindView(R.id.act_release_purchase_describe)
    EditText act_release_purchase_describe;
    //录音
    @BindView(R.id.act_release_purchase_record_layout)
    LinearLayout act_release_purchase_record_layout;
    /**
     * Asks for a network URL through the callback registered in initView, which returns recordPath
     * only when it contains "http".
     */
    @BindView(R.id.act_release_purchase_record_play)
    PlayTextView act_release_purchase_record_play;
    /**
     * Shown only from onPermissionsGranted, so recording starts only after the audio and storage
     * permissions are granted.
     */
    private RecordDialog mRecordDialog;
    /**
     * Set to RecordService.AUDIO_URL when a recording completes; submit uploads it as a file only
     * if it does not contain "http" and the file exists.
     */
    private String recordPath;

    /**
     * Hold the picked dates as strings; submit validates them against the "yyyy-MM-dd" pattern.
     */
    private String deadline;
    private String deliveryTimeFirst;
    private String deliveryTimeLast;

    /**
     * "fertilizer_purchase" selects the FERTILIZER category and its title; any other value,
     * including null, falls back to PESTICIDES.
     */
    private String flag;
    /**
     * Kept so that updateDemand, called later, can read the demand details from the same extras.
     */
    private Bundle mBundle;

    /**
     * Each picker uses a distinct code so onActivityResult can route its result; the permission
     * request also uses 11, but it comes back through onRequestPermissionsResult, so the two never
     * meet.
     */
    public static final int REQUEST_CODE_PRODUCT_NAME = 11;
    public static final int REQUEST_CODE_BRAND = 22;
    public static final int REQUEST_CODE_GROUP = 33;
    public static final int REQUEST_CODE_UNIT = 44;
    public static final int REQUEST_CODE_INSTALLMENT = 55;
    public static final int REQUEST_CODE_DELIVERY_ADDRESS = 66;

    /**
     * Extra key whose parcel, when present, turns the screen into edit mode.
     */
    public static final String PURCHASE_DEMAND_DETAILS = "purchase_demand_details";
    /**
     * Null means submit creates a new demand; non-null means submit updates the demand with this
     * object's id.
     */
    private OrderDetailsPurchaseBean demandDetails;

    /**
     * Extra key for the fertilizer or pesticide flag.
     */
    public static final String PURCHASE_FLAG = "purchase_flag";
    /**
     * The sum of the group members' quantities as a string; shown in the quantity field whenever
     * group mode is chosen.
     */
    private String groupTotal;
    /**
     * Kept when the user switches group mode off, so switching back and opening the group screen
     * shows the earlier list again.
     */
    private ArrayList<VillageGroupBean> groupData;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity.
        return R.layout.act_release_purchase;
    }

    @Override
    public void initPresenter() {
        // The presenter is created with this view, so its results come back through the
        // ReleasePurchaseView methods below.
        mPresenter = new ReleasePurchasePresenter(this);
    }

    @Override
    public void initView() {
        // Without extras there is neither a flag nor any demand details, so the screen shows a
        // toast and closes before any widget is set up.
        mBundle = getIntent().getExtras();
        if (mBundle == null) {
            showShortToast("数据获取失败");
            finish();
            fininshActivityAnim();
            return;
        }
        flag = mBundle.getString(PURCHASE_FLAG);
        // The category name written to tv_title here is what updateDemand later suffixes with the
        // edit marker, so it has to be set first.
        setTitle();
        if ("fertilizer_purchase".equals(flag)) {
            tv_title.setText("化肥");
        } else {
            tv_title.setText("农药");
        }

        // The boolean passed in is a SelectTimeDialog option whose meaning is not shown here.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // Dispatches on flagTime; for example, a tap on the earliest-delivery field sets
                // it to 1, so the picked string lands in deliveryTimeFirst and its TextView.
                if (flagTime == 0) {
                    deadline = time;
                    act_release_purchase_deadline.setText(deadline);
                } else if (flagTime == 1) {
                    deliveryTimeFirst = time;
                    act_release_purchase_delivery_time_first.setText(deliveryTimeFirst);
                } else if (flagTime == 2) {
                    deliveryTimeLast = time;
                    act_release_purchase_delivery_time_last.setText(deliveryTimeLast);
                }
            }
        });

        // Both the limit and the payment groups share this activity's onCheckedChanged, which
        // tells them apart by group id; the group radio group gets its own listener below.
        act_release_purchase_limit_rg.setOnCheckedChangeListener(this);
        act_release_purchase_pay_rg.setOnCheckedChangeListener(this);

        // A complete recording shows the playback row and stores its path; otherwise the row is
        // hidden, and because submit only uploads while the row is visible, a leftover path is not
        // sent.
        mRecordDialog = new RecordDialog(mContext);
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isComplete) {
                if (isComplete) {
                    act_release_purchase_record_layout.setVisibility(View.VISIBLE);
                    recordPath = RecordService.AUDIO_URL;
                } else {
                    act_release_purchase_record_layout.setVisibility(View.GONE);
                }
            }
        });
        // Returns null for any path without "http", including a local recording path.
        act_release_purchase_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                if (recordPath != null && recordPath.contains("http")) {
                    return recordPath;
                }
                return null;
            }
        });

        // Looked up without view binding and null-checked, so a layout without this icon still
        // works.
        ImageView imageView = (ImageView) $(R.id.act_release_purchase_group_shuoming);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Explains grouping: neighbouring plots from different holders are combined
                    // into one large order to obtain a better price.
                    PromptDialog promptDialog = new PromptDialog(mContext, "组团是指各地块基本连片在一起的不同承包经营者组成一个大订单进行农机作业服务招标或化肥采购，为了获得更合适的价格。");
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setConfirmBtnText("知道了");
                    promptDialog.hiddenCancel();
                    promptDialog.show();
                }
            });
        }

        // RadioGroup.check also fires this listener, so prefilling in updateDemand runs these
        // branches too.
        act_release_purchase_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.act_release_purchase_group_rb_yes:
                        act_release_purchase_num.setFocusable(false);
                        act_release_purchase_num.setFocusableInTouchMode(false);
                        // An empty total clears the field instead of showing stale text; after a
                        // group-screen result the total is already in groupTotal.
                        if (StringUtils.isEmpty(groupTotal)) {
                            act_release_purchase_num.setText("");
                        } else {
                            act_release_purchase_num.setText(groupTotal);
                        }
                        break;
                    // Switching to single mode always clears the quantity, but groupData and
                    // groupTotal stay in place for a later switch back.
                    case R.id.act_release_purchase_group_rb_no:
                        act_release_purchase_num.setFocusable(true);
                        act_release_purchase_num.setFocusableInTouchMode(true);
                        act_release_purchase_num.setText("");
                        break;
                    default:
                        break;
                }
            }
        });
        // The filter is applied to the quantity field only.
        act_release_purchase_num.setFilters(new InputFilter[]{new CashierInputFilter()});

        // The fee arrives asynchronously through getFeeSuc; submit refetches it if it still reads
        // "0".
        requestFee();

        // Runs last so that the edited demand's values replace the defaults and any listener
        // output produced by the radio checks.
        updateDemand();
    }

    /**
     * The fee type key that the presenter passes to its fee request.
     */
    private void requestFee() {
        String feeType = "MAT_DEMAND_PUB_FEE";
        mPresenter.getFee(feeType);
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a picker keeps the previous value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_PRODUCT_NAME:
                    // A new product makes the old brand invalid, so the brand text is cleared at
                    // the same time.
                    String productName = data.getStringExtra("result_item");
                    act_release_purchase_product_name.setText(productName);
                    act_release_purchase_brand.setText("");
                    break;
                case REQUEST_CODE_BRAND:
                    String brand = data.getStringExtra("result_item");
                    act_release_purchase_brand.setText(brand);
                    break;
                case REQUEST_CODE_GROUP:
                    // The group list and total from the group screen replace the previous ones,
                    // and the total goes straight into the quantity field.
                    groupData = data.getParcelableArrayListExtra("result_group_data");
                    groupTotal = data.getStringExtra("result_total");
                    act_release_purchase_num.setText(groupTotal);
                    break;
                case REQUEST_CODE_UNIT:
                    String unit = data.getStringExtra("result_unit");
                    act_release_purchase_unit.setText(unit);
                    break;
                case REQUEST_CODE_INSTALLMENT:
                    // Assumes the installment screen always returns a bean with an OK result.
                    installmentBean = data.getParcelableExtra("result_data");
                    act_release_purchase_installment.setText(installmentBean.useShowToView());
                    break;
                case REQUEST_CODE_DELIVERY_ADDRESS:
                    // A null address leaves the previous label in place but still replaces the
                    // field with null, so submit will then ask for an address.
                    SelectAddressBean addressBean = data.getParcelableExtra("result_address");
                    this.addressBean = addressBean;
                    if (this.addressBean != null) {
                        act_release_purchase_delivery_address.setText(this.addressBean.getAddressStr());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.act_release_purchase_product_name, R.id.act_release_purchase_brand, R.id.act_release_purchase_installment,
            R.id.act_release_purchase_deadline, R.id.act_release_purchase_delivery_time_first, R.id.act_release_purchase_delivery_time_last,
            R.id.act_release_purchase_unit, R.id.act_release_purchase_record_img, R.id.act_release_purchase_submit,
            R.id.act_release_purchase_num, R.id.act_release_purchase_delivery_address, R.id.act_release_purchase_shuoming})
    public void onClick(View view) {
        // Routes each bound click; picker clicks launch screens whose results come back through
        // onActivityResult.
        switch (view.getId()) {
            case R.id.act_release_purchase_product_name:
                // The product list is filtered by the category taken from the flag.
                Bundle bundle = new Bundle();
                bundle.putString("type", "is_product_name");
                if ("fertilizer_purchase".equals(flag)) {
                    bundle.putString("category", "FERTILIZER");
                } else {
                    bundle.putString("category", "PESTICIDES");
                }
                startActivityForResult(SelectItemActivity.class, bundle, REQUEST_CODE_PRODUCT_NAME);
                break;
            case R.id.act_release_purchase_brand:
                // The brand list depends on the product, so it cannot open before a product is
                // chosen; the product name is passed along as a filter.
                if (StringUtils.isEmpty(getProductName())) {
                    showShortToast("产品名称未选择");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "is_brand");
                bundle1.putString("biz_module", "MAT");
                if ("fertilizer_purchase".equals(flag)) {
                    bundle1.putString("category", "FERTILIZER");
                } else {
                    bundle1.putString("category", "PESTICIDES");
                }
                bundle1.putString("product_name", getProductName());
                startActivityForResult(SelectItemActivity.class, bundle1, REQUEST_CODE_BRAND);
                break;
            // Only reacts in group mode; in single mode the field is focusable and takes typed
            // input instead.
            case R.id.act_release_purchase_num:
                if (act_release_purchase_group_rg.getCheckedRadioButtonId() == R.id.act_release_purchase_group_rb_yes) {
                    Bundle groupBundle = new Bundle();
                    // The current member list and unit go to the group screen, which returns a new
                    // list and total.
                    groupBundle.putParcelableArrayList("group_data", groupData);
                    groupBundle.putString("unit", getUnit());
                    startActivityForResult(VillageGroupActivity.class, groupBundle, REQUEST_CODE_GROUP);
                }
                break;
            case R.id.act_release_purchase_deadline:
                // Each date field sets flagTime before opening the shared dialog so that the
                // callback writes to that field.
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.act_release_purchase_delivery_time_first:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            case R.id.act_release_purchase_delivery_time_last:
                flagTime = 2;
                selectTimeDialog.show();
                break;
            case R.id.act_release_purchase_unit:
                // Defaults to pesticides and switches to fertilizer only for the fertilizer flag,
                // the same rule used for the title and submit.
                String category = "PESTICIDES";
                String service_item = "农药";
                if ("fertilizer_purchase".equals(flag)) {
                    category = "FERTILIZER";
                    service_item = "化肥";
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("biz_module", "MAT");
                bundle2.putString("category", category);
                bundle2.putString("service_item", service_item);
                // Only weight units are requested for this screen.
                bundle2.putString("unit_category", "WEIGHT");
                bundle2.putString("unit_type", "单位");
                startActivityForResult(SelectUnitActivity.class, bundle2, REQUEST_CODE_UNIT);
                break;
            case R.id.act_release_purchase_installment:
                Bundle bundle3 = new Bundle();
                // Passes the current installment setup, which is null until one is set or
                // prefilled.
                bundle3.putParcelable("installment", installmentBean);
                startActivityForResult(InstallmentActivity.class, bundle3, REQUEST_CODE_INSTALLMENT);
                break;
            case R.id.act_release_purchase_record_img:
                // Opening the recorder goes through the permission request; the dialog itself is
                // shown in onPermissionsGranted.
                initPermission();
                break;
            case R.id.act_release_purchase_delivery_address:
                startActivityForResult(SelectAddressActivity.class, REQUEST_CODE_DELIVERY_ADDRESS);
                break;
            case R.id.act_release_purchase_submit:
                clickSubmit();
                break;
            case R.id.act_release_purchase_shuoming:
                // Explains that the fee is charged to keep false demands off the platform.
                PromptDialog mPromptDialog = new PromptDialog(mContext, "手续费是为了尽可能防止平台出现虚假需求，而适当收取的费用。");
                mPromptDialog.setTitle("温馨提示");
                mPromptDialog.setConfirmBtnText("知道了");
                mPromptDialog.hiddenCancel();
                mPromptDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shared handler for the limit and payment groups; it only toggles the related rows, and
        // submit reads the checked ids on its own.
        switch (group.getId()) {
            case R.id.act_release_purchase_limit_rg:
                if (checkedId == R.id.act_release_purchase_limit_rb_bx) {
                    //不限制投标人数
                    act_release_purchase_limit_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.act_release_purchase_limit_rb_x) {
                    //限制投标人数
                    act_release_purchase_limit_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_release_purchase_pay_rg:
                // The installment row is visible only while installment payment is checked.
                if (checkedId == R.id.act_release_purchase_pay_rb_fqfk) {
                    act_release_purchase_pay_layout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.act_release_purchase_pay_rb_hdfk) {
                    act_release_purchase_pay_layout.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    private void initPermission() {
        // Request code 11 is the one onPermissionsGranted checks before opening the recorder.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11,
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to FcPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the recording request opens the dialog; any other code is ignored.
        if (11 == requestCode) {
            mRecordDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Delegates to FcPermissions with the prompt text and the setting and cancel labels for
        // the case where a permission was denied with "never ask again".
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is null-checked before its playback is released.
        if (act_release_purchase_record_play != null)
            act_release_purchase_record_play.destroy();
    }

    /**
     * Checks run in form order, and the first failure shows a toast and returns before any
     * request; the map keys are the request's parameter names.
     */
    private void clickSubmit() {
        // Not logged in: opens the login screen and drops this submission, so the user must tap
        // submit again.
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The member id comes from the stored login info, read after the login check has passed.
        map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        String category = "PESTICIDES";
        if ("fertilizer_purchase".equals(flag)) {
            category = "FERTILIZER";
        }
        map.put("category", category);
        // Product name and brand are required, in that order.
        if (StringUtils.isEmpty(getProductName())) {
            showShortToast("产品名称未选择");
            return;
        }
        map.put("name", getProductName());
        if (StringUtils.isEmpty(getBrand())) {
            showShortToast("品牌未选择");
            return;
        }
        map.put("brand", getBrand());
        if (!StringUtils.isEmpty(getApplyCrop())) {
            map.put("crop", getApplyCrop());
        }
        // Quantity is required, but the unit is sent as whatever the unit field holds.
        if (StringUtils.isEmpty(getTotalNum())) {
            showShortToast("总数不能为空");
            return;
        }
        map.put("quantity", getTotalNum());
        map.put("qtyUnit", getUnit());

        // REACH_PAY is the default; MANY_TIMES additionally needs installmentBean and sends its
        // network form as "dividedStr".
        String payMode = "REACH_PAY";
        if (act_release_purchase_pay_rg.getCheckedRadioButtonId() == R.id.act_release_purchase_pay_rb_fqfk) {
            payMode = "MANY_TIMES";
        }
        map.put("payMode", payMode);
        if ("MANY_TIMES".equals(payMode)) {
            if (installmentBean == null) {
                showShortToast("分期方式未设置");
                return;
            }
            map.put("dividedStr", installmentBean.useNetworkRequest());
        }
        // Group mode needs at least one member and encodes them as name-quantity pairs joined by
        // commas; for example, members A with 30 and B with 20 give "A-30,B-20", because the comma
        // is added after every entry except the last.
        if (act_release_purchase_group_rg.getCheckedRadioButtonId() == R.id.act_release_purchase_group_rb_yes) {
            if (groupData == null || groupData.size() == 0) {
                showShortToast("组团人数未设置");
                return;
            }
            StringBuffer memberStr = new StringBuffer();
            for (int i = 0; i < groupData.size(); i++) {
                VillageGroupBean group = groupData.get(i);
                memberStr.append(group.getName());
                memberStr.append("-");
                memberStr.append(group.getMuNum());
                if (i != (groupData.size() - 1)) {
                    memberStr.append(",");
                }
            }
            map.put("memberStr", memberStr.toString());
        }
        // Every demand is published with openMode OPEN.
        map.put("openMode", "OPEN");

        // The deadline is only checked for presence, not compared with today.
        if (StringUtils.isEmpty(deadline)) {
            showShortToast("招标截止日期未选择");
            return;
        }
        map.put("expire", deadline);

        // A fee of "0" means the fee has not loaded, so it is requested again and the submission
        // stops; the user taps submit again once the fee text updates.
        if ("0".equals(getFee())) {
            requestFee();
            return;
        }
        map.put("pubFee", getFee());
        // isLimit is NO unless the limit option is checked, in which case the count is required
        // and sent as "bidLimit".
        String isLimit = "NO";
        if (act_release_purchase_limit_rg.getCheckedRadioButtonId() == R.id.act_release_purchase_limit_rb_x) {
            if (StringUtils.isEmpty(getLimitNum())) {
                showShortToast("限投人数不能为空");
                return;
            }
            map.put("bidLimit", getLimitNum());
            isLimit = "YES";
        }
        map.put("isLimit", isLimit);
        // Delivery dates are optional as a pair: with neither set, nothing is sent; with one set,
        // the missing one is reported; with both set, the earliest must not be before today and
        // the latest must not be before the earliest.
        if (!StringUtils.isEmpty(deliveryTimeFirst) || !StringUtils.isEmpty(deliveryTimeLast)) {
            if (StringUtils.isEmpty(deliveryTimeFirst)) {
                showShortToast("最早送货日期未设置");
                return;
            } else if (StringUtils.isEmpty(deliveryTimeLast)) {
                showShortToast("最晚送货日期未设置");
                return;
            } else if (DateUtils.timeLtCurrentTime(deliveryTimeFirst, "yyyy-MM-dd")) {
                showShortToast("最早时间不能小于今天");
                return;
            } else if (DateUtils.endTimeLtStartTime(deliveryTimeFirst, deliveryTimeLast, "yyyy-MM-dd")) {
                showShortToast("最晚时间不能小于最早时间");
                return;
            }
            map.put("deliverDateFrom", deliveryTimeFirst);
            map.put("deliverDateTo", deliveryTimeLast);
        }
        // The address is required; town and village are always sent as a single space, and the
        // full address string goes as "addr".
        if (addressBean == null) {
            showShortToast("收货地址未选择");
            return;
        }
        map.put("province", addressBean.getProvince());
        map.put("city", addressBean.getCity());
        map.put("area", addressBean.getDistrict());
        map.put("town", " ");
        map.put("village", " ");
        map.put("addr", addressBean.getAddressStr());
        // Coordinates are sent as the string form of the bean's double values.
        map.put("lng", String.valueOf(addressBean.getLongitude()));
        map.put("lat", String.valueOf(addressBean.getLatitude()));

        if (!StringUtils.isEmpty(getDescribe())) {
            map.put("expln", getDescribe());
        }
        //默认 单户
        String mode = "SINGLE";
        // Mode follows the group radio group: GROUP when yes is checked, otherwise SINGLE.
        if (act_release_purchase_group_rg.getCheckedRadioButtonId() == R.id.act_release_purchase_group_rb_yes) {
            //组团
            mode = "GROUP";
        }
        map.put("mode", mode);

        // The only file field is "explnAudio": a local recording is attached only while the
        // playback row is visible and the file exists on disk.
        Map<String, File> files = new HashMap<>();
        //文件
        if (act_release_purchase_record_layout.getVisibility() == View.VISIBLE) {
            if (recordPath != null && !recordPath.contains("http")) {
                File file = new File(recordPath);
                if (file.exists()) {
                    files.put("explnAudio", file);
                }
            }
        }

        // Without demand details a new demand is created; with them, the same map plus the
        // demand's id is sent as an update.
        if (demandDetails == null) {
            //添加
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, files);
            mPresenter.addPurchaseBidInviting(multipartBody);

        } else {
            //修改
            map.put("id", demandDetails.getId());
            MultipartBody multipartBody = mPresenter.getMultipartBody(map, files);
            mPresenter.updatePurchaseBidInviting(multipartBody);
        }

    }

    @Override
    public void showLoading(String loading) {
        // The loading, stop and error callbacks map the presenter's states onto the base
        // activity's progress dialog and toast.
        startProgressDialog(loading);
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
    public void addPurchaseBidInvitingSuc(List<ReleaseResultBean> list) {
        // getIdAndCode returns null when there is no usable result, which is reported as a
        // publishing error; otherwise index 0 is the code and index 1 the id.
        String[] idAndCode = ReleaseResultBean.getIdAndCode(list);
        if (idAndCode == null) {
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
        } else {
            String code = idAndCode[0];
            String idStr = idAndCode[1];
            //关闭之前的发布服务页面
            AppManager.getAppManager().finishActivity(ReleaseBidInvitingActivity.class);
            // The payment screen gets the release-now mode, the code, the id and the fee currently
            // shown; this screen then closes.
            startActivity(OrderPayActivity.class, OrderPayActivity.getBundle("pay_purchase_release_now", code, idStr, getFee()));
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void updatePurchaseBidInvitingSuc() {
        // Posts DEMAND_UPDATE_SUC on the default EventBus so that subscribers can react to the
        // edit, then closes.
        showShortToast("修改成功");
        EventBus.getDefault().post(new CommonEvent("DEMAND_UPDATE_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void getFeeSuc(String fee) {
        // The fee is kept only as the TextView's text, and getFee reads it back from there.
        act_release_purchase_fee.setText(fee);
    }

    /**
     * Every getter returns the widget text trimmed, so whitespace-only input counts as empty in
     * the submit checks.
     */
    private String getProductName() {
        return act_release_purchase_product_name.getText().toString().trim();
    }

    private String getBrand() {
        return act_release_purchase_brand.getText().toString().trim();
    }

    private String getTotalNum() {
        return act_release_purchase_num.getText().toString().trim();
    }

    private String getUnit() {
        return act_release_purchase_unit.getText().toString().trim();
    }

    private String getApplyCrop() {
        return act_release_purchase_apply_crop.getText().toString().trim();
    }

    private String getFee() {
        return act_release_purchase_fee.getText().toString().trim();
    }

    private String getLimitNum() {
        return act_release_purchase_limit_num.getText().toString().trim();
    }

    private String getDescribe() {
        return act_release_purchase_describe.getText().toString().trim();
    }

    /**
     * Does nothing unless the extras carry demand details; otherwise it fills every field from
     * them and sets demandDetails, which later makes submit send an update.
     */
    private void updateDemand() {
        if (mBundle == null) {
            return;
        }
        demandDetails = mBundle.getParcelable(PURCHASE_DEMAND_DETAILS);
        if (demandDetails == null) {
            return;
        }
        // Appends the edit marker to the category title set in initView.
        tv_title.setText(tv_title.getText().toString().trim() + "(编辑)");
        act_release_purchase_product_name.setText(demandDetails.getName());
        String brand = demandDetails.getBrand();
        if (!StringUtils.isEmpty(brand)) {
            act_release_purchase_brand.setText(brand);
        }
        String crop = demandDetails.getCrop();
        if (!StringUtils.isEmpty(crop)) {
            act_release_purchase_apply_crop.setText(crop);
        }
        // Each radio check is paired with an explicit visibility change, so the rows are correct
        // even when check() fires no listener because the button was already checked.
        String payMode = demandDetails.getPayMode();
        if ("REACH_PAY".equals(payMode)) {
            act_release_purchase_pay_rg.check(R.id.act_release_purchase_pay_rb_hdfk);
            act_release_purchase_pay_layout.setVisibility(View.GONE);
        } else if ("MANY_TIMES".equals(payMode)) {
            act_release_purchase_pay_rg.check(R.id.act_release_purchase_pay_rb_fqfk);
            act_release_purchase_pay_layout.setVisibility(View.VISIBLE);
            // Installments are read from list positions 0, 1 and 2 into the bean's first, second
            // and third slots, with null entries skipped.
            List<DividedsBean> divideds = demandDetails.getDivideds();
            if (divideds != null && divideds.size() > 0) {
                installmentBean = new InstallmentBean();
                DividedsBean bean1 = divideds.get(0);
                if (bean1 != null) {
                    installmentBean.setOneTime(bean1.getPlanPayDate());
                    installmentBean.setOnePercent(bean1.getPerc());
                }
                DividedsBean bean2 = divideds.get(1);
                if (bean2 != null) {
                    installmentBean.setTwoTime(bean2.getPlanPayDate());
                    installmentBean.setTwoPercent(bean2.getPerc());
                }
                DividedsBean bean3 = divideds.get(2);
                if (bean3 != null) {
                    installmentBean.setThreeTime(bean3.getPlanPayDate());
                    installmentBean.setThreePercent(bean3.getPerc());
                }
                act_release_purchase_installment.setText(installmentBean.useShowToView());
            }
        }
        // Focusability is set directly as well as through the radio check, matching what the group
        // listener does for each mode.
        String mode = demandDetails.getMode();
        if ("SINGLE".equals(mode)) {
            act_release_purchase_num.setFocusable(true);
            act_release_purchase_num.setFocusableInTouchMode(true);
            act_release_purchase_group_rg.check(R.id.act_release_purchase_group_rb_no);
        } else if ("GROUP".equals(mode)) {
            act_release_purchase_num.setFocusable(false);
            act_release_purchase_num.setFocusableInTouchMode(false);
            act_release_purchase_group_rg.check(R.id.act_release_purchase_group_rb_yes);

            List<MembersBean> members = demandDetails.getMembers();
            if (members != null && members.size() > 0) {
                groupData = new ArrayList<>();
                // Sums the members' integer quantities; for example, quantities "30" and "20" give
                // groupTotal "50"; the local variable shadows the field, so this.groupTotal is
                // assigned after the loop.
                int groupTotal = 0;
                for (int i = 0; i < members.size(); i++) {
                    MembersBean memberGet = members.get(i);
                    VillageGroupBean villageGroupBean = new VillageGroupBean(memberGet.getName(), memberGet.getQuantity());
                    groupData.add(villageGroupBean);
                    groupTotal = groupTotal + Integer.parseInt(memberGet.getQuantity());
                }
                this.groupTotal = String.valueOf(groupTotal);
            }
        }
        // Set after the radio checks, so the demand's stored quantity replaces whatever the group
        // listener wrote during check().
        act_release_purchase_num.setText(demandDetails.getQuantity());
        act_release_purchase_unit.setText(demandDetails.getQtyUnit());

        // Prefilled dates go into both the string fields and the TextViews, because submit reads
        // the string fields.
        deadline = demandDetails.getExpire();
        act_release_purchase_deadline.setText(deadline);
        String deliverDateFrom = demandDetails.getDeliverDateFrom();
        if (!StringUtils.isEmpty(deliverDateFrom)) {
            deliveryTimeFirst = deliverDateFrom;
            act_release_purchase_delivery_time_first.setText(deliverDateFrom);
        }

        String deliverDateTo = demandDetails.getDeliverDateTo();
        if (!StringUtils.isEmpty(deliverDateTo)) {
            deliveryTimeLast = deliverDateTo;
            act_release_purchase_delivery_time_last.setText(deliverDateTo);
        }

        // bidLimit is shown only when isLimit is YES; any value other than YES or NO leaves the
        // group as the layout set it.
        String bidLimit = demandDetails.getBidLimit();
        String isLimit = demandDetails.getIsLimit();
        if ("YES".equals(isLimit)) {
            act_release_purchase_limit_rg.check(R.id.act_release_purchase_limit_rb_x);
            act_release_purchase_limit_layout.setVisibility(View.VISIBLE);
            act_release_purchase_limit_num.setText(bidLimit);
        } else if ("NO".equals(isLimit)) {
            act_release_purchase_limit_rg.check(R.id.act_release_purchase_limit_rb_bx);
            act_release_purchase_limit_layout.setVisibility(View.GONE);
        }
        // Latitude and longitude are parsed from the demand's strings into doubles for the address
        // bean, whose label is then shown.
        addressBean = new SelectAddressBean(demandDetails.getProvince(), demandDetails.getCity(),
                demandDetails.getArea(), Double.parseDouble(demandDetails.getLat()),
                Double.parseDouble(demandDetails.getLng()), demandDetails.getAddr());
        act_release_purchase_delivery_address.setText(addressBean.getAddressStr());
        // The explanation text is prefilled only when non-empty.
        String expln = demandDetails.getExpln();
        if (!StringUtils.isEmpty(expln)) {
            act_release_purchase_describe.setText(expln);
        }


    }

}
