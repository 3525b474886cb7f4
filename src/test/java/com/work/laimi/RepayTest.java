/*
 * These Robolectric tests drive the smart-repayment screens against the stub server. They cover
 * signing a card with an SMS code, making, previewing and activating a plan, cancelling it, plan
 * history with early payout, the rate list and the refusals of the add-plan form. Helpers seed a
 * user and card through the stub Store and RepayApi, and call the stub endpoints directly over
 * OkHttp to build the extras and server state each screen expects. Asynchronous results are
 * awaited with waitUntil. Each test signs in its own phone number, so their users, plans and
 * signing flags stay apart in the shared Store.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.work.laimi.activity.AddRePaymentPlanActivity;
import com.work.laimi.activity.CardVerificationCodeActivity;
import com.work.laimi.activity.HistoryRepaymentPlanActivity;
import com.work.laimi.activity.HistoryRepaymentPlanDetailsActivity;
import com.work.laimi.activity.MineCardRateActivity;
import com.work.laimi.activity.PreRePaymentPlanActivity;
import com.work.laimi.activity.RepaymentActivity;
import com.work.laimi.activity.RepaymentCartListActivity;
import com.work.laimi.activity.RepaymentPlanActivity;
import com.work.laimi.activity.RepaymentPlanAllActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.RepaymentPlanAllBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.RepayApi;
import stub.Store;

/** Smart repayment: sign a card, make / preview / activate a plan, cancel it, history, rates. */
public class RepayTest extends AppTest {
    /**
     * The single card number that every test user gets; it is also part of the signing key written
     * and checked in the Store.
     */
    private static final String CARD = "6225880212345678";

    // a signed-in user with a credit card, signed on channel 智能还款A (route 11, sub-channel 201) when signed is true
    private static Store.User userWithCard(String phone, boolean signed) {
        Store.User user = signIn(phone);
        RepayApi.addCard(user.id, "02", CARD, "CMB", "招商银行", phone);
        if (signed) {
            // The key is user id, sub-channel and card joined by "|", the same key the SMS signing
            // test finds set after a real signing, so writing it here skips that flow.
            Store.map("repaySigned").put(user.id + "|201|" + CARD, Boolean.TRUE);
        }
        return user;
    }

