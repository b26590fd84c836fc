/*
 * Shows one insured person's details at a check spot and lets the user either go on to
 * certification or record an exception note. initData reads the "careMan" extra and asks the
 * presenter to search by its id. setCareMan receives the looked-up person, stores it and fills the
 * views. Both buttons do nothing until that stored person is non-null. setErrorMsg disables the
 * next button, and nothing in this class enables it again.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckSpotUserContacts;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.presenter.CheckSpotUserPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 考核现场，查询参保人信息，并进入到认证界面
 */
public class CheckSpotUserActivity extends BaseActivity<CheckSpotUserContacts.View, CheckSpotUserPresenter> implements CheckSpotUserContacts.View {

    @BindView(R.id.text_view_name)
    TextView textViewName;
    @BindView(R.id.text_view_gender)
    TextView textViewGender;
    @BindView(R.id.text_view_age)
    TextView textViewAge;
    @BindView(R.id.text_view_id_card_no)
    TextView textViewIdCardNo;
    @BindView(R.id.text_view_user_type)
    TextView textViewUserType;
    @BindView(R.id.text_view_address)
    TextView textViewAddress;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Stays null until setCareMan receives a non-null person. Both button branches check it before
     * acting.
     */
    private CareMan careMan;
    private int checkType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_spot_user;
    }

    @Override
    public void initData() {
        super.initData();
        // 获取参数 - 查询参保人信息
        Intent intent = this.getIntent();
        // The caller must put a CareMan under "careMan". Without it, param is null and the next
        // line throws.
        CareMan param = (CareMan) intent.getSerializableExtra("careMan");
        checkType = param.getCheckType();
        // Only the id of the passed object is used for the search. The displayed data comes from
        // the search result, not from this extra.
        mPresenter.searchCareMan(param.getId());
    }

    @OnClick({R.id.btn_next, R.id.btn_error})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // 点击了下一步 - 进入认证界面
                if( careMan != null ){
                    // The id passed as "checkWorkId" is that of the looked-up person held in
                    // careMan, not of the extra read in initData.
                    Intent intent = new Intent(CheckSpotUserActivity.this, CertifyActivity.class);
                    intent.putExtra("checkWorkId", careMan.getId());
                    jumpToActivity(intent);
                }

                break;

            case R.id.btn_error:
                // 录入异常信息 - like Next, only once the person has been looked up
                if (careMan == null) break;
                // The OK listener reads careMan when it fires. The guard above ensures careMan is
                // set when the dialog opens.
                InputDialog.show(CheckSpotUserActivity.this, "异常情况处理", "请输入异常情况说明", "确定", "取消")
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Empty input produces a message dialog instead of a presenter
                                // call, so no blank exception note is sent.
                                if( StringUtils.isNotEmpty(inputStr) ){
                                    mPresenter.checkException(careMan.getId(), inputStr);
                                } else {
                                    showMsgDialog("异常说明不能为空");
                                }
                                return false;
                            }
                        }).setHintText("请输入异常情况说明");

                break;
        }
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setCareMan(CareMan careMan) {
        // A null result is ignored: the previous careMan and the view contents stay as they were.
        if( careMan == null ) return;
        this.careMan = careMan;
        textViewName.setText(careMan.getRealName());
        textViewIdCardNo.setText(careMan.getIdCode());
        textViewUserType.setText(careMan.getTypeName());
        // Stores the person's other count under the key "other_num" through SPUtil, so it lives
        // beyond this screen's fields.
        SPUtil.getInstance().saveData("other_num", careMan.getOtherNum());

        if (careMan.getGender() != null) {
            // "1" shows 男 and "0" shows 女. Any other non-null value shows 未知. A null gender leaves
            // the view's current text unchanged.
            switch (careMan.getGender()) {
                case "1":
                    textViewGender.setText("男");
                    break;
                case "0":
                    textViewGender.setText("女");
                    break;
                default:
                    textViewGender.setText("未知");
                    break;
            }
        }
        if (careMan.getAge() != null) {
            // Converting to a String first stops a numeric age from being passed to setText(int),
            // which would treat it as a string resource id.
            textViewAge.setText(String.valueOf(careMan.getAge()));
        }
        if (careMan.getAddress() != null) {
            textViewAddress.setText(careMan.getAddress());
        }
    }

    /**
     * 信息确认出错时，禁用下一步按钮
     */
    @Override
    public void setErrorMsg(String msg) {
        // The message text is not shown here. The only effect is that the next step can no longer
        // be started.
        btnNext.setEnabled(false);
    }

    /**
     * 创建Presenter
     */
    @Override
    protected CheckSpotUserPresenter createPresenter() {
        return new CheckSpotUserPresenter();
    }

    /**
     * 显示Loading
     */
    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    /**
     * 关闭Loading
     */
    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    /**
     * 发生异常时
     */
    @Override
    public void onError(Throwable throwable) {
        // Errors are printed to standard output only; the user sees nothing.
        System.out.println(throwable);
    }

    /**
     * 绑定到界面生命周期
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY, so
        // late results do not touch destroyed views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 显示Msg
     */
    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        // The login screen is started first and then all activities are finished, leaving login as
        // the visible screen.
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are searched under the window decor view, so the content layout must already be in
        // place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
