/*
 * Changes the logged-in user's password. The confirm tap validates the old and new fields and, for
 * a logged-in user, sends both with the stored user id to SettingPresenter. The presenter's
 * callbacks then show progress, a toast on error, or close the screen on success.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.change_password_ed_old)
    EditText mChangePasswordEd;
    @BindView(R.id.change_password_ed_new)
    EditText mChangePasswordEdNew;
    @BindView(R.id.change_password_tv_confir)
    TextView mChangePasswordTvConfir;


    @OnClick({R.id.change_password_tv_confir})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password_tv_confir:
                String old_pwd = mChangePasswordEd.getText().toString();
                String new_pwd = mChangePasswordEdNew.getText().toString();
                // Checks run in order and stop at the first failure, so only one toast appears.
                // The length rule accepts exactly six characters: "12345" is rejected and "123456"
                // passes. The old password's length is not checked.
                if (StringUtils.isEmpty(old_pwd)) {
                    ToastUitl.showShort(this, "请输入原密码");
                    return;
                } else if (StringUtils.isEmpty(new_pwd)) {
                    ToastUitl.showShort(this, "请输入新密码");
                    return;
                } else if (new_pwd.length() < 6) {
                    ToastUitl.showShort(this, "新密码长度必须大于6位");
                    return;
                }
                // When the user is not logged in the tap does nothing and shows no message.
                if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
                    mPresenter.modifyPasswordData(UserLoginBiz.getInstance(this).readUserInfo().getId(), old_pwd, new_pwd);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_change_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }



    @Override
    public void initView() {
        setTitle();
        tv_title.setText("修改密码");
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Errors only show a toast; the screen stays open so the user can try again.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * On success the screen shows a toast and closes.
     */
    @Override
    public void modifyPasswordSuccess(String s) {
        showShortToast("修改密码成功");
        finish();
    }

    /**
     * Required by SettingView and left empty on this screen.
     */
    @Override
    public void getClearLocationDataSuccess() {

    }


}
