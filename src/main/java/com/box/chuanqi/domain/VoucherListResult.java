/*
 * Parsed voucher page: lists holds entries with money and condition strings and a nested gameinfo
 * giving the game's gid, name and picture.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class VoucherListResult {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String money;
        private String condition;
        /**
         * gameinfo is an object of its own, so check it for null before reading its gid, name or
         * picture.
         */
        private GameinfoBean gameinfo;

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public static class GameinfoBean {
            private String gid;
            private String gamename;
            private String pic;

            public String getGid() {
                return gid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