    /**
     * Posts kv as alternating name and value form fields to the stub endpoint and returns the
     * parsed JSON body; for example call("x", "a", "1") posts a=1. kv must have even length, or
     * kv[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url("https://app.service.example/app/" + path).post(form.build()).build();
        // execute() is synchronous, so the reply is complete when this returns; the body is read
        // only once.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    // the extras RepaymentCartListActivity hands on: the card row of repay/bindrepay and the channel of route/query
    private static Intent planIntent(Class<?> screen, Store.User user) throws Exception {
        // Only the first row of each reply is used, so the user needs at least one card and one
        // channel, or get(0) throws.
        JsonObject cards = call("repay/bindrepay", "userId", "" + user.id, "routId", "11");
        JsonObject routes = call("route/query", "userId", "" + user.id, "type", "2", "pageNumber", "1", "pageSize", "10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("routId", "11");
        intent.putExtra("subId", "201");
        intent.putExtra("cardInfo", new Gson().fromJson(cards.getAsJsonArray("data").get(0), RepaymentCartListBean.class));
        intent.putExtra("itemData", new Gson().fromJson(routes.getAsJsonObject("data").getAsJsonArray("content").get(0), CardChoosePassageListBean.class));
        return intent;
    }

    /**
     * Month and day are not zero-padded, so the fifth of March ends in "-3-5"; this is the form
     * addPlan is sent in dateListStr.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-M-d").format(new Date());
    }

    // an active plan of the card made through the server: 3000 in single repayments of 1000 today
    private static long activePlan(Store.User user) throws Exception {
        // A bill of 3000 with a set amount of 1000 and type 1 gives the three repayments the other
        // tests count.
        JsonObject plan = call("repay/addPlan", "userId", "" + user.id, "cardCode", CARD, "routId", "11", "subId", "201",
                "dateListStr", today(), "billAmount", "3000", "setAmount", "1000", "type", "1", "province", "北京市", "city", "北京市");
        long id = plan.getAsJsonObject("data").getAsJsonObject("repayPlan").get("id").getAsLong();
        // Activation is a separate call after creation; the plan id read from data.repayPlan.id
        // links the two.
        call("repay/activePlan", "planId", "" + id);
        return id;
    }

    /**
     * Gson maps the repayPlan object to a Map, so string fields such as statesStr and notyetAmt
     * compare directly with String literals.
     */
    private static Map<String, Object> planOf(long id) throws Exception {
        JsonObject all = call("repay/searchPlanAndDetail", "planId", "" + id);
        return new Gson().fromJson(all.getAsJsonObject("data").getAsJsonObject("repayPlan"), Map.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView view = (RecyclerView) activity.findViewById(id);
        // Measure and layout are forced on each call so the RecyclerView creates its child rows
        // under Robolectric; without a layout pass getChildCount stays 0. A spec of 0 is
        // UNSPECIFIED, and 5000 pixels of height leave room for several rows.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 5000);
        return view;
    }

    /**
     * Polls until the shadow records a started activity. getNextStartedActivity removes the intent
     * it returns, so each started screen can be read only once and a second call waits for the
     * next start.
     */
    private static Intent next(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals text exactly; returns
     * null when none matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the add-plan screen with today chosen in the calendar, the total and the city filled in
    private static AddRePaymentPlanActivity addPlanScreen(Intent intent, String total) throws Exception {
        AddRePaymentPlanActivity add = Robolectric.buildActivity(AddRePaymentPlanActivity.class, intent).setup().get();
        click(add, R.id.onStartTime_bt);
        // The latest popup window is the calendar the start-time button just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View calendar = popup.getContentView().findViewById(R.id.calendarView);
        // Clicks the calendar cell whose text is today's day of month, for example "17"; the
        // assertion below checks that exactly one day is chosen.
        withText(calendar, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
        popup.getContentView().findViewById(R.id.queren_bt).performClick();
        assertEquals("已选择1天", text(add, R.id.tv_start_time));
        type(add, R.id.et_card_money_total, total);
        click(add, R.id.city_bt);
        // The city dialog may not be showing right after the click, so the confirm button is
        // looked for only once it is.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Confirms the dialog's default choice, which the next line expects to be Beijing city in
        // Beijing.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市北京市", text(add, R.id.tv_city_text));
        return add;
    }

    @Test
    public void signCardWithSmsCode() throws Exception {
        Store.User user = userWithCard("13900000200", false);
        final RepaymentActivity channels = Robolectric.buildActivity(RepaymentActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The channel list is loaded asynchronously; two rows mark it as filled.
                return list(channels, R.id.recyclerView).getChildCount() == 2;
            }
        });
        assertEquals("智能还款A", ((TextView) list(channels, R.id.recyclerView).getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        list(channels, R.id.recyclerView).getChildAt(0).performClick();

        final RepaymentCartListActivity cards = Robolectric.buildActivity(RepaymentCartListActivity.class, next(channels)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(cards, R.id.recyclerView).getChildCount() == 2; // the add-card header and the card
            }
        });
        // The card is not yet signed, so its row shows the unplanned state and a click leads to
        // the SMS code screen.
        assertEquals("未制定", ((TextView) list(cards, R.id.recyclerView).getChildAt(1).findViewById(R.id.zt_tv)).getText().toString());
        list(cards, R.id.recyclerView).getChildAt(1).performClick();

        CardVerificationCodeActivity code = Robolectric.buildActivity(CardVerificationCodeActivity.class, next(cards)).setup().get();
        // Picks a code that surely differs from the last SMS sent to the user: 111111 when that
        // SMS was 000000, otherwise 000000, so the first attempt always fails.
        type(code, R.id.et_oldpsd, "000000".equals(Store.lastSms(user.phone)) ? "111111" : "000000");
        click(code, R.id.btn_sign);
        waitForToast("验证码错误");
        // The code the stub recorded as the latest SMS for this phone is the correct one.
        type(code, R.id.et_oldpsd, Store.lastSms(user.phone));
        click(code, R.id.btn_sign);
        waitForToast("提交成功");
        assertTrue(code.isFinishing());
        assertEquals(Boolean.TRUE, Store.map("repaySigned").get(user.id + "|201|" + CARD));

        // signed: the card now leads to its repayment plans
        list(cards, R.id.recyclerView).getChildAt(1).performClick();
        assertEquals(RepaymentPlanActivity.class.getName(), next(cards).getComponent().getClassName());
    }

    @Test
    public void makePreviewAndActivatePlan() throws Exception {
        final Store.User user = userWithCard("13900000201", true);
        final RepaymentPlanActivity plans = Robolectric.buildActivity(RepaymentPlanActivity.class, planIntent(RepaymentPlanActivity.class, user)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The plan list is taken as loaded once img_iv becomes visible.
                return plans.findViewById(R.id.img_iv).getVisibility() == View.VISIBLE;
            }
        });
        click(plans, R.id.btn_sign);
        AddRePaymentPlanActivity add = addPlanScreen(next(plans), "3000");
        type(add, R.id.et_card_money_reserve, "1000");
        click(add, R.id.btn_sign);

