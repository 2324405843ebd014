/*
 * Lists drying-related facilities of one of three kinds, chosen by an int extra, fetched through
 * GrainFactoryPresent and shown in a ListView. initView reads the kind, builds the list and sends
 * an unfiltered search. When the view callback searchDrying receives results, it keeps the beans
 * of that kind in mLvListsResult and passes them to refreshData for display. The toolbar search
 * dialog narrows mLvListsResult by name into the shown rows. The area picker started from
 * tv_switch returns through onActivityResult to query again by province, city and area, and
 * tapping a row the current user owns opens its drying records.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SearchPurchaseServiceAreaActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainFactoryPresent;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainFactoryView;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.LocationUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class YuyangFactoryActivity extends BaseActivity<GrainFactoryPresent> implements GrainFactoryView {

    @BindView(R.id.tv_select_factory)
    TextView tv_select_factory;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_switch)
    TextView tv_switch;

    private Disposable disposable;
    private ArrayList<DryingFactoryBean> mLvLists, mLvListsResult;
    private CommonAdapter mCommonAdapter;

    private LocationUtil mLocationUtil;
    private String location_province;
    private String location_city;
    private String location_town;
    private String location_district;
    private String location_address;
    private String mMemberId, plateNumber;
    /**
     * Request code for the address picker whose extras are read in the SELECT_ADDRESS_REQUEST
     * branch of onActivityResult; its value differs from the 3 used for the area picker.
     */
    private final int SELECT_ADDRESS_REQUEST = 0x74;
    private boolean isSelectFactory;
    private String province, city, area,operationDistr,selectAreaIds;
    String tempProvince, tempCity, tempArea,tempTown,tempvillage;
    String districtStr = "";

    private static final String KEY_TYPE_IS_YUYANG = "key_type_is_yuyang";
    private int factoryType=1;//0是育秧设备 2是地头集堆剥叶 其他是粮食烘干厂

    /**
     * Starts the screen with factoryType stored under KEY_TYPE_IS_YUYANG, which initView reads
     * back.
     */
    public static void launch(Context context, int  factoryType) {
        Intent intent = new Intent(context, YuyangFactoryActivity.class);
        intent.putExtra(KEY_TYPE_IS_YUYANG, factoryType);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GrainFactoryPresent(this);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra falls back to 1, which selects the grain drying kind.
            factoryType = getIntent().getIntExtra(KEY_TYPE_IS_YUYANG,1);
        }
        if (factoryType == 0) {
            setTitle("育秧设备");
        } else if(factoryType==2){
            setTitle("地头集堆剥叶");
        }else{
            setTitle("粮食烘干厂");
        }
        // initListView must run before the search below, because a result reaches refreshData,
        // which writes into mLvLists and notifies mCommonAdapter.
        initListView();
        mMemberId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // Empty province, city and area plus the member id ask for the list without an area limit
        // on first load.
        HashMap<String, String> request = new HashMap<>();
        request.put("province", "");
        request.put("city", "");
        request.put("area", "");
        request.put("mid", mMemberId);

        mPresenter.searchDrying(request);
        ImageView imageView = findViewById(R.id.iv_right);
        imageView.setBackground(mContext.getDrawable(R.drawable.s_cz));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 输入式对话框
                InputDialog.build()
                        .setAutoShowInputKeyboard(true)
                        .setOkButton("确认", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                String result = baseDialog.getInputText();
                                // A non-empty keyword keeps beans whose name contains it as a
                                // case-sensitive substring, so "North" keeps "North Mill" but not
                                // "north mill".
                                if (result != null && result.length() > 0) {
                                    ArrayList<DryingFactoryBean> beans = new ArrayList<>();
                                    if (mLvListsResult != null) {
                                        for (DryingFactoryBean bean : mLvListsResult) {
                                            if (bean.name.contains(result)) {
                                                beans.add(bean);
                                            }
                                        }
                                        refreshData(new ArrayList<>(beans));
                                    }
                                } else {
                                    // An empty keyword restores the whole kind-filtered list; the
                                    // copy keeps mLvListsResult apart from mLvLists, which
                                    // refreshData clears.
                                    refreshData(new ArrayList<>(mLvListsResult));
                                }
                                return false;
                            }
                        })
                        .setMessage("输入关键字进行搜索")
                        .setTitle("搜索")
                        .setStyle(MaterialStyle.style())
                        .setTheme(DialogX.THEME.AUTO)
                        .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#fc7422")).setBold(true))
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#fc7422")).setBold(true))
                        .setCancelButton("取消", new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Cancelling also restores the whole list; refreshData copies the
                                // elements into mLvLists, so mLvListsResult itself is left as it
                                // was.
                                refreshData(mLvListsResult);
                                return false;
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    private void initListView() {
        // mLvLists is the list handed to the adapter and holds the rows on screen; mLvListsResult
        // holds the last kind-filtered result that keyword searches run against.
        mLvLists = new ArrayList<>();
        mLvListsResult = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<DryingFactoryBean>(mContext, mLvLists, R.layout.item_drying_factory) {
            @Override
            public void convert(ViewHolder holder, DryingFactoryBean dryingFactoryBean) {
                holder.setText(R.id.tv_name, dryingFactoryBean.name);
                TextView tv_contact = (TextView) holder.getView(R.id.tv_contact);
                if (StringUtils.isNotEmpty(dryingFactoryBean.mobile)) {
                    // Only the first 11 characters of mobile are dialed, so a 15-character value
                    // is cut to 11 and a 7-character one stays whole.
                    String contact = dryingFactoryBean.mobile.substring(0, Math.min(11, dryingFactoryBean.mobile.length()));
                    tv_contact.setVisibility(View.VISIBLE);
                    tv_contact.setOnClickListener(view -> {
                        CallPhoneUtil.call(mContext, contact);
                    });
                } else {
                    // The row is hidden when mobile is empty and the listener is set again on
                    // every bind, so a recycled row cannot show or dial another bean's number.
                    tv_contact.setVisibility(View.GONE);
                }
            }
        };
        act_select_factory_lv.setAdapter(mCommonAdapter);
        act_select_factory_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is looked up in mLvLists, the list given to the adapter; rows the
                // current user does not own do nothing on tap.
                DryingFactoryBean bean = mLvLists.get(position);
                if(bean.isCurrentUser()){
                    DryingRecordActivity.start(YuyangFactoryActivity.this, bean.id, bean.code, bean.name, factoryType,bean.getExpire_date());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuyang_factory;
    }

    @OnClick({R.id.tv_location, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Locating starts only when no district is known yet and a LocationUtil exists;
                // otherwise the tap has no effect.
                if (StringUtils.isEmpty(location_district) && mLocationUtil != null) {
                    tv_location.setText("定位中...");
                    mLocationUtil.startLocation();
                }
                break;
            case R.id.tv_switch:
                isSelectFactory = false;
                // Request code 3 is matched in onActivityResult, which queries again by the picked
                // area.
                startActivityForResult(SearchPurchaseServiceAreaActivity.class,3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        // Only a live subscription is disposed; a null or already disposed one is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Replaces the shown rows with stringList, sorts them and scrolls back to the top.
     */
    private void refreshData(List<DryingFactoryBean> stringList) {
        mLvLists.clear();
        mLvLists.addAll(stringList);
        // 当前用户的烘干厂排在前面
        Collections.sort(mLvLists, new Comparator<DryingFactoryBean>() {
            @Override
            public int compare(DryingFactoryBean o1, DryingFactoryBean o2) {
                // Orders rows by is_current_user descending: with o1 "0" and o2 "1" the result is
                // 1, so o1 goes after o2. Collections.sort is stable, so rows with equal flags
                // keep their server order.
                return Integer.parseInt(o2.is_current_user) - Integer.parseInt(o1.is_current_user);
            }
        });
        mCommonAdapter.notifyDataSetChanged();
        // Scrolls to the first row, which after sorting is one of the user's own facilities
        // whenever the list has any.
        act_select_factory_lv.setSelection(0);

    }

    @BindView(R.id.act_select_factory_lv)
    ListView act_select_factory_lv;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    if (data != null) {
                        province = data.getStringExtra("province");
                        city = data.getStringExtra("city");
                        area = data.getStringExtra("area");
                        Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
                        HashMap<String, String> request = new HashMap<>();
                        request.put("province", province);
                        request.put("city", city);
                        request.put("area", area);
                        request.put("mid", mMemberId);
                        // The labels use the most specific non-empty part: with area empty and
                        // city set, both show the city. If all three are empty the labels stay as
                        // they were, but the search below still runs.
                        if (!StringUtils.isEmpty(area)) {
                            tv_select_factory.setText("请选择位于" + area + "的烘干厂");
                            tv_location.setText(area);
                        } else if (!StringUtils.isEmpty(city)) {
                            tv_select_factory.setText("请选择位于" + city + "的烘干厂");
                            tv_location.setText(city);
                        } else if (!StringUtils.isEmpty(province)) {
                            tv_select_factory.setText("请选择位于" + province + "的烘干厂");
                            tv_location.setText(province);
                        }
                        mPresenter.searchDrying(request);
                    }
                   break;
                case SELECT_ADDRESS_REQUEST:
                    // 选择地址
                    selectAreaIds = data.getStringExtra("selectedIds");
                    Log.e("ee","管辖id========"+selectAreaIds);
                    // The place parts are read only when the picker returned non-empty
                    // selectedIds.
                    if (!TextUtils.isEmpty(selectAreaIds)) {
                        tempProvince = data.getStringExtra("province");
                        tempCity = data.getStringExtra("city");
                        tempArea = data.getStringExtra("area");
                        tempTown = data.getStringExtra("town");
                        tempvillage = data.getStringExtra("village");
                        // Joins the five parts with dashes, so A, B, C, D and E give A-B-C-D-E; a
                        // missing extra is concatenated as the text "null".
                        districtStr = tempProvince + "-" + tempCity + "-" + tempArea+ "-" + tempTown + "-" + tempvillage;
                        operationDistr= districtStr;
                    }
                    break;
            }
        }
    }

    @Override
    public void searchDrying(List<DryingFactoryBean> stringList) {
        // Keeps only the beans of this screen's kind, chosen by factoryType.
        List<DryingFactoryBean> dryingFactoryBeans = new ArrayList<>();

        if (!CollectionUtils.isEmpty(stringList)) {
            for (DryingFactoryBean bean : stringList) {
                if(factoryType == 0 ){//育秧设备: 只保留 is_yry 为 0 的
                    if(bean.is_yry==0){
                        dryingFactoryBeans.add(bean);
                    }
                }else if(factoryType==2){//地头集堆剥叶: 只保留 is_yry 为 2 的
                    if(bean.is_yry==2){
                        dryingFactoryBeans.add(bean);
                    }
                }else{
                    // The default kind keeps every is_yry other than 0, so a bean with is_yry 2
                    // shows both here and under kind 2.
                    if(bean.is_yry != 0){//粮食烘干厂: 排除 is_yry 为 0 的
                        dryingFactoryBeans.add(bean);
                    }
                }
            }
        }
        // A separate copy is kept as the base for keyword searches, because refreshData fills and
        // sorts mLvLists rather than this list.
        mLvListsResult =  new ArrayList<>(dryingFactoryBeans);
        refreshData(dryingFactoryBeans);
    }
}
