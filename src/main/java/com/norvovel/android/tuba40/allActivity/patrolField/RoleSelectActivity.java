/*
 * Shows a choice of two roles. Tapping either text view opens the patrol-field screen with a
 * "role" extra of "manager" or "member". Both listeners are attached in initView, which relies on
 * the bound views already being set, and no presenter is created.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class RoleSelectActivity extends BaseActivity {
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_member)
    TextView tvMember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_select;
    }

    @Override
    public void initView() {
        tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoleSelectActivity.this, PatrolFieldActivity.class);
                // The receiving screen gets this string; the two listeners differ only in this
                // value.
                intent.putExtra("role","manager");
                startActivity(intent);
            }
        });
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoleSelectActivity.this, PatrolFieldActivity.class);
                intent.putExtra("role","member");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
