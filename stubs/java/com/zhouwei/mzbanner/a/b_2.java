// Stand-in for MZBannerView (com.zhouwei.mzbanner) holder.MZViewHolder under its obfuscated name `a.b_2`, not served on
// Maven Central. a(Context) = createView, a(Context, int, T) = onBind.
package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
