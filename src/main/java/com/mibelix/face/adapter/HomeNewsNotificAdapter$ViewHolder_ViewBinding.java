/*
 * Connects the title, subtitle, rounded image and time fields of a
 * HomeNewsNotificAdapter.ViewHolder to the matching children of its row view, and clears them on
 * unbind. Each lookup requires the child to exist and have the stated type. Unbind clears the
 * target first, so a second call throws.
 */
package com.mibelix.face.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mibelix.face.R;

public class HomeNewsNotificAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsNotificAdapter.ViewHolder target;

  public HomeNewsNotificAdapter$ViewHolder_ViewBinding(HomeNewsNotificAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'subtitleView'", TextView.class);
    // The image child must be a RoundedImageView to match the holder's field type. A plain
    // ImageView under this id fails the type check.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsNotificAdapter.ViewHolder target = this.target;
    // Once the target is cleared, any repeat unbind ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.imageView = null;
    target.timeView = null;
  }
}
