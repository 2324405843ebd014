/*
 * Shows one quick written-and-signed agreement between a farmer and a machine operator, and drives
 * every action on it from the agreement's current status. initView reads the id and role flags
 * from the intent extras and asks the presenter for details. getAgreementDetailsSuc stores the
 * result in bundleBean, recomputes both role flags from the logged-in user, and sets the
 * right-corner text, bottom button and signature area for that status. Clicks then branch on
 * status and role to call presenter actions or open other screens, and each success callback
 * patches bundleBean's status locally. A signature event from EventBus clears bundleBean and
 * reloads the details.
 */
package com.norvovel.android.tuba40.allActivity.signing;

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
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementFastDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementFastDetailsView;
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
 * 快速协议详情
 */
public class AgreementFastDetailsActivity extends BaseActivity<AgreementFastDetailsPresenter> implements AgreementFastDetailsView, FcPermissionsCallbacks, OnRequestDataListener {
    /**
     * Bound by ButterKnife to views in act_agreement_fast; the two name labels at the top are
     * filled with the farmer's and the machine operator's names once details load.
     */
    @BindView(R.id.fast_farmer_tv)
    TextView mFastFarmerTv;
    @BindView(R.id.fast_machine_tv)
    TextView mFastMachineTv;
    @BindView(R.id.fast_num_et)
    EditText mFastNumEt;
    @BindView(R.id.fast_crops_et)
    EditText mFastCropsEt;
    @BindView(R.id.fast_job_category_et)
    EditText mFastJobCategoryEt;
    /**
     * Fixed price field; its row is shown only when the loaded price is a positive number.
     */
    @BindView(R.id.fast_farmer_price_et)
    EditText mFastFarmerPriceEt;
    @BindView(R.id.fast_farmer_price_liner)
    LinearLayout mFastFarmerPriceLiner;
    /**
     * Set to a comma only when a custom price description exists, so it separates the fixed price
     * from that description.
     */
    @BindView(R.id.fast_farmer_price_symbol_tv)
    TextView mFastFarmerPriceSymbolTv;
    @BindView(R.id.fast_farmer_custom_price_et)
    EditText mFastFarmerCustomPriceEt;
    @BindView(R.id.fast_farmer_custom_price_liner)
    LinearLayout mFastFarmerCustomPriceLiner;
    @BindView(R.id.fast_clause_title_tv)
    TextView mFastClauseTitleTv;
    /**
     * Read-only list of supplementary clauses, backed by mList through mAdapter.
     */
    @BindView(R.id.fast_clause_rv)
    RecyclerView mFastClauseRv;
    /**
     * Farmer-side signature label. Its text doubles as state: clicks act only while it reads 点击签字
     * or 待签字, and after signing it may show the signer's name instead.
     */
    @BindView(R.id.fast_farmer_sign_tv)
    TextView mFastFarmerSignTv;
    @BindView(R.id.fast_marchine_sign_tv)
    TextView mFastMarchineSignTv;
    /**
     * Single bottom action button whose text, and so its click branch, depends on the agreement
     * status.
     */
    @BindView(R.id.fast_bottom_full_btn)
    TextView mFastBottomFullBtn;
    @BindView(R.id.fast_scrollview)
    NestedScrollView mScrollView;
    /**
     * Shown only for CANCELED, with cancel_tv naming the member matched by tmid.
     */
    @BindView(R.id.fast_cancel_liner)
    LinearLayout cancel_liner;
    @BindView(R.id.fast_cancel_tv)
    TextView cancel_tv;
    /**
     * Holds the reject control; shown to the receiving side in WAIT_SIGN and hidden in ONE_SIGNED
     * and after a rejection.
     */
    @BindView(R.id.fast_explain_liner)
    LinearLayout explain_liner;
    @BindView(R.id.fast_details_signing_liner)
    LinearLayout signing_liner;
    /**
     * Signature images replace the signature labels when a picture URL is present; tapping them
     * opens that picture full size.
     */
    @BindView(R.id.fast_farmer_sign_img)
    ImageView mFastFarmerSignImg;
    @BindView(R.id.fast_marchine_sign_img)
    ImageView mFastMarchineSignImg;
    /**
     * Signing times, shown cut to at most 10 characters.
     */
    @BindView(R.id.fast_farmer_sign_time_tv)
    TextView mFastFarmerSignTimeTv;
    @BindView(R.id.fast_marchine_sign_time_tv)
    TextView mFastMarchineSignTimeTv;
    private BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean> mAdapter;
    /**
     * Status string from the launch extras; the click and display branches read bundleBean's
     * status instead.
     */
    private String mStatus;
    /**
     * True when the logged-in user started this agreement. Seeded from the extras, then
     * overwritten in getAgreementDetailsSuc by comparing the user id with the agreement's cmid.
     */
    private boolean isCreated;
    /**
     * True when the logged-in user is the agreement's farmer member. Seeded from the extras, then
     * recomputed from bmember's id; it decides which signature slot the user may tap and who gets
     * the finish and evaluate buttons.
     */
    private boolean isFarmar;
    private Bundle mBundle;
    /**
     * Agreement id from the id extra; sent as id in every presenter request and as bid_id to the
     * signature and evaluation screens.
     */
    private String aid;
    /**
     * Cached logged-in user whose id is sent as mid. It is re-read from UserLoginBiz before
     * pay-related decisions, so the servicer and farmer flags are current.
     */
    private LoginBean mLoginBean;
    /**
     * Clause list owned by mAdapter; created in initRv and refilled in place, so the adapter keeps
     * the same list reference.
     */
    private List<AgreementVoiceDetailsBean.SupplysBean> mList;
    /**
     * Confirm dialogs for finishing and cancelling, each built on first use and then reused.
     */
    private PromptDialog mPromptDialog;
    private PromptDialog mCanclePromptDialog;
    /**
     * Latest loaded details: null until the first load succeeds, and null again while reloading
     * after a signature. Every click branch that reads it checks for null first and asks the user
     * to reopen the screen.
     */
    AgreementVoiceDetailsBean bundleBean;

