// Stand-in for Alibaba Baichuan's login Session (a vendor SDK not on Maven Central): the signed-in Taobao user.
package com.alibaba.baichuan.trade.biz.login;

public class Session {
    public String userid;
    public String openId;
    public String nick;
}
