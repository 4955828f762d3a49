package com.fenrino.zsqixingguan.utils;

import android.text.TextUtils;

/**
 * The login state: the token, kept in SPManager across launches, and the current user. Methods
 * are synchronized because exit() may run on a network thread.
 */
public class UserManager {
    private static volatile UserManager userManager;
    private String token;
    private User user;

    private UserManager() {
        token = SPManager.getToken();
    }

    public static UserManager getInstance() {
        if (userManager == null) {
            synchronized (UserManager.class) {
                if (userManager == null) {
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void saveToken(String token) {
        this.token = token;
        SPManager.saveToken(token);
    }

    public synchronized boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public synchronized User getUser() {
        return user;
    }

    public synchronized void setUser(User user) {
        this.user = user;
    }

    /**
     * Logs out: forgets the token, here and in SPManager, and the user.
     */
    public synchronized void exit() {
        token = "";
        user = null;
        SPManager.saveToken("");
    }
}
