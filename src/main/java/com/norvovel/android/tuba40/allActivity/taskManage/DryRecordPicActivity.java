/*
 * Shows the photos of one machine's drying record between two times as a two-column image list.
 * The caller opens it through launch, and initPresenter reads the extras back before initView
 * builds the list and sends the one request. dryingSearchDataSuc splits the returned photos by
 * index into a left list and a right list, which the adapter pairs row by row. Tapping any cell
 * opens the full-size viewer over the whole photo list, starting at the tapped photo.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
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
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;
import com.norvovel.android.tuba40.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DryRecordPicActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView, OnRequestDataListener {
    /**
     * Extra keys written by launch and read back in initPresenter; the two must stay in step.
     */
    private static final String KEY_MACH_ID = "mach_id";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";

    @BindView(R.id.act_scene_forensics_lv)
    ListView act_scene_forensics_lv;

    /**
     * Left-column photos, taken from the even indices; the adapter is bound to this list, so its
     * size is the row count.
     */
    private final ArrayList<DryingRecord.PhotoItem> mLvData = new ArrayList<>();
    /**
     * Right-column photos, taken from the odd indices; the photo at index p belongs to row p, and
     * this list is never longer than the left one.
     */
    private final ArrayList<DryingRecord.PhotoItem> mLvRightData = new ArrayList<>();
    private CommonAdapter<DryingRecord.PhotoItem> mLvAdapter;
    private LinearLayout.LayoutParams mImgParams;
    private String machId;
    private long startTime;
    private long endTime;
    /**
     * Every photo URL in server order, handed to the full-size viewer so it can page through all
     * of them.
     */
    private final ArrayList<String> allFileList = new ArrayList<>();

    public static void launch(Context context, String machId, long startTime, long endTime) {
        Intent intent = new Intent(context, DryRecordPicActivity.class);
        intent.putExtra(KEY_MACH_ID, machId);
        intent.putExtra(KEY_START_TIME, startTime);
        intent.putExtra(KEY_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
        machId = getIntent().getStringExtra(KEY_MACH_ID);
        // A missing time extra falls back to the current time, and so does the end time on the
        // next line.
        startTime = getIntent().getLongExtra(KEY_START_TIME, System.currentTimeMillis());
        endTime = getIntent().getLongExtra(KEY_END_TIME, System.currentTimeMillis());
        // An empty machine id shows a toast and finishes the activity.
        if (TextUtils.isEmpty(machId)) {
            showShortToast("设备Id不能为空");
            finish();
        }
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("作业照片");
        initRefresh(this);
        // Both load-more and pull-to-refresh are turned off, so the call in initView is the only
        // request this screen makes.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        initListView();
        requestData();
    }

    private void initListView(){
        // Two square cells share the screen width minus 30dp, e.g. 1080px at density 3 gives (1080
        // - 90) / 2 = 495px; the integer division drops any odd pixel.
        int imgWidth = TUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30);
        imgWidth /= 2;
        mImgParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        // Row count follows mLvData, so n photos give ceil(n/2) rows, e.g. 5 photos give 3 rows.
        mLvAdapter = new CommonAdapter<DryingRecord.PhotoItem>(mContext, mLvData, R.layout.auto_shower_item) {

            @Override
            public void convert(ViewHolder holder, DryingRecord.PhotoItem lvData) {
                LinearLayout act_scene_forensics_item_track_ll = holder.getView(R.id.act_scene_forensics_item_track_ll);
                ImageView act_scene_forensics_item_track_img = holder.getView(R.id.act_scene_forensics_item_track_img);
                TextView act_scene_forensics_item_track_time = holder.getView(R.id.act_scene_forensics_item_track_time);
                LinearLayout act_scene_forensics_item_track_ll_right = holder.getView(R.id.act_scene_forensics_item_track_ll_right);
                ImageView act_scene_forensics_item_before_img = holder.getView(R.id.act_scene_forensics_item_before_img);
                TextView act_scene_forensics_item_before_time = holder.getView(R.id.act_scene_forensics_item_before_time);

                // Both images get the same square params on every bind, so recycled rows keep the
                // computed size.
                act_scene_forensics_item_track_img.setLayoutParams(mImgParams);
                act_scene_forensics_item_before_img.setLayoutParams(mImgParams);

                //处理左边
                String url = lvData.getFileurl();
                GlideUtil.loadImg(mContext, url, act_scene_forensics_item_track_img);
                act_scene_forensics_item_track_time.setText(lvData.getTimeStr());
                // The URL is stored as the view's tag, and the click handler reads it back from
                // the tag.
                act_scene_forensics_item_track_ll.setTag(url);
                act_scene_forensics_item_track_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLargerImg((String) v.getTag());
                    }
                });

                // Row p shows photo 2p on the left and photo 2p+1 on the right.
                int position = holder.getPosition();
                // A recycled row hides the right cell when there is no right item.
                if (position < mLvRightData.size()) {
                    //处理右边
                    act_scene_forensics_item_track_ll_right.setVisibility(View.VISIBLE);
                    String photo = mLvRightData.get(position).getFileurl();
                    GlideUtil.loadImg(mContext, photo, act_scene_forensics_item_before_img);
                    act_scene_forensics_item_before_time.setText(mLvRightData.get(position).getTimeStr());
                    act_scene_forensics_item_track_ll_right.setTag(photo);
                    act_scene_forensics_item_track_ll_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLargerImg((String) v.getTag());
                        }
                    });
                } else {
                    act_scene_forensics_item_track_ll_right.setVisibility(View.INVISIBLE);
                }
            }
        };
        act_scene_forensics_lv.setAdapter(mLvAdapter);

    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns the two long times into their decimal text, in the same units they
        // were passed to launch.
        map.put("machId", String.valueOf(machId));
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        mPresenter.dryingSearchData(map);
    }

    @Override
    public void dryingSearchDataSuc(DryingRecord data) {
        // A null result or an empty photo list returns early without clearing anything, so rows
        // already shown stay on screen.
        if (null == data) {
            return;
        }
        if (CollectionUtils.isEmpty(data.getPhotos())) {
            return;
        }
        mLvData.clear();
        mLvRightData.clear();
        allFileList.clear();
        // Photos alternate between columns, e.g. photos 0..4 give left [0,2,4] and right [1,3], so
        // row 2 has no right cell.
        for (int i = 0; i < data.getPhotos().size(); i++) {
            DryingRecord.PhotoItem item = data.getPhotos().get(i);
            allFileList.add(item.getFileurl());
            if (i % 2 == 0) {
                mLvData.add(item);
            } else {
                mLvRightData.add(item);
            }
        }

        mLvAdapter.notifyDataSetChanged();
        // The base class gets the row count, not the photo count.
        successAfter(mLvAdapter.getCount());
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

    private void showLargerImg(String fileUrl) {
        // indexOf returns the first matching URL, so with duplicate URLs the viewer opens at the
        // first copy; -1 for a URL not found is clamped to 0.
        int initIndex = allFileList.indexOf(fileUrl);
        ShowLargerActivity.startActivity(mContext, allFileList, Math.max(initIndex, 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_shower_layout;
    }
}
