/*
 * Lets the user drill down through province, city, district and, for town managers, town to pick
 * the areas they manage, then returns the chosen names and ids to the caller. The "level" extra
 * sets the depth and choice mode: PROVINCE picks several districts, AREA one district, TOWN
 * several towns. A row click above the last level asks StationProvincePresenter for the next list;
 * its callbacks set index and refill mLvLists, which the next click reads. At the last level the
 * row binder switches the list to a checkbox ArrayAdapter, and 确定 builds selectedIds from the
 * checked rows and finishes with RESULT_OK.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地址
 */
public class SelectManageAreaActivity extends BaseActivity<StationProvincePresenter> implements StationProvinceView {
    @BindView(R.id.select_address_layout)
    LinearLayout select_address_layout;
    @BindView(R.id.select_address_title)
    TextView select_address_title;
    @BindView(R.id.select_address_lv)
    ListView select_address_lv;
    /**
     * Parts of the path chosen so far; select_address concatenates them and goes back as
     * selectedArea. select_district and select_town start empty because the multi-select branches
     * append to them.
     */
    private String select_address, select_city, select_district = "", select_town = "", select_province;
    private String managerLevel;
    private List<ProvinceBean> mLvLists;
    private CommonAdapter<ProvinceBean> mCommonAdapter;
    /**
     * Depth of the list now shown: 0 provinces, 1 cities, 2 districts, 3 towns. Only the presenter
     * callbacks change it, so each click is read against the level last loaded.
     */
    private int index = 0;//currentIndex
    private LoginBean mLoginBean;
    CheckedTextView addressItemText;
    private int mPosition;
    private boolean checkedFlag;
    /**
     * Comma-separated ids of the picked areas, sent back as selectedIds; it stays empty unless a
     * select helper fills it before 确定.
     */
    private String selectedIds = "";

