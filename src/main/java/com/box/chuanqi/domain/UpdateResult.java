/*
 * Parsed update check answer: strings a and b plus a CBean with the offered version, its text and
 * a download_url.
 */
package com.box.chuanqi.domain;

public class UpdateResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * version is a String, so any comparison with the installed version must parse it first.
         */
        private String version;
        private String text;
        private String download_url;

        public String getVersion() {
            return version;
        }

        public String getText() {
            return text;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
