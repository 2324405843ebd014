/*
 * Shows where a listing is published: it reads the listing id from the launching intent, sends it
 * to the presenter, and then fills in the date range, the province and a list of cities. Each city
 * row holds its own four-column grid of area names. initView sets up the outer list before it
 * sends the request, so the success callback always has a list and an adapter to append to. The
 * presenter reports back through the view methods for loading, errors and success, and each of
 * these hands off to a BaseActivity helper.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.ReleaseScopePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.ReleaseScopeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseScopeActivity extends BaseActivity<ReleaseScopePresenter> implements ReleaseScopeView {
    /**
     * Intent extra key that the caller must use to pass the listing id.
     */
    public static final String EXTRA_AID = "aid";

    @BindView(R.id.release_scope) TextView mProvinceTv;
    @BindView(R.id.release_scope_time_slot_tv) TextView mTimeSlotTv;
    @BindView(R.id.release_scope_province_rv) RecyclerView mRvChoseCity;

    private String aid;
    /**
     * Backing list for mAdapterCity. The adapter is built on this same instance, so it is appended
     * to rather than replaced.
     */
    private List<ReleaseScopeBean.RangesBean> mListCity;
    private BaseRecyclerAdapter<ReleaseScopeBean.RangesBean> mAdapterCity;
    @Override
    public int getLayoutId() {
        return R.layout.act_release_scope;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReleaseScopePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("发布范围");
        // If the intent has no extras, aid stays null and is still put into the request map.
        Bundle  bundle = getIntent().getExtras();
        if (bundle != null) {
            aid = bundle.getString(EXTRA_AID);
        }
        // Must run before the request below, so that mListCity and mAdapterCity are not null when
        // getReleaseScopeSuc runs.
        initRv();

        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        mPresenter.getReleaseScope(map);
    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String s1) {
        showShortToast(s1);
    }

    @Override
    public void getReleaseScopeSuc(ReleaseScopeBean bean) {
        if (bean != null) {
            mTimeSlotTv.setText("发布时间段: " + bean.getDateFrom() + " ~ " + bean.getDateTo());
            mProvinceTv.setText(bean.getProvince());
            // When ranges is null or empty, the city list and its adapter are left as they are.
            if (StringUtils.isListNotEmpty(bean.getRanges())) {
                mListCity.addAll(bean.getRanges());
                mAdapterCity.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the vertical city list. Each bound row gets a fresh area adapter for its own areas
     * list.
     */
    private void initRv() {
        mListCity = new ArrayList<>();
        mAdapterCity = new BaseRecyclerAdapter<ReleaseScopeBean.RangesBean>(this, mListCity, R.layout.item_rv_release_scope_city) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ReleaseScopeBean.RangesBean item) {
                // The nested RecyclerView is reconfigured on every bind, including when a row is
                // reused for another city.
                holder.setText(R.id.item_release_scope_city_tv, item.getCity());
                RecyclerView rvArea = (RecyclerView) holder.getView(R.id.item_release_scope_city_area_rv);
                initChildRecyclerView(rvArea, item.getAreas());

            }
        };

        mRvChoseCity.setLayoutManager(new LinearLayoutManager(this));
        mRvChoseCity.setAdapter(mAdapterCity);


    }

    /**
     * Lays out one city's areas as a four-column grid, with 10dp spacing that includes the edges.
     */
    private void initChildRecyclerView(RecyclerView rvArea, List<ReleaseScopeBean.RangesBean.AreasBean> areas) {
        BaseRecyclerAdapter<ReleaseScopeBean.RangesBean.AreasBean> adapterArea = new BaseRecyclerAdapter<ReleaseScopeBean.RangesBean.AreasBean>(this, areas, R.layout.item_rv_chose_province_or_area) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ReleaseScopeBean.RangesBean.AreasBean item) {
                TextView textView = holder.getTextView(R.id.item_chose_province_or_area_tv);
                textView.setText(item.getName());
                textView.setBackgroundResource(R.drawable.border_bg_yellow_10dp);

                // Four area cells per row, sharing the screen width minus 90dp
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                int width = DisplayUtil.getScreenWidth(ReleaseScopeActivity.this  );
                // For example, a 1080px screen where 90dp is 270px gives (1080 - 270) / 4 = 202px
                // per cell; the integer division drops any remainder.
                int widthNew = (width - DisplayUtil.dip2px(ReleaseScopeActivity.this, 90.0F)) / 4;
                params.width = widthNew;
                textView.setLayoutParams(params);
            }
        };

        // The column count of 4 here must match the GridLayoutManager span and the division by 4
        // in bindData.
        RvUtil.setItemDecoration(rvArea, new GridSpacingItemDecoration(4, DisplayUtil.dip2px(this, 10.0F), true));
        rvArea.setLayoutManager(new GridLayoutManager(ReleaseScopeActivity.this, 4));
        rvArea.setAdapter(adapterArea);
        RvUtil.solveNestQuestion(rvArea);

    }


}
