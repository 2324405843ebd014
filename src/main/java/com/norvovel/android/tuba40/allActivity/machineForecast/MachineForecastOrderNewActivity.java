/*
 * A screen for placing a dispatch booking. initView reads id, oid and dateType from the intent
 * extras, then requestData asks the presenter for pre-booking data. When preBookingSuc gets that
 * data, it builds the checkable date list and turns the service ranges into JSON. That JSON goes
 * to the address picker, which sends back the land selection and acre total in onActivityResult.
 * clickSubmit checks the form and, in this order, contact, phone, land, at least one checked date
 * and acres, then calls presenter.createOrder; createOrderSuc closes the screen. The date list,
 * range JSON and address strings are fields shared across these callbacks.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVOBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVODateBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVORangerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 派单预定
 */
public class MachineForecastOrderNewActivity extends BaseActivity<MachineForecastOrderPresenter> implements OnRequestDataListener, MachineForecastOrderView {
    /**
     * The intent extra key under which the machine-type picker returns the chosen category id;
     * onActivityResult reads it.
     */
    public static final String RESULT_ITEM_MTYPE = "result_item_mtype";

    @BindView(R.id.act_machine_forecast_order_type_tv)
    TextView order_type_tv;//类型

    @BindView(R.id.act_machine_forecast_order_name_tv)
    TextView order_name_tv;//人名
    @BindView(R.id.act_machine_forecast_order_phone_tv)
    TextView order_phone_tv;//电话

    /**
     * preBookingSuc makes this row visible and hides order_price_liner. Whether order_price_liner
     * is visible decides if clickSubmit sends any price fields.
     */
    @BindView(R.id.act_machine_forecast_order_facePrice_liner)
    LinearLayout order_facePrice_liner;
    @BindView(R.id.act_machine_forecast_order_price_liner)
    LinearLayout order_price_liner;
    @BindView(R.id.act_machine_forecast_order_price_tv)
    TextView order_price_tv;
    @BindView(R.id.act_machine_forecast_order_price_rg)
    RadioGroup order_price_rg;
    @BindView(R.id.act_machine_forecast_order_price_one_rb)
    RadioButton order_price_one_rb;
    @BindView(R.id.act_machine_forecast_order_price_two_rb)
    RadioButton order_price_two_rb;
    @BindView(R.id.act_machine_forecast_order_price_three_rb)
    RadioButton order_price_three_rb;

    @BindView(R.id.act_machine_forecast_order_date_lv)
    ListViewForScrollView order_date_lv;

    @BindView(R.id.act_machine_forecast_order_address_tv)
    TextView address_tv;//地址
    @BindView(R.id.act_machine_forecast_order_mu_tv)
    TextView order_mu_tv;//亩数


    /**
     * Request code for the machine-type picker. The address picker uses the literal request code
     * 3.
     */
    private final int SELECT_MACHINE_TYPE = 112;

    /**
     * Set only when the type picker is opened by a logged-in user, so it can still be null when
     * passed to the picker.
     */
    private String mid;//当前用户id

    /**
     * id is forwarded to the type picker. oid is sent under the key "id" in both preBooking and
     * createOrder, and schedulingManageSuc can replace it.
     */
    String id;
    String oid;
    String dateType;

    String price_tv_price;
    String one_rb_price;
    String two_rb_price;
    String three_rb_price;

    /**
     * Null until pre-booking or scheduling data gives at least one date. Taps on the list flip
     * each entry's checked flag, and clickSubmit reads those flags.
     */
    List<PreBookingVODateBean> mPreBookingVODateDatas;//时间


    /**
     * Built in preBookingSuc and handed to the address picker so it can offer the service ranges.
     */
    String select_ranges_json;
    /**
     * Sent as landStr when the order is created.
     */
    private String select_address_upload;
    /**
     * Returned by the address picker and sent back to it when it reopens, so an earlier selection
     * can be restored. clickSubmit requires it to be non-empty.
     */
    private String select_address_save;


