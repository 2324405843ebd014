/*
 * Stand-in for MPAndroidChart 3.1's com.github.mikephil.charting.charts.LineChart.
 * Not served here: MPAndroidChart is published on jitpack only, which is not reachable. Written
 * from this project's callers (the grain-drying record charts): a View that keeps its data and
 * settings and draws the left axis, the bottom axis, grid lines, labels and the lines. Touch
 * scaling and highlighting are only kept as settings.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Line chart. Give it a LineData with {@link #setData(LineData)}; it shows the no-data text until
 * then.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Kept here only for its settings and never drawn, whereas MPAndroidChart draws a right axis,
     * which is enabled by default.
     */
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description and the legend are never drawn in this stub, while MPAndroidChart draws both
     * by default.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() {
    };
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawBorders;
    /**
     * The scale and highlight flags are only stored: this stub handles no touch at all, where
     * MPAndroidChart pinch-zooms, drags and highlights entries.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private float mZoomX = 1f;
    private float mZoomY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /**
     * Zooms in by the given factors. The visible range starts at the axis minimum and shows
     * 1/scaleX of the x range and 1/scaleY of the y range.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The touch point x, y is ignored, and the view stays anchored at the axis minimum;
        // MPAndroidChart zooms around that point.
        mZoomX = Math.max(1f, mZoomX * scaleX);
        mZoomY = Math.max(1f, mZoomY * scaleY);
        invalidate();
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** Removes all the data; the no-data text shows again. */
    public void clearValues() {
        mData = null;
        invalidate();
    }

    /** True when there is no data or no point in it. */
    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // Data range, widened to the axes' fixed minimum and maximum where set.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        // The y range here is the bare data range; MPAndroidChart pads the y axis by its space-top
        // and space-bottom percentages, 10% each by default.
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (mXAxis.isAxisMinCustom()) {
            xMin = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            xMax = mXAxis.getAxisMaximum();
        }
        if (mAxisLeft.isAxisMinCustom()) {
            yMin = mAxisLeft.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMaxCustom()) {
            yMax = mAxisLeft.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        xMax = xMin + (xMax - xMin) / mZoomX;
        yMax = yMin + (yMax - yMin) / mZoomY;

        boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean bottomLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        RectF content = new RectF(
                getPaddingLeft() + (leftLabels ? dp(mAxisLeft.getTextSize() * 3) : dp(4)),
                getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - (bottomLabels ? dp(mXAxis.getTextSize() * 2) : dp(4)));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawXAxis(canvas, content, xMin, xMax);
        drawYAxis(canvas, content, yMin, yMax);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }

        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : mData.getDataSets()) {
            drawLine(canvas, content, set, xMin, xMax, yMin, yMax);
        }
        canvas.restore();
    }

    private float toPx(RectF content, float x, float xMin, float xMax) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPy(RectF content, float y, float yMin, float yMax) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return (formatter != null ? formatter : mDefaultFormatter).getFormattedValue(value);
    }

    private void drawXAxis(Canvas canvas, RectF content, float xMin, float xMax) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        int count = Math.max(2, mXAxis.getLabelCount());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Labels are spread evenly over the range: count 5 on 0..8 gives 0, 2, 4, 6, 8, and on
            // 0..7 gives 0, 1.75, 3.5, 5.25, 7. MPAndroidChart instead rounds the step to a
            // readable interval.
            float value = xMin + (xMax - xMin) * i / (count - 1);
            float px = toPx(content, value, xMin, xMax);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label(mXAxis, value), px, content.bottom + mPaint.getTextSize() * 1.2f,
                        mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, RectF content, float yMin, float yMax) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        int count = Math.max(2, mAxisLeft.getLabelCount());
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float py = toPy(content, value, yMin, yMax);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(label(mAxisLeft, value), content.left - dp(4),
                        py + mPaint.getTextSize() / 3, mPaint);
            }
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
    }

    private void drawLine(Canvas canvas, RectF content, LineDataSet set, float xMin, float xMax,
                          float yMin, float yMax) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        // Only HORIZONTAL_BEZIER is curved here; every other mode, CUBIC_BEZIER and STEPPED
        // included, comes out as straight segments, unlike MPAndroidChart.
        boolean bezier = set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float px = toPx(content, entries.get(i).getX(), xMin, xMax);
            float py = toPy(content, entries.get(i).getY(), yMin, yMax);
            if (i == 0) {
                path.moveTo(px, py);
            } else if (bezier) {
                float midX = (prevX + px) / 2;
                path.cubicTo(midX, prevY, midX, py, px, py);
            } else {
                path.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);

        boolean drawValues = mData.isDrawValuesEnabled();
        for (Entry e : entries) {
            float px = toPx(content, e.getX(), xMin, xMax);
            float py = toPy(content, e.getY(), yMin, yMax);
            if (set.isDrawCirclesEnabled()) {
                float radius = dp(set.getCircleRadius());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, radius / 2, mPaint);
            }
            if (drawValues) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(dp(9));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Values always go through the default formatter; MPAndroidChart uses the data
                // set's own value formatter when one is set.
                canvas.drawText(mDefaultFormatter.getFormattedValue(e.getY()), px, py - dp(4), mPaint);
            }
        }
    }
}
