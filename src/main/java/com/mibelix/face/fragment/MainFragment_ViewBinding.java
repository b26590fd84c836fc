/*
 * Binds MainFragment's view fields to the views in its layout, wires its two buttons to
 * buttonClicked, and undoes all of this in unbind. The constructor looks up each id in source and
 * casts it to the field's type. If a view is missing or has the wrong type, the lookup fails with
 * a message naming the field. unbind may run only once: it clears every field and both click
 * listeners, so the fragment holds no views once its layout is gone.
 */
package com.mibelix.face.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mibelix.face.R;
import com.mibelix.face.weight.XbannerRoundImg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MainFragment target;

  /**
   * Reference to the notice button, kept so that unbind can remove its click listener.
   */
  private View view7f0800a0;

  /**
   * Reference to the report button, kept so that unbind can remove its click listener.
   */
  private View view7f0800b4;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", AutoLinearLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", CoordinatorLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", XbannerRoundImg.class);
    target.rgBottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'rgBottomLine'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.lastNoticeView = Utils.findRequiredViewAsType(source, R.id.last_notice_view, "field 'lastNoticeView'", AutoLinearLayout.class);
    target.textViewLastNotice = Utils.findRequiredViewAsType(source, R.id.text_view_last_notice, "field 'textViewLastNotice'", TextView.class);
    // The button is looked up as a plain View first, so the same reference fills btnLastNotice and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_last_notice, "field 'btnLastNotice' and method 'buttonClicked'");
    target.btnLastNotice = Utils.castView(view, R.id.btn_last_notice, "field 'btnLastNotice'", TextView.class);
    view7f0800a0 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // on top of the fragment's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    target.imageViewFace = Utils.findRequiredViewAsType(source, R.id.image_view_face, "field 'imageViewFace'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_self_report, "field 'btnSelfReport' and method 'buttonClicked'");
    target.btnSelfReport = Utils.castView(view, R.id.btn_self_report, "field 'btnSelfReport'", Button.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.parentView = null;
    target.bannerView = null;
    target.rgBottomLine = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewType = null;
    target.textViewRealName = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.lastNoticeView = null;
    target.textViewLastNotice = null;
    target.btnLastNotice = null;
    target.imageViewFace = null;
    target.btnSelfReport = null;
    target.appBarLayout = null;
    target.typeView = null;

    // Listeners are removed through the kept button references, because the fragment's fields have
    // already been set to null above.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
