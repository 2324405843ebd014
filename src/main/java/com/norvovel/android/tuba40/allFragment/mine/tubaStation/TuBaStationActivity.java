/*
 * Lists service stations in a ListView and acts on a tap in one of two ways, chosen by the
 * launching intent. initView sets up an adapter over mLvData and asks the presenter for all
 * stations. The presenter calls getTuBaStationSuccess, which refills mLvData in place. Each row
 * shows the station's ranges, the host's head image, and the host's real name followed by a level
 * label from levelName. A tap either hands the station back to the caller or opens
 * TuBaStationDetailActivity.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 土爸服务站列表。
 * Opened from the Mine tab, a tap on a station opens its details. Opened with the extra
 * "fromTag" = "guanlianTuBa" (a group purchase asking the farmer to link a station), a tap returns
 * the station as "tubaId", "tubaName" (its ranges) and "tubaHost" (the host's real name).
 */
public class TuBaStationActivity extends BaseActivity<TuBaStationPresenter> implements TuBaStationView {

    /**
     * The fromTag value that switches a tap from opening details to returning a result.
     */
    private static final String FROM_LINK = "guanlianTuBa";

    private ListView mListView;
    private CommonAdapter<TuBaStationBean.RowsBean> mLvAdapter;
    /**
     * The adapter is built on this same list. Refreshes clear and refill it, then notify the
     * adapter, rather than assigning a new list.
     */
    private List<TuBaStationBean.RowsBean> mLvData;
    private String fromTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tu_ba_station;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuBaStationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("土爸服务站");
        // Null when the extra is absent; FROM_LINK.equals(null) is false, so such a launch opens
        // details on tap.
        fromTag = getIntent().getStringExtra("fromTag");
        mListView = findViewById(R.id.tuba_station_lv);
        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<TuBaStationBean.RowsBean>(this, mLvData, R.layout.item_tuba_station) {
            @Override
            public void convert(ViewHolder holder, TuBaStationBean.RowsBean datas) {
                TuBaStationDetail.MemberBean member = datas.getMember();
                holder.setText(R.id.station_name_tv, datas.getRanges());
                // Without a member, the row's head image and host text are not set here.
                if (member != null) {
                    GlideUtil.loadImg(mContext, member.getHeadUrl(), (ImageView) holder.getView(R.id.item_station_head_img), R.mipmap.bulk_header);
                    // For example, real name "张三" with level "TOWN" shows "张三  乡级". An unknown
                    // level leaves the name followed by two spaces.
                    holder.setText(R.id.station_host_tv, member.getRealName() + "  " + levelName(datas.getLevel()));
                }
            }
        };
        mListView.setAdapter(mLvAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the ListView position indexes mLvData directly.
                onStationClick(mLvData.get(position));
            }
        });
        // No area filter: every station is listed.
        mPresenter.getTuBaStationList("", "", "", "");
    }

    /**
     * The constant is compared first, so a null level falls through to "". Only PROVINCE, AREA and
     * TOWN have labels.
     */
    static String levelName(String level) {
        if ("PROVINCE".equals(level)) {
            return "省级";
        } else if ("AREA".equals(level)) {
            return "县级";
        } else if ("TOWN".equals(level)) {
            return "乡级";
        }
        return "";
    }

    private void onStationClick(TuBaStationBean.RowsBean station) {
        // The picking flow returns RESULT_OK with the station's id, ranges and host name, then
        // closes. The host name is "" when the station has no member.
        if (FROM_LINK.equals(fromTag)) {
            Intent data = new Intent();
            data.putExtra("tubaId", station.getId());
            data.putExtra("tubaName", station.getRanges());
            data.putExtra("tubaHost", station.getMember() == null ? "" : station.getMember().getRealName());
            setResult(RESULT_OK, data);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // The detail screen receives type "1" together with the station id.
            bundle.putString("type", "1");
            bundle.putString("id", station.getId());
            startActivity(TuBaStationDetailActivity.class, bundle);
        }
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
    public void getTuBaStationSuccess(TuBaStationBean data) {
        // Clearing first means each successful load replaces the list. A null response or null
        // rows leaves it empty.
        mLvData.clear();
        if (data != null && data.getRows() != null) {
            mLvData.addAll(data.getRows());
        }
        mLvAdapter.notifyDataSetChanged();
    }

    /**
     * The remaining callbacks exist only to satisfy TuBaStationView; this screen requests only the
     * station list, so they do nothing.
     */
    @Override
    public void getChilTuBaStationSuccess(TuBaStationBean data) {
    }

    @Override
    public void aplyForStationSuccess() {
    }

    @Override
    public void updataStationInfoSuccess() {
    }

    @Override
    public void switchStationInfoSuccess() {
    }

    @Override
    public void getMyTuBaStionDetailSuccess(TuBaStationInfo data) {
    }

    @Override
    public void getTuBaStionDetailSuccess(TuBaStationDetail data) {
    }

    @Override
    public void getTuBaStionDetailMidSuccess(TuBaStationDetail data) {
    }

    @Override
    public void getUpdateTuBaStionDetailSuccess(TuBaStationDetail data) {
    }

    @Override
    public void updateChangeTuBaStionDetailSuccess() {
    }
}
