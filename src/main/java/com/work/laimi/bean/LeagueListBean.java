/*
 * Pairs the nowLevelName string with a list of LeagueBean entries and parcels both.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeagueListBean implements Parcelable {

    public String nowLevelName;
    public List<LeagueBean> list;

    /**
     * The string must be read before the list because it was written first. The list is rebuilt
     * with LeagueBean.CREATOR, so its element format is whatever LeagueBean writes, and a list
     * written as null comes back as null.
     */
    protected LeagueListBean(Parcel in) {
        nowLevelName = in.readString();
        list = in.createTypedArrayList(LeagueBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nowLevelName);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeagueListBean> CREATOR = new Creator<LeagueListBean>() {
        @Override
        public LeagueListBean createFromParcel(Parcel in) {
            return new LeagueListBean(in);
        }

        @Override
        public LeagueListBean[] newArray(int size) {
            return new LeagueListBean[size];
        }
    };
}
