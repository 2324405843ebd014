/*
 * Lists the agreement samples usable for a service type and item, and opens a confirmation screen
 * for the one the user taps. initView reads serviceType and serviceItem from the intent extras and
 * asks AgreementPressent for the list. The presenter answers through the AgreementView callbacks,
 * and getAgreenmentSuccss fills the list and its adapter. Tapping a row starts
 * ConfirmAgreementActivity with that row's id and title under request code 6, and this screen then
 * closes.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAgreementActivity extends BaseActivity<AgreementPressent> implements AgreementView {
    /**
     * New results are added with addAll, so a second success callback appends to the rows already
     * shown instead of replacing them.
     */
    List<AgreementBean> mLvLists = new ArrayList<>();
    CommonAdapter<AgreementBean> commonAdapter;
    @BindView(R.id.select_agreement_lv)
    ListView agreementLv;

    private String serviceType;
    private String serviceItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AgreementPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择样本");

        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the caller passes no extras, so the launching intent must
        // carry a bundle or these lines throw.
        serviceType =bundle.getString("serviceType");
        serviceItem =bundle.getString("serviceItem");

        mPresenter.getCanUseAgreement(serviceType, serviceItem);

    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void getAgreenmentSuccss(List<AgreementBean> list) {
        mLvLists.addAll(list);
        // A new adapter is built on every success, but it wraps the same shared mLvLists.
        commonAdapter = new CommonAdapter<AgreementBean>(mContext, mLvLists, R.layout.act_select_province_item) {
            @Override
            public void convert(ViewHolder holder, AgreementBean agreementBean) {
                holder.setText(R.id.act_select_address_item_title, agreementBean.getName());
            }
        };
        agreementLv.setAdapter(commonAdapter);
        agreementLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the id and title into strings; a null title becomes
                // the text "null".
                bundle.putString("agreementId",  "" + mLvLists.get(position).getId());
                bundle.putString("agreementTitle",  "" + mLvLists.get(position).getTitle());
                startActivityForResult(ConfirmAgreementActivity.class, bundle, 6);
                // This screen closes right after starting the confirmation screen, so back
                // navigation skips it.
                finish();
                fininshActivityAnim();
            }
        });
    }

    @Override
    public void getAgreenmentByGidSuccss(AgreementBean groupBean) {

    }

    @Override
    public void getAgreenmentTextSuccss(AgreementBean groupBean) {

    }


}
