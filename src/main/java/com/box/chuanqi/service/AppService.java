package com.box.chuanqi.service;

import com.box.chuanqi.domain.BoxSettingResult;
import com.box.chuanqi.domain.UserInfo;

/**
 * State shared by every screen while the app runs: login, user info and the box settings.
 */
public class AppService {

    public static boolean isLogined;
    public static String startGameId;
    public static String phoneType = "android";
    private static UserInfo userInfo;
    private static final BoxSettingResult.CBean mboxSettingBean = new BoxSettingResult.CBean();

    /**
     * Never null: an empty UserInfo stands for a user not yet known.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static BoxSettingResult.CBean getMboxSettingBean() {
        return mboxSettingBean;
    }
}
