/*
 * Shows the agent's field records in a two-column grid, loaded ten at a time through the
 * presenter. onResume resets to page 1 and starts a load. loadPage checks login and agent status
 * before sending a GetAllBean request. onGetListSuc merges the returned page into fieldBeans,
 * decides whether more pages exist, advances page and refreshes the adapter. Scrolling to the
 * bottom asks for the next page while no request is in flight and the last page has not been
 * reached. Tapping a record opens its details through the host activity. A CREATE_FIELD request
 * code or a REFRASH_FILE result reloads the list from page 1.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

public class FilesPagerFragment extends BaseFragment<PatrolFieldPresenter> implements PatrolFieldView {
    public static final String TAG = "FilesPagerFragment";

    @BindView(R.id.rv_page_files)
    RecyclerView rv_page_files;

    private boolean isLoaded = false;
    /**
     * Next page to request; while it is 1, the next result replaces the list instead of extending
     * it.
     */
    private int page = 1;
    /**
     * True from sending a request until its result or error arrives. It blocks duplicate requests
     * from repeated scroll events.
     */
    private boolean loading;
    /**
     * Set once a page comes back null or with fewer than 10 records; it stops scroll-triggered
     * loads until a reload.
     */
    private boolean lastPage;
    /**
     * The adapter holds this same list, so clearing or adding here and then notifying updates the
     * grid.
     */
    private final ArrayList<PatrolFieldFileBean> fieldBeans = new ArrayList<>();
    @BindView(R.id.tv_tips_to_add)
    TextView tv_tips_to_add;




    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
    }

    @Override
    protected void initView() {
        //初始化列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_page_files.setLayoutManager(gridLayoutManager);
        rv_page_files.addItemDecoration(new GridSpaceItemDecoration(2, 30, 30));
        rv_page_files.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at its end.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing the flag lets a later scroll retry. The page number advances only on success,
        // so the same page is asked for again.
        loading = false;
    }


    @Override
    public void onGetAgentStatusFailUnRegister() {
        PatrolFieldView.super.onGetAgentStatusFailUnRegister();
        // Closes the loading dialog when the agent is not registered.
        stopLoading();
    }

    @Override
    public void onGetListSuc(ArrayList<PatrolFieldFileBean> patrolFieldFiles) {
        Log.d(TAG, "filesPagerViewHolder: 获取结果");
        loading = false;
        // The first page replaces the records shown before; later pages are appended to them.
        if (page == 1) fieldBeans.clear();
        if (patrolFieldFiles != null) fieldBeans.addAll(patrolFieldFiles);
        // For example, 10 records returned means more may follow, while 7 means this was the last
        // page. A final page of exactly 10 costs one more request, which returns fewer records.
        lastPage = patrolFieldFiles == null || patrolFieldFiles.size() < 10;
        // The page advances even when the result was null.
        page++;
        // If the view is already gone, the data is still merged but no view is touched.
        if (rv_page_files == null) return;
        // The adapter is created once, on the first result, around fieldBeans.
        if (rv_page_files.getAdapter() == null) rv_page_files.setAdapter(new PageFileAdapter(fieldBeans));
        rv_page_files.getAdapter().notifyDataSetChanged();
        isLoaded = true;
        stopLoading();
        // No records at all shows the hint to add a record.
        if (fieldBeans.size() == 0) {
            tv_tips_to_add.setVisibility(View.VISIBLE);
        } else {
            tv_tips_to_add.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no request, only the dialog closed.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            stopLoading();
            return;
        }
        showLoading("正在加载");
        // Reloading on every resume refreshes the list after returning from other screens.
        getAllPatrolField();
    }

    public void getAllPatrolField() {
        // Resetting to page 1 makes the next result replace the whole list.
        page = 1;
        loadPage();
    }

    private void loadPage() {
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            stopLoading();
            return;
        }
        // Without a presenter nothing is requested, and loading stays false.
        if (mPresenter != null) {
            // If the agent status is not yet known, a dialog is shown instead and no request is
            // built.
            if (AgentStatusBean.getAgentStatusBean() == null) {
                stopLoading();
                AgentStatusBean.showDialog(getActivity());
                return;
            }
            String mid = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
            GetAllBean getAllBean = new GetAllBean();
            getAllBean.setAgentId(AgentStatusBean.getAgentStatusBean().getAgentId());
            getAllBean.setMid(mid);
            // Records are requested one page of 10 at a time; the next page is asked for when the
            // list is scrolled to its end.
            getAllBean.setPage(page);
            getAllBean.setPageSize(10);
            // Set before the call so a scroll during the request cannot start another one.
            loading = true;
            mPresenter.getList(getAllBean);
        }

    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    class PageFileAdapter extends RecyclerView.Adapter<PageFileViewHolder> {
        List<PatrolFieldFileBean> patrolFieldFileBeans;

        public PageFileAdapter(List<PatrolFieldFileBean> patrolFieldFileBeans) {
            this.patrolFieldFileBeans = patrolFieldFileBeans;
        }

        @Override
        public PageFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.page_file_patrol_field_item, viewGroup, false);
            return new PageFileViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(PageFileViewHolder pageFileViewHolder, int i) {
            PatrolFieldFileBean patrolFileBeanInList = patrolFieldFileBeans.get(i);
            pageFileViewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                        stopLoading();
                        return;
                    }
                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    if (agentStatusBean != null) {
                        Intent intent = new Intent(getActivity(), PatrolFieldDetailsActivity.class);
                        // Started from the activity, so the result goes to it under
                        // REQUEST_FILE_DETAILS rather than to this fragment.
                        intent.putExtra("patrolFieldFileBean", patrolFileBeanInList);
                        getActivity().startActivityForResult(intent, PatrolFieldActivity.REQUEST_FILE_DETAILS);
                    } else {
                        AgentStatusBean.showDialog(getActivity());
                    }
                }
            });
            // bg is the placeholder while the cover loads or when there is none.
            GlideUtil.loadImg(pageFileViewHolder.iv_cover.getContext(), patrolFileBeanInList.coverUrl, pageFileViewHolder.iv_cover, R.mipmap.bg);
            pageFileViewHolder.tv_address.setText(patrolFileBeanInList.address);
            // Concatenating with an empty string turns the id into text before it is set.
            pageFileViewHolder.tv_record_id.setText(patrolFileBeanInList.id + "");
            // Status 1 is shown as normal in green with no reason. Any other value is shown as
            // abnormal in red, with the reason in parentheses only when one is present.
            if (patrolFileBeanInList.status == 1) {
                pageFileViewHolder.tv_status.setText("正常");
                pageFileViewHolder.tv_status.setTextColor(Color.parseColor("#026008"));
                pageFileViewHolder.tv_unusual_reason.setVisibility(View.GONE);
            } else {
                pageFileViewHolder.tv_status.setText("异常");
                pageFileViewHolder.tv_status.setTextColor(Color.parseColor("#fe0002"));
                if (!TextUtils.isEmpty(patrolFileBeanInList.unusualReason)) {
                    pageFileViewHolder.tv_unusual_reason.setText("（ " + patrolFileBeanInList.unusualReason + "）");
                    pageFileViewHolder.tv_unusual_reason.setVisibility(View.VISIBLE);
                } else {
                    //如果没有原因，就也不显示括号
                    pageFileViewHolder.tv_unusual_reason.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return patrolFieldFileBeans.size();
        }
    }

    /**
     * Holds the row's views, looked up once per row instead of on each bind.
     */
    static class PageFileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        ImageView iv_cover;
        TextView tv_record_id;
        TextView tv_address;
        TextView tv_status;
        TextView tv_unusual_reason;

        public PageFileViewHolder(View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_record_id = itemView.findViewById(R.id.tv_recordId);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_unusual_reason = itemView.findViewById(R.id.tv_unusual_reason);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.page_files_patrol_field;
    }

    public static FilesPagerFragment newInstance() {
        FilesPagerFragment filesPagerFragment = new FilesPagerFragment();
        return filesPagerFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on this request code regardless of the result code, and also on the save-success
        // code REFRASH_FILE.
        if (requestCode == PatrolFieldFragment.CREATE_FIELD) {
            getAllPatrolField();
        }
        if (resultCode == PatrolFieldFragment.REFRASH_FILE) {
            getAllPatrolField();
        }
    }
}
