/*
 * Shows the evaluations a user has received as a vertical list. Each row has the evaluator's
 * avatar, nickname, time and text, plus an image grid when there are media. initView reads the
 * userId argument, sets up refresh with load-more switched off, builds the adapter and sends the
 * first request. requestData asks HomepageEvaluatePresenter for the current page, and the
 * presenter answers through getEvaluateListSuccess or showErrorTip. mData holds the same rows as
 * the adapter, so a tapped position can be mapped back to an evaluation id for
 * EvaluateDetailsActivity.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.EvaluateDetailsActivity;
import com.norvovel.android.tuba40.allFragment.mine.bean.MyObtainEvalsBean;

import java.util.ArrayList;
import java.util.List;

public class HomepageEvaluateFragment extends BaseFragment<HomepageEvaluatePresenter> implements HomepageEvaluateView, OnRequestDataListener {

    /**
     * Must hold the same rows in the same order as mMyAdapter, because the click listener indexes
     * mData by adapter position; clear and fill the two together.
     */
    private List<MyObtainEvalsBean.RowsBean> mData;
    private String userId;
    private MyAdapter mMyAdapter;
    /**
     * Replaced each time a row with media is bound, so it refers only to the grid of the row bound
     * most recently.
     */
    private CommonAdapter<MyObtainEvalsBean.RowsBean.MediasBean> mGvAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new HomepageEvaluatePresenter(this);
    }

    /**
     * Puts userId into the arguments Bundle under the "userId" key that initView reads back.
     */
    public static HomepageEvaluateFragment newInstance(String userId) {
        HomepageEvaluateFragment reputationMass = new HomepageEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        reputationMass.setArguments(bundle);
        return reputationMass;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        // Relies on the fragment having been created through newInstance, which is what puts the
        // arguments Bundle and its "userId" entry in place.
        userId = getArguments().getString("userId");
        initRefresh(this);
        // Load-more is switched off, so pull-to-refresh is the only gesture set up here for
        // reloading the list.
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initRecyclerView() {
        mMyAdapter = new MyAdapter(getActivity());
        mRecyclerView.setAdapter(mMyAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.line_color_background), DisplayUtil.dip2px(getActivity(), 0.5f), 0, 0);//color根据需求自己定义
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mMyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The id is taken from mData rather than from the adapter; this holds because
                // getEvaluateListSuccess fills both from the same rows.
                bundle.putString("evaluateId", mData.get(position).getId());
                startActivity(getActivity(), EvaluateDetailsActivity.class, bundle);

            }
        });

        // The first page is requested as soon as the list, its adapter and its click listener are
        // in place.
        requestData();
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
        // Rows already shown are left as they are; only their count is reported to failureAfter.
        failureAfter(mMyAdapter.getCount());
    }

    @Override
    public void getEvaluateListSuccess(MyObtainEvalsBean bean) {

        // On refresh both mData and the adapter are emptied, then the new rows go into mData and
        // mData is added to the adapter. Example: with 3 rows shown, a refresh returning 5 rows
        // leaves 5 in each.
        if (isRefresh()) {
            mData.clear();
            mMyAdapter.clear();
        }
        mData.addAll(bean.getRows());
        mMyAdapter.addAll(mData);
        // The count passed to successAfter is taken after the new rows have been added.
        successAfter(mMyAdapter.getCount());

    }

    /**
     * Uses the same item layout for every row, whatever viewType is passed.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyObtainEvalsBean.RowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.frg_homepage_evaluate_item);
        }
    }

    /**
     * Finds its child views once in the constructor; setData fills them again each time the holder
     * is bound to another evaluation.
     */
    public class MyHolder extends BaseViewHolder<MyObtainEvalsBean.RowsBean> {

        private CircleImageView frg_homepage_evaluate_item_head;
        private TextView frg_homepage_evaluate_item_name, frg_homepage_evaluate_item_time, frg_homepage_evaluate_item_content;
        private GridView frg_homepage_evaluate_item_gv;

        public MyHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            frg_homepage_evaluate_item_head = $(R.id.frg_homepage_evaluate_item_head);
            frg_homepage_evaluate_item_name = $(R.id.frg_homepage_evaluate_item_name);
            frg_homepage_evaluate_item_time = $(R.id.frg_homepage_evaluate_item_time);
            frg_homepage_evaluate_item_content = $(R.id.frg_homepage_evaluate_item_content);
            frg_homepage_evaluate_item_gv = $(R.id.frg_homepage_evaluate_item_gv);
        }

        @Override
        public void setData(MyObtainEvalsBean.RowsBean data) {
            super.setData(data);

            MyObtainEvalsBean.RowsBean.EvaluaterBean evaluater = data.getEvaluater();
            GlideUtil.loadImg(getActivity(), evaluater.getHeadUrl(), frg_homepage_evaluate_item_head, R.mipmap.mr_he);
            frg_homepage_evaluate_item_name.setText(evaluater.getNickname());
            // Keeps only the first 16 characters of createTime, which for a year-month-day
            // hour:minute:second timestamp stops after the minutes; createTime must be at least 16
            // characters long.
            frg_homepage_evaluate_item_time.setText(data.getCreateTime().substring(0, 16));
            frg_homepage_evaluate_item_content.setText(data.getContent());

            List<MyObtainEvalsBean.RowsBean.MediasBean> medias = data.getMedias();
            // A null or empty media list sets the grid to GONE so it takes no space. Otherwise a
            // new adapter over this row's media is set, because a recycled holder may still carry
            // the previous row's grid.
            if (medias != null && medias.size() > 0) {
                frg_homepage_evaluate_item_gv.setVisibility(View.VISIBLE);
                mGvAdapter = new CommonAdapter<MyObtainEvalsBean.RowsBean.MediasBean>(mContext, medias, R.layout.frg_homepage_evaluate_gv_item) {
                    @Override
                    public void convert(ViewHolder holder, MyObtainEvalsBean.RowsBean.MediasBean datas) {
                        ImageView img = holder.getView(R.id.frg_homepage_evaluate_gv_item_img);
                        GlideUtil.loadImg(mContext, datas.getUrl(), img, R.color.gray3);
                    }
                };
                frg_homepage_evaluate_item_gv.setAdapter(mGvAdapter);
                frg_homepage_evaluate_item_gv.setClickable(false);
                frg_homepage_evaluate_item_gv.setEnabled(false);
            } else {
                frg_homepage_evaluate_item_gv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestData() {
        LogUtil.eSuper(userId);
        // Page and page size are sent as decimal strings, so page 1 with size 10 goes out as "1"
        // and "10".
        mPresenter.queryMyObtainEvals(userId, String.valueOf(getPage()), String.valueOf(getPagesize()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_homepage_evaluate;
    }
}
