/*
 * Event object carrying a start day and an end day, both set once by the constructor.
 */
package com.work.laimi.bean;

public class SettingRepaymentTimeEvent {
    public int startDay;
    public int endDay;

    public SettingRepaymentTimeEvent(int start, int end) {
        this.startDay = start;
        this.endDay = end;
    }
}
