// Stand-in for chaychan BottomBarLayout's BottomBarItem (not served by any reachable registry).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A bottom bar entry: a centred label whose selected state marks the current page. */
public class BottomBarItem extends TextView {
    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
