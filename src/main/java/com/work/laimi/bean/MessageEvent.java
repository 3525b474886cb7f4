/*
 * Immutable wrapper around one message string, set at construction.
 */
package com.work.laimi.bean;

public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
