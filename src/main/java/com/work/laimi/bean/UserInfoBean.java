/*
 * User profile split into two public nested holders: details such as id, nickname, avatar and
 * personal fields, and account data such as group, forever flag, phone and auth code.
 */
package com.work.laimi.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    public UserDetailBean user_detail;
    public UserMsgBean user_msg;

    public static class UserDetailBean {

        public String user_id;
        public String nickname;
        public String avatar;
        public String truename, weixin, qq, email, address, birthday, sex;
    }

    public static class UserMsgBean {

        public String group_id;
        public String is_forever;
        public String phone;
        public String auth_code;
    }
}
