/*
 * Filters typed money amounts to digits and at most one decimal point, with at most two decimals
 * and a value up to MAX_VALUE. Returning "" drops the typed text, returning
 * dest.subSequence(dstart, dend) leaves the replaced range unchanged, and returning the source
 * slice accepts the edit.
 */
package com.norvovel.android.tuba40.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银输入金额过滤器
 *
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Largest accepted amount; "9999999" followed by "1" is refused.
     */
    private static final int MAX_VALUE = 9999999;

    /**
     * Digits allowed after the decimal point.
     */
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    /**
     * 只允许数字和小数点
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions arrive with empty source; returning "" lets the deletion go through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }

            //如果存在小数点，则判断小点点后两位
            Log.e("length==", dend - destText.indexOf(".") + "destText==" + destText);
            String[] idxS = destText.split("\\.");
            // Once two decimals exist every further insert is refused, wherever the cursor is.
            if (idxS.length == 2 && idxS[1].length() == POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //首位不能输入小数点
                    return "";
                }
                // After a lone "0" only a point is accepted, so "0" then "5" is refused but "0"
                // then "." gives "0.".
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        double sumText;
        try {
            // The value checked is the existing text followed by the new text, not the text as it
            // would read at the cursor.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return source.subSequence(start, end);
    }
}
