package com.torvelio.base.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of RecyclerArrayAdapter: the row is inflated from a layout and filled in setData.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        // Inflated against parent for its layout params but not attached; the RecyclerView adds
        // the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Called each time the row shows another item.
     */
    public void setData(M data) {
    }

    protected <T extends View> T $(int id) {
        // Unchecked cast: a wrong target type fails at the caller's assignment; null when the id
        // is absent.
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Position of the row's item in the adapter's data.
     */
    protected int getDataPosition() {
        // RecyclerView.NO_POSITION (-1) when the row has no current adapter position.
        return getAdapterPosition();
    }
}
