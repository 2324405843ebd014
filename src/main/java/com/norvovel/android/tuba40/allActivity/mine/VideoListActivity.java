/*
 * Shows a fixed list of test videos, each a title paired with a URL, and opens a player for the
 * tapped one. initView reads the isDownload extra; if the extras are missing it shows a toast and
 * finishes, otherwise initRv builds the rows, adapter, divider and click handler. The flag picks
 * the player: LookPlayVideoActivity gets the bare URL, while LookForensicVideoActivity gets a row
 * bean that wraps it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.VideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频列表
 */
public class VideoListActivity extends BaseActivity {


    @BindView(R.id.video_list_rv)
    RecyclerView mRecyclerView;
    /**
     * Bundle.getBoolean also returns false when the key is absent, so extras without isDownload
     * lead to the forensic viewer.
     */
    boolean isDownload = false;

    /**
     * videoTitle and videoUrl are parallel arrays: entry i of each forms row i. They must stay the
     * same length, because initRv walks videoUrl.length and uses that index on videoTitle.
     */
    String[] videoTitle = {"A压缩后-示例正式服务器", "A压缩后-公司服务器", "A压缩后-客户200M带宽服务器", "B不压缩-示例正式服务器", "B不压缩-七牛云", "B不压缩-客户200M带宽服务器"};
    String[] videoUrl = {"https://mg.app-host.example/media/video/VID_20191022_194134.mp4",
            "http://files.dev-host.example/data/VID_20191022_194134.mp4",
            "https://cdn.customer-host.example/data/attachment/2019/1030/20191030163802F2sm8S.mp4",
            "https://mg.app-host.example/media/video/PictureSelector_20191030_095233.mp4",
            "http://qiniu.partner-host.example/1572325420942.mp4",
            "https://cdn.customer-host.example/data/attachment/2019/1030/20191030165205JqNNd8.mp4"
    };

    private BaseRecyclerAdapter<VideoListBean> mAdapter;
    private List<VideoListBean> mList;

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("视频列表");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isDownload = extras.getBoolean("isDownload");


            initRv();
        } else {
            // With no extras there is no flag to choose a player, so the screen closes without
            // building the list.
            showShortToast("数据错误");
            this.finish();
            fininshActivityAnim();
        }

    }

    private void initRv() {
        mList = new ArrayList<>();
        // Six pairs give six rows in array order; if videoTitle were shorter, this loop would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < videoUrl.length; i++) {
            mList.add(new VideoListBean(videoTitle[i], videoUrl[i]));
        }
        mAdapter = new BaseRecyclerAdapter<VideoListBean>(this, mList, R.layout.item_vido_list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, VideoListBean item) {
                // Each row's text is the title, a full-width colon and then the URL.
                holder.setText(R.id.item_job_subsidy_approval_name_tv, item.getVideoTitle() + "：" +item.getVideoUrl());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //item之间间隔 分割线
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this,
                RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 1), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview gets the URL under the key "video"; the user-side viewer gets it as
                // the video of a scene_forensics_rows_bean row.
                if (isDownload) {//直接预览
                    Bundle bundle = new Bundle();
                    // The position indexes mList, which was built in the same order the adapter
                    // received its rows.
                    bundle.putString("video", mList.get(position).getVideoUrl());
                    startActivity(LookPlayVideoActivity.class, bundle);
                } else {//用户端打开
                    // Only the nested media URL is filled in; every other field of the row bean
                    // keeps its default value, and the bean travels as a Parcelable.
                    SceneForensicsNewBean.RowsBean bean = new SceneForensicsNewBean.RowsBean();
                    SceneForensicsNewBean.RowsBean.VideoBean videoBean = new SceneForensicsNewBean.RowsBean.VideoBean();
                    SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean mediaBean = new SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean();
                    mediaBean.setUrl(mList.get(position).getVideoUrl());
                    videoBean.setMedia(mediaBean);
                    bean.setVideo(videoBean);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("scene_forensics_rows_bean", bean);
                    startActivity(LookForensicVideoActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_video_list;
    }

    @Override
    public void initPresenter() {

    }

}
