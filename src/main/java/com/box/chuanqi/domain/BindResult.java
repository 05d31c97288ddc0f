/*
 * A read-only reply holding an int a and a string b.
 */
package com.box.chuanqi.domain;

public class BindResult {
    private int a;
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
