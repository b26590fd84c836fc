// Stand-in for kongzue DialogV3's CustomDialog (not served by any reachable registry).
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/** A dialog showing an inflated layout, handed to {@link OnBindView} before it is shown. */
public class CustomDialog extends BaseDialog {
    private int layoutResId;
    private OnBindView onBindView;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog d = new CustomDialog();
        d.context = context;
        d.layoutResId = layoutResId;
        d.onBindView = onBindView;
        d.show();
        return d;
    }

    @Override
    protected View createView() {
        View v = LayoutInflater.from(context).inflate(layoutResId, null);
        onBindView.onBind(this, v);
        return v;
    }
}
