/*
 * Drives the member's self-report, the certification wizard (CertifyActivity) with its three photo
 * steps, the liveness screens and the checker's spot check end to end, then checks the JSON state
 * of the server that AppTestBase holds. Each test signs in with signIn, builds the screen under
 * test with Robolectric, feeds picked files through deliverPick, and hands the liveness result
 * back through capture. From one screen it follows the intent started to the next. Before each
 * test a liveness frame image path is put in a system property, and after each test it is removed,
 * so every liveness run has a frame to return.
 */
package com.mibelix.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.mibelix.face.AppTestBase;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.weight.AntiShake;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-report, the certification wizard and liveness, and the checker's spot check through them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo slots decode the picked files as a device does
public class CertifyTest extends AppTestBase {
    /**
     * Only the self-report test sets this, and selfReport clicks the button on it.
     */
    private MainActivity main;

    @Before
    public void setFrame() throws IOException {
        // The path image returns goes into the property the liveness screen returns its frame
        // from.
        System.setProperty("face.liveness.frame", image("frame", 120));
    }

    @After
    public void clearFrame() {
        // Clearing it keeps the frame from carrying over into other test classes in the same JVM.
        System.clearProperty("face.liveness.frame");
    }

    @Test
    public void selfReportIsRefusedOutsideTheWindowElseOpensLivenessOrTheWizard() {
        main = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456", R.id.rb_member)).setup().get();
        // The home page storing other_num shows that the member's record has loaded before the
        // self-report button is used.
        waitUntil(() -> (Integer) SPUtil.getInstance().getData("other_num", -1) == 2);
        // The person record is edited in the server state directly. With a time window of 0 the
        // report must be refused with the dialog below.
        person(101).addProperty("checkTimeAging", 0);
        selfReport();
        waitUntil(() -> dialogText().contains("当前不在自主核查时效内，暂不能申报"));
        // Drains every started intent. Only permission requests, which have no component, may be
        // there, which proves the refusal opened no screen.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // permission requests only
        }

