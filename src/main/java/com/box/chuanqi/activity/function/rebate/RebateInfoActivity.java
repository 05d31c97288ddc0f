/*
 * Shows one recharge's rebate details and submits an application for it. startSelf packs every
 * field into intent extras. initView shows the read-only fields in a text block and fills in three
 * editable role fields. submit sends the extras plus the edited role values through
 * NetWork.submitRebateInfo and closes the screen only on success.
 */
package com.box.chuanqi.activity.function.rebate;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;

import okhttp3.Request;

/**
 * One rebate to apply for: shows the recharge and submits the role details, which the user may correct.
 */
public class RebateInfoActivity extends BaseActivity {

    private EditText etRoleName;
    private EditText etRoleId;
    private EditText etServerName;

    /**
     * Each argument must go to its named key. For example, date is the value submit sends, while
     * date2 is shown only as the recharge date.
     */
    public static void startSelf(Context context, String userLogin, String date, String gid, String addition, String userAmount,
                                 String xiaohao, String gamename, String date2, String rolename, String roleid, String servername, String serverid) {
        context.startActivity(new Intent(context, RebateInfoActivity.class).putExtra("username", userLogin).putExtra("date", date)
                .putExtra("gid", gid).putExtra("addition", addition).putExtra("user_amount", userAmount).putExtra("xiaohao", xiaohao)
                .putExtra("gamename", gamename).putExtra("date2", date2).putExtra("rolename", rolename).putExtra("roleid", roleid)
                .putExtra("servername", servername).putExtra("serverid", serverid));
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_rebate_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        initTitle(R.id.navigation_title, R.id.tv_back, "申请返利");
        ((TextView) findViewById(R.id.tv_info)).setText("游戏：" + extra("gamename") + "\n充值日期：" + extra("date2")
                + "\n充值金额：" + extra("user_amount") + "元\n返利金额：" + extra("addition") + "元\n小号：" + extra("xiaohao")
                + "\n区服ID：" + extra("serverid"));
        etRoleName = findViewById(R.id.et_role_name);
        etRoleId = findViewById(R.id.et_role_id);
        etServerName = findViewById(R.id.et_server_name);
        // Filled in from the extras so the user edits only what is wrong; submit reads these
        // fields back, not the extras.
        etRoleName.setText(extra("rolename"));
        etRoleId.setText(extra("roleid"));
        etServerName.setText(extra("servername"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Returns null for a key the starting intent did not set.
     */
    private String extra(String key) {
        return getIntent().getStringExtra(key);
    }

    private void submit() {
        // The three role fields are trimmed; username, gid, date, xiaohao and serverid come
        // straight from the extras and cannot be edited.
        String rolename = etRoleName.getText().toString().trim();
        showLoadingDialog();
        NetWork.getInstance().submitRebateInfo(extra("username"), extra("gid"), extra("date"), extra("xiaohao"), rolename,
                etRoleId.getText().toString().trim(), etServerName.getText().toString().trim(), extra("serverid"),
                new OkHttpClientManager.ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Both callbacks dismiss the loading dialog first.
                        dismissLoadingDialog();
                        Util.toast(context, "提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(ABCResult response) {
                        dismissLoadingDialog();
                        Util.toast(context, response.getB());
                        // On failure the screen stays open with the user's edits, so the user can
                        // correct them and submit again.
                        if ("1".equals(response.getA())) {
                            finish();
                        }
                    }
                });
    }
}