        PreRePaymentPlanActivity preview = Robolectric.buildActivity(PreRePaymentPlanActivity.class, next(add)).setup().get();
        assertEquals("3000.00", text(preview, R.id.tv_money));
        assertEquals("3", text(preview, R.id.returnTimes_tv));
        assertEquals("26.40", text(preview, R.id.tv_shouxu_money)); // 3 x (1000 x 0.78% + 1)
        // The reserve is one repayment plus its fee: 1000 + 1000 x 0.78% + 1 = 1008.80.
        assertEquals("1008.80", text(preview, R.id.tv_yuliu_money));
        assertEquals(6, list(preview, R.id.recyclerView).getAdapter().getItemCount());
        click(preview, R.id.btn_sign2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the preview's count, total, fee and reserve in one sentence.
        assertTrue(withText(confirm.getWindow().getDecorView(), "本计划共还款3笔，还款总额3000.00元，手续费26.40元，卡内需预留1008.80元，确认执行该计划？") != null);
        withText(confirm.getWindow().getDecorView(), "确认").performClick();

        Intent all = next(preview);
        assertEquals(RepaymentPlanAllActivity.class.getName(), all.getComponent().getClassName());
        // After confirming, the add, plan list and preview screens all close and the full-plan
        // screen opens.
        assertTrue(add.isFinishing() && plans.isFinishing() && preview.isFinishing());
        JsonObject active = call("repay/searchActivePlan", "userId", "" + user.id, "cardCode", CARD, "routId", "11");
        assertEquals("执行中", active.getAsJsonObject("data").getAsJsonObject("repayPlan").get("statesStr").getAsString());
    }

    @Test
    public void cancelActivePlan() throws Exception {
        Store.User user = userWithCard("13900000202", true);
        long id = activePlan(user);
        Intent intent = planIntent(RepaymentPlanAllActivity.class, user);
        JsonObject active = call("repay/searchActivePlan", "userId", "" + user.id, "cardCode", CARD, "routId", "11");
        // The screen reads its plan from this extra rather than fetching it, so the active plan is
        // queried first and passed in.
        intent.putExtra("repaymentPlanDetailsBean", new Gson().fromJson(active.get("data"), RepaymentPlanAllBean.class));
        final RepaymentPlanAllActivity screen = Robolectric.buildActivity(RepaymentPlanAllActivity.class, intent).setup().get();
        assertEquals("执行中", text(screen, R.id.statesStr_tv));
        assertEquals("还款数：3笔", text(screen, R.id.returnTimes_tv));

        click(screen, R.id.btn_sign);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // Cancelling keeps the plan but marks it cancelled, and the card then has no active
        // repayment details.
        assertEquals("已取消", planOf(id).get("statesStr"));
        active = call("repay/searchActivePlan", "userId", "" + user.id, "cardCode", CARD, "routId", "11");
        assertEquals(0, active.getAsJsonObject("data").getAsJsonArray("paymentDetails").size());
    }

