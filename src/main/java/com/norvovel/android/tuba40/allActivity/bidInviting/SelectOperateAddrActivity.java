/*
 * Walks the user through four levels of address (province, city, district, then town or street) in
 * one ListView, reusing mLvLists for every level. Each presenter callback refills mLvLists and
 * sets index to the level it just loaded. A click at levels 0 to 2 asks the presenter for the next
 * level and appends the clicked name to select_address. At level 3 the list becomes a multi-choice
 * ArrayAdapter of town names. The right title button then gathers the checked towns and their ids
 * into a result Intent and finishes. Clicks are read by the current index, so a click only moves
 * forward once the matching callback has run.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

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

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ProvinceBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvincePresenter;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvinceView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：选择地址界面
 */
public class SelectOperateAddrActivity extends BaseActivity<StationProvincePresenter> implements StationProvinceView {

    @BindView(R.id.select_address_layout)
    LinearLayout select_address_layout;
    @BindView(R.id.select_address_title)
    TextView select_address_title;
    @BindView(R.id.select_address_lv)
    ListView select_address_lv;

    /**
     * Rows of the level now shown; every presenter callback clears and refills it, and the click
     * listener reads it by position.
     */
    private List<ProvinceBean> mLvLists;
    private CommonAdapter<ProvinceBean> mCommonAdapter;
    /**
     * 0 is province, 1 city, 2 district, 3 town; only the presenter callbacks change it, never the
     * click handler.
     */
    private int index = 0;//标记选择的省市区的进度
    private String select_address;//用户选择的地址
    /**
     * Only select_town starts as ""; the other three start null. At level 3 select_town builds up
     * names each followed by "、", e.g. "A、B、".
     */
    private String select_province, select_city, select_district, select_town = "";//地址的省、市、区、镇
    private LoginBean mLoginBean;
    /**
     * Town names split out of select_town by the click handler; isMultSelected checks its length
     * against 10.
     */
    private String selectTown[];//已选中的镇或街道

    /**
     * Comma-joined ids of the checked towns, written by isMultSelected and returned under
     * "selectedIds".
     */
    private String selectedIds = "";
    private int mPosition;

    /**
     * Holds whichever row view convert bound last; each bind overwrites it.
     */
    CheckedTextView addressItemText;
    private boolean isChecked;
    private ArrayAdapter arrayAdapter;
    /*
     * 把已选地址的ID和名称以Map的形式保存起来
     * */
    public static Map<String, String> areaNameAndIdMap = new HashMap<>();
    /**
     * Town names in list order at level 3; index i matches ListView position i, which
     * isMultSelected relies on to turn checked positions into names.
     */
    private List<String> areaIdLists;
    /**
     * Town name to id; two towns with the same name would leave only the last id.
     */
    private Map<String, String> selectAreaMap = new HashMap<>();

