/*
 * Drives registration against the test server. The happy path runs from the login screen through
 * the SMS countdown and the agreement page, then to VertifyActivity with the new member's id
 * stored. The refusal test walks the local checks in order and ends with a wrong code that leaves
 * no member created.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.mibelix.face.R;
import com.mibelix.face.base.WebViewActivity;
import com.mibelix.face.uitils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AccountTestBase {

    private static final String PHONE = "13900000001";

    /**
     * Finds the server's member record by phone, or returns null when there is none. This is how a
     * refused registration is shown to have created nobody.
     */
    private JsonElement member(String phone) {
        for (JsonElement m : server.state().getAsJsonArray("members")) {
            if (phone.equals(m.getAsJsonObject().get("phone").getAsString())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void registerSignsInAndOpensVertify() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        RegisterActivity activity = follow(login, RegisterActivity.class);
        type(activity, R.id.edit_text_phone, PHONE);
        Button code = activity.findViewById(R.id.btn_code);
        CharSequence label = code.getText();
        click(activity, R.id.btn_code);
        waitUntil(() -> server.smsCode(PHONE) != null);
        // Fifty-nine seconds after the code was sent, the button is still disabled and shows 1s,
        // so the countdown runs 60 s. Two seconds more re-enable it with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(code.isEnabled());
        assertEquals("1s", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(code.isEnabled());
        assertEquals(label, code.getText());

        // The agreement link starts WebViewActivity with a url extra. Building that activity from
        // the intent checks that it loads exactly that url and shows the agreement title.
        click(activity, R.id.go_agreement);
        Intent agreement = waitForStarted(activity);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertTrue(texts(web.getWindow().getDecorView()).contains("用户协议"));
        assertEquals(agreement.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // Ticks the agreement box, which is the last local check before the request is sent.
        click(activity, R.id.btn_agreement);
        type(activity, R.id.edit_text_code, server.smsCode(PHONE));
        type(activity, R.id.edit_text_password, "abc123");
        click(activity, R.id.btn_register);
        assertEquals(VertifyActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // The stored user_id equals the id the server gave the new member, so registering also
        // signs the user in.
        assertEquals(member(PHONE).getAsJsonObject().get("id").getAsLong(), SPUtil.getInstance().getData("user_id", 0L));
        assertEquals(true, SPUtil.getInstance().getData("need_verify", false));
    }

    @Test
    public void registerRefusals() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With every field empty, the code button checks the phone's format, while the register
        // button first asks for a phone at all.
        assertRefused(activity, R.id.btn_code, "请输入正确的手机号");
        assertRefused(activity, R.id.btn_register, "请输入手机号");
        type(activity, R.id.edit_text_phone, "1390000000");
        assertRefused(activity, R.id.btn_register, "请输入正确的手机号");
        type(activity, R.id.edit_text_phone, PHONE);
        type(activity, R.id.edit_text_code, "12345");
        assertRefused(activity, R.id.btn_register, "请输入正确的验证码");
        type(activity, R.id.edit_text_code, "123456");
        assertRefused(activity, R.id.btn_register, "请输入密码");
        type(activity, R.id.edit_text_password, "abc12");
        assertRefused(activity, R.id.btn_register, "请输入6-20位密码");
        type(activity, R.id.edit_text_password, "abc123");
        // Every field is valid but the agreement is unticked, so the screen still refuses locally.
        assertRefused(activity, R.id.btn_register, "请阅读并同意用户协议");

        click(activity, R.id.btn_agreement);
        click(activity, R.id.btn_code);
        waitUntil(() -> server.smsCode(PHONE) != null);
        // Chooses a six-digit code that always differs from the issued one, so only the server can
        // reject it.
        type(activity, R.id.edit_text_code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        assertServerRefuses(activity, R.id.btn_register, "验证码错误");
        // After the refused registration the server has no member with this phone.
        assertNull(member(PHONE));
    }
}
