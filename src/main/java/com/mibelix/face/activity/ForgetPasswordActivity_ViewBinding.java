/*
 * Connects ForgetPasswordActivity's annotated fields and methods to the views of its layout, and
 * disconnects them again. The constructor finds each view by id and casts it into the activity's
 * field. For the three inputs and five buttons it also attaches a listener that forwards to
 * afterPhoneTextChanged, afterCodeTextChanged, afterPasswordTextChanged or btnClicked. It keeps
 * its own reference to every view that got a listener, so unbind can detach those listeners after
 * it has cleared the activity's fields. A binding is single-use: a second unbind throws.
 */
package com.mibelix.face.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Private copies of the views that got listeners, plus their watchers. unbind needs them because
   * it nulls the activity's fields before it removes any listener.
   */
  private View phoneEditView;
  private TextWatcher phoneTextWatcher;
  private View codeEditView;
  private TextWatcher codeTextWatcher;
  private View passwordEditView;
  private TextWatcher passwordTextWatcher;
  private View codeClearView;
  private View phoneClearView;
  private View passwordClearView;
  private View codeButtonView;
  private View finishButtonView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has the wrong
    // type, instead of leaving the field null.
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", AutoLinearLayout.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", AutoLinearLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", AutoLinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", AutoLinearLayout.class);
    // One lookup serves both the field and the text hook, and the description names both, so a
    // failure points at either use.
    view = Utils.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone' and method 'afterPhoneTextChanged'");
    target.editTextPhone = Utils.castView(view, R.id.edit_text_phone, "field 'editTextPhone'", EditText.class);
    phoneEditView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty, so the activity sees each
    // edit once, after the text has settled.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPhoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_code, "field 'editTextCode' and method 'afterCodeTextChanged'");
    target.editTextCode = Utils.castView(view, R.id.edit_text_code, "field 'editTextCode'", EditText.class);
    codeEditView = view;
    // Same pattern as the phone watcher, forwarding to afterCodeTextChanged.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'editTextPassword' and method 'afterPasswordTextChanged'");
    target.editTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    passwordEditView = view;
    // Same pattern again, forwarding to afterPasswordTextChanged.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_code_clear, "field 'btnCodeClear' and method 'btnClicked'");
    target.btnCodeClear = Utils.castView(view, R.id.btn_code_clear, "field 'btnCodeClear'", Button.class);
    codeClearView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. All five
    // buttons share btnClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_clear, "field 'btnPhoneClear' and method 'btnClicked'");
    target.btnPhoneClear = Utils.castView(view, R.id.btn_phone_clear, "field 'btnPhoneClear'", Button.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_clear, "field 'btnPasswordClear' and method 'btnClicked'");
    target.btnPasswordClear = Utils.castView(view, R.id.btn_password_clear, "field 'btnPasswordClear'", Button.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'btnClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'btnClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // Only looked up here, with no listener attached, so unbind has no listener to detach for it.
    target.btnSecurity = Utils.findRequiredViewAsType(source, R.id.btn_security, "field 'btnSecurity'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against a second unbind, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
    target.btnFinish = null;
    target.btnSecurity = null;

    ((TextView) phoneEditView).removeTextChangedListener(phoneTextWatcher);
    // The watcher was removed using the same instance that was added, which is why it was kept;
    // only after that are both references dropped.
    phoneTextWatcher = null;
    phoneEditView = null;
    ((TextView) codeEditView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeEditView = null;
    ((TextView) passwordEditView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEditView = null;
    // Click listeners are cleared so the buttons stop calling btnClicked on a target whose fields
    // are now null.
    codeClearView.setOnClickListener(null);
    codeClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
