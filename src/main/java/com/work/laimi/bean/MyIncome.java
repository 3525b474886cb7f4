/*
 * Wraps a single UserId string set by the constructor. The field is package-private, so classes in
 * this package can also change it directly.
 */
package com.work.laimi.bean;

public class MyIncome {

    String UserId;

    public MyIncome(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    @Override
    public String toString() {
        return "MyIncome{" +
                "UserId='" + UserId + '\'' +
                '}';
    }
}
