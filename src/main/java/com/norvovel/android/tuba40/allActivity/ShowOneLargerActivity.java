/*
 * Shows one drawable full screen, chosen by an int resource id passed under the "icon_img" extra,
 * with a back icon that closes the screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class ShowOneLargerActivity extends BaseActivity {

    private ImageView act_show_larger_back,show_img;

    /**
     * 开启aty
     * @param context
     * @param image
     */
    public static void startActivity(Context context,int image) {

        // The int is a resource id, not a list index; initView hands it straight to
        // setImageResource.
        Bundle bundle = new Bundle();

        bundle.putInt("icon_img",image);
        Intent intent = new Intent(context, ShowOneLargerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        disableSwipeBack();

        act_show_larger_back = findViewById(R.id.act_show_larger_back);
        show_img = findViewById(R.id.act_show_larger_item_image);

        Bundle bundle = getIntent().getExtras();

        // Despite its name, mPosition holds the resource id; a missing extra gives 0.
        int mPosition = bundle.getInt("icon_img",0);
        show_img.setImageResource(mPosition);
        /** 返回*/
        act_show_larger_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_one_larger;
    }
}
