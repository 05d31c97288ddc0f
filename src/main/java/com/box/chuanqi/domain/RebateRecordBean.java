/*
 * Parsed rebate record list: each CBean row has the game name, date, user_amount, addition, role
 * and server names and a status, all Strings. Unlike RebateBean rows it carries no ids and adds
 * status; the two CBean classes are distinct, so one cannot stand in for the other.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class RebateRecordBean {
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gamename;
        private String date;
        private String user_amount;
        private String addition;
        private String rolename;
        private String servername;
        private String status;

        public String getGamename() {
            return gamename;
        }

        public String getDate() {
            return date;
        }

        public String getUser_amount() {
            return user_amount;
        }

        public String getAddition() {
            return addition;
        }

        public String getRolename() {
            return rolename;
        }

        public String getServername() {
            return servername;
        }

        public String getStatus() {
            return status;
        }
    }
}
