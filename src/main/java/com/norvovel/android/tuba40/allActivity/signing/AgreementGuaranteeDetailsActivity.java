/*
 * Shows one guarantee-deposit agreement, loaded by id, and runs every action the current user may
 * take on it. initView reads the id and role flags from the intent and asks the presenter for
 * details. getAgreementDetailsSuc stores the result in bundleBean and recomputes isCreated and
 * isFarmar from the logged-in user. It then sets labels, signature images and button visibility
 * from the agreement status, and bondRefund layers the deposit status on top. Click handlers use
 * bundleBean and those two flags to open signing, payment, flow or viewer screens, or to call
 * presenter operations. Their success callbacks patch the bean and views locally and post
 * UPDATE_AGREEMENT_SUC; an AGREEMENT_SIGNATURE_SUC event clears the bean and reloads.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementGuaranteeDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeDetailsView;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.ScreenAdaptive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the receiver of the permission result for the contact picker,
 * and as a data requester. requestData is reused both at start-up and after a signature event.
 */
public class AgreementGuaranteeDetailsActivity extends BaseActivity<AgreementGuaranteeDetailsPresenter> implements AgreementGuaranteeDetailsView, FcPermissionsCallbacks,OnRequestDataListener {


    @BindView(R.id.guarantee_farmer_tv)
    TextView mGuaranteeFarmerTv;
    @BindView(R.id.guarantee_machine_tv)
    TextView mGuaranteeMachineTv;
    @BindView(R.id.guarantee_num_et)
    EditText mGuaranteeNumEt;
    @BindView(R.id.guarantee_crops_et)
    EditText mGuaranteeCropsEt;
    @BindView(R.id.guarantee_job_category_et)
    EditText mGuaranteeJobCategoryEt;
    @BindView(R.id.guarantee_clause_title_tv)
    TextView mGuaranteeClauseTitleTv;
    @BindView(R.id.guarantee_clause_rv)
    RecyclerView mGuaranteeClauseRv;
    @BindView(R.id.guarantee_farmer_price_symbol_tv)
    TextView mGuaranteeFarmerPriceSymbolTv;
    @BindView(R.id.guarantee_machine_price_et)
    EditText mGuaranteeMachinePriceEt;
    /**
     * Holds the caption for the refund condition. getAgreementDetailsSuc sets it to arrival time
     * or completion time, depending on the deposit's back condition.
     */
    @BindView(R.id.guarantee_refund_time_exple_tv)
    TextView mGuaranteeRefundTimeExpleTv;
    @BindView(R.id.guarantee_refund_time_tv)
    TextView mGuaranteeRefundTimeTv;
    @BindView(R.id.guarantee_farmer_sign_tv)
    TextView mGuaranteeFarmerSignTv;
    @BindView(R.id.guarantee_farmer_sign_time_tv)
    TextView mGuaranteeFarmerSignTimeTv;
    @BindView(R.id.guarantee_marchine_sign_tv)
    TextView mGuaranteeMarchineSignTv;
    @BindView(R.id.guarantee_marchine_sign_time_tv)
    TextView mGuaranteeMarchineSignTimeTv;
    @BindView(R.id.guarantee_farmer_sign_img)
    ImageView mGuaranteeFarmerSignImg;
    @BindView(R.id.guarantee_marchine_sign_img)
    ImageView mGuaranteeMarchineSignImg;
    @BindView(R.id.guarantee_farmer_price_et)
    EditText mGuaranteeFarmerPriceEt;
    /**
     * Although it is a TextView, this acts as the pay-deposit button. bondRefund shows it only to
     * the non-farmer side while the deposit is in WAIT_PAY or PAY_FAIL.
     */
    @BindView(R.id.guarantee_bond_tv)
    TextView mGuaranteeBondBtn;
    @BindView(R.id.guarantee_marchine_sign_layout)
    LinearLayout mGuaranteeMarchineSignLayout;
    @BindView(R.id.guarantee_bond_status_tv)
    TextView mGuaranteeBondStatusTv;
    @BindView(R.id.guarantee_bottom_full_tv)
    TextView mGuaranteeBottomFullTv;
    @BindView(R.id.guarantee_refund_cbx)
    CheckBox mGuaranteeRefundCbx;
    @BindView(R.id.guarantee_farmer_price_liner)
    LinearLayout mGuaranteeFarmerPriceLiner;
    @BindView(R.id.guarantee_scrollview)
    NestedScrollView mScrollView;
    /**
     * Stays hidden except for CANCELED agreements, where cancel_tv inside it names the member who
     * cancelled.
     */
    @BindView(R.id.guarantee_cancel_liner)
    LinearLayout cancel_liner;
    @BindView(R.id.guarantee_cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.guarantee_refund_tv)
    TextView mGuaranteeRefundTv;
    @BindView(R.id.guarantee_bottom_stroke_tv)
    TextView mGuaranteeStrokeTv;
    /**
     * Holds both signature areas. Each signing status makes it visible, and a successful rejection
     * hides it again.
     */
    @BindView(R.id.guarantee_details_signing_liner)
    LinearLayout signing_liner;
    @BindView(R.id.guarantee_farmer_custom_price_et)
    EditText mGuaranteeFarmerCustomPriceEt;
    @BindView(R.id.guarantee_farmer_custom_price_liner)
    LinearLayout mGuaranteeFarmerCustomPriceLiner;
    /**
     * Holds the payment-flow entry, shown in EFFECTED and FINISHED only when the agreement is
     * marked appealed.
     */
    @BindView(R.id.guarantee_pay_step_liner)
    LinearLayout step_liner;
    /**
     * Holds the reject control, which is bound to guarantee_explain_tv. It is shown to the
     * receiving side in WAIT_SIGN and hidden in ONE_SIGNED and after a rejection.
     */
    @BindView(R.id.guarantee_explain_liner)
    LinearLayout explain_liner;


