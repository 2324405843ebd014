/*
 * Steps the user through province, city, district and town lists and returns the chosen area to
 * the calling activity. Each presenter callback replaces mLvLists with the next level, sets index
 * to that level and scrolls back to the top. A row tap reads index to decide what to record and
 * which level to request next. From the district level on, the right title button confirms: it
 * looks up the chosen name's id in selectAreaMap, which the adapter fills while binding rows, and
 * returns the names and id through setResult with RESULT_OK.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
 * 逐级选择管辖区域（省、市、区县、乡镇）
 */

public class SearchStationAreaActivity extends BaseActivity<StationProvincePresenter> implements StationProvinceView {

    @BindView(R.id.select_address_layout)
    LinearLayout select_address_layout;
    @BindView(R.id.select_address_title)
    TextView select_address_title;
    @BindView(R.id.select_address_lv)
    ListView select_address_lv;
    private LoginBean mLoginBean;
    private ArrayAdapter arrayAdapter;
    /**
     * Every row bind appends the names of all current rows, so this list grows by the list size on
     * each bind.
     */
    private List<String> areaIdLists = new ArrayList<String>();
    private int mPosition;
    private CommonAdapter<ProvinceBean> mCommonAdapter;
    private List<ProvinceBean> mLvLists;
    /**
     * Maps an area name to its id, filled during binding; it is keyed by name, so a later put for
     * the same name replaces the earlier id.
     */
    private Map<String, String> selectAreaMap = new HashMap<>();
    /**
     * 0 province, 1 city, 2 district, 3 town: the level now shown in the list.
     */
    private int index = 0;
    private String select_address;
    /**
     * Only select_town starts as ""; the other three stay null until their level is tapped.
     */
    private String select_province, select_city, select_district,select_town = "";// 点击选择的地区
    private String selectedIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getAvailableProvince(List<ProvinceBean> provinceBeen) {

    }

    @Override
    public void getAllProvince(List<ProvinceBean> provinceBeen) {
        // index changes when the data arrives, not when the row is tapped, so a tap made before a
        // reply lands is still treated as the previous level.
        index = 0;
        mLvLists.clear();
        mLvLists.addAll(provinceBeen);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0); // 控制 listview 自动滑动到 0 位置
    }

    @Override
    public void getAllCitySuccess(List<ProvinceBean> cityBeen) {
        index = 1;
        mLvLists.clear();
        mLvLists.addAll(cityBeen);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0); // 控制 listview 自动滑动到 0 位置
    }

    @Override
    public void getAllDistrictSuccess(List<ProvinceBean> districtBeen) {
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(districtBeen);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0); // 控制 listview 自动滑动到 0 位置
    }

    @Override
    public void getAllCunSuccess(List<ProvinceBean> allCunBeen) {

    }

    @Override
    public void getAllCanmangeDistrictSuccess(List<ProvinceBean> manageBeen) {

    }

    @Override
    public void getAllCanManageTownSuccess(List<ProvinceBean> canTownBeen) {

    }

    @Override
    public void getAllTownsSuccess(List<ProvinceBean> townListBeen) {
        index = 3;
        mLvLists.clear();
        mLvLists.addAll(townListBeen);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0); // 控制 listview 自动滑动到 0 位置
    }

    @Override
    public void initPresenter() {
        mPresenter = new StationProvincePresenter(this);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_manage_area;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("管辖区域");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mPresenter.getAllProvince();
        select_address_title.setText("选择省份");

        select_address = "";
        tv_right.setVisibility(View.GONE);
        mLvLists = new ArrayList<ProvinceBean>();
        // Single choice mode lets the list mark the last tapped row as checked.
        select_address_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        mCommonAdapter = new CommonAdapter<ProvinceBean>(mContext, mLvLists, R.layout.item_select_manage_area) {
            @Override
            public void convert(ViewHolder holder, ProvinceBean bean) {
                holder.setText(R.id.act_select_address_item_title, bean.getName());
                // Overwritten by every bind, so it holds the position of the last row drawn, not
                // of a selected one.
                mPosition = holder.getPosition();
                // Binding any one row puts every current row into selectAreaMap; with 30 cities
                // shown, drawing one row adds all 30 name to id pairs.
                for (int i = 0; i < mLvLists.size(); i++) {
                    areaIdLists.add(mLvLists.get(i).getName());
                    selectAreaMap.put(mLvLists.get(i).getName(), mLvLists.get(i).getId());
                }
            }
        };

        select_address_lv.setAdapter(mCommonAdapter);
        select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String areaId = mLvLists.get(position).getId();
                String areaName = mLvLists.get(position).getName();

                // A province tap starts select_address with that name and requests its cities.
                if (index == 0) {
                    mPresenter.getAllCity(areaId);
                    select_province = areaName;
                    select_address = select_address + areaName;
                    select_address_title.setText(select_province);
                } else if (index == 1) { // 代表点击了某个市 , 需要继续加载区、县列表， 最多四级

                    mPresenter.getAllDistrict(areaId);
                    // The right button becomes visible here, but its text and click listener are
                    // set only when a district is tapped.
                    tv_right.setVisibility(View.VISIBLE);
                    Log.e("ee", "市Id=" + areaId);
                    select_city = areaName;
                    select_address = select_address + areaName;
                    select_address_title.setText(select_address);
                } else if (index == 2) {
                    mPresenter.getAllTowns(areaId);
                    select_district = areaName;
                    tv_right.setText("确定");
                    // Confirming at this level returns the district's id as selectedIds, with
                    // province, city and district names but no town.
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIds = selectAreaMap.get(select_district);
                            Intent intent = new Intent();
                            intent.putExtra("selectedIds", selectedIds);
                            intent.putExtra("province", select_province);
                            intent.putExtra("city", select_city);
                            intent.putExtra("area", select_district);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                    // Rebuilt from the three names instead of appended; for province "A", city "B"
                    // and district "C" it becomes "ABC".
                    select_address = select_province + select_city + select_district;
                    select_address_title.setText(select_address);
                }else if (index == 3){
                    // Each town tap appends to select_address, while the title uses only the
                    // latest town name.
                    select_address = select_address + areaName;
                    select_town = areaName;
                    select_address_title.setText(select_province + select_city + select_district+select_town);
                    // Replaces the district listener, so confirming now returns the town's id and
                    // adds the "town" extra.
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The town result carries the four names and the looked-up id.
                            selectedIds = selectAreaMap.get(select_town);
                            Intent intent = new Intent();
                            intent.putExtra("selectedIds", selectedIds);
                            intent.putExtra("province", select_province);
                            intent.putExtra("city", select_city);
                            intent.putExtra("area", select_district);
                            intent.putExtra("town", select_town);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                }

            }
        });

    }

    @Override
    public void setTitle() {
        super.setTitle();
    }

    /**
     * Created on the thread that builds the activity; a message whose what is 1101 swaps the
     * list's adapter to arrayAdapter.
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

}
