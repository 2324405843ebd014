/*
 * Loads one machine's values from the launching extras into the shared add-machine layout, hides
 * the rows that only belong to adding, and builds a view-only photo grid from the machine's
 * picture URLs. Brand and model are replaced through the item picker, whose replies come back in
 * onActivityResult under request codes 4 and 5. A new brand clears the model and supplies the
 * brand id that the model picker needs. Save and delete go through MachineDirectoryAddPresenter
 * with the logged-in user's id, and either success posts an EditMachinePhotoEvent and closes the
 * screen.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.network.BaseDataBean;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.PicsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.EditMachinePhotoEvent;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryAddPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryAddView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：修改农机
 * <p>
 * Edits one machine of the owner, opened from the owner's detail screen with "in_type" 7: its
 * terminal id ("终端号"), device id ("设备号"), category, brand, model, plate and remark, and the
 * machine itself as "adetails". The text fields are saved here; the photos are changed on the
 * photo screen, which a tap on the photo grid opens. The title bar's right button deletes the
 * machine.
 */
public class MachineDirectoryEditActivity extends BaseActivity<MachineDirectoryAddPresenter> implements MachineDirectoryAddView {
    @BindView(R.id.name_phone_layout)
    LinearLayout mNamePhoneLayout;
    @BindView(R.id.act_machine_diretory_add_name_ed)
    EditText name_ed;
    @BindView(R.id.act_machine_diretory_add_phone_ed)
    EditText phone_ed;
    @BindView(R.id.select_address_machine_liner)
    LinearLayout address_machine_liner;
    @BindView(R.id.input_equipment_id_liner)
    LinearLayout input_equipment_id_liner;
    @BindView(R.id.act_machine_diretory_register_address_tv)
    TextView address_tv;
    @BindView(R.id.act_machine_diretory_type_tv)
    TextView type_tv;
    @BindView(R.id.act_machine_diretory_equipment_id_et)
    EditText equipment_id_et;
    @BindView(R.id.act_machine_diretory_moths_tv)
    TextView moths_tv;
    @BindView(R.id.act_machine_diretory_brand_tv)
    TextView brand_tv;
    @BindView(R.id.act_machine_diretory_platenumber_tv)
    EditText plate_tv;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.act_machine_diretory_model_tv)
    TextView model_tv;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.line_brand)
    View line_brand;
    @BindView(R.id.ll_brand)
    LinearLayout ll_brand;
    @BindView(R.id.line_plate)
    View line_plate;
    @BindView(R.id.ll_plate)
    LinearLayout ll_plate;
    @BindView(R.id.line_model)
    View line_model;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.ll_add_view_gv)
    LinearLayout ll_add_view_gv;
    @BindView(R.id.machine_details_lv)
    ListViewForScrollView mMachineLv;
    @BindView(R.id.tv_act_machine_diretory_platenumber_tips)
    TextView tv_act_machine_diretory_platenumber_tips;

    /**
     * Request codes for the item picker; onActivityResult tells the brand reply from the model
     * reply by them.
     */
    private static final int SELECT_MACH_BRAND = 4;
    private static final int SELECT_MACH_MODEL = 5;

    /**
     * The machine's terminal id, sent as "id" when saving or deleting.
     */
    private String machineId;
    /**
     * Category code from the extras: it is shown as a title through MachineCateUtil, passed to the
     * brand picker and sent unchanged on save.
     */
    private String category;
    /**
     * Brand id picked in this session. It stays null until the brand picker returns one, and that
     * is what blocks the model picker at first.
     */
    private String brandId;
    /**
     * The machine passed in the extras. When it is absent, the photo row is hidden and the success
     * events carry an empty id.
     */
    private MachPhotoItmeBean updateBean;
    /**
     * Photo URLs behind the grid adapter. The list is refilled in place, so the adapter keeps the
     * same list object.
     */
    private final List<String> photoList = new ArrayList<>();
    /**
     * Created on the first delete tap and reused after that.
     */
    private PromptDialog mDeleteDialog;

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryAddPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_directory_add;
    }

    @Override
    public void initView() {
        setTitle("修改农机", "删除");
        // Name, phone, registration address and the owner's machine list belong to joining, not
        // to editing one machine.
        mNamePhoneLayout.setVisibility(View.GONE);
        address_machine_liner.setVisibility(View.GONE);
        mMachineLv.setVisibility(View.GONE);
        // Without extras every field stays empty and machineId and category stay null, so a save
        // would pass nulls for them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            machineId = bundle.getString("终端号");
            category = bundle.getString("农机类别");
            updateBean = bundle.getParcelable("adetails");
            type_tv.setText(MachineCateUtil.getMachineTitle(category));
            brand_tv.setText(bundle.getString("农机品牌"));
            model_tv.setText(bundle.getString("农机型号"));
            plate_tv.setText(bundle.getString("农机车牌号"));
            et_remark.setText(bundle.getString("备注"));
            // The device id is fixed to the terminal, so it is shown but not edited; a machine
            // without a device hides the row.
            String equipmentId = bundle.getString("设备号");
            // A literal "null" string is treated like a missing id. A hidden row leaves
            // equipment_id_et empty, so saving then sends an empty device id.
            if (StringUtils.isEmpty(equipmentId) || "null".equals(equipmentId)) {
                input_equipment_id_liner.setVisibility(View.GONE);
            } else {
                equipment_id_et.setText(equipmentId);
                // Disabled rather than hidden, so clickSubmit still reads the id and sends it
                // back.
                equipment_id_et.setEnabled(false);
            }
        }
        // Runs after updateBean has been read from the extras, because the grid is built from it.
        initGridView();
    }

    /**
     * The machine's photos; a tap opens the photo screen for this machine.
     */
    private void initGridView() {
        // Cleared first so that a repeated call does not double the entries.
        photoList.clear();
        if (updateBean != null && updateBean.getPics() != null) {
            for (PicsBean pic : updateBean.getPics()) {
                photoList.add(pic.getUrl());
            }
        }
        // For example, a machine with three pics shows three tiles, while a missing machine hides
        // the whole row even though the empty adapter is still set.
        ll_add_view_gv.setVisibility(updateBean == null ? View.GONE : View.VISIBLE);
        machineGv.setAdapter(new CommonAdapter<String>(this, photoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, String datas) {
                // Tiles are view-only here: the delete icon of the shared item layout is hidden,
                // and the URL string is loaded straight into the image view.
                holder.setVisible(R.id.picture_or_video_delete, false);
                GlideUtil.loadImg(mContext, datas, (ImageView) holder.getView(R.id.picture_or_video));
            }
        });
        machineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is ignored, so any tile opens the photo screen for the whole
                // machine.
                openPhotoEditor();
            }
        });
    }

    private void openPhotoEditor() {
        Bundle bundle = new Bundle();
        // Passes on the same machine object, which is null when none came with the extras.
        bundle.putParcelable("adetails", updateBean);
        startActivity(MachineDirectoryEditPhotoActivity.class, bundle);
    }

    /**
     * Dispatches taps by view id. The bundle is filled only in the two picker cases and is unused
     * otherwise.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.act_machine_diretory_brand_tv://品牌
                bundle.putString("type", "mach_brand");
                // The brand request carries the machine's category along with the "mach_brand"
                // type.
                bundle.putString(SelectItemActivity.RESULT_ITEM_MTYPE, category);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_BRAND);
                break;
            case R.id.act_machine_diretory_model_tv://型号
                // The brand from the server has no id, so it has to be picked again first.
                if (StringUtils.isEmpty(brandId)) {
                    showShortToast("请重新选择农机品牌");
                    return;
                }
                bundle.putString("type", "mach_model");
                bundle.putString(SelectItemActivity.RESULT_ITEM_MBRAND_ID, brandId);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_MODEL);
                break;
            case R.id.act_machine_diretory_add_submit:
                clickSubmit();
                break;
            case R.id.tv_right://删除
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void clickSubmit() {
        // Both texts go through getText, which trims them, so values made only of spaces are
        // rejected too. After a new brand the model is empty, so this check forces a model pick
        // before saving.
        if (StringUtils.isEmpty(getText(brand_tv))) {
            showShortToast("请选择农机品牌");
            return;
        }
        if (StringUtils.isEmpty(getText(model_tv))) {
            showShortToast("请选择农机型号");
            return;
        }
        // The user id comes from the stored login. The empty string and the plate, device id and
        // remark texts follow the presenter's argument order, and machineId identifies the
        // machine.
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mPresenter.editMachineDirectory(mid, category, getText(brand_tv), getText(plate_tv), getText(model_tv),
                "", getText(equipment_id_et), machineId, getText(et_remark));
    }

    private void showDeleteDialog() {
        // Built once. The confirm listener reads machineId and the user id only at the moment of
        // confirming.
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(mContext, "确定删除该农机吗?");
            mDeleteDialog.setTitle("温馨提示");
            mDeleteDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.deleteMachie(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), machineId);
                }
            });
        }
        mDeleteDialog.show();
    }

    private String getText(TextView textView) {
        // Trimmed so that surrounding spaces neither pass the empty checks nor get saved.
        return textView.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without data, leaves the brand, brand id and model as they
        // were.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }
        if (requestCode == SELECT_MACH_BRAND) {
            brand_tv.setText(data.getStringExtra(SelectItemActivity.RESULT_ITEM));
            // Brand name and brand id both come from the picker. The model is then cleared, so
            // clickSubmit refuses to save until a model for this brand is picked.
            brandId = data.getStringExtra(SelectItemActivity.RESULT_ITEM_MBRAND_ID);
            model_tv.setText("");
        } else if (requestCode == SELECT_MACH_MODEL) {
            model_tv.setText(data.getStringExtra(SelectItemActivity.RESULT_ITEM));
        }
    }

    /**
     * Saved or deleted: the owner's detail screen reloads its machines.
     */
    @Override
    public void editMachineDirectorySucc(List<MachPhotoBean> bean) {
        showShortToast("修改成功");
        // The event carries true and the machine's sid as text, or an empty string when no machine
        // was passed. finish() then returns to the previous screen.
        EventBus.getDefault().post(new EditMachinePhotoEvent(true, updateBean == null ? "" : updateBean.getSid() + ""));
        finish();
    }

    @Override
    public void deleteMachieSucc(String bean) {
        showShortToast("删除成功");
        // Same event as after saving, so listeners refresh in the same way after a deletion.
        EventBus.getDefault().post(new EditMachinePhotoEvent(true, updateBean == null ? "" : updateBean.getSid() + ""));
        finish();
    }

    /**
     * Adding, registering and photo changes are done on other screens.
     */
    @Override
    public void AddMachineDirectorySucc(List<MachPhotoBean> bean) {
    }

    @Override
    public void deleteMachiePhotoSucc(String bean) {
    }

    @Override
    public void editMachiePhotoSucc(String bean) {
    }

    @Override
    public void relateBySiteMidSuc(String bean) {
    }

    @Override
    public void registMachineSucc(List<MachPhotoBean> bean) {
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
    }

    @Override
    public void registMacherSucc(String bean) {
    }

    @Override
    public void checkBeforeRegistSuc(String string) {
    }

    @Override
    public void checkBeforeRegistError(BaseDataBean dataBean) {
    }

    /**
     * Presenter loading states map onto the base activity's progress dialog, and errors onto a
     * short toast.
     */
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
}
