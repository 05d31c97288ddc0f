/*
 * Robolectric tests for the user tab of the main screen and the screens it opens: login, binding
 * and unbinding a phone, the user agreement, and skin download. `next` drains started intents
 * until one targets the wanted class, and `click` builds that activity from its intent, so screens
 * are chained the way the app starts them. The `main` controller is kept so tests can pause and
 * resume the main screen, after which the user tab is expected to show fresh data. Codes sent by
 * the stub server are read back from its `codes` object.
 */
package com.box.chuanqi.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.function.UserCenter.BindPhoneActivity;
import com.box.chuanqi.activity.function.UserCenter.PersonalSkinActivity;
import com.box.chuanqi.activity.function.UserCenter.UerAgreementActivity;
import com.box.chuanqi.activity.function.UserCenter.UnbindPhoneActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.main.MainActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.ChangeSkinUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends ServerTestBase {

    /**
     * Set by `userTab`; used to pause and resume the main screen so the user tab reloads.
     */
    private ActivityController<MainActivity> main;

    private MainActivity userTab() {
        main = launchMain();
        main.get().findViewById(R.id.ll_user).performClick();
        return main.get();
    }

    /**
     * Skips started intents aimed at other classes until one names `cls`, retrying through
     * `waitFor`. The one-element array lets the lambda store the intent it matched.
     */
    private Intent next(Class<?> cls) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null && i[0].getComponent() != null
                && i[0].getComponent().getClassName().equals(cls.getName()));
        return i[0];
    }

    private <T extends Activity> T click(Activity a, int id, Class<T> cls) {
        a.findViewById(id).performClick();
        return Robolectric.buildActivity(cls, next(cls)).setup().get();
    }

    private void clickFor(Activity a, int id, String toast) {
        a.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Queries the app's `userlogin` content provider. The tests expect null whenever no user is
     * logged in.
     */
    private Cursor credentials() {
        return app.getContentResolver().query(Uri.parse("content://com.box.chuanqi/userlogin"), null, null, null, null);
    }

    @Test
    public void loginFromTheUserTabRefusesEmptyAndWrongThenStoresTheUser() {
        MainActivity m = userTab();
        waitFor(() -> text(m, R.id.tv_login).equals("登录 / 注册"));
        LoginActivity login = click(m, R.id.tv_login, LoginActivity.class);
        // With no username the login is refused locally; the wrong password "000000" is refused by
        // the stub. Neither attempt sets the login flag or stores credentials.
        clickFor(login, R.id.btn_login, "请输入用户名");
        ((EditText) login.findViewById(R.id.et_username)).setText("test001");
        ((EditText) login.findViewById(R.id.et_password)).setText("000000");
        clickFor(login, R.id.btn_login, "密码错误");
        assertFalse(AppService.isLogined);
        assertNull(credentials());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        clickFor(login, R.id.btn_login, "登录成功");
        assertTrue(login.isFinishing() && AppService.isLogined);
        assertEquals("10001", SaveUserInfoManager.getInstance(app).get("uid"));
        // A successful login leaves a sticky `EventCenter` with code 50 on the default EventBus.
        assertEquals(50, EventBus.getDefault().getStickyEvent(EventCenter.class).getEventCode());
        waitFor(() -> text(m, R.id.tv_login).equals("test001"));
        assertEquals("已绑定手机 13800138001", text(m, R.id.tv_phone));

        Cursor c = credentials();
        // Column 0 of the provider's row holds the username and column 1 the password.
        assertTrue(c.moveToFirst());
        assertEquals("test001", c.getString(0));
        assertEquals("123456", c.getString(1));
        c.close();
        // Writing `isLogined` "0" is enough for the provider to stop returning credentials.
        SaveUserInfoManager.getInstance(app).save("isLogined", "0");
        assertNull(credentials());
    }

    @Test
    public void bindAndUnbindWithTheServersCodes() throws Exception {
        // User 10002 starts with no phone, so the phone entry reads "bind phone" and opens the
        // bind screen.
        loginAs("10002");
        MainActivity m = userTab();
        waitFor(() -> text(m, R.id.tv_phone).equals("绑定手机"));
        BindPhoneActivity bind = click(m, R.id.tv_phone, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_username)).setText("13800138001");
        clickFor(bind, R.id.btn_get_identifycode, "获取验证码成功");
        ((EditText) bind.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(code("13800138001"));
        // 13800138001 already belongs to another account, so a correct code is still refused.
        clickFor(bind, R.id.btn_bind, "该手机号已绑定其他账号");
        ((EditText) bind.findViewById(R.id.et_username)).setText("13800138002");
        clickFor(bind, R.id.btn_get_identifycode, "获取验证码成功");
        ((EditText) bind.findViewById(R.id.et_yzm)).setText("000000".equals(code("13800138002")) ? "000001" : "000000");
        clickFor(bind, R.id.btn_bind, "验证码错误");
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(code("13800138002"));
        clickFor(bind, R.id.btn_bind, "绑定成功");
        assertTrue(bind.isFinishing());

        // Pausing and resuming the main screen makes the user tab reload and show the newly bound
        // number.
        main.pause().resume();
        waitFor(() -> text(m, R.id.tv_phone).equals("已绑定手机 13800138002"));
        UnbindPhoneActivity unbind = click(m, R.id.tv_phone, UnbindPhoneActivity.class);
        assertEquals("13800138002", text(unbind, R.id.dialog_phonenumber));
        clickFor(unbind, R.id.dialog_send_yzm, "获取验证码成功");
        ((EditText) unbind.findViewById(R.id.dialog_yzm)).setText(code("10002"));
        clickFor(unbind, R.id.dialog_determine, "解绑成功");
        assertTrue(unbind.isFinishing());
        main.pause().resume();
        waitFor(() -> text(m, R.id.tv_phone).equals("绑定手机"));
        // Once the phone is unbound, asking for a code again is answered with a not-bound failure.
        clickFor(unbind, R.id.dialog_send_yzm, "失败：未绑定手机");
        server.stop();
        // With the stub stopped, the request fails with the network-error toast. The server is
        // restarted before the agreement check, which needs it.
        clickFor(unbind, R.id.dialog_determine, "网络异常，请稍后重试");
        restartServer();

        UerAgreementActivity agreement = click(m, R.id.tv_agreement, UerAgreementActivity.class);
        // The agreement screen's WebView loads `HttpUrl.agreement_url`.
        assertEquals(HttpUrl.agreement_url, shadowOf((WebView) agreement.findViewById(R.id.wv_useragreement_navigation)).getLastLoadedUrl());
    }

    /**
     * Returns "" when the stub has recorded no code for `key`.
     */
    private String code(String key) {
        JsonObject codes = server.data().getAsJsonObject("codes");
        return codes.has(key) ? codes.get(key).getAsString() : "";
    }

    @Test
    public void skinIsDownloadedAppliedAndRestored() {
        PersonalSkinActivity skin = click(userTab(), R.id.tv_skin, PersonalSkinActivity.class);
        // Waits for the fourth recommended skin's title, so the list has loaded before `rl_3` is
        // tapped.
        waitFor(() -> text(skin, R.id.tv_recommend4).equals("樱花物语"));
        skin.findViewById(R.id.rl_3).performClick();
        // Tapping the third entry downloads a skin file and posts sticky event 370.
        waitFor(() -> ChangeSkinUtil.isSkinFileExit() && EventBus.getDefault().getStickyEvent(EventCenter.class) != null
                && EventBus.getDefault().getStickyEvent(EventCenter.class).getEventCode() == 370);
        // The sticky event is removed here, so the 370 seen after the next tap must come from
        // restoring the default skin.
        EventBus.getDefault().removeStickyEvent(EventCenter.class);
        skin.findViewById(R.id.rl_1).performClick();
        // Choosing the first entry deletes the skin file.
        assertFalse(ChangeSkinUtil.isSkinFileExit());
        assertEquals(370, EventBus.getDefault().getStickyEvent(EventCenter.class).getEventCode());

        server.data().getAsJsonObject("skins").getAsJsonArray("wntj").remove(3);
        server.data().getAsJsonObject("skins").getAsJsonArray("hyzs").remove(2);
        // With one entry removed from each skin list on the stub, a fresh screen shows a different
        // third title. Tapping `rl_3` then produces no skin file.
        PersonalSkinActivity fewer = Robolectric.buildActivity(PersonalSkinActivity.class).setup().get();
        waitFor(() -> text(fewer, R.id.tv_recommend3).equals("暗夜传奇"));
        fewer.findViewById(R.id.rl_3).performClick();
        assertFalse(ChangeSkinUtil.isSkinFileExit());
    }
}
