package com.norvovel.android.tuba40.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field in money form while typing: at most two decimals, "0." before a leading
 * point, and no leading zero before other digits (e.g. "05" becomes "5").
 */
public class MoneyTextWatcher implements TextWatcher {

    private static final int DECIMALS = 2;

    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int point = fixed.indexOf('.');
        if (point >= 0 && fixed.length() - point - 1 > DECIMALS) {
            fixed = fixed.substring(0, point + DECIMALS + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // Replacing the text calls this watcher again, which then finds nothing to change.
            mEditText.setText(fixed);
            mEditText.setSelection(fixed.length());
        }
    }
}
