/*
 * Shows a cancelable sheet pinned to the bottom of the screen that lists the given strings and
 * reports which row was tapped. The constructor positions and sizes the window, then copies the
 * strings into the adapter's list. Tapping a row dismisses the sheet and passes the row's position
 * to the listener, while the cancel button and outside touches just close it.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>FileName: CommonDialog</p>
 * <p>Description: 通用列表弹框</p>
 */
public class CommonDialog extends Dialog {

    private Context mContext;
    private List<String> mLists;
    private TextView dialog_common_cancel;
    private ScrollListView dialog_common_listview;
    private CommonAdapter<String> mCommonAdapter;

    private OnClickListener onClickListener;

    /**
     * strs must not be null, because its length is read while the list is built. An empty array
     * gives a sheet with only the cancel button.
     */
    public CommonDialog(Context context, String[] strs) {
        super(context, R.style.MyDialog);

        // 参数设置
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Gravity is set to BOTTOM and the width to the full screen width, so the sheet spans the
        // screen along its lower edge and uses the bottom animation style.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setContentView(R.layout.dialog_common);
        params.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.DialogBottomAnim);

        mContext = context;
        initView(strs);
    }

    private void initView(String[] strs) {
        dialog_common_cancel = (TextView) findViewById(R.id.dialog_common_cancel);
        dialog_common_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_common_listview = (ScrollListView) findViewById(R.id.dialog_common_listview);
        mLists = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            mLists.add(strs[i]);
        }
        // The adapter reads mLists, so a row's position is also its index in the strs array passed
        // in.
        mCommonAdapter = new CommonAdapter<String>(mContext, mLists, R.layout.dialog_common_item) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setText(R.id.dialog_common_item_title, item);

                // The divider under a row is hidden only for the last row. With three items, rows
                // 0 and 1 show a line and row 2 does not.
                if (helper.getPosition() == mLists.size() - 1) {
                    helper.setVisible(R.id.dialog_common_item_line, false);
                } else {
                    helper.setVisible(R.id.dialog_common_item_line, true);
                }
            }
        };
        dialog_common_listview.setAdapter(mCommonAdapter);
        dialog_common_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps are ignored until a listener is set. When one is set, the sheet is
                // dismissed first and then the tapped position is reported.
                if (onClickListener != null) {
                    dismiss();
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onItemClick(int position);
    }
}
