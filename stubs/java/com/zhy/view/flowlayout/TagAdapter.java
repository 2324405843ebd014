/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid flowlayout-lib).
 * Not served here: com.zhy:flowlayout-lib is in no reachable registry. Written from this
 * project's callers, which build it on a list and override getView.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per list item.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the view for one item; the layout adds it as given. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
