/*
 * An ImageView subclass that adds no behaviour; its three constructors pass each argument set
 * straight to ImageView.
 */
package com.norvovel.android.tuba40.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecordImageView extends ImageView {
    public RecordImageView(Context context) {
        super(context);
    }

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
