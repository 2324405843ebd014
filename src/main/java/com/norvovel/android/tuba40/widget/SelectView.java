package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Drop-down panel that lists the keys of a map (the texts shown) and reports the chosen key's
 * value together with the key. Shown by a tab of ExpandTabView or SelectTabView.
 */
public class SelectView extends RelativeLayout implements ViewBaseAction {

    private final ArrayList<String> contents = new ArrayList<>();
    private final Map<String, String> contentsMap;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        /**
         * @param value    the map value of the chosen row
         * @param showText the chosen row's text, its map key
         */
        void getValue(String value, String showText);
    }

    public SelectView(Context context, Map<String, String> contents) {
        super(context);
        this.contentsMap = contents;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The rows follow the map's iteration order, so positions map back to keys.
        contents.addAll(contentsMap.keySet());
        TextAdapter adapter = new TextAdapter(context, contents,
                R.mipmap.tick_theme_color, R.drawable.choose_eara_item_selector, 0);
        adapter.setTextSize(16);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    String key = contents.get(position);
                    mOnSelectListener.getValue(contentsMap.get(key), key);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
