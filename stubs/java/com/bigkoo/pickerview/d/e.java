// Stand-in for Android-PickerView 4.x listener.OnOptionsSelectListener under its obfuscated name `d.e`, not served on
// Maven Central. a = onOptionsSelect.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
