/*
 * Shows a centred prompt with an optional title, content text, cancel and confirm buttons, and a
 * tappable station selector line. Cancel and confirm each call their listener and then dismiss the
 * dialog. The selector only calls its listener, so the caller can let the user pick and then show
 * the choice with setTubaName. The setters change the views built in the constructor and can be
 * called before or after show.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

public class GLTuBaPromptDialog extends Dialog {

    private Context mContext;
    private TextView dialog_prompt_title;
    private TextView dialog_prompt_content;
    private TextView dialog_prompt_cancel;
    private View dialog_prompt_line;
    private TextView dialog_prompt_confirm;

    private OnClickCancelListener onClickCancelListener;
    private OnClickConfirmListener onClickConfirmListener;

    /*******关联图八*******/
    private TextView dialog_guanlian_tuba;

    private SelectTuBaStationListener selectTuBaStationListener;

    public GLTuBaPromptDialog(Context context) {
        super(context, R.style.MyDialog);

        // 参数设置
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setContentView(R.layout.gxtuba_dialog_prompt);
        params.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);

        mContext = context;
        initView();
    }

    private void initView() {
        dialog_prompt_title = (TextView) findViewById(R.id.dialog_prompt_title);
        dialog_prompt_content = (TextView) findViewById(R.id.dialog_prompt_content);
        dialog_prompt_cancel = (TextView) findViewById(R.id.dialog_prompt_cancel);
        dialog_prompt_line = findViewById(R.id.dialog_prompt_line);
        dialog_prompt_confirm = (TextView) findViewById(R.id.dialog_prompt_confirm);

        dialog_guanlian_tuba = (TextView) findViewById(R.id.select_guanlian_tuba);
        // This placeholder stays on the selector until setTubaName replaces it.
        dialog_guanlian_tuba.setText("请选择您所在的服务站");

        // The dialog is dismissed even when no cancel listener is set; the listener runs first.
        dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCancelListener != null) {
                    onClickCancelListener.onClick();
                }
                dismiss();
            }
        });

        // Confirm follows the same order as cancel: notify the listener if one is set, then always
        // dismiss.
        dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClick();
                }
                dismiss();
            }
        });

        // A selector tap leaves the dialog open and does nothing without a listener.
        dialog_guanlian_tuba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectTuBaStationListener != null) {
                    selectTuBaStationListener.selectTuba();
                }
            }
        });
    }

    /**
     * 设置内容文字对齐方式
     *
     * @param gravity
     */
    public void setContentGravity(int gravity) {
        dialog_prompt_content.setGravity(gravity);
    }

    /**
     * 隐藏取消按钮
     */
    public void hiddenCancel() {
        // The divider is hidden along with the cancel button, so confirm is left standing alone.
        dialog_prompt_cancel.setVisibility(View.GONE);
        dialog_prompt_line.setVisibility(View.GONE);
    }

    /**
     * 设置取消、确定按钮文字
     *
     * @param cancelBtnStr
     * @param confirmBtnStr
     */
    public void setBtnText(String cancelBtnStr, String confirmBtnStr) {
        // A null argument leaves that button's current text unchanged, which is how
        // setCancelBtnText and setConfirmBtnText change just one button.
        if (cancelBtnStr != null) {
            dialog_prompt_cancel.setText(cancelBtnStr);
        }
        if (confirmBtnStr != null) {
            dialog_prompt_confirm.setText(confirmBtnStr);
        }
    }

    /**
     * 设置取消按钮文字
     *
     * @param cancelBtnStr
     */
    public void setCancelBtnText(String cancelBtnStr) {
        setBtnText(cancelBtnStr, null);
    }

    /**
     * 设置确定按钮文字
     *
     * @param confirmBtnStr
     */
    public void setConfirmBtnText(String confirmBtnStr) {
        setBtnText(null, confirmBtnStr);
    }

    /**
     * 设置提示弹框标题
     *
     * @param titleStr
     */
    public void setTitle(String titleStr) {
        // The title is made visible on every call, so setting any text, even an empty one, shows
        // the title view.
        dialog_prompt_title.setVisibility(View.VISIBLE);
        dialog_prompt_title.setText(titleStr);
    }

    /**
     * 设置屯巴站名称
     */
    public void setTubaName(String name) {
        // This replaces the placeholder or the previously shown station name.
        dialog_guanlian_tuba.setText(name);

    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public void setSelectTuBaStationListener(SelectTuBaStationListener selectTuBaStationListener) {
        this.selectTuBaStationListener = selectTuBaStationListener;
    }

    public interface OnClickCancelListener {
        void onClick();
    }

    public interface OnClickConfirmListener {
        void onClick();
    }

    public interface SelectTuBaStationListener {
        void selectTuba();
    }
}