    /**
     * Message 1101 moves the list onto arrayAdapter. The row binder posts it rather than calling
     * setAdapter itself, so the swap runs on a later turn of the main loop instead of while the
     * ListView is still building rows.
     */
    Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1101) {
                select_address_lv.setAdapter(arrayAdapter);
            }
        }
    };
    /**
     * Names of the final-level rows in list order; checkbox position i maps to areaIdLists.get(i),
     * and selectAreaMap turns that name back into its id. Because names are the keys, two areas
     * with the same name keep only the later id.
     */
    private List<String> areaIdLists;
    private ArrayAdapter arrayAdapter;
    private Map<String, String> selectAreaMap = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_manage_area;
    }

    @Override
    public void initView() {
        setTitle();
        // PROVINCE, AREA and TOWN are the values the code branches on; any other level gets single
        // choice and row clicks match no branch.
        managerLevel = getIntent().getExtras().getString("level");
        tv_title.setText("管辖区域");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // The answer arrives in getAllProvince, which sets index to 0 and fills the list.
        mPresenter.getAllProvince();
        select_address_title.setText("选择省份");
        select_address = "";
        tv_right.setVisibility(View.GONE);

        mLvLists = new ArrayList<>();
        // The mode is set once and holds at every level, but the checks are only read at the final
        // level.
        if (managerLevel.equals("PROVINCE") || managerLevel.equals("TOWN")) {
            select_address_lv.setChoiceMode(select_address_lv.CHOICE_MODE_MULTIPLE);
        } else {
            select_address_lv.setChoiceMode(select_address_lv.CHOICE_MODE_SINGLE);
        }

        mCommonAdapter = new CommonAdapter<ProvinceBean>(mContext, mLvLists, R.layout.item_select_manage_area) {
            @Override
            public void convert(ViewHolder holder, ProvinceBean provinceBean) {
                holder.setText(R.id.act_select_address_item_title, provinceBean.getName());
                addressItemText = (CheckedTextView) holder.getView(R.id.act_select_address_item_title);
                mPosition = holder.getPosition();
                // Rebuilt on every row bind: it stays empty above the final level, and at the
                // final level each bind refills it from all of mLvLists, so it always lists every
                // area in order.
                areaIdLists = new ArrayList<>();
                // For PROVINCE the final level is the can-manage district list; the row drops its
                // drawables and turns white, then a checkbox ArrayAdapter of all the names is
                // built and handed over through message 1101.
                if (managerLevel.equals("PROVINCE") && index == 2) {
                    addressItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    addressItemText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    arrayAdapter = new ArrayAdapter(mContext, R.layout.item_check_single_box);
                    for (int i = 0; i < mLvLists.size(); i++) {
                        areaIdLists.add(mLvLists.get(i).getName());
                        selectAreaMap.put(mLvLists.get(i).getName(), mLvLists.get(i).getId());
                    }
                    arrayAdapter.addAll(areaIdLists);
                    arrayAdapter.notifyDataSetChanged();
                    myhandle.sendEmptyMessage(1101);
                }

                // AREA also ends at districts (index 2) and takes the same swap, but the list is
                // in single choice mode.
                if (managerLevel.equals("AREA") && index == 2) {
                    addressItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    addressItemText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    arrayAdapter = new ArrayAdapter(mContext, R.layout.item_check_single_box);
                    for (int i = 0; i < mLvLists.size(); i++) {
                        areaIdLists.add(mLvLists.get(i).getName());
                        selectAreaMap.put(mLvLists.get(i).getName(), mLvLists.get(i).getId());
                    }
                    arrayAdapter.addAll(areaIdLists);
                    arrayAdapter.notifyDataSetChanged();
                    myhandle.sendEmptyMessage(1101);
                }

                // TOWN ends one level deeper, at the can-manage town list (index 3).
                if (managerLevel.equals("TOWN") && index == 3) {
                    addressItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    addressItemText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    arrayAdapter = new ArrayAdapter(mContext, R.layout.item_check_single_box);
                    for (int i = 0; i < mLvLists.size(); i++) {
                        areaIdLists.add(mLvLists.get(i).getName());
                        selectAreaMap.put(mLvLists.get(i).getName(), mLvLists.get(i).getId());
                    }
                    arrayAdapter.addAll(areaIdLists);
                    arrayAdapter.notifyDataSetChanged();
                    myhandle.sendEmptyMessage(1101);
                }
            }
        };

        // The list starts on the common adapter, which is replaced only when a final-level list is
        // bound.
        select_address_lv.setAdapter(mCommonAdapter);

        select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mLvLists; after the swap the checkbox list shows the same names
                // in the same order, so the row is still found. These hold the id and name of the
                // clicked row at whatever level is showing.
                String provinceID = mLvLists.get(position).getId();
                String provinceNAME = mLvLists.get(position).getName();
                if (managerLevel.equals("AREA")) {
                    if (index == 0) {
                        mPresenter.getAllCity(provinceID);
                        select_province = provinceNAME;
                        // select_address gains one name per level; with province P and city C it
                        // reads PC before a district is picked.
                        select_address += provinceNAME;
                        select_address_title.setText(select_province);
                    } else if (index == 1) {
                        // AREA and PROVINCE load only the districts this level may manage; the
                        // confirm button shows now but gets its listener only once a district is
                        // clicked.
                        mPresenter.getAllCanManageDistrict(provinceID, managerLevel);
                        tv_right.setVisibility(View.VISIBLE);
                        Log.e("ee", "市Id=" + provinceID);
                        select_city = provinceNAME;
                        select_address += provinceNAME;
                        tv_right.setText("确定");
                        select_address_title.setText(select_address);
                    } else if (index == 2) {
                        select_district = provinceNAME;
                        // Set again on each district click; when tapped it reads the single
                        // checked row, not necessarily the row clicked here.
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断选择的单个值都有那些
                                isSingleSelected();
                                Intent data = new Intent();
                                data.putExtra("selectedArea", select_address);
                                data.putExtra("selectedIds", selectedIds);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        });

                        // select_address is rebuilt rather than appended, so picking another
                        // district replaces the previous one.
                        if (managerLevel.equals("AREA")) {
                            select_address_title.setText(select_province + select_city + select_district);
                            select_address = select_province + select_city + select_district;
                        }
                    }

                } else if (managerLevel.equals("PROVINCE")) {
                    if (index == 0) {
                        mPresenter.getAllCity(provinceID);
                        select_province = provinceNAME;
                        select_address += provinceNAME;
                        select_address_title.setText(select_province);
                    } else if (index == 1) {
                        mPresenter.getAllCanManageDistrict(provinceID, managerLevel);

                        tv_right.setVisibility(View.VISIBLE);
                        Log.e("ee", "市Id=" + provinceID);
                        select_city = provinceNAME;
                        select_address += provinceNAME;
                        tv_right.setText("确定");
                        select_address_title.setText(select_address);
                    } else if (index == 2) {
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isMultSelected();

                                Intent data = new Intent();
                                data.putExtra("selectedArea", select_address);
                                data.putExtra("selectedIds", selectedIds);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        });

                        // Read after the click has toggled the row, so it holds the new state. The
                        // name is always appended first and, if the row is now unchecked, every
                        // copy is removed: with A区 checked select_district is A区、; unchecking
                        // gives A区、A区、 and replace leaves an empty string.
                        checkedFlag = select_address_lv.isItemChecked(position);
                        select_district = select_district.concat(provinceNAME + "、");
                        if (checkedFlag) {
                            select_address_title.setText(select_province + select_city + "\n" + select_district);
                        } else {
                            select_district = select_district.replace(provinceNAME + "、", "");
                            select_address_title.setText(select_province + select_city + "\n" + select_district);
                        }
                        // Rebuilt from its parts so it holds only the currently checked districts.
                        select_address = select_province + select_city + select_district;
                    }
                } else if (managerLevel.equals("TOWN")) {
                    if (index == 0) {
                        mPresenter.getAllCity(provinceID);
                        select_province = provinceNAME;
                        select_address += provinceNAME;
                        select_address_title.setText(select_province);
                    } else if (index == 1) {
                        // TOWN goes through the full district list and shows the confirm button
                        // early; the can-manage filter is applied to its towns instead.
                        mPresenter.getAllDistrict(provinceID);
                        tv_right.setVisibility(View.VISIBLE);
                        select_city = provinceNAME;
                        select_address += provinceNAME;
                        select_address_title.setText(select_province + select_city);
                    } else if (index == 2) {
                        mPresenter.getAllCanManageTown(provinceID);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText("确定");
                        select_district = provinceNAME;
                        select_address += provinceNAME;
                        select_address_title.setText(select_province + select_city + select_district);
                    } else if (index == 3) {//多选乡镇

                        // Confirm collects ids from every checked town, not only the one clicked
                        // here.
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isMultSelected();

                                Intent data = new Intent();
                                data.putExtra("selectedArea", select_address);
                                data.putExtra("selectedIds", selectedIds);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        });

                        // Same toggle bookkeeping as the PROVINCE district branch, applied to
                        // select_town.
                        checkedFlag = select_address_lv.isItemChecked(position);
                        select_town = select_town.concat(provinceNAME + "、");
                        if (checkedFlag) {
                            select_address_title.setText(select_province + select_city + select_district + "\n" + select_town);
                        } else {
                            select_town = select_town.replace(provinceNAME + "、", "");
                            select_address_title.setText(select_province + select_city + select_district + "\n" + select_town);
                        }
                        // Rebuilt from its parts so it holds only the currently checked towns.
                        select_address = select_province + select_city + select_district + select_town;
                    }
                }

            }
        });

    }


    private String multiSelectAreaIds = "";

    /**
     * 判断一遍选择的多个值都有那些
     */
    public void isMultSelected() {
        // get(i) is false for positions never touched, so the loop can walk every name in
        // areaIdLists. Each checked name becomes its id plus a comma and the last comma is cut:
        // ids 11 and 12 give 11,12, then 11,12.
        SparseBooleanArray checkedItemArray = select_address_lv.getCheckedItemPositions();
        for (int i = 0; i < areaIdLists.size(); i++) {
            checkedFlag = checkedItemArray.get(i);
            if (checkedFlag) {
                String temp_str = areaIdLists.get(i);
                String temp_select_area_id = selectAreaMap.get(temp_str);
                multiSelectAreaIds = multiSelectAreaIds + temp_select_area_id + ",";
            }
            Log.e("i:" + i, checkedFlag + "");
        }
        // If no id was added there is no comma, and selectedIds keeps its previous value.
        if (multiSelectAreaIds.contains(",")) {
            selectedIds = multiSelectAreaIds.substring(0, multiSelectAreaIds.length() - 1);
        }
    }


    /**
     * 判断一遍选择的单个值都有那些
     */
    public void isSingleSelected() {
        // In single choice mode this is the one checked row; its name is looked up in areaIdLists
        // and mapped to the id that is sent back.
        int checkedPosition = select_address_lv.getCheckedItemPosition();
        String checkedProvinceName = areaIdLists.get(checkedPosition);
        Toast.makeText(mContext, checkedProvinceName, Toast.LENGTH_SHORT).show();
        selectedIds = selectAreaMap.get(checkedProvinceName);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        mPresenter = new StationProvincePresenter(this);
    }

    @Override
    public void setTitle() {
        super.setTitle();
    }


    @Override
    public void getAvailableProvince(List<ProvinceBean> provinceList) {

    }

    @Override
    public void getAllProvince(List<ProvinceBean> provinceList) {
        // Each list callback sets index to the level it delivers, replaces the contents of
        // mLvLists instead of assigning a new list, and scrolls back to the top.
        index = 0;
        mLvLists.clear();
        mLvLists.addAll(provinceList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);
    }

    @Override
    public void getAllCitySuccess(List<ProvinceBean> cityList) {
        index = 1;
        mLvLists.clear();
        mLvLists.addAll(cityList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);

    }

    @Override
    public void getAllDistrictSuccess(List<ProvinceBean> districtList) {
        // Both district callbacks set index 2, so the click handler treats the full list and the
        // can-manage list alike.
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(districtList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);

    }

    @Override
    public void getAllTownsSuccess(List<ProvinceBean> townList) {

    }

    @Override
    public void getAllCanmangeDistrictSuccess(List<ProvinceBean> districtList) {
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(districtList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);

    }

    @Override
    public void getAllCanManageTownSuccess(List<ProvinceBean> townList) {
        // Only TOWN reaches index 3, which makes the row binder build the town checkbox list.
        index = 3;
        mLvLists.clear();
        mLvLists.addAll(townList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);

    }

    @Override
    public void getAllCunSuccess(List<ProvinceBean> list) {

    }
}
