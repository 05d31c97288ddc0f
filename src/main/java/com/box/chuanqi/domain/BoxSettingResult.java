/*
 * Wraps the box settings reply: strings a and b and the settings object c; only the settings have
 * setters, so they can be changed after parsing.
 */
package com.box.chuanqi.domain;

public class BoxSettingResult {
    private String a;
    private String b;
    /**
     * c is the one nested object, and it stays null unless the reply fills it.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    /**
     * Also the app's own copy of the settings (AppService.getMboxSettingBean()).
     */
    public static class CBean {
        /**
         * Every setting, flags included, is a String, so callers compare the server's text rather
         * than test a boolean, and a missing field stays null.
         */
        private String is_usertg;
        private String isdkj;
        private String isShowHeji;
        private String isShowWithdraw;
        private String vipboxstatus;
        private String isShowOneKeyLogin;
        private String rcactivity;
        private String activityName;
        private String activityUrl;
        private String packageName;

        public String getIs_usertg() {
            return is_usertg;
        }

        /**
         * Like every setter here, it stores the value as given with no check, so null or an empty
         * string is kept as it is.
         */
        public void setIs_usertg(String is_usertg) {
            this.is_usertg = is_usertg;
        }

        public String getIsdkj() {
            return isdkj;
        }

        public void setIsdkj(String isdkj) {
            this.isdkj = isdkj;
        }

        public String getIsShowHeji() {
            return isShowHeji;
        }

        public void setIsShowHeji(String isShowHeji) {
            this.isShowHeji = isShowHeji;
        }

        public String getIsShowWithdraw() {
            return isShowWithdraw;
        }

        public void setIsShowWithdraw(String isShowWithdraw) {
            this.isShowWithdraw = isShowWithdraw;
        }

        public String getVipboxstatus() {
            return vipboxstatus;
        }

        public void setVipboxstatus(String vipboxstatus) {
            this.vipboxstatus = vipboxstatus;
        }

        public String getIsShowOneKeyLogin() {
            return isShowOneKeyLogin;
        }

        public void setIsShowOneKeyLogin(String isShowOneKeyLogin) {
            this.isShowOneKeyLogin = isShowOneKeyLogin;
        }

        public String getRcactivity() {
            return rcactivity;
        }

        public void setRcactivity(String rcactivity) {
            this.rcactivity = rcactivity;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
