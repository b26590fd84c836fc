/*
 * Binds CheckSpotHistoryActivity's list, refresh layout and search box by id and routes
 * cancel-button clicks to btnClicked; unbind clears those fields and detaches the listener, and
 * throws if called a second time.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CheckSpotHistoryActivity_ViewBinding implements Unbinder {
    private CheckSpotHistoryActivity target;

    private View btnCancelView;

    public CheckSpotHistoryActivity_ViewBinding(CheckSpotHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parameter named view is the search root for the first three lookups and is then reused
     * to hold the cancel button.
     */
    public CheckSpotHistoryActivity_ViewBinding(final CheckSpotHistoryActivity target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.editTextKeywords = Utils.findRequiredViewAsType(view, R.id.edit_text_keywords, "field 'editTextKeywords'", EditText.class);
        // The cancel button has no field in the activity; it is looked up only to attach the
        // listener and is kept in btnCancelView for unbind.
        view = Utils.findRequiredView(view, R.id.btn_cancel, "method 'btnClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CheckSpotHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.editTextKeywords = null;

        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous class.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
