// Stand-in for the Tencent X5/TBS interface `interfaces.w` (WebResourceResponse), not served on Maven Central:
// only named in clientext signatures, so it has no members.
package com.tencent.smtt.export.external.interfaces;

public interface w {
}
