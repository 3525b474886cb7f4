/*
 * Loads a list of poster images from the banner endpoint, shows them one per page in a ViewPager
 * with a title tab strip above, and lets the user share the visible poster. posters and pages are
 * index-aligned lists. loadPosters fills both on each successful reply, and the pager adapter,
 * title navigator and click handler all read them by the same position. Tapping a poster opens an
 * overlay and share panel. Tapping a share button closes them and passes the current page's bitmap
 * and the button's id to MyShareUrlActivity.share, with this fragment as the listener.
 */
package com.work.laimi.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.work.laimi.R;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.BannerBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.my.MyShareUrlActivity;
import com.work.laimi.widget.indicator.MagicIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;
import com.work.laimi.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区：宣传海报素材，点选后分享到微信 / QQ
 */
public class CommuitityFragment extends BaseLazyFragment implements View.OnClickListener, IUiListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.view_page)
    ViewPager viewpager;
    @BindView(R.id.view_zz)
    View viewZz;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.copy_friends_qq)
    TextView copyFriendsQq;
    @BindView(R.id.copy_friends_cicle_zone)
    TextView copyFriendsCicleZone;
    /**
     * Poster data from the last successful reply; entry i supplies the title for tab i and the
     * image for entry i of pages.
     */
    private final List<BannerBean> posters = new ArrayList<>();
    /**
     * One ImageView per poster, reused as the pager's page views rather than inflated per
     * position.
     */
    private final List<ImageView> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commuitity, container, false);
        ButterKnife.bind(this, rootView);
        // The overlay and all four share buttons go to onClick, which tells them apart by identity
        // and view type.
        for (View v : new View[]{viewZz, copyFriendsBtn, copyFriendsCicleBtn, copyFriendsQq, copyFriendsCicleZone}) {
            v.setOnClickListener(this);
        }
        // The adapter is set while pages is still empty, so the pager starts with zero pages and
        // only shows content after loadPosters calls notifyDataSetChanged.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same ImageView instance is handed out every time; destroyItem removes it
                // from the container, which lets it be added again when the page comes back into
                // range.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Only the selected position is forwarded to the tab bar, not scroll offsets, so the
        // indicator moves when a page settles rather than following the swipe.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabBar.onPageSelected(position);
            }
        });
        loadPosters();
        return rootView;
    }

    private void loadPosters() {
        RequestParams params = new RequestParams();
        // Asks for category 4 of the banner list; the reply is parsed by JsonResponseHandler2 into
        // a Response of BannerBean.
        params.put("cat_id", 4);
        HttpHelper.request("http://api.example/app.php?c=Banner&a=getBannerList", params, new JsonResponseHandler2<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResult(int statusCode, Response<BannerBean> response) {
                // Skips failed replies and replies that arrive after the fragment's view is gone,
                // so no views or lists are touched after destruction; an unsuccessful reply leaves
                // the previous posters in place.
                if (!response.isSuccess() || getView() == null) {
                    return;
                }
                // Both lists are rebuilt from scratch, keeping them the same length and order; a
                // repeat load replaces rather than appends.
                posters.clear();
                posters.addAll(response.getData().getList());
                pages.clear();
                for (BannerBean poster : posters) {
                    ImageView page = new ImageView(mContext);
                    page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    page.setOnClickListener(CommuitityFragment.this);
                    // The image path is appended to a fixed host; loading as a bitmap makes the
                    // page's drawable a BitmapDrawable once it arrives, which onClick relies on.
                    Glide.with(mContext).load("http://app.example" + poster.getImg()).asBitmap().into(page);
                    pages.add(page);
                }
                viewpager.getAdapter().notifyDataSetChanged();
                // A fresh navigator is built on each load so its tab count matches posters.size().
                CommonNavigator navigator = new CommonNavigator(mContext);
                navigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return posters.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        ClipPagerTitleView title = new ClipPagerTitleView(context);
                        title.setText(posters.get(index).getTitle());
                        title.setTextColor(getResources().getColor(R.color.black));
                        title.setClipColor(getResources().getColor(R.color.Theme_home));
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // index is captured per tab, so tapping tab 2 moves the pager to
                                // page 2.
                                viewpager.setCurrentItem(index);
                            }
                        });
                        return title;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(getResources().getColor(R.color.Theme_home));
                        return indicator;
                    }
                });
                tabBar.setNavigator(navigator);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Poster pages are ImageViews, so a tap on one shows the dimming overlay and the share
        // panel without sharing anything.
        if (v instanceof ImageView) {
            viewZz.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);
            return;
        }
        // Any other click closes the panel first; a tap on the overlay itself stops there and acts
        // as a dismiss.
        viewZz.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
        // Sharing is skipped when there are no pages or the current page's image has not loaded
        // yet (drawable null or not a bitmap), for example when a share button is pressed before
        // the download finishes.
        if (v == viewZz || pages.isEmpty() || !(pages.get(viewpager.getCurrentItem()).getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap poster = ((BitmapDrawable) pages.get(viewpager.getCurrentItem()).getDrawable()).getBitmap();
        // The clicked view's id tells MyShareUrlActivity.share which target to use; this fragment
        // is passed as the listener for the share result.
        MyShareUrlActivity.share(getActivity(), v.getId(), poster, this);
    }

    /**
     * Share results are received but ignored: completion, error and cancel all do nothing.
     */
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
