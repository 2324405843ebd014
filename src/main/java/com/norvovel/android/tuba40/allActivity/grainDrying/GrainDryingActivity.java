/*
 * Screen that asks for location and storage permissions, locates the device, then loads a list of
 * drying factories through GrainFactoryPresent and shows them as a single-choice list. The user
 * can pick another area in SearchPurchaseServiceAreaActivity (request 0x3), which reloads the list
 * filtered by province, city and area. The confirm button proceeds only while a factory is
 * selected. It then asks for camera, audio, storage and location permissions, reads the Wi-Fi IPv4
 * address and opens GrainWeighRecordActivity with the factory's mac, name and that IP. mLvLists
 * backs the adapter, bean holds the last tapped item and isSelectFactory gates the button.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SearchPurchaseServiceAreaActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.LocationUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the FcPermissions callback target, so permission results and
 * search results both arrive here.
 */
public class GrainDryingActivity extends BaseActivity<GrainFactoryPresent> implements GrainFactoryView, FcPermissionsCallbacks {

	@BindView(R.id.tv_select_factory)
	TextView tv_select_factory;
	@BindView(R.id.tv_location)
	TextView tv_location;
	@BindView(R.id.tv_switch)
	TextView tv_switch;
	@BindView(R.id.act_select_factory_lv)
	ListView act_select_factory_lv;
	@BindView(R.id.tv_grain_factory_button)
	TextView tv_grain_factory_button;
	@BindView(R.id.et_plate_number)
	EditText et_plate_number;

	/*获取定位*/
	private LocationUtil mLocationUtil;
	/**
	 * Holds a reference to mLvLists, so the list must be changed in place and followed by
	 * notifyDataSetChanged.
	 */
	private CommonAdapter mCommonAdapter;
	private ArrayList<DryingFactoryBean> mLvLists;
	private String location_city;
	private String location_district;
	private String location_address;
	private String location_province;
	private String location_town;

	/**
	 * True only when the most recent tap turned an item on; reset by taps and by switching area,
	 * and checked by the confirm button.
	 */
	private boolean isSelectFactory;
	/**
	 * The most recently tapped item, even if that tap deselected it; used to clear the previous
	 * selection and to supply mac and name to the next screen.
	 */
	private DryingFactoryBean bean;
	/**
	 * Subscription of the permission request started by the confirm button; disposed in onDestroy
	 * if still active.
	 */
	private Disposable disposable;

	private String province;
	private String city;
	private String area;
	private String mMemberId;

	/*选择地区的请求码*/
	private final int SELECT_ADDRESS_REQUEST = 0x74;
	private String selectAreaIds;

	String tempProvince;
	String tempCity;
	String tempArea;
	String tempTown;
	String tempvillage;
	String districtStr = "";
	private String operationDistr;
	private String plateNumber;

