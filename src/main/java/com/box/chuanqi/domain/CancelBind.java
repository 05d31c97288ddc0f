/*
 * A reply that is read only for its single string b.
 */
package com.box.chuanqi.domain;

public class CancelBind {
    private String b;

    public String getB() {
        return b;
    }
}
