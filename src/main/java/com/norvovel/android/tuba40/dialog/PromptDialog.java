/*
 * Shows a message with cancel and confirm buttons in a centred window 80% of the screen wide. The
 * constructor binds the views and wires both buttons. Optional setters then restyle the text,
 * relabel or hide the cancel button, and show a title. Listeners are read at click time, so they
 * may be set any time before the tap, and each button closes the dialog whether or not its
 * listener is set.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

/**
 * 提示、选择对话框
 */
public class PromptDialog extends Dialog {

    private TextView dialog_prompt_title;
    private TextView dialog_prompt_content;
    private TextView dialog_prompt_cancel;
    private TextView dialog_prompt_confirm;
    private View dialog_prompt_line;
    private OnClickCancelListener onClickCancelListener;    //取消事件监听
    private OnClickConfirmListener onClickConfirmListener; //提交使用监听
    private Context mContext;

    /**
     * Back press and outside taps also close this dialog, but those paths do not call the cancel
     * listener; only the cancel button does.
     */
    public PromptDialog(Context context, String content) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(R.layout.dialog_prompt);
        attributes.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        this.mContext = context;
        initView(content);
    }

    private void initView(String content) {
        dialog_prompt_title = (TextView) findViewById(R.id.dialog_prompt_title);
        dialog_prompt_content = (TextView) findViewById(R.id.dialog_prompt_content);
        dialog_prompt_cancel = (TextView) findViewById(R.id.dialog_prompt_cancel);
        dialog_prompt_line = findViewById(R.id.dialog_prompt_line);
        dialog_prompt_confirm = (TextView) findViewById(R.id.dialog_prompt_confirm);
        // Empty content keeps the layout's own text, and setContent can replace it later.
        if (!StringUtils.isEmpty(content))
            dialog_prompt_content.setText(content);
        dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel listener runs before dismiss, whereas the confirm listener below runs
                // after dismiss has been requested.
                if (onClickCancelListener != null)
                    onClickCancelListener.onClick();
                dismiss();
            }
        });

        dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickConfirmListener != null)
                    onClickConfirmListener.onClick();
            }
        });
    }

    /**
     * Expects a color resource id, resolved through the context's resources, not a packed ARGB
     * color value.
     */
    public void setConfirmBtnTextColor(int colorId) {
        dialog_prompt_confirm.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setContentGravity(int gravity) {
        dialog_prompt_content.setGravity(gravity);
    }

    /**
     * 隐藏取消按钮
     */
    public void hiddenCancel() {
        // GONE rather than INVISIBLE removes both the cancel button and its divider from layout,
        // so neither takes up space.
        dialog_prompt_cancel.setVisibility(View.GONE);
        dialog_prompt_line.setVisibility(View.GONE);
    }

    /**
     * A null argument leaves that button's label unchanged, which lets the two single-label
     * setters below reuse this method. An empty string does set a blank label.
     */
    public void setBtnText(String cancelText, String confirmText) {
        if (cancelText != null) {
            dialog_prompt_cancel.setText(cancelText);
        }
        if (confirmText != null) {
            dialog_prompt_confirm.setText(confirmText);
        }
    }

    public void setCancelBtnText(String cancelText) {
        setBtnText(cancelText, null);
    }

    public void setConfirmBtnText(String confirmText) {
        setBtnText(null, confirmText);
    }

    public void setTitle(String title) {
        // The title view is forced visible whenever a title is set, whatever its visibility in the
        // layout.
        dialog_prompt_title.setVisibility(View.VISIBLE);
        dialog_prompt_title.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        dialog_prompt_content.setText(content);
    }

    /**
     * 设置取消事件监听
     */
    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    /**
     * 设置提交事件监听
     */
    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * 取消事件监听接口
     */
    public interface OnClickCancelListener {
        void onClick();
    }

    /**
     * 确认事件监听接口
     */
    public interface OnClickConfirmListener {
        void onClick();
    }

}
