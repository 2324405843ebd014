/*
 * Shows one farmer's profile, loaded through the presenter with the "fid" extra, and switches
 * between an owner mode and a visitor mode by the "identity" extra. In owner mode the farmer can
 * edit crops, land addresses, do-not-call/do-not-chat switches, per-stage flow switches and
 * albums; in visitor mode the screen offers calling, chatting and favoriting. Control runs from
 * initView through requestData to presenter.farmerDetail, whose farmerDetailSucc callback fills
 * the fields and adapters. Each edit sends a map to the presenter, and the matching *Suc callback
 * or dialogDismiss then settles the UI. The field updata_type tells those callbacks which edit is
 * in flight, while the isSetStatus and isSetCropsListStatus flags keep switch listeners quiet
 * while switches are set from server data.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnDialogDismissListener;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.CutFarmerGateBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FarmerWorkTypeBena;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SelectAddressJsonBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SelectCropsJsonBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and also receives request, permission and dialog-dismiss callbacks;
 * the dialog-dismiss hook is registered in initView and drives the rollback of failed edits.
 */
public class FarmerDirectoryDetailsActivity extends BaseActivity<FarmerDirectoryDetailsPresenter> implements FarmerDirectoryDetailsView,
        OnRequestDataListener, FcPermissionsCallbacks, OnDialogDismissListener {
    /**
     * Album list placed inside a scrolling page; each row holds its own grid of pictures.
     */
    @BindView(R.id.act_farmer_directory_details_farmer_album_lv)
    ListViewForScrollView farmer_album_list;
    @BindView(R.id.act_farmer_directory_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_farmer_directory_details_head_img)
    CircleImageView mHeadIv;
    /**
     * Its checked state decides whether a tap on the collect layout adds or cancels the favorite.
     */
    @BindView(R.id.faemer_details_collect_cbx_details_collect_cbx)
    CheckBox mCollectCbx;
    @BindView(R.id.tv_farmer_details_address)
    TextView tv_address;
    @BindView(R.id.tv_farmer_details_crops)
    TextView tv_crops;
    @BindView(R.id.act_farmer_directory_details_farmer_crops_lv)
    ListViewForScrollView farmer_crops_lv;
    @BindView(R.id.act_farmer_directory_details_photographic_tv)
    TextView photographic_tv;
    /**
     * Its alpha doubles as the do-not-call marker: farmerDetailSucc sets 0.3 when noCall is "YES",
     * and onClick compares against that value.
     */
    @BindView(R.id.farmer_details_call_layout)
    TextView call_layout;
    @BindView(R.id.machine_details_talk_tv)
    TextView talk_tv;
    /**
     * Holds the do-not-call and do-not-chat switches and is visible only in owner mode.
     */
    @BindView(R.id.farmer_details_scheduling_switch_layout)
    LinearLayout mSwitchLayout;
    /**
     * Call/chat options that are shown only to visitors.
     */
    @BindView(R.id.farmer_details_option_layout)
    LinearLayout mOptionLayout;

    @BindView(R.id.farmer_details_crops_edit)
    TextView crops_edit;
    @BindView(R.id.farmer_details_address_edit)
    TextView address_edit;
    @BindView(R.id.farmer_details_address_layout)
    LinearLayout address_layout;
    @BindView(R.id.farmer_details_crops_layout)
    LinearLayout crops_layout;
    /**
     * Do-not-chat switch; a user change reaches setStatus with updata_type 2.
     */
    @BindView(R.id.farmer_details_scheduling_switch_mail)
    SwitchButton switch_mail;
    /**
     * Do-not-call switch; a user change reaches setStatus with updata_type 1.
     */
    @BindView(R.id.farmer_details_scheduling_switch_phone)
    SwitchButton switch_phone;

    /**
     * Binds itmeData, the farming-stage flows, into farmer_crops_lv.
     */
    private CommonAdapter<CutFarmerGateBean.FlowsBean> itmeCommonAdapter;
    private CommonAdapter<CutFarmerGateBean.AlbumsBean> mLvAdapter;
    /**
     * Flows from the last detail response; they are replaced only when the response carries a
     * non-empty list.
     */
    List<CutFarmerGateBean.FlowsBean> itmeData = new ArrayList<>();
    List<CutFarmerGateBean.AlbumsBean> mLvData = new ArrayList<>();
    /**
     * Read from the "identity" extra; true shows the owner controls and album delete buttons, and
     * farmerDetail then leaves "mid" out of the request.
     */
    boolean isIdentity = false;
    String fid;

    /**
     * Request code for the crop picker; onActivityResult writes the picked name into the row at
     * item_position.
     */
    private final int SELECT_CORPS_TYPE = 111;
    /**
     * Rows edited in the crops dialog, kept parallel to itmestatus; when crops exist the last row
     * is a blank entry with unit "亩" that serves as the add row.
     */
    List<SelectCropsJsonBean> itmeCropsData = new ArrayList<>();
    /**
     * Saved crops as last loaded or confirmed; the dialog's dismiss listener rebuilds
     * itmeCropsData from this list when the user closes without confirming.
     */
    List<SelectCropsJsonBean> itmeCropsDataFalse = new ArrayList<>();
    /**
     * Parallel to itmeCropsData: true marks a committed row (minus icon), false marks the trailing
     * add row (plus icon).
     */
    List<Boolean> itmestatus = new ArrayList<>();
    private BaseRecyclerAdapter<SelectCropsJsonBean> itmeCropsAdapter;
    /**
     * Complete rows (name and acre both set) collected on confirm; this is what gets sent and what
     * updatefarmerDetailSuc rebuilds from.
     */
    List<SelectCropsJsonBean> jsonCropsData = new ArrayList<>();

    RecyclerView itme_lv;
    /**
     * Index of the crop row waiting for a result from SelectItemActivity.
     */
    int item_position = 0;
    private String result_item;
    PublicDialog dialog_crops;
    /**
     * Set true when confirm is pressed so the dismiss listener keeps the edited rows instead of
     * restoring the snapshot.
     */
    boolean isSetData = false;
    private String select_address_save;
    /**
     * Land addresses built from the detail response; it is passed to the address editor as JSON
     * and replaced by that editor's result.
     */
    SelectAddressJsonBean mJsonBean;
    /**
     * Which update is pending: 1 do-not-call, 2 do-not-chat, 3 crops, 4 addresses, -1 none; both
     * setStatus and updatefarmerDetailSuc branch on it.
     */
    int updata_type = -1;
    /**
     * While false, the next switch change is treated as programmatic and only re-arms the flag
     * instead of sending an update.
     */
    boolean isSetStatus = false;
    private String mobile;
    private String headImg;
    private String nickName;
    private String cid;
    /**
     * Album row chosen for deletion, removed from mLvData when deleteAlbumSuccess arrives.
     */
    int album_position;
    /**
     * Set true by a successful switch update; while it is false, dialogDismiss flips the pending
     * switch back.
     */
    boolean isEditSucc = false;

    /**
     * Status ("ON" or "OFF") requested for the flow at crops_positon.
     */
    String crops_positon_status;
    PublicDialog selectWorkTypeDialog;
    /**
     * Guard for the flow switches in the crops list: false while convert sets them from data, and
     * cleared again once a user change has been handled.
     */
    boolean isSetCropsListStatus = false;
    /**
     * True while a flow status request is pending, so dialogDismiss can rebind the list if it
     * fails.
     */
    boolean isEditCropsList = false;
    boolean isEditCropsListSucc = false;
    TextView crops_confirm;
    GridView workTypeGv;
    /**
     * Work-type options built from the response's ploughOpts, each carrying its own selected flag
     * for the grid.
     */
    List<FarmerWorkTypeBena> farmerWorkType = new ArrayList<>();
    private CommonAdapter<FarmerWorkTypeBena> farmerWorkTypeAdapter;
    /**
     * Option picked in the work-type grid; empty when nothing is selected, which blocks confirm.
     */
    String selectWorkType;
    /**
     * Position of the flow row whose status is being changed.
     */
    int crops_positon;
    List<SelectAddressJsonBean.SelectAddress> mJsonBeansData;

    @Override
    public void initPresenter() {
        mPresenter = new FarmerDirectoryDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Registers this activity to be told about dialog dismissals, which is when failed switch
        // or flow edits are rolled back.
        OnDialogDismiss(this);
        setTitle();
        tv_title.setText("详情");
        // Without extras, isIdentity stays false and fid stays null, and the view visibilities
        // stay as the layout defines them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isIdentity = extras.getBoolean("identity");
            fid = extras.getString("fid");
            // Owner mode shows the photo, switch and edit controls and hides the visitor call/chat
            // options; visitor mode does the reverse.
            if (isIdentity) {
                photographic_tv.setVisibility(View.VISIBLE);
                mSwitchLayout.setVisibility(View.VISIBLE);
                crops_edit.setVisibility(View.VISIBLE);
                address_edit.setVisibility(View.VISIBLE);
                mOptionLayout.setVisibility(View.GONE);
            } else {
                photographic_tv.setVisibility(View.GONE);
                mSwitchLayout.setVisibility(View.GONE);
                crops_edit.setVisibility(View.GONE);
                address_edit.setVisibility(View.GONE);
                mOptionLayout.setVisibility(View.VISIBLE);
            }
        }
        // Both list adapters must exist before requestData, because farmerDetailSucc only notifies
        // them and never creates them.
        initCropsListView();
        initAlbumListView();
        requestData();
    }

    @OnClick({R.id.act_farmer_directory_details_photographic_tv, R.id.farmer_details_collect_layout,
            R.id.farmer_details_crops_edit, R.id.farmer_details_address_edit, R.id.tv_farmer_details_more_album,
            R.id.farmer_details_call_layout, R.id.machine_details_talk_tv, R.id.act_farmer_directory_details_look
    })
    public void onClick(View view) {
        // One handler serves every bound click id; login is checked per action where the action
        // needs a member id.
        switch (view.getId()) {
            case R.id.farmer_details_call_layout:
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Compares against the exact 0.3f literal that farmerDetailSucc sets, so the check
                // matches whenever do-not-call was loaded as "YES".
                if (call_layout.getAlpha() == 0.3f) {
                    showShortToast("已设置电话免打扰");
                } else {
                    CallPhoneUtil.call(this, mobile);
                }
                break;
            case R.id.farmer_details_collect_layout:
                // A logged-in member toggles the favorite: if the box is unchecked the add request
                // is sent, otherwise the cancel request; the box is updated only in addCollectSuc
                // or cancelCollectSuc.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                    map.put("bizId", fid);
                    map.put("bizType", "CUT_FARMER");
                    if (!mCollectCbx.isChecked()) {
                        mPresenter.addCollect(map);
                    } else {
                        mPresenter.cancelCollect(map);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.act_farmer_directory_details_look:
                startActivity(PatrolFieldActivity.class);
                break;
            // The album list screen gets isIdentity so it can show owner-only actions.
            case R.id.tv_farmer_details_more_album:
                Bundle bundle = new Bundle();
                bundle.putString("fid", fid);
                bundle.putBoolean("isIdentity", isIdentity);
                startActivity(FarmerAlbumListActivity.class, bundle);
                break;
            case R.id.act_farmer_directory_details_photographic_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("fid", fid);
                    startActivity(FarmerDirectorySendPhotoActivity.class, bundle1);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.farmer_details_crops_edit:
                // Marks the crops update as the pending one, so updatefarmerDetailSuc takes the
                // crops branch.
                updata_type = 3;
                // itmeCropsData is empty when the detail response had no crops, because
                // farmerDetailSucc adds the blank add row only when crops exist.
                if (StringUtils.isListEmpty(itmeCropsData)) {
                    showShortToast("农作物数据不存在,无法修改");
                } else {
                    isSetData = false;
                    // The dialog is built once and reused; later openings only refresh the adapter
                    // over the current rows.
                    if (dialog_crops == null) {
                        dialog_crops = new PublicDialog(this, R.layout.dialog_farmer_details_crops, 0.9);
                        itme_lv = dialog_crops.findViewById(R.id.dialog_farmer_details_crops_itme_lv);
                        TextView itme_add_tv = dialog_crops.findViewById(R.id.dialog_farmer_details_crops_confirm);
                        ImageView itme_cancel_tv = dialog_crops.findViewById(R.id.dialog_farmer_details_crops_cancel);

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) itme_lv.getLayoutParams();
                        // The list height is fixed when the dialog is built: 80dp when there is
                        // more than one row (at least one saved crop plus the blank row),
                        // otherwise 45dp.
                        if (itmeCropsData.size() > 1) {
                            linearParams.height = DisplayUtil.dip2px(this, 80);
                        } else {
                            linearParams.height = DisplayUtil.dip2px(this, 45);
                        }
                        itme_lv.setLayoutParams(linearParams);

                        // initListView needs itme_lv, so it must run after the view is looked up.
                        initListView();

                        // Closing without confirming restores the crops list as it was before editing
                        dialog_crops.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // If confirm was not pressed, the rows are rebuilt from the
                                // snapshot plus a fresh blank row. For example, two saved crops
                                // give rows [A, B, blank] and statuses [true, true, false]. The
                                // adapter picks this up when the dialog is next opened.
                                if (!isSetData) {
                                    itmeCropsData.clear();
                                    itmestatus.clear();
                                    itmeCropsData.addAll(itmeCropsDataFalse);
                                    SelectCropsJsonBean jsonBean = new SelectCropsJsonBean();
                                    jsonBean.setUnit("亩");
                                    itmeCropsData.add(jsonBean);
                                    for (int i = 0; i < itmeCropsDataFalse.size(); i++) {
                                        itmestatus.add(true);
                                    }
                                    itmestatus.add(false);
                                }
                            }
                        });

                        itme_cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_crops.dismiss();
                            }
                        });
                        itme_add_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isCrops requires at least one row with both a name and an acre.
                                if (!isCrops()) {
                                    showShortToast("请至少添加一种农作物");
                                    return;
                                }
                                // Set before the request, so the dismiss triggered by
                                // updatefarmerDetailSuc keeps the edit.
                                isSetData = true;
                                jsonCropsData.clear();
                                // The adapter count equals itmeCropsData's size; incomplete rows,
                                // including the blank add row, are left out. For example, [rice/5,
                                // wheat/"", blank] sends only rice/5.
                                for (int i = 0; i < itmeCropsAdapter.getItemCount(); i++) {
                                    if (StringUtils.isNotEmpty(itmeCropsData.get(i).getName()) &&
                                            StringUtils.isNotEmpty(itmeCropsData.get(i).getAcre())) {
                                        jsonCropsData.add(itmeCropsData.get(i));
                                    }
                                }
                                // The complete rows are serialized with Gson and sent as the
                                // "crops" field.
                                String cropsData = new Gson().toJson(jsonCropsData);
                                Log.e("select-crops", "" + cropsData);
                                Map<String, String> cropsMap = new HashMap<>();
                                cropsMap.put("fid", fid);
                                cropsMap.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                                cropsMap.put("crops", cropsData);
                                mPresenter.updatefarmerDetail(cropsMap);
                            }
                        });
                    } else {
                        itmeCropsAdapter.notifyDataSetChanged();
                    }
                    dialog_crops.show();
                }
                break;
            case R.id.farmer_details_address_edit:
                // mJsonBean is null when the detail response had no lands, so there is nothing to
                // edit.
                if (mJsonBean == null) {
                    showShortToast("地址数据不存在,无法修改");
                } else {
                    updata_type = 4;
                    Bundle bundle_address = new Bundle();
                    // The current addresses travel to the editor as JSON; its result comes back
                    // under request code 3.
                    select_address_save = new Gson().toJson(mJsonBean);
                    bundle_address.putString("select_address_save", select_address_save);
                    startActivityForResult(FarnerDiretoryAddPlotAddressActivity.class, bundle_address, 3);
                }
                break;

            default:
                break;
        }

    }

    @OnCheckedChanged({R.id.farmer_details_scheduling_switch_phone,
            R.id.farmer_details_scheduling_switch_mail})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share one guard. When it is false, the change only re-arms it, so flips
        // made by farmerDetailSucc or by dialogDismiss send no request.
        switch (buttonView.getId()) {
            case R.id.farmer_details_scheduling_switch_mail:
                if (isSetStatus) {
                    // updata_type must be set before setStatus, because setStatus picks the noCall
                    // or noChat field from it.
                    updata_type = 2;
                    setStatus();
                } else {
                    isSetStatus = true;
                }
                break;
            case R.id.farmer_details_scheduling_switch_phone:
                if (isSetStatus) {
                    updata_type = 1;
                    setStatus();
                } else {
                    isSetStatus = true;
                }
                break;
            default:
                break;
        }
    }

    private void initCropsListView() {
        // Binds each flow row with a number, a stage label, its instructions, its status title and
        // an owner-only notice switch.
        itmeCommonAdapter = new CommonAdapter<CutFarmerGateBean.FlowsBean>(mContext, itmeData, R.layout.item_farmer_directory_details_crops) {
            @Override
            public void convert(ViewHolder holder, CutFarmerGateBean.FlowsBean datas) {
                CheckBox item_crop_ch = (CheckBox) holder.getView(R.id.item_farmer_directory_details_crops_ch);
                SwitchButton switch_notice = (SwitchButton) holder.getView(R.id.farmer_details_scheduling_switch_notice);
                TextView item_title_tv = (TextView) holder.getView(R.id.item_farmer_directory_details_title_tv);
                // Rows are numbered from one: position 0 shows "1".
                item_crop_ch.setText("" + (holder.getPosition() + 1));
                String stage = datas.getStage();
                // Known stage codes get a label; any other code leaves the label text unchanged.
                switch (stage) {
                    case "PLOUGH":
                        item_title_tv.setText("松耕");
                        break;
                    case "PROTECT":
                        item_title_tv.setText("植保");
                        break;
                    case "GAIN":
                        item_title_tv.setText("收获");
                        break;
                    case "SALE":
                        item_title_tv.setText("农产品出售");
                        break;
                    default:
                        break;
                }
                // The opt text in parentheses appears only on the first row, and only when that
                // flow carries one.
                if (holder.getPosition() == 0) {
                    if (StringUtils.isNotEmpty(datas.getOpt())) {
                        holder.setVisible(R.id.item_farmer_directory_details_opt_tv, true);
                        holder.setText(R.id.item_farmer_directory_details_opt_tv, "(" + datas.getOpt() + ")");
                    } else {
                        holder.setVisible(R.id.item_farmer_directory_details_opt_tv, false);
                    }
                } else {
                    holder.setVisible(R.id.item_farmer_directory_details_opt_tv, false);
                }
                holder.setText(R.id.item_farmer_directory_details_instructions_tv, datas.getExpln());
                holder.setText(R.id.item_farmer_directory_details_notice_tv, datas.getStatusTitle());
                if (isIdentity) {
                    switch_notice.setVisibility(View.VISIBLE);
                } else {
                    switch_notice.setVisibility(View.GONE);
                }
                // The listener is attached before the switch is set below, and the guard flag
                // keeps that programmatic set from sending a request.
                switch_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.e("onCheckedChanged-" + holder.getPosition(), "" + isSetCropsListStatus);
                        // The flag is cleared at once so the click listener, which fires after
                        // this one, does not send a second request.
                        if (isSetCropsListStatus) {
                            isSetCropsListStatus = false;
                            isEditCropsList = true;
                            crops_positon = holder.getPosition();
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("id", "" + datas.getId());
                            stringMap.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                            // An ON flow is asked to turn OFF; an OFF flow on the first row opens
                            // the work-type dialog instead, because turning it on needs an opt;
                            // any other OFF flow is asked to turn ON.
                            if (datas.getStatus().equals("ON")) {
                                stringMap.put("status", "OFF");
                                crops_positon_status = "OFF";
                                mPresenter.modifyFlowStatus(stringMap);
                            } else {
                                if (holder.getPosition() == 0) {
                                    initSelectWorkTypeDialog();
                                } else {
                                    stringMap.put("status", "ON");
                                    crops_positon_status = "ON";
                                    mPresenter.modifyFlowStatus(stringMap);
                                }
                            }
                        }
                    }
                });
                // The flag is cleared while the switch is set from data so the listener above ignores it
                if (datas.getStatus().equals("ON")) {
                    isSetCropsListStatus = false;
                    item_crop_ch.setChecked(true);
                    item_title_tv.setTextColor(mContext.getResources().getColor(R.color.light_black));
                    switch_notice.setChecked(true);
                    isSetCropsListStatus = true;
                } else {
                    isSetCropsListStatus = false;
                    item_crop_ch.setChecked(false);
                    item_title_tv.setTextColor(mContext.getResources().getColor(R.color.gray1));
                    switch_notice.setChecked(false);
                    isSetCropsListStatus = true;
                }
                // The change listener runs first and clears the flag, so this handler sends the
                // request only when that listener did not, and re-arms the flag for the next tap.
                switch_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isSetCropsListStatus) {
                            isSetCropsListStatus = true;
                            return;
                        }
                        isSetCropsListStatus = false;
                        // The same decision as the change listener, reached only when that
                        // listener did not already handle the tap.
                        crops_positon = holder.getPosition();
                        Log.e("getStatus-onClick", "" + datas.getStatus());
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("id", "" + datas.getId());
                        stringMap.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                        if (datas.getStatus().equals("ON")) {
                            stringMap.put("status", "OFF");
                            crops_positon_status = "OFF";
                            mPresenter.modifyFlowStatus(stringMap);
                        } else {
                            if (holder.getPosition() == 0) {
                                initSelectWorkTypeDialog();
                            } else {
                                stringMap.put("status", "ON");
                                crops_positon_status = "ON";
                                mPresenter.modifyFlowStatus(stringMap);
                            }
                        }
                    }
                });
            }
        };
        farmer_crops_lv.setAdapter(itmeCommonAdapter);
    }

    private void initSelectWorkTypeDialog() {
        // Rebinding the flow list sets the first-row switch back to the item's stored status,
        // since nothing has been sent yet.
        itmeData.get(crops_positon).setStatus(itmeData.get(crops_positon).getStatus());
        itmeCommonAdapter.notifyDataSetChanged();
        // No request is pending until the user confirms a work type, so dialogDismiss must not
        // treat this as one.
        isEditCropsList = false;
        // The dialog and its grid are built once; later openings only refresh the grid.
        if (selectWorkTypeDialog == null) {
            selectWorkTypeDialog = new PublicDialog(FarmerDirectoryDetailsActivity.this, R.layout.dialog_machine_details_category, 0.9);
            TextView select_title = selectWorkTypeDialog.findViewById(R.id.select_title);
            select_title.setText("松耕");
            TextView machine_type = selectWorkTypeDialog.findViewById(R.id.machine_type);
            machine_type.setVisibility(View.GONE);
            workTypeGv = selectWorkTypeDialog.findViewById(R.id.dialog_machine_details_category_gv);
            crops_confirm = selectWorkTypeDialog.findViewById(R.id.dialog_machine_details_category_confirm);
            ImageView category_cancel = selectWorkTypeDialog.findViewById(R.id.dialog_machine_details_category_cancel);

            initGridView();
            category_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectWorkTypeDialog.dismiss();
                }
            });
        } else {
            farmerWorkTypeAdapter.notifyDataSetChanged();
        }
        // The confirm listener is set on every opening; it reads crops_positon when clicked.
        crops_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a selected option; selectWorkType is empty when none is selected.
                if (StringUtils.isEmpty(selectWorkType)) {
                    showShortToast("请选择你要开启的作业项目");
                    return;
                }
                selectWorkTypeDialog.dismiss();
                crops_positon_status = "ON";
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("id", "" + itmeData.get(crops_positon).getId());
                stringMap.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                stringMap.put("status", "ON");
                // Turning the first flow ON sends the chosen opt along with the status.
                stringMap.put("opt", selectWorkType);
                mPresenter.modifyFlowStatus(stringMap);
            }
        });
        selectWorkTypeDialog.show();
    }

    private void initGridView() {
        // Single-choice grid over farmerWorkType; each cell's selected state comes from its item's
        // flag.
        farmerWorkTypeAdapter = new CommonAdapter<FarmerWorkTypeBena>(mContext, farmerWorkType, R.layout.item_machine_details_category) {
            @Override
            public void convert(ViewHolder holder, FarmerWorkTypeBena datas) {
                TextView item_category_cb = (TextView) holder.getView(R.id.item_machine_details_category_cb);
                item_category_cb.setText(datas.getOpt());
                if (datas.isSelectOpt()) {
                    item_category_cb.setSelected(true);
                } else {
                    item_category_cb.setSelected(false);
                }
                holder.setOnClickListener(R.id.item_machine_details_category_liner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected option clears it and leaves selectWorkType empty.
                        // Tapping another option selects only that one. For example, with [A, B,
                        // C] and A selected, tapping C gives flags [F, F, T] and selectWorkType C.
                        selectWorkType = "";
                        if (datas.isSelectOpt()) {
                            farmerWorkType.get(holder.getPosition()).setSelectOpt(false);
                        } else {
                            for (int i = 0; i < farmerWorkType.size(); i++) {
                                if (i == holder.getPosition()) {
                                    selectWorkType = farmerWorkType.get(i).getOpt();
                                    farmerWorkType.get(i).setSelectOpt(true);
                                } else {
                                    farmerWorkType.get(i).setSelectOpt(false);
                                }
                            }
                        }
                        farmerWorkTypeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        workTypeGv.setAdapter(farmerWorkTypeAdapter);
    }

    private void initAlbumListView() {
        // A fresh list is created here, and the adapter below is built on it, so farmerDetailSucc
        // must fill this same instance.
        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<CutFarmerGateBean.AlbumsBean>(this, mLvData, R.layout.item_farmer_album) {
            @Override
            public void convert(ViewHolder holder, CutFarmerGateBean.AlbumsBean datas) {
                ScrollGridView mGrid = (ScrollGridView) holder.getView(R.id.item_farmer_album_grid);
                String createTime = datas.getCreateTime();
                // Timestamps longer than 16 characters are cut to their first 16; shorter or empty
                // values are shown as they are.
                holder.setText(R.id.item_farmer_album_time, !StringUtils.isEmpty(createTime) && createTime.length() > 16 ? createTime.substring(0, 16) : createTime);
                if (StringUtils.isEmpty(datas.getExpln())) {
                    holder.setVisible(R.id.item_farmer_album_describe, false);
                } else {
                    holder.setVisible(R.id.item_farmer_album_describe, true);
                    holder.setText(R.id.item_farmer_album_describe, datas.getExpln());
                }
                // Delete buttons are shown only in owner mode.
                if (isIdentity) {
                    holder.setVisible(R.id.item_farmer_album_delete, true);
                } else {
                    holder.setVisible(R.id.item_farmer_album_delete, false);
                }
                holder.setOnClickListener(R.id.item_farmer_album_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog dialog = new PromptDialog(mContext, "确认删除相册？");
                        dialog.setTitle("温馨提示");
                        dialog.setBtnText("取消", "确定");
                        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // The row is recorded when deletion is confirmed and read by
                                // deleteAlbumSuccess to remove it locally.
                                album_position = holder.getPosition();
                                String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                Map<String, String> map = new HashMap<>();
                                map.put("id", "" + datas.getId());
                                map.put("mid", id);
                                mPresenter.deleteFarmerAlbum(map);
                            }
                        });
                        dialog.show();
                    }
                });
                // A new picture adapter is created on every bind, over that album's picture list.
                CommonAdapter<CutFarmerGateBean.AlbumsBean.PicsBean> bAdapter = new CommonAdapter<CutFarmerGateBean.AlbumsBean.PicsBean>(FarmerDirectoryDetailsActivity.this, datas.getPics(), R.layout.frg_homepage_photo_album_item_grid_item) {
                    @Override
                    public void convert(ViewHolder holder, CutFarmerGateBean.AlbumsBean.PicsBean datas) {
                        ImageView homepage_photo_album_item_grid_item_img = (ImageView) holder.getView(R.id.homepage_photo_album_item_grid_item_img);
                        GlideUtil.loadImg(FarmerDirectoryDetailsActivity.this, datas.getUrl(), homepage_photo_album_item_grid_item_img);
                    }

                };
                mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Builds the list of non-empty picture URLs and opens the viewer at the
                        // tapped grid position.
                        ArrayList<String> pics = new ArrayList<>();
                        for (int i = 0; i < datas.getPics().size(); i++) {
                            if (!StringUtils.isEmpty(datas.getPics().get(i).getUrl()))
                                pics.add(datas.getPics().get(i).getUrl());
                        }
                        ShowLargerActivity.startActivity(mContext, pics, position);
                    }
                });
                mGrid.setAdapter(bAdapter);
            }
        };
        farmer_album_list.setAdapter(mLvAdapter);
    }

    @Override
    public void requestData() {
        farmerDetail();
    }

    /**
     * Requests the detail for fid; "mid" is added only when a visitor is logged in, and never in
     * owner mode.
     */
    private void farmerDetail() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("fid", fid);
        if (!isIdentity) {
            if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                stringMap.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
            }
        }
        mPresenter.farmerDetail(stringMap);
    }

    private void initPermission() {
        // Asks for contact read/write permissions under request code 11.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to FcPermissions with this activity as the callback target.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 11 opens the system contact picker, whose result returns under code 100.
        if (11 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handles permanently denied permissions through FcPermissions with a prompt string and
        // settings/cancel buttons.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        if (data != null) {
                            Log.i("TAG", "回调开始");
                            Uri uri = data.getData();
                            ContentResolver cr = getContentResolver();
                            Cursor cursor = cr.query(uri, null, null, null, null);
                            // Reads the picked contact's display name, then queries phone rows
                            // whose CONTACT_ID equals that contact's _id and uses the first
                            // number.
                            if (cursor.moveToFirst()) {
                                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                Log.i("TAG", "姓名：" + name);
                                Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)),
                                        null, null);
                                if (c.moveToFirst()) {
                                    String mobile = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    showShortToast("接收者-" + name + "：" + mobile);
                                    // Shows the send dialog for that contact; its confirm button
                                    // shows a toast and closes the dialog.
                                    PublicDialog dialog = new PublicDialog(this,
                                            R.layout.dialog_send_sms, 0.9);
                                    EditText send_sms_ed = dialog.findViewById(R.id.dialog_send_content_ed);
                                    if (!StringUtils.isEmpty(send_sms_ed.getText().toString().trim())) {
                                        send_sms_ed.setSelection(send_sms_ed.getText().toString().trim().length());
                                    }
                                    TextView tv_confirm = dialog.findViewById(R.id.dialog_send_confirm);
                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showShortToast("发送成功");
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                c.close();
                            }
                            cursor.close();
                        }
                        break;
                    case SELECT_CORPS_TYPE:
                        if (data != null) {
                            result_item = data.getStringExtra("result_item");
                            // Writes the picked crop name into the row that launched the picker,
                            // then rebinds the dialog list.
                            itmeCropsData.get(item_position).setName(result_item);
                            itmeCropsAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        if (data != null) {
                            select_address_save = data.getStringExtra("select_address_save");
                            // The editor's JSON replaces mJsonBean before the request, so
                            // updatefarmerDetailSuc case 4 draws the new addresses from it; only
                            // area_list is sent, as "addrs".
                            mJsonBean = new Gson().fromJson(select_address_save, SelectAddressJsonBean.class);
                            String address_save = new Gson().toJson(mJsonBean.getArea_list());
                            Map<String, String> addrMap = new HashMap<>();
                            addrMap.put("fid", fid);
                            addrMap.put("mid", UserLoginBiz.getInstance(FarmerDirectoryDetailsActivity.this).readUserInfo().getId());
                            addrMap.put("addrs", address_save);
                            mPresenter.updatefarmerDetail(addrMap);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_farmer_directory_details;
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
    public void dialogDismiss() {
        // A failed update flips the switch back to its previous state
        if (!isEditSucc) {
            switch (updata_type) {
                case 1:
                    // Clearing the guard makes the following flip re-arm it instead of sending
                    // another update.
                    isSetStatus = false;
                    if (switch_phone.isChecked()) {
                        switch_phone.setChecked(false);
                    } else {
                        switch_phone.setChecked(true);
                    }
                    break;
                case 2:
                    isSetStatus = false;
                    if (switch_mail.isChecked()) {
                        switch_mail.setChecked(false);
                    } else {
                        switch_mail.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
            updata_type = -1;
        }
        // A failed flow change rebinds the list, so the switch shows the stored status again.
        if (isEditCropsList && !isEditCropsListSucc) {
            itmeData.get(crops_positon).setStatus(itmeData.get(crops_positon).getStatus());
            itmeCommonAdapter.notifyDataSetChanged();
            isEditCropsList = false;
        }
    }

    @Override
    public void farmerDetailSucc(CutFarmerGateBean data) {
        if (data != null) {
            if (data.getMember() != null) {
                GlideUtil.loadImg(FarmerDirectoryDetailsActivity.this, data.getMember().getHeadUrl(), mHeadIv, R.mipmap.my_ncz);
                mNameTv.setText(data.getMember().getName());
                mobile = data.getMember().getMobile();
                cid = "" + data.getMember().getId();
                nickName = data.getMember().getName();
                headImg = data.getMember().getHeadUrl();
            }
            // Each switch is set with the guard cleared, and the call or chat option is dimmed to
            // 0.3 alpha when the matching flag is "YES".
            if (StringUtils.isNotEmpty(data.getNoCall())) {
                isSetStatus = false;
                if (data.getNoCall().equals("YES")) {
                    switch_phone.setChecked(true);
                    call_layout.setAlpha(0.3f);
                } else {
                    switch_phone.setChecked(false);
                    call_layout.setAlpha(1f);
                }
                isSetStatus = true;
            }
            if (StringUtils.isNotEmpty(data.getNoChat())) {
                isSetStatus = false;
                if (data.getNoChat().equals("YES")) {
                    switch_mail.setChecked(true);
                    talk_tv.setAlpha(0.3f);
                } else {
                    switch_mail.setChecked(false);
                    talk_tv.setAlpha(1f);
                }
                isSetStatus = true;
            }
            // The crop lists are always reset. They are refilled only when crops exist, so with no
            // crops all three stay empty and the crops text keeps its old value.
            itmeCropsData.clear();
            itmestatus.clear();
            itmeCropsDataFalse.clear();
            if (StringUtils.isListNotEmpty(data.getCrops())) {
                String farmerCrops = "";
                for (int i = 0; i < data.getCrops().size(); i++) {
                    CutFarmerGateBean.CropsBean cropsBean = data.getCrops().get(i);
                    // Each crop is written as name/acre plus unit, followed by "; ". For example,
                    // rice with 5 and "亩" gives "rice/5亩; ".
                    farmerCrops = farmerCrops + cropsBean.getName() + "/" + cropsBean.getAcre() + cropsBean.getUnit() + "; ";
                    SelectCropsJsonBean cropsJsonBean = new SelectCropsJsonBean();
                    cropsJsonBean.setName(cropsBean.getName());
                    cropsJsonBean.setAcre("" + cropsBean.getAcre());
                    cropsJsonBean.setUnit(cropsBean.getUnit());
                    itmeCropsData.add(cropsJsonBean);
                    itmeCropsDataFalse.add(cropsJsonBean);
                    itmestatus.add(true);
                }
                tv_crops.setText(farmerCrops);
                // Adds the trailing blank add row; with n saved crops the dialog then has n + 1
                // rows.
                SelectCropsJsonBean cropsJsonBean = new SelectCropsJsonBean();
                cropsJsonBean.setUnit("亩");
                itmeCropsData.add(cropsJsonBean);
                itmestatus.add(false);
            }
            if (StringUtils.isListNotEmpty(data.getLands())) {
                String farmerAddr = "";
                mJsonBean = new SelectAddressJsonBean();
                mJsonBeansData = new ArrayList<>();
                for (int i = 0; i < data.getLands().size(); i++) {
                    CutFarmerGateBean.LandsBean addressBean = data.getLands().get(i);
                    // Each land is written as its address parts joined together plus ";", with a
                    // newline between lands but not after the last one, so two lands give
                    // "…;\n…;".
                    String addr = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getTown()
                            + addressBean.getVillage() + addressBean.getAddr() + ";";
                    if (i == data.getLands().size() - 1) {
                        farmerAddr = farmerAddr + addr;
                    } else {
                        farmerAddr = farmerAddr + addr + "\n";
                    }
                    SelectAddressJsonBean.SelectAddress select = new SelectAddressJsonBean.SelectAddress();
                    select.setProvince(addressBean.getProvince());
                    select.setCity(addressBean.getCity());
                    select.setArea(addressBean.getArea());
                    select.setTown(addressBean.getTown());
                    select.setVillage(addressBean.getVillage());
                    select.setAddr(addressBean.getAddr());
                    mJsonBeansData.add(select);
                }
                tv_address.setText(farmerAddr);
                mJsonBean.setArea_list(mJsonBeansData);
            }
            // The checkbox text is set to match the collected state from the server.
            mCollectCbx.setChecked(data.isCollected());
            if (data.isCollected()) {
                mCollectCbx.setText("取消收藏");
            } else {
                mCollectCbx.setText("收藏");
            }
            // Work-type options are rebuilt with no option selected whenever the response lists
            // any.
            if (StringUtils.isListNotEmpty(data.getPloughOpts())) {
                farmerWorkType.clear();
                for (int i = 0; i < data.getPloughOpts().size(); i++) {
                    farmerWorkType.add(new FarmerWorkTypeBena(data.getPloughOpts().get(i), false));
                }
            }
            if (StringUtils.isListNotEmpty(data.getFlows())) {
                itmeData.clear();
                itmeData.addAll(data.getFlows());
                itmeCommonAdapter.notifyDataSetChanged();
            }
            if (StringUtils.isListNotEmpty(data.getAlbums())) {
                mLvData.clear();
                mLvData.addAll(data.getAlbums());
                mLvAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void deleteAlbumSuccess(String data) {
        // Removes the row recorded when the deletion was confirmed.
        showShortToast("删除相册成功");
        mLvData.remove(album_position);
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCollectSuc(String data) {
        showShortToast("收藏成功");
        mCollectCbx.setChecked(true);
    }

    @Override
    public void cancelCollectSuc(String data) {
        showShortToast("已取消收藏");
        mCollectCbx.setChecked(false);
    }

    /**
     * Builds the update map from the switch's current, already-changed state. For example, turning
     * the phone switch on sends noCall=YES; updata_type picks the field.
     */
    private void setStatus() {
        Map<String, String> statusMap = new HashMap<>();
        statusMap.put("fid", fid);
        statusMap.put("mid", UserLoginBiz.getInstance(this).readUserInfo().getId());
        switch (updata_type) {
            case 1:
                if (switch_phone.isChecked()) {
                    statusMap.put("noCall", "YES");
                } else {
                    statusMap.put("noCall", "NO");
                }
                break;
            case 2:
                if (switch_mail.isChecked()) {
                    statusMap.put("noChat", "YES");
                } else {
                    statusMap.put("noChat", "NO");
                }
                break;
            default:
                break;
        }
        mPresenter.updatefarmerDetail(statusMap);
    }

    @Override
    public void updatefarmerDetailSuc(String data) {
        switch (updata_type) {
            case 1:
                // Marks the switch edit as successful, so dialogDismiss keeps the new switch
                // state.
                isEditSucc = true;
                switch_phone.isChecked();
                break;
            case 2:
                isEditSucc = true;
                switch_mail.isChecked();
                break;
            case 3:
                // The dialog is dismissed with isSetData already true, so its dismiss listener
                // keeps the edit; the lists are then rebuilt from the rows just sent, in the same
                // shape as farmerDetailSucc builds them.
                dialog_crops.dismiss();
                itmeCropsData.clear();
                itmestatus.clear();
                itmeCropsDataFalse.clear();
                String farmerCrops = "";
                for (int i = 0; i < jsonCropsData.size(); i++) {
                    SelectCropsJsonBean cropsBean = jsonCropsData.get(i);
                    farmerCrops = farmerCrops + cropsBean.getName() + "/" + cropsBean.getAcre() + cropsBean.getUnit() + "; ";
                    SelectCropsJsonBean cropsJsonBean = new SelectCropsJsonBean();
                    cropsJsonBean.setName(cropsBean.getName());
                    cropsJsonBean.setAcre("" + cropsBean.getAcre());
                    cropsJsonBean.setUnit(cropsBean.getUnit());
                    itmeCropsData.add(cropsJsonBean);
                    itmeCropsDataFalse.add(cropsJsonBean);
                    itmestatus.add(true);
                }
                tv_crops.setText(farmerCrops);
                SelectCropsJsonBean cropsJsonBean = new SelectCropsJsonBean();
                cropsJsonBean.setUnit("亩");
                itmeCropsData.add(cropsJsonBean);
                itmestatus.add(false);
                break;
            case 4:
                // Redraws the address text from mJsonBean, which onActivityResult already replaced
                // with the editor's result.
                String farmerAddress = "";
                for (int i = 0; i < mJsonBean.getArea_list().size(); i++) {
                    SelectAddressJsonBean.SelectAddress addressBean = mJsonBean.getArea_list().get(i);
                    String addr = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getTown()
                            + addressBean.getVillage() + addressBean.getAddr() + ";";
                    if (i == mJsonBean.getArea_list().size() - 1) {
                        farmerAddress = farmerAddress + addr;
                    } else {
                        farmerAddress = farmerAddress + addr + "\n";
                    }
                }
                tv_address.setText(farmerAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public void modifyFlowStatusSuc(String data) {
        // Marks the flow change as successful, then reloads the whole detail, so the list shows
        // the server's new status.
        isEditCropsListSucc = true;
        farmerDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for bus events, which are delivered to onCommonEvent on the main thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent info) {
        // An album or farmer update elsewhere triggers a fresh detail request.
        if ("ADD_FARMER_OR_UPDATE_ALBUM_SUC".equals(info.getFlag())) {
            farmerDetail();
        }
    }

    private void initListView() {
        // Editable rows of the crops dialog, bound over itmeCropsData with icons chosen from
        // itmestatus by position.
        itmeCropsAdapter = new BaseRecyclerAdapter<SelectCropsJsonBean>(this, itmeCropsData, R.layout.item_farmer_directory_add) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SelectCropsJsonBean datas) {
                TextView crops_tv = holder.getView(R.id.item_farmer_directory_add_select_crops_tv);
                EditText area_tv = holder.getView(R.id.item_farmer_directory_add_select_area_ed);
                ImageView oper_img = holder.getView(R.id.item_farmer_directory_add_select_img);
                if (StringUtils.isNotEmpty(datas.getName())) {
                    crops_tv.setText(datas.getName());
                } else {
                    crops_tv.setText("");
                }
                if (StringUtils.isNotEmpty(datas.getAcre())) {
                    area_tv.setText(datas.getAcre());
                } else {
                    area_tv.setText("");
                }
                if (itmestatus.get(holder.getPosition())) {
                    oper_img.setImageResource(R.mipmap.ncz_jian);
                } else {
                    oper_img.setImageResource(R.mipmap.ncz_add);
                }
                // Tapping the crop name opens the "crops_options" picker and remembers this row
                // for the result.
                crops_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item_position = holder.getPosition();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "crops_options");
                        startActivityForResult(SelectItemActivity.class, bundle, SELECT_CORPS_TYPE);
                    }
                });
                // The last row, normally the blank add row, takes input focus.
                if (position == getItemCount() - 1) {
                    area_tv.requestFocus();
                    area_tv.setFocusable(true);
                    area_tv.setFocusableInTouchMode(true);
                }
                // Drop the watcher left from a previous bind of this recycled view
                if (area_tv.getTag() instanceof TextWatcher) {
                    area_tv.removeTextChangedListener((TextWatcher) area_tv.getTag());
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each keystroke stores the text as the acre of the row at the holder's
                        // current position.
                        itmeCropsData.get(holder.getPosition()).setAcre(s.toString());
                    }
                };
                area_tv.addTextChangedListener(watcher);
                area_tv.setTag(watcher);
                oper_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A committed row is removed from both parallel lists. The add row must
                        // have a name and an acre; it is then marked committed and a new blank row
                        // is appended. For example, [rice T, wheat/3 F] becomes [rice T, wheat T,
                        // blank F] and scrolls to the end.
                        if (itmestatus.get(holder.getPosition())) {
                            itmeCropsData.remove(holder.getPosition());
                            itmestatus.remove(holder.getPosition());
                            itmeCropsAdapter.notifyDataSetChanged();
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
                            SelectCropsJsonBean cropsJsonBean = new SelectCropsJsonBean();
                            cropsJsonBean.setUnit("亩");
                            itmeCropsData.add(cropsJsonBean);
                            itmestatus.add(false);
                            itmeCropsAdapter.notifyDataSetChanged();
                            itme_lv.smoothScrollToPosition(itmeCropsData.size() - 1);
                        }
                    }
                });
            }

        };
        // Disables the change animation, so a full refresh does not fade between old and new row
        // content.
        itme_lv.getItemAnimator().setChangeDuration(0);
        itme_lv.setLayoutManager(new LinearLayoutManager(this));
        itme_lv.setAdapter(itmeCropsAdapter);
    }

    /**
     * Returns true at the first row that has both a name and an acre; an empty list, or one
     * holding only blank rows, gives false.
     */
    private boolean isCrops() {
        boolean isCorps = false;
        for (int i = 0; i < itmeCropsData.size(); i++) {
            if (StringUtils.isNotEmpty(itmeCropsData.get(i).getName()) &&
                    StringUtils.isNotEmpty(itmeCropsData.get(i).getAcre())) {
                isCorps = true;
                return isCorps;
            }
        }
        return isCorps;
    }
}
