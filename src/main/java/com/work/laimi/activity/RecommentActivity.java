/*
 * Shows recommended goods as one tab per category. loadData fetches the top category list, puts a
 * synthetic 精选 tab in front of it, and then builds two things from the shared tabs list: the
 * indicator navigator and a ViewPager. Because both adapters read the same list, tab N and page N
 * always refer to the same category. Each page is a RecyclerView created when the pager needs it,
 * and loadPage fills it with that category's first 20 items. Tapping an item opens
 * PromotionDetailsActivity with the item's num_iid.
 */
package com.work.laimi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.adapter.RecmomendAdapterList;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Recommendbean;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.ShopTabsBean;
import com.work.laimi.bean.ShopTabsChildBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.widget.indicator.MagicIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;
import com.work.laimi.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 为你推荐：分类标签与各分类的推荐商品
 */
public class RecommentActivity extends BaseActivity {

    TextView tvLeft, tvTitle;
    MagicIndicator tabBar;
    ViewPager viewpager;
    /**
     * Shared source for the navigator's titles and the pager's pages. Both getCount methods return
     * its size, so the two stay the same length.
     */
    List<ShopTabsChildBean> tabs = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_recomment);
        ButterKnife.bind(this);
        tvTitle.setText("为你推荐");
        // Only page selection is forwarded, so the indicator jumps to the new tab when a page
        // settles. It does not follow the swipe while it is in progress.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabBar.onPageSelected(position);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void loadData() {
        HttpHelper.request("http://shop-api.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(),
                new JsonResponseHandler2<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, Response<ShopTabsBean> response) {
                        if (!response.isSuccess()) {
                            showToast(response.getMsg());
                            return;
                        }
                        // Clearing before refilling keeps a repeated loadData from adding the
                        // categories twice. For example, 8 server categories give 9 tabs, with 精选
                        // at position 0.
                        tabs.clear();
                        tabs.add(new ShopTabsChildBean("", "精选", "", "0"));
                        tabs.addAll(response.getData().getList());
                        CommonNavigator navigator = new CommonNavigator(getActivity());
                        navigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return tabs.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int position) {
                                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                                titleView.setText(tabs.get(position).getName());
                                titleView.setTextColor(getResources().getColor(R.color.col_333));
                                titleView.setClipColor(getResources().getColor(R.color.app_main_color));
                                // Tapping a title moves the pager, and the pager's listener above
                                // then moves the indicator back in step. Taps and swipes therefore
                                // stay in sync.
                                titleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewpager.setCurrentItem(position);
                                    }
                                });
                                return titleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                LinePagerIndicator indicator = new LinePagerIndicator(context);
                                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                                indicator.setColors(getResources().getColor(R.color.app_main_color));
                                return indicator;
                            }
                        });
                        tabBar.setNavigator(navigator);
                        // This adapter is set only after the response arrives. Until then the
                        // pager has no pages and the indicator has no navigator.
                        viewpager.setAdapter(new PagerAdapter() {
                            @Override
                            public int getCount() {
                                return tabs.size();
                            }

                            @Override
                            public boolean isViewFromObject(View view, Object object) {
                                return view == object;
                            }

                            @Override
                            public Object instantiateItem(ViewGroup container, int position) {
                                // The pager creates pages for the current position and for
                                // offscreen neighbours, and it destroys pages that fall out of
                                // range. Every creation calls loadPage, so a page that is rebuilt
                                // issues a fresh request.
                                RecyclerView page = new RecyclerView(getActivity());
                                page.setLayoutManager(new LinearLayoutManager(getActivity()));
                                loadPage(page, tabs.get(position).getTaobao_cat_id());
                                // The returned object is the view itself, which is why
                                // isViewFromObject can compare the two by identity and destroyItem
                                // can remove it directly.
                                container.addView(page);
                                return page;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                container.removeView((View) object);
                            }
                        });
                    }
                });
    }

    // 一个分类的推荐商品，点击进入详情
    private void loadPage(final RecyclerView page, String cat) {
        RequestParams params = new RequestParams();
        params.put("cat", cat);
        // The page number and size are fixed, so a category only ever shows its first 20 items.
        // Nothing here loads further pages.
        params.put("page_no", 1);
        params.put("page_size", 20);
        HttpHelper.request("http://shop-api.example/app.php?c=Tbk&a=getRecommendList", params,
                new JsonResponseHandler2<RecommendPage>(new TypeToken<Response<RecommendPage>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, final Response<RecommendPage> response) {
                        if (!response.isSuccess()) {
                            showToast(response.getMsg());
                            return;
                        }
                        // The adapter and the click handler below both read
                        // response.getData().list. A tapped position therefore maps to the same
                        // item that is shown at that position.
                        RecmomendAdapterList adapter = new RecmomendAdapterList(getActivity(), R.layout.today_highlights_child_item, response.getData().list);
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("num_iid", response.getData().list.get(position).getNum_iid());
                                openActivity(PromotionDetailsActivity.class, bundle);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        page.setAdapter(adapter);
                    }
                });
    }

    /**
     * Receives the decoded data part of the recommendation response. Only its list field is read.
     */
    static class RecommendPage {
        List<Recommendbean> list;
    }
}
