/*
 * Loads a care person's certification details and submits a review decision on them through
 * CheckCertifyModel, reporting results to the attached view. Both methods check for an attached
 * view, show loading, and hide it after any reply or error. Reply codes 401, 402 and 403, and
 * errors whose message is exactly "HTTP 302 " or "HTTP 401 ", clear isLogin and access_token and
 * send the user to login. Other non-zero codes show the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckCertifyContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckCertifyModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckCertifyPresenter extends BasePresenter<CheckCertifyContacts.View> implements CheckCertifyContacts.Presenter {
    private CheckCertifyContacts.Model model = new CheckCertifyModel();

    public void getCareManDetail(Long careManId) {
        if (!isViewAttached())
            return;

        mView.showLoading();

        model.getCareManDetail(careManId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseObjectBean -> {
                    // Only code 0 passes the data to setCertifyHistory; on any other code the view
                    // gets no data callback.
                    if (baseObjectBean.getCode() == 0) {
                        mView.setCertifyHistory(baseObjectBean.getData());
                    } else {
                        if (baseObjectBean.getCode() != 401 && baseObjectBean.getCode() != 402 && baseObjectBean.getCode() != 403) {
                            mView.showMsgDialog(baseObjectBean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    // Called after every branch, including the logout path, so the indicator
                    // always clears on a reply.
                    mView.hideLoading();
                }, throwable -> {
                    if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }

    public void careManCheck(Long careManHistoryId, int status, String remarks) {
        if (!isViewAttached())
            return;

        mView.showLoading();

        // status and remarks are forwarded unchanged; success is signalled by checkSuccess, which
        // carries no data.
        model.careManCheck(careManHistoryId, status, remarks)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseObjectBean -> {
                    if (baseObjectBean.getCode() == 0) {
                        mView.checkSuccess();
                    } else {
                        if (baseObjectBean.getCode() != 401 && baseObjectBean.getCode() != 402 && baseObjectBean.getCode() != 403) {
                            mView.showMsgDialog(baseObjectBean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // onError still runs after the logout redirect, so the view receives both
                    // calls.
                    if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(throwable);
                    mView.hideLoading();
                });

    }
}
