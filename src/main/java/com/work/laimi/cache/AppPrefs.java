/*
 * Lazily creates one process-wide instance bound to the application context, so passing an
 * activity does not keep it alive. Writes serialize a value into a file named by the key; reads
 * deserialize it, and getString returns its toString.
 */
package com.work.laimi.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A small object/string cache in files under the app's cache dir, one file a key. */
public class AppPrefs {
    private static AppPrefs instance;
    private final File dir;

    private AppPrefs(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "AppPrefs");
        dir.mkdirs();
    }

    /**
     * Synchronized so two first callers build only one instance; later calls ignore their context.
     */
    public static synchronized AppPrefs get(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public static AppPrefs getInstance(Context context) {
        return get(context);
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload; without it this call would recurse into
        // itself.
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the file, so a half-written object is never read back.
            new File(dir, key).delete();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Missing, unreadable or mismatched files all read as null.
            return null;
        }
    }

    public String getString(String key) {
        Object value = getAsObject(key);
        return value == null ? null : value.toString();
    }
}
