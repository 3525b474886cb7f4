// Stand-in for adDialog (com.uuch.adlibrary) AdManager, not served on Maven Central: shows the ads' images (loaded
// with Glide) in a pager over the activity, with a close button; an image click goes to the OnImageClickListener.
package com.uuch.adlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {
    private final Activity mActivity;
    private final List<AdInfo> mAdInfos;
    private OnImageClickListener mImageListener;
    private View.OnClickListener mCloseListener;
    private boolean mOverScreen = true;
    private ViewPager.PageTransformer mTransformer;
    private FrameLayout mRoot;

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        mActivity = activity;
        mAdInfos = adInfos;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        mImageListener = listener;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener listener) {
        mCloseListener = listener;
        return this;
    }

    public AdManager setOverScreen(boolean overScreen) {
        mOverScreen = overScreen;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        mTransformer = transformer;
        return this;
    }

    /**
     * animType is ignored in this stub, so the overlay appears at once, without the entrance
     * animation the library plays for the chosen type.
     */
    public void showAdDialog(int animType) {
        if (mRoot != null || mAdInfos == null || mAdInfos.isEmpty()) {
            return;
        }
        mRoot = new FrameLayout(mActivity);
        mRoot.setBackgroundColor(0x99000000);
        mRoot.setClickable(true);
        ViewPager pager = new ViewPager(mActivity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mAdInfos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final AdInfo info = mAdInfos.get(position);
                ImageView image = new ImageView(mActivity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mActivity).load(info.getActivityImg()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImageListener != null) {
                            mImageListener.onImageClick(v, info);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mTransformer != null) {
            pager.setPageTransformer(true, mTransformer);
        }
        int margin = mActivity.getResources().getDisplayMetrics().widthPixels / 8;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(margin, margin * 3, margin, margin * 3);
        mRoot.addView(pager, lp);
        TextView close = new TextView(mActivity);
        close.setText("×");
        close.setTextSize(30);
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
            }
        });
        mRoot.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        ViewGroup parent = mOverScreen ? (ViewGroup) mActivity.getWindow().getDecorView()
                : (ViewGroup) mActivity.findViewById(android.R.id.content);
        parent.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismissAdDialog() {
        if (mRoot != null && mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        mRoot = null;
    }
}
