// Stand-in for the JD open API SDK (com.jd.open.api.sdk) JdException, a vendor jar not on Maven Central.
package com.jd.open.api.sdk;

public class JdException extends Exception {
    public JdException(String message) {
        super(message);
    }

    public JdException(String message, Throwable cause) {
        super(message, cause);
    }
}
