/*
 * Attaches AddMemberActivity's form fields to their views and routes clicks on the office, area
 * and care-type fields and the upload button to btnClicked. The three input fields are only looked
 * up and stored. The three picker fields are both stored in the activity and kept here, and the
 * upload button is kept here without an activity field. Keeping those four views lets unbind
 * remove their click listeners, so the views no longer call into the activity after unbinding.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
    private AddMemberActivity target;

    /**
     * Views whose click listeners this binding set; they are held only so unbind can detach those
     * listeners.
     */
    private View textViewGovView;
    private View textViewAreaView;
    private View textViewCareTypeView;
    private View btnUploadView;

    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        // Reused for each click target: the view is first looked up as a plain View, then cast
        // into the activity's field where one exists.
        View view;
        target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", EditText.class);
        target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", EditText.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_gov, "field 'textViewGov' and method 'btnClicked'");
        target.textViewGov = Utils.castView(view, R.id.text_view_gov, "field 'textViewGov'", TextView.class);
        textViewGovView = view;
        // DebouncingOnClickListener forwards a click to doClick and drops further clicks on
        // debounced views until it re-enables on the next main-thread pass, so a quick double tap
        // calls btnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_area, "field 'textViewArea' and method 'btnClicked'");
        target.textViewArea = Utils.castView(view, R.id.text_view_area, "field 'textViewArea'", TextView.class);
        textViewAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_care_type, "field 'textViewCareType' and method 'btnClicked'");
        target.textViewCareType = Utils.castView(view, R.id.text_view_care_type, "field 'textViewCareType'", TextView.class);
        textViewCareTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        // The upload button has no field in the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'btnClicked'");
        btnUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRealName = null;
        target.textViewIdCardNo = null;
        target.textViewAddress = null;
        target.textViewGov = null;
        target.textViewArea = null;
        target.textViewCareType = null;

        // Removing the listeners drops their references to the activity, which each listener holds
        // through target.
        textViewGovView.setOnClickListener(null);
        textViewGovView = null;
        textViewAreaView.setOnClickListener(null);
        textViewAreaView = null;
        textViewCareTypeView.setOnClickListener(null);
        textViewCareTypeView = null;
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
    }
}
