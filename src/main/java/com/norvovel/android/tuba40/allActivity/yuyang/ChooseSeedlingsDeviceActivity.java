/*
 * Lists the seedling-raising devices returned by a server search and hands the one the user taps
 * back to the calling screen. initView sets the title, builds the list and adapter over an empty
 * list, and then asks the presenter to search. The presenter reports back through showLoading,
 * stopLoading, and then either searchYuyangSuc or showErrorTip. A tap puts the chosen device into
 * the result Intent under "YuyangDevice", sets RESULT_OK and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.yuyang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.allActivity.yuyang.mvp.ChooseSeedlingsDevicePresenter;
import com.norvovel.android.tuba40.allActivity.yuyang.mvp.ChooseSeedlingsDeviceView;

import java.util.ArrayList;
import java.util.List;

public class ChooseSeedlingsDeviceActivity extends BaseActivity<ChooseSeedlingsDevicePresenter> implements ChooseSeedlingsDeviceView {

    @BindView(R.id.rv_factory)
    RecyclerView rv_factory;

    /**
     * Shared by the adapter and the click listener, which reads taps by position from it, so it
     * must hold exactly what the list shows.
     */
    private List<YuyangDevice> mData;
    private BaseRecyclerAdapter<YuyangDevice> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_seedlings_device;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ChooseSeedlingsDevicePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("选择育秧设备");
        initRv();
        // initRv has to run first so mData and mAdapter exist by the time results arrive.
        mPresenter.searchYuyang();
    }

    private void initRv() {
        mData = new ArrayList<>();
        // The cast is valid because mData was just created as an ArrayList.
        mAdapter = new BaseRecyclerAdapter<YuyangDevice>(this, (ArrayList<YuyangDevice>) mData, R.layout.item_factory) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, YuyangDevice bean) {
                holder.setText(R.id.tv_name, bean.getItemShow());

                TextView tv_online = (TextView) holder.getView(R.id.tv_online);
                // Only status 1 counts as online (blue); any other status is shown as offline in
                // gray.
                if (bean.isDeviceOnline()) {
                    tv_online.setText("设备在线");
                    tv_online.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    tv_online.setText("设备离线");
                    tv_online.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                }
            }

        };
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData directly, which matches the rows because
                // searchYuyangSuc refreshes the adapter after every change to mData.
                YuyangDevice yuyangDevice = mData.get(position);
                Intent intent = new Intent();
                // YuyangDevice is Serializable, so it travels as a serializable extra, and the
                // caller must read it back with the same key.
                intent.putExtra("YuyangDevice",yuyangDevice);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        rv_factory.setLayoutManager(RvUtil.getLinearLayoutManager(this));
        rv_factory.setAdapter(mAdapter);
    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> data) {
        // Clearing first makes each search result replace the previous list instead of appending
        // to it.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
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

}
