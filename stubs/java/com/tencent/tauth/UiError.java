// Stand-in for the QQ open SDK (com.tencent.tauth) UiError, not served on Maven Central: only named by the callers.
package com.tencent.tauth;

public class UiError {
}
