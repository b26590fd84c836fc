/*
 * Shows the identity details of a CareBase passed in the launching intent, and on the next button
 * hands that record to the presenter's updateUser. The activity implements the
 * VertifyInfoContacts.View callbacks: loading dialog, toast, message dialog, error output and
 * goMainActivity. goMainActivity clears the need_verify preference, opens MainActivity and calls
 * finishAllActivity. Rx streams converted through bindAutoDispose are disposed when the activity
 * reaches ON_DESTROY.
 */
package com.mibelix.face.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.VertifyInfoContacts;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.presenter.VertifyInfoPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class VertifyInfoActivity extends BaseActivity<VertifyInfoContacts.View, VertifyInfoPresenter>
        implements VertifyInfoContacts.View {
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

    /**
     * Filled in initData from the intent extra "careBase" and passed to updateUser on click.
     * initData reads its fields without a null check, so the launching intent is expected to carry
     * it.
     */
    private CareBase careBase;

    @OnClick({R.id.btn_next})
    public void btnClicked(View view) {

        // Only btn_next is bound to this method, but the id check keeps other views from
        // triggering an update.
        if (view.getId() == R.id.btn_next) {
            mPresenter.updateUser(careBase);
        }

    }

    @Override
    public void goMainActivity() {
        // Stores false under need_verify before leaving this screen.
        SPUtil.getInstance().saveData("need_verify", false);
        jumpToActivity(MainActivity.class);
        finishAllActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vertify_info;
    }

    @Override
    protected VertifyInfoPresenter createPresenter() {
        return new VertifyInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        super.initData();
        // Every line below reads from this record.
        careBase = (CareBase) getIntent().getSerializableExtra("careBase");
        textViewName.setText(careBase.getRealName());
        // Gender is an Integer: 0 shows 女 (female), 1 shows 男 (male), and null or any other value
        // shows 未知 (unknown). Null is tested first because a switch on a null Integer throws when
        // it unboxes.
        if (careBase.getGender() != null) {
            switch (careBase.getGender()) {
                case 0:
                    textViewGender.setText("女");
                    break;
                case 1:
                    textViewGender.setText("男");
                    break;
                default:
                    textViewGender.setText("未知");
                    break;
            }
        } else {
            textViewGender.setText("未知");
        }
        // Converts the age to a String first, since setText given an int would look it up as a
        // string resource id.
        textViewAge.setText(String.valueOf(careBase.getAge()));
        textViewIdCardNo.setText(careBase.getIdCode());
        textViewUserType.setText(careBase.getTypeName());
        textViewAddress.setText(careBase.getAddress());
    }

    @Override
    public void showLoading() {
        // Shows a wait dialog reading 请稍后 (please wait) until hideLoading dismisses it.
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable t) {
        // Errors are only printed to standard output; nothing is shown on screen.
        System.out.println(t);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at ON_DESTROY, so results arriving later do not
        // reach a destroyed activity.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        // A brief toast; showMsgDialog below instead opens a dialog titled 提示 (notice) that stays
        // until dismissed.
        UIUtils.showToast(msg);
    }

    @Override
    public void showMsgDialog(String msg) {
        MessageDialog.show(this, "提示", msg);
    }
}
