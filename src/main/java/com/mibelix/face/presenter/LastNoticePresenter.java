/*
 * Requests the newest notice for an info id and passes it to setNotice on code 0. Loading, session
 * expiry and errors follow the shared pattern: 401, 402 or 403 in the body clears isLogin and
 * access_token and opens login, and other codes show the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.LastNoticeContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.LastNoticeModel;
import com.mibelix.face.uitils.SPUtil;

/**
 * Presenter that fetches the latest notice for one info id.
 */
public class LastNoticePresenter extends BasePresenter<LastNoticeContacts.View> implements LastNoticeContacts.Presenter {

    private LastNoticeContacts.Model model;

    public LastNoticePresenter() {
        model = new LastNoticeModel();
    }

    @Override
    public void getLastNotice(Long infoId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getLastNotice(infoId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setNotice(bean.getData());
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        mView.showMsgDialog(bean.getMsg());
                    }
                    // Placed after the branch so each body outcome hides the indicator.
                    mView.hideLoading();
                }, e -> {
                    // A stream error with the exact message "HTTP 302 " or "HTTP 401 " also logs
                    // out, and then onError and hideLoading run as for any other error.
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
