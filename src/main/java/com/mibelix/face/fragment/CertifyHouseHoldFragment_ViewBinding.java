/*
 * Binds the household fragment's views. The constructor looks up both image buttons and the prompt
 * by id, writes them into the fragment's fields, and routes both buttons' clicks through a
 * debouncing listener to btnClicked. unbind reverses this once, nulling the fields and removing
 * the listeners.
 */
package com.mibelix.face.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CertifyHouseHoldFragment_ViewBinding implements Unbinder {
  private CertifyHouseHoldFragment target;

  /**
   * Kept so that unbind can remove the click listener from the head-of-household button.
   */
  private View view7f08009b;

  private View view7f08009c;

  public CertifyHouseHoldFragment_ViewBinding(final CertifyHouseHoldFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_house_hold_leader, "field 'btnHouseHoldLeader' and method 'btnClicked'");
    target.btnHouseHoldLeader = Utils.castView(view, R.id.btn_house_hold_leader, "field 'btnHouseHoldLeader'", ImageView.class);
    view7f08009b = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so one tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_house_hold_me, "field 'btnHouseHoldMe' and method 'btnClicked'");
    target.btnHouseHoldMe = Utils.castView(view, R.id.btn_house_hold_me, "field 'btnHouseHoldMe'", ImageView.class);
    view7f08009c = view;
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
    CertifyHouseHoldFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHouseHoldLeader = null;
    target.btnHouseHoldMe = null;
    target.textViewPrompt = null;

    // Detaching the listeners stops clicks from reaching a fragment whose fields are already null.
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
  }
}