        // With a window of 30 the report goes on. With have_cert_id still true it goes to
        // liveness, and after it is set to false it goes to the wizard.
        person(101).addProperty("checkTimeAging", 30);
        selfReport();
        assertEquals(BeforeFaceLivenessActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        SPUtil.getInstance().saveData("have_cert_id", false);
        selfReport();
        assertEquals(CertifyActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void firstCertificationUploadsThePhotosPickedAfterMovingBackAndForth() throws IOException {
        // A JSON null certId makes member 1 have no certificate, so this is a first certification.
        member(1).add("certId", null);
        signIn("13800000001", "123456", R.id.rb_member);
        SPUtil.getInstance().saveData("other_num", 2); // as the home page stores it from the member's record
        CertifyActivity wizard = Robolectric.buildActivity(CertifyActivity.class).setup().get();
        // pickAll leaves the wizard on step 2. Tapping the first label goes back to step 0, and
        // two Next taps walk forward again, so the photos must survive the moves. The last Next
        // submits.
        pickAll(wizard, 2);
        tap(wizard, R.id.text1);
        assertEquals(0, page(wizard));
        tap(wizard, R.id.btn_next);
        tap(wizard, R.id.btn_next);
        assertEquals(2, page(wizard));
        tap(wizard, R.id.btn_next);

        BeforeFaceLivenessActivity before = follow(wizard, BeforeFaceLivenessActivity.class);
        // Facing 0 goes with the back camera button. The capture result leads on to the success
        // screen.
        capture(before, R.id.btn_camera_back, 0);
        CertifySuccessActivity success = follow(before, CertifySuccessActivity.class);
        // The success screen shows the member's name, and the liveness screen finishes behind it.
        assertTrue(texts(success.getWindow().getDecorView()).contains("张伟"));
        assertTrue(before.isFinishing());

        // The newest history is this submission, with status 1 and every photo URL field present.
        JsonObject h = latestHistory();
        assertEquals(1, h.get("checkStatus").getAsInt());
        for (String field : new String[]{"livingUrl", "sfzFUrl", "sfzBUrl", "hukouOwnerUrl", "hukouSelfUrl", "otherFirstUrl"}) {
            assertTrue(field, h.has(field));
        }
        // The server must serve back exactly the bytes of the file picked for the second other
        // paper.
        assertArrayEquals(Files.readAllBytes(new File(picked("other_2")).toPath()), fetch(h.get("otherSecondUrl").getAsString()));
    }

    @Test
    public void recheckWithAValidCertificateShowsTheSuccessScreen() {
        signIn("13800000001", "123456", R.id.rb_member);
        BeforeFaceLivenessActivity before = Robolectric.buildActivity(BeforeFaceLivenessActivity.class).setup().get();
        // A recheck uses the front camera, facing 1.
        capture(before, R.id.btn_camera_front, 1);
        waitUntil(() -> dialogText().contains("人脸核验通过"));
        // The wait dialog must be gone once the pass message is shown.
        assertFalse(waiting());
        // userId is read by reflection: 1 is the signed-in member's id.
        assertEquals("the signed-in member's id is sent", 1L, (long) ReflectionHelpers.getField(before, "userId"));
        okDialog();
        CertifySuccessActivity success = follow(before, CertifySuccessActivity.class);
        assertTrue(texts(success.getWindow().getDecorView()).contains("已提交，审核通过！"));
        // Status 2 is the passed recheck recorded on the server.
        assertEquals(2, latestHistory().get("checkStatus").getAsInt());
    }

    @Test
    public void recheckWithAVoidCertificateClearsItAndReturnsToTheWizard() {
        signIn("13800000003", "123456", R.id.rb_member);
        BeforeFaceLivenessActivity before = Robolectric.buildActivity(BeforeFaceLivenessActivity.class).setup().get();
        capture(before, R.id.btn_camera_front, 1);
        // Account 3 holds a void certificate.
        waitUntil(() -> dialogText().contains("您的认证证书已失效"));
        assertFalse(waiting());
        // Both the local have_cert_id flag and member 3's certId on the server are cleared.
        assertEquals(false, SPUtil.getInstance().getData("have_cert_id", true));
        assertTrue(member(3).get("certId").isJsonNull());
        okDialog();
        // Dismissing the dialog sends the member back to the wizard and finishes the liveness
        // screen.
        assertEquals(CertifyActivity.class.getName(), waitForStarted(before).getComponent().getClassName());
        assertTrue(before.isFinishing());
    }

    @Test
    public void checkerSpotCheckSubmitsAndReturnsToTheCheckerMainScreen() {
        // CheckMain is built first so it stays underneath the spot-check chain and must not
        // finish.
        CheckMainActivity checkMain = Robolectric.buildActivity(CheckMainActivity.class,
                signIn("jc001", "123456", R.id.rb_check)).setup().get();
        Intent it = new Intent(checkMain, CheckSpotUserActivity.class);
        // The task is built from JSON with only id 701 and checkType 1 set.
        it.putExtra("careMan", new Gson().fromJson("{\"id\":701,\"checkType\":1}", CareMan.class));
        CheckSpotUserActivity spot = Robolectric.buildActivity(CheckSpotUserActivity.class, it).setup().get();
        // Waits until the task's person has loaded before Next is pressed.
        waitUntil(() -> "刘芳".equals(((TextView) spot.findViewById(R.id.text_view_name)).getText().toString()));
        spot.findViewById(R.id.btn_next).performClick();
        CertifyActivity wizard = follow(spot, CertifyActivity.class);
        // One other paper is picked here, and the single Next tap after pickAll submits from the
        // last step.
        pickAll(wizard, 1);
        tap(wizard, R.id.btn_next);

        BeforeFaceLivenessActivity before = follow(wizard, BeforeFaceLivenessActivity.class);
        capture(before, R.id.btn_camera_front, 1);
        waitUntil(() -> dialogText().contains("提交资料成功！"));
        okDialog();
        // Success finishes the liveness screen, the wizard and the spot screen together.
        assertTrue(before.isFinishing() && wizard.isFinishing() && spot.isFinishing());
        assertFalse(checkMain.isFinishing());
        JsonObject h = latestHistory();
        // The history is tied to person 104 and to verifier 11.
        assertEquals(104L, h.get("careBaseId").getAsLong());
        assertEquals(11L, h.get("verifierId").getAsLong());
        assertTrue(h.has("otherFirstUrl"));
        // The first check task on the server is marked done.
        assertTrue(server.state().getAsJsonArray("checkWorks").get(0).getAsJsonObject().get("done").getAsBoolean());
    }

    @Test
    public void eachStepRefusesToGoOnWithAPhotoMissingAndTheLabelsOnlyGoBack() {
        signIn("13800000001", "123456", R.id.rb_member);
        // other_num 2 makes the last step ask for two other papers, so one picked paper is
        // refused.
        SPUtil.getInstance().saveData("other_num", 2);
        CertifyActivity wizard = Robolectric.buildActivity(CertifyActivity.class).setup().get();
        refused(wizard, "请选择身份证人像面照片");
        pick(wizard, R.id.btn_id_card_front, "front");
        refused(wizard, "请选择身份证国徽面照片");
        pick(wizard, R.id.btn_id_card_back, "back");
        tap(wizard, R.id.btn_next);
        refused(wizard, "请选择户口本户主页照片");
        pick(wizard, R.id.btn_house_hold_leader, "leader");
        refused(wizard, "请选择户口本本人页照片");
        pick(wizard, R.id.btn_house_hold_me, "me");
        tap(wizard, R.id.btn_next);
        pick(wizard, R.id.btn_other_1, "other_1");
        refused(wizard, "至少上传2张有效证件照片");

        // From step 2, the third label stays on step 2 and the second goes back to 1. At step 1
        // the third label does nothing, and the first goes to 0: labels only move backwards.
        tap(wizard, R.id.text3);
        assertEquals(2, page(wizard));
        tap(wizard, R.id.text2);
        assertEquals(1, page(wizard));
        tap(wizard, R.id.text3);
        assertEquals(1, page(wizard));
        tap(wizard, R.id.text1);
        assertEquals(0, page(wizard));
    }

    @Test
    public void theWizardTakesThePhotosPickedAfterTheScreenIsRecreated() {
        signIn("13800000001", "123456", R.id.rb_member);
        // The activity is recreated before any pick, so the new instance must take the picks.
        // Reaching step 1 shows both step-0 photos were accepted.
        CertifyActivity wizard = Robolectric.buildActivity(CertifyActivity.class).setup().recreate().get();
        pick(wizard, R.id.btn_id_card_front, "front");
        pick(wizard, R.id.btn_id_card_back, "back");
        tap(wizard, R.id.btn_next);
        assertEquals(1, page(wizard));
    }

    // ---------------------------------------------------------------- helpers

    private void selfReport() {
        // lastId is static, so it also carries over from the previous click or test.
        ReflectionHelpers.setStaticField(AntiShake.class, "lastId", null); // a tap a while after the last
        main.findViewById(R.id.btn_self_report).performClick();
    }

    /** Waits for the next screen the activity starts, past its permission requests. */
    private static Intent nextScreen(Activity activity) {
        // A one-element array lets the lambda store the intent. The loop keeps pulling intents and
        // skips the ones without a component.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Picks the photos of the three steps (otherNum other papers), leaving the wizard on its last step. */
    private static void pickAll(CertifyActivity wizard, int otherNum) {
        pick(wizard, R.id.btn_id_card_front, "front");
        pick(wizard, R.id.btn_id_card_back, "back");
        tap(wizard, R.id.btn_next);
        pick(wizard, R.id.btn_house_hold_leader, "leader");
        pick(wizard, R.id.btn_house_hold_me, "me");
        tap(wizard, R.id.btn_next);
        // Slot 1 takes other_1, and any later index takes the second slot.
        for (int i = 1; i <= otherNum; i++) {
            pick(wizard, i == 1 ? R.id.btn_other_1 : R.id.btn_other_2, "other_" + i);
        }
    }

    /** Taps a photo slot and delivers a real image file through PictureSelector's result listener. */
    private static void pick(Activity activity, int slot, String name) {
        // Idling a second moves the test clock past that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // PictureSelector ignores an open within 600 ms of the last
        activity.findViewById(slot).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The slot must open PictureSelector before a result can be delivered to it.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), opened.getComponent().getClassName());
        try {
            // The second argument of image grows with the name, for example 40 + 5×7 = 75 for
            // "front" and 89 for "other_2".
            deliverPick(image(name, 40 + name.length() * 7));
        } catch (IOException e) {
            // Wrapping the checked exception keeps pick and pickAll free of throws clauses.
            throw new RuntimeException(e);
        }
    }

    private static void tap(Activity activity, int id) {
        waitUntil(() -> true); // lets ButterKnife's click debounce reset
        activity.findViewById(id).performClick();
        // The second wait lets the click's effects, such as a page change or a dialog, run before
        // the caller checks.
        waitUntil(() -> true);
    }

    private static int page(CertifyActivity wizard) {
        return ((ViewPager) wizard.findViewById(R.id.view_paper)).getCurrentItem();
    }

    private static void refused(CertifyActivity wizard, String message) {
        // The page is recorded first so the refusal can be shown not to have moved the wizard.
        int page = page(wizard);
        tap(wizard, R.id.btn_next);
        // The dialog's text is the assertion message, so a mismatch shows what actually appeared.
        assertTrue(dialogText(), dialogText().contains(message));
        okDialog();
        assertEquals(page, page(wizard));
    }

    /** Taps the camera button, runs the liveness stand-in and hands its "pic" back to the liveness screen. */
    private static void capture(BeforeFaceLivenessActivity before, int button, int cameraFacing) {
        before.findViewById(button).performClick();
        Intent started = shadowOf(before).getNextStartedActivity();
        // The button chooses the camera: 0 for the back and 1 for the front, as the callers use
        // them.
        assertEquals(cameraFacing, started.getIntExtra("cameraFacing", -1));
        // The liveness activity is built from the very intent that was started, and runs until it
        // finishes itself.
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, started).setup().get();
        waitUntil(face::isFinishing);
        // The result must carry a "pic" string longer than 100 characters.
        assertTrue(shadowOf(face).getResultIntent().getStringExtra("pic").length() > 100);
        // Handing the same request intent back lets the liveness screen match the result as if the
        // system had returned it.
        shadowOf(before).receiveResult(started, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    /** True while a wait dialog is still on screen. */
    private static boolean waiting() {
        // Every shown dialog is scanned, not just the latest, since a later dialog can sit above
        // the wait dialog.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("请稍后")) return true;
        }
        return false;
    }

    private JsonObject person(long id) {
        return byId("persons", id);
    }

    private JsonObject member(long id) {
        return byId("members", id);
    }

    private JsonObject latestHistory() {
        // The newest history is the last array element. An empty array makes get(-1) throw.
        com.google.gson.JsonArray all = server.state().getAsJsonArray("histories");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reading goes on until read returns -1, and the whole body is collected in memory.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
