package com.norvovel.android.tuba40.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class MyInputFilter  implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 100000000;
    private Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceStr = source.toString();
        String destStr = dest.subSequence(dstart, dend).toString();
        Log.e("source", sourceStr+"--");
        Log.e("start", start+"--");
        Log.e("end", end+"--");
        Log.e("dest", destStr+"--");
        Log.e("dstart", dstart+"--");
        Log.e("dend", dend+"--");

        // Deletions pass through, since returning "" for an empty source keeps the delete.
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }

        // Plain inserts are accepted as typed, except a lone "." typed as an insert at the start,
        // which is dropped.
        if (TextUtils.isEmpty(destStr)) {
            //第一个不能为点
            if (POINTER.equals(sourceStr) && dstart == 0) {
                return "";
            }
            return null;
        }

        // A replacement returns text built from the replaced range, with its first character
        // replaced by the typed text.
        return sourceStr+ destStr.substring(1, destStr.length());
    }
}
