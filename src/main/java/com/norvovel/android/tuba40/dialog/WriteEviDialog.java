/*
 * A centered dialog, 80% of screen width, shows a prompt line and a scrollable block of numbered
 * evidence fields, with cancel and confirm buttons that run optional callbacks and close it. Both
 * constructors set up the window and inflate the layout, then initView looks up every view, so all
 * setters below depend on construction having finished. The setEviInfo overloads fill the
 * scrollable block from either a work parameter or a plot row, replacing any earlier text.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.WorkParam;
import com.norvovel.android.tuba40.utils.SpanBuilder;

/**
 * 填写服务证据Dialog
 */
public class WriteEviDialog extends Dialog {

    /**
     * Only setTitle touches this view, and it forces it visible before writing text.
     */
    private TextView dialog_prompt_title;
    private TextView dialog_prompt_content;
    private TextView dialog_prompt_cancel;
    /**
     * Divider between the two buttons, hidden together with cancel by hiddenCancel.
     */
    private View dialog_prompt_line;
    private TextView dialog_prompt_confirm;
    /**
     * Holds the evidence text from setEviInfo, apart from the plain prompt in
     * dialog_prompt_content.
     */
    private TextView tv_content;

    /**
     * Both listeners may stay null; the click handlers check before calling them.
     */
    private OnClickCancelListener onClickCancelListener;
    private OnClickConfirmListener onClickConfirmListener;
    private Context mContext;

    public WriteEviDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The same LayoutParams object is edited and written back after setContentView. The cast
        // truncates: a 1081 px wide screen gives 864.8, so 864.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        setContentView(R.layout.dialog_write_evi);
        layoutParams.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        mContext = context;
        // Passing an empty string keeps the layout's own prompt text, because initView skips empty
        // content.
        initView("");
    }

    /**
     * Same window setup as the one-argument constructor, but the given text replaces the prompt
     * when it is not empty.
     */
    public WriteEviDialog(Context context, String content) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        setContentView(R.layout.dialog_write_evi);
        layoutParams.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        mContext = context;
        initView(content);
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated content; the
     * scrolling movement method lets long evidence text scroll inside tv_content.
     */
    private void initView(String content) {
        dialog_prompt_title = (TextView) findViewById(R.id.dialog_prompt_title);
        dialog_prompt_content = (TextView) findViewById(R.id.dialog_prompt_content);
        dialog_prompt_cancel = (TextView) findViewById(R.id.dialog_prompt_cancel);
        dialog_prompt_line = findViewById(R.id.dialog_prompt_line);
        dialog_prompt_confirm = (TextView) findViewById(R.id.dialog_prompt_confirm);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (!StringUtils.isEmpty(content)) {
            dialog_prompt_content.setText(content);
        }

        // Cancel runs its callback before dismissing, while confirm dismisses first and then runs
        // its callback.
        dialog_prompt_cancel.setOnClickListener(view -> {
            if (onClickCancelListener != null) onClickCancelListener.onClick();
            dismiss();
        });

        dialog_prompt_confirm.setOnClickListener(view -> {
            dismiss();
            if (onClickConfirmListener != null) onClickConfirmListener.onClick();
        });
    }

    /**
     * 设置对应的证据信息
     *
     * @param param 作业对象信息
     */
    public void setEviInfo(WorkParam param) {
        // The device name picks the layout: when empty, seven items with the vehicle plate, plus
        // an eighth for the village if present; otherwise six items with the seedling device.
        // setBold follows each value append.
        SpanBuilder builder = new SpanBuilder();
        if (StringUtils.isEmpty(param.getDeviceName())) {
            builder.append("1、主体名称：").append(param.getPrincipalName()).setBold();
            builder.append("\n2、作业补贴车牌：").append(param.getMachineryName()).setBold();
            builder.append("\n3、机手姓名：").append(param.getFarmerName()).setBold();
            builder.append("\n4、机手电话：").append(param.getFarmerPhone()).setBold();
            builder.append("\n5、服务对象姓名：").append(param.getObjectName()).setBold();
            builder.append("\n6、服务对象电话：").append(param.getObjectPhone()).setBold();
            builder.append("\n7、地块所属乡镇：").append(param.getAddress()).setBold();
            // Without a village the list ends at item 7.
            if (!StringUtils.isEmpty(param.getVillage())) {
                builder.append("\n8、地块所属村委：").append(param.getVillage()).setBold();
            }
        } else {
            builder.append("1、主体名称：").append(param.getPrincipalName()).setBold();
            builder.append("\n2、育秧设备：").append(param.getDeviceName()).setBold();
            builder.append("\n3、机手姓名：").append(param.getFarmerName()).setBold();
            builder.append("\n4、机手电话：").append(param.getFarmerPhone()).setBold();
            builder.append("\n5、服务对象姓名：").append(param.getObjectName()).setBold();
            builder.append("\n6、服务对象电话：").append(param.getObjectPhone()).setBold();
        }

        tv_content.setText(builder.create());
    }

    /**
     * 设置对应的证据信息
     *
     * @param param 地块信息
     */
    public void setEviInfo(PlotsBean.RowsBean param) {
        // Parts are joined with no separator, so "A", "B", "C", "D" gives "ABCD"; a null part
        // appears as the text null.
        String addr = param.getCity() + param.getArea() + param.getTown() + param.getVillage();
        SpannableStringBuilder builder = new SpanBuilder()
                .append("1、机手姓名（或合作社名称）：").append(param.getContact()).setBold()
                .append("\n2、农户手机号码：").append(param.getMobile()).setBold()
                .append("\n3、地块所属村委：").append(addr).setBold()
                .append("\n4、地块所属自然村：").append(param.getAddr()).setBold()
                .create();
        tv_content.setText(builder);
    }

    /**
     * set the content gravity
     */
    public void setContentGravity(int gravity) {
        // Changes only the prompt view, not the evidence block.
        dialog_prompt_content.setGravity(gravity);
    }

    /**
     * hidden the cancel button
     */
    public void hiddenCancel() {
        // The divider is hidden too, so confirm stands alone.
        dialog_prompt_cancel.setVisibility(View.GONE);
        dialog_prompt_line.setVisibility(View.GONE);
    }

    public void setBtnText(String cancelText, String confirmText) {
        // A null argument leaves that button unchanged, which lets the two single-button setters
        // below pass null for the other.
        if (cancelText != null) dialog_prompt_cancel.setText(cancelText);
        if (confirmText != null) dialog_prompt_confirm.setText(confirmText);
    }

    public void setCancelBtnText(String cancelText) {
        setBtnText(cancelText, null);
    }

    public void setConfirmBtnText(String confirmText) {
        setBtnText(null, confirmText);
    }

    /**
     * This String overload is picked over Dialog.setTitle(CharSequence) for String arguments, and
     * writes to the layout's title view, not the window title.
     */
    public void setTitle(String content) {
        dialog_prompt_title.setVisibility(View.VISIBLE);
        dialog_prompt_title.setText(content);
    }

    /**
     * Unlike the constructor, this sets the text with no empty check.
     */
    public void setContent(String content) {
        dialog_prompt_content.setText(content);
    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickCancelListener {
        void onClick();
    }

    public interface OnClickConfirmListener {
        void onClick();
    }
}
