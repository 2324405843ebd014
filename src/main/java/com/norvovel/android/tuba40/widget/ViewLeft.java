/*
 * A selectable list that shows the keys of a string map and reports the chosen key together with
 * its value. init inflates the layout, fills contents from the keys of contentsMap and sets a
 * TextAdapter click handler, which maps the clicked position back to its key and value for
 * OnSelectListener. Only the map constructor supplies entries; the attribute-set constructors
 * start with an empty map, so their list stays empty.
 */
package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下拉选择列表
 *
 */
public class ViewLeft extends RelativeLayout implements ViewBaseAction {

    private ListView mListView;
    private TextAdapter adapter;
    private OnSelectListener mOnSelectListener;

    /**
     * Starts as item1, and nothing in this class assigns it again.
     */
    private String showText = "item1";

    /**
     * The list order is the iteration order of contentsMap's key set, and it fixes the
     * position-to-key mapping used on click.
     */
    ArrayList<String> contents = new ArrayList<>();

    Map<String,String> contentsMap = new HashMap<>();

    public String getShowText() {
        return showText;
    }

    public ViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ViewLeft(Context context,Map<String,String> contents) {
        super(context);
        // Assigned before init, because init reads the map to build the list.
        contentsMap = contents;
        init(context);
    }

    public void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_distance, this, true);
        mListView = (ListView) findViewById(R.id.listView);

        // Cleared so that calling init again does not duplicate keys.
        contents.clear();
        //取出Map的所有键作为列表项
        for ( String key : contentsMap.keySet() ) {
            contents.add(key);
        }

        adapter = new TextAdapter(context, contents,
                R.mipmap.tick_theme_color, R.drawable.choose_eara_item_selector,0);
        adapter.setTextSize(16);
        adapter.notifyDataSetChanged();
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSelectListener != null) {
                    // position indexes contents, so it must match the adapter order; the value
                    // goes as the first argument and the key as the second.
                    String key  = contents.get(position);
                    String value = contentsMap.get(key);

                    mOnSelectListener.getValue(value,key);
                }
            }
        });
    }

    /**
     * 获取布局的高度
     *
     * @return
     */
    public int getLeftHeightofListView() {
        //获取ListView对应的Adapter
        ListAdapter listAdapter = mListView.getAdapter();
        // With no adapter set, the method returns 0 and leaves the layout unchanged.
        if (listAdapter == null) {
            return 0;
        }

        // Measures every row with no size limit, then sets the ListView height to the row total
        // plus the dividers so that all rows show; it returns the row total alone. For example,
        // three 48 px rows with 1 px dividers set the height to 146 and return 144.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, mListView);
            //计算子项View 的宽高
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight + mListView.getDividerHeight() * (listAdapter.getCount() - 1);
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        mListView.setLayoutParams(params);
        mListView.requestLayout();
        return totalHeight;
    }

    /**
     * show and hide are empty, so these calls have no effect on this view.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * getValue receives the map value first and the key second.
     */
    public interface OnSelectListener {
        void getValue( String value ,String showText);
    }
}
