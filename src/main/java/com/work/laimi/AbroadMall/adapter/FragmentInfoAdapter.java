/*
 * Supplies a ViewPager with fragments and titles added in pairs through addFragment. The order of
 * addition sets each page's position, its title and the "type" argument it receives.
 */
package com.work.laimi.AbroadMall.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentInfoAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must be called before the pager reads getCount, so both lists stay the same length and in
     * step.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call gives the fragment a fresh Bundle whose "type" equals its position, replacing
        // any arguments set earlier. For example, the second fragment added gets type 1.
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragments.get(position).setArguments(bundle);
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
