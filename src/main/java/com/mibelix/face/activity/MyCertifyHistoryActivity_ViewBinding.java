/*
 * Looks up the history screen's list and refresh layout by id, stores them in the activity's
 * fields, and clears them again on unbind. A missing id or wrong view type makes the constructor
 * throw.
 */
package com.mibelix.face.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCertifyHistoryActivity_ViewBinding implements Unbinder {
  private MyCertifyHistoryActivity target;

  public MyCertifyHistoryActivity_ViewBinding(MyCertifyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCertifyHistoryActivity_ViewBinding(MyCertifyHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCertifyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
