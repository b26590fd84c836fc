/*
 * Sends a verification code to a phone number and registers an account with phone, code and
 * password. Each request checks for an attached view, shows loading and subscribes through
 * RxScheduler and the view's auto-dispose binding. Code 0 passes the Member to setLoginMember or
 * calls getCodeSuccess. Every other code, including 401 to 403, only shows the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.RegisterContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.net.model.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContacts.View> implements RegisterContacts.Presenter {

    private RegisterContacts.Model model;

    public RegisterPresenter() {
        model = new RegisterModel();
    }

    @Override
    public void register(String phone, String code, String password) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.register(phone, code, password)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(this::handleLogin, this::onError);

    }

    private void handleLogin(BaseObjectBean<Member> bean) {
        if (bean.getCode() == 0)
            mView.setLoginMember(bean.getData());
        else
            mView.showMsgDialog(bean.getMsg());
        mView.hideLoading();
    }

    /**
     * Any failure goes to the view unchanged; no login state in SPUtil is touched here.
     */
    private void onError(Throwable e) {
        mView.onError(e);
        mView.hideLoading();
    }

    @Override
    public void getCode(String phone) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCode(phone)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(this::handleGetCode, this::onError);
    }

    /**
     * The wildcard type means the payload is ignored; only the code and message are read.
     */
    private void handleGetCode(BaseObjectBean<?> bean) {
        if (bean.getCode() == 0)
            mView.getCodeSuccess();
        else
            mView.showMsgDialog(bean.getMsg());
        mView.hideLoading();
    }
}
