/*
 * Lets a user fill in a written-and-signed agreement with parties, area, crop, job category, a
 * fixed or custom price and numbered supplementary clauses, then submits it as a new application
 * or as an update through ApplyFastPresenter. initView picks the mode from the intent extras:
 * update mode fills every field from a parcelled AgreementVoiceDetailsBean, and create mode fills
 * in the user's own name and fetches the service fee. The submit button checks the form, builds a
 * string map and calls applySigning or updataSigning, and the presenter answers through the
 * ApplyFastView callbacks below. After a new agreement succeeds, the receiver's mobile number is
 * linked, taken either from the extras or from a dialog that can pick a contact. The flow then
 * ends on OrderPayActivity or by finishing, depending on the user's flags and the agreement
 * status.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyFastPresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyFastView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收款方手机号填写或者提交申请
 */
public class ApplyFastActivity extends BaseActivity<ApplyFastPresenter> implements ApplyFastView, FcPermissionsCallbacks {


    @BindView(R.id.apply_fast_farmer_ed)
    EditText mFastFarmerEd;
    @BindView(R.id.apply_fast_machine_ed)
    EditText mFastMachineEd;
    @BindView(R.id.apply_fast_num_et)
    EditText mFastNumEt;
    @BindView(R.id.apply_fast_crops_et)
    EditText mFastCropsEt;
    @BindView(R.id.apply_fast_farmer_price_et)
    EditText mFastFarmerPriceEt;
    @BindView(R.id.apply_fast_job_category_et)
    EditText mFastJobCategoryEt;
    @BindView(R.id.apply_fast_service_charge_tv)
    TextView mFastServiceChargeTv;
    @BindView(R.id.apply_fast_service_charge_liner)
    FrameLayout mFastServiceChargeLiner;
    @BindView(R.id.apply_fast_farmer_custom_price)
    EditText mFastFarmerCustomPriceEt;
    @BindView(R.id.apply_fast_add_clause_tv)
    TextView mFastAddClauseTv;
    @BindView(R.id.apply_fast_clause_title_tv)
    TextView mFastClauseTitleTv;
    @BindView(R.id.apply_fast_clause_rv)
    RecyclerView mFastClauseRv;
    @BindView(R.id.apply_fast_bottom_full_btn)
    TextView mFastBottomFullBtn;
    @BindView(R.id.apply_fast_button_layout)
    LinearLayout mFastBtnLayout;
    @BindView(R.id.apply_fast_scrollview)
    NestedScrollView mScrollView;

    /**
     * Intent extras, read once in initView; when there are none, no prefill and no fee fetch run,
     * and isUpdata stays false.
     */
    private Bundle mBundle;
    /**
     * Cached user info. Its id goes into every request map as mid, and its isCutServicer and
     * isFarmer flags decide whether a service fee applies and whether payment follows.
     */
    private LoginBean mLoginBean;

    //补充条款
    private List<String> mList;
    /**
     * Adapter over mList. The list is created inside initRv, so initRv must run before anything
     * clears or fills mList, as initView does.
     */
    private BaseRecyclerAdapter<String> mAdapter;
    /**
     * The agreement being edited; it is set only in update mode, and updataSigningSuc reads its
     * status, id, code and fee again.
     */
    private AgreementVoiceDetailsBean updateBean;
    /**
     * Built on the first call to initSelectPhoneDialog and reused afterwards, so the view fields
     * below stay null until then.
     */
    PublicDialog selectPhoneDialog;
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel, dialog_prompt_confirm;
    /**
     * When sing_moblie is non-empty, applySigningSuc links that number directly and no dialog is
     * shown.
     */
    String sing_moblie, sing_name;
    /**
     * Fee from getAgreementOptsSuc or from the edited agreement; it is sent as pubFee and later
     * passed to payment as pay_fee.
     */
    String serviceCharge;
    /**
     * isUpdata selects update instead of create. isConfirm tells the dismiss listener whether the
     * dismissal came from a valid confirm.
     */
    boolean isUpdata, isConfirm = false;
    /**
     * "BUYER" puts the user's name in the farmer field, any other value puts it in the machine
     * field; it is also sent as bizerType.
     */
    String bizerType;
    /**
     * Order code, from the edited agreement or from the applySigning response; it becomes order_id
     * for OrderPayActivity.
     */
    String payCode = "";

