package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter tab row of the account bill screen; it works like {@link ExpandTabView}.
 */
public class SelectTabView extends ExpandTabView {

    public SelectTabView(Context context) {
        super(context);
    }

    public SelectTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
