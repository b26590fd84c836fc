/*
 * Collects a phone number, a six-digit verification code and a new password, and hands them to
 * ForgetPasswordPresenter to request a code or to reset the password. Every edit in the three text
 * fields reruns one check, and that check only recolours the finish button. The click handler
 * repeats the same rules before it calls the presenter, so the colour is a hint and not a gate.
 * The presenter answers through the view callbacks. getCodeSuccess starts a 60-second countdown on
 * the code button. setLoginMember stores the returned member's session in SPUtil and opens
 * VertifyActivity or MainActivity, closing every other activity.
 */
package com.mibelix.face.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.mibelix.face.contacts.ForgetPasswordContacts;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.presenter.ForgetPasswordPresenter;
import com.mibelix.face.uitils.CountDownUtil;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContacts.View, ForgetPasswordPresenter> implements ForgetPasswordContacts.View {
    @BindView(R.id.base_view)
    AutoLinearLayout baseView;
    @BindView(R.id.phone_view)
    AutoLinearLayout phoneView;
    @BindView(R.id.code_view)
    AutoLinearLayout codeView;
    @BindView(R.id.password_view)
    AutoLinearLayout passwordView;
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
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * The only bound widget without an annotated handler; its checked-change listener is attached
     * in initListener instead.
     */
    @BindView(R.id.btn_security)
    ToggleButton btnSecurity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups search this activity's window, so the layout from provideContentViewId must
        // already be set here; a missing id makes the required lookup fail.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Checked shows the password as plain text and unchecked masks it again. This needs
        // btnSecurity to be bound already.
        btnSecurity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 修改状态
                if (isChecked) {
                    // 显示密码
                    editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 隐藏密码
                    editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * All three after-text-changed hooks lead into the same check, so editing any one field
     * re-evaluates all three. Text set in code, as the clear buttons do, fires them as well.
     */
    @OnTextChanged(value = R.id.edit_text_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPhoneTextChanged(Editable s) {
        changeFinishBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCodeTextChanged(Editable s) {
        changeFinishBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordTextChanged(Editable s) {
        changeFinishBtnBackground();
    }

    //改变完成按钮背景
    private void changeFinishBtnBackground() {
        // Gray unless the phone passes isPhoneLegal, the password has 6 to 20 characters and the
        // code has exactly 6. For example, a 5-character password (length <= 5) or a 21-character
        // one (>= 21) stays gray, while 6 or 20 characters gives the main colour. Only the
        // background changes; the button stays clickable.
        if (!StringUtils.isPhoneLegal(editTextPhone.getText().toString()) || editTextPassword.getText().length() <= 5 || editTextPassword.getText().length() >= 21 || editTextCode.getText().length() != 6) {
            // 灰色
            btnFinish.setBackground(getDrawable(R.drawable.bg_gray_22));
        } else {
            // 主色
            btnFinish.setBackground(getDrawable(R.drawable.bg_main_color_22));
        }
    }

    @OnClick({R.id.btn_phone_clear, R.id.btn_code, R.id.btn_password_clear, R.id.btn_code_clear, R.id.btn_finish})
    public void btnClicked(View view) {
        // Each clear button empties its field, which fires the text hooks and repaints the finish
        // button.
        switch (view.getId()) {
            case R.id.btn_phone_clear:
                editTextPhone.setText("");
                break;
            case R.id.btn_code_clear:
                editTextCode.setText("");
                break;
            case R.id.btn_code:
                // The phone is checked first, so no code request is made for a malformed number;
                // the countdown starts only when getCodeSuccess is called back.
                if (!StringUtils.isPhoneLegal(editTextPhone.getText().toString())) {
                    showMsgDialog("请输入正确的手机号");
                    return;
                }
                mPresenter.getCode(editTextPhone.getText().toString());
                break;
            case R.id.btn_password_clear:
                editTextPassword.setText("");
                break;
            case R.id.btn_finish:
                String phone = editTextPhone.getText().toString();
                String captcha = editTextCode.getText().toString();
                String newPassword = editTextPassword.getText().toString();
                // Checks run in this order and stop at the first failure, each with its own
                // dialog: empty phone, malformed phone, code not 6 characters, empty password,
                // then a length outside 6–20. The empty check comes first so an empty field gets
                // the more specific prompt.
                if (StringUtils.isEmpty(phone)) {
                    showMsgDialog("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneLegal(phone)) {
                    showMsgDialog("请输入正确的手机号");
                    return;
                }
                if (captcha.length() != 6) {
                    showMsgDialog("请输入正确的验证码");
                    return;
                }
                if (StringUtils.isEmpty(newPassword)) {
                    showMsgDialog("请输入密码");
                    return;
                }
                if (newPassword.length() < 6 || newPassword.length() > 20) {
                    showMsgDialog("请输入6-20位密码");
                    return;
                }

                // Reached only when every check passes, the same conditions that give the finish
                // button its main colour.
                mPresenter.resetPassword(phone, captcha, newPassword);
                break;
        }
    }

    @Override
    public void setLoginMember(Member member) {
        // The phone saved is the one typed in the field, not a value taken from member; id and
        // access token come from member.
        SPUtil.getInstance().saveData("userType", "user_type_is_member");
        SPUtil.getInstance().saveData("user_id", member.getId());
        SPUtil.getInstance().saveData("phone", editTextPhone.getText().toString());
        SPUtil.getInstance().saveData("access_token", member.getAccessToken());
        SPUtil.getInstance().saveData("isLogin", true);
        // need_verify is true exactly when the member has no idcode.
        if (StringUtils.isEmpty(member.getIdcode())) {
            SPUtil.getInstance().saveData("need_verify", true);
        } else {
            SPUtil.getInstance().saveData("need_verify", false);
        }
        // Reads back the flag just written, with true as the default. With a non-empty idcode,
        // MainActivity opens; with an empty one, VertifyActivity opens.
        if ((boolean) SPUtil.getInstance().getData("need_verify", true)) {
            jumpToActivity(VertifyActivity.class);
        } else {
            jumpToActivity(MainActivity.class);
        }
        // Runs after the jump so this screen and everything below it close, leaving only the new
        // destination.
        finishAllActivity();
    }

    @Override
    public void getCodeSuccess() {
        // Counts down 60 * 1000 = 60000 ms on btnCode with the colours text_3 and text_gray; each
        // successful request creates a new CountDownUtil.
        new CountDownUtil(btnCode).setCountDownMillis(60 * 1000).setCountDownColor(R.color.text_3, R.color.text_gray).start();
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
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
        // Errors are only printed to standard output; no dialog or toast is shown.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at ON_DESTROY, so their results no longer reach
        // a destroyed activity.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showMsgDialog(String msg) {
        // The modal dialog used for every validation failure; showMsg above shows a toast instead.
        MessageDialog.show(this, "提示", msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
