// Stand-in for kongzue DialogV3's WaitDialog (not served by any reachable registry).
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/** A progress dialog; at most one is tracked, and {@link #dismiss()} closes it. */
public class WaitDialog extends BaseDialog {
    private static WaitDialog showing;

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        WaitDialog d = new WaitDialog();
        d.context = context;
        d.message = message;
        showing = d;
        d.show();
        return d;
    }

    public static void dismiss() {
        if (showing != null) {
            showing.doDismiss();
            showing = null;
        }
    }

    @Override
    protected View createView() {
        return new ProgressBar(context);
    }
}
