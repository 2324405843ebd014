/*
 * Shows one timetable entry so it can be added, edited or deleted, and sends the result through
 * TimeTablePresenter. initView reads the launching extras: a mode string, smid, an optional
 * existing TimeTableKalendarsBean and a date. From these it fills either an order card, when the
 * entry has an order, or the free-form rows for service type, service item, arrangement and place.
 * Tapping any of those rows opens SelectiveWorkActivity, and onActivityResult copies the picked
 * order or typed work into shared fields. Those fields are content, the location strings and
 * selectiveWorkListBean, and onClick reads them to choose between an order-based and a free-form
 * add or update. Each presenter success callback toasts, sets RESULT_OK and finishes; each failure
 * callback only toasts.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.dialog.CommonDialog;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.selfbooking.bean.SelectiveWorkListBean;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableKalendarsBean;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;
import com.norvovel.android.tuba40.selfbooking.util.DateUtil;
import com.norvovel.android.tuba40.widget.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.util.Date;
import java.util.List;

/**
 * describe: 新增工作安排
 */

public class WorkArrangementActivity extends BaseActivity<TimeTablePresenter> implements TimeTableView {

    @BindView(R.id.work_arrangement_lr_zww)
    LinearLayout item_select_lr_top;
    @BindView(R.id.item_select_check)
    CheckBox mItemSelectCheck;
    @BindView(R.id.item_select_tv_zw)
    TextView mItemSelectTvZw;
    @BindView(R.id.item_select_tv_service)
    TextView item_select_tv_service;
    @BindView(R.id.item_select_img_zw)
    ImageView item_select_img_zw;

    @BindView(R.id.item_select_tv_price)
    TextView mItemSelectTvPrice;
    @BindView(R.id.item_select_tv_timer)
    TextView mItemSelectTvTimer;
    @BindView(R.id.item_select_tv_audio)
    LinearLayout mItemSelectTvAudio;
    @BindView(R.id.item_select_tv_demand_info)
    TextView item_select_tv_demand_info;
    @BindView(R.id.item_select_tv_address)
    TextView mItemSelectTvAddress;
    @BindView(R.id.item_select_tv_yxtimer)
    TextView mItemSelectTvYxtimer;
    @BindView(R.id.work_arrangement_tv_gzrq)
    TextView mWorkArrangementTvGzrq;
    @BindView(R.id.work_arrangement_lr_gzrq)
    LinearLayout mWorkArrangementLrGzrq;
    @BindView(R.id.work_arrangement_tv_fwxm)
    TextView mWorkArrangementTvFwxm;
    @BindView(R.id.work_arrangement_lr_fwxm)
    LinearLayout mWorkArrangementLrFwxm;
    @BindView(R.id.work_arrangement_tv_gzap)
    TextView mWorkArrangementTvGzap;
    @BindView(R.id.work_arrangement_lr_gzap)
    LinearLayout mWorkArrangementLrGzap;
    @BindView(R.id.work_arrangement_tv_gzdd)
    TextView mWorkArrangementTvGzdd;
    @BindView(R.id.work_arrangement_lr_gzdd)
    LinearLayout mWorkArrangementLrGzdd;
    @BindView(R.id.work_arrangement_tv_gzzt)
    TextView mWorkArrangementTvGzzt;
    @BindView(R.id.work_arrangement_lr_gzzt)
    LinearLayout mWorkArrangementLrGzzt;
    @BindView(R.id.work_arrangement_lr_lbxmss)
    LinearLayout work_arrangement_lr_lbxmss;
    @BindView(R.id.work_arrangement_tv_lbxm)
    TextView work_arrangement_tv_lbxm;
    @BindView(R.id.work_arrangement_lr_lbxm)
    LinearLayout work_arrangement_lr_lbxm;
    @BindView(R.id.work_arrangement_lr_fwxmss)
    LinearLayout work_arrangement_lr_fwxmss;
    @BindView(R.id.work_arrangement_lr_gzapsss)
    LinearLayout work_arrangement_lr_gzapsss;
    @BindView(R.id.work_arrangement_lr_gzddss)
    LinearLayout work_arrangement_lr_gzddss;
    @BindView(R.id.release_demand_rg_zt)
    RadioGroup release_demand_rg_zt;
    @BindView(R.id.work_arrangement_rb_yx)
    RadioButton work_arrangement_rb_yx;
    @BindView(R.id.work_arrangement_rb_pm)
    RadioButton work_arrangement_rb_pm;
    @BindView(R.id.work_arrangement_img_date)
    ImageView work_arrangement_img_date;
    @BindView(R.id.work_arrangement_lr_bottom)
    LinearLayout work_arrangement_lr_bottom;

