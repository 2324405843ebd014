/*
 * Shows a list of GoodsItem rows in a RecyclerView and reports taps to an optional listener. The
 * adapter holds the caller's list by reference. onCreateViewHolder inflates a row, and the view
 * holder caches its two text views and its image. onBindViewHolder then fills those views from the
 * item at that position and sets a click handler. setGoodsList swaps in a new list and asks for a
 * full rebind.
 */
package com.norvovel.android.tuba40.allActivity.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.GoodsItem;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsItemViewHolder> {
    private Context mContext;

    /**
     * Pass null to stop reporting clicks, since the click handler checks for a listener before
     * each call.
     */
    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    private OnGoodsItemClickListener onGoodsItemClickListener;

    private List<GoodsItem> mGoodsItemList;

    public GoodsListAdapter(Context context, List<GoodsItem> goodsItemList) {
        this.mContext = context;
        this.mGoodsItemList = goodsItemList;
    }

    public void setGoodsList(List<GoodsItem> goodsItemList) {
        this.mGoodsItemList = goodsItemList;
        // Without this notice the RecyclerView would keep showing rows bound from the old list.
        this.notifyDataSetChanged();
    }

    @Override
    public GoodsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_goods
                , parent, false);

        return new GoodsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsItemViewHolder holder, final int position) {
        holder.bindData(mGoodsItemList.get(position));
        // At click time the handler reads the item from whatever list the field then holds, using
        // the position it was bound with.
        holder.itemView.setOnClickListener(v -> {
            if(onGoodsItemClickListener != null) {
                onGoodsItemClickListener.onGoodsItemClicked(mGoodsItemList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGoodsItemList.size();
    }


    static class GoodsItemViewHolder extends RecyclerView.ViewHolder{
        private TextView tvGoodsName;
        private TextView tvGoodsIntro;
        private ImageView ivGoodsPic;

        public GoodsItemViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsIntro = itemView.findViewById(R.id.tv_goods_intro);
            ivGoodsPic = itemView.findViewById(R.id.iv_goods_avator);
        }

        public void bindData(GoodsItem goodsItem) {
            tvGoodsName.setText(goodsItem.getGoodsName());
            tvGoodsIntro.setText(goodsItem.getGoodsIntro());

            // A non-empty remote URL wins over a local drawable. An item with neither gets no
            // image load at all.
            if (!TextUtils.isEmpty(goodsItem.getGoodsAvatarUrl())) {
                GlideUtil.loadImg(itemView.getContext(), goodsItem.getGoodsAvatarUrl(), ivGoodsPic);
            } else if (goodsItem.getLocalImgResId() != 0){
                GlideUtil.loadImg(itemView.getContext(), goodsItem.getLocalImgResId(), ivGoodsPic);
            }
        }

    }

    public interface OnGoodsItemClickListener{
        void onGoodsItemClicked(GoodsItem goodsItem);
    }
}