    private PromptDialog mPromptDialog;//协议完成提示
    private PromptDialog mCanclePromptDialog;//协议取消提示
    /**
     * Backing list for the read-only clause adapter. It is the same instance passed to mAdapter,
     * so it is changed in place and never replaced.
     */
    private List<AgreementVoiceDetailsBean.SupplysBean> mList;
    private BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean> mAdapter;
    private LoginBean mLoginBean;
    /**
     * Holds the launch extras. onViewClicked and applyRelateSuc declare locals with the same name,
     * which shadow this field inside those methods.
     */
    private Bundle mBundle;
    /**
     * aid is the agreement id sent with every presenter request and passed to child screens. The
     * screen's layout follows the status in the fetched bean, not the status extra.
     */
    private String mStatus,aid;
    /**
     * Both flags start from the intent extras, defaulting to false. Each successful detail load
     * overwrites them by comparing the logged-in id with the creator id and with the farmer member
     * id.
     */
    private boolean isFarmar,isCreated;

    @Override
    public void initPresenter() {
        // Runs before initView, because initView calls the presenter through requestData.
        mPresenter = new AgreementGuaranteeDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Sets a fixed title; the right-hand title action text (tv_right) is set later by status.
        setTitle("担保金+书面+签字约定");
        // The adapter must exist before the first response arrives, because getAgreementDetailsSuc
        // notifies it.
        initRv();
        mBundle = getIntent().getExtras();
        // The logged-in user is read before loading, because the response handler compares its id
        // with the creator and farmer ids.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            mStatus = mBundle.getString("status");
            aid = mBundle.getString("id");
            isFarmar = mBundle.getBoolean("isFarmar",false);
            isCreated = mBundle.getBoolean("isCreated",false);
            Log.e("initView+isCreated", "-status:"+mStatus+"-isCreated:"+isCreated+"-isFarmar:"+isFarmar);
            // Without extras no request is made, so bundleBean stays null and the guarded clicks
            // show the retry toast.
            requestData();
        }

    }

    @Override
    public void requestData() {
        // Sends only the agreement id. The presenter answers through getAgreementDetailsSuc or
        // showErrorTip.
        Map<String, String> map = new HashMap<>();
        map.put("id", aid);
        mPresenter.getAgreementDetails(map);
    }

    /**
     * Holds the last loaded details. It is null before the first load and again right after a
     * signature event, and the guarded click cases return early with a toast while it is null.
     */
    AgreementVoiceDetailsBean bundleBean;

    @OnClick({R.id.guarantee_farmer_sign_tv, R.id.guarantee_pay_step_tv, R.id.guarantee_bond_tv, R.id.guarantee_marchine_sign_tv, R.id.guarantee_explain_tv, R.id.guarantee_bottom_full_tv, R.id.guarantee_marchine_sign_img, R.id.guarantee_farmer_sign_img, R.id.guarantee_refund_tv, R.id.guarantee_bottom_stroke_tv, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guarantee_farmer_sign_tv://农场主签字
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The label text doubles as state. getAgreementDetailsSuc writes "点击签字" or "待签字"
                // for an unsigned side and replaces it with a name or image once that side signs,
                // so any other text counts as signed.
                if (mGuaranteeFarmerSignTv.getText().toString().trim().equals("点击签字") || mGuaranteeFarmerSignTv.getText().toString().trim().equals("待签字")) {
                    // In WAIT_SIGN the receiver signs first and the creator is told to wait; in
                    // ONE_SIGNED only the creator can sign. Example: a receiving farmer (isCreated
                    // false, isFarmar true) in WAIT_SIGN opens AgreementSignatureActivity with
                    // bid_id set to aid.
                    if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                        if (isCreated) {
                            showShortToast("请等待接收方签字后可签字");
                        } else {
                            if (isFarmar) {
                                Bundle bundle = new Bundle();
                                bundle.putString("bid_id", aid);
                                startActivity(AgreementSignatureActivity.class, bundle);
                            } else {
                                showShortToast("本约定您不是农场主,请点击农机手处签字");
                            }
                        }
                    } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                        if (isCreated) {
                            if (isFarmar) {
                                Bundle bundle = new Bundle();
                                bundle.putString("bid_id", aid);
                                startActivity(AgreementSignatureActivity.class, bundle);
                            } else {
                                showShortToast("本约定您不是农场主,请点击农机手处签字");
                            }
                        } else {
                            showShortToast("请等待发起方签字后生效合约");
                        }

                    }
                } else {
                    // The "already signed" toast is shown only to the farmer; a machine operator
                    // tapping the farmer's signed label gets nothing.
                    if (isFarmar) {
                        showShortToast("您已签字");
                    }
                }
                break;
            case R.id.guarantee_pay_step_tv://支付流水
                // Opens the payment-flow screen. It passes the role flag under the key "isfamer",
                // spelled as the receiving screen expects.
                Bundle bundle = new Bundle();
                bundle.putString("bid", aid);
                bundle.putBoolean("isfamer", isFarmar);
                startActivity(AgreementGuaranteeStrokeDetailsAcitivity.class, bundle);
                break;
            case R.id.guarantee_marchine_sign_tv://农机手签字

                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                if (mGuaranteeMarchineSignTv.getText().toString().trim().equals("点击签字") || mGuaranteeMarchineSignTv.getText().toString().trim().equals("待签字")) {
                    // A machine operator may sign only after the deposit reaches PAY_SUCC. For the
                    // farmer the flag short-circuits the check, so the farmer gets the role toasts
                    // instead of "pay the deposit first".
                    if (isFarmar || bundleBean.getDeposit().getStatus().equals("PAY_SUCC")) {
                        if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                            if (isCreated) {
                                showShortToast("请等待接收方签字后可签字");
                            } else {
                                if (isFarmar) {
                                    showShortToast("本约定您不是农机手,请点击农场主处签字");
                                } else {
                                    // The status and creator rules match the farmer's case, with
                                    // the roles swapped. Example: a creating machine operator in
                                    // ONE_SIGNED opens the signing screen.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("bid_id", aid);
                                    startActivity(AgreementSignatureActivity.class, bundle2);
                                }
                            }
                        } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                            if (isCreated) {
                                if (isFarmar) {
                                    showShortToast("本约定您不是农机手,请点击农场主处签字");
                                } else {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("bid_id", aid);
                                    startActivity(AgreementSignatureActivity.class, bundle2);
                                }
                            } else {
                                showShortToast("请等待发起方签字后生效合约");
                            }
                        }
                    } else {
                        showShortToast("请先支付保证金");
                    }
                } else {
                    // Mirrors the farmer case: only the machine operator sees the "already signed"
                    // toast.
                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                }
                break;
            case R.id.guarantee_explain_tv://驳回协议
                // Rejection is sent as the current member id plus the agreement id.
                // rejectAgreementSuc then updates the screen without a reload.
                Map<String, String> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());
                map.put("id", aid);
                mPresenter.rejectAgreement(map);
                break;
            case R.id.guarantee_bond_tv://去支付保证金
                // The deposit is paid through the shared order-payment screen, identified by the
                // deposit's order code and amount. bid_id is deliberately sent empty.
                Bundle mBundle = new Bundle();
                mBundle.putString("flag", "publish_agreement_details");
                mBundle.putString("bid_id", "");
                mBundle.putString("order_id", bundleBean.getDeposit().getCode());
                mBundle.putString("pay_fee", bundleBean.getDeposit().getDpst());
                startActivity(OrderPayActivity.class, mBundle);

                break;
            case R.id.guarantee_marchine_sign_img://农机手放大签字图
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> list2 = new ArrayList<>();
                // The viewer receives a single-item list and starts at index 0. That URL is the
                // same one loaded into the machine operator's signature image.
                list2.add(bundleBean.getSsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, list2, 0);
                break;
            case R.id.guarantee_farmer_sign_img://农场主放大签字图
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(bundleBean.getBsignPic().getUrl());
                ShowLargerActivity.startActivity(mContext, list, 0);
                break;
            // Only the farmer is shown this button, by bondRefund. On success
            // refundDpstAgreementSuc marks the deposit REFUND_SUCC locally.
            case R.id.guarantee_refund_tv://退还保证金
                Map<String, String> refundMap = new HashMap<>();
                refundMap.put("mid", mLoginBean.getId());
                refundMap.put("id", aid);
                mPresenter.refundDpstAgreement(refundMap);
                break;
            case R.id.guarantee_bottom_stroke_tv://保证金退还流水
                Bundle bundle1 = new Bundle();
                bundle1.putString("bid", aid);
                // Passes the deposit amount along with the id, so the refund-flow screen can show
                // it.
                bundle1.putString("dpst",bundleBean.getDeposit().getDpst());
                startActivity(AgreementGuaranteeStrokeAcitivity.class, bundle1);
                break;
            case R.id.tv_right:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The right-hand text acts as a mode switch set by getAgreementDetailsSuc and the
                // success callbacks. "编辑" opens the modify/delete menu and "取消" asks to cancel;
                // any other text does nothing.
                if (tv_right.getText().toString().equals("编辑")) {
                    showPopupWindowMenu(tv_right);
                } else if (tv_right.getText().toString().equals("取消")) {
                    // The dialog is built once and reused. Its listener reads bundleBean when
                    // confirm is pressed, so the status check always uses the latest loaded or
                    // locally patched bean.
                    if (mCanclePromptDialog == null) {
                        mCanclePromptDialog =new PromptDialog(mContext,"点击取消后这份合约将无法继续履行,请确定是否取消？");
                        mCanclePromptDialog.setTitle("温馨提示");
                        mCanclePromptDialog.setBtnText("暂不","确定");
                        mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Cancellation is sent only for WAIT_SIGN, ONE_SIGNED or REJECTED.
                                // EFFECTED, FINISHED and the unpaid states are refused locally
                                // with a toast.
                                if (bundleBean.getStatus().equals("WAIT_SIGN") || bundleBean.getStatus().equals("ONE_SIGNED") || bundleBean.getStatus().equals("REJECTED")) {
                                    Map<String, String> cancelMap = new HashMap<>();
                                    cancelMap.put("mid", mLoginBean.getId());
                                    cancelMap.put("id", aid);
                                    mPresenter.cancelAgreement(cancelMap);
                                } else {
                                    showShortToast("目前状态无法取消");
                                }
                            }
                        });
                    }
                    mCanclePromptDialog.show();
                }
                break;
            case R.id.guarantee_bottom_full_tv:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Maps the status string onto a small integer, using the same table as
                // getAgreementDetailsSuc. An unknown string leaves -1, which matches no case, so
                // the button does nothing.
                int status = -1;
                switch (bundleBean.getStatus()){
                    /**
                     * CREATED 已创建
                     * WAIT_PAY 待支付,可编辑
                     * PAY_FAIL 支付失败
                     * WAIT_SIGN 待签字
                     * ONE_SIGNED 已单方面签字
                     * EFFECTED 已生效
                     * FINISHED 已完成
                     * CANCELED 已取消
                     * REJECTED 已驳回
                     */
                    case "CREATED":
                        status = 0;
                        break;
                    case "WAIT_PAY":
                        status = 1;
                        break;
                    case "PAY_FAIL":
                        status = 2;
                        break;
                    case "WAIT_SIGN":
                        status = 3;
                        break;
                    case "ONE_SIGNED":
                        status = 4;
                        break;
                    case "EFFECTED":
                        status = 5;
                        break;
                    case "FINISHED":
                        status = 6;
                        break;
                    case "REJECTED":
                        status = 7;
                        break;
                    case "CANCELED":
                        status = 8;
                        break;
                }
                switch (status){
                    case 0:/** 已创建 */
                        /** 初始化底部弹框-选择关联人 */
                        initSelectPhoneDialog(aid);
                        break;
                    case 1:/** 待支付 */
                    case 2:/** 支付失败 */
                        // The login info is re-read before the role check. Users flagged YES as
                        // cut servicer or as farmer only close the screen; everyone else pays the
                        // publishing fee, using the agreement code and pubFee.
                        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                            finish();
                            fininshActivityAnim();
                        } else {
                            Bundle payBundle = new Bundle();
                            payBundle.putString("flag", "publish_agreement_details");
                            payBundle.putString("bid_id", "");
                            payBundle.putString("order_id", bundleBean.getCode());
                            payBundle.putString("pay_fee", bundleBean.getPubFee());
                            startActivity(OrderPayActivity.class, payBundle);
                        }
                        break;
                    // While signatures are pending the main button is hidden by
                    // getAgreementDetailsSuc, so these cases do nothing.
                    case 3:/** 待签字 */
                        break;
                    case 4:/** 对方已签 */
                        break;
                    case 5:/** 已生效 */
                        // Finishing needs confirmation. The dialog is built lazily once, and on
                        // confirm it sends the member id and agreement id to finishAgreement.
                        if(mPromptDialog == null){
                            mPromptDialog = new PromptDialog(mContext,"点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消","确定");
                            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", mLoginBean.getId());
                                    map.put("id", aid);
                                    mPresenter.finishAgreement(map);
                                }
                            });
                        }
                        mPromptDialog.show();
                        break;
                    case 6:/** 已完成 */
                        // A finished agreement's button leads to the evaluation screen for this
                        // agreement id.
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, bundle3);
                        break;
                    case 7:/** 被驳回 */
                        // A rejected agreement is reopened in the edit form. The whole bean is
                        // passed as a parcelable with isUpdata true, and this screen closes so it
                        // is reloaded after the edit.
                        Bundle bundle4 = new Bundle();
                        bundle4.putBoolean("isUpdata",true);
                        bundle4.putParcelable("adetails",bundleBean);
                        startActivity(ApplyGuaranteeActivity.class,bundle4);
                        finish();
                        break;
                    case 8:/** 已取消 */
                        break;
                }
                break;
        }
    }

    /**
     * Builds the clause list as read-only rows, numbered from each bean's own number and not from
     * the adapter position.
     */
    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean>(this, mList, R.layout.item_rv_edittext) {

            @Override
            public void bindData(final RecyclerViewHolder holder, int position, final AgreementVoiceDetailsBean.SupplysBean bean) {

                // Example: a clause numbered 3 is shown as "3、" followed by its text.
                holder.setText(R.id.item_rv_tv_number, bean.getNumber()  + "、");
                EditText mEditText = holder.getEditText(R.id.item_rv_et);
                // The edit-text row layout is reused for display, so the field is disabled and its
                // delete control is hidden.
                mEditText.setEnabled(false);
                mEditText.setText(bean.getItem());
                holder.setVisible(R.id.item_rv_et_del, false);
            }
        };
        // Removes the change cross-fade, so the rebinding caused by notifyDataSetChanged on each
        // reload does not animate.
        mGuaranteeClauseRv.getItemAnimator().setChangeDuration(0);
        mGuaranteeClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mGuaranteeClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mGuaranteeClauseRv);
    }
    /**
     * Shows a full-width drop-down under the anchor with modify and delete entries. Each entry
     * checks role and status before calling anything.
     */
    private void showPopupWindowMenu(View view) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_product_details, null);
        final TextView modifyTv = (TextView) popupView.findViewById(R.id.popup_new_product_modify_tv);
        final TextView deleteTv = (TextView) popupView.findViewById(R.id.popup_new_product_delete_tv);
        //设置Tv的默认值
        modifyTv.setText("修改");
        deleteTv.setText("删除");
        // The popup is focusable and gets a background drawable, so outside touches and back
        // presses dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view);
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the creator may modify, and only in CREATED, WAIT_PAY, PAY_FAIL or
                // REJECTED. Modifying reopens the edit form with the current bean and closes this
                // screen.
                if(isCreated){
                    if(bundleBean.getStatus().equals("CREATED")
                            || bundleBean.getStatus().equals("WAIT_PAY")
                            || bundleBean.getStatus().equals("PAY_FAIL")
                            || bundleBean.getStatus().equals("REJECTED")){
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("isUpdata",true);
                        bundle2.putParcelable("adetails",bundleBean);
                        startActivity(ApplyGuaranteeActivity.class,bundle2);
                        finish();
                    }else{
                        showShortToast("目前状态无法修改");
                    }
                }else{
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The creator may delete in CREATED, WAIT_PAY, PAY_FAIL, CANCELED or FINISHED. The
                // other side may delete only a CANCELED or FINISHED agreement.
                if(isCreated){
                    if(bundleBean.getStatus().equals("CREATED")
                            || bundleBean.getStatus().equals("WAIT_PAY")
                            || bundleBean.getStatus().equals("PAY_FAIL")
                            || bundleBean.getStatus().equals("CANCELED")
                            || bundleBean.getStatus().equals("FINISHED")){
                        /** 删除约定 */
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        mPresenter.deleteAgreement(map);
                    }else{
                        showShortToast("目前状态无法删除");
                    }
                }else{
                    if(bundleBean.getStatus().equals("CANCELED")
                            || bundleBean.getStatus().equals("FINISHED")){
                        /** 删除约定 */
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        mPresenter.deleteAgreement(map);
                    }else{
                        showShortToast("目前状态无法删除");
                    }
                }
                popupWindow.dismiss();
            }
        });
        // Tapping anywhere on the popup's own background, outside its two entries, also closes it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示选择协议关联人底部弹框
     * */
    PublicDialog selectPhoneDialog;
    /**
     * These views belong to the receiver dialog. They are looked up once, when the dialog is first
     * built, and kept for reuse.
     */
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel,dialog_prompt_confirm;

    /**
     * Builds the dialog on the first call and then only shows it again. The confirm listener
     * captures raid from that first call, so later calls reuse the first id; here the only caller
     * passes aid, which is fixed per screen.
     */
    private void initSelectPhoneDialog(final String raid) {
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The contact-picker icon first asks for contact permissions. The picker
                    // itself opens in onPermissionsGranted.
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPhoneDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isConfirm = true;
                    // Spaces are removed only for the emptiness test. The length test uses the raw
                    // text, and anything under 11 characters is rejected. Example: "   " is empty;
                    // "1380013" (7 characters) fails the format check.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    } else {
                        if (input_receive_ed.getText().toString().length() < 11) {
                            showShortToast("手机号码号码格式错误");
                            return;
                        }
                    }
                    // The dialog closes before the request. On success applyRelateSuc moves the
                    // agreement to WAIT_PAY; the number sent is trimmed only at its ends.
                    selectPhoneDialog.dismiss();
                    /** 关联接收方-成功后状态改为待支付,去支付手续费 */
                    Map<String, String> map = new HashMap<>();
                    map.put("mid", mLoginBean.getId());
                    map.put("id", raid);
                    map.put("mobile", input_receive_ed.getText().toString().trim());
                    mPresenter.applyRelate(map);
                }
            });
        }
        selectPhoneDialog.show();
    }

    boolean isConfirm = false;

    /**
     * Request code 12 must match the check in onPermissionsGranted, or a grant would not open the
     * picker.
     */
    private void initPhonePermission() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 12 opens the contact picker. Its result comes back under request code 100
        // to onActivityResult.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Delegates to the permission helper with the prompt text and the settings/cancel button
        // labels; nothing else happens here on denial.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 100 && data != null) {
                // Results other than RESULT_OK, other request codes or a null intent are ignored,
                // which leaves the field unchanged.
                Log.i("TAG", "回调开始");
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null,
                        null, null);
                if (cursor.moveToFirst()) {
                    // The display name is read but not stored; only the phone number reaches the
                    // dialog.
                    cursor.getString(cursor.getColumnIndex("display_name"));
                    // 按联系人ID查询电话号码
                    Cursor phone = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + cursor.getString(cursor.getColumnIndex("_id")), null, null);
                    if (phone.moveToFirst()) {
                        // Spaces and dashes are stripped. Example: "138-0013 8000" becomes
                        // "13800138000", which passes the 11-character check on confirm.
                        String phoneNumber = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                .replaceAll(" ", "").replaceAll("-", "");

                        input_receive_ed.setText(phoneNumber);
                        // Moves the cursor to the end of the inserted number, so the user can keep
                        // typing after it.
                        if (phoneNumber.length() > 0) {
                            input_receive_ed.setSelection(phoneNumber.length());
                        }
                    }
                    // The phone cursor is closed inside the branch where it was opened. The
                    // contact cursor is closed after, whether or not a row was found.
                    phone.close();
                }
                cursor.close();

            }
        }
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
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
    public void getAgreementDetailsSuc(AgreementVoiceDetailsBean bean) {
        bundleBean = bean;
        // Roles are taken from the response, not the intent. The creator is the user whose id
        // equals cmid, and the farmer is the user whose id equals the farmer member's id, each
        // compared as a string.
        if (mLoginBean.getId().equals(bean.getCmid() + "")) {
            isCreated = true;
        } else {
            isCreated = false;
        }

        if (mLoginBean.getId().equals(String.valueOf(bean.getBmember().getId()))) {
            isFarmar = true;
        } else {
            isFarmar = false;
        }

        mGuaranteeFarmerTv.setText("农场主: " + bean.getBmember().getName());
        mGuaranteeMachineTv.setText("农机手: " + bean.getSmember().getName());
        mGuaranteeNumEt.setText(bean.getAcre());
        mGuaranteeCropsEt.setText(bean.getCrop());
        mGuaranteeJobCategoryEt.setText(bean.getCategory());
        // The fixed price row is shown only for a non-empty value above zero. Example: "0" hides
        // the row, and "120.5" shows it.
        if (StringUtils.isNotEmpty(bean.getPrice()) && Double.parseDouble(bean.getPrice()) > 0) {
            mGuaranteeFarmerPriceEt.setText(bean.getPrice());
            mGuaranteeFarmerPriceLiner.setVisibility(View.VISIBLE);
        } else {
            mGuaranteeFarmerPriceLiner.setVisibility(View.GONE);
        }
        // The custom price description has no else branch. Without a description the row keeps its
        // layout default, and the comma separator is written only when one exists.
        if (StringUtils.isNotEmpty(bean.getPriceDesc())) {
            mGuaranteeFarmerPriceSymbolTv.setText(",");
            mGuaranteeFarmerCustomPriceEt.setText(bean.getPriceDesc());
            mGuaranteeFarmerCustomPriceLiner.setVisibility(View.VISIBLE);
        }
        mGuaranteeMachinePriceEt.setText(bean.getDeposit().getDpst());
        // BACK_BY_REACH chooses the "arrive in time" wording; any other back condition uses the
        // "finish in time" wording. Both show condDate as the deadline.
        if(bean.getDeposit().getBackCond().equals("BACK_BY_REACH")){
            mGuaranteeRefundCbx.setText("要求的时间内赶到立即退还保证金");
            mGuaranteeRefundTimeExpleTv.setText("到达时间：");
            mGuaranteeRefundTimeTv.setText(bean.getDeposit().getCondDate());
            mGuaranteeRefundTv.setText("已到达,退还保证金");
        }else{
            mGuaranteeRefundCbx.setText("要求的时间内完成立即退还保证金");
            mGuaranteeRefundTimeExpleTv.setText("完成时间：");
            mGuaranteeRefundTimeTv.setText(bean.getDeposit().getCondDate());
            mGuaranteeRefundTv.setText("已完成,退还保证金");
        }
        // Clauses are replaced only when the new list is non-empty, so an empty list leaves any
        // rows from an earlier load in place.
        if (StringUtils.isListNotEmpty(bean.getSupplys())) {
            mList.clear();
            mList.addAll(bean.getSupplys());
            mAdapter.notifyDataSetChanged();
        }
        int status = -1;
        switch (bean.getStatus()){
            /**
             * CREATED 已创建
             * WAIT_PAY 待支付,可编辑
             * PAY_FAIL 支付失败
             * WAIT_SIGN 待签字
             * ONE_SIGNED 已单方面签字
             * EFFECTED 已生效
             * FINISHED 已完成
             * CANCELED 已取消
             * REJECTED 已驳回
             */
            case "CREATED":
                status = 0;
                break;
            case "WAIT_PAY":
                status = 1;
                break;
            case "PAY_FAIL":
                status = 2;
                break;
            case "WAIT_SIGN":
                status = 3;
                break;
            case "ONE_SIGNED":
                status = 4;
                break;
            case "EFFECTED":
                status = 5;
                break;
            case "FINISHED":
                status = 6;
                break;
            case "REJECTED":
                status = 7;
                break;
            case "CANCELED":
                status = 8;
                break;
        }
        switch (status){
            // CREATED offers edit and submit to the other side. The main button then leads to
            // initSelectPhoneDialog.
            case 0:/** 已创建 */
                tv_right.setText("编辑");
                mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                mGuaranteeBottomFullTv.setText("提交给对方");
                break;
            // In the unpaid states only the creator gets edit and the pay-fee button. The other
            // side's views are left as they are.
            case 1:/** 待支付 */
                if(isCreated) {
                    tv_right.setText("编辑");
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("去支付手续费");
                }
                break;
            case 2:/** 支付失败 */
                if(isCreated) {
                    tv_right.setText("编辑");
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("去支付手续费");
                }
                break;
            case 3:/** 待双方签字 */
                // In WAIT_SIGN the right action becomes cancel for both sides and the main button
                // is hidden. Only the receiver sees the reject row and the signing labels, with
                // its own side marked "点击签字".
                tv_right.setText("取消");
                mGuaranteeBottomFullTv.setVisibility(View.GONE);
                if(isCreated) {
                    /** 发起方 */
                }else{
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                    mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                    if(isFarmar){
                        mGuaranteeFarmerSignTv.setText("点击签字");
                        mGuaranteeMarchineSignTv.setText("待签字");
                    }else{
                        mGuaranteeMarchineSignTv.setText("点击签字");
                        mGuaranteeFarmerSignTv.setText("待签字");
                    }
                }
                // bondRefund runs first, and then the refund and flow buttons are hidden anyway.
                // While signatures are pending, only the pay button and the paid status can come
                // from the deposit state.
                bondRefund();
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            case 4:/** 已单方面签字 */
                // The role-based labels are written first. Each side that has signed then
                // overrides its own label with its signature image or name and shows its date.
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                if(isFarmar){
                    mGuaranteeFarmerSignTv.setText("点击签字");
                    mGuaranteeMarchineSignTv.setText("待签字");
                }else{
                    mGuaranteeMarchineSignTv.setText("点击签字");
                    mGuaranteeFarmerSignTv.setText("待签字");
                }
                // A signed side shows its image when the picture has a URL, or its member name
                // when there is no picture. A picture with an empty URL leaves the role label as
                // it was.
                if (bean.getBsigned().equals("YES")) {
                    if(bean.getBsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    }else{
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    // The signing time is cut to its first 10 characters, and shorter values are
                    // shown whole. Example: a 19-character timestamp keeps characters 0–9, and an
                    // 8-character value stays unchanged.
                    String substring1 = bean.getBsignTime();
                    String signTime1 = "";
                    if (substring1.length() > 10) {
                        signTime1 = substring1.substring(0, 10);
                    } else {
                        signTime1 = substring1;
                    }

                    mGuaranteeFarmerSignTimeTv.setText(signTime1);
                }
                if (bean.getSsigned().equals("YES")) {
                    if(bean.getSsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    }else{
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String substring2 = bean.getSsignTime();
                    String signTime2 = "";
                    if (substring2.length() > 10) {
                        signTime2 = substring2.substring(0, 10);
                    } else {
                        signTime2 = substring2;
                    }
                    mGuaranteeMarchineSignTimeTv.setText(signTime2);
                }
                bondRefund();
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            case 5:/** 已生效 */
                // EFFECTED shows both signatures the same way as ONE_SIGNED, but without the role
                // labels first. It leaves the right action text as it was.
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                if (bean.getBsigned().equals("YES")) {
                    if(bean.getBsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    }else{
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String substring1 = bean.getBsignTime();
                    String signTime1 = "";
                    if (substring1.length() > 10) {
                        signTime1 = substring1.substring(0, 10);
                    } else {
                        signTime1 = substring1;
                    }

                    mGuaranteeFarmerSignTimeTv.setText(signTime1);
                }
                if (bean.getSsigned().equals("YES")) {
                    if(bean.getSsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    }else{
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String substring2 = bean.getSsignTime();
                    String signTime2 = "";
                    if (substring2.length() > 10) {
                        signTime2 = substring2.substring(0, 10);
                    } else {
                        signTime2 = substring2;
                    }
                    mGuaranteeMarchineSignTimeTv.setText(signTime2);
                }
                // Only the farmer gets the finish-and-evaluate button, which onViewClicked maps to
                // the confirmation dialog.
                if(isFarmar){
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("完成并评价");
                }
                bondRefund();
                // The payment-flow entry appears only for an appealed agreement. bondRefund also
                // hides the farmer's refund buttons in that case.
                if(bean.getAppealed().equals("YES")){
                    step_liner.setVisibility(View.VISIBLE);
                }else{
                    step_liner.setVisibility(View.GONE);
                }
                break;
            case 6:/** 已完成 */
                // FINISHED makes the right action "编辑" again, so the menu offers deletion, and
                // fills signatures as in EFFECTED.
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                if (bean.getBsigned().equals("YES")) {
                    if(bean.getBsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mGuaranteeFarmerSignTv.setVisibility(View.GONE);
                            mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                        }
                    }else{
                        mGuaranteeFarmerSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeFarmerSignImg.setVisibility(View.GONE);
                        mGuaranteeFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mGuaranteeFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String substring1 = bean.getBsignTime();
                    String signTime1 = "";
                    if (substring1.length() > 10) {
                        signTime1 = substring1.substring(0, 10);
                    } else {
                        signTime1 = substring1;
                    }

                    mGuaranteeFarmerSignTimeTv.setText(signTime1);
                }
                if (bean.getSsigned().equals("YES")) {
                    if(bean.getSsignPic() != null){
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mGuaranteeMarchineSignTv.setVisibility(View.GONE);
                            mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                        }
                    }else{
                        mGuaranteeMarchineSignTv.setVisibility(View.VISIBLE);
                        mGuaranteeMarchineSignImg.setVisibility(View.GONE);
                        mGuaranteeMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mGuaranteeMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String substring2 = bean.getSsignTime();
                    String signTime2 = "";
                    if (substring2.length() > 10) {
                        signTime2 = substring2.substring(0, 10);
                    } else {
                        signTime2 = substring2;
                    }
                    mGuaranteeMarchineSignTimeTv.setText(signTime2);
                }
                // Both signature images are loaded again whenever a URL exists, even if the
                // matching signed flag is not YES.
                if(bean.getBsignPic() != null && StringUtils.isNotEmpty(bean.getBsignPic().getUrl())){
                    mGuaranteeFarmerSignImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mGuaranteeFarmerSignImg);
                }
                if (bean.getSsignPic() != null && StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                    mGuaranteeMarchineSignImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mGuaranteeMarchineSignImg);
                }
                // The farmer sees the evaluate button until Bevaled reports something other than
                // "NO".
                if(isFarmar){
                    if(bean.getBevaled().equals("NO")){
                        mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                        mGuaranteeBottomFullTv.setText("去评价");
                    }else{
                        mGuaranteeBottomFullTv.setVisibility(View.GONE);
                    }
                }
                bondRefund();
                if(bean.getAppealed().equals("YES")){
                    step_liner.setVisibility(View.VISIBLE);
                }else{
                    step_liner.setVisibility(View.GONE);
                }
                // This runs after bondRefund, so a farmer never keeps the refund button on a
                // finished agreement, whatever the deposit status.
                if(isFarmar){
                    mGuaranteeRefundTv.setVisibility(View.GONE);
                }
                break;
            case 7:/** 被驳回 */
                // After a rejection the creator can resubmit, which the main button maps to the
                // edit form, and the receiver can only cancel.
                if(isCreated){
                    /** 发起方 */
                    mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
                    mGuaranteeBottomFullTv.setText("重新提交给对方阅");
                }else{
                    tv_right.setText("取消");
                }
                break;
            case 8:/** 已取消 */
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                // The quoted name is the farmer's when tmid equals the farmer member's id, and the
                // machine operator's otherwise.
                if(bean.getTmid().equals(bean.getBmember().getId())){
                    String s =  "“";
                    s += bean.getBmember().getName();
                    s += "”";
                    cancel_tv.setText(s);
                }else{
                    String s =  "“";
                    s += bean.getSmember().getName();
                    s += "”";
                    cancel_tv.setText(s);
                }

                break;
        }


    }
    /**
     * Applies the deposit status from bundleBean to the pay button, the paid label, and the refund
     * and flow buttons. It must run after bundleBean is set, and the status cases of
     * getAgreementDetailsSuc may override it afterwards.
     */
    private void bondRefund(){
        int status = -1;
        Log.e("bondRefund+Status", ": "+bundleBean.getDeposit().getStatus());
        // Maps the deposit status onto an integer. An unrecognised status leaves -1, so no view
        // changes.
        switch (bundleBean.getDeposit().getStatus()){
            /**
             * WAIT_PAY 待支付
             * PAY_FAIL 支付失败
             * PAY_SUCC 支付成功
             * REFUND_SUCC 退款成功
             * REFUND_FAIL 退款失败
             */
            case "WAIT_PAY":
                status = 0;
                break;
            case "PAY_SUCC":
                status = 1;
                break;
            case "PAY_FAIL":
                status = 2;
                break;
            case "REFUND_SUCC":
                status = 3;
                break;
            case "REFUND_FAIL":
                status = 4;
                break;
        }
        switch (status){
            // The deposit is unpaid or failed: the non-farmer side gets the pay button, and
            // refunding is hidden for everyone.
            case 0:
                if(!isFarmar){
                    mGuaranteeBondBtn.setVisibility(View.VISIBLE);
                }
                mGuaranteeRefundTv.setVisibility(View.GONE);
                break;
            case 1:
                // The deposit is paid: the status reads "已交". The farmer gets the refund and flow
                // buttons unless the agreement is appealed, in which case both are hidden again.
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("已交");
                mGuaranteeBondBtn.setVisibility(View.GONE);
                if(isFarmar){
                    mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                    mGuaranteeStrokeTv.setVisibility(View.VISIBLE);
                }
                if(isFarmar){
                    if(bundleBean.getAppealed().equals("YES")){
                        mGuaranteeRefundTv.setVisibility(View.GONE);
                        mGuaranteeStrokeTv.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if(!isFarmar){
                    mGuaranteeBondBtn.setVisibility(View.VISIBLE);
                }
                mGuaranteeRefundTv.setVisibility(View.GONE);
                break;
            case 3:
                // The deposit is refunded: only the "已退" label remains visible, and every deposit
                // action is hidden.
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("已退");
                mGuaranteeBondBtn.setVisibility(View.GONE);
                mGuaranteeRefundTv.setVisibility(View.GONE);
                mGuaranteeStrokeTv.setVisibility(View.GONE);
                break;
            case 4:
                // The refund failed: the farmer keeps the refund button so the refund can be
                // retried. The flow button is added only when the agreement is not appealed.
                mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
                mGuaranteeBondStatusTv.setText("退还失败");
                if(isFarmar){
                    mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                }
                mGuaranteeBondBtn.setVisibility(View.GONE);
                if(isFarmar){
                    if(bundleBean.getAppealed().equals("NO")){
                        mGuaranteeRefundTv.setVisibility(View.VISIBLE);
                        mGuaranteeStrokeTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * 删除约定
     */
    @Override
    public void deleteAgreementSuc(String result) {
        /** 通知履行状态-刷新页面 */
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // The agreement is gone, so the screen closes after the event lets other listeners refresh
        // their lists.
        finish();
        fininshActivityAnim();
    }

    /**
     * 去发布协议 发布成功后 去支付手续费
     */
    @Override
    public void applyRelateSuc(String result) {
        /** 通知履行状态-刷新页面 */
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("关联成功");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            finish();
            fininshActivityAnim();
        } else {
            tv_right.setText("取消");
            bundleBean.setStatus("WAIT_PAY");
            mGuaranteeBottomFullTv.setText("去支付手续费");
            Bundle mBundle = new Bundle();
            mBundle.putString("flag", "publish_agreement_details");
            mBundle.putString("bid_id", "");
            mBundle.putString("order_id", bundleBean.getCode());
            mBundle.putString("pay_fee", bundleBean.getPubFee());
            startActivity(OrderPayActivity.class, mBundle);
        }
    }

    /**
     * 驳回协议
     */
    @Override
    public void rejectAgreementSuc(String result) {
        /** 通知履行状态-刷新页面 */
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        bundleBean.setStatus("REJECTED");
        signing_liner.setVisibility(View.GONE);
        explain_liner.setVisibility(View.GONE);
        if(!isCreated){
            tv_right.setText("取消");
        }

    }

    /**
     * 完成协议
     */
    @Override
    public void finishAgreementSuc(String result) {
        // Marks the bean FINISHED, which lets the popup offer deletion. The farmer gets the
        // evaluate button without refund actions, and the evaluation screen is opened right away
        // for every user.
        tv_right.setText("编辑");
        bundleBean.setStatus("FINISHED");
        if (isFarmar) {
            mGuaranteeBottomFullTv.setVisibility(View.VISIBLE);
            mGuaranteeBottomFullTv.setText("去评价");
            mGuaranteeRefundTv.setVisibility(View.GONE);
            mGuaranteeStrokeTv.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, bundle);
    }

    /**
     * 取消协议
     */
    @Override
    public void cancelAgreementSuc(String result) {
        try{
            // The static fragment reference may not be set, so any exception is swallowed and the
            // cancellation still finishes.
            SigningFragment.signingFragment.setTabText(false,0,true);
        }catch (Exception e){

        }
        /** 通知履行状态-刷新页面 */
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // The local state is updated before finish(), although the screen closes immediately
        // after.
        showShortToast("取消协议成功");
        tv_right.setText("编辑");
        bundleBean.setStatus("CANCELED");
        mGuaranteeBottomFullTv.setVisibility(View.GONE);
        finish();
    }

    /**
     * 退还保证金
     */
    @Override
    public void refundDpstAgreementSuc(String result) {
        /** 通知履行状态-刷新页面 */
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // Marks the deposit REFUND_SUCC in the bean, so any later bondRefund call shows "已退"
        // instead of restoring the refund button.
        showShortToast("退还成功");
        mGuaranteeRefundTv.setVisibility(View.GONE);
        mGuaranteeBondStatusTv.setText("已退");
        mGuaranteeBondStatusTv.setVisibility(View.VISIBLE);
        mGuaranteeStrokeTv.setVisibility(View.GONE);
        bundleBean.getDeposit().setStatus("REFUND_SUCC");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The density reset runs before super.onCreate, so it is already in effect during the base
        // class's creation work.
        ScreenAdaptive.resetDensity(this);
        super.onCreate(savedInstanceState);
        // Registration is paired with unregistering in onDestroy. Without it onCommonEvent would
        // not receive signature events, and without unregistering a destroyed screen would stay
        // subscribed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收事件，做相应的操作
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("AGREEMENT_SIGNATURE_SUC".equals(event.getFlag())) {//签字成功
            bundleBean = null;
            requestData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_guarantee;
    }

}
