/*
 * Connects the annotated view fields of MyCertifyHistoryInfoActivity to the views in its layout,
 * then disconnects them. The constructor looks up each id under a root view and stores the result,
 * already cast to its type, in the matching field. unbind reverses this by nulling every field. It
 * must run only once per binding, because the first call clears the stored target.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCertifyHistoryInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and the next unbind call checks this.
   */
  private MyCertifyHistoryInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must appear somewhere in the
   * activity's view tree.
   */
  public MyCertifyHistoryInfoActivity_ViewBinding(MyCertifyHistoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is not found under source or the view has the
   * wrong type; the quoted field name is only used in that error message.
   */
  public MyCertifyHistoryInfoActivity_ViewBinding(MyCertifyHistoryInfoActivity target, View source) {
    this.target = target;

    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.image_view_status, "field 'imageViewStatus'", ImageView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'textViewStatus'", TextView.class);
    target.textViewSubStatus = Utils.findRequiredViewAsType(source, R.id.text_view_sub_status, "field 'textViewSubStatus'", TextView.class);
    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewCommitTime = Utils.findRequiredViewAsType(source, R.id.text_view_commit_time, "field 'textViewCommitTime'", TextView.class);
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
    target.textViewResultTime = Utils.findRequiredViewAsType(source, R.id.text_view_result_time, "field 'textViewResultTime'", TextView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.text_view_note, "field 'textViewNote'", TextView.class);
    target.textViewException = Utils.findRequiredViewAsType(source, R.id.text_view_exception, "field 'textViewException'", TextView.class);
    target.textViewLivingRate = Utils.findRequiredViewAsType(source, R.id.text_view_livingRate, "field 'textViewLivingRate'", TextView.class);
    target.noteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'noteView'", AutoLinearLayout.class);
    target.exceptionView = Utils.findRequiredViewAsType(source, R.id.exception_view, "field 'exceptionView'", AutoLinearLayout.class);
    target.imageViewFace = Utils.findRequiredViewAsType(source, R.id.image_view_face, "field 'imageViewFace'", ImageView.class);
    target.imageViewIdCardF = Utils.findRequiredViewAsType(source, R.id.image_view_id_card_f, "field 'imageViewIdCardF'", ImageView.class);
    target.imageViewIdCardB = Utils.findRequiredViewAsType(source, R.id.image_view_id_card_b, "field 'imageViewIdCardB'", ImageView.class);
    target.imageViewHouseHoldL = Utils.findRequiredViewAsType(source, R.id.image_view_household_l, "field 'imageViewHouseHoldL'", ImageView.class);
    target.imageViewHouseHoldM = Utils.findRequiredViewAsType(source, R.id.image_view_household_m, "field 'imageViewHouseHoldM'", ImageView.class);
    target.imageViewOther1 = Utils.findRequiredViewAsType(source, R.id.image_view_other_1, "field 'imageViewOther1'", ImageView.class);
    target.imageViewOther2 = Utils.findRequiredViewAsType(source, R.id.image_view_other_2, "field 'imageViewOther2'", ImageView.class);
    target.imageViewOther3 = Utils.findRequiredViewAsType(source, R.id.image_view_other_3, "field 'imageViewOther3'", ImageView.class);
    target.imageViewOther4 = Utils.findRequiredViewAsType(source, R.id.image_view_other_4, "field 'imageViewOther4'", ImageView.class);
    target.other12View = Utils.findRequiredViewAsType(source, R.id.other_1_2_view, "field 'other12View'", AutoLinearLayout.class);
    target.other34View = Utils.findRequiredViewAsType(source, R.id.other_3_4_view, "field 'other34View'", AutoLinearLayout.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCertifyHistoryInfoActivity target = this.target;
    // Calling unbind a second time throws, rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so even if a later step throws, a repeat
    // unbind is still detected.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them afterwards
    // will throw a NullPointerException.
    target.imageViewStatus = null;
    target.textViewStatus = null;
    target.textViewSubStatus = null;
    target.textViewRealName = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.textViewCommitTime = null;
    target.textViewResult = null;
    target.textViewResultTime = null;
    target.textViewNote = null;
    target.textViewException = null;
    target.textViewLivingRate = null;
    target.noteView = null;
    target.exceptionView = null;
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
  }
}
