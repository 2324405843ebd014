/*
 * Builds a single-choice list over mTeams. initView sets up the adapter and the row click, then
 * reads the home area from SpUtil2 and asks the presenter to load. The presenter answers through
 * getServiceTeamSuc, which refills mTeams and refreshes the list, or through the loading and error
 * callbacks. A row tap ends the screen with the tapped bean.
 */
package com.norvovel.android.tuba40.allActivity.chooser.serviceteam;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务队：lists the service teams and stations of the user's home area (the area picked on the
 * home tab; none picked lists all). The tapped one goes back to the caller as the Serializable
 * extra "selected_station" with RESULT_OK.
 */
public class ServiceTeamChooserActivity extends BaseActivity<ServiceTeamChooserPresenter> implements ServiceTeamChooserView {
    /**
     * Extra key under which the caller reads the chosen ServiceTeamBean.
     */
    private static final String RESULT_STATION = "selected_station";

    /**
     * Refilled in place by getServiceTeamSuc and read by position in the click handler, so it must
     * stay the list the adapter was built with.
     */
    private final List<ServiceTeamBean> mTeams = new ArrayList<>();
    private CommonAdapter<ServiceTeamBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_item;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ServiceTeamChooserPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择服务队");
        ListView listView = $(R.id.act_select_item_lv);
        // The adapter is assigned before the load starts because getServiceTeamSuc calls
        // notifyDataSetChanged on it.
        mAdapter = new CommonAdapter<ServiceTeamBean>(mContext, mTeams, R.layout.act_select_item_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTeamBean team) {
                // A team shows its contact person after its name, e.g. "XX农机合作社（张三）".
                String text = team.getName();
                // A station, or a team whose contact is empty, shows only its name.
                if (team.isServiceTeam() && !StringUtils.isEmpty(team.getContactName())) {
                    text = text + "（" + team.getContactName() + "）";
                }
                holder.setText(R.id.act_select_item_item_title, text);
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped position indexes mTeams directly, and the bean travels as a
                // Serializable extra.
                intent.putExtra(RESULT_STATION, mTeams.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Each area part comes from the saved home selection; an unset part is passed along as
        // readString returns it.
        SpUtil2 sp = SpUtil2.init(mContext);
        mPresenter.getServiceTeam(sp.readString("home_reserve_province"), sp.readString("home_reserve_city"),
                sp.readString("home_reserve_district"));
    }

    @Override
    public void getServiceTeamSuc(List<ServiceTeamBean> teams) {
        mTeams.clear();
        mTeams.addAll(teams);
        mAdapter.notifyDataSetChanged();
        // An empty result still clears the old rows before the toast is shown.
        if (mTeams.isEmpty()) {
            showShortToast("暂无服务队");
        }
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
