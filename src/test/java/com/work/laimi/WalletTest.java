package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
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
        assertTrue(user.more.containsKey("payPassword"));
    }

    @Test
    public void withdrawRedPacketMoney() throws Exception {
        at(11);
        Store.User user = realNamed("13900000032", "110105199003071239");
        final LxstActivity hub = start(LxstActivity.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        final Dialog packet = ShadowDialog.getLatestDialog();
        packet.findViewById(R.id.iv_package).performClick();
        waitUntil(() -> "188.88".equals(((TextView) packet.findViewById(R.id.tv_package_amount)).getText().toString()));
        packet.findViewById(R.id.btn_package_ok).performClick();
        waitUntil(() -> "188.88".equals(((TextView) hub.findViewById(R.id.zhye_tv)).getText().toString()));

        click(hub, R.id.tv_tx_bt);
        final MoneyWithdrawActivity withdraw = next(hub, MoneyWithdrawActivity.class);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        waitUntil(() -> ShadowDialog.getLatestDialog() != packet);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
        setPassword(next(withdraw, SettingEditPayPasswordActivity.class), "13900000032");

        click(withdraw, R.id.tv_ten_bt);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_pay_password)).setText("135790");
        popup.getContentView().findViewById(R.id.btn_pay_confirm).performClick();
        waitForToast("提现成功");
        assertEquals(88.88, user.balance, 0.001);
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
        at(11);
        type(withdraw, R.id.et_money, "150");
        click(withdraw, R.id.tv_ten_bt);
        waitForToast("请输入提现金额为100的倍数");
        at(20);
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_ten_bt);
        waitForToast("当前时间不能提现,请在10:00 - 18:00内提现");
        assertEquals(500, user.balance, 0.001);
    }

    @Test
    public void recordsFilter() throws Exception {
        Store.User user = signIn("13900000034");
        Store.list("ledger").add(Routes.obj("userId", user.id, "orderNo", "HB1", "createTime", "2024-01-02 10:00:00",
                "amount", "188.88", "handlingFee", "0", "desc", "红包入账", "status", 0));
        Store.list("ledger").add(Routes.obj("userId", user.id, "orderNo", "TX1", "createTime", "2024-01-03 11:00:00",
                "amount", "100", "handlingFee", "2.5", "desc", "提现成功", "status", 1));
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.tv_mx_bt);
        final MineBalanceListActivity records = next(hub, MineBalanceListActivity.class);
        final ViewGroup list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        click(records, R.id.rb_three);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("订单号：TX1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void loanPointsAndCardTestPages() throws Exception {
        signIn("13900000035");
        LxstActivity hub = start(LxstActivity.class, null);
        String[] titles = {"贷款", "积分兑换", "卡片测评"};
        int[] buttons = {R.id.dk_ll_bt, R.id.jfdh_bt, R.id.kpc_ll_bt};
        for (int i = 0; i < 3; i++) {
            int button = buttons[i];
            waitUntil(() -> {
                click(hub, button);
                return shadowOf(hub).peekNextStartedActivity() != null;
            });
            WebViewActivity page = next(hub, WebViewActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
            try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(html.useDelimiter("\\A").next().contains("<title>" + titles[i] + "</title>"));
            }
        }
    }

    private static void setPassword(Activity screen, String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_verify_code_bt);
        waitUntil(() -> Store.lastSms(phone) != null);
        type(screen, R.id.et_verify, Store.lastSms(phone));
        type(screen, R.id.et_password, "135790");
        type(screen, R.id.et_password_again, "135790");
        click(screen, R.id.tv_ten_bt);
        waitForToast("修改密码成功");
    }

    // the device clock at that hour today (Robolectric's clock only moves forward)
    private static void at(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }
}
