/*
 * Binds the widgets of CheckCertifyUnCheckActivity's layout to that activity's fields and sends
 * clicks from eleven of them to its btnCLicked method. The constructor finds each view by id under
 * the given root and stores it in the target's field. For each clickable view it also keeps a
 * private reference next to the listener it installs. unbind undoes every step: it clears the
 * target's fields, detaches each listener and drops the private references. An instance is used
 * once; after unbind it cannot be unbound again.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckCertifyUnCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a second unbind call
   * detects that null.
   */
  private CheckCertifyUnCheckActivity target;

  /**
   * This field and the View fields below keep each clickable view so that unbind can remove its
   * listener. The view for btn_disable is held only here, because the activity has no field for
   * it.
   */
  private View view7f080148;

  private View view7f08014c;

  private View view7f08014b;

  private View view7f080149;

  private View view7f08014a;

  private View view7f08014d;

  private View view7f08014e;

  private View view7f08014f;

  private View view7f080150;

  private View view7f0800b6;

  private View view7f080095;

  public CheckCertifyUnCheckActivity_ViewBinding(CheckCertifyUnCheckActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CheckCertifyUnCheckActivity_ViewBinding(final CheckCertifyUnCheckActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable widget in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type. A layout that drops or changes one of these widgets
    // therefore fails here at bind time.
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    // The lookup and the cast are separate steps, so the same untyped view can take both the field
    // and a click listener. The description names the field and the method so that an error points
    // at both.
    view = Utils.findRequiredView(source, R.id.image_view_face, "field 'imageViewFace' and method 'btnCLicked'");
    target.imageViewFace = Utils.castView(view, R.id.image_view_face, "field 'imageViewFace'", ImageView.class);
    view7f080148 = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one is
    // re-enabled on the main thread, so a quick double tap reaches btnCLicked once. Every listener
    // here calls the same method, so btnCLicked must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_id_card_f, "field 'imageViewIdCardF' and method 'btnCLicked'");
    target.imageViewIdCardF = Utils.castView(view, R.id.image_view_id_card_f, "field 'imageViewIdCardF'", ImageView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_id_card_b, "field 'imageViewIdCardB' and method 'btnCLicked'");
    target.imageViewIdCardB = Utils.castView(view, R.id.image_view_id_card_b, "field 'imageViewIdCardB'", ImageView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_household_l, "field 'imageViewHouseHoldL' and method 'btnCLicked'");
    target.imageViewHouseHoldL = Utils.castView(view, R.id.image_view_household_l, "field 'imageViewHouseHoldL'", ImageView.class);
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_household_m, "field 'imageViewHouseHoldM' and method 'btnCLicked'");
    target.imageViewHouseHoldM = Utils.castView(view, R.id.image_view_household_m, "field 'imageViewHouseHoldM'", ImageView.class);
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_other_1, "field 'imageViewOther1' and method 'btnCLicked'");
    target.imageViewOther1 = Utils.castView(view, R.id.image_view_other_1, "field 'imageViewOther1'", ImageView.class);
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_other_2, "field 'imageViewOther2' and method 'btnCLicked'");
    target.imageViewOther2 = Utils.castView(view, R.id.image_view_other_2, "field 'imageViewOther2'", ImageView.class);
    view7f08014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_other_3, "field 'imageViewOther3' and method 'btnCLicked'");
    target.imageViewOther3 = Utils.castView(view, R.id.image_view_other_3, "field 'imageViewOther3'", ImageView.class);
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_other_4, "field 'imageViewOther4' and method 'btnCLicked'");
    target.imageViewOther4 = Utils.castView(view, R.id.image_view_other_4, "field 'imageViewOther4'", ImageView.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    // These four layouts are only assigned and get no listener, so they need no private reference.
    target.other12View = Utils.findRequiredViewAsType(source, R.id.other_1_2_view, "field 'other12View'", AutoLinearLayout.class);
    target.other34View = Utils.findRequiredViewAsType(source, R.id.other_3_4_view, "field 'other34View'", AutoLinearLayout.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", AutoLinearLayout.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'btnCLicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
    // Bound only for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_disable, "method 'btnCLicked'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLicked(p0);
      }
    });
  }

  /**
   * Must run at most once after the constructor. It breaks every link between the views and the
   * activity.
   */
  @Override
  public void unbind() {
    CheckCertifyUnCheckActivity target = this.target;
    // target is cleared on the first call, so a repeated call fails here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRealName = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.imageViewFace = null;
    target.imageViewIdCardF = null;
    target.imageViewIdCardB = null;
    target.imageViewHouseHoldL = null;
    target.imageViewHouseHoldM = null;
    target.imageViewOther1 = null;
    target.imageViewOther2 = null;
    target.imageViewOther3 = null;
    target.imageViewOther4 = null;
    target.other12View = null;
    target.other34View = null;
    target.otherView = null;
    target.btnView = null;
    target.btnUpload = null;

    // Each listener is an anonymous class that captures the final target. Removing the listeners
    // breaks the path from the views back to the activity, and the private references are then
    // dropped as well.
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f08014e.setOnClickListener(null);
    view7f08014e = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
