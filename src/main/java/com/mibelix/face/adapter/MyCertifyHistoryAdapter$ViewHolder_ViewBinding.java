/*
 * Wires the adapter's entry row holder to its six child views. The constructor looks up each
 * required view by id in the row and assigns it to the matching holder field, and fails at once if
 * any view is absent or of the wrong type. unbind clears the stored target and every field, so the
 * holder keeps no references to the views.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class MyCertifyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCertifyHistoryAdapter.ViewHolder target;

  @UiThread
  public MyCertifyHistoryAdapter$ViewHolder_ViewBinding(MyCertifyHistoryAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can reach it later.
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_status, "field 'imageViewStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertifyHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call throws instead of clearing
    // the fields again.
    this.target = null;

    target.imageView = null;
    target.textViewUserType = null;
    target.textViewRealName = null;
    target.textViewIdCardNo = null;
    target.textViewTime = null;
    target.imageViewStatus = null;
  }
}
