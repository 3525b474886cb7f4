/*
 * Robolectric tests cover the order screen: which order numbers each state tab and platform list
 * shows, search, team orders, the account binding reached from the My tab, and how the list
 * refreshes after failures and view re-creation. `shown` reads the page currently shown in the
 * pager, picks its list by `MyOrderActivity.currentPlatform`, builds each row through the adapter,
 * and `waitForOrders` waits until those numbers equal the expected ones in order. `page` and
 * `refreshEnded` inspect any of the four state tabs directly through the pager adapter. Canned
 * failures in `Store.map("fail")` are removed in `finally` blocks.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.fragments.MyFragment;
import com.work.laimi.my.MyOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.Store;

public class OrderTest extends AppTest {
    @Before
    public void freshMyTab() {
        MyFragment.instance = null; // the tab's singleton would outlive the previous test's MainActivity
    }

    // the order numbers the shown page lists, on the list of the chosen platform
    private static List<String> shown(MyOrderActivity activity) {
        // The pager's current item decides which state tab is read.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // The platform index 0, 1 or 2 selects the list view id. Any other index would throw
        // ArrayIndexOutOfBoundsException.
        int list = new int[]{R.id.lv_order, R.id.lv_pdd, R.id.lv_jd}[MyOrderActivity.currentPlatform];
        ListView view = page.findViewById(list);
        // A hidden list would mean a different platform's list is the one showing.
        assertEquals(View.VISIBLE, view.getVisibility());
        ListAdapter adapter = view.getAdapter();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated directly from the adapter, and the "订单号: " prefix is stripped
            // so the bare number can be compared.
            numbers.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.txt_order_no)).getText().toString().replace("订单号: ", ""));
        }
        return numbers;
    }

    private static void waitForOrders(MyOrderActivity activity, String... numbers) throws Exception {
        // The comparison is ordered and exact, so extra, missing or reordered rows all keep the
        // wait going.
        waitUntil(() -> shown(activity).equals(Arrays.asList(numbers)));
    }

    @Test
    public void bindTaobaoFromMyTabAndOpenTheOrders() throws Exception {
        Store.User user = signIn("13911110004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        waitUntil(() -> main.findViewById(R.id.txt_dd) != null);
        main.findViewById(R.id.txt_dd).performClick();
        waitForToast("绑定淘宝账号成功");
        // The expected id is built from the session id's last six characters in the order
        // 0,1,4,5,2,3. For example, the tail "123456" becomes "125634".
        String id = AlibcLogin.getInstance().getSession().userid, tail = id.substring(id.length() - 6);
        assertEquals("" + tail.charAt(0) + tail.charAt(1) + tail.charAt(4) + tail.charAt(5) + tail.charAt(2) + tail.charAt(3),
                user.more.get("tb_uid"));
        // A successful binding must go straight on to the order screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        waitForOrders(orders, "3120447615022839904");

        // bound: straight to the orders
        main.findViewById(R.id.txt_dd).performClick();
        // Once the account is bound, the click must open the orders without binding again.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachStateTabListsOnlyItsOrders() throws Exception {
        signIn("13911110001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The all-orders tab lists all four fixture orders. Each state tab below must list only
        // its subset.
        waitForOrders(orders, "1638204452160341201", "1638204452160341202", "1638204452160341203", "1638204452160341204");
        click(orders, R.id.rb_two);
        waitForOrders(orders, "1638204452160341201", "1638204452160341202");
        click(orders, R.id.rb_three);
        waitForOrders(orders, "1638204452160341203");
        click(orders, R.id.rb_four);
        waitForOrders(orders, "1638204452160341204");

        // JD: the invalid tab keeps the states up to 14
        orders.findViewById(R.id.tv_title).performClick();
        // Item 2 of the title's popup selects the third platform, which `shown` maps to the third
        // list view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        waitForOrders(orders, "290347718857");
        assertEquals("京东订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        click(orders, R.id.rb_one);
        // Switching back to the all tab after choosing a platform must list all three of that
        // platform's orders.
        waitForOrders(orders, "290347718855", "290347718856", "290347718857");
    }

    @Test
    public void searchByOrderNumberAndTeamOrders() throws Exception {
        Store.User user = signIn("13911110002");
        Store.newUser("13911110003", "secret1", user.id);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForOrders(orders, "2950117763380557101", "2950117763380558202");
        // Searching for the tail "558202" must leave only the order whose number ends in it.
        type(orders, R.id.et_title, "558202");
        click(orders, R.id.tv_search);
        waitForOrders(orders, "2950117763380558202");

        // The search is cleared before the team tab is chosen, so the team list is not filtered by
        // the earlier term.
        type(orders, R.id.et_title, "");
        click(orders, R.id.tv_search);
        click(orders, R.id.rb_team);
        waitForOrders(orders, "3012558890124476603");
    }

    // the page of a state tab (0 全部 .. 3 已失效)
    private static Fragment page(MyOrderActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // `getItem` is expected to return the tab's existing fragment. A fresh, never-attached
        // fragment would have no view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
    }

    // the tab's "正在刷新..." line was shown and is hidden again
    private static boolean refreshEnded(MyOrderActivity activity, int tab) {
        // Only direct children of the refresh layout are scanned.
        ViewGroup layout = page(activity, tab).getView().findViewById(R.id.refresh_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && "正在刷新...".equals(((TextView) child).getText().toString())) {
                return child.getVisibility() == View.GONE;
            }
        }
        // If the line was never found, the result is false, so a wait on it keeps going.
        return false;
    }

    @Test
    public void orderTabsEndAFailedRefresh() throws Exception {
        signIn("13922000101");
        MyOrderActivity orders;
        // The canned "500" makes every tab's first load fail.
        Store.map("fail").put("TaobaoOrder/getOrderList_new", "500");
        try {
            orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
            // All four tabs must hide their refreshing line after the failure.
            waitUntil(() -> refreshEnded(orders, 0) && refreshEnded(orders, 1) && refreshEnded(orders, 2) && refreshEnded(orders, 3));
        } finally {
            Store.map("fail").remove("TaobaoOrder/getOrderList_new");
        }
        // offline
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the search must still end each tab's refresh.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(orders, R.id.tv_search);
        waitUntil(() -> refreshEnded(orders, 0) && refreshEnded(orders, 1) && refreshEnded(orders, 2) && refreshEnded(orders, 3));
        // the settled tab's token goes over HTTPS
        shadowOf(cm).setActiveNetworkInfo(online);
        // The key is removed so that its reappearance proves a new request from the settled tab.
        Store.map("scheme").remove("TaobaoOrder/getOrderList_new");
        ((SmartRefreshLayout) page(orders, 2).getView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitUntil(() -> Store.map("scheme").get("TaobaoOrder/getOrderList_new") != null);
        assertEquals("https", Store.map("scheme").get("TaobaoOrder/getOrderList_new"));
    }

    @Test
    public void orderTabsSurviveTheirViewsMadeAnew() {
        signIn("13922000102");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        FragmentManager fm = orders.getSupportFragmentManager();
        for (int tab = 0; tab < 4; tab++) {
            // Detaching and then attaching with `commitNow` rebuilds each tab's view
            // synchronously. The view must exist again straight away.
            fm.beginTransaction().detach(page(orders, tab)).commitNow();
            fm.beginTransaction().attach(page(orders, tab)).commitNow();
            assertNotNull(page(orders, tab).getView());
        }
    }
}
