// Stand-in for AndroidPicker WheelPicker's LinkagePicker (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

/** A dialog walking down the levels of a LinkageProvider; it closes and reports the pick. */
public class LinkagePicker extends AlertDialog {
    private final LinkageWheelLayout wheelLayout;
    private LinkageProvider provider;
    private OnLinkagePickedListener listener;

    public LinkagePicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        setView(wheelLayout);
        wheelLayout.setOnLinkagePickedListener(new OnLinkagePickedListener() {
            @Override
            public void onLinkagePicked(Object first, Object second, Object third) {
                // A pick is made by tapping down to the last level, and the dialog then closes;
                // the library's LinkagePicker instead reports its wheel selections when OK is
                // pressed.
                dismiss();
                if (listener != null) {
                    listener.onLinkagePicked(first, second, third);
                }
            }
        });
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        this.listener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        wheelLayout.setData(provider);
    }

    @Override
    public void show() {
        if (provider != null) {
            wheelLayout.setData(provider);
        }
        super.show();
    }
}
