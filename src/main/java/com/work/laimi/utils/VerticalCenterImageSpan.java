/*
 * An ImageSpan that centres its drawable on the middle of the text line instead of the baseline.
 * getSize widens the line's metrics when the drawable is taller than the text, so the line leaves
 * room for it. draw moves the canvas so the drawable's centre meets the text's centre. The
 * drawable needs its bounds set, since its width and height come from getBounds.
 */
package com.work.laimi.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的 ImageSpan
 */
public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Ascent is negative, so this is the text's middle measured from the baseline: ascent
            // -30 and descent 10 give -10.
            int center = (pfm.descent + pfm.ascent) / 2;
            int half = drawable.getBounds().height() / 2;
            // With a 60-pixel drawable, half is 30, so top becomes min(-30, -40) = -40 and bottom
            // becomes max(10, 20) = 20; a shorter drawable leaves the text metrics as they are.
            fm.ascent = fm.top = Math.min(pfm.ascent, center - half);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + half);
        }
        // Returns bounds.right as the width, which equals the drawable's width when its bounds
        // start at 0.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline. With y 100, a text middle of -10 and half 30, the top lands at 60, so
        // the drawable spans 60 to 120 and is centred on 90.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
