/*
 * Robolectric tests of card management, built on CardAppTest so that each screen is launched from
 * the previous screen's intent and destroyed afterwards. The debit card goes through the identity
 * form, the face step and an EventBus result. Credit cards are added with an SMS code read from
 * the stub and unbound through a confirmation dialog. Further cases cover a face mismatch, a
 * missing bank name, a failed face registration and the window undimming after the offer popup
 * closes.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.work.laimi.activity.AutonymActivity;
import com.work.laimi.activity.CardAddActivity;
import com.work.laimi.activity.CardDebitActivity;
import com.work.laimi.activity.CardListActivity;
import com.work.laimi.activity.CreditCardActivity;
import com.work.laimi.activity.LxstActivity;
import com.work.laimi.bean.AddCardEVE;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.utils.PopupHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.Store;

/** Cards from the hub: the settlement card through the real-name check, credit cards added and unbound. */
public class CardTest extends CardAppTest {

    @Test
    public void addDebitCardThroughRealNameCheck() throws Exception {
        // A new user with no real-name data, so the debit flow has to run the identity check.
        Store.User user = signIn("13900000001");
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.dzk_ll_bt);
        final CardDebitActivity debit = next(hub, CardDebitActivity.class);
        waitUntil(() -> debit.findViewById(R.id.ll_add_card_bt).getVisibility() == View.VISIBLE);
        click(debit, R.id.ll_add_card_bt);
        final CardAddActivity add = next(debit, CardAddActivity.class);
        fillIdentity(add, "110105199003071239", "622848001234567894");
        type(add, R.id.input_bank_title, "农业银行");
        click(add, R.id.tv_mtb_bt);
        // The form moves on to AutonymActivity. Once that screen starts, the card is saved and the
        // success toast shows.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        next(add, AutonymActivity.class);
        waitForToast("添加成功");
        List<Map<String, Object>> cards = cards(user);
        assertEquals(1, cards.size());
        // The card type and bank code come from the stub's card record. The identity typed into
        // the form ends up in prefs.
        assertEquals("01", cards.get(0).get("type"));
        assertEquals("ABC", cards.get(0).get("bankCode"));
        assertEquals("110105199003071239", PrefsUtil.getString(RuntimeEnvironment.getApplication(), "Identity", ""));
    }

    @Test
    public void addAndUnbindCreditCard() throws Exception {
        // realNamed skips the identity form, so the credit card form needs only the card number,
        // phone, expiry date, CVV and SMS code.
        Store.User user = realNamed("13900000002", "440304198511214562");
        LxstActivity hub = start(LxstActivity.class, null);
        click(hub, R.id.xyk_ll_bt);
        final CardListActivity list = next(hub, CardListActivity.class);
        waitUntil(() -> ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() == 1);
        // The row is clicked directly and not through click(), so the debounce interval has to be
        // passed by hand first.
        pastDebounce();
        ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        CardAddActivity add = next(list, CardAddActivity.class);
        type(add, R.id.input_bank_card_number, "6225751234567893");
        type(add, R.id.input_phone, "13900000002");
        type(add, R.id.input_bank_valid, "12/28");
        type(add, R.id.input_bank_cvv, "123");
        click(add, R.id.tv_verify_code_bt);
        // The code is read from the stub's SMS log once the request has reached it.
        waitUntil(() -> Store.lastSms("13900000002") != null);
        type(add, R.id.input_verify_code, Store.lastSms("13900000002"));
        click(add, R.id.tv_mtb_bt);
        waitForToast("添加成功");
        assertEquals("CMB", cards(user).get(0).get("bankCode"));

        // A new list screen reloads the cards and now shows a delete button for the card just
        // added.
        final CardListActivity again = start(CardListActivity.class, null);
        waitUntil(() -> again.findViewById(R.id.card_delet) != null);
        click(again, R.id.card_delet);
        // The dialog's confirm button is found by its text through the decor view, after another
        // debounce wait.
        pastDebounce();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitForToast("解除绑定成功");
        assertTrue(cards(user).isEmpty());
    }

    @Test
    public void faceScoreBelow80IsRefused() throws Exception {
        Store.User user = signIn("13900000003");
        final CardAddActivity add = start(CardAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardAddActivity.class).putExtra("cardType", "1"));
        fillIdentity(add, "310101199208157898", "622848001234567902");
        type(add, R.id.input_bank_title, "农业银行");
        click(add, R.id.tv_mtb_bt);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        // the face enrolled is not the face the liveness check hands on
        user.more.put("face", "/9j/enrolled");
        // Posts the result that the liveness screen would send, without starting that screen. The
        // last argument is the face image, which differs from the enrolled one.
        EventBus.getDefault().post(new AddCardEVE("李四", "310101199208157898", "622848001234567902", "13900000003", "农业银行", "", "", "", "/9j/another"));
        waitForToast("请确定输入的实名认证是您本人，或重新人脸验证");
        assertTrue(cards(user).isEmpty());
    }

    @Test
    public void debitCardNeedsItsBank() throws Exception {
        // The user is real-named but no bank name is typed, so the form stops at the toast and
        // sends no card request.
        Store.User user = realNamed("13925000001", "110105199003071239");
        CardAddActivity add = start(CardAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardAddActivity.class).putExtra("cardType", "1"));
        type(add, R.id.input_bank_card_number, "622848001234567894");
        type(add, R.id.input_phone, "13925000001");
        click(add, R.id.tv_mtb_bt);
        waitForToast("请输入开户银行");
        assertTrue(cards(user).isEmpty());
    }

    @Test
    public void failedFaceRegistrationReturnsToTheForm() throws Exception {
        signIn("13925000002");
        CardAddActivity add = start(CardAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardAddActivity.class).putExtra("cardType", "1"));
        fillIdentity(add, "310101199208157898", "622848001234567902");
        type(add, R.id.input_bank_title, "农业银行");
        click(add, R.id.tv_mtb_bt);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        // Set after the face screen is requested but before it starts, so its registration call
        // gets the failure.
        Store.map("fail").put("face/baiduyun/register", "{\"respCode\":1001,\"respMsg\":\"人脸注册失败\"}");
        try {
            AutonymActivity face = next(add, AutonymActivity.class);
            waitForToast("人脸注册失败");
            // On failure the face screen finishes itself and hands control back to the form.
            assertTrue(face.isFinishing());
        } finally {
            Store.map("fail").remove("face/baiduyun/register");
        }
    }

    @Test
    public void cardOfferPopupClosedOutsideUndims() throws Exception {
        signIn("13925000003");
        CreditCardActivity offers = start(CreditCardActivity.class, null);
        RecyclerView list = offers.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ivShare).performClick();
        // a touch outside the popup or the back key dismisses it
        PopupHelper.popupWindow.dismiss();
        // After the popup is dismissed, the activity window's alpha must be back to 1, the
        // undimmed value.
        assertEquals(1f, offers.getWindow().getAttributes().alpha, 0f);
    }

    /**
     * Fills the identity part of the add form with a fixed name and phone number, and leaves the
     * bank name to the caller.
     */
    static void fillIdentity(Activity add, String id, String card) {
        type(add, R.id.input_name, "李四");
        type(add, R.id.input_id_card, id);
        type(add, R.id.input_bank_card_number, card);
        type(add, R.id.input_phone, "13900000003");
    }

}
