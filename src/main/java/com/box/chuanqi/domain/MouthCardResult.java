/*
 * Parsed month card answer holding a message string and one CBean for the card; every CBean field,
 * days and coin included, is a String, so callers must parse any number themselves.
 */
package com.box.chuanqi.domain;

/**
 * Month card answer: b = message (empty when only asked), c = the user's card.
 */
public class MouthCardResult {
    private String b;
    private CBean c;

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * The field name keeps the underscore of its JSON key, which parsing must match.
         */
        private String end_date;
        private String days;
        private String coin;
        private String taken;
        private String qq;

        public String getEnd_date() {
            return end_date;
        }

        public String getDays() {
            return days;
        }

        public String getCoin() {
            return coin;
        }

        public String getTaken() {
            return taken;
        }

        public String getQq() {
            return qq;
        }
    }
}
