/*
 * A FrameLayout that holds one single-line TextView. mPosition points to the entry before the
 * shown one, and show() always shows mList[mPosition + 1]. While scrolling, a main-thread Handler
 * runs mNext every INTERVAL; each run moves the index forward, sets the text and slides it in from
 * below. mScrolling records that scrolling was asked for, so detaching stops the callbacks and
 * reattaching starts them again.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告栏：一行一句，每3秒向上滚到下一句。列表末尾重复第一句以便无缝循环；
 * getCurrentPosition() 是刚滚出的那一句，当前显示的是它的下一句。
 */
public class ScrollBanner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final TextView mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * setList stores the caller's list itself, so later changes to it appear on the next tick.
     */
    private List<String> mList = new ArrayList<>();
    private int mPosition = -1;
    private boolean mScrolling;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mPosition++;
            // Wrap example: with [A, B, C, A], the runs go through 0, 1 and 2, showing B, C and A;
            // the next step reaches 3, and 3 + 1 >= 4 resets it to 0, which shows B after A.
            if (mPosition + 1 >= mList.size()) {
                mPosition = 0;
            }
            show();
            // Starts one view height below and slides to its place over 500 ms.
            TranslateAnimation in = new TranslateAnimation(0, 0, getHeight(), 0);
            in.setDuration(500);
            mText.startAnimation(in);
            // Each run schedules the next one, and removeCallbacks in stopScroll or
            // onDetachedFromWindow ends the chain.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setSingleLine();
        mText.setGravity(Gravity.CENTER_VERTICAL);
        mText.setDuplicateParentStateEnabled(true);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setList(List<String> list) {
        mList = list;
        // Resetting to -1 shows the first entry at once; this call neither starts nor stops
        // scrolling.
        mPosition = -1;
        show();
    }

    public void startScroll() {
        // Stops first, so repeated calls never queue a second chain.
        stopScroll();
        // With two or fewer entries no timer starts, and the first entry stays on screen.
        if (mList.size() > 2) {
            mScrolling = true;
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    public void stopScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    private void show() {
        // An empty list, or an index at the end, shows an empty line.
        mText.setText(mPosition + 1 < mList.size() ? mList.get(mPosition + 1) : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the callbacks are removed; mScrolling keeps its value, so onAttachedToWindow can
        // restart scrolling.
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }
}
