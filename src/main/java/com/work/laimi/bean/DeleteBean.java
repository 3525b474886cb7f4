/*
 * Immutable pair of a user id and a record id, set in the constructor. `toString` prints both in
 * quotes.
 */
package com.work.laimi.bean;

public class DeleteBean {

    private String userId;
    private String id;

    public DeleteBean(String userId, String id) {
        this.userId = userId;
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DeleteBean{" +
                "userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
