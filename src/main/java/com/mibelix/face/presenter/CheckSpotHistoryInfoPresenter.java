/*
 * Loads one history record by id and routes the reply to the view. getHistoryInfo shows the
 * loading indicator, calls the model built in the constructor, and binds the stream to the view
 * through bindAutoDispose. It then branches on the response code: 0 hands the data to
 * setCertifyHistory, 401, 402 or 403 clears the stored isLogin flag and access_token and opens
 * login, and any other code shows the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckSpotHistoryInfoContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckSpotHistoryInfoModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckSpotHistoryInfoPresenter extends BasePresenter<CheckSpotHistoryInfoContacts.View> implements CheckSpotHistoryInfoContacts.Presenter {

    private CheckSpotHistoryInfoContacts.Model model;

    public CheckSpotHistoryInfoPresenter() {
        model = new CheckSpotHistoryInfoModel();
    }

    @Override
    public void getHistoryInfo(Long id) {
        // Every later step calls mView, so with no view attached the request is not made at all.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getHistoryInfo(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setCertifyHistory(bean.getData());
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
                    // Only an error whose message equals "HTTP 302 " or "HTTP 401 " exactly,
                    // trailing space included, logs out; any other error just reaches onError.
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
