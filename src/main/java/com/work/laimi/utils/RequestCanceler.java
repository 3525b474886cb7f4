/*
 * Keeps one instance per process, built on the application context's LocalBroadcastManager.
 * register records the receiver in the map under its action and also registers it with the
 * manager. cancel takes the given actions out of the map and unregisters every receiver listed
 * under them, so nothing needs to hold each receiver itself.
 */
package com.work.laimi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the local broadcast receivers registered per action, so that they can be cancelled by action. */
public class RequestCanceler {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestCanceler instance;
    private final LocalBroadcastManager manager;
    private final Map<String, List<BroadcastReceiver>> receivers = new HashMap<>();

    private RequestCanceler(Context context) {
        // The application context is used, so the stored manager is not tied to the calling
        // activity's lifetime.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized, so concurrent first calls create one instance; the context is used only by the
     * call that creates it.
     */
    public static synchronized RequestCanceler getInstance(Context context) {
        if (instance == null) {
            instance = new RequestCanceler(context);
        }
        return instance;
    }

    public void register(String action, BroadcastReceiver receiver) {
        List<BroadcastReceiver> list = receivers.get(action);
        if (list == null) {
            list = new ArrayList<>();
            receivers.put(action, list);
        }
        list.add(receiver);
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void cancel(String[] actions) {
        for (String action : actions) {
            // Removing the entry means a second cancel of the same action does nothing; actions
            // that were never registered are skipped.
            List<BroadcastReceiver> list = receivers.remove(action);
            if (list != null) {
                for (BroadcastReceiver receiver : list) {
                    manager.unregisterReceiver(receiver);
                }
            }
        }
    }
}
