/*
 * Lets the user pick an administrative address one level at a time (province, city, district,
 * town, village), either by tapping through lists or by starting from the device's located
 * position, and returns the result to the caller. The presenter fetches area lists. Its two
 * success callbacks refill the shared mLvLists and set index, the level of the list on screen, and
 * the item-click handler reads index to decide which field to fill and which child level to
 * request next. The intent extra select_address_flag picks the mode, and it changes visibility,
 * load depth and result extras throughout. Location starts only after the permission grant, and
 * confirmSelection either puts extras on a result Intent or writes preferences, then finishes.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;
import com.norvovel.android.tuba40.allFragment.machineForecast.MachineForecastFragment;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the permission callback target, and owns all selection
 * state; the presenter only loads area lists.
 */
public class SelectProvinceNewActivity extends BaseActivity<SelectProvinceNewPresenter> implements SelectProvinceNewView, FcPermissionsCallbacks {
    @BindView(R.id.act_select_address_location)
    TextView act_select_address_location;
    @BindView(R.id.act_select_address_text)
    TextView act_select_address_text;
    @BindView(R.id.act_select_now_address_tv)
    TextView act_select_now_address_tv;
    @BindView(R.id.act_select_address_lv)
    ListView act_select_address_lv;
    @BindView(R.id.act_select_address_title)
    TextView act_select_address_title;
    @BindView(R.id.act_select_address_layout)
    LinearLayout act_select_address_layout;
    @BindView(R.id.act_select_address_switch)
    TextView act_select_address_switch;
    private LocationUtil mLocationUtil;
    private GeoCoder mGeoCoder;
    /**
     * Filled only by the location success callback. location_address stays empty until the first
     * fix, and the location text's click handler uses that emptiness to choose between starting
     * location and confirming the located address.
     */
    private String location_address, location_province, location_town, location_district, location_city, location_lat, location_lng;
    /**
     * The manually chosen path; deeper levels are cleared when a shallower one is re-picked so
     * confirmSelection never joins stale parts.
     */
    private String select_address, select_province, select_city, select_district;
    /**
     * Copied from intent extras in the forecast_order_address_yes and choose_village modes, where
     * part of the path is fixed by the caller.
     */
    private String bundle_aid, bundle_level, bundle_province, bundle_city, bundle_area, bundle_village="",bundle_town;
    /**
     * Backing list of the adapter; both success callbacks clear and refill it, so a tap position
     * always indexes the level currently shown.
     */
    private List<AreaBean.AreasBean> mLvLists;
    private CommonAdapter<AreaBean.AreasBean> mCommonAdapter;
    /**
     * Mode string from the extra select_address_flag; most branches call equals on it, so the
     * caller must supply it.
     */
    private String selectAddressFlag;
    /**
     * Used as result extra keys; they equal the literal "province" and "city" keys used elsewhere,
     * so both forms reach the same extra.
     */
    private final String PROVINCE = "province";
    private final String CITY = "city";
    private final String DISTRICT = "district";

    private boolean isOnlyCity;//只可以定到市
    /**
     * index is advanced in getChildAreasSuccess when a load returns, not at tap time, so a tap on
     * a level-n list is handled by the index==n branch.
     */
    private int index = 0;//当前列表层级：0省 1市 2区县 3乡镇 4/5乡村
    private String select_id,select_level,select_town="";
    private String select_village="";
    /**
     * Set by the click handler just before confirmSelection and decides whether select_* or
     * location_* fields make up the result.
     */
    private int flag = 0;//0：手动选择的地址，1：定位的地址
    /**
     * Set when the select button reloads the top-level list, so the next getChildAreasSuccess
     * resets index to 0 instead of advancing it; each item tap clears it again.
     */
    private boolean isselectArer=false;
    /**
     * While true, a location fix triggers one area-list load; getlocalAreasSuccess clears it so
     * later fixes only update the label, and the location text sets it again when no address is
     * known yet.
     */
    private boolean islocitionSuc=true;
    /**
     * Combined with FlavorUtils.isGuiGangBuild and isGuiGang to warn about, or block, addresses
     * outside that region.
     */
    private boolean isLimitArea; // 是否限制区域

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, so loading, error and area results are
        // reported through the methods below.
        mPresenter = new SelectProvinceNewPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras every mode field stays null and the default branches apply.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            isOnlyCity = bundle.getBoolean("isOnlyCity");
            isLimitArea = bundle.getBoolean("key_from_write_work_info", false);

