// Stand-in for Android-PickerView 4.x builder.OptionsPickerBuilder under its obfuscated name `b.a_2`, not served on
// Maven Central. c = setTitleText, j = setDividerColor, k = setTextColorCenter, i = setContentTextSize, a = build.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class a_2 {
    private final Context mContext;
    private final e mListener;
    private String mTitle = "";
    private int mDividerColor = Color.LTGRAY;
    private int mTextColorCenter = Color.BLACK;
    private int mTextSize = 18;

    public a_2(Context context, e listener) {
        mContext = context;
        mListener = listener;
    }

    public a_2 c(String title) {
        mTitle = title;
        return this;
    }

    public a_2 j(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public a_2 k(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        return this;
    }

    public a_2 i(int textSizeSp) {
        mTextSize = textSizeSp;
        return this;
    }

    public <T> b_2<T> a() {
        return new b_2<>(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mListener.a(options1, options2, options3, v);
            }
        }, mTitle, mDividerColor, mTextColorCenter, mTextSize);
    }
}
