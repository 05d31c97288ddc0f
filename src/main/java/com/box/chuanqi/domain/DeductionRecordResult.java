/*
 * Holds one page of the user's coupons: page numbers and rows of game id, game name, amount text
 * and expiry.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class DeductionRecordResult {
    private int now_page;
    private int total_page;
    private List<ListsBean> lists;

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String gid;
        private String gamename;
        private String money;
        /**
         * A long that the adapter passes to Util.formatTime; for example, 86400 is one day after
         * the epoch.
         */
        private long end_time;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Expiry in seconds.
         */
        public long getEnd_time() {
            return end_time;
        }
    }
}