    @Override
    public void initPresenter() {
        mPresenter = new AgreementFastDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("书面+签字约定");
        // Must run before the request, so that mList and mAdapter exist when the details callback
        // fills them.
        initRv();
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // Without extras no request is sent, and bundleBean stays null.
        if (mBundle != null) {
            mStatus = mBundle.getString("status");
            aid = mBundle.getString("id");
            isFarmar = mBundle.getBoolean("isFarmar", false);
            isCreated = mBundle.getBoolean("isCreated", false);
            Log.e("initView+isCreated", "-status:" + mStatus + "-isCreated:" + isCreated + "-isFarmar:" + isFarmar);

            requestData();
        }
    }

    @Override
    public void requestData() {
        // Only the agreement id is sent; the response arrives in getAgreementDetailsSuc.
        Map<String, String> map = new HashMap<>();
        map.put("id", aid);
        mPresenter.getAgreementDetails(map);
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
    public int getLayoutId() {
        return R.layout.act_agreement_fast;
    }

    @OnClick({R.id.fast_bottom_full_btn,
            R.id.fast_explain_tv,
            R.id.tv_right,
            R.id.fast_farmer_sign_tv,
            R.id.fast_marchine_sign_tv,
            R.id.fast_farmer_sign_img,
            R.id.fast_marchine_sign_img})
    public void onViewClicked(View view) {
        // Routes every clickable control. Every branch except the reject control first needs
        // bundleBean to be loaded.
        switch (view.getId()) {
            case R.id.fast_bottom_full_btn:
                //CREATED已创建 WAIT_PAY已提交待支付 PAY_FAIL支付失败 WAIT_SIGN待签字 ONE_SIGNED一方已签字 EFFECTED已生效
                //FINISHED已完结   REJECTED已拒绝 CANCELED已取消
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // WAIT_SIGN, ONE_SIGNED, CANCELED and any unlisted status match no case, so the
                // bottom button does nothing for them.
                switch (bundleBean.getStatus()) {
                    case "CREATED":
                        //选择接收方手机号
                        initSelectPhoneDialog(aid);
                        break;
                    case "PAY_FAIL":
                    case "WAIT_PAY":
                        //去支付手续费
                        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                            finish();//关闭自己
                            fininshActivityAnim();//页面关闭动画
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "publish_agreement_details");
                            bundle.putString("bid_id", "");
                            bundle.putString("order_id", bundleBean.getCode());
                            bundle.putString("pay_fee", bundleBean.getPubFee());
                            startActivity(OrderPayActivity.class, bundle);
                        }
                        break;
                    case "EFFECTED":
                        //去完结并评价
                        if (mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(mContext, "点击确定后这份合约即完成结束,请确定是否已完成？");
                            mPromptDialog.setTitle("温馨提示");
                            mPromptDialog.setBtnText("取消", "确定");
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
                    case "REJECTED":
                        //被拒了，重新提交
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUpdata", true);
                        bundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyFastActivity.class, bundle);
                        finish();
                        break;
                    case "FINISHED":
                        // Opens the evaluation screen for this agreement id.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("bid_id", aid);
                        startActivity(AgreementPublishEvActivity.class, bundle1);
                        break;
                }
                break;
            case R.id.fast_explain_tv:
                //拒绝协议
                Map<String, String> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());
                map.put("id", aid);
                mPresenter.rejectAgreement(map);
                break;
            case R.id.tv_right:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // The right-corner text is set in getAgreementDetailsSuc and in the success
                // callbacks, and it chooses the action: 编辑 opens the modify and delete menu, 取消
                // opens the cancel confirmation, and any other text does nothing.
                if (tv_right.getText().toString().equals("编辑")) {
                    showPopupWindowMenu(tv_right);
                } else if (tv_right.getText().toString().equals("取消")) {
                    //WAIT_SIGN待签字 ONE_SIGNED一方已签字 REJECTED已拒绝 可以取消
                    if (mCanclePromptDialog == null) {
                        mCanclePromptDialog = new PromptDialog(mContext, "点击取消后这份合约将无法继续履行,请确定是否取消？");
                        mCanclePromptDialog.setTitle("温馨提示");
                        mCanclePromptDialog.setBtnText("暂不", "确定");
                        mCanclePromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Status is checked at confirm time, not when the dialog was
                                // built, because the listener reads the current bundleBean. For
                                // example, if a reload has changed it to EFFECTED, the request is
                                // refused with a toast.
                                if (bundleBean.getStatus().equals("WAIT_SIGN") || bundleBean.getStatus().equals("ONE_SIGNED") || bundleBean.getStatus().equals("REJECTED")) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("mid", mLoginBean.getId());
                                    map.put("id", aid);
                                    mPresenter.cancelAgreement(map);
                                } else {
                                    showShortToast("目前状态无法取消");
                                }
                            }
                        });
                    }
                    mCanclePromptDialog.show();
                }
                break;
            case R.id.fast_farmer_sign_tv:
                //农场主处签字
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Clicks act only while the label shows one of the two unsigned texts. Once it
                // shows a signer's name, a non-farmer gets a 已签字 toast and a farmer gets nothing.
                if (mFastFarmerSignTv.getText().toString().trim().equals("点击签字") || mFastFarmerSignTv.getText().toString().trim().equals("待签字")) {
                    // In WAIT_SIGN the receiver signs first. The initiator is told to wait, and
                    // the receiver may open the signature screen from the farmer slot only if they
                    // are the farmer.
                    if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                        //被发起方点被邀请方签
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
                            //发起方点被邀请方签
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
                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                }
                break;
            case R.id.fast_marchine_sign_tv:
                //农机手处签字

                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Mirror of the farmer branch with the role test inverted: only a non-farmer user
                // may sign in this slot.
                if (mFastMarchineSignTv.getText().toString().trim().equals("点击签字") || mFastMarchineSignTv.getText().toString().trim().equals("待签字")) {
                    if (bundleBean.getStatus().equals("WAIT_SIGN")) {
                        if (isCreated) {
                            showShortToast("请等待接收方签字后可签字");
                        } else {
                            if (isFarmar) {
                                showShortToast("本约定您不是农机手,请点击农场主处签字");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("bid_id", aid);
                                startActivity(AgreementSignatureActivity.class, bundle);
                            }
                        }
                    } else if (bundleBean.getStatus().equals("ONE_SIGNED")) {
                        if (isCreated) {
                            if (isFarmar) {
                                showShortToast("本约定您不是农机手,请点击农场主处签字");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("bid_id", aid);
                                startActivity(AgreementSignatureActivity.class, bundle);
                            }
                        } else {
                            showShortToast("请等待发起方签字后生效合约");
                        }
                    }
                } else {
                    if (!isFarmar) {
                        showShortToast("您已签字");
                    }
                }
                break;
            case R.id.fast_farmer_sign_img:
            case R.id.fast_marchine_sign_img:
                if (bundleBean == null) {
                    showShortToast("获取数据失败,请重新进入");
                    return;
                }
                // Both images share one handler; the list holds just the tapped signature's URL,
                // and the viewer opens at index 0.
                ArrayList<String> strings = new ArrayList<>();
                if (view.getId() == R.id.fast_farmer_sign_img) {
                    strings.add(bundleBean.getBsignPic().getUrl());
                } else {
                    strings.add(bundleBean.getSsignPic().getUrl());
                }

                ShowLargerActivity.startActivity(mContext, strings, 0);
                break;
            default:
                break;
        }
    }

    private void initRv() {
        // mList is created here and handed to the adapter, so later updates must change this same
        // list rather than replace it.
        mAdapter = new BaseRecyclerAdapter<AgreementVoiceDetailsBean.SupplysBean>(this, mList = new ArrayList<>(), R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, AgreementVoiceDetailsBean.SupplysBean item) {
                // Each clause row shows its number followed by 、 (number 2 gives 2、) and a
                // disabled text field holding the clause text. The delete control is hidden
                // because the list is read-only here.
                holder.setText(R.id.item_rv_tv_number, item.getNumber() + "、");
                EditText numberEt = holder.getEditText(R.id.item_rv_et);
                numberEt.setEnabled(false);
                numberEt.setText(item.getItem());
                holder.setVisible(R.id.item_rv_et_del, false);
            }
        };
        mFastClauseRv.getItemAnimator().setChangeDuration(0);
        // The custom manager sizes the list from one item. When scrap views exist, it measures the
        // view for position 0 and uses the full available width with that child's measured height.
        mFastClauseRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                if (recycler.getScrapList().size() > 0) {
                    View child = recycler.getViewForPosition(0);
                    if (child != null) {
                        measureChild(child, widthSpec, heightSpec);
                        int measureWidth = View.MeasureSpec.getSize(widthSpec);
                        int measuredHeight = child.getMeasuredHeight();
                        setMeasuredDimension(measureWidth, measuredHeight);
                    }
                }
            }
        });
        mFastClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mFastClauseRv);
    }

    /**
     * Shows the edit menu as a drop-down below the right-corner view; each choice re-checks role
     * and status before acting.
     */
    private void showPopupWindowMenu(View anchorView) {
        View popupView = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_machine_directory_new_product_details, null);
        TextView delete_tv = popupView.findViewById(R.id.popup_new_product_delete_tv);//删除
        TextView modify_tv = popupView.findViewById(R.id.popup_new_product_modify_tv);//修改
        modify_tv.setText("修改");
        delete_tv.setText("删除");
        // Create the PopupWindow and put the view in it
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popwindow是否可触摸
        popupWindow.setTouchable(true);
        //设置内容可响应外部事件----内容区不消失的。
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(anchorView);

        modify_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the initiator may modify, and only in CREATED, WAIT_PAY, PAY_FAIL or
                // REJECTED; for example, WAIT_SIGN gives the 目前状态无法修改 toast. The modify path opens
                // the form in update mode and closes this screen.
                if (isCreated) {
                    //CREATED已创建 WAIT_PAY已提交待支付 PAY_FAIL支付失败 REJECTED已拒绝 可以修改
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY") || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("REJECTED")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isUpdata", true);
                        bundle.putParcelable("adetails", bundleBean);
                        startActivity(ApplyFastActivity.class, bundle);
                        finish();
                    } else {
                        showShortToast("目前状态无法修改");
                    }
                } else {
                    showShortToast("您不是发起方无法修改");
                }
                popupWindow.dismiss();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The initiator may delete in CREATED, WAIT_PAY, PAY_FAIL, CANCELED or FINISHED;
                // the other side only in CANCELED or FINISHED. On success, deleteAgreementSuc
                // broadcasts a refresh and closes the screen.
                if (isCreated) {
                    //CREATED待创建  WAIT_PAY已提交待支付 PAY_FAIL支付失败 CANCELED已取消 FINISHED已完结
                    if (bundleBean.getStatus().equals("CREATED") || bundleBean.getStatus().equals("WAIT_PAY") || bundleBean.getStatus().equals("PAY_FAIL") || bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        mPresenter.deleteAgreement(map);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                } else {
                    //CANCELED已取消  FINISHED已完结
                    if (bundleBean.getStatus().equals("CANCELED") || bundleBean.getStatus().equals("FINISHED")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mLoginBean.getId());
                        map.put("id", aid);
                        mPresenter.deleteAgreement(map);
                    } else {
                        showShortToast("目前状态无法删除");
                    }
                }
                UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
                popupWindow.dismiss();
            }
        });
        // Tapping the menu's own background also closes it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Phone-entry dialog and its views, created on the first CREATED click and then reused.
     */
    PublicDialog selectPhoneDialog;

    ImageView select_receive_img;
    EditText input_receive_ed;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;//取消确定

    /**
     * Built only once, so the confirm listener keeps the id from the first call; every call site
     * passes aid.
     */
    private void initSelectPhoneDialog(String id) {
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(AgreementFastDetailsActivity.this, R.layout.dialog_agreed_select_phone, 0.80);
            input_receive_ed = selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            this.select_receive_img = selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            // The contacts icon starts the permission request; the picked number comes back
            // through onActivityResult into input_receive_ed.
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoneDialog.dismiss();
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isConfirm = true;
                    // Validation runs in two steps. Text that is empty after removing spaces is
                    // refused; then the raw text, spaces included, must have at least 11
                    // characters. A 10-character entry is refused, while one of 11 or more is sent
                    // trimmed as mobile.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    } else {
                        if (input_receive_ed.getText().toString().length() < 11) {
                            showShortToast("手机号码号码格式错误");
                            return;
                        } else {
                            // The dialog closes before the request; applyRelateSuc then either
                            // opens payment or closes the screen.
                            selectPhoneDialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("mid", mLoginBean.getId());
                            map.put("id", id);
                            map.put("mobile", input_receive_ed.getText().toString().trim());
                            mPresenter.applyRelate(map);
                        }
                    }
                }
            });
        }
        selectPhoneDialog.show();
    }

    boolean isConfirm = false;

    private void initPhonePermission() {
        // Request code 12 ties this request to the matching branch in onPermissionsGranted.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12, new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (12 == requestCode) {
            //获取联系人
            Intent intent = new Intent();
            // Opens the system contact picker; request code 100 matches the check in
            // onActivityResult.
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 100 and non-null data is handled, so a
        // cancelled pick leaves the input unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 100 && null != data) {
                Log.i("TAG", "回调开始");
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri,
                        null, null, null, null);
                // The picked contact URI yields the contact's _ID. The phone table is then queried
                // for rows with that CONTACT_ID, and only the first row is used.
                if (cursor.moveToFirst()) {
                    // columnName = 列名 columnIndex = 列编号，从0开始
                    cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    //按联系人id查询手机号
                    String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact_id}, null);
                    String phone = "";
                    if (phones.moveToFirst()) {
                        // Spaces and hyphens are removed, so 123-456 789 becomes 123456789 before
                        // the length check. The cursor is then placed at the end of the inserted
                        // text.
                        phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll(" ", "").replaceAll("-", "");
                        input_receive_ed.setText(phone);
                        if (phone.length() > 0) {
                            input_receive_ed.setSelection(phone.length());
                        }
                    }
                    phones.close();
                }
                cursor.close();
            }
        }
    }

    /**
     * 获取约定详情成功
     */
    @Override
    public void getAgreementDetailsSuc(AgreementVoiceDetailsBean bean) {
        // Stored first, so the click handlers can act once this returns.
        bundleBean = bean;
        //重新判断所有状态
        if (mLoginBean.getId().equals(bean.getCmid() + "")) {
            //我是发起方
            isCreated = true;
        } else {
            //我不是发起方
            isCreated = false;
        }
        if (mLoginBean.getId().equals(String.valueOf(bean.getBmember().getId()))) {
            //农场主
            isFarmar = true;
        } else {
            //农机手
            isFarmar = false;
        }
        mFastFarmerTv.setText("农场主: " + bean.getBmember().getName());
        mFastMachineTv.setText("农机手: " + bean.getSmember().getName());
        mFastNumEt.setText(bean.getAcre());
        mFastCropsEt.setText(bean.getCrop());
        mFastJobCategoryEt.setText(bean.getCategory());
        // The price row appears only for a non-empty price above zero: 0 hides it, 12.5 shows it.
        if (StringUtils.isNotEmpty(bean.getPrice()) && Double.parseDouble(bean.getPrice()) > 0) {
            mFastFarmerPriceEt.setText(bean.getPrice());
            mFastFarmerPriceLiner.setVisibility(View.VISIBLE);
        } else {
            mFastFarmerPriceLiner.setVisibility(View.GONE);
        }
        // When the description is empty this branch leaves the custom price row as it was, since
        // nothing here hides it.
        if (StringUtils.isNotEmpty(bean.getPriceDesc())) {
            mFastFarmerPriceSymbolTv.setText(",");
            mFastFarmerCustomPriceEt.setText(bean.getPriceDesc());
            mFastFarmerCustomPriceLiner.setVisibility(View.VISIBLE);
        }
        // An empty or missing clause list leaves the previous items in place.
        if (StringUtils.isListNotEmpty(bean.getSupplys())) {
            mList.clear();
            mList.addAll(bean.getSupplys());
            mAdapter.notifyDataSetChanged();
        }

        //CREATED已创建 WAIT_PAY已提交待支付 PAY_FAIL支付失败 WAIT_SIGN待签字 ONE_SIGNED一方已签字 EFFECTED已生效
        //FINISHED已完结   REJECTED已拒绝 CANCELED已取消
        switch (bean.getStatus()) {
            case "CREATED":
                tv_right.setText("编辑");
                mFastBottomFullBtn.setVisibility(View.VISIBLE);
                mFastBottomFullBtn.setText("提交给对方");
                break;
            case "WAIT_PAY":
                if (isCreated) {
                    tv_right.setText("编辑");
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("去支付手续费");
                }
                break;
            case "PAY_FAIL":
                if (isCreated) {
                    tv_right.setText("编辑");
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("去支付手续费");
                }
                break;
            // The receiving side sees the reject control and the signing area, with its own slot
            // reading 点击签字 and the other 待签字; the initiator sees neither.
            case "WAIT_SIGN":
                tv_right.setText("取消");
                mFastBottomFullBtn.setVisibility(View.GONE);
                if (!isCreated) {
                    //我作为接收方
                    explain_liner.setVisibility(View.VISIBLE);
                    signing_liner.setVisibility(View.VISIBLE);
                    mFastFarmerSignTv.setVisibility(View.VISIBLE);
                    mFastMarchineSignTv.setVisibility(View.VISIBLE);
                    if (isFarmar) {
                        mFastFarmerSignTv.setText("点击签字");
                        mFastMarchineSignTv.setText("待签字");
                    } else {
                        mFastMarchineSignTv.setText("点击签字");
                        mFastFarmerSignTv.setText("待签字");
                    }
                }

                break;
            case "ONE_SIGNED":
                // Both labels are first set as unsigned for the user's role. Then each side that
                // reports YES is replaced by its signature image, or by its name when there is no
                // picture, plus the signing time.
                explain_liner.setVisibility(View.GONE);
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                if (isFarmar) {
                    mFastFarmerSignTv.setText("点击签字");
                    mFastMarchineSignTv.setText("待签字");
                } else {
                    mFastMarchineSignTv.setText("点击签字");
                    mFastFarmerSignTv.setText("待签字");
                }

                //农场主已签字
                if (bean.getBsigned().equals("YES")) {
                    // A picture object with an empty URL leaves the label as it was set above.
                    if (bean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getBsignTime();
                    // At most the first 10 characters are shown: a 19-character value keeps
                    // characters 0 to 9, and shorter values are unchanged.
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                //农机手已签字
                if (bean.getSsigned().equals("YES")) {
                    if (bean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                break;
            case "EFFECTED":
                // Same signature display as ONE_SIGNED without the role-based labels. Only the
                // farmer gets the finish-and-evaluate button, which runs the EFFECTED click
                // branch.
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                //谁已签字
                if (bean.getBsigned().equals("YES")) {
                    if (bean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getBsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                if (bean.getSsigned().equals("YES")) {
                    if (bean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                if (isFarmar) {
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("完成并评价");
                }
                break;
            case "FINISHED":
                tv_right.setText("编辑");
                signing_liner.setVisibility(View.VISIBLE);
                mFastFarmerSignTv.setVisibility(View.VISIBLE);
                mFastMarchineSignTv.setVisibility(View.VISIBLE);
                //谁已签字
                if (bean.getBsigned().equals("YES")) {
                    if (bean.getBsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getBsignPic().getUrl())) {
                            mFastFarmerSignTv.setVisibility(View.GONE);
                            mFastFarmerSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getBsignPic().getUrl(), mFastFarmerSignImg);
                        }
                    } else {
                        mFastFarmerSignTv.setVisibility(View.VISIBLE);
                        mFastFarmerSignImg.setVisibility(View.GONE);
                        mFastFarmerSignTv.setText(bean.getBmember().getName());
                    }
                    mFastFarmerSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getBsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastFarmerSignTimeTv.setText(time);
                }
                if (bean.getSsigned().equals("YES")) {
                    if (bean.getSsignPic() != null) {
                        if (StringUtils.isNotEmpty(bean.getSsignPic().getUrl())) {
                            mFastMarchineSignTv.setVisibility(View.GONE);
                            mFastMarchineSignImg.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext, bean.getSsignPic().getUrl(), mFastMarchineSignImg);
                        }
                    } else {
                        mFastMarchineSignTv.setVisibility(View.VISIBLE);
                        mFastMarchineSignImg.setVisibility(View.GONE);
                        mFastMarchineSignTv.setText(bean.getSmember().getName());
                    }
                    mFastMarchineSignTimeTv.setVisibility(View.VISIBLE);
                    String time = bean.getSsignTime();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    mFastMarchineSignTimeTv.setText(time);
                }
                //只有农场主可以评价,未评价时显示评价按钮
                if (isFarmar) {
                    if (bean.getBevaled().equals("NO")) {
                        mFastBottomFullBtn.setVisibility(View.VISIBLE);
                        mFastBottomFullBtn.setText("去评价");
                    } else {
                        mFastBottomFullBtn.setVisibility(View.GONE);
                    }
                }
                break;
            case "REJECTED":
                // The initiator can resubmit through the bottom button, which runs the REJECTED
                // click branch; the receiver gets the cancel action in the corner.
                if (isCreated) {
                    mFastBottomFullBtn.setVisibility(View.VISIBLE);
                    mFastBottomFullBtn.setText("重新提交给对方阅");
                } else {
                    tv_right.setText("取消");
                }
                break;
            case "CANCELED":
                tv_right.setText("编辑");
                cancel_liner.setVisibility(View.VISIBLE);
                // Names whoever tmid matches: the farmer member when it equals their id, otherwise
                // the machine operator.
                if (bean.getTmid().equals(bean.getBmember().getId())) {
                    cancel_tv.setText("“" + bean.getBmember().getName() + "”");
                } else {
                    cancel_tv.setText("“" + bean.getSmember().getName() + "”");
                }
                break;
        }
    }

    @Override
    public void deleteAgreementSuc(String data) {
        // Broadcasts UPDATE_AGREEMENT_SUC so listening screens can refresh, then closes this one.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void applyRelateSuc(String data) {
        // Also broadcasts a refresh. For users who stay on this screen, the status becomes
        // WAIT_PAY locally without a reload, and the same servicer and farmer test as the WAIT_PAY
        // click decides between closing and opening payment.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("关联成功");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            finish();//关闭自己
            fininshActivityAnim();//页面关闭动画
        } else {
            //待支付手续费
            bundleBean.setStatus("WAIT_PAY");
            mFastBottomFullBtn.setText("去支付手续费");
            Bundle bundle = new Bundle();
            bundle.putString("flag", "publish_agreement_details");
            bundle.putString("bid_id", "");
            bundle.putString("order_id", bundleBean.getCode());
            bundle.putString("pay_fee", bundleBean.getPubFee());
            startActivity(OrderPayActivity.class, bundle);
        }
    }

    @Override
    public void rejectAgreementSuc(String data) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("驳回成功");
        // Status is patched locally instead of reloading, so later clicks see REJECTED; the corner
        // switches to 取消 only when isCreated is true.
        bundleBean.setStatus("REJECTED");
        explain_liner.setVisibility(View.GONE);
        signing_liner.setVisibility(View.GONE);
        if (isCreated)
            tv_right.setText("取消");
    }

    @Override
    public void finishAgreementSuc(String data) {
        // Sets the local state to FINISHED with the corner on 编辑, shows the evaluate button for
        // the farmer, then opens the evaluation screen straight away.
        tv_right.setText("编辑");
        bundleBean.setStatus("FINISHED");
        if (isFarmar) {
            //只要我是农场主就可以评价
            mFastBottomFullBtn.setVisibility(View.VISIBLE);
            mFastBottomFullBtn.setText("去评价");
        }
        //跳转评价页面
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", aid);
        startActivity(AgreementPublishEvActivity.class, bundle);

    }

    @Override
    public void cancelAgreementSuc(String data) {
        // The signing list fragment is reached through its static instance, when one exists, to
        // update its tab text before the refresh broadcast.
        if (SigningFragment.signingFragment != null) {
            SigningFragment.signingFragment.setTabText(false, 0, true);
        }

        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        showShortToast("取消协议成功");

        tv_right.setText("编辑");
        // With CANCELED set locally, the 编辑 menu now allows both sides to delete.
        bundleBean.setStatus("CANCELED");
        mFastBottomFullBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Density is adjusted before super.onCreate, so it is in place before anything that call
        // does.
        ScreenAdaptive.resetDensity(this);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that pairing, EventBus would keep holding
        // this activity and deliver events to it after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can touch views and start a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        //签字成功后重新加载详情
        if ("AGREEMENT_SIGNATURE_SUC".equals(commonEvent.getFlag())) {
            // Cleared before reloading, so clicks during the request show the reload toast instead
            // of acting on a stale status.
            bundleBean = null;
            requestData();
        }
    }
}
