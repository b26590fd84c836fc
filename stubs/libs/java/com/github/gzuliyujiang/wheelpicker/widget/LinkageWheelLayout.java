// Stand-in for AndroidPicker WheelPicker's LinkageWheelLayout (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;

import java.util.List;

/**
 * Lists the first level; a tap lists the second level of the tapped item, then (when the third
 * level is visible) its third level. A tap on a level with nothing below reports the pick.
 */
public class LinkageWheelLayout extends ListView implements AdapterView.OnItemClickListener {
    private LinkageProvider provider;
    private boolean thirdVisible = true;
    private OnLinkagePickedListener listener;
    private final Object[] picked = new Object[3];
    private int level;
    private int firstIndex;
    private List<?> items;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    public void setThirdVisible(boolean thirdVisible) {
        this.thirdVisible = thirdVisible;
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        this.listener = listener;
    }

    /** Sets the data and goes back to the first level. */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        showLevel(0, provider.provideFirstData());
    }

    private void showLevel(int level, List<?> items) {
        this.level = level;
        this.items = items;
        OptionWheelLayout.fill(this, items, android.R.layout.simple_list_item_1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picked[level] = items.get(position);
        List<?> next = null;
        if (level == 0) {
            firstIndex = position;
            next = provider.linkageSecondData(position);
        } else if (level == 1 && thirdVisible && provider.thirdLevelVisible()) {
            next = provider.linkageThirdData(firstIndex, position);
        }
        if (next != null && !next.isEmpty()) {
            showLevel(level + 1, next);
        } else if (listener != null) {
            listener.onLinkagePicked(picked[0], level > 0 ? picked[1] : null, level > 1 ? picked[2] : null);
        }
    }
}
