/*
 * Holds one card's repayment summary for a list item and lets Android pass it between components
 * as a Parcelable. The parcel layout is a long id, an int itemType, then ten strings, and the
 * Parcel constructor reads them back in that same order. The only declared constructor is the
 * protected Parcel one, so there is no no-argument constructor for outside code to call with new.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *账卡item
 */
public class RepaymentCartListBean implements Parcelable {

    public String bankCode;
    public String bankName;
    public String cardCode;
    public String totalAmt;
    public String notyetAmt;
    public String billTime;
    public String repTime;
    public String states;
    public String amount;   //费率金额
    public String returnAmt;
    public long id;
    public int itemType;//0一卡，1多卡

    /**
     * itemType must be read second, as an int, to match writeInt in writeToParcel; reading it in
     * any other position or type would corrupt every field after it.
     */
    protected RepaymentCartListBean(Parcel in) {
        id = in.readLong();
        itemType = in.readInt();
        cardCode = in.readString();
        bankName = in.readString();
        bankCode = in.readString();
        totalAmt = in.readString();
        returnAmt = in.readString();
        notyetAmt = in.readString();
        billTime = in.readString();
        repTime = in.readString();
        states = in.readString();
        amount = in.readString();
    }

    public static final Creator<RepaymentCartListBean> CREATOR = new Creator<RepaymentCartListBean>() {
        @Override
        public RepaymentCartListBean createFromParcel(Parcel in) {
            return new RepaymentCartListBean(in);
        }

        @Override
        public RepaymentCartListBean[] newArray(int size) {
            return new RepaymentCartListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. A new field must be added at the same position here and in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeInt(itemType);
        parcel.writeString(cardCode);
        parcel.writeString(bankName);
        parcel.writeString(bankCode);
        parcel.writeString(totalAmt);
        parcel.writeString(returnAmt);
        parcel.writeString(notyetAmt);
        parcel.writeString(billTime);
        parcel.writeString(repTime);
        parcel.writeString(states);
        parcel.writeString(amount);
    }
}
