package com.mibelix.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;
import com.mibelix.face.activity.LoginActivity;
import com.mibelix.face.fragment.MainFragment;
import com.mibelix.face.fragment.MineFragment;
import com.mibelix.face.weight.AntiShake;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API stand-in on one port, which the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int port;
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(port);
        port = java.net.URI.create(server.baseUrl()).getPort();
        System.setProperty("face.base_url", server.baseUrl());
    }

    /** Shared page instances and tap filters outlive a test: start each test afresh. */
    @Before
    public void resetSharedState() {
        ReflectionHelpers.setStaticField(MainFragment.class, "mainFragment", null);
        ReflectionHelpers.setStaticField(MineFragment.class, "mineFragment", null);
        ReflectionHelpers.setStaticField(AntiShake.class, "lastId", null);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    @After
    public void stopServer() {
        // runs what the last click posted: ButterKnife re-enables clicks (a static flag) that way
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Like waitUntil, but lets the clock run on, so animations (the refresh layout's) finish. */
    protected static void waitFor(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click listeners ignore further clicks until a
     * runnable they post has run.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the OK button of the latest dialog. */
    protected static void okDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The path of name.jpg in the cache folder, where image writes it. */
    protected static String picked(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg").getPath();
    }

    /** Writes a size x size JPEG as name.jpg in the cache folder and returns its path. */
    protected static String image(String name, int size) throws IOException {
        String path = picked(name);
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
        return path;
    }

    /** Binds the rows in turn to one view, as the list would when it recycles it, and returns the view. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int... rows) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(rows[0]));
        for (int i : rows) {
            adapter.bindViewHolder(holder, i);
        }
        return holder.itemView;
    }

    /** The stand-in's record of that id in the list. */
    protected JsonObject byId(String list, long id) {
        for (JsonElement e : server.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError(list + " " + id);
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the activity started, of the expected class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = waitForStarted(from);
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in through the login screen (member: R.id.rb_member, checker: R.id.rb_check), returns the next screen's intent. */
    protected static Intent signIn(String account, String password, int loginType) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(loginType).performClick();
        ((EditText) activity.findViewById(R.id.edit_text_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return waitForStarted(activity);
    }

    /** Delivers the files as PictureSelector's result to the listener the screen gave it. */
    protected static void deliverPick(String... paths) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            media.setPath(path);
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** All the texts that the latest dialog shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
