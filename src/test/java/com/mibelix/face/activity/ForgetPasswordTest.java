/*
 * Drives the forgotten-password screen against the test server. One test gets an SMS code from the
 * server, resets a member's password with it and then signs in with the new password. The other
 * walks the screen's local checks in order and then the server's refusals. Each local refusal is
 * proven twice: by the dialog's message and by no activity having been started.
 */
package com.mibelix.face.activity;

import com.mibelix.face.MainActivity;
import com.mibelix.face.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AccountTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void resetPasswordThenTheNewOneSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity activity = follow(login, ForgetPasswordActivity.class);
        type(activity, R.id.edit_text_phone, PHONE);
        click(activity, R.id.btn_code);
        // The code button turns disabled only once the countdown starts, so waiting for it means
        // the server has issued a code that smsCode can return.
        waitUntil(() -> !activity.findViewById(R.id.btn_code).isEnabled());
        type(activity, R.id.edit_text_code, server.smsCode(PHONE));
        type(activity, R.id.edit_text_password, "newpass1");
        click(activity, R.id.btn_finish);
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());

        // Signing in afresh through the login screen proves the server now holds the new password,
        // not just that the reset screen moved on.
        assertEquals(MainActivity.class.getName(), signIn(PHONE, "newpass1", R.id.rb_member).getComponent().getClassName());
    }

    @Test
    public void forgetPasswordRefusals() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // With an empty phone field the code button refuses locally, before any request is made.
        assertRefused(activity, R.id.btn_code, "请输入正确的手机号");
        type(activity, R.id.edit_text_phone, "13900000009");
        // The server refuses an unregistered number. The button stays enabled and no code is
        // recorded, so the countdown starts only after a successful send.
        assertServerRefuses(activity, R.id.btn_code, "该手机号未注册");
        assertTrue(activity.findViewById(R.id.btn_code).isEnabled());
        assertNull(server.smsCode("13900000009"));

        // The finish checks run in this order: empty phone, ten-digit phone, five-digit code,
        // empty password, five-character password. Each step fixes one field so that the next
        // check is reached.
        type(activity, R.id.edit_text_phone, "");
        assertRefused(activity, R.id.btn_finish, "请输入手机号");
        type(activity, R.id.edit_text_phone, "1380000000");
        assertRefused(activity, R.id.btn_finish, "请输入正确的手机号");
        type(activity, R.id.edit_text_phone, PHONE);
        type(activity, R.id.edit_text_code, "12345");
        assertRefused(activity, R.id.btn_finish, "请输入正确的验证码");
        type(activity, R.id.edit_text_code, "123456");
        assertRefused(activity, R.id.btn_finish, "请输入密码");
        type(activity, R.id.edit_text_password, "abc12");
        assertRefused(activity, R.id.btn_finish, "请输入6-20位密码");

        click(activity, R.id.btn_code);
        waitUntil(() -> server.smsCode(PHONE) != null);
        // Picks whichever of two six-digit codes differs from the issued one. The code then passes
        // the local length check but is always wrong for the server.
        type(activity, R.id.edit_text_code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        type(activity, R.id.edit_text_password, "newpass1");
        assertServerRefuses(activity, R.id.btn_finish, "验证码错误");
        // After the refused reset, the first member record's stored password is still not the new
        // one.
        assertFalse("newpass1".equals(server.state().getAsJsonArray("members").get(0).getAsJsonObject().get("password").getAsString()));
    }
}
