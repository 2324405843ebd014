/*
 * Hosts a two-tab pager of signing child fragments, a message badge, and a flow that opens a
 * bottom dialog of three agreement kinds, settles a buyer or seller role, then starts the matching
 * apply activity with a bundle. A pending mobile number and name stored in SpUtil2 are consumed
 * once by initView or onRefresh: both keys are removed, the dialog opens, and the role choice is
 * skipped. The badge count comes from cached websocket JSON at init and later from MsgTotalEvent
 * on EventBus, which is registered in onCreate and unregistered in onDestroy. A static field
 * points at the most recently constructed instance.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.ApplyFastActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyGuaranteeActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyVoiceAgreedActivity;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allFragment.signing.presenter.SigningPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 合同
 */

public class SigningFragment extends BaseFragment<SigningPresenter> implements SigningView, OnRefreshCallback {


    /**
     * Filled by SigningFragment_ViewBinding and set back to null by its unbind, which is why
     * setTabText and the badge handler check for null.
     */
    @BindView(R.id.frg_signing_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.frg_signing_vp_view)
    ViewPager mVpView;

    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;
    /**
     * Titles and child fragments share index order: index 0 is the waiting tab, index 1 the
     * completed tab, and setTabText addresses tabs by those indexes.
     */
    private List<String> mFragmentTitle;
    private List<Fragment> mFragmentList;

    /**
     * A non-empty mobile number means pending mode: the role choice is skipped, both values go
     * into the apply bundle, and dismissing the first dialog posts MainEventBean.
     */
    String  sing_moblie;
    String sing_name;
    /**
     * Built once on first use and then reused, so its listeners are attached only at creation.
     */
    private Dialog dialog_signing;
    /**
     * Created lazily, but its listeners are set again on every selectIndentityDialog call, so
     * confirm always uses the latest type.
     */
    PublicDialog selectIndentityDialog;
    RadioGroup identity_rg;
    TextView dialog_prompt_cancel,dialog_prompt_confirm;

    private static final String EXTRAL_TYPE = "type";
    /**
     * Holds the string passed to newInstance, read back from the arguments in onCreate.
     */
    private String mParam1;
    private LoginBean mLoginBean;
    
    /**
     * Decides bizerType in gotoSigning: true sends SELLER, false sends BUYER.
     */
    boolean isCutServicer = false;
    /**
     * Set once any identity radio is checked; confirm refuses to continue while it is false.
     */
    boolean isSelectIndentity = false;
    
    public static boolean isShowWorkSigin;
    /**
     * Assigned in the constructor, so it holds whichever instance was built last.
     */
    public static SigningFragment signingFragment;

    public SigningFragment() {
        signingFragment = this;
    }

    public static SigningFragment newInstance(String str) {
        SigningFragment fragment = new SigningFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRAL_TYPE, str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SigningPresenter(this);
    }


