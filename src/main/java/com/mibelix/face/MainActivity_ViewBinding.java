/*
 * Connects MainActivity's four view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup fails with an
 * error naming the field if the id is missing or the view has a different type.
 */
package com.mibelix.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.mibelix.face.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
        target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
        target.mainBottomBarItem = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_item, "field 'mainBottomBarItem'", BottomBarItem.class);
        target.mineBottomBarItem = Utils.findRequiredViewAsType(source, R.id.mine_bottom_bar_item, "field 'mineBottomBarItem'", BottomBarItem.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_content = null;
        target.bbl = null;
        target.mainBottomBarItem = null;
        target.mineBottomBarItem = null;
    }
}
