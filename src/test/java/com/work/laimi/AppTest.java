package com.work.laimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.fragments.HomeFragment;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import stub.StubServer;

/** Base of the screen tests: the stub server runs, and the main looper is driven until the screen has changed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startServer() {
        StubServer.start();
        // the tab fragments are singletons; each test's MainActivity gets new ones
        HomeFragment.instance = null;
    }

    // a user of the stub server, signed in as WelActivity leaves the prefs
    protected static Store.User signIn(String phone) {
        Store.User user = Store.newUser(phone, "secret1", 0);
        Context app = RuntimeEnvironment.getApplication();
        // Every value goes into prefs as a string, the numeric id included.
        PrefsUtil.putString(app, "token", user.token);
        PrefsUtil.putString(app, "userId", String.valueOf(user.id));
        PrefsUtil.putString(app, "phone", phone);
        return user;
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // This tries up to 600 rounds 25 ms apart, about 15 s of real time, and drains the main
        // looper each round so posted callbacks run.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The real sleep gives background threads, such as stub server calls, time to answer;
            // idling the looper alone would not wait for them.
            Thread.sleep(25);
        }
        throw new AssertionError("the screen did not change in time");
    }

    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a matching toast followed by another one
                // is missed.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * This sets the text directly without key events. It fails with a cast error if the id is not
     * a TextView, or a null error if the view is absent.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    // moves the clock past BaseActivity's click debounce interval
    protected static void pastDebounce() {
        // This must stay longer than that interval, or the next click is swallowed. It advances
        // the paused looper's clock, not real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static void click(Activity activity, int id) {
        // Every click first advances the clock, so back-to-back clicks are never debounced.
        pastDebounce();
        View view = activity.findViewById(id);
        view.performClick();
        // ButterKnife's DebouncingOnClickListener re-enables clicks (a static flag) in a message to the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }
}
