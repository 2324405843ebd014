/*
 * Shows a work record's photos in a two-column list, loaded either from a remote record id or from
 * a local work-history row id given in the launching Intent. initView reads the extras, picks the
 * title from the type, builds the adapter and calls requestData, which asks AutoShowerPresenter
 * for one of the two sources. The presenter answers through queryListSucc or showErrorTip.
 * queryListSucc splits the photos between mLvData, which drives the rows, and mLvRightData, which
 * holds each row's right-cell item at the same index. Tapping a cell opens ShowLargerActivity on
 * allFileList at that photo's position.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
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
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AutoShowerPicActivity extends BaseActivity<AutoShowerPresenter>
        implements AutoShowerView, OnRequestDataListener {

    /**
     * Allowed values for the show_type extra. start and startForLocalHistory launch nothing for
     * any other value, and initView finishes if the type is none of them.
     */
    public static final int TYPE_PIC = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_GPS = 2;
    private static final String EXTRA_ID = "pic_show_id";
    private static final String EXTRA_TYPE = "show_type";
    private static final String KEY_WORK_HISTORY_ID = "key_work_history_id";
    @BindView(R.id.act_scene_forensics_lv)
    ListView act_scene_forensics_lv;
    private AutoShowerPresenter mPresenter;
    /**
     * -1 marks that no type extra was read, which makes initView finish.
     */
    private int type = -1;
    private String bidid;
    private CommonAdapter<ActualBlockDiagramAutoBean.Photo> mLvAdapter;
    private LinearLayout.LayoutParams mImgParams;
    private ArrayList<ActualBlockDiagramAutoBean.Photo> mLvData = new ArrayList<>();
    /**
     * The right-cell photo for row i is at index i here. After queryListSucc it holds at most as
     * many items as mLvData, so the last row may lack a right item.
     */
    private ArrayList<ActualBlockDiagramAutoBean.Photo> mLvRightData = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Photo URLs handed to ShowLargerActivity; a tapped cell's position in this list becomes the
     * viewer's start index.
     */
    private ArrayList<String> allFileList = new ArrayList<>();

    /**
     * Zero means the screen shows a remote record given by bidid; a positive value selects the
     * local history source.
     */
    private long localWorkHistoryId;


    /**
     * 作业轨迹、视频、图片、轨迹
     */
    public static void start(Context context, int type, String id) {
        // An empty id leaves nothing to query, so no screen is opened.
        if (TextUtils.isEmpty(id))
            return;
        if (type == TYPE_PIC || type == TYPE_VIDEO || type == TYPE_GPS) {
            Intent starter = new Intent(context, AutoShowerPicActivity.class);
            starter.putExtra(EXTRA_TYPE, type);
            starter.putExtra(EXTRA_ID, id);
            context.startActivity(starter);
        }
    }

    /**
     * 本地监控记录：作业轨迹、视频、图片、轨迹
     */
    public static void startForLocalHistory(Context context, int type, long historyId) {
        // Zero is the "no local record" value, so such a call launches nothing.
        if (historyId == 0) {
            return;
        }
        if (type == TYPE_PIC || type == TYPE_VIDEO || type == TYPE_GPS) {
            Intent starter = new Intent(context, AutoShowerPicActivity.class);
            starter.putExtra(EXTRA_TYPE, type);
            starter.putExtra(KEY_WORK_HISTORY_ID, historyId);
            context.startActivity(starter);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoShowerPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ID))
            bidid = intent.getStringExtra(EXTRA_ID);
        if (intent.hasExtra(EXTRA_TYPE))
            type = intent.getIntExtra(EXTRA_TYPE, -1);
        if (intent.hasExtra(KEY_WORK_HISTORY_ID)) {
            localWorkHistoryId = intent.getLongExtra(KEY_WORK_HISTORY_ID, 0);
        }
        // At least one source is needed; with neither extra present there is nothing to query.
        if (TextUtils.isEmpty(bidid) && localWorkHistoryId == 0) {
            finish();
            return;
        }

        setTitle();

        if (type == TYPE_PIC)
            tv_title.setText("作业图片");
        else if (type == TYPE_VIDEO)
            tv_title.setText("作业视频");
        else if (type == TYPE_GPS)
            tv_title.setText("作业轨迹");
        else {
            finish();
            return;
        }
        // Pull-to-refresh and load-more are both turned off, so the data comes from the
        // requestData call below.
        initRefresh(this);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        initListView();
        requestData();
    }


    private void initListView() {
        int screenWidth = TUtil.getScreenWidth(mContext);
        // Two square cells per row share the screen width minus 30dp of spacing. For example, a
        // 1080px screen where 30dp is 90px gives (1080-90)/2 = 495px cells.
        int imgWidth = (screenWidth - DensityUtil.dp2px(30)) / 2;
        mImgParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        mLvAdapter = new CommonAdapter<ActualBlockDiagramAutoBean.Photo>(mContext, mLvData, R.layout.auto_shower_item) {
            @Override
            public void convert(ViewHolder holder, ActualBlockDiagramAutoBean.Photo bean) {
                LinearLayout leftLl = holder.getView(R.id.act_scene_forensics_item_track_ll);
                ImageView leftImg = holder.getView(R.id.act_scene_forensics_item_track_img);
                TextView leftDataTV = holder.getView(R.id.act_scene_forensics_item_track_time);
                LinearLayout rightLl = holder.getView(R.id.act_scene_forensics_item_track_ll_right);
                ImageView rightImg = holder.getView(R.id.act_scene_forensics_item_before_img);
                TextView rightDataTV = holder.getView(R.id.act_scene_forensics_item_before_time);
                leftImg.setLayoutParams(mImgParams);
                rightImg.setLayoutParams(mImgParams);

                // The left cell shows the bound item from mLvData itself.
                String fileurl = bean.fileurl;
                GlideUtil.loadImg(mContext, fileurl, leftImg);
                leftDataTV.setText(getTime(bean.timestamp));
                // The URL travels on the view's tag, so the click handler reads the current row's
                // URL even after the view is recycled.
                leftLl.setTag(fileurl);
                leftLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLargerImg((String) v.getTag());
                    }
                });

                // The row index pairs this item with the entry in mLvRightData at the same index.
                int position = holder.getPosition();
                // A row without a right item hides its right cell, so a recycled view shows
                // nothing stale.
                if (position < mLvRightData.size()) {
                    rightLl.setVisibility(View.VISIBLE);
                    String fileurl2 = mLvRightData.get(position).fileurl;
                    GlideUtil.loadImg(mContext, fileurl2, rightImg);
                    rightDataTV.setText(getTime(mLvRightData.get(position).timestamp));
                    rightLl.setTag(fileurl2);
                    rightLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLargerImg((String) v.getTag());
                        }
                    });
                } else {
                    rightLl.setVisibility(View.INVISIBLE);
                    rightLl.setTag(null);
                    rightLl.setOnClickListener(null);
                }
            }
        };
        act_scene_forensics_lv.setAdapter(mLvAdapter);
    }

    private String getTime(long timeStamper) {
        // Formats a millisecond timestamp as month, day, hour and minute in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return simpleDateFormat.format(new Date(timeStamper));
    }

    private void showLargerImg(String fileUrl) {
        // indexOf gives -1 when the URL is absent, and the viewer then opens at the first image.
        int i = allFileList.indexOf(fileUrl);
        if (i < 0) {
            i = 0;
        }
        ShowLargerActivity.startActivity(mContext, allFileList, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_shower_layout;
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
        // The current row count goes to the base class failure handling, just as successAfter
        // receives it on success.
        failureAfter(mLvAdapter.getCount());
    }

    @Override
    public void requestData() {
        // A positive local id takes precedence over bidid when both extras are present.
        if (isLocalWorkHistory()) {
            mPresenter.queryLocalWorkHistoryBlockBean(localWorkHistoryId);
        } else {
            mPresenter.queryList(bidid);
        }
    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean result) {
        // A null result or null photo list leaves the data untouched, but success is still
        // reported with the existing count.
        if (result != null && result.photos != null) {
            List<ActualBlockDiagramAutoBean.Photo> photos = result.photos;
            // Unequal sizes mean the last row has no right item yet, so the first new photo fills
            // that cell before the rest are split.
            if (mLvData.size() != mLvRightData.size()) {
                mLvRightData.add(photos.remove(0));
            }
            if (!photos.isEmpty()) {
                int size = photos.size();
                // Odd positions go to the right column and even ones stay for the left. For
                // example, [a,b,c] on empty lists gives left [a,c] and right [b], so the rows are
                // (a,b) and (c, empty).
                for (int i = 0; i < size; i++) {
                    if (i % 2 != 0) {
                        mLvRightData.add(photos.get(i));
                    }
                    allFileList.add(photos.get(i).fileurl);
                }
                // Removes the photos just copied to mLvRightData, so only the left-column ones are
                // appended to mLvData.
                photos.removeAll(mLvRightData);
                mLvData.addAll(photos);
            }
            mLvAdapter.notifyDataSetChanged();
        }
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void getUploadTokenSuc(String upToken) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {

    }

    /**
     * Only a positive id counts as local; zero and negative values fall back to the remote id.
     */
    private boolean isLocalWorkHistory() {
        return localWorkHistoryId > 0;
    }

}
