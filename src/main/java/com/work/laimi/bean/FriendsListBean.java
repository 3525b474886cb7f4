/*
 * Groups a friend count, a rebate figure, a name and a list of FriendsLevelListBean records, and
 * parcels the whole group in one pass.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FriendsListBean implements Parcelable {

    public int friendNum;
    public double friendRebate;
    public String name;
    public List<FriendsLevelListBean> list;

    /**
     * The list is rebuilt through FriendsLevelListBean.CREATOR, so it depends on that class
     * reading and writing its fields in matching order. A list written as null comes back as null.
     */
    protected FriendsListBean(Parcel in) {
        friendNum = in.readInt();
        friendRebate = in.readDouble();
        name = in.readString();
        list = in.createTypedArrayList(FriendsLevelListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(friendNum);
        dest.writeDouble(friendRebate);
        dest.writeString(name);
        // Written last to match the constructor, which reads the list after the name.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FriendsListBean> CREATOR = new Creator<FriendsListBean>() {
        @Override
        public FriendsListBean createFromParcel(Parcel in) {
            return new FriendsListBean(in);
        }

        @Override
        public FriendsListBean[] newArray(int size) {
            return new FriendsListBean[size];
        }
    };

    @Override
    public String toString() {
        return "FriendsListBean{" +
                "friendNum=" + friendNum +
                ", friendRebate=" + friendRebate +
                ", name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