    /**
     * When logged in and cached websocket JSON has infos, shows the total on the badge capped as
     * text, e.g. 7 shows "7" and 150 shows "99+"; a total of 0 leaves the badge as it was.
     */
    @Override
    protected void initView() {
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String str1 = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean message = new Gson().fromJson(str1, BaseMessageBean.class);
                if (message.getInfos() != null && message.getInfos().size() > 0) {
                    int sum;
                    if (!StringUtils.isEmpty(String.valueOf(message.getTotal()))) {
                        sum = message.getTotal();
                    } else {
                        sum = 0;
                    }

                    if (sum > 0) {
                        act_main_menu_badge.setVisibility(View.VISIBLE);
                        if (sum > 99) {
                            act_main_menu_badge.setText("99+");
                        } else {
                            act_main_menu_badge.setText(String.valueOf(sum));
                        }
                    }

                }
            }
        }

        initTabLayout();

        isShowWorkSigin = true;

        // Read, then remove both keys before opening the dialog, so a later initView or onRefresh
        // will not reopen it for the same contact; the fields keep the values until dismissal or a
        // manual start.
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        if(StringUtils.isNotEmpty(sing_moblie)){
            SpUtil2.init(mContext).removePref(mContext,"sing_moblie");
            SpUtil2.init(mContext).removePref(mContext,"sing_name");
            initSigningDialog();
        }

    }

    /**
     * 开启数据加载等待动画
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    /**
     * 停止数据加载等待动画
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 告知用户数据加载错误
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getSigningSuc(SigningBean signingBean) {

    }

    /**
     * With ishuizhi the completed tab is selected and no text changes; otherwise one tab is
     * renamed with the count, e.g. isComplete true and 3 gives "履约已完成(3)". Before binding or after
     * unbind it does nothing.
     */
    public void setTabText(boolean isComplete, int totalCount, boolean ishuizhi) {// 设置当前tab的title
        if (null != mTabLayout) {
            if (ishuizhi) {
                mTabLayout.getTabAt(1).select();
            } else {
                if (isComplete) {
                    mTabLayout.getTabAt(1).setText("履约已完成(" + totalCount + ")");
                } else {
                    mTabLayout.getTabAt(0).setText("等待履约中(" + totalCount + ")");
                }
            }
        }
    }

    private void initTabLayout() {


        mFragmentTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mFragmentTitle.add("等待履约中");
        mFragmentTitle.add("履约已完成");

        mFragmentList.add(SigningChildFragment.newInstance("履约中"));
        mFragmentList.add(SigningChildFragment.newInstance("已完成"));

        // Tabs are created from the adapter's page titles once the adapter is set; the child
        // fragment manager ties the pages' lifecycle to this fragment.
        mTabLayout.setupWithViewPager(mVpView);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mFragmentTitle);
        mVpView.setAdapter(adapter);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_signing;
    }

    /**
     * The message entry opens MessageActivity or LoginActivity depending on login state.
     */
    @OnClick({R.id.fl_message,R.id.frg_signing_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_message:// 消息
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);

                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_signing_tv:{
                // Clearing the pending contact makes a manual start go through the role choice,
                // and its dismissal posts no event.
                sing_moblie = null;
                sing_name = null;
                initSigningDialog();
                break;
            }
        }
    }

    /**
     * Each option calls selectIndentityDialog with 0 voice, 1 fast or 2 guarantee before
     * dismissing. That order matters: gotoSigning builds its bundle while sing_moblie is still
     * set, and only then does the dismiss listener clear it.
     */
    private void initSigningDialog(){
        if(dialog_signing==null) {

            dialog_signing = new Dialog(mContext, R.style.MyDialog);
            dialog_signing.setCancelable(true);
            dialog_signing.setCanceledOnTouchOutside(true);
            // The attributes are fetched first and written back after the content is set and the
            // size is made full screen.
            WindowManager.LayoutParams lp = dialog_signing.getWindow().getAttributes();
            dialog_signing.getWindow().setWindowAnimations(R.style.DialogBottomAnim);// 设置窗口弹出动画
            dialog_signing.getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            dialog_signing.setContentView(R.layout.dialog_apply_agreed);
            lp.width = TUtil.getScreenWidth(mContext);
            lp.height = TUtil.getScreenHeight(mContext);
            dialog_signing.getWindow().setAttributes(lp);


            TextView voiceTv = (TextView) dialog_signing.findViewById(R.id.voice_convention_tv);

            ImageView img = (ImageView) dialog_signing.findViewById(R.id.dialog_farmer_details_crops_cancel);

            // Only in pending mode does it clear the contact and post MainEventBean(1, ...).
            // Clearing means it fires once, and closing via the image or outside touch also posts
            // it.
            dialog_signing.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    if(StringUtils.isNotEmpty(sing_moblie)) {
                        sing_moblie = null;
                        sing_name = null;
                        EventBus.getDefault().post(new MainEventBean(1, null, null));
                    }
                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_signing.dismiss();
                }
            });


            voiceTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectIndentityDialog(0);
                    dialog_signing.dismiss();
                }
            });

            dialog_signing.findViewById(R.id.fast_convention_tv).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectIndentityDialog(1);
                    dialog_signing.dismiss();
                }
            });

            dialog_signing.findViewById(R.id.guarantee_convention_tv).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectIndentityDialog(2);
                    dialog_signing.dismiss();
                }
            });

        }

        dialog_signing.show();
    }

    /**
     * Settles the role, then calls gotoSigning. Pending mode always uses BUYER. Otherwise the
     * login flags decide: both YES shows the chooser, both NO gives BUYER, a cut servicer YES
     * gives SELLER, and a farmer YES gives BUYER. Any other pair, such as farmer "NO" with an
     * empty servicer flag, starts nothing.
     */
    private void selectIndentityDialog(int type){

         if(selectIndentityDialog==null) {


             selectIndentityDialog = new PublicDialog(mContext, R.layout.dialog_signing_identity, 0.8);
             identity_rg = (RadioGroup) selectIndentityDialog.findViewById(R.id.dialog_signing_identity_rg);
             dialog_prompt_cancel=(TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_cancel);

            dialog_prompt_confirm=(TextView) selectIndentityDialog.findViewById(R.id.dialog_prompt_confirm);
        }

        // Replacing the listeners on each call lets the confirm closure capture this call's type.
        identity_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_signing_identity_famer_rb: {
                        isSelectIndentity = true;
                        isCutServicer = false;
                        break;
                    }
                    case R.id.dialog_signing_identity_machine_rb: {
                        isSelectIndentity = true;
                        isCutServicer = true;
                        break;
                    }
                }
            }
        });
        dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndentityDialog.dismiss();
            }
        });
        dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isSelectIndentity) {
                    showShortToast("请选择您的身份!");
                    return;
                }
                gotoSigning(type);
                selectIndentityDialog.dismiss();
            }
        });

        Log.e("selectIndentityDialog", ": " + mLoginBean.getId());

        // a pending mobile number skips the identity choice
        if(StringUtils.isNotEmpty(sing_moblie)){
            isCutServicer = false;
            gotoSigning(type);
            return;
        }

        // Re-read so the flags reflect the current login rather than the value cached at init.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if(mLoginBean.getIsFarmer().equals("YES")&&mLoginBean.getIsCutServicer().equals("YES"))
         {selectIndentityDialog.show();}
        else if(mLoginBean.getIsFarmer().equals("NO")&&mLoginBean.getIsCutServicer().equals("NO")){
            isCutServicer = false;
            gotoSigning(type);
         } else if(mLoginBean.getIsCutServicer().equals("YES")){
            isCutServicer = true;
            gotoSigning(type);
        } else if(mLoginBean.getIsFarmer().equals("YES")){
            isCutServicer = false;
            gotoSigning(type);
        }
    }

    /**
     * Contact values are added only when non-empty. For example, isCutServicer true with type 2
     * opens ApplyGuaranteeActivity with bizerType SELLER; a type outside 0 to 2 starts nothing.
     */
    private void gotoSigning(int type){
        Bundle bundle = new Bundle();
        bundle.putString("bizerType",isCutServicer?"SELLER":"BUYER");
        if(StringUtils.isNotEmpty(sing_moblie)){ bundle.putString("sing_moblie",sing_moblie);}
        if(StringUtils.isNotEmpty(sing_name)){ bundle.putString("sing_name",sing_name);}

        switch (type){
            case 0:
                startActivity(ApplyVoiceAgreedActivity.class,bundle);
                break;
            case 1:
                startActivity(ApplyFastActivity.class,bundle);
                break;
            case 2:
                startActivity(ApplyGuaranteeActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(EXTRAL_TYPE);
        }
        // Subscriptions stay active from creation until onDestroy unregisters them, so events can
        // arrive while the views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike initView, a sum of 0 or less hides the badge; e.g. 0 sets it GONE and 120 shows
     * "99+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {
        if (event != null) {

            int sum = event.getSum();
            Log.e("WebSocket+sum", "" + sum);
            if (act_main_menu_badge != null) {
                if (sum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (sum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(sum));
                    }
                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Login statuses 1 and 2 reload the cached login used by the role check; other statuses
        // are ignored.
        switch (event.getLoginStatus()) {
            case 1:
            case 2:
                mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                break;
        }
    }

    @Override
    public void onRefresh() {
        sing_moblie = SpUtil2.init(mContext).readString("sing_moblie");
        sing_name = SpUtil2.init(mContext).readString("sing_name");
        if(StringUtils.isNotEmpty(sing_moblie)){
            SpUtil2.init(mContext).removePref(mContext,"sing_moblie");
            SpUtil2.init(mContext).removePref(mContext,"sing_name");
            initSigningDialog();
        }
    }
}
