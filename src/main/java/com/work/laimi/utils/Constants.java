/*
 * Holds one broadcast action string shared by senders and receivers.
 */
package com.work.laimi.utils;

public class Constants {
    public static final String BROADCAST_ACTION = "com.work.laimi.BROADCAST_ACTION";
}
