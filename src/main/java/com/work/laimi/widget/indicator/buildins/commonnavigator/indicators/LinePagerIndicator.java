/*
 * Draws a 3dp bar along its own bottom edge, under whichever title view onPageSelected last
 * received. The bar spans either the whole title or the title width less its horizontal padding.
 */
package com.work.laimi.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;

/** A line at the bottom under the selected title: as wide as the title (mode 1) or as its text (mode 0). */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 0;
    public static final int MODE_MATCH_EDGE = 1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private View mTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(View title) {
        mTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) {
            return;
        }
        // The title's grandparent is the navigator's HorizontalScrollView, so its scroll is
        // subtracted to move the title's left edge into this view's coordinates; e.g. left 300,
        // scroll 100 and width 120 give 200 to 320, and with 24 padding on each side wrap mode
        // draws 224 to 296.
        float left = mTitle.getLeft() - ((View) mTitle.getParent().getParent()).getScrollX();
        float right = left + mTitle.getWidth();
        // Only MODE_WRAP_CONTENT trims; any other mode value draws the full title width.
        if (mMode == MODE_WRAP_CONTENT) {
            left += mTitle.getPaddingLeft();
            right -= mTitle.getPaddingRight();
        }
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }
}
