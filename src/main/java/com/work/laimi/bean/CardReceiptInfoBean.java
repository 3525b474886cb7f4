/*
 * Parcelable transfer summary: the number, name and type of the source card and of the destination
 * card, plus an amount held as a double. The Parcel constructor and writeToParcel move the seven
 * fields in one fixed order, and toString prints them all.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardReceiptInfoBean implements Parcelable {
    public String fromCardNum;
    public String fromCardName;
    public String fromCardType;
    public String toCardNum;
    public String toCardName;
    public String toCardType;
    /**
     * Written with writeDouble and read with readDouble, so the amount crosses the parcel as a
     * full 8-byte double.
     */
    public double money;

    @Override
    public String toString() {
        // Lists all seven fields in declaration order with the strings quoted; a null field prints
        // as null.
        return "CardReceiptInfoBean{" +
                "fromCardNum='" + fromCardNum + '\'' +
                ", fromCardName='" + fromCardName + '\'' +
                ", fromCardType='" + fromCardType + '\'' +
                ", toCardNum='" + toCardNum + '\'' +
                ", toCardName='" + toCardName + '\'' +
                ", toCardType='" + toCardType + '\'' +
                ", money=" + money +
                '}';
    }

    /**
     * Used to fill the fields one by one before the object is parcelled.
     */
    public CardReceiptInfoBean() {
    }



    /**
     * Reads the six strings and then the double, matching writeToParcel step for step. Reordering
     * either side shifts every later value.
     */
    protected CardReceiptInfoBean(Parcel in) {
        fromCardNum = in.readString();
        fromCardName = in.readString();
        fromCardType = in.readString();
        toCardNum = in.readString();
        toCardName = in.readString();
        toCardType = in.readString();
        money = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromCardNum);
        dest.writeString(fromCardName);
        dest.writeString(fromCardType);
        dest.writeString(toCardNum);
        dest.writeString(toCardName);
        dest.writeString(toCardType);
        dest.writeDouble(money);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Looked up by Android under this exact name when unparcelling.
     */
    public static final Creator<CardReceiptInfoBean> CREATOR = new Creator<CardReceiptInfoBean>() {
        @Override
        public CardReceiptInfoBean createFromParcel(Parcel in) {
            return new CardReceiptInfoBean(in);
        }

        @Override
        public CardReceiptInfoBean[] newArray(int size) {
            return new CardReceiptInfoBean[size];
        }
    };
}
