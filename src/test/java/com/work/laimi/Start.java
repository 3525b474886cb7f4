/*
 * Takes the screenshot of the app's start. It starts the stub server and launches MainActivity,
 * then waits until the home list has rows and no visible ImageView is still without a drawable. It
 * then lays the whole window out at a fixed pixel size, prints every visible non-empty text in
 * tree order, and draws the window into a PNG. Both helpers walk the view tree depth-first and
 * skip a hidden view together with everything under it.
 */
package com.work.laimi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.StubServer;

/** The start: the stub server, then the launcher activity as Android starts it; prints its texts and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The decor view covers the whole window, title and system areas included, not only the
        // content layout.
        View root = activity.getWindow().getDecorView();
        // the home tab has filled from the server
        AppTest.waitUntil(() -> ((ViewGroup) activity.findViewById(R.id.home_recyclerView)).getChildCount() > 0);
        // and its pictures have come
        AppTest.waitUntil(() -> empty(root) == 0);
        // 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi's 2x density; measuring and
        // laying out by hand makes the view match the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Counts visible ImageViews that have no drawable yet. A view that is not VISIBLE adds 0 for
     * its whole subtree, so only images the user could see are waited for. For example, two
     * visible rows with one picture loaded and one not give 1.
     */
    private static int empty(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() == null ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += empty(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /**
     * An EditText is a TextView, so typed input is printed too; empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
