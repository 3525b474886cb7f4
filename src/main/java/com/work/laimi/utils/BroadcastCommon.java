/*
 * Holds one broadcast action string, so senders and receivers use the same value.
 */
package com.work.laimi.utils;

public class BroadcastCommon {
    public static final String ACTION_USER_INFO_CHANGED = "com.work.laimi.ACTION_USER_INFO_CHANGED";
}
