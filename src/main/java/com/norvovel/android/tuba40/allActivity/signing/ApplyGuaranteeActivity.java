/*
 * Collects a deposit-guarantee agreement (parties, acreage, crop, job category, price, deposit,
 * refund condition with a date, and numbered extra clauses), checks it, and sends it to the
 * presenter as a new agreement or as an edit of an existing one. The "isUpdata" extra picks the
 * mode: edit mode fills the form from the parcelable "adetails"; create mode puts the user's own
 * name on the buyer or seller side and fetches the platform fee. Results come back through the
 * view callbacks. After creation the agreement is linked to a counterpart's mobile, which is
 * either passed in or typed or picked from contacts in a dialog. Then the screen either finishes
 * or opens OrderPayActivity. serviceCharge, payCode, mList and isConfirm carry state between these
 * steps.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementOptsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplySigningSupplyStrBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyGuaranteePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyGuaranteeView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, receiving progress, error and success callbacks for the apply,
 * update, relate and options requests. It is also the permission callback target used before the
 * contact picker opens.
 */
public class ApplyGuaranteeActivity extends BaseActivity<ApplyGuaranteePresenter> implements ApplyGuaranteeView, FcPermissionsCallbacks {

    @BindView(R.id.apply_guarantee_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.apply_guarantee_farmer_ed)
    EditText mGuaranteeFarmerEd;
    @BindView(R.id.apply_guarantee_machine_ed)
    EditText mGuaranteeMachineEd;
    @BindView(R.id.apply_guarantee_num_et)
    EditText mGuaranteeNumEt;
    @BindView(R.id.apply_guarantee_crops_et)
    EditText mGuaranteeCropsEt;
    @BindView(R.id.apply_guarantee_job_category_et)
    EditText mGuaranteeJobCategoryEt;
    @BindView(R.id.apply_guarantee_farmer_price_et)
    EditText mGuaranteeFarmerPriceEt;
    @BindView(R.id.apply_guarantee_farmer_custom_price)
    EditText mGuaranteeFarmerCustomPriceEt;
    @BindView(R.id.apply_guarantee_machine_price_et)
    EditText mGuaranteeMachinePriceEt;
    @BindView(R.id.apply_guarantee_arrive_cbx)
    CheckBox mGuaranteeArriveCbx;
    @BindView(R.id.apply_guarantee_arrive_time_tv)
    TextView mGuaranteeArriveTimeTv;
    @BindView(R.id.apply_guarantee_complete_cbx)
    CheckBox mGuaranteeCompleteCbx;
    @BindView(R.id.apply_guarantee_complete_time_tv)
    TextView mGuaranteeCompleteTimeTv;
    @BindView(R.id.apply_guarantee_add_clause_tv)
    TextView mGuaranteeAddClauseTv;
    @BindView(R.id.apply_guarantee_clause_title_tv)
    TextView mGuaranteeClauseTitleTv;
    @BindView(R.id.apply_guarantee_clause_rv)
    RecyclerView mGuaranteeClauseRv;
    @BindView(R.id.apply_guarantee_service_charge_tv)
    TextView mGuaranteeServiceChargeTv;
    @BindView(R.id.apply_guarantee_button_layout)
    LinearLayout mGuaranteeBtnLayout;
    @BindView(R.id.apply_guarantee_bottom_full_btn)
    Button mGuaranteeBottomFullBtn;
    @BindView(R.id.apply_guarantee_service_charge_liner)
    FrameLayout mGuaranteeServiceChargeLiner;

    /**
     * Binds mList so that each row is one editable clause with a delete button.
     */
    private BaseRecyclerAdapter<String> mAdapter;
    /**
     * Clause texts in display order. Row watchers edit it in place, and submit reads it instead of
     * the EditTexts. A blank entry blocks submit, and each entry's index plus one becomes its
     * clause number in supplyStr.
     */
    private List<String> mList;

