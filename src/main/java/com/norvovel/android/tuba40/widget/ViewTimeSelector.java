/*
 * A RelativeLayout that inflates a layout holding a start-time label, an end-time label and a
 * confirm label, and forwards a tap on each to its own callback interface. Inflation runs in the
 * constructor, so the three text views exist once construction returns. onClick picks the callback
 * by view id and calls it directly with no null check, so each listener has to be set through its
 * setter before its view can be tapped.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvovel.android.tuba40.R;

/**
 * 区分时间选择器
 */

public class ViewTimeSelector extends RelativeLayout implements ViewBaseAction, View.OnClickListener {
    TextView confiButton;
    public TextView startTimeTv;
    public TextView endTimeTv;
    private Context mContext;
    public View mContentView;
    public onConfirmListener mConfirmListener;
    public onStartTimeListener mStartTimeListener;
    public onEndTimeListener mEndTimeListener;
    String startTime;
    String endTime;

    public ViewTimeSelector(Context context) {
        super(context);
        this.mContext = context;
        showPopupWind();

    }


    /**
     * Inflates the layout into this view and wires all three labels to this class's onClick. It
     * runs from the constructor, so calling it again would add a second copy of the layout.
     */
    public void showPopupWind() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root passed in, so view (and later
        // mContentView) is this selector itself, not the inner layout.
        View view = layoutInflater.inflate(R.layout.popu_date_layout, this,true);
        confiButton = (TextView) view.findViewById(R.id.confirm_time_tv);
        startTimeTv = (TextView) view.findViewById(R.id.start_time_tv);
        endTimeTv = (TextView) view.findViewById(R.id.end_time_tv);
        mContentView = view;
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        confiButton.setOnClickListener(this);

    }


    public View getmContentView() {
        return mContentView;
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {


    }

    @Override
    public void onClick(View v) {
        // Any id other than the three labels falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.start_time_tv:
                mStartTimeListener.onStartTime();
                break;
            case R.id.end_time_tv:
                mEndTimeListener.onEndTime();
                break;
            case R.id.confirm_time_tv:
                mConfirmListener.onConfirm();
                break;
            default:
                break;
        }
    }

    public interface onConfirmListener {
        void onConfirm();
    }

    /**
     * 点击回调
     */
    public void setmConfirmListener(onConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    public interface onStartTimeListener {
        void onStartTime();
    }

    public void setmStartTimeListener(onStartTimeListener mStartTimeListener) {
        this.mStartTimeListener = mStartTimeListener;
    }

    public interface onEndTimeListener {
        void onEndTime();
    }

    public void setmEndTimeListener(onEndTimeListener mEndTimeListener) {
        this.mEndTimeListener = mEndTimeListener;
    }
}
