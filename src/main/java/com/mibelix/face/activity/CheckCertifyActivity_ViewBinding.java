/*
 * Wires a CheckCertifyActivity to its layout by looking up each required view by id and storing it
 * into the activity's fields, and by routing the agree and disagree button clicks to the
 * activity's btnCLicked handler. The binding keeps the target and both button views so that unbind
 * can later clear those fields and detach the listeners. The constructor and unbind are meant to
 * pair once per binding; a second unbind throws.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds only what teardown needs; once unbind has run, target is null and this instance cannot be
 * bound again.
 */
public class CheckCertifyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind, so a null value here marks a
     * binding that has already been cleared.
     */
    private CheckCertifyActivity target;

    /**
     * Kept only so unbind can remove the listener installed on each button; these views are not
     * stored on the activity.
     */
    private View btnAgreeView;
    private View btnUnAgreeView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    public CheckCertifyActivity_ViewBinding(CheckCertifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckCertifyActivity_ViewBinding(final CheckCertifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class; the quoted text names the field in that error.
        target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
        target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
        target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
        target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
        target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
        target.textViewLivingRate = Utils.findRequiredViewAsType(source, R.id.text_view_livingRate, "field 'textViewLivingRate'", TextView.class);
        target.imageViewFace = Utils.findRequiredViewAsType(source, R.id.image_view_face, "field 'imageViewFace'", ImageView.class);
        target.imageViewIdCardF = Utils.findRequiredViewAsType(source, R.id.image_view_id_card_f, "field 'imageViewIdCardF'", ImageView.class);
        target.imageViewIdCardB = Utils.findRequiredViewAsType(source, R.id.image_view_id_card_b, "field 'imageViewIdCardB'", ImageView.class);
        target.imageViewHouseHoldL = Utils.findRequiredViewAsType(source, R.id.image_view_household_l, "field 'imageViewHouseHoldL'", ImageView.class);
        target.imageViewHouseHoldM = Utils.findRequiredViewAsType(source, R.id.image_view_household_m, "field 'imageViewHouseHoldM'", ImageView.class);
        target.imageViewOther1 = Utils.findRequiredViewAsType(source, R.id.image_view_other_1, "field 'imageViewOther1'", ImageView.class);
        target.imageViewOther2 = Utils.findRequiredViewAsType(source, R.id.image_view_other_2, "field 'imageViewOther2'", ImageView.class);
        target.imageViewOther3 = Utils.findRequiredViewAsType(source, R.id.image_view_other_3, "field 'imageViewOther3'", ImageView.class);
        target.imageViewOther4 = Utils.findRequiredViewAsType(source, R.id.image_view_other_4, "field 'imageViewOther4'", ImageView.class);
        target.other12View = Utils.findRequiredViewAsType(source, R.id.other_1_2_view, "field 'other12View'", AutoLinearLayout.class);
        target.other34View = Utils.findRequiredViewAsType(source, R.id.other_3_4_view, "field 'other34View'", AutoLinearLayout.class);
        target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", AutoLinearLayout.class);
        target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", AutoLinearLayout.class);
        View view;
        // Looked up as a plain View because only its click is bound, not a field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'btnCLicked'");
        btnAgreeView = view;
        // The debouncing listener filters rapid repeat clicks; the clicked view is passed through
        // so btnCLicked can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnCLicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_un_agree, "method 'btnCLicked'");
        btnUnAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnCLicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CheckCertifyActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail fast instead of nulling
        // fields on an activity that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewRealName = null;
        target.textViewGender = null;
        target.textViewAge = null;
        target.textViewIdCardNo = null;
        target.textViewUserType = null;
        target.textViewLivingRate = null;
        target.imageViewFace = null;
        target.imageViewIdCardF = null;
        target.imageViewIdCardB = null;
        target.imageViewHouseHoldL = null;
        target.imageViewHouseHoldM = null;
        target.imageViewOther1 = null;
        target.imageViewOther2 = null;
        target.imageViewOther3 = null;
        target.imageViewOther4 = null;
        target.other12View = null;
        target.other34View = null;
        target.otherView = null;
        target.btnView = null;

        // Removing the listeners drops the anonymous classes that captured the final target, so
        // the button views no longer keep the activity reachable.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        btnUnAgreeView.setOnClickListener(null);
        btnUnAgreeView = null;
    }
}