    /**
     * Despite the name, this adapter backs the date list and not an address list.
     */
    private CommonAdapter addressCommonAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MachineForecastOrderPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("派单预定");
        // Without extras, id, oid and dateType stay null and the pre-booking request is still sent
        // with null values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            oid = bundle.getString("oid");
            dateType = bundle.getString("dateType");
            Log.e("Id-initView",""+oid);
        }
        // Called last so that oid and dateType from the extras are already set when the parameters
        // are built.
        requestData();
    }

    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", oid);
        params.put("dateType", dateType);
        mPresenter.preBooking(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_forecast_order_new;
    }



    @OnClick({R.id.act_machine_forecast_order_address_tv, R.id.act_machine_forecast_order_mu_tv, R.id.act_machine_forecast_order_type_tv, R.id.act_machine_forecast_order_sure})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.act_machine_forecast_order_address_tv://地址
                Bundle bundle0 =  new Bundle();
                // The address and acre views open the same picker with the same request code, so
                // both land in the same result branch. Earlier selections are added only when
                // non-empty.
                if (StringUtils.isNotEmpty(select_address_save)){
                    bundle0.putString("select_address_save", select_address_save);
                }
                if (StringUtils.isNotEmpty(select_ranges_json)){
                    bundle0.putString("select_ranges_json", select_ranges_json);
                }
                startActivityForResult(MachineForecastOrderAddressActivity.class, bundle0, 3);
                break;

            case R.id.act_machine_forecast_order_mu_tv://亩数
                Bundle bundle =  new Bundle();
                if (StringUtils.isNotEmpty(select_address_save)){
                    bundle.putString("select_address_save", select_address_save);
                }
                if (StringUtils.isNotEmpty(select_ranges_json)){
                    bundle.putString("select_ranges_json", select_ranges_json);
                }
                startActivityForResult(MachineForecastOrderAddressActivity.class, bundle, 3);
                break;

            case R.id.act_machine_forecast_order_type_tv://类型
                // mid is refreshed only for a logged-in user; otherwise it keeps its previous
                // value, which may be null.
                if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                    mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "driver_machine_type");
                bundle1.putString("id", id);
                bundle1.putString("mid", mid);
                startActivityForResult(SelectItemActivity.class, bundle1, SELECT_MACHINE_TYPE);
                break;

            case R.id.act_machine_forecast_order_sure://提交
                clickSubmit();
                break;

        }
    }

    /**
     * Checks run in a fixed order; the first one that fails shows a toast and returns before any
     * request is made. The phone is checked and sent with its spaces removed, so "138 1234 5678"
     * is handled as "13812345678".
     */
    private void clickSubmit() {



        if (StringUtils.isEmpty(order_name_tv.getText().toString().trim())) {
            showShortToast("请输入联系人姓名");
            return;
        }
        if (StringUtils.isEmpty(order_phone_tv.getText().toString().replaceAll(" ", ""))) {
            showShortToast("请输入联系人电话");
            return;
        }
        if (!StringUtils.isMobileNO(order_phone_tv.getText().toString().replaceAll(" ", ""))) {
            showShortToast("手机号格式不对");
            return;
        }

        if (StringUtils.isEmpty(select_address_save)) {
            showShortToast("请选择地块地址");
            return;
        }


        // The null check in the loop condition makes a missing date list count as "no date
        // checked", which triggers the date prompt.
        boolean isS = false;
        // mPreBookingVODateDatas is set only when the server sent dates. If none came, no date
        // counts as checked.
        for (int i = 0; mPreBookingVODateDatas != null && i <mPreBookingVODateDatas.size(); i++){
            if (mPreBookingVODateDatas.get(i).isIscheckdate()){
                isS = true;
                break;
            }
        }
        if (!isS){
            showShortToast("请选择排班日期");
            return;
        }
        if (StringUtils.isEmpty(order_mu_tv.getText().toString().trim())) {
            showShortToast("请选择地块地址得到亩数");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The user id is read again from the stored login here instead of using the mid field.
        params.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());

        params.put("id", oid);
        params.put("contact", order_name_tv.getText().toString().trim());
        params.put("mobile", order_phone_tv.getText().toString().replaceAll(" ", ""));

        // Joins the checked dates' text with commas. For example, with three dates where the first
        // and third are checked, dateStr is "d1,d3", because a comma follows each checked entry
        // that is not last.
        String ddstr = "";
        for(int i = 0; i< mPreBookingVODateDatas.size(); i++) {
            if (i == mPreBookingVODateDatas.size() - 1) {
                if (mPreBookingVODateDatas.get(i).isIscheckdate()) {
                    ddstr += mPreBookingVODateDatas.get(i).getDate_text();
                }
            }else {
                if (mPreBookingVODateDatas.get(i).isIscheckdate()) {
                    ddstr += mPreBookingVODateDatas.get(i).getDate_text() + ",";
                }
            }
        }
        params.put("dateStr", ddstr);

        // Price fields are sent only while the price row is visible. A visible fixed-price text
        // sends price_tv_price with an empty category. Otherwise the checked radio button decides
        // the category: ONCE, TWOTIMES or THREETIMES. If no radio button is checked, no price is
        // put, but priceUnit still is.
        if (order_price_liner.getVisibility() == View.VISIBLE){
            if (order_price_tv.getVisibility() == View.VISIBLE){
                params.put("price", price_tv_price);
                params.put("priceCategory", "");
            }else {
                if (order_price_one_rb.isChecked()){
                    params.put("price", one_rb_price);
                    params.put("priceCategory", "ONCE");
                }else if (order_price_two_rb.isChecked()){
                    params.put("price", two_rb_price);
                    params.put("priceCategory", "TWOTIMES");
                }else if (order_price_three_rb.isChecked()){
                    params.put("price", three_rb_price);
                    params.put("priceCategory", "THREETIMES");
                }
            }
            params.put("priceUnit", "元/亩");
        }

        // The acre total is the text the address picker's result placed in order_mu_tv.
        params.put("totalAcre", order_mu_tv.getText().toString().trim());
        params.put("acreUnit", "亩");

        params.put("landStr", select_address_upload);

        mPresenter.createOrder(params);

        Log.e("clickSubmit",": "+params.toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the current selections
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case SELECT_MACHINE_TYPE:
                    String categoryId = data.getStringExtra(RESULT_ITEM_MTYPE);
                    if (!StringUtils.isEmpty(categoryId)) {
                        // An empty category id leaves the type text as it was; otherwise the id is
                        // shown as its machine title.
                        order_type_tv.setText(getCategoryName(categoryId));
                    }
                    break;
                case 3://地块
                    // One address result updates the district text, the acre total and both
                    // selection strings together, keeping them in step for clickSubmit.
                    if (null != data) {
                        String districtStr = data.getStringExtra("districtStr");
                        String muSum = data.getStringExtra("muSum");
                        select_address_save = data.getStringExtra("select_address_save");
                        select_address_upload = data.getStringExtra("select_address_upload");

                        address_tv.setText(districtStr);
                        order_mu_tv.setText(muSum);

                        Log.e("select_address_save：", select_address_save);
                    }
                    break;
            }
        }

    }

    @Override
    public void showLoading(String string) {
        startProgressDialog(string);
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
    public void preBookingSuc(PreBookingVOBean preBookingVOBean) {
        // After this runs, order_price_liner is GONE, so clickSubmit sends no price fields for
        // this screen.
        order_price_liner.setVisibility(View.GONE);
        order_facePrice_liner.setVisibility(View.VISIBLE);

        // A single offered date starts checked, so it counts as chosen without a tap. For example,
        // ["d1"] gives d1 checked, while ["d1","d2"] gives both unchecked, and the user must tap
        // at least one.
        if (StringUtils.isListNotEmpty(preBookingVOBean.getDates())){
            mPreBookingVODateDatas = new ArrayList<>();
            if (StringUtils.isListNotEmpty(preBookingVOBean.getDates())) {
                if (preBookingVOBean.getDates().size() == 1){
                    PreBookingVODateBean preBookingVODateBean = new PreBookingVODateBean(preBookingVOBean.getDates().get(0), true);
                    mPreBookingVODateDatas.add(preBookingVODateBean);
                }else {
                    for (int i = 0; i < preBookingVOBean.getDates().size(); i++) {
                        PreBookingVODateBean preBookingVODateBean = new PreBookingVODateBean(preBookingVOBean.getDates().get(i), false);
                        mPreBookingVODateDatas.add(preBookingVODateBean);
                    }
                }
            }
            initdateListView();
        }

        // Each server range is copied into a RangesBean. A missing aid, level or town becomes "",
        // and every range starts unselected.
        if (StringUtils.isListNotEmpty(preBookingVOBean.getRanges())) {
            List<PreBookingVORangerBean.RangesBean> rangesBeans = new ArrayList<>();
            for (int i = 0; i < preBookingVOBean.getRanges().size(); i++) {
                PreBookingVOBean.RangesBean rangesBean = preBookingVOBean.getRanges().get(i);

                String xid = "";
                if (StringUtils.isNotEmpty(rangesBean.getAid())){
                    xid = rangesBean.getAid();
                }
                String alevel = "";
                if (StringUtils.isNotEmpty(rangesBean.getLevel())){
                    alevel = rangesBean.getLevel();
                }
                String atown = "";
                if (StringUtils.isNotEmpty(rangesBean.getTown())){
                    atown = rangesBean.getTown();
                }

                PreBookingVORangerBean.RangesBean rangesBean1 = new PreBookingVORangerBean.RangesBean(
                        rangesBean.getId(),
                        rangesBean.getPlanId(),
                        rangesBean.getProvince(),
                        rangesBean.getCity(),
                        rangesBean.getArea(),
                        atown,
                        rangesBean.getIsFull(),
                        false,
                        xid,
                        alevel);
                rangesBeans.add(rangesBean1);
            }
            // Stores submit_mf_order_one as true only when there is exactly one range and its
            // isFull is empty or "NO". One range marked otherwise, or two or more ranges, store
            // false. If no ranges arrive, the stored value is not written.
            if (rangesBeans.size() == 1 && StringUtils.isEmpty(rangesBeans.get(0).getIsFull())){
                PreferencesUtil.put(mContext, "submit_mf_order_one", true);
            }else if (rangesBeans.size() == 1 && rangesBeans.get(0).getIsFull().equals("NO")){
                PreferencesUtil.put(mContext, "submit_mf_order_one", true);
            }else {
                PreferencesUtil.put(mContext, "submit_mf_order_one", false);
            }
            PreBookingVORangerBean preBookingVORangerBean = new PreBookingVORangerBean();
            preBookingVORangerBean.setRanges(rangesBeans);
            // The serialised ranges are kept as a string so they can be put in the picker's
            // Bundle.
            select_ranges_json =  new Gson().toJson(preBookingVORangerBean);
        }

    }



    /**
     * true shows the single price text and hides the radio group; false does the reverse.
     */
    private void isVisibility(boolean isVisibility){
        if (isVisibility) {
            order_price_tv.setVisibility(View.VISIBLE);
            order_price_rg.setVisibility(View.GONE);
        } else {
            order_price_tv.setVisibility(View.GONE);
            order_price_rg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new adapter over the shared mPreBookingVODateDatas list, so changes made by taps
     * are the ones clickSubmit reads. Each tap flips the entry's checked flag and redraws the list
     * so the checkbox matches.
     */
    private void initdateListView(){
        addressCommonAdapter = new CommonAdapter<PreBookingVODateBean>(mContext, mPreBookingVODateDatas, R.layout.item_machine_forecast_order_date) {
            @Override
            public void convert(ViewHolder holder, PreBookingVODateBean item) {
                holder.setText(R.id.item_machine_forecast_order_date_ch, item.getDate_text());
                holder.setChecked(R.id.item_machine_forecast_order_date_ch, item.isIscheckdate());
            }
        };
        order_date_lv.setAdapter(addressCommonAdapter);
        order_date_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPreBookingVODateDatas.get(position).isIscheckdate()){
                    mPreBookingVODateDatas.get(position).setIscheckdate(false);
                }else {
                    mPreBookingVODateDatas.get(position).setIscheckdate(true);
                }
                addressCommonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void createOrderSuc(String str) {
        // On success the user is told the request is pending and the screen closes with its exit
        // animation.
        showShortToast("已申请，请等待回复确认");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void schedulingManageSuc(SchedulingManageBean schedulingManageBean) {
        // Uses only the first row, which must exist. Its id replaces oid, and its comma-separated
        // planDate rebuilds the date list. For example, "d1" gives one checked date, while "d1,d2"
        // gives two unchecked dates.
        String planDate = schedulingManageBean.getRows().get(0).getPlanDate();
        oid = schedulingManageBean.getRows().get(0).getId()+"";
        if (!StringUtils.isEmpty(planDate)){
            String[] split = planDate.split(",");
            if (split!= null&&split.length>0){
                mPreBookingVODateDatas = new ArrayList<>();
                if (split.length == 1){
                    PreBookingVODateBean preBookingVODateBean = new PreBookingVODateBean(split[0], true);
                    mPreBookingVODateDatas.add(preBookingVODateBean);
                }else {
                    for (int i =0; i < split.length; i++){
                        PreBookingVODateBean preBookingVODateBean = new PreBookingVODateBean(split[i], false);
                        mPreBookingVODateDatas.add(preBookingVODateBean);
                    }
                }
                initdateListView();
            }
        }
    }

    public String getCategoryName(String categoryId) {
        // Maps a category id to its display title through MachineCateUtil.
        return MachineCateUtil.getMachineTitle(categoryId);
    }

}
