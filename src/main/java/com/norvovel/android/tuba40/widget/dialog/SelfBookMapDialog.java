/*
 * Shows a map servicer from a QueryMapServicerBean in a centred dialog at 90% of screen width: the
 * avatar, the nickname, and the harvester types joined by commas. Tapping the avatar opens the
 * login screen only when no user is logged in. Tapping the phone row places a call straight away,
 * but only when the CALL_PHONE permission is already granted; otherwise the tap is ignored.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;

public class SelfBookMapDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private QueryMapServicerBean bean;
    private LinearLayout dialog_self_book_map_phone;
    private CircleImageView dialog_self_book_map_image_name;
    private TextView dialog_self_book_map_nickname, dialog_self_book_map_jx;
    private UserLoginBiz mUserLoginBiz;

    public SelfBookMapDialog(Context context, QueryMapServicerBean bean) {
        super(context, R.style.MyDialog);
        setCancelable(true);//是否能够取消
        setCanceledOnTouchOutside(true);//针对点击外部是否可以取消

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        setContentView(R.layout.dialog_self_book_map);//显示的view
        lp.width = (int) (TUtil.getScreenWidth(context) * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        mUserLoginBiz = UserLoginBiz.getInstance(context);
        mContext = context;
        this.bean = bean;
        initView();
    }

    private void initView() {
        dialog_self_book_map_phone = findViewById(R.id.dialog_self_book_map_phone);
        dialog_self_book_map_image_name = findViewById(R.id.dialog_self_book_map_image_name);
        dialog_self_book_map_nickname = findViewById(R.id.dialog_self_book_map_nickname);
        dialog_self_book_map_jx = findViewById(R.id.dialog_self_book_map_jx);
        dialog_self_book_map_phone.setOnClickListener(this);
        dialog_self_book_map_image_name.setOnClickListener(this);
        // getMember() is dereferenced without a check, so the bean must carry a member.
        GlideUtil.loadImg(mContext, bean.getMember().getHeadUrl(), dialog_self_book_map_image_name, R.mipmap.my_header, R.mipmap.my_header);
        dialog_self_book_map_nickname.setText(bean.getMember().getNickname());
        String type = "";
        // Each type is appended with a trailing comma and the last comma is then removed, so types
        // A and B give "A,B". A null or empty list shows "暂无". A non-empty list always leaves at
        // least one comma, so the isEmpty check passes.
        if (bean.getHarvesters() != null && bean.getHarvesters().size() > 0) {
            for (int i = 0; i < bean.getHarvesters().size(); i++) {
                type = type + bean.getHarvesters().get(i).getType() + ",";
            }
            if (!StringUtils.isEmpty(type)) {
                type = type.substring(0, type.length() - 1);
                dialog_self_book_map_jx.setText(type);
            }
        } else {
            dialog_self_book_map_jx.setText("暂无");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_self_book_map_image_name:
                // A logged-in user's tap does nothing. The cast below requires mContext to be an
                // Activity, or a ClassCastException is thrown.
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
                }
                break;
            case R.id.dialog_self_book_map_phone:
                // ACTION_CALL dials without a confirmation screen, which is why the CALL_PHONE
                // permission check follows. Without the permission the method returns without
                // asking for it.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getMember().getMobile()));
                // 没有拨号权限时不拨打
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
                break;
        }
    }
}
