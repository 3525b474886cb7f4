// Stand-in for Alibaba Baichuan (com.alibaba.baichuan.trade.biz.login) AlibcLogin, a vendor sign-in SDK not on Maven
// Central: a plain stand-in whose log-in always succeeds, on the main thread, with a session for a Taobao user made
// up once per process.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session mSession;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mSession == null) {
                    Session session = new Session();
                    session.userid = String.valueOf(100000000000L + (long) (new Random().nextDouble() * 899999999999L));
                    session.openId = "open" + session.userid;
                    session.nick = "tb" + session.userid.substring(session.userid.length() - 6);
                    mSession = session;
                }
                callback.onSuccess(0, mSession.openId, mSession.nick);
            }
        });
    }

    public Session getSession() {
        return mSession;
    }
}
