/*
 * Looks up the four text views of LastNoticeActivity's layout and puts them into its fields, then
 * clears those fields on unbind. No listeners are attached, so unbinding only drops references. A
 * second unbind throws because the stored target is already null.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class LastNoticeActivity_ViewBinding implements Unbinder {
  private LastNoticeActivity target;

  public LastNoticeActivity_ViewBinding(LastNoticeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LastNoticeActivity_ViewBinding(LastNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or is not a TextView.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'textViewContent'", TextView.class);
    target.textViewActor = Utils.findRequiredViewAsType(source, R.id.text_view_actor, "field 'textViewActor'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LastNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewContent = null;
    target.textViewActor = null;
    target.textViewTime = null;
  }
}
