/*
 * Looks up the views of a CheckMainActivity layout by id, stores them into the activity's fields
 * and routes the cancel button's clicks to btnClicked; unbind later reverses all of it. The
 * constructor needs the layout already in place, because every lookup is required and fails when
 * an id is missing. The binding keeps the target and the cancel view so unbind can clear both, and
 * a second unbind throws because target is then null.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckMainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private CheckMainActivity target;

    /**
     * Kept only so unbind can detach the click listener; the other views get no listener and are
     * not kept.
     */
    private View btnCancelView;

    public CheckMainActivity_ViewBinding(CheckMainActivity target) {
        // With no explicit root view, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public CheckMainActivity_ViewBinding(final CheckMainActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception whose message includes the quoted
        // description, so a renamed or removed id shows which field broke.
        target.editTextKeywords = Utils.findRequiredViewAsType(source, R.id.edit_text_keywords, "field 'editTextKeywords'", EditText.class);
        View view;
        // The cancel view is found once and used twice: cast to ImageView for the field and given
        // the click listener for btnClicked.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btnClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
        btnCancelView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick burst of taps reaches
        // btnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnClicked(clickedView);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.radioButtonCertify = Utils.findRequiredViewAsType(source, R.id.radio_button_certify, "field 'radioButtonCertify'", RadioButton.class);
        target.radioButtonSpotCheck = Utils.findRequiredViewAsType(source, R.id.radio_button_spot_check, "field 'radioButtonSpotCheck'", RadioButton.class);
        target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.radio_button_all, "field 'radioButtonAll'", RadioButton.class);
        target.radioButtonChecked = Utils.findRequiredViewAsType(source, R.id.radio_button_checked, "field 'radioButtonChecked'", RadioButton.class);
        target.radioButtonUnCheck = Utils.findRequiredViewAsType(source, R.id.radio_button_un_check, "field 'radioButtonUnCheck'", RadioButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", AutoLinearLayout.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", HorizontalScrollView.class);
        target.rgBottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'rgBottomLine'", ImageView.class);
        target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so a second unbind call hits the guard above.
        this.target = null;

        target.editTextKeywords = null;
        target.btnCancel = null;
        target.radioGroup = null;
        target.radioButtonCertify = null;
        target.radioButtonSpotCheck = null;
        target.radioButtonAll = null;
        target.radioButtonChecked = null;
        target.radioButtonUnCheck = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.rightButton = null;
        target.typeView = null;
        target.rgBottomLine = null;
        target.recyclerViewType = null;

        // The anonymous listener holds the activity, so it is removed to stop the view from
        // referencing the activity after unbinding.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
