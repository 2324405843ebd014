/*
 * Shows a centred dialog listing trace steps and highlights each step whose code equals the
 * current status. setData() replaces the list contents and the status. The adapter's convert()
 * reads both when binding rows: it picks the selected or normal icon and colour, and builds the
 * row text from the label and an optional description. The cancel image dismisses the dialog.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;

import java.util.ArrayList;
import java.util.List;

public class TaskTraceDialog extends Dialog {

    private ImageView dialog_task_trace_cancel;
    private ListView dialog_task_trace_lv;

    private CommonAdapter<TaskTraceBean> mLvAdapter;
    private List<TaskTraceBean> mLvData;

    private String status;//到达节点状态

    public TaskTraceDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setContentView(R.layout.dialog_task_trace);
        // The size is a fraction of the screen, 85% wide and 65% high, so a 1080 by 1920 screen
        // gives 918 by 1248 pixels.
        lp.width = (int) (TUtil.getScreenWidth(getContext()) * 0.85);
        lp.height = (int) (TUtil.getScreenHeight(getContext()) * 0.65);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView();
    }

    private void initView() {
        dialog_task_trace_cancel = findViewById(R.id.dialog_task_trace_cancel);
        dialog_task_trace_lv = findViewById(R.id.dialog_task_trace_lv);

        dialog_task_trace_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<TaskTraceBean>(getContext(), mLvData, R.layout.dialog_task_trace_item) {
            @Override
            public void convert(ViewHolder holder, TaskTraceBean taskTraceBean) {
                // A null status highlights no row; if several items share the status code, all of
                // them are highlighted.
                if (status != null && status.equals(taskTraceBean.getCode())) {
                    holder.setBackgroundRes(R.id.dialog_task_trace_item_img, R.mipmap.wl_genzong_s);
                    holder.setTextColorRes(R.id.dialog_task_trace_item_content, R.color.theme_color);
                } else {
                    holder.setBackgroundRes(R.id.dialog_task_trace_item_img, R.mipmap.wl_genzong_n);
                    holder.setTextColorRes(R.id.dialog_task_trace_item_content, R.color.gray1);
                }

                // The description is added in brackets only when it is not empty. For example,
                // label Arrived with desc gate gives Arrived(gate), while an empty desc gives just
                // Arrived.
                StringBuffer contents = new StringBuffer();
                contents.append(taskTraceBean.getLabel());
                String desc = taskTraceBean.getDesc();
                if (!StringUtils.isEmpty(desc)) {
                    contents.append("(" + desc + ")");
                }
                holder.setText(R.id.dialog_task_trace_item_content, contents.toString());
            }
        };
        dialog_task_trace_lv.setAdapter(mLvAdapter);
    }

    /**
     * The adapter holds mLvData itself, so the list is cleared and refilled in place rather than
     * replaced, and a null data list makes addAll() throw. status is set after
     * notifyDataSetChanged(), and convert() reads it when rows are bound.
     */
    public void setData(List<TaskTraceBean> data, String status) {
        mLvData.clear();
        mLvData.addAll(data);
        mLvAdapter.notifyDataSetChanged();
        this.status = status;
    }
}
