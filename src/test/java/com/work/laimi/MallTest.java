/*
 * Covers the cross-border mall: browsing and buying, the pay screen's checks, the address book,
 * exchange rates, income from invited buyers, and how lists end a refresh or load-more on failure.
 * Tests seed the user's stored values with PrefsUtil, build screens with Robolectric, press views
 * and follow each started intent with start. They then check the rows Store keeps in "mallOrders"
 * and "mallAddresses". refreshEnds and pullUp drive the SmartRefreshLayout and wait until neither
 * a header or footer 正在 text nor the loading dialog shows. Answers forced through
 * Store.map("fail") are removed in finally.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.AbroadMall.activity.AbroadMallActivity;
import com.work.laimi.AbroadMall.activity.AddressActivity;
import com.work.laimi.AbroadMall.activity.AddressEditActivity;
import com.work.laimi.AbroadMall.activity.ExchangeRateActivity;
import com.work.laimi.AbroadMall.activity.MyMallIncome;
import com.work.laimi.AbroadMall.activity.PayDeailActivity;
import com.work.laimi.activity.CardListActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.utils.PopupHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.MallApi;
import stub.Routes;
import stub.Store;

public class MallTest extends AppTest {
    /**
     * Context in which PrefsUtil values are stored and read, and from which the intents here are
     * built.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void browseAndBuyLeavesAnUnpaidOrder() throws Exception {
        Store.User user = signIn("13900000101");
        // Card, bank and shipping address are stored beforehand so the pay screen can place an
        // order without asking for them.
        PrefsUtil.putString(app, "cardno", "6225880000001234");
        PrefsUtil.putString(app, "bankname", "招商银行");
        PrefsUtil.putString(app, "address_mall", "北京市北京市东城区长安街1号");

        AbroadMallActivity mall = Robolectric.buildActivity(AbroadMallActivity.class).setup().get();
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        waitUntil(() -> goods.getChildCount() == 3);
        goods.getChildAt(0).performClick();
        // start takes the intent the row click started and builds that screen.
        Activity detail = start(mall);
        // One press of tvAdd brings the quantity to 2, so the total shown is 2 × 39.9 = 79.8,
        // written USD79.8.
        press(detail, R.id.tvAdd);
        assertEquals("2", text(detail, R.id.tvNum));
        press(detail, R.id.tvGo);
        Activity pay = start(detail);
        assertEquals("合计：USD79.8", text(pay, R.id.tvAcount));
        press(pay, R.id.tvGo);
        // Paying opens a cashier page as an ACTION_VIEW intent whose data ends with the new
        // order's number.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cashier.getAction());

        // Store holds the order with status 3, quantity 2 and the card number saved in PrefsUtil.
        Map<String, Object> order = orders(user).get(0);
        assertTrue(cashier.getDataString().endsWith("orderNo=" + order.get("orderNo")));
        assertEquals(3, order.get("status"));
        assertEquals(2, order.get("quantity"));
        assertEquals("6225880000001234", order.get("cardNo"));

        // the order tab lists it as unpaid
        mall.findViewById(R.id.rb_2).performClick();
        ((ViewPager) mall.findViewById(R.id.viewpager)).setCurrentItem(3);
        // unpaidList finds the order tab's child fragment with argument type 3 once its view
        // exists. That list must hold this one order, shown as 未支付.
        waitUntil(() -> unpaidList(mall) != null && unpaidList(mall).getChildCount() == 1);
        View row = unpaidList(mall).getChildAt(0);
        assertEquals("澳洲羊毛围巾", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void payScreenChecksAddressAndCard() throws Exception {
        signIn("13900000102");
        // With no card stored, paying starts CardListActivity with type 1 instead of placing an
        // order.
        PrefsUtil.putString(app, "Identity", "110101199001011234");
        Intent intent = new Intent(app, PayDeailActivity.class).putExtra("product", product()).putExtra("allprice", "39.9").putExtra("num", "1");
        PayDeailActivity pay = Robolectric.buildActivity(PayDeailActivity.class, intent).setup().get();
        assertEquals("请选择地址或新增地址", text(pay, R.id.tvAdres));
        press(pay, R.id.tvGo);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(CardListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // A new pay screen is built from the same intent after the card number is stored. Still
        // without an address, paying is refused with 请先选择地址.
        PrefsUtil.putString(app, "cardno", "6225880000001234");
        pay = Robolectric.buildActivity(PayDeailActivity.class, intent).setup().get();
        press(pay, R.id.tvGo);
        waitForToast("请先选择地址");
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        Store.User user = signIn("13900000103");
        // The controller is kept so the book can later be paused and resumed to show the list
        // again.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity book = controller.get();
        press(book, R.id.tv_right);
        AddressEditActivity edit = (AddressEditActivity) start(book);
        type(edit, R.id.etPerson, "张三");
        type(edit, R.id.etPhone, "13900000103");
        type(edit, R.id.etAd, "长安街1号");
        // pickRegion accepts the region dialog as it opens. The region shows with two spaces
        // between its parts, but the stored detail joins region and street without spaces.
        pickRegion(edit);
        assertEquals("北京市  北京市  东城区", text(edit, R.id.tvAdres));
        press(edit, R.id.tvCommit);
        // The edit screen finishes once the address is saved, so the rows are read after that.
        waitUntil(edit::isFinishing);
        List<Map<String, Object>> rows = addresses(user);
        assertEquals("北京市北京市东城区长安街1号", rows.get(0).get("detail"));

        RecyclerView list = reload(controller);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // A row click opens the popup held in PopupHelper's static field. Its tv2 opens the edit
        // screen filled with that address, and tv3 deletes it.
        PopupHelper.popupWindow.getContentView().findViewById(R.id.tv2).performClick();
        AddressEditActivity edit2 = (AddressEditActivity) start(book);
        assertEquals("张三", text(edit2, R.id.etPerson));
        type(edit2, R.id.etAd, "长安街2号");
        press(edit2, R.id.tvCommit);
        waitUntil(edit2::isFinishing);
        assertEquals("北京市北京市东城区长安街2号", addresses(user).get(0).get("detail"));

        RecyclerView list2 = reload(controller);
        waitUntil(() -> list2.getChildCount() == 1 && "北京市北京市东城区长安街2号".equals(
                ((TextView) list2.getChildAt(0).findViewById(R.id.tvAddress)).getText().toString()));
        list2.getChildAt(0).performClick();
        PopupHelper.popupWindow.getContentView().findViewById(R.id.tv3).performClick();
        // Deleting must empty both the rows in Store and the list's adapter.
        waitUntil(() -> addresses(user).isEmpty() && list2.getAdapter().getItemCount() == 0);
    }

    @Test
    public void exchangeRates() throws Exception {
        signIn("13900000104");
        ExchangeRateActivity rates = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        RecyclerView list = rates.findViewById(R.id.recyclerView);
        // The rate list has four rows.
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals("100JPY≈4.80RMB", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void mallIncomeFromInvitedBuyersPaidOrders() throws Exception {
        Store.User inviter = signIn("13900000105");
        // The buyer is made with the inviter's id, and userId is switched to the buyer so the
        // order is placed as the buyer, not the signed-in inviter.
        Store.User buyer = Store.newUser("13900000106", "secret1", inviter.id);
        PrefsUtil.putString(app, "userId", String.valueOf(buyer.id));
        PrefsUtil.putString(app, "cardno", "6225880000001234");
        PrefsUtil.putString(app, "address_mall", "上海市上海市黄浦区南京路1号");
        Intent intent = new Intent(app, PayDeailActivity.class).putExtra("product", product()).putExtra("allprice", "39.9").putExtra("num", "1");
        PayDeailActivity pay = Robolectric.buildActivity(PayDeailActivity.class, intent).setup().get();
        press(pay, R.id.tvGo);
        waitUntil(() -> orders(buyer).size() == 1);
        // The order is marked paid through MallApi before the inviter's income is read.
        MallApi.markPaid((String) orders(buyer).get(0).get("orderNo"));

        // Back as the inviter, the income screen must show a total of 14.16 for the buyer's one
        // paid order of 39.9 USD at rate 7.1, and one row with the buyer's phone.
        PrefsUtil.putString(app, "userId", String.valueOf(inviter.id));
        MyMallIncome income = Robolectric.buildActivity(MyMallIncome.class).setup().get();
        RecyclerView list = income.findViewById(R.id.recyclerView);
        waitUntil(() -> "14.16".equals(text(income, R.id.tvAllPrice)) && list.getChildCount() == 1);
        assertEquals("13900000106", ((TextView) list.getChildAt(0).findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void setDefaultBeforeCommitKeepsTheTypedAddress() throws Exception {
        signIn("13924000001");
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        type(edit, R.id.etPerson, "李四");
        type(edit, R.id.etPhone, "13924000001");
        type(edit, R.id.etAd, "长安街3号");
        pickRegion(edit);
        // Setting the default before committing must still store the typed address, region and
        // street joined, and the name, in PrefsUtil.
        press(edit, R.id.rlSet);
        assertEquals("北京市北京市东城区长安街3号", PrefsUtil.getString(app, "address_mall", ""));
        assertEquals("李四", PrefsUtil.getString(app, "address_name", ""));
    }

    @Test
    public void listsStopLoadingWhenTheServerFails() throws Exception {
        signIn("13924000002");
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The address book's refresh must end after each failure in turn: a dropped request, a
        // busy answer and an HTML body.
        refreshEnds(book.findViewById(R.id.refresh_layout), "userAddress/searchUserAddress", "drop", BUSY, "<html>oops</html>");

        ExchangeRateActivity rates = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        // For the rates, the first refresh uses the route's normal answer, followed by three
        // failures; the last toast must carry some text.
        refreshEnds(rates.findViewById(R.id.refresh_layout), "crossBorderPay/obtainForeignRate", null, BUSY, "<html>oops</html>", "drop");
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        AbroadMallActivity mall = Robolectric.buildActivity(AbroadMallActivity.class).setup().get();
        // The mall's goods list lives in the view of the index fragment.
        refreshEnds(mall.getSupportFragmentManager().findFragmentById(R.id.index_fragment).getView().findViewById(R.id.refresh_layout),
                "crossBorderPay/getGoodsList", "drop");
    }

    @Test
    public void mallIncomeLoadsTheNextPageAfterAFailure() throws Exception {
        Store.User inviter = signIn("13924000003");
        Store.User buyer = Store.newUser("13924000004", "secret1", inviter.id);
        // Adds 21 orders of the invited buyer, one more than the 20 rows of the first page.
        for (int i = 0; i < 21; i++) {
            Store.<Map<String, Object>>list("mallOrders").add(Routes.obj("orderNo", "M24" + i, "userId", buyer.id, "status", 1,
                    "rmbAmount", "10.00", "createTime", "2024-01-01 10:00:00"));
        }
        MyMallIncome income = Robolectric.buildActivity(MyMallIncome.class).setup().get();
        RecyclerView list = income.findViewById(R.id.recyclerView);
        View layout = income.findViewById(R.id.refresh_layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // A busy answer to a refresh must leave the 20 rows in place.
        refreshEnds(layout, "rebate/queryDevided", BUSY);
        assertEquals(20, list.getAdapter().getItemCount());
        try {
            // A load-more whose request is dropped adds nothing. The next pull up must still fetch
            // the 21st order, giving 21 rows.
            Store.map("fail").put("rebate/queryDevided", "drop");
            pullUp(list, layout);
        } finally {
            Store.map("fail").remove("rebate/queryDevided");
        }
        pullUp(list, layout);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /**
     * Answer with respCode 1001 and message 忙, which the tests use as a busy failure.
     */
    private static final String BUSY = "{\"respCode\":1001,\"respMsg\":\"忙\"}";

    // a pull to refresh for each answer of the route in turn (null: its own): the refresh and the loading dialog end
    private static void refreshEnds(View layout, String route, String... answers) throws Exception {
        try {
            for (String answer : answers) {
                // Each refresh starts only after the loading dialog from the previous one has
                // closed.
                waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
                if (answer != null) Store.map("fail").put(route, answer);
                ((SmartRefreshLayout) layout).autoRefresh();
                // Done when no header or footer text starting with 正在 is visible and the dialog is
                // closed.
                waitUntil(() -> !spinning(layout) && !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            Store.map("fail").remove(route);
        }
    }

    // a pull up at the end of the list: the load-more and the loading dialog end
    private static void pullUp(RecyclerView list, View layout) throws Exception {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Scrolls far past the end, stopping at the last row, then drags 400 px up from y 600 to y
        // 200 and releases with down time t.
        list.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        waitUntil(() -> !spinning(layout) && !ShadowDialog.getLatestDialog().isShowing());
    }

    // the refresh layout's header or footer still shows 正在刷新... / 正在加载...
    private static boolean spinning(View layout) {
        for (View v : views(layout)) {
            // The 正在 prefix matches both 正在刷新... and 正在加载...; only the TextView's own visibility
            // is checked.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().startsWith("正在")) return true;
        }
        return false;
    }

    private static void pickRegion(Activity edit) throws InterruptedException {
        press(edit, R.id.rlAdres);
        // Clicks every TextView reading 确定 in the dialog, which accepts the region the dialog
        // opens on.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    private static com.work.laimi.bean.AbroadMallBean.DataBean product() {
        // Goods bean for PayDeailActivity: 澳洲羊毛围巾, priced 39.90 in USD at rate 7.1.
        com.work.laimi.bean.AbroadMallBean.DataBean p = new com.work.laimi.bean.AbroadMallBean.DataBean();
        p.setGoodsNo("G1001");
        p.setName("澳洲羊毛围巾");
        p.setPrice("39.90");
        p.setCurrercyCode("USD");
        p.setRate("7.1");
        return p;
    }

    // ButterKnife's own debounce is reset by a message on the main looper
    static void press(Activity activity, int id) throws InterruptedException {
        // Idles the main looper so its pending messages run before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(activity, id);
    }

    static Activity start(Activity from) {
        // Takes the next started intent off the queue and builds the activity its component names,
        // so a later call sees the intent after it. A class that cannot be loaded fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView reload(ActivityController<AddressActivity> controller) {
        // Pausing and resuming the same activity is what the tests rely on to load the list again;
        // the recycler view is then looked up afresh.
        controller.pause().resume();
        return controller.get().findViewById(R.id.recyclerView);
    }

    private static RecyclerView unpaidList(AbroadMallActivity mall) {
        Fragment orders = mall.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // Child fragments are matched by their int argument "type"; 3 is the tab that lists
            // the status-3 order in browseAndBuyLeavesAnUnpaidOrder. Returns null until that
            // fragment has a view.
            if (f.getArguments().getInt("type") == 3 && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static List<View> views(View root) {
        List<View> all = new java.util.ArrayList<>();
        all.add(root);
        // Root first, then each child's subtree in order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        return all;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<Map<String, Object>> orders(Store.User user) {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        // Rows whose userId equals the user's id, in the order Store holds them.
        for (Map<String, Object> o : Store.<Map<String, Object>>list("mallOrders")) if (o.get("userId").equals(user.id)) rows.add(o);
        return rows;
    }

    private static List<Map<String, Object>> addresses(Store.User user) {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> a : Store.<Map<String, Object>>list("mallAddresses")) if (a.get("userId").equals(user.id)) rows.add(a);
        return rows;
    }
}
