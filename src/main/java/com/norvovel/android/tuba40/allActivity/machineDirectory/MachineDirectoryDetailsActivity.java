/*
 * Shows a machine operator's profile and their machines grouped by category, in one of two modes
 * chosen by the launching intent: an owner mode with editing, deleting, availability switches,
 * auto-dispatch, phone visibility and work subjects, and a visitor mode with collect and call
 * actions. Requests go out through MachineDirectoryDetailsPresenter, and its results come back
 * through the MachineDirectoryDetailsView callbacks, which refill the shared lists (mMachineList,
 * machinesCategory, categoryDataMoth, allMachinerList, mRvData) and refresh their adapters. The
 * switches share a set of boolean flags: code that calls setChecked clears the matching flag
 * first, so onCheckedChanged swallows that change and only user toggles send requests. When a
 * switch request is sent but not confirmed, dialogDismiss flips the switch back the same silenced
 * way. EventBus events and activity results trigger reloads of the owner details or the work
 * subjects.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamBean;
import com.norvovel.android.tuba40.allActivity.chooser.serviceteam.ServiceTeamChooserActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.PicsBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.EditMachinePhotoEvent;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetAllWorkHasPaidTypesBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsBean.MachineDetailsImageBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataMothBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MultiMainWorkBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryDetailsView;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.dialog.WorkObjectDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.norvovel.android.tuba40.widget.time.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's view callbacks, it implements the dismiss listener that drives the
 * switch rollback in dialogDismiss and the FcPermissions callbacks for the location permission
 * request.
 */
public class MachineDirectoryDetailsActivity extends BaseActivity<MachineDirectoryDetailsPresenter> implements MachineDirectoryDetailsView, OnDialogDismissListener, FcPermissionsCallbacks {
    /**
     * onActivityResult reloads the work subjects for this request code whatever result code the
     * pay screen returns.
     */
    private static final int REQUEST_CODE_TO_ORDER_PAY = 0x1234;
    /**
     * These extra keys are read in initView. When the boolean extras are absent, both default to
     * false, which selects visitor mode without editing.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_IS_SELF = "isSelf";
    public static final String EXTRA_IS_EDIT = "isEdit";
    @BindView(R.id.machine_details_head_iv)
    CircleImageView mHeadIv;//头像

    @BindView(R.id.machine_details_call_layout)
    LinearLayout llCall;
    @BindView(R.id.machine_details_name_tv)
    TextView mNameTv;//昵称
    @BindView(R.id.machine_details_job_tv)
    TextView mJobTv;//工作
    @BindView(R.id.machine_details_address_tv)
    TextView mAddressTv;//地址

    @BindView(R.id.machine_details_lv)
    ListViewForScrollView mMachineLv;

    @BindView(R.id.machine_details_option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.machine_details_collect_cbx)
    CheckBox mCollectCbx;

    @BindView(R.id.machine_details_delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.machine_details_add_tv)
    TextView mAddTv;
    @BindView(R.id.machine_details_set)
    LinearLayout machine_details_set;
    /**
     * Holds one MachineDetailsBean per category group, each with its own image list. The adapter
     * reads this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private CommonAdapter<MachineDetailsBean> mMachineAdapter;
    private List<MachineDetailsBean> mMachineList;

    private boolean isSelf;
    private boolean isEdit;
    private CustomDialog mPicDialog;
    private ImageView mImgArrow;
    private TextView mTvWorkNum;
    private TextView mTvOpen;
    private RecyclerView mRvWorkNum;
    private ConstraintLayout mConsWorkNum;
    /**
     * Category codes last saved for the today, next-day and third-day switches, filled from
     * freeConfs and used to preselect entries in the category dialog. They are created only in the
     * owner branch of initData.
     */
    List<String> nowCategorys, tomCategorys, aftomCategorys;
    @BindView(R.id.machine_details_free_now)//农忙，立即成效
            SwitchButton free_now;
    @BindView(R.id.machine_details_free_now_machine)
    TextView now_machine;
    @BindView(R.id.machine_details_free_tom)//农闲，次日成效
            SwitchButton free_tom;
    @BindView(R.id.machine_details_free_tom_machine)
    TextView tom_machine;
    @BindView(R.id.machine_details_free_aftom)//农闲，第三天成效
            SwitchButton free_aftom;
    @BindView(R.id.machine_details_free_aftom_machine)
    TextView aftom_machine;
    @BindView(R.id.machine_details_scheduling_switch)//派单开关
            SwitchButton scheduling_switch_bt;

    @BindView(R.id.rv_multi_main)
    ListViewForScrollView rv_multi_main;//多作业主体
    private CommonAdapter<MultiMainWorkBean> mMultiMainWorkAdapter;
    private List<MultiMainWorkBean> multiMainWorkBeanList;
    @BindView(R.id.tv_add_multi_main)
    TextView tv_add_multi_main;

    @BindView(R.id.machine_details_identity_status_tv)
    TextView identity_status_tv;
    @BindView(R.id.machine_details_identity_switch_tv)
    TextView identity_switch_tv;
    @BindView(R.id.machine_details_identity_liner)
    LinearLayout identity_liner;

    @BindView(R.id.machine_details_time_tv)
    TextView time_tv;
    private String id, mid, cid, nickName, headImg;
    private String sid;
    String timeData = "()";
    /**
     * Set only from owner details when the level is not ORDINARY. lookWorkInfoSuc compares it with
     * today's date.
     */
    String mExpire;
    String machine_level = "";
    boolean isShowLevel = false;
    /**
     * editFreeStatus and configFreeStatusSuc map 0 to TODAY, 1 to TOM and 2 to AFTOM.
     * dialogDismiss resets it to -1 after a rollback.
     */
    int switch_type = -1;//点击的开关类型
    /**
     * Guard for switches changed from code. Callers set it false before a programmatic setChecked
     * and true after, so only user toggles reach updataSwith. It is true at start, so the first
     * user change of any free switch is submitted.
     */
    boolean isEditFreeStatus = true;//开关状态是否要提交
    /**
     * Set by editFreeStatus whenever a free-status request is built. dialogDismiss clears it, and
     * only while it is set does it consider rolling a switch back.
     */
    boolean isEditFreeStatusAPI = false;//开关状态是否真的提交了
    /**
     * Set by configFreeStatusSuc and cleared by editFreeStatus before each request, so a later
     * failure still rolls the switch back.
     */
    boolean isEditSucc = false;//是否修改开关状态成功
    /**
     * Works like isEditFreeStatus but for the dispatch switch. While false, the next change only
     * sets it to true and sends nothing. machinerForOwnerDetailsSucc sets it to true after
     * applying the server state.
     */
    boolean isSchedulingSwitch = false;//允不允许改派单开关状态
    boolean isEditScheduling = false;//改派单开关状态时，单独获取dilog的dissmiss，不走开关统一监听方法
    boolean isEditSchedulingSuc = false;//是否修改自动派单开关状态成功
    boolean isSwitchByUser = false;
    /**
     * updataSwith clears it before each new location request, so the success callback submits only
     * once per request even if the locator reports more than once.
     */
    boolean isinitLocation = false;//是否初始化定位（避免重复定位）
    private PromptDialog mPromptDialog, mRegisterAddressPromptDialog;
    PromptDialog macherParamsPromptDialog;
    /**
     * Index into mMachineList whose months are replaced when the SELECT_MACHINE_MOTHS result
     * arrives.
     */
    private int moths_positon;
    private final int SELECT_MACHINE_MOTHS = 0x73;

    @BindView(R.id.sb_phone_no_call)
    SwitchButton sbNoCall;//不允许打电话

    @BindView(R.id.tv_work_object)
    TextView tv_work_object;
    @BindView(R.id.cons_work_object)
    ConstraintLayout cons_work_object;
    @BindView(R.id.tv_work_object_prompt)
    TextView tv_work_object_prompt;

    private MachinerDetailsForOwnerBean detailsBean;
    public BaseRecyclerAdapter<GetAllWorkHasPaidTypesBean> mRvAdapter;
    public List<GetAllWorkHasPaidTypesBean> mRvData;
    /**
     * Sum of the count fields of every child bean in mRvData. It is recomputed from zero in
     * getAllWorkHasPaidTypesSuccess.
     */
    public int numberOfSimultaneousEvidenceCollection = 0;//同时作业取证个数
    private int details_in_type;
    private WorkNumAdapter workNumAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_machine_directory_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // These views are looked up by id instead of through BindView, so this runs after the
        // layout is set.
        mConsWorkNum = findViewById(R.id.cons_work_num);
        mTvWorkNum = findViewById(R.id.tv_work_num);
        mTvOpen = findViewById(R.id.tv_open);
        mRvWorkNum = findViewById(R.id.rv_work_num);
        mImgArrow = findViewById(R.id.img_arrow);

        if (FlavorUtils.isGuiGangBuild()) {
            mTvOpen.setVisibility(View.GONE);
        }

