/*
 * Collects a machine and, depending on in_type, its owner's address or an operator's name and
 * phone, then submits them through MachineDirectoryAddPresenter. initView reads the extras and
 * shows or hides rows by in_type. The address, category, brand and model pickers are opened with
 * request codes and write their answers back in onActivityResult. The category, brand and model
 * must be chosen in that order, since each picker needs the one before it. clickSubmit validates
 * in a fixed order and calls one of three presenter methods. The success callbacks post EventBus
 * events and close the screen. The photo list, its placeholder cell and the month flags are shared
 * between the grid, the dialog and submission.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.network.BaseDataBean;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinesCategoryDataMothBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryAddPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryAddView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.EditTextWatcher;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：加入农机目录 / 添加农机
 * <p>
 * "in_type" tells why the screen was opened: 1 and 2 join the machine directory (register the
 * user as a machine owner with a first machine; 2 may carry the "siteId" of a service station),
 * 3 adds another machine to the owner's directory, 4 adds the missing registration address of
 * an owner, 5 lets a station master register another operator by name and phone. "cbean" carries
 * the owner's categories with their work months and "allMachinerList" the owner's machines;
 * "fromWorkInfoWritePage" asks for a result when the screen was opened from the work-info page.
 */
public class MachineDirectoryAddActivity extends BaseActivity<MachineDirectoryAddPresenter> implements MachineDirectoryAddView {
    /**
     * Butterknife assigns these views when the layout is bound, so they can be used from initView
     * onward.
     */
    @BindView(R.id.name_phone_layout)
    LinearLayout mNamePhoneLayout;
    @BindView(R.id.act_machine_diretory_add_name_ed)
    EditText name_ed;
    @BindView(R.id.act_machine_diretory_add_phone_ed)
    EditText phone_ed;
    @BindView(R.id.select_address_machine_liner)
    LinearLayout address_machine_liner;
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
    @BindView(R.id.machine_details_lv)
    ListViewForScrollView mMachineLv;

    /**
     * Request codes; onActivityResult tells the returning picker apart by these values.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;
    private static final int SELECT_ADDRESS = 2;
    private static final int SELECT_MACHINE_TYPE = 3;
    private static final int SELECT_MACH_BRAND = 4;
    private static final int SELECT_MACH_MODEL = 5;

    /**
     * Stays 0 when the screen has no extras, which takes the default "join" branch everywhere.
     */
    private int inType;
    private String siteId;
    private boolean fromWorkInfoWritePage;
    /**
     * The owner's categories with their months; read only by fillMonthsOfCategory.
     */
    private MachinesCategoryDataBean categoryData;
    private List<MachPhotoItmeBean> allMachinerList;

    /**
     * Up to three photo paths, followed by one "" entry that draws the add button while fewer
     * than three are chosen.
     */
    private final List<String> machineViewList = new ArrayList<>();
    /**
     * Created in initGridView; photo changes call notifyDataSetChanged on it.
     */
    private CommonAdapter<String> machineViewAdapter;

    /**
     * Set only by the address picker; in_type 3 never asks for them, so they stay null there.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Category code from the type picker; brand selection and month prefill both depend on it.
     */
    private String category;
    /**
     * Brand id from the brand picker; needed to open the model picker and cleared when the
     * category changes.
     */
    private String brandId;
    /**
     * Chosen work months joined by ",", e.g. "5,6".
     */
    private String months = "";
    /**
     * One flag per month, index 0 for January; the months dialog and fillMonthsOfCategory both
     * write it.
     */
    private final boolean[] checkedMonths = new boolean[12];

