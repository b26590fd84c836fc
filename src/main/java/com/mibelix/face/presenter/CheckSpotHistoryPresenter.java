/*
 * Loads the spot history list a page at a time, filtered by a keyword. getSpotHistory shows
 * loading, queries the model and binds the stream to the view. On code 0 it either replaces or
 * extends the list; 401, 402 or 403 clears isLogin and access_token and opens login, and other
 * codes show the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckSpotHistoryContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckSpotHistoryModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckSpotHistoryPresenter extends BasePresenter<CheckSpotHistoryContacts.View> implements CheckSpotHistoryContacts.Presenter {

    private CheckSpotHistoryContacts.Model model;

    public CheckSpotHistoryPresenter() {
        model = new CheckSpotHistoryModel();
    }

    @Override
    public void getSpotHistory(int page, String keyword) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getSpotHistory(page, keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Page 1 calls setSpotHistory to replace the list; any other page,
                        // including 0, calls addSpotHistory, so page 2 appends to what page 1
                        // loaded.
                        if (page == 1) {
                            mView.setSpotHistory(bean.getData());
                        } else {
                            mView.addSpotHistory(bean.getData());
                        }
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        mView.showMsgDialog(bean.getMsg());
                    }
                    // Runs after every branch, so the indicator clears whether data arrived, login
                    // was opened or a message dialog appeared.
                    mView.hideLoading();
                }, e -> {
                    // The whole message is compared, so "HTTP 302 " and "HTTP 401 " log out only
                    // when matched exactly; onError still follows in both cases.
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
