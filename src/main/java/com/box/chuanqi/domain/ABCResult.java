package com.box.chuanqi.domain;

/**
 * Common answer: a = "1" on success, b = message, c = payload text.
 */
public class ABCResult {
    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
