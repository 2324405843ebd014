/*
 * Lists the current user's machines, grouped by category, as cards in two-column grids, and
 * returns the one the user picks as an activity result. initView reads the intent flags and then
 * calls initLv and initData. When isSelf is set, initData asks the presenter for owner details
 * keyed by the user's sid, and machinerForOwnerDetailsSucc rebuilds mMachineList through
 * addPhotoData, one group per category. Each group's row hands its machines to initImageAdapter.
 * There, tapping a card's image opens its photos through itemClick, and tapping the card or
 * checking its box picks it through chooseAfter. Working machines cannot be picked, and machines
 * with a camera number are left out when show4gDevices is false.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.PicsBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.EditMachinePhotoEvent;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MacherParamsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataMothBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.WorkInfo;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryDetailsView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachinesTypeBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the dismiss listener and the permission callback target at once;
 * most view callbacks are empty here because only the owner-details response drives the screen.
 */
public class SeletePlateActivity extends BaseActivity<MachineDirectoryDetailsPresenter> implements MachineDirectoryDetailsView, OnDialogDismissListener, FcPermissionsCallbacks {

    /**
     * Keys of boolean intent extras read in initView; isSelf defaults to false and show4gDevices
     * to true when the extra is absent.
     */
    public static final String EXTRA_IS_SELF = "isSelf";
    public static final String EXTRA_IS_EDIT = "isEdit";
    public static final String EXTRA_ID = "id";
    public static final String SHOW_4G_DEVICES = "show4gDevices";

    /**
     * Fields annotated for ButterKnife binding against ids in the layout returned by getLayoutId.
     */
    @BindView(R.id.machine_details_head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.machine_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.machine_details_job_tv)
    TextView mJobTv;
    @BindView(R.id.machine_details_address_tv)
    TextView mAddressTv;
    @BindView(R.id.machine_details_option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.machine_details_collect_cbx)
    CheckBox mCollectCbx;
    @BindView(R.id.machine_details_update_tv)
    TextView mUpdateTv;
    @BindView(R.id.machine_details_add_tv)
    TextView mAddTv;
    @BindView(R.id.machine_details_lv)
    ListViewForScrollView mMachineLv;
    @BindView(R.id.machine_details_delete_tv)
    TextView mDeleteTv;
    /**
     * The three free-status switches are the ones dialogDismiss toggles back, picked by
     * switch_type.
     */
    @BindView(R.id.machine_details_free_now)
    SwitchButton free_now;
    @BindView(R.id.machine_details_time_tv)
    TextView time_tv;
    @BindView(R.id.machine_details_free_now_machine)
    TextView now_machine;
    @BindView(R.id.machine_details_free_tom)
    SwitchButton free_tom;
    @BindView(R.id.machine_details_free_tom_machine)
    TextView tom_machine;
    @BindView(R.id.machine_details_free_aftom)
    SwitchButton free_aftom;
    @BindView(R.id.machine_details_free_aftom_machine)
    TextView aftom_machine;
    @BindView(R.id.machine_details_set)
    LinearLayout machine_details_set;
    @BindView(R.id.machine_details_identity_liner)
    LinearLayout identity_liner;
    @BindView(R.id.machine_details_identity_switch_tv)
    TextView identity_switch_tv;
    @BindView(R.id.machine_details_identity_status_tv)
    TextView identity_status_tv;
    @BindView(R.id.machine_details_scheduling_switch)
    SwitchButton scheduling_switch_bt;
    GridView category_gv;
    TextView crops_confirm;
    PromptDialog macherParamsPromptDialog;
    String timeData = "()";
    PublicDialog selectCategoryDialog;
    List<String> selectCategorys;
    /**
     * Picks which switch dialogDismiss reverts: 0 for free_now, 1 for free_tom, 2 for free_aftom;
     * any other value reverts none, and it is reset to -1 after a revert.
     */
    int switch_type = -1;
    /**
     * isEditFreeStatusAPI gates the free-status rollback in dialogDismiss, and isEditSucc set to
     * true skips the revert itself.
     */
    boolean isEditFreeStatus = false;
    boolean isEditFreeStatusAPI = false;
    boolean isEditSucc = false;

