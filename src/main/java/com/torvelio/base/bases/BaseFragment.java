/*
 * Gives fragments a fixed setup order and shared page helpers: onCreateView inflates, binds, calls
 * initPresenter, hands the presenter the host activity, then calls initView. The paging state is
 * the fields what, page and dataLength. startRefresh and startLoadmore change it, and a subclass
 * must call successAfter, successAfterNew or failureAfter after each request. These stop the
 * refresh layout, set the no-more-data state and show the empty layout or not. One loading dialog
 * is built lazily and reused; onDestroy cancels it and disposes the presenter's requests.
 */
package com.torvelio.base.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelio.base.R;
import com.torvelio.base.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutResource(), binds the views, creates the
 * presenter and offers the same loading dialog, toast and paged list helpers.
 */
public abstract class BaseFragment<P extends BasePresenter<?, ?>> extends Fragment {
    //加载数据监听
    private OnRequestDataListener requestDataListener;
    //对话框消失事件
    private OnDialogDismissListener dialogDismissListener;

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * Assigned in onCreateView. initRefresh searches it for the list views, so initRefresh must
     * run after onCreateView, for example from initView.
     */
    protected View rootView;

    /**
     * 列表控件
     */
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected RelativeLayout mEmptyLayout;

    /**
     * presenter
     */
    public P mPresenter;