    @Test
    public void historyAndEarlyPayout() throws Exception {
        Store.User user = userWithCard("13900000203", true);
        // Makes one plan and cancels it at once, then makes a second that stays running, so
        // history holds one plan of each state.
        call("repay/cancalPlan", "planId", "" + activePlan(user));
        long running = activePlan(user);
        final HistoryRepaymentPlanActivity history = Robolectric.buildActivity(HistoryRepaymentPlanActivity.class, planIntent(HistoryRepaymentPlanActivity.class, user)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = list(history, R.id.recyclerView);
                return rv.getAdapter() != null && rv.getChildCount() == 2;
            }
        });
        RecyclerView rv = list(history, R.id.recyclerView);
        // The running plan is expected in the first row and the cancelled one in the second.
        assertEquals("执行中", ((TextView) rv.getChildAt(0).findViewById(R.id.statesStr_tv)).getText().toString());
        assertEquals("已取消", ((TextView) rv.getChildAt(1).findViewById(R.id.statesStr_tv)).getText().toString());
        rv.getChildAt(0).performClick();

        final HistoryRepaymentPlanDetailsActivity details = Robolectric.buildActivity(HistoryRepaymentPlanDetailsActivity.class, next(history)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "执行中".equals(text(details, R.id.statesStr_tv));
            }
        });
        assertEquals("3000.00元", text(details, R.id.tv_unpaid));
        click(details, R.id.tddf_tv_bt);
        // Early payout settles the whole unpaid 3000.00 at once, after which the plan is complete
        // with nothing left to pay.
        waitForToast("提前代付成功，本次还款3000.00元");
        assertEquals("已完成", planOf(running).get("statesStr"));
        assertEquals("0.00", planOf(running).get("notyetAmt"));
    }

    @Test
    public void ratesOfCollectingAndRepayingChannels() throws Exception {
        signIn("13900000204");
        final MineCardRateActivity screen = Robolectric.buildActivity(MineCardRateActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = list(screen, R.id.recyclerView);
                // Seven items are expected in all, including the collecting-rate and repaying-rate
                // headings checked below.
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7;
            }
        });
        View rates = list(screen, R.id.recyclerView);
        assertTrue(withText(rates, "收款费率") != null && withText(rates, "还款费率") != null);
        assertTrue(withText(rates, "智能还款A") != null);
        assertTrue(withText(rates, "费率：0.78%+1元") != null);
        assertTrue(withText(rates, "单笔限额100 - 10000") != null);
    }

    @Test
    public void failedSigningRequestEndsTheLoading() throws Exception {
        Store.User user = userWithCard("13926000201", false);
        final RepaymentCartListActivity cards = Robolectric.buildActivity(RepaymentCartListActivity.class, planIntent(RepaymentCartListActivity.class, user)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(cards, R.id.recyclerView).getChildCount() == 2;
            }
        });
        // Makes the stub answer repay/signing with status 500; the finally block removes the entry
        // so later tests reach the endpoint again.
        Store.map("fail").put("repay/signing", "500");
        try {
            list(cards, R.id.recyclerView).getChildAt(1).performClick();
            // The loading dialog must be showing right after the click, and the test passes only
            // once the failed reply hides it.
            final Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !loading.isShowing();
                }
            });
        } finally {
            Store.map("fail").remove("repay/signing");
        }
    }

    @Test
    public void ratesShownOnceWhenTheirViewIsMadeAgain() throws Exception {
        signIn("13926000202");
        final MineCardRateActivity screen = Robolectric.buildActivity(MineCardRateActivity.class).setup().get();
        final RecyclerView.Adapter<?>[] adapter = new RecyclerView.Adapter<?>[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                adapter[0] = list(screen, R.id.recyclerView).getAdapter();
                return adapter[0] != null && adapter[0].getItemCount() == 7;
            }
        });
        // Detaching and reattaching the fragment rebuilds its view, which loads the rates again
        // into a new adapter.
        Fragment rates = screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        screen.getSupportFragmentManager().beginTransaction().detach(rates).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(rates).commitNow();
        // fewest tracks the smallest item count seen since the reattach.
        final int[] fewest = {list(screen, R.id.recyclerView).getAdapter().getItemCount()};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.Adapter<?> shown = list(screen, R.id.recyclerView).getAdapter();
                fewest[0] = Math.min(fewest[0], shown.getItemCount());
                // Waits for a new adapter that either went past 7 items or dipped below 7 and came
                // back to 7. For example, counts of 0 then 7 end the wait with fewest 0 and pass;
                // counts of 7 then 14 end it too, and the assertion below then fails.
                return shown != adapter[0] && (shown.getItemCount() > 7 || fewest[0] < 7 && shown.getItemCount() == 7);
            }
        });
        assertEquals(7, list(screen, R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void addPlanRefusals() throws Exception {
        Store.User user = userWithCard("13900000205", true);
        Intent intent = planIntent(AddRePaymentPlanActivity.class, user);
        AddRePaymentPlanActivity empty = Robolectric.buildActivity(AddRePaymentPlanActivity.class, intent).setup().get();
        click(empty, R.id.btn_sign);
        // The form checks the total first and the city second, and each refusal shows its toast at
        // once, so the latest toast can be read without waiting.
        assertEquals("请输入还款总额", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.et_card_money_total, "3000");
        click(empty, R.id.btn_sign);
        assertEquals("请选择还款城市", ShadowToast.getTextOfLatestToast());

        AddRePaymentPlanActivity add = addPlanScreen(intent, "1000");
        type(add, R.id.et_card_money_reserve, "150");
        click(add, R.id.btn_sign);
        // Single repayments must lie between 200 and 10000; 150 and 20000 fall outside.
        assertEquals("单次还款不能小于200", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_card_money_reserve, "20000");
        click(add, R.id.btn_sign);
        assertEquals("单次还款最大金额不能大于10000元", ShadowToast.getTextOfLatestToast());

        // 1000 in repayments of 950 leaves 50, below the channel's least single repayment
        type(add, R.id.et_card_money_reserve, "950");
        click(add, R.id.btn_sign);
        waitForToast("单笔还款50.00元低于通道单笔最低100元，无法拆分，请调整还款金额");

        // repayment count mode, chosen in the type dialog: 3 equal repayments
        click(add, R.id.tv_card_money_reserve_title);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.hkbs_tv).performClick();
        assertEquals("还款笔数", text(add, R.id.tv_card_money_reserve_title));
        // In count mode, 3 splits the total of 1000 into three repayments.
        type(add, R.id.et_card_money_reserve, "3");
        click(add, R.id.btn_sign);
        PreRePaymentPlanActivity preview = Robolectric.buildActivity(PreRePaymentPlanActivity.class, next(add)).setup().get();
        assertEquals("3", text(preview, R.id.returnTimes_tv));
        assertEquals("1000.00", text(preview, R.id.tv_money));
    }
}
