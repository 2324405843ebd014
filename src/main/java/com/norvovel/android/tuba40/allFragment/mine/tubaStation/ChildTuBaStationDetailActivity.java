/*
 * Shows one station's detail, its parent station and the stations under it, and lets the user step
 * down into any listed station on the same screen. initView reads the station id from the
 * "tubaChildId" extra and asks the presenter for the detail and for the child list. The presenter
 * answers through getTuBaStionDetailSuccess, which fills the header and parent block, and
 * getChilTuBaStationSuccess, which refills mLvData. tubaStationId is the shared state: requestData
 * always loads the list for its current value. A row tap replaces it and reruns the whole setup
 * through requestChildData.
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
 * 土巴驿站详情页面
 *
 */

public class ChildTuBaStationDetailActivity extends BaseActivity<TuBaStationPresenter> implements OnRequestDataListener, TuBaStationView {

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
    @BindView(R.id.my_parentstation_name_tv)
    TextView parentStationTv;
    @BindView(R.id.my_parentstation_host_tv)
    TextView parentNameTv;

    /**
     * The one row list for the adapter; it is cleared and refilled in place, so an adapter built
     * over it shows new rows after notifyDataSetChanged.
     */
    private List<TuBaStationBean.RowsBean> mLvData;
    private CommonAdapter mLvAdapter;
    /**
     * Starts as the intent extra and is overwritten by each row tap; requestData reads it, so it
     * must be set before any list request.
     */
    private String tubaStationId;
    private LoginBean mLoginBean;
    private String currentLevel;
    /**
     * Filled only by getTuBaStionDetailSuccess, so until the first detail arrives tubaPhoneNumber
     * is null and the phone button passes null to CallPhoneUtil.
     */
    private String tubaPhoneNumber,childAccid,childnickName,childHeadUrl;
    private String ownArea,manageArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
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
    public int getLayoutId() {
        return R.layout.activity_tuba_child_station_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuBaStationPresenter(this);
    }

    @Override
    public void initView() {
        // Intent.getExtras() returns null when the intent carries no extras, so the caller must
        // always put "tubaChildId" or this line throws.
        tubaStationId = getIntent().getExtras().getString("tubaChildId");

        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // The detail and the child list are separate requests. requestData runs once here, after
        // the list view is set up.
        mPresenter.getTuBaStationDetail(tubaStationId,true);
        mLvData = new ArrayList<>();
        // This activity is passed in as the OnRequestDataListener, whose requestData reloads the
        // list for the current tubaStationId.
        initRefresh(this);
        initPullLableistView();
        requestData();
    }

