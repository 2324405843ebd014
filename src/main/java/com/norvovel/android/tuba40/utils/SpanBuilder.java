/*
 * Builds a SpannableStringBuilder segment by segment, where each segment gets the color, size
 * multiplier and bold flag set after it is appended. The pending text and styles sit in fields.
 * The next append or create calls apply, which commits the pending segment with its spans and
 * resets the fields. Example: append("¥").setBold().append("99").setProportion(1.5f).create()
 * makes "¥" bold and "99" 1.5 times larger.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 分段设置样式的SpannableStringBuilder构建工具
 */
public class SpanBuilder {
    /** 缺省 */
    private final int NO_DATA = -1;
    /** StringBuilder */
    private SpannableStringBuilder mBuilder = null;
    /** 字符串 */
    private String mText;
    /** 颜色 */
    private int mForegroundColor;
    /** 是否设置了颜色 */
    private boolean mHasForegroundColor;
    /** 大小倍数 */
    private float mProportion;
    /** 加粗 */
    private boolean mBold;

    /**
     * 构造函数
     */
    public SpanBuilder() {
        mBuilder = new SpannableStringBuilder();
        reset();
    }

    /**
     * 追加字符串
     *
     * @param text 字符串
     * @return SpanBuilder
     */
    public SpanBuilder append(String text) {
        apply();
        mText += text;
        return this;
    }

    /**
     * 应用
     */
    private void apply() {
        // An empty pending text returns without reset, so styles set before the first append carry
        // over to that first segment.
        if (0 == mText.length()) {
            return;
        }
        // The spans cover exactly the range just added. INCLUSIVE_EXCLUSIVE extends them to text
        // inserted at the start of the range but not at its end.
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        if(mHasForegroundColor) {
            mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // -1 is the unset marker, so setProportion(-1f) adds no size span.
        if(NO_DATA != mProportion) {
            mBuilder.setSpan(new RelativeSizeSpan(mProportion), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (mBold) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        reset();
    }

    /**
     * 重置值
     */
    public void reset() {
        // reset drops only the pending text and styles; segments already committed stay in
        // mBuilder.
        mText = "";
        mForegroundColor = NO_DATA;
        mHasForegroundColor = false;
        mProportion = NO_DATA;
        mBold = false;
    }

    /**
     * 使用颜色
     *
     * @param foregroundColor 颜色
     * @return SpanBuilder
     */
    public SpanBuilder setForegroundColor(int foregroundColor) {
        mForegroundColor = foregroundColor;
        mHasForegroundColor = true;
        return this;
    }

    /**
     * 设置颜色
     *
     * @param context 上下文
     * @param resId   资源Id
     * @return SpanBuilder
     */
    public SpanBuilder setForegroundColor(Context context, @ColorRes int resId) {
        mForegroundColor = ContextCompat.getColor(context, resId);
        mHasForegroundColor = true;
        return this;
    }

    /**
     * 放大
     *
     * @param proportion 倍数
     * @return SpanBuilder
     */
    public SpanBuilder setProportion(float proportion) {
        mProportion = proportion;
        return this;
    }

    /**
     * Bold
     *
     * @return SpanBuilder
     */
    public SpanBuilder setBold() {
        mBold = true;
        return this;
    }

    /**
     * 创建返回值
     *
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder create() {
        // Returns the internal builder itself, so later appends and create calls keep extending
        // that same object.
        apply();
        return mBuilder;
    }
}
