/*
 * Shows one station's detail: its host, level, own district and managed range, its parent station,
 * and a pull-to-refresh list of its child stations. initView reads the "type" and "id" extras,
 * then asks the presenter for the detail and the child list, and onResume asks for both again. The
 * presenter answers through the TuBaStationView callbacks. The two detail callbacks fill the
 * header and store level, areas and change status in fields, which the change-info click later
 * forwards to SwitchServerStationActivity. getChilTuBaStationSuccess refills mLvData behind the
 * list adapter, a row tap opens ChildTuBaStationDetailActivity, and the phone icons dial through
 * CallPhoneUtil.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TuBaStationView so the presenter built in initPresenter can hand results back, and
 * OnRequestDataListener so this activity can be passed to initRefresh.
 */
public class TuBaStationDetailActivity extends BaseActivity<TuBaStationPresenter> implements OnRequestDataListener, TuBaStationView {
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.parent_station_layout)
    RelativeLayout parentStationLayout;
    @BindView(R.id.tubastation_host_img)
    CircleImageView hostImg;
    @BindView(R.id.tubastation_host_tv)
    TextView hostTv;
    @BindView(R.id.area_level)
    TextView areaLevelTv;
    @BindView(R.id.own_location_tv)
    TextView ownLocationTv;
    @BindView(R.id.manage_area_tv)
    TextView manageAreTv;
    @BindView(R.id.my_parent_head_img)
    CircleImageView parentHeadImg;
    @BindView(R.id.my_manaegtstation_name_tv)
    TextView parentStationTv;
    @BindView(R.id.my_parentstation_host_tv)
    TextView parentNameTv;
    @BindView(R.id.change_stationinfo_tv)
    TextView changeStationInfo;
    private LoginBean mLoginBean;
    /**
     * Created in initView before initPullLableistView hands it to the adapter. The row click
     * handler indexes into it by list position, so it must stay in the same order as the rows
     * shown.
     */
    private List<TuBaStationBean.RowsBean> mLvData;
    private CommonAdapter mLvAdapter;
    /**
     * Comes from the "id" extra. It is sent to both detail requests and the child-list request,
     * and is forwarded as "stationId" when switching.
     */
    private String tubaStationId;
    /**
     * Parent host's mobile, set only when a loaded detail has a parent. The parent phone icon
     * dials it, so it is still null if no parent has arrived.
     */
    private String tubaPhoneNumber;
    private String tubaAccId;
    private String tubaNickName;
    private String tubaHeadUrl;
    /**
     * Comes from the "type" extra. "1" selects getTuBaStationDetail, and any other value selects
     * geTubaStationDetailMid.
     */
    private String tubaStationInType;
    /**
     * One of "PROVINCE", "AREA" or "TOWN", set only when the detail's level matches one of them;
     * otherwise it keeps its earlier value, which is null before the first match.
     */
    private String currentLevel;
    private String ownArea;
    private String manageArea;
    /**
     * Compared against "AUDITING", "UNPASS" and "NON" when the header is filled, and against
     * "PASS" when the change button is tapped.
     */
    private String changeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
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
    public void getMyTuBaStionDetailSuccess(TuBaStationInfo msg) {

    }

    @Override
    public void getTuBaStionDetailSuccess(TuBaStationDetail msg) {
        hostTv.setText(msg.getMember().getRealName());
        String s = msg.getLevel();
        // changeStatus is stored because the change button's click handler checks it. A click
        // before any detail has arrived does nothing.
        changeStatus = msg.getChangeStatus();
        // Maps the level code to a label: "PROVINCE" to provincial, "AREA" to county, "TOWN" to
        // township. Any other code leaves both the label and currentLevel unchanged.
        if (s.equals("PROVINCE")) {
            areaLevelTv.setText("级别：省级代表");
            currentLevel = "PROVINCE";
        } else if (s.equals("AREA")) {
            areaLevelTv.setText("级别：县级代表");
            currentLevel = "AREA";
        } else if (s.equals("TOWN")) {
            areaLevelTv.setText("级别：乡级代表");
            currentLevel = "TOWN";
        }
        ownArea = msg.getDistrict();
        manageArea = msg.getRanges();
        manageAreTv.setText(manageArea);
        // The managed range is shown as received, while the own district gets the region label
        // prefix.
        ownLocationTv.setText("区域：" + ownArea);
        String headUrl = msg.getMember().getHeadUrl();
        GlideUtil.loadImg(mContext, headUrl, hostImg, R.mipmap.bulk_header);
        // With a parent, the parent's contact fields are stored for the phone icon and the parent
        // card is filled. Without a parent, the whole parent card is hidden.
        if (msg.getParent() != null) {
            tubaPhoneNumber = msg.getParent().getMember().getMobile();
            tubaAccId = msg.getParent().getMember().accid;
            tubaNickName = msg.getParent().getMember().getNickname();
            tubaHeadUrl = msg.getParent().getMember().getHeadUrl();

            String parentHeadUrl = msg.getParent().getMember().getHeadUrl();
            GlideUtil.loadImg(mContext, parentHeadUrl, parentHeadImg, R.mipmap.default_avatar);
            String level = msg.getParent().getLevel();
            parentStationTv.setText(msg.getParent().getRanges());
            // Same level mapping as the station's own, but it appends a short level suffix after
            // the parent's real name.
            if (level.equals("PROVINCE")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   省级");
            } else if (level.equals("AREA")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   县级");
            } else if (level.equals("TOWN")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   乡级");
            }
        } else {
            parentStationLayout.setVisibility(View.GONE);
        }
        // "AUDITING" and "UNPASS" give the change button an under-review or not-passed text. "NON"
        // and any other status leave its current text in place.
        if (changeStatus.equals("AUDITING")) {
            changeStationInfo.setText("审核中");
        } else if (changeStatus.equals("UNPASS")) {
            changeStationInfo.setText("未通过)");
        } else if (changeStatus.equals("NON")) {
        }
    }

    @Override
    public void getUpdateTuBaStionDetailSuccess(TuBaStationDetail msg) {

    }

    @Override
    public void aplyForStationSuccess() {
    }

    @Override
    public void getTuBaStationSuccess(TuBaStationBean msg) {

    }

    @Override
    public void updataStationInfoSuccess() {

    }

    @Override
    public void switchStationInfoSuccess() {

    }

    @Override
    public void updateChangeTuBaStionDetailSuccess() {

    }

    /**
     * Handles the Mid detail result with exactly the steps of getTuBaStionDetailSuccess, so any
     * change to how the header is filled must be made in both methods.
     */
    @Override
    public void getTuBaStionDetailMidSuccess(TuBaStationDetail msg) {
        hostTv.setText(msg.getMember().getRealName());
        String s = msg.getLevel();
        changeStatus = msg.getChangeStatus();
        if (s.equals("PROVINCE")) {
            areaLevelTv.setText("级别：省级代表");
            currentLevel = "PROVINCE";
        } else if (s.equals("AREA")) {
            areaLevelTv.setText("级别：县级代表");
            currentLevel = "AREA";
        } else if (s.equals("TOWN")) {
            areaLevelTv.setText("级别：乡级代表");
            currentLevel = "TOWN";
        }
        ownArea = msg.getDistrict();
        manageArea = msg.getRanges();
        manageAreTv.setText(manageArea);
        ownLocationTv.setText("区域：" + ownArea);
        String headUrl = msg.getMember().getHeadUrl();
        GlideUtil.loadImg(mContext, headUrl, hostImg, R.mipmap.bulk_header);
        if (msg.getParent() != null) {
            tubaPhoneNumber = msg.getParent().getMember().getMobile();
            tubaAccId = msg.getParent().getMember().accid;
            tubaNickName = msg.getParent().getMember().getNickname();
            tubaHeadUrl = msg.getParent().getMember().getHeadUrl();

            String parentHeadUrl = msg.getParent().getMember().getHeadUrl();
            GlideUtil.loadImg(mContext, parentHeadUrl, parentHeadImg, R.mipmap.default_avatar);
            String level = msg.getParent().getLevel();
            parentStationTv.setText(msg.getParent().getRanges());
            if (level.equals("PROVINCE")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   省级");
            } else if (level.equals("AREA")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   县级");
            } else if (level.equals("TOWN")) {
                parentNameTv.setText(msg.getParent().getMember().getRealName() + "   乡级");
            }
        } else {
            parentStationLayout.setVisibility(View.GONE);
        }
        if (changeStatus.equals("AUDITING")) {
            changeStationInfo.setText("审核中");
        } else if (changeStatus.equals("UNPASS")) {
            changeStationInfo.setText("未通过)");
        } else if (changeStatus.equals("NON")) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tu_ba_station_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuBaStationPresenter(this);
    }

    @Override
    public void initView() {
        // Both extras are read from the starting intent's bundle, and the detail request below
        // branches on "type".
        tubaStationInType = getIntent().getExtras().getString("type");
        tubaStationId = getIntent().getExtras().getString("id");

        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mLvData = new ArrayList<>();
        if (tubaStationInType.equals("1")) {
            mPresenter.getTuBaStationDetail(tubaStationId, true);
        } else {
            mPresenter.geTubaStationDetailMid(tubaStationId, true);
        }
        // The child list is requested here, ahead of initPullLableistView.
        // getChilTuBaStationSuccess relies on mLvAdapter, which that next call creates.
        requestData();
        initPullLableistView();
    }

    @Override
    public void requestData() {
        // Prefixing "" turns the id into a string, so a null id would be sent as the text "null".
        mPresenter.getChildTuBaStationList("" + tubaStationId);
    }

    /**
     * If isRefresh or isLoadMore is true, the old rows are dropped first: with 3 rows shown and a
     * reply of 2, the list ends with 2. If both are false, the rows are appended. The empty
     * placeholder and successAfter then use the new count.
     */
    @Override
    public void getChilTuBaStationSuccess(TuBaStationBean msg) {
        if (isRefresh()) {
            mLvData.clear();
        }
        if (isLoadMore()) {
            mLvData.clear();
        }
        mLvData.addAll(msg.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }

    private void initPullLableistView() {
        // Binds each child row: head image, range as the station name, and the host's real name
        // with a level suffix. An unknown level leaves the host text untouched.
        mLvAdapter = new CommonAdapter<TuBaStationBean.RowsBean>(this, mLvData, R.layout.item_tuba_station) {
            @Override
            public void convert(ViewHolder holder, final TuBaStationBean.RowsBean datas) {
                GlideUtil.loadImg(mContext, datas.getMember().getHeadUrl(), (ImageView) holder.getView(R.id.item_station_head_img), R.mipmap.bulk_header);
                holder.setText(R.id.station_name_tv, datas.getRanges());
                String s = datas.getLevel();
                if (s.equals("PROVINCE")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  省级");
                } else if (s.equals("AREA")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  县级");
                } else if (s.equals("TOWN")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  乡级");
                }
                ImageView item_station_phone_img;
                item_station_phone_img = holder.getConvertView().findViewById(R.id.item_station_phone_img);
                // The listener is set again on every bind, so the icon always dials the member of
                // the row now shown in that view.
                item_station_phone_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallPhoneUtil.call(mContext, datas.getMember().getMobile());
                    }
                });
            }
        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        initRefresh(this);
        registerForContextMenu(view_pulltorefreshlayout);
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //服务站点列表点击事件
                Bundle bundle = new Bundle();
                // Position i indexes mLvData directly, and the child id is turned into a string
                // for the "tubaChildId" extra.
                bundle.putString("tubaChildId", mLvData.get(i).getId() + "");
                startActivity(ChildTuBaStationDetailActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.tuba_detail_left, R.id.tuba_parentstation_img, R.id.tuba_parentstation_phone_img, R.id.change_stationinfo_tv})
    public void onClicik(View view) {
        switch (view.getId()) {
            case R.id.tuba_detail_left:
                finish();
                // The exit animation is started after finish().
                fininshActivityAnim();
                break;
            case R.id.change_stationinfo_tv:
                // A "PASS" status also does nothing. Any other status sends the stored level, both
                // areas, the status and the station id to SwitchServerStationActivity under the
                // keys below.
                if (changeStatus == null || changeStatus.equals("PASS")) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("currentLevel", currentLevel);
                    bundle.putString("manageArea", manageArea);
                    bundle.putString("ownArea", ownArea);
                    bundle.putString("status", changeStatus);
                    bundle.putString("stationId", tubaStationId);
                    startActivity(SwitchServerStationActivity.class, bundle);
                }
                break;
            case R.id.tuba_parentstation_img:
                break;
            case R.id.tuba_parentstation_phone_img:
                // Dials the parent mobile stored by a detail callback, which is null when no
                // detail with a parent has loaded.
                CallPhoneUtil.call(mContext, tubaPhoneNumber);
                break;
        }
    }

    /**
     * Shows the empty placeholder when mLvData holds no rows and hides it otherwise.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each time the activity comes back to the foreground, the detail and child list are requested
     * again, using the same type branch as initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tubaStationInType.equals("1")) {
            mPresenter.getTuBaStationDetail(tubaStationId, true);
        } else {
            mPresenter.geTubaStationDetailMid(tubaStationId, true);
        }
        requestData();
    }

}
