/*
 * Lets the user pick a single compensation reason from a list fetched through the presenter and
 * hands its title back to the starting screen. reason_position is shared by two places: the row
 * adapter checks the matching row, and the submit handler reads that row's title. It starts at 0,
 * so the first reason is preselected once rows arrive. appealAgreemenStrokeSucc belongs to the
 * view interface and does nothing here.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementGuaranteeStrokePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeStrokeView;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class AgreementGuaranteeStrokeReasonAcitivity extends BaseActivity<AgreementGuaranteeStrokePresenter> implements AgreementGuaranteeStrokeView {

    @BindView(R.id.act_gruaran_apply_stoke_reason_lv)
    ListViewForScrollView stoke_reason_lv;

    private CommonAdapter reasonCommonAdapter;
    /**
     * The adapter is built around this very list, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    List<AgreemenStrokeBean.REASONBean.ChildrenBean> reasonListData;
    /**
     * Index into reasonListData of the checked row; it can point past the end while the list is
     * empty.
     */
    int reason_position=0;

    @Override
    public void initPresenter() {
        mPresenter = new AgreementGuaranteeStrokePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gruaran_apply_stoke_reason;
    }

    @Override
    public void initView() {
        setTitle("选择赔付理由");
        // The list must exist before initListView hands it to the adapter, and the adapter must
        // exist before the load starts so that the callback can refresh it.
        reasonListData=new ArrayList<>();
        initListView();
        mPresenter.getAgreemenStroke();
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
        showShortToast(msg);
    }

    @Override
    public void getAgreemenStrokeSucc(AgreemenStrokeBean bean) {
     // An empty reason list keeps the rows already shown; the adapter is refreshed either way.
     if(StringUtils.isListNotEmpty(bean.getREASON().getChildren())){
         reasonListData.clear();
         reasonListData.addAll(bean.getREASON().getChildren());
     }
        reasonCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void appealAgreemenStrokeSucc(String bean) {

    }
    @OnClick({R.id.act_gruaran_apply_stoke_reason_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_gruaran_apply_stoke_reason_submit:
                Intent intent = new Intent();
                // Submit does nothing but show a tip until a reason has loaded.
                if(reason_position>=reasonListData.size()){
                    showShortToast("请选择赔付理由");
                    break;
                }
                // The chosen title goes back under "result_item" with RESULT_OK; e.g. with three
                // reasons and the second one tapped, reason_position is 1 and the second title is
                // returned.
                intent.putExtra("result_item", reasonListData.get(reason_position).getTitle());
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
                break;
        }
    }
    private void initListView() {
        reasonCommonAdapter = new CommonAdapter<AgreemenStrokeBean.REASONBean.ChildrenBean>(mContext, reasonListData, R.layout.item_gruaran_apply_stoke_reason) {
            @Override
            public void convert(ViewHolder holder, AgreemenStrokeBean.REASONBean.ChildrenBean item) {
                CheckBox t1= (CheckBox) holder.getView(R.id.item_gruaran_apply_stoke_reason_cb);
                t1.setText(item.getTitle());
                // Rows are reused while scrolling, so every row is set checked or unchecked
                // explicitly rather than only the selected one.
                if(holder.getPosition()==reason_position){
                    t1.setChecked(true);
                }else{
                    t1.setChecked(false);
                }

                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the tapped row and redrawing all rows keeps exactly one box
                        // checked, which makes the list single choice.
                        reason_position=holder.getPosition();
                        reasonCommonAdapter.notifyDataSetChanged();
                    }
                });
            }

        };
        stoke_reason_lv.setAdapter(reasonCommonAdapter);
    }

}
