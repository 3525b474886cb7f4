/*
 * Drives the wallet screens reached from LxstActivity against the stub Store. Each test signs in
 * or makes a real-named user with inherited helpers, seeds the balance or ledger rows straight in
 * the store, and clicks through the screens. It then checks toasts, view texts and the store's
 * user fields. Withdrawals depend on the hour of the device clock, set with at(). A failing server
 * reply is made by putting an HTML body under a route in Store.map("fail"), which is removed in a
 * finally so later tests are not affected. The record tests page through MineBalanceListActivity
 * with a synthetic pull-up and watch the loading footer.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.MineBalanceListActivity;
import com.work.laimi.activity.MoneyWithdrawActivity;
import com.work.laimi.activity.SettingEditPayPasswordActivity;
import com.work.laimi.activity.WebViewActivity;

import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Routes;
import stub.Store;

/** The wallet from the hub: red packet, pay password, withdrawal and its rules, balance records, the credit pages. */
@Config(instrumentedPackages = "com.work.laimi.activity")
public class WalletTest extends CardAppTest {

    @Test
    public void setPayPassword() throws Exception {
        Store.User user = signIn("13900000031");
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.mm_ll_bt);
        setPassword(next(hub, SettingEditPayPasswordActivity.class), "13900000031");
        // Setting the pay password leaves a payPassword key in the store user's extra fields.
        assertTrue(user.more.containsKey("payPassword"));
    }

    @Test
    public void withdrawRedPacketMoney() throws Exception {
        // 11:00 lies inside the 10:00 to 18:00 window that the withdrawal rules require.
        at(11);
        Store.User user = realNamed("13900000032", "110105199003071239");
        final LxstActivity hub = start(LxstActivity.class, null);
        // The red-packet dialog opens by itself when the hub starts.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Kept so that the pay-password prompt at 248 can be told apart from it.
        final Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.iv_package).performClick();
        waitUntil(() -> "188.88".equals(((TextView) packet.findViewById(R.id.tv_package_amount)).getText().toString()));
        packet.findViewById(R.id.btn_package_ok).performClick();
        // Confirming the packet credits it, and the hub's balance shows 188.88.
        waitUntil(() -> "188.88".equals(((TextView) hub.findViewById(R.id.zhye_tv)).getText().toString()));

        click(hub, R.id.tv_tx_bt);
        final MoneyWithdrawActivity withdraw = next(hub, MoneyWithdrawActivity.class);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        // With no pay password yet, the first withdrawal attempt opens a new dialog whose 去设置
        // leads to the password screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != packet);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
        setPassword(next(withdraw, SettingEditPayPasswordActivity.class), "13900000032");

        // Second attempt, now with a pay password, opens the pay-password popup instead.
        click(withdraw, R.id.tv_ten_bt);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_pay_password)).setText("135790");
        popup.getContentView().findViewById(R.id.btn_pay_confirm).performClick();
        waitForToast("提现成功");
        // 188.88 minus the 100 withdrawn leaves 88.88; the 0.001 tolerance absorbs double
        // rounding.
        assertEquals(88.88, user.balance, 0.001);
        // startsWith because the hint goes on after the balance.
        assertTrue(((TextView) withdraw.findViewById(R.id.tv_hint)).getText().toString().startsWith("可用余额：88.88元"));
    }

    @Test
    public void withdrawalRules() throws Exception {
        Store.User user = realNamed("13900000033", "440304198511214562");
        user.balance = 500;
        LxstActivity hub = start(LxstActivity.class, null);
        waitUntil(() -> "500".equals(((TextView) hub.findViewById(R.id.zhye_tv)).getText().toString()));
        click(hub, R.id.tv_tx_bt);
        MoneyWithdrawActivity withdraw = next(hub, MoneyWithdrawActivity.class);
        // The clock is set only after the screens are open. At 11:00, 150 fails only the rule that
        // the amount must be a multiple of 100.
        at(11);
        type(withdraw, R.id.et_money, "150");
        click(withdraw, R.id.tv_ten_bt);
        waitForToast("请输入提现金额为100的倍数");
        // At 20:00 a valid 100 fails only the hours rule, so each rule is checked on its own.
        at(20);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        waitForToast("当前时间不能提现,请在10:00 - 18:00内提现");
        // Neither refused attempt changes the balance.
        assertEquals(500, user.balance, 0.001);
    }

    @Test
    public void recordsFilter() throws Exception {
        Store.User user = signIn("13900000034");
        // Two rows for this user: a red packet with status 0 and a withdrawal with status 1.
        Store.list("ledger").add(Routes.obj("userId", user.id, "orderNo", "HB1", "createTime", "2024-01-02 10:00:00",
                "amount", "188.88", "handlingFee", "0", "desc", "红包入账", "status", 0));
        Store.list("ledger").add(Routes.obj("userId", user.id, "orderNo", "TX1", "createTime", "2024-01-03 11:00:00",
                "amount", "100", "handlingFee", "2.5", "desc", "提现成功", "status", 1));
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.tv_mx_bt);
        final MineBalanceListActivity records = next(hub, MineBalanceListActivity.class);
        final ViewGroup list = records.findViewById(R.id.recyclerView);
        // The default tab shows both rows.
        waitUntil(() -> list.getChildCount() == 2);
        // rb_three keeps only the withdrawal row TX1.
        click(records, R.id.rb_three);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("订单号：TX1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void loanPointsAndCardTestPages() throws Exception {
        signIn("13900000035");
        LxstActivity hub = start(LxstActivity.class, null);
        // titles[i] is the page title expected for buttons[i].
        String[] titles = {"贷款", "积分兑换", "卡片测评"};
        int[] buttons = {R.id.dk_ll_bt, R.id.jfdh_bt, R.id.kpc_ll_bt};
        for (int i = 0; i < 3; i++) {
            int button = buttons[i];
            // The click is repeated on each poll until some activity has been started;
            // peekNextStartedActivity leaves the intent queued for next().
            waitUntil(() -> {
                click(hub, button);
                return shadowOf(hub).peekNextStartedActivity() != null;
            });
            WebViewActivity page = next(hub, WebViewActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            // Fetches the URL the WebView loaded; the \A delimiter reads the whole body as one
            // token, whose title must match.
            try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(html.useDelimiter("\\A").next().contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    @Test
    public void withdrawWithoutBalanceIsRefused() throws Exception {
        // A fresh user has no balance, so at 11:00 a 100 withdrawal is refused for an empty
        // balance.
        signIn("13925000031");
        MoneyWithdrawActivity withdraw = start(MoneyWithdrawActivity.class, null);
        at(11);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        waitForToast("余额为0,不能提现");
    }

    @Test
    public void failedWithdrawalIsShown() throws Exception {
        Store.User user = realNamed("13925000032", "440304198511214562");
        user.balance = 500;
        // Marks the pay password as set in the store, so the popup comes at once without the setup
        // screen.
        user.more.put("payPassword", "set");
        LxstActivity hub = start(LxstActivity.class, null);
        waitUntil(() -> "500".equals(((TextView) hub.findViewById(R.id.zhye_tv)).getText().toString()));
        click(hub, R.id.tv_tx_bt);
        MoneyWithdrawActivity withdraw = next(hub, MoneyWithdrawActivity.class);
        at(11);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_pay_password)).setText("135790");
        // Counts toasts before the click, so any new toast, whatever its text, ends the wait.
        int toasts = ShadowToast.shownToastCount();
        // The withdraw route now answers with an HTML body instead of its usual reply.
        Store.map("fail").put("userAccount/withdraw", "<html>oops</html>");
        try {
            popup.getContentView().findViewById(R.id.btn_pay_confirm).performClick();
            waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            Store.map("fail").remove("userAccount/withdraw");
        }
        // The failed request leaves the balance at 500.
        assertEquals(500, user.balance, 0.001);
    }

    @Test
    public void morePagesOfTheChosenTab() throws Exception {
        // 3 packets and 12 withdrawals give 15 ledger rows.
        Store.User user = records("13925000034", 3, 12);
        MineBalanceListActivity records = start(MineBalanceListActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 15 rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // a short page on 入账, then 提现成功 has a second page
        click(records, R.id.rb_two);
        // rb_two holds only the 3 packets, less than one page.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(records, R.id.rb_three);
        // rb_three shows the first 10 of its 12 withdrawals.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        pullUp(list);
        // Waits until the extra rows have arrived and the footer is gone; the exact check below
        // then catches any rows added twice.
        waitUntil(() -> list.getAdapter().getItemCount() >= 12 && !loading(list));
        assertEquals(12, list.getAdapter().getItemCount());
        // After more rows are added, the list is still scrolled past its first item.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void failedPageCanBeLoadedAgain() throws Exception {
        // 15 withdrawals: one full page of 10, then 5 more.
        records("13925000035", 0, 15);
        MineBalanceListActivity records = start(MineBalanceListActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The record route fails for the next page only.
        Store.map("fail").put("userAccount/withDrawRecord", "<html>oops</html>");
        try {
            pullUp(list);
            // The footer goes away after the failure, so a second pull can be made.
            waitUntil(() -> !loading(list));
        } finally {
            Store.map("fail").remove("userAccount/withDrawRecord");
        }
        // With the route restored, the same pull loads the other 5: 10 + 5 = 15.
        pullUp(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    // a user whose ledger holds that many red packets (入账), then that many withdrawals (提现成功)
    private static Store.User records(String phone, int packets, int withdrawals) {
        Store.User user = signIn(phone);
        // Numbers run from 1, so records(p, 3, 12) makes HB1 to HB3 with status 0 and TX4 to TX15
        // with status 1.
        for (int i = 1; i <= packets + withdrawals; i++) {
            Store.list("ledger").add(Routes.obj("userId", user.id, "orderNo", (i <= packets ? "HB" : "TX") + i,
                    "createTime", "2024-01-02 10:00:00", "amount", "100", "handlingFee", "0", "desc", "", "status", i <= packets ? 0 : 1));
        }
        return user;
    }

    // a pull up at the end of the list: the refresh layout loads the next page
    private static void pullUp(RecyclerView list) {
        // An offset far past the content leaves the list resting at its last item.
        list.scrollBy(0, 100000);
        // The refresh layout is taken to be the list's direct parent.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 600, move to y 200 after 50 ms, up after 100 ms: a 400-pixel upward drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    // the refresh layout still shows its loading footer
    private static boolean loading(RecyclerView list) {
        // Only the direct children of the refresh layout are searched for the footer.
        ViewGroup layout = (ViewGroup) list.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // isShown also needs every ancestor to be visible, so a footer that is present but
            // hidden does not count.
            if (child instanceof TextView && "正在加载...".contentEquals(((TextView) child).getText()) && child.isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The phone typed must be the one whose SMS code the store recorded; the password is always
     * 135790.
     */
    private static void setPassword(Activity screen, String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_verify_code_bt);
        // Waits for the store to record a code before reading it.
        waitUntil(() -> Store.lastSms(phone) != null);
        type(screen, R.id.et_verify, Store.lastSms(phone));
        type(screen, R.id.et_password, "135790");
        type(screen, R.id.et_password_again, "135790");
        click(screen, R.id.tv_ten_bt);
        waitForToast("修改密码成功");
    }

    // the device clock at that hour today (Robolectric's clock only moves forward)
    private static void at(int hour) {
        // Keeps today's date and the current seconds; for example, at(11) gives today at 11:00
        // plus the current seconds.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }
}