    /**
     * Dialog for the order's demand audio. playRecord replaces it with a new instance on every
     * tap.
     */
    private PlayRecordDialog mPlayRecordDialog;
    private final int REQUESTCODE = 333;
    /**
     * Request code given to startActivityForResult when opening the work picker. onActivityResult
     * only handles results carrying this code.
     */
    private final int SELECTWORK_REQUEST = 222;
    /**
     * Value read from the "smid" extra. It is forwarded to the picker and sent as the first
     * argument of the add call.
     */
    private String smid;
    /**
     * Entry being edited, taken from the "selectivework_editor" extra. It stays null when that
     * extra is absent, yet the save and delete handlers read its id and order.
     */
    private TimeTableKalendarsBean mTimeTableKalendarsBean;
    /**
     * Mode taken from the "table_date" extra. "编辑" shows the bottom save and delete bar, while
     * "添加" locks the date row.
     */
    private String editorType;
    /**
     * Status sent with every add and update, either "IDLE" or "BUSY". initView and the radio group
     * listener keep it matching the checked radio button.
     */
    private String statusZT = "IDLE";
    //农机添加参数
    private String brithDate, address, latitude, longitude, province, city, district, content;
    /**
     * Date picker built in initView and shown from the date row. Its listener rejects dates
     * earlier than today.
     */
    private SelectTimeDialog selectTimer;

    //不统一的参数
    private SelectiveWorkListBean selectiveWorkListBean;

    @Override
    public void initPresenter() {
        // The presenter holds this view so that the loading and result callbacks below reach this
        // screen.
        mPresenter = new TimeTablePresenter(this);
    }

