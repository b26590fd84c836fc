/*
 * Connects CertifyOtherFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the fragment. For the four image buttons it also keeps the view and attaches a
 * debouncing listener that forwards to btnClicked. unbind reverses this by clearing the fragment's
 * view fields and detaching those listeners, and it may run only once.
 */
package com.mibelix.face.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CertifyOtherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private CertifyOtherFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the fragment's own fields have been
   * set to null.
   */
  private View btnOther1Source;
  private View btnOther2Source;
  private View btnOther3Source;
  private View btnOther4Source;

  public CertifyOtherFragment_ViewBinding(final CertifyOtherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.btn_other_1, "field 'btnOther1' and method 'btnClicked'");
    target.btnOther1 = Utils.castView(view, R.id.btn_other_1, "field 'btnOther1'", ImageView.class);
    btnOther1Source = view;
    // Debouncing collapses rapid repeated taps into one call, and passing the clicked view lets
    // btnClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_2, "field 'btnOther2' and method 'btnClicked'");
    target.btnOther2 = Utils.castView(view, R.id.btn_other_2, "field 'btnOther2'", ImageView.class);
    btnOther2Source = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_3, "field 'btnOther3' and method 'btnClicked'");
    target.btnOther3 = Utils.castView(view, R.id.btn_other_3, "field 'btnOther3'", ImageView.class);
    btnOther3Source = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_4, "field 'btnOther4' and method 'btnClicked'");
    target.btnOther4 = Utils.castView(view, R.id.btn_other_4, "field 'btnOther4'", ImageView.class);
    btnOther4Source = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    // The text views take no clicks, so they are only looked up and cast, and no source view is
    // kept.
    target.other1View = Utils.findRequiredViewAsType(source, R.id.other_1_view, "field 'other1View'", TextView.class);
    target.other2View = Utils.findRequiredViewAsType(source, R.id.other_2_view, "field 'other2View'", TextView.class);
    target.other3View = Utils.findRequiredViewAsType(source, R.id.other_3_view, "field 'other3View'", TextView.class);
    target.other4View = Utils.findRequiredViewAsType(source, R.id.other_4_view, "field 'other4View'", TextView.class);
    target.textViewPrompt = Utils.findRequiredViewAsType(source, R.id.text_view_prompt, "field 'textViewPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    CertifyOtherFragment target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOther1 = null;
    target.btnOther2 = null;
    target.btnOther3 = null;
    target.btnOther4 = null;
    target.other1View = null;
    target.other2View = null;
    target.other3View = null;
    target.other4View = null;
    target.textViewPrompt = null;

    // Removing the listeners stops later clicks from calling btnClicked on a fragment whose view
    // fields are now null.
    btnOther1Source.setOnClickListener(null);
    btnOther1Source = null;
    btnOther2Source.setOnClickListener(null);
    btnOther2Source = null;
    btnOther3Source.setOnClickListener(null);
    btnOther3Source = null;
    btnOther4Source.setOnClickListener(null);
    btnOther4Source = null;
  }
}
