/*
 * Collects a farmer's plot address, planted crops with their acreage, up to three photos and, in
 * station-entry mode, the farmer's name and phone, then submits them through FarmerAddPresenter.
 * initView reads the launch extras and builds the photo grid and the first crop row. Picker
 * screens return through onActivityResult into shared lists and fields, which clickSubmit later
 * validates and serializes to JSON. Station mode calls registFarmer and checks each valid phone
 * number first, which may lead to relating an existing member instead; the other mode calls
 * addFarmer with the siteId extra. Presenter callbacks show toasts, post a CommonEvent and close
 * the screen.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SelectAddressJsonBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SelectCropsJsonBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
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
 * Serves as the view for FarmerAddPresenter, so the presenter's loading, error and success
 * callbacks further down are delivered here.
 */
public class FarmerDirectoryAddActivity extends BaseActivity<FarmerAddPresenter> implements OnRequestDataListener, FarmerAddView {
    @BindView(R.id.act_farmer_directory_add_view_gv)
    ScrollGridView cropsGv;
    @BindView(R.id.act_farmer_diretory_add_address_tv)
    TextView address_tv;
    @BindView(R.id.act_farmer_diretory_add_name_ed)
    EditText name_ed;
    @BindView(R.id.act_farmer_diretory_add_phone_ed)
    EditText phone_ed;
    @BindView(R.id.act_farmer_diretory_add_note_ed)
    EditText note_ed;
    @BindView(R.id.name_phone_layout)
    LinearLayout mNamePhoneLayout;

    /**
     * Request code for the image picker; the address picker uses 3 and the crop picker uses
     * SELECT_CORPS_TYPE, and onActivityResult dispatches on all three.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;
    private CommonAdapter<String> closeViewAdapter;
    /**
     * Photo paths for the grid, ending in one "" placeholder that shows as the add-photo cell
     * while fewer than three photos are chosen. Example: [""], then after picking two [a, b, ""],
     * then after one more [a, b, c] with no placeholder.
     */
    private List<String> machineViewList = new ArrayList<>();
    private Bundle mBundle;
    /**
     * Read from the launch extras; only the addFarmer path sends it.
     */
    String siteId;

    /* 是否站长加入*/
    boolean isStationAdd;

