/*
 * Shows the current user's own requests to watch other users' work live streams, as a list of
 * status sentences. initPresenter creates the presenter and asks it for the user's apply list. The
 * presenter answers through device4gApplyListSucc, which copies the apply entries into the
 * fragment's own bean and refreshes the adapter. The adapter reads that same bean on every bind
 * and count, so the list object it sees stays the same and only its contents change.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastApplyInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.presenter.LiveBroadcastPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.LiveBroadcastView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class LiveBroadcastApplyRecordFrag1 extends BaseFragment<LiveBroadcastPresenter> implements LiveBroadcastView {
    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    /**
     * Created once with the fragment and never replaced; device4gApplyListSucc only swaps the
     * entries of its apply list, so the adapter always reads the list that was last filled.
     */
    LiveBroadcastApplyInfoBean liveBroadcastApplyInfoBeans = new LiveBroadcastApplyInfoBean();
    public static LiveBroadcastApplyRecordFrag1 newInstance() {
        LiveBroadcastApplyRecordFrag1 fragment = new LiveBroadcastApplyRecordFrag1();
        return fragment;
    }


    RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_live_broadcast_apply_record_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Status 0 reads as still waiting and 1 as accepted, while every other value, for
            // example 2, reads as refused. The quoted number in the sentence comes from the
            // entry's mobile field.
            LiveBroadcastApplyInfoBean.DealAndApply apply = liveBroadcastApplyInfoBeans.getApply().get(position);
            if (apply.getStatus() == 0) {
                holder.tvContent.setText("您申请查看“" + apply.getMobile() + "”的作业直播，请等待对方同意！");
            } else if (apply.getStatus() == 1) {
                holder.tvContent.setText("您申请查看“" + apply.getMobile() + "”的作业直播，对方已同意！");
            } else {
                holder.tvContent.setText("您申请查看“" + apply.getMobile() + "”的作业直播，对方已拒绝！");
            }
        }

        @Override
        public int getItemCount() {
            return liveBroadcastApplyInfoBeans.getApply().size();
        }
    };

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new LiveBroadcastPresenter(this);
        // The logged-in user's id is the only argument. The second record fragment makes the same
        // request and keeps the deal part of the reply instead of the apply part.
        final String userId = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        mPresenter.device4gApplyList(userId);
    }

    @Override
    protected void initView() {
        rv_item.setAdapter(adapter);
        rv_item.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void device4gApplyListSucc(LiveBroadcastApplyInfoBean liveBroadcastApplyInfoBean) {
        // Clearing before addAll makes each load replace the previous result rather than append to
        // it, so repeated loads never duplicate rows. notifyDataSetChanged then redraws every row,
        // since no single positions are tracked.
        liveBroadcastApplyInfoBeans.getApply().clear();
        liveBroadcastApplyInfoBeans.getApply().addAll(liveBroadcastApplyInfoBean.getApply());
        adapter.notifyDataSetChanged();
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
    protected int getLayoutResource() {
        return R.layout.frag_live_broadcast_apply_record;
    }
}
