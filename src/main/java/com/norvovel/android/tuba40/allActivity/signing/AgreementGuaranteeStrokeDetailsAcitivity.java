/*
 * Shows one compensation claim for the business id passed in the intent extras and lets the user
 * act on it according to its status. initView reads "bid" and "isfamer", then asks the presenter
 * for the claim. The presenter answers through getAgreemenStrokeDetailsSucc, which fills the
 * views, keeps the claim id and amount, and sets the submit button's label and visibility.
 * onViewClicked then chooses cancel, delete or re-apply from that label, so the labels set in the
 * two methods must match exactly. When cancel or delete succeeds, the callback posts two refresh
 * events and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementGuaranteeStrokeDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeStrokeDetailsView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AgreementGuaranteeStrokeDetailsAcitivity extends BaseActivity<AgreementGuaranteeStrokeDetailsPresenter> implements AgreementGuaranteeStrokeDetailsView {
    @BindView(R.id.apply_stoke_details_money_tv)
    TextView money_tv;
    @BindView(R.id.apply_stoke_details_reason_tv)
    TextView reason_tv;
    @BindView(R.id.apply_stoke_details_explan_ed)
    EditText details_explan_ed;
    @BindView(R.id.details_examine_status_tv)
    TextView examine_status_tv;
    private Bundle mBundle;
    @BindView(R.id.details_settleStauts_liner)
    LinearLayout settleStauts_liner;
    @BindView(R.id.details_settleStauts_tv)
    TextView settleStauts_tv;
    @BindView(R.id.details_settleStauts_exple_tv)
    TextView settleStauts_exple_tv;
    @BindView(R.id.apply_stoke_details_submit)
    TextView details_submit;

    /**
     * Claim id and amount are filled by getAgreemenStrokeDetailsSucc and read by onViewClicked;
     * they stay null until the details arrive.
     */
    String aid;
    String amountS;
    /**
     * bid and isfamer come from the intent extras; isfamer stays false when there are no extras.
     */
    String bid;
    boolean isfamer=false;

    @Override
    public void initPresenter() {
        mPresenter = new AgreementGuaranteeStrokeDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_gruaran_apply_stoke_details;
    }

    @Override
    public void initView() {
        setTitle("申请赔付详情");
        // Without extras, bid stays null and the request below is still sent, with a null bizId.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            bid = mBundle.getString("bid");
            isfamer=mBundle.getBoolean("isfamer");
        }
        Map<String, String> map = new HashMap<>();
        map.put("bizType", "CUT_AGREEMENT");//业务类型
        map.put("bizId", bid);//业务id
        mPresenter.getAgreemenStrokeDetails(map);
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
    public void getAgreemenStrokeDetailsSucc(AgreemenStrokeDetailsBean bean) {
        // Concatenating with an empty string turns the id into text for the request map, e.g. 42
        // becomes "42".
        aid=bean.getId()+"";
        amountS=bean.getAmount();
       money_tv.setText(bean.getAmount()+"元");
       reason_tv.setText(bean.getReason());
        // This visibility is only a default: each of the four statuses handled below sets it
        // again, so it holds only for a status that none of the cases match.
        if(isfamer){
            details_submit.setVisibility(View.VISIBLE);
        }else{
            details_submit.setVisibility(View.GONE);
        }
       // An empty explanation leaves the field's layout text in place instead of clearing it.
       if(StringUtils.isNotEmpty(bean.getExpln())){
           details_explan_ed.setText(bean.getExpln());
       }

        //状态说明：REQING-请求中；REFED-已拒绝;AGREEED-同意;CANCELED-撤销
        //结算状态 SETTLE_SUCC：结算成功；SETTLE_FAIL：结算失败；SETTLE_WAIT：没有结算
        switch (bean.getStatus()){
            // Each status picks the label that onViewClicked later compares against: REQING gives
            // 撤销 (cancel), REFED gives 重新申请赔付 (re-apply), CANCELED gives 删除 (delete), and AGREEED
            // hides the button.
            case "REQING":
                examine_status_tv.setText("请求中");
                details_submit.setVisibility(View.VISIBLE);
                details_submit.setText("撤销");
                break;
            case "REFED":
                details_submit.setVisibility(View.VISIBLE);
                examine_status_tv.setText("已拒绝");
                details_submit.setText("重新申请赔付");
                break;
            case "AGREEED":
                details_submit.setVisibility(View.GONE);
                // The settlement row is made visible only for agreed claims; for a settle status
                // other than the three below, its text is left as it was.
                settleStauts_liner.setVisibility(View.VISIBLE);
                examine_status_tv.setText("已同意");
                switch (bean.getSettleStauts()){
                    case "SETTLE_SUCC":
                        settleStauts_tv.setText("已结算");
                        settleStauts_exple_tv.setVisibility(View.GONE);
                        break;
                    case "SETTLE_FAIL":
                        settleStauts_tv.setText("结算失败");
                        settleStauts_exple_tv.setVisibility(View.GONE);
                        break;
                    case "SETTLE_WAIT":
                        settleStauts_tv.setText("待结算");
                        // Only a claim still waiting for settlement shows the extra settlement
                        // note.
                        settleStauts_exple_tv.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case "CANCELED":
                examine_status_tv.setText("已撤销");
                details_submit.setVisibility(View.VISIBLE);
                details_submit.setText("删除");
                break;
        }
    }

    @Override
    public void cancelAgreemenStrokeSucc(String bean) {
        showShortToast("撤销申请赔付成功");
        // Both events go out before the screen closes so that listeners elsewhere can reload the
        // agreement state; deleteAgreemenStrokeSucc does the same.
        EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void deleteAgreemenStrokeSucc(String bean) {
        showShortToast("删除申请赔付成功");
        EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @OnClick({R.id.apply_stoke_details_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_stoke_details_submit:
                Map<String, String> map = new HashMap<>();
                // Every action sends the claim id kept from the details callback, plus the
                // logged-in user's id as the operator.
                map.put("id", aid);
                map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());//操作人id
                // The action is chosen by the button's current text, so a label not set by
                // getAgreemenStrokeDetailsSucc matches nothing and the click does nothing.
                if(details_submit.getText().toString().equals("撤销")) {
                    mPresenter.cancelAgreemenStroke(map);
                }else if(details_submit.getText().toString().equals("删除")){
                    mPresenter.deleteAgreemenStroke(map);
                }else if(details_submit.getText().toString().equals("重新申请赔付")){
                    // An empty amount means the details never loaded, so re-applying is refused
                    // with a tip to reopen the screen.
                    if(StringUtils.isEmpty(amountS)){
                        showShortToast("获取数据失败,请重新进入!");
                        return;
                    }
                    if(StringUtils.isNotEmpty(amountS)){
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", bid);
                        // The re-apply screen receives the business id and the previous amount
                        // under the key "dpst", and this screen closes after starting it.
                        bundle.putString("dpst", amountS);
                        startActivity(AgreementGuaranteeStrokeAcitivity.class,bundle);
                        finish();
                    }
                }
                break;
        }
    }
}