    @Override
    public void requestData() {
        // Concatenating with "" turns a null id into the text "null" rather than throwing.
        mPresenter.getChildTuBaStationList(tubaStationId+"");
    }
    //初始化土巴驿站列表
    private void initPullLableistView() {
        // Each row shows the member's head image (bulk_header as fallback), the station range as
        // its name, and the real name with a level label.
        mLvAdapter = new CommonAdapter<TuBaStationBean.RowsBean>(ChildTuBaStationDetailActivity.this, mLvData, R.layout.item_tuba_station) {
            @Override
            public void convert(ViewHolder holder, final TuBaStationBean.RowsBean datas) {
                GlideUtil.loadImg(mContext, datas.getMember().getHeadUrl(), (ImageView) holder.getView(R.id.item_station_head_img), R.mipmap.bulk_header);
                holder.setText(R.id.station_name_tv, datas.getRanges());
                // PROVINCE maps to 省级, AREA to 县级 and TOWN to 乡级; any other value sets no host
                // text, and a null level throws on equals.
                String level = datas.getLevel();
                if (level.equals("PROVINCE")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  省级");
                } else if (level.equals("AREA")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  县级");
                } else if (level.equals("TOWN")) {
                    holder.setText(R.id.station_host_tv, datas.getMember().getRealName() + "  乡级");
                }
                ImageView phoneImg = (ImageView) holder.getConvertView().findViewById(R.id.item_station_phone_img);
                // The listener is set again on every bind, so a click dials the member of the row
                // most recently bound to this view.
                phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallPhoneUtil.call(mContext, datas.getMember().getMobile());
                    }
                });
            }

        };
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, tapping row 2 whose id is 57 sets tubaStationId to "57", and the
                // page reloads for that station in place instead of opening a new screen.
                tubaStationId = mLvData.get(i).getId()+"";
                requestChildData(tubaStationId);
            }
        });
        registerForContextMenu(view_pulltorefreshlayout);
    }

    @OnClick({R.id.hompage_lr_left, R.id.child_phone_tv, R.id.child_msg_tv})
    public void onClicik(View view) {
        switch (view.getId()) {
            case R.id.hompage_lr_left:
                finish();
                fininshActivityAnim();
                break;
            case R.id.child_phone_tv:
                // Dials whatever number the last detail response stored, so after a drill-down it
                // calls the newly shown station's host.
                CallPhoneUtil.call(mContext, tubaPhoneNumber);
                break;
            case R.id.child_msg_tv:

                break;
        }
    }

    @Override
    public void getTuBaStionDetailSuccess(TuBaStationDetail stationDetail) {

        String picUrl = stationDetail.getMember().getHeadUrl();
        GlideUtil.loadImg(mContext, picUrl, hostImg, R.mipmap.bulk_header);
        hostTv.setText(stationDetail.getMember().getRealName());
        String level = stationDetail.getLevel();

        // currentLevel and the level text change only on one of the three known values; any other
        // level keeps the previous ones.
        if (level.equals("PROVINCE")) {
            areaLevelTv.setText("级别：省级代表");
            currentLevel = "PROVINCE";
        } else if (level.equals("AREA")) {
            areaLevelTv.setText("级别：县级代表");
            currentLevel = "AREA";
        } else if (level.equals("TOWN")) {
            areaLevelTv.setText("级别：乡级代表");
            currentLevel = "TOWN";
        }
        ownArea = stationDetail.getDistrict();
        manageArea = stationDetail.getRanges();
        tubaPhoneNumber = stationDetail.getMember().getMobile();
        childAccid = stationDetail.getMember().getAccid();
        childnickName = stationDetail.getMember().getNickname();
        manageAreTv.setText(manageArea);
        ownLocationTv.setText("区域：" + ownArea);
        // With no parent the whole parent block is hidden; nothing in this method sets it back to
        // visible.
        if (stationDetail.getParent() != null) {
            parentStationTv.setText(stationDetail.getParent().getRanges());
            String headImg = stationDetail.getParent().getMember().getHeadUrl();
            GlideUtil.loadImg(mContext, headImg, parentHeadImg, R.mipmap.default_avatar);
            // The plain name is set first, so when the parent's level matches none of the three
            // values the name is shown without a suffix.
            parentNameTv.setText(stationDetail.getParent().getMember().getRealName());
            String parentLevel = stationDetail.getParent().getLevel();
            if (parentLevel.equals("PROVINCE")) {
                parentNameTv.setText(stationDetail.getParent().getMember().getRealName() + "   省级");
            } else if (parentLevel.equals("AREA")) {
                parentNameTv.setText(stationDetail.getParent().getMember().getRealName() + "   县级");
            } else if (parentLevel.equals("TOWN")) {
                parentNameTv.setText(stationDetail.getParent().getMember().getRealName() + "   乡级");
            }
        } else {
            parentStationLayout.setVisibility(View.GONE);

        }


    }

    @Override
    public void getChilTuBaStationSuccess(TuBaStationBean childStationList) {
        // Both the refresh flag and the load-more flag clear the rows, so every response replaces
        // the list rather than adding to it.
        if (isRefresh()) {
            mLvData.clear();
        }
        if (isLoadMore()) {
            mLvData.clear();
        }
        // getRows() must not be null, since addAll throws on a null collection.
        mLvData.addAll(childStationList.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }

    public void showEmptyLayout() {
        // The empty layout is shown exactly when no rows are left after the refill.
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reruns the full list setup for a new station: the detail is fetched, the old rows are
     * cleared, a fresh adapter is built over the same mLvData, and requestData sends one list
     * request.
     */
    private void requestChildData(String tubaStationId) {
        mPresenter.getTuBaStationDetail(tubaStationId,true);
        mLvData.clear();
        initRefresh(this);
        initPullLableistView();
        requestData();
    }

    @Override
    public void aplyForStationSuccess() {

    }

    @Override
    public void switchStationInfoSuccess() {

    }

    @Override
    public void updataStationInfoSuccess() {

    }

    @Override
    public void getMyTuBaStionDetailSuccess(TuBaStationInfo myStationDetail) {

    }

    @Override
    public void getUpdateTuBaStionDetailSuccess(TuBaStationDetail updateStationDetail) {

    }

    @Override
    public void updateChangeTuBaStionDetailSuccess() {

    }

    @Override
    public void getTuBaStationSuccess(TuBaStationBean stationList) {

    }

    @Override
    public void getTuBaStionDetailMidSuccess(TuBaStationDetail tuBaStationDetail) {

    }


}
