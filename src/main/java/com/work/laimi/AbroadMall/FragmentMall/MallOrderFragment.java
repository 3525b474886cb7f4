/*
 * Builds the mall order screen as four swipeable tabs, one MallOrderListFragment per title. The
 * pages are held by a FragmentInfoAdapter on the child fragment manager, and a TabLayout mirrors
 * them.
 */
package com.work.laimi.AbroadMall.FragmentMall;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.laimi.AbroadMall.adapter.FragmentInfoAdapter;
import com.work.laimi.R;
import com.work.laimi.base.BaseLazyFragment;

/**
 * 商城订单：按状态分页
 */
public class MallOrderFragment extends BaseLazyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_order, container, false);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("我的订单");
        rootView.findViewById(R.id.tv_left).setVisibility(View.GONE);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getChildFragmentManager());
        String[] titles = {"处理中", "成功", "失败", "未支付"};
        for (String title : titles) {
            // Pages are added in title order, so page 0 is 处理中 and page 3 is 未支付.
            adapter.addFragment(new MallOrderListFragment(), title);
        }
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        // An offscreen limit equal to the page count (4) keeps every created page alive, so
        // swiping back does not rebuild its list.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(adapter);
        ((TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return rootView;
    }
}
