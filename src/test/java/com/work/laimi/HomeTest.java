package com.work.laimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.laimi.activity.NewClassActivity;
import com.work.laimi.activity.NewsActivity;
import com.work.laimi.activity.PHBActivity;
import com.work.laimi.activity.ZeroBuyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    @Test
    public void goodsListsOpenedFromHomeFill() throws Exception {
        assertList(PHBActivity.class, "纯棉短袖T恤");
        assertList(ZeroBuyActivity.class, "新人专享抽纸");
        Activity newClass = assertList(NewClassActivity.class, "第1课：什么是优惠券返利");
        ((RecyclerView) newClass.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent news = shadowOf(newClass).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("202", news.getStringExtra("article_id"));
    }

    private static Activity assertList(Class<? extends Activity> screen, final String first) throws Exception {
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains(first));
        return activity;
    }

    // the texts shown in a view and its children, in layout order
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
