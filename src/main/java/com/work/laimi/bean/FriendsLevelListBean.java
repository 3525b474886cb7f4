/*
 * Carries one record of public fields and lets Android pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor move the same eleven fields in the same order. CREATOR
 * is the entry point the platform uses to rebuild an instance.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendsLevelListBean implements Parcelable {

    public String className;
    public String name;
    public long id;
    public long userId;
    public long orderUserId;
    public String rokeAmt;
    public String orderNo;
    public int orderType;
    public String createTime;
    public String phone;
    public int types;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them: longs first, then strings
     * and ints. Parcel data carries no field names, so changing or adding a read on one side only
     * shifts every later value.
     */
    protected FriendsLevelListBean(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        orderUserId = in.readLong();
        rokeAmt = in.readString();
        orderNo = in.readString();
        orderType = in.readInt();
        createTime = in.readString();
        phone = in.readString();
        className = in.readString();
        name = in.readString();
        types = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(orderUserId);
        dest.writeString(rokeAmt);
        dest.writeString(orderNo);
        dest.writeInt(orderType);
        dest.writeString(createTime);
        dest.writeString(phone);
        dest.writeString(className);
        dest.writeString(name);
        dest.writeInt(types);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling, including when FriendsListBean
     * rebuilds its typed list.
     */
    public static final Creator<FriendsLevelListBean> CREATOR = new Creator<FriendsLevelListBean>() {
        @Override
        public FriendsLevelListBean createFromParcel(Parcel in) {
            return new FriendsLevelListBean(in);
        }

        @Override
        public FriendsLevelListBean[] newArray(int size) {
            return new FriendsLevelListBean[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out className, name and types, although all three are still parcelled.
        return "FriendsLevelListBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", orderUserId=" + orderUserId +
                ", rokeAmt='" + rokeAmt + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", createTime='" + createTime + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
