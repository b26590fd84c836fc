// Stand-in for kongzue DialogV3's InputDialog (not served by any reachable registry).
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows a plain AlertDialog around an EditText; only the ok button reaches a listener, unlike
 * DialogV3, which also offers a cancel-button listener.
 */
public class InputDialog extends BaseDialog {
    private OnInputDialogButtonClickListener okListener;
    private CharSequence hintText;
    private EditText editText;

    public static InputDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                   CharSequence okButton, CharSequence cancelButton) {
        InputDialog d = new InputDialog();
        d.context = context;
        d.title = title;
        d.message = message;
        d.okButton = okButton;
        d.cancelButton = cancelButton;
        d.show();
        return d;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        this.okListener = listener;
        return this;
    }

    public InputDialog setHintText(CharSequence hintText) {
        this.hintText = hintText;
        if (editText != null) {
            editText.setHint(hintText);
        }
        return this;
    }

    @Override
    protected View createView() {
        editText = new EditText(context);
        editText.setHint(hintText);
        return editText;
    }

    @Override
    protected boolean onOkClick(View v) {
        return okListener != null && okListener.onClick(this, v, editText.getText().toString());
    }
}
