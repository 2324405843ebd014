/*
 * Shows the logged-in user's rice factory groups as a tappable list and opens
 * RiceProcessingDetailsActivity for the group tapped. initView sets up an empty list and its
 * adapter, reads the user's ID, and asks the presenter for the factory list. The
 * riceProcessingListSuc callback appends the returned groups to the adapter's list and refreshes
 * the view. The activity and the adapter share one LinkedList, so whatever is added through either
 * is what the list displays.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingListBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsPresent;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.LinkedList;

public class RiceFactoryActivity extends BaseActivity<RiceProcessingDetailsPresent> implements RiceProcessingDetailsView {

    @BindView(R.id.act_select_factory_rv)
    RecyclerView act_select_factory_rv;

    public final static int UPDATE_STOCK_CODE = 0x123;

    private int factoryType = 1;
    private String mMemberId;
    /**
     * After initListView runs, this is the same instance as the adapter's mLvLists.
     */
    private LinkedList<RiceProcessingListBean.GroupsDTO> mLvLists;

    private MyRecyclerViewAdapter recyclerViewAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RiceFactoryActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter = new RiceProcessingDetailsPresent(this);
    }

    @Override
    public void initView() {
        getIntent();
        setTitle("米厂智能化");

        // Runs before the request so the adapter exists when the callback fills it.
        initListView();
        // The stored user's ID selects whose factory groups are fetched.
        mMemberId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mPresenter.riceProcessingList(mMemberId);


    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String message) {
        showShortToast(message);
    }

    private void initListView() {
        mLvLists = new LinkedList<RiceProcessingListBean.GroupsDTO>();

        // 设置布局管理器
        act_select_factory_rv.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        recyclerViewAdapter = new MyRecyclerViewAdapter(mLvLists,factoryType);
        act_select_factory_rv.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void riceProcessingListSuc(RiceProcessingListBean bean) {
        RiceProcessingDetailsView.super.riceProcessingListSuc(bean);

                // Appends rather than replaces, so a repeated callback adds its groups after the
                // ones already listed.
                recyclerViewAdapter.mLvLists.addAll(bean.groups);
                recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_factory;
    }


    /**
     * Holds the tv_name label of one row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Shows one row per GroupsDTO in the shared list, displaying its companyGroup.
     */
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private int factoryType;
        private LinkedList<RiceProcessingListBean.GroupsDTO> mLvLists;

        public MyRecyclerViewAdapter(LinkedList<RiceProcessingListBean.GroupsDTO> mLvLists,int factoryType) {
            this.mLvLists = mLvLists;
            this.factoryType = factoryType;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_rice_factory, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The click listener captures this row's item, so a tap opens the group that was
            // bound. It passes companyGroup as the name and rootId for both ID arguments.
            RiceProcessingListBean.GroupsDTO current = mLvLists.get(position);
            holder.name.setText(current.companyGroup);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RiceProcessingDetailsActivity.launch(v.getContext(), current.companyGroup, current.rootId, current.rootId);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size directly, so new items appear once notifyDataSetChanged
            // is called.
            return mLvLists.size();
        }
    }
}
