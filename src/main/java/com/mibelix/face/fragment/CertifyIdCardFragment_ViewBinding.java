/*
 * Binds the ID card fragment's views. The constructor finds the front and back image buttons and
 * the prompt by id, assigns them to the fragment's fields, and sends both buttons' clicks through
 * a debouncing listener to btnClicked. unbind, allowed once, clears those fields and listeners.
 */
package com.mibelix.face.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CertifyIdCardFragment_ViewBinding implements Unbinder {
  private CertifyIdCardFragment target;

  /**
   * Retained so unbind can detach the front button's click listener.
   */
  private View view7f08009e;

  private View view7f08009d;

  public CertifyIdCardFragment_ViewBinding(final CertifyIdCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, with this
    // description naming the field and method.
    view = Utils.findRequiredView(source, R.id.btn_id_card_front, "field 'btnIdCardFront' and method 'btnClicked'");
    target.btnIdCardFront = Utils.castView(view, R.id.btn_id_card_front, "field 'btnIdCardFront'", ImageView.class);
    view7f08009e = view;
    // The debouncing listener ignores a click arriving right after another, so a double tap opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_id_card_back, "field 'btnIdCardBack' and method 'btnClicked'");
    target.btnIdCardBack = Utils.castView(view, R.id.btn_id_card_back, "field 'btnIdCardBack'", ImageView.class);
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClicked(clickedView);
      }
    });
    target.textViewPrompt = Utils.findRequiredViewAsType(source, R.id.text_view_prompt, "field 'textViewPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    CertifyIdCardFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIdCardFront = null;
    target.btnIdCardBack = null;
    target.textViewPrompt = null;

    // Removing the listeners keeps clicks from reaching the fragment after its view fields are
    // nulled.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
  }
}
