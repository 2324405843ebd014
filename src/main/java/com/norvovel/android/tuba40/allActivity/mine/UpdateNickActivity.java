/*
 * Lets the user type a new nickname and hands it back to the calling screen. The commit click
 * rejects an empty field with a toast; otherwise it returns the text under the update_nick extra
 * with RESULT_OK and closes with the exit animation.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;

/**
 * 修改昵称页面
 */
public class UpdateNickActivity extends BaseActivity {


    @BindView(R.id.update_nick_ed)
    EditText mUpdateNickEd;

    @OnClick({R.id.update_nick_tv_commit})
    public void onClick(View view) {
        if (view.getId() == R.id.update_nick_tv_commit) {
            if (StringUtils.isEmpty(mUpdateNickEd.getText().toString())) {
                ToastUitl.showShort(this, "请输入昵称");
            } else {
                Intent intent = new Intent();
                intent.putExtra("update_nick", mUpdateNickEd.getText().toString());
                // The result has to be set before finish so that the caller's onActivityResult
                // receives RESULT_OK together with the nickname.
                this.setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        }

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("修改昵称");

        mUpdateNickEd.setHint("请输入昵称");
        // Plain text input, with the same prompt as the hint that the empty-field toast shows.
        mUpdateNickEd.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_update_nick;
    }

    @Override
    public void initPresenter() {

    }


}
