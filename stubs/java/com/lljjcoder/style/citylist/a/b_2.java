// Stand-in for citypicker (com.lljjcoder) style.citylist.Toast.ToastUtils under its obfuscated name, not served on
// Maven Central. a(Context, String) = showLongToast.
package com.lljjcoder.style.citylist.a;

import android.content.Context;
import android.widget.Toast;

public class b_2 {
    public static void a(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
