/*
 * Holds balance, rate and fee as strings and lets Android pass them between components as a
 * Parcelable. toString prints all three values.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 余额
 */
public class UserBalanceBean implements Parcelable {

    public String balance;
    public String rate;
    public String fee;

    @Override
    public String toString() {
        return "UserBalanceBean{" +
                "balance='" + balance + '\'' +
                ", rate='" + rate + '\'' +
                ", fee='" + fee + '\'' +
                '}';
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: balance, rate, fee. Null
     * values come back as null.
     */
    protected UserBalanceBean(Parcel in) {
        balance = in.readString();
        rate = in.readString();
        fee = in.readString();
    }

    /**
     * The Parcelable contract needs this field so the platform can rebuild instances; newArray
     * only allocates an array.
     */
    public static final Creator<UserBalanceBean> CREATOR = new Creator<UserBalanceBean>() {
        @Override
        public UserBalanceBean createFromParcel(Parcel in) {
            return new UserBalanceBean(in);
        }

        @Override
        public UserBalanceBean[] newArray(int size) {
            return new UserBalanceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(balance);
        parcel.writeString(rate);
        parcel.writeString(fee);
    }
}
