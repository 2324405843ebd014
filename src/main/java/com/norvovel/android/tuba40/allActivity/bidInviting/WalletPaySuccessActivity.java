/*
 * Shows a payment-complete screen. Its right-hand title button closes the screen and, depending on
 * the "flag" extra, may open a follow-up screen, passing the "bid_id" extra on as a group id.
 * Extras are read in initView, so they must be in the launching intent. A missing or unknown flag
 * just closes the page.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductActivity;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;

/**
 * Describe：支付成功页面，用来做相应跳转的
 */

public class WalletPaySuccessActivity extends BaseActivity{

    /**
     * Both fields stay null when the intent has no extras. The comparisons below put the constant
     * first, so a null flag matches no branch instead of throwing.
     */
    private String mFlag;
    private String mBIdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_pay_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Extras are read once, when the view is set up, and the button's listener reads them
        // later.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFlag = extras.getString("flag");
            mBIdId = extras.getString("bid_id");

        }
        setTitle();
        tv_title.setText("支付完成");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page finishes before the next screen starts, so going back from the
                // follow-up screen does not return here.
                finish();
                fininshActivityAnim();
                if("payin_group_purchase".equals(mFlag)){
                    //跳农户团购的订单详情页
                    Bundle bundle=new Bundle();
                    // groupId is passed on unchanged, so it is null if the launching intent had no
                    // bid_id.
                    bundle.putString("groupId", mBIdId);
                    bundle.putString("userType","farmer");
                    startActivity(FarmerOperationDetailActivity.class,bundle);
                }else if("pay_group_purchase".equals(mFlag)){
                    //预约发布订单支付成功之后
                    Bundle bundle=new Bundle();
                    bundle.putString("groupId", mBIdId);
                    startActivity(ServiceGroupPurchaseDetailActivity.class,bundle);
                } else if("new_product".equals(mFlag)){
                    //新产品直购支付完之后
                    startActivity(MachineNewProductActivity.class);
                }
            }
        });

    }




}
