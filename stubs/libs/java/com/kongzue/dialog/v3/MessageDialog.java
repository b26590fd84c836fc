// Stand-in for kongzue DialogV3's MessageDialog (not served by any reachable registry).
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows a plain AlertDialog whose ok button, labelled with the platform's ok string unless
 * replaced, reaches a listener; unlike DialogV3, this stub offers no cancel-button listener.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;

    public static MessageDialog build(AppCompatActivity context) {
        MessageDialog d = new MessageDialog();
        d.context = context;
        d.okButton = context.getString(android.R.string.ok);
        return d;
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message) {
        MessageDialog d = build(context).setTitle(title).setMessage(message);
        d.show();
        return d;
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton) {
        MessageDialog d = build(context).setTitle(title).setMessage(message);
        d.okButton = okButton;
        d.show();
        return d;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setCancelButton(CharSequence cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    public MessageDialog setOkButton(CharSequence okButton, OnDialogButtonClickListener listener) {
        this.okButton = okButton;
        this.okListener = listener;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.okListener = listener;
        return this;
    }

    @Override
    protected boolean onOkClick(View v) {
        return okListener != null && okListener.onClick(this, v);
    }
}