        // Registers this activity as the dismiss listener. Without it, dialogDismiss never runs
        // and failed switch changes are not rolled back.
        OnDialogDismiss(this);
        // Without extras, isSelf and isEdit stay false, and the visibility set by the layout is
        // left unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            details_in_type = extras.getInt("details_in_type");
            id = extras.getString(EXTRA_ID);
            isSelf = extras.getBoolean(EXTRA_IS_SELF, false);
            isEdit = extras.getBoolean(EXTRA_IS_EDIT, false);
            if (isSelf) {
                setTitle("详情", "编辑");
                mAddTv.setVisibility(View.VISIBLE);
                mOptionLayout.setVisibility(View.GONE);
                machine_details_set.setVisibility(View.VISIBLE);
                mConsWorkNum.setVisibility(View.GONE);
            } else {
                setTitle("详情");
                mAddTv.setVisibility(View.GONE);
                mOptionLayout.setVisibility(View.VISIBLE);
                machine_details_set.setVisibility(View.GONE);
                cons_work_object.setVisibility(View.GONE);//作业管理对象
                mConsWorkNum.setVisibility(View.GONE);
            }
        }
        // mid and sid are set only for a logged-in user. Otherwise they stay null, and initData
        // sends them that way.
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
            mPresenter.getAllWorkHasPaidTypes(mid);
            mPresenter.getMultiMain(mid);
            sid = String.valueOf(UserLoginBiz.getInstance(this).readUserInfo().getSid());
        }
        // initLv must create the adapters before initData starts requests whose callbacks fill
        // them.
        initLv();
        initData();
        initRv();
    }

    /**
     * Owner mode resets the three category lists before asking for the owner details, because the
     * freeConfs in that response refill them. CommonEvent "UPGRADE_RENEWAL_SUC" runs this again.
     */
    private void initData() {
        if (isSelf) {
            nowCategorys = new ArrayList<>();
            tomCategorys = new ArrayList<>();
            aftomCategorys = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("sid", id);
            mPresenter.machinerForOwnerDetail(map, true);
            // The answer arrives in onQueryBindWorkInfoSuccess or onQueryBindWorkInfoFail.
            mPresenter.queryBindWorkInfo(mid, sid);


        } else {
            // Visitor mode loads the public view of the operator, which arrives in
            // machinerDetailsSucc.
            mPresenter.machinerDetails(mid, id);
        }
    }

    /**
     * Called after sbNoCall has been set from the server in machinerForOwnerDetailsSucc, so
     * setting the initial state sends no update. Each call replaces the previous listener.
     */
    private void initSwitchButton() {
        sbNoCall.setOnCheckedChangeListener((buttonView, isChecked) -> changeShowPhone(!isChecked));//（点亮为不允许，熄灭为允许。）
    }

    /**
     * updateShowPhoneSuc does nothing, so after a successful call the switch simply keeps the
     * position the user chose.
     */
    private void changeShowPhone(boolean allow) {
        mPresenter.updateShowPhone(id, mid, allow);//改为是否允许别人打电话
    }

    /**
     * Creates mRvData with a three-column grid. This list must exist before
     * getAllWorkHasPaidTypesSuccess runs, because that method clears and refills it.
     */
    private void initRv() {
        mRvData = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvWorkNum.setLayoutManager(manager);
    }

    /**
     * Builds the adapters for the machine groups and the work subjects over lists that the
     * response callbacks later clear and refill.
     */
    private void initLv() {
        mMachineList = new ArrayList<>();

        mMachineAdapter = new CommonAdapter<MachineDetailsBean>(this, mMachineList, R.layout.item_lv_machine_details) {
            @Override
            public void convert(ViewHolder holder, MachineDetailsBean datas) {
                holder.setText(R.id.item_machine_details_title, datas.getTitle());
                // Each month is appended with its suffix and separator, so months [3, 4] produce
                // the prefix followed by 3月、4月、, with the trailing separator kept.
                String moths = "/作业月份：";
                for (int j = 0; j < datas.getMonths().size(); j++) {
                    moths = moths + datas.getMonths().get(j) + "月、";
                }
                holder.setText(R.id.item_machine_details_months, moths);
                // Each time a group row is bound, a new child adapter is built for it with the
                // group's position. That position is what itemClick later uses to find the tapped
                // entry.
                initImageAdapter(holder.getPosition(), holder.getView(R.id.item_machine_details_rv), datas.getImageList());
            }
        };
        mMachineLv.setAdapter(mMachineAdapter);


        multiMainWorkBeanList = new ArrayList<>();
        mMultiMainWorkAdapter = new CommonAdapter<MultiMainWorkBean>(this, multiMainWorkBeanList, R.layout.item_work_subject) {
            @Override
            public void convert(ViewHolder holder, MultiMainWorkBean datas) {
                holder.setText(R.id.tv_multi_main_work_name, datas.getName());
                holder.setText(R.id.tv_multi_main_work_phone, datas.getMobile());
                if (!datas.isServiceTeam()) {
                    holder.setText(R.id.tv_multi_main_work_type, "个人");
                } else {
                    holder.setText(R.id.tv_multi_main_work_type, "合作社");

                }
            }
        };
        rv_multi_main.setAdapter(mMultiMainWorkAdapter);
    }

    List<MachPhotoItmeBean> allMachinerList = new ArrayList<>();
    List<MachinesCategoryBean> machinesCategory = new ArrayList<>();//车
    MachinesCategoryDataBean machinesCategoryData = new MachinesCategoryDataBean();//车/缺月份
    List<MachinesCategoryDataMothBean> categoryDataMoth = new ArrayList<>();//车/月份

    private boolean isCheckMode = false;

    /**
     * Binds one group's machines as a two-column grid of cards. Taps lead to the editor, to the
     * photo viewer or to a selection toggle, depending on isSelf and isCheckMode.
     */
    private void initImageAdapter(final int parentPosition, RecyclerView recyclerView, final List<MachineDetailsImageBean> list) {
        // A row without a grid view or without an image list is left unbound.
        if (recyclerView == null || list == null) {
            return;
        }
        final BaseRecyclerAdapter<MachineDetailsImageBean> mChildImageAdapter = new BaseRecyclerAdapter<MachineDetailsImageBean>(this, list, R.layout.item_gv_machine_details) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MachineDetailsImageBean datas) {
                ImageView img = holder.getView(R.id.item_machine_details_child_img_iv);//图
                ImageView cbx = holder.getView(R.id.item_machine_details_child_cbx);//勾
                TextView count = holder.getView(R.id.item_machine_details_child_img_count_tv);//个数
                TextView title = holder.getView(R.id.item_machine_details_child_title);//标题
                TextView plateTv = holder.getView(R.id.item_machine_details_child_plate);//车牌号

                TextView remarkTv = holder.getView(R.id.item_remark);//备注
                // An empty cover URL falls back to the icon that MachineCateUtil returns for the
                // machine's category.
                if (StringUtils.isNotEmpty(datas.getImg())) {
                    GlideUtil.loadImg(MachineDirectoryDetailsActivity.this, datas.getImg(), img);
                } else {
                    holder.setImageResource(R.id.item_machine_details_child_img_iv, MachineCateUtil.getImg(datas.getCategory()));
                }
                // The count is the picture count string set in addPhotoData, followed by the
                // picture suffix.
                count.setText(String.format("%s%s", datas.getCount(), "图"));
                if (!TextUtils.isEmpty(datas.getPlate())) {
                    plateTv.setText(datas.getPlate());
                } else {
                    plateTv.setText("无牌车");
                }
                if (!TextUtils.isEmpty(datas.getRemark())) {
                    remarkTv.setText("备注:" + datas.getRemark());
                    remarkTv.setVisibility(View.VISIBLE);
                } else {
                    remarkTv.setVisibility(View.GONE);
                }
                title.setText(String.format("%s%s", datas.getBrand(), datas.getModel()));
                holder.setText(R.id.tv_id, String.format("终端号:%s", datas.getId()));

                // isCheckMode is read when the item is bound. After it changes, the rows must be
                // rebound, which tv_right does with notifyDataSetChanged on the parent adapter.
                if (isCheckMode) {
                    cbx.setVisibility(View.VISIBLE);
                    cbx.setImageResource(datas.isSelected() ? R.mipmap.njml_gou01 : R.mipmap.njml_gou);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // itemClick may flip the selection flag, so the item is redrawn to
                            // show the new tick.
                            itemClick(datas, parentPosition, position);
                            notifyItemChanged(position);

                        }
                    });
                } else {
                    cbx.setVisibility(View.GONE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClick(datas, parentPosition, position);
                            notifyItemChanged(position);
                        }
                    });
                }

                //计算图片显示的高宽
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) img.getLayoutParams();
                // For example, a 1080 px wide screen at density 3 loses 120 px to the 40 dp
                // margin, giving a width of (1080 - 120) / 2 = 480 and a height of 480 / 3 * 2 =
                // 320. The integer division means a width of 481 also gives 320.
                int imgWidth = (DisplayUtil.getScreenWidth(MachineDirectoryDetailsActivity.this) - DisplayUtil.dip2px(MachineDirectoryDetailsActivity.this, 40)) / 2;
                int imgHeight = imgWidth / 3 * 2;
                linearParams.width = imgWidth;
                linearParams.height = imgHeight;
                img.setLayoutParams(linearParams);

                // A tap on the whole item opens the editor only for the owner outside check mode.
                // Visitors and check mode go through itemClick, as a tap on the image does.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isSelf || isCheckMode) {
                            itemClick(datas, parentPosition, position);
                            notifyItemChanged(position);
                            return;
                        }
                        // The owner's tap opens the editor with the same extras as itemClick's
                        // owner branch, using request code 291.
                        Intent intent = new Intent(MachineDirectoryDetailsActivity.this, MachineDirectoryEditActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("in_type", 7);
                        mBundle.putString("终端号", "" + datas.getId());
                        mBundle.putString("设备号", "" + datas.getEquipmentId());
                        mBundle.putString("农机类别", "" + datas.getCategory());
                        mBundle.putString("农机品牌", "" + datas.getBrand());
                        mBundle.putString("农机型号", "" + datas.getModel());
                        mBundle.putString("农机车牌号", datas.getPlate());
                        mBundle.putString("备注", datas.getRemark());
                        MachPhotoItmeBean itmeBean = new MachPhotoItmeBean();
                        MachineDetailsImageBean datass = mMachineList.get(parentPosition).getImageList().get(position);
                        itmeBean.setCategory(datass.getCategory());
                        itmeBean.setBrand(datass.getBrand());
                        itmeBean.setModel(datass.getModel());
                        itmeBean.setId(datass.getId());
                        itmeBean.setSid(datass.getSid());
                        itmeBean.setPics(datass.getPics());
                        mBundle.putParcelable("adetails", itmeBean);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 291);
                    }
                });
            }
        };
        // A change duration of zero lets notifyItemChanged redraw the tick at once, without the
        // default crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mChildImageAdapter);
        RvUtil.solveNestQuestion(recyclerView);
        mChildImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int outerPosition) {
                mChildImageAdapter.notifyItemChanged(outerPosition);
            }
        });
    }

    /**
     * In check mode only the entry's selected flag is flipped. Otherwise the owner opens the
     * editor, and a visitor opens the photo viewer at the first picture or gets a toast when the
     * machine has no pictures.
     */
    private void itemClick(final MachineDetailsImageBean datas, final int parentPosition, final int position) {
        if (!isCheckMode) {
            if (isSelf) {
                Intent intent = new Intent(MachineDirectoryDetailsActivity.this, MachineDirectoryEditActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("in_type", 7);
                mBundle.putString("终端号", "" + datas.getId());
                mBundle.putString("设备号", "" + datas.getEquipmentId());
                mBundle.putString("农机类别", "" + datas.getCategory());
                mBundle.putString("农机品牌", "" + datas.getBrand());
                mBundle.putString("农机型号", "" + datas.getModel());
                mBundle.putString("农机车牌号", datas.getPlate());
                mBundle.putString("备注", "" + datas.getRemark());
                MachPhotoItmeBean itmeBean = new MachPhotoItmeBean();
                MachineDetailsImageBean datass = mMachineList.get(parentPosition).getImageList().get(position);
                itmeBean.setCategory(datass.getCategory());
                itmeBean.setBrand(datass.getBrand());
                itmeBean.setModel(datass.getModel());
                itmeBean.setId(datass.getId());
                itmeBean.setSid(datass.getSid());
                itmeBean.setPics(datass.getPics());
                mBundle.putParcelable("adetails", itmeBean);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 291);
            } else {
                // The entry is looked up again through the group and item positions captured at
                // bind time.
                if (!StringUtils.isListEmpty(mMachineList.get(parentPosition).getImageList().get(position).getPics())) {
                    viewPhoto(mMachineList.get(parentPosition).getImageList().get(position).getPics(), 0);
                } else {
                    showShortToast("未上传机型图片");
                }

            }
        } else {
            // Only the model changes here. The caller redraws the item.
            mMachineList.get(parentPosition).getImageList().get(position).setSelected(!mMachineList.get(parentPosition).getImageList().get(position).isSelected());
        }
    }

    /**
     * 点击图片
     */
    private void viewPhoto(List<PicsBean> mList, int postion) {
        // Pictures with empty URLs are skipped, so the start index refers to a position in the
        // filtered list.
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (!StringUtils.isEmpty(mList.get(i).getUrl())) {
                imgList.add(mList.get(i).getUrl());
            }
        }
        ShowLargerActivity.startActivity(mContext, imgList, postion);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    /**
     * Rolls back a switch whose request did not succeed. If a free-status request was built but
     * configFreeStatusSuc never set isEditSucc, the switch that switch_type names is flipped back
     * with isEditFreeStatus cleared, so onCheckedChanged takes that flip as coming from code. The
     * dispatch switch is handled the same way through isEditScheduling and isSchedulingSwitch.
     */
    @Override
    public void dialogDismiss() {
        if (isEditFreeStatusAPI) {
            if (!isEditSucc) {
                switch (switch_type) {
                    case 0://立即成效
                        // Cleared before setChecked so that the resulting onCheckedChanged re-arms
                        // the flag instead of submitting again.
                        isEditFreeStatus = false;
                        if (free_now.isChecked()) {
                            free_now.setChecked(false);
                        } else {
                            free_now.setChecked(true);
                        }
                        break;
                    case 1://次日成效
                        isEditFreeStatus = false;
                        if (free_tom.isChecked()) {
                            free_tom.setChecked(false);
                        } else {
                            free_tom.setChecked(true);
                        }
                        break;
                    case 2://第三天成效
                        isEditFreeStatus = false;
                        if (free_aftom.isChecked()) {
                            free_aftom.setChecked(false);
                        } else {
                            free_aftom.setChecked(true);
                        }
                        break;
                }
                // Once the flip is done, no switch is pending.
                switch_type = -1;
            }
            isEditFreeStatusAPI = false;
        }
        if (isEditScheduling) {
            if (!isEditSchedulingSuc) {
                // Clearing it makes the programmatic flip below only re-arm the flag, without a
                // new updateAutoRep call.
                isSchedulingSwitch = false;
                if (scheduling_switch_bt.isChecked()) {
                    scheduling_switch_bt.setChecked(false);
                } else {
                    scheduling_switch_bt.setChecked(true);
                }
                isEditScheduling = false;
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @OnClick({R.id.machine_details_collect_layout, R.id.machine_details_call_layout, R.id.machine_details_add_tv
            , R.id.machine_details_delete_tv, R.id.tv_right, R.id.tv_add_multi_main, R.id.tv_open, R.id.img_arrow})

    public void onViewClicked(View view) {
        // Handles the button taps: collect, call, add machine, delete selected, add work subject,
        // edit mode, open paid editing and expanding the work-number list. Collect, call and add
        // send a logged-out user to LoginActivity first.
        switch (view.getId()) {
            case R.id.machine_details_collect_layout:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("mid", UserLoginBiz.getInstance(this).readUserInfo().getId());
                    params.put("bizType", "CUT_SERVICER");
                    params.put("bizId", id);
                    // The checkbox still shows the state before the tap, so unchecked means add.
                    // addCollectSuc and cancelCollectSuc then set the box.
                    if (!mCollectCbx.isChecked()) {
                        mPresenter.addCollect(params);
                    } else {
                        mPresenter.cancelCollect(params);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.machine_details_call_layout:
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                } else {
                    // mobile comes from the latest details response. Before one arrives it is
                    // null.
                    CallPhoneUtil.call(this, mobile);
                }
                break;
            case R.id.machine_details_add_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    // The month list of each category goes into machinesCategoryData, which the
                    // add screen receives with in_type 3.
                    machinesCategoryData.setMachinesCategory(categoryDataMoth);
                    Bundle aBundle = new Bundle();
                    aBundle.putInt("in_type", 3);
                    aBundle.putParcelable("cbean", machinesCategoryData);
                    if (StringUtils.isListNotEmpty(allMachinerList)) {
                        aBundle.putParcelableArrayList("allMachinerList", (ArrayList<MachPhotoItmeBean>) allMachinerList);
                    }
                    startActivity(MachineDirectoryAddActivity.class, aBundle);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.machine_details_delete_tv://删除
                // Counts every machine in every group and joins the ids of the selected ones, each
                // followed by a comma.
                StringBuilder sb = new StringBuilder();
                int size_no = 0;
                int size_yes = 0;
                for (int i = 0; i < mMachineList.size(); i++) {
                    size_no += mMachineList.get(i).getImageList().size();
                    for (int j = 0; j < mMachineList.get(i).getImageList().size(); j++) {
                        if (mMachineList.get(i).getImageList().get(j).isSelected()) {
                            size_yes++;
                            sb.append(mMachineList.get(i).getImageList().get(j).getId());//id编号
                            sb.append(",");
                        }
                    }
                }

                // Nothing is selected.
                if (sb.length() == 0) {
                    showShortToast("请选择要删除的相册");
                    return;
                }
                // If every machine is selected, for example 3 of 3, nothing is sent, so at least
                // one machine always remains.
                if (size_no == size_yes) {
                    showShortToast("至少要保留一台农机");
                    return;
                }
                // Drops the trailing comma, so "12,15," becomes "12,15".
                String path = sb.toString().substring(0, sb.toString().length() - 1);
                mPresenter.deleteMachie(mid, path);
                break;

            case R.id.tv_add_multi_main://作业主体
                // Asks for a new work subject, either a person or a cooperative, then starts the
                // fee purchase. Choosing cooperative makes the name field open the service team
                // chooser, whose result handleStationPicked writes back into this dialog.
                mPicDialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_add_multi_main_work) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        RadioGroup rgMultiMain = v.findViewById(R.id.rg_multi_main);
                        RadioButton rbMultiMainCooperative = v.findViewById(R.id.rb_multi_main_cooperative);
                        EditText etMultiMainName = v.findViewById(R.id.et_multi_main_name);
                        rgMultiMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int chkId) {
                                if (chkId == R.id.rb_multi_main_cooperative) {
                                    v.findViewById(R.id.tv_choose_service_team).setVisibility(View.VISIBLE);
                                    etMultiMainName.setOnClickListener(view -> goPickServiceTeam());
                                } else {
                                    v.findViewById(R.id.tv_choose_service_team).setVisibility(View.GONE);
                                    etMultiMainName.setOnClickListener(null);
                                }
                            }
                        });
                        EditText etMultiMainPhone = v.findViewById(R.id.et_multi_main_phone);
                        TextView tv = v.findViewById(R.id.tv_choose_service_team);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goPickServiceTeam();
                            }
                        });
                        Button btnOk = v.findViewById(R.id.btn_ok);
                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both the name and the phone must be filled before the purchase
                                // starts.
                                if (TextUtils.isEmpty(etMultiMainName.getText().toString())) {
                                    Toast.makeText(MachineDirectoryDetailsActivity.this, "请填写新作业主体", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (TextUtils.isEmpty(etMultiMainPhone.getText().toString())) {
                                    Toast.makeText(MachineDirectoryDetailsActivity.this, "请填写新作业主体的联系电话", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                MultiMainWorkBean bean = new MultiMainWorkBean();
                                bean.mobile = etMultiMainPhone.getText().toString();
                                bean.name = etMultiMainName.getText().toString();
                                bean.mid = mid;
                                // The fee is fixed at "300", the same amount passed as pay_fee in
                                // purchaseMultiMainFeeSucc.
                                bean.amount = "300";
                                if (rbMultiMainCooperative.isChecked()) {
                                    // 选择合作社
                                    if (mSelectedStation != null) {
                                        // mSelectedStation keeps the last team picked, even from
                                        // an earlier dialog. With no pick, serviceId is sent
                                        // empty.
                                        bean.serviceId = mSelectedStation.getId() + "";
                                    } else {
                                        bean.serviceId = "";
                                    }
                                    bean.cutName = bean.name;
                                    bean.type = 1;
                                } else {
                                    // 选择个人
                                    bean.type = 0;
                                }
                                // The order id comes back in purchaseMultiMainFeeSucc, which opens
                                // the pay screen.
                                mPresenter.purchaseMultiMainFee(bean);
                                dialog.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setCancelable(false).setMaskColor(getResources().getColor(R.color.black30));
                mPicDialog.show();
                break;
            case R.id.tv_right:
                // Leaving check mode clears every selection so that no ticks remain for the next
                // time. Entering it shows the delete button.
                if (isCheckMode) {
                    tv_right.setText("编辑");
                    isCheckMode = false;
                    for (int i = 0; i < mMachineList.size(); i++) {
                        for (int j = 0; j < mMachineList.get(i).getImageList().size(); j++) {
                            mMachineList.get(i).getImageList().get(j).setSelected(false);
                        }
                    }
                    mDeleteTv.setVisibility(View.GONE);
                } else {
                    tv_right.setText("取消编辑");
                    isCheckMode = true;
                    mDeleteTv.setVisibility(View.VISIBLE);

                }
                // Rebinds every group so that the child adapters are rebuilt with the new
                // isCheckMode.
                mMachineAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_open://开通编辑
                startActivity(MachineDetailsUpdateActivity.class);
                break;
            case R.id.img_arrow:
                // Shows or hides the paid work list and switches the arrow to match.
                if (mRvWorkNum.getVisibility() == View.VISIBLE) {
                    mImgArrow.setImageResource(R.mipmap.ic_arrow_down);
                    mRvWorkNum.setVisibility(View.GONE);
                } else {
                    mImgArrow.setImageResource(R.mipmap.ic_arrow_up);
                    mRvWorkNum.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The team picked in ServiceTeamChooserActivity, read when a cooperative work subject is
     * confirmed.
     */
    private ServiceTeamBean mSelectedStation;
    private final int SELECT_SERVICE_TEAM_REQUEST = 0x76;

    /**
     * The result comes back to onActivityResult under SELECT_SERVICE_TEAM_REQUEST.
     */
    private void goPickServiceTeam() {
        startActivityForResult(ServiceTeamChooserActivity.class, SELECT_SERVICE_TEAM_REQUEST);
    }


    /**
     * For the three availability switches, an armed isEditFreeStatus records which switch changed
     * and starts the submit path in updataSwith. A change made from code only re-arms the flag.
     * The dispatch switch follows the same pattern with isSchedulingSwitch, but sends
     * updateAutoRep directly.
     */
    @OnCheckedChanged({R.id.machine_details_free_aftom, R.id.machine_details_free_now, R.id.machine_details_free_tom, R.id.machine_details_scheduling_switch, R.id.machine_details_liner})
    public void onCheckedChanged(CompoundButton button, boolean ischeck) {
        switch (button.getId()) {
            case R.id.machine_details_free_now:
                Log.e("oc+free_now", isEditFreeStatus + "");
                // Only an armed flag submits. Otherwise the change came from code and just
                // re-arms the flag.
                if (isEditFreeStatus) {
                    switch_type = 0;
                    updataSwith();
                } else {
                    isEditFreeStatus = true;
                }
                break;
            case R.id.machine_details_free_tom:
                Log.e("oc+free_tom", isEditFreeStatus + "");
                if (isEditFreeStatus) {
                    switch_type = 1;
                    updataSwith();
                } else {
                    isEditFreeStatus = true;
                }
                break;
            case R.id.machine_details_free_aftom:
                Log.e("oc+free_aftom", isEditFreeStatus + "");
                if (isEditFreeStatus) {
                    switch_type = 2;
                    updataSwith();
                } else {
                    isEditFreeStatus = true;
                }
                break;
            case R.id.machine_details_scheduling_switch:
                // isEditScheduling and a cleared success flag let dialogDismiss undo this change
                // if updateAutoRepSuc does not arrive.
                if (isSchedulingSwitch) {
                    isEditScheduling = true;
                    isEditSchedulingSuc = false;
                    Map<String, String> map = new HashMap();
                    map.put("sid", id);
                    map.put("mid", mid);
                    // The flag sent is the switch's new state, YES when on and NO when off.
                    if (scheduling_switch_bt.isChecked()) {
                        map.put("flag", "YES");
                    } else {
                        map.put("flag", "NO");
                    }
                    mPresenter.updateAutoRep(map);
                } else {
                    isSchedulingSwitch = true;
                }

                break;
        }
    }


    /**
     * 6.0以上动态授权
     */
    private void initPermission() {
        // Requests the fine and coarse location permissions with request code 9.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 9,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions receives the result and reports back through onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions with the prompt text and the settings and cancel labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }
    /**
     * Time of the last successful location fix. It starts at 0, so the first switch change always
     * requests a new location.
     */
    private long lastLocationTime = 0L;
    /**
     * A location older than 2 * 60000 = 120000 ms, two minutes, is refreshed before submitting.
     * Otherwise the stored province, city and area are reused and the change is submitted at once.
     */
    private void updataSwith() {
        if (System.currentTimeMillis() - lastLocationTime > 2 * 60000) {
            isinitLocation = false;
            initLocation();

        } else {
            editFreeStatus();
        }
    }

    private String locition_province = "";
    private String locition_city = "";
    private String locition_area = "";
    private LocationUtil mLocationUtil;


    /**
     * Creates the locator on first use and starts it again on later calls. Both the success and
     * the error callback end in editFreeStatus.
     */
    private void initLocation() {
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(TBLocation tbLocation) {
                    // One fix is enough, so location updates stop at once.
                    if (null != mLocationUtil) {
                        mLocationUtil.stopLocation();
                    }
                    if (!isinitLocation) {
                        isinitLocation = true;
                        // The province suffix character is removed before the province is stored.
                        locition_province = tbLocation.getAddress().province.replace("省", "");
                        locition_city = tbLocation.getAddress().city + "";
                        locition_area = tbLocation.getAddress().district + "";
                        editFreeStatus();
                        // The timestamp is set only on success, so an error leaves the next toggle
                        // asking for a location again.
                        lastLocationTime = System.currentTimeMillis();
                    }

                }

                @Override
                public void onError() {
                    // Submits with whatever location strings are stored, which are empty if no fix
                    // has ever succeeded.
                    editFreeStatus();
                }
            });
            mLocationUtil.startLocation();
        } else {
            mLocationUtil.startLocation();
        }
    }

    /**
     * Builds the free-status request for the switch that switch_type names. Turning a switch off,
     * or turning on today's switch, is sent at once. Turning on the next-day or third-day switch
     * needs categories and a location: with exactly one category its code is sent directly,
     * otherwise the category dialog decides.
     */
    private void editFreeStatus() {
        // Marks a request as pending and not yet successful. configFreeStatusSuc sets isEditSucc,
        // and dialogDismiss rolls back when it is still false.
        isEditFreeStatusAPI = true;
        isEditSucc = false;
        Map<String, String> map = new HashMap();
        map.put("sid", id);
        map.put("mid", mid);
        switch (switch_type) {
            case 0://立即成效
                if (free_now.isChecked()) {
                    map.put("type", "TODAY");
                    map.put("flag", "YES");
                    mPresenter.configFreeStatus(map);
                } else {
                    map.put("type", "TODAY");
                    map.put("flag", "NO");
                    mPresenter.configFreeStatus(map);
                }
                break;
            case 1://次日成效
                if (free_tom.isChecked()) {
                    // With one category, for example only SHOUGE, categorys is "SHOUGE" and no
                    // dialog is shown.
                    if (machinesCategory.size() == 1) {//只有一种农机类别时直接提交，否则先选择农机类别
                        map.put("type", "TOM");
                        map.put("flag", "YES");
                        map.put("categorys", machinesCategory.get(0).getCategory());
                        map.put("province", locition_province);
                        map.put("city", locition_city);
                        map.put("area", locition_area);
                        mPresenter.configFreeStatus(map);
                    } else {
                        // With zero or several categories no request is sent here. The dialog
                        // turns the switch off until the user confirms a choice.
                        initSelectCategoryDialog(switch_type);
                    }
                } else {
                    map.put("type", "TOM");
                    map.put("flag", "NO");
                    mPresenter.configFreeStatus(map);
                }
                break;
            case 2://第三天成效
                if (free_aftom.isChecked()) {
                    if (machinesCategory.size() == 1) {//只有一种农机类别时直接提交，否则先选择农机类别
                        map.put("type", "AFTOM");
                        map.put("flag", "YES");
                        map.put("categorys", machinesCategory.get(0).getCategory());
                        map.put("province", locition_province);
                        map.put("city", locition_city);
                        map.put("area", locition_area);
                        mPresenter.configFreeStatus(map);
                    } else {
                        initSelectCategoryDialog(switch_type);
                    }
                } else {
                    map.put("type", "AFTOM");
                    map.put("flag", "NO");
                    mPresenter.configFreeStatus(map);
                }
                break;
        }
    }

    @Override
    public void getMultiMainSucc(List<MultiMainWorkBean> multiMainWorkBeans) {
        MachineDirectoryDetailsView.super.getMultiMainSucc(multiMainWorkBeans);
        multiMainWorkBeanList.clear();
        multiMainWorkBeanList.addAll(multiMainWorkBeans);
        mMultiMainWorkAdapter.notifyDataSetChanged();
        cons_work_object.setVisibility(View.GONE);//作业管理对象
    }


    @Override
    public void purchaseMultiMainFeeSucc(String orderId) {
        MachineDirectoryDetailsView.super.purchaseMultiMainFeeSucc(orderId);
        if (!TextUtils.isEmpty(orderId)) {
            Bundle bundle = new Bundle();
            bundle.putString("bid_id", "");
            bundle.putString("order_id", orderId);
            bundle.putString("pay_fee", "300");

            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, bundle);
            fininshActivityAnim();
        }
    }

    @Override
    public void machinerDetailsSucc(MachinerDetailsNewBean detailsBean) {
        LogUtil.eSuper(new Gson().toJson(detailsBean));
        if (detailsBean != null) {
            if (detailsBean.getMember() != null) {
                MachinerDetailsNewBean.MemberBean mMember = detailsBean.getMember();
                GlideUtil.loadImg(this, mMember.getHeadUrl(), mHeadIv, R.mipmap.my_njs);
                mNameTv.setText(mMember.getName());
                // The call layout is shown only when showPhone is exactly "YES".
                llCall.setVisibility("YES".equals(detailsBean.getShowPhone()) ? View.VISIBLE : View.GONE);
                // Any level other than "ORDINARY" is shown as professional and keeps its expiry in
                // timeData.
                if ("ORDINARY".equals(detailsBean.getLevel())) {
                    mJobTv.setText("普通机手");
                } else {
                    mJobTv.setText("职业机手");
                    timeData = detailsBean.getExpire();
                }
                mAddressTv.setText("注册地：" + detailsBean.getProvince() + detailsBean.getCity() + detailsBean.getArea());
                mobile = mMember.getMobile();
                cid = mMember.getId() + "";
                nickName = mMember.getName();
                headImg = mMember.getHeadUrl();
            }
            level = detailsBean.getLevel();
            mCollectCbx.setChecked(detailsBean.isCollected());
            if (detailsBean.isCollected()) {
                mCollectCbx.setText("取消收藏");
            } else {
                mCollectCbx.setText("收藏");
            }
            // The groups are rebuilt only when the response has machines. addPhotoData appends, so
            // the list is cleared first.
            if (StringUtils.isListNotEmpty(detailsBean.getMachines())) {
                mMachineLv.setVisibility(View.VISIBLE);
                mMachineList.clear();
                for (int i = 0; i < detailsBean.getMachines().size(); i++) {
                    MachinerDetailsNewBean.MachinesBeanX y = detailsBean.getMachines().get(i);
                    addPhotoData(MachineCateUtil.getMachineTitle(y.getCategory()), y.getMonths(), y.getMachines());
                }
            }
            mMachineAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean detailsBean) {
        if (detailsBean == null) {
            return;
        }
        this.detailsBean = detailsBean;
        // Checked means other users may not call. The listener is attached only after this call,
        // so loading the value does not send it back to the server.
        sbNoCall.setChecked("NO".equals(detailsBean.getShowPhone()));
        initSwitchButton();
        if (StringUtils.isListNotEmpty(detailsBean.getMachines())) {
            mMachineLv.setVisibility(View.VISIBLE);
            mMachineList.clear();
            machinesCategory.clear();
            categoryDataMoth.clear();
            allMachinerList.clear();
            // Each group adds its machines to allMachinerList, its category code to
            // machinesCategory, and its code with its months to categoryDataMoth. The add screen
            // and the category dialog use these three lists.
            for (int i = 0; i < detailsBean.getMachines().size(); i++) {
                MachinerDetailsForOwnerBean.MachinesBeanX y = detailsBean.getMachines().get(i);
                allMachinerList.addAll(y.getMachines());
                machinesCategory.add(new MachinesCategoryBean(false, y.getCategory()));
                categoryDataMoth.add(new MachinesCategoryDataMothBean(y.getCategory(), y.getMonths()));
                addPhotoData(MachineCateUtil.getMachineTitle(y.getCategory()), y.getMonths(), y.getMachines());
            }
        }

        if (detailsBean.getMember() != null) {
            MachinerDetailsForOwnerBean.MemberBean mMember = detailsBean.getMember();
            GlideUtil.loadImg(this, mMember.getHeadUrl(), mHeadIv, R.mipmap.my_njs);
            mNameTv.setText(mMember.getName());
            // Any earlier prompt is closed first, so a reload that now has a province leaves none
            // on screen.
            if (mRegisterAddressPromptDialog != null) {
                mRegisterAddressPromptDialog.dismiss();
            }
            boolean isShowAddress = false;
            // With no province, the blocking prompt is the only reminder shown.
            if (StringUtils.isEmpty(detailsBean.getProvince())) {
                isShowAddress = true;
                mAddressTv.setText("注册地：未添加");
                if (mRegisterAddressPromptDialog == null) {
                    mRegisterAddressPromptDialog = new PromptDialog(mContext, "您的农机注册地未添加,请进行添加~");
                    mRegisterAddressPromptDialog.setCancelable(false);
                    mRegisterAddressPromptDialog.setCanceledOnTouchOutside(false);
                    // Returning true consumes every key, including back, so the prompt can only be
                    // left through its two buttons.
                    mRegisterAddressPromptDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            return true;
                        }
                    });
                    mRegisterAddressPromptDialog.setTitle("温馨提示");
                    mRegisterAddressPromptDialog.setBtnText("取消", "去添加");
                    mRegisterAddressPromptDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                        @Override
                        public void onClick() {
                            // Cancel closes the whole screen.
                            finish();
                            mRegisterAddressPromptDialog.dismiss();
                        }
                    });
                    mRegisterAddressPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            // Shows the prompt again before opening the add screen with in_type 4.
                            // The next reload, after the address is added, closes it.
                            mRegisterAddressPromptDialog.show();
                            Bundle bundle = new Bundle();
                            bundle.putInt("in_type", 4);
                            bundle.putParcelable("cbean", machinesCategoryData);
                            bundle.putParcelableArrayList("allMachinerList", (ArrayList<MachPhotoItmeBean>) allMachinerList);
                            startActivity(MachineDirectoryAddActivity.class, bundle);
                        }
                    });

                }
                mRegisterAddressPromptDialog.show();
                //如果没有注册地则至会弹这一个提醒，不会再有其他提醒
            } else {
                mAddressTv.setText("注册地：" + detailsBean.getProvince() + detailsBean.getCity() + detailsBean.getArea());
            }
            machine_level = detailsBean.getLevel();
            if ("ORDINARY".equals(detailsBean.getLevel())) {//普通机手
                if (!isShowAddress && !(boolean) PreferencesUtil.get(mContext, "machine_directory_updata", false) && !isShowLevel) {
                    //未弹注册地提示且未提示过时，标记为已提示
                    isShowLevel = true;
                }
                mJobTv.setText("普通机手");
            } else {//职业机手
                mJobTv.setText("职业机手");

                timeData = detailsBean.getExpire();
                mExpire = detailsBean.getExpire();
            }
            mobile = mMember.getMobile();
            cid = mMember.getId() + "";
            nickName = mMember.getName();
            headImg = mMember.getHeadUrl();
        }
        level = detailsBean.getLevel();

        // Each entry sets one switch according to its type. TOM and AFTOM also show the saved
        // category labels, and all three refill the code list used to preselect the category
        // dialog.
        if (StringUtils.isListNotEmpty(detailsBean.getFreeConfs())) {
            for (int i = 0; i < detailsBean.getFreeConfs().size(); i++) {
                MachinerDetailsForOwnerBean.FreeConfsBean y = detailsBean.getFreeConfs().get(i);
                String type = y.getType();
                if (type.equals("TODAY")) {//立即成效
                    // Cleared around setChecked so that the listener only re-arms it. It is set to
                    // true again afterwards in case the state did not change and no callback
                    // fired.
                    isEditFreeStatus = false;
                    nowCategorys.clear();
                    if (y.getStatus().equals("YES")) {
                        free_now.setChecked(true);
                        if (StringUtils.isListNotEmpty(y.getCategorys())) {
                            List<String> names = new ArrayList<>();
                            for (int j = 0; j < y.getCategorys().size(); j++) {
                                nowCategorys.add(y.getCategorys().get(j).getCode());
                                names.add(y.getCategorys().get(j).getLabel());
                            }
                        }
                    } else {
                        free_now.setChecked(false);
                        now_machine.setText("");
                    }
                    isEditFreeStatus = true;
                } else if (type.equals("TOM")) {//次日成效
                    isEditFreeStatus = false;
                    tomCategorys.clear();
                    if (y.getStatus().equals("YES")) {
                        free_tom.setChecked(true);
                        if (StringUtils.isListNotEmpty(y.getCategorys())) {
                            List<String> names = new ArrayList<>();
                            for (int j = 0; j < y.getCategorys().size(); j++) {
                                tomCategorys.add(y.getCategorys().get(j).getCode());
                                names.add(y.getCategorys().get(j).getLabel());
                            }
                            // Labels ["A", "B"] become "[A, B]", then "A,B" once the brackets and
                            // spaces are removed, and are shown as "(A,B)".
                            tom_machine.setText("(" + names.toString().replaceAll("\\[|\\]", "").replaceAll(" ", "") + ")");
                        }
                    } else {
                        free_tom.setChecked(false);
                        tom_machine.setText("");
                    }
                    isEditFreeStatus = true;
                } else if (type.equals("AFTOM")) {//第三天成效
                    isEditFreeStatus = false;
                    aftomCategorys.clear();
                    if (y.getStatus().equals("YES")) {
                        free_aftom.setChecked(true);
                        if (StringUtils.isListNotEmpty(y.getCategorys())) {
                            List<String> names = new ArrayList<>();
                            for (int j = 0; j < y.getCategorys().size(); j++) {
                                aftomCategorys.add(y.getCategorys().get(j).getCode());
                                names.add(y.getCategorys().get(j).getLabel());
                            }
                            aftom_machine.setText("(" + names.toString().replaceAll("\\[|\\]", "").replaceAll(" ", "") + ")");
                        }
                    } else {
                        free_aftom.setChecked(false);
                        aftom_machine.setText("");
                    }
                    isEditFreeStatus = true;
                }
            }
            // The work-number section is shown only when freeConfs is not empty.
            mConsWorkNum.setVisibility(View.VISIBLE);
            // The open button reads "add" when the owner already has multi-work entries and
            // "annual payment" otherwise.
            if (detailsBean.getServicerMulti() != null && detailsBean.getServicerMulti().size() > 0) {
                mTvOpen.setText("新增");
            } else {
                mTvOpen.setText("包年缴费");
            }


            // Uses the total from mRvData if the paid-types response has already arrived, and the
            // server's registerNum if not. getAllWorkHasPaidTypesSuccess does not rewrite this
            // text.
            if (mRvData != null && mRvData.size() > 0) {
                mTvWorkNum.setText(new SpanBuilder()
                        .append("作业取证个数:")
                        .append(numberOfSimultaneousEvidenceCollection + "个")
                        .setForegroundColor(this, R.color.coll_color)
                        .append("，已登录:")
                        .append(detailsBean.getLoginNum() + "个")
                        .setForegroundColor(this, R.color.coll_color)
                        .create());
            } else {
                mTvWorkNum.setText(new SpanBuilder()
                        .append("同时作业取证个数:")
                        .append(detailsBean.getRegisterNum() + "个")
                        .setForegroundColor(this, R.color.coll_color)
                        .append("，已登录:")
                        .append(detailsBean.getLoginNum() + "个")
                        .setForegroundColor(this, R.color.coll_color)
                        .create());
            }
        }

        // Set before isSchedulingSwitch becomes true. If the state changes, the callback only sets
        // that flag, so nothing is sent.
        if (detailsBean.getAutoRep().equals("YES")) {
            scheduling_switch_bt.setChecked(true);
        } else {
            scheduling_switch_bt.setChecked(false);
        }
        isSchedulingSwitch = true;//初次赋值，不走监听器
        mMachineAdapter.notifyDataSetChanged();
        // Reuses the work-info check with the contact and mobile from this response.
        lookWorkInfoSuc(new WorkInfo(detailsBean.getContact(), detailsBean.getMobile()));
        // Closes any progress dialog left open by the request.
        stopLoading();
    }

    @Override
    public void getAllWorkHasPaidTypesSuccess(List<GetAllWorkHasPaidTypesBean> mAllWorkHasPaidTypesBeans) {
        MachineDirectoryDetailsView.super.getAllWorkHasPaidTypesSuccess(mAllWorkHasPaidTypesBeans);
        mRvData.clear();
        numberOfSimultaneousEvidenceCollection = 0;
        for (GetAllWorkHasPaidTypesBean bean : mAllWorkHasPaidTypesBeans) {
            if (bean.child != null && bean.child.size() > 0) {
                mRvData.addAll(bean.child);
            }
        }
        for (GetAllWorkHasPaidTypesBean gatWorkBean : mRvData) {
            // Counts "2" and "3" give a total of 5. A count that is not numeric makes parseInt
            // throw NumberFormatException.
            numberOfSimultaneousEvidenceCollection += Integer.parseInt(gatWorkBean.count);
        }

        // A new adapter is built on every response over the same mRvData list. onResume repeats
        // the request, so this runs on each return to the screen.
        workNumAdapter = new WorkNumAdapter(mRvData);

        mRvWorkNum.setAdapter(workNumAdapter);
        mRvWorkNum.setVisibility(View.VISIBLE);
        workNumAdapter.notifyDataSetChanged();
    }
    /**
     * Holds the views of one paid work row in item_work_num.
     */
    static class WorkNumViewHolder extends RecyclerView.ViewHolder {
        TextView tv_no;//编号
        TextView tv_name;
        TextView tv_expire;
        TextView tv_count;
        TextView tv_renew;
        TextView tv_invalid;

        public WorkNumViewHolder(View itemView) {
            super(itemView);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_expire = itemView.findViewById(R.id.tv_expire);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_renew = itemView.findViewById(R.id.tv_renew);
            tv_invalid = itemView.findViewById(R.id.tv_invalid);

        }
    }

    /**
     * Lists paid work types with their id, name, simultaneous count and expiry. It keeps a
     * reference to the list it is given and does not copy it.
     */
    static class WorkNumAdapter extends RecyclerView.Adapter<WorkNumViewHolder> {
        public List<GetAllWorkHasPaidTypesBean> mRvData;

        public WorkNumAdapter(List<GetAllWorkHasPaidTypesBean> mRvData) {
            this.mRvData = mRvData;
        }

        @Override
        public WorkNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_num, parent, false);
            return new WorkNumViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(WorkNumViewHolder holder, int position) {

            GetAllWorkHasPaidTypesBean gatWorkBean = mRvData.get(position);
            holder.tv_no.setText("编号:" + gatWorkBean.id);
            holder.tv_name.setText(gatWorkBean.name);
            holder.tv_count.setText("同时取证个数：" + gatWorkBean.count + "个");
            // Only the first 10 characters of end are shown, so a 19-character value shows its
            // first 10. A null or shorter value sets no text.
            if (gatWorkBean.end != null && gatWorkBean.end.length() >= 10) {
                holder.tv_expire.setText("有效期至:" + gatWorkBean.end.substring(0, 10));
            }
        }

        @Override
        public int getItemCount() {
            return mRvData.size();
        }
    }

    @Override
    public void updateShowPhoneSuc(String msg) {
    }

    @Override
    public void getMachineDirectoryMySucc() {

    }

    @Override
    public void getMachineDirectoryMySucc(MachineDirectoryBean data) {
    }

    @Override
    public void machinerConfigMonthsSuc(String msg) {

    }

    @Override
    public void addCollectSuc(String msg) {
        showShortToast("收藏成功");
        mCollectCbx.setChecked(true);
    }

    @Override
    public void cancelCollectSuc(String msg) {
        showShortToast("已取消收藏");
        mCollectCbx.setChecked(false);
    }

    @Override
    public void deleteMachieSucc(String msg) {
        showShortToast("删除成功");
        for (int i = 0; i < mMachineList.size(); i++) {
            for (int j = 0; j < mMachineList.get(i).getImageList().size(); j++) {
                if (mMachineList.get(i).getImageList().get(j).isSelected()) {
                    // Stepping j back keeps the element that shifted into this index from being
                    // skipped. The same holds for i when a group is removed.
                    mMachineList.get(i).getImageList().remove(j);
                    j--;
                }
            }
            if (mMachineList.get(i).getImageList().size() == 0) {
                mMachineList.remove(i);
                i--;
            }
        }
        if (mMachineAdapter != null) {
            mMachineAdapter.notifyDataSetChanged();
        }

        isCheckMode = false;
        tv_right.setText("编辑");
        // 重新更新categorys，categoryDataMoth
        machinesCategory.clear();
        categoryDataMoth.clear();
        // Turns each remaining group title back into a category code. A title without a case here
        // becomes "OTHER".
        for (int i = 0; i < mMachineList.size(); i++) {
            String title = mMachineList.get(i).getTitle();
            String category = "OTHER";
            switch (title) {
                case "收割机":
                    category = "SHOUGE";
                    break;
                case "拖拉机":
                    category = "GENGDI";
                    break;
                case "无人机植保":
                    category = "ZHIBAO";
                    break;
                case "果园开沟施肥机":
                    category = "GYKGSFJ";
                    break;
                case "果园打药机":
                    category = "GYDYJ";
                    break;
                case "果园割草机":
                    category = "GYGCJ";
                    break;
                case "秸秆粉碎还田机":
                    category = "JGFSHTJ";
                    break;
                case "秸秆打捆机":
                    category = "JGDKJ";
                    break;
                case "土豆收获机":
                    category = "TDSHJ";
                    break;
                case "土豆播种机":
                    category = "TDBZJ";
                    break;
                case "药材收获机":
                    category = "YCSHJ";
                    break;
                case "果园打坑机":
                    category = "GYDKJ";
                    break;
                case "水溶肥追肥机":
                    category = "SRFZFJ";
                    break;

            }
            machinesCategory.add(new MachinesCategoryBean(false, category));
            categoryDataMoth.add(new MachinesCategoryDataMothBean(category, mMachineList.get(i).getMonths()));
            for (int j = 0; j < mMachineList.get(i).getImageList().size(); j++) {
                mMachineList.get(i).getImageList().get(j).setSelected(false);
            }
        }
        mDeleteTv.setVisibility(View.GONE);
    }

    @Override
    public void configFreeStatusSuc(String msg) {
        isEditSucc = true;
        switch (switch_type) {
            case 0:
                if (free_now.isChecked()) {
                    if ("ORDINARY".equals(machine_level)) {
                    }
                }
                break;
            case 1:
                if (free_tom.isChecked()) {
                    if ("ORDINARY".equals(machine_level)) {
                    }
                }
                break;
            case 2:
                if (free_aftom.isChecked()) {
                    if ("ORDINARY".equals(machine_level)) {
                    }
                }
                break;
        }
        Map<String, String> map = new HashMap();
        map.put("sid", id);
        mPresenter.machinerForOwnerDetail(map, false);
    }

    @Override
    public void updateAutoRepSuc(String msg) {
        isEditSchedulingSuc = true;
        if (scheduling_switch_bt.isChecked()) {
            if ("ORDINARY".equals(machine_level)) {

            }
        }
    }

    @Override
    public void macherParamsSuc(MacherParamsBean bean) {
        if (macherParamsPromptDialog == null) {
            macherParamsPromptDialog = new PromptDialog(mContext, "这些功能是职业机手的功能，目前是试用期，普通机手也可使用，试用期在" + bean.getPvgExpire() + "底结束，请尽快升级为职业机手");
            macherParamsPromptDialog.setTitle("温馨提示");
            macherParamsPromptDialog.hiddenCancel();
            macherParamsPromptDialog.setConfirmBtnText("知道了");
        }
        macherParamsPromptDialog.show();
    }

    @Override
    public void bindWorkInfoSuc(String msg) {
        mPresenter.lookWorkInfo(id);
    }

    @Override
    public void lookWorkInfoSuc(WorkInfo workInfo) {
        if (workInfo.haveInfo()) {
            if (StringUtils.isNotEmpty(mExpire)) {
                // Both dates are parsed with the same day pattern, so the comparison works at day
                // level.
                long s2 = DateUtils.dateStr2Timestamp(mExpire,"yyyy-MM-dd");
                long s3 = DateUtils.dateStr2Timestamp(DateUtils.getStringDate("yyyy-MM-dd"),"yyyy-MM-dd");
                if(s3 > s2){
                    cons_work_object.setEnabled(true);
                }
            }
        } else {
            cons_work_object.setEnabled(true);
        }
    }

    /**
     * Opens the work-object dialog. Its name and mobile are sent with this machine's sid, and the
     * success leads to bindWorkInfoSuc.
     */
    private void bindWorkObject() {
        WorkObjectDialog shareDialog = new WorkObjectDialog(MachineDirectoryDetailsActivity.this);
        shareDialog.setOnWorkObjectListener((name, mobile) -> {
            Map<String, String> map = new HashMap();
            map.put("sid", id);
            map.put("contact", name);
            map.put("mobile", mobile);
            mPresenter.bindWorkInfo(map);
        });
        shareDialog.show();
    }


    @Override
    public void onQueryBindWorkInfoSuccess(WorkBindTarget target) {
        if (target == null) {
            return;
        }
        if (!StringUtils.isEmpty(target.getName()) && !StringUtils.isEmpty(target.getMobile())) {
            tv_work_object.setTextColor(ContextCompat.getColor(this, R.color.color_orange));
            tv_work_object.setText(String.format("(%s %s)", target.getName(), target.getMobile()));
            tv_work_object_prompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryBindWorkInfoFail() {
    }

    /**
     * Turns one category's machines into display beans and appends them as a new group. The group
     * count is the number of pictures as a string ("0" when there are none), and the cover is the
     * first picture's URL or empty. Callers clear mMachineList before a full rebuild.
     */
    private void addPhotoData(String category, List<Integer> months, List<MachPhotoItmeBean> datas) {
        List<MachineDetailsImageBean> imgList = new ArrayList<>();
        for (int k = 0; k < datas.size(); k++) {
            MachPhotoItmeBean itmeBean = datas.get(k);
            MachineDetailsImageBean detailsImageBean = new MachineDetailsImageBean();
            detailsImageBean.setId(itmeBean.getId());
            detailsImageBean.setSid(itmeBean.getSid());
            detailsImageBean.setCategory("" + itmeBean.getCategory());
            detailsImageBean.setSelected(false);
            // An empty cover URL later makes the card show the category icon instead.
            detailsImageBean.setCount(StringUtils.isListNotEmpty(itmeBean.getPics()) ? "" + itmeBean.getPics().size() : "0");
            detailsImageBean.setBrand(itmeBean.getBrand());
            detailsImageBean.setRemark(itmeBean.getRemark());
            detailsImageBean.setModel(itmeBean.getModel());
            detailsImageBean.setPlate(itmeBean.getPlate());
            detailsImageBean.setImg(StringUtils.isListNotEmpty(itmeBean.getPics()) ? itmeBean.getPics().get(0).getUrl() : "");
            detailsImageBean.setPics(itmeBean.getPics());
            imgList.add(detailsImageBean);
        }

        //开始添加数据
        MachineDetailsBean bean = new MachineDetailsBean();
        bean.setTitle(category);
        bean.setMonths(months);
        bean.setImageList(imgList);

        mMachineList.add(bean);
    }

    /**
     * Sets the bounds to the drawable's minimum size, which setCompoundDrawables needs in order to
     * draw it.
     */
    private Drawable getDrawableRes(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
            mPresenter.getAllWorkHasPaidTypes(mid);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MachineDetailsBean bean) {
        Map<String, String> map = new HashMap();
        map.put("sid", id);
        mPresenter.machinerForOwnerDetail(map, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditMachinePhotoEvent event) {
        if (event.isUpdata()) {
            Map<String, String> map = new HashMap();
            map.put("sid", id);
            mPresenter.machinerForOwnerDetail(map, true);
        }
    }


    private String mobile;
    private String level;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("UPGRADE_RENEWAL_SUC".equals(event.getFlag())) {
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case SELECT_MACHINE_MOTHS:
                    if (data != null) {
                        ArrayList<Integer> mosr = data.getIntegerArrayListExtra("result_moths");
                        Log.e("onActivityResult", mosr.toString());
                        // Replaces the months of the group at moths_positon and redraws the list.
                        mMachineList.get(moths_positon).setMonths(mosr);
                        mMachineAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("onActivityResult", "data=null");
                    }
                    break;
                case SELECT_SERVICE_TEAM_REQUEST:
                    handleStationPicked(data);
                    break;
            }
        }

        // Reloads the work subjects after returning from the pay screen, if the user is still
        // logged in.
        if (requestCode == REQUEST_CODE_TO_ORDER_PAY) {
            if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
                mPresenter.getMultiMain(mid);
            }
        }
    }

    /**
     * Writes the picked team's name into the name field of the work-subject dialog when a team was
     * returned and the dialog exists.
     */
    private void handleStationPicked(Intent intent) {
        mSelectedStation = (ServiceTeamBean) intent.getSerializableExtra("selected_station");
        if (mSelectedStation != null) {
            if (mPicDialog != null) {
                EditText text = mPicDialog.getCustomView().findViewById(R.id.et_multi_main_name);
                text.setText(mSelectedStation.getName());
            }
        }
    }

    /**
     * Views and selection of the category dialog. They are created once and reused on later calls.
     */
    GridView category_gv;
    TextView crops_confirm;
    PublicDialog selectCategoryDialog;
    List<String> selectCategorys;

    /**
     * Turns the switch off silently, preselects the categories saved for that switch type, and
     * shows the dialog. Confirming with at least one category turns the switch on silently and
     * sends configFreeStatus with the chosen codes. Cancelling leaves the switch off and sends
     * nothing.
     */
    private void initSelectCategoryDialog(int type) {
        // The switch stays off until a category is confirmed. The flag is cleared around
        // setChecked so the change is not submitted.
        isEditFreeStatus = false;
        switch (type) {
            case 0:
                free_now.setChecked(false);
                isEditFreeStatus = true;
                break;
            case 1:
                free_tom.setChecked(false);
                isEditFreeStatus = true;
                break;
            case 2:
                free_aftom.setChecked(false);
                isEditFreeStatus = true;
                break;
        }

        // Every entry is reset first, so only the codes in the saved list for this type end up
        // selected.
        for (int j = 0; j < machinesCategory.size(); j++) {//类别
            machinesCategory.get(j).setSelect(false);
            switch (type) {
                case 0:
                    for (int k = 0; k < nowCategorys.size(); k++) {
                        if (machinesCategory.get(j).getCategory().equals(nowCategorys.get(k))) {
                            machinesCategory.get(j).setSelect(true);
                        }
                    }
                    break;
                case 1:
                    for (int k = 0; k < tomCategorys.size(); k++) {
                        if (machinesCategory.get(j).getCategory().equals(tomCategorys.get(k))) {
                            machinesCategory.get(j).setSelect(true);
                        }
                    }
                    break;
                case 2:
                    for (int k = 0; k < aftomCategorys.size(); k++) {
                        if (machinesCategory.get(j).getCategory().equals(aftomCategorys.get(k))) {
                            machinesCategory.get(j).setSelect(true);
                        }
                    }
                    break;
            }
        }

        // The dialog, its views and the grid adapter are built on the first call. Later calls only
        // rebind the grid, because the adapter reads the same machinesCategory list.
        if (selectCategoryDialog == null) {
            selectCategoryDialog = new PublicDialog(this, R.layout.dialog_machine_details_category, 1.0);
            selectCategoryDialog.setCanceledOnTouchOutside(true);
            // Consuming every key, including back, leaves the cancel icon and outside taps as the
            // ways to close the dialog.
            selectCategoryDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            category_gv = selectCategoryDialog.findViewById(R.id.dialog_machine_details_category_gv);
            crops_confirm = selectCategoryDialog.findViewById(R.id.dialog_machine_details_category_confirm);
            ImageView crops_cancel = selectCategoryDialog.findViewById(R.id.dialog_machine_details_category_cancel);
            initGridView();
            crops_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCategoryDialog.dismiss();
                }
            });
        } else {
            Log.e("CategoryDialog", "notifyDataSetChanged");
            machinesCategoryAdapter.notifyDataSetChanged();
        }
        // The listener is attached again on each call, so it uses this call's type.
        crops_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCategorys = new ArrayList<>();
                boolean isSelect = false;
                for (int i = 0; i < machinesCategory.size(); i++) {
                    if (machinesCategory.get(i).isSelect()) {
                        selectCategorys.add(machinesCategory.get(i).getCategory());
                        isSelect = true;
                    }
                }
                // With nothing selected the dialog stays open and no request is sent.
                if (!isSelect) {
                    showShortToast("请选择你要开启的农机");
                    return;
                }

                // Turning the switch on is silenced the same way as turning it off above.
                isEditFreeStatus = false;
                switch (type) {
                    case 0:
                        free_now.setChecked(true);
                        isEditFreeStatus = true;
                        break;
                    case 1:
                        free_tom.setChecked(true);
                        isEditFreeStatus = true;
                        break;
                    case 2:
                        free_aftom.setChecked(true);
                        isEditFreeStatus = true;
                        break;
                }
                selectCategoryDialog.dismiss();

                Map<String, String> map = new HashMap();

                switch (type) {
                    case 0:
                        map.put("type", "TODAY");
                        break;
                    case 1:
                        map.put("type", "TOM");
                        break;
                    case 2:
                        map.put("type", "AFTOM");
                        break;
                }
                map.put("flag", "YES");
                map.put("sid", id);
                map.put("mid", mid);
                // Codes [SHOUGE, GENGDI] turn into "[SHOUGE, GENGDI]" and then "SHOUGE,GENGDI".
                map.put("categorys", selectCategorys.toString().replaceAll("\\[|\\]", "").replaceAll(" ", ""));
                // The today type is sent without a location, as in editFreeStatus.
                if (type != 0) {
                    map.put("province", locition_province);
                    map.put("city", locition_city);
                    map.put("area", locition_area);
                }
                mPresenter.configFreeStatus(map);
            }
        });
        selectCategoryDialog.show();
    }

    private CommonAdapter<MachinesCategoryBean> machinesCategoryAdapter;

    /**
     * Each grid cell shows a category title and toggles that entry's select flag in
     * machinesCategory. The confirm button reads these flags.
     */
    private void initGridView() {
        machinesCategoryAdapter = new CommonAdapter<MachinesCategoryBean>(mContext,
                machinesCategory, R.layout.item_machine_details_category) {
            @Override
            public void convert(ViewHolder holder, final MachinesCategoryBean datas) {
                final TextView select_crops_tv = holder.getView(R.id.item_machine_details_category_cb);
                select_crops_tv.setText(MachineCateUtil.getMachineTitle(datas.getCategory()));
                if (datas.isSelect()) {
                    select_crops_tv.setSelected(true);
                } else {
                    select_crops_tv.setSelected(false);
                }
                holder.setOnClickListener(R.id.item_machine_details_category_liner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is found by the holder's position, and the view's selected
                        // state is changed directly, without a rebind.
                        if (datas.isSelect()) {
                            select_crops_tv.setSelected(false);
                            machinesCategory.get(holder.getPosition()).setSelect(false);
                        } else {
                            select_crops_tv.setSelected(true);
                            machinesCategory.get(holder.getPosition()).setSelect(true);
                        }
                    }
                });
            }
        };
        category_gv.setAdapter(machinesCategoryAdapter);
    }
}
