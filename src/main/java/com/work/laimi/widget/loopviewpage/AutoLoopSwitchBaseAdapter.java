/*
 * A PagerAdapter whose pages are plain views. instantiateItem gets a page from getView, lets
 * setItemView bind it, adds it to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key.
 */
package com.work.laimi.widget.loopviewpage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片轮播的适配器：每页一个 getView(position)
 */
public abstract class AutoLoopSwitchBaseAdapter extends PagerAdapter {

    public abstract View getView(int position);

    public abstract View getCurrentView();

    public abstract Object getItem(int position);

    public abstract void setItemView(View view, int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position);
        setItemView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and rebuild every page.
        return POSITION_NONE;
    }
}
