/*
 * Drives a password reset. getCode asks the model to send a code to a mobile number and calls
 * getCodeSuccess on code 0; resetPassword submits mobile, code and new password and passes the
 * returned member to setLoginMember on code 0. Both show loading before the request, show the
 * server message on any other code, and hide loading on every path.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.ForgetPasswordContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.ForgetPasswordModel;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContacts.View> implements ForgetPasswordContacts.Presenter {

    private ForgetPasswordContacts.Model model;

    public ForgetPasswordPresenter() {
        this.model = new ForgetPasswordModel();
    }

    @Override
    public void resetPassword(String mobile, String code, String password) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.resetPassword(mobile, code, password)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0){
                        // A successful reset hands the view a member object, the same kind of
                        // result LoginPresenter passes to its view's setLoginMember.
                        mView.setLoginMember(bean.getData());
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
                }, e -> {
                    // No response code or error message here triggers a logout; every stream error
                    // only reaches onError.
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCode(mobile)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0){
                        // Only the success callback is invoked; the presenter keeps no record that
                        // a code was sent.
                        mView.getCodeSuccess();
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
