/*
 * Hosts the member base screen with a MemberBasePresenter and implements that presenter's view
 * contract. Loading shows or hides a wait dialog, messages become toasts and errors are only
 * printed. A login request opens LoginActivity and then closes every open activity. Rx
 * subscriptions bound through bindAutoDispose end at ON_DESTROY.
 */
package com.mibelix.face.activity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.MemberBaseContacts;
import com.mibelix.face.presenter.MemberBasePresenter;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MemberBaseActivity extends BaseActivity<MemberBaseContacts.View, MemberBasePresenter>
        implements MemberBaseContacts.View {

    @Override
    protected MemberBasePresenter createPresenter() {
        return new MemberBasePresenter();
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
        // Disposes at ON_DESTROY, so results that arrive after the activity is destroyed never
        // reach its methods.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the views it looks up are already in the window; a
        // required view absent from the layout makes this call throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member_base;
    }
}
