/*
 * Connects the seven view fields of a CheckSpotHistoryListAdapter.ViewHolder to the matching
 * children of its row view, and clears them again on unbind. The constructor looks up each child
 * by id and checks its type. Unbind nulls the same fields and can run only once per binding.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CheckSpotHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckSpotHistoryListAdapter.ViewHolder target;

  public CheckSpotHistoryListAdapter$ViewHolder_ViewBinding(
      CheckSpotHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name passed with each lookup appears in the error when a child with that id is
    // missing or has another type, so the message names the field that could not be bound.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'textViewStatus'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_status, "field 'imageViewStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckSpotHistoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, which is what makes the guard above trip on
    // any later call.
    this.target = null;

    target.imageView = null;
    target.textViewUserType = null;
    target.textViewRealName = null;
    target.textViewIdCardNo = null;
    target.textViewTime = null;
    target.textViewStatus = null;
    target.imageViewStatus = null;
  }
}
