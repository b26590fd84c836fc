package com.mibelix.face.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mibelix.face.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Typing into the account screens and reading the message dialog they answer with.
 */
public abstract class AccountTestBase extends AppTestBase {

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The message of the latest dialog. */
    protected static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return view == null ? "" : view.getText().toString();
    }

    /** Clicks the button and expects the screen itself to refuse with the message, asking no server. */
    protected static void assertRefused(Activity activity, int button, String msg) {
        click(activity, button);
        assertEquals(msg, message());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Clicks the button and waits for the server's refusal message. */
    protected static void assertServerRefuses(Activity activity, int button, String msg) {
        click(activity, button);
        waitUntil(() -> msg.equals(message()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
