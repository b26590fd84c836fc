/*
 * Wires a VertifyActivity's views to its fields and callbacks. The constructor finds the real-name
 * and ID-number edit texts and the next and logout buttons in the source view, and stores three of
 * them on the activity. It also attaches text watchers and debounced click listeners that forward
 * to the activity's methods. Each hooked view is kept in a private field with its listener, so
 * unbind can detach exactly those listeners and null the activity's fields. unbind can run only
 * once: a second call finds target cleared and throws.
 */
package com.mibelix.face.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;

public class VertifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private VertifyActivity target;

  /**
   * Each view is kept with its watcher because removeTextChangedListener needs the same watcher
   * instance that was added.
   */
  private View realNameView;
  private TextWatcher realNameTextWatcher;
  private View idCardNoView;
  private TextWatcher idCardNoTextWatcher;
  private View btnNextView;
  private View btnLogoutView;

  public VertifyActivity_ViewBinding(VertifyActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public VertifyActivity_ViewBinding(final VertifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the error names the quoted field and
    // method.
    view = Utils.findRequiredView(source, R.id.edit_text_real_name, "field 'editTextRealName' and method 'afterRealNameTextChanged'");
    target.editTextRealName = Utils.castView(view, R.id.edit_text_real_name, "field 'editTextRealName'", EditText.class);
    realNameView = view;
    realNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterRealNameTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(realNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_id_card_no, "field 'editTextIdCardNo' and method 'afterIdCardNoTextChanged'");
    target.editTextIdCardNo = Utils.castView(view, R.id.edit_text_id_card_no, "field 'editTextIdCardNo'", EditText.class);
    idCardNoView = view;
    idCardNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterIdCardNoTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(idCardNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap on next does not run btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    // Logout has no field on the activity. Its click goes to the same btnClicked as next, which
    // must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'btnClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VertifyActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRealName = null;
    target.editTextIdCardNo = null;
    target.btnNext = null;

    ((TextView) realNameView).removeTextChangedListener(realNameTextWatcher);
    realNameTextWatcher = null;
    realNameView = null;
    ((TextView) idCardNoView).removeTextChangedListener(idCardNoTextWatcher);
    idCardNoTextWatcher = null;
    idCardNoView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
