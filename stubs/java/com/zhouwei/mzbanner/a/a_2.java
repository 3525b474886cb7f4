// Stand-in for MZBannerView (com.zhouwei.mzbanner) holder.MZHolderCreator under its obfuscated name `a.a_2`, not served
// on Maven Central. b() = createViewHolder.
package com.zhouwei.mzbanner.a;

public interface a_2<VH extends b_2> {
    VH b();
}
