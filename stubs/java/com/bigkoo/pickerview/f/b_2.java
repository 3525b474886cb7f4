// Stand-in for Android-PickerView 4.x view.OptionsPickerView under its obfuscated name `f.b_2`, not served on Maven
// Central. a(...) = setPicker, d() = dismiss.
package com.bigkoo.pickerview.f;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class b_2<T> extends OptionsPickerView<T> {
    public b_2(Context context, OnOptionsSelectListener listener, String title, int dividerColor, int textColorCenter,
               int textSizeSp) {
        super(context, listener, title, dividerColor, textColorCenter, textSizeSp);
    }

    public void a(List<T> options1) {
        setPicker(options1);
    }

    public void a(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2);
    }

    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1, options2, options3);
    }

    public void d() {
        dismiss();
    }
}