    /**
     * Nulled after unbinding, so a later onDestroyView does not unbind again, which ButterKnife
     * rejects.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate, so subclasses can use it from their own onCreate on.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // Bound before initPresenter and initView, so both can use the annotated views.
        mUnbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        // initPresenter may leave mPresenter null for a page without one. The presenter gets the
        // host activity, not the context from onAttach.
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view and get a new one from onCreateView, which binds
        // again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling also fires any listener set through OnDialogDismiss. After that the presenter
        // disposes its pending requests, so their results no longer reach this page.
        cancelLoadingDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void startProgressDialog() {
        showLoadingDialog("加载中...", true);
    }

    public void startProgressDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    public void stopProgressDialog() {
        cancelLoadingDialog();
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    public void startActivity(Class<?> clz) {
        startActivity(getActivity(), clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(getActivity(), clz, bundle);
    }

    public void startActivity(Activity activity, Class<?> clz) {
        startActivity(activity, clz, null);
    }

    public void startActivity(Activity activity, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition takes effect when called right after starting the activity.
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(getActivity(), clz, null, requestCode);
    }

    public void startActivityForResult(Activity activity, Class<?> clz, int requestCode) {
        startActivityForResult(activity, clz, null, requestCode);
    }

    /**
     * Even when another activity is passed, the Intent is started through this fragment, so the
     * result still reaches the fragment. activity only serves as the Intent's context and runs the
     * transition.
     */
    public void startActivityForResult(Activity activity, Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    /**
     * Only sets the backward animation and finishes nothing; it must be called right after the
     * activity's finish() to apply.
     */
    public void fininshActivityAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    /**
     * 页数
     */
    private int what = 1, pageSize = 10, page = 1;
    /**
     * The item count reported by the last callback. A load more subtracts it from the new count to
     * get the size of the page just added, and showEmptyLayout reads it.
     */
    private int dataLength = 0;

    public void setPageSize(int size) {
        pageSize = size;
    }

    public String getPagesize() {
        return String.valueOf(pageSize);
    }

    public String getPage() {
        return String.valueOf(page);
    }

    /**
     * True after startRefresh or initWhat, false from startLoadmore until the next refresh. what
     * starts at 1, so the first load counts as a refresh.
     */
    public boolean isRefresh() {
        return what == 1;
    }

    /**
     * Back to the first page as a refresh, without asking for data.
     */
    protected void initWhat() {
        what = 1;
        page = 1;
    }

    public void startRefresh() {
        if (requestDataListener != null) {
            what = 1;
            page = 1;
            requestDataListener.requestData();
        }
    }

    protected void startLoadmore() {
        if (requestDataListener != null) {
            what = 2;
            // failureAfter decrements it again if the load fails, so a retry asks for the same
            // page.
            page++;
            requestDataListener.requestData();
        }
    }

    /**
     * 成功数据加载回调之后
     *
     * @param pageSize 当前已加载的数据条数
     */
    protected void successAfter(int pageSize) {
        // Example with a page size of 10: a refresh reports 10 items, so dataLength becomes 10. A
        // load more that reports 17 gives 17 - 10 = 7, below 10, so load more closes; a report of
        // 20 leaves it open.
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, true);
                // No more data when this load added less than a page or the total is under one
                // page.
                if ((pageSize - dataLength) < this.pageSize || pageSize < this.pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                // A refresh always reopens load more, even with fewer items than a page. The next
                // load more that adds nothing then closes it.
                mRefreshLayout.finishRefresh(0, true);
                mRefreshLayout.resetNoMoreData();
            }
        }
        dataLength = pageSize;
        showEmptyLayout();
    }

    /**
     * 成功数据加载回调之后
     *
     * @param pageSize  当前已加载的数据条数
     * @param totalSize 总条数
     */
    protected void successAfterNew(int pageSize, int totalSize) {
        successAfterNew(pageSize, totalSize, false);
    }

    /**
     * 成功数据加载回调之后
     *
     * @param pageSize  当前已加载的数据条数
     * @param totalSize 总条数
     * @param noMore    true closes load more whatever the counts say (an empty page came back)
     */
    protected void successAfterNew(int pageSize, int totalSize, boolean noMore) {
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, true);
                if (noMore || (pageSize - dataLength) < this.pageSize || pageSize < this.pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                // Example with a page size of 10: a refresh with totalSize 8 closes load more at
                // once, while totalSize 25 reopens it.
                if (noMore || totalSize <= this.pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    mRefreshLayout.resetNoMoreData();
                }
            }
        }
        dataLength = pageSize;
        showEmptyLayout();
    }

    /**
     * 初始化列表控件
     */
    protected void initRefresh(OnRequestDataListener requestDataListener) {
        this.requestDataListener = requestDataListener;

        // The refresh layout is used below without a null check, so the layout must contain it.
        // The list and empty layout may be absent, since showEmptyLayout checks for null.
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        mEmptyLayout = rootView.findViewById(R.id.empty_layout);

        // Both gestures go through startRefresh and startLoadmore, so what and page change before
        // the listener requests data.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRefresh();
            }
        });
    }

    /**
     * 失败回调之后
     * 加载更多时会自动将 page--
     *
     * @param pageSize 当前已加载的数据条数
     */
    protected void failureAfter(int pageSize) {
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, false);
                // The page is restored only when the refresh layout exists, because this sits
                // inside that check.
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        // The caller passes the count it still holds, so a failed refresh with items on screen
        // keeps the empty layout hidden.
        dataLength = pageSize;
        showEmptyLayout();
    }

    private void showEmptyLayout() {
        if (mEmptyLayout != null) {
            if (dataLength > 0) {
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 控制弹窗消失事件
     */
    protected void OnDialogDismiss(OnDialogDismissListener dialogDismissListener) {
        // The listener is attached at the next showLoadingDialog call, not to a dialog already on
        // screen, and it is never removed from the dialog here.
        this.dialogDismissListener = dialogDismissListener;
    }

    // 对话框
    private Dialog mLoadingDialog;

    private TextView mLoadingDialogMsg;

    /**
     * 展示加载对话框
     */
    private void showLoadingDialog(String msg, boolean isCancelOutside) {
        // getActivity() is null while the fragment is detached, and then nothing is shown.
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once, so isCancelOutside takes effect only at that first build. With
        // the true that both callers pass, the back key cancels it, but a touch outside does not.
        if (mLoadingDialog == null || mLoadingDialogMsg == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loading, null);
            // 提示文字
            mLoadingDialogMsg = view.findViewById(R.id.id_tv_loading_dialog_text);

            mLoadingDialog = new Dialog(getActivity(), R.style.CustomProgressDialog);
            mLoadingDialog.setCancelable(isCancelOutside);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mLoadingDialogMsg.setText(msg);
        if (dialogDismissListener != null) {
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogDismissListener.dialogDismiss();
                }
            });
        }
        // Calling it again while the dialog is up only changes the text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 取消对话框显示
     */
    private void cancelLoadingDialog() {
        // Does nothing when the dialog was never built or is hidden; cancel also runs the dismiss
        // listener.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }
}