    @Override
    public void initView() {
        // Title and right button are set up first, and the order card and its checkbox start
        // hidden. The order-entry branch shows the card again.
        setTitle();
        tv_title.setText("工作安排");
        tv_right.setText("完成");
        mItemSelectCheck.setVisibility(View.GONE);
        item_select_lr_top.setVisibility(View.GONE);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            editorType = bundle.getString("table_date");
            smid = bundle.getString("smid");
            // Present only when an existing entry is opened. Its date arrives separately as
            // "selectivework_date".
            if (bundle.getSerializable("selectivework_editor")!=null){
                mTimeTableKalendarsBean = (TimeTableKalendarsBean) bundle.getSerializable("selectivework_editor");
                String activityDate = bundle.getString("selectivework_date");
                mWorkArrangementTvGzrq.setText(activityDate);
                setTextColor(mWorkArrangementTvGzrq);
                // Entry without an order: the free-form rows are shown, and the entry's location
                // fields are copied into the shared fields. A save without a new pick then resends
                // the same place.
                if (mTimeTableKalendarsBean.getOrder() == null){
                    item_select_lr_top.setVisibility(View.GONE);
                    item_select_img_zw.setVisibility(View.GONE);
                    work_arrangement_lr_lbxmss.setVisibility(View.VISIBLE);
                    work_arrangement_lr_fwxmss.setVisibility(View.VISIBLE);
                    work_arrangement_lr_gzapsss.setVisibility(View.VISIBLE);
                    work_arrangement_lr_gzddss.setVisibility(View.VISIBLE);
                    latitude = mTimeTableKalendarsBean.getLat();
                    longitude = mTimeTableKalendarsBean.getLng();
                    address = mTimeTableKalendarsBean.getAddr();
                    province = mTimeTableKalendarsBean.getProvince();
                    city = mTimeTableKalendarsBean.getCity();
                    district = mTimeTableKalendarsBean.getArea();
                    // The place text is replaced only when latitude, longitude and address are all
                    // non-empty. Otherwise the row keeps its layout text, while the fields still
                    // hold whatever was read.
                    if (!StringUtils.isEmpty(latitude)&&!StringUtils.isEmpty(longitude)&&!StringUtils.isEmpty(address)){
                        mWorkArrangementTvGzdd.setText(address);
                        setTextColor(mWorkArrangementTvGzdd);
                    }
                    mWorkArrangementTvGzap.setText(mTimeTableKalendarsBean.getContent());
                    setTextColor(mWorkArrangementTvGzap);
                    mWorkArrangementTvFwxm.setText(mTimeTableKalendarsBean.getServiceItem());
                    setTextColor(mWorkArrangementTvFwxm);
                    if (!StringUtils.isEmpty(mTimeTableKalendarsBean.getServiceType())){
                        // The stored type maps back to a label: "MACHINE" shows "农机" and any other
                        // non-empty value shows "工人". The save handler reverses this mapping.
                        work_arrangement_tv_lbxm.setText(mTimeTableKalendarsBean.getServiceType().equals("MACHINE")?"农机":"工人");
                    }
                    setTextColor(work_arrangement_tv_lbxm);

                    // Any status other than "BUSY" counts as idle. statusZT is set by hand here
                    // because the radio listener is registered only after this block, so
                    // setChecked does not reach it.
                    if (mTimeTableKalendarsBean.getStatus().equals("BUSY")){
                        work_arrangement_rb_yx.setChecked(false);
                        work_arrangement_rb_pm.setChecked(true);
                        statusZT = "BUSY";
                    }else {
                        statusZT = "IDLE";
                        work_arrangement_rb_yx.setChecked(true);
                        work_arrangement_rb_pm.setChecked(false);
                    }
                    setTextColor(mWorkArrangementTvGzzt);

                }else {
                    work_arrangement_lr_gzapsss.setVisibility(View.GONE);
                    item_select_img_zw.setVisibility(View.VISIBLE);
                    item_select_lr_top.setVisibility(View.VISIBLE);
                    work_arrangement_lr_lbxmss.setVisibility(View.GONE);
                    work_arrangement_lr_fwxmss.setVisibility(View.GONE);
                    work_arrangement_lr_gzddss.setVisibility(View.GONE);
                    mItemSelectTvZw.setText(mTimeTableKalendarsBean.getOrder().getCrop());
                    // Service line built from the order. For example, item "耕地", quantity 5 and
                    // unit "亩" give "(耕地、5亩)". The price and the plan date range follow the same
                    // kind of concatenation.
                    item_select_tv_service.setText("(" + mTimeTableKalendarsBean.getOrder().getItem() + "、" + mTimeTableKalendarsBean.getOrder().getQuantity() + mTimeTableKalendarsBean.getOrder().getQtyUnit() + ")");
                    mItemSelectTvPrice.setText(mTimeTableKalendarsBean.getOrder().getPrice() + mTimeTableKalendarsBean.getOrder().getPriceUnit());
                    mItemSelectTvTimer.setText(mTimeTableKalendarsBean.getOrder().getPlanDateFrom() + "~" + mTimeTableKalendarsBean.getOrder().getPlanDateTo());
                    // The audio row appears only when the order has a non-empty demand audio
                    // value. That value is passed to playRecord on click.
                    if (!StringUtils.isEmpty(mTimeTableKalendarsBean.getOrder().getDemandAudio())) {
                        mItemSelectTvAudio.setVisibility(View.VISIBLE);
                    } else {
                        mItemSelectTvAudio.setVisibility(View.GONE);
                    }
                    // An empty demand explanation is shown as "无".
                    item_select_tv_demand_info.setText(StringUtils.isEmpty(mTimeTableKalendarsBean.getOrder().getDemandExpln()) ? "无" : mTimeTableKalendarsBean.getOrder().getDemandExpln());
                    // Province, city, area and address are joined with no separator. The same text
                    // is copied into the place row.
                    mItemSelectTvAddress.setText(mTimeTableKalendarsBean.getOrder().getProvince() + mTimeTableKalendarsBean.getOrder().getCity() + mTimeTableKalendarsBean.getOrder().getArea() + mTimeTableKalendarsBean.getOrder().getAddr());
                    mWorkArrangementTvGzdd.setText(mItemSelectTvAddress.getText().toString());
                    setTextColor(mWorkArrangementTvGzdd);
                    mItemSelectTvAudio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playRecord(mTimeTableKalendarsBean.getOrder().getDemandAudio());
                        }
                    });

