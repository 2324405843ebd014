/*
 * Shows a task's work pictures, videos or tracks as a two-column grid of thumbnails with capture
 * times, loaded either by a server id string or by a local work-history id. The two static
 * starters validate the id and type, then pass them as intent extras. initView reads the extras,
 * finishes on a missing id or unknown type, sets the title, builds the list and calls requestData.
 * The presenter answers through queryListSucc, which splits each batch alternately into the left
 * list and the right list that share one row index. Tapping a thumbnail opens the viewer screen
 * with that item's URL.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DensityUtil;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LookForensicVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AutoShowerVideoActivity extends BaseActivity<AutoShowerPresenter> implements AutoShowerView, OnRequestDataListener {

    /**
     * Only these three values pass the checks in both starters, and initView maps each one to a
     * title; any other type finishes the screen.
     */
    public static final int TYPE_PIC = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_GPS = 2;

    /**
     * The screen is keyed either by the EXTRA_ID string or by the KEY_WORK_HISTORY_ID long, each
     * written by its own starter.
     */
    private static final String EXTRA_ID = "show_id";
    private static final String KEY_WORK_HISTORY_ID = "key_work_history_id";
    private static final String EXTRA_TYPE = "show_type";

    /**
     * Does nothing, with no feedback to the caller, when id is null or empty or when type is not
     * one of the three constants.
     */
    public static void start(Context context, int type, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (type == TYPE_PIC || type == TYPE_VIDEO || type == TYPE_GPS) {
            Intent i = new Intent(context, AutoShowerVideoActivity.class);
            i.putExtra(EXTRA_TYPE, type);
            i.putExtra(EXTRA_ID, id);
            context.startActivity(i);
        }
    }

    /**
     * An id of 0 is rejected because initView and isLocalWorkHistory use 0 to mean that no local
     * history id was given.
     */
    public static void startForLocalHistory(Context context, int type, long id) {
        if (id == 0) {
            return;
        }
        if (type == TYPE_PIC || type == TYPE_VIDEO || type == TYPE_GPS) {
            Intent i = new Intent(context, AutoShowerVideoActivity.class);
            i.putExtra(EXTRA_TYPE, type);
            i.putExtra(KEY_WORK_HISTORY_ID, id);
            context.startActivity(i);
        }
    }

    @BindView(R.id.act_scene_forensics_lv)
    ListView act_scene_forensics_lv;

    private String bidid;
    /**
     * -1 stays when the extra is absent and falls into the default branch in initView, which
     * finishes the screen.
     */
    private int type = -1;
    /**
     * mLvData holds the left column and drives the adapter's row count, and mLvRightData holds the
     * right column at the same positions; after each batch the left list is equal in length to the
     * right list or one longer.
     */
    private ArrayList<ActualBlockDiagramAutoBean.Video> mLvData = new ArrayList<>();
    private ArrayList<ActualBlockDiagramAutoBean.Video> mLvRightData = new ArrayList<>();
    private CommonAdapter<ActualBlockDiagramAutoBean.Video> mLvAdapter;
    private AutoShowerPresenter mPresenter;

    /**
     * Built once in initListView and shared by both thumbnails in every row, so all cells are the
     * same square size.
     */
    private LinearLayout.LayoutParams mImgParams;
    private Handler mHandler = new Handler();
    /**
     * Stays 0 unless startForLocalHistory set it, and only values above 0 select the local query.
     */
    private long localWorkHistoryId;

    @Override
    public void initPresenter() {
        mPresenter = new AutoShowerPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ID)) {
            bidid = intent.getStringExtra(EXTRA_ID);
        }
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getIntExtra(EXTRA_TYPE, -1);
        }
        if (intent.hasExtra(KEY_WORK_HISTORY_ID)) {
            localWorkHistoryId = intent.getLongExtra(KEY_WORK_HISTORY_ID, 0);
        }
        // The screen needs at least one of the two ids; if both are present, requestData takes the
        // local one.
        if (TextUtils.isEmpty(bidid) && localWorkHistoryId == 0) {
            finish();
            return;
        }

        // Every branch sets the title before the list is built, and the default branch finishes
        // before any request is made.
        setTitle();
        switch (type) {
            case TYPE_PIC:
                tv_title.setText("作业图片");
                break;
            case TYPE_VIDEO:
                tv_title.setText("作业视频");
                break;
            case TYPE_GPS:
                tv_title.setText("作业轨迹");
                break;
            default:
                finish();
                return;
        }
        // The activity passes itself as the OnRequestDataListener, then turns off both
        // pull-to-refresh and load-more, so data arrives only from the requestData call below.
        initRefresh(this);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);// 去掉下拉刷新
        initListView();
        requestData();
    }

    private void initListView() {
        int screenWidth = TUtil.getScreenWidth(mContext);
        // Two equal columns after removing 30dp of spacing; for example, a 1080 px screen at
        // density 3 gives (1080 - 90) / 2 = 495, so each thumbnail is 495 by 495 px.
        int width = (screenWidth - DensityUtil.dp2px(30)) / 2;
        mImgParams = new LinearLayout.LayoutParams(width, width);
        // The adapter is bound to mLvData only, so each row is one left item plus the right item
        // at the same index, if there is one.
        mLvAdapter = new CommonAdapter<ActualBlockDiagramAutoBean.Video>(mContext, mLvData, R.layout.auto_shower_item) {
            @Override
            public void convert(ViewHolder helper, ActualBlockDiagramAutoBean.Video item) {
                LinearLayout left = helper.getView(R.id.act_scene_forensics_item_track_ll);
                ImageView leftImg = helper.getView(R.id.act_scene_forensics_item_track_img);
                TextView leftTime = helper.getView(R.id.act_scene_forensics_item_track_time);

                LinearLayout right = helper.getView(R.id.act_scene_forensics_item_track_ll_right);
                ImageView rightImg = helper.getView(R.id.act_scene_forensics_item_before_img);
                TextView rightTime = helper.getView(R.id.act_scene_forensics_item_before_time);

                // Set on every bind because row views can be reused, and the shared square params
                // must apply to whichever view is being filled.
                leftImg.setLayoutParams(mImgParams);
                rightImg.setLayoutParams(mImgParams);

                String fileurl = item.fileurl;
                GlideUtil.loadImg(mContext, fileurl, leftImg);
                leftTime.setText(getTime(item.timestamp));
                // The URL is stored as a tag, so the listener reads the URL of the item currently
                // bound to a reused view rather than a value captured earlier.
                left.setTag(fileurl);
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLargerImg((String) v.getTag());
                    }
                });

                // When the total is odd, the last row has no right item, so the right cell is
                // hidden with INVISIBLE, which keeps its space in the layout.
                int position = helper.getPosition();
                if (position < mLvRightData.size()) {
                    right.setVisibility(View.VISIBLE);
                    String fileurl1 = mLvRightData.get(position).fileurl;
                    GlideUtil.loadImg(mContext, fileurl1, rightImg);
                    rightTime.setText(getTime(mLvRightData.get(position).timestamp));
                    right.setTag(fileurl1);
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLargerImg((String) v.getTag());
                        }
                    });
                } else {
                    right.setVisibility(View.INVISIBLE);
                }

            }
        };
        act_scene_forensics_lv.setAdapter(mLvAdapter);
    }

    /**
     * The timestamp is in milliseconds because it goes to new Date(long); the output shows month,
     * day, hour and minute with no year.
     */
    private String getTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return format.format(new Date(timestamp));
    }

    /**
     * Only the media URL is filled in; the bean goes into the bundle under
     * "scene_forensics_rows_bean", the key under which LookForensicVideoActivity receives it.
     */
    private void showLargerImg(String tag) {
        SceneForensicsNewBean.RowsBean rowsBean = new SceneForensicsNewBean.RowsBean();
        SceneForensicsNewBean.RowsBean.VideoBean videoBean = new SceneForensicsNewBean.RowsBean.VideoBean();
        SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean mediaBean = new SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean();
        mediaBean.setUrl(tag);
        videoBean.setMedia(mediaBean);
        rowsBean.setVideo(videoBean);

        Bundle bundle = new Bundle();
        bundle.putParcelable("scene_forensics_rows_bean", rowsBean);
        startActivity(LookForensicVideoActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_shower_layout;
    }

    /**
     * Left empty because this screen takes no action on upload tokens or track parameters.
     */
    @Override
    public void getUploadTokenSuc(String token) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * After the toast, the current item count goes to the base failure handler so it can reflect
     * whether anything is already shown.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        failureAfter(mLvAdapter.getCount());
    }

    /**
     * The local work history takes priority whenever its id is above 0; otherwise the server is
     * queried by bidid.
     */
    @Override
    public void requestData() {
        if (isLocalWorkHistory()) {
            mPresenter.queryLocalWorkHistoryBlockBean(localWorkHistoryId);
        } else {
            mPresenter.queryList(bidid);
        }
    }

    /**
     * A null bean or null video list leaves both columns unchanged, but successAfter still runs.
     * Example: a first batch v0 to v4 gives left v0, v2, v4 and right v1, v3. A second batch w0,
     * w1, w2 sends w0 to the right first, then w2, giving rows (v0,v1), (v2,v3), (v4,w0), (w1,w2),
     * so the original order reads left to right.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean bean) {
        if (bean != null && bean.videos != null) {
            List<ActualBlockDiagramAutoBean.Video> videos = bean.videos;
            int size = mLvData.size();
            int size1 = mLvRightData.size();
            // Unequal sizes mean the last row has an empty right cell, so the first new item fills
            // it before the rest of the batch alternates.
            if (size != size1) {
                ActualBlockDiagramAutoBean.Video remove = videos.remove(0);
                mLvRightData.add(remove);
            }
            if (!videos.isEmpty()) {
                int size2 = videos.size();
                for (int i = 0; i < size2; i += 1) {
                    // Odd indices of the remaining batch go to the right column and even indices
                    // stay in the left.
                    if ((i % 2) != 0) {
                        mLvRightData.add(videos.get(i));
                    }
                }
                // Removes from the batch every element equal to an entry of the right list, which
                // leaves the even-index items for the left column; this changes bean.videos
                // itself.
                videos.removeAll(mLvRightData);
                mLvData.addAll(videos);
            }
            mLvAdapter.notifyDataSetChanged();
        }
        successAfter(mLvAdapter.getCount());
    }

    /**
     * Only a positive id counts as local, so the default of 0 means server mode.
     */
    private boolean isLocalWorkHistory() {
        return localWorkHistoryId > 0;
    }
}
