/*
 * Collects a real name and an 18-digit ID card number for identity verification. The next button
 * is recoloured as the user types, and the fields are checked again before the presenter's vertify
 * call. The presenter hands the result back through setCareBase, which opens VertifyInfoActivity
 * with it. Logout clears the login flag and token, then returns to LoginActivity.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.VertifyContacts;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.presenter.VertifyPresenter;
import com.mibelix.face.uitils.IdCardUtils;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class VertifyActivity extends BaseActivity<VertifyContacts.View, VertifyPresenter>
        implements VertifyContacts.View {


    @BindView(R.id.edit_text_real_name)
    EditText editTextRealName;
    @BindView(R.id.edit_text_id_card_no)
    EditText editTextIdCardNo;
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Both fields share one recheck, so the button colour always reflects the current pair of
     * values.
     */
    @OnTextChanged(value = R.id.edit_text_real_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterRealNameTextChanged(Editable s) {
        changeNextBtnBackground();
    }

    @OnTextChanged(value = R.id.edit_text_id_card_no, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterIdCardNoTextChanged(Editable s) {
        changeNextBtnBackground();
    }

    /**
     * This only changes the background; the button stays clickable, and btnClicked repeats both
     * checks. The ID number is validated as typed, with no trimming.
     */
    private void changeNextBtnBackground() {
        if (StringUtils.isNotEmpty(editTextRealName.getText().toString())
                && IdCardUtils.validateIdCard18(editTextIdCardNo.getText().toString())) {
            btnNext.setBackground(getDrawable(R.color.mainColor));
        } else {
            btnNext.setBackground(getDrawable(R.color.gray));
        }
    }

    @OnClick({R.id.btn_next,R.id.btn_logout})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout resets only isLogin and access_token; other saved keys such as user_id
                // and phone are left in place. finish closes just this screen.
                SPUtil.getInstance().saveData("isLogin", false);
                SPUtil.getInstance().saveData("access_token", "");
                jumpToActivity(LoginActivity.class);
                finish();
                break;
            case R.id.btn_next:
                // Same two rules as the background check, tested in order. Only the first failing
                // rule produces a dialog.
                if (StringUtils.isEmpty(editTextRealName.getText().toString())) {
                    showMsgDialog("请输入真实姓名");
                    return;
                }
                if (!IdCardUtils.validateIdCard18(editTextIdCardNo.getText().toString())) {
                    showMsgDialog("请输入正确的身份证号");
                    return;
                }
                mPresenter.vertify(editTextRealName.getText().toString(), editTextIdCardNo.getText().toString());
                break;
        }
    }


    /**
     * The CareBase result is passed whole under the "careBase" extra. This activity is not
     * finished, so Back from VertifyInfoActivity returns here.
     */
    @Override
    public void setCareBase(CareBase careBase) {

        Intent intent = new Intent(this, VertifyInfoActivity.class);
        intent.putExtra("careBase",careBase);
        jumpToActivity(intent);
    }

    @Override
    protected VertifyPresenter createPresenter() {
        return new VertifyPresenter();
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
        return R.layout.activity_vertify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name and ID fields and both click handlers are only live after this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
