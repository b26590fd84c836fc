/*
 * Login screen that signs a user in as one of two account kinds chosen with a radio group, checks
 * the input, and passes the credentials to LoginPresenter. On success it saves the session to
 * shared preferences and opens the next screen. The userType field is the state shared by the tab
 * listener, the button tinting, the validation and the saving step, so all of them must use the
 * same two tag strings. Separately, initData asks the presenter for the latest version; setVersion
 * then either forces or offers an update. downloadApk streams the package into app-private storage
 * while a progress dialog is shown, and openAPK passes the file to the system installer.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.LoginContacts;
import com.mibelix.face.net.bean.AppVersion;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.presenter.LoginPresenter;
import com.mibelix.face.uitils.APKVersionCodeUtils;
import com.mibelix.face.uitils.FileUtils;
import com.mibelix.face.uitils.RadioGroupBottomLineAnimationHelper;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.mibelix.face.uitils.VersionUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements LoginContacts.View, so the presenter reports back through showLoading, hideLoading,
 * showMsg, setLoginMember and setVersion on this instance.
 */
public class LoginActivity extends BaseActivity<LoginContacts.View, LoginPresenter> implements LoginContacts.View {

    @BindView(R.id.edit_text_phone)
    EditText editTextPhone;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_forget_password)
    Button btnForgetPassword;
    @BindView(R.id.checkbox_remember_password)
    CheckBox checkBoxRememberPassword;
    @BindView(R.id.btn_security)
    ToggleButton btnSecurity;
    @BindView(R.id.btn_password_clear)
    Button btnPasswordClear;
    @BindView(R.id.btn_phone_clear)
    Button btnPhoneClear;
    @BindView(R.id.phone_view)
    AutoLinearLayout phoneView;
    @BindView(R.id.password_view)
    AutoLinearLayout passwordView;
    @BindView(R.id.base_view)
    AutoLinearLayout baseView;
    @BindView(R.id.other_view)
    AutoLinearLayout otherView;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.rb_check)
    RadioButton rbCheck;
    @BindView(R.id.rg_login_type)
    RadioGroup rgLoginType;
    @BindView(R.id.version_view)
    TextView versionView;
    @BindView(R.id.rg_bottom_line)
    ImageView rgBottomLine;
    /**
     * Holds either "user_type_is_member" or "user_type_is_check" and starts as the member tag.
     * initView and the radio listener change it, and the login flow reads it. setLoginMember
     * stores it under "userType", and later launches compare that stored value with these exact
     * strings.
     */
    private String userType = "user_type_is_member";

    /**
     * Created in initView and used by the radio listener, so initView must run before any tab
     * change. Index 0 of startAnimation is the member tab and index 1 is the check tab.
     */
    private RadioGroupBottomLineAnimationHelper rgHelper;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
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
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties presenter subscriptions to ON_DESTROY, so requests still running when the activity
        // is destroyed are disposed instead of calling back into dead views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        // Anchored to baseView, so the snackbar appears over the login form.
        UIUtils.showSnackbar(baseView, msg, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showMsgDialog(String msg) {
        MessageDialog.show(this, "提示", msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        rgHelper = new RadioGroupBottomLineAnimationHelper(this, rgBottomLine, 0, 0, 2, 20);
        // Restoring happens only when "remember_me" was saved as true. With the false default, a
        // first launch keeps the layout's default tab and empty fields.
        Boolean rememberMe = (Boolean) SPUtil.getInstance().getData("remember_me", false);
        if (rememberMe) {
            checkBoxRememberPassword.setChecked(true);
            // Two separate checks are used rather than else-if. A stored userType that matches
            // neither tag restores nothing, even though the remember box is ticked.
            if (SPUtil.getInstance().getData("userType", "user_type_is_member").equals("user_type_is_member")) {
                btnForgetPassword.setVisibility(View.VISIBLE);
                centerView.setVisibility(View.VISIBLE);
                btnRegister.setVisibility(View.VISIBLE);
                rbMember.setChecked(true);
                userType = "user_type_is_member";
                editTextPhone.setText((String) SPUtil.getInstance().getData("phone", ""));
                editTextPassword.setText((String) SPUtil.getInstance().getData("password", ""));
                rgHelper.startAnimation(0);
                // The member kind uses a numeric keyboard and an 11-character limit for a phone
                // number. The check kind below uses a text keyboard and a 30-character limit for
                // an account name.
                editTextPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                editTextPhone.setHint("请输入手机号");
                editTextPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            if (SPUtil.getInstance().getData("userType", "user_type_is_member").equals("user_type_is_check")) {
                btnForgetPassword.setVisibility(View.GONE);
                centerView.setVisibility(View.GONE);
                btnRegister.setVisibility(View.GONE);
                rbCheck.setChecked(true);
                userType = "user_type_is_check";
                editTextPhone.setText((String) SPUtil.getInstance().getData("phone", ""));
                editTextPassword.setText((String) SPUtil.getInstance().getData("password", ""));
                rgHelper.startAnimation(1);
                editTextPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                editTextPhone.setHint("请输入账号");
                editTextPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
        }
        // Shows the installed version name, which is formatted into the label.
        versionView.setText(String.format("版本号:%s", VersionUtils.getVersionName(this)));
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the update check. Its result arrives later through setVersion.
        mPresenter.checkVersion();
    }

    @Override
    public void initListener() {
        super.initListener();
        // On each tab switch, the listener swaps the keyboard type, hint, length limit and visible
        // buttons. It refills the fields only when credentials were remembered for that same kind;
        // otherwise it clears both fields. This means remembered member credentials never appear
        // under the check tab. Setting the text also fires afterTextChanged, which retints the
        // login button.
        rgLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_check:
                    rgHelper.startAnimation(1);
                    userType = "user_type_is_check";
                    btnForgetPassword.setVisibility(View.GONE);
                    centerView.setVisibility(View.GONE);
                    btnRegister.setVisibility(View.GONE);
                    // Unchecking the toggle makes its listener mask the password again, so a
                    // revealed password does not stay visible across a tab switch.
                    btnSecurity.setChecked(false);
                    editTextPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                    editTextPhone.setHint("请输入账号");
                    editTextPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    if ((Boolean) SPUtil.getInstance().getData("remember_me", false) && SPUtil.getInstance().getData("userType", "user_type_is_member").equals("user_type_is_check")) {
                        editTextPhone.setText((String) SPUtil.getInstance().getData("phone", ""));
                        editTextPassword.setText((String) SPUtil.getInstance().getData("password", ""));
                    } else {
                        editTextPhone.setText("");
                        editTextPassword.setText("");
                    }
                    break;
                case R.id.rb_member:
                    rgHelper.startAnimation(0);
                    userType = "user_type_is_member";
                    btnForgetPassword.setVisibility(View.VISIBLE);
                    centerView.setVisibility(View.VISIBLE);
                    btnRegister.setVisibility(View.VISIBLE);
                    btnSecurity.setChecked(false);
                    editTextPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editTextPhone.setHint("请输入手机号");
                    editTextPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    if ((Boolean) SPUtil.getInstance().getData("remember_me", false) && SPUtil.getInstance().getData("userType", "user_type_is_member").equals("user_type_is_member")) {
                        editTextPhone.setText((String) SPUtil.getInstance().getData("phone", ""));
                        editTextPassword.setText((String) SPUtil.getInstance().getData("password", ""));
                    } else {
                        editTextPhone.setText("");
                        editTextPassword.setText("");
                    }
                    break;
            }
        });
        // When checked, the password is shown as plain text. When unchecked, it is masked with
        // dots.
        btnSecurity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnTextChanged(value = R.id.edit_text_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPhoneTextChanged(Editable editable) {
        // Any phone edit recomputes the login button tint.
        changeLoginBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordTextChanged(Editable editable) {
        // Any password edit recomputes the login button tint.
        changeLoginBtnBackground();
    }

    /**
     * Tints the login button with the main colour only when btnClicked's checks would pass. The
     * check kind needs a non-empty account, and the member kind needs a phone accepted by
     * StringUtils.isPhoneLegal. Both need a password of 6 to 20 characters: for example, 5
     * characters is grey, 6 is coloured and 21 is grey again. Only the background changes; the
     * button stays clickable, which is why btnClicked validates again.
     */
    private void changeLoginBtnBackground() {
        if (userType.equals("user_type_is_check")
                && editTextPhone.getText().length() > 0
                && editTextPassword.getText().length() > 5 && editTextPassword.getText().length() < 21) {
            btnLogin.setBackground(getDrawable(R.drawable.bg_main_color_22));
        } else if (userType.equals("user_type_is_member") && StringUtils.isPhoneLegal(editTextPhone.getText().toString())
                && editTextPassword.getText().length() > 5 && editTextPassword.getText().length() < 21) {
            btnLogin.setBackground(getDrawable(R.drawable.bg_main_color_22));
        } else {
            btnLogin.setBackground(getDrawable(R.drawable.bg_gray_22));
        }
    }

    /**
     * One handler serves six buttons, dispatched by view id. btn_other has no bound field and is
     * reached only through this annotation.
     */
    @OnClick({R.id.btn_login, R.id.btn_forget_password, R.id.btn_register, R.id.btn_other, R.id.btn_password_clear, R.id.btn_phone_clear})
    public void btnClicked(View view) {
        String phone;
        String password;
        switch (view.getId()) {
            case R.id.btn_login:
                phone = editTextPhone.getText().toString();
                password = editTextPassword.getText().toString();
                // The account is checked before the password. Each failure shows a dialog and
                // returns, so the presenter is called only when every check passes.
                if (userType.equals("user_type_is_member")) {
                    if (StringUtils.isEmpty(phone)) {
                        showMsgDialog("请输入手机号");
                        return;
                    } else if (!StringUtils.isPhoneLegal(phone)) {
                        showMsgDialog("请输入正确的手机号");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(phone)) {
                        showMsgDialog("请输入账号");
                        return;
                    }
                }
                if (StringUtils.isEmpty(password)) {
                    showMsgDialog("请输入密码");
                    return;
                } else if (password.length() < 6 || password.length() > 20) {
                    showMsgDialog("请输入6-20位密码");
                    return;
                }
                // The member kind sends 2 and the check kind sends 1. These are the same numbers
                // setLoginMember compares with member.getTypeId() to pick the next screen.
                if ("user_type_is_member".equals(userType)) {
                    mPresenter.login(phone, password, 2);
                }
                if ("user_type_is_check".equals(userType)) {
                    mPresenter.login(phone, password, 1);
                }

                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_other:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "13800000000"));
                startActivity(intent);
                break;
            case R.id.btn_password_clear:
                editTextPassword.setText("");
                break;
            case R.id.btn_phone_clear:
                editTextPhone.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoginMember(Member member) {
        // The tab selected at the moment of success is saved as userType, so the next launch
        // restores that tab.
        SPUtil.getInstance().saveData("userType", userType);
        SPUtil.getInstance().saveData("user_id", member.getId());
        // The phone saved is the field's current text, not a value from the response.
        SPUtil.getInstance().saveData("phone", editTextPhone.getText().toString());
        SPUtil.getInstance().saveData("access_token", member.getAccessToken());
        SPUtil.getInstance().saveData("isLogin", true);
        SPUtil.getInstance().saveData("type_id", member.getTypeId());
        SPUtil.getInstance().saveData("cert_id", member.getCertId());
        SPUtil.getInstance().saveData("id_code", member.getIdcode());
        // Derived from certId alone: true whenever the server sent any non-null certId.
        SPUtil.getInstance().saveData("have_cert_id", member.getCertId() != null);
        // Saving the checkbox state here is what drives initView's restore on the next launch.
        SPUtil.getInstance().saveData("remember_me", checkBoxRememberPassword.isChecked());
        // When the box is unticked, the password is overwritten with an empty string, so a
        // previously remembered password does not survive.
        if (checkBoxRememberPassword.isChecked()) {
            SPUtil.getInstance().saveData("password", editTextPassword.getText().toString());
        } else {
            SPUtil.getInstance().saveData("password", "");
        }
        // For type 2, an empty id code means verification is needed and the user is sent to
        // VertifyActivity; otherwise they go to MainActivity. Type 1 goes to CheckMainActivity.
        // Any other type saves the session but neither navigates nor finishes this screen.
        if (member.getTypeId() == 2) {
            if (StringUtils.isEmpty(member.getIdcode())) {
                SPUtil.getInstance().saveData("need_verify", true);
            } else {
                SPUtil.getInstance().saveData("need_verify", false);
            }
            // Reads back the flag written just above, so the default true never applies here.
            if ((Boolean) SPUtil.getInstance().getData("need_verify", true)) {
                jumpToActivity(VertifyActivity.class);
            } else {
                jumpToActivity(MainActivity.class);
            }
            finishAllActivity();
        } else if (member.getTypeId() == 1) {
            //机检跳转
            jumpToActivity(CheckMainActivity.class);
            finishAllActivity();
        }
    }

    @Override
    public void setVersion(AppVersion data) {
        // Uses two thresholds. Below minVersionCode the download starts at once with no choice.
        // Below versionCode only a dialog offers it. For example, installed 5 with minimum 6
        // downloads immediately; installed 6 with minimum 6 and latest 8 shows the dialog;
        // installed 8 does nothing.
        Integer versionCode = APKVersionCodeUtils.getVersionCode(this);
        if (versionCode < data.getMinVersionCode()) {
            downloadApk(data);
        } else if (versionCode < data.getVersionCode()) {
            MessageDialog.build(this).setTitle("检测到有新的版本").setMessage(String.format("检测到新版本%s,是否更新", data.getVersionName())).setCancelButton("取消").setOkButton("更新", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // Choosing the update button starts the same download path as a forced update.
                    downloadApk(data);
                    return false;
                }
            }).show();
        }
    }

    private void downloadApk(AppVersion data) {
        // The request starts inside onBind, so the progress bar from dialog_progress exists before
        // any bytes arrive. The finished download then dismisses the same dialog instance.
        CustomDialog.show(LoginActivity.this, R.layout.dialog_progress, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                ProgressBar progressBar = v.findViewById(R.id.progress_bar);
                // The download URL is the server-given prefix with the file name appended. The
                // same file name is used later for the local file.
                String url = data.getPrefixUrl() + data.getFileName();
                OkHttpClient client = new OkHttpClient();
                // The Connection: close header asks the server not to keep the connection open
                // after this one-off download.
                Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure reports a failed download and dismisses the progress
                        // dialog; nothing is written to disk.
                        e.printStackTrace();
                        showMsgDialog("下载失败");
                        dialog.doDismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        //apk保存路径
                        final String savePath = getFileStreamPath("download").getAbsolutePath();
                        //判断文件目录是否存在
                        if (!FileUtils.isFolderExists(savePath)) {
                            FileUtils.createDirs(savePath);
                        }
                        try {
                            // Non-2xx responses are turned into an IOException so that they reach
                            // the same catch block as write errors.
                            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            File file = new File(savePath, data.getFileName());
                            // The target's canonical path must lie inside the download directory.
                            // A file name containing "../" that resolves outside it throws before
                            // any file is opened.
                            String baseDir = new File(savePath).getCanonicalPath() + File.separator;
                            if (!file.getCanonicalPath().startsWith(baseDir)) {
                                throw new IOException("Invalid file name: " + data.getFileName());
                            }
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Progress is a percentage of the reported content length. For
                                // example, 1024 of 4096 bytes sets 25.
                                progressBar.setProgress((int) ((sum * 1.0f / total) * 100));
                            }
                            // Flushes the buffered bytes before the path is handed to the
                            // installer.
                            fos.flush();
                            //下载完成，打开安装
                            openAPK(savePath + "/" + data.getFileName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsgDialog("下载失败");
                        } finally {
                            // Runs on both success and failure, so the progress dialog always
                            // closes. Close errors on either stream are ignored so that one
                            // stream's error cannot stop the other from closing.
                            dialog.doDismiss();
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                });
            }
        });
    }

    private void openAPK(String fileSavePath) {
        File file = new File(fileSavePath);
        // NEW_TASK is added so the installer opens in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N onward, file URIs cannot be shared, so a FileProvider content URI with a
        // read grant is used. Its authority, the package name plus ".fileProvider", must match a
        // provider declared with that authority. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // If no app can handle the install intent, the exception is printed and ignored, and the
        // user sees nothing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null, and the @OnClick and @OnTextChanged handlers are not
        // attached, until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Does nothing beyond the base behaviour.
        super.onResume();
    }
}
