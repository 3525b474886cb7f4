/*
 * Robolectric tests drive the app's "My" area end to end: the My tab, profile, sign-out, feedback,
 * withdrawal, recharge, income and market pages, the invite and share screens, and the bill and
 * member pages. Each test signs a user in through the shared base class, drives real activities,
 * and checks either what the screen shows or what ended up in the shared `Store` stub. Several
 * tests put canned failures into `Store.map("fail")` and remove them in a `finally` block, so one
 * failing test doesn't leave its failure for the tests that run after it. The requests' URL
 * schemes are recorded in `Store.map("scheme")`.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.work.laimi.activity.BaoYouActivity;
import com.work.laimi.activity.BillTempActivity;
import com.work.laimi.activity.BindActivity;
import com.work.laimi.activity.FeedBackActivity;
import com.work.laimi.activity.IncomeBalanceActivity;
import com.work.laimi.activity.MytempActivity;
import com.work.laimi.activity.RoleActivity;
import com.work.laimi.activity.SetActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.fragments.MyFragment;
import com.work.laimi.login.WelActivity;
import com.work.laimi.my.MyInformationActivity;
import com.work.laimi.my.MyShareUrlActivity;
import com.work.laimi.my.PutForwardActivity;
import com.work.laimi.my.RechargeActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.MyApi;
import stub.Store;

public class MyTest extends AppTest {
    /**
     * The application context is used for preferences, intents and system services, and never for
     * an activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The cast fails with a ClassCastException if the id belongs to a view that isn't a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest row of a `Store` list. An empty list makes `get(-1)` throw rather than
     * return null.
     */
    private static Map<?, ?> last(String list) {
        List<Object> rows = Store.list(list);
        return (Map<?, ?>) rows.get(rows.size() - 1);
    }

    @Test
    public void myPageShowsTheSignedInUsersFigures() throws Exception {
        Store.User u = signIn("13900000501");
        // Clears the static tab instance so the My tab is built anew for this activity and this
        // user, not reused from an earlier test.
        MyFragment.instance = null;
        MyApi.credit(u, 12.5, "rebate");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        // The null check comes first because the tab's views may not exist until the fragment has
        // inflated. The 12.5 credited above must show with two decimals.
        waitUntil(() -> main.findViewById(R.id.txt_ye) != null && text(main, R.id.txt_ye).equals("余额: 12.50"));
        assertEquals(u.authCode, text(main, R.id.txt_code));
        assertEquals("用户0501", text(main, R.id.tv_username));
        main.findViewById(R.id.btn_tx).performClick();
        // Idling the main looper runs any work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeBalanceActivity.class.getName(), next.getComponent().getClassName());
        // The balance is passed as the same two-decimal string that the label shows.
        assertEquals("12.50", next.getStringExtra("balance"));
    }

    @Test
    public void profileIsEditedAndSaved() throws Exception {
        Store.User u = signIn("13900000502");
        final MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // The phone field is filled from the server. Typing before it loads could be overwritten.
        waitUntil(() -> text(info, R.id.et_three).equals("13900000502"));
        type(info, R.id.et_one, "小来");
        type(info, R.id.et_four, "wx502");
        ((RadioButton) info.findViewById(R.id.cb_sex_woman)).setChecked(true);
        click(info, R.id.tv_finish);
        waitForToast("保存成功");
        assertEquals("小来", u.nickname);
        assertEquals("wx502", u.more.get("weixin"));
        // Choosing the woman button is expected to store the sex as the string "2".
        assertEquals("2", u.more.get("sex"));
    }

    @Test
    public void signOutClearsTheSignIn() throws Exception {
        signIn("13900000503");
        MyFragment.instance = null;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) main.get().findViewById(R.id.rb_4)).setChecked(true);
        // A nonzero rate is stored before signing out, so the 0.00 earnings checked at the end
        // show the sign-out's effect rather than an empty preference.
        PrefsUtil.putInt(app, "rate", 50);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.tv_ten);
        shadowOf(Looper.getMainLooper()).idle();
        // The token and the user id must both be emptied. An empty default can't be told apart
        // from a cleared value, so both are compared with "".
        assertEquals("", PrefsUtil.getString(app, "token", ""));
        assertEquals("", PrefsUtil.getString(app, "userId", ""));
        assertEquals(WelActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // under the sign-in screen, the main screen comes back on 首页
        main.newIntent(shadowOf(set).getNextStartedActivity());
        // The second `getNextStartedActivity` pops the intent started after the sign-in screen.
        // Delivering it to the live main activity through `newIntent` must switch the tabs back to
        // the first button.
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_1)).isChecked());
        assertTrue(set.isFinishing());
        // signed out, the goods rows earn at no rate
        BaoYouActivity list = Robolectric.buildActivity(BaoYouActivity.class, new Intent(app, BaoYouActivity.class).putExtra("type", "20")).setup().get();
        // The type "20" list is opened while signed out. The wait ends only once a row shows zero
        // estimated earnings.
        waitUntil(() -> HomeTest.texts(list.findViewById(R.id.recyclerView)).contains("预估赚:0.00"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        Store.User u = signIn("13900000504");
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(app, FeedBackActivity.class).putExtra("type", 2)).setup().get();
        // The integer extra 2 selects the second title, and the stored row keeps the type as the
        // string "2".
        assertEquals("商务合作", text(feedBack, R.id.tv_title));
        type(feedBack, R.id.et_question, "想开一家加盟店");
        type(feedBack, R.id.et_phone, "13900000504");
        click(feedBack, R.id.tv_ten);
        waitForToast("提交成功");
        Map<?, ?> row = last("feedback");
        assertEquals(u.id, row.get("user_id"));
        assertEquals("2", row.get("type"));
        assertEquals("想开一家加盟店", row.get("content"));
    }

    @Test
    public void withdrawWithTheSmsCode() throws Exception {
        Store.User u = signIn("13900000505");
        MyApi.credit(u, 100, "rebate");
        IncomeBalanceActivity balance = Robolectric.buildActivity(IncomeBalanceActivity.class,
                new Intent(app, IncomeBalanceActivity.class).putExtra("balance", "100.00")).setup().get();
        click(balance, R.id.tv_tx);
        // The intent the balance screen started is reused, so its extras reach the withdrawal
        // screen exactly as the app sent them.
        Intent intent = shadowOf(balance).getNextStartedActivity();
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class, intent).setup().get();
        click(put, R.id.get_old_sms);
        waitForToast("发送成功");
        type(put, R.id.edt_money, "30");
        type(put, R.id.et_newpsd_sure, "alipay505@example.com");
        type(put, R.id.et_newpsd_sure1, "张三");
        // The SMS code can be read only after the send toast confirms a code was issued for this
        // number.
        type(put, R.id.et_oldpsd, Store.lastSms("13900000505"));
        click(put, R.id.tv_commit);
        waitForToast("提现申请已提交");
        // 100 credited minus 30 withdrawn leaves 70, so the withdrawal is taken from the balance
        // at once.
        assertEquals(70, u.balance, 0.001);
        // The amount is stored as a double, so the expected value is 30.0 and not the integer 30.
        assertEquals(30.0, last("draw_apply").get("money"));
    }

    @Test
    public void rechargeOrderIsCreatedUnpaid() throws Exception {
        Store.User u = signIn("13900000506");
        final RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        final GridView fees = recharge.findViewById(R.id.gv_fee);
        // The fee grid fills asynchronously. Six options must be present before position 1 can be
        // clicked.
        waitUntil(() -> fees.getAdapter().getCount() == 6);
        // Position 1 is the second option, which the assertions expect to be fee "30".
        fees.performItemClick(null, 1, 1);
        click(recharge, R.id.tv_confirm);
        waitForToast("订单已创建，待支付");
        Map<?, ?> order = last("recharge_orders");
        assertEquals(u.id, order.get("user_id"));
        assertEquals("30", order.get("fee"));
        assertEquals("unpaid", order.get("status"));
        // An unpaid order must leave the balance at 0.
        assertEquals(0, u.balance, 0.001);
    }

    @Test
    public void incomeAndMarketPages() throws Exception {
        Store.User u = signIn("13900000507");
        // The third argument chains each new user under the previous one's id, building a
        // two-level team under `u`.
        Store.User friend = Store.newUser("13900000508", "secret1", u.id);
        Store.newUser("13900000509", "secret1", friend.id);
        MyApi.rebate(u, friend, "1", 5, 500);
        final MytempActivity income = Robolectric.buildActivity(MytempActivity.class,
                new Intent(app, MytempActivity.class).putExtra("name", "我的收益")).setup().get();
        // The wait targets the total text because it is set only after the load finishes. The row
        // count is checked after that.
        waitUntil(() -> text(income, R.id.tvAllIncome).equals("5.0"));
        assertEquals(5, ((RecyclerView) income.findViewById(R.id.rlvItem)).getAdapter().getItemCount());
        final MytempActivity market = Robolectric.buildActivity(MytempActivity.class,
                new Intent(app, MytempActivity.class).putExtra("name", "我的市场")).setup().get();
        // The market page reuses the same activity. Only the "name" extra switches it from income
        // to market figures.
        waitUntil(() -> text(market, R.id.tvTodayIncome).equals("2"));
        assertEquals("500.0", text(market, R.id.tvAllIncome));
    }

    @Test
    public void invitePosterAndCopy() throws Exception {
        signIn("13900000510");
        // Gson's `fromJson` reads leniently, so the unquoted names and single-quoted values parse.
        com.work.laimi.bean.UserInfoBean info = new com.google.gson.Gson().fromJson(
                "{user_msg:{auth_code:'ABC510'},user_detail:{}}", com.work.laimi.bean.UserInfoBean.class);
        // Setting the app-wide user info gives the share screen an auth code without a server
        // round trip.
        CaiNiaoApplication.setUserInfo(info);
        final MyShareUrlActivity share = Robolectric.buildActivity(MyShareUrlActivity.class).setup().get();
        final RecyclerView posters = share.findViewById(R.id.recyclerView);
        waitUntil(() -> posters.getAdapter().getItemCount() > 0);
        click(share, R.id.btn_copy);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the fixed download page for this package, whatever the user's
        // code is.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.work.laimi", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void communityPosterIsSharedToQq() throws Exception {
        // An activity with MAIN/LAUNCHER is registered for the chat app's package, so the package
        // manager reports the app as installed and the share target resolves.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_3)).setChecked(true);
        // Posters load asynchronously. The wait requires the first pager child to have its image,
        // because the share writes that image to a file.
        waitUntil(() -> main.findViewById(R.id.view_page) != null && ((ViewGroup) main.findViewById(R.id.view_page)).getChildCount() > 0
                && ((ImageView) ((ViewGroup) main.findViewById(R.id.view_page)).getChildAt(0)).getDrawable() != null);
        ((ViewGroup) main.findViewById(R.id.view_page)).getChildAt(0).performClick();
        main.findViewById(R.id.copy_friends_qq).performClick();
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", send.getPackage());
        // The shared stream URI must point to a file that was actually written and is not empty.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void anExpiredTokenOpensWelActivity() throws Exception {
        signIn("13900000511");
        MyFragment.instance = null;
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        waitUntil(() -> main.findViewById(R.id.txt_dd) != null);
        // The token is replaced only after the tab has loaded, so only the click's request carries
        // the expired value.
        PrefsUtil.putString(app, "token", "expired");
        main.findViewById(R.id.txt_dd).performClick();
        waitUntil(() -> {
            // `peekNextStartedActivity` leaves the intent queued, so the condition can be
            // evaluated repeatedly without consuming it.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && WelActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void withdrawAndFeedbackChecks() throws Exception {
        Store.User u = signIn("13900000512");
        MyApi.credit(u, 50, "rebate");
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(app, FeedBackActivity.class).putExtra("type", 1)).setup().get();
        type(feedBack, R.id.et_phone, "13900000512");
        click(feedBack, R.id.tv_ten);
        // Submitting with an empty question must stop at the prompt, before any request is sent.
        waitForToast("请输入内容");
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class,
                new Intent(app, PutForwardActivity.class).putExtra("balance", "50.00")).setup().get();
        type(put, R.id.edt_money, "80");
        click(put, R.id.tv_commit);
        // 80 is more than the 50.00 balance, so the amount check rejects it locally.
        waitForToast("余额不足");
        type(put, R.id.edt_money, "20");
        type(put, R.id.et_newpsd_sure, "alipay512@example.com");
        type(put, R.id.et_newpsd_sure1, "李四");
        type(put, R.id.et_oldpsd, "000000");
        click(put, R.id.tv_commit);
        // "000000" is not a code issued for this number, so the server rejects it.
        waitForToast("验证码错误");
        // Both rejections must leave the 50 credited untouched.
        assertEquals(50, u.balance, 0.001);
    }

    @Test
    public void myTabOutlivesItsViewAndItsScreen() throws Exception {
        Store.User u = signIn("13922000001");
        MyFragment.instance = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        waitUntil(() -> main.findViewById(R.id.txt_dd) != null);
        // a pager or back stack makes the tab's view anew
        FragmentManager fm = main.getSupportFragmentManager();
        // Detaching and then attaching with `commitNow` destroys the tab's view and creates it
        // again synchronously, which is what a pager or the back stack does.
        fm.beginTransaction().detach(MyFragment.instance).commitNow();
        fm.beginTransaction().attach(MyFragment.instance).commitNow();
        // the user leaves while the Taobao binding is under way
        click(main, R.id.txt_dd);
        // The activity is destroyed while the binding request is still pending. The binding must
        // still complete and be saved.
        controller.pause().stop().destroy();
        waitUntil(() -> u.more.get("tb_uid") != null);
        // The scheme map records how each endpoint was reached. Both binding calls must have used
        // https.
        assertEquals("https", Store.map("scheme").get("User/whetherBindingTaobao"));
        assertEquals("https", Store.map("scheme").get("User/bindingTaobao"));
    }

    @Test
    public void failedIncomeAndMarketLoadsEndTheLoading() throws Exception {
        signIn("13922000002");
        // "drop" and an error JSON cover two failure kinds: a lost response and a server error
        // with a message.
        Store.map("fail").put("rebate/myIncome", "drop");
        Store.map("fail").put("rebate/myMarket", "{\"respCode\":\"1001\",\"respMsg\":\"忙\"}");
        try {
            Robolectric.buildActivity(MytempActivity.class, new Intent(app, MytempActivity.class).putExtra("name", "我的收益")).setup();
            // After either failure, the toast must appear and the loading dialog must be closed.
            waitForToast("网络连接失败，请检查网络");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Robolectric.buildActivity(MytempActivity.class, new Intent(app, MytempActivity.class).putExtra("name", "我的市场")).setup();
            // The server's respMsg is shown as the toast text.
            waitForToast("忙");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Store.map("fail").remove("rebate/myIncome");
            Store.map("fail").remove("rebate/myMarket");
        }
    }

    @Test
    public void billTabsTheServerSentNoTypeFor() throws Exception {
        signIn("13922000003");
        // The canned sum lists only selectType "1", so the other tabs have no entry of their own.
        Store.map("fail").put("rebate/myIncomeByTypeSum", "{\"respCode\":\"1000\",\"respMsg\":\"\",\"data\":"
                + "{\"allIncome\":1.5,\"yesterMonthIncome\":2.5,\"nowMonthIncome\":0,\"list\":[{\"selectType\":\"1\"}]}}");
        try {
            final BillTempActivity bill = Robolectric.buildActivity(BillTempActivity.class,
                    new Intent(app, BillTempActivity.class).putExtra("name", "分润收益").putExtra("type", "1")).setup().get();
            // The figure 2.5 comes from yesterMonthIncome and proves the canned response was
            // applied.
            waitUntil(() -> text(bill, R.id.tvIncomed).equals("2.5"));
            // Clicking each tab that has no server entry must not throw. The test passes if the
            // loop completes.
            for (int tab : new int[]{R.id.tv2, R.id.tv3, R.id.tv4}) {
                bill.findViewById(tab).performClick();
            }
        } finally {
            Store.map("fail").remove("rebate/myIncomeByTypeSum");
        }
    }

    @Test
    public void memberListSurvivesAnErrorPage() throws Exception {
        signIn("13922000004");
        // An HTML body is returned where JSON is expected.
        Store.map("fail").put("rebate/memberManageDetail", "<html>oops</html>");
        try {
            Robolectric.buildActivity(RoleActivity.class, new Intent(app, RoleActivity.class).putExtra("name", "学士").putExtra("deng", 2)).setup();
            // The wait ends once something has been logged under the tag "fail". The activity must
            // not crash before that.
            waitUntil(() -> !ShadowLog.getLogsForTag("fail").isEmpty());
        } finally {
            Store.map("fail").remove("rebate/memberManageDetail");
        }
    }

    @Test
    public void vipTabAndAlipayBindingGoOverHttps() throws Exception {
        Store.User u = signIn("13922000005");
        String[] vip = {"User/getUserMsg", "UserBalanceRecord/statistics2", "UserDrawApply/getUserMoney", "User/set_blanace"};
        // The keys are removed first, so their presence later shows that new requests were made on
        // this tab.
        for (String key : vip) {
            Store.map("scheme").remove(key);
        }
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_2)).setChecked(true);
        waitUntil(() -> Store.map("scheme").keySet().containsAll(Arrays.asList(vip)));
        for (String key : vip) {
            // The endpoint name is passed as the assertion message, so a failure names the
            // endpoint that did not use https.
            assertEquals(key, "https", Store.map("scheme").get(key));
        }
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        click(bind, R.id.get_old_sms);
        waitForToast("发送成功");
        // The code is read only after the send toast, so it is the one issued for this number.
        type(bind, R.id.et_oldpsd, Store.lastSms("13922000005"));
        type(bind, R.id.et_newpsd_sure, "alipay005@example.com");
        type(bind, R.id.et_newpsd_sure1, "王五");
        click(bind, R.id.tv_setpsd);
        waitForToast("绑定成功");
        assertEquals("alipay005@example.com", u.more.get("alipay"));
        // Binding writes the account into user.more and must go over https.
        assertEquals("https", Store.map("scheme").get("User/bindAlipay"));
    }
}
