/*
 * Lets the user pick one province, city and district, either by stepping down a single list or
 * from the device location, then tick any number of towns in a second list and merge them into a
 * JSON list stored in preferences under "sa_select_address_save". Presenter replies arrive in
 * getChildAreasSuccess and getlocalAreasSuccess, which read the shared index and isselectArer
 * fields to decide which list to fill next. Location only starts after FcPermissions reports the
 * request-code-1 permissions as granted. Before it is shown, the town list pre-ticks towns already
 * saved for the same district, using isSavedTown. saveSelectedAddress adds ticked towns, drops
 * unticked ones, writes a comma-joined summary under "sa_districtStr", then refreshes or opens
 * SchedulingAddressActivity and closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.Manifest;
import android.content.Context;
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
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewPresenter;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SelectSchedulingAddressJsonBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for SelectProvinceNewPresenter, receiving its loading, error and area
 * results, and as the FcPermissions callback for the location request.
 */
public class SchedulingAddressSelectMultipleActivity extends BaseActivity<SelectProvinceNewPresenter> implements SelectProvinceNewView , FcPermissionsCallbacks{

	@BindView(R.id.act_select_address_layout)
	LinearLayout act_select_address_layout;
	// 自动定位
	@BindView(R.id.act_select_address_location)
	TextView act_select_address_location;
	//头部title
	@BindView(R.id.act_select_address_title)
	TextView act_select_address_title;
	//切换
	@BindView(R.id.act_select_address_switch)
	TextView act_select_address_switch;
	//滚动视图
	@BindView(R.id.act_select_address_lv)
	ListView act_select_address_lv;
	@BindView(R.id.act_select_multiple_address_lv)
	ListView multipleAddresslv;
	//选中的地址
	@BindView(R.id.act_select_address_text)
	TextView act_select_address_text;
	//地址选择下标
	private int index = 0;
	//选择的省市区
	private String select_province;
	private String select_city;
	private String select_district;
	/**
	 * Town and village start as "" so that, when nothing was picked, the concatenation in
	 * saveSelectedAddress adds nothing instead of "null".
	 */
	private String select_town="";
	private String select_village="";
	/**
	 * 0 saves the address picked from the lists and 1 saves the located one; only the confirm
	 * paths in onClick set it, each just before calling saveSelectedAddress.
	 */
	private int flag=0;

	//是否是选择地址
	private boolean isselectArer=false;

	/**
	 * Extras from the launching intent; after a save, a non-null bundle refreshes the static
	 * SchedulingAddressActivity instance instead of starting a new one.
	 */
	Bundle bundleData;

	//当前定位的地址
	private String location_province;
	private String location_city;
	private String location_district;
	private String location_town;
	private String location_address;
	/**
	 * Gates the town query after a location fix; getlocalAreasSuccess turns it off so later fixes
	 * only log, and tapping the location label while no address is known turns it back on.
	 */
	private boolean islocitionSuc=true;
	/**
	 * Bean that is written to preferences; saveSelectedAddress replaces it with the parsed saved
	 * JSON whenever any is stored.
	 */
	SelectSchedulingAddressJsonBean mJsonBean;
	/**
	 * Holds new entries when nothing usable is saved yet; cleared at the start of every save so
	 * entries from an earlier attempt are not carried over.
	 */
	List<SelectSchedulingAddressJsonBean.SelectAddress> mJsonBeansData;
	private GeoCoder mGeoCoder;//地理位置转换
	private LocationUtil mLocationUtil;

	/**
	 * Backs the single-step list that shows provinces, cities or districts, depending on index.
	 */
	private List<AreaBean.AreasBean> mLvLists;
	/**
	 * Backs the town list; each item's select flag is its tick state, and saveSelectedAddress
	 * reads it.
	 */
	private List<AreaBean.AreasBean> mMultipleLvLists;
	private CommonAdapter<AreaBean.AreasBean> mCommonAdapter;
	private CommonAdapter<AreaBean.AreasBean> mMultipleCommonAdapter;

	@Override
	public void initPresenter() {
		mPresenter = new SelectProvinceNewPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_select_province_new;
	}

