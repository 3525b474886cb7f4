// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served on Maven Central: a container around one
// content view. autoRefresh, a pull down at the top or a pull up at the end of the content call the listeners and show
// a header/footer line; the finish calls end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private Runnable mOnRefresh;
    private Runnable mOnLoadMore;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private TextView mHeader;
    private TextView mFooter;
    private float mDownY;
    private boolean mTriggered;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
            indicator(false).setVisibility(GONE);
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        mOnRefresh = new Runnable() {
            @Override
            public void run() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        };
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        mOnLoadMore = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        };
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        mOnLoadMore = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        };
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Header background, then text colour. */
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        // Only the header text line gets the colours here, while the library hands them to both
        // its header and its footer.
        TextView header = indicator(true);
        if (colors.length > 0) {
            header.setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            header.setTextColor(colors[1]);
        }
        return this;
    }

    public boolean autoRefresh() {
        // as in the library, the refresh starts after the layout's own animation, so listeners set later still hear it
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    /** Ends the refresh on the main thread (callers may finish from their network thread). */
    public SmartRefreshLayout finishRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                indicator(true).setVisibility(GONE);
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        mHandler.removeCallbacks(mFinishLoadMore);
        mHandler.post(mFinishLoadMore);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        mHandler.postDelayed(mFinishLoadMore, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mNoMoreData = true;
            }
        });
        return this;
    }

    private void startRefresh() {
        if (mOnRefresh == null) {
            return;
        }
        mRefreshing = true;
        mNoMoreData = false;
        show(indicator(true), "正在刷新...");
        mOnRefresh.run();
    }

    private void startLoadMore() {
        if (mOnLoadMore == null || !mEnableLoadMore || mNoMoreData || mLoading) {
            return;
        }
        mLoading = true;
        show(indicator(false), "正在加载...");
        mOnLoadMore.run();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mTriggered = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mTriggered) {
            float dy = ev.getY() - mDownY;
            View content = content();
            if (content != null && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                mTriggered = true;
                // A refresh starts as soon as a downward move passes the touch slop, with no drag
                // distance and no release. The library instead lets the header follow the finger
                // and refreshes on release past the header's height.
                if (dy > 0 && mEnableRefresh && !mRefreshing && !content.canScrollVertically(-1)) {
                    startRefresh();
                } else if (dy < 0 && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private static void show(TextView indicator, String text) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    private TextView indicator(boolean header) {
        TextView view = header ? mHeader : mFooter;
        if (view == null) {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 20, 0, 20);
            view.setTextColor(Color.GRAY);
            view.setVisibility(GONE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    header ? Gravity.TOP : Gravity.BOTTOM));
            if (header) {
                mHeader = view;
            } else {
                mFooter = view;
            }
        }
        return view;
    }
}
