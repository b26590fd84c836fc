/*
 * Fills and clears the one year label of the adapter's header row holder. The constructor looks up
 * the required text view by id in the row and stores it on the holder, and unbind sets it back to
 * null.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class MyCertifyHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyCertifyHistoryAdapter.HeaderViewHolder target;

  @UiThread
  public MyCertifyHistoryAdapter$HeaderViewHolder_ViewBinding(
      MyCertifyHistoryAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.text_view_year, "field 'textViewYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertifyHistoryAdapter.HeaderViewHolder target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewYear = null;
  }
}