    private LoginBean mLoginBean;
    private SelectTimeDialog selectTimeDialog;
    private Bundle mBundle;
    /**
     * True when editing an existing agreement. It changes the title, prefills the form, skips the
     * fee check, sends to updataSigning instead of applySigning, and keeps the screen open in
     * showErrorTip.
     */
    boolean isUpdata = false;
    /**
     * Set only in edit mode, and read again in updataSigningSuc to choose the next step from the
     * status it had when the screen opened.
     */
    private AgreementVoiceDetailsBean updateBean;// 修改的合同返回来的数据源
    /**
     * Read only in create mode. "BUYER" puts the user's own name in the farmer field, and any
     * other value puts it in the machine field. It is also sent as bizerType.
     */
    String bizerType; // 标明是卖方还是买方的标识

    /**
     * The last time chosen in the time dialog, copied to whichever date label matches the checked
     * refund box.
     */
    private String deadline_for_auction;
    /**
     * Platform fee as text, taken from getAgreementOptsSuc or from the stored agreement's pubFee.
     * In create mode, an empty value blocks submit for fee-paying users. It is later passed to
     * payment as pay_fee.
     */
    String serviceCharge;
    /**
     * Agreement code sent to payment as order_id. It is filled from the stored agreement or from
     * the apply response.
     */
    String payCode = "";

