/*
 * Holds the daily task reply: a string a and a list c of tasks, each with id, name, content,
 * reward method, price and an int st.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class DailyTaskResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String tid;
        private String name;
        private String content;
        private String reward_method;
        private String price;
        /**
         * st is the only int field of a task, so a missing value reads as 0, while missing strings
         * read as null.
         */
        private int st;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getReward_method() {
            return reward_method;
        }

        public String getPrice() {
            return price;
        }

        public int getSt() {
            return st;
        }
    }
}
