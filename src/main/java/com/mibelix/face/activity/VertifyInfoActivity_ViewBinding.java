/*
 * Binds the six TextViews of VertifyInfoActivity and routes clicks on the next button to
 * btnClicked. That button is kept so unbind can detach its listener. unbind nulls the activity's
 * fields and throws if called a second time.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class VertifyInfoActivity_ViewBinding implements Unbinder {
  private VertifyInfoActivity target;

  private View btnNextView;

  public VertifyInfoActivity_ViewBinding(VertifyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VertifyInfoActivity_ViewBinding(final VertifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It fails, naming the quoted field, if
    // the id is absent or the view is not a TextView.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    // The button has no field on the activity, so its view is kept here only so unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnClicked'");
    btnNextView = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not send
    // two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VertifyInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.textViewAddress = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