	@Override
	public void initView() {
		bundleData = getIntent().getExtras();
		setTitle();
		tv_title.setText("选择地址");
        tv_right.setText("确定");
        tv_right.setVisibility(View.GONE);
        act_select_address_text.setText("选择地址");
        mJsonBean=new SelectSchedulingAddressJsonBean();
		mJsonBeansData=new ArrayList();

		initListView();
		initMultipleAddresslv();
		initPermissionChecker();
	}
	private void initPermissionChecker() {
		// Request code 1 is the only code onPermissionsGranted acts on, so location starts only
		// through this request.
		FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the raw result to FcPermissions, which reports back through onPermissionsGranted
		// or onPermissionsDenied.
		FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		if(requestCode==1){
			mLocationUtil = new LocationUtil(SchedulingAddressSelectMultipleActivity.this, new LocationUtil.OnLocationListener() {
				@Override
				public void onSuccess(TBLocation tbLocation) {
					// Stops after the first fix, so one request gives one update; tapping the
					// location label starts it again.
					mLocationUtil.stopLocation();
					//获取省市区信息
					location_province=tbLocation.getProvince().replace("省","");
					//市
					location_city=tbLocation.getCity();
					//区县
					location_district=tbLocation.getDistrict();
					//乡村镇
					location_town=tbLocation.getStreet();
					//拼接定位地址
					location_address=location_province+location_city+location_district;

					// The town query runs only while islocitionSuc is true; for example, a second
					// fix arriving after getlocalAreasSuccess has run only writes a log line and
					// updates the label.
					if(islocitionSuc){
						//查询可选地址的id
						mPresenter.getlocalAreas(location_province,location_city,location_district,"4");
					}else {
						Log.e("onSuccess",""+islocitionSuc);
					}

					if(act_select_address_location!=null){
						act_select_address_location.setText(location_address);
					}

				}

				@Override
				public void onError() {
					mLocationUtil.stopLocation();
					act_select_address_location.setText("定位失败");
				}
			});
			// Shown before starting; onSuccess or onError replaces it with the address or the
			// failure text.
			act_select_address_location.setText("定位中...");
			mLocationUtil.startLocation();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Passes the denied permissions to FcPermissions with a prompt that offers the settings
		// screen; location is not started on this path.
		FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);

	}


