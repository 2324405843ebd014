/*
 * Lists requests from other users to watch the current user's work live stream, and lets the user
 * accept or refuse the pending ones. initPresenter asks the presenter for the apply list, and
 * device4gApplyListSucc copies only the deal entries into the fragment's own bean and redraws.
 * Tapping agree or refuse sends device4gApplyDeal for that entry. When that succeeds,
 * device4gApplyDealSucc fetches the whole list again, so a row's new status and its hidden buttons
 * come from the reloaded reply rather than from local edits.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

/**
 * 作业直播申请记录
 */
public class LiveBroadcastApplyRecordFrag2 extends BaseFragment<LiveBroadcastPresenter> implements LiveBroadcastView {
    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    LiveBroadcastApplyInfoBean liveBroadcastApplyInfoBeans = new LiveBroadcastApplyInfoBean();
    public static LiveBroadcastApplyRecordFrag2 newInstance() {
        LiveBroadcastApplyRecordFrag2 fragment = new LiveBroadcastApplyRecordFrag2();
        return fragment;
    }


    RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_live_broadcast_deal_record_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Status 0 shows the agree and refuse buttons. Status 1 reads as accepted and any
            // other value as refused, and both hide the buttons. The quoted number is the
            // requester's, taken from the amobile field.
            final LiveBroadcastApplyInfoBean.DealAndApply dealAndApply = liveBroadcastApplyInfoBeans.getDeal().get(position);
            if (dealAndApply.getStatus() == 0) {
                holder.tvContent.setText("“" + dealAndApply.getAmobile() + "”申请查看您的作业直播，等待处理！");
                holder.ll_bottom_bt.setVisibility(View.VISIBLE);
            } else if (dealAndApply.getStatus() == 1) {
                holder.tvContent.setText("“" + dealAndApply.getAmobile() + "”申请查看您的作业直播，已同意！");
                holder.ll_bottom_bt.setVisibility(View.GONE);
            } else {
                holder.tvContent.setText("“" + dealAndApply.getAmobile() + "”申请查看您的作业直播，，已拒绝！");
                holder.ll_bottom_bt.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind because holders are recycled. Each new
            // listener captures this position's entry, so a reused holder sends the id of the row
            // it currently shows.
            holder.bt_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry id names the request and the second argument is the decision code:
                    // "1" here for agree, "2" in the refuse listener below.
                    mPresenter.device4gApplyDeal(dealAndApply.getId(), "1");
                }
            });
            holder.bt_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.device4gApplyDeal(dealAndApply.getId(), "2");
                }
            });
        }

        @Override
        public int getItemCount() {
            return liveBroadcastApplyInfoBeans.getDeal().size();
        }
    };

    @Override
    public void device4gApplyDealSucc(String message) {
        // The interface's default handling runs first. The list is then fetched again with the
        // logged-in user's id, so the handled request leaves the pending state on screen once the
        // new reply arrives.
        LiveBroadcastView.super.device4gApplyDealSucc(message);
        final String userId = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        mPresenter.device4gApplyList(userId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        Button bt_agree;
        Button bt_refuse;
        LinearLayout ll_bottom_bt;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            bt_agree = itemView.findViewById(R.id.bt_agree);
            bt_refuse = itemView.findViewById(R.id.bt_refuse);
            ll_bottom_bt = itemView.findViewById(R.id.ll_bottom_bt);
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new LiveBroadcastPresenter(this);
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
        // Only the deal part of the reply is kept. Clearing first makes each reload replace rows
        // rather than append them, and notifyDataSetChanged redraws all rows.
        liveBroadcastApplyInfoBeans.getDeal().clear();
        liveBroadcastApplyInfoBeans.getDeal().addAll(liveBroadcastApplyInfoBean.getDeal());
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
        return R.layout.frag_live_broadcast_deal_record;
    }
}
