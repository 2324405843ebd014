/*
 * Offsets grid RecyclerView items so that every gap between columns equals columnSpacing and rows
 * after the first get rowSpacing above them.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;
    private final String TAG = "GridSpaceItemDecoration";

    /**
     * spanCount divides every offset, so it must not be zero; the spacings are pixel offsets
     * written into outRect.
     */
    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    /**
     * @param outRect 边界
     * @param view    recyclerView ItemView
     * @param parent  recyclerView
     * @param state   recycler 内部数据管理
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //确定条目的下标位置
        int position = parent.getChildAdapterPosition(view);
        //获取列号
        int columnIndex = position % mSpanCount;

        //左间距 = columnSpacing * columnIndex / spanCount
        outRect.left = mColumnSpacing * columnIndex / mSpanCount;
        //右间距 = columnSpacing - (columnIndex + 1) * columnSpacing / spanCount
        outRect.right = mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount;
        // Example with spanCount 3 and columnSpacing 30: columns 0, 1 and 2 get left/right offsets
        // of 0/20, 10/10 and 20/0. Each gap is then 20+10 or 10+20, that is 30, and every item
        // gives up 20 in total, so all columns keep equal widths.
        Log.e(TAG, "position:" + position + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);

        // 第一行以外的item设置上间距
        if (position >= mSpanCount) {
            // Positions 0 to spanCount-1 form the first row and get no top offset.
            outRect.top = mRowSpacing;
        }
    }
}
