/*
 * A dialog with three text fields that, on confirm, joins their values into one colon-separated
 * string and passes it to OnClickConfirmListener. It cannot be cancelled by the back key or by
 * touching outside, so it closes only through its cancel and confirm buttons, and each of them
 * dismisses it first. Cancel does nothing else.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

public class ChemicalFertilizerDialog extends Dialog implements View.OnClickListener {

    private EditText dialog_chemical_ed_dan;
    private EditText dialog_chemical_ed_lin;
    private EditText dialog_chemical_ed_jia;

    private TextView dialog_chemical_tv_cancel;
    private TextView dialog_chemical_tv_confirm;

    private OnClickConfirmListener onClickConfirmListener;

    public ChemicalFertilizerDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setContentView(R.layout.dialog_chemical_fertilizer);
        // The width is set to 90% of the screen width and written back after the layout is set.
        lp.width = (int) (TUtil.getScreenWidth(getContext()) * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView();
    }

    private void initView() {
        dialog_chemical_ed_dan = (EditText) findViewById(R.id.dialog_chemical_ed_dan);
        dialog_chemical_ed_lin = (EditText) findViewById(R.id.dialog_chemical_ed_lin);
        dialog_chemical_ed_jia = (EditText) findViewById(R.id.dialog_chemical_ed_jia);

        dialog_chemical_tv_cancel = (TextView) findViewById(R.id.dialog_chemical_tv_cancel);
        dialog_chemical_tv_confirm = (TextView) findViewById(R.id.dialog_chemical_tv_confirm);

        dialog_chemical_tv_cancel.setOnClickListener(this);
        dialog_chemical_tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the switch, so both buttons close the dialog. The fields are read
        // afterwards, and their text is still there.
        this.dismiss();
        switch (v.getId()) {
            case R.id.dialog_chemical_tv_cancel:
                break;
            case R.id.dialog_chemical_tv_confirm:
                String danAt = dialog_chemical_ed_dan.getText().toString();
                String linAt = dialog_chemical_ed_lin.getText().toString();
                String jiaAt = dialog_chemical_ed_jia.getText().toString();

                // 各项以冒号连接，空项记为 0
                String value;
                // Each part ends with a colon. For example "15", "" and "10" build "15:0:10:",
                // which becomes "15:0:10" once the last colon is cut off.
                if (StringUtils.isEmpty(danAt)) {
                    value = "0:";
                } else {
                    value = danAt + ":";
                }

                if (StringUtils.isEmpty(linAt)) {
                    value = value + "0:";
                } else {
                    value = value + linAt + ":";
                }

                if (StringUtils.isEmpty(jiaAt)) {
                    value = value + "0:";
                } else {
                    value = value + jiaAt + ":";
                }

                // When all three fields are empty, the "none" text replaces "0:0:0:" instead of
                // sending three zeros.
                if (StringUtils.isEmpty(danAt) && StringUtils.isEmpty(linAt) && StringUtils.isEmpty(jiaAt)) {
                    value = "无";
                }

                if (!value.equals("无")) {
                    // Removes the trailing colon. The "none" text has no colon, so it is skipped.
                    value = value.substring(0, value.length() - 1);
                }


                // With no listener set, the built value is dropped.
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onChemicalValue(value);
                }
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onChemicalValue(String danAt);
    }
}
