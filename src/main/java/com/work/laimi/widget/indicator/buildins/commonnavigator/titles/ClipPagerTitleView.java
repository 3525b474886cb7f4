/*
 * A centred, single-line title with two colours: mTextColor while deselected, and mClipColor in
 * fake bold while selected.
 */
package com.work.laimi.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;

/** A title drawn in its text colour, and in its clip colour while selected. */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int mTextColor;
    private int mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        // Stores the colour as the unselected one; while the view is selected, the clip colour
        // stays on screen.
        super.setTextColor(isSelected() ? mClipColor : color);
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        if (isSelected()) {
            super.setTextColor(clipColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Calls the super method so the stored unselected colour is kept; mClipColor is 0 until
        // setClipColor is called.
        super.setTextColor(mClipColor);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mTextColor);
        getPaint().setFakeBoldText(false);
    }
}
