/*
 * Shows a full-size waiting dialog whose fixed message says satellites are being searched. Back
 * can cancel it, but a tap outside cannot.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvovel.android.tuba40.R;

/**
 * 搜索卫星时的等待框
 */
public class SearchGpsDialog extends Dialog {
    public SearchGpsDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        // Inflated with no parent, so the match-parent layout params are supplied explicitly in
        // setContentView below.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress, null);//得到加载view
        TextView tv = v.findViewById(R.id.id_tv_loading_dialog_text);
        //设置加载信息
        tv.setText("正在搜索卫星，请等待片刻");
        setCancelable(true);//是否能够取消
        setCanceledOnTouchOutside(false);//针对点击外部是否可以取消
        setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));//设置布局
    }
}
