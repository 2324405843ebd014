/*
 * Holds a list of items for a RecyclerView and appends one footer row whose content follows a
 * load-more state kept in FooterDelegate. addAll and clear change the items and the state
 * together, then notify with notifyDataSetChanged. Binding the footer in the MORE state calls the
 * load-more listener once per page, and the caller answers with addAll; an empty page switches the
 * footer to NO MORE. Item rows come from the subclass's OnCreateViewHolder and get a click
 * listener that reports the item position. The footer row is a plain FrameLayout refilled on each
 * bind.
 */
package com.torvelio.base.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with an optional footer row that shows the load-more
 * state: "more" (loading the next page), "no more" or "error". Subclasses create the rows in
 * OnCreateViewHolder.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Negative view type, kept apart from the 0 that getItemViewType gives every item row.
     */
    private static final int TYPE_FOOTER = -0x7fff;

    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    /**
     * Owns the load-more state; the adapter only reads isFooterShown and hands it the footer view
     * to bind.
     */
    private final FooterDelegate mEventDelegate = new FooterDelegate();
    private OnItemClickListener mItemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.mContext = context;
    }

    public void addAll(Collection<? extends T> collection) {
        // A null collection adds nothing but still counts as an empty page. With setMore called,
        // 20 new items put the footer in MORE, and 0 items (or null) put it in NO MORE.
        int length = 0;
        if (collection != null) {
            mObjects.addAll(collection);
            length = collection.size();
        }
        mEventDelegate.addData(length);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        // Back to HIDE, so no footer row shows until the next addAll sets a state.
        mEventDelegate.clear();
        notifyDataSetChanged();
    }

    /**
     * A copy of the items; the items themselves are shared with the adapter.
     */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /**
     * Number of items (the footer row not counted).
     */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * The footer shown while more can be loaded; reaching it calls the listener.
     */
    public void setMore(int res, final OnLoadMoreListener listener) {
        // Only onMoreShow is forwarded; a tap on the MORE footer reaches the empty onMoreClick and
        // does nothing.
        mEventDelegate.setMore(res, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onLoadMore();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    /**
     * The footer shown once everything is loaded (an empty page came back, or no paging is set).
     */
    public void setNoMore(int res) {
        // No listener is kept for this state, so showing or tapping the NO MORE footer calls
        // nothing.
        mEventDelegate.setNoMore(res, null);
    }

    /**
     * The footer shown after a page failed to load.
     */
    public void setError(int res, OnErrorListener listener) {
        mEventDelegate.setErrorMore(res, listener);
    }

    /**
     * Leaves the error state and loads the next page again.
     */
    public void resumeMore() {
        // Also clears the loading flag, so the next bind of the MORE footer asks for a page again;
        // without setMore the state becomes NO MORE instead.
        mEventDelegate.resumeLoadMore();
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One plain FrameLayout holder type serves all three footer states, since bindFooter swaps
        // its content on every bind.
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer) {
            };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        // The position is read at click time rather than captured here because holders are reused
        // for other positions. Clicks on a detached holder (NO_POSITION) or past the items are
        // dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions at or past the item count are the footer; they must not reach getItem, which
        // would throw an IndexOutOfBoundsException for them.
        if (getItemViewType(position) == TYPE_FOOTER) {
            mEventDelegate.bindFooter((FrameLayout) holder.itemView);
            return;
        }
        holder.setData(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every item row gets type 0, so OnCreateViewHolder receives viewType 0 unless a subclass
        // overrides this.
        return position >= mObjects.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // For example, 20 items with a footer in MORE give 21 rows, and row 20 is the footer.
        return mObjects.size() + (mEventDelegate.isFooterShown() ? 1 : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    /**
     * Keeps the load-more state and the footer views of each state.
     */
    private class FooterDelegate implements EventDelegate {
        private static final int STATUS_HIDE = 0;
        private static final int STATUS_MORE = 1;
        private static final int STATUS_NOMORE = 2;
        private static final int STATUS_ERROR = 3;

        /**
         * Starts hidden; addData, clear and the stop, pause and resume calls move it between the
         * four states.
         */
        private int status = STATUS_HIDE;
        /**
         * Set once the "more" footer asked for a page, so the listener is called once per page.
         */
        private boolean loading;
        private View moreView, noMoreView, errorView;
        private int moreRes, noMoreRes, errorRes;
        private OnMoreListener moreListener;
        private OnNoMoreListener noMoreListener;
        private OnErrorListener errorListener;

        /**
         * The footer needs a state other than HIDE, at least one item, and a view or layout set
         * for that state. After setMore alone, reaching NO MORE therefore shows no footer, because
         * no no-more layout was given.
         */
        boolean isFooterShown() {
            return status != STATUS_HIDE && !mObjects.isEmpty() && footerFor(status);
        }

        private boolean footerFor(int st) {
            switch (st) {
                case STATUS_MORE:
                    // A directly set view or a non-zero layout id both count as configured.
                    return moreView != null || moreRes != 0;
                case STATUS_NOMORE:
                    return noMoreView != null || noMoreRes != 0;
                case STATUS_ERROR:
                    return errorView != null || errorRes != 0;
                default:
                    return false;
            }
        }

        @Override
        public void addData(int length) {
            // Each arriving page re-arms the load-more request that bindFooter guards with
            // loading.
            loading = false;
            if (moreListener != null) {
                status = length > 0 ? STATUS_MORE : STATUS_NOMORE;
            } else {
                status = STATUS_NOMORE;
            }
        }

        @Override
        public void clear() {
            loading = false;
            status = STATUS_HIDE;
        }

        @Override
        public void stopLoadMore() {
            loading = false;
            status = STATUS_NOMORE;
            // These three notify on their own; addData and clear rely on the adapter's
            // notifyDataSetChanged that follows them.
            notifyDataSetChanged();
        }

        @Override
        public void pauseLoadMore() {
            loading = false;
            status = STATUS_ERROR;
            notifyDataSetChanged();
        }

        @Override
        public void resumeLoadMore() {
            loading = false;
            status = moreListener != null ? STATUS_MORE : STATUS_NOMORE;
            notifyDataSetChanged();
        }

        @Override
        public void setMore(View view, OnMoreListener listener) {
            // The view and layout-id setters share one listener field, so the last setter called
            // supplies the listener. A set view takes precedence over a layout id in viewOf.
            moreView = view;
            moreListener = listener;
        }

        @Override
        public void setMore(int res, OnMoreListener listener) {
            moreRes = res;
            moreListener = listener;
        }

        @Override
        public void setNoMore(View view, OnNoMoreListener listener) {
            noMoreView = view;
            noMoreListener = listener;
        }

        @Override
        public void setNoMore(int res, OnNoMoreListener listener) {
            noMoreRes = res;
            noMoreListener = listener;
        }

        @Override
        public void setErrorMore(View view, OnErrorListener listener) {
            errorView = view;
            errorListener = listener;
        }

        @Override
        public void setErrorMore(int res, OnErrorListener listener) {
            errorRes = res;
            errorListener = listener;
        }

        /**
         * Puts the view of the current state into the footer row and tells that state's
         * listener.
         */
        void bindFooter(FrameLayout footer) {
            // Cleared first because the holder may still hold another state's view from its last
            // bind.
            footer.removeAllViews();
            View content;
            switch (status) {
                case STATUS_MORE:
                    content = viewOf(footer, moreView, moreRes);
                    break;
                case STATUS_ERROR:
                    content = viewOf(footer, errorView, errorRes);
                    break;
                default:
                    content = viewOf(footer, noMoreView, noMoreRes);
                    break;
            }
            if (content != null) {
                footer.addView(content);
            }
            // The state is captured here, so a tap reports the state whose view was shown, even if
            // status changes before the footer is bound again.
            final int shownStatus = status;
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownStatus == STATUS_MORE && moreListener != null) {
                        moreListener.onMoreClick();
                    } else if (shownStatus == STATUS_ERROR && errorListener != null) {
                        errorListener.onErrorClick();
                    } else if (shownStatus == STATUS_NOMORE && noMoreListener != null) {
                        noMoreListener.onNoMoreClick();
                    }
                }
            });
            // The loading guard stops a rebind of the MORE footer, such as scrolling it away and
            // back, from asking for the same page twice until addData or resumeLoadMore clears it.
            // ERROR and NO MORE listeners run on every bind.
            if (status == STATUS_MORE && moreListener != null && !loading) {
                loading = true;
                moreListener.onMoreShow();
            } else if (status == STATUS_ERROR && errorListener != null) {
                errorListener.onErrorShow();
            } else if (status == STATUS_NOMORE && noMoreListener != null) {
                noMoreListener.onNoMoreShow();
            }
        }

        /**
         * A shared view is first removed from its old parent, because a View may have only one
         * parent and addView would throw otherwise. A layout id is inflated fresh each time, and
         * with neither the footer stays empty.
         */
        private View viewOf(ViewGroup parent, View view, int res) {
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return view;
            }
            if (res != 0) {
                return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
            }
            return null;
        }
    }
}
