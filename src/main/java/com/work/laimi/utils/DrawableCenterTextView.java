/*
 * Before each draw, measures the text plus the left and right compound drawables and their
 * padding. It then moves those two drawables so they sit beside the centred text instead of at the
 * view's edges. Top and bottom drawables are left alone.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左右图标与文字一起居中的 TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        float contentWidth = getPaint().measureText(getText().toString());
        // i takes 0 and then 2, the left and right slots in getCompoundDrawables order.
        for (int i = 0; i < 3; i += 2) {
            if (drawables[i] != null) {
                contentWidth += drawables[i].getIntrinsicWidth() + getCompoundDrawablePadding();
            }
        }
        // the text is centred by its gravity; the icons move in beside it
        int offset = (int) ((getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2);
        for (int i = 0; i < 3; i += 2) {
            if (drawables[i] != null) {
                Rect bounds = drawables[i].copyBounds();
                // offsetTo sets an absolute position, so repeated draws do not add up. Example: an
                // inner width of 300 and a contentWidth of 200 give an offset of 50; the left
                // drawable moves to x 50 and the right one to -50.
                bounds.offsetTo(i == 0 ? offset : -offset, bounds.top);
                drawables[i].setBounds(bounds);
            }
        }
        super.onDraw(canvas);
    }
}
