/*
 * Supplies the rows of a bottom-dialog list of HarvesterListBean entries, each showing a title and
 * an icon loaded through GlideUtil. One selected position drives each row's selected and pressed
 * states, a marker image and the title colour. It starts at 0, so the first row is marked from the
 * start. setSelectItem changes that position and redraws, while upDataList refills the held list
 * in place.
 */
package com.norvovel.android.tuba40.selfbooking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.selfbooking.bean.HarvesterListBean;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {
    private Context mContext;
    private List<HarvesterListBean> strData;


    private int selectItem = 0;


    public PopupListAdapter(Context context, List<HarvesterListBean> list) {
        strData = list;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing here.
        return strData == null ? 0 : strData.size();
    }

    @Override
    public Object getItem(int position) {
        return strData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View view = null;
        // The row layout is inflated and its four views are cached in a ViewHolder only when no
        // recycled row is offered; otherwise the tagged holder is reused.
        if (null == convertView) {
            vh = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dialog, null, false);
            vh.item_bottom_dialog_lr_all = (LinearLayout) view
                    .findViewById(R.id.item_bottom_dialog_lr_all);
            vh.item_bottom_dialog_tv = (TextView) view
                    .findViewById(R.id.item_bottom_dialog_tv);
            vh.item_bottom_dialog_img = (ImageView) view
                    .findViewById(R.id.item_bottom_dialog_img);
            vh.item_bottom_dialog_tupian = (ImageView) view
                    .findViewById(R.id.item_bottom_dialog_tupian);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        vh.item_bottom_dialog_tv.setText(strData.get(position).getTitle());
        // Both branches set the same four properties with opposite values, so a recycled row drops
        // the marker, states and theme colour of the row it last showed. Example: after
        // setSelectItem(2), row 2 shows the marker in theme_color while rows 0 and 1 turn black
        // with the marker gone.
        if (selectItem == position) {
            vh.item_bottom_dialog_lr_all.setSelected(true);
            vh.item_bottom_dialog_lr_all.setPressed(true);
            vh.item_bottom_dialog_img.setVisibility(View.VISIBLE);
            vh.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            vh.item_bottom_dialog_img.setVisibility(View.GONE);
            vh.item_bottom_dialog_lr_all.setSelected(false);
            vh.item_bottom_dialog_lr_all.setPressed(false);
            vh.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        // The icon loads on every bind, not only at inflation, so a recycled row's image is
        // replaced by this row's icon; R.mipmap.service_all is passed for both trailing image
        // arguments.
        GlideUtil.loadImg(mContext, strData.get(position).getIcon(), vh.item_bottom_dialog_tupian, R.mipmap.service_all, R.mipmap.service_all);

        return view;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    /**
     * Refills the held list in place, skipping the copy when given that same list and ignoring
     * null. Unlike setSelectItem, it does not call notifyDataSetChanged, so rows show the new data
     * only when the list is redrawn some other way.
     */
    public void upDataList(List<HarvesterListBean> data) {
        if (data != null) {
            if (strData != data) {
                strData.clear();
                strData.addAll(data);
            }
        } else {
            return;
        }
    }

    class ViewHolder {
        LinearLayout item_bottom_dialog_lr_all;
        TextView item_bottom_dialog_tv;
        ImageView item_bottom_dialog_img;
        ImageView item_bottom_dialog_tupian;
    }
}