    /**
     * When non-empty, applySigningSuc links the agreement to this number directly and the phone
     * dialog is never shown.
     */
    String sing_moblie; // 传入的签约方手机号码
    String sing_name; // 传入的签约方姓名

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_guarantee;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApplyGuaranteePresenter(this);// 定要实例化presenter，不然会异常
    }

    /**
     * Reads the extras and the saved login, then sets up the clause list and the time picker. Next
     * it fills the form for either editing or a new agreement. The fee row is hidden last for
     * farmers and service providers, overriding any earlier visibility.
     */
    @Override
    public void initView() {
        setTitle("担保金+书面+签字约定");
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        //初始化条款rv
        initRv();

        //        选择时间dialog
        selectTimeDialog = new SelectTimeDialog(this, false);
        // One dialog serves both date labels, and the checked box, not the tapped label, picks the
        // target. For example, if the arrive box is checked and the complete label is tapped, the
        // chosen time still lands in the arrive label.
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                deadline_for_auction = time;
                if (mGuaranteeArriveCbx.isChecked()) {
                    mGuaranteeArriveTimeTv.setText(deadline_for_auction);
                } else {
                    mGuaranteeCompleteTimeTv.setText(deadline_for_auction);
                }
            }
        });

        // Without extras the form stays blank, no fee is fetched, and bizerType stays null.
        if (mBundle != null) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            sing_moblie = mBundle.getString("sing_moblie", "");
            // This prefill survives only in create mode when the user is the buyer. Edit mode
            // overwrites it with the seller's stored name, and a seller's own name replaces it.
            sing_name = mBundle.getString("sing_name","");

            if (StringUtils.isNotEmpty(sing_name)) {
                mGuaranteeMachineEd.setText(sing_name);
            }
            if (isUpdata) {
                tv_title.setText("修改担保金+书面+签字约定");
                updateBean = getIntent().getParcelableExtra("adetails");
                // Of all these statuses, only REJECTED changes the screen here, by hiding the fee
                // row. The rest fall through with no effect.
                String status = updateBean.getStatus();
                switch (status) {
                    case "CREATED":
                        // 已创建---wait pay//
                        break;

                    case "WAIT_PAY":
                        // 待支付---wait pay//
                        break;

                    case "PAID":
                        // 已支付---paied//
                        break;

                    case "PAY_FAIL":
                        // 支付失败---pay fail//
                        break;

                    case "APPLY_CANCEL":
                        // 申请取消---apply cancel//
                        break;

                    case "CANCELED":
                        // 已取消---canceled//
                        break;
                    case "REJECTED":
                        // 已拒绝---rejected//
                        mGuaranteeServiceChargeLiner.setVisibility(View.GONE);
                        break;
                }

                // 在设置相关数据
                mGuaranteeFarmerEd.setText(updateBean.getBmember().getName());
                // Puts the cursor after the prefilled name rather than at its start.
                mGuaranteeFarmerEd.setSelection(updateBean.getBmember().getName().length());
                mGuaranteeMachineEd.setText(updateBean.getSmember().getName());
                mGuaranteeMachineEd.setSelection(updateBean.getSmember().getName().length());
                mGuaranteeNumEt.setText(updateBean.getAcre());
                mGuaranteeCropsEt.setText(updateBean.getCrop());
                mGuaranteeJobCategoryEt.setText(updateBean.getCategory());

                // A price is shown only when it parses to a positive number. "35.5" appears in the
                // field, while "0" leaves it empty so the custom description alone carries the
                // price.
                if (StringUtils.isNotEmpty(updateBean.getPrice())) {
                    double price = Double.parseDouble(updateBean.getPrice());
                    if (price > 0) {
                        mGuaranteeFarmerPriceEt.setText(updateBean.getPrice());
                    }
                }
                if (StringUtils.isNotEmpty(updateBean.getPriceDesc())) {
                    mGuaranteeFarmerCustomPriceEt.setText(updateBean.getPriceDesc());
                }

                mGuaranteeMachinePriceEt.setText(updateBean.getDeposit().getDpst());
                // Any refund condition other than "BACK_BY_REACH" is shown as the completion
                // option, and its date goes to the completion label.
                if (updateBean.getDeposit().getBackCond().equals("BACK_BY_REACH")) {
                    mGuaranteeArriveCbx.setChecked(true);
                    mGuaranteeCompleteCbx.setChecked(false);
                    mGuaranteeArriveTimeTv.setText(updateBean.getDeposit().getCondDate());
                } else {
                    mGuaranteeArriveCbx.setChecked(false);
                    mGuaranteeCompleteCbx.setChecked(true);
                    mGuaranteeCompleteTimeTv.setText(updateBean.getDeposit().getCondDate());
                }
                // Clauses come back as objects, and only their text is kept. Their numbers are
                // rebuilt from list position when the rows are bound.
                if (StringUtils.isListNotEmpty(updateBean.getSupplys())) {
                    mList.clear();
                    for (int i = 0; i < updateBean.getSupplys().size(); i++) {
                        mList.add(updateBean.getSupplys().get(i).getItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Taking the fee from the stored agreement means edit mode never fetches options,
                // and submit and payment use this value.
                mGuaranteeServiceChargeTv.setText(updateBean.getPubFee() + "元");
                serviceCharge = updateBean.getPubFee();
                payCode = updateBean.getCode();
                mScrollView.fullScroll(View.FOCUS_DOWN);
            } else {
                // Only create mode reads this key, and it is sent with the new agreement.
                bizerType = mBundle.getString("bizerType");
                // Falls back to the nickname when the real name is empty.
                String realName = StringUtils.isNotEmpty(mLoginBean.getRealName()) ?
                        mLoginBean.getRealName() : mLoginBean.getNickname();
                if (bizerType.equals("BUYER")) {
                    //自己是买方---->唉买方添加字段
                    mGuaranteeFarmerEd.setText(realName);
                } else {
                    //自己是卖方---->唉卖方添加字段
                    mGuaranteeMachineEd.setText(realName);
                }
                // The fee request runs only in create mode, and its result arrives in
                // getAgreementOptsSuc.
                mPresenter.getAgreementOpts();
            }
        }
        //如果是（农场主或者服务商）服务费相关处理----->隐藏服务费

        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            mGuaranteeServiceChargeLiner.setVisibility(View.GONE);
        }
    }

    //初化化rv
    private void initRv() {
        // The adapter keeps this same list instance, which is cleared and refilled but never
        // replaced, so notifyDataSetChanged shows later changes.
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<String>(this, mList, R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, String item) {
                TextView tv_number = holder.getTextView(R.id.item_rv_tv_number);
                EditText et_rv = holder.getEditText(R.id.item_rv_et);
                //当前文本框获取焦点
                if (position == getItemCount() - 1) {
                    et_rv.requestFocus();
                    et_rv.setFocusable(true);
                    et_rv.setFocusableInTouchMode(true);
                }

                // Rows are recycled, so the watcher from the previous binding is removed before
                // setText. Otherwise it would copy this row's text into the old position's slot in
                // mList.
                if (et_rv.getTag() instanceof TextWatcher) {// 解决TextWatcher导致数据错乱的方法
                    et_rv.removeTextChangedListener((TextWatcher) et_rv.getTag());
                }

                // Numbers come from position, so the first row reads "1、".
                tv_number.setText(position + 1 + "、");

                if (StringUtils.isNotEmpty(item)) {
                    et_rv.setText(item);
                    et_rv.setSelection(et_rv.getText().length());
                } else {
                    // Clears text left in a recycled view when the clause is blank.
                    et_rv.setText("");
                }

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the trimmed text back to mList at this row's index. Submit reads
                        // these values, not the views.
                        mList.set(position, s.toString().trim());
                    }
                };
                et_rv.addTextChangedListener(textWatcher);
                // Kept on the view so the next binding can detach it.
                et_rv.setTag(textWatcher);

                holder.setOnClickListener(R.id.item_rv_et_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry, then rebinds every remaining row so numbers and
                        // captured positions match the new indices. For example, deleting row 2 of
                        // 3 rebinds the old third row at index 1, labelled "2、".
                        mList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(0, mList.size());
                        // Hides the clause title once the last clause is gone.
                        updateUpplementaryProvisions();
                    }
                });
            }
        };
        // With no change animation, the full rebind after a delete redraws rows in place.
        mGuaranteeClauseRv.getItemAnimator().setChangeDuration(0);//解决rv闪屏的问题
        mGuaranteeClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mGuaranteeClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mGuaranteeClauseRv);// 解决rv嵌套srcollview,无法回到顶部的问题
    }

    boolean isConfirm = false; // 标识用户是否确认了手机号码
    /**
     * Dialog views are created once, on first use, and then reused. onActivityResult also writes a
     * picked number into input_receive_ed.
     */
    PublicDialog selectPhoneDialog;
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel;
    TextView dialog_prompt_confirm;

    /**
     * Builds the recipient-phone dialog on the first call and shows it on every call. Confirming
     * sends the member id, this agreement id and the entered mobile to applyRelate.
     */
    private void initSelectPhoneDialog(int id) {
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);

            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact picker opens only after the contacts permission is granted,
                    // through onPermissionsGranted.
                    initPhonePermission();
                }
            });

            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling leaves the screen without linking the agreement to anyone.
                    selectPhoneDialog.dismiss();
                    finish();
                    fininshActivityAnim();
                }
            });

            // Any dismissal before confirm sent a number closes the activity, including a back
            // press.
            selectPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isConfirm) {
                        finish();
                        fininshActivityAnim();
                    }
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set only after the checks pass, so a back press or outside tap
                    // after a rejected number still finishes the screen.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    // Only a minimum of 11 characters is checked here, so "1380013" is rejected.
                    if (input_receive_ed.getText().toString().length() < 11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    }
                    // The flag must be set before dismiss, because dismissing fires the listener
                    // above, which would otherwise finish the screen.
                    isConfirm = true;
                    selectPhoneDialog.dismiss();
                    Map<String, String> relateMaps = new HashMap<>();
                    relateMaps.put("mid", mLoginBean.getId());
                    relateMaps.put("id", id + "");
                    relateMaps.put("mobile", input_receive_ed.getText().toString().trim());
                    // The result arrives in applyRelateSuc, which finishes the screen or moves on
                    // to payment.
                    mPresenter.applyRelate(relateMaps);
                }
            });
        }
        selectPhoneDialog.show();
    }

    //选择手机通讯录 有数据返回的
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 100 && data != null) {
            Log.i("TAG", "回调开始");
            Uri uri = data.getData();

            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers live in a separate table, matched here by the contact's id.
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{id},
                        null);
                if (phoneCursor.moveToFirst()) {
                    String phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    // Strips spaces and dashes, so "138 0013-8000" becomes "13800138000" before
                    // the length check on confirm.
                    phoneNum = phoneNum.replaceAll(" ", "").replaceAll("-", "");
                    input_receive_ed.setText(phoneNum);
                    // Moves the cursor to the end of the inserted number.
                    if (phoneNum.length() > 0) {
                        input_receive_ed.setSelection(phoneNum.length());
                    }
                }
                // Both cursors are closed once the number has been copied.
                phoneCursor.close();
            }
            cursor.close();
        }
    }

    /**
     * Request code 12 is matched in onPermissionsGranted. Both read and write contacts permissions
     * are requested together.
     */
    private void initPhonePermission() {
        FcPermissions.requestPermissions(this,
                getString(R.string.receive_fc),
                12,
                new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                }
        );
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Opens the system contact picker, and onActivityResult handles its result as request 100.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Passes the denied list to FcPermissions along with the prompt text and the settings and
        // cancel labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting,
                R.string.cancle,
                list
        );
    }

    @OnClick({R.id.apply_guarantee_arrive_time_tv, R.id.apply_guarantee_complete_time_tv,
            R.id.apply_guarantee_arrive_cbx, R.id.apply_guarantee_complete_cbx,
            R.id.apply_guarantee_bottom_full_btn, R.id.apply_guarantee_add_clause_tv, R.id.apply_guarantee_service_charge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 到达时间
            case R.id.apply_guarantee_arrive_time_tv:
                // Both date labels open the same dialog, and the target label is chosen in
                // onGetTime.
                selectTimeDialog.show();
                break;
            // 完成时间
            case R.id.apply_guarantee_complete_time_tv:
                selectTimeDialog.show();
                break;
            // 到达选项
            case R.id.apply_guarantee_arrive_cbx:
                // The two boxes act as a radio pair: tapping either one turns the other off.
                // Tapping an already checked box leaves it checked, because it is set back to true
                // after the toggle.
                mGuaranteeArriveCbx.setChecked(true);
                mGuaranteeCompleteCbx.setChecked(false);
                break;
            // 完成选项
            case R.id.apply_guarantee_complete_cbx:
                mGuaranteeArriveCbx.setChecked(false);
                mGuaranteeCompleteCbx.setChecked(true);
                break;
            // 添加补充条款
            case R.id.apply_guarantee_add_clause_tv:
                // Appends a blank clause and rebinds all rows so the new last row takes focus.
                // Submit stays blocked until it is filled in or deleted.
                mList.add("");
                mAdapter.notifyDataSetChanged();
                // Shows the clause title now that the list is not empty.
                updateUpplementaryProvisions();
                mScrollView.fullScroll(View.FOCUS_DOWN);
                break;
            // 确定 提交
            case R.id.apply_guarantee_bottom_full_btn:

                // Checks run in form order, and the first failure shows a toast and stops. Text
                // made only of spaces counts as empty.
                if (StringUtils.isEmpty(mGuaranteeFarmerEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农场主姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGuaranteeMachineEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农机手姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGuaranteeNumEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入大约数量");
                    return;
                }
                if (StringUtils.isEmpty(mGuaranteeCropsEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农作物");
                    return;
                }

                if (StringUtils.isEmpty(mGuaranteeJobCategoryEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入作业类别");
                    return;
                }

                // At least one of the fixed price or the custom price description is required, and
                // either one alone is enough.
                if (StringUtils.isEmpty(mGuaranteeFarmerPriceEt.getText().toString().replaceAll(" ", "")) &&
                        StringUtils.isEmpty(mGuaranteeFarmerCustomPriceEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请填写一口价或者自定义价格");
                    return;
                }

                if (StringUtils.isEmpty(mGuaranteeMachinePriceEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入保证金金额");
                    return;
                }

                // A refund condition must be chosen, and its matching date must be filled in
                // below.
                if (!mGuaranteeArriveCbx.isChecked() && !mGuaranteeCompleteCbx.isChecked()) {
                    showShortToast("请选择退还保证金条件");
                    return;
                }

                if (mGuaranteeArriveCbx.isChecked()) {
                    if (StringUtils.isEmpty(mGuaranteeArriveTimeTv.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请选择到达时间");
                        return;
                    }
                }
                if (mGuaranteeCompleteCbx.isChecked()) {
                    if (StringUtils.isEmpty(mGuaranteeCompleteTimeTv.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请选择完成时间");
                        return;
                    }
                }

                // Applies only to new agreements from users who are neither service providers nor
                // farmers. On failure the label becomes the retry text, which makes a tap on it
                // refetch the fee.
                if (!isUpdata && !mLoginBean.getIsCutServicer().equals("YES") && !mLoginBean.getIsFarmer().equals("YES")) {
                    if (StringUtils.isEmpty(serviceCharge)) {
                        showShortToast("手续费获取失败,请重新获取");
                        mGuaranteeServiceChargeTv.setText("点我获取手续费");
                        return;
                    }
                }
                // Any blank clause, such as one added but never typed in, blocks submit.
                for (int i = 0; i < mList.size(); i++) {
                    if (StringUtils.isEmpty(mList.get(i))) {
                        showShortToast("已添加补充条款,请填写条款内容,或者去除补充条款~");
                        return;
                    }
                }

                // Form fields are sent untrimmed, except priceDesc, which is trimmed.
                Map<String, String> maps = new HashMap<>();
                maps.put("mid", mLoginBean.getId());
                // Only new agreements send bizerType, type and pubFee, and pubFee is sent only by
                // fee-paying users. An edit sends the agreement id instead.
                if (!isUpdata) {
                    maps.put("bizerType", bizerType); // 买方 BUYER
                    maps.put("type", "GUARANTEE");
                    // 不是农场主或服务商时上传平台管理费
                    if (!mLoginBean.getIsCutServicer().equals("YES") && !mLoginBean.getIsFarmer().equals("YES")) {
                        maps.put("pubFee", serviceCharge); // 平台管理费
                    }
                }

                maps.put("category", mGuaranteeJobCategoryEt.getText().toString());
                maps.put("crop", mGuaranteeCropsEt.getText().toString());
                if (StringUtils.isNotEmpty(mGuaranteeFarmerPriceEt.getText().toString().trim())) {
                    maps.put("price", mGuaranteeFarmerPriceEt.getText().toString());
                }
                // Both units are fixed and are sent with every request.
                maps.put("priceUnit", "元/亩");
                if (StringUtils.isNotEmpty(mGuaranteeFarmerCustomPriceEt.getText().toString().trim())) {
                    maps.put("priceDesc", mGuaranteeFarmerCustomPriceEt.getText().toString().trim());
                }
                maps.put("acre", mGuaranteeNumEt.getText().toString());
                maps.put("acreUnit", "亩");
                maps.put("bname", mGuaranteeFarmerEd.getText().toString());
                maps.put("sname", mGuaranteeMachineEd.getText().toString());
                maps.put("dpst", mGuaranteeMachinePriceEt.getText().toString());
                // Validation has already guaranteed one box is checked, so the else branch always
                // means the completion condition with its date.
                if (mGuaranteeArriveCbx.isChecked()) {
                    maps.put("backCond", "BACK_BY_REACH");
                    maps.put("condDate", mGuaranteeArriveTimeTv.getText().toString());
                } else {
                    maps.put("backCond", "BACK_BY_FINISH");
                    maps.put("condDate", mGuaranteeCompleteTimeTv.getText().toString());
                }
                //约定补充
                if (StringUtils.isListNotEmpty(mList)) {
                    ApplySigningSupplyStrBean applySigningSupplyBeen = new ApplySigningSupplyStrBean();
                    List<ApplySigningSupplyStrBean.SupplyStrBean> supplyBeans = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isNotEmpty(mList.get(i))) {
                            ApplySigningSupplyStrBean.SupplyStrBean mySupplyStrBean =
                                    new ApplySigningSupplyStrBean.SupplyStrBean(mList.get(i), i + 1);
                            supplyBeans.add(mySupplyStrBean);
                        }
                    }
                    if (StringUtils.isListNotEmpty(supplyBeans)) {
                        applySigningSupplyBeen.setSupplyStr(supplyBeans);
                        maps.put("supplyStr", new Gson().toJson(applySigningSupplyBeen.getSupplyStr()));
                    }
                }
                // An edit's result arrives in updataSigningSuc, and a new agreement's result in
                // applySigningSuc.
                if (isUpdata) {
                    maps.put("id", "" + updateBean.getId());
                    mPresenter.updataSigning(maps);// 修改约定
                } else {
                    mPresenter.applySigning(maps);// 发起约定
                }

                Log.e("on+map", ": " + maps.toString());// 上传报名参数
                break;
            case R.id.apply_guarantee_service_charge_tv:// 点击手续费
                // A refetch happens only while the label shows the retry text. Once a fee is
                // shown, taps do nothing.
                if (mGuaranteeServiceChargeTv.getText().toString().trim()
                        .equals("点我获取手续费")) {
                    mPresenter.getAgreementOpts();
                }
                break;
        }
    }

    /**
     * 补充条款显示隐藏控制
     */
    private void updateUpplementaryProvisions() {
        // Called after a clause is added or deleted. The layout is requested again so the list
        // resizes inside the scroll view.
        if (mList.size() > 0) {
            mGuaranteeClauseTitleTv.setVisibility(View.VISIBLE);
        } else {
            mGuaranteeClauseTitleTv.setVisibility(View.GONE);
        }
        mGuaranteeClauseRv.requestLayout();
        mGuaranteeClauseRv.invalidate();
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
        if (!isUpdata)
        {
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void applySigningSuc(ApplyFastBean bean) {
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        payCode = bean.getCode();
        if (StringUtils.isNotEmpty(sing_moblie)) {
            Map<String, String> relateMaps = new HashMap<>();
            relateMaps.put("mid", mLoginBean.getId());
            relateMaps.put("id", bean.getId() + "");
            relateMaps.put("mobile", sing_moblie);
            mPresenter.applyRelate(relateMaps);
        } else {
            // 没有传入手机号码时，弹窗输入接收方手机号码
            initSelectPhoneDialog(bean.getId());
        }

    }

    @Override
    public void getAgreementOptsSuc(AgreementOptsBean bean) {
        // Stores the fee for submit and payment and shows it with the yuan suffix. Replacing the
        // retry text means taps on the label no longer refetch.
        serviceCharge = bean.getPubFee();
        mGuaranteeServiceChargeTv.setText(bean.getPubFee() + "元");
    }

    @Override
    public void applyRelateSuc(String result) {
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("关联成功");
        Log.e("applyRelateSuc", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        //  如果是（农场主或者服务商）服务费相关处理  并且  终止流程
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
            // 关联成功之后，终止流程
            finish();
            fininshActivityAnim();
        } else {
            // 需要支付服务费，跳转支付
            Bundle bundle = new Bundle();
            bundle.putString("flag", "publish_agreement");
            // No bid is involved, so bid_id is sent empty.
            bundle.putString("bid_id", "");
            bundle.putString("order_id", payCode);
            bundle.putString("pay_fee", serviceCharge); // 服务费
            startActivity(OrderPayActivity.class, bundle);
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void updataSigningSuc(String result) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));

        String status = updateBean.getStatus();

        switch (status) {
            case "CREATED":
                // 已创建---wait pay//
                initSelectPhoneDialog(updateBean.getId());
                break;

            case "WAIT_PAY":
                // 待支付---wait pay//
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                    finish();
                    fininshActivityAnim();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "updata_agreement_details");
                    bundle.putString("bid_id", "");
                    // Payment uses the stored code and fee from the opened agreement, not values
                    // from the edited form.
                    bundle.putString("order_id", updateBean.getCode());
                    bundle.putString("pay_fee", updateBean.getPubFee());
                    startActivity(OrderPayActivity.class, bundle);
                    finish();
                    fininshActivityAnim();
                }
                break;

            case "PAID":
                // 已支付---paied//

                break;

            case "PAY_FAIL":
                // Handled the same way as WAIT_PAY: fee-exempt users finish, and everyone else is
                // sent back to payment.
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) {
                    finish();
                    fininshActivityAnim();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "updata_agreement_details");
                    bundle.putString("bid_id", "");
                    bundle.putString("order_id", updateBean.getCode());
                    bundle.putString("pay_fee", updateBean.getPubFee());
                    startActivity(OrderPayActivity.class, bundle);
                    finish();
                    fininshActivityAnim();
                }
                // 支付失败---pay fail//
                break;
            case "APPLY_CANCEL":
                // 申请取消---apply cancel//
                break;
            case "CANCELED":
                // 已取消---canceled//
                break;
            case "REJECTED":
                // 已拒绝---rejected//
                finish();
                fininshActivityAnim();
                break;
        }
    }
}
