/*
 * Base screen that most pages extend. onCreate runs a fixed sequence: it emits onCreate, pins the
 * font scale, inflates getLayoutId(), installs swipe-back and ButterKnife, tints the status bar,
 * then calls the subclass hooks initPresenter, initView and restoreSavedInstanceState. The
 * lifeCycle subject feeds the Lifecycle transformer so Rx chains stop when the page is destroyed.
 * Paging state (what, page, pageSize, dataLength) is shared between the refresh-layout callbacks,
 * the subclass's OnRequestDataListener and the successAfter/failureAfter calls that the subclass
 * makes when a request ends. Title bar, toast, loading dialog and animated navigation helpers sit
 * on top.
 */
package com.torvelio.base.bases;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dhh.rxlifecycle.ActivityEvent;
import com.torvelio.base.R;
import com.torvelio.base.status.ImmersionBar;
import com.torvelio.base.swipebacklayout.SwipeBackHelper;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity<P extends BasePresenter<?,?>> extends AppCompatActivity {
    //加载数据监听
    private OnRequestDataListener requestDataListener;
    //对话框消失事件
    private OnDialogDismissListener dialogDismissListener;

    /**
     * Transformer that completes the upstream once lifeCycle emits the given ActivityEvent
     * (onDestory when none is given), so subscriptions do not outlive the page.
     */
    public class Lifecycle<T> implements ObservableTransformer<T, T> {

        private ActivityEvent mActivityEvent;

        public Lifecycle() {
        }

        public Lifecycle(ActivityEvent activityEvent) {
            this.mActivityEvent = activityEvent;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            if (mActivityEvent == null) {
                return upstream.takeUntil(bindOndestroy());
            }
            // lifeCycle is a BehaviorSubject, so a new subscriber first gets the latest event; if
            // that already equals mActivityEvent, the upstream completes at once. This class
            // itself pushes only onCreate and onDestory into lifeCycle.
            return upstream.takeUntil(lifeCycle.filter(new Predicate<ActivityEvent>() {
                @Override
                public boolean test(ActivityEvent event) throws Exception {
                    return event == mActivityEvent;
                }
            }));
        }
    }

    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * 标题栏
     */
    protected LinearLayout iv_left;
    protected TextView tv_title;
    protected TextView tv_right;
    protected ImageView iv_right;
    protected LinearLayout lr_right;
    protected String title;
    protected String rightText;
    protected int rightImg;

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
     * Event
     */
    protected BehaviorSubject<ActivityEvent> lifeCycle = BehaviorSubject.create();

    /**
     * 字体大小
     */
    private void fixFontSize() {
        Resources res = getResources();
        // A copy of the current Configuration with a font scale of 1, so the system text-size
        // setting no longer enlarges layouts. Other fields keep their current values.
        android.content.res.Configuration config = new android.content.res.Configuration(res.getConfiguration());
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emitted before super.onCreate, so a chain bound to onCreate stops as soon as it is
        // subscribed: the replayed latest event already matches.
        lifeCycle.onNext(ActivityEvent.onCreate);
        super.onCreate(savedInstanceState);
        LogUtil.eLong(getClass().getSimpleName(),"onCreate");

        this.mContext = this;

        /**
         * 设置字体大小，防止手机修改字体大小布局异常
         */
        fixFontSize();

        // The font scale is pinned before this inflation, so the first layout already uses a scale
        // of 1.
        setContentView(getLayoutId());

        initSwipeBackHelper();

        // The bind must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated hierarchy.
        mUnbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // initPresenter may leave mPresenter null. The context is only assigned when a presenter
        // exists.
        initPresenter();
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }

        // Despite its name, this runs after setContentView. It registers the page with AppManager
        // and locks the orientation.
        doBeforeSetcontentView();

        initView();

        // Runs last, so a subclass can restore state into views that initView has already set up.
        restoreSavedInstanceState(savedInstanceState);

    }

    /**
     * Emits only the onDestory event. The no-argument Lifecycle uses it as its stop signal.
     */
    public Observable<ActivityEvent> bindOndestroy() {
        return lifeCycle.filter(new Predicate<ActivityEvent>() {
            @Override
            public boolean test(ActivityEvent event) throws Exception {
                return event == ActivityEvent.onDestory;
            }
        });
    }

    public <T> Lifecycle<T> bindOnActivityEvent(ActivityEvent activityEvent) {
        return new Lifecycle<T>(activityEvent);
    }

    /**
     * 初始化滑动返回
     */
    private void initSwipeBackHelper() {
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)//设置是否可滑动返回
                .setSwipeEdgePercent(0.1f)//可滑动的范围。百分比。0.2表示为左边20%的屏幕
                .setSwipeSensitivity(0.5f)//对横向滑动手势的敏感程度。0为迟钝 1为敏感
                .setSwipeRelateEnable(true)//是否与下一级activity联动
                .setSwipeRelateOffset(100);//activity联动时的偏移量

    }

    /**
     * 禁用滑动返回
     */
    public void disableSwipeBack() {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // SwipeBackHelper needs the onCreate, onPostCreate and onDestroy calls in this order for
        // each page.
        SwipeBackHelper.onPostCreate(this);
    }

    public abstract int getLayoutId();

    public void restoreSavedInstanceState(Bundle savedInstanceState) {

    }

    public abstract void initPresenter();

    public abstract void initView();

    public void startProgressDialog() {
        showLoadingDialog();
    }

    public void startProgressDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    public void startProgressDialog2(String msg) {
        showLoadingDialog(msg, false);
    }

    public void stopProgressDialog() {
        cancelLoadingDialog();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    /**
     * The bundle is optional. Its extras are copied into the Intent only when it is non-null, and
     * the forward slide animation replaces the default transition.
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public void fininshActivityAnim() {
        overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the page first, then the backward animation overrides the
        // exit transition.
        super.onBackPressed();
        fininshActivityAnim();
    }

    private void doBeforeSetcontentView() {
        // Pairs with AppManager.finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        // 平板随传感器旋转，手机固定竖屏
        if (isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Reads the system-wide configuration, not this activity's. Only the large and xlarge size
     * buckets pass, since their mask values are at least SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet() {
        return (Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void setTitle() {
        initTitle();
    }

    public void setTitle(String title) {
        this.title = title;
        initTitle();
    }

    public void setTitle(String title, String right) {
        this.title = title;
        this.rightText = right;
        initTitle();
    }

    public void setTitle(String title, int rightImg) {
        this.title = title;
        this.rightImg = rightImg;
        initTitle();
    }

    /**
     * The layout must contain iv_left and the other title ids; a missing iv_left throws on
     * setOnClickListener. Calling it again refinds the views and re-applies the stored title
     * fields.
     */
    private void initTitle() {
        iv_left = $(R.id.iv_left);
        tv_title = $(R.id.tv_title);
        tv_right = $(R.id.tv_right);
        lr_right = $(R.id.lr_right);
        iv_right = $(R.id.iv_right);
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (interceptLeftBackClick()) {
                    return;
                }
                finish();
                fininshActivityAnim();
            }
        });
        // Empty values leave whatever text the layout defines. Right text and image are only ever
        // made visible here, never hidden again.
        if(!StringUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if (!StringUtils.isEmpty(rightText)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText);
        }
        if (rightImg != 0) {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(rightImg);
        }
    }

    /**
     * 是否拦截左上角返回点击事件
     */
    protected boolean interceptLeftBackClick() {
        // A subclass returns true to consume the back click, so the page is neither finished nor
        // animated.
        return false;
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(mContext, msg);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(mContext, msg);
    }

    protected SafeClickListener getBackClickListener() {
        return null;
    }


    /**
     * 页数
     */
    private int what = 1, pageSize = 10, page = 1;
    /**
     * Item count reported by the last successAfter, successAfterNew or failureAfter call. It
     * drives the no-more-data check and the empty view.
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
     * what is 1 for a pull-to-refresh and 2 for a load-more. It starts at 1 and is set again
     * before each request.
     */
    public boolean isRefresh() {
        return what == 1;
    }

    public boolean isLoadMore() {
        return what == 2;
    }

    /**
     * Without a listener from initRefresh, neither the mode nor the page changes.
     */
    protected void startRefresh() {
        if (requestDataListener != null) {
            what = 1;
            page = 1;
            requestDataListener.requestData();
        }
    }

    /**
     * page is advanced before the request, so getPage() already returns the page being fetched.
     */
    protected void startLoadmore() {
        if (requestDataListener != null) {
            what = 2;
            page++;
            requestDataListener.requestData();
        }
    }

    /**
     * pageSize here is the total number of items now loaded, not the page size field.
     */
    protected void successAfter(int pageSize) {
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, true);
                // Example with this.pageSize 10: dataLength 20 and a new total of 25 give
                // 25-20=5<10, so the footer shows no more data. A new total of 30 gives exactly 10
                // new items, so load-more stays enabled.
                if ((pageSize - dataLength) < this.pageSize || pageSize < this.pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                mRefreshLayout.resetNoMoreData();
            }
        }
        // Stored after the comparison above, which needs the previous total.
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
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, true);
                if ((pageSize - dataLength) < this.pageSize || pageSize < this.pageSize) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            } else {
                // On refresh the total from the server decides: a totalSize of 8 with pages of 10
                // fits in one page, so load-more is closed at once.
                if (totalSize <= this.pageSize) {
                    mRefreshLayout.finishRefresh(0, true);
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishRefresh(0, true);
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

        // The layout must hold these three ids. mSmartRefreshLayout is used without a null check.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mEmptyLayout = findViewById(R.id.empty_layout);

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
        // Example: a load-more of page 3 fails, page goes back to 2, and the next load-more asks
        // for page 3 again.
        if (mRefreshLayout != null) {
            if (what == 2) {
                mRefreshLayout.finishLoadmore(0, false);
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        dataLength = pageSize;
        showEmptyLayout();
    }

    /**
     * Shown when the last reported count is zero or less, hidden otherwise. Nothing happens if the
     * layout has no empty_layout.
     */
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
        // Only takes effect on a later showLoadingDialog call, which attaches it to the dialog.
        this.dialogDismissListener = dialogDismissListener;
    }

    /**
     * An unchecked cast: a wrong target type throws ClassCastException where the result is
     * assigned, not here.
     */
    protected <T extends View> T $(int viewId) {
        return (T) super.findViewById(viewId);
    }

    @Override
    protected void onDestroy() {
        // Emitted first, so takeUntil chains complete before views are unbound and the presenter
        // is destroyed.
        lifeCycle.onNext(ActivityEvent.onDestory);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        SwipeBackHelper.onDestroy(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    private Unbinder mUnbinder;
    // 对话框
    private Dialog mLoadingDialog;

    private TextView mLoadingDialogMsg;

    /**
     * 展示加载对话框
     */
    private void showLoadingDialog(String msg, boolean isCancelOutside) {
        // The dialog is built once and reused. Cancelability is set only here, so a later call
        // with a different isCancelOutside keeps the first value.
        if (mLoadingDialog == null || mLoadingDialogMsg == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            // 提示文字
            mLoadingDialogMsg = view.findViewById(R.id.id_tv_loading_dialog_text);

            mLoadingDialog = new Dialog(this, R.style.CustomProgressDialog);
            mLoadingDialog.setCancelable(isCancelOutside);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mLoadingDialogMsg.setText(msg);
        // With no listener registered, any dismiss listener set by an earlier call stays on the
        // dialog.
        if (dialogDismissListener != null) {
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogDismissListener.dialogDismiss();
                }
            });
        }
        // Calling it while the dialog is showing only updates the message text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void showLoadingDialog() {
        showLoadingDialog("加载中...", true);
    }

    /**
     * 取消对话框显示
     */
    private void cancelLoadingDialog() {
        // cancel() also fires the dismiss listener attached in showLoadingDialog.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
        }
    }
}
