/*
 * Bundles three string values, UserId, IsRealName and ClassId, which the constructor sets together
 * and the accessors can read or replace.
 */
package com.work.laimi.bean;

public class MemberManageD {

    private String UserId;
    private String IsRealName;
    private String ClassId;

    /**
     * There is no no-argument constructor, so every instance receives all three values at
     * creation, and any of them may be null.
     */
    public MemberManageD(String userId, String isRealName, String classId) {
        UserId = userId;
        IsRealName = isRealName;
        ClassId = classId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getIsRealName() {
        return IsRealName;
    }

    public void setIsRealName(String IsRealName) {
        this.IsRealName = IsRealName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    @Override
    public String toString() {
        return "MemberManageD{" +
                "UserId='" + UserId + '\'' +
                ", IsRealName='" + IsRealName + '\'' +
                ", ClassId='" + ClassId + '\'' +
                '}';
    }
}
