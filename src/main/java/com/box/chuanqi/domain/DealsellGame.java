/*
 * Holds a reply with a string a and the list of games, each with a gid, a name and a cover
 * address.
 */
package com.box.chuanqi.domain;

import java.util.List;

/**
 * Games the user can sell an account of.
 */
public class DealsellGame {
    private String a;
    /**
     * lists sits at the top level, not under a c field as in other replies.
     */
    private List<ListsBean> lists;

    public String getA() {
        return a;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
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