    @Override
    public void initPresenter() {
        mPresenter = new ApplyFastPresenter(this);
    }


    @Override
    public void initView() {
        setTitle("书面+签字约定");
        mBundle = getIntent().getExtras();
        //获取用户信息
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        //补充条款
        initRv();
        // Both modes read the mobile and name extras first. The name written into the machine
        // field can be overwritten later, by the service party's name in update mode or by the
        // user's own name in create mode when bizerType is not BUYER.
        if (null != mBundle) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            sing_moblie = mBundle.getString("sing_moblie", "");
            sing_name = mBundle.getString("sing_name", "");
            if (StringUtils.isNotEmpty(sing_name)) {
                mFastMachineEd.setText(sing_name);
            }
            if (isUpdata) {
                tv_title.setText("修改书面+签字约定");
                updateBean = getIntent().getParcelableExtra("adetails");
                // Only REJECTED changes anything here, hiding the fee row; every other status
                // leaves the row as laid out.
                switch (updateBean.getStatus()) {
                    case "REJECTED":
                        mFastServiceChargeLiner.setVisibility(View.GONE);
                        break;
                }
                mFastFarmerEd.setText(updateBean.getBmember().getName());//约定方姓名
                // Places the cursor after the prefilled name; the same is done for the service
                // party's name below.
                mFastFarmerEd.setSelection(updateBean.getBmember().getName().length());
                mFastMachineEd.setText(updateBean.getSmember().getName());//服务方姓名
                mFastMachineEd.setSelection(updateBean.getSmember().getName().length());
                mFastNumEt.setText(updateBean.getAcre());//面积
                mFastCropsEt.setText(updateBean.getCrop());//作物
                mFastJobCategoryEt.setText(updateBean.getCategory());//作业类别
                // The fixed price is shown only when it is non-empty and greater than zero, so "0"
                // or "0.00" leaves the field blank.
                if (StringUtils.isNotEmpty(updateBean.getPrice()) && Double.parseDouble(updateBean.getPrice()) > 0) {
                    mFastFarmerPriceEt.setText(updateBean.getPrice()); //一口价
                }
                if (StringUtils.isNotEmpty(updateBean.getPriceDesc())) {
                    mFastFarmerCustomPriceEt.setText(updateBean.getPriceDesc()); //自定义价格
                }
                //补充条款
                if (StringUtils.isListNotEmpty(updateBean.getSupplys())) {
                    // Replaces any clauses with the saved item texts in their stored order, then
                    // refreshes the list once.
                    mList.clear();
                    for (int i = 0; i < updateBean.getSupplys().size(); i++) {
                        mList.add(updateBean.getSupplys().get(i).getItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Shows the saved fee with the yuan suffix and keeps it in serviceCharge.
                mFastServiceChargeTv.setText(updateBean.getPubFee() + "元");
                serviceCharge = updateBean.getPubFee();
                payCode = updateBean.getCode();//订单号
                mScrollView.fullScroll(View.FOCUS_DOWN);//滚到底部
            } else {
                bizerType = mBundle.getString("bizerType");
                // Prefers the real name and falls back to the nickname when the real name is
                // empty.
                String xm = "";
                if (StringUtils.isNotEmpty(mLoginBean.getRealName())) {
                    xm = mLoginBean.getRealName();
                } else {
                    xm = mLoginBean.getNickname();
                }
                if (bizerType.equals("BUYER")) {
                    mFastFarmerEd.setText(xm);
                } else {
                    mFastMachineEd.setText(xm);
                }

                //获取手续费
                mPresenter.getAgreementOpts();
            }
        }
        Log.e("applyFast", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        // Runs in both modes, even without extras. A user with either flag set to "YES" never sees
        // the fee row, and the same test later skips the fee check, skips pubFee and skips payment
        // after linking.
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) { //农机能合同
            mFastServiceChargeLiner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.apply_fast_service_charge_tv, R.id.apply_fast_add_clause_tv, R.id.apply_fast_bottom_full_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_fast_service_charge_tv://点击获取手续费
                // A tap refetches only when the label equals the retry text that the submit check
                // writes after a missing fee; tapping a shown amount does nothing.
                if (mFastServiceChargeTv.getText().toString().trim().equals("点我获取手续费")) {
                    //点击获取手续费
                    mPresenter.getAgreementOpts();
                }
                break;
            case R.id.apply_fast_add_clause_tv: {
                // Appends an empty clause. bindData gives the new last row focus, and
                // updateUpplementaryProvisions shows the clause title.
                mList.add("");
                mAdapter.notifyDataSetChanged();
                updateUpplementaryProvisions();
                mScrollView.fullScroll(View.FOCUS_DOWN);//滚到底部
            }
            break;
            case R.id.apply_fast_bottom_full_btn: {
                // Spaces are removed before each empty check, so a field of only spaces counts as
                // empty; the first failing field shows its toast and stops the submit.
                if (StringUtils.isEmpty(mFastFarmerEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农场主姓名");
                    return;
                }
                if (StringUtils.isEmpty(mFastMachineEd.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农机手姓名");
                    return;
                }
                if (StringUtils.isEmpty(mFastNumEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入大约数量");
                    return;
                }
                if (StringUtils.isEmpty(mFastCropsEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入农作物");
                    return;
                }
                if (StringUtils.isEmpty(mFastJobCategoryEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请输入作业类别");
                    return;
                }
                // Passes when at least one of the fixed price and the custom price description is
                // filled in.
                if (StringUtils.isEmpty(mFastFarmerPriceEt.getText().toString().replaceAll(" ", "")) && StringUtils.isEmpty(mFastFarmerCustomPriceEt.getText().toString().replaceAll(" ", ""))) {
                    showShortToast("请填写一口价或者自定义价格");
                    return;
                }
                // A fee is required only for a new agreement by a user with neither flag. On
                // failure the label is reset to the retry text, so tapping it calls
                // getAgreementOpts again.
                if (!isUpdata && !mLoginBean.getIsCutServicer().equals("YES") && !mLoginBean.getIsFarmer().equals("YES") && StringUtils.isEmpty(serviceCharge)) {
                    showShortToast("手续费获取失败,请重新获取");
                    mFastServiceChargeTv.setText("点我获取手续费");
                    return;
                }
                //判断补充条款
                for (int i = 0; i < mList.size(); i++) {
                    if (StringUtils.isEmpty(mList.get(i))) {
                        showShortToast("已添加补充条款,请填写条款内容,或者去除补充条款~");
                        return;
                    }
                }
                // mid is always sent. bizerType, type QUICK and, for users without either flag,
                // pubFee are sent only when creating.
                Map<String, String> map = new HashMap<>();
                map.put("mid", mLoginBean.getId());
                if (!isUpdata) {
                    map.put("bizerType", bizerType);//订单类型
                    map.put("type", "QUICK");//合同类型
                    if (!mLoginBean.getIsCutServicer().equals("YES") && !mLoginBean.getIsFarmer().equals("YES")) {
                        map.put("pubFee", serviceCharge);//手续费
                    }
                }
                // Category, crop, acre and both names are sent as typed. Price and priceDesc are
                // trimmed and sent only when non-empty, and the units are fixed strings.
                map.put("category", mFastJobCategoryEt.getText().toString());//作业类别
                map.put("crop", mFastCropsEt.getText().toString()); //农作物
                if (StringUtils.isNotEmpty(mFastFarmerPriceEt.getText().toString().trim())) {
                    map.put("price", mFastFarmerPriceEt.getText().toString().trim());//合同一口价
                }
                map.put("priceUnit", "元/亩"); //一口价单位
                if (StringUtils.isNotEmpty(mFastFarmerCustomPriceEt.getText().toString().trim())) {
                    map.put("priceDesc", mFastFarmerCustomPriceEt.getText().toString().trim());//一口价的自定义价格
                }
                map.put("acre", mFastNumEt.getText().toString()); //面积
                map.put("acreUnit", "亩");
                map.put("bname", mFastFarmerEd.getText().toString());//约定方姓名
                map.put("sname", mFastMachineEd.getText().toString());//服务方姓名

                //补充条款
                if (StringUtils.isListNotEmpty(mList)) {
                    ApplySigningSupplyStrBean str = new ApplySigningSupplyStrBean();
                    List<ApplySigningSupplyStrBean.SupplyStrBean> supplyStrBeanList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (StringUtils.isNotEmpty(mList.get(i))) {
                            supplyStrBeanList.add(new ApplySigningSupplyStrBean.SupplyStrBean(mList.get(i), i + 1));
                        }
                    }
                    if (StringUtils.isListNotEmpty(supplyStrBeanList)) {
                        str.setSupplyStr(supplyStrBeanList);
                        Log.e("on+supplyStrList", new Gson().toJson(str.getSupplyStr()));
                        map.put("supplyStr", new Gson().toJson(str.getSupplyStr()));//补充条款转化为json
                    }
                }
                Log.e("on+map", ": " + map.toString());
                // Update mode adds the agreement id and calls updataSigning, while create mode
                // calls applySigning. Success comes back in updataSigningSuc or applySigningSuc.
                if (isUpdata) {
                    map.put("id", updateBean.getId() + "");
                    mPresenter.updataSigning(map);
                } else {
                    mPresenter.applySigning(map);//提交申请
                }
            }
            break;

        }
    }


    /**
     * 补充条款相关处理
     */
    private void updateUpplementaryProvisions() {
        // The title is visible only while at least one clause exists. requestLayout and invalidate
        // make the list measure and draw again after rows are added or removed.
        if (mList.size() > 0) {
            mFastClauseTitleTv.setVisibility(View.VISIBLE);
        } else {
            mFastClauseTitleTv.setVisibility(View.GONE);
        }
        mFastClauseRv.requestLayout();
        mFastClauseRv.invalidate();
    }

    /**
     * 初始化rv
     */
    private void initRv() {
        // mList is created here and handed to the adapter. The activity adds, sets and removes
        // entries in mList and then notifies the adapter.
        mAdapter = new BaseRecyclerAdapter<String>(this, (ArrayList<String>) (mList = new ArrayList<>()), R.layout.item_rv_edittext) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, String item) {
                TextView textView = holder.getTextView(R.id.item_rv_tv_number);
                final EditText editText = holder.getEditText(R.id.item_rv_et);
                //如果当前条款是新建的，则获取到焦点
                if (position == getItemCount() - 1) {
                    editText.requestFocus();
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }

                // Removes the watcher that an earlier bind stored in the tag before setText runs.
                // Without this, a recycled row would write its new text into another clause's slot
                // and collect extra watchers.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                // Row numbers start at one, so position 0 shows "1、".
                textView.setText((position + 1) + "、");
                //监听文字变化
                if (StringUtils.isNotEmpty(item)) {
                    editText.setText(item);
                    editText.setSelection(editText.getText().length());
                } else {
                    editText.setText("");
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the trimmed text back into mList at this row's position, so the
                        // submit reads the current clause text.
                        mList.set(position, s.toString().trim());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);

                //删除
                holder.setOnClickListener(R.id.item_rv_et_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the removal, every remaining row is rebound so its number and
                        // stored position shift down; deleting the first of three clauses relabels
                        // the others 1、 and 2、.
                        mList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(0, mList.size());
                        updateUpplementaryProvisions();
                    }
                });

            }

        };

        //去除闪烁
        mFastClauseRv.getItemAnimator().setChangeDuration(0);
        // Setting the change duration to zero turns off the fade on rebinds, such as those that
        // follow each delete.
        mFastClauseRv.setLayoutManager(new LinearLayoutManager(this));
        mFastClauseRv.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mFastClauseRv);//解决recyclerview和nestscrollview嵌套的问题
    }

    /**
     * 合同提交成功，填写合同
     */
    private void initSelectPhoneDialog(final int id) {
        // The dialog and its listeners are created only on the first call; later calls just show
        // it again.
        if (selectPhoneDialog == null) {
            selectPhoneDialog = new PublicDialog(this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image asks for contacts permission. A grant opens the contact picker,
                    // and onActivityResult writes the chosen number into input_receive_ed.
                    initPhonePermission();
                }
            });
            //点击暂不关联
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves the screen without linking a receiver.
                    selectPhoneDialog.dismiss();
                    finish();
                    fininshActivityAnim();
                }
            });
            //外点击dialog消失回调
            selectPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // isConfirm is set only once the number passes the checks, so the dismissal
                    // that sends it does not close the screen; a cancel, back or outside tap
                    // before that finishes the activity.
                    if (!isConfirm) {
                        finish();
                        fininshActivityAnim();
                    }
                }
            });
            //确认，发送手机号接口需要合同id和手机号
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number must be non-blank and at least 11 characters of raw text, so a
                    // 10-character entry is rejected and 11 or more pass.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ", ""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    if (input_receive_ed.getText().toString().length() < 11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    }
                    // isConfirm is set before dismiss so the dismiss listener keeps the screen
                    // open. The relate request then sends mid, the agreement id and the trimmed
                    // mobile number.
                    isConfirm = true;
                    selectPhoneDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("mid", mLoginBean.getId());
                    map.put("id", id + "");
                    map.put("mobile", input_receive_ed.getText().toString().trim());
                    mPresenter.applyRelate(map);
                }
            });
        }
        selectPhoneDialog.show();
    }


    /**
     * startActivityForResult回调,读取通过手机选择联系人结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100, which is the picker started in
        // onPermissionsGranted, is handled.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 100) {
                if (data != null) {
                    Log.i("TAG", "回调开始");
                    Uri uri = data.getData();
                    String num = "", name = "";

                    //创建ContentResolver
                    ContentResolver cr = getContentResolver();
                    //查询数据
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    // Reads the first row of the chosen contact, then looks up the phone table by
                    // that contact's _ID, since a contact can have several numbers.
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        //由于电话号码可能有多个，所以根据联系人ID去查询电话表
                        Cursor numCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))}, null);

                        //解析电话号码
                        if (numCursor.moveToFirst()) {
                            // Takes the first phone number and strips spaces and hyphens, so
                            // "123-4567 8901" becomes "12345678901".
                            num = numCursor.getString(numCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            //去除空格"-"
                            num = num.replaceAll(" ", "").replaceAll("-", "");
                            // The picker is opened only from the dialog's image, so
                            // input_receive_ed has already been bound when this runs.
                            input_receive_ed.setText(num);
                            if (num.length() > 0) {
                                input_receive_ed.setSelection(num.length());
                            }
                        }
                        //关闭
                        numCursor.close();
                    }
                    //关闭
                    cursor.close();
                }
            }
        }
    }


    /**
     * 申请权限回调
     *
     * @param requestCode the requestCode passed into * {@link
     *                    FcPermissions#requestPermissions(Activity, String, int, String...)}
     * @param perms       the list of permissions that have been approved.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 12 matches initPhonePermission. A grant opens ACTION_PICK on the contacts list, and
        // the reply comes back under code 100.
        if (12 == requestCode) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 申请权限回调
     *
     * @param requestCode the requestCode passed into * {@link
     *                    FcPermissions#requestPermissions(Activity, String, int, String...)}
     * @param perms       the list of permissions that have been denied.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions, the prompt text and the setting and cancel labels to
        // FcPermissions.checkDeniedPermissionsNeverAskAgain; no picker opens.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    private void initPhonePermission() {
        // Requests the contacts permissions under code 12, which onPermissionsGranted checks for.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 12,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }


    @Override
    public void showLoading(String tip) {
        startProgressDialog(tip);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // In create mode an error closes the screen. In update mode it stays open, so the edits
        // remain and the user can submit again.
        showShortToast(msg);
        if (!isUpdata) {
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_fast;
    }

    @Override
    public void applySigningSuc(ApplyFastBean bean) {
        //提交申请成功
        payCode = bean.getCode();//订单号
        //刷新合同detail列表
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        //合同提交成功，填写合同
        if (StringUtils.isNotEmpty(sing_moblie)) {
            Map<String, String> map = new HashMap<>();
            map.put("mid", mLoginBean.getId());
            map.put("id", bean.getId() + "");
            map.put("mobile", sing_moblie);
            mPresenter.applyRelate(map);
        } else {
            initSelectPhoneDialog(bean.getId());
        }
    }

    @Override
    public void getAgreementOptsSuc(AgreementOptsBean bean) {
        //获取手续费成功
        serviceCharge = bean.getPubFee();
        // Stores the fee and replaces any retry text with the amount, which makes the fee label
        // inactive again.
        mFastServiceChargeTv.setText(bean.getPubFee() + "元");
    }

    @Override
    public void applyRelateSuc(String result) {
        //接收方添加关联
        //刷新合同detail列表
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("关联成功");
        Log.e("applyRelateSuc", "IsCutServicer: " + mLoginBean.getIsCutServicer() + "IsFarmer: " + mLoginBean.getIsFarmer());
        // After linking, a flagged user simply leaves. Everyone else moves to OrderPayActivity
        // with flag publish_agreement, an empty bid_id, payCode and serviceCharge, and this screen
        // closes.
        if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) { //农机能合同
            finish();
            fininshActivityAnim();
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("flag", "publish_agreement");
            mBundle.putString("bid_id", "");
            mBundle.putString("order_id", payCode);
            mBundle.putString("pay_fee", serviceCharge);
            startActivity(OrderPayActivity.class, mBundle);
            finish();
            fininshActivityAnim();
        }
    }


    @Override
    public void updataSigningSuc(String s) {
        //修改合同成功
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        // Maps the status to a code: CREATED 0, WAIT_PAY 1, PAY_FAIL 2, REJECTED 3 and anything
        // else -1. Code 0 opens the receiver dialog for this agreement, 1 and 2 go to payment
        // unless the user is flagged, 3 closes the screen and -1 leaves it open.
        String status = updateBean.getStatus();
        int statuCode = -1;
        switch (status) {
            case "CREATED":
                statuCode = 0;
                break;
            case "PAY_FAIL"://支付失败
                statuCode = 2;
                break;
            case "WAIT_PAY"://未支付
                statuCode = 1;
                break;
            case "REJECTED":
                statuCode = 3;
                break;
        }
        //根据合同状态限制操作
        switch (statuCode) {
            case -1://未知
                break;
            case 0:
                initSelectPhoneDialog(updateBean.getId());
                break;
            case 1://未支付
            case 2://支付失败
                if (mLoginBean.getIsCutServicer().equals("YES") || mLoginBean.getIsFarmer().equals("YES")) { //农机能合同
                    finish();
                    fininshActivityAnim();
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("flag", "updata_agreement_details");
                    mBundle.putString("bid_id", "");
                    mBundle.putString("order_id", updateBean.getCode());
                    mBundle.putString("pay_fee", updateBean.getPubFee());
                    startActivity(OrderPayActivity.class, mBundle);
                    finish();
                    fininshActivityAnim();
                }
                break;
            case 3:
                finish();
                fininshActivityAnim();
                break;
        }
    }
}
