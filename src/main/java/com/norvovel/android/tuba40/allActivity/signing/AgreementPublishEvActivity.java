/*
 * Lets the user rate the other party of a bid on a five-step scale and publish the rating through
 * the presenter. initView requires the "bid_id" extra and closes at once without it; otherwise it
 * keeps grade in step with the checked radio button. Pressing the right-hand title button sends
 * the bid id, grade, operator id and rated side. On success, two refresh events are posted and the
 * screen closes.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementPublishEvPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementPublishEvView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AgreementPublishEvActivity extends BaseActivity<AgreementPublishEvPresenter> implements AgreementPublishEvView {
    @BindView(R.id.act_agreement_publish_ev_rg)
    RadioGroup publish_ev_rg;
    /**
     * Stays at 5 until another radio button is checked, so publishing without touching the group
     * sends the top grade.
     */
    private int grade = 5;//1很差 2不好 3一般 4很好 5非常好
    private String bidId;//招标ID

    @Override
    public void initPresenter() {
        mPresenter = new AgreementPublishEvPresenter(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_publish_ev;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("发布评价");
        tv_right.setText("发布");
        disableSwipeBack();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            bidId = mBundle.getString("bid_id");
        }
        // Returning here skips the listener setup for a screen that is already finishing.
        if (StringUtils.isEmpty(bidId)) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        publish_ev_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the five buttons leaves grade unchanged.
                switch (checkedId) {
                    case R.id.act_agreement_publish_ev_very_no_good_rb:
                        grade = 1;
                        break;
                    case R.id.act_agreement_publish_ev_no_good_rb:
                        grade = 2;
                        break;
                    case R.id.act_agreement_publish_ev_general_rb:
                        grade = 3;
                        break;
                    case R.id.act_agreement_publish_ev_good_rb:
                        grade = 4;
                        break;
                    case R.id.act_agreement_publish_ev_very_good_rb:
                        grade = 5;
                        break;
                }
            }
        });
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
    public void publishEvSuc(String bean) {
        showShortToast("发布评价成功");
        // Both events are posted before finish so that other screens can refresh their agreement
        // data.
        EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Map<String, String> map = new HashMap<>();
                map.put("bizType", "CUT_AGREEMENT");//业务类型
                map.put("bizId", bidId);//业务ID
                // The grade is sent as text, e.g. a checked "general" button gives 3, which is
                // sent as "3".
                map.put("grade", grade + "");//评价分数 1很差 2不好 3一般 4很好 5非常好
                map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());//操作人ID
                map.put("bizerType", "BUYER");//被评论人买方
                mPresenter.publishEv(map);
                break;
        }
    }
}