    private String areaNameAndIds = "";
    /**
     * Bound to the main looper because it is created with the activity, so the adapter swap runs
     * after the current bind pass instead of inside CommonAdapter's convert.
     */
    Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles only the message that convert posts at level 3, installing the check-box
            // adapter.
            if (msg.what == 1101) {
                select_address_lv.setAdapter(arrayAdapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择地址");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        // The province list arrives later through getAvailableProvince, which fills mLvLists.
        mPresenter.getAvailableProvince();
        select_address_title.setText("选择省份");
        select_address = "";//每一次进去都初始化已选中的地址
        tv_right.setVisibility(View.GONE);
        mLvLists = new ArrayList<>();
        // Multi-choice is set from the start so that ListView tracks checked positions at level 3;
        // levels 0 to 2 ignore that state.
        select_address_lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mCommonAdapter = new CommonAdapter<ProvinceBean>(mContext, mLvLists, R.layout.item_select_manage_area) {
            @Override
            public void convert(ViewHolder holder, ProvinceBean provinceBean) {
                holder.setText(R.id.act_select_address_item_title, provinceBean.getName());
                addressItemText = (CheckedTextView) holder.getView(R.id.act_select_address_item_title);

                mPosition = holder.getPosition();
                // A new list is made on every row bind, so at level 3 each bind rebuilds it in
                // full from mLvLists.
                areaIdLists = new ArrayList<>();

                // Once towns are loaded, every row bind rebuilds the names and the name-to-id map
                // and makes a fresh ArrayAdapter with the single check-box layout. It then posts a
                // message that replaces mCommonAdapter with it.
                if (index == 3) {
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
        select_address_lv.setAdapter(mCommonAdapter);
        //事件操作
        select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mLvLists; at level 3 the ArrayAdapter holds the same names in
                // the same order, so positions still line up.
                String areaId = mLvLists.get(position).getId();
                String areaName = mLvLists.get(position).getName();
                // Levels 0 to 2 only request the next level; index moves on in the callback that
                // delivers it.
                if (index == 0) {
                    //根据所选省份选中相应的城市
                    mPresenter.getAllCity(areaId);
                    select_province = areaName;
                    // Names are joined with no separator, e.g. province "A" then city "B" gives
                    // "AB".
                    select_address += areaName;
                    select_address_title.setText(select_province);
                } else if (index == 1) {
                    //根据所选城市选择相应的区或县
                    mPresenter.getAllDistrict(areaId);
                    tv_right.setVisibility(View.VISIBLE);
                    select_city = areaName;
                    select_address += areaName;
                    select_address_title.setText(select_province + select_city);
                } else if (index == 2) {
                    //根据所选市县选择相应的镇或街道
                    mPresenter.getAllTowns(areaId);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("确定");

                    select_district = areaName;
                    select_address += areaName;
                    select_address_title.setText(select_province + select_city + select_district);
                } else if (index == 3) {
                    //多选镇或街道
                    // The "确定" listener is set again on each town click; only the latest one
                    // counts, and it is not set until at least one town has been clicked.
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isMultSelected()) {
                                Intent intent = new Intent();
                                // Drops the trailing separator: "A、B、" has its last "、" at 3,
                                // leaving "A、B"; a string without one is kept as is.
                                int lastIndexOf = select_town.lastIndexOf("、");
                                select_town = lastIndexOf >= 0 ? select_town.substring(0, lastIndexOf) : select_town;
                                intent.putExtra("province", select_province);
                                intent.putExtra("city", select_city);
                                intent.putExtra("area", select_district);
                                intent.putExtra("town", select_town);
                                intent.putExtra("selectedArea", select_address);
                                intent.putExtra("selectedIds", selectedIds);//将该值传递给上一界面
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });

                    // In multi-choice mode ListView toggles the row before calling this listener,
                    // so this reads the state after the click.
                    if (select_address_lv.isItemChecked(position)) {
                        // "" plus A gives "A、", then B gives "A、B、"; splitting on "、" drops the
                        // trailing empty part, giving two names.
                        select_town += areaName + "、";
                        // Over 10 only shows a toast and the name stays; isMultSelected is where
                        // confirming is refused.
                        if (select_town.split("、").length > 10) {
                            showShortToast("所选区域不能大于10个");
                        }
                        if (select_town.contains("、")) {
                            selectTown = select_town.split("、");
                        }
                        select_address_title.setText(select_province + select_city +
                                select_district + "\n" + select_town);
                    } else {
                        // Unchecking removes the name with its separator from the running string.
                        select_town = select_town.replace(areaName + "、", "");
                        select_address_title.setText(select_province + select_city +
                                select_district + "\n" + select_town);
                        // selectTown is reassigned only while at least one separator remains in
                        // select_town.
                        if (select_town.contains("、")) {
                            selectTown = select_town.split("、");
                        }
                    }
                    // Rebuilt from its parts rather than appended, so repeated town clicks don't
                    // repeat province, city and district.
                    select_address = select_province + select_city + select_district + select_town;
                }
            }
        });
    }

    private String multiSelectAreaIds = "";

    /**
     * Maps each checked position to a name through areaIdLists and to an id through selectAreaMap,
     * and records the pair in areaNameAndIdMap. The ids are joined into selectedIds, e.g. ids "11"
     * and "13" give "11,13," trimmed to "11,13". It returns false with a toast when selectTown has
     * more than 10 names.
     */
    public boolean isMultSelected() {
        SparseBooleanArray checkedItemPositions = select_address_lv.getCheckedItemPositions();
        // Reset on each call so pressing confirm again doesn't pile up ids.
        multiSelectAreaIds = "";
        for (int i = 0; i < areaIdLists.size(); i++) {
            isChecked = checkedItemPositions.get(i);
            if (isChecked) {
                String areaName = areaIdLists.get(i);
                String areaId = selectAreaMap.get(areaName);
                areaNameAndIdMap.put(areaId, areaName);
                multiSelectAreaIds += areaId + ",";
            }
            Log.e("i:" + i, isChecked + "");
        }
        int lastIndexOf = multiSelectAreaIds.lastIndexOf(",");

        // With nothing checked there is no comma, and selectedIds becomes "".
        selectedIds = lastIndexOf >= 0 ? multiSelectAreaIds.substring(0, lastIndexOf) : multiSelectAreaIds;
        // The limit uses the names from the click handler, not the count of checked positions.
        if (selectTown.length > 10) {
            showShortToast("所选作业区域不能超过10个");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setTitle() {
        super.setTitle();
    }

    /**
     * This screen gets its provinces through getAvailableProvince; this callback does nothing.
     */
    @Override
    public void getAllProvince(List<ProvinceBean> provinceBeanList) {

    }

    @Override
    public void getAvailableProvince(List<ProvinceBean> provinceBeanList) {
        // Returning to level 0 here makes the next click request cities.
        index = 0;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    @Override
    public void getAllCitySuccess(List<ProvinceBean> provinceBeanList) {
        index = 1;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    @Override
    public void getAllDistrictSuccess(List<ProvinceBean> provinceBeanList) {
        // Both district callbacks set level 2, so a click after either one requests towns.
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    @Override
    public void getAllCanmangeDistrictSuccess(List<ProvinceBean> provinceBeanList) {
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    @Override
    public void getAllCunSuccess(List<ProvinceBean> provinceBeanList) {

    }

    @Override
    public void getAllCanManageTownSuccess(List<ProvinceBean> provinceBeanList) {
        // Both town callbacks set level 3, so the next bind of mCommonAdapter switches to the
        // check-box adapter.
        index = 3;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    @Override
    public void getAllTownsSuccess(List<ProvinceBean> provinceBeanList) {
        index = 3;
        mLvLists.clear();
        mLvLists.addAll(provinceBeanList);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);//让ListView 又顶部开始
    }

    /**
     * Loading and error callbacks do nothing, so a failed request leaves the current level on
     * screen with no message.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_manage_area;
    }

    @Override
    public void initPresenter() {
        // initView calls mPresenter straight away, so it must be set here before initView runs.
        mPresenter = new StationProvincePresenter(this);
    }
}
