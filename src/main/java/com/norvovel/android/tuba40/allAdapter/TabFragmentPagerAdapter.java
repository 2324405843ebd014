package com.norvovel.android.tuba40.allAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter for a fixed set of tab fragments. fragments and titles are parallel by index;
 * the titles are what a TabLayout set up with the pager shows.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * The lists are kept, not copied, so they must not change while the pager shows them;
     * fragments and titles should stay the same length.
     */
    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // The one-argument form keeps setUserVisibleHint calls, which several tab fragments use to
        // load their data when their page is shown.
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages, so the pager never calls getItem.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title list gives a null label instead of an exception.
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
