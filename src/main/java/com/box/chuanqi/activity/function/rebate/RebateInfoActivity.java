package com.box.chuanqi.activity.function.rebate;

import android.content.Context;
import android.content.Intent;

import com.box.chuanqi.activity.base.TitleActivity;

public class RebateInfoActivity extends TitleActivity {

    public static void startSelf(Context context, String userLogin, String date, String gid, String addition, String userAmount,
                                 String xiaohao, String gamename, String date2, String rolename, String roleid, String servername, String serverid) {
        context.startActivity(new Intent(context, RebateInfoActivity.class));
    }

    @Override
    protected String titleText() {
        return "申请返利";
    }
}