	private void initMultipleAddresslv(){
		mMultipleLvLists = new ArrayList<>();
		mMultipleCommonAdapter = new CommonAdapter<AreaBean.AreasBean>(mContext, mMultipleLvLists, R.layout.act_select_province_multiple_item) {
			@Override
			public void convert(ViewHolder holder, AreaBean.AreasBean areas) {
				holder.setText(R.id.act_select_province_multiple_item_title, areas.getName());
				// Besides setting the check mark, binding writes select_town, so after a redraw it
				// holds the name of whichever row was bound last; the location confirm in onClick
				// recomputes it from the list instead.
				if(areas.isSelect()){
					select_town=areas.getName();
					holder.setChecked(R.id.act_select_province_multiple_item_title,true);
				}else {
					select_town="";
					holder.setChecked(R.id.act_select_province_multiple_item_title,false);
				}
			}
		};
		multipleAddresslv.setAdapter(mMultipleCommonAdapter);
		multipleAddresslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// A tap only flips the item's flag; nothing is saved until one of the confirm
				// paths in onClick runs.
				if(mMultipleLvLists.get(position).isSelect()){
					mMultipleLvLists.get(position).setSelect(false);
				}else {
					mMultipleLvLists.get(position).setSelect(true);
				}
				mMultipleCommonAdapter.notifyDataSetChanged();
			}
		});
    }
	private void initListView(){
        mLvLists = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<AreaBean.AreasBean>(mContext, mLvLists, R.layout.act_select_province_item) {
            @Override
            public void convert(ViewHolder holder, AreaBean.AreasBean areas) {
				holder.setText(R.id.act_select_address_item_title, areas.getName());
            }
        };
		act_select_address_lv.setAdapter(mCommonAdapter);
		act_select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// A tap ends the restart started by the "select" button, so the next
				// getChildAreasSuccess advances index instead of resetting it to 0.
				isselectArer=false;
				//查询地址信息
				String area_id = mLvLists.get(position).getId();
				String area_name = mLvLists.get(position).getName();
				// index only advances in getChildAreasSuccess, so a tap records the chosen name
				// and requests the next level, and the reply moves index from 0 to 1, 1 to 2 or 2
				// to 3.
				if (index == 0) {
					mPresenter.getChildAreas(area_id,"1");
					act_select_address_title.setText("选择省份");
					tv_right.setVisibility(View.GONE);
					multipleAddresslv.setVisibility(View.GONE);
					act_select_address_lv.setVisibility(View.VISIBLE);
					select_province=area_name;
					act_select_address_text.setText(select_province);
				} else if (index == 1) {
					mPresenter.getChildAreas(area_id,"2");
					act_select_address_title.setText("选择城市");
					tv_right.setVisibility(View.GONE);
					multipleAddresslv.setVisibility(View.GONE);
					act_select_address_lv.setVisibility(View.VISIBLE);
					select_city=area_name;
					// Levels are joined by a full-width space, for example province, space, city.
					act_select_address_text.setText(select_province+"　"+select_city);
				} else if (index == 2) {
					// Once a district is tapped, the town list replaces this list and the confirm
					// button appears; the reply to this request fills the town list.
					tv_right.setVisibility(View.VISIBLE);
					act_select_address_title.setText("选择县区");
					select_district=area_name;
					act_select_address_text.setText(select_province+"　"+select_city+"　"+select_district);
					multipleAddresslv.setVisibility(View.VISIBLE);
					act_select_address_lv.setVisibility(View.GONE);
					mPresenter.getChildAreas(area_id,"3");
				}
			}
		});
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
	protected void onDestroy() {
		super.onDestroy();
		// Both helpers may be null here, since LocationUtil is only created after the permission
		// grant.
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}
		if (mLocationUtil != null) {
			mLocationUtil.destroy();
		}
	}
	//获取城市id返回
	@Override
	public void getlocalAreasSuccess(AreaBean data) {
		// Stops later location fixes from repeating this query, and puts the located province,
		// city and district in place of any manual choice, so saving and isSavedTown use them.
		islocitionSuc=false;
		//默认选择自动
		select_province = location_province;
		select_city = location_city;
		select_district = location_district;
		act_select_address_text.setText(location_province+"　"+location_city+"　"+location_district);
		// Jumps straight to the town step (3), skipping the province, city and district lists.
		index = 3;
		tv_right.setVisibility(View.VISIBLE);
		multipleAddresslv.setVisibility(View.VISIBLE);
		act_select_address_lv.setVisibility(View.GONE);
		mMultipleLvLists.clear();
		// Towns saved earlier are pre-ticked. Matching is by town name within the chosen district,
		// and the inner loop stops at the first match.
		String select_address_save = (String) PreferencesUtil.get(mContext,"sa_select_address_save" , "");
		if (StringUtils.isNotEmpty(select_address_save)){
        	 SelectSchedulingAddressJsonBean mJsonBean = new Gson().fromJson(select_address_save,SelectSchedulingAddressJsonBean.class);
        	if (StringUtils.isListNotEmpty(mJsonBean.getArea_list())){
				for (int i = 0; i < data.getAreas().size(); i++) {
					for (int j = 0; j < mJsonBean.getArea_list().size(); j++) {
						if (isSavedTown(data.getAreas().get(i), mJsonBean.getArea_list().get(j))) {
							data.getAreas().get(i).setSelect(true);
							break;
						}
					}
				}
			}
		}
		// Items are added only after their select flags are set, so the single notify below draws
		// the ticks.
		mMultipleLvLists.addAll(data.getAreas());
		mMultipleCommonAdapter.notifyDataSetChanged();
		multipleAddresslv.setSelection(0);
	}

	@Override
    public void getChildAreasSuccess(AreaBean data) {
		// After the "select" button restarts the choice, the reply is the top-level list, so index
		// goes back to 0 whatever step was reached before.
		if(isselectArer){
			index = 0;
			refreshData(data);
		}else {
			if (index == 0) {
				index = 1;
				refreshData(data);
			} else if (index == 1) {
				index = 2;
				refreshData(data);
			} else if (index == 2) {
				// The reply holds the district's towns; they go to the tick list with the same
				// pre-ticking as in getlocalAreasSuccess, and index 3 means any later reply
				// matches no branch here.
				index = 3;
				mMultipleLvLists.clear();
				String select_address_save = (String) PreferencesUtil.get(mContext,"sa_select_address_save" , "");
				if (StringUtils.isNotEmpty(select_address_save)){
					SelectSchedulingAddressJsonBean mJsonBean = new Gson().fromJson(select_address_save,SelectSchedulingAddressJsonBean.class);
					if (StringUtils.isListNotEmpty(mJsonBean.getArea_list())){
						for (int i = 0; i < data.getAreas().size(); i++) {
							for (int j = 0; j < mJsonBean.getArea_list().size(); j++) {
								if (isSavedTown(data.getAreas().get(i), mJsonBean.getArea_list().get(j))) {
									data.getAreas().get(i).setSelect(true);
									break;
								}
							}
						}
					}
				}
					mMultipleLvLists.addAll(data.getAreas());
					mMultipleCommonAdapter.notifyDataSetChanged();
					multipleAddresslv.setSelection(0);
			}
        }

    }

	/**
	 * Replaces the single-step list's contents and scrolls back to the top, so a shorter next
	 * level does not leave the view scrolled past its end.
	 */
	private void refreshData(AreaBean data) {
		mLvLists.clear();
		mLvLists.addAll(data.getAreas());
		mCommonAdapter.notifyDataSetChanged();
		act_select_address_lv.setSelection(0);
	}

	/**
	 * A saved entry matches only if town name, province, city and district all match. For example,
	 * saved {P, C, D1, T} matches town T while the chosen district is D1, but not while it is D2,
	 * so equal town names in different districts stay apart.
	 */
	private boolean isSavedTown(AreaBean.AreasBean town, SelectSchedulingAddressJsonBean.SelectAddress saved) {
		return town.getName().equals(saved.getTown())
				&& TextUtils.equals(select_province, saved.getProvince())
				&& TextUtils.equals(select_city, saved.getCity())
				&& TextUtils.equals(select_district, saved.getArea());
	}

	@OnClick({R.id.act_select_address_location,R.id.act_select_address_select,
			R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.act_select_address_location:
				// With no located address yet, the label acts as a retry: it re-enables the town
				// query and, if LocationUtil was never created because permission was not granted,
				// asks for permission again.
				if (StringUtils.isEmpty(location_address)){
					islocitionSuc=true;
					if (mLocationUtil==null){
						initPermissionChecker();
						break;
					}
					act_select_address_location.setText("定位中...");
					mLocationUtil.startLocation();
				}else {
					// With a located address, the label confirms it, but only if at least one town
					// in the list is ticked.
					select_town="";
					for (AreaBean.AreasBean town : mMultipleLvLists) {
						if (town.isSelect()) {
							select_town=town.getName();
							break;
						}
					}
					if (StringUtils.isEmpty(select_town)){
						showShortToast("请选择乡镇地址");
						return;
					}
					flag=1;
					saveSelectedAddress();
				}
				break;
			case R.id.act_select_address_select:
				act_select_address_layout.setVisibility(View.VISIBLE);
				act_select_address_title.setText("选择省份");
				tv_right.setVisibility(View.GONE);
				multipleAddresslv.setVisibility(View.GONE);
				act_select_address_lv.setVisibility(View.VISIBLE);
				act_select_address_text.setText("全国");
				// Asks for the top level with "0","0"; isselectArer, set just after, makes the
				// reply reset index to 0.
				mPresenter.getChildAreas("0","0");
				isselectArer=true;
				break;
               case R.id.tv_right:
				   // The confirm button saves the address picked from the lists, together with the
				   // ticked towns.
				   flag=0;
				saveSelectedAddress();
				break;
				 default:
		}

	}
	//保存地址存到缓存
	private void saveSelectedAddress() {
		// This string only feeds the non-empty check below; it is not stored.
		String select_address = "";
		if (flag==0){
			select_address = select_province + select_city + select_district+select_town+select_village;
		}else if(flag==1){
			select_address = location_address +select_town+select_village;
		}

		if (select_address != null && select_address.length() > 0) {
			//清空
			mJsonBeansData.clear();
			String select_address_save = (String) PreferencesUtil.get(mContext,"sa_select_address_save" , "");
			if (StringUtils.isNotEmpty(select_address_save)){
				 mJsonBean = new Gson().fromJson(select_address_save, SelectSchedulingAddressJsonBean.class);
				// Merge into what is saved: ticked towns not yet stored are appended and unticked
				// ones removed by name within the chosen district. Towns of other districts are left as they are, so the
				// saved list can span several districts.
				if (StringUtils.isListNotEmpty(mJsonBean.getArea_list())){
					for (int i=0;i<mMultipleLvLists.size();i++){
						if(mMultipleLvLists.get(i).isSelect()){
							boolean isNull=true;
							for (int j=0;j<mJsonBean.getArea_list().size();j++){
								if(isSavedTown(mMultipleLvLists.get(i), mJsonBean.getArea_list().get(j))){
									isNull=false;
									break;
								}
							}
							if(isNull){
								SelectSchedulingAddressJsonBean.SelectAddress mJsonBeanData =new SelectSchedulingAddressJsonBean.SelectAddress();
								mJsonBeanData.setProvince(select_province);
								mJsonBeanData.setCity(select_city);
								mJsonBeanData.setArea(select_district);
								mJsonBeanData.setTown(mMultipleLvLists.get(i).getName());
								mJsonBeanData.setAid(mMultipleLvLists.get(i).getId());
								mJsonBeanData.setLevel("4");
								mJsonBean.getArea_list().add(mJsonBeanData);
							}
						}else {
							//移除
							for (int j=0;j<mJsonBean.getArea_list().size();j++){
								if(isSavedTown(mMultipleLvLists.get(i), mJsonBean.getArea_list().get(j))){
									mJsonBean.getArea_list().remove(j);
									break;
								}
							}
						}
					}
				}else {
					// Saved JSON exists but its list is empty, so the ticked towns are built into
					// a fresh list that replaces it.
					for (int i=0;i<mMultipleLvLists.size();i++){
						if(mMultipleLvLists.get(i).isSelect()){
							SelectSchedulingAddressJsonBean.SelectAddress mJsonBeanData =new SelectSchedulingAddressJsonBean.SelectAddress();
							mJsonBeanData.setProvince(select_province);
							mJsonBeanData.setCity(select_city);
							mJsonBeanData.setArea(select_district);
							mJsonBeanData.setTown(mMultipleLvLists.get(i).getName());
							mJsonBeanData.setAid(mMultipleLvLists.get(i).getId());
							mJsonBeanData.setLevel("4");
							mJsonBeansData.add(mJsonBeanData);
							mJsonBean.setArea_list(mJsonBeansData);
						}
					}
				}
			}else {
				// Nothing saved yet, so the bean from initView gets the ticked towns; if none is
				// ticked, its list is left as it was and the check below shows the toast.
				for (int i=0;i<mMultipleLvLists.size();i++){
					if(mMultipleLvLists.get(i).isSelect()){
						SelectSchedulingAddressJsonBean.SelectAddress mJsonBeanData =new SelectSchedulingAddressJsonBean.SelectAddress();
						mJsonBeanData.setProvince(select_province);
						mJsonBeanData.setCity(select_city);
						mJsonBeanData.setArea(select_district);
						mJsonBeanData.setTown(mMultipleLvLists.get(i).getName());
						mJsonBeanData.setAid(mMultipleLvLists.get(i).getId());
						mJsonBeanData.setLevel("4");
						mJsonBeansData.add(mJsonBeanData);
						mJsonBean.setArea_list(mJsonBeansData);
					}
				}
			}
			Log.e("sa_select_address_save",""+new Gson().toJson(mJsonBean));
			//验证最新选择的地址是否为空
			if(StringUtils.isListNotEmpty(mJsonBean.getArea_list())){
				//循环完毕显示结果
				String districtStr="";
				// Each entry becomes province+city+area+town followed by a comma; for example two
				// towns T1 and T2 in P, C, D give "PCDT1,PCDT2," with a trailing comma.
				for (int i=0;i<mJsonBean.getArea_list().size();i++) {
					String levelTwo = mJsonBean.getArea_list().get(i).getProvince() + mJsonBean.getArea_list().get(i).getCity() + mJsonBean.getArea_list().get(i).getArea() + mJsonBean.getArea_list().get(i).getTown();
					districtStr += levelTwo + ",";
				}
				// Both flag values store the same two keys and go to SchedulingAddressActivity in
				// the same way.
				if(flag==0){
					PreferencesUtil.put(mContext,"sa_districtStr", districtStr);
					PreferencesUtil.put(mContext,"sa_select_address_save", new Gson().toJson(mJsonBean));
					if (bundleData!=null){
						if(SchedulingAddressActivity.mSchedulingAddressActivity!=null){
							SchedulingAddressActivity.mSchedulingAddressActivity.rerefreshSelect();
						}
					}else {
						startActivity(SchedulingAddressActivity.class);
					}
				}else if(flag==1){
					PreferencesUtil.put(mContext,"sa_districtStr", districtStr);
					PreferencesUtil.put(mContext,"sa_select_address_save", new Gson().toJson(mJsonBean));
					if (bundleData!=null){
						if(SchedulingAddressActivity.mSchedulingAddressActivity!=null){
							SchedulingAddressActivity.mSchedulingAddressActivity.rerefreshSelect();
						}
					}else {
						startActivity(SchedulingAddressActivity.class);
					}
				}
				// The screen closes only after a save; an empty merged list leaves it open with a
				// toast.
				this.finish();
			}else{
				showShortToast("请选择乡镇地址!");
			}

		}else {
			showShortToast("请选择地址");
		}

	}


}
