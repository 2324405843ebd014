/*
 * Small helpers that underline a TextView's text and read an EditText's content as a String.
 */
package com.norvovel.android.tuba40.utils;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtil {


    /**
     * 识别文本添加下划线
     */
    public static void setUnderline(TextView tv){
        if (null != tv) {
            // setFlags replaces every paint flag with the underline flag, which is why
            // anti-aliasing is turned back on in the next line.
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv.getPaint().setAntiAlias(true);//抗锯齿
        }

    }


    /**
     * 获取输入框文本
     */
    public static String  getText(EditText editText) {
        return editText.getText().toString();
    }

}
