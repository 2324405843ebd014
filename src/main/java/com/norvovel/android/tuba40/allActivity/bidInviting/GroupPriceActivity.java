/*
 * Collects a group-buy price, a market price and a payment mode, and hands them back to the
 * calling activity through setResult. When the "serviceItem" extra equals "耕地", the screen instead
 * builds per-pass entries in the static gengDiBeanList, for passes 1 to 3. Each entry is stamped
 * with the current prices and payModel, and the title-bar button returns that list serialized. For
 * any other item, the button returns the two prices, the raw text of the third field and payModel.
 * The radio group sets payModel, the minus and plus images move gendiCount, and text watchers
 * toast when a field goes above 10000 without blocking input.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GengDiBean;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.norvovel.android.tuba40.widget.MoneyTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Summary:团购价Activity
 */

public class GroupPriceActivity extends BaseActivity {
    @BindView(R.id.payfor_radgroup)
    RadioGroup payForRadiogroup;
    @BindView(R.id.payfor_one_radio)
    RadioButton radioButtonOne;
    @BindView(R.id.payfor_two_radio)
    RadioButton radioButtonTwo;
    @BindView(R.id.payfor_three_radio)
    RadioButton radioButtonThreen;
    @BindView(R.id.payfor_four_radio)
    RadioButton radioButtonFour;
    @BindView(R.id.group_price_edt)
    EditText groupPriceEdt;
    @BindView(R.id.daofu_count_edt)
    EditText daofuEdct;
    @BindView(R.id.old_price_edt)
    EditText oldPriceEdt;
    @BindView(R.id.act_release_service_submit)//耕地
            TextView saveGengDiMsgTv;
    @BindView(R.id.daofu_layout)
    LinearLayout daofuLayout;
    @BindView(R.id.daofu_line)
    View daofuLine;
    @BindView(R.id.gengdi_layout)
    LinearLayout gendiLayout;
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.gengdi_count_tv)
    TextView gendiCountTv;
    @BindView(R.id.act_add_gendi_lv)
    ListViewForScrollView gendiLv;

    /**
     * Set only after validation passes in the save or done handlers. If the list was filled by an
     * earlier instance and nothing was saved in this one, groupPrice is still 0.0 when returned.
     */
    double groupPrice;
    double oldPrice;
    /**
     * The default matches the first payment option. checkListener replaces it with one of four
     * codes, and it is read at save or done time, so later radio changes never alter entries
     * already saved.
     */
    String payModel="ONCE_FIRST_PAY";
    CommonAdapter<GengDiBean> gengDiBeanCommonAdapter;
    /**
     * Position captured when a row's delete button is tapped. It is read later by the single
     * reused dialog's confirm callback, so that callback always acts on the most recently tapped
     * row.
     */
    private int mDeletePos;
    private PromptDialog mDeleteDialog;
    /**
     * Being static, the entries outlive this activity instance within the process, and initView
     * redisplays them when the list is non-empty. The adapter wraps this same list object, so
     * changes show after notifyDataSetChanged.
     */
    public static List<GengDiBean> gengDiBeanList = new ArrayList<>();
    /**
     * Kept between 1 and 3 by the minus and plus handlers and by the increment after a save.
     */
    int gendiCount=1;//耕地的遍数
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("团购价");
        tv_right.setText("完成");
        // The caller must supply extras with a non-null "serviceItem", otherwise this line or the
        // equals call below throws.
        String serviceItem=getIntent().getExtras().getString("serviceItem");

        // Each price field gets a money-format watcher plus one of the range-warning watchers
        // defined below.
        groupPriceEdt.addTextChangedListener(new MoneyTextWatcher(groupPriceEdt));
        oldPriceEdt.addTextChangedListener(new MoneyTextWatcher(oldPriceEdt));
        daofuEdct.addTextChangedListener(new MoneyTextWatcher(daofuEdct));
        groupPriceEdt.addTextChangedListener(groupPriceclick);
        oldPriceEdt.addTextChangedListener(oldPriceclick);
        daofuEdct.addTextChangedListener(daofuPriceclick);

        payForRadiogroup.setOnCheckedChangeListener(checkListener);


        // Ploughing mode: the extra-price row is hidden and the pass counter, save button and
        // entry list are used instead.
        if (serviceItem.equals("耕地")) {
            if (gengDiBeanList.size()>0){
                initListView(gengDiBeanList);
            }
            saveGengDiMsgTv.setText("保存");
            saveGengDiMsgTv.setVisibility(View.VISIBLE);
            // Three entries carried over from an earlier instance already fill every pass, so
            // saving is disabled from the start.
            if (gengDiBeanList.size()==3){
                saveGengDiMsgTv.setVisibility(View.GONE);
            }
            daofuLine.setVisibility(View.GONE);
            daofuLayout.setVisibility(View.GONE);
            gendiLayout.setVisibility(View.VISIBLE);
            // Done requires at least one saved entry. The list travels as Serializable, which
            // holds because it is created as an ArrayList, and prices per pass live inside the
            // entries, so extraPrice is sent empty.
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gengDiBeanList.size()==0){
                        showShortToast("请先选择保存");
                    }else {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        intent.putExtra("groupPrice",groupPrice);
                        intent.putExtra("extraPrice","");
                        bundle.putSerializable("gengdiListPrice", (Serializable) gengDiBeanList);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
            });
        } else {
            // Other items: the pass UI is hidden and both prices are validated and returned
            // directly.
            saveGengDiMsgTv.setVisibility(View.GONE);
            gendiLayout.setVisibility(View.GONE);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String groupPriceText = groupPriceEdt.getText().toString().trim();
                    String oldPriceText=oldPriceEdt.getText().toString().trim();
                    if (StringUtils.isEmpty(groupPriceText)) {
                        showShortToast("请输入团购价");
                        return ;
                    }
                    if (Double.valueOf(groupPriceText) > 10000) {
                        showShortToast("团购价不能超过10000元");
                        return;
                    }
                    if (StringUtils.isEmpty(oldPriceText)) {
                        showShortToast("请输入市场价");
                        return ;
                    }
                    if (Double.valueOf(oldPriceText) > 10000) {
                        showShortToast("市场价不能超过10000元");
                        return;
                    }
                     // Example: with "120.5" and "150" entered, the result carries groupPrice
                     // 120.5, oldPrice 150.0, extraPrice as the trimmed third field (possibly
                     // empty) and the current payModel.
                     groupPrice=Double.valueOf(groupPriceText);
                    oldPrice=Double.valueOf(oldPriceText);
                    String daofuText=daofuEdct.getText().toString().trim();
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    intent.putExtra("groupPrice",groupPrice);
                    intent.putExtra("oldPrice",oldPrice);
                    intent.putExtra("extraPrice",daofuText);
                    intent.putExtra("payModel",payModel);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        // Checks run in this order: both fields non-empty, the current pass count not yet saved,
        // then both prices at most 10000. Only then is an entry built.
        saveGengDiMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupPriceText = groupPriceEdt.getText().toString().trim();
                String oldPriceText=oldPriceEdt.getText().toString().trim();
                if (StringUtils.isEmpty(groupPriceText)) {
                    showShortToast("请输入团购价");
                    return ;
                }
                if (StringUtils.isEmpty(oldPriceText)) {
                    showShortToast("请输入市场价");
                    return ;
                }
                // Example: with entries for passes 1 and 3 and gendiCount at 3, the loop finds the
                // match and rejects the save.
                if (gengDiBeanList.size()>0) {
                    for (int i = 0; i < gengDiBeanList.size(); i++) {
                        int savedCount = gengDiBeanList.get(i).getGendiCount();
                        if (gendiCount == savedCount) {
                            showShortToast("耕地遍数已存在");
                            return;
                        }
                    }
                }

                if (Double.valueOf(groupPriceText) > 10000) {
                    showShortToast("团购价不能超过10000元");
                    return;
                }
                if (Double.valueOf(oldPriceText) > 10000) {
                    showShortToast("市场价不能超过10000元");
                    return;
                }
                groupPrice=Double.valueOf(groupPriceText);
                oldPrice=Double.valueOf(oldPriceText);


                GengDiBean gengDiBean = new GengDiBean();
                gengDiBean.setGendiCount(gendiCount);
                // Maps the pass count to its price code: 1 to ONCE, 2 to TWOTIMES, 3 to
                // THREETIMES.
                if (gendiCount==1) {
                    gengDiBean.setPriceCode("ONCE");
                }else if (gendiCount==2){
                    gengDiBean.setPriceCode("TWOTIMES");
                }else if (gendiCount==3){
                    gengDiBean.setPriceCode("THREETIMES");
                }
                gengDiBean.setGroupPrice(groupPrice);
                gengDiBean.setOldPrice(oldPrice);
                gengDiBean.setSettingType(payModel);

                gengDiBeanList.add(gengDiBean);
                // The adapter exists only if initListView already ran, either at startup with a
                // non-empty list or on an earlier save. Otherwise it is built now.
                if (gengDiBeanCommonAdapter == null) {
                    initListView(gengDiBeanList);
                } else {
                    gengDiBeanCommonAdapter.notifyDataSetChanged();
                }
                // A third entry fills every pass, so the save button is hidden.
                if (gengDiBeanList.size()==3){
                    saveGengDiMsgTv.setVisibility(View.GONE);
                }
                // Advances to the next pass for convenience. Example: saving pass 1 moves the
                // counter to 2. At 3 it stays put, so saving again is refused by the duplicate
                // check.
                if (gendiCount<3){
                    gendiCount++;
                    gendiCountTv.setText(""+gendiCount);
                }
                // Clearing the fields fires the range watchers with empty text. Their
                // NumberFormatException handler absorbs that.
                groupPriceEdt.setText("");
                oldPriceEdt.setText("");
            }
        });


        jianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lower bound of the pass counter.
                if (gendiCount>1){
                    gendiCount--;
                    gendiCountTv.setText(""+gendiCount);
                }
            }
        });
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upper bound of the pass counter; with the minus handler this keeps gendiCount
                // within 1 to 3.
                if (gendiCount>=1&&gendiCount<3){
                    gendiCount++;
                    gendiCountTv.setText(""+gendiCount);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_price;
    }

    /**
     * Builds a fresh adapter over the given list and attaches it. Each row shows the pass count,
     * the group price, the struck-through market price, a description of its payment code and a
     * delete button.
     */
    private void initListView(List<GengDiBean> list) {
        gendiLv.setVisibility(View.VISIBLE);

        gengDiBeanCommonAdapter = new CommonAdapter<GengDiBean>(mContext,
                list, R.layout.item_gendi_msg) {
            @Override
            public void convert(final ViewHolder holder, GengDiBean bean) {
                holder.setText(R.id.gendi_count_tv, "耕" + bean.getGendiCount() + "遍");
                holder.setText(R.id.group_price_tv, "团购价：" + bean.getGroupPrice() + "元/亩");
                holder.setText(R.id.old_price_tv, bean.getOldPrice() + "元/亩");
                TextView addPriceTv = (TextView) holder.getView(R.id.old_price_tv);
                addPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // settingType comes from payModel, which is only ever set to one of these four
                // literals, so one branch always matches.
                String settingType = bean.getSettingType();
                if (settingType.equals("ONCE_FIRST_PAY")) {
                    holder.setText(R.id.payType_tv,"先一次性支付至平台担保，再开始作业，作业完成后，农户验收，农机手才能拿到作业费");
                } else if (settingType.equals("ONCE_LAST_PAY")) {
                    holder.setText(R.id.payType_tv,"先作业，全部完成作业后，再付清");
                } else if (settingType.equals("FIRST_AND_LAST_PAY")) {
                    holder.setText(R.id.payType_tv,"先付部分款，完成阶段性作业，待全部完成任务，再付清余款");
                } else if (settingType.equals("STEP_PAY")) {
                    holder.setText(R.id.payType_tv,"先完成阶段性任务，阶段性付款");
                }

                holder.setOnClickListener(R.id.act_gendi_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is created on first use and reused, so the row is passed
                        // through mDeletePos rather than captured in the confirm callback.
                        mDeletePos = holder.getPosition();
                        if (mDeleteDialog == null) {
                            mDeleteDialog = new PromptDialog(mContext, "是否删除？");
                            mDeleteDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    // Removes the entry from the shared static list, so the
                                    // removal also persists for later instances.
                                    gengDiBeanList.remove(mDeletePos);
                                    gengDiBeanCommonAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        mDeleteDialog.show();
                    }
                });
            }


        };
        gengDiBeanCommonAdapter.notifyDataSetChanged();
        gendiLv.setAdapter(gengDiBeanCommonAdapter);
    }

    /**
     * Parses the whole field after every edit. Empty or partial text such as "" or "." throws
     * NumberFormatException, which is caught. So only a parseable value above 10000 toasts: typing
     * "10001" warns on the last digit, but the text is kept.
     */
    private TextWatcher groupPriceclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (Double.valueOf(groupPriceEdt.getText().toString().trim()) > 10000) {
                    showShortToast("团购价不能大于10000元");
                    return ;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same range warning for the extra-price field, which is shown only outside ploughing mode.
     */
    private TextWatcher daofuPriceclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (Double.valueOf(daofuEdct.getText().toString().trim()) > 10000) {
                    showShortToast("倒伏价不能大于10000元");
                    return ;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same range warning for the market-price field.
     */
    private TextWatcher oldPriceclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (Double.valueOf(oldPriceEdt.getText().toString().trim()) > 10000) {
                    showShortToast("市场价不能大于10000元");
                    return ;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Translates the checked radio id into a payment code. The isChecked guard ignores ids whose
     * button is not actually checked.
     */
    RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.payfor_one_radio:
                    if (radioButtonOne.isChecked()) {//先一次性支付至平台托管再作业
//            表示预付款：ONCE_FIRST_PAY, 一次性后付款: ONCE_LAST_PAY,首付尾付：FIRST_AND_LAST_PAY,'阶段性付款：STEP_PAY,
                        payModel = "ONCE_FIRST_PAY";
                    }
                    break;
                case R.id.payfor_two_radio:
                    if (radioButtonTwo.isChecked()) {//先作业再付清
                        payModel = "ONCE_LAST_PAY";
                    }
                    break;
                case R.id.payfor_three_radio:
                    if (radioButtonThreen.isChecked()) {//先付部分款，完成阶段性作业，待全部完成任务，再付清余款
                        payModel = "FIRST_AND_LAST_PAY";
                    }
                    break;
                case R.id.payfor_four_radio:
                    if (radioButtonFour.isChecked()) {//先完成阶段性任务，阶段性付款
                        payModel = "STEP_PAY";
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
