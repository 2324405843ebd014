/*
 * Wraps a row view for BaseRecyclerAdapter and gives bindData short setters keyed by view id.
 * getView finds each id with findViewById once and keeps the result in mViews. Every setter goes
 * through getView, casts to the view type it needs, and returns this. mContext resolves colour
 * resources and is passed to the image load.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.glide.GlideUtil;

/**
 * Row holder of BaseRecyclerAdapter; caches the views looked up by id. The setters return the
 * holder so calls can be chained.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to view. A holder keeps the same itemView for its whole life, so cached views
     * stay valid when the row is rebound.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * The return type is inferred from the caller's variable without a check, so an id whose view
     * has another type throws ClassCastException at the caller. An id not found in the row stores
     * null, and since SparseArray treats a null entry as missing, it is searched again on the next
     * call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * color is an ARGB colour value, not a resource id; the setTextColorRes methods take resource
     * ids.
     */
    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // Turns the resource id into a colour value through mContext.
        tv.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /**
     * Sets the text and its colour (a colour resource) together.
     */
    public RecyclerViewHolder setTextColorRes(int viewId, CharSequence text, int colorRes) {
        setText(viewId, text);
        return setTextColorRes(viewId, colorRes);
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Loads the image (url, path or file) into the ImageView with Glide.
     */
    public RecyclerViewHolder setImage(int viewId, Object url) {
        ImageView view = getView(viewId);
        GlideUtil.loadImg(mContext, url, view);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, int backgroundRes) {
        View view = getView(viewId);
        // backgroundRes is a drawable resource id; setBackgroundColor takes a colour value
        // instead.
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, as CheckBox does; otherwise the cast throws.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        // The listener stays on the view across rebinds of the holder until another one replaces
        // it.
        view.setOnClickListener(listener);
        return this;
    }
}
