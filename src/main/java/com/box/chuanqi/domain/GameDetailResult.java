/*
 * Holds one game's detail reply: code and msg as text, and data with the game's text, media
 * addresses, state and counters.
 */
package com.box.chuanqi.domain;

public class GameDetailResult {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is private with only a getter, so values come only from reflective filling and
     * stay null otherwise.
     */
    public static class DataBean {
        private String gamename;
        private String pic;
        private String typeword;
        private String introduction;
        private String video;
        private String discount;
        private String booking;
        private String download_url;
        /**
         * collected and booked are strings, not booleans, so callers compare text to read them.
         */
        private String collected;
        private String booked;
        /**
         * Counts, score, discount and coupon money all arrive as strings; a caller doing math must
         * parse them and handle text that is not a number.
         */
        private String collect_count;
        private String comment_count;
        private String score;
        private String coupon_money;
        private String coupon_count;

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getVideo() {
            return video;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBooking() {
            return booking;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getCollected() {
            return collected;
        }

        public String getBooked() {
            return booked;
        }

        public String getCollect_count() {
            return collect_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getScore() {
            return score;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_count() {
            return coupon_count;
        }
    }
}
