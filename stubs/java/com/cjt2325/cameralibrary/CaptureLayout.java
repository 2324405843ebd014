/*
 * Stand-in for com.cjt2325.cameralibrary.CaptureLayout (CJT2325 CameraView, not served; the
 * camera is a device, see JCameraView). The bar under the camera picture; ShootingActivity reads
 * its private hint TextView txt_tip by reflection, so the field keeps that name.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CaptureLayout extends FrameLayout {

    private final TextView txt_tip;

    public CaptureLayout(Context context) {
        super(context);
        txt_tip = new TextView(context);
        addView(txt_tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
