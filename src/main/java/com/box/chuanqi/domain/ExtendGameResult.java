/*
 * A reply carrying a code and a data object whose only field is the game id gid, both as text.
 */
package com.box.chuanqi.domain;

public class ExtendGameResult {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gid;

        public String getGid() {
            return gid;
        }
    }
}
