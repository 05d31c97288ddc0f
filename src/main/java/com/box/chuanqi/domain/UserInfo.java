package com.box.chuanqi.domain;

public class UserInfo {
    private String uid;
    private String user_login;
    private String weidu;
    private String phone;

    public String getUid() {
        return uid;
    }

    public String getUser_login() {
        return user_login;
    }

    /**
     * Unread message count.
     */
    public String getWeidu() {
        return weidu;
    }

    /**
     * The bound phone, empty when none is bound.
     */
    public String getPhone() {
        return phone;
    }
}
