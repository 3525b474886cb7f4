// Stand-in for Android-PickerView 4.x listener.OnTimeSelectListener under its obfuscated name `d.g`, not served on
// Maven Central. a = onTimeSelect.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
