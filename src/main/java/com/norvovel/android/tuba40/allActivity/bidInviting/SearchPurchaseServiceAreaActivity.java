/*
 * Lets the user pick an address by drilling down from province to city to district in one list,
 * then returns the choice to the caller with RESULT_OK and the extras province, city and area. The
 * presenter loads each level, and its callbacks set index and refill mLvLists in place. The item
 * click handler reads index to decide which level was tapped and what to request next. Every click
 * also replaces the listener on the title bar's right button, so that button returns exactly the
 * levels picked so far, with empty strings for the rest. The countries row returns all three as
 * empty.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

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
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvincePresenter;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.StationProvinceView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des：地址选择 通用
 */
public class SearchPurchaseServiceAreaActivity extends BaseActivity<StationProvincePresenter> implements StationProvinceView {
    @BindView(R.id.select_address_layout)
    LinearLayout select_address_layout;
    @BindView(R.id.select_address_lv)
    ListView select_address_lv;
    @BindView(R.id.select_address_title)
    TextView select_address_title;
    /**
     * Backing list of the adapter. The level callbacks clear and refill this same object without
     * replacing it, so the adapter keeps seeing the current level.
     */
    private List<ProvinceBean> mLvLists;
    private LoginBean mLoginBean;
    /**
     * Running title text; at province and city level the clicked name is appended to it.
     */
    private String select_address;
    private String select_province;
    private String select_city;
    private String select_district;
    @BindView(R.id.act_select_countries_liner)
    LinearLayout select_countries_liner;
    private ArrayAdapter arrayAdapter;
    private CommonAdapter<ProvinceBean> mCommonAdapter;
    private List<String> areaIdLists = new ArrayList<>();
    private Map<String, String> selectAreaMap = new HashMap<>();
    /**
     * Current list level: 0 is provinces, 1 cities, 2 districts and 3 towns. It changes only when
     * a load callback arrives, so a tap made before the next level has loaded is still handled as
     * the old level.
     */
    private int index = 0;
    private int mPosition;
    private String selectedIds = "";
    Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
    public int getLayoutId() {
        return R.layout.activity_select_manage_area;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择地址");

        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        //获取所有省
        mPresenter.getAllProvince();
        select_address_title.setText("选择省份");
        select_address = "";
        select_countries_liner.setVisibility(View.VISIBLE);
        mLvLists = new ArrayList<>();
        select_address_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);      //设置为只有一个被选择
        mCommonAdapter = new CommonAdapter<ProvinceBean>(mContext, mLvLists, R.layout.item_select_manage_area) {
            @Override
            public void convert(ViewHolder holder, ProvinceBean s) {
                // Besides filling the row, each bind walks the whole current list, appending every
                // name to areaIdLists and mapping each name to its id in selectAreaMap. mPosition
                // ends up holding the position of the most recently bound row.
                holder.setText(R.id.act_select_address_item_title, s.getName());
                int layPositon = holder.getPosition();
                mPosition = layPositon;
                for (int i = 0; i < mLvLists.size(); i++) {
                    areaIdLists.add(mLvLists.get(i).getName());
                    selectAreaMap.put(mLvLists.get(i).getName(), mLvLists.get(i).getId());
                }
            }
        };
        select_address_lv.setAdapter(mCommonAdapter);
        select_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mLvLists directly, which holds because the adapter is built
                // over that same list.
                String clickId = mLvLists.get(i).getId();
                String clickName = mLvLists.get(i).getName();
                if (index == 0) {
                    // Province tapped: cities are requested for its id, and the right button is
                    // set to return only the province.
                    mPresenter.getAllCity(clickId);
                    select_province = clickName;
                    select_address = select_address + clickName;
                    select_address_title.setText(select_province);
                    // Only the province step sets the button label; the later steps just swap its
                    // listener, so the label stays the same.
                    tv_right.setText("确定");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("province", select_province);
                            intent.putExtra("city", "");
                            intent.putExtra("area", "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else if (index == 1) {
                    // City tapped: districts are requested, the title now shows province plus
                    // city, and the right button returns both with an empty area.
                    mPresenter.getAllDistrict(clickId);
                    Log.e("ee", "市Id=" + clickId);
                    select_city = clickName;
                    select_address = select_address + clickName;
                    select_address_title.setText(select_address);
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("province", select_province);
                            intent.putExtra("city", select_city);
                            intent.putExtra("area", "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else if (index == 2) {
                    select_district = clickName;
                    // Here the address is rebuilt from the three names rather than appended.
                    // Picking province A, city B, then district C shows ABC, and tapping district
                    // D afterwards shows ABD.
                    select_address = select_province + select_city + select_district;
                    select_address_title.setText(select_address);
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("province", select_province);
                            intent.putExtra("city", select_city);
                            intent.putExtra("area", select_district);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });

        // Choosing the countries row skips every level and returns empty province, city and area.
        select_countries_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("province", "");
                intent.putExtra("city", "");
                intent.putExtra("area", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setTitle() {
        super.setTitle();
    }

    @Override
    public void showLoading(String s) {
        // The message argument is ignored; only a progress dialog is shown.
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
    public void initPresenter() {
        mPresenter = new StationProvincePresenter(this);
    }

    @Override
    public void getAvailableProvince(List<ProvinceBean> data) {

    }

    @Override
    public void getAllProvince(List<ProvinceBean> data) {
        // Each load callback sets the level first, then swaps the list contents and scrolls back
        // to the top, so the new level starts at its first entry.
        index = 0;
        mLvLists.clear();
        mLvLists.addAll(data);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);
    }

    @Override
    public void getAllCitySuccess(List<ProvinceBean> data) {
        index = 1;
        mLvLists.clear();
        mLvLists.addAll(data);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);
    }

    @Override
    public void getAllDistrictSuccess(List<ProvinceBean> data) {
        index = 2;
        mLvLists.clear();
        mLvLists.addAll(data);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);
    }

    @Override
    public void getAllTownsSuccess(List<ProvinceBean> data) {
        // Level 3 has no branch in the click handler, so taps on a town list do nothing and the
        // right button keeps its last listener.
        index = 3;
        mLvLists.clear();
        mLvLists.addAll(data);
        mCommonAdapter.notifyDataSetChanged();
        select_address_lv.setSelection(0);
    }

    @Override
    public void getAllCanManageTownSuccess(List<ProvinceBean> data) {

    }

    @Override
    public void getAllCanmangeDistrictSuccess(List<ProvinceBean> data) {

    }

    @Override
    public void getAllCunSuccess(List<ProvinceBean> data) {

    }
}
