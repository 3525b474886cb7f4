/*
 * A ViewPager that moves to the next page every three seconds while looping is on, wrapping from
 * the last page to the first, and reports each selected page with its adapter item. setIsLoop
 * cancels the step runnable and reposts it, setAdapter restarts it, and detaching cancels it.
 */
package com.work.laimi.widget.loopviewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 卡片轮播：左右滑动切换卡片，可自动循环
 */
public class AutoSwitchView extends ViewPager {
    private static final long LOOP_INTERVAL = 3000;
    private boolean isLoop = true;
    private AutoSwitchSelectListener listener;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // With no adapter or fewer than two pages, the runnable ends without reposting and
            // stays stopped until setIsLoop or setAdapter posts it again; e.g. 4 pages at page 3
            // step to (3+1)%4 = 0.
            if (isLoop && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
                postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public AutoSwitchView(Context context) {
        this(context, null);
    }

    public AutoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null && getAdapter() instanceof AutoLoopSwitchBaseAdapter) {
                    listener.onCardSelected(position, ((AutoLoopSwitchBaseAdapter) getAdapter()).getItem(position));
                }
            }
        });
    }

    /**
     * Overloads rather than overrides ViewPager.setAdapter, so a plain PagerAdapter goes to the
     * parent method and does not restart looping.
     */
    public void setAdapter(AutoLoopSwitchBaseAdapter adapter) {
        super.setAdapter(adapter);
        setIsLoop(isLoop);
        if (listener != null && adapter.getCount() > 0) {
            listener.onCardSelected(getCurrentItem(), adapter.getItem(getCurrentItem()));
        }
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        removeCallbacks(loop);
        if (isLoop) {
            postDelayed(loop, LOOP_INTERVAL);
        }
    }

    public void setAutoLoopSwitchItemListener(AutoSwitchSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
