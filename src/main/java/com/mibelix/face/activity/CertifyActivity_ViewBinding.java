/*
 * Connects a CertifyActivity to its layout: the constructors look up each required view and store
 * it in the activity's fields. Clicks on the next button and on the three text views all go to the
 * activity's single btnClicked handler. unbind reverses that work by clearing every field and
 * click listener, and it may run only once per binding.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class CertifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the binding as already
   * released.
   */
  private CertifyActivity target;

  /**
   * Kept only so unbind can remove the click listener later; text1View to text3View serve the same
   * purpose for their views.
   */
  private View btnNextView;
  private View text1View;
  private View text2View;
  private View text3View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public CertifyActivity_ViewBinding(CertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertifyActivity_ViewBinding(final CertifyActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_paper, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws IllegalStateException naming this field if the id is missing from
    // the layout, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // All four clickable views share btnClicked, so the activity must tell them apart by the view
    // passed in; the debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    target.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
    target.point2 = Utils.findRequiredView(source, R.id.point2, "field 'point2'");
    target.point3 = Utils.findRequiredView(source, R.id.point3, "field 'point3'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'btnClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'btnClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'btnClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnNext = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.line1 = null;
    target.line2 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
  }
}
