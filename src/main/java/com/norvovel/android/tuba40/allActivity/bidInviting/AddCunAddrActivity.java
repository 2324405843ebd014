/*
 * Lets the user tick towns from a list passed in under "districts", choose villages in each town,
 * and return the choice as two joined strings. Checking a row's title checkbox asks the presenter
 * for that town's villages, and getAllCunSuccess fills the list behind a new village adapter.
 * Village ticks append to or remove from two activity-wide strings: selectCunName holds "name/"
 * entries, and selectedCunAddr holds "areaId-name-id," entries. A row's confirm button sets
 * isConfirm, and the title-bar button then returns both strings. All selection state sits in
 * fields rather than in the rows, so the latest checked town's villages are written into the same
 * strings as any earlier ones.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.CunBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvincePresenter;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvinceView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddCunAddrActivity extends BaseActivity<StationProvincePresenter> implements StationProvinceView{
	@BindView(R.id.partin_groupaddr_lv)
	ListView partInGroupLv;
	private List<PartInGroupPurchaseBean.Districts> districtsList;
	CommonAdapter<PartInGroupPurchaseBean.Districts> districtsCommonAdapter;
	/**
	 * Backing list of the current village adapter; it is replaced whenever a town is checked.
	 */
	private List<CunBean> cunBeanList = new ArrayList<>();
	CommonAdapter<CunBean> cunBeanCommonAdapter;
	private String selectCunName = "";
	private String selectedCunAddr = "";
	 /**
	  * Set by any row's confirm button; it is never reset, and it gates the title-bar button.
	  */
	 private boolean isConfirm = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void initPresenter() {
		mPresenter = new StationProvincePresenter(this);
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_add_cun_addr;
	}

	@Override
	public void initView() {
		setTitle();
		tv_title.setText("添加村级地址");
		tv_right.setText("完成");
		Bundle bundle = getIntent().getExtras();
		// The extras must carry this list; every row of the main list is a town built from it.
		districtsList = (List<PartInGroupPurchaseBean.Districts>) bundle.getSerializable("districts");
		partInGroupLv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		districtsCommonAdapter = new CommonAdapter<PartInGroupPurchaseBean.Districts>(mContext,districtsList, R.layout.item_select_cun){
			@Override
			public void convert(final ViewHolder viewHolder, final PartInGroupPurchaseBean.Districts bean) {
				final int pos = viewHolder.getPosition();
				final String townId = bean.getAid();
	 			final String selectedAreaId = bean.getId();
				final ScrollGridView  cun_gridview = (ScrollGridView)viewHolder.getView(R.id.cun_gridview);
				LinearLayout selectDetailLayout = (LinearLayout)viewHolder.getView(R.id.select_check_detail_layout);
				final CheckBox      titleChk = (CheckBox) viewHolder.getView(R.id.select_address_item_title);
				viewHolder.setText(R.id.select_address_item_title,bean.getProvince()+bean.getCity()+bean.getArea()+bean.getTown());
				TextView confirmBtn = (TextView)viewHolder.getView(R.id.confirm_select_cun_tv);
				final EditText tianDetailEd = (EditText)viewHolder.getView(R.id.tian_detail_addt_tv);
				String tianDetailTxt = tianDetailEd.getText().toString().trim();
 				int checkedItemPosition = partInGroupLv.getCheckedItemPosition();
				boolean itemChecked = partInGroupLv.isItemChecked(checkedItemPosition);
				// Each bind attaches a new listener that captures this row's town id, area id and
				// views.
				titleChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Checking a town clears the name and id strings.
						if (isChecked){
						selectCunName = "";
						selectedCunAddr = "";
						selectDetailLayout.setVisibility(View.VISIBLE);
					 	// A fresh list is created for each checked town, and the new village
					 	// adapter wraps it, so the refill in getAllCunSuccess lands in the adapter
					 	// that is shown.
					 	cunBeanList = new ArrayList<>();
					 	mPresenter.getCunByTownId(townId);
						//获取村datas
						cunBeanCommonAdapter = new CommonAdapter<CunBean>(mContext,cunBeanList,R.layout.item_cun_layout) {
							@Override
							public void convert(ViewHolder viewHolder, final CunBean bean) {
								CheckBox cunCheck = (CheckBox)viewHolder.getView(R.id.cun_name_tv);
								viewHolder.setText(R.id.cun_name_tv,bean.getName());
								final String cunName = bean.getName();
								final String cunId = bean.getId();

								cunCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
									@Override
									public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
										if (isChecked){
										selectCunName = selectCunName + cunName+"/";
										// For area id "12", village "A" and id "7", the string
										// gains "12-A-7,".
										selectedCunAddr = selectedCunAddr + selectedAreaId + "-"+cunName +"-"+cunId +",";
										if (selectCunName.contains("/")){
										  String[] split = selectCunName.split("/");
										  if (split.length>5){
											  showShortToast("不能超过5");
											  return;
										  }
										}
										// With a detail text, the village's entry ends in
										// "-detail".
										String detailTxt = tianDetailEd.getText().toString().trim();
										if (!StringUtils.isEmpty(detailTxt)){
											// The trailing comma is cut first, so "12-A-7," with
											// detail "north" becomes "12-A-7-north,".
											selectedCunAddr = selectedCunAddr.substring(0, selectedCunAddr.length() - 1) + "-"+detailTxt  +",";
										}
										Log.e("ee","所选村拼接==="+selectedCunAddr);
										}else {
									     // Unticking removes the village's entry together with
									     // its separator.
									     if (selectedCunAddr.contains(selectedAreaId  + "-"+cunName +"-"+cunId)){
											 // Matching with withDetail also catches an entry such
											 // as "12-A-7-north", because it starts with
											 // "12-A-7-".
											 selectedCunAddr =	removeJoinedItem(selectedCunAddr, selectedAreaId  + "-"+cunName +"-"+cunId, ",", true);
										 }
										   if (selectCunName.contains(cunName)){
											   // Names are split on "/", and only the first exact
											   // match is dropped.
											   selectCunName=	removeJoinedItem(selectCunName, cunName, "/", false);
										   }
										}
				                           }
								});
							}
						};
						 cunBeanCommonAdapter.notifyDataSetChanged();
						cun_gridview.setAdapter(cunBeanCommonAdapter);

				} else {
							selectDetailLayout.setVisibility(View.GONE);
						}
					}
				});

                   //村选择完成
				confirmBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (StringUtils.isEmpty(selectCunName)){
							showShortToast("请先选择村");
							return;
						}
						isConfirm = true;
						selectDetailLayout.setVisibility(View.GONE);
						// After confirming, the title shows the town path, a dash and the joined
						// village names, for example "…镇—A/B/".
						titleChk.setText(bean.getProvince()+bean.getCity()+bean.getArea()+bean.getTown()+"—"+selectCunName);
					}
				});
				// Every row bind replaces this title-bar listener; all the state it reads is held
				// in fields, so the last bound row's version behaves the same as any other.
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isConfirm){
							Intent intent = new Intent();
							intent.putExtra("cunName",selectCunName);
							// Drops the final comma, so "12-A-7,13-B-9," is returned as
							// "12-A-7,13-B-9".
							int  index  = selectedCunAddr.lastIndexOf(",");
							String selectedAddr = selectedCunAddr.substring(0,index);
							if (selectCunName.contains("/")){
								String[] split = selectCunName.split("/");
								if (split.length>5){
									showShortToast("不能超过5");
									return;
								}
							}
							intent.putExtra("selectedAddr",selectedAddr);
							setResult(RESULT_OK,intent);
							finish();
						}else {
							showShortToast("请先点击确定");
						}

					}
				});

			}
		};
		districtsCommonAdapter.notifyDataSetChanged();
		partInGroupLv.setAdapter(districtsCommonAdapter);
		partInGroupLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}
	/**
	 * Splits joined on the literal separator, skips the first part equal to item (or, with
	 * withDetail, starting with item plus "-"), and re-appends every other non-empty part followed
	 * by the separator. This keeps the trailing-separator shape: "A/B/C/" with item "B" gives
	 * "A/C/", and a string holding only the item gives "".
	 */
	private static String removeJoinedItem(String joined, String item, String sep, boolean withDetail) {
		StringBuilder sb = new StringBuilder();
		boolean removed = false;
		for (String part : joined.split(Pattern.quote(sep))) {
			if (!removed && (part.equals(item) || (withDetail && part.startsWith(item + "-")))) {
				removed = true;
			} else if (!part.isEmpty()) {
				sb.append(part).append(sep);
			}
		}
		return sb.toString();
	}
	private void initGridView(ScrollGridView cun_gridview) {

	}
	@Override
	public void showLoading(String message) {

		// Loading requests from the presenter are shown as a progress dialog, which stopLoading
		// dismisses.
		startProgressDialog();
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
	public void getAvailableProvince(List<ProvinceBean> beanlist) {

	}

	@Override
	public void getAllProvince(List<ProvinceBean> beanList) {

	}

	@Override
	public void getAllCitySuccess(List<ProvinceBean> beanList) {

	}

	@Override
	public void getAllCanmangeDistrictSuccess(List<ProvinceBean> beanList) {

	}

	@Override
	public void getAllDistrictSuccess(List<ProvinceBean> beanList) {


	}

	@Override
	public void getAllTownsSuccess(List<ProvinceBean> beanList) {

	}

	@Override
	public void getAllCunSuccess(List<ProvinceBean> beanList) {
		// Fills the village list of the most recently checked town so its adapter sees the new
		// villages; it assumes a town has been checked so the adapter exists.
		cunBeanList.clear();
		// Only the id and name are copied from each returned bean into a CunBean.
		for (int i = 0; i < beanList.size(); i++) {
            CunBean cunBean = new CunBean();
			cunBean.setId(beanList.get(i).getId());
            cunBean.setName(beanList.get(i).getName());
			cunBeanList.add(cunBean);
		}
		cunBeanCommonAdapter.notifyDataSetChanged();
	}

	@Override
	public void getAllCanManageTownSuccess(List<ProvinceBean> beanList) {

	}
}
