/*
 * Fills the four text fields of a CheckMainListAdapter row holder from its inflated view. It
 * fails, naming the quoted field, if any id is missing or is not a TextView. unbind nulls the
 * fields again, and a second unbind throws because the first one cleared target.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CheckMainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckMainListAdapter.ViewHolder target;

  public CheckMainListAdapter$ViewHolder_ViewBinding(CheckMainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'textViewStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckMainListAdapter.ViewHolder target = this.target;
    // Reading target into a local before clearing it lets the fields below be nulled while the
    // binding is already marked released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRealName = null;
    target.textViewUserType = null;
    target.textViewTime = null;
    target.textViewStatus = null;
  }
}
