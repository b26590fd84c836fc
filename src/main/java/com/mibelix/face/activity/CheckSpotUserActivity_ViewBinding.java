/*
 * Binds CheckSpotUserActivity's six text views and its next button, and sends clicks on the next
 * and error buttons to btnClicked through debouncing listeners. Both button views are kept in
 * fields so that unbind can detach their listeners, which hold the target.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CheckSpotUserActivity_ViewBinding implements Unbinder {
  private CheckSpotUserActivity target;

  /**
   * Kept only so unbind can remove the click listener. The target's own btnNext field is cleared
   * separately.
   */
  private View viewBtnNext;

  private View viewBtnError;

  public CheckSpotUserActivity_ViewBinding(CheckSpotUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSpotUserActivity_ViewBinding(final CheckSpotUserActivity target, View source) {
    this.target = target;

    View view;
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    // Looked up as a plain View because it serves both as a field and as a click source. The
    // description names both, so a missing-id error mentions each use.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start the
    // certification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClicked(clickedView);
      }
    });
    // btn_error has no field in the activity. It is bound only for its click, so only this binding
    // holds the view.
    view = Utils.findRequiredView(source, R.id.btn_error, "method 'btnClicked'");
    viewBtnError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSpotUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.textViewAddress = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous listener's reference to the old target, not just
    // this binding's reference.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnError.setOnClickListener(null);
    viewBtnError = null;
  }
}
