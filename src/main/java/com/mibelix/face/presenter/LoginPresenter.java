/*
 * Signs in with a username, password and type, and fetches the app version. login shows loading,
 * passes the member data to setLoginMember on code 0, shows the server message otherwise, and
 * sends stream errors to onError.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.LoginContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContacts.View> implements LoginContacts.Presenter {

    private LoginContacts.Model model;

    public LoginPresenter() {
        this.model = new LoginModel();
    }

    @Override
    public void login(String username, String password, int type) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.login(username, password, type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0){
                        mView.setLoginMember(bean.getData());
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void checkVersion() {
        // Unlike login, checkVersion has no view-attached check, no loading indicator and no code
        // test: setVersion receives the data of every reply.
        model.checkVersion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    mView.setVersion(bean.getData());
                }, e -> {
                    mView.onError(e);
                });
    }
}
