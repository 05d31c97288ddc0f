/*
 * Shows the user's invitation link, built from the share base URL plus the uid saved at login. It
 * turns the title screen's action button into a share button that hands the link to the system
 * share sheet.
 */
package com.box.chuanqi.activity.function.invate;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.TitleActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.network.HttpUrl;

/**
 * The user's invitation link, which the share button hands to the system's share sheet.
 */
public class InvateActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "邀请赚钱";
    }

    @Override
    protected void initView() {
        // Runs TitleActivity's setup before this code reconfigures the action button.
        super.initView();
        final String link = HttpUrl.SHARE_URL + SaveUserInfoManager.getInstance(context).get("uid");
        ((TextView) findViewById(R.id.tv_content)).setText(link);
        Button share = findViewById(R.id.btn_action);
        share.setText("分享");
        share.setVisibility(android.view.View.VISIBLE);
        // The chooser lists every app that accepts plain text. The link is captured once here, so
        // it reflects the uid saved at the time this screen was built.
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(intent, "分享"));
        });
    }
}
