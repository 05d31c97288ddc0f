/*
 * Parsed task-centre summary; gold stays a String, while the sign flag and the four task counts
 * are ints, so a missing key reads as 0 rather than null.
 */
package com.box.chuanqi.domain;

/**
 * The task centre's summary: gold, signed in today (1), and claimed / all daily and novice tasks.
 */
public class TaskStateResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String gold;
        private int sign;
        /**
         * Counts come in pairs: daily 2 with daily_total 5 means two of five daily tasks; novice
         * and novice_total work the same way.
         */
        private int daily;
        private int daily_total;
        private int novice;
        private int novice_total;

        public String getGold() {
            return gold;
        }

        public int getSign() {
            return sign;
        }

        public int getDaily() {
            return daily;
        }

        public int getDaily_total() {
            return daily_total;
        }

        public int getNovice() {
            return novice;
        }

        public int getNovice_total() {
            return novice_total;
        }
    }
}
