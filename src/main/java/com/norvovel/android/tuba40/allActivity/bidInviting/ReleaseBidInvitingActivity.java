/*
 * Offers service tiles from which a logged-in user picks what to book; each tap opens
 * ReleaseServiceActivity with a service_flag string naming the chosen service. The first grid
 * holds five services whose positions clickServiceItem maps to flags, while the second grid holds
 * one manual-team entry that sends its flag directly. Both grids send a user who is not logged in
 * to LoginActivity instead.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseBidInvitingBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the base activity without a presenter type, so initPresenter has nothing to create.
 */
public class ReleaseBidInvitingActivity extends BaseActivity {

    @BindView(R.id.act_release_bid_inviting_service_gv)
    ScrollGridView service_gv;
    @BindView(R.id.act_release_bid_inviting_service_gv_two)
    ScrollGridView service_gv_two;

    /**
     * Tile data for the first grid; its order must match the cases in clickServiceItem.
     */
    private List<ReleaseBidInvitingBean> mServiceData;
    private CommonAdapter<ReleaseBidInvitingBean> mServiceAdapter;

    private List<ReleaseBidInvitingBean> mServiceDataTwo;
    private CommonAdapter<ReleaseBidInvitingBean> mServiceAdapterTwo;

    @Override
    public int getLayoutId() {
        return R.layout.act_release_bid_inviting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择要预定的服务内容");
        initGridView();

    }

    private void initGridView() {
        // The five entries fix positions 0 to 4, e.g. the third tile, index 2, maps to
        // wrzb_machine.
        mServiceData = new ArrayList<>(2);
        mServiceData.add(new ReleaseBidInvitingBean(R.mipmap.zb_shougeji, "收割"));
        mServiceData.add(new ReleaseBidInvitingBean(R.mipmap.zb_gengdiji, "耕地"));
        mServiceData.add(new ReleaseBidInvitingBean(R.mipmap.zb_zhibao, "无人机植保"));
        mServiceData.add(new ReleaseBidInvitingBean(R.mipmap.zb_yuyang, "育秧"));
        mServiceData.add(new ReleaseBidInvitingBean(R.mipmap.zb_honggan, "烘干"));

        // convert sets each tile's icon as the image view's background and its title as the text.
        mServiceAdapter = new CommonAdapter<ReleaseBidInvitingBean>(mContext, mServiceData, R.layout.act_release_bid_inviting_item) {
            @Override
            public void convert(ViewHolder holder, ReleaseBidInvitingBean releaseBidInvitingBean) {
                holder.setBackgroundRes(R.id.act_release_bid_inviting_item_img, releaseBidInvitingBean.getImg())
                        .setText(R.id.act_release_bid_inviting_item_title, releaseBidInvitingBean.getTitle());
            }
        };
        service_gv.setAdapter(mServiceAdapter);
        service_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Login status is checked on each tap, so a login made after the screen opened
                // takes effect on the next tap.
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                clickServiceItem(i);
            }
        });
        mServiceDataTwo = new ArrayList<>(2);
        mServiceDataTwo.add(new ReleaseBidInvitingBean(R.mipmap.zb_rengong, "人工专业服务队"));
        mServiceAdapterTwo = new CommonAdapter<ReleaseBidInvitingBean>(mContext, mServiceDataTwo, R.layout.act_release_bid_inviting_item) {
            @Override
            public void convert(ViewHolder holder, ReleaseBidInvitingBean releaseBidInvitingBean) {
                holder.setBackgroundRes(R.id.act_release_bid_inviting_item_img, releaseBidInvitingBean.getImg())
                        .setText(R.id.act_release_bid_inviting_item_title, releaseBidInvitingBean.getTitle());
            }
        };
        service_gv_two.setAdapter(mServiceAdapterTwo);
        service_gv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Skips clickServiceItem and puts the artificial flag itself, the same value its
                // case 5 produces.
                Bundle mBundle = new Bundle();
                mBundle.putString("service_flag", "artificial");
                startActivity(ReleaseServiceActivity.class, mBundle);
            }
        });
    }


    /**
     * Turns a first-grid position into a service_flag and opens ReleaseServiceActivity; a position
     * outside 0 to 5 leaves the bundle empty but still opens the screen.
     */
    private void clickServiceItem(final int position) {
        Bundle mBundle = new Bundle();
        switch (position) {
            case 0:
                mBundle.putString("service_flag", "sg_machine");
                break;
            case 1:
                mBundle.putString("service_flag", "gd_machine");
                break;
            case 2:
                mBundle.putString("service_flag", "wrzb_machine");
                break;
            case 3:
                mBundle.putString("service_flag", "seedling");
                break;
            case 4:
                mBundle.putString("service_flag", "drying");
                break;
            case 5:
                mBundle.putString("service_flag", "artificial");
                break;
            default:
                break;
        }
        startActivity(ReleaseServiceActivity.class, mBundle);
    }

    /**
     * Maps position 0 to fertilizer_purchase and 1 to pesticide_purchase under purchase_flag and
     * opens ReleasePurchaseActivity; other positions open it with no flag.
     */
    private void clickPurchaseItem(final int position) {
        Bundle mBundle = new Bundle();
        switch (position) {
            case 0:
                mBundle.putString("purchase_flag", "fertilizer_purchase");
                break;
            case 1:
                mBundle.putString("purchase_flag", "pesticide_purchase");
                break;
            default:
                break;
        }
        startActivity(ReleasePurchaseActivity.class, mBundle);
    }
}
