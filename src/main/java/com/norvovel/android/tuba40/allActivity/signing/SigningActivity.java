package com.norvovel.android.tuba40.allActivity.signing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.signing.SigningChildFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的签约: the user's agreements in two tabs, waiting and finished (SigningChildFragment2 pages,
 * which report their totals through setTabText). A counterpart stored under "sing_moblie" /
 * "sing_name" by the screen that opened this one is offered the signing-type dialog once, as the
 * signing tab does.
 */
public class SigningActivity extends BaseActivity {

    /**
     * Kept so that setTabText can retitle or select tabs after the pages report their totals.
     */
    private TabLayout mTabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.act_signing;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("我的签约");
        mTabLayout = findViewById(R.id.act_signing_tabLayout);
        ViewPager vpView = findViewById(R.id.act_signing_vp_view);

        List<String> titles = new ArrayList<>();
        titles.add("等待履约中");
        titles.add("履约已完成");
        List<Fragment> fragments = new ArrayList<>();
        // Page i is shown under titles[i], so the two lists must stay in the same order.
        fragments.add(SigningChildFragment2.newInstance("履约中"));
        fragments.add(SigningChildFragment2.newInstance("已完成"));
        // The tabs take their titles from the adapter's page titles once the adapter is set.
        mTabLayout.setupWithViewPager(vpView);
        vpView.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        String sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        String sing_name = SpUtil2.init(mContext).readString("sing_name");
        // Only the mobile number decides whether the offer is made, and the name may be empty.
        // Both keys are removed before the dialog shows, so the offer comes once, even if this
        // screen opens again.
        if (StringUtils.isNotEmpty(sing_moblie)) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
            showSigningDialog(sing_moblie, sing_name);
        }
    }

    /**
     * ishuizhi only switches to the finished tab; otherwise the count goes into the finished or
     * waiting tab title, e.g. 3 gives "履约已完成(3)".
     */
    public void setTabText(boolean isComplete, int totalCount, boolean ishuizhi) {
        // Index 1 is the finished tab and index 0 the waiting one, in the order of the titles
        // list.
        if (ishuizhi) {
            mTabLayout.getTabAt(1).select();
        } else if (isComplete) {
            mTabLayout.getTabAt(1).setText("履约已完成(" + totalCount + ")");
        } else {
            mTabLayout.getTabAt(0).setText("等待履约中(" + totalCount + ")");
        }
    }

    /**
     * The three agreement types; the chosen form opens for the stored counterpart, with this user
     * as the BUYER side, as the signing tab does for a stored counterpart.
     */
    private void showSigningDialog(String sing_moblie, String sing_name) {
        Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_apply_agreed);
        Bundle bundle = new Bundle();
        // This user always takes the BUYER side here, and the same bundle goes to whichever of the
        // three forms is chosen.
        bundle.putString("bizerType", "BUYER");
        bundle.putString("sing_moblie", sing_moblie);
        // An empty name is left out of the bundle rather than passed as blank text.
        if (StringUtils.isNotEmpty(sing_name)) {
            bundle.putString("sing_name", sing_name);
        }
        dialog.findViewById(R.id.voice_convention_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApplyVoiceAgreedActivity.class, bundle);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.fast_convention_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApplyFastActivity.class, bundle);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.guarantee_convention_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ApplyGuaranteeActivity.class, bundle);
                dialog.dismiss();
            }
        });
        // Cancel opens no form. The stored keys are already cleared, so the offer does not come
        // back.
        dialog.findViewById(R.id.dialog_farmer_details_crops_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
