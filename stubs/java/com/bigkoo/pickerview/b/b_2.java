// Stand-in for Android-PickerView 4.x builder.TimePickerBuilder under its obfuscated name `b.b_2`, not served on Maven
// Central. a(boolean[]) = setType, a(boolean) = isDialog, a() = build.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.f.c;

public class b_2 {
    private final Context mContext;
    private final g mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private boolean mIsDialog;

    public b_2(Context context, g listener) {
        mContext = context;
        mListener = listener;
    }

    public b_2 a(boolean[] type) {
        mType = type;
        return this;
    }

    public b_2 a(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    public c a() {
        return new c(mContext, mListener, mType, mIsDialog);
    }
}
