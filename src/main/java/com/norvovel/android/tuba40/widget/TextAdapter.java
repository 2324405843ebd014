package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter of plain text rows for the drop-down selection panels. The chosen row shows the
 * selected icon at its right; each row has the given background.
 */
public class TextAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mData;
    private final int selectedIconRes;
    private final int itemBackgroundRes;
    private int selectedPosition;
    private float textSize = 14;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * @param selectedIconRes   drawable shown at the right of the chosen row
     * @param itemBackgroundRes background of every row
     * @param selectedPosition  row chosen at first
     */
    public TextAdapter(Context context, List<String> data, int selectedIconRes, int itemBackgroundRes,
                       int selectedPosition) {
        this.mContext = context;
        this.mData = data;
        this.selectedIconRes = selectedIconRes;
        this.itemBackgroundRes = itemBackgroundRes;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Text size of the rows, in sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.BLACK);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(mData.get(position));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (itemBackgroundRes != 0) {
            textView.setBackgroundResource(itemBackgroundRes);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                position == selectedPosition ? selectedIconRes : 0, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return textView;
    }
}
