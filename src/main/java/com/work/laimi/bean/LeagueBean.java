/*
 * Describes one entry with private fields, public accessors and Parcelable support so instances
 * can be handed between Android components. The Parcel constructor and writeToParcel move all
 * seven fields in one fixed order, ending with the detailImg list of strings. toString prints
 * every field, so it shows the full state when logged.
 */
package com.work.laimi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeagueBean implements Parcelable {

    private long id;
    private String name;
    private String upgradeAmt;
    /**
     * An int while id is a long, which is why one is parcelled with writeInt and the other with
     * writeLong; the read calls must use the same widths.
     */
    private int oemId;
    private String nowLevelName;
    private String goodsImg;
    private List<String> detailImg;

    /**
     * Reads in the same order writeToParcel writes. createStringArrayList returns null when a null
     * list was written, so detailImg can be null after unparcelling.
     */
    protected LeagueBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        upgradeAmt = in.readString();
        oemId = in.readInt();
        nowLevelName = in.readString();
        goodsImg = in.readString();
        detailImg = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(upgradeAmt);
        dest.writeInt(oemId);
        dest.writeString(nowLevelName);
        dest.writeString(goodsImg);
        // This is the last write, matching the last read in the constructor.
        dest.writeStringList(detailImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeagueBean> CREATOR = new Creator<LeagueBean>() {
        @Override
        public LeagueBean createFromParcel(Parcel in) {
            return new LeagueBean(in);
        }

        @Override
        public LeagueBean[] newArray(int size) {
            return new LeagueBean[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(List<String> detailImg) {
        this.detailImg = detailImg;
    }

    @Override
    public String toString() {
        return "LeagueBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", upgradeAmt='" + upgradeAmt + '\'' +
                ", oemId=" + oemId +
                ", nowLevelName='" + nowLevelName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", detailImg=" + detailImg +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpgradeAmt() {
        return upgradeAmt;
    }

    public void setUpgradeAmt(String upgradeAmt) {
        this.upgradeAmt = upgradeAmt;
    }

    public int getOemId() {
        return oemId;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public String getNowLevelName() {
        return nowLevelName;
    }

    public void setNowLevelName(String nowLevelName) {
        this.nowLevelName = nowLevelName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
}
