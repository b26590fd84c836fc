/*
 * Looks up the eight views of CertifySuccessActivity in its layout, assigns them to the activity's
 * fields, and clears them again on unbind. There are no click handlers, so unbinding only sets the
 * fields to null.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CertifySuccessActivity_ViewBinding implements Unbinder {
  private CertifySuccessActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public CertifySuccessActivity_ViewBinding(CertifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertifySuccessActivity_ViewBinding(CertifySuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_status, "field 'imageViewStatus'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    CertifySuccessActivity target = this.target;
    // Unbinding twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewUserType = null;
    target.textViewRealName = null;
    target.textViewIdCardNo = null;
    target.textViewTime = null;
    target.imageViewStatus = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
