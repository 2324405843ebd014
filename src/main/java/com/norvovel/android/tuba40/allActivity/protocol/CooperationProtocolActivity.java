/*
 * Shows the cooperation agreement screen with the signer's name and, when one is available, their
 * signature image. Callers start it through launch, which packs the user name and signature URL as
 * extras. initView reads the extras back and either fills both signer labels or loads the
 * signature picture. No presenter is used.
 */
package com.norvovel.android.tuba40.allActivity.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;

import java.util.Locale;

public class CooperationProtocolActivity extends BaseActivity {

    /**
     * These extra keys are shared by launch and initView, so both sides must use the same
     * constants.
     */
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_SIGN_URL = "sign_url";


    @BindView(R.id.tv_sign_user_1)
    TextView tvSignUser1;
    @BindView(R.id.tv_sign_user_2)
    TextView tvSignUser2;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;

    private String mUserName;
    private String mSignatureUrl;

    public static void launch(Context c, String userName, String signatureUrl) {

        Intent intent = new Intent(c, CooperationProtocolActivity.class);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_SIGN_URL, signatureUrl);
        c.startActivity(intent);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("合作协议");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes, and the return keeps the
        // rest of the method from running.
        if (bundle == null) {
            finish();
            return;
        }
        mUserName = bundle.getString(KEY_USER_NAME);
        mSignatureUrl = bundle.getString(KEY_SIGN_URL);

        // With an empty user name, no label or signature is filled.
        if (!StringUtils.isEmpty(mUserName)) {
            // The holder_protocol_user resource is a format pattern whose placeholder receives the
            // name.
            String formatUser = String.format(Locale.CHINESE, getString(R.string.holder_protocol_user), mUserName);
            tvSignUser1.setText(formatUser);
            // When there is no signature URL, the formatted name also fills the second signer
            // line.
            if (StringUtils.isEmpty(mSignatureUrl)) {
                tvSignUser2.setText(formatUser);
            } else {
                // Only a value containing http is loaded. Any other non-empty value leaves both
                // the signature image and the second label untouched.
                if (mSignatureUrl.contains("http")) {
                    ivSignature.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(this, mSignatureUrl, ivSignature);

                }
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_protocol_layout;
    }

}
