/*
 * Runs a countdown on a TextView. start disables the view, switches it to the countdown colour,
 * and ticks once a second until onFinish restores the text, enabled state and normal colour. The
 * setters return this, so they chain before start.
 */
package com.mibelix.face.uitils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时: 计时中按钮不可点, 显示剩余秒数; 结束后恢复原文字
 */
public class CountDownUtil {

    private TextView mView;
    private long mCountDownMillis = 60 * 1000L;
    private int mNormalColorRes;
    private int mCountDownColorRes;

    public CountDownUtil(TextView view) {
        mView = view;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        mCountDownMillis = millis;
        return this;
    }

    /**
     * @param normalColorRes    可点击时的文字颜色
     * @param countDownColorRes 倒计时中的文字颜色
     */
    public CountDownUtil setCountDownColor(int normalColorRes, int countDownColorRes) {
        mNormalColorRes = normalColorRes;
        mCountDownColorRes = countDownColorRes;
        return this;
    }

    public void start() {
        // The text is captured before the first tick overwrites it, so onFinish can put it back.
        final CharSequence text = mView.getText();
        mView.setEnabled(false);
        // 0 means no colour was set, so the colour is left alone.
        if (mCountDownColorRes != 0) {
            mView.setTextColor(mView.getContext().getColor(mCountDownColorRes));
        }
        new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: with 59,400 ms left, (59400 + 999) / 1000 = 60, so
                // the label shows 60s, not 59s.
                mView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mView.setEnabled(true);
                mView.setText(text);
                if (mNormalColorRes != 0) {
                    mView.setTextColor(mView.getContext().getColor(mNormalColorRes));
                }
            }
        }.start();
    }
}
