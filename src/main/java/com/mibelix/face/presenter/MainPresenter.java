/*
 * Feeds the main screen: news and notices by page and type, the banner, care man data, the type
 * list and the newest notice, plus a check that decides whether to open the certification screen.
 * Each of the six methods follows one pattern: return if no view is attached, show loading, call
 * the matching model method, bind the stream to the view, and branch on the response code. Code 0
 * delivers data, 401, 402 or 403 clears isLogin and access_token and opens login, and other codes
 * show the message. The only shared state is the model and the two stored login keys.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MainContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.net.model.MainModel;
import com.mibelix.face.uitils.SPUtil;

public class MainPresenter extends BasePresenter<MainContacts.View> implements MainContacts.Presenter {

    private MainContacts.Model model;

    public MainPresenter() {
        model = new MainModel();
    }

    @Override
    public void getNewsNotificList(int page, NewsType type) {
        // As in every method here, no request is made without an attached view, because each
        // callback dereferences mView.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // page and type go to the model unchanged; unlike the spot history list, page 1 gets no
        // special case, so every successful page reaches setNewsNotificList.
        model.getNewsNotificList(page, type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setNewsNotificList(bean.getData());
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        // The flag and token are cleared before goLoginActivity, so the stored
                        // state is already reset when navigation starts.
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        mView.showMsgDialog(bean.getMsg());
                    }
                    // hideLoading follows every body branch, so success, forced login and message
                    // dialog all clear the indicator.
                    mView.hideLoading();
                }, e -> {
                    // The test compares the whole message, trailing space included, so only those
                    // two exact texts log out; in both cases onError is still called next.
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
    public void getBannerData() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // getBannerData takes no arguments and needs nothing from the other methods.
        model.getBannerData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Banner data goes to updateHeaderBanner only on code 0; other codes make
                        // no update call and only show the dialog or redirect to login.
                        mView.updateHeaderBanner(bean.getData());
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
    public void getCareManData() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCareManData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        // Care man data reaches updateCareMan on code 0; on other codes no update
                        // call is made.
                        mView.updateCareMan(bean.getData());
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
    public void checkTimeAging() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // checkTimeAging reads no data from the reply: code 0 alone opens the certification screen
        // through goCertifyActivity, and any other non-session code shows the message without
        // navigating.
        model.checkTimeAging()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.goCertifyActivity();
                    } else if (bean.getCode() == 401
                            || bean.getCode() == 402
                            || bean.getCode() == 403) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    } else {
                        mView.showMsgDialog(bean.getMsg());
                    }
                    // The loading indicator is also hidden when code 0 has just opened the
                    // certification screen.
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
    public void getNoticeLatest() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The newest notice goes to setNoticeLatest; unlike LastNoticePresenter this request takes
        // no info id.
        model.getNoticeLatest()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setNoticeLatest(bean.getData());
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
    public void getTypeList() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The type list goes to setTypeList; getNewsNotificList takes its NewsType from the
        // caller, not from this list.
        model.getTypeList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0) {
                        mView.setTypeList(bean.getData());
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
                    // Each of the six error handlers uses this same exact-text logout test before
                    // onError.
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
