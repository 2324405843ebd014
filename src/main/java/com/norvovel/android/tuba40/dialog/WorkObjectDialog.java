/*
 * Asks for a name and a mobile number, validates them and hands them to an OnWorkObjectListener.
 * Both buttons route to the single onClick, which branches on the view id. Back closes the dialog;
 * confirm checks the fields in order, and only a fully valid entry reaches the listener and
 * dismisses the dialog. The dialog is 90% of the screen wide and can also be closed by back press
 * or an outside tap.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.dialog.listener.OnWorkObjectListener;
import com.norvovel.android.tuba40.utils.ViewUtil;

/**
 * @Function 工作对象
 */
public class WorkObjectDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView mTvTitle;
    private TextView mTvNameTitle;
    private EditText mEtName;
    private TextView mTvMobileTitle;
    private EditText mEtMobile;
    private TextView mTvPrompt;
    private TextView mTvBack;
    private TextView mTvConfirm;
    private OnWorkObjectListener onWorkObjectListener;

    public WorkObjectDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            setContentView(R.layout.dialog_work_object);
            attributes.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
            getWindow().setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogCentreAnim);
        }
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvNameTitle = findViewById(R.id.tv_name_title);
        mEtName = findViewById(R.id.et_name);
        mTvMobileTitle = findViewById(R.id.tv_mobile_title);
        mEtMobile = findViewById(R.id.et_mobile);
        mTvPrompt = findViewById(R.id.tv_prompt);
        mTvBack = findViewById(R.id.tv_back);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvBack.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch by view id relies on both buttons registering this object as their click
        // listener in initView.
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener registered, confirm does nothing: no validation, no toast and
                // no dismiss.
                if (onWorkObjectListener != null) {
                    String name = ViewUtil.getText(mEtName);
                    String mobile = ViewUtil.getText(mEtMobile);
                    // Checks stop at the first failure and show a single toast, leaving the dialog
                    // open for correction. For example, a filled name with an empty mobile shows
                    // only the phone prompt.
                    if (StringUtils.isEmpty(name)) {
                        ToastUitl.showShort(mContext, "请输入姓名");
                    } else if (StringUtils.isEmpty(mobile)) {
                        ToastUitl.showShort(mContext, "请输入联系电话");
                    } else if (!StringUtils.isMobileNO(mobile)) {
                        ToastUitl.showShort(mContext, "手机号格式不对");
                    } else {
                        // The listener runs before dismiss and receives the strings exactly as
                        // read from the fields.
                        onWorkObjectListener.onWorkObject(name, mobile);
                        dismiss();
                    }
                }
                break;
        }
    }

    public void setOnWorkObjectListener(OnWorkObjectListener onWorkObjectListener) {
        this.onWorkObjectListener = onWorkObjectListener;
    }
}
