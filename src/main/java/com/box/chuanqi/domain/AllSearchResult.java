/*
 * Holds one search hit: an id, a game name and a cover address, the last two shown by
 * SearchAdapter.
 */
package com.box.chuanqi.domain;

/**
 * Search answers are a JSON array of ListsBean.
 */
public class AllSearchResult {

    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }
    }
}
