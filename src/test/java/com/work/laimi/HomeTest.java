/*
 * Checks the home screen and the goods-list screens opened from it through Robolectric, against
 * the answers Store gives. Tests build screens with Robolectric.buildActivity(...).setup(), wait
 * until the shown texts reach the expected state, then follow the intents the screens start. texts
 * lays a view tree out at a fixed size and lists its TextView texts, find locates a view by text
 * or class, and clickText climbs from a text to the view that takes the click; every content check
 * goes through these. Special answers are set in Store.map("fail") for one route and removed in
 * finally, as are the default locale and PddClient's secret.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.work.laimi.activity.AttendActivity;
import com.work.laimi.activity.BaoYouActivity;
import com.work.laimi.activity.JdActivity;
import com.work.laimi.activity.NewClassActivity;
import com.work.laimi.activity.NewsActivity;
import com.work.laimi.activity.PHBActivity;
import com.work.laimi.activity.PddActivity;
import com.work.laimi.activity.PddSearchResultActivity;
import com.work.laimi.activity.PointRobbingActivity;
import com.work.laimi.activity.PreferentialTransferActivity;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.activity.QdActivity;
import com.work.laimi.activity.RecommentActivity;
import com.work.laimi.activity.ShopActivity;
import com.work.laimi.activity.ZeroBuyActivity;
import com.work.laimi.bean.PddClient;
import com.work.laimi.fragments.JdFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.Store;

public class HomeTest extends AppTest {

    @Test
    public void homePageFillsFromServerAndPagesTheFeed() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen's loads begin
        // here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        // the ticker may have scrolled on: a retried request moves Robolectric's clock (SystemClock.sleep)
        waitUntil(() -> texts(feed).containsAll(Arrays.asList("精选", "男装", "9块9包邮", "必推精选", "夏季冰丝防晒衣"))
                && texts(feed).stream().anyMatch(Arrays.asList("来米上线新版本，返利更高", "端午节活动：每日领红包", "提现到账时间调整公告")::contains));
        ViewPager banners = (ViewPager) find(main.findViewById(R.id.main_banner), ViewPager.class);
        // The banner list gives three pages, and 不锈钢保温杯 belongs to a later page of the feed, so it
        // must not show yet.
        assertEquals(3, banners.getAdapter().getCount());
        assertTrue(!texts(feed).contains("不锈钢保温杯"));

        // The first pull up loads the page holding 不锈钢保温杯. After two more pulls there are no more
        // pages and the toast says so, while 夏季冰丝防晒衣 from the first page is still listed, so pages
        // are appended rather than replacing the list.
        pullUp(main);
        waitUntil(() -> texts(feed).contains("不锈钢保温杯"));
        pullUp(main);
        pullUp(main);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(feed).contains("夏季冰丝防晒衣"));
    }

    @Test
    public void iconOpensItsListAndCategoryTabOpensShop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        waitUntil(() -> texts(feed).contains("9块9包邮") && texts(feed).contains("男装"));
        clickText(feed, "9块9包邮");
        // getNextStartedActivity removes the intent from the queue, so each click below is matched
        // with its own intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("20", next.getStringExtra("type"));
        // The list is built from the intent the icon sent, with type "20", and must show only
        // goods of that list: 纯棉短袖T恤 is absent.
        final BaoYouActivity list = Robolectric.buildActivity(BaoYouActivity.class, next).setup().get();
        final RecyclerView goods = list.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(goods).contains("夏季冰丝防晒衣") && !texts(goods).contains("纯棉短袖T恤"));
        // Sorting by sales must move 网红零食辣条 ahead of 夏季冰丝防晒衣.
        click(list, R.id.xiaoliang_st);
        waitUntil(() -> texts(goods).indexOf("网红零食辣条") < texts(goods).indexOf("夏季冰丝防晒衣"));

        clickText(feed, "男装");
        next = shadowOf(main).getNextStartedActivity();
        // The 男装 tab opens the shop at index 1, and the shop's title shows the same name; shop
        // titles are laid out with four leading spaces, which the texts below include.
        assertEquals(1, next.getIntExtra("index", -1));
        final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, next).setup().get();
        final RecyclerView shopGoods = shop.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(shopGoods).contains("    商务休闲衬衫") && !texts(shopGoods).contains("    雪纺连衣裙"));
        assertEquals("男装", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());

        // the shop screens no other entry opens
        List<Class<?>> screens = Arrays.asList(AttendActivity.class, PointRobbingActivity.class, RecommentActivity.class, PreferentialTransferActivity.class);
        List<String> names = Arrays.asList("签到", "限时抢购", "为你推荐", "优惠转链");
        for (int i = 0; i < names.size(); i++) {
            clickText(feed, names.get(i));
            assertEquals(screens.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void redPacketIsCreditedOnceWithAValidSignature() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        waitUntil(() -> texts(feed).contains("领红包"));
        // Before sign-in the claim fails with 登录已过期 and money 0.00; Store also recorded the
        // request's scheme, which must be https.
        Intent result = redPacket(main, feed);
        assertEquals("登录已过期", result.getStringExtra("mess"));
        assertEquals("https", Store.map("scheme").get("UserBalanceRecord/receiveBonus"));
        assertEquals("0.00", result.getStringExtra("money"));

        Store.User user = signIn("13900000041");
        // Once signed in, the amount in the result intent must equal the credited balance within
        // 0.001, and a QdActivity built from that intent shows the amount followed by 元.
        result = redPacket(main, feed);
        assertEquals("新年红包已存至余额~", result.getStringExtra("mess"));
        assertEquals(Double.parseDouble(result.getStringExtra("money")), user.balance, 0.001);
        QdActivity qd = Robolectric.buildActivity(QdActivity.class, result).setup().get();
        assertEquals(result.getStringExtra("money") + "元", ((TextView) qd.findViewById(R.id.tv_money)).getText().toString());

        // A second claim is refused with 您已领取过新年红包 and leaves the balance unchanged, so the bonus
        // is credited once.
        assertEquals("您已领取过新年红包", redPacket(main, feed).getStringExtra("mess"));
        assertEquals(Double.parseDouble(result.getStringExtra("money")), user.balance, 0.001);

        Store.User other = signIn("13900000042");
        // With a client secret different from the one Store checks against, the signature fails:
        // the answer is 签名错误 and the other user's balance stays 0. The static field is set back in
        // finally because every later test sees it.
        PddClient.client_secret = "not-the-server-secret";
        try {
            assertEquals("签名错误", redPacket(main, feed).getStringExtra("mess"));
        } finally {
            PddClient.client_secret = "";
        }
        assertEquals(0, other.balance, 0.001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void jdListShowsUnionGoodsSortedByPrice() throws Exception {
        JdActivity jd = Robolectric.buildActivity(JdActivity.class).setup().get();
        final RecyclerView goods = jd.findViewById(R.id.recyclerView);
        // Titles in this list carry three leading spaces, matched as written.
        waitUntil(() -> texts(goods).contains("   京东自营 纯牛奶250ml*24"));
        assertEquals("佣金", ((TextView) jd.findViewById(R.id.yongjin_st)).getText().toString());
        // PddSearchResultActivity, given the search text 拼团, has the same four sort tabs and is
        // checked alongside.
        Activity pdd = Robolectric.buildActivity(PddSearchResultActivity.class,
                new Intent(jd, PddSearchResultActivity.class).putExtra("content", "拼团")).setup().get();
        for (Activity sorted : new Activity[]{jd, pdd}) {
            for (int id : new int[]{R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st, R.id.tuiguang_st}) {
                // Only tabs laid out with a width are checked, because Bitmap.createBitmap throws
                // for a zero width.
                if (sorted.findViewById(id).getWidth() > 0) {
                    assertTextCentred(sorted.findViewById(id));
                }
            }
        }
        // 数据线三合一 is not shown before sorting. Sorting by price must put 洗衣凝珠52颗 at the position of
        // the first row's title, as firstTitle reads it.
        assertTrue(!texts(goods).contains("   数据线三合一"));
        click(jd, R.id.jiage_st);
        waitUntil(() -> texts(goods).indexOf("   洗衣凝珠52颗") == texts(goods).indexOf(firstTitle(goods)));
    }

    // the columns that the tab's text is drawn in lie about its middle
    private static void assertTextCentred(View tab) {
        // Draws the tab into an ARGB bitmap of its own size; a pixel with alpha above 0 counts as
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(bitmap));
        // left starts at the width and right at 0. Scanning columns from left to right, left takes
        // the first column with a drawn pixel and right the last. If nothing is drawn, the
        // midpoint is width / 2 and the check holds.
        int left = tab.getWidth();
        int right = 0;
        for (int x = 0; x < tab.getWidth(); x++) {
            for (int y = 0; y < tab.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    left = Math.min(left, x);
                    right = x;
                }
            }
        }
        // The midpoint of the drawn columns must lie within 4 pixels of the tab's centre, and the
        // tab's text is the failure message. For example, a 200 px tab with text in columns 70 to
        // 128 has midpoint 99 against 100.
        assertEquals(((TextView) tab).getText().toString(), tab.getWidth() / 2f, (left + right) / 2f, 4);
    }

    // banners of type 3 and 4 open their link (type_value), at the top and in the ad strip
    @Test
    public void linkBannersOpenTheirLink() throws Exception {
        // The banner list is answered with two banners, of types 3 and 4, each carrying its link
        // in type_value.
        Store.map("fail").put("Banner/getBannerList", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":\"41\",\"img\":\"/Uploads/banner/b1.png\",\"title\":\"夏季清凉节\",\"href\":\"\",\"type\":\"3\",\"type_value\":\"https://shop-api.example/h5/summer.html\",\"color\":\"#FF4B4B\"},"
                + "{\"id\":\"42\",\"img\":\"/Uploads/banner/b2.png\",\"title\":\"来米课堂\",\"href\":\"\",\"type\":\"4\",\"type_value\":\"https://shop-api.example/h5/class.html\",\"color\":\"#3A7BFF\"}]}}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView feed = main.findViewById(R.id.home_recyclerView);
            for (int id : new int[]{R.id.main_banner, R.id.home_ad}) {
                ViewPager pager = (ViewPager) find(main.findViewById(id), ViewPager.class);
                // Both pagers, the top banner and the ad strip, must hold a page for each banner
                // before clicking. The feed must also be non-empty, so the home page has loaded.
                waitUntil(() -> !texts(feed).isEmpty() && pager.getChildCount() == 2);
                // The links are gathered in a set, so the check does not depend on the order of a
                // pager's pages.
                Set<String> links = new HashSet<>();
                for (int i = 0; i < 2; i++) {
                    pager.getChildAt(i).performClick();
                    links.add(shadowOf(main).getNextStartedActivity().getDataString());
                }
                assertEquals(new HashSet<>(Arrays.asList("https://shop-api.example/h5/summer.html", "https://shop-api.example/h5/class.html")), links);
            }
        } finally {
            Store.map("fail").remove("Banner/getBannerList");
        }
    }

    // the home tab is a singleton: a new main screen makes its view again and loads the icons afresh
    @Test
    public void iconsShowOnceWhenTheHomeViewIsMadeAgain() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = first.get().findViewById(R.id.home_grid);
        waitUntil(() -> texts(grid).contains("签到"));
        // The first main screen is paused, stopped and destroyed only after its grid showed 签到, so
        // the second screen is made after a full first load.
        first.pause().stop().destroy();
        // The module list is then answered with 签到 alone. The second grid must equal exactly that
        // one-item list, so an icon kept from the first view, or added twice, fails it.
        Store.map("fail").put("Diy/set", "{\"code\":0,\"msg\":\"\",\"data\":{\"moduleList\":["
                + "{\"id\":\"21\",\"name\":\"签到\",\"type\":\"1\",\"is_index_show\":\"Y\",\"icon\":\"/icon/m21.png\"}]}}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView again = main.findViewById(R.id.home_grid);
            waitUntil(() -> texts(again).equals(Arrays.asList("签到")));
        } finally {
            Store.map("fail").remove("Diy/set");
        }
    }

    // the JD list made without arguments shows all goods; a failed query ends the refresh with a message,
    // an answer without goods empties the list, and a goods without a price shows 0
    @Test
    public void jdListWithoutArgumentsEndsEachRefresh() throws Exception {
        JdActivity jd = Robolectric.buildActivity(JdActivity.class).setup().get();
        // The fragment is replaced by one made with its no-argument constructor, so the list runs
        // without arguments from the screen.
        jd.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new JdFragment()).commitNow();
        RecyclerView goods = jd.findViewById(R.id.recyclerView);
        View layout = jd.findViewById(R.id.refresh_layout);
        waitUntil(() -> texts(goods).contains("   京东自营 纯牛奶250ml*24"));
        try {
            // Each click on a sort tab below sends a new query, which gets the "/api" answer set
            // just before it: an HTML body, then a result without data, then one goods whose
            // price, image, coupon and commission lists are empty.
            Store.map("fail").put("/api", "<html>oops</html>");
            click(jd, R.id.jiage_st);
            waitForToast("加载失败");
            // After the failure toast, the refresh text must no longer be shown.
            waitUntil(() -> !find(layout, "正在刷新...").isShown());
            Store.map("fail").put("/api", "{\"jd_union_open_goods_query_response\":{\"result\":\"{\\\"code\\\":200,\\\"message\\\":\\\"success\\\"}\"}}");
            click(jd, R.id.xiaoliang_st);
            waitUntil(() -> !find(layout, "正在刷新...").isShown() && goods.getChildCount() == 0);
            Store.map("fail").put("/api", "{\"jd_union_open_goods_query_response\":{\"result\":\"{\\\"code\\\":200,\\\"data\\\":[{\\\"skuName\\\":\\\"预售新品\\\","
                    + "\\\"imageInfo\\\":[],\\\"priceInfo\\\":[],\\\"couponInfo\\\":[],\\\"commissionInfo\\\":[]}]}\"}}");
            click(jd, R.id.yongjin_st);
            waitUntil(() -> texts(goods).contains("   预售新品"));
            assertTrue(texts(goods).contains("￥0.00"));
        } finally {
            Store.map("fail").remove("/api");
        }
    }

    // a device whose locale writes a decimal comma shows the PDD and JD prices
    @Test
    public void pricesShowUnderADecimalCommaLocale() throws Exception {
        // Under Locale.GERMANY, locale-aware formatting writes 16.9 as 16,90, yet the price must
        // show as 16.90. The default locale is shared by the whole JVM, so the old one is restored
        // in finally.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity pdd = assertList(PddActivity.class, "拼团纸巾24包");
            assertTrue(texts(pdd.findViewById(R.id.recyclerView)).contains("券后价:￥16.90"));
            assertList(JdActivity.class, "   京东自营 纯牛奶250ml*24");
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static Intent redPacket(Activity main, RecyclerView feed) throws Exception {
        // The started intent is captured inside the wait because getNextStartedActivity removes it
        // from the queue; the one-element array lets the lambda hand it out. Every claim must open
        // QdActivity.
        clickText(feed, "领红包");
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(QdActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void goodsListsOpenedFromHomeFill() throws Exception {
        // Each list screen is built without an intent and must show the text given as its first
        // item.
        assertList(PHBActivity.class, "纯棉短袖T恤");
        Activity zeroBuy = assertList(ZeroBuyActivity.class, "新人专享抽纸");
        ((RecyclerView) zeroBuy.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Clicking the first zero-buy row starts the detail screen, whose content must show the
        // same goods title.
        Intent detail = shadowOf(zeroBuy).getNextStartedActivity();
        Activity goods = Robolectric.buildActivity(PromotionDetailsActivity.class, detail).setup().get();
        waitUntil(() -> texts(goods.findViewById(android.R.id.content)).contains("新人专享抽纸"));
        assertList(PddActivity.class, "拼团纸巾24包");
        Activity newClass = assertList(NewClassActivity.class, "第1课：什么是优惠券返利");
        ((RecyclerView) newClass.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The second lesson row opens NewsActivity with article_id 202.
        Intent news = shadowOf(newClass).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("202", news.getStringExtra("article_id"));
    }

    private static Activity assertList(Class<? extends Activity> screen, final String first) throws Exception {
        // Waits until the recycler view shows the text first, then returns the screen so the
        // caller can click on in it.
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains(first));
        return activity;
    }

    private static String firstTitle(RecyclerView list) {
        // Title of the first laid-out row, read from its title_child view.
        return ((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString();
    }

    // a pull up at the end of the list: the refresh layout loads the next page
    private static void pullUp(Activity activity) throws Exception {
        pullUp(activity, R.id.home_recyclerView);
    }

    static void pullUp(Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // texts is called for its side effect: it measures and lays out the list, so the list has
        // rows and a height before scrollBy. The 100000 px scroll stops at the last row.
        texts(list);
        list.scrollBy(0, 100000);
        View layout = activity.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Presses at y 600, drags 400 px up to y 200 and releases, all with down time t; the
        // refresh layout then asks for the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        // Done when the footer text 正在加载... is absent or hidden.
        waitUntil(() -> find(layout, "正在加载...") == null || !find(layout, "正在加载...").isShown());
    }

    private static void clickText(View root, String text) throws InterruptedException {
        pastDebounce();
        // Starts from the view showing the text and climbs to the first ancestor with a click
        // listener. It stops earlier at a view whose parent is a RecyclerView, that is a row, and
        // clicks that view.
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    // the first view showing this text or of this class
    static View find(View view, Object what) {
        // A String matches a TextView whose text equals it, and a Class matches any instance of
        // it. The search is depth-first in child order and returns null when nothing matches.
        if (what instanceof String ? view instanceof TextView && ((TextView) view).getText().toString().equals(what) : ((Class<?>) what).isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the texts shown in a view and its children, in layout order
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Measures at exactly 720 px wide and at most 5000 px high, then lays out. A RecyclerView
        // thus binds only the rows that fit in that height, and rows beyond it are not listed.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // The view's own text is added before its children's, so the list follows tree order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
