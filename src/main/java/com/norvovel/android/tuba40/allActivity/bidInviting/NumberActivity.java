/*
 * Lets the user type a quantity and pick its unit from a fixed list of four, then returns both to
 * the caller as a result. initView builds a one-level options picker over the unit list and
 * pre-fills the text field and unit label from the NUM and UNIT extras. oldUnit holds the unit on
 * screen: the picker callback updates it, and the confirm click returns it as RESULT_UNIT beside
 * the trimmed text as RESULT_NUM.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;

import java.util.Arrays;
import java.util.List;

public class NumberActivity extends BaseActivity {
    @BindView(R.id.act_number_num_edt)
    EditText act_number_num_edt;
    @BindView(R.id.act_number_unit)
    TextView act_number_unit;
    public static final String RESULT_NUM = "result_num";
    public static final String RESULT_UNIT = "result_unit";
    public static final String NUM = "num";
    public static final String UNIT = "unit";
    /**
     * oldUnit stays null when the intent has no extras and the user never picks, so RESULT_UNIT
     * can then be null.
     */
    private String oldNum, oldUnit;
    private final String[] units = {"袋", "包", "亩", "千克"};
    private List<String> mDatas;
    private OptionsPickerView optionsPv;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("数量");
        // Arrays.asList gives a fixed-size view of units, so a picker index is also an index into
        // units.
        mDatas = Arrays.asList(units);
        optionsPv = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only one picker level is set, so options1 is the index into mDatas and options2
                // and options3 are unused.
                oldUnit = mDatas.get(options1);
                act_number_unit.setText(oldUnit);
            }
        }).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        optionsPv.setPicker(mDatas);

        Bundle bundle = getIntent().getExtras();
        // Without extras the unit label keeps its layout text and neither field is pre-filled.
        if (bundle != null) {
            oldNum = bundle.getString(NUM);
            oldUnit = bundle.getString(UNIT);

            if (!StringUtils.isEmpty(oldNum)) {
                act_number_num_edt.setText(oldNum);
                // Puts the cursor after the pre-filled text so typing appends to it.
                act_number_num_edt.setSelection(act_number_num_edt.length());
            }

            // A missing or empty unit extra falls back to the first list entry, so the label
            // always shows a listed unit here.
            if (StringUtils.isEmpty(oldUnit)) {
                oldUnit = mDatas.get(0);
            }

            act_number_unit.setText(oldUnit);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_number;
    }

    @OnClick({R.id.act_number_confirm, R.id.act_number_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_number_confirm:
                // The text is trimmed first, so input of only spaces counts as empty; there is no
                // check that it is numeric.
                if (StringUtils.isEmpty(getNumber())) {
                    showShortToast("亩数不能为空");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(RESULT_NUM, getNumber());
                intent.putExtra(RESULT_UNIT, oldUnit);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.act_number_unit:

                // loc stays 0 when oldUnit is null or not one of the four units, so the picker
                // then opens on the first entry.
                int loc = 0;
                for (int i = 0; i < mDatas.size(); i++) {
                    String data = mDatas.get(i);
                    if (data.equals(oldUnit)) {
                        loc = i;
                        break;
                    }
                }
                optionsPv.setSelectOptions(loc);
                optionsPv.show();
                break;
        }
    }

    private String getNumber() {
        return act_number_num_edt.getText().toString().trim();
    }
}
