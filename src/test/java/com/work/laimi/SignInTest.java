/*
 * Runs the sign-in flows against the stub store. Picking tab rb_2 or rb_4 while signed out opens
 * WelActivity and puts the selection back on rb_1. A new phone registers with its SMS code and
 * then signs in, after which the saved prefs hold the store user's token and id, and a goods list
 * shows an estimated earning. A wrong password leaves the token empty, and a reset with the SMS
 * code changes the stored password. Each test fills views with the inherited type and click
 * helpers, then polls with waitUntil or waitForToast for results that come later, and checks that
 * each route was called over https.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.work.laimi.activity.BaoYouActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.login.RegisterActivity;
import com.work.laimi.login.RetrievePasswordActvity;
import com.work.laimi.login.WelActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.Store;

public class SignInTest extends AppTest {
    /**
     * Application context used to read what PrefsUtil has saved.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void myTabNeedsSignedInUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same check is run once for each of the two tabs.
        for (int tab : new int[]{R.id.rb_2, R.id.rb_4}) {
            ((RadioButton) main.findViewById(tab)).setChecked(true);
            // getNextStartedActivity removes the intent from the queue, so the second pass sees
            // only the activity started by the rb_4 click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WelActivity.class.getName(), next.getComponent().getClassName());
            // The selection falls back to the first tab, so the user never sees the guarded tab
            // while signed out.
            assertTrue(((RadioButton) main.findViewById(R.id.rb_1)).isChecked());
        }
    }

    @Test
    public void newUserRegistersAndSignsIn() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_one, "13800000001");
        click(register, R.id.btn_code);
        waitForToast("发送成功");
        // Types the code the store recorded for this phone, so the test never needs to know its
        // value.
        type(register, R.id.et_two, Store.lastSms("13800000001"));
        type(register, R.id.et_three, "secret1");
        type(register, R.id.et_four, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_register);
        // The register screen closing is what marks success here.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        assertNotNull(Store.byPhone("13800000001"));
        // Store.map("scheme") keeps the scheme of the last request under each route name.
        assertEquals("https", Store.map("scheme").get("User/register"));

        final WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        type(wel, R.id.et_phone, "13800000001");
        type(wel, R.id.et_password, "secret1");
        click(wel, R.id.tv_login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wel.isFinishing();
            }
        });
        Store.User user = Store.byPhone("13800000001");
        // The token and id saved on the device must equal the store user's; the "" default would
        // mean nothing was saved.
        assertEquals(user.token, PrefsUtil.getString(app, "token", ""));
        assertEquals(String.valueOf(user.id), PrefsUtil.getString(app, "userId", ""));
        assertEquals("https", Store.map("scheme").get("User/login"));
        // a goods row: the commission times the user's rate (50 %)
        BaoYouActivity list = Robolectric.buildActivity(BaoYouActivity.class, new Intent(app, BaoYouActivity.class).putExtra("type", "20")).setup().get();
        // Polls until some row text on the recycler view contains the estimated earning.
        waitUntil(() -> HomeTest.texts(list.findViewById(R.id.recyclerView)).contains("预估赚:0.74"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        type(wel, R.id.et_phone, "13800000002");
        type(wel, R.id.et_password, "nope");
        click(wel, R.id.tv_login);
        waitForToast("账号或密码错误");
        // An empty token means the refused sign-in saved nothing.
        assertEquals("", PrefsUtil.getString(app, "token", ""));
        // The sign-in screen stays open after the refusal.
        assertTrue(!wel.isFinishing());
    }

    @Test
    public void passwordIsResetWithTheSmsCode() throws Exception {
        // The user is created directly in the store with the old password secret1.
        Store.User user = Store.newUser("13922000201", "secret1", 0);
        RetrievePasswordActvity reset = Robolectric.buildActivity(RetrievePasswordActvity.class).setup().get();
        type(reset, R.id.et_one, "13922000201");
        click(reset, R.id.btn_code);
        waitForToast("发送成功");
        type(reset, R.id.et_two, Store.lastSms("13922000201"));
        type(reset, R.id.et_three, "secret2");
        type(reset, R.id.et_four, "secret2");
        click(reset, R.id.tv_register);
        waitForToast("密码修改成功");
        // The check reads the same object created above, so it relies on the store changing that
        // user in place.
        assertEquals("secret2", user.password);
        assertEquals("https", Store.map("scheme").get("User/forgetPassword"));
    }
}
