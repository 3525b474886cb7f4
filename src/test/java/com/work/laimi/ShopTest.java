/*
 * These Robolectric tests cover the shopping screens: keyword and advanced search with saved
 * history, PDD and JD search by keyword, sharing and copying a goods detail, failed searches
 * ending their spinners, system messages and the privacy article, and the daily check-in. Screens
 * are chained by reading the intent each one started, checking its target class and building the
 * next activity from it. Lists are forced through layout before their rows are read. Some view
 * helpers come from HomeTest, and failures are switched on through the stub Store's "fail" map and
 * removed in finally blocks.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.work.laimi.activity.AttendActivity;
import com.work.laimi.activity.AttendRecordActivity;
import com.work.laimi.activity.HighSearchActivity;
import com.work.laimi.activity.JdSearchRestultActivity;
import com.work.laimi.activity.NewShareActivity;
import com.work.laimi.activity.NewsActivity;
import com.work.laimi.activity.PddDetailsActivity;
import com.work.laimi.activity.PddSearchResultActivity;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.activity.SearchActivity;
import com.work.laimi.activity.SearchResultActivity;
import com.work.laimi.activity.SetActivity;
import com.work.laimi.activity.SysMessageActivity;
import com.work.laimi.adapter.NormalAdapter;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.Store;

public class ShopTest extends AppTest {

    // the screen the activity started, built with the intent it put
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the recorded intent, so each started screen can be built from it only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView shownList(final Activity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Results arrive after an asynchronous load, so measure and layout are repeated on
                // each poll until at least one row exists.
                list.measure(1080, 1920);
                list.layout(0, 0, 1080, 1920);
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    @Test
    public void searchKeepsHistoryAndFilters() throws Exception {
        signIn("13900001001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // On this screen tv_title is the keyword field.
        type(search, R.id.tv_title, "衫");
        click(search, R.id.tv_right);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView list = shownList(result);
        // Every laid-out result row must contain the keyword in its title.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.title_child)).getText().toString().contains("衫"));
        }
        // A fresh search screen shows the saved history, with the keyword just searched as its
        // first entry.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LinearLayout history = search.findViewById(R.id.ll_history);
        assertEquals("衫", ((TextView) history.getChildAt(0)).getText().toString());

        click(search, R.id.tv_high);
        HighSearchActivity high = next(search, HighSearchActivity.class);
        type(high, R.id.et_keyword, "衫");
        type(high, R.id.et_start, "20");
        type(high, R.id.et_end, "60");
        ((CheckBox) high.findViewById(R.id.cb_tm)).setChecked(true);
        click(high, R.id.tv_search);
        result = next(high, SearchResultActivity.class);
        list = shownList(result);
        assertEquals(1, list.getChildCount());
    }

    // the platform chosen on the search page decides where the keyword is searched and whose details open
    @Test
    public void pddAndJdAreSearchedByKeyword() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((RadioButton) search.findViewById(R.id.rb_pdd)).setChecked(true);
        type(search, R.id.tv_title, "拼团");
        click(search, R.id.tv_right);
        PddSearchResultActivity pdd = next(search, PddSearchResultActivity.class);
        RecyclerView list = shownList(pdd);
        assertEquals("拼团纸巾24包", ((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString());
        list.getChildAt(0).performClick();
        final PddDetailsActivity detail = next(pdd, PddDetailsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.title_tv).equals("拼团纸巾24包");
            }
        });
        assertEquals("券后价:￥16.90", text(detail, R.id.after_coupon_tv));

        ((RadioButton) search.findViewById(R.id.rb_jd)).setChecked(true);
        type(search, R.id.tv_title, "京东自营");
        click(search, R.id.tv_right);
        list = shownList(next(search, JdSearchRestultActivity.class));
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void detailIsSharedAndCopied() throws Exception {
        signIn("13900001002");
        // num_iid selects which goods the detail screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionDetailsActivity.class).putExtra("num_iid", "600003");
        final PromotionDetailsActivity detail = Robolectric.buildActivity(PromotionDetailsActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_goods_title).length() > 0;
            }
        });
        final String title = text(detail, R.id.tv_goods_title);
        click(detail, R.id.tv_share);
        final NewShareActivity share = next(detail, NewShareActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(share, R.id.txt_goods_name).equals(title);
            }
        });
        click(share, R.id.btn_copy);
        waitForToast("复制成功");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(share, R.id.txt_last_tkp), cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The copied text begins with the goods title.
        assertTrue(text(share, R.id.txt_last_tkp).startsWith(title));

        // a rebound image row keeps one picture for its image
        final RecyclerView grid = share.findViewById(R.id.img_grid);
        final NormalAdapter images = (NormalAdapter) grid.getAdapter();
        waitUntil(() -> images.getBitmaps().size() == 1);
        final ImageView image = grid.getChildAt(0).findViewById(R.id.img);
        // Clearing the drawable and notifying the adapter forces the row to bind again; the bitmap
        // list must still hold one picture afterwards rather than gaining another.
        image.setImageDrawable(null);
        images.notifyDataSetChanged();
        waitUntil(() -> HomeTest.texts(grid) != null && image.getDrawable() != null);
        assertEquals(1, images.getBitmaps().size());
    }

    // a failed search ends its refresh, a failed load-more its footer
    @Test
    public void failedSearchesEndTheirSpinners() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("content", "衫");
        // With the first-page request failing, the test waits until the refresh header text exists
        // and is no longer shown.
        Store.map("fail").put("Tbk/getTbkList_new", "500");
        try {
            SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
            View layout = result.findViewById(R.id.refresh_layout);
            waitUntil(() -> HomeTest.find(layout, "正在刷新...") != null && !HomeTest.find(layout, "正在刷新...").isShown());
        } finally {
            Store.map("fail").remove("Tbk/getTbkList_new");
        }
        PddSearchResultActivity pdd = Robolectric.buildActivity(PddSearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PddSearchResultActivity.class).putExtra("content", "拼团")).setup().get();
        // The first page loads before the failure is set, so only the load-more request fails.
        shownList(pdd);
        Store.map("fail").put("Pdd/searchGoods", "500");
        try {
            HomeTest.pullUp(pdd, R.id.recyclerView);
        } finally {
            Store.map("fail").remove("Pdd/searchGoods");
        }
    }

    @Test
    public void messageIsRead() throws Exception {
        SysMessageActivity messages = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        RecyclerView list = shownList(messages);
        assertEquals("系统升级通知", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        list.getChildAt(0).performClick();
        final NewsActivity news = next(messages, NewsActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(news, R.id.tv_content).length() > 0;
            }
        });
        assertEquals("系统升级通知", text(news, R.id.tv_title));
        assertTrue(text(news, R.id.tv_content).contains("系统将于6月15日凌晨升级"));
        // the list shows the count the article showed
        String reads = text(news, R.id.tv_info).replace("2019-06-12  ", "");
        RecyclerView again = shownList(Robolectric.buildActivity(SysMessageActivity.class).setup().get());
        assertEquals(reads, ((TextView) again.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());

        signIn("13900001005");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The privacy entry in settings opens the same article screen, here with the privacy text.
        click(set, R.id.tv_yinsi);
        final NewsActivity policy = next(set, NewsActivity.class);
        waitUntil(() -> text(policy, R.id.tv_content).length() > 0);
        assertTrue(text(policy, R.id.tv_content).contains("个人信息"));
    }

    @Test
    public void checkInOncePerDay() throws Exception {
        signIn("13900001004");
        final AttendActivity attend = Robolectric.buildActivity(AttendActivity.class).setup().get();
        click(attend, R.id.btn_attend);
        waitForToast("签到成功");
        assertEquals("1", text(attend, R.id.txt_num));
        // A second check-in on the same day is refused and leaves the count at 1.
        click(attend, R.id.btn_attend);
        waitForToast("今天已经签到过了");
        assertEquals("1", text(attend, R.id.txt_num));
        click(attend, R.id.tv_right);
        RecyclerView records = shownList(next(attend, AttendRecordActivity.class));
        assertEquals(1, records.getChildCount());
        // LocalDate.toString gives the ISO form with zero-padded month and day, which the record
        // row must match.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) records.getChildAt(0).findViewById(R.id.txt_date)).getText().toString());
    }
}
