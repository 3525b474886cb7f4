/*
 * Carries one plan entry of fourteen public fields and makes it Parcelable so it can move between
 * Android components. amount is held as a string, so nothing here parses or validates it.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提前还款计划列表
 */
public class ItemPreRepaymentPlanBean implements Parcelable {

    public long id;
    public String planId;
    public String amount;
    public String industryId;
    public String industryName;
    public String activeTime;
    public String createTime;
    public int type;
    public int status;
    public String statusStr;
    public String remark;
    public String cardNo;
    public String orderNo;
    public long userId;

    /**
     * Reads in the order id, six strings, type and status, four strings, then userId, which is the
     * same sequence writeToParcel writes. Any new field must go at the same position in both
     * methods, or later values are read into the wrong fields.
     */
    protected ItemPreRepaymentPlanBean(Parcel in) {
        id = in.readLong();
        planId = in.readString();
        amount = in.readString();
        industryId = in.readString();
        industryName = in.readString();
        activeTime = in.readString();
        createTime = in.readString();
        type = in.readInt();
        status = in.readInt();
        statusStr = in.readString();
        remark = in.readString();
        cardNo = in.readString();
        orderNo = in.readString();
        userId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(planId);
        dest.writeString(amount);
        dest.writeString(industryId);
        dest.writeString(industryName);
        dest.writeString(activeTime);
        dest.writeString(createTime);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(statusStr);
        dest.writeString(remark);
        dest.writeString(cardNo);
        dest.writeString(orderNo);
        dest.writeLong(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only way instances are created here, since the one constructor is protected and
     * takes a Parcel.
     */
    public static final Creator<ItemPreRepaymentPlanBean> CREATOR = new Creator<ItemPreRepaymentPlanBean>() {
        @Override
        public ItemPreRepaymentPlanBean createFromParcel(Parcel in) {
            return new ItemPreRepaymentPlanBean(in);
        }

        @Override
        public ItemPreRepaymentPlanBean[] newArray(int size) {
            return new ItemPreRepaymentPlanBean[size];
        }
    };
}
