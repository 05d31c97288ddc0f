/*
 * Parsed rebate listing: an int a and a list of CBean rows. Each row names a game (gid, gamename),
 * a date, addition, user_amount, xiaohao and the role and server ids and names.
 */
package com.box.chuanqi.domain;

import java.util.List;

public class RebateBean {
    /**
     * a is an int here, unlike the String a of LoginResult, UpdateResult and YzmResult, so a
     * missing key reads as 0.
     */
    private int a;
    private List<CBean> c;

    public int getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String date;
        private String gid;
        private String addition;
        private String user_amount;
        private String xiaohao;
        private String gamename;
        private String rolename;
        private String roleid;
        private String servername;
        /**
         * gid, date, xiaohao, rolename, roleid, servername and serverid match the keys
         * NetWork.submitRebateInfo sends.
         */
        private String serverid;

        public String getDate() {
            return date;
        }

        public String getGid() {
            return gid;
        }

        public String getAddition() {
            return addition;
        }

        public String getUser_amount() {
            return user_amount;
        }

        public String getXiaohao() {
            return xiaohao;
        }

        public String getGamename() {
            return gamename;
        }

        public String getRolename() {
            return rolename;
        }

        public String getRoleid() {
            return roleid;
        }

        public String getServername() {
            return servername;
        }

        public String getServerid() {
            return serverid;
        }
    }
}
