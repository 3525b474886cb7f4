// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode) core.BGAQRCodeUtil under its obfuscated name `core.a_2`, not served
// on Maven Central: a(Context, float) = dp2px.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class a_2 {
    public static int a(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
