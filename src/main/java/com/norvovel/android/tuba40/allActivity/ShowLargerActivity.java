/*
 * Shows a list of image strings, passed in through Intent extras, as swipeable pages with a
 * "current/total" counter. The static startActivity packs the list and the start index into a
 * Bundle, and initView reads them back under the same keys. initView then inflates one page view
 * per string and hands both lists to ShowLargerAdapter. A page-change listener keeps the counter
 * in step with the visible page, and both the adapter's item-click callback and the back icon
 * close the screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allAdapter.ShowLargerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowLargerActivity extends BaseActivity {

    /** 放大显示图像列表键*/
    public static final String TOUCH_IMAGE_LIST = "TouchImageList";
    /** 放大显示图像位置键*/
    public static final String TOUCH_IMAGE_POSITION = "TouchImagePosition";
    private ArrayList<String> mLists;
    /** ViewPager*/
    private ViewPager mViewPager;
    /** ViewList*/
    private List<View> mViews;

    private ImageView act_show_larger_back;
    private TextView act_show_larger_count;

    /**
     * initView calls size() on the list it reads back without a null check, so callers must pass a
     * non-null list; index should lie within it.
     */
    public static void startActivity(Context context,
                                     ArrayList<String> images,
                                     int index) {

        Bundle bundle = new Bundle();

        bundle.putStringArrayList(ShowLargerActivity.TOUCH_IMAGE_LIST,
                images);
        bundle.putInt(ShowLargerActivity.TOUCH_IMAGE_POSITION, index);
        Intent intent = new Intent(context, ShowLargerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        disableSwipeBack();

        act_show_larger_count = findViewById(R.id.act_show_larger_count);

        mViewPager = (ViewPager) findViewById(R.id.act_show_larger_vp);
        act_show_larger_back = findViewById(R.id.act_show_larger_back);

        Bundle bundle = getIntent().getExtras();
        mLists = new ArrayList<>();
        mLists = bundle.getStringArrayList(TOUCH_IMAGE_LIST);
        // When the position extra is missing, the pager opens on the first page.
        int mPosition = bundle.getInt(TOUCH_IMAGE_POSITION,0);

        mViews = new ArrayList<>();
        // Each string gets its own inflated view in the same order, so view i and string i
        // describe the same page for the adapter.
        for (int i = 0;i < mLists.size();i ++) {
            View v = getLayoutInflater().inflate(R.layout.act_show_larger_item, null);
            mViews.add(v);
        }

        ShowLargerAdapter adapter = new ShowLargerAdapter(this,mViews,mLists);
        // The offscreen limit equals the page count, so the pager keeps every page alive instead
        // of rebuilding pages while swiping.
        mViewPager.setOffscreenPageLimit(mViews.size());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mPosition);
        // The counter is 1-based; for example, start index 2 in a list of 5 shows "3/5".
        act_show_larger_count.setText((mPosition + 1) + "/" + mLists.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based format each time a new page settles.
                act_show_larger_count.setText((position + 1) + "/" + mLists.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setOnViewPagerItemClick(new ShowLargerAdapter.OnViewPagerItemClick() {
            @Override
            public void onClick() {
                // Closing is followed by fininshActivityAnim, the same pair the back icon uses.
                finish();
                fininshActivityAnim();
            }
        });
        /** 返回*/
        act_show_larger_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_show_larger;
    }
}
