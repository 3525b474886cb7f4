/*
 * Parcelable passage entry with rate, fee, min and max limits, a time window, a free flag, a
 * remark and an isSelect flag. writeToParcel and the Parcel constructor must handle all twelve
 * fields in the same order and with the same types. Any mismatch shifts every later read.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardChoosePassageListBean implements Parcelable {

    public int id;
    public String subId;
    public String name;
    public String rate;
    public String fee;
    public String normMin;
    public String normMax;
    public String timeBegin;
    public String timeEnd;
    public int isFree;
    public String remark;
    public boolean isSelect;
    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both.
     */
    protected CardChoosePassageListBean(Parcel in) {
        id = in.readInt();
        subId = in.readString();
        name = in.readString();
        rate = in.readString();
        fee = in.readString();
        normMin = in.readString();
        normMax = in.readString();
        timeBegin = in.readString();
        timeEnd = in.readString();
        isFree = in.readInt();
        remark = in.readString();
        // Parcel has no boolean type here, so the flag travels as a byte. writeToParcel writes 1
        // or 0, and any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subId);
        dest.writeString(name);
        dest.writeString(rate);
        dest.writeString(fee);
        dest.writeString(normMin);
        dest.writeString(normMax);
        dest.writeString(timeBegin);
        dest.writeString(timeEnd);
        dest.writeInt(isFree);
        dest.writeString(remark);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and newArray supplies
     * typed arrays for parcelled arrays.
     */
    public static final Creator<CardChoosePassageListBean> CREATOR = new Creator<CardChoosePassageListBean>() {
        @Override
        public CardChoosePassageListBean createFromParcel(Parcel in) {
            return new CardChoosePassageListBean(in);
        }

        @Override
        public CardChoosePassageListBean[] newArray(int size) {
            return new CardChoosePassageListBean[size];
        }
    };
}
