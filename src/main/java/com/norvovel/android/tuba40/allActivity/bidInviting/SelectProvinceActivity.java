/*
 * Lets the user pick a region either by drilling through province, city and district lists or by
 * taking the device's current location, then turns the chosen address into coordinates with the
 * Baidu geocoder and stores the result. The presenter loads each list level and calls back into
 * getAllProvince, getAllCitySuccess or getAllDistrictSuccess, which set index to the level on
 * screen; item taps record names and request the next level. The confirm button geocodes the
 * tapped names (flag 0), while tapping the location text geocodes the located address (flag 1). On
 * a successful geocode the select_address_flag extra picks which preference keys receive
 * coordinates and names, which fragment is told, and what result is returned before the activity
 * finishes. Location only starts once the permission request reports a grant.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.allFragment.machineForecast.MachineForecastFragment;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 地址选择界面
 */
public class SelectProvinceActivity extends BaseActivity<SelectProvincePresenter> implements SelectProvinceView,FcPermissionsCallbacks {

    /**
     * Container for the level list and its title; the select button shows it and tapping a
     * district hides it.
     */
    @BindView(R.id.act_select_address_layout)
    LinearLayout act_select_address_layout;
    @BindView(R.id.act_select_address_lv)
    ListView act_select_address_lv;
    @BindView(R.id.act_select_address_title)
    TextView act_select_address_title;
    /**
     * Shows the names tapped so far, joined together, or the placeholder text.
     */
    @BindView(R.id.act_select_address_text)
    TextView act_select_address_text;
    /**
     * Shows the located address, a progress text or a failure text; tapping it either starts
     * locating or confirms the located address.
     */
    @BindView(R.id.act_select_address_location)
    TextView act_select_address_location;
    /**
     * Backing list the adapter was built on; each presenter callback clears and refills it, so the
     * position in an item click refers to the level currently shown.
     */
    private List<ProvinceBean> mLvLists;
    private CommonAdapter<ProvinceBean> mCommonAdapter;
    /**
     * Level on screen: 0 provinces, 1 cities, 2 districts, 3 after a district is tapped. Levels 0
     * to 2 are set by the presenter callbacks when data arrives; only the district tap sets 3
     * directly.
     */
    private int index = 0;

    /**
     * Concatenated names sent to the geocoder when flag is 0; initView seeds it with the last
     * geocoded address stored under select_address.
     */
    private String select_address;
    /**
     * 0 geocodes the tapped selection, 1 the located address. The geocoder listener reads it when
     * the result arrives, so it must be set before each geocode call.
     */
    private int flag=0;
    /**
     * Names tapped at each level; city and district go back to null whenever a new province is
     * tapped.
     */
    private String select_province,select_city,select_district;

    /**
     * From the isOnlyCity extra; when true, tapping a city ends the drill-down instead of loading
     * districts.
     */
    private boolean isOnlyCity;

    /**
     * Created only in the permission grant callback, so null means permissions were never granted
     * and the location tap asks for them instead.
     */
    private LocationUtil mLocationUtil;
    /**
     * Filled by a successful location fix; an empty location_address means no fix has arrived yet.
     */
    private String location_address,location_province,location_city,location_district,location_town;

    /**
     * The select button restarts the drill-down at provinces, the location text locates or
     * confirms, and the right-hand confirm geocodes the tapped selection.
     */
    @OnClick({R.id.act_select_address_select, R.id.act_select_address_location, R.id.tv_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.act_select_address_select:
                // The list only changes when getAllProvince is called back, which also resets
                // index to 0.
                mPresenter.getAllProvince();
                act_select_address_layout.setVisibility(View.VISIBLE);
                act_select_address_title.setText("选择省份");
                // Clearing the joined names means the next taps build a fresh address; confirm
                // stays hidden until a province is tapped.
                select_address = "";
                tv_right.setVisibility(View.GONE);
                act_select_address_text.setText("选择地址");

                break;
            case R.id.act_select_address_location:
                // With no fix yet, the tap starts locating instead of confirming.
                if(StringUtils.isEmpty(location_address)){
                    if(mLocationUtil!=null){
                        act_select_address_location.setText("定位中...");
                        mLocationUtil.startLocation();
                    }else{
                        // The grant callback creates the LocationUtil and starts locating, so the
                        // next tap after a fix can confirm.
                        initPermissionChecker();
                    }
                }else{
                    // Set before the call because the listener reads flag only when the geocode
                    // result comes back.
                    flag=1;
                    geocodeSelectedAddress();
                }
                break;
            case R.id.tv_right:
                // Same ordering as the location case: flag first, then the geocode request.
                flag=0;
                geocodeSelectedAddress();
                break;
        }
    }

