/*
 * Drives phone-number registration: three text fields feed one shared check that recolours the
 * register button, and the click handler re-validates everything before asking the presenter to
 * register. Code requests go through the presenter too, and a 60-second countdown starts on the
 * code button. When the presenter reports success through setLoginMember, the session is written
 * to SPUtil. The user is then sent to identity verification or to the main screen, depending on
 * whether the returned member has an idcode. All view fields and handlers are null or inactive
 * until ButterKnife.bind runs in onCreate.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.base.WebViewActivity;
import com.mibelix.face.contacts.RegisterContacts;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.presenter.RegisterPresenter;
import com.mibelix.face.uitils.CountDownUtil;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterActivity extends BaseActivity<RegisterContacts.View, RegisterPresenter>
        implements RegisterContacts.View {


    @BindView(R.id.base_view)
    AutoLinearLayout baseView;
    @BindView(R.id.edit_text_phone)
    EditText editTextPhone;
    @BindView(R.id.edit_text_code)
    EditText editTextCode;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.btn_code_clear)
    Button btnCodeClear;
    @BindView(R.id.btn_phone_clear)
    Button btnPhoneClear;
    @BindView(R.id.btn_password_clear)
    Button btnPasswordClear;
    @BindView(R.id.phone_view)
    AutoLinearLayout phoneView;
    @BindView(R.id.code_view)
    AutoLinearLayout codeView;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_security)
    ToggleButton btnSecurity;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    @BindView(R.id.password_view)
    AutoLinearLayout passwordView;

    /**
     * Agreement consent flag, changed only by the btn_agreement click. It starts false, so
     * registration is refused until the user taps the agreement toggle once.
     */
    private boolean isAgreement = false;

    @Override
    public void initListener() {
        super.initListener();
        // When checked, the password is shown as plain text; when unchecked, it is masked again.
        // Only the display changes; the field's text is untouched.
        btnSecurity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
    }

    /**
     * The phone, code and password watchers all call the same recheck, so the button reflects the
     * latest state of all three fields whichever one changed.
     */
    @OnTextChanged(value = R.id.edit_text_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPhoneTextChanged(Editable s) {
        changeRegisterBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCodeTextChanged(Editable s) {
        changeRegisterBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordTextChanged(Editable s) {
        changeRegisterBtnBackground();
    }

    /**
     * This only swaps the background; the button stays clickable, and btnClicked enforces the
     * rules again. Password length must be 6 to 20 inclusive (greater than 5 and less than 21), so
     * "abc123" passes and a 21-character password fails. The code must be exactly 6 characters,
     * and the phone must pass isPhoneLegal.
     */
    private void changeRegisterBtnBackground() {
        if (StringUtils.isPhoneLegal(editTextPhone.getText().toString())
                && editTextPassword.getText().length() > 5 && editTextPassword.getText().length() < 21
                && editTextCode.getText().length() == 6) {
            btnRegister.setBackground(getDrawable(R.drawable.bg_main_color_22));
        } else {
            btnRegister.setBackground(getDrawable(R.drawable.bg_gray_22));
        }
    }

    /**
     * Left empty: the countdown is started in the click handler as soon as the request is sent,
     * not here.
     */
    @Override
    public void getCodeSuccess() {

    }

    @OnClick({R.id.btn_code_clear, R.id.btn_phone_clear, R.id.btn_password_clear, R.id.btn_code,
            R.id.btn_register, R.id.btn_agreement,R.id.go_agreement})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                String phone = editTextPhone.getText().toString();
                String code = editTextCode.getText().toString();
                String password = editTextPassword.getText().toString();
                // Checks run in order and stop at the first failure, so only one message dialog is
                // shown. They match changeRegisterBtnBackground but add empty-field messages and
                // the agreement flag.
                if (StringUtils.isEmpty(phone)) {
                    showMsgDialog("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneLegal(phone)) {
                    showMsgDialog("请输入正确的手机号");
                    return;
                }
                if (code.length() != 6) {
                    showMsgDialog("请输入正确的验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    showMsgDialog("请输入密码");
                    return;
                }
                // Same 6–20 inclusive range as the background check, so a grey button always
                // corresponds to a rejection here.
                if (password.length() < 6 || password.length() > 20) {
                    showMsgDialog("请输入6-20位密码");
                    return;
                }
                if (!isAgreement) {
                    showMsgDialog("请阅读并同意用户协议");
                    return;
                }
                // The presenter performs the request. On success it calls back into
                // setLoginMember; loading and errors come back through showLoading, hideLoading
                // and onError.
                mPresenter.register(phone, code, password);
                break;
            case R.id.btn_code_clear:
                editTextCode.setText("");
                break;
            case R.id.btn_phone_clear:
                editTextPhone.setText("");
                break;
            case R.id.btn_password_clear:
                editTextPassword.setText("");
                break;
            case R.id.btn_code:
                // Only the phone number is validated before a code is requested; the code and
                // password fields are ignored.
                if (!StringUtils.isPhoneLegal(editTextPhone.getText().toString())) {
                    showMsgDialog("请输入正确的手机号");
                    return;
                }
                mPresenter.getCode(editTextPhone.getText().toString());
                // The countdown starts right after the request is issued, whatever its outcome:
                // 60000 ms gives 60 seconds. A fresh CountDownUtil is built on every accepted
                // click.
                new CountDownUtil(btnCode)
                        .setCountDownMillis(60000L)
                        .setCountDownColor(R.color.text_3, R.color.text_gray)
                        .start();
                break;
            case R.id.btn_agreement:
                // The flag and the icon are flipped together so the image always shows the current
                // consent state.
                if (isAgreement){
                    isAgreement=false;
                    imgAgreement.setImageDrawable(getDrawable(R.mipmap.icon_allow_un));
                }else {
                    isAgreement=true;
                    imgAgreement.setImageDrawable(getDrawable(R.mipmap.icon_allow));
                }
                break;
            case R.id.go_agreement:
                // Opens the agreement page in WebViewActivity, passing the page address and title
                // as the "url" and "title" extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://app.example:8088//index/getContent?infoId=2");
                intent.putExtra("title", "用户协议");
                jumpToActivity(intent);
                break;
        }
    }

    @Override
    public void setLoginMember(Member member) {
        // The phone stored here is read from the field when the callback runs, not taken from the
        // member object.
        SPUtil.getInstance().saveData("userType", "user_type_is_member");
        SPUtil.getInstance().saveData("user_id", member.getId());
        SPUtil.getInstance().saveData("phone", editTextPhone.getText().toString());
        SPUtil.getInstance().saveData("access_token", member.getAccessToken());
        SPUtil.getInstance().saveData("isLogin", true);
        // An empty idcode marks the account as still needing identity verification.
        if (StringUtils.isEmpty(member.getIdcode())) {
            SPUtil.getInstance().saveData("need_verify", true);
        } else {
            SPUtil.getInstance().saveData("need_verify", false);
        }
        // Reads back the flag just saved (default true) to choose the next screen: VertifyActivity
        // when verification is needed, MainActivity otherwise.
        if ((boolean)SPUtil.getInstance().getData("need_verify",true)){
            jumpToActivity(VertifyActivity.class);
        }else {
            jumpToActivity(MainActivity.class);
        }
        // Closing every activity leaves the chosen screen as the only one, so Back cannot return
        // to registration.
        finishAllActivity();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed to standard output; the user sees no message from this path.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions converted with this are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showMsgDialog(String msg) {
        MessageDialog.show(this, "提示", msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call every @BindView field is null and no @OnClick or @OnTextChanged handler
        // is attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
