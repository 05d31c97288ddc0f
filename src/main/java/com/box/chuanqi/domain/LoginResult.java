package com.box.chuanqi.domain;

/**
 * Answer to a login: a = "1" on success, b = message, c = the user.
 */
public class LoginResult {
    private String a;
    private String b;
    private UserInfo c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public UserInfo getC() {
        return c;
    }
}
