/*
 * Shows an image loaded from a URL in a centred dialog that a tap on the cancel text, the back key
 * or an outside touch closes. The dialog is created empty, and setIdCardUrl fills the image once
 * the load finishes.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

public class LookIdCardDialog extends Dialog {

    private ImageView dialog_look_id_card_image;
    private TextView dialog_look_id_card_cancel;

    public LookIdCardDialog(Context context) {
        super(context, R.style.MyDialog);

        // 参数设置
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setContentView(R.layout.dialog_look_id_card);
        // Both sides are derived from the screen width, so the box keeps a 2:3 shape. A 1080 px
        // wide screen gives 864 by 1296 px.
        params.width = (int) (TUtil.getScreenWidth(context) * 0.8) ;
        params.height = (int) (TUtil.getScreenWidth(context) * 1.2) ;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);

        initView();
    }

    private void initView(){
        dialog_look_id_card_image = (ImageView) findViewById(R.id.dialog_look_id_card_image);
        dialog_look_id_card_cancel = (TextView) findViewById(R.id.dialog_look_id_card_cancel);
        dialog_look_id_card_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setIdCardUrl(String url){
        // The image is loaded as a Bitmap into a plain target rather than straight into the
        // ImageView, so the code can pick between the bitmap and the error image itself. Each call
        // starts a new load.
        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null bitmap shows the error placeholder instead. A failed load goes to the
                // target's onLoadFailed, which is not overridden here, so the image view keeps
                // whatever it showed before.
                if(resource == null) {

                    GlideUtil.loadImg(getContext(), R.mipmap.img_load_error, dialog_look_id_card_image);

                }else{

                    dialog_look_id_card_image.setImageBitmap(resource);
                }

            }
        });
    }
}