            selectAddressFlag = bundle.getString("select_address_flag");
            // service_station_apply turns on the region limit even when the write-work flag is
            // absent.
            isLimitArea = isLimitArea || StringUtils.equals(selectAddressFlag, "service_station_apply");
            // In this mode the caller fixes province, city and district, so the current-location
            // views are hidden and the path label starts from the bundle values.
            if (selectAddressFlag.equals("forecast_order_address_yes")) {
                act_select_now_address_tv.setVisibility(View.GONE);
                act_select_address_location.setVisibility(View.GONE);
                bundle_aid = bundle.getString("bundle_aid");
                bundle_level = bundle.getString("bundle_level");
                bundle_province = bundle.getString("bundle_province");
                bundle_city = bundle.getString("bundle_city");
                bundle_area = bundle.getString("bundle_area");
                bundle_town = bundle.getString("bundle_town");
                Log.e("initView", "-bundle_aid: "+bundle_aid+"-bundle_level: "+bundle_level );
                // With both an area id and a level, index is preset to 4 so the list loaded later
                // from bundle_aid is handled as the village level, and the town comes from the
                // bundle.
                if(StringUtils.isNotEmpty(bundle_aid)&&StringUtils.isNotEmpty(bundle_level)){
                    select_town = bundle_town;
                    index = 4;
                    act_select_address_switch.setVisibility(View.GONE);
                }else {
                    act_select_address_switch.setVisibility(View.GONE);
                }
                select_province = bundle_province;
                select_city = bundle_city;
                select_district = bundle_area;
                // Path parts are joined with the ideographic full-width space, as in every path
                // label in this class.
                act_select_address_text.setText(bundle_province + "　" + bundle_city + "　" + bundle_area+ "　" + bundle_town);
            } else if (TextUtils.equals(selectAddressFlag, "choose_village")) {
                act_select_address_switch.setVisibility(View.GONE);
                bundle_level = bundle.getString("bundle_level");
                bundle_province = bundle.getString("bundle_province");
                bundle_city = bundle.getString("bundle_city");
                bundle_area = bundle.getString("bundle_area");
                bundle_town = bundle.getString("bundle_town");
                select_province = bundle_province;
                select_city = bundle_city;
                select_district = bundle_area;
                select_town = bundle_town;
                select_level = bundle_level;
                act_select_address_text.setText(bundle_province + "　" + bundle_city + "　" + bundle_area + "　" + bundle_town);
            }
        }
        setTitle();
        tv_title.setText("选择地址");
        tv_right.setText("确定");
        tv_right.setVisibility(View.GONE);
        // Sets the path label to the placeholder; later list loads and item taps write the actual
        // path into it.
        act_select_address_text.setText("选择地址");
        // The adapter is set up before permissions are requested because the location path ends in
        // a list load that writes into mLvLists.
        initListView();
        initPermissionChecker();
    }

    /**
     * Uses request code 1, the only code onPermissionsGranted acts on. It is also called again
     * from the location text while no LocationUtil exists.
     */
    private void initPermissionChecker() {
        FcPermissions.requestPermissions(SelectProvinceNewActivity.this, getString(R.string.receive_fc), 1, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to FcPermissions together with this callback object, which then
        // receives the granted or denied lists.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Substring match on both names, so suffixes do not matter: "广西" with "贵港市" gives true, "广西"
     * with "南宁市" gives false, and an empty or null part gives false.
     */
    private boolean isGuiGang(String province, String city) {
        if (StringUtils.isEmpty(province) ||
                StringUtils.isEmpty(city)) {
            return false;
        }

        if (province.contains("广西") && city.contains("贵港")) {
            return true;
        }

        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // LocationUtil is created only here, so before a grant the location text re-requests
            // permissions instead of locating.
            mLocationUtil = new LocationUtil(this, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(TBLocation location) {
                    // Stops after the first fix so each startLocation yields one result.
                    mLocationUtil.stopLocation();
                    // Drops the "省" suffix from the province; location_address joins the parts
                    // with no separator, for example "河南" + "郑州市" + "金水区".
                    location_province = location.getProvince().replace("省", "");
                    location_city = location.getCity();

                    location_district = location.getDistrict();
                    location_town = location.getStreet();
                    location_address = location_province + location_city + location_district;
                    // In city-only mode the located address ends at the city.
                    if (isOnlyCity) {
                        location_address = location_province + location_city;
                    }
                    location_lat = location.getLatitude() + "";
                    location_lng = location.getLongitude() + "";

                    // Only the first fix after a reset loads a list; the level argument sets how
                    // deep the presenter loads, and getlocalAreasSuccess later sets index to
                    // match.
                    if(islocitionSuc){
                        switch (selectAddressFlag){
                            // Uses the caller's bundle path rather than the located one. With an
                            // id and level it loads that area's children and keeps index 4, since
                            // getChildAreasSuccess does not advance past 4; otherwise it loads
                            // towns of the bundle district.
                            case "forecast_order_address_yes":
                                if(StringUtils.isNotEmpty(bundle_aid)&&StringUtils.isNotEmpty(bundle_level)){
                                    mPresenter.getChildAreas(bundle_aid,bundle_level);
                                    index = 4;
                                }else {
                                    mPresenter.getlocalAreas(bundle_province, bundle_city, bundle_area, "4");
                                }
                                break;
                            // These modes continue from the located district at town depth.
                            case "add_farmer":
                            case "pulish_forecast":
                                mPresenter.getlocalAreas(location_province, location_city, location_district, "4");
                                break;
                            // Loads villages of the bundle town, one level deeper than the other
                            // modes.
                            case "choose_village":
                                mPresenter.getlocalAreas(bundle_province, bundle_city, bundle_area, bundle_town, "5");
                                break;
                            // Other modes load districts of the located city, or cities when only
                            // a city may be chosen.
                            default:
                                if (isOnlyCity) {
                                    mPresenter.getlocalAreas(location_province, location_city, "", "2");

                                } else {
                                    mPresenter.getlocalAreas(location_province, location_city, location_district, "3");
                                }
                                break;
                        }
                    }else {
                        Log.e("onSuccess", islocitionSuc+"" );
                    }


                    // The view may already be unbound when the fix arrives.
                    if (act_select_address_location != null) {
                        act_select_address_location.setText(location_address);
                    }
                }

                @Override
                public void onError() {
                    // location_address stays empty, so tapping the location text again retries.
                    mLocationUtil.stopLocation();
                    act_select_address_location.setText("定位失败");
                }
            });
            // The label shows progress until onSuccess or onError replaces it.
            act_select_address_location.setText("定位中...");
            mLocationUtil.startLocation();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to FcPermissions with a prompt and the setting and cancel
        // button labels; mLocationUtil stays null, so the location text asks again later.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    private void initListView() {
        mLvLists = new ArrayList<>();
        // Each row shows only the area name; rows come straight from mLvLists.
        mCommonAdapter = new CommonAdapter<AreaBean.AreasBean>(mContext, mLvLists, R.layout.act_select_province_item) {
            @Override
            public void convert(ViewHolder holder, AreaBean.AreasBean areas) {
                holder.setText(R.id.act_select_address_item_title, areas.getName());
            }
        };
        act_select_address_lv.setAdapter(mCommonAdapter);
        act_select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A normal tap means the next child load should advance index.
                isselectArer=false;
                String id = mLvLists.get(i).getId();
                String name = mLvLists.get(i).getName();
                // Province tapped: requests its cities (level "1") and starts the path label from
                // the province.
                if (index == 0) {
                    mPresenter.getChildAreas(id, "1");
                    act_select_address_title.setText("选择省份");
                    tv_right.setVisibility(View.GONE);
                    select_province = name;
                    act_select_address_text.setText(select_province);
                } else if (index == 1) {
                    // In city-only mode the city is the deepest level, so no child load is made
                    // and index stays 1 until confirmation.
                    if (!isOnlyCity) {
                        mPresenter.getChildAreas(id, "2");
                    }
                    act_select_address_title.setText("选择城市");
                    // These modes need deeper levels before they can confirm, so the confirm
                    // button stays hidden; other modes may confirm at the city.
                    if (selectAddressFlag.equals("add_farmer") || selectAddressFlag.equals("home_forecast") || selectAddressFlag.equals("pulish_forecast")||selectAddressFlag.equals("service_station_apply")|| selectAddressFlag.equals("choose_type")|| selectAddressFlag.equals("village_authentication")) {
                        tv_right.setVisibility(View.GONE);
                    } else {
                        if(selectAddressFlag.equals("forecast_order_address_yes")){
                            tv_right.setVisibility(View.GONE);
                            act_select_address_switch.setVisibility(View.GONE);
                        }else {
                            tv_right.setVisibility(View.VISIBLE);
                        }
                    }

                    select_city = name;
                    // Clears deeper parts so a previously chosen district, town or village is not
                    // joined onto the new city.
                    select_district = "";
                    select_town = "";
                    select_village = "";
                    act_select_address_text.setText(select_province + "　" + select_city);

                } else if (index == 2) {
                    // District tapped. Modes that go deeper request its towns (level "3");
                    // home_forecast both loads towns and allows confirming; choose_area and the
                    // default branch stop here with the confirm button shown.
                    if (selectAddressFlag.equals("add_farmer") || selectAddressFlag.equals("pulish_forecast") || selectAddressFlag.equals("forecast_order_address_no")||selectAddressFlag.equals("village_authentication")||selectAddressFlag.equals("choose_type")) {
                        tv_right.setVisibility(View.GONE);
                        mPresenter.getChildAreas(id, "3");
                        act_select_address_title.setText("选择区县");
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                    } else if(selectAddressFlag.equals("forecast_order_address_yes")){
                        tv_right.setVisibility(View.GONE);
                        mPresenter.getChildAreas(id, "3");
                        act_select_address_title.setText("选择区县");
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                        act_select_address_switch.setVisibility(View.GONE);
                    }else if(selectAddressFlag.equals("home_forecast")) {
                        tv_right.setVisibility(View.VISIBLE);
                        mPresenter.getChildAreas(id, "3");
                        act_select_address_title.setText("选择区县");
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                    }else if("choose_area".equals(selectAddressFlag)){
                        tv_right.setVisibility(View.VISIBLE);
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                    }
                    else {
                        tv_right.setVisibility(View.VISIBLE);
                        // The default branch also hides the list block, ending navigation at the
                        // district.
                        act_select_address_layout.setVisibility(View.GONE);
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                    }

                } else if (index == 3) {
                    if (selectAddressFlag.equals("add_farmer")) {
                        tv_right.setVisibility(View.VISIBLE);
                        mPresenter.getChildAreas(id, "4");
                        act_select_address_title.setText("选择乡镇");
                        select_town = name;
                        select_id = id;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district + "　" + select_town);
                    }
                    else if (selectAddressFlag.equals("forecast_order_address_no")||selectAddressFlag.equals("village_authentication")) {
                        // When the caller gave an area id or level, only the town named in the
                        // bundle may be picked; any other town shows a toast and stops.
                        if((StringUtils.isNotEmpty(bundle_aid)||StringUtils.isNotEmpty(bundle_level))&&!name.equals(bundle_town)){
                            showShortToast("请选择"+bundle_town+",已选地块所属乡村!");
                            return;
                        }
                        tv_right.setVisibility(View.GONE);
                        mPresenter.getChildAreas(id, "4");
                        act_select_address_title.setText("选择乡镇");
                        select_town = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district + "　" + select_town);
                    }
                    else if(selectAddressFlag.equals("forecast_order_address_yes")){
                        if((StringUtils.isNotEmpty(bundle_aid)||StringUtils.isNotEmpty(bundle_level))&&!name.equals(bundle_town)){
                            showShortToast("请选择"+bundle_town+",已选地块所属乡村!");
                            return;
                        }
                        tv_right.setVisibility(View.GONE);
                        mPresenter.getChildAreas(id, "4");
                        act_select_address_title.setText("选择乡镇");
                        select_town = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district + "　" + select_town);
                        act_select_address_switch.setVisibility(View.VISIBLE);
                    }else if(selectAddressFlag.equals("home_forecast")) {
                        tv_right.setVisibility(View.VISIBLE);
                        mPresenter.getChildAreas(id, "3");
                        act_select_address_title.setText("选择区县");
                        select_district = name;
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district);
                    }
                    else {
                        tv_right.setVisibility(View.VISIBLE);
                        act_select_address_layout.setVisibility(View.GONE);
                        select_town = name;
                        select_id = id;
                        select_level = "4";
                        act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district + "　" + select_town);
                    }


                } else if (index == 4) {
                    act_select_address_switch.setVisibility(View.VISIBLE);
                    index = 5;
                    select_id = id;
                    tv_right.setVisibility(View.VISIBLE);
                    act_select_address_layout.setVisibility(View.GONE);
                    act_select_address_title.setText("选择乡村");
                    select_village = name;
                    act_select_address_text.setText(select_province + "　" + select_city + "　" + select_district + "　" + select_town + "　" + select_village);
                    Log.e("act_select_address_text",select_province + "　" + select_city + "　" + select_district + "　" + select_town + "　" + select_village);
                } else if (index == 5) {
                    // choose_village rebuilds the label from the bundle path, since only the
                    // village is chosen on this screen.
                    if (TextUtils.equals(selectAddressFlag, "choose_village")) {
                        tv_right.setVisibility(View.VISIBLE);
                        select_village = name;
                        act_select_address_text.setText(bundle_province + "　" + bundle_city + "　" + bundle_area + "　" + bundle_town + "　" + select_village);
                    }
                }
            }
        });

    }

    @Override
    public void showLoading(String msg) {
        // Loading, error and toast feedback are delegated to BaseActivity helpers.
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
    protected void onDestroy() {
        // Releases location resources when they were created.
        super.onDestroy();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();

        }
        if (mLocationUtil!=null){
            mLocationUtil.destroy();
        }
    }

    @Override
    public void getlocalAreasSuccess(AreaBean areaBean) {
        // Stops later location fixes from reloading and seeds select_* from the located path, so
        // manual taps continue below it.
        islocitionSuc = false;
        select_province = location_province;
        select_city = location_city;
        select_district = location_district;
        // Sets index to the level of the list just loaded. Example: add_farmer loads with "4", the
        // list holds towns and index becomes 3, so the next tap runs the town branch;
        // choose_village lists villages at index 5.
        switch (selectAddressFlag){
            case "add_farmer":
                index = 3;
                act_select_address_text.setText(location_province + "　" + location_city + "　" + location_district);
                break;
            case "pulish_forecast":
                index = 3;
                act_select_address_text.setText(location_province + "　" + location_city + "　" + location_district);
                break;
            case "forecast_order_address_yes":
                index = 3;
                act_select_address_text.setText(bundle_province + "　" + bundle_city + "　" + bundle_area);
                break;
            case "choose_village":
                index = 5;
                act_select_address_text.setText(bundle_province + "　" + bundle_city + "　" + bundle_area+ "　" + bundle_town);
                break;
            // Both branches give index 2 and a province plus city label.
            default:
                if (isOnlyCity) {
                    index = 2;
                    act_select_address_text.setText(location_province + "　" + location_city);
                } else {
                    index = 2;
                    act_select_address_text.setText(location_province + "　" + location_city);
                }
                break;
        }
        // Replaces the shown list and scrolls back to its top.
        mLvLists.clear();
        mLvLists.addAll(areaBean.getAreas());
        mCommonAdapter.notifyDataSetChanged();
        act_select_address_lv.setSelection(0);
        // Here the region check only warns; the location text's confirm path blocks instead.
        if(isLimitArea && FlavorUtils.isGuiGangBuild() && !isGuiGang(select_province, select_city)) {
            showShortToast("贵港农机App只能进行贵港区域的作业检测");
        }
    }

    @Override
    public void getChildAreasSuccess(AreaBean areaBean) {
        // A reload from the select button lists provinces, so index resets to 0; otherwise each
        // load moves one level down, 0 to 1 up to 3 to 4. At 4 or 5 index is left unchanged, which
        // keeps the preset village level of forecast_order_address_yes.
        if(isselectArer){
            index = 0;
        }else {
            if (index == 0) {
                index = 1;
            } else if (index == 1) {
                index = 2;
            } else if (index == 2) {
                index = 3;
            } else if (index == 3) {
                index = 4;

            }
        }

        mLvLists.clear();
        mLvLists.addAll(areaBean.getAreas());
        mCommonAdapter.notifyDataSetChanged();
        act_select_address_lv.setSelection(0);
    }


    /**
     * One handler for the select button, the location text and the confirm button in the title
     * bar.
     */
    @OnClick({R.id.act_select_address_location, R.id.act_select_address_select, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.act_select_address_select:
                // In choose_village and forecast_order_address_no the select button does nothing.
                if(TextUtils.equals(selectAddressFlag, "choose_village")) {
                    return;
                } else if (!selectAddressFlag.equals("forecast_order_address_no")){
                    // In forecast_order_address_yes, while the switch is shown and no area id or
                    // level was given, it returns to town choice: town and village are cleared and
                    // towns of the bundle district reload, which getlocalAreasSuccess sets to
                    // index 3.
                    if(selectAddressFlag.equals("forecast_order_address_yes")) {
                        if(act_select_address_switch.getVisibility()==View.VISIBLE){
                            if(StringUtils.isEmpty(bundle_aid)||StringUtils.isEmpty(bundle_level)){
                                tv_right.setVisibility(View.GONE);
                                act_select_address_layout.setVisibility(View.VISIBLE);
                                act_select_address_title.setText("选择乡镇");
                                select_town ="";
                                select_village="";
                                mPresenter.getlocalAreas(bundle_province, bundle_city, bundle_area, "4");
                                act_select_address_switch.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Other modes restart from the country level: the load with id "0" returns
                        // provinces, and isselectArer makes getChildAreasSuccess set index 0.
                        act_select_address_layout.setVisibility(View.VISIBLE);
                        act_select_address_title.setText("选择省份");
                        select_address = "";
                        tv_right.setVisibility(View.GONE);
                        act_select_address_text.setText("全国");
                        mPresenter.getChildAreas("0", "0");
                        isselectArer=true;
                    }

                }
                break;
            case R.id.act_select_address_location:
                // With no located address yet, this starts locating, or asks for permissions first
                // if the grant never arrived.
                if (StringUtils.isEmpty(location_address)) {
                    islocitionSuc = true;
                    if (mLocationUtil == null) {
                        initPermissionChecker();
                        break;
                    }
                    act_select_address_location.setText("定位中...");
                    mLocationUtil.startLocation();
                } else {
                    // With a located address, tapping confirms it. The region limit blocks here,
                    // and some modes require the town and village the user tapped below the
                    // located district.
                    if(isLimitArea && FlavorUtils.isGuiGangBuild() && !isGuiGang(select_province, select_city)) {
                        showShortToast("贵港农机App只能进行贵港区域的作业检测");
                        return;
                    }

                    if (selectAddressFlag.equals("add_farmer") || selectAddressFlag.equals("forecast_order_address_yes")|| selectAddressFlag.equals("forecast_order_address_no")|| selectAddressFlag.equals("village_authentication")|| selectAddressFlag.equals("choose_type")) {
                        if (StringUtils.isEmpty(select_town)) {
                            showShortToast("请选择乡镇地址");
                            return;
                        }
                        if(StringUtils.isEmpty(select_village)){
                            showShortToast("请选择乡村地址");
                            return;
                        }
                    } else {
                        if (selectAddressFlag.equals("pulish_forecast")) {
                            if (StringUtils.isEmpty(select_town)) {
                                showShortToast("请选择乡镇地址");
                                return;
                            }
                        }
                    }
                    // Example: add_farmer locates, taps a town (towns load at index 3, villages
                    // follow at 4), taps a village (index 5), then taps here; the result takes the
                    // located province, city and district plus the tapped town and village.
                    flag = 1;
                    confirmSelection();

                }
                break;
            case R.id.tv_right:
                // The title-bar button always confirms the manually chosen path.
                flag = 0;
                confirmSelection();
                break;
        }
    }

    /**
     * Builds the chosen path only to test that something was chosen; the extras below carry the
     * individual parts.
     */
    private void confirmSelection() {
        String select_value = null;
        // This mode always uses the caller's province, city and area with the chosen town and
        // village.
        if(selectAddressFlag.equals("forecast_order_address_yes")) {
            select_value = bundle_province + bundle_city + bundle_area + select_town + select_village;
        }else {
            select_value = flag==0? select_province + select_city + select_district + select_town + select_village
                    : (flag==1?location_address + select_town + select_village : null);
        }
        // The joined text is empty only when every part is an empty string; otherwise the mode
        // branches run.
        if (select_value!=null&&select_value.length() > 0) {
            if (flag==0){
                // home_forecast stores the choice in preferences instead of returning it, and
                // requires province, city and district first.
                if ("home_forecast".equals(selectAddressFlag)) {
                    if(StringUtils.isEmpty(select_province)){
                        showShortToast("请重新选择省份");
                        return;
                    }
                    if(StringUtils.isEmpty(select_city)){
                        showShortToast("请重新选择城市");
                        return;
                    }
                    if(StringUtils.isEmpty(select_district)){
                        showShortToast("请重新选择区县");
                        return;
                    }

                    // index, the level of the list on screen, decides how many levels are kept;
                    // deeper keys are written as empty strings so an earlier longer choice does
                    // not remain.
                    if (index==1) {
                        Log.e("ee","所选省份======="+select_province);
                        PreferencesUtil.put(mContext, "home_forecast_province", select_province);
                        PreferencesUtil.put(mContext, "home_forecast_city", "");
                        PreferencesUtil.put(mContext, "home_forecast_district", "");
                        PreferencesUtil.put(mContext, "home_forecast_town", "");
                    } else if (index==2) {
                        Log.e("ee","所选城市======="+select_city);
                        PreferencesUtil.put(mContext, "home_forecast_province", select_province);
                        PreferencesUtil.put(mContext, "home_forecast_city", select_city);
                        PreferencesUtil.put(mContext, "home_forecast_district", "");
                        PreferencesUtil.put(mContext, "home_forecast_town", "");
                    } else if (index==3) {
                        PreferencesUtil.put(mContext, "home_forecast_province", select_province);
                        PreferencesUtil.put(mContext, "home_forecast_city", select_city);
                        PreferencesUtil.put(mContext, "home_forecast_district", select_district);
                        PreferencesUtil.put(mContext, "home_forecast_town", "");
                    } else if (index==4) {
                        PreferencesUtil.put(mContext, "home_forecast_province", select_province);
                        PreferencesUtil.put(mContext, "home_forecast_city", select_city);
                        PreferencesUtil.put(mContext, "home_forecast_district", select_district);
                        PreferencesUtil.put(mContext, "home_forecast_town", select_town);
                    }
                    // The coordinates come from the last location fix, whatever path was picked by
                    // hand.
                    PreferencesUtil.put(mContext, "home_forecast_lat", location_lat);
                    PreferencesUtil.put(mContext, "home_forecast_lng", location_lng);
                    // Tells the forecast fragment through its static instance field, after the
                    // preferences are written.
                    MachineForecastFragment.machineForecastFragment.isSetAreaTrue();
                }
                else if ("machine_directory".equals(selectAddressFlag)) {
                    // Each remaining mode returns only the levels it uses as result extras.
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    setResult(RESULT_OK, intent);
                } else if ("add_farmer".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedIds", select_id);
                    intent.putExtra("province", select_province);
                    intent.putExtra("city", select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("choose_type".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedIds", select_id);
                    intent.putExtra("province", select_province);
                    intent.putExtra("city", select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("choose_village".equals(selectAddressFlag)) {
                    // Only the village is returned; the caller already knows the rest of the path.
                    Intent intent = new Intent();
                    intent.putExtra("pick_village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("farmer_directory".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(CITY, select_city);
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra("area", select_district);
                    setResult(RESULT_OK, intent);
                } else
                if ("pulish_forecast".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("aid", select_id);
                    intent.putExtra("level", select_level);
                    setResult(RESULT_OK, intent);
                } else
                if ("forecast_order_address_yes".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, bundle_province);
                    intent.putExtra(CITY, bundle_city);
                    intent.putExtra("area", bundle_area);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else
                if ("forecast_order_address_no".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("service_station_apply".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    setResult(RESULT_OK, intent);
                }
                else if ("village_authentication".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("choose_area".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedIds", select_id);
                    intent.putExtra("province", select_province);
                    intent.putExtra("city", select_city);
                    intent.putExtra("area", select_district);
                    setResult(RESULT_OK, intent);
                }
            }else if(flag==1){
                if ("home_forecast".equals(selectAddressFlag)) {
                    PreferencesUtil.put(mContext, "home_forecast_province", location_province);
                    PreferencesUtil.put(mContext, "home_forecast_city", location_city);
                    PreferencesUtil.put(mContext, "home_forecast_district", location_district);
                    PreferencesUtil.put(mContext, "home_forecast_lat", location_lat);
                    PreferencesUtil.put(mContext, "home_forecast_lng", location_lng);
                    MachineForecastFragment.machineForecastFragment.isSetAreaTrue();
                } else if ("choose_area".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedIds", select_id);
                    intent.putExtra("province", select_province);
                    intent.putExtra("city", select_city);
                    intent.putExtra("area", select_district);
                    setResult(RESULT_OK, intent);
                } else if ("machine_directory".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, location_province);
                    intent.putExtra(CITY, location_city);
                    intent.putExtra("area", location_district);
                    setResult(RESULT_OK, intent);
                } else if ("add_farmer".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("province", location_province);
                    intent.putExtra("city", location_city);
                    intent.putExtra("area", location_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("choose_type".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("province", location_province);
                    intent.putExtra("city", location_city);
                    intent.putExtra("area", location_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("choose_village".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("pick_village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("farmer_directory".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(CITY, location_city);
                    intent.putExtra(PROVINCE, location_province);
                    intent.putExtra("area", location_district);
                    setResult(RESULT_OK, intent);
                } else
                if ("pulish_forecast".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, location_province);
                    intent.putExtra(CITY, location_city);
                    intent.putExtra("area", location_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("aid", select_id);
                    intent.putExtra("level", select_level);
                    setResult(RESULT_OK, intent);
                } else
                if ("forecast_order_address_yes".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, bundle_province);
                    intent.putExtra(CITY, bundle_city);
                    intent.putExtra("area", bundle_area);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else
                if ("forecast_order_address_no".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                } else if ("village_authentication".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE, select_province);
                    intent.putExtra(CITY, select_city);
                    intent.putExtra("area", select_district);
                    intent.putExtra("town", select_town);
                    intent.putExtra("village", select_village);
                    setResult(RESULT_OK, intent);
                }
                else if ("service_station_apply".equals(selectAddressFlag)) {
                    Intent intent = new Intent();
                    intent.putExtra("province", location_province);
                    intent.putExtra("city", location_city);
                    intent.putExtra("area", location_district);
                    setResult(RESULT_OK, intent);
                }

            }
            // Finishes after any accepted selection; a mode with no matching branch finishes
            // without setResult, so the caller receives Activity.RESULT_CANCELED.
            finish();

        } else {
            // Shown only when every part of the path is empty.
            showShortToast("请选择地址");
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the views bound by the BindView fields above.
        return R.layout.act_select_province_new;
    }


}
