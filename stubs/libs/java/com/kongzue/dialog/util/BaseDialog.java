// Stand-in for kongzue DialogV3's BaseDialog (not served by any reachable registry).
package com.kongzue.dialog.util;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An AlertDialog shown on the activity's UI thread: title, message, an optional content view and
 * ok/cancel buttons. The ok button closes the dialog unless {@link #onOkClick} returns true.
 */
public abstract class BaseDialog {
    protected AppCompatActivity context;
    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence okButton;
    protected CharSequence cancelButton;
    protected AlertDialog dialog;

    protected View createView() {
        return null;
    }

    protected boolean onOkClick(View v) {
        return false;
    }

    public void show() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(title).setMessage(message).setView(createView());
                if (okButton != null) {
                    builder.setPositiveButton(okButton, null);
                }
                if (cancelButton != null) {
                    builder.setNegativeButton(cancelButton, null);
                }
                dialog = builder.show();
                if (okButton != null) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!onOkClick(v)) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    /** Closes the dialog on the UI thread, so a call from another thread while it is being shown still closes it. */
    public void doDismiss() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
