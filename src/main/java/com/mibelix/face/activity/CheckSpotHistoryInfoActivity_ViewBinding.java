/*
 * Connects the views of the check-spot history detail screen to the fields of a
 * CheckSpotHistoryInfoActivity, and later releases them. One constructor searches under the
 * activity's window decor view and the other under any root view passed in. Each lookup fills
 * exactly one field of the target. unbind then drops the target and sets every filled field back
 * to null, so it must be called once, after construction.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CheckSpotHistoryInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is also what
   * marks the binding as already cleared.
   */
  private CheckSpotHistoryInfoActivity target;

  /**
   * Searches from the decor view, so the activity's content layout must already be set. If it is
   * not, the required lookups below find nothing and throw.
   */
  public CheckSpotHistoryInfoActivity_ViewBinding(CheckSpotHistoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent under source, or if the view
   * found is not of the requested class. The quoted description names the field in that message. A
   * layout change that drops or retypes any of these ids therefore fails here instead of later as
   * a null view.
   */
  public CheckSpotHistoryInfoActivity_ViewBinding(CheckSpotHistoryInfoActivity target, View source) {
    this.target = target;

    target.textViewRealName = Utils.findRequiredViewAsType(source, R.id.text_view_real_name, "field 'textViewRealName'", TextView.class);
    target.textViewGender = Utils.findRequiredViewAsType(source, R.id.text_view_gender, "field 'textViewGender'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.text_view_age, "field 'textViewAge'", TextView.class);
    target.textViewIdCardNo = Utils.findRequiredViewAsType(source, R.id.text_view_id_card_no, "field 'textViewIdCardNo'", TextView.class);
    target.textViewUserType = Utils.findRequiredViewAsType(source, R.id.text_view_user_type, "field 'textViewUserType'", TextView.class);
    target.textViewFinishTime = Utils.findRequiredViewAsType(source, R.id.text_view_finish_time, "field 'textViewFinishTime'", TextView.class);
    target.textViewCertifyUser = Utils.findRequiredViewAsType(source, R.id.text_view_certify_user, "field 'textViewCertifyUser'", TextView.class);
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.text_view_result, "field 'textViewResult'", TextView.class);
    target.textViewCreator = Utils.findRequiredViewAsType(source, R.id.text_view_creator, "field 'textViewCreator'", TextView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.text_view_note, "field 'textViewNote'", TextView.class);
    // The note, exception and other containers are requested as AutoLinearLayout, so the layout
    // must declare those ids with that class or the cast check throws.
    target.noteView = Utils.findRequiredViewAsType(source, R.id.note_view, "field 'noteView'", AutoLinearLayout.class);
    target.textViewException = Utils.findRequiredViewAsType(source, R.id.text_view_exception, "field 'textViewException'", TextView.class);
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
    // The target is copied to a local before the field is cleared. A second call then sees null
    // and throws, rather than nulling fields twice.
    CheckSpotHistoryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references even if the activity object
    // itself lives on.
    target.textViewRealName = null;
    target.textViewGender = null;
    target.textViewAge = null;
    target.textViewIdCardNo = null;
    target.textViewUserType = null;
    target.textViewFinishTime = null;
    target.textViewCertifyUser = null;
    target.textViewResult = null;
    target.textViewCreator = null;
    target.textViewNote = null;
    target.noteView = null;
    target.textViewException = null;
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
