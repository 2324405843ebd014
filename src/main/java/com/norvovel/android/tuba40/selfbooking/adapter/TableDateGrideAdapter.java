/*
 * Backs a calendar grid that marks each day's booking status, with every DateInfo cell showing its
 * solar display day and its lunar date. The background ball depends on three things: whether the
 * status is exactly the string BUSY, whether the cell is the selected position, and, while nothing
 * is selected, whether it is today. upDataList refills the held list in place and setSelectIndex
 * sets the highlighted position; each triggers a redraw that sends every cell back through
 * getView.
 */
package com.norvovel.android.tuba40.selfbooking.adapter;

import android.content.Context;
import android.util.Log;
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
import com.norvovel.android.tuba40.selfbooking.util.DateUtil;

import java.util.List;

public class TableDateGrideAdapter extends BaseAdapter {
    private Context mContext;
    private List<DateInfo> listDay;
    /**
     * Here -1 means no selection, and it is also the only value that enables the special today
     * styling in getView.
     */
    private int selectIndex = -1;

    public TableDateGrideAdapter(Context context, List<DateInfo> list) {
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
        vh.tvDay.setText(listDay.get(position).getDisplayDay());
        // The lunar text is filled in, but unlike DateGrideAdapter this adapter never changes its
        // visibility.
        vh.tvNL.setText(listDay.get(position).getNongliDate());

        // A selected day with both a display day and a status gets a hollow ball with black text:
        // red for BUSY, green for any other status. A selected day with no status receives no
        // styling at all. A selected cell with no display day only gets a white background.
        if (selectIndex == position) {
            if (!StringUtils.isEmpty(listDay.get(position).getDisplayDay())) {

                if ( !StringUtils.isEmpty(listDay.get(position).getStatus())){
                if (listDay.get(position).getStatus().equals( "BUSY" )){
                    vh.item_calender_lr.setBackgroundResource(R.drawable.redhollow_ball);
                }else
                    vh.item_calender_lr.setBackgroundResource(R.drawable.greenhollow_ball);

                vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    vh.tvNL.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
            } else {
                vh.item_calender_lr.setBackgroundResource(R.color.white);

            }

        } else {
            // For an unselected day with a display day, the status picks a filled ball, and today
            // gets the hollow variant instead.
            if (!StringUtils.isEmpty(listDay.get(position).getDisplayDay())) {

                if ( !StringUtils.isEmpty(listDay.get(position).getStatus())){
                    if (listDay.get( position ).getStatus().equals("BUSY")) {
                        // Today is matched by exact equality between DateUtil.getCurDate() and the
                        // item's getDateTimer(), and only while selectIndex is -1. Example: with
                        // nothing selected, today's BUSY cell shows redhollow_ball with black
                        // text. After setSelectIndex(3), it takes the else branch and shows
                        // theme_ball in its own default text colour.
                        if (selectIndex == -1 &&  DateUtil.getCurDate().equals(listDay.get( position ).getDateTimer() )){
                            vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            vh.tvNL.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            vh.item_calender_lr.setBackgroundResource(R.drawable.redhollow_ball);
                        }else{
                            vh.tvDay.setTextColor( listDay.get(position).getDefTextColor() );
                            vh.tvNL.setTextColor( listDay.get(position).getDefTextColor() );
                            vh.item_calender_lr.setBackgroundResource(R.drawable.theme_ball );

                        }

                    } else {


                        // Writes the today comparison and both date strings to the error log each
                        // time a non-BUSY cell is bound.
                        Log.e("不忙碌==", DateUtil.getCurDate().equals(listDay.get( position ).getDateTimer()) + ""+"yyy="+ listDay.get( position ).getDateTimer() +"today="+ DateUtil.getCurDate());

                        // Uses the same today test as the BUSY branch: a non-BUSY today gets
                        // greenhollow_ball, and other non-BUSY days get green_ball.
                        if (selectIndex == -1 && DateUtil.getCurDate().equals(listDay.get( position ).getDateTimer() )){
                            vh.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            vh.tvNL.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        vh.item_calender_lr.setBackgroundResource(R.drawable.greenhollow_ball);
                        }else{

                        vh.tvDay.setTextColor( listDay.get(position).getDefTextColor() );
                        vh.tvNL.setTextColor( listDay.get(position).getDefTextColor() );
                        vh.item_calender_lr.setBackgroundResource(R.drawable.green_ball );}
                    }
                } else {
                    // A day without a status uses its default text colour on a plain white
                    // background.
                    vh.tvDay.setTextColor( listDay.get(position).getDefTextColor() );
                    vh.tvNL.setTextColor( listDay.get(position).getDefTextColor() );
                    vh.item_calender_lr.setBackgroundResource(R.color.white);

                }
            } else {
                // A cell with an empty display day only has its background reset; its text colours
                // stay as previously set.
                vh.item_calender_lr.setBackgroundResource(R.color.white );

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
