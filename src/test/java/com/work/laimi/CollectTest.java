package com.work.laimi;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.laimi.activity.CardChoosePassageActivity;
import com.work.laimi.activity.CardChoosePassageListActivity;
import com.work.laimi.activity.CardVerificationCodeActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.activity.MineCardBillActivity;
import com.work.laimi.activity.ReceiptActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import stub.Routes;
import stub.Store;

/** Collecting money (收款) from the hub with a credit card, to the SMS confirmation, and its history. */
public class CollectTest extends CardAppTest {

    @Test
    public void collectToSmsConfirmation() throws Exception {
        Store.User user = withCards("13900000021", "6225759876543213", "622848009876543214");
        CardVerificationCodeActivity sms = toSmsScreen();
        type(sms, R.id.et_oldpsd, Store.lastSms("13900000021"));
        click(sms, R.id.btn_sign);
        waitForToast("提交成功");
        assertEquals("成功", order(user).get("states"));

        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.ls_ll_bt);
        final MineCardBillActivity bill = next(hub, MineCardBillActivity.class);
        waitUntil(() -> bill.findViewById(R.id.tv_bill_money_4) != null);
        assertEquals("订单状态：成功", ((TextView) bill.findViewById(R.id.tv_bill_money_4)).getText().toString());
        assertEquals("到账金额：992.5元", ((TextView) bill.findViewById(R.id.tv_bill_money_2)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Store.User user = withCards("13900000022", "6225759876543221", "622848009876543222");
        CardVerificationCodeActivity sms = toSmsScreen();
        type(sms, R.id.et_oldpsd, Store.lastSms("13900000022").equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_sign);
        waitForToast("短信验证码错误");
        assertEquals("待支付", order(user).get("states"));
    }

    @Test
    public void noCardListStillOffersToAddOne() throws Exception {
        signIn("13925000021");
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
        assertEquals("992.50", ((TextView) channel.findViewById(R.id.tv_real_money)).getText().toString());
        click(channel, R.id.btn_sign);
        waitUntil(() -> org.robolectric.Shadows.shadowOf(channel).peekNextStartedActivity() != null);
        return next(channel, CardVerificationCodeActivity.class);
    }

    // a real-named user with a credit card and a settlement card whose reserved phone is the user's
    private static Store.User withCards(String phone, String credit, String debit) {
        Store.User user = realNamed(phone, "330102198806123458");
        List<Map<String, Object>> cards = Store.list("cards");
        cards.add(Routes.obj("userId", user.id, "type", "02", "cardCode", credit, "bankCode", "CMB", "bankName", "招商银行", "phone", phone));
        cards.add(Routes.obj("userId", user.id, "type", "01", "cardCode", debit, "bankCode", "ABC", "bankName", "农业银行", "phone", phone));
        return user;
    }

    private static Map<String, Object> order(Store.User user) {
        for (Map<String, Object> o : Store.<Map<String, Object>>list("routeOrders")) {
            if (o.get("userId").equals(user.id)) {
                return o;
            }
        }
        throw new AssertionError("no order");
    }
}
