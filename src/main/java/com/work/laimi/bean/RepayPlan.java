/*
 * Carries one repayment plan and lets Android pass it between components as a Parcelable.
 * writeToParcel writes two longs and then twenty-three strings, and the Parcel constructor reads
 * them back in exactly that order. This order differs from the order the fields are declared in,
 * so both lists must be edited together. The no-argument constructor leaves every field at its
 * default, for code that sets the fields directly.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的计划
 */
public class RepayPlan implements Parcelable {

    public String bankCode;
    public String bankName;
    public String cardCode;
    public String billTime;
    public String repTime;
    public String planArea;
    public String planCity;
    public String amount;
    public String parnId;
    public String reseAmt;
    public String notyetAmt;
    public String returnAmt;
    public String createTime;
    public String states;
    public String statesStr;
    public long id;
    public long userId;
    public String subId;
    public String planEnd;
    public String planBegin;
    public String orderNo;
    public String reeTime;
    public String handlingFee;
    public String routId;
    public String returnTimes;

    /**
     * A Parcel stores no field names, so values are read by position. A read that falls out of
     * step with writeToParcel shifts every later value into the wrong field. For example, swapping
     * only the planBegin and planEnd reads here would put the start value into planEnd.
     */
    protected RepayPlan(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        bankCode = in.readString();
        bankName = in.readString();
        cardCode = in.readString();
        billTime = in.readString();
        repTime = in.readString();
        planBegin = in.readString();
        planEnd = in.readString();
        amount = in.readString();
        reseAmt = in.readString();
        returnAmt = in.readString();
        planArea = in.readString();
        planCity = in.readString();
        parnId = in.readString();
        states = in.readString();
        createTime = in.readString();
        routId = in.readString();
        subId = in.readString();
        notyetAmt = in.readString();
        orderNo = in.readString();
        returnTimes = in.readString();
        reeTime = in.readString();
        handlingFee = in.readString();
        statesStr = in.readString();
    }

    /**
     * The platform uses this to rebuild instances, and so does readParcelable in
     * RepaymentPlanAllBean; newArray only allocates an empty array of the given size.
     */
    public static final Creator<RepayPlan> CREATOR = new Creator<RepayPlan>() {
        @Override
        public RepayPlan createFromParcel(Parcel in) {
            return new RepayPlan(in);
        }

        @Override
        public RepayPlan[] newArray(int size) {
            return new RepayPlan[size];
        }
    };

    public RepayPlan() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. A null string still round-trips, because writeString records
     * null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(userId);
        parcel.writeString(bankCode);
        parcel.writeString(bankName);
        parcel.writeString(cardCode);
        parcel.writeString(billTime);
        parcel.writeString(repTime);
        parcel.writeString(planBegin);
        parcel.writeString(planEnd);
        parcel.writeString(amount);
        parcel.writeString(reseAmt);
        parcel.writeString(returnAmt);
        parcel.writeString(planArea);
        parcel.writeString(planCity);
        parcel.writeString(parnId);
        parcel.writeString(states);
        parcel.writeString(createTime);
        parcel.writeString(routId);
        parcel.writeString(subId);
        parcel.writeString(notyetAmt);
        parcel.writeString(orderNo);
        parcel.writeString(returnTimes);
        parcel.writeString(reeTime);
        parcel.writeString(handlingFee);
        parcel.writeString(statesStr);
    }
}
