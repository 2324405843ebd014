/*
 * Shows one tab of the user's agreements, in progress or finished according to the tag given to
 * newInstance, and opens the matching detail screen when a row is tapped. initView reads the
 * cached login, builds the adapter over mList and calls requestData, which asks
 * SigningChildPresenter for the list by member id. Success callbacks put the total into the tab
 * title of the host SigningActivity and merge the rows into mList. Failures go to showErrorTip.
 * EventBus notices about agreement publish or update and about login changes restart the refresh,
 * and a login notice reloads the cached user first.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.AgreementFastDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementVoiceDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;
import com.norvovel.android.tuba40.allFragment.signing.presenter.SigningChildPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningChildView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.record.MachineForecastPlayTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SigningChildFragment2 extends BaseFragment<SigningChildPresenter> implements SigningChildView ,OnRequestDataListener {
    /**
     * Bundle key shared by newInstance, which writes the tag, and onCreate, which reads it.
     */
    private static final String EXTRAL_TYPE = "tag";
    private String mTag;//用来区分已完成  和 进行中   进行中传  履约中

    /**
     * The adapter draws from this list; setData edits it in place and the click handler reads rows
     * from it by adapter position.
     */
    private List<AgrmtListVOBean.RowsBean> mList;
    private BaseRecyclerAdapter<AgrmtListVOBean.RowsBean> mAdapter;
    private LoginBean mLoginBean;

    /**
     * The tag travels in the arguments bundle, so Android can supply it again if it recreates the
     * fragment.
     */
    public static SigningChildFragment2 newInstance(String tag) {
        SigningChildFragment2 tab = new SigningChildFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRAL_TYPE, tag);
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SigningChildPresenter(this);
    }

    @Override
    protected void initView() {
        // mLoginBean is filled before requestData runs, because the request and the click handler
        // read the member id from it.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        }
        // Passes this fragment, as OnRequestDataListener, into the base class's refresh setup.
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // While logged out no request is made; the map sent holds only the member id.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", mLoginBean.getId());
            // The tag must equal 履约中 exactly to load in-progress agreements; every other value,
            // null included, loads finished ones.
            if ("履约中".equals(mTag)) {
                mPresenter.getProgressingAgrmts(map);
            }else {
                mPresenter.getFinishedAgrmts(map);

            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_signing_child;
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<AgrmtListVOBean.RowsBean>(getActivity(),mList,R.layout.item_rv_frg_signing) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, AgrmtListVOBean.RowsBean item) {
                if (StringUtils.isNotEmpty(item.getCategory())){
                    holder.setText(R.id.item_signing_title_tv,"《农机"+item.getCategory()+"服务协议关键条款》");
                }else {
                    holder.setText(R.id.item_signing_title_tv,"《农机服务协议关键条款》");
                }

                String time = item.getCreateTime();
                // Trims the creation time to its first 16 characters; a 19-character value loses
                // 3, and a value of 16 or fewer is kept whole.
                holder.setText(R.id.item_signing_date_tv,time.length()>16?time.substring(0,16):time);
                holder.setText(R.id.item_signing_farmer_tv,"农场主: "+item.getBmember().getName());
                holder.setText(R.id.item_signing_machine_tv, "农机手: "+ item.getSmember().getName());
                MachineForecastPlayTextView playTextView = holder.getView(R.id.item_signing_voice_left_tv);
                // Each type branch sets the play view's visibility, since a recycled row would
                // otherwise keep the visibility of the row it showed earlier.
                if ("AUDIO".equals(item.getType())){
                    playTextView.setVisibility(View.VISIBLE);
                    String audUrl = item.getAudio().getUrl();
                    playTextView.setOnGetNetworkAudioUrl(new MachineForecastPlayTextView.OnGetNetworkAudioUrl() {
                        @Override
                        public String onGetUrl() {
                            // The player receives null instead of an empty URL.
                            return StringUtils.isEmpty(audUrl)?null:audUrl;
                        }

                        @Override
                        public int onGetUrlType() {
                            // Every audio row reports the same URL type, 1.
                            return 1;
                        }
                    });
                    holder.setText(R.id.item_signing_type_tv,"语音+签字约定");
                }else if ("QUICK".equals(item.getType())){
                    playTextView.setVisibility(View.GONE);
                    holder.setText(R.id.item_signing_type_tv,"书面+签字约定");
                }else {
                    playTextView.setVisibility(View.GONE);
                    holder.setText(R.id.item_signing_type_tv,"担保金+书面+签字约定");
                }
                holder.setText(R.id.item_signing_state_tv, item.getStatusExpln());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // ""+ converts the row id to text for the bundle.
                bundle.putString("id", ""+mList.get(position).getId());
                bundle.putString("status", mList.get(position).getStatus());

                Log.e("onItemClick+mid", ": "+mLoginBean.getId() );
                Log.e("onItemClick+cid", ": "+mList.get(position).getCmid() );
                // isCreated compares the user's id with the row's cmid as strings; id "42" with
                // cmid 42 matches because both read "42".
                if (mLoginBean.getId().equals(""+mList.get(position).getCmid())) {
                    bundle.putBoolean("isCreated", true);
                }else {
                    bundle.putBoolean("isCreated", false);
                }

                // isFarmar is true when the user is the row's bmember, matched by string value.
                if (mLoginBean.getId().equals(String.valueOf(mList.get(position).getBmember().getId()))){
                    bundle.putBoolean("isFarmar", true);
                }else {
                    bundle.putBoolean("isFarmar", false);
                }
                // A type outside AUDIO, QUICK and GUARANTEE falls through the switch, and no
                // screen opens.
                switch (mList.get(position).getType()){
                    case "AUDIO":
                        startActivity(getActivity(), AgreementVoiceDetailsActivity.class, bundle);
                        break;
                    case "QUICK":
                        startActivity(getActivity(), AgreementFastDetailsActivity.class,bundle);
                        break;
                    case "GUARANTEE":
                        startActivity(getActivity(), AgreementGuaranteeDetailsActivity.class,bundle);
                        break;
                }
            }
        });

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
        // Tells the base class the load failed, giving it the current item count, then toasts the
        // message.
        failureAfter(mAdapter.getItemCount());
        showShortToast(msg);
    }

    /**
     * The host must be a SigningActivity, since the total is written into its tab title through a
     * cast; this handler passes false as first argument and the finished handler passes true.
     */
    @Override
    public void getProgressingAgrmtsSuc(AgrmtListVOBean agrmtListVOBean) {
         ((SigningActivity)getActivity()).setTabText(false ,agrmtListVOBean.getTotal() ,false);
        setData(agrmtListVOBean);
    }

    @Override
    public void getFinishedAgrmtsSuc(AgrmtListVOBean agrmtListVOBean) {
         ((SigningActivity)getActivity()).setTabText(true ,agrmtListVOBean.getTotal() ,false);
        setData(agrmtListVOBean);
    }

    private void setData(AgrmtListVOBean agrmtListVOBean) {
        // A refresh clears the old rows first, and otherwise results are appended; 10 rows plus a
        // 5-row reply leaves 15.
        if (isRefresh()){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (StringUtils.isListNotEmpty(agrmtListVOBean.getRows())) {
            mList.addAll(agrmtListVOBean.getRows());
            mAdapter.notifyDataSetChanged();
        }
        // Gives the base class the merged item count and the server total, e.g. 15 of 25.
        successAfterNew(mAdapter.getItemCount(), agrmtListVOBean.getTotal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mTag remains null, which requestData treats as the finished list.
            mTag = getArguments().getString(EXTRAL_TYPE);
        }
        // Registered in onCreate and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收发布/更新协议成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("PUBLISH_AGREEMENT_SUC".equals(commonEvent.getFlag()) || "UPDATE_AGREEMENT_SUC".equals(commonEvent.getFlag())) {
            // Refreshes once another screen reports that an agreement was published or updated.
            startRefresh();
        }
    }

    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // Statuses LOG_OUT and LOG_IN reload the user before refreshing, so the request uses the new id.
        if (eventBean.getLoginStatus() == LoginEventBean.LOG_OUT || eventBean.getLoginStatus() == LoginEventBean.LOG_IN) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            startRefresh();
        }
    }
}
