/*
 * Binds the single TextView field of a HomeNewsTypeAdapter.ViewHolder to the text_view child of
 * its row and nulls it on unbind. The lookup fails if that child is missing or is not a TextView.
 * Unbind throws if the target was already cleared.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class HomeNewsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsTypeAdapter.ViewHolder target;

  public HomeNewsTypeAdapter$ViewHolder_ViewBinding(HomeNewsTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsTypeAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null here and throws instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
