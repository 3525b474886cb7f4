/*
 * Base for card-service tests. Screens are started through Robolectric's full lifecycle and every
 * controller is recorded, so destroyScreens can pause, stop and destroy them after each test.
 * Helpers sign in a user who has passed the real-name check, read that user's cards from the stub
 * store, follow an activity's started intent to the next screen, and click views by their text.
 */
package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.laimi.cache.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.Store;

/** Card-service tests: screens started as Android starts them and destroyed after each test. */
public abstract class CardAppTest extends AppTest {
    // a user who passed the real-name check, as CardAddActivity leaves prefs and server
    protected static Store.User realNamed(String phone, String identity) {
        Store.User user = signIn(phone);
        // The identity goes into both the server-side user record and the app prefs, so screens
        // that read either one see the user as real-named.
        user.more.put("identity", identity);
        user.more.put("realName", "王五");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "Identity", identity);
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "userName", "王五");
        return user;
    }

    protected static List<Map<String, Object>> cards(Store.User user) {
        List<Map<String, Object>> all = Store.list("cards");
        // The stub's shared list is copied while holding its own lock, so filtering runs on a
        // snapshot and not on the list the server may be changing.
        synchronized (all) {
            all = new ArrayList<>(all);
        }
        all.removeIf(c -> !c.get("userId").equals(user.id));
        return all;
    }

    /**
     * Static, so it collects the controllers of every start() call; destroyScreens empties it
     * after each test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, as a real launch would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    // the screen the activity started, started as Android would
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent. The test fails if another screen
        // was started, and it throws if none was.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    // screens of a test stop listening to EventBus with it
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    protected static void clickText(View root, String text) {
        // Walks the whole tree and clicks every matching TextView, not just the first one.
        // contentEquals lets styled text match too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