    @BindView(R.id.act_farmer_diretory_add_itme_lv)
    ListViewForScrollView itme_lv;
    private CommonAdapter<SelectCropsJsonBean> itmeCommonAdapter;
    /**
     * Crop rows shown in the list; each holds a name, an acre string and the unit "亩".
     */
    List<SelectCropsJsonBean> itmeData = new ArrayList<>();
    /**
     * Parallel to itmeData by index: true marks a completed row showing the remove icon, false the
     * open row showing the add icon. Both lists must always be changed together.
     */
    List<Boolean> itmestatus = new ArrayList<>();
    private String operationDistr;
    private String result_item;
    /**
     * JSON returned by the address picker. It must be set before submit, is parsed there for its
     * area list, and is handed back to the picker when the picker is opened again.
     */
    private String select_address_save;
    private GroupPurchaseDetailBean groupDataBean;
    /**
     * Rows actually sent on submit, rebuilt from itmeData on every submit.
     */
    List<SelectCropsJsonBean> jsonData = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter = new FarmerAddPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        machineViewList.add("");
        // Default title, replaced below when the station-entry flag is set.
        tv_title.setText("成为农场主");
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            siteId = mBundle.getString("siteId");
            isStationAdd = mBundle.getBoolean("isStationAdd");
            if (isStationAdd) {
                tv_title.setText("农场主加入");
                mNamePhoneLayout.setVisibility(View.VISIBLE);
                // In station mode, each edit that leaves a valid mobile number asks the server
                // whether that number may be registered as a farmer under the logged-in station; a
                // refusal comes back through checkBeforeRegistError.
                phone_ed.addTextChangedListener(new EditTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String str = s.toString();
                        Log.e("FarmerAdd+onTextChanged", "str：" + str);
                        if (StringUtils.isNotEmpty(str) && StringUtils.isMobileNO(str)) {
                            Map<String, String> extra = new HashMap<>();
                            extra.put("mobile", getPhone());
                            extra.put("siteMid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            extra.put("identityType", "FARMER");
                            mPresenter.checkBeforeRegist(extra);
                        }
                    }
                });
            }

        }

        // For each cell, convert first counts the non-empty paths. An empty entry shows the
        // add-photo image unless three photos are present; any other entry shows its image with a
        // delete badge.
        closeViewAdapter = new CommonAdapter<String>(FarmerDirectoryAddActivity.this, machineViewList, R.layout.upload_pic_or_video_gv_item) {

            @Override
            public void convert(ViewHolder holder, String datas) {

                ImageView horizontalItemImgUrl = (ImageView) holder.getView(R.id.picture_or_video);
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }

                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, horizontalItemImgUrl);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);

                    // The count is captured at bind time. When a photo is deleted from a full grid
                    // there is no placeholder, so one is appended to bring back the add cell; for
                    // example [a, b, c] minus b gives [a, c, ""]. The removal matches by path
                    // value.
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            machineViewList.remove(datas);
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();

                        }
                    });

                    GlideUtil.loadImg(mContext, datas, horizontalItemImgUrl);
                }
            }

        };

        cropsGv.setAdapter(closeViewAdapter);
        // Tapping the placeholder opens the picker, passing how many photos are already chosen.
        // Tapping a photo opens the full-screen viewer over the non-empty paths; the grid position
        // equals the photo's index in showList because the placeholder is always last.
        cropsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (machineViewList.get(position).toString().equals("")) {
                    int num = 0;
                    for (int i = 0; i < machineViewList.size(); i++) {
                        if (!machineViewList.get(i).equals("")) {
                            num++;
                        }
                    }
                    selectPicOrVideo(num, REQUEST_CLOSE_VIEW);
                } else {
                    ArrayList<String> showList = new ArrayList<>();
                    for (int i = 0; i < machineViewList.size(); i++) {
                        if (!StringUtils.isEmpty(machineViewList.get(i))) {
                            showList.add(machineViewList.get(i));
                        }
                    }

                    ShowLargerActivity.startActivity(mContext, showList, position);
                }
            }
        });

        // The list starts with one blank crop row whose status is false, so it shows the add icon.
        SelectCropsJsonBean jsonBean = new SelectCropsJsonBean();
        jsonBean.setUnit("亩");
        itmeData.add(jsonBean);
        itmestatus.add(false);

        initListView();
    }

    @OnClick({R.id.act_farmer_diretory_add_address_tv, R.id.act_release_service_submit, R.id.name_phone_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_farmer_diretory_add_address_tv:
                Log.e("select_address_save+c:", " " + select_address_save);
                if (StringUtils.isNotEmpty(select_address_save)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("select_address_save", select_address_save);
                    // Request code 3 routes the picker's answer to case 3 of onActivityResult; an
                    // earlier selection is passed in when one exists.
                    startActivityForResult(FarnerDiretoryAddPlotAddressActivity.class, bundle, 3);
                } else {
                    startActivityForResult(FarnerDiretoryAddPlotAddressActivity.class,3);
                }
                break;
            case R.id.act_release_service_submit://提交

                clickSubmit();
                break;
            case R.id.name_phone_layout:

                break;
        }
    }

    /**
     * Caps the picker so the grid never holds more than three photos: with 0 already chosen up to
     * 3, with 1 up to 2, with 2 up to 1. Any other count falls into the 3 branch.
     */
    private void selectPicOrVideo(int num, int requestCode) {
        int maxNum = 0;
        if (num == 1) {
            maxNum = 2;
        } else if (num == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }

        // Images only, with the camera allowed, at least one pick required, compression on so
        // results usually carry a compressed path, and cropping off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)//旋转
                .scaleEnabled(true)//缩放
                .maxSelectNum(maxNum)
                .forResult(requestCode);
    }


    /**
     * Validates in order and stops with a toast at the first failure. In station mode it checks
     * the name, that a phone is present, the phone format, and that the phone is not the logged-in
     * user's own. It then checks the plot address and that at least one crop row is complete.
     * Finally it builds the payloads and calls registFarmer or addFarmer depending on the mode.
     */
    private void clickSubmit() {
        if (isStationAdd) {
            if (StringUtils.isEmpty(getName())) {
                showShortToast("请输入农场主姓名");
                return;
            } else if (StringUtils.isEmpty(getPhone())) {
                showShortToast("请输入农场主手机号码");
                return;
            } else if (!StringUtils.isMobileNO(getPhone())) {
                showShortToast("手机号码格式不正确");
                return;
            } else if (UserLoginBiz.getInstance(mContext).readUserInfo().getMobile().equals(getPhone())) {
                showShortToast("自己不能添加自己哦");
                return;
            }
        }
        if (address_tv != null) {
            if (StringUtils.isEmpty(select_address_save)) {
                showShortToast("请选择地块地址");
                return;
            }
        }
        if (!isCrops()) {
            showShortToast("请至少添加一种农作物");
            return;
        }
        // 每次调用submit接口之前，对jsonData进行一次清空，保证每次提交jsonData中的值都是新值
        jsonData.clear();
        // Only rows with both a name and an acre are sent, so the trailing blank row is dropped;
        // rows [(corn, 5), (blank)] serialize to a single element.
        for (int i = 0; i < itmeCommonAdapter.getCount(); i++) {
            if (StringUtils.isNotEmpty(itmeData.get(i).getName()) && StringUtils.isNotEmpty(itmeData.get(i).getAcre())) {
                jsonData.add(itmeData.get(i));
            }
        }
        String operationCrops = new Gson().toJson(jsonData);
        // The logged-in user's id is sent as mid in both modes.
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        String recommendedDesc = StringUtils.isNotEmpty(note_ed.getText().toString()) ? note_ed.getText().toString() : "";
        List<File> uploadList = new ArrayList<>();
        for (int i = 0; i < machineViewList.size(); i++) {
            uploadList.add(new File(machineViewList.get(i)));
        }
        // The saved address JSON is parsed, and only its area list is serialized again as the
        // district parameter.
        SelectAddressJsonBean selectAddressJsonBean = new Gson().fromJson(select_address_save, SelectAddressJsonBean.class);
        String district_json = new Gson().toJson(selectAddressJsonBean.getArea_list());
        Log.e("crops-json", "" + operationCrops);
        if (isStationAdd) {
            mPresenter.registFarmer(mid, operationCrops, district_json, uploadList, getName(), getPhone());
        } else {
            mPresenter.addFarmer(mid, operationCrops, district_json, recommendedDesc, uploadList, siteId);
        }


    }

    /**
     * Trimmed, so a name made only of spaces counts as empty in clickSubmit.
     */
    private String getName() {
        return name_ed.getText().toString().trim();
    }

    /**
     * Trimmed before the format check and before being sent in the pre-check and registration
     * requests.
     */
    private String getPhone() {
        return phone_ed.getText().toString().trim();
    }

    /**
     * Returns true as soon as one row has both a name and an acre; an empty list yields false.
     */
    private boolean isCrops() {
        boolean flage = false;
        for (int i = 0; i < itmeData.size(); i++) {
            if (StringUtils.isNotEmpty(itmeData.get(i).getName())
                    && StringUtils.isNotEmpty(itmeData.get(i).getAcre())) {
                flage = true;
                break;
            }
        }
        return flage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CLOSE_VIEW:
                    // Each picked image contributes its compressed path when there is one,
                    // otherwise its original path.
                    List<LocalMedia> picOrVideoList = PictureSelector.obtainMultipleResult(data);
                    List<File> uploadList = new ArrayList<>();
                    for (int i = 0; i < picOrVideoList.size(); i++) {

                        if (StringUtils.isEmpty(picOrVideoList.get(i).getCompressPath())) {
                            uploadList.add(new File(picOrVideoList.get(i).getPath()));
                        } else {
                            uploadList.add(new File(picOrVideoList.get(i).getCompressPath()));
                        }
                    }
                    // Drops the trailing placeholder, appends the new paths, and re-adds a
                    // placeholder only while there are at most two photos. Example: [a, ""] plus
                    // two picks becomes [a, b, c] with no add cell.
                    machineViewList.remove(machineViewList.size() - 1);
                    for (int i = 0; i < uploadList.size(); i++) {
                        machineViewList.add(uploadList.get(i).getPath());
                    }
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    if (data != null) {
                        // districtStr is the text shown in the address field; select_address_save
                        // is the JSON kept for submit and for reopening the picker.
                        String districtStr = data.getStringExtra("districtStr");
                        select_address_save = data.getStringExtra("select_address_save");
                        Log.e("select_address_save：", select_address_save);
                        operationDistr = districtStr;
                        address_tv.setText(operationDistr);
                    }
                    break;
                // The chosen crop name goes into the row recorded in item_position when the picker
                // was opened.
                case SELECT_CORPS_TYPE:
                    if (data != null) {
                        result_item = data.getStringExtra("result_item");
                        itmeData.get(item_position).setName(result_item);
                        itmeCommonAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Row whose crop picker is open: set when the crop field is tapped, read when the result
     * arrives.
     */
    int item_position = 0;
    private final int SELECT_CORPS_TYPE = 111;

    /**
     * Binds each crop row. Every bind writes the row's name and acre into the possibly recycled
     * views and attaches fresh listeners tied to that row's position.
     */
    private void initListView() {
        itmeCommonAdapter = new CommonAdapter<SelectCropsJsonBean>(mContext, itmeData, R.layout.item_farmer_directory_add) {
            @Override
            public void convert(ViewHolder holder, SelectCropsJsonBean datas) {
                TextView select_crops_tv = holder.getView(R.id.item_farmer_directory_add_select_crops_tv);
                EditText select_area_ed = holder.getView(R.id.item_farmer_directory_add_select_area_ed);
                ImageView item_select_img = holder.getView(R.id.item_farmer_directory_add_select_img);

                if (StringUtils.isNotEmpty(datas.getName())) {
                    select_crops_tv.setText(datas.getName() + "");
                } else {
                    select_crops_tv.setText("");
                }
                if (StringUtils.isNotEmpty(datas.getAcre())) {
                    select_area_ed.setText(datas.getAcre() + "");
                } else {
                    select_area_ed.setText("");
                }
                // The status list decides the icon: remove for completed rows, add for the open
                // row.
                if (itmestatus.get(holder.getPosition())) {
                    item_select_img.setImageResource(R.mipmap.ncz_jian);
                } else {
                    item_select_img.setImageResource(R.mipmap.ncz_add);
                }


                select_crops_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item_position = holder.getPosition();

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "crops_options");
                        startActivityForResult(SelectItemActivity.class, bundle, SELECT_CORPS_TYPE);
                    }
                });

                // The previous watcher is kept in the view's tag and removed before a new one is
                // added. Without this, a recycled EditText would keep the watchers of earlier rows
                // and write one row's text into other rows.
                select_area_ed.clearFocus();
                // 移除上次绑定时添加的监听，避免重复累加
                if (select_area_ed.getTag() instanceof TextWatcher) {
                    select_area_ed.removeTextChangedListener((TextWatcher) select_area_ed.getTag());
                }
                TextWatcher areaWatcher = new SimpeTextWather() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit stores the current text as the acre of the row at the holder's
                        // position.
                        itmeData.get(holder.getPosition()).setAcre(s.toString());
                    }
                };
                select_area_ed.addTextChangedListener(areaWatcher);
                select_area_ed.setTag(areaWatcher);
                item_select_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A completed row is removed from both parallel lists. The open row is
                        // completed only when it has a crop and an area; it then switches to the
                        // remove icon, and a new blank row with unit "亩" is appended.
                        if (itmestatus.get(holder.getPosition())) {
                            itmeData.remove(holder.getPosition());
                            itmestatus.remove(holder.getPosition());
                            itmeCommonAdapter.notifyDataSetChanged();
                        } else {
                            if (StringUtils.isEmpty(datas.getName())) {
                                showShortToast("请先选择农作物");
                                return;
                            }
                            if (StringUtils.isEmpty(datas.getAcre())) {
                                showShortToast("请输入种植面积");
                                return;
                            }

                            itmestatus.set(holder.getPosition(), true);

                            SelectCropsJsonBean jsonBean = new SelectCropsJsonBean();
                            jsonBean.setUnit("亩");
                            itmeData.add(jsonBean);
                            itmestatus.add(false);
                            itmeCommonAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        itme_lv.setAdapter(itmeCommonAdapter);
    }


    @Override
    public void getQueryOptionsSucc(QueryOptionsBean data) {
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

    PromptDialog sureJoinDialog;//直接加入对话框
    private String sureJoinMid;

    /**
     * Marks the stored login user as farmer and related and saves it, then shows a toast, posts
     * "ADD_FARMER_SUC" on EventBus and closes the screen.
     */
    @Override
    public void addFarmerSucc(String result) {
        LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        loginBean.setIsFarmer("YES");
        loginBean.setIsRelate("YES");
        UserLoginBiz.getInstance(mContext).updatadataSuccess(loginBean);
        showShortToast("添加农场主成功");
        EventBus.getDefault().post(new CommonEvent("ADD_FARMER_SUC"));
        finish();
        fininshActivityAnim();
    }

    /**
     * Station registration success posts "REGIST_FARMER_SUC" and leaves the stored login user
     * unchanged.
     */
    @Override
    public void registFarmerSucc(String result) {
        showShortToast("已成功添加了会员");
        EventBus.getDefault().post(new CommonEvent("REGIST_FARMER_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void checkBeforeRegistSuc(String result) {

    }

    /**
     * Handles two refusal codes from the phone pre-check. For "4206" the data holds the existing
     * member's id: confirm relates that member to the logged-in station through relateBySiteMid,
     * and cancel closes the screen. For "4207" the server message is shown with a single button
     * that closes the screen. Other codes are ignored here. Each dialog is built once and reused,
     * and the confirm listener reads sureJoinMid at click time, so the id from the latest check is
     * the one used.
     */
    @Override
    public void checkBeforeRegistError(BaseDataBean baseBeans) {
        switch (baseBeans.getCode()) {
            case "4206":
                sureJoinMid = baseBeans.getData();
                if (sureJoinDialog == null) {
                    sureJoinDialog = new PromptDialog(mContext
                            , "此号码已加入过目录，您可以把此会员加入您的服务站!");

                    sureJoinDialog.setCancelable(false);
                    sureJoinDialog.setCanceledOnTouchOutside(false);
                    sureJoinDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            Map<String, String> extra = new HashMap<>();
                            extra.put("mid", sureJoinMid);
                            extra.put("siteMid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                            mPresenter.relateBySiteMid(extra);
                        }
                    });

                    sureJoinDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                        @Override
                        public void onClick() {
                            finish();
                            fininshActivityAnim();
                        }
                    });
                }

                sureJoinDialog.show();
                break;

            case "4207":

                if (mErrorDialog == null) {
                    mErrorDialog = new PromptDialog(mContext, baseBeans.getMsg());
                    mErrorDialog.setCancelable(false);
                    mErrorDialog.setCanceledOnTouchOutside(false);
                    mErrorDialog.setTitle("温馨提示");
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
        }
    }

    PromptDialog mErrorDialog;

    /**
     * Relating an existing member posts the same event as a new registration, so listeners treat
     * both outcomes alike.
     */
    @Override
    public void relateBySiteMidSuc(String result) {
        showShortToast("已成功添加了会员");
        EventBus.getDefault().post(new CommonEvent("REGIST_FARMER_SUC"));
        finish();
        fininshActivityAnim();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_farmer_directory_add;
    }

    @Override
    public void requestData() {

    }

    /**
     * Supplies empty beforeTextChanged and onTextChanged, so a subclass only implements
     * afterTextChanged.
     */
    public abstract class SimpeTextWather implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

}
