/*
 * Wraps a generated repayment plan, its per-item payment details and a response message. The
 * nested RepayPlan and the typed list are both parcelled, so the whole result can be passed as one
 * Parcelable.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 生成还款计划响应
 */

public class RepaymentPlanAllBean implements Parcelable {

    public RepayPlan repayPlan;
    public List<ItemPreRepaymentPlanBean> paymentDetails;
    public String respMsg;

    protected RepaymentPlanAllBean(Parcel in) {
        // The RepayPlan class loader is passed so that readParcelable can find RepayPlan.CREATOR;
        // the read order of plan, message, list mirrors writeToParcel.
        repayPlan = in.readParcelable(RepayPlan.class.getClassLoader());
        respMsg = in.readString();
        // If a null list was written, createTypedArrayList returns null, so paymentDetails may be
        // null after unparcelling.
        paymentDetails = in.createTypedArrayList(ItemPreRepaymentPlanBean.CREATOR);
    }

    public static final Creator<RepaymentPlanAllBean> CREATOR = new Creator<RepaymentPlanAllBean>() {
        @Override
        public RepaymentPlanAllBean createFromParcel(Parcel in) {
            return new RepaymentPlanAllBean(in);
        }

        @Override
        public RepaymentPlanAllBean[] newArray(int size) {
            return new RepaymentPlanAllBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(repayPlan,i);
        parcel.writeString(respMsg);
        parcel.writeTypedList(paymentDetails);
    }
}
