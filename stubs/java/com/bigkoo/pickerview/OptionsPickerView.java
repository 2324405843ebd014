/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x, where Builder and
 * OnOptionsSelectListener are nested in the view class).
 * Not served here: com.bigkoo:pickerview and com.contrarywind:Android-PickerView are in no
 * reachable registry. Written from this project's callers: a dialog that lists the options with
 * the preset one checked, and hands the chosen index to the listener on confirm.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column options picker: {@code new OptionsPickerView.Builder(ctx, listener).build()}, then
 * setPicker, setSelectOptions and show.
 */
public class OptionsPickerView<T> {

    /** Told the chosen indices when the user confirms; only the first column is used here. */
    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /** Text colour of the confirm button. */
        public Builder setSubmitColor(int textColorConfirm) {
            this.submitColor = textColorConfirm;
            return this;
        }

        /** Text colour of the cancel button. */
        public Builder setCancelColor(int textColorCancel) {
            this.cancelColor = textColorCancel;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<T> options = new ArrayList<>();
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** The options, shown through their toString(). */
    public void setPicker(List<T> optionsItems) {
        options = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    /** The option checked when the picker opens. */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        final int[] checked = {selected >= 0 && selected < labels.length ? selected : 0};
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(labels, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        final Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (builder.submitColor != null) {
            submit.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != null) {
            cancel.setTextColor(builder.cancelColor);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.isEmpty()) {
                    return;
                }
                selected = checked[0];
                if (builder.optionsSelectListener != null) {
                    builder.optionsSelectListener.onOptionsSelect(selected, 0, 0, submit);
                }
            }
        });
    }
}
