/*
 * Holds one deal's reply: code plus data, which has the deal's text fields, a list of picture
 * strings and a list of other rows of the type DealBean pages use.
 */
package com.box.chuanqi.domain;

import java.util.List;

/**
 * One deal (DEAL_DETAIL) with its pictures and other deals of its game on sale.
 */
public class DealDetailBean {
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
        private String xiaohao_id;
        private String time;
        private String title;
        private String gamename;
        /**
         * prices is text as sent, not a number.
         */
        private String prices;
        private String server;
        private String describe;
        /**
         * pics and others stay null unless the reply fills them.
         */
        private List<String> pics;
        /**
         * others reuses DealBean.CBean.ListsBean, so any view built for deal list rows can show
         * these entries unchanged.
         */
        private List<DealBean.CBean.ListsBean> others;

        public String getGid() {
            return gid;
        }

        public String getXiaohao_id() {
            return xiaohao_id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPrices() {
            return prices;
        }

        public String getServer() {
            return server;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<DealBean.CBean.ListsBean> getOthers() {
            return others;
        }
    }
}
