/*
 * Looks up one care man by id and sends checkException with an id and a text. Both methods share
 * one shape: return when no view is attached, show loading, call the model built in the
 * constructor, bind the stream to the view, and branch on the response code. A code of 401, 402 or
 * 403 clears isLogin and access_token before goLoginActivity. Stream errors whose message is
 * exactly "HTTP 302 " or "HTTP 401 " log out the same way, and every error then reaches onError
 * and hideLoading.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckSpotUserContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckSpotUserModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckSpotUserPresenter extends BasePresenter<CheckSpotUserContacts.View> implements CheckSpotUserContacts.Presenter {

    private CheckSpotUserContacts.Model model;

    public CheckSpotUserPresenter() {
        model = new CheckSpotUserModel();
    }

    @Override
    public void searchCareMan(Long id) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.searchCareMan(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setCareMan(bean.getData());
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        // On any other code the view gets the message twice, in a dialog and
                        // through setErrorMsg, and setCareMan is still called with the response
                        // data, so setCareMan runs on success and failure alike.
                        mView.showMsgDialog(bean.getMsg());
                        mView.setErrorMsg(bean.getMsg());
                        mView.setCareMan(bean.getData());
                    }
                    // Placed after all three branches so the indicator clears on success, forced
                    // login and failure.
                    mView.hideLoading();
                }, e -> {
                    if ("HTTP 302 ".equals(e.getMessage()) || "HTTP 401 ".equals(e.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void checkException(Long id, String text) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.checkException(id, text)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Code 0 closes the screen through finishActivity; other codes leave it open
                    // and only show the message or redirect to login.
                    if (bean.getCode() == 0) {
                        mView.finishActivity();
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
                }, e -> {
                    // Same exact-text logout test as searchCareMan; onError and hideLoading still
                    // run after a forced login.
                    if ("HTTP 302 ".equals(e.getMessage()) || "HTTP 401 ".equals(e.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
