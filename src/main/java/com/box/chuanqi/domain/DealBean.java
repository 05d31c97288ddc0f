/*
 * Holds one page of deal listings: code, then data with the page numbers and the list rows;
 * DealDetailBean reuses the row type for its other deals.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class DealBean {
    private String code;
    private CBean data;

    public String getCode() {
        return code;
    }

    public CBean getData() {
        return data;
    }

    public static class CBean {
        /**
         * The page numbers are ints, so both read as 0 when the reply leaves them out.
         */
        private int now_page;
        private int total_page;
        /**
         * lists stays null, not empty, when nothing fills it.
         */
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
            private String id;
            /**
             * sell is the row's only int; prices and total are text as sent, so any arithmetic
             * must parse them first.
             */
            private int sell;
            private String time;
            private String pic;
            private String pic1;
            private String title;
            private String gamename;
            private String prices;
            private String total;

            public String getId() {
                return id;
            }

            public int getSell() {
                return sell;
            }

            public String getTime() {
                return time;
            }

            public String getPic() {
                return pic;
            }

            public String getPic1() {
                return pic1;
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

            public String getTotal() {
                return total;
            }
        }
    }
}
