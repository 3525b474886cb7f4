// Stand-in for the Tencent X5/TBS IX5WebViewBase (`interfaces.l`) with its popup (`b_2`) and hit-test (`c`) types,
// not served on Maven Central: only named in clientext signatures, so they have no members.
package com.tencent.smtt.export.external.interfaces;

public interface l {
    interface b_2 {
    }

    interface c {
    }
}