    boolean isSchedulingSwitch = false; //调度开关状态
    boolean isEditScheduling = false; //调度开关是否进行手动修改  true 是手动修改
    boolean isEditSchedulingSuc = false; //调度开关手动设置后是否接口是否成功

    boolean isinitLocation = false; //是否获取到定位

    List<String> nowCategorys;

    List<String> tomCategorys;

    List<String> aftomCategorys;

    String machine_level = "";

    boolean isShowLevel = false;

    /**
     * Holds every raw machine from every category of the last owner-details response; cleared and
     * refilled on each response.
     */
    List<MachPhotoItmeBean> allMachinerList = new ArrayList<>();

    /**
     * One unselected category entry and one months entry per category are rebuilt in step with
     * mMachineList on each response.
     */
    List<MachinesCategoryBean> machinesCategory = new ArrayList<>();

    private CommonAdapter<MachinesCategoryBean> machinesCategoryAdapter;

    MachinesCategoryDataBean machinesCategoryData = new MachinesCategoryDataBean();

    List<MachinesCategoryDataMothBean> categoryDataMoth = new ArrayList<>();

    private int moths_positon;

    private final int SELECT_MACHINE_MOTHS = 0x73;

    private String mobile;

    private String id, headImg, nickName, level, mid, cid;

    /**
     * Backs the outer list adapter, one entry per category group in server order; created in
     * initLv and filled by addPhotoData.
     */
    private List<MachineDetailsBean> mMachineList;

    private CommonAdapter<MachineDetailsBean> mMachineAdapter;

    /* 是否处于选择模式 */
    private boolean isCheckMode = false;

    private LocationUtil mLocationUtil;
    private PromptDialog mPromptDialog;
    private PromptDialog mRegisterAddressPromptDialog;
    private boolean isSelf = false;
    private boolean isEdit = false;
    /**
     * When false, addPhotoData drops machines that carry a camera number.
     */
    private boolean show4gDevices = true;
    private int details_in_type = 0;
    private long lastLocationTime = 0L;
    private String locition_province = "";
    private String locition_city = "";
    private String locition_area = "";


    @Override
    public int getLayoutId() {
        return R.layout.select_mine_plate_layout;
    }

    @Override
    public void initPresenter() {
        // initData calls mPresenter, so the presenter must already exist by the time initView
        // runs.
        mPresenter = new MachineDirectoryDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Registers this activity as the OnDialogDismissListener, so dialogDismiss runs its
        // rollback checks when a dialog closes.
        OnDialogDismiss(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The request id comes from the stored login info, not from an intent extra;
            // concatenating with "" turns the sid into the String the request map needs.
            id = UserLoginBiz.getInstance(this).readUserInfo().getSid() + "";

            Log.e("tgg", "seletePlate----->" + id);
            isSelf = bundle.getBoolean(EXTRA_IS_SELF, false);
            isEdit = bundle.getBoolean(EXTRA_IS_EDIT, false);
            show4gDevices = bundle.getBoolean(SHOW_4G_DEVICES, true);
            // Selection mode hides the add, option, update and settings views so only the machine
            // list remains usable.
            if (isSelf) {
                setTitle("选择作业农机车牌", "");
                mAddTv.setVisibility(View.GONE);
                mOptionLayout.setVisibility(View.GONE);
                mUpdateTv.setVisibility(View.GONE);
                machine_details_set.setVisibility(View.GONE);

            }
        }

        // mid is filled only for a logged-in user and is only logged in the shown code.
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        }

