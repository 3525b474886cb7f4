/*
 * Three read-only numbers: two rebate amounts as doubles and a people count as an int. Each is 0
 * when unset.
 */
package com.work.laimi.bean;

public class IncomeBean {

    private double todayRebate;
    private double allRebate;
    private int totalPeople;

    public double getTodayRebate() {
        return todayRebate;
    }

    public double getAllRebate() {
        return allRebate;
    }

    public int getTotalPeople() {
        return totalPeople;
    }
}
