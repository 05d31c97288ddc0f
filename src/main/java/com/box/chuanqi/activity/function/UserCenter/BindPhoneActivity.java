/*
 * Screen that binds a phone number to the logged-in account. Both buttons use the same
 * ClickListener. It reads the phone, code and password fields and rejects bad input with a toast.
 * Valid input either asks the server for a verification code or submits the binding. A code
 * request goes through NetWork's callback and, on success, starts a 60-second countdown on the
 * code button. A binding runs on an AsyncTask with the stored uid and closes the screen when
 * getA() is 1.
 */
package com.box.chuanqi.activity.function.UserCenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.BindResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.YzmResult;
import com.box.chuanqi.network.GetDataImpl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.CountDownTimerUtils;

import java.util.regex.Pattern;

import okhttp3.Request;

public class BindPhoneActivity extends BaseActivity {

   private EditText et_username;
   private Button btn_get_identifycode;
   private EditText et_yzm;
   private EditText etPwd;
/**
 * Matches one character in the CJK Unified Ideographs range U+4E00–U+9FA5. The password check uses
 * find(), so one such character anywhere rejects the whole password.
 */
Pattern pat=Pattern.compile("[\u4e00-\u9fa5]");// 用来过滤汉字
   @Override
   protected boolean isBindEventBusHere() {
      return false;
   }

   @Override
   protected int getLayoutView() {
      return R.layout.activity_bind;
   }

   @Override
   protected void initView() {
      initTitle(R.id.navigation_title, R.id.tv_back, "手机绑定");
      et_username = (EditText) findViewById(R.id.et_username);
      et_yzm = (EditText) findViewById(R.id.et_yzm);
      etPwd = (EditText) findViewById(R.id.et_pwd);
      Button btn_bind = (Button) findViewById(R.id.btn_bind);
      btn_get_identifycode = (Button) findViewById(R.id.btn_get_identifycode);
      // Each button gets its own ClickListener instance, but onClick dispatches on the view id, so
      // one class serves both.
      btn_get_identifycode.setOnClickListener(new ClickListener());
      btn_bind.setOnClickListener(new ClickListener());

   }

   @Override
   protected void onEventComming(EventCenter eventCenter) {

   }

   /**
    * Runs the binding request off the main thread. doInBackground reads uid from
    * SaveUserInfoManager and passes it, with the already validated phone, code and password, to
    * GetDataImpl. onPostExecute then reports the outcome on the main thread.
    */
   private void doBind(final String phone, final String yzm, final String pwd) {
      new AsyncTask<Void, Void, BindResult>() {

         @Override
         protected BindResult doInBackground(Void... params) {
            String uid = SaveUserInfoManager.getInstance(context).get("uid");
            return GetDataImpl.getInstance(context).getBindingUrl(uid, phone, yzm, pwd);
         }

         @Override
         protected void onPostExecute(BindResult bindResult) {
            super.onPostExecute(bindResult);
            // A getA() of 1 shows a success toast and finishes the activity. Any other value shows
            // the server's getB() text and keeps the screen open for another try.
            if (bindResult.getA() == 1) {
               Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
               finish();
            } else {
               Toast.makeText(context, bindResult.getB(), Toast.LENGTH_SHORT).show();
            }
         }
      }.execute();
   }

   /**
    * 获取验证码
    */
   private void getCode(String phone) {
      // Sends the phone with a fixed "1" argument. A null result produces a failure toast and
      // stops there.
      NetWork.getInstance().requestYzmUrl(phone, "1", new OkHttpClientManager.ResultCallback<YzmResult>() {
         @Override
         public void onResponse(final YzmResult yzmResult) {
            if (yzmResult == null) {
               Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
               return;
            }
            // On "1" the code button goes to a new CountDownTimerUtils with 60000 ms total and
            // 1000 ms ticks, which is 60 ticks. Any other value shows getB() from the server.
            if (yzmResult.getA().equals("1")) {
               Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
               CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(context, btn_get_identifycode, 60000, 1000);
               mCountDownTimerUtils.start();
            } else {
               Toast.makeText(context, "失败：" + yzmResult.getB(), Toast.LENGTH_SHORT).show();
            }
         }

         @Override
         public void onError(Request request, Exception e) {

         }
      });
   }

   /**
    * 点击事件
    */
   private class ClickListener implements View.OnClickListener {

      @Override
      public void onClick(View v) {
         // Checks run in a fixed order and return at the first failure, so a tap shows at most one
         // toast.
         switch (v.getId()) {
            case R.id.btn_bind:
               String phone = et_username.getText().toString().trim();
               String yzm = et_yzm.getText().toString().trim();
               String pwd = etPwd.getText().toString().trim();
               if (TextUtils.isEmpty(phone)) {
                  Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                  return;
               }
               if (TextUtils.isEmpty(yzm)) {
                  Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                  return;
               }
               // The test is on length alone, so any 11-character trimmed string passes.
               if (phone.length() != 11) {
                  Toast.makeText(context, "手机号只能由11位数字组成", Toast.LENGTH_SHORT).show();
                  return;
               }
               if (yzm.length() != 6) {
                  Toast.makeText(context, "验证码只能由6位数字组成", Toast.LENGTH_SHORT).show();
                  return;
               }
               if (TextUtils.isEmpty(pwd)) {
                  Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                  return;
               }
               // Rejects a password under 6 or over 12 characters, or one containing a character
               // matched by pat. For example, "abc12" (5 chars) fails and "abc123" passes.
               if(pwd.length() < 6 || pwd.length() > 12||pat.matcher(pwd).find()){
                  Toast.makeText(context, "密码只能由6到12位英文或数字组成", Toast.LENGTH_SHORT).show();
                  return;
               }
               doBind(phone, yzm, pwd);
               break;
            // Requesting a code needs only the phone. It gets the same empty and 11-character
            // checks as binding.
            case R.id.btn_get_identifycode:
               String phone1 = et_username.getText().toString().trim();
               if (TextUtils.isEmpty(phone1)) {
                  Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                  return;
               }
               if (phone1.length() != 11) {
                  Toast.makeText(context, "手机号只能由11位数字组成", Toast.LENGTH_SHORT).show();
                  return;
               }
               getCode(phone1);
               break;
         }
      }
   }

   /**
    * 显示键盘
    */
   public void showKeyboard() {
      if (et_username != null) {
         et_username.setFocusable(true);
         et_username.setFocusableInTouchMode(true);
         //请求获得焦点
         et_username.requestFocus();
         //调用系统输入法
         InputMethodManager inputManager = (InputMethodManager) et_username.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         inputManager.showSoftInput(et_username, 0);
      }
   }

}
