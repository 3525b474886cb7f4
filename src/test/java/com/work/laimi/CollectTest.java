/*
 * Drives the card collection flow through Robolectric against the data kept in Store. Each test
 * seeds a user with two cards through withCards, then walks hub, amount, channel list, channel and
 * SMS screens with the base class's start, next, click and type helpers. It then checks the order
 * row that order finds in Store's "routeOrders". Every test uses its own phone number, so order
 * picks that test's row out of the shared Store data. Failures are forced by entries in
 * Store.map("fail"), removed in finally; Store is reached statically, so a leftover entry could
 * still be seen by later tests.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;

import com.work.laimi.activity.CardChoosePassageActivity;
import com.work.laimi.activity.CardChoosePassageListActivity;
import com.work.laimi.activity.CardVerificationCodeActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.MineCardBillActivity;
import com.work.laimi.activity.ReceiptActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.CardReceiptInfoBean;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Routes;
import stub.Store;

/** Collecting money (收款) from the hub with a credit card, to the SMS confirmation, and its history. */
public class CollectTest extends CardAppTest {

    @Test
    public void collectToSmsConfirmation() throws Exception {
        // The code typed is the last one Store holds for this phone, so confirming succeeds and
        // the order moves from 待支付 (see the wrong-code test) to 成功.
        Store.User user = withCards("13900000021", "6225759876543213", "622848009876543214");
        CardVerificationCodeActivity sms = toSmsScreen();
        type(sms, R.id.et_oldpsd, Store.lastSms("13900000021"));
        click(sms, R.id.btn_sign);
        waitForToast("提交成功");
        assertEquals("成功", order(user).get("states"));

        // The bill opened from the hub shows the same order: 992.5元 is the 992.50 the channel
        // screen showed for the 1000 entered, written without the trailing zero.
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.ls_ll_bt);
        final MineCardBillActivity bill = next(hub, MineCardBillActivity.class);
        // The status view is looked for until it exists, since the bill rows are filled after the
        // screen has started.
        waitUntil(() -> bill.findViewById(R.id.tv_bill_money_4) != null);
        assertEquals("订单状态：成功", ((TextView) bill.findViewById(R.id.tv_bill_money_4)).getText().toString());
        assertEquals("到账金额：992.5元", ((TextView) bill.findViewById(R.id.tv_bill_money_2)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Store.User user = withCards("13900000022", "6225759876543221", "622848009876543222");
        CardVerificationCodeActivity sms = toSmsScreen();
        // Picks a code sure to differ from the real one: if the last code sent were 000000 it
        // types 111111, otherwise 000000.
        type(sms, R.id.et_oldpsd, Store.lastSms("13900000022").equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_sign);
        waitForToast("短信验证码错误");
        // A refused code leaves the order unpaid, with state 待支付.
        assertEquals("待支付", order(user).get("states"));
    }

    @Test
    public void anotherProvinceClearsTheCityChosenBefore() throws Exception {
        Store.User user = withCards("13926000301", "6225759876543239", "622848009876543230");
        // Starts the channel screen directly, with the second entry of Store's "routes" data
        // parsed by Gson into the bean the list screen would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardChoosePassageActivity.class)
                .putExtra("cardReceiptInfoBean", receipt("6225759876543239", "622848009876543230"))
                .putExtra("itemData", new Gson().fromJson(Store.data("routes").getAsJsonArray().get(1), CardChoosePassageListBean.class)); // 落地商户B
        final CardChoosePassageActivity channel = start(CardChoosePassageActivity.class, intent);
        // Positions count from 0 in each picker's wheel; the trailing notes name the item each
        // position is expected to hold.
        pick(channel, R.id.xfsf_rl, 2); // 广东省
        pick(channel, R.id.xfcs_rl, 0); // 广州市
        // Changing the province after a city was picked must blank tv_city, and confirming is then
        // refused with a toast instead of sending the old city.
        pick(channel, R.id.xfsf_rl, 3); // 浙江省
        assertEquals("", ((TextView) channel.findViewById(R.id.tv_city)).getText().toString());
        click(channel, R.id.btn_sign);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        pick(channel, R.id.xfcs_rl, 1); // 宁波市
        click(channel, R.id.btn_sign);
        // The next screen is started only after a request, so the test waits for a started
        // activity before reading the order's province and city, joined here into one string.
        waitUntil(() -> shadowOf(channel).peekNextStartedActivity() != null);
        assertEquals("浙江省宁波市", "" + order(user).get("province") + order(user).get("city"));
    }

    @Test
    public void channelsThatFailedToLoad() throws Exception {
        withCards("13926000302", "6225759876543247", "622848009876543248");
        // The channel query answers "500", so the list stays empty after the loading dialog
        // closes.
        Store.map("fail").put("route/query", "500");
        try {
            CardChoosePassageListActivity channels = start(CardChoosePassageListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CardChoosePassageListActivity.class).putExtra("cardReceiptInfoBean", receipt("6225759876543247", "622848009876543248")));
            // Waiting for the loading dialog to close makes the checks below run after the failed
            // query has been handled.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            // With no channel to select, confirming is refused with 请选择支付通道.
            click(channels, R.id.btn_sign);
            assertEquals("请选择支付通道", ShadowToast.getTextOfLatestToast());

            // a pull down refreshes; its failure ends the refresh
            ViewGroup layout = channels.findViewById(R.id.refresh_layout);
            // A drag from y 200 to y 600 without lifting pulls the layout down by 400 pixels,
            // which starts a refresh; both events share the down time t.
            long t = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
            // The refresh header is taken to be the layout's last child; it shows 正在刷新... while
            // the failing query runs and is hidden once the failure ends the refresh.
            View header = layout.getChildAt(layout.getChildCount() - 1);
            assertEquals("正在刷新...", ((TextView) header).getText().toString());
            assertEquals(View.VISIBLE, header.getVisibility());
            waitUntil(() -> header.getVisibility() == View.GONE);
        } finally {
            Store.map("fail").remove("route/query");
        }
    }

