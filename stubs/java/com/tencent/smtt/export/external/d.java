// Stand-in for the Tencent X5/TBS DexLoader (com.tencent.smtt.export.external, obfuscated `d`), not served on Maven Central:
// a(String) makes an instance of the named class, or null when the class is not there.
package com.tencent.smtt.export.external;

public class d {
    public Object a(String className) {
        try {
            return Class.forName(className, true, getClass().getClassLoader()).newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
