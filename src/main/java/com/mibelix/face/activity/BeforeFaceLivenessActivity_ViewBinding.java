/*
 * ButterKnife binding for BeforeFaceLivenessActivity. It looks up the prompt TextView and both
 * camera buttons in the given root view, writes the TextView into the activity field, and sends
 * both buttons' clicks to btnClicked. unbind undoes this exactly once.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class BeforeFaceLivenessActivity_ViewBinding implements Unbinder {
    private BeforeFaceLivenessActivity target;

    private View view7f080090;

    private View view7f08008f;

    public BeforeFaceLivenessActivity_ViewBinding(BeforeFaceLivenessActivity target) {
        // With only the activity given, the window's decor view is the root searched for the
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public BeforeFaceLivenessActivity_ViewBinding(final BeforeFaceLivenessActivity target, View source) {
        this.target = target;

        View view;
        target.textViewPrompt = Utils.findRequiredViewAsType(source, R.id.text_view_prompt, "field 'textViewPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_camera_front, "method 'btnClicked'");
        view7f080090 = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a quick double
        // tap does not start two capture screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_back, "method 'btnClicked'");
        view7f08008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BeforeFaceLivenessActivity target = this.target;
        // Nulling target makes a second unbind fail here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewPrompt = null;

        view7f080090.setOnClickListener(null);
        view7f080090 = null;
        view7f08008f.setOnClickListener(null);
        view7f08008f = null;
    }
}