    /**
     * 地理坐标转换
     */
    private void geocodeSelectedAddress() {
        // Chooses the text to geocode from flag: the tapped names for 0, the located address for
        // 1.
        String address=null;
        if(flag==0){
            address = select_address;
        }else if(flag==1){
            address = location_address;
        }

        // A null or empty address shows the choose-an-address toast and nothing is geocoded.
        if(address!=null&&address.length()>0) {
            // The geocoder and its listener are built once and reused for every confirm. The
            // listener reads index, flag and the selection fields at callback time, not at the
            // time of the request.
            if(mGeoCoder==null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        // Only a NO_ERROR result stores anything and closes the screen; any other
                        // outcome shows a toast and leaves the screen open for another try.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(geoCodeResult.error)) {
                            //----------需要的地址相关信息---------
                            SpUtil2.init(mContext).commit("select_address", geoCodeResult.getAddress());
                            // The formatted address stored just above under select_address is what
                            // initView reads back as the starting selection next time; the
                            // coordinates are turned into strings for the keys below.
                            final LatLng location = geoCodeResult.getLocation();//地址坐标
                            String latitude = String.valueOf(location.latitude);
                            String lontitude = String.valueOf(location.longitude);
                                // The flag extra chooses the key prefix for the coordinates; an
                                // absent or unmatched flag stores none.
                                if ("home_reserve".equals(selectAddressFlag)) {
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_reserve_lat", latitude);
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_reserve_lng", lontitude);
                                } else if ("home_auction".equals(selectAddressFlag)) {
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_auction_lat", latitude);
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_auction_lng", lontitude);
                                } else if ("home_emergency".equals(selectAddressFlag)) {
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_emergency_lat", latitude);
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_emergency_lng", lontitude);
                                } else if ("home_purchase".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_purchase_lat", latitude);
                                    SpUtil2.init(mContext).commit("home_purchase_lng", lontitude);
                                } else if("home_forecast".equals(selectAddressFlag)) {
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_forecast_lat", latitude);
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_forecast_lng", lontitude);
                                } else if("machine_directory".equals(selectAddressFlag)) {
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_forecast_lat", latitude);
                                    SpUtil2.init(SelectProvinceActivity.this).commit("home_forecast_lng", lontitude);
                                }
                            // flag 0 stores the tapped names, flag 1 the names from the location
                            // fix.
                            if(flag==0) {
                                if ("home_reserve".equals(selectAddressFlag)) {
                                    // index tells which list was on screen when confirm was
                                    // tapped, so it also tells how deep the choice went. 1 means
                                    // the city list was showing; unless isOnlyCity is set and a
                                    // city was tapped, only a province was chosen, and city,
                                    // district and town are cleared. 2 means a province
                                    // and a city were chosen. 3 means a district was tapped.
                                    if(index==1 && (!isOnlyCity || select_city==null)){//省份
                                        // Lower levels are written as empty strings so an earlier,
                                        // deeper choice does not linger under these keys.
                                        Log.e("ee", "所选省份=======" + select_province);
                                        SpUtil2.init(mContext).commit("home_reserve_province", select_province);
                                        SpUtil2.init(mContext).commit("home_reserve_city", "");
                                        SpUtil2.init(mContext).commit("home_reserve_district", "");
                                        SpUtil2.init(mContext).commit("home_reserve_town", "");
                                        PreferencesUtil.put(mContext,"home_reserve_province",select_province);
                                        PreferencesUtil.put(mContext,"home_reserve_city","");
                                        PreferencesUtil.put(mContext,"home_reserve_district","");
                                    }else if(index==2 || index==1){//市
                                        Log.e("ee", "所选城市=======" + select_city);
                                        SpUtil2.init(mContext).commit("home_reserve_province", select_province);
                                        SpUtil2.init(mContext).commit("home_reserve_city", select_city);
                                        SpUtil2.init(mContext).commit("home_reserve_district", "");
                                        SpUtil2.init(mContext).commit("home_reserve_town", "");
                                        PreferencesUtil.put(mContext,"home_reserve_province",select_province);
                                        PreferencesUtil.put(mContext,"home_reserve_city",select_city);
                                        PreferencesUtil.put(mContext,"home_reserve_district","");
                                    }else if(index==3){//区县
                                        SpUtil2.init(mContext).commit("home_reserve_province", select_province);
                                        SpUtil2.init(mContext).commit("home_reserve_city", select_city);
                                        SpUtil2.init(mContext).commit("home_reserve_district", select_district);
                                        SpUtil2.init(mContext).commit("home_reserve_town", "");
                                        PreferencesUtil.put(mContext,"home_reserve_province",select_province);
                                        PreferencesUtil.put(mContext,"home_reserve_city",select_city);
                                        PreferencesUtil.put(mContext,"home_reserve_district",select_district);
                                    }
                                    // Notifies the purchase service fragment through its static
                                    // instance field.
                                    MachineServiceFragment.purchaseServiceFragment.isSetAreaTrue();
                                } else if ("home_auction".equals(selectAddressFlag)) {
                                    // These three flags store the names as they stand at any
                                    // depth, including null for levels not tapped, and write
                                    // nothing to PreferencesUtil.
                                    SpUtil2.init(mContext).commit("home_auction_province", select_province);
                                    SpUtil2.init(mContext).commit("home_auction_city", select_city);
                                    SpUtil2.init(mContext).commit("home_auction_district", select_district);

                                } else if ("home_emergency".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_emergency_province", select_province);
                                    SpUtil2.init(mContext).commit("home_emergency_city", select_city);
                                    SpUtil2.init(mContext).commit("home_emergency_district", select_district);

                                } else if ("home_purchase".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_purchase_province", select_province);
                                    SpUtil2.init(mContext).commit("home_purchase_city", select_city);
                                    SpUtil2.init(mContext).commit("home_purchase_district", select_district);

                                } else if("home_forecast".equals(selectAddressFlag)){
                                    // Same depth rules as the home_reserve branch, written to the
                                    // home_forecast keys.
                                    if(index==1 && (!isOnlyCity || select_city==null)){//省份
                                        Log.e("ee", "所选省份=======" + select_province);
                                        SpUtil2.init(mContext).commit("home_forecast_province", select_province);
                                        SpUtil2.init(mContext).commit("home_forecast_city", "");
                                        SpUtil2.init(mContext).commit("home_forecast_district", "");
                                        SpUtil2.init(mContext).commit("home_forecast_town", "");
                                        PreferencesUtil.put(mContext,"home_forecast_province",select_province);
                                        PreferencesUtil.put(mContext,"home_forecast_city","");
                                        PreferencesUtil.put(mContext,"home_forecast_district","");
                                    }else if(index==2 || index==1){//市
                                        Log.e("ee", "所选城市=======" + select_city);
                                        SpUtil2.init(mContext).commit("home_forecast_province", select_province);
                                        SpUtil2.init(mContext).commit("home_forecast_city", select_city);
                                        SpUtil2.init(mContext).commit("home_forecast_district", "");
                                        SpUtil2.init(mContext).commit("home_forecast_town", "");
                                        PreferencesUtil.put(mContext,"home_forecast_province",select_province);
                                        PreferencesUtil.put(mContext,"home_forecast_city",select_city);
                                        PreferencesUtil.put(mContext,"home_forecast_district","");
                                    }else if(index==3){//区县
                                        SpUtil2.init(mContext).commit("home_forecast_province", select_province);
                                        SpUtil2.init(mContext).commit("home_forecast_city", select_city);
                                        SpUtil2.init(mContext).commit("home_forecast_district", select_district);
                                        SpUtil2.init(mContext).commit("home_forecast_town", "");
                                        PreferencesUtil.put(mContext,"home_forecast_province",select_province);
                                        PreferencesUtil.put(mContext,"home_forecast_city",select_city);
                                        PreferencesUtil.put(mContext,"home_forecast_district",select_district);
                                    }

                                    // Notifies the forecast fragment through its static instance
                                    // field.
                                    MachineForecastFragment.machineForecastFragment.isSetAreaTrue();
                                }else if("machine_directory".equals(selectAddressFlag)) {
                                    // The names go back to the caller in the result intent as
                                    // province, city and area rather than into preferences.
                                    Intent intent=new Intent();
                                    intent.putExtra("province",select_province);
                                    intent.putExtra("city",select_city);
                                    intent.putExtra("area",select_district);
                                    setResult(RESULT_OK,intent);
                                }

                            }else if(flag==1){
                                // The located fields always carry province, city and district from
                                // the fix, so no index check is needed; the street is stored as
                                // town, in PreferencesUtil only.
                                if ("home_reserve".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_reserve_province", location_province);
                                    SpUtil2.init(mContext).commit("home_reserve_city", location_city);
                                    SpUtil2.init(mContext).commit("home_reserve_district", location_district);
                                    PreferencesUtil.put(mContext,"home_reserve_province",location_province);
                                    PreferencesUtil.put(mContext,"home_reserve_city",location_city);
                                    PreferencesUtil.put(mContext,"home_reserve_district",location_district);
                                    PreferencesUtil.put(mContext,"home_reserve_town",location_town);

                                    // Here the fragment call is wrapped, so an exception is logged
                                    // and the screen still finishes.
                                    try {
                                        MachineServiceFragment.purchaseServiceFragment.isSetAreaTrue();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtil.eSuper(e.getMessage());
                                    }

                                } else if ("home_auction".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_auction_province", location_province);
                                    SpUtil2.init(mContext).commit("home_auction_city", location_city);
                                    SpUtil2.init(mContext).commit("home_auction_district", location_district);

                                } else if ("home_emergency".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_emergency_province", location_province);
                                    SpUtil2.init(mContext).commit("home_emergency_city", location_city);
                                    SpUtil2.init(mContext).commit("home_emergency_district", location_district);

                                } else if ("home_purchase".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_purchase_province", location_province);
                                    SpUtil2.init(mContext).commit("home_purchase_city", location_city);
                                    SpUtil2.init(mContext).commit("home_purchase_district", location_district);

                                } else if("home_forecast".equals(selectAddressFlag)) {
                                    SpUtil2.init(mContext).commit("home_forecast_province", location_province);
                                    SpUtil2.init(mContext).commit("home_forecast_city", location_city);
                                    SpUtil2.init(mContext).commit("home_forecast_district", location_district);
                                    PreferencesUtil.put(mContext,"home_forecast_province",location_province);
                                    PreferencesUtil.put(mContext,"home_forecast_city",location_city);
                                    PreferencesUtil.put(mContext,"home_forecast_district",location_district);
                                    PreferencesUtil.put(mContext,"home_forecast_town",location_town);

                                    MachineForecastFragment.machineForecastFragment.isSetAreaTrue();
                                }else if("machine_directory".equals(selectAddressFlag)) {
                                    // Same result intent as the flag 0 case, filled from the
                                    // located names.
                                    Intent intent=new Intent();
                                    intent.putExtra("province",location_province);
                                    intent.putExtra("city",location_city);
                                    intent.putExtra("area",location_district);
                                    setResult(RESULT_OK,intent);
                                }
                            }

                            // Skipped for machine_directory so the intent result set above is not
                            // replaced by one without data.
                            if(!"machine_directory".equals(selectAddressFlag)) {
                                setResult(RESULT_OK);
                            }
                            // Every successful geocode closes the screen, whatever the flag.
                            finish();
                        } else {
                            // The selection is kept, and the dialog is still dismissed below, so
                            // the user can confirm again.
                            showShortToast("地址经纬度获取失败");
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                    }
                });
            }
            // The listener closes this dialog on both success and failure.
            startProgressDialog("获取经纬度...");
            // 请注意使用的时候自己传入城市名!
            mGeoCoder.geocode(new GeoCodeOption().city("北京").address(address));
        }else{
            showShortToast("请选择地址");
        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so list loads and errors come back through
        // the callbacks below.
        mPresenter = new SelectProvincePresenter(this);
    }

    /**
     * From the select_address_flag extra; decides which keys, fragment and result are used after
     * geocoding.
     */
    private String selectAddressFlag;
    private final String PROVINCE="province";
    private final String CITY="city";
    private final String DISTRICT="district";
    private boolean isselectArer=false;
    @Override
    public void initView() {
        // Without extras the flag stays null and isOnlyCity false, so all three levels are offered
        // and no flag-specific keys are written.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            selectAddressFlag = b.getString("select_address_flag");
            isOnlyCity = b.getBoolean("isOnlyCity");
        }

        setTitle();
        tv_title.setText("选择地址");
        tv_right.setText("确定");

        mLvLists=new ArrayList<>();
        // Each row shows only the bean's name; the id is used on tap to load the next level.
        mCommonAdapter=new CommonAdapter<ProvinceBean>(mContext, mLvLists, R.layout.act_select_province_item) {
            @Override
            public void convert(ViewHolder helper, ProvinceBean item) {
                helper.setText(R.id.act_select_address_item_title,item.getName());
            }
        };
        act_select_address_lv.setAdapter(mCommonAdapter);
        act_select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id requests the children of the tapped item, the name goes into the
                // selection.
                String ids=mLvLists.get(position).getId();
                String names=mLvLists.get(position).getName();

                // index advances only when the presenter delivers the next list, so a second tap
                // before that is handled as the same level again.
                if(index==0){
                    mPresenter.getAllCity(ids);
                    act_select_address_title.setText("选择城市");
                    tv_right.setVisibility(View.VISIBLE);
                    select_province=names;
                    // A new province discards any earlier city and district.
                    select_city=null;
                    select_district=null;
                }else if(index==1){
                    if(!isOnlyCity) {
                        mPresenter.getAllDistrict(ids);
                        act_select_address_title.setText("选择区县");
                        tv_right.setVisibility(View.VISIBLE);
                    }else{
                        // Resetting to the province makes each city tap replace the previous city:
                        // province A then city B gives AB, and a later tap on C gives AC.
                        select_address=select_province;
                    }
                    select_city=names;
                }else if(index==2){
                    // A district is the deepest level; index 3 marks it and the list stays hidden
                    // until select is tapped again.
                    index=3;
                    act_select_address_layout.setVisibility(View.GONE);
                    select_district=names;
                }

                // Names are joined with no separator, in the order they were tapped. For example,
                // choosing a province, then a city, then a district gives the three names back to
                // back. select_address is reset to "" when the select button is tapped, and to the
                // province when a city is tapped with isOnlyCity set.
                select_address+=names;
                act_select_address_text.setText(select_address);
            }
        });
        act_select_address_text.setText("选择地址");
        // If confirm is tapped before anything is chosen, this stored address is what gets
        // geocoded.
        select_address=SpUtil2.init(mContext).readString("select_address");

        // Asks for location permissions on open; locating starts once they are granted.
        initPermissionChecker();
    }

    private void initPermissionChecker() {
        // Request code 1 must match the case handled in onPermissionsGranted.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results to FcPermissions together with this activity, which implements its
        // grant and deny callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 1 is handled; each grant builds a new LocationUtil and starts it.
        switch (requestCode) {
            case 1:
                mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
                    @Override
                    public void onSuccess(TBLocation location) {
                        // Locating stops after the first fix.
                        mLocationUtil.stopLocation();
                        // The 省 character is removed from the province name, which is then joined
                        // with city and district with no separator.
                        location_address=location.getProvince().replace("省","")+location.getCity()+location.getDistrict();
                        location_province=location.getProvince().replace("省","");
                        location_city=location.getCity();
                        location_district=location.getDistrict();
                        location_town=location.getStreet();
                        // Guarded so a fix that arrives with no bound view does not touch it.
                        if(act_select_address_location!=null){
                            act_select_address_location.setText(location_address);
                        }
                    }

                    @Override
                    public void onError() {
                        //定位失败
                        mLocationUtil.stopLocation();
                        // location_address stays empty, so the next tap on the location text
                        // starts locating again.
                        act_select_address_location.setText("定位失败");
                    }
                });
                act_select_address_location.setText("定位中...");
                mLocationUtil.startLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions to FcPermissions with the prompt text and the setting and
        // cancel labels; locating does not start, and the next location tap requests permissions
        // again.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void getAllProvince(List<ProvinceBean> mData) {
        // Resetting index to 0 here is what returns item taps to province handling.
        index=0;
        mLvLists.clear();
        mLvLists.addAll(mData);
        mCommonAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the new level is not shown at the old scroll position.
        act_select_address_lv.setSelection(0);
    }

    @Override
    public void getAllCitySuccess(List<ProvinceBean> mData) {
        // From here on, item taps are handled as city taps.
        index=1;
        mLvLists.clear();
        mLvLists.addAll(mData);
        mCommonAdapter.notifyDataSetChanged();
        act_select_address_lv.setSelection(0);
    }

    @Override
    public void getAllDistrictSuccess(List<ProvinceBean> mData) {
        // From here on, item taps are handled as district taps.
        index=2;
        mLvLists.clear();
        mLvLists.addAll(mData);
        mCommonAdapter.notifyDataSetChanged();
        act_select_address_lv.setSelection(0);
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
    public int getLayoutId() {
        return R.layout.act_select_province;
    }

    @Override
    protected void onDestroy() {
        // Both helpers are created lazily, so either can still be null here.
        super.onDestroy();
        if (null != mGeoCoder) {
            mGeoCoder.destroy();
        }
        if(mLocationUtil!=null){
            mLocationUtil.destroy();
        }
    }

    /**
     * Created on the first geocode request and reused after that; null until then.
     */
    private GeoCoder mGeoCoder = null;
}
