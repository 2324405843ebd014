/*
 * Shows a paged, pull-to-refresh list of service providers from the busy-inquiry request, and each
 * row can dial the provider's mobile number. On setup the fragment requests location and storage
 * permissions. It starts a location fix whose province, city, district and coordinates are stored
 * in SpUtil2, builds the recycler view, then loads page 1. request() reads the stored latitude and
 * longitude, so a page can be sent before the current fix has been stored. Refresh clears the
 * adapter and resets page to 1, load-more increments page, and each success appends the returned
 * rows.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.easyrecyclerview.EasyRecyclerView;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryRowsBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfBookListFragment extends BaseFragment<SelfBookingPresenter> implements FcPermissionsCallbacks, SelfBookingView, RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.view_easyrecycler)
    EasyRecyclerView mEasyRecyclerView;
    private MyAdapter mMyAdapter;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Mobile number of the row tapped most recently. The row click listeners write it, and
     * onPermissionsGranted reads it later, once CALL_PHONE is granted.
     */
    private String mobile;
    /**
     * Page numbers start at 1 and are sent as a string. For example, a refresh followed by two
     * load-mores sends "3".
     */
    private int page=1;
    /**
     * Rows per request, sent as the last argument to getListBusyInquiryData.
     */
    private int pageSize=10;

    private List<ListBusyInquiryRowsBean> mList;
    //全部服务，无要传参
    private final String ALL_SERVICE="全部服务";
    /**
     * Filter sent as the fourth argument of every busy-inquiry request. initView sets it from the
     * selfBookingItem argument when arguments are present.
     */
    private String self_booking_item="";
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selfbook_list;
    }

    @Override
    public void initPresenter() {
        mPresenter =  new SelfBookingPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so LoginEventBean posts reach
        // onEventMainThread only between those two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * After a logout (LOG_OUT), location is fetched again so later requests use fresh coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == LoginEventBean.LOG_OUT) {
            // mLocationUtil is created only in initLocation, so an event that arrives before
            // initView has run is ignored.
            if (mLocationUtil != null) {
                mLocationUtil.startLocation();
            }
        }
    }
    private LocationUtil mLocationUtil;
    private void initLocation() {
        mLocationUtil = new LocationUtil(getActivity(), 2000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Updates stop after the first successful fix, so each startLocation call stores
                // coordinates once.
                mLocationUtil.stopLocation();

                // Every "省" is removed from the province before it is stored. The city, longitude
                // and latitude keys use a double underscore, and request() reads those exact keys.
                SpUtil2.init(getActivity()).commit("self_book_province",location.getProvince().replace("省",""));
                SpUtil2.init(getActivity()).commit("self_book__city",location.getCity());
                SpUtil2.init(getActivity()).commit("self_book_district",location.getDistrict());
                SpUtil2.init(getActivity()).commit("self_book__lng",location.getLongitude()+"");
                SpUtil2.init(getActivity()).commit("self_book__lat",location.getLatitude()+"");
            }

            @Override
            public void onError() {
                // A failed fix is only logged. Any coordinates stored earlier stay in SpUtil2 and
                // are used by later requests.
                LogUtil.eSuper("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment destroyed before initView created the location helper.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }
    @Override
    protected void initView() {
        // Without braces only the next assignment is guarded. With no arguments the filter keeps
        // its empty default.
        if (getArguments()!=null)
        self_booking_item = getArguments().getString("selfBookingItem");
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        initPermissionChecker();
        initLocation();
        initRecyclerView();
        // initRecyclerView must run before this call because onRefresh clears mMyAdapter. The
        // location fix arrives asynchronously, so this first page uses whatever coordinates
        // SpUtil2 already holds.
        onRefresh();
    }
    private void initPermissionChecker() {
        // Request code 23 has no branch in onPermissionsGranted, so granting these permissions
        // triggers nothing here. Location is started whatever the user answers.
        FcPermissions.requestPermissions(getActivity(), getString(R.string.receive_fc), 23,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to FcPermissions with this fragment as the receiver of the granted and
        // denied callbacks.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 1, used by requestPermission for CALL_PHONE, leads to an action. The grant is
        // checked again before dialing.
        if (requestCode==1){
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));

        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denied request code, both 1 and 23, goes to the same FcPermissions prompt with
        // setting and cancel labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(),
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);

    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mEasyRecyclerView.setLayoutManager(mLayoutManager);
        mMyAdapter = new MyAdapter(getActivity());
        mEasyRecyclerView.setAdapter(mMyAdapter);
        // A gray divider 10dp thick, converted to pixels for this device. setDrawLastItem(false)
        // leaves the last row without a divider.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.gray3), DisplayUtil.dip2px(getActivity(), 10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        mEasyRecyclerView.addItemDecoration(itemDecoration);
        mEasyRecyclerView.setRefreshListener(this);
        mEasyRecyclerView.setRefreshingColor(ContextCompat.getColor(getActivity(), R.color.theme_color));

        mMyAdapter.setNoMore(R.layout.view_nomore);
        // Registers this fragment as the load-more listener, which is what drives onLoadMore and
        // the page increment.
        mMyAdapter.setMore(R.layout.view_more, this);
        mEasyRecyclerView.setEmptyView(R.layout.view_empty);
        mMyAdapter.setError(R.layout.view_reerror, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes loading more pages.
                mMyAdapter.resumeMore();
            }
        });

        mMyAdapter.clear();
        mMyAdapter.addAll(mList);

    }

    @Override
    public void onRefresh() {        //刷新
        // Clearing before the request means page 1 replaces the old rows, because the success
        // callback only appends.
        mMyAdapter.clear();
        page=1;
        request();
    }

    @Override
    public void onLoadMore() {     //加载更多
        // page is incremented before the request is sent, so the next page is asked for.
        page++;
        request();

    }
    private void request() {
        // Once matched, the label is overwritten with an empty string, so this and every later
        // request sends no type filter.
        if (ALL_SERVICE.equals(self_booking_item)){
            self_booking_item="";
        }
        // Argument order is three empty strings, the filter, an empty string, then latitude before
        // longitude, then page and page size.
        mPresenter.getListBusyInquiryData
                ("","","",
                        self_booking_item
                        ,"",
                        SpUtil2.init(getActivity()).readString("self_book__lat"),
                        SpUtil2.init(getActivity()).readString("self_book__lng"),
                        page+"",
                        pageSize+"");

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

    }

    @Override
    public void getListBusyInquirySuccess(ListBusyInquiryBean bean) {

        // Rows are appended to what the adapter already holds. After onRefresh's clear, page 1
        // becomes the whole list.
        mMyAdapter.addAll(bean.getRows());
    }

    @Override
    public void getListBusyInquiryFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }


    @Override
    public void getListBusyInquiryListSuccess(ListBusyInquiryListBean bean) {

    }

    @Override
    public void getListBusyInquiryListFail(String msg) {

    }

    @Override
    public void getQueryMapServicerSuccess(List<QueryMapServicerBean> data) {

    }

    @Override
    public void getQueryMapServicerFail(String msg) {

    }

    /**
     * Binds one provider row: avatar, nickname, distance and service types, plus the click targets
     * that open login or start a call.
     */
    public class MyHolder extends BaseViewHolder<ListBusyInquiryRowsBean> {
        private CircleImageView image_name;
        private TextView item_toreserve_nickname;
        private TextView item_toreserve_juli;
        private TextView item_toreserve_jx;
        private TextView item_toreserve_yuding;
        private LinearLayout item_toreserve_tv_timerbiao;


        public MyHolder(ViewGroup itemView, int layoutresId) {
            super(itemView, layoutresId);
            image_name = ((CircleImageView) $(R.id.image_name));
            item_toreserve_nickname = ((TextView) $(R.id.item_toreserve_nickname));
            item_toreserve_juli = ((TextView) $(R.id.item_toreserve_juli));
            item_toreserve_jx = ((TextView) $(R.id.item_toreserve_jx));
            item_toreserve_yuding = ((TextView) $(R.id.item_toreserve_yuding));
            item_toreserve_tv_timerbiao = ((LinearLayout) $(R.id.item_toreserve_tv_timerbiao));
        }

        @Override
        public void setData(final ListBusyInquiryRowsBean data) {
            super.setData(data);

            GlideUtil.loadImg(getActivity(),data.getMember().getHeadUrl(), image_name, R.mipmap.my_header, R.mipmap.my_header);
            item_toreserve_nickname.setText(data.getMember().getNickname());

            item_toreserve_juli.setText(data.getDistance());
            // Joins the type names with commas and drops the trailing comma. For example, types A
            // and B give "A,B". A null or empty list shows "暂无".
            if (data.getServiceItems()!=null && data.getServiceItems().size()>0){
                String tmp="";
                for (int i=0;i<data.getServiceItems().size();i++){
                    tmp +=data.getServiceItems().get(i).getType()+",";
                }
                if (!StringUtils.isEmpty(tmp)){
                    tmp=tmp.substring(0,tmp.length()-1);
                    item_toreserve_jx.setText(tmp);
                }
            }else {
                item_toreserve_jx.setText("暂无");
            }

            image_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens LoginActivity only when the user is not logged in.
                    // A logged-in user gets no action.
                    if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                        startActivity(getActivity(), LoginActivity.class);
                    }
                }
            });

            item_toreserve_yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mobile is saved before the permission request because the grant arrives
                    // later, in onPermissionsGranted, which dials this field.
                    mobile = data.getMember().getMobile();
                    requestPermission();
                }
            });

            // Does the same as the reserve button, through SafeClickListener.
            item_toreserve_tv_timerbiao.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    mobile = data.getMember().getMobile();
                    requestPermission();
                }
            });


        }
    }



    /**
     * Every row uses MyHolder with the item_toreserve layout. viewType is not used.
     */
    private class MyAdapter extends RecyclerArrayAdapter<ListBusyInquiryRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.item_toreserve);
        }

    }

    private void requestPermission() {
        // Request code 1 ties this request to the dial branch of onPermissionsGranted. This call
        // passes the fragment, while initPermissionChecker passes the activity.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1,
                Manifest.permission.CALL_PHONE);
    }
}
