/*
 * Parsed marquee answer: a code string and a list of entries whose only field is their
 * introduction text.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class MarqueeResult {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }
    }
}
