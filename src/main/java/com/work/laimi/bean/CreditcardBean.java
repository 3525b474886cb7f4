/*
 * Holds a card listing as a count plus two lists, one of NotSingleCardListBean entries and one of
 * SingleCardListBean entries, and defines both entry types as nested classes. Every field is
 * public and also has a plain getter and setter, so a direct write and a setter call change the
 * same value. No setter checks or converts its input. Both entry types carry the same fields
 * except that only NotSingleCardListBean has througRate. Nothing here sorts, filters or counts the
 * lists, and the toString methods only render the contents as text.
 */
package com.work.laimi.bean;

import java.util.List;

public class CreditcardBean {

    /**
     * Stored apart from the lists: nothing in this class sets it from the size of either list or
     * checks it against them, so it can disagree with them. It is 0 until assigned.
     */
    public int count;
    /**
     * Both lists start null and stay null until a setter or a direct assignment supplies them, so
     * callers must check for null before iterating. Which entries go in which list is decided by
     * whoever fills them, not by this class.
     */
    public List<NotSingleCardListBean> notSingleCardList;
    public List<SingleCardListBean> singleCardList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NotSingleCardListBean> getNotSingleCardList() {
        return notSingleCardList;
    }

    public void setNotSingleCardList(List<NotSingleCardListBean> notSingleCardList) {
        this.notSingleCardList = notSingleCardList;
    }

    public List<SingleCardListBean> getSingleCardList() {
        return singleCardList;
    }

    public void setSingleCardList(List<SingleCardListBean> singleCardList) {
        this.singleCardList = singleCardList;
    }

    @Override
    public String toString() {
        // Concatenating a list calls its own toString, which for the standard java.util lists
        // prints each element inside brackets through the nested classes' toString. A null list
        // prints as the word null.
        return "CreditcardBean{" +
                "count=" + count +
                ", notSingleCardList=" + notSingleCardList +
                ", singleCardList=" + singleCardList +
                '}';
    }

    /**
     * One entry of notSingleCardList. Its fields match SingleCardListBean one for one except for
     * the extra througRate, and the two classes share no code, so each common field is declared
     * twice.
     */
    public static class NotSingleCardListBean {

        public int bankId;
        /**
         * A double, so amounts are binary floating point: 0.1 is not stored exactly, and toString
         * prints a whole amount such as 5000 as 5000.0.
         */
        public double cardAmount;
        public int delStatus;
        public String labelTitle;
        public String littleFlag;
        public int merCardId;
        public String merCardImg;
        public String merCardName;
        public String leadPageUrl;

        public String getLeadPageUrl() {
            return leadPageUrl;
        }

        public void setLeadPageUrl(String leadPageUrl) {
            this.leadPageUrl = leadPageUrl;
        }

        public int plaId;
        public int singleCard;
        public int sort;
        /**
         * Kept as text exactly as assigned. Nothing here parses it as a number, so any arithmetic
         * needs a parse by the caller.
         */
        public String througRate;
        public int wormStatus;
        public String settlementRules;

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public double getCardAmount() {
            return cardAmount;
        }

