/*
 * Robolectric tests of the membership and card-offer screens against the stub server. They cover
 * buying a level and its unpaid recharge order, the field checks on the address and pay screens,
 * card offers, application progress filtered by review status, income from an invited friend's
 * recharge, error text copied to the clipboard, and paging of the progress list. Tests seed state
 * through Store, CreditCardApi and VipApi, drive screens with press and start imported from
 * MallTest, and poll the main looper until views or the stub show the result.
 */
package com.work.laimi;

import static com.work.laimi.MallTest.press;
import static com.work.laimi.MallTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.work.laimi.activity.CreditCardActivity;
import com.work.laimi.activity.FriendsListActivity;
import com.work.laimi.activity.LeagueActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.PayOpenVipActivity;
import com.work.laimi.activity.QuicklyCardProgressActivity;
import com.work.laimi.activity.WebViewActivity3;
import com.work.laimi.bean.LeagueBean;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.utils.PopupHelper;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.CreditCardApi;
import stub.Store;
import stub.VipApi;

public class CardServicesTest extends AppTest {
    /**
     * The Robolectric application context, used here for prefs, intents and the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void chooseLevelSetAddressAndRechargeUnpaidUntilPaid() throws Exception {
        Store.User user = signIn("13700000201");
        LeagueActivity league = Robolectric.buildActivity(LeagueActivity.class).setup().get();
        RecyclerView levels = league.findViewById(R.id.level_rv);
        // Waiting for three rows ensures the level list has loaded and been laid out before row 0
        // is clicked.
        waitUntil(() -> levels.getChildCount() == 3);
        assertEquals("当前等级：普通会员", text(league, R.id.grade_name_tv));
        levels.getChildAt(0).findViewById(R.id.sp_img).performClick();
        Activity details = start(league);
        RecyclerView images = details.findViewById(R.id.recyclerView);
        waitUntil(() -> images.getChildCount() == 2);
        images.getChildAt(1).findViewById(R.id.detail_img).performClick();
        Activity address = start(details);

        // The stub stores the region and the detail address joined by '@', as the assertion below
        // checks.
        type(address, R.id.tv_start_time, "广东省深圳市");
        type(address, R.id.et_address, "南山区科技园1号");
        press(address, R.id.button);
        waitUntil(() -> shadowOf(address).peekNextStartedActivity() != null);
        assertEquals("广东省深圳市@南山区科技园1号", user.more.get("address"));
        Activity pay = start(address);
        // The type extra of 2 is carried from the address screen on to the pay screen.
        assertEquals(2, pay.getIntent().getIntExtra("type", 0));

        press(pay, R.id.recharge_2);
        // str_iv has to be pressed as well; without it the pay screen stops at the toast that the
        // next test checks.
        press(pay, R.id.str_iv);
        press(pay, R.id.btn_sign);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity3.class.getName(), cashier.getComponent().getClassName());
        Map<String, Object> order = VipApi.orders(user.id).get(0);
        assertTrue(cashier.getStringExtra("url").endsWith("orderNo=" + order.get("orderNo")));
        // The order is created unpaid for the level's amount of 99, the same figure as in level().
        assertEquals(false, order.get("paid"));
        assertEquals("99", order.get("amount"));

        // A new LeagueActivity before payment still shows the old grade, so the grade follows
        // payment and not order creation.
        LeagueActivity again = Robolectric.buildActivity(LeagueActivity.class).setup().get();
        waitUntil(() -> "当前等级：普通会员".equals(text(again, R.id.grade_name_tv)));
        VipApi.markPaid((String) order.get("orderNo"));
        // Each screen is newly built, so the grade is reloaded from the stub and not carried over
        // from an earlier instance.
        LeagueActivity paid = Robolectric.buildActivity(LeagueActivity.class).setup().get();
        waitUntil(() -> "当前等级：VIP会员".equals(text(paid, R.id.grade_name_tv)));
    }

    @Test
    public void addressAndPayScreensCheckTheirFields() throws Exception {
        Store.User user = signIn("13700000202");
        // One intent serves both screens: levelType carries the LeagueBean from level(), and type
        // is 2 as in the purchase flow.
        Intent intent = new Intent(app, com.work.laimi.activity.AddressActivity.class).putExtra("levelType", level()).putExtra("type", 2);
        Activity address = Robolectric.buildActivity(com.work.laimi.activity.AddressActivity.class, intent).setup().get();
        // The region is checked before the detail address, so the first press with both fields
        // empty shows the region toast.
        press(address, R.id.button);
        waitForToast("请选择地区");
        type(address, R.id.tv_start_time, "北京市北京市");
        press(address, R.id.button);
        waitForToast("请填写详细地址");
        // Neither rejected press reached the server's address update.
        assertFalse(user.more.containsKey("address"));

        Activity pay = Robolectric.buildActivity(PayOpenVipActivity.class, intent).setup().get();
        // With no payment option, the payment toast comes first. With an option but str_iv
        // unpressed, the second toast shows. Neither case creates an order.
        press(pay, R.id.btn_sign);
        waitForToast("请选择支付方式");
        press(pay, R.id.recharge_1);
        press(pay, R.id.btn_sign);
        waitForToast("我已阅读并同意服务协议与隐私政策");
        assertTrue(VipApi.orders(user.id).isEmpty());
    }

    @Test
    public void cardOffersAndApplicationProgressByStatus() throws Exception {
        Store.User user = signIn("13700000203");
        CreditCardActivity offers = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        RecyclerView cards = offers.findViewById(R.id.recyclerView);
        RecyclerView single = offers.findViewById(R.id.rv_single);
        // Waits for both lists, because each one fills from its own data.
        waitUntil(() -> cards.getChildCount() == 2 && single.getChildCount() == 1);
        assertEquals("结算佣金:120.0", ((TextView) single.getChildAt(0).findViewById(R.id.tvcontent)).getText().toString());
        // The share popup is held statically by PopupHelper, so it is dismissed here before later
        // steps check other screens.
        cards.getChildAt(0).findViewById(R.id.ivShare).performClick();
        assertTrue(PopupHelper.isShowing());
        PopupHelper.dismissPopup(offers);
        press(offers, R.id.tv_right);
        // Only the intent that tv_right starts is checked; the progress screen is built separately
        // below.
        assertEquals(QuicklyCardProgressActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());

        // One application is left unreviewed and one is reviewed with status 2. The list starts
        // with both, and the rb_three tab keeps only the reviewed one.
        CreditCardApi.apply(user.id, 101, "李四", "13700000299");
        CreditCardApi.review(CreditCardApi.apply(user.id, 201, "王五", "13700000298"), 2);
        QuicklyCardProgressActivity progress = Robolectric.buildActivity(QuicklyCardProgressActivity.class).setup().get();
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        press(progress, R.id.rb_three);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("办卡人姓名:王五", ((TextView) list.getChildAt(0).findViewById(R.id.clientName)).getText().toString());
        assertEquals("已通过", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void incomeAndFriendsWithAFriendWhoRegisteredByInvite() throws Exception {
        Store.User me = signIn("13700000204");
        // The friend is registered with me as inviter. Switching only the prefs userId makes the
        // pay screen act as the friend while my token stays in place.
        Store.User friend = Store.newUser("13700000205", "secret1", me.id);
        PrefsUtil.putString(app, "userId", String.valueOf(friend.id));
        Activity pay = Robolectric.buildActivity(PayOpenVipActivity.class,
                new Intent(app, PayOpenVipActivity.class).putExtra("levelType", level()).putExtra("type", 2)).setup().get();
        press(pay, R.id.recharge_3);
        press(pay, R.id.str_iv);
        press(pay, R.id.btn_sign);
        // Waits on the stub's order list and not on the screen, because the cashier page that
        // opens afterwards is not under test.
        waitUntil(() -> VipApi.orders(friend.id).size() == 1);
        // The income of 9.9 expected below comes from this single paid order of the friend's.
        VipApi.markPaid((String) VipApi.orders(friend.id).get(0).get("orderNo"));

        // Back to my own id, so the hub and income screens load my earnings and team.
        PrefsUtil.putString(app, "userId", String.valueOf(me.id));
        LxstActivity hub = Robolectric.buildActivity(LxstActivity.class).setup().get();
        press(hub, R.id.sy_ll);
        FriendsListActivity income = (FriendsListActivity) start(hub);
        RecyclerView groups = income.findViewById(R.id.recyclerView);
        // Waits on both the group row and the total, so neither assertion can read a view that has
        // not been filled yet.
        waitUntil(() -> groups.getChildCount() == 1 && "9.9".equals(text(income, R.id.zsy_tv)));
        assertEquals("9.9", text(income, R.id.jrsy_tv));
        assertEquals("共1人", text(income, R.id.tv_people_total));
        groups.getChildAt(0).performClick();
        Activity detail = start(income);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("充值会员返佣", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_smrz)).getText().toString());
        // The detail row shows the same amount with two decimals, unlike the summary fields.
        assertEquals("9.90", ((TextView) rows.getChildAt(0).findViewById(R.id.rokeAmt_tv)).getText().toString());

        press(income, R.id.khgl_rl_bt);
        Activity chart = start(income);
        // The team screen's total line must count one direct invite and one team member in all.
        waitUntil(() -> text(chart, R.id.tv_total).contains("直推1人，团队共1人"));
    }

    @Test
    public void failedRechargeCopiesTheTextInParenthesesAfterAClosingOneFirst() throws Exception {
        signIn("13926000101");
        Activity pay = Robolectric.buildActivity(PayOpenVipActivity.class,
                new Intent(app, PayOpenVipActivity.class).putExtra("levelType", level()).putExtra("type", 2)).setup().get();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Store.map("fail").put("redpack/recharge", "{\"respCode\":1001,\"respMsg\":\"支付失败)请联系客服(微信 laimi01)\"}");
        try {
            press(pay, R.id.str_iv);
            for (int option : new int[]{R.id.recharge_2, R.id.recharge_1}) { // 支付宝, then 微信
                // Clearing the clip on each round makes the wait prove that the second option
                // copied the text again and did not leave the first option's copy behind.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", ""));
                press(pay, option);
                press(pay, R.id.btn_sign);
                waitUntil(() -> "微信 laimi01".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()));
            }
        } finally {
            // The failure entry sits in the shared stub map, so it is removed even when an
            // assertion fails, keeping later tests unaffected.
            Store.map("fail").remove("redpack/recharge");
        }
    }

    @Test
    public void cardProgressLoadsItsNextPageAndEndsLoadingWhenTheRequestFails() throws Exception {
        Store.User user = signIn("13926000102");
        // Eleven applications are one more than the first page of ten, so the last one can only
        // arrive through a load-more request.
        for (int i = 0; i < 11; i++) {
            CreditCardApi.apply(user.id, 101, "客户" + i, "139260001" + (10 + i));
        }
        QuicklyCardProgressActivity progress = Robolectric.buildActivity(QuicklyCardProgressActivity.class).setup().get();
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolls to the end of the list, so the upward drag on the refresh layout counts as a
        // pull to load more.
        list.scrollBy(0, 100000); // a pull up at the end of the list
        View layout = progress.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A down event and then a move 400 px upward, with no up event, set off the load that the
        // wait below expects.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        // With the progress request failing, a new screen must close its loading dialog, show a
        // toast and leave its list empty.
        Store.map("fail").put("creditcard/queryOrder", "drop");
        try {
            QuicklyCardProgressActivity offline = Robolectric.buildActivity(QuicklyCardProgressActivity.class).setup().get();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && ShadowToast.shownToastCount() > 0);
            assertEquals(0, ((RecyclerView) offline.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            Store.map("fail").remove("creditcard/queryOrder");
        }
    }

    /**
     * The level given to the address and pay screens as levelType: id 2 with an upgrade amount of
     * 99. Gson's fromJson accepts the unquoted keys and single quotes.
     */
    private static LeagueBean level() {
        return new Gson().fromJson("{id:2,name:'VIP会员',upgradeAmt:'99',detailImg:['https://app.example/level/vip_1.png']}", LeagueBean.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