    /**
     * Built on first use and reused for later replies.
     */
    PromptDialog sureJoinDialog;
    PromptDialog mErrorDialog;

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
        // Sets the default title; the switch below replaces its text by in_type.
        setTitle();
        Bundle bundle = getIntent().getExtras();
        // Without extras, in_type stays 0, and siteId, categoryData and allMachinerList stay null.
        if (bundle != null) {
            inType = bundle.getInt("in_type");
            siteId = bundle.getString("siteId");
            fromWorkInfoWritePage = bundle.getBoolean("fromWorkInfoWritePage");
            categoryData = bundle.getParcelable("cbean");
            allMachinerList = bundle.getParcelableArrayList("allMachinerList");
        }
        // in_type 1, 2 and any other value share the default title; 4 only changes the title.
        switch (inType) {
            case 3:
                tv_title.setText("添加农机");
                // An owner already has a registration address, so only the machine is asked for.
                address_machine_liner.setVisibility(View.GONE);
                break;
            case 4:
                tv_title.setText("添加注册地");
                break;
            case 5:
                tv_title.setText("机手加入");
                mNamePhoneLayout.setVisibility(View.VISIBLE);
                // The phone is checked against the server as soon as it forms a valid mobile
                // number, so a member already in the directory can be related instead.
                phone_ed.addTextChangedListener(new EditTextWatcher() {
                    // The listener checks the number on every edit once it is a valid mobile
                    // number, so each such edit sends a new request.
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String str = s.toString();
                        // The check is skipped until the text is a valid mobile number, so partial
                        // input sends nothing.
                        if (StringUtils.isNotEmpty(str) && StringUtils.isMobileNO(str)) {
                            Map<String, String> extra = new HashMap<>();
                            // getPhone trims the text, so the number sent can differ from str by
                            // surrounding spaces.
                            extra.put("mobile", getPhone());
                            // The signed-in user is sent as the station master; problems come back
                            // in checkBeforeRegistError.
                            extra.put("siteMid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            extra.put("identityType", "MACHER");
                            mPresenter.checkBeforeRegist(extra);
                        }
                    }
                });
                break;
            default:
                tv_title.setText("加入农机目录");
                break;
        }
        // The name and phone row appears only for in_type 5.
        if (inType != 5) {
            mNamePhoneLayout.setVisibility(View.GONE);
        }
        initMachineList();
        // The grid starts with just the add cell, because the photo list holds only the
        // placeholder.
        machineViewList.add("");
        initGridView();
    }

    /**
     * The owner's machines, one line each, so a machine is not added twice.
     */
    private void initMachineList() {
        // For an owner with no machines the list stays empty and is hidden below.
        List<String> names = new ArrayList<>();
        if (StringUtils.isListNotEmpty(allMachinerList)) {
            for (MachPhotoItmeBean bean : allMachinerList) {
                // A line is the category title, a space, brand and model joined without a space,
                // and the plate after a space when there is one, e.g. title, " ", "X"+"Y", " A1".
                names.add(MachineCateUtil.getMachineTitle(bean.getCategory()) + " " + bean.getBrand() + bean.getModel()
                        + (StringUtils.isEmpty(bean.getPlate()) ? "" : " " + bean.getPlate()));
            }
        }
        mMachineLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // An empty list is hidden so it takes no space.
        mMachineLv.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void initGridView() {
        // Each cell is either a photo path with a delete button or the "" placeholder that draws
        // the add image.
        machineViewAdapter = new CommonAdapter<String>(this, machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView pictureOrVideo = holder.getView(R.id.picture_or_video);
                // The count is taken when the cell binds, and the delete handler below reuses it.
                final int number = getPhotoCount();
                // With three photos the placeholder has already been removed, so this branch is
                // not reached then.
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, pictureOrVideo);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the first entry equal to this path.
                            machineViewList.remove(datas);
                            // A full list had no placeholder; it comes back after a removal.
                            if (number == 3) {
                                machineViewList.add("");
                            }
                            machineViewAdapter.notifyDataSetChanged();
                        }
                    });
                    // A photo cell loads its image from the stored local path.
                    GlideUtil.loadImg(mContext, datas, pictureOrVideo);
                }
            }
        };
        machineGv.setAdapter(machineViewAdapter);
        machineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder opens the picker for the remaining slots; any other cell opens
                // the full-size viewer.
                if (machineViewList.get(position).equals("")) {
                    selectPic(getPhotoCount());
                } else {
                    // The placeholder is always the last entry, so dropping it keeps each photo at
                    // the same position passed to the viewer.
                    ArrayList<String> showList = new ArrayList<>();
                    for (String path : machineViewList) {
                        if (StringUtils.isNotEmpty(path)) {
                            showList.add(path);
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, showList, position);
                }
            }
        });
    }

    /**
     * Counts photos, not cells: with two photos plus the placeholder the result is 2.
     */
    private int getPhotoCount() {
        int number = 0;
        for (String path : machineViewList) {
            if (!path.equals("")) {
                number++;
            }
        }
        return number;
    }

    /**
     * The picker allows as many images as remain up to three.
     */
    private void selectPic(int num) {
        // With one photo already chosen, num is 1 and the picker allows 1 to 2 more, taken from
        // the camera or the gallery and compressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .maxSelectNum(3 - num)
                .forResult(REQUEST_CLOSE_VIEW);
    }

    @OnClick({R.id.act_machine_diretory_register_address_tv, R.id.act_machine_diretory_type_tv,
            R.id.act_machine_diretory_brand_tv, R.id.act_machine_diretory_model_tv,
            R.id.act_machine_diretory_moths_tv, R.id.act_machine_diretory_add_submit})
    public void onClick(View view) {
        // A fresh bundle is filled per target screen; the submit and months branches leave it
        // unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.act_machine_diretory_register_address_tv://注册地
                bundle.putString("select_address_flag", "machine_directory");
                startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS);
                break;
            case R.id.act_machine_diretory_type_tv://类别
                bundle.putString("type", "machine_type");
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACHINE_TYPE);
                break;
            case R.id.act_machine_diretory_brand_tv://品牌
                // Brands are listed per category, so the brand picker needs a category first.
                if (StringUtils.isEmpty(category)) {
                    showShortToast("请选择农机类别");
                    return;
                }
                bundle.putString("type", "mach_brand");
                bundle.putString(SelectItemActivity.RESULT_ITEM_MTYPE, category);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_BRAND);
                break;
            case R.id.act_machine_diretory_model_tv://型号
                // Models are listed per brand, so the model picker needs a brand id first.
                if (StringUtils.isEmpty(brandId)) {
                    showShortToast("请选择农机品牌");
                    return;
                }
                bundle.putString("type", "mach_model");
                bundle.putString(SelectItemActivity.RESULT_ITEM_MBRAND_ID, brandId);
                startActivityForResult(SelectItemActivity.class, bundle, SELECT_MACH_MODEL);
                break;
            case R.id.act_machine_diretory_moths_tv://作业月份
                showMonthsDialog();
                break;
            case R.id.act_machine_diretory_add_submit:
                clickSubmit();
                break;
            default:
                break;
        }
    }

    private void showMonthsDialog() {
        // Labels run 1月 to 12月, with index i showing month i + 1.
        String[] items = new String[12];
        for (int i = 0; i < 12; i++) {
            items[i] = (i + 1) + "月";
        }
        new AlertDialog.Builder(this)
                .setTitle("作业月份")
                .setMultiChoiceItems(items, checkedMonths, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Each tick is stored at once; months and its text are rebuilt only when
                        // the dialog is confirmed.
                        checkedMonths[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setMonths();
                    }
                })
                .show();
    }

    /**
     * Writes the checked months into the field and its text, e.g. "5,6" and "5月、6月".
     */
    private void setMonths() {
        // value collects the numbers for the request and text the label, kept in step by the
        // shared separator check.
        StringBuilder value = new StringBuilder();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            if (checkedMonths[i]) {
                // A separator goes before every month but the first, so ticks at indices 4 and 5
                // give "5,6" and "5月、6月".
                if (value.length() > 0) {
                    value.append(",");
                    text.append("、");
                }
                value.append(i + 1);
                text.append(i + 1).append("月");
            }
        }
        // With nothing ticked, months becomes "" and the text is cleared.
        months = value.toString();
        moths_tv.setText(text.toString());
    }

    /**
     * A category the owner already has keeps its work months.
     */
    private void fillMonthsOfCategory() {
        // Without the owner's category data the flags are left as they are.
        if (categoryData == null || categoryData.getMachinesCategory() == null) {
            return;
        }
        for (MachinesCategoryDataMothBean bean : categoryData.getMachinesCategory()) {
            // Only a matching category with a months list replaces the flags.
            if (category.equals(bean.getCategory()) && bean.getMonths() != null) {
                for (int i = 0; i < 12; i++) {
                    // Month i + 1 is ticked exactly when the category's months contain it; all
                    // other months are unticked.
                    checkedMonths[i] = bean.getMonths().contains(i + 1);
                }
                // Updates months and its text right away, without the dialog.
                setMonths();
            }
        }
    }

    private void clickSubmit() {
        // The operator checks come first and only for in_type 5: name, phone present, phone valid,
        // then not the user's own number.
        if (inType == 5) {
            if (StringUtils.isEmpty(getName())) {
                showShortToast("请输入机手姓名");
                return;
            } else if (StringUtils.isEmpty(getPhone())) {
                showShortToast("请输入机手手机号码");
                return;
            } else if (!StringUtils.isMobileNO(getPhone())) {
                showShortToast("手机号码格式不正确");
                return;
            } else if (UserLoginBiz.getInstance(mContext).readUserInfo().getMobile().equals(getPhone())) {
                showShortToast("自己不能添加自己哦");
                return;
            }
        }
        // in_type 3 hides the address row, so only the other types require a province.
        if (inType != 3 && StringUtils.isEmpty(province)) {
            showShortToast("请选择注册地");
            return;
        }
        if (StringUtils.isEmpty(category)) {
            showShortToast("请选择农机类别");
            return;
        }
        // Brand and model are checked by their shown text, since the pickers fill those texts.
        if (StringUtils.isEmpty(getText(brand_tv))) {
            showShortToast("请选择农机品牌");
            return;
        }
        if (StringUtils.isEmpty(getText(model_tv))) {
            showShortToast("请选择农机型号");
            return;
        }
        // Only real paths become files; the "" placeholder is skipped.
        List<File> files = new ArrayList<>();
        for (String path : machineViewList) {
            if (StringUtils.isNotEmpty(path)) {
                files.add(new File(path));
            }
        }
        // At least one photo is required for every in_type.
        if (files.isEmpty()) {
            showShortToast("请至少上传一张农机照片");
            return;
        }
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // in_type 3 adds a machine without an address; 5 registers an operator with name and phone
        // but no plate or months; all others, 4 included, register with address, plate, months and
        // siteId.
        switch (inType) {
            case 3:
                mPresenter.addMachineDirectory(mid, category, getText(brand_tv), getText(plate_tv), getText(model_tv),
                        files, months, getText(equipment_id_et), getText(et_remark));
                break;
            case 5:
                mPresenter.registMacher(mid, province, city, area, category, getText(brand_tv), getText(model_tv),
                        files, getName(), getPhone(), getText(et_remark));
                break;
            default:
                mPresenter.registMachine(mid, province, city, area, category, getText(brand_tv), getText(model_tv),
                        getText(plate_tv), files, months, siteId, getText(equipment_id_et));
                break;
        }
    }

    /**
     * Trimmed, so text made only of spaces counts as empty in the checks above.
     */
    private String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    private String getName() {
        return getText(name_ed);
    }

    private String getPhone() {
        return getText(phone_ed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no data changes nothing.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CLOSE_VIEW:
                // New photos from the picker are appended to those already chosen.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The placeholder is dropped before the new paths and put back while fewer than
                // three are chosen.
                machineViewList.remove("");
                for (LocalMedia media : selectList) {
                    // The compressed copy is preferred; the original path is used when compression
                    // produced none.
                    machineViewList.add(StringUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                }
                // The placeholder returns only while fewer than three entries are held.
                if (machineViewList.size() < 3) {
                    machineViewList.add("");
                }
                machineViewAdapter.notifyDataSetChanged();
                break;
            case SELECT_ADDRESS:
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                // The label is the three names joined with no separator.
                address_tv.setText(province + city + area);
                break;
            // The shown label comes from RESULT_ITEM, while the code used for requests comes from
            // RESULT_ITEM_MTYPE.
            case SELECT_MACHINE_TYPE:
                type_tv.setText(data.getStringExtra(SelectItemActivity.RESULT_ITEM));
                category = data.getStringExtra(SelectItemActivity.RESULT_ITEM_MTYPE);
                // Brand and model belong to the category, so a new category clears them.
                brandId = null;
                brand_tv.setText("");
                model_tv.setText("");
                // A category the owner already has brings its months with it.
                fillMonthsOfCategory();
                break;
            case SELECT_MACH_BRAND:
                brand_tv.setText(data.getStringExtra(SelectItemActivity.RESULT_ITEM));
                // A new brand makes the old model invalid, so the model text is cleared.
                brandId = data.getStringExtra(SelectItemActivity.RESULT_ITEM_MBRAND_ID);
                model_tv.setText("");
                break;
            case SELECT_MACH_MODEL:
                model_tv.setText(data.getStringExtra(SelectItemActivity.RESULT_ITEM));
                break;
            default:
                break;
        }
    }

    /**
     * Joined the directory: the directory tabs hide their join button and the owner's detail
     * screen reloads.
     */
    @Override
    public void registMachineSucc(List<MachPhotoBean> bean) {
        // Used by every in_type except 3 and 5.
        showShortToast("加入农机目录成功");
        // The join event is posted before the empty MachineDetailsBean, and both are posted before
        // the screen closes.
        EventBus.getDefault().post(new CommonEvent("MACHINE_REGISTER_SUC"));
        EventBus.getDefault().post(new MachineDetailsBean());
        finish();
        fininshActivityAnim();
    }

    @Override
    public void AddMachineDirectorySucc(List<MachPhotoBean> bean) {
        showShortToast("添加农机成功");
        EventBus.getDefault().post(new MachineDetailsBean());
        // A result is set only when the work-info page asked for one; other callers get none.
        if (fromWorkInfoWritePage) {
            setResult(RESULT_OK);
        }
        finish();
        fininshActivityAnim();
    }

    @Override
    public void registMacherSucc(String bean) {
        // Success of the in_type 5 registration; subscribers refresh on the posted event.
        showShortToast("已成功添加了会员");
        EventBus.getDefault().post(new CommonEvent("REGIST_MACHER_SUC"));
        finish();
        fininshActivityAnim();
    }

    /**
     * The same event as a new registration, so listeners treat a related member like a registered
     * one.
     */
    @Override
    public void relateBySiteMidSuc(String bean) {
        showShortToast("已成功添加了会员");
        EventBus.getDefault().post(new CommonEvent("REGIST_MACHER_SUC"));
        finish();
        fininshActivityAnim();
    }

    /**
     * A number that passes the check needs no action here.
     */
    @Override
    public void checkBeforeRegistSuc(String string) {
    }

    /**
     * 4206: the number is already in the directory; the reply's data is the member id, which can
     * be related to this station instead. 4207: the server's message, and the screen closes.
     */
    @Override
    public void checkBeforeRegistError(final BaseDataBean dataBean) {
        // Codes other than 4206 and 4207 are ignored.
        switch (dataBean.getCode()) {
            case "4206":
                // The dialog and its listeners are built on the first 4206 reply and only shown
                // again after that.
                if (sureJoinDialog == null) {
                    sureJoinDialog = new PromptDialog(mContext, "此号码已加入过目录，您可以把此会员加入您的服务站!");
                    sureJoinDialog.setCancelable(false);
                    sureJoinDialog.setCanceledOnTouchOutside(false);
                    sureJoinDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            Map<String, String> extra = new HashMap<>();
                            // The reply's data is sent as the member to relate; success arrives in
                            // relateBySiteMidSuc.
                            extra.put("mid", dataBean.getData());
                            extra.put("siteMid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            mPresenter.relateBySiteMid(extra);
                        }
                    });
                    sureJoinDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                        @Override
                        public void onClick() {
                            // Declining closes the screen.
                            finish();
                            fininshActivityAnim();
                        }
                    });
                }
                sureJoinDialog.show();
                break;
            case "4207":
                if (mErrorDialog == null) {
                    // The dialog shows the message of the 4207 reply that created it.
                    mErrorDialog = new PromptDialog(mContext, dataBean.getMsg());
                    mErrorDialog.setCancelable(false);
                    mErrorDialog.setCanceledOnTouchOutside(false);
                    mErrorDialog.setTitle("温馨提示");
                    // Only the confirm button remains, and it closes the screen.
                    mErrorDialog.hiddenCancel();
                    mErrorDialog.setConfirmBtnText("我知道了");
                    mErrorDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            finish();
                            fininshActivityAnim();
                        }
                    });
                }
                mErrorDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * This screen deletes nothing and loads no owner detail; the editing screen does.
     */
    @Override
    public void deleteMachieSucc(String bean) {
    }

    /**
     * Empty, as this screen edits no photos.
     */
    @Override
    public void deleteMachiePhotoSucc(String bean) {
    }

    @Override
    public void editMachiePhotoSucc(String bean) {
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's loading and error calls map onto the base activity's progress dialog and
        // toast.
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
