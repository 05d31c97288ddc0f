/*
 * Holds a filtered game list: a string a and a list c of games, each with gid, name, cover,
 * otherpay and flag.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class FilterGameBean {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String gamename;
        private String otherpay;
        /**
         * otherpay and flag are strings, so callers compare the server's text; both stay null if
         * not filled.
         */
        private String flag;
        private String pic;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getOtherpay() {
            return otherpay;
        }

        public String getFlag() {
            return flag;
        }

        public String getPic() {
            return pic;
        }
    }
}
