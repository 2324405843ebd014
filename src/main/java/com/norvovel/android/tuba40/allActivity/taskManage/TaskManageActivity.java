/*
 * Shows the task-management menu, whose entries each open another screen listing the user's
 * demands, bids, auctions, emergencies or group purchases. initView sets the two group-purchase
 * entries from the stored login info, then asks the presenter for per-user flags.
 * getTaskManageSuccess later sets the visibility of eight entries from those flags, replacing the
 * initial state. Every click first checks login status and sends a logged-out user to the login
 * screen. The loading and error callbacks do nothing, so if the flags request fails, the initial
 * visibility stays.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.MyAuctionActivity;
import com.norvovel.android.tuba40.allActivity.auction.MyBiddingActivity;
import com.norvovel.android.tuba40.allActivity.emergency.MyEmergencyActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerGroupServiceActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.GroupPurchaseServiceActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class TaskManageActivity extends BaseActivity<TaskManagePresenter> implements TaskManageView {
    /**
     * Login info read once in initView; its id is the key for the flags request.
     */
    LoginBean mLoginBena;

    @BindView(R.id.act_task_manage_crop_buy)
    TextView cropBuy;
    @BindView(R.id.act_task_manage_crop_sell)
    TextView groupSellTv;
    @BindView(R.id.act_task_manage_fertilizer_demand)
    TextView demandTv;
    @BindView(R.id.act_task_manage_fertilizer_bid)
    TextView ferBindTv;
    @BindView(R.id.act_task_manage_my_machine_reserve)
    TextView myMachineReserverTv;
    @BindView(R.id.act_task_manage_my_machine_order)
    TextView myMachineOrderTv;
    // 我的服务-团购服务
    @BindView(R.id.group_purchase_tv)
    TextView myGroupPurchaseTv;
    // 我的服务-参加团购
    @BindView(R.id.my_partin_group_tv)
    TextView myPartInGroupTv;

    /**
     * Made visible only when both crop entries are hidden by the flags.
     */
    @BindView(R.id.null_group_tv)
    TextView nullGroupTv;

    @Override
    public int getLayoutId() {
        return R.layout.act_task_manage;
    }

    @Override
    public void initPresenter() {
        mPresenter = new TaskManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("任务管理");

        mLoginBena = UserLoginBiz.getInstance(mContext).readUserInfo();

        // "YES" is matched case-sensitively, so any other value takes the else branch; this is
        // only the initial state before the flags arrive.
        if (mLoginBena.getIsCutServicer().equals("YES")){
            myGroupPurchaseTv.setVisibility(View.VISIBLE);
            myPartInGroupTv.setVisibility(View.GONE);
        }else {
            myGroupPurchaseTv.setVisibility(View.GONE);
            myPartInGroupTv.setVisibility(View.VISIBLE);
        }

        // The response comes back through getTaskManageSuccess.
        mPresenter.getTaskManageInfo(mLoginBena.getId());
    }

    @OnClick({R.id.act_task_manage_fertilizer_demand,
            R.id.act_task_manage_fertilizer_bid,
            R.id.act_task_manage_my_machine_reserve,
            R.id.act_task_manage_my_machine_order,
            R.id.act_task_manage_crop_sell,
            R.id.act_task_manage_crop_buy,
            R.id.group_purchase_tv,
            R.id.my_partin_group_tv,
            R.id.act_task_manage_temp_emergency})
    public void onClick(View view) {
        // Login is checked on every click rather than once at start, so a user who logs out while
        // this screen is open is still redirected.
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.act_task_manage_fertilizer_demand:
                startActivity(MyPurchaseDemandActivity.class);
                break;
            case R.id.act_task_manage_fertilizer_bid:
                startActivity(QuoteAllPurchaseActivity.class);
                break;
            case R.id.act_task_manage_my_machine_reserve:
                startActivity(MyServiceDemandActivity.class);
                break;
            case R.id.act_task_manage_my_machine_order:
                startActivity(QuoteAllServiceActivity.class);
                break;
            case R.id.act_task_manage_temp_emergency:
                startActivity(MyEmergencyActivity.class);
                break;
            case R.id.act_task_manage_crop_sell:
                startActivity(MyAuctionActivity.class);
                break;
            case R.id.act_task_manage_crop_buy:
                startActivity(MyBiddingActivity.class);
                break;
            case R.id.group_purchase_tv:
                startActivity(GroupPurchaseServiceActivity.class);
                break;
            case R.id.my_partin_group_tv:
                startActivity(FarmerGroupServiceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Empty on purpose for this screen: the flags request shows no progress dialog.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors from the flags request are not shown; the menu keeps whatever visibility initView
     * set.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getTaskManageSuccess(TaskManageBean bean) {
        // Each flag controls exactly one entry: CutMyGroup and CutJoinGroup the two group-purchase
        // entries, CutDemand and CutBid the machine entries, MatDemand and MatBid the fertilizer
        // entries, AucSell and AucBuy the crop entries.
        if (bean.isShowCutMyGroup()){
            myGroupPurchaseTv.setVisibility(View.VISIBLE);
        }else {
            myGroupPurchaseTv.setVisibility(View.GONE);
        }
        if (bean.isShowCutJoinGroup()){
            myPartInGroupTv.setVisibility(View.VISIBLE);
        }else {
            myPartInGroupTv.setVisibility(View.GONE);
        }
        if (bean.isShowCutDemand()){
            myMachineReserverTv.setVisibility(View.VISIBLE);
        }else {
            myMachineReserverTv.setVisibility(View.GONE);
        }
        if (bean.isShowCutBid()){
            myMachineOrderTv.setVisibility(View.VISIBLE);
        }else {
            myMachineOrderTv.setVisibility(View.GONE);
        }
        if (bean.isShowMatDemand()){
            demandTv.setVisibility(View.VISIBLE);
        }else {
            demandTv.setVisibility(View.GONE);
        }
        if (bean.isShowMatBid()){
            ferBindTv.setVisibility(View.VISIBLE);
        }else {
            ferBindTv.setVisibility(View.GONE);
        }
        if (bean.isShowAucSell()){
            groupSellTv.setVisibility(View.VISIBLE);
        }else {
            groupSellTv.setVisibility(View.GONE);
        }
        if (bean.isShowAucBuy()){
            cropBuy.setVisibility(View.VISIBLE);
        }else {
            cropBuy.setVisibility(View.GONE);
        }

        // When isShowAucBuy and isShowAucSell are both false, both crop entries were just hidden
        // and the placeholder text is shown.
        if (!bean.isShowAucBuy()&&!bean.isShowAucSell()){
            nullGroupTv.setVisibility(View.VISIBLE);
        }
    }
}
