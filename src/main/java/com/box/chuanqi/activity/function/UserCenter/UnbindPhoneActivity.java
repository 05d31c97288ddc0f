/*
 * Screen that removes the phone binding from the logged-in account. initView reads phoneNumber
 * once, so the number shows only if an event with code 330 set it before then. The send button
 * requests a code for the stored uid. The confirm button sends the typed code with the stored uid
 * and imei on an AsyncTask. Whenever a result comes back, it shows the server's message and closes
 * the screen.
 */
package com.box.chuanqi.activity.function.UserCenter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.CancelBind;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.YzmResult;
import com.box.chuanqi.network.GetDataImpl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;

import okhttp3.Request;

public class UnbindPhoneActivity extends BaseActivity {

    /**
     * Set from the event bus and read only once, in initView.
     */
    private String phoneNumber;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_unbind_phone;
    }

    @Override
    protected void initView() {
        initTitle(R.id.navigation_title, R.id.tv_back, "手机解绑");
        TextView dialogPhonenumber = (TextView) findViewById(R.id.dialog_phonenumber);
        // A null or empty number leaves the TextView with its layout text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            dialogPhonenumber.setText(phoneNumber);
        }
        final EditText etyzm = (EditText) findViewById(R.id.dialog_yzm);
        final TextView tvSend =(TextView) findViewById(R.id.dialog_send_yzm);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request sends the stored uid, not a typed number, with a fixed "7"
                // argument.
                NetWork.getInstance().requestYzmbindUrl(SaveUserInfoManager.getInstance(context).get("uid"), "7", new OkHttpClientManager.ResultCallback<YzmResult>() {

                    @Override
                    public void onResponse(final YzmResult yzmResult) {

                        if (yzmResult == null) {
                            return;
                        }
                        // On success the send button becomes unclickable, and nothing in this
                        // class makes it clickable again, so getting another code needs the screen
                        // reopened.
                        if (yzmResult.getA().equals("1")) {
                            Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
                            tvSend.setClickable(false);
                        } else {
                            Toast.makeText(context, "失败：" + yzmResult.getB(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        findViewById(R.id.dialog_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void, Void, CancelBind>() {

                    @SuppressLint("WrongThread")
                    @Override
                    protected CancelBind doInBackground(Void... voids) {
                        // The code field is read inside doInBackground, off the main thread, which
                        // is what the WrongThread suppression covers.
                        return GetDataImpl.getInstance(context).getcancelBindingUrl(etyzm.getText().toString().trim()
                                , SaveUserInfoManager.getInstance(context).get("uid"), SaveUserInfoManager.getInstance(context).get("imei"));
                    }

                    @Override
                    protected void onPostExecute(CancelBind cancelBind) {
                        super.onPostExecute(cancelBind);
                        // A null result keeps the screen open. Any non-null result, success or
                        // failure, shows getB() and finishes.
                        if (cancelBind == null) {
                            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(context, cancelBind.getB(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }.execute();
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 330：携带手机号的事件
        if (eventCenter.getEventCode() == 330) {
            // The payload is cast to String, and it is only displayed if it arrives before
            // initView.
            phoneNumber = (String) eventCenter.getData();
        }
    }
}
