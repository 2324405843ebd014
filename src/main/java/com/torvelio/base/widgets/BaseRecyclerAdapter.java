/*
 * Binds a list to RecyclerView rows that all use one layout. onCreateViewHolder inflates the
 * layout, wraps it in a RecyclerViewHolder and attaches click and long-click handlers once per row
 * view. onBindViewHolder then hands each position's element to the subclass's bindData. The
 * handlers look up the holder's adapter position when the click happens, so a recycled row reports
 * the item it shows at that moment.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter with one row layout; subclasses fill a row in bindData. The adapter shows
 * the list it was given, so changes to that list appear after notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final Context mContext;
    protected LayoutInflater mInflater;
    private final List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's root gets fitting layout params.
        View view = mInflater.inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(mContext, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured here, because the holder
                // is reused for other positions. NO_POSITION, while the row has no bound position,
                // skips the callback.
                int position = holder.getAdapterPosition();
                if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    mLongClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no click follows it. With no
                    // listener or no position, false lets the press go on as a normal click.
                    return true;
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Positions come from getItemCount, which is 0 for a null list, so a bind only happens
        // while a list is present.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int pos);
    }
}