    // opens a picker of the row and confirms the item at that position
    private static void pick(Activity activity, int row, int position) throws Exception {
        click(activity, row);
        // A ProgressDialog shown while data loads can also be the latest dialog, so the wait skips
        // it and accepts only the picker dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // The wheel is found anywhere under the dialog's decor view and its value is set directly;
        // the dialog's 确定 text is then clicked to confirm.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheel(picker).setValue(position);
        clickText(picker, "确定");
    }

    /**
     * Depth-first search, in child order, for the first NumberPicker at or under view; returns
     * null when the subtree holds none. The loop tests instanceof before casting, so a leaf view
     * ends it at once.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Receipt passed as cardReceiptInfoBean: the credit card as source, the settlement card as
     * target and an amount of 1000, matching the cards withCards stores.
     */
    private static CardReceiptInfoBean receipt(String credit, String debit) {
        CardReceiptInfoBean receipt = new CardReceiptInfoBean();
        receipt.fromCardName = "招商银行";
        receipt.fromCardType = "CMB";
        receipt.fromCardNum = credit;
        receipt.toCardName = "农业银行";
        receipt.toCardType = "ABC";
        receipt.toCardNum = debit;
        receipt.money = 1000;
        return receipt;
    }

    @Test
    public void noCardListStillOffersToAddOne() throws Exception {
        signIn("13925000021");
        // The card search answers respCode 1000 with no card list at all; the pager must still end
        // with exactly one page.
        Store.map("fail").put("cardInfo/search", "{\"respCode\":1000,\"respMsg\":\"成功\"}");
        try {
            ReceiptActivity receipt = start(ReceiptActivity.class, null);
            ViewPager cards = receipt.findViewById(R.id.autoSwitchView);
            waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        } finally {
            Store.map("fail").remove("cardInfo/search");
        }
    }

    // hub → 收款 (1000 yuan) → first channel → confirm: the SMS screen of the order
    private CardVerificationCodeActivity toSmsScreen() throws Exception {
        // Opens 收款 from the hub; the card texts tv_text and tv_text_2 are filled after the screen
        // starts, so the amount is typed only once both are non-empty.
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.sk_ll_bt);
        final ReceiptActivity receipt = next(hub, ReceiptActivity.class);
        waitUntil(() -> ((TextView) receipt.findViewById(R.id.tv_text)).length() > 0 && ((TextView) receipt.findViewById(R.id.tv_text_2)).length() > 0);
        type(receipt, R.id.et_money, "1000");
        click(receipt, R.id.btn_sign);
        final CardChoosePassageListActivity channels = next(receipt, CardChoosePassageListActivity.class);
        waitUntil(() -> ((ViewGroup) channels.findViewById(R.id.recyclerView)).getChildCount() > 0);
        ((ViewGroup) channels.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.xz_imageview).performClick();
        click(channels, R.id.btn_sign);
        CardChoosePassageActivity channel = next(channels, CardChoosePassageActivity.class);
        // For the 1000 entered, the channel screen shows 992.50, which is 7.50 less.
        assertEquals("992.50", ((TextView) channel.findViewById(R.id.tv_real_money)).getText().toString());
        click(channel, R.id.btn_sign);
        // The SMS screen is not started at once by the click, so its start is awaited with peek,
        // which leaves the intent queued for next.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(channel).peekNextStartedActivity() != null);
        return next(channel, CardVerificationCodeActivity.class);
    }

    // a real-named user with a credit card and a settlement card whose reserved phone is the user's
    private static Store.User withCards(String phone, String credit, String debit) {
        // realNamed gives the user an identity with a fixed ID number. The credit card is stored
        // with type "02" and the settlement card with "01", each carrying the user's id and phone,
        // so card lookups for this user find both.
        Store.User user = realNamed(phone, "330102198806123458");
        List<Map<String, Object>> cards = Store.list("cards");
        cards.add(Routes.obj("userId", user.id, "type", "02", "cardCode", credit, "bankCode", "CMB", "bankName", "招商银行", "phone", phone));
        cards.add(Routes.obj("userId", user.id, "type", "01", "cardCode", debit, "bankCode", "ABC", "bankName", "农业银行", "phone", phone));
        return user;
    }

    private static Map<String, Object> order(Store.User user) {
        // Returns the user's first order row in Store's "routeOrders"; when there is none, the
        // test fails with an AssertionError.
        for (Map<String, Object> o : Store.<Map<String, Object>>list("routeOrders")) {
            if (o.get("userId").equals(user.id)) {
                return o;
            }
        }
        throw new AssertionError("no order");
    }
}
