/*
 * Shows a modal consent dialog whose body text holds two tappable titles that open the user
 * agreement and privacy policy pages, plus agree and disagree buttons. The constructor sizes the
 * window and builds the views. The body is assembled as one spannable string whose click spans
 * call back into the dialog through weak references. Each of those callbacks starts a page
 * activity from the activity that was passed in. Both buttons only notify the registered listener,
 * so the caller decides what agreeing or refusing does and when the dialog closes.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HtmlPageActivity;
import com.norvovel.android.tuba40.utils.SpanUtils;

import java.lang.ref.WeakReference;

public class AgreementDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvAgree;
    private TextView mTvDisagree;
    private OnAgreementDialogListener mListener;
    /**
     * Kept so the two page methods can start the page activity from the activity that created the
     * dialog.
     */
    private Activity mActivity;

    public AgreementDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        mActivity = activity;

        // With both switched off, neither the back key nor a touch outside can close the dialog,
        // so the user can only leave it through the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            setContentView(R.layout.dialog_agreement);
            // The width is 80% of the screen width, so a 1080 px wide screen gives an 864 px wide
            // dialog.
            attributes.width = (int) (TUtil.getScreenWidth(activity) * 0.8);
            getWindow().setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogCentreAnim);
        }

        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvAgree = findViewById(R.id.tv_agree);
        mTvDisagree = findViewById(R.id.tv_disagree);

        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, and
        // the two titles would not open anything.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built segment by segment, and each colour, click or bold call is chained
        // straight after the segment it styles: the two bracketed titles get the orange colour and
        // a click span, and the three permission names are bolded.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("感谢您对于")
                .append(getContext().getString(R.string.app_name))
                .append("的信赖，在使用前您请务必阅读并同意").append(getContext().getString(R.string.app_name)).append("《用户协议》").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_orange)).setClickSpan(new MyClickableSpan1(this)).append("与").append("《隐私政策》").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_orange)).setClickSpan(new MyClickableSpan2(this))
                .append("，请认真阅读后点击「同意」按钮开始体验产品。\n为便于您理解用户协议与隐私政策，特向您说明如下：\n" +
                        "1. 为向您提供预约农机、作业监控等基本功能，我们会收集、使用必要的信息。\n" +
                        "2. 基于您的明示授权及服务之必要，我们会请求您的")
                .append("位置权限").setBold()
                .append("、")
                .append("相机权限").setBold()
                .append("、")
                .append("读写存储权限").setBold()
                .append("等（例如：首页周边位置农机手推荐及作业意外中断数据上传，或进行作业监控时）。\n" +
                        "3. 我们努力保护您的信息安全。\n" +
                        "4. 未经过您的同意，我们不会从第三方处获取、共享或提供您的信息。\n" +
                        "5. 您可以查询、更正、删除您的个人信息，我们提供账户注销的渠道。\n" +
                        "6.为了保障服务的稳定运行及统计分析，我们的应用集成了友盟SDK。友盟SDK可能会收集您的设备MAC地址、软件安装列表以及设备标识符（如GAID/OAID/IMEI），用于进行数据分析、系统安全防范及服务优化")
                .create();


        mTvContent.setText(stringBuilder);

        // Both buttons only report the choice and never dismiss, so with no listener set a tap
        // does nothing and the dialog stays open.
        mTvAgree.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onAgree();
        });
        mTvDisagree.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onDisagree();
        });
    }

    /**
     * Opens the user agreement page in HtmlPageActivity, passing its title and page address in the
     * bundle built by getBundle.
     */
    private void userAgreement() {
        Bundle bundle = HtmlPageActivity.getBundle("用户协议", "http://www.agreement.example/service.html");
        Intent intent = new Intent(mActivity, HtmlPageActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * Same as userAgreement but for the privacy policy page.
     */
    private void privacyPolicy() {
        Bundle bundle = HtmlPageActivity.getBundle("隐私政策", "http://www.agreement.example/declaration.html");
        Intent intent = new Intent(mActivity, HtmlPageActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);

    }

    public void setOnAgreementDialogListener(OnAgreementDialogListener onAgreementDialogListener) {
        this.mListener = onAgreementDialogListener;
    }

    public interface OnAgreementDialogListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * The span keeps only a weak reference to the dialog, so the span held by the TextView's text
     * does not keep the dialog alive by itself. If the dialog has already been collected, a tap
     * does nothing.
     */
    private static class MyClickableSpan1 extends ClickableSpan {

        private WeakReference<AgreementDialog> weakReference;

        MyClickableSpan1(AgreementDialog agreementDialog) {
            weakReference = new WeakReference<>(agreementDialog);
        }

        @Override
        public void onClick(View view) {
            if (weakReference.get() != null) {
                weakReference.get().userAgreement();
            }
        }

        /**
         * This removes the default link underline, so the titles stand out only by their colour.
         */
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(false);
        }
    }

    private static class MyClickableSpan2 extends ClickableSpan {

        private WeakReference<AgreementDialog> weakReference;

        MyClickableSpan2(AgreementDialog agreementDialog) {
            weakReference = new WeakReference<>(agreementDialog);
        }

        @Override
        public void onClick(View view) {
            if (weakReference.get() != null) {
                weakReference.get().privacyPolicy();
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(false);
        }
    }

}
