/*
 * Connects RegisterActivity's annotated fields and handlers to views found in the layout. The
 * constructor looks up each required view by id, casts it, and stores it into the target's field.
 * It also attaches text watchers that forward afterTextChanged, and debounced click listeners that
 * forward to btnClicked. Every view that received a listener is remembered here, so unbind can
 * detach exactly those listeners and null the target's fields.
 */
package com.mibelix.face.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker; unbind clears it and refuses to run again once it is
   * null.
   */
  private RegisterActivity target;

  /**
   * Each edit text is kept together with its watcher, because removeTextChangedListener needs the
   * same watcher instance that was added.
   */
  private View editTextPhoneView;
  private TextWatcher editTextPhoneWatcher;
  private View editTextCodeView;
  private TextWatcher editTextCodeWatcher;
  private View editTextPasswordView;
  private TextWatcher editTextPasswordWatcher;
  private View btnCodeClearView;
  private View btnPhoneClearView;
  private View btnPasswordClearView;
  private View btnCodeView;
  private View btnRegisterView;
  private View btnAgreementView;
  private View goAgreementView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw. The description string
    // names the field in that error.
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", AutoLinearLayout.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", AutoLinearLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", AutoLinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", AutoLinearLayout.class);
    // This is a lookup followed by a separate cast, because the raw view is also kept for the
    // listener. The description therefore names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone' and method 'afterPhoneTextChanged'");
    target.editTextPhone = Utils.castView(view, R.id.edit_text_phone, "field 'editTextPhone'", EditText.class);
    editTextPhoneView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // requested on the annotation. The other two callbacks do nothing.
    editTextPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_code, "field 'editTextCode' and method 'afterCodeTextChanged'");
    target.editTextCode = Utils.castView(view, R.id.edit_text_code, "field 'editTextCode'", EditText.class);
    editTextCodeView = view;
    editTextCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextCodeWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'editTextPassword' and method 'afterPasswordTextChanged'");
    target.editTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    editTextPasswordView = view;
    editTextPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear' and method 'btnClicked'");
    target.btnCodeClear = Utils.castView(view, R.id.btn_code_clear, "field 'btnCodeClear'", Button.class);
    btnCodeClearView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a double
    // tap does not run btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'btnClicked'");
    target.btnPhoneClear = Utils.castView(view, R.id.btn_phone_clear, "field 'btnPhoneClear'", Button.class);
    btnPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_clear, "field 'btnPasswordClear' and method 'btnClicked'");
    target.btnPasswordClear = Utils.castView(view, R.id.btn_password_clear, "field 'btnPasswordClear'", Button.class);
    btnPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'btnClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'btnClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // These two views are only assigned to fields; no listener is attached here. The security
    // toggle's listener is set in RegisterActivity.initListener.
    target.btnSecurity = Utils.findRequiredViewAsType(source, R.id.btn_security, "field 'btnSecurity'", ToggleButton.class);
    target.imgAgreement = Utils.findRequiredViewAsType(source, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
    // btn_agreement and go_agreement have no field in the activity, only the click handler, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'btnClicked'");
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_agreement, "method 'btnClicked'");
    goAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips if unbind is ever re-entered.
    this.target = null;

    // Nulling the target's view fields drops the activity's references to the layout after
    // unbinding.
    target.baseView = null;
    target.phoneView = null;
    target.codeView = null;
    target.passwordView = null;
    target.editTextPhone = null;
    target.editTextCode = null;
    target.editTextPassword = null;
    target.btnCodeClear = null;
    target.btnPhoneClear = null;
    target.btnPasswordClear = null;
    target.btnCode = null;
    target.btnRegister = null;
    target.btnSecurity = null;
    target.imgAgreement = null;

    ((TextView) editTextPhoneView).removeTextChangedListener(editTextPhoneWatcher);
    // The watcher was removed from the same stored view just above; only then are both references
    // dropped.
    editTextPhoneWatcher = null;
    editTextPhoneView = null;
    ((TextView) editTextCodeView).removeTextChangedListener(editTextCodeWatcher);
    editTextCodeWatcher = null;
    editTextCodeView = null;
    ((TextView) editTextPasswordView).removeTextChangedListener(editTextPasswordWatcher);
    editTextPasswordWatcher = null;
    editTextPasswordView = null;
    // Clearing each click listener breaks the link from the view back to the target, since the
    // anonymous listeners capture it.
    btnCodeClearView.setOnClickListener(null);
    btnCodeClearView = null;
    btnPhoneClearView.setOnClickListener(null);
    btnPhoneClearView = null;
    btnPasswordClearView.setOnClickListener(null);
    btnPasswordClearView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    goAgreementView.setOnClickListener(null);
    goAgreementView = null;
  }
}