                    // Same status mapping as the free-form branch, needed for the same reason: the
                    // listener does not exist yet.
                    if (mTimeTableKalendarsBean.getStatus().equals("BUSY")){
                        work_arrangement_rb_yx.setChecked(false);
                        work_arrangement_rb_pm.setChecked(true);
                        statusZT = "BUSY";
                    }else {
                        statusZT = "IDLE";
                        work_arrangement_rb_yx.setChecked(true);
                        work_arrangement_rb_pm.setChecked(false);
                    }
                }
            }else if (!StringUtils.isEmpty(bundle.getString("selectivework_date"))){
                mWorkArrangementTvGzrq.setText(bundle.getString("selectivework_date"));
                setTextColor(mWorkArrangementTvGzrq);
            }

        }
        // Registered after the prefill, so only user taps reach it. Each tap updates statusZT to
        // match the checked radio button.
        release_demand_rg_zt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.work_arrangement_rb_yx){
                    statusZT = "IDLE";

                }else if (checkedId == R.id.work_arrangement_rb_pm){
                    statusZT = "BUSY";
                }
            }
        });
        // Edit mode hides the top-right button and shows the bottom bar, so saving goes through
        // the update call. Add mode disables the date row and hides its icon, so the passed date
        // cannot be changed.
        if (editorType.equals("编辑")){
            tv_right.setVisibility(View.GONE);
            work_arrangement_lr_bottom.setVisibility(View.VISIBLE);
        }else if (editorType.equals("添加")){
            mWorkArrangementLrGzrq.setEnabled(false);
            work_arrangement_img_date.setVisibility(View.GONE);
        }

        selectTimer = new SelectTimeDialog(this,false);
        selectTimer.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                try {
                    // Both the picked date and today's date go through DateUtil.formatDate2 before
                    // their millisecond values are compared. For example, yesterday's date gives a
                    // smaller value, so it triggers the toast and the row keeps its previous date.
                    Date check = DateUtil.formatDate2(time);
                    Date current = DateUtil.formatDate2(DateUtil.getCurDate());
                    if (check.getTime()< current.getTime()){
                        ToastUitl.showShort(WorkArrangementActivity.this,"必须选择今天或今天以后的日期");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The add and save handlers read the date from the row text rather than from
                // brithDate.
                brithDate = time;
                mWorkArrangementTvGzrq.setText(brithDate);
                setTextColor(mWorkArrangementTvGzrq);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The work picker returns either a checked order, which is then added by its id, or typed
        // work, whose rows and place the free-form add sends.
        if (requestCode == SELECTWORK_REQUEST && resultCode == RESULT_OK) {
            // All extras are read whatever was picked. The location and content fields are
            // overwritten even when an order comes back, in which case content may become empty
            // and the order-based add is chosen.
            selectiveWorkListBean = (SelectiveWorkListBean) data.getSerializableExtra("selectivework");
            content = data.getStringExtra("content");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            address = data.getStringExtra("address");
            if (selectiveWorkListBean != null) {
                // For an order, only the arrangement and place rows change. The place is the
                // order's province, city, area and address joined together.
                mWorkArrangementTvGzap.setText(selectiveWorkListBean.getCrop() + "(" + selectiveWorkListBean.getItem() + ")");
                mWorkArrangementTvGzdd.setText(selectiveWorkListBean.getProvince() + selectiveWorkListBean.getCity() + selectiveWorkListBean.getArea() + selectiveWorkListBean.getAddr());
            } else {
                // For typed work, the service type and item rows are filled straight from the
                // extras. The content and address rows show the values just stored.
                work_arrangement_tv_lbxm.setText(data.getStringExtra("serviceType"));
                mWorkArrangementTvFwxm.setText(data.getStringExtra("serviceItem"));
                mWorkArrangementTvGzap.setText(content);
                mWorkArrangementTvGzdd.setText(address);
                setTextColor(work_arrangement_tv_lbxm);
                setTextColor(mWorkArrangementTvFwxm);
            }
            setTextColor(mWorkArrangementTvGzap);
            setTextColor(mWorkArrangementTvGzdd);
        }
    }


    /**
     * The save and delete views appear in this list only for the bottom bar that edit mode shows.
     */
    @OnClick({R.id.item_select_lr_top, R.id.work_arrangement_lr_fwxm,R.id.work_arrangement_lr_lbxm, R.id.work_arrangement_lr_gzap, R.id.work_arrangement_lr_gzdd, R.id.tv_right,R.id.work_arrangement_lr_gzrq, R.id.work_arrangement_tv_save, R.id.work_arrangement_tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_arrangement_lr_gzzt:
                String LIST []= new String[]{"空闲","繁忙"};
                CommonDialog dialog = new CommonDialog(WorkArrangementActivity.this,LIST);
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0){
                            mWorkArrangementTvGzzt.setText("空闲");
                        }else if (pos == 1){
                            mWorkArrangementTvGzzt.setText("繁忙");
                        }
                        setTextColor(mWorkArrangementTvGzzt);
                    }
                });
                dialog.show();
                break;
            // All work rows open the same picker with smid. The result comes back through
            // onActivityResult under SELECTWORK_REQUEST.
            case R.id.item_select_lr_top:
            case R.id.work_arrangement_lr_fwxm:
            case R.id.work_arrangement_lr_gzap:
            case R.id.work_arrangement_lr_gzdd:
            case R.id.work_arrangement_lr_lbxm:
                Bundle bundle = new Bundle();
                bundle.putString("smid",smid);
                startActivityForResult(SelectiveWorkActivity.class,bundle, SELECTWORK_REQUEST);
                break;
            case R.id.work_arrangement_lr_gzrq:
                selectTimer.show();
                break;
            case R.id.tv_right:
                // Values are taken from the row texts, so unfilled rows still carry their layout
                // prompt strings.
                String reldate = mWorkArrangementTvGzrq.getText().toString();
                String serviceItem = mWorkArrangementTvFwxm.getText().toString();
                String serviceType = work_arrangement_tv_lbxm.getText().toString();
                String gzap = mWorkArrangementTvGzap.getText().toString();
                String gzdd = mWorkArrangementTvGzdd.getText().toString();
                ToastUitl.showShort(WorkArrangementActivity.this,statusZT);
                // The arrangement prompt blocks submission only while the arrangement row is
                // visible, which excludes order entries.
                if (gzap.equals("请选择工作安排") && work_arrangement_lr_gzapsss.getVisibility() == View.VISIBLE){
                    ToastUitl.showShort(WorkArrangementActivity.this,"请选择工作安排");
                    return;
                }
                // The date prompt is compared as literal text. An unchanged date row stops the add
                // with the same message.
                if (reldate.equals("请选择日期")) {
                    ToastUitl.showShort(WorkArrangementActivity.this, "请选择日期");
                    return;
                }
                // Typed work path: the "农机" label becomes "MACHINE" and anything else "WORKER".
                // The order id, town and village are sent empty, and the place text comes from the
                // row.
                if (!StringUtils.isEmpty(content)) {
                    mPresenter.getTimerTableAddData(smid, serviceItem, serviceType.equals("农机")?"MACHINE":"WORKER", "", content, reldate,
                            province,city,district,"","", gzdd,
                            longitude, latitude,statusZT);
                } else {
                    // Order path: the order id and every location part come from the order picked
                    // in this session.
                    mPresenter.getTimerTableAddData(smid,"","", selectiveWorkListBean.getId(),"",reldate,selectiveWorkListBean.getProvince(),
                    selectiveWorkListBean.getCity(),selectiveWorkListBean.getArea(),
                            selectiveWorkListBean.getTown(),selectiveWorkListBean.getVillage(),selectiveWorkListBean.getAddr(),selectiveWorkListBean.getLng(),
                            selectiveWorkListBean.getLat(),statusZT);
                }

                break;
            // Update for the entry passed in, keeping its id. The status comes from statusZT, not
            // from the status row text.
            case R.id.work_arrangement_tv_save:
                String savegzrq = mWorkArrangementTvGzrq.getText().toString();
                String savelbxm = work_arrangement_tv_lbxm.getText().toString();
                String savefwxm = mWorkArrangementTvFwxm.getText().toString();
                String savegzap = mWorkArrangementTvGzap.getText().toString();
                String savegzdd = mWorkArrangementTvGzdd.getText().toString();
                String savegzzt = mWorkArrangementTvGzzt.getText().toString();
                // An entry without an order sends the current row texts with the stored location
                // fields. An entry with an order resends that order's own id and location, so its
                // place is not changed here.
                if (mTimeTableKalendarsBean.getOrder() == null){
                    mPresenter.getTimerTableUpdateData(mTimeTableKalendarsBean.getId(),savefwxm,
                            savelbxm.equals("农机")?"MACHINE":"WORKER","", savegzap,
                            savegzrq,province,city,district,"","",
                            address,longitude,latitude,statusZT);
                }else {
                    mPresenter.getTimerTableUpdateData(mTimeTableKalendarsBean.getId(),
                            "","",mTimeTableKalendarsBean.getOrder().getId(),"",
                            savegzrq,mTimeTableKalendarsBean.getOrder().getProvince(),mTimeTableKalendarsBean.getOrder().getCity(),
                            mTimeTableKalendarsBean.getOrder().getArea(),mTimeTableKalendarsBean.getOrder().getTown(),mTimeTableKalendarsBean.getOrder().getVillage(),
                            mTimeTableKalendarsBean.getOrder().getAddr(),
                            mTimeTableKalendarsBean.getOrder().getLng(),mTimeTableKalendarsBean.getOrder().getLat(),statusZT);
                }
                break;
            case R.id.work_arrangement_tv_delete:
                // Deletion runs only after the confirm button is pressed, and it sends the
                // existing entry's id to the presenter.
                PromptDialog dialog1 = new PromptDialog(mContext, "是否删除该工作安排？");
                dialog1.setTitle("温馨提示");
                dialog1.setBtnText("取消", "确定");
                dialog1.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        Log.e("id==",mTimeTableKalendarsBean.getId());
                        mPresenter.getTimerTableDeleteData(mTimeTableKalendarsBean.getId());
                    }
                });
                dialog1.show();
                break;
            default:
                break;
        }
    }


    /**
     * 播放录音
     */
    private void playRecord(String url) {
        // The audio value is passed as given to PlayRecordDialog.
        mPlayRecordDialog = new PlayRecordDialog(mContext, url);
        mPlayRecordDialog.show();
    }

    private void setTextColor(TextView tv){
        // Filled rows switch to black text. Every branch that sets a value calls this afterwards.
        tv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
    }

    @Override
    public void showLoading(String msg) {
        // Loading is shown through the base activity's progress dialog while presenter calls are
        // running.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getTimeTableListSuccess(List<TimeTableListBean> listBeans) {

    }

    @Override
    public void getTimeTableListFail(String error) {

    }

    /**
     * RESULT_OK tells the caller the timetable changed, and finishing closes this screen. The
     * update and delete callbacks work the same way.
     */
    @Override
    public void getTimeTableAddSuccess(String model) {
        ToastUitl.showShort(WorkArrangementActivity.this, "添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getTimeTableAddFail(String error) {
        // A failed add keeps the screen open, and the error text is shown as a toast.
        ToastUitl.showShort(WorkArrangementActivity.this, error);
    }

    @Override
    public void getTimeTableUpdateSuccess(String model) {
        ToastUitl.showShort(WorkArrangementActivity.this, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getTimeTableUpdateFail(String error) {
        // A failed update likewise leaves the screen and its values in place, so the user can
        // retry.
        ToastUitl.showShort(WorkArrangementActivity.this, error);
    }

    @Override
    public void getTimeTableDeleteSuccess(String model) {
        ToastUitl.showShort(WorkArrangementActivity.this, "删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getTimeTableDeleteFail(String error) {
        // A failed delete shows the error and keeps the entry open.
        ToastUitl.showShort(WorkArrangementActivity.this, error);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_work_arrangement;
    }
}
