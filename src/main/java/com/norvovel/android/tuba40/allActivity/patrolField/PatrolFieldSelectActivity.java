/*
 * Lets the user pick one patrol field record from a two-column grid and hands it back to the
 * calling screen. Records are fetched page by page through PatrolFieldPresenter, with results
 * arriving in onGetListSuc or showErrorTip. A scroll listener asks for the next page only when no
 * request is in flight and the last page has not been seen. Each page is appended to one shared
 * list that the adapter reads directly, and tapping a card returns it as a RESULT_OK extra and
 * finishes.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class PatrolFieldSelectActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView {
    @BindView(R.id.rv_page_files)
    RecyclerView rv_page_files;

    /**
     * Next page number to request; starts at 1 and advances only after a successful response.
     */
    private int page = 1;
    /**
     * True while a request is outstanding, so repeated scroll events at the bottom do not send the
     * same page twice.
     */
    private boolean loading;
    private boolean lastPage;
    /**
     * The adapter holds this same list instance, so appending here and notifying is enough to show
     * new records.
     */
    private final ArrayList<PatrolFieldFileBean> fieldBeans = new ArrayList<>();
    private PageFileAdapter pageFileAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field_select;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
        // The presenter must exist before this call, since getAllPatrolField sends the request
        // through mPresenter.
        getAllPatrolField();
    }

    void getAllPatrolField() {
        String id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        GetAllBean getAllBean = new GetAllBean();
        getAllBean.setAgentId(AgentStatusBean.getAgentStatusBean().getAgentId());
        getAllBean.setMid(id);
        // Records are requested one page of 10 at a time; the next page is asked for when the list
        // is scrolled to its end.
        getAllBean.setPage(page);
        getAllBean.setPageSize(10);
        // Set before the request is sent, so the scroll listener stays blocked until onGetListSuc
        // or showErrorTip clears it.
        loading = true;
        mPresenter.getList(getAllBean);
    }

    @Override
    public void initView() {
        setTitle("选择田块");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_page_files.setLayoutManager(gridLayoutManager);
        rv_page_files.addItemDecoration(new GridSpaceItemDecoration(2, 30, 30));
        rv_page_files.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // its end has been reached.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    getAllPatrolField();
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        // Only the flag is cleared and page is left unchanged, so the next scroll to the bottom
        // retries the same page.
        loading = false;
    }

    @Override
    public void onGetListSuc(ArrayList<PatrolFieldFileBean> response) {
        Log.d("MYTAG", "filesPagerViewHolder: " + "获取结果");
        // Every successful response is appended to the records already shown; the response must
        // not be null because its size() is read here.
        loading = false;
        // A short page marks the end: 10 records keep paging on, 7 stop it; when the total is an
        // exact multiple of 10, one more request returns an empty page before paging stops.
        lastPage = response.size() < 10;
        page++;
        fieldBeans.addAll(response);
        // The adapter is created and attached once, on the first response, and reused afterwards.
        if (pageFileAdapter == null) {
            pageFileAdapter = new PageFileAdapter(fieldBeans);
            rv_page_files.setAdapter(pageFileAdapter);
        }
        // Refreshes the list so the newly appended records are shown.
        pageFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    //网格间距
    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final String TAG = "GridSpaceItemDecoration";
        private int mSpanCount;     // 每行显示几个

        private int mRowSpacing;
        private int mColumnSpacing;

        public GridSpaceItemDecoration(int mSpanCount, int mRowSpacing, int mColumnSpacing) {
            this.mSpanCount = mSpanCount;
            this.mRowSpacing = mRowSpacing;
            this.mColumnSpacing = mColumnSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);//当前position

            //第几列:
            int columnIndex = itemPosition % mSpanCount;

            // Splits the column spacing so every cell gets the same total side offset. With 2
            // columns and spacing 30, column 0 gets left 0 and right 30 - 15 = 15, and column 1
            // gets left 15 and right 30 - 30 = 0, leaving a 30 gap between columns and none at the
            // outer edges.
            outRect.left = columnIndex * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount;

            Log.e(TAG, "position:" + itemPosition + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);

            // 第一行以外才有上间距
            if (itemPosition >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }

    }

    static class PageFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        ImageView iv_cover;
        TextView tv_record_id;
        TextView tv_address;
        TextView tv_status;
        TextView tv_unusual_reason;

        public PageFileViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_record_id = itemView.findViewById(R.id.tv_recordId);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_unusual_reason = itemView.findViewById(R.id.tv_unusual_reason);
        }
    }

    class PageFileAdapter extends RecyclerView.Adapter<PageFileViewHolder> {
        List<PatrolFieldFileBean> patrolFieldFileBeans;

        public PageFileAdapter(List<PatrolFieldFileBean> patrolFieldFileBeans) {
            this.patrolFieldFileBeans = patrolFieldFileBeans;
        }

        @NonNull
        @Override
        public PageFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_file_patrol_field_item, parent, false);
            return new PageFileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageFileViewHolder holder, int position) {
            PatrolFieldFileBean patrolFieldFileBean = patrolFieldFileBeans.get(position);
            // The tapped record is returned to the caller as the "patrolFieldFileBean" extra with
            // RESULT_OK, and the progress dialog is closed before the activity finishes.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("patrolFieldFileBean", patrolFieldFileBean);
                    setResult(Activity.RESULT_OK, intent);
                    stopLoading();
                    finish();
                }
            });

            GlideUtil.loadImg(holder.iv_cover.getContext(), patrolFieldFileBean.coverUrl, holder.iv_cover, R.mipmap.bg);
            holder.tv_address.setText(patrolFieldFileBean.address);
            // Concatenating with an empty string hands setText text, whatever type the id has.
            holder.tv_record_id.setText("" + patrolFieldFileBean.id);
            // Status 1 is shown as normal in green; any other value is shown as abnormal in red,
            // with the reason line only when a non-empty reason exists.
            if (patrolFieldFileBean.status == 1) {
                holder.tv_status.setText("正常");
                holder.tv_status.setTextColor(Color.parseColor("#026008"));
                // Visibility is set in every branch because holders are recycled, and a reason
                // left visible from an earlier record would otherwise show on this one.
                holder.tv_unusual_reason.setVisibility(View.GONE);
            } else {
                holder.tv_status.setText("异常");
                holder.tv_status.setTextColor(Color.parseColor("#fe0002"));
                if (!TextUtils.isEmpty(patrolFieldFileBean.unusualReason)) {
                    holder.tv_unusual_reason.setText("（ " + patrolFieldFileBean.unusualReason + "）");
                    holder.tv_unusual_reason.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_unusual_reason.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return patrolFieldFileBeans.size();
        }
    }
}
