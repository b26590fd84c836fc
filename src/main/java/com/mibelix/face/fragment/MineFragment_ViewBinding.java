/*
 * Wires `MineFragment`'s view fields and its `BtnClicked` handler to views in an inflated layout.
 * The constructor looks each view up by id, stores it in the fragment and puts debouncing click
 * listeners on the four clickable views. `unbind` reverses this and can run only once.
 */
package com.mibelix.face.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which then serves as the "already cleared" check.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here only so `unbind` can remove their listeners later.
   */
  private View view1562;

  private View view1564;

  private View view1565;

  private View view1567;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong class throws at once, and the quoted field name appears
    // in the error text.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", AutoLinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", AutoLinearLayout.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.text_view_phone, "field 'textViewPhone'", TextView.class);
    // The face image is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.image_view_face, "field 'imageViewFace' and method 'BtnClicked'");
    target.imageViewFace = Utils.castView(view, R.id.image_view_face, "field 'imageViewFace'", CircleImageView.class);
    view1562 = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still pending,
    // which stops double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'BtnClicked'");
    view1564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'BtnClicked'");
    view1565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'BtnClicked'");
    view1567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call to `unbind` throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the other fields, so the guard trips even if a later line throws.
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.textViewUserType = null;
    target.textViewRealName = null;
    target.textViewPhone = null;
    target.imageViewFace = null;

    // Removing each listener drops the view's reference to the fragment, whose `BtnClicked` the
    // listener would call.
    view1562.setOnClickListener(null);
    view1562 = null;
    view1564.setOnClickListener(null);
    view1564 = null;
    view1565.setOnClickListener(null);
    view1565 = null;
    view1567.setOnClickListener(null);
    view1567 = null;
  }
}
