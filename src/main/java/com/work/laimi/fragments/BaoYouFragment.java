/*
 * Builds a two-column product grid whose paging and refreshing go through a HaodankuLoader given
 * the refresh layout, the adapter and the channel type. onCreateView binds the views, reads the
 * type argument, sends item clicks to the detail screen and ties a scroll listener to the
 * back-to-top icon, then starts the first refresh. A sort tab tap changes the loader's sort code,
 * highlights that tab and refreshes again; onDestroyView releases the bindings.
 */
package com.work.laimi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.activity.HaodankuLoader;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.adapter.NineAdapterListNew;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.utils.DrawableCenterTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 好单库频道商品（参数 type），按价格、销量、佣金、推广量排序，下拉刷新、上拉加载
 */
public class BaoYouFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    /**
     * Holds the ButterKnife binding so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Backing list passed to the adapter; click positions index into it.
     */
    private List<HaoDanBean> goodsList = new ArrayList<>();
    private NineAdapterListNew adapter;
    private TextView[] sortTabs;
    /**
     * Default "1" applies when no arguments were set.
     */
    private String type = "1";
    private HaodankuLoader loader;

    /**
     * Storing type in the arguments bundle lets it survive the system recreating the fragment.
     */
    public static BaoYouFragment newInstance(String type) {
        BaoYouFragment fragment = new BaoYouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdd, container, false);
        // Binding must come before sortTabs is built, or the array would hold nulls.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The default also covers a bundle that lacks the key.
            type = getArguments().getString("type", "1");
        }
        sortTabs = new TextView[]{jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};
        adapter = new NineAdapterListNew(getActivity(), R.layout.item_jd, goodsList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), PromotionDetailsActivity.class);
                // Position indexes goodsList, the list given to the adapter, so both must hold the
                // same items in the same order.
                intent.putExtra("num_iid", goodsList.get(position).itemid);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true when content lies above, so the icon shows only
                // once the list has left its top.
                rightIcon.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        loader = new HaodankuLoader(refreshLayout, adapter, type, "0");
        // Starts the first load through the refresh layout that was handed to the loader.
        refreshLayout.autoRefresh();
        return view;
    }

    @OnClick({R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st, R.id.tuiguang_st, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiage_st:
                // Sort codes pair with tab indexes: "1" to 0, "2" to 1, "3" to 2, "4" to 3,
                // matching the order of sortTabs.
                sortBy("1", 0);
                break;
            case R.id.xiaoliang_st:
                sortBy("2", 1);
                break;
            case R.id.yongjin_st:
                sortBy("3", 2);
                break;
            case R.id.tuiguang_st:
                sortBy("4", 3);
                break;
            case R.id.right_icon:
                // Scrolls back to the first item; the scroll listener then hides the icon once the
                // top is reached.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    private void sortBy(String sort, int index) {
        // Assigning the field fetches nothing by itself; the refresh below reloads with the new
        // code.
        loader.sort = sort;
        for (TextView tab : sortTabs) {
            // Resets every tab to black first, so only the chosen tab ends up red.
            tab.setTextColor(getResources().getColor(R.color.black));
        }
        sortTabs[index].setTextColor(getResources().getColor(R.color.red1));
        // Starts a refresh on the layout shared with the loader, so the list reloads under the new
        // sort.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so nothing may touch them until onCreateView
        // runs again.
        unbinder.unbind();
    }
}
