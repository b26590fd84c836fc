/*
 * Drives the main screen end to end on Robolectric after a member sign-in through the login screen
 * against the test server. The tests cover the bottom bar and double-back exit, the home card,
 * banner, notice and news list, news filtering by type, a missing notice, the "mine" page with
 * face change and logout, and an ended session. Data checks read the server's shared JSON state,
 * and screen changes are observed as started intents. Each later screen is built from the intent
 * its screen started.
 */
package com.mibelix.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mibelix.face.activity.LastNoticeActivity;
import com.mibelix.face.activity.LoginActivity;
import com.mibelix.face.activity.MyCertifyHistoryActivity;
import com.mibelix.face.base.WebViewActivity;
import com.mibelix.face.fragment.MineFragment;
import com.mibelix.face.uitils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, its home and "mine" pages and session expiry, from a member sign-in. */
public class MainScreensTest extends AppTestBase {

    private static MainActivity startMain() {
        // Builds MainActivity from the intent the login screen issued, so it starts with the
        // session from that sign-in.
        return Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456", R.id.rb_member)).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static RecyclerView news(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    @Test
    public void bottomBarFollowsPagerAndBackTwiceExits() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        main.findViewById(R.id.mine_bottom_bar_item).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(main.findViewById(R.id.main_bottom_bar_item).isSelected());
        assertFalse(main.findViewById(R.id.mine_bottom_bar_item).isSelected());
        assertEquals(10001, shadowOf(main).getLastRequestedPermission().requestCode);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        long pressed = ReflectionHelpers.getField(main, "mExitTime");
        // Moving the last press back by 2.5 s puts it outside the two-second window, so the next
        // press counts as a first press again and shows the same toast.
        ReflectionHelpers.setField(main, "mExitTime", pressed - 2500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // System.exit is caught by a SecurityManager that throws on checkExit and allows every
        // other check. This turns the exit into an exception the test can catch without stopping
        // the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second press within 2 s must exit");
        } catch (SecurityException exited) {
            // The exiting press must show no toast.
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            // The manager is cleared even when the assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void homeShowsCardBannerNoticeAndNews() {
        MainActivity main = startMain();
        // Waiting for two news rows means the home data has loaded, so the card fields below are
        // filled.
        waitFor(() -> news(main).getChildCount() == 2);
        assertEquals("张*", text(main.findViewById(R.id.text_view_real_name)));
        // The 18-character number is shown in the same shape hideIdCard gives: 6 kept, 8 stars, 4
        // kept.
        assertEquals("110101********1037", text(main.findViewById(R.id.text_view_id_card_no)));
        assertEquals("伤残军人", text(main.findViewById(R.id.text_view_user_type)));
        // The stored values stay unmasked, as the server sent them.
        assertEquals("110101196503121037", SPUtil.getInstance().getData("id_code", ""));
        assertEquals(2, SPUtil.getInstance().getData("other_num", 0));
        assertTrue(texts(news(main)).contains("系统维护公告"));

        // The banner view's first child is its pager, and the pager's first child is the first
        // page's image.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        ImageView first = (ImageView) banner.getChildAt(0);
        // Waits until the image loader has delivered a bitmap before tapping.
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        first.performClick();
        WebViewActivity page = follow(main, WebViewActivity.class);
        // A banner tap opens WebViewActivity on a page URL relative to the server's base URL.
        assertEquals(server.baseUrl() + "files/banner-1.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        assertEquals("通知公告：关于开展2026年度优抚对象自主核查工作的通知", text(main.findViewById(R.id.text_view_last_notice)));
        main.findViewById(R.id.btn_last_notice).performClick();
        LastNoticeActivity notice = follow(main, LastNoticeActivity.class);
        // The notice screen loads its content asynchronously, so the title is awaited before the
        // fields are checked.
        waitFor(() -> text(notice.findViewById(R.id.text_view_title)).length() > 0);
        assertEquals("关于开展2026年度优抚对象自主核查工作的通知", text(notice.findViewById(R.id.text_view_title)));
        assertEquals("江城市退役军人事务局", text(notice.findViewById(R.id.text_view_actor)));
        assertTrue(text(notice.findViewById(R.id.text_view_content)).startsWith("各位优抚对象"));
        // The time must be formatted as year-month-day and hours-minutes-seconds.
        assertTrue(text(notice.findViewById(R.id.text_view_time)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        news(main).getChildAt(1).performClick();
        Intent row = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("资讯详情", row.getStringExtra("title"));
        // The second row's intent carries the details title and a URL ending in that item's
        // infoId.
        assertTrue(row.getStringExtra("url").endsWith("infoId=302"));
    }

    @Test
    public void newsListFollowsTheTappedType() {
        MainActivity main = startMain();
        waitFor(() -> news(main).getChildCount() == 2);
        ((RecyclerView) main.findViewById(R.id.recycler_view_type)).getChildAt(1).performClick();
        waitFor(() -> news(main).getChildCount() == 1);
        assertTrue(texts(news(main)).contains("优抚对象抚恤补助标准调整说明"));
    }

    @Test
    public void noNoticeHidesTheNoticeButton() {
        // The lock is on the same state object the server answers from. Index 1 is removed before
        // index 0, because removing 0 first would shift the second entry down to index 0.
        synchronized (server.state()) {
            server.state().getAsJsonArray("news").remove(1);
            server.state().getAsJsonArray("news").remove(0);
        }
        MainActivity main = startMain();
        // With no news left, the notice label ends with the no-notice text and the button is
        // hidden.
        waitFor(() -> text(main.findViewById(R.id.text_view_last_notice)).endsWith("暂无最新公告"));
        assertEquals(View.GONE, main.findViewById(R.id.btn_last_notice).getVisibility());
    }

    @Test
    public void mineShowsProfileChangesTheFaceAndLogsOut() throws Exception {
        MainActivity main = startMain();
        // MineFragment.getInstance is a static instance, which the base class clears before each
        // test, so this is the current screen's page.
        View mine = MineFragment.getInstance().getView();
        waitFor(() -> text(mine.findViewById(R.id.text_view_real_name)).length() > 0);
        assertEquals("张伟", text(mine.findViewById(R.id.text_view_real_name)));
        assertEquals("13800000001", text(mine.findViewById(R.id.text_view_phone)));

        mine.findViewById(R.id.btn_about_us).performClick();
        assertEquals("关于我们", waitForStarted(main).getStringExtra("title"));
        mine.findViewById(R.id.btn_history).performClick();
        assertEquals(MyCertifyHistoryActivity.class.getName(), waitForStarted(main).getComponent().getClassName());

        // A solid red 40x40 PNG, so the face image can later be checked by a single pixel.
        File picked = new File(main.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mine.findViewById(R.id.image_view_face).performClick();
        // The tap starts the picker; this consumes that intent, and deliverPick then hands the
        // file to the picker's result listener.
        waitForStarted(main);
        deliverPick(picked.getPath());
        ImageView face = mine.findViewById(R.id.image_view_face);
        // the picked (red) picture, uploaded and loaded back from the URL the server gave
        waitFor(() -> face.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) face.getDrawable()).getBitmap().getPixel(5, 5) == Color.RED);

        mine.findViewById(R.id.btn_logout).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The defaults, true and "x", are the opposite of the expected values, so the checks pass
        // only if logout really wrote false and an empty token.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertEquals("", SPUtil.getInstance().getData("access_token", "x"));
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        Intent next = signIn("13800000001", "123456", R.id.rb_member);
        synchronized (server.state()) {
            // An entry is added to the server's sessions list after sign-in and before the main
            // screen loads. The test expects this to make the main screen's first request fail and
            // send the user back to login with the stored login cleared.
            server.state().add("sessions", new JsonObject());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertEquals("", SPUtil.getInstance().getData("access_token", "x"));
    }
}
