/*
 * Labels chart x values, read as seconds since the epoch, with the date in the device locale's
 * medium style.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

// 格式化x轴代码
public class LineChartXAxisValueFormatter extends IndexAxisValueFormatter {
    // 格式化x轴代码
    @Override
    public String getFormattedValue(float value) {
        // 把秒数转换为毫秒
        long millis = (long)value * 1000;
        // 格式化输出x轴
        Date date  = new Date(millis);
        // Uses the date style only, so points within one day share the same label.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        return dateFormat.format(date);
    }
}
