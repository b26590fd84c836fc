/*
 * Exercises the login screen against the test server. It covers the version check, which either
 * offers an update or forces it and then downloads the package into the system installer. It also
 * covers remembering credentials, where members and checkers land after signing in, the screen's
 * input refusals and the dialer button. What a sign-in stores is checked by reading the values
 * back through SPUtil.
 */
package com.mibelix.face.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.net.bean.AppVersion;
import com.mibelix.face.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTestBase {

    /**
     * The file name the version record points at. The download is saved under this name in the
     * files dir's download folder, and the installer URI ends with it.
     */
    private static final String APK = "face-app-latest.apk";

    /** FileProvider keeps each authority's roots in a static cache, but every test has a new files dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection needs setAccessible. Clearing the cache makes
        // FileProvider build its roots from this test's files dir.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedIntoTheInstaller() throws Exception {
        // Read together with versionDecision, these numbers put the installed build at versionCode
        // 1. Version 2 is newer, but a minimum of 1 does not force the update, so a dialog
        // offering it appears.
        server.setVersion(2, 1);
        LoginActivity activity = loginScreen();
        waitUntil(() -> dialogText().contains("更新"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertInstallerOpened(waitForStarted(activity), activity);
        // Once the installer has been opened, the latest dialog is no longer showing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionDecision() {
        LoginActivity activity = loginScreen();
        // A version equal to the installed build shows no dialog at all.
        activity.setVersion(version(1, 1));
        assertNull(ShadowDialog.getLatestDialog());
        // A minimum above the installed build forces the update: the download starts and the
        // installer opens with no offering dialog.
        activity.setVersion(version(3, 2));
        Intent install = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(!dialogText().contains("更新"));
    }

    private AppVersion version(int versionCode, int minVersionCode) {
        // Builds the version record as the server would send it. The download URL is prefixUrl,
        // which is the server's files path, followed by fileName.
        return new Gson().fromJson(String.format("{\"versionCode\":%d,\"minVersionCode\":%d,\"versionName\":\"%d.0.0\","
                + "\"prefixUrl\":\"%sfiles/\",\"fileName\":\"%s\"}", versionCode, minVersionCode, versionCode, server.baseUrl(), APK), AppVersion.class);
    }

    private static void assertInstallerOpened(Intent install, LoginActivity activity) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI goes through the app's FileProvider authority and its download root. The
        // read-grant flag lets the installer open that content URI.
        assertEquals("content://com.mibelix.face.fileProvider/download/" + APK, install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(activity.getFilesDir(), "download/" + APK);
        // The saved file's opening text matches what the server's files endpoint serves, proving
        // the bytes were really downloaded.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("stand-in application package"));
    }

    @Test
    public void memberWithoutIdCodeLandsOnVertifyAndIsRemembered() {
        LoginActivity activity = loginScreen();
        type(activity, R.id.edit_text_phone, "13800000002");
        type(activity, R.id.edit_text_password, "123456");
        ((CheckBox) activity.findViewById(R.id.checkbox_remember_password)).setChecked(true);
        click(activity, R.id.btn_login);
        // Member 2 has no ID code on record, so signing in leads to VertifyActivity with
        // need_verify true and have_cert_id false.
        assertEquals(VertifyActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        SPUtil sp = SPUtil.getInstance();
        assertEquals(2L, sp.getData("user_id", 0L));
        assertEquals(2L, sp.getData("type_id", 0L));
        assertEquals("13800000002", sp.getData("phone", ""));
        assertTrue(((String) sp.getData("access_token", "")).length() > 0);
        assertEquals(true, sp.getData("isLogin", false));
        assertEquals(true, sp.getData("need_verify", false));
        assertEquals(false, sp.getData("have_cert_id", true));
        assertEquals("user_type_is_member", sp.getData("userType", ""));

        // A new login screen fills its checkbox and fields from what the previous sign-in
        // remembered.
        LoginActivity again = loginScreen();
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_remember_password)).isChecked());
        assertEquals("13800000002", ((TextView) again.findViewById(R.id.edit_text_phone)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.edit_text_password)).getText().toString());
        ((CheckBox) again.findViewById(R.id.checkbox_remember_password)).setChecked(false);
        click(again, R.id.btn_login);
        waitForStarted(again);
        assertEquals(false, sp.getData("remember_me", true));
        assertEquals("", sp.getData("password", "123456"));
    }

    @Test
    public void memberWithIdCodeLandsOnMainScreen() {
        // Member 1 has an ID code, so it is stored, have_cert_id is set, no verification is needed
        // and MainActivity opens.
        Intent next = signIn("13800000001", "123456", R.id.rb_member);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, SPUtil.getInstance().getData("user_id", 0L));
        assertEquals("110101196503121037", SPUtil.getInstance().getData("id_code", ""));
        assertEquals(true, SPUtil.getInstance().getData("have_cert_id", false));
        assertEquals(false, SPUtil.getInstance().getData("need_verify", true));
    }

    @Test
    public void loginRefusals() {
        LoginActivity activity = loginScreen();
        // Local refusals come in this order: empty phone, ten-digit phone, empty password,
        // five-character password. After that, a well-formed but wrong password reaches the
        // server.
        assertRefused(activity, R.id.btn_login, "请输入手机号");
        type(activity, R.id.edit_text_phone, "1380000000");
        assertRefused(activity, R.id.btn_login, "请输入正确的手机号");
        type(activity, R.id.edit_text_phone, "13800000002");
        assertRefused(activity, R.id.btn_login, "请输入密码");
        type(activity, R.id.edit_text_password, "12345");
        assertRefused(activity, R.id.btn_login, "请输入6-20位密码");
        type(activity, R.id.edit_text_password, "654321");
        assertServerRefuses(activity, R.id.btn_login, "账号或密码错误");
        // After switching to checker mode, the first refusal asks for an account rather than a
        // phone number.
        activity.findViewById(R.id.rb_check).performClick();
        assertRefused(activity, R.id.btn_login, "请输入账号");
    }

    @Test
    public void otherButtonOpensTheDialer() {
        LoginActivity activity = loginScreen();
        click(activity, R.id.btn_other);
        // Click idles the looper, so the dial intent can be read at once without waiting.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void checkerLandsOnCheckMain() {
        // A checker signs in with an account name instead of a phone number and lands on
        // CheckMainActivity.
        Intent next = signIn("jc001", "123456", R.id.rb_check);
        assertEquals(CheckMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
