/*
 * Holds the application context in a static field set by init, and uses it for toasts, dp-to-pixel
 * conversion and the screen width. Every context-based method here needs init to have run first,
 * since mContext starts null.
 */
package com.mibelix.face.uitils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class UIUtils {

    private static Context mContext;

    /**
     * 在 Application.onCreate 中调用
     */
    public static void init(Context context) {
        // Only the application context is kept, so the static field never holds on to an Activity
        // that was passed in.
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String msg, int duration) {
        Snackbar.make(view, msg, duration).show();
    }

    public static void showSnackbar(View view, String msg) {
        showSnackbar(view, msg, Snackbar.LENGTH_SHORT);
    }

    public static int dip2Px(int dip) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, which is 5 px.
        return (int) (dip * density + 0.5f);
    }

    public static int getDisplayWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
}
