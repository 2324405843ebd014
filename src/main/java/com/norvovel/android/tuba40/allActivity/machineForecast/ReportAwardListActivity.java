/*
 * Shows a paged list of reports, filtered by the province, city and area in the launching intent.
 * A logged-in user can start a new report by taking one photo, and can delete or call on rows the
 * server marks as deletable. Requests go through ReportAwardListPresenter, which answers with
 * reportQuerySuc, reportDeleteSuc or showErrorTip; paging and refresh state come from the base
 * activity. A new photo is handed to ReportAwardPhotoActivity, and a CommonEvent flagged
 * REPORT_AWARD_SUC arriving over EventBus refreshes the list.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.ReportAwardListBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.NavigationUtil;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportAwardListActivity extends BaseActivity<ReportAwardListPresenter>
        implements ReportAwardListView, OnRequestDataListener {
    String Tag = "ReportAwardListActivity";
    /**
     * Backing list shared with mRvAdapter; it is changed in place and the adapter is notified, so
     * it must not be replaced after initRecyclerView.
     */
    List<ReportAwardListBean.RowsBean> mRvData;
    private BaseRecyclerAdapter<ReportAwardListBean.RowsBean> mRvAdapter;

    private static final int REQUEST_CODE_PHOTO = 22;

    /**
     * One LayoutParams instance is shared by every item image and sized once in initView.
     */
    LinearLayout.LayoutParams params;
    int mScreenWidth;

    /**
     * These empty defaults are sent as filters when the intent carries no extras.
     */
    private String tempProvince = "";
    private String tempCity = "";
    private String tempArea = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_report_award_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReportAwardListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("秸秆焚烧举报");
        initRefresh(this);

        mScreenWidth = DisplayUtil.getScreenWidth(this);
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = mScreenWidth;
        // Height is two thirds of the screen width with integer division first: a 1080 px screen
        // gives 1080 / 3 * 2 = 720 px, and any remainder is dropped before doubling.
        params.height = mScreenWidth / 3 * 2;

        // The adapter and mRvData are set up before the first request, so the response has a list
        // to fill.
        initRecyclerView();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            tempProvince = bundle.getString("tempProvince");
            tempCity = bundle.getString("tempCity");
            tempArea = bundle.getString("tempArea");
        }
        Log.e(Tag, "tempProvince:" + tempProvince + "-tempCity:" + tempCity + "-tempArea:" + tempArea);
        requestData();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        map.put("province", tempProvince);
        map.put("city", tempCity);
        map.put("area", tempArea);
        map.put("page", getPage());
        map.put("rows", getPagesize());
        mPresenter.reportQuery(map);
    }

    private void initRecyclerView() {
        mRvData = new ArrayList<>();
        mRvAdapter = new BaseRecyclerAdapter<ReportAwardListBean.RowsBean>(this, mRvData,
                R.layout.item_report_award) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final ReportAwardListBean.RowsBean datas) {
                final ReportAwardListBean.RowsBean.MemberBean memberBean = datas.getMember();

                ImageView iv = (ImageView) holder.getView(R.id.item_report_award_img);
                iv.setLayoutParams(params);
                GlideUtil.loadImg(ReportAwardListActivity.this, datas.getPicUrl(), iv);

                holder.setText(R.id.item_report_award_address_tv, datas.getAddressDes());
                String createTime = datas.getCreateTime();
                // Keeps the first 16 characters, which for a yyyy-MM-dd HH:mm:ss value drops the
                // seconds; shorter values are shown unchanged.
                createTime = createTime.length() > 16 ? createTime.substring(0, 16) : createTime;
                holder.setText(R.id.item_report_award_date_tv, createTime);

                holder.setText(R.id.item_report_award_photo_address_tv, String.format("拍摄地点距离燃烧点%s米", datas.getDist()));

                // Delete and call are shown only when canDel is exactly "YES"; any other value
                // hides both.
                if (datas.getCanDel().equals("YES")) {
                    holder.setVisible(R.id.item_report_award_delete_tv, true);
                    holder.setVisible(R.id.item_report_award_call_tv, true);
                } else {
                    holder.setVisible(R.id.item_report_award_delete_tv, false);
                    holder.setVisible(R.id.item_report_award_call_tv, false);
                }

                holder.setOnClickListener(R.id.item_report_award_go_to_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtil.showNavDialog(mContext,
                                datas.getLng(), datas.getLat(), datas.getAddr());
                    }
                });

                // Opens the full-size viewer on a one-item list at index 0, and only when a
                // picture URL is present.
                holder.setOnClickListener(R.id.item_report_award_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isNotEmpty(datas.getPicUrl())) {
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(datas.getPicUrl());
                            ShowLargerActivity.startActivity(mContext, imgs, 0);
                        }
                    }
                });

                holder.setOnClickListener(R.id.item_report_award_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position goes into the activity-wide position_data so
                        // reportDeleteSuc knows which entry to remove once the server confirms. A
                        // new dialog is built on each tap so its confirm action captures this
                        // row's id.
                        position_data = position;
                        mShowDeleteReportDialog = new PromptDialog(mContext, "您点击删除，是否确定删除举报？");
                        mShowDeleteReportDialog.setTitle("温馨提示");
                        mShowDeleteReportDialog.setBtnText("再看看", "删除");
                        mShowDeleteReportDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Sends the member id and the report id; the list itself changes
                                // only after the server reports success.
                                Map<String, String> map = new HashMap<>();
                                map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                                map.put("id", datas.getId());
                                mPresenter.reportDelete(map);
                            }
                        });
                        mShowDeleteReportDialog.show();
                    }
                });

                holder.setOnClickListener(R.id.item_report_award_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending an empty string turns the mobile value into text, whatever its
                        // type.
                        CallPhoneUtil.call(mContext, memberBean.getMobile() + "");
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10 dp horizontal divider in the default background colour.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 10), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mRvAdapter);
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
        // Query, add and delete failures all end here, so failureAfter gets the current item count
        // whichever request failed.
        showShortToast(msg);
        failureAfter(mRvAdapter.getItemCount());
    }


    @Override
    public void addReportAwardSuc() {

    }

    @Override
    public void reportQuerySuc(ReportAwardListBean bean) {
        // A refresh replaces the list; otherwise the new page is appended after the rows already
        // shown.
        if (isRefresh()) {
            mRvData.clear();
        }

        mRvData.addAll(bean.getRows());
        mRvAdapter.notifyDataSetChanged();

        successAfter(mRvAdapter.getItemCount());
    }

    private void showDeleteReportDialog(String meg) {
    }

    /**
     * Stays -1 until a delete button is tapped; reportDeleteSuc removes the entry at this index.
     */
    int position_data = -1;

    @Override
    public void reportDeleteSuc() {
        ToastUitl.showLong(mContext, "删除成功");
        // Because position_data is an int, this removes by index, not by element.
        mRvData.remove(position_data);
        mRvAdapter.notifyDataSetChanged();

        successAfter(mRvAdapter.getItemCount());
    }

    PromptDialog mShowReportDialog;
    PromptDialog mShowDeleteReportDialog;

    /**
     * A logged-in user gets the report dialog; anyone else is sent to the login screen instead.
     */
    @OnClick(R.id.act_report_award_list_add_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_report_award_list_add_tv:
                if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                    showReportDialog();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Only a successful result for REQUEST_CODE_PHOTO is handled; cancelled results and other
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // The compressed file is preferred because the picker was asked to
                        // compress; when no compressed path exists, the original path is used.
                        String path = selectList.get(0).getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(0).getPath();
                        }
                        // Only the first picked image is passed on, which matches the
                        // single-selection mode.
                        startActivity(ReportAwardPhotoActivity.class, ReportAwardPhotoActivity.getBundle(path));
                    }
                    break;
            }
        }
    }

    /**
     * Builds the dialog once and reuses it. Confirming opens the camera for one compressed,
     * uncropped image, and the result comes back through onActivityResult under
     * REQUEST_CODE_PHOTO.
     */
    private void showReportDialog() {
        if (mShowReportDialog == null) {
            mShowReportDialog = new PromptDialog(mContext, "您点击了举报，是否确定举报？");
            mShowReportDialog.setTitle("温馨提示");
            mShowReportDialog.setBtnText("再看看", "举报");
            mShowReportDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    PictureSelector.create(ReportAwardListActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .forResult(REQUEST_CODE_PHOTO);
                }
            });
        }
        mShowReportDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps onCommonEvent receiving
        // events for the activity's whole life, even while another screen is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Only the success flag triggers startRefresh; every other CommonEvent flag is ignored.
        if ("REPORT_AWARD_SUC".equals(event.getFlag())) {
            startRefresh();
        }
    }
}