        public void setCardAmount(double cardAmount) {
            this.cardAmount = cardAmount;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        public void setLabelTitle(String labelTitle) {
            this.labelTitle = labelTitle;
        }

        public String getLittleFlag() {
            return littleFlag;
        }

        public void setLittleFlag(String littleFlag) {
            this.littleFlag = littleFlag;
        }

        public int getMerCardId() {
            return merCardId;
        }

        public void setMerCardId(int merCardId) {
            this.merCardId = merCardId;
        }

        public String getMerCardImg() {
            return merCardImg;
        }

        public void setMerCardImg(String merCardImg) {
            this.merCardImg = merCardImg;
        }

        public String getMerCardName() {
            return merCardName;
        }

        public void setMerCardName(String merCardName) {
            this.merCardName = merCardName;
        }

        public String getSettlementRules() {
            return settlementRules;
        }

        public void setSettlementRules(String settlementRules) {
            this.settlementRules = settlementRules;
        }

        public int getPlaId() {
            return plaId;
        }

        public void setPlaId(int plaId) {
            this.plaId = plaId;
        }

        public int getSingleCard() {
            return singleCard;
        }

        public void setSingleCard(int singleCard) {
            this.singleCard = singleCard;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getThrougRate() {
            return througRate;
        }

        public void setThrougRate(String througRate) {
            this.througRate = througRate;
        }

        public int getWormStatus() {
            return wormStatus;
        }

        public void setWormStatus(int wormStatus) {
            this.wormStatus = wormStatus;
        }

        @Override
        public String toString() {
            // Lists every field except leadPageUrl and settlementRules, so those two never appear
            // in this output. String fields are wrapped in single quotes and an unset one prints
            // as 'null'. For example, a bankId of 3 with no labelTitle gives
            // NotSingleCardListBean{bankId=3, ..., labelTitle='null', ...}.
            return "NotSingleCardListBean{" +
                    "bankId=" + bankId +
                    ", cardAmount=" + cardAmount +
                    ", delStatus=" + delStatus +
                    ", labelTitle='" + labelTitle + '\'' +
                    ", littleFlag='" + littleFlag + '\'' +
                    ", merCardId=" + merCardId +
                    ", merCardImg='" + merCardImg + '\'' +
                    ", merCardName='" + merCardName + '\'' +
                    ", plaId=" + plaId +
                    ", singleCard=" + singleCard +
                    ", sort=" + sort +
                    ", througRate='" + througRate + '\'' +
                    ", wormStatus=" + wormStatus +
                    '}';
        }
    }

    /**
     * One entry of singleCardList, with the same fields as NotSingleCardListBean minus througRate.
     * Its int fields default to 0 and its strings to null until set.
     */
    public static class SingleCardListBean {

        public int bankId;
        public double cardAmount;
        public int delStatus;
        public String labelTitle;
        public String littleFlag;
        public int merCardId;
        public String merCardImg;
        public String merCardName;
        public int plaId;
        public String leadPageUrl;
        public int singleCard;
        public int sort;
        public int wormStatus;
        public String settlementRules;

        public String getLeadPageUrl() {
            return leadPageUrl;
        }

        public void setLeadPageUrl(String leadPageUrl) {
            this.leadPageUrl = leadPageUrl;
        }

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public double getCardAmount() {
            return cardAmount;
        }

        public void setCardAmount(double cardAmount) {
            this.cardAmount = cardAmount;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        public void setLabelTitle(String labelTitle) {
            this.labelTitle = labelTitle;
        }

        public String getLittleFlag() {
            return littleFlag;
        }

        public void setLittleFlag(String littleFlag) {
            this.littleFlag = littleFlag;
        }

        public int getMerCardId() {
            return merCardId;
        }

        public void setMerCardId(int merCardId) {
            this.merCardId = merCardId;
        }

        public String getMerCardImg() {
            return merCardImg;
        }

        public void setMerCardImg(String merCardImg) {
            this.merCardImg = merCardImg;
        }

        public String getMerCardName() {
            return merCardName;
        }

        public void setMerCardName(String merCardName) {
            this.merCardName = merCardName;
        }

        public String getSettlementRules() {
            return settlementRules;
        }

        /**
         * The parameter name is capitalised, but the body assigns the lowercase field, so the
         * getter returns whatever was passed here.
         */
        public void setSettlementRules(String SettlementRules) {
            this.settlementRules = SettlementRules;
        }

        public int getPlaId() {
            return plaId;
        }

        public void setPlaId(int plaId) {
            this.plaId = plaId;
        }

        public int getSingleCard() {
            return singleCard;
        }

        public void setSingleCard(int singleCard) {
            this.singleCard = singleCard;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getWormStatus() {
            return wormStatus;
        }

        public void setWormStatus(int wormStatus) {
            this.wormStatus = wormStatus;
        }

        @Override
        public String toString() {
            // Prints fewer fields than the sibling class: labelTitle is left out here as well as
            // leadPageUrl and settlementRules. A value set in any of those three does not show up
            // when this entry is logged.
            return "SingleCardListBean{" +
                    "bankId=" + bankId +
                    ", cardAmount=" + cardAmount +
                    ", delStatus=" + delStatus +
                    ", littleFlag='" + littleFlag + '\'' +
                    ", merCardId=" + merCardId +
                    ", merCardImg='" + merCardImg + '\'' +
                    ", merCardName='" + merCardName + '\'' +
                    ", plaId=" + plaId +
                    ", singleCard=" + singleCard +
                    ", sort=" + sort +
                    ", wormStatus=" + wormStatus +
                    '}';
        }
    }
}
