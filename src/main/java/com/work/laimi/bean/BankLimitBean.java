/*
 * Mutable row of a bank limit table. It holds the bank text, single, daily and monthly limits, all
 * as strings, plus an int that marks the row's role.
 */
package com.work.laimi.bean;

/**
 * 银行限额
 */
public class BankLimitBean {

    private String bankstr;
    private String singleLimit;
    private String dayLimit;
    private String monthLimit;
    /**
     * An int field that is never set stays 0, which matches neither listed value.
     */
    private int type;//2表头，1最后一行

    public String getBankstr() {
        return bankstr;
    }

    public void setBankstr(String bankstr) {
        this.bankstr = bankstr;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(String monthLimit) {
        this.monthLimit = monthLimit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
