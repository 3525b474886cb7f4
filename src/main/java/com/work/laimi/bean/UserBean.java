/*
 * User session values in public mutable fields: user id, group id, token, avatar, nickname and a
 * forever flag, all strings set together in one constructor.
 */
package com.work.laimi.bean;

public class UserBean {

    public String user_id;
    public String group_id;
    public String token;
    public String avatar;
    public String nickname;
    public String is_forever;

    public UserBean(String user_id, String group_id, String token, String avatar, String nickname, String is_forever) {
        this.user_id = user_id;
        this.group_id = group_id;
        this.token = token;
        this.avatar = avatar;
        this.nickname = nickname;
        this.is_forever = is_forever;
    }
}
