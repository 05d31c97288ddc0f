package com.box.chuanqi.domain;

public class UserInfo {
    private String user_login;
    private String weidu;

    public String getUser_login() {
        return user_login;
    }

    /**
     * Unread message count.
     */
    public String getWeidu() {
        return weidu;
    }
}
