/*
 * Looks up the single text_view of a district row into the holder's textView field, and clears
 * that field again on unbind. unbind throws if the bindings were already cleared.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CheckMainDistrictAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckMainDistrictAdapter.ViewHolder target;

  public CheckMainDistrictAdapter$ViewHolder_ViewBinding(CheckMainDistrictAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckMainDistrictAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
