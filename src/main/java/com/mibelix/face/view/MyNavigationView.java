/*
 * A horizontal title bar built in code: a fixed-width back label on the left and a single-line
 * title filling the rest. Tapping back finishes whichever Activity the view's context wraps, and
 * setTitle only changes the title text. The side width comes from UIUtils.dip2Px, so UIUtils.init
 * must have run before this view is constructed.
 */
package com.mibelix.face.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibelix.face.uitils.UIUtils;

/**
 * 标题栏: 左侧返回 (关闭所在的 Activity), 中间标题
 */
public class MyNavigationView extends LinearLayout {

    private TextView mTitleView;

    public MyNavigationView(Context context) {
        this(context, null);
    }

    public MyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 返回按钮与标题右侧留白等宽, 使标题居中
        int sideWidth = UIUtils.dip2Px(64);
        TextView backView = new TextView(context);
        backView.setText("返回");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backView.setGravity(Gravity.CENTER);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // The view's context can be a ContextWrapper around the Activity, so the loop
                // unwraps getBaseContext until it reaches one. If the chain has no Activity, the
                // loop ends and the tap does nothing.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        addView(backView, new LayoutParams(sideWidth, LayoutParams.MATCH_PARENT));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        // Right padding equal to the back label's width balances the left side, so centred text
        // sits at the middle of the whole bar rather than of the space left over.
        mTitleView.setPadding(0, 0, sideWidth, 0);
        // A width of zero with weight 1 makes the title take all the space left after the 64 dp
        // label.
        addView(mTitleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
