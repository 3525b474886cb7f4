/*
 * Plain holder for today's and total rebate amounts plus a people count.
 */
package com.work.laimi.bean;

public class RebateBean {

    public double todayRebate;
    public double allRebate;
    public int totalPeople;
}
