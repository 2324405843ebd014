/*
 * Loads and lists the logged-in user's agreements, either those in progress or those finished,
 * depending on the tag passed to newInstance. initView reads the cached login, builds the list and
 * refresh setup, then requestData asks SigningChildPresenter for one of the two lists by member
 * id. The presenter replies through the SigningChildView callbacks. These write the total into the
 * parent tab title and merge the rows into mList, which is the list the adapter draws from.
 * Tapping a row opens a detail screen chosen by agreement type, and EventBus notices about
 * published or updated agreements or login changes start a new refresh.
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

public class SigningChildFragment extends BaseFragment<SigningChildPresenter> implements SigningChildView ,OnRequestDataListener {
    /**
     * Argument key under which newInstance stores the tag and onCreate reads it back.
     */
    private static final String EXTRAL_TYPE = "tag";
    private String mTag;//用来区分已完成  和 进行中   进行中传  履约中

    /**
     * Backing list handed to the adapter in initRv; setData changes this same list and the click
     * handler indexes into it, so an adapter position maps straight to a row here.
     */
    private List<AgrmtListVOBean.RowsBean> mList;
    private BaseRecyclerAdapter<AgrmtListVOBean.RowsBean> mAdapter;
    private LoginBean mLoginBean;

    /**
     * Passing the tag through arguments rather than a field lets Android hand it back when it
     * recreates the fragment.
     */
    public static SigningChildFragment newInstance(String tag) {
        SigningChildFragment tab = new SigningChildFragment();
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
        // The user is read before initRv and requestData because requestData and the click handler
        // both take the id from mLoginBean.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        }
        // Hands this fragment, as OnRequestDataListener, to the base class's refresh setup.
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // Nothing is requested while logged out; the request map carries only the member id.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", mLoginBean.getId());
            // Only the exact tag 履约中 loads in-progress agreements; any other value, including null
            // when no arguments were set, loads the finished list.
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
                // Keeps at most the first 16 characters of the creation time; a 19-character value
                // loses its last 3, and a shorter one is shown whole.
                holder.setText(R.id.item_signing_date_tv,time.length()>16?time.substring(0,16):time);
                holder.setText(R.id.item_signing_farmer_tv,"农场主: "+item.getBmember().getName());
                holder.setText(R.id.item_signing_machine_tv, "农机手: "+ item.getSmember().getName());
                MachineForecastPlayTextView playTextView = holder.getView(R.id.item_signing_voice_left_tv);
                // The play view is shown only for AUDIO rows; each branch sets its visibility
                // because a recycled row keeps the state of the row it showed before.
                if ("AUDIO".equals(item.getType())){
                    playTextView.setVisibility(View.VISIBLE);
                    String audUrl = item.getAudio().getUrl();
                    playTextView.setOnGetNetworkAudioUrl(new MachineForecastPlayTextView.OnGetNetworkAudioUrl() {
                        @Override
                        public String onGetUrl() {
                            // An empty URL reaches the player as null.
                            return StringUtils.isEmpty(audUrl)?null:audUrl;
                        }

                        @Override
                        public int onGetUrlType() {
                            // The constant URL type 1 is handed to the play view for every audio
                            // row.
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
                // The id goes into the bundle as text; ""+ turns whatever getId returns into its
                // string form.
                bundle.putString("id", ""+mList.get(position).getId());
                bundle.putString("status", mList.get(position).getStatus());

                Log.e("onItemClick+mid", ": "+mLoginBean.getId() );
                Log.e("onItemClick+cid", ": "+mList.get(position).getCmid() );
                // isCreated is true when the user's id equals the row's cmid as text, e.g. id "42"
                // and cmid 42 both give "42".
                if (mLoginBean.getId().equals(""+mList.get(position).getCmid())) {
                    bundle.putBoolean("isCreated", true);
                }else {
                    bundle.putBoolean("isCreated", false);
                }

                // isFarmar marks the user as the row's bmember, compared by string value the same
                // way.
                if (mLoginBean.getId().equals(String.valueOf(mList.get(position).getBmember().getId()))){
                    bundle.putBoolean("isFarmar", true);
                }else {
                    bundle.putBoolean("isFarmar", false);
                }
                // Types other than AUDIO, QUICK and GUARANTEE match no case, so the tap opens
                // nothing.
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
        // Reports the failure to the base class with the current item count, then shows the
        // message.
        failureAfter(mAdapter.getItemCount());
        showShortToast(msg);
    }

    @Override
    public void getProgressingAgrmtsSuc(AgrmtListVOBean agrmtListVOBean) {
        // Writes the in-progress total into the parent tab title through the static
        // SigningFragment.signingFragment reference before merging rows; the finished handler does
        // the same with true as first argument.
        SigningFragment.signingFragment.setTabText(false, agrmtListVOBean.getTotal(), false);
        setData(agrmtListVOBean);
    }

    @Override
    public void getFinishedAgrmtsSuc(AgrmtListVOBean agrmtListVOBean) {
        SigningFragment.signingFragment.setTabText(true, agrmtListVOBean.getTotal(), false);
        setData(agrmtListVOBean);
    }

    private void setData(AgrmtListVOBean agrmtListVOBean) {
        // On a refresh the old rows are dropped first; otherwise new rows are appended, e.g. 10
        // shown plus a 5-row result gives 15.
        if (isRefresh()){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (StringUtils.isListNotEmpty(agrmtListVOBean.getRows())) {
            mList.addAll(agrmtListVOBean.getRows());
            mAdapter.notifyDataSetChanged();
        }
        // After the merge the base class gets the new item count and the server total, e.g. 15 and
        // 25.
        successAfterNew(mAdapter.getItemCount(), agrmtListVOBean.getTotal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mTag stays null when no arguments were set, which requestData treats as the finished
            // list.
            mTag = getArguments().getString(EXTRAL_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with each new view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收发布/更新协议成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("PUBLISH_AGREEMENT_SUC".equals(commonEvent.getFlag()) || "UPDATE_AGREEMENT_SUC".equals(commonEvent.getFlag())) {
            // Starts a refresh after another screen reports a published or updated agreement.
            startRefresh();
        }
    }

    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // On statuses LOG_OUT and LOG_IN the cached user is read again before the refresh, so
        // requestData uses the new id.
        if (eventBean.getLoginStatus() == LoginEventBean.LOG_OUT || eventBean.getLoginStatus() == LoginEventBean.LOG_IN) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            startRefresh();
        }
    }
}