        // initLv must run before initData so mMachineList and its adapter exist when the
        // presenter's response arrives.
        initLv();
        initData();
    }

    private void initData() {
        // Without the isSelf flag, or without any extras, no request is sent and the list stays
        // empty.
        if (isSelf) {
            nowCategorys = new ArrayList<>();
            tomCategorys = new ArrayList<>();
            aftomCategorys = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("sid", id);
            Log.e("tgg", "---->>>>" + id + "----->>mid" + mid);
            // The response is delivered to machinerForOwnerDetailsSucc.
            mPresenter.machinerForOwnerDetail(map, true);
        }
    }

    private void initLv() {
        mMachineList = new ArrayList<>();
        // Each outer row shows a category title and binds its own nested grid of machine cards.
        mMachineAdapter = new CommonAdapter<MachineDetailsBean>(this, mMachineList, R.layout.item_lv_machine_details) {
            @Override
            public void convert(ViewHolder holder, MachineDetailsBean bean) {
                holder.setText(R.id.item_machine_details_title, bean.getTitle());
                RecyclerView rv = holder.getView(R.id.item_machine_details_rv);
                // The row position is passed as parentPosition so child taps can look up the group
                // in mMachineList.
                initImageAdapter(holder.getPosition(), rv, bean.getImageList());
            }
        };
        mMachineLv.setAdapter(mMachineAdapter);
    }

    /**
     * Sets bounds to the drawable's minimum size, which a drawable needs before it can be drawn by
     * callers that do not size it, such as setCompoundDrawables.
     */
    private Drawable getDrawableRes(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    //初始化照片  adapter
    private void initImageAdapter(final int parentPosition, RecyclerView rv, List<MachineDetailsBean.MachineDetailsImageBean> beanList) {
        // A group whose view or image list is null is left unbound instead of failing.
        if (rv == null || beanList == null) {
            return;
        }
        // A fresh adapter is built every time the outer row is bound, so child state lives in the
        // beans, not the adapter.
        BaseRecyclerAdapter<MachineDetailsBean.MachineDetailsImageBean> imageAdapter = new BaseRecyclerAdapter<MachineDetailsBean.MachineDetailsImageBean>(this, beanList, R.layout.item_select_plate_details) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, MachineDetailsBean.MachineDetailsImageBean bean) {
                Log.e("ttt", bean.toString());
                ImageView imageView = holder.getView(R.id.item_machine_details_child_img_iv);
                ImageView cbx = holder.getView(R.id.item_machine_details_child_cbx);
                TextView tv = holder.getView(R.id.item_machine_details_child_img_count_tv);
                tv.setVisibility(View.GONE);
                CheckBox car_name = holder.getView(R.id.item_machine_details_child_title);

                TextView mTv = holder.getView(R.id.item_machine_details_child_plate);

                TextView id = holder.getView(R.id.item_machine_details_child_id);
                TextView equipment_id = holder.getView(R.id.item_machine_details_equipment_id);
                TextView remark = holder.getView(R.id.item_remark);

                // Background order: first photo URL, else the camera placeholder when an equipment
                // id exists, else the category image; for example no photos and camera number "c1"
                // gives the placeholder, because addPhotoData stores "" as the image.
                if (StringUtils.isNotEmpty(bean.getImg())) {
                    GlideUtil.loadImgAsBackground(SeletePlateActivity.this, bean.getImg(), imageView);
                } else if (bean.getEquipmentId() != null) {
                    imageView.setBackgroundResource(R.mipmap.zd);

                } else {
                    imageView.setBackgroundResource(MachineCateUtil.getImg(bean.getCategory()));
                }

                // A working machine gets a cover overlay and a disabled check box so it cannot be
                // checked; the else branch re-enables the box because views are reused between
                // items.
                if (bean.isWorking()) {
                    imageView.setImageResource(R.drawable.cover_working_machine);
                    car_name.setEnabled(false);
                } else {
                    car_name.setEnabled(true);
                }

                // The photo count text is set but stays hidden, since tv was set GONE above.
                tv.setText(bean.getCount() + "图");
                // Brand and model are joined with no separator inside the brackets.
                car_name.setText("型号:(" + bean.getBrand() + bean.getModel() + ")");
                if (!TextUtils.isEmpty(bean.getPlate())) {
                    mTv.setText("车牌:(" + bean.getPlate() + ")");
                } else {
                    mTv.setText("车牌:(无牌)");
                }

                id.setText("终端号:" + bean.getId() + "");
                // The equipment line is hidden when no camera number was stored for the machine.
                if (bean.getEquipmentId() != null) {
                    equipment_id.setText("设备号:" + bean.getEquipmentId() + "");
                } else {
                    equipment_id.setVisibility(View.GONE);
                }
                // The remark line is shown only for a non-empty remark and hidden otherwise, so a
                // reused view never keeps an old remark.
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    remark.setText("备注:" + bean.getRemark() + "");
                    remark.setVisibility(View.VISIBLE);
                } else {
                    remark.setVisibility(View.GONE);
                }


                // isCheckMode only decides whether the check icon shows and which image it uses;
                // both branches attach the same click, which opens the photo viewer through
                // itemClick.
                if (isCheckMode) {
                    cbx.setVisibility(View.VISIBLE);
                    cbx.setImageResource(bean.isSelected() ? R.mipmap.njml_gou01 : R.mipmap.njml_gou);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClick(parentPosition, position);
                            notifyItemChanged(position);
                        }
                    });
                } else {
                    cbx.setVisibility(View.GONE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClick(parentPosition, position);
                            notifyItemChanged(position);
                        }
                    });
                }

                // Only a change to checked picks the machine; unchecking does nothing, and the
                // listener is replaced on every bind.
                car_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b)
                            chooseAfter(parentPosition, position);
                    }
                });

                // Two cards fill the row minus 40dp, with a 3:2 image; at 1080px width and density
                // 3, (1080-120)/2 = 480 wide and 480/3*2 = 320 high, using integer division. The
                // cast requires the image's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                int width = (DisplayUtil.getScreenWidth(SeletePlateActivity.this) - DisplayUtil.dip2px(SeletePlateActivity.this, 40)) / 2;
                params.width = width;
                params.height = width / 3 * 2;
                imageView.setLayoutParams(params);


            }
        };

        // A zero change duration stops notifyItemChanged from cross-fading the card when its state
        // is redrawn.
        rv.getItemAnimator().setChangeDuration(0);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(imageAdapter);
        RvUtil.solveNestQuestion(rv);
        // Tapping anywhere on a card picks the machine, the same as checking its box.
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                chooseAfter(parentPosition, childPosition);
            }
        });
    }

    /**
     * Picks a machine: looks up the group and the card by position, rejects working machines with
     * a toast, and otherwise returns the data to the caller.
     */
    private void chooseAfter(int parentPostion, int childPostion) {
        MachineDetailsBean machineDetailsBean = mMachineList.get(parentPostion);
        MachineDetailsBean.MachineDetailsImageBean machineDetailsImageBean = machineDetailsBean.getImageList().get(childPostion);
        if (machineDetailsImageBean.isWorking()) {
            showShortToast("所选农机作业中，请使用其他农机");
            return;
        }

        // Both machid and key_machine_device_id carry the same machine id, and both machTitle and
        // key_machine_type carry the group title, so callers can read either key.
        Intent intent = new Intent();
        intent.putExtra("machTitle", machineDetailsBean.getTitle());
        intent.putExtra("machid", machineDetailsImageBean.getId());
        intent.putExtra("key_machine_name", machineDetailsImageBean.getCategory());
        intent.putExtra("key_machine_type", machineDetailsBean.getTitle());
        intent.putExtra("key_machine_device_id", machineDetailsImageBean.getId());
        intent.putExtra("plate", machineDetailsImageBean.getPlate());
        intent.putExtra("cameraNo", machineDetailsImageBean.getEquipmentId());
        // setResult must come before finish for the caller to receive RESULT_OK and these extras.
        setResult(RESULT_OK, intent);
        finish();


    }

    /**
     * Opens the machine's photos starting from the first one; shows a toast instead when the
     * machine has no pictures.
     */
    private void itemClick(int parentPosition, int positon) {

        MachineDetailsBean.MachineDetailsImageBean machineDetailsImageBean = mMachineList.get(parentPosition).getImageList().get(positon);
        List<PicsBean> list = machineDetailsImageBean.getPics();
        if (StringUtils.isListEmpty(list)) {
            showShortToast("未上传机型图片");
            return;
        }

        viewPhoto(list, 0);

    }

    /**
     * Entries with an empty URL are skipped, so position indexes the filtered list; for example
     * pictures [a, "", c] become [a, c].
     */
    private void viewPhoto(List<PicsBean> urlList, int position) {

        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            if (!StringUtils.isEmpty(urlList.get(i).getUrl())) {
                urls.add(urlList.get(i).getUrl());
            }
        }

        ShowLargerActivity.startActivity(mContext, urls, position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MachineDetailsBean bean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditMachinePhotoEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
    }

    /**
     * Loading state maps straight onto the base activity's progress dialog.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Rolls switches back after a dialog closes. When a free-status request was flagged and did
     * not succeed, the switch chosen by switch_type is toggled, so checked becomes unchecked and
     * the reverse. The API flag is then cleared whether or not a revert happened.
     */
    @Override
    public void dialogDismiss() {
        if (isEditFreeStatusAPI) {
            if (!isEditSucc) {
                switch (switch_type) {
                    case 0:
                        isEditFreeStatus = false;
                        if (free_now.isChecked()) {
                            free_now.setChecked(false);
                        } else {
                            free_now.setChecked(true);
                        }
                        break;
                    case 1:
                        isEditFreeStatus = false;
                        if (free_tom.isChecked()) {
                            free_tom.setChecked(false);
                        } else {
                            free_tom.setChecked(true);
                        }
                        break;
                    case 2:
                        isEditFreeStatus = false;
                        if (free_aftom.isChecked()) {
                            free_aftom.setChecked(false);
                        } else {
                            free_aftom.setChecked(true);
                        }
                        break;
                }
                switch_type = -1;
            }
            isEditFreeStatusAPI = false;
        }
        // A manual scheduling edit that did not succeed resets isSchedulingSwitch and unchecks a
        // checked scheduling switch, then clears the manual-edit flag.
        if (isEditScheduling && !isEditSchedulingSuc) {
            isSchedulingSwitch = false;
            if (scheduling_switch_bt.isChecked()) {
                scheduling_switch_bt.setChecked(false);
            } else {
                free_aftom.setChecked(true);
            }
            isEditScheduling = false;
        }

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * No view ids are handled yet, so every click falls through to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onQueryBindWorkInfoSuccess(WorkBindTarget target) {

    }

    @Override
    public void onQueryBindWorkInfoFail() {

    }

    /**
     * 初始化定位
     */
    private void initPermission() {
        // Requests fine and coarse location under request code 9 with a rationale string; results
        // come back through onRequestPermissionsResult.
        FcPermissions.requestPermissions(SeletePlateActivity.this, getString(R.string.receive_fc), 9,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to FcPermissions, which reports back through
        // onPermissionsGranted or onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to FcPermissions together with prompt text and the setting
        // and cancel button labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting,
                R.string.cancle,
                perms);

    }

    /**
     * Rebuilds every list from the response. A null bean changes nothing; null machines leave the
     * old lists in place but still refresh the adapter.
     */
    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
        if (bean != null) {
            Log.e("tgg", "----->" + (bean.getMachines() != null ? bean.getMachines().size() : 0));
            Log.e("tgg", bean.toString());
            if (bean.getMachines() != null) {
                mMachineLv.setVisibility(View.VISIBLE);
                // All four lists are cleared together so the groups, categories and months stay
                // index-aligned for each category.
                mMachineList.clear();
                machinesCategory.clear();
                categoryDataMoth.clear();
                allMachinerList.clear();
                for (int i = 0; i < bean.getMachines().size(); i++) {
                    MachinerDetailsForOwnerBean.MachinesBeanX machinesBean = bean.getMachines().get(i);
                    allMachinerList.addAll(machinesBean.getMachines());
                    machinesCategory.add(new MachinesCategoryBean(false, machinesBean.getCategory()));
                    categoryDataMoth.add(new MachinesCategoryDataMothBean(machinesBean.getCategory(), machinesBean.getMonths()));
                    // The group title is the display name MachineCateUtil maps from the category
                    // key.
                    addPhotoData(MachineCateUtil.getMachineTitle(machinesBean.getCategory()), machinesBean.getMonths(), machinesBean.getMachines());
                }
            }
            // The adapter is refreshed once, after all groups are built, rather than once per
            // category.
            mMachineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the same four lists as machinerForOwnerDetailsSucc, walks the category map by key,
     * then refreshes the adapter.
     */
    @Override
    public void getMachineDirectoryMySucc(MachineDirectoryBean bean) {
        if (bean != null) {
            Log.e("tgg", bean.toString());
            if (bean.getMachines() != null) {
                mMachineLv.setVisibility(View.VISIBLE);
                mMachineList.clear();
                machinesCategory.clear();
                categoryDataMoth.clear();
                allMachinerList.clear();
                for (Map.Entry<String, List<MachinesTypeBean>> entry : bean.getMachines().entrySet()) {
                    String title = MachineCateUtil.getMachineTitle(entry.getKey());
                    List<MachinesTypeBean> machines = entry.getValue();
                }
            }
            mMachineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns one category's machines into card beans and appends one group to mMachineList, even
     * when filtering leaves the group with no cards.
     */
    private void addPhotoData(String title, List<Integer> months, List<MachPhotoItmeBean> machines) {
        List<MachineDetailsBean.MachineDetailsImageBean> imgList = new ArrayList<>();
        for (int i = 0; i < machines.size(); i++) {
            MachPhotoItmeBean machine = machines.get(i);
            MachineDetailsBean.MachineDetailsImageBean imageBean = new MachineDetailsBean.MachineDetailsImageBean();
            imageBean.setId(machine.getId());
            String category = machine.getCategory();
            String img = "";
            // Concatenation means a null category is stored as the text "null".
            imageBean.setCategory("" + category);
            imageBean.setSelected(false);
            // The count is the picture total as a String, or "0" when the list is null or empty.
            imageBean.setCount(StringUtils.isListNotEmpty(machine.getPics()) ? "" + machine.getPics().size() : "0");
            imageBean.setBrand(machine.getBrand());
            imageBean.setModel(machine.getModel());
            if (StringUtils.isListNotEmpty(machine.getPics())) {
                img = machine.getPics().get(0).getUrl();
            }
            imageBean.setImg(img);
            imageBean.setPics(machine.getPics());
            imageBean.setPlate(machine.getPlate());
            imageBean.setWorking(machine.isWorking());
            imageBean.setEquipmentId(machine.getCameraNo());
            imageBean.setRemark(machine.getRemark());
            // 4G 设备仅在允许显示时加入
            if (show4gDevices || TextUtils.isEmpty(machine.getCameraNo())) {
                imgList.add(imageBean);
            }
        }
        MachineDetailsBean machineDetailsBean = new MachineDetailsBean();
        machineDetailsBean.setTitle(title);
        machineDetailsBean.setMonths(months);
        machineDetailsBean.setImageList(imgList);
        // Groups are appended, so their order on screen follows the order of the server response.
        mMachineList.add(machineDetailsBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy so events stop after the
        // activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; the base class alone sees the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The remaining view callbacks are required by MachineDirectoryDetailsView, and their results
     * have no effect on this screen.
     */
    @Override
    public void addCollectSuc(String msg) {
    }

    @Override
    public void bindWorkInfoSuc(String msg) {
    }

    @Override
    public void cancelCollectSuc(String msg) {
    }

    @Override
    public void configFreeStatusSuc(String msg) {
    }

    @Override
    public void deleteMachieSucc(String msg) {
    }

    @Override
    public void getMachineDirectoryMySucc() {
    }

    @Override
    public void lookWorkInfoSuc(WorkInfo workInfo) {
    }

    @Override
    public void macherParamsSuc(MacherParamsBean bean) {
    }

    @Override
    public void machinerConfigMonthsSuc(String msg) {
    }

    @Override
    public void machinerDetailsSucc(MachinerDetailsNewBean bean) {
    }

    @Override
    public void updateAutoRepSuc(String msg) {
    }

    @Override
    public void updateShowPhoneSuc(String msg) {
    }
}
