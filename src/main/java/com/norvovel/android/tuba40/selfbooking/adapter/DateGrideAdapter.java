/*
 * Backs a calendar grid of solar days, where each DateInfo in the held list becomes one cell
 * showing its display day with the lunar-date line hidden. The constructor's list is kept, and
 * upDataList refills it in place. setSelectIndex records which position is highlighted and asks
 * the grid to redraw, so getView reads both pieces of shared state on every bind.
 */
package com.norvovel.android.tuba40.selfbooking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.selfbooking.bean.DateInfo;

import java.util.List;

/**
 * 阳历
 */
public class DateGrideAdapter extends BaseAdapter {
    private Context mContext;
    private List<DateInfo> listDay;
    /**
     * Position of the highlighted cell; the start value of -1 matches no position, so no cell is
     * highlighted.
     */
    private int selectIndex = -1;

    public DateGrideAdapter(Context context, List<DateInfo> list) {
        this.mContext = context;
        this.listDay = list;
    }


    @Override
    public int getCount() {
        return listDay.size();
    }

    @Override
    public Object getItem(int position) {
        return listDay.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Copies data into the held list rather than swapping references, so the list object first
     * given to the constructor changes too. Passing the held list itself skips the copy but still
     * refreshes, and null returns without refreshing.
     */
    public void upDataList(List<DateInfo> data) {
        if (data != null) {
            if (listDay != data) {
                listDay.clear();
                listDay.addAll(data);
            }
        } else {
            return;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GrideViewHolder vh;
        View view = null;
        // Views are inflated and cached in a holder only when the grid offers no recycled view;
        // otherwise the holder stored as the tag is reused.
        if (null == convertView) {
            vh = new GrideViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_calender_gridview, null);
            //农历
            vh.tvNL = (TextView) view
                    .findViewById(R.id.tv_calendar);
            //阳历日
            vh.tvDay = (TextView) view
                    .findViewById(R.id.tv_calendar_day);
            //背景颜色
            vh.item_calender_lr = (LinearLayout) view
                    .findViewById(R.id.item_calender_lr);
            view.setTag(vh);
        } else {
            vh = (GrideViewHolder) convertView.getTag();
            view = convertView;
        }


        // Background and text colour are set in every branch below, so a recycled cell never keeps
        // an earlier highlight.
        vh.tvNL.setVisibility(View.GONE);
        vh.tvDay.setText(listDay.get(position).getDisplayDay());

        // Only a selected cell with a non-empty date timer gets select_canlder_day and white text;
        // a selected cell without one looks like any unselected cell.
        if (selectIndex == position) {
            if (!StringUtils.isEmpty(listDay.get(position).getDateTimer())) {
                vh.item_calender_lr.setBackgroundResource(R.drawable.select_canlder_day);
                vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                vh.item_calender_lr.setBackgroundResource(R.color.white);
                vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }


        } else {

            if (!StringUtils.isEmpty(listDay.get(position).getDateTimer())) {
                vh.item_calender_lr.setBackgroundResource(R.color.white);
                vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {
                vh.item_calender_lr.setBackgroundResource(R.color.white);
                vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }

        return view;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    static class GrideViewHolder {
        TextView tvNL;
        TextView tvDay;
        LinearLayout item_calender_lr;
    }
}
