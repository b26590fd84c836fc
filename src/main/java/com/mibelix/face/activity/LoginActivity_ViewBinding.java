/*
 * Wires the login screen's layout to a LoginActivity. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also attaches listeners that forward
 * text changes and clicks to afterPhoneTextChanged, afterPasswordTextChanged and btnClicked. Views
 * that carry a listener are also kept in this object's own fields, because unbind needs them to
 * detach those listeners after the activity's fields are cleared. unbind may run once per binding;
 * a second call throws.
 */
package com.mibelix.face.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * The phone field and its watcher are kept as a pair so unbind can remove exactly the watcher
   * added here.
   */
  private View editTextPhoneView;
  private TextWatcher editTextPhoneWatcher;
  private View editTextPasswordView;
  private TextWatcher editTextPasswordWatcher;
  private View btnForgetPasswordView;
  private View btnPasswordClearView;
  private View btnPhoneClearView;
  private View btnLoginView;
  private View btnRegisterView;
  /**
   * The 'other' button has no activity field, so this reference is the only handle unbind has to
   * clear its click listener.
   */
  private View btnOtherView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found; the activity's layout must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error. A layout change that drops one of these ids
    // therefore fails here at bind time rather than later as a null.
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", AutoLinearLayout.class);
    target.rgLoginType = Utils.findRequiredViewAsType(source, R.id.rg_login_type, "field 'rgLoginType'", RadioGroup.class);
    target.rbMember = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rbMember'", RadioButton.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone' and method 'afterPhoneTextChanged'");
    target.editTextPhone = Utils.castView(view, R.id.edit_text_phone, "field 'editTextPhone'", EditText.class);
    editTextPhoneView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty, so the activity sees the
    // final Editable after each edit, including programmatic setText calls.
    editTextPhoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'editTextPassword' and method 'afterPasswordTextChanged'");
    target.editTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    editTextPasswordView = view;
    editTextPasswordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextPasswordWatcher);
    target.checkBoxRememberPassword = Utils.findRequiredViewAsType(source, R.id.checkbox_remember_password, "field 'checkBoxRememberPassword'", CheckBox.class);
    target.btnSecurity = Utils.findRequiredViewAsType(source, R.id.btn_security, "field 'btnSecurity'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'btnClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", Button.class);
    btnForgetPasswordView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches btnClicked once. All buttons share one btnClicked, which must tell
    // them apart by the view passed in.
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
    view = Utils.findRequiredView(source, R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'btnClicked'");
    target.btnPhoneClear = Utils.castView(view, R.id.btn_phone_clear, "field 'btnPhoneClear'", Button.class);
    btnPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", AutoLinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", AutoLinearLayout.class);
    // Fetched without a cast, so any view type fits this id.
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.rgBottomLine = Utils.findRequiredViewAsType(source, R.id.rg_bottom_line, "field 'rgBottomLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'btnClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", AutoLinearLayout.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'versionView'", TextView.class);
    // Bound only for its click, yet a missing btn_other still throws even though no field holds
    // it.
    view = Utils.findRequiredView(source, R.id.btn_other, "method 'btnClicked'");
    btnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes the binding single-use: a second unbind hits this check instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the view hierarchy; activity code that runs
    // after unbind will see nulls here.
    target.baseView = null;
    target.rgLoginType = null;
    target.rbMember = null;
    target.rbCheck = null;
    target.editTextPhone = null;
    target.editTextPassword = null;
    target.checkBoxRememberPassword = null;
    target.btnSecurity = null;
    target.btnForgetPassword = null;
    target.btnPasswordClear = null;
    target.btnPhoneClear = null;
    target.btnLogin = null;
    target.phoneView = null;
    target.passwordView = null;
    target.centerView = null;
    target.rgBottomLine = null;
    target.btnRegister = null;
    target.otherView = null;
    target.versionView = null;

    ((TextView) editTextPhoneView).removeTextChangedListener(editTextPhoneWatcher);
    // Dropping the watcher and view references after removal lets the anonymous listeners, which
    // capture the activity, be collected.
    editTextPhoneWatcher = null;
    editTextPhoneView = null;
    ((TextView) editTextPasswordView).removeTextChangedListener(editTextPasswordWatcher);
    editTextPasswordWatcher = null;
    editTextPasswordView = null;
    // A null click listener detaches the debouncing listener that captured the activity, so the
    // view no longer keeps it reachable.
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnPasswordClearView.setOnClickListener(null);
    btnPasswordClearView = null;
    btnPhoneClearView.setOnClickListener(null);
    btnPhoneClearView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
  }
}
