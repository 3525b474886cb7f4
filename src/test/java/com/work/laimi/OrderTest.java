package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.work.laimi.my.MyOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.Store;

public class OrderTest extends AppTest {

    // the order numbers the shown page lists, on the list of the chosen platform
    private static List<String> shown(MyOrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        int list = new int[]{R.id.lv_order, R.id.lv_pdd, R.id.lv_jd}[MyOrderActivity.currentPlatform];
        ListView view = page.findViewById(list);
        assertEquals(View.VISIBLE, view.getVisibility());
        ListAdapter adapter = view.getAdapter();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            numbers.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.txt_order_no)).getText().toString().replace("订单号: ", ""));
        }
        return numbers;
    }

    private static void waitForOrders(MyOrderActivity activity, String... numbers) throws Exception {
        try { waitUntil(() -> shown(activity).equals(Arrays.asList(numbers))); } catch (AssertionError e) { throw new AssertionError("shown " + shown(activity) + " page " + ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem()); }
    }

    @Test
    public void eachStateTabListsOnlyItsOrders() throws Exception {
        signIn("13911110001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForOrders(orders, "1638204452160341201", "1638204452160341202", "1638204452160341203", "1638204452160341204");
        click(orders, R.id.rb_two);
        waitForOrders(orders, "1638204452160341201", "1638204452160341202");
        click(orders, R.id.rb_three);
        waitForOrders(orders, "1638204452160341203");
        click(orders, R.id.rb_four);
        waitForOrders(orders, "1638204452160341204");

        // JD: the invalid tab keeps the states up to 14
        orders.findViewById(R.id.tv_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        waitForOrders(orders, "290347718857");
        assertEquals("京东订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        click(orders, R.id.rb_one);
        waitForOrders(orders, "290347718855", "290347718856", "290347718857");
    }

    @Test
    public void searchByOrderNumberAndTeamOrders() throws Exception {
        Store.User user = signIn("13911110002");
        Store.newUser("13911110003", "secret1", user.id);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitForOrders(orders, "2950117763380557101", "2950117763380558202");
        type(orders, R.id.et_title, "558202");
        click(orders, R.id.tv_search);
        waitForOrders(orders, "2950117763380558202");

        type(orders, R.id.et_title, "");
        click(orders, R.id.tv_search);
        click(orders, R.id.rb_team);
        waitForOrders(orders, "3012558890124476603");
    }
}