	@Override
	public void initPresenter() {
		mPresenter = new GrainFactoryPresent(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_grain_factory;
	}

	@Override
	public void initView() {
		setTitle("选择糖厂");
		// Location only starts after the grant callback for request code 1, so mLocationUtil stays
		// null until then.
		initPermissionChecker();
		initListView();
		// Read once here and sent as "mid" with every searchDrying request.
		mMemberId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();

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

	/*
     * 请求定位及存储权限，请求码为1
     * */
	private void initPermissionChecker() {
		// Request code 1 is what onPermissionsGranted checks before it starts locating.
		FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1,
				Manifest.permission.ACCESS_FINE_LOCATION,//需要请求的地位定位权限
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// FcPermissions needs the raw result to decide whether to call onPermissionsGranted or
		// onPermissionsDenied.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		/*接收权限允许结果*/
		FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		if (requestCode == 1) {
            /*请求码1表示定位权限已获得，开始定位*/
			mLocationUtil = new LocationUtil(GrainDryingActivity.this, new LocationUtil.OnLocationListener() {
				@Override
				public void onSuccess(TBLocation tbLocation) {
					// Stopping on the first fix keeps further callbacks from repeating the list
					// request.
					mLocationUtil.stopLocation();
					if (!StringUtils.isEmpty(tbLocation.getProvince())) {
						// The trailing province character is stripped, for example "广东省" becomes
						// "广东"; the other fields are only updated when a province was reported.
						location_province = tbLocation.getProvince().replace("省", "");
						location_city = tbLocation.getCity();
						location_district = tbLocation.getDistrict();
						location_town = tbLocation.getStreet();
						location_address = location_province + location_city + location_district;
					}
					if (!StringUtils.isEmpty(location_province)) {
						boolean equals = StringUtils.equals(location_address, location_city);
					}
					LogUtil.eSuper("location_city:" + location_city);
					LogUtil.eSuper("location_city:" + location_district);
					LogUtil.eSuper("location_city:" + location_province);

					// The label prefers district over city; if both are empty the label keeps its
					// previous text.
					if (!StringUtils.isEmpty(location_district)) {
						tv_location.setText(location_district);
						tv_select_factory.setText("请选择位于" + location_district + "的糖厂");
					} else if (!StringUtils.isEmpty(location_city)) {
						tv_select_factory.setText("请选择位于" + location_city + "的糖厂");
						tv_location.setText(location_city);
					}
					tv_select_factory.setText("请选择糖厂");

					// 定位成功就请求糖厂列表
					HashMap<String, String> parmas = new HashMap<>();
					parmas.put("province", "");
					parmas.put("city", "");
					parmas.put("area", "");
					parmas.put("mid", mMemberId);
					mPresenter.searchDrying(parmas);
				}

				@Override
				public void onError() {
					// location_district stays empty here, so tapping tv_location retries location.
					mLocationUtil.stopLocation();
					tv_location.setText("定位失败");
				}
			});
			tv_location.setText("定位中...");
			mLocationUtil.startLocation();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// FcPermissions checks whether any denied permission was set to never ask again and, if
		// so, shows the prompt with settings and cancel buttons.
		FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
				getString(R.string.prompt_we_need_ps),
				R.string.setting, R.string.cancle, perms);
	}

	private void initListView() {
		mLvLists = new ArrayList<>();
		// Checked state is read from each bean's select flag, so selection lives in the data
		// rather than in the ListView's choice mode.
		mCommonAdapter = new CommonAdapter<DryingFactoryBean>(mContext, mLvLists, R.layout.act_select_factory_item) {
			@Override
			public void convert(ViewHolder helper, DryingFactoryBean item) {
				helper.setText(R.id.act_select_factory_item_title, item.name);
				if (item.isSelect()) {
					helper.setChecked(R.id.rb_select, true);
				} else {
					helper.setChecked(R.id.rb_select, false);
				}
			}
		};
		act_select_factory_lv.setAdapter(mCommonAdapter);
		act_select_factory_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Example: tap A (off) turns A on, sets the flag true and stores A in bean.
				// Tapping B then turns B on and clears A because its name or mac differs. Tapping
				// B again turns it off and sets the flag false.
				isSelectFactory = false;

				DryingFactoryBean orderBean = mLvLists.get(position);
				if (orderBean.isSelect()) {
					orderBean.setSelect(false);
					isSelectFactory = false;
				} else {
					orderBean.setSelect(true);
					isSelectFactory = true;
				}

				if (GrainDryingActivity.this.bean == null) {
				} else if (!GrainDryingActivity.this.bean.name.equals(orderBean.name) || !GrainDryingActivity.this.bean.mac.equals(orderBean.mac)) {
					GrainDryingActivity.this.bean.setSelect(false);
				}

				GrainDryingActivity.this.bean = orderBean;
				mCommonAdapter.notifyDataSetChanged();

			}
		});
	}

	@OnClick({R.id.tv_location, R.id.tv_switch,
			R.id.tv_grain_factory_button
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_location:
				// Retry is offered only while no district is known and the locator exists, meaning
				// permission was granted.
				if (StringUtils.isEmpty(location_district) && mLocationUtil != null) {
					tv_location.setText("定位中...");
					mLocationUtil.startLocation();
				}
				break;

			case R.id.tv_switch:
				// The flag is cleared because the returned area replaces the list; the result
				// comes back under request code 0x3.
				isSelectFactory = false;
				startActivityForResult(SearchPurchaseServiceAreaActivity.class, 0x3);
				break;

			case R.id.tv_grain_factory_button:
				if (isSelectFactory) {
					requirePermission();
				} else {
					ToastUitl.showShort(this, "请先选择工厂");
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocationUtil != null) {
			mLocationUtil.destroy();
		}

		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}


	/**
	 * Contents are replaced in place because the adapter holds this same list; the view then
	 * scrolls back to the first row.
	 */
	private void refreshData(List<DryingFactoryBean> data) {
		mLvLists.clear();
		mLvLists.addAll(data);
		mCommonAdapter.notifyDataSetChanged();
		act_select_factory_lv.setSelection(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving the current list and labels unchanged.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 0x3: // 回调地址
					/*管辖区域地址回调*/
					if (data != null) {
						province = data.getStringExtra("province");
						city = data.getStringExtra("city");
						area = data.getStringExtra("area");
						Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
						HashMap<String, String> parmas = new HashMap<>();
						parmas.put("province", province);
						parmas.put("city", city);
						parmas.put("area", area);
						parmas.put("mid", mMemberId);

						// The label uses the most specific non-empty level, area first, then city,
						// then province; the search still runs when all three are empty.
						if (!StringUtils.isEmpty(area)) {
							tv_select_factory.setText("请选择位于" + area + "的糖厂");
							tv_location.setText(area);
						} else if (!StringUtils.isEmpty(city)) {
							tv_select_factory.setText("请选择位于" + city + "的糖厂");
							tv_location.setText(city);
						} else if (!StringUtils.isEmpty(province)) {
							tv_select_factory.setText("请选择位于" + province + "的糖厂");
							tv_location.setText(province);
						}
						mPresenter.searchDrying(parmas);
					}
					break;
				case SELECT_ADDRESS_REQUEST:
					/*选择地区*/
					selectAreaIds = data.getStringExtra("selectedIds");
					Log.e("ee", "管辖id========" + selectAreaIds);
					if (!TextUtils.isEmpty(selectAreaIds)) {
						/*拼接服务地区*/
						tempProvince = data.getStringExtra("province");
						tempCity = data.getStringExtra("city");
						tempArea = data.getStringExtra("area");
						tempTown = data.getStringExtra("town");
						tempvillage = data.getStringExtra("village");
						// Five levels are joined with "-", for example "P-C-A-T-V"; a missing
						// extra appears as "null" in the string.
						districtStr = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage;
						operationDistr = districtStr;
					}
					break;
			}
		}
	}


	@Override
	public void searchDrying(List<DryingFactoryBean> bean) {
		refreshData(bean);
	}

	/****
	 * 动态权限请求监听
	 ****/
	private void requirePermission() {

		// RxPermissions emits a single Boolean, which is true only when every listed permission is
		// granted.
		disposable = new RxPermissions(this)
				.request(Manifest.permission.RECORD_AUDIO,
						Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if (aBoolean) {
							// A zero Wi-Fi address aborts before finishing, so the user stays on
							// this screen.
							String ip = getLocalIp();
							if ("未连接wifi".equals(ip)) {
								ToastUitl.showShort(getApplication(), "未连接设备所在wifi，连接此wifi方可正常使用该功能");
								return;
							}
							Bundle bundle = new Bundle();
							bundle.putString("mac", bean.mac);
							bundle.putString("factory", bean.name);
							bundle.putString("ip", ip);
							startActivity(GrainWeighRecordActivity.class, bundle);
						} else {
							showLongToast("请先许可权限");
						}
						// Runs after both the granted path and the denied path, so the screen
						// closes even when permissions are refused.
						finish();
						fininshActivityAnim();
					}
				});

	}

	/**
	 * 获取本机wifi ip
	 */
	private String getLocalIp() {
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// Android returns the address as an int with the first octet in the lowest byte; 0 means
		// no Wi-Fi connection.
		int ipAddress = wifiInfo.getIpAddress();
		if (ipAddress == 0) {
			return "未连接wifi";
		}
		return ((ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "."
				+ (ipAddress >> 24 & 0xff));
	}
}
