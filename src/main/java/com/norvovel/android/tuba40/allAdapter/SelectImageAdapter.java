/*
 * Backs a grid of chosen image paths followed by one trailing "add" cell, with Glide drawing each
 * cell. getView decides per position whether the cell is a data image (delete badge shown) or the
 * add cell (badge hidden, addImage drawn), and wires clicks to OnItemClickListener. Because the
 * add cell always sits at index mDatas.size(), callers get plain list indexes back from onDelete
 * and onShowLarger.
 */
package com.norvovel.android.tuba40.allAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvovel.android.tuba40.R;

import java.util.List;

public class SelectImageAdapter extends BaseAdapter {

    private int maxNum = 9;
    private Context mContext;
    private List<String> mDatas;
    /**
     * Drawable resource drawn in the trailing add cell; setAddImage replaces it.
     */
    private int addImage = R.mipmap.add_photo;
    private OnItemClickListener onItemClickListener;

    public SelectImageAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    public void setMaxNum(int num) {
        this.maxNum = num;
    }

    public void setAddImage(int addImage) {
        this.addImage = addImage;
    }

    @Override
    public int getCount() {
        // One extra slot for the add cell: three paths give a count of 4, and a null list still
        // yields the single add cell.
        return mDatas != null ? mDatas.size() + 1 : 1;
    }

    @Override
    public String getItem(int position) {
        // Only valid for data positions; getView never calls it for the trailing add index.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are inflated only when no recycled view is offered; the ViewHolder stored in
            // the tag avoids repeated findViewById calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_image_item, null);
            holder = new ViewHolder();
            holder.adapter_select_image_item_img = (ImageView) convertView.findViewById(R.id.adapter_select_image_item_img);
            holder.adapter_select_image_item_delete = (ImageView) convertView.findViewById(R.id.adapter_select_image_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position equal to the list size (or any position when the list is null) is the add
        // cell, e.g. index 3 when three paths exist.
        if (mDatas == null || mDatas.size() == position) {
            holder.adapter_select_image_item_delete.setVisibility(View.GONE);
            Glide.with(mContext).load(addImage).into(holder.adapter_select_image_item_img);
        } else {
            holder.adapter_select_image_item_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(getItem(position)).into(holder.adapter_select_image_item_img);
        }
        // Listeners are reattached on every bind because a recycled view may now show a different
        // position.
        holder.adapter_select_image_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (mDatas == null || mDatas.size() == position) {
                        onItemClickListener.onAdd();
                    } else {
                        onItemClickListener.onShowLarger(position);
                    }
                }
            }
        });
        // The delete badge is visible only on data cells, so onDelete receives a real list index.
        holder.adapter_select_image_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelete(position);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAdd();

        void onDelete(int position);

        void onShowLarger(int position);
    }

    /**
     * Cached child views held in the row view's tag.
     */
    public class ViewHolder {
        ImageView adapter_select_image_item_img, adapter_select_image_item_delete;
    }
}
