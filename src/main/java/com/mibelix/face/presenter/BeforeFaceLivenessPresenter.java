/*
 * Sends liveness photos and image-upload requests for a user through BeforeFaceLivenessModel, and
 * turns each reply into calls on the attached view. Every method follows one pattern: it returns
 * early when no view is attached, shows loading, runs the model's request through
 * RxScheduler.Flo_io_main and bindAutoDispose, then branches on the response code. Code 0 is
 * success. Codes 401, 402 and 403, or an error whose message is exactly "HTTP 302 " or "HTTP 401
 * ", clear the stored isLogin flag and access_token and open the login screen. Any other code
 * shows the server message in a dialog.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.BeforeFaceLivenessContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.BeforeFaceLivenessModel;
import com.mibelix.face.uitils.SPUtil;

public class BeforeFaceLivenessPresenter extends BasePresenter<BeforeFaceLivenessContacts.View> implements BeforeFaceLivenessContacts.Presenter {
    /**
     * Created once per presenter and shared by all five requests; the model supplies each stream
     * and this class only reacts to its result.
     */
    private BeforeFaceLivenessContacts.Model model = new BeforeFaceLivenessModel();

    @Override
    public void postLivenessPic(String livingPic, String idCode, Long userId) {
        // The try block catches exceptions thrown while the chain is built or subscribed; errors
        // delivered later by the stream go to the error lambda instead, and both paths report
        // through onError and hideLoading.
        try {
            // With no view attached the method returns before any request is made, so the caller
            // gets no callback at all.
            if (!isViewAttached())
                return;
            mView.showLoading();
            // bindAutoDispose ties the subscription to the view's lifecycle scope, so the
            // callbacks below stop once that scope ends.
            model.postLivenessPic(livingPic, idCode, userId)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        // Code 0 hands control to checkLivingSuccess; unlike the two branches
                        // below, this branch does not call hideLoading itself.
                        if (bean.getCode() == 0) {
                            mView.checkLivingSuccess();
                        } else {
                            // Example: code 5 shows the server message, while code 402 resets
                            // isLogin to false and access_token to an empty string before opening
                            // the login screen.
                            if (bean.getCode() != 401 && bean.getCode() != 402 && bean.getCode() != 403) {
                                mView.showMsgDialog(bean.getMsg());
                                mView.hideLoading();
                            } else {
                                SPUtil.getInstance().saveData("isLogin", false);
                                SPUtil.getInstance().saveData("access_token", "");
                                mView.goLoginActivity();
                                mView.hideLoading();
                            }
                        }
                    }, throwable -> {
                        // The match is on the exact message text, trailing space included, so a
                        // message such as "HTTP 401 Unauthorized" would not trigger the logout;
                        // onError runs afterwards in every case.
                        if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                        mView.onError(throwable);
                        mView.hideLoading();
                    });
        } catch (Exception e) {
            mView.onError(e);
            mView.hideLoading();
        }
    }

    @Override
    public void checkLivingH(String livingPic, String idCode, Long userId) {
        try {
            if (!isViewAttached())
                return;
            mView.showLoading();
            model.checkLivingH(livingPic, idCode, userId)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        // Unlike postLivenessPic, code 0 passes the server message and data to the
                        // view, and code 1 is reported as a failed check through checkLivingFail
                        // rather than a dialog; neither of these branches hides loading here.
                        if (bean.getCode() == 0) {
                            mView.checkLivingSuccess(bean.getMsg(), bean.getData());
                        } else if (bean.getCode() == 1) {
                            mView.checkLivingFail(bean.getMsg());
                        } else {
                            if (bean.getCode() != 401 && bean.getCode() != 402 && bean.getCode() != 403) {
                                mView.showMsgDialog(bean.getMsg());
                                mView.hideLoading();
                            } else {
                                SPUtil.getInstance().saveData("isLogin", false);
                                SPUtil.getInstance().saveData("access_token", "");
                                mView.goLoginActivity();
                                mView.hideLoading();
                            }
                        }
                    }, throwable -> {
                        if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                        mView.onError(throwable);
                        mView.hideLoading();
                    });
        } catch (Exception e) {
            mView.onError(e);
            mView.hideLoading();
        }
    }

    @Override
    public void verifierPostLivenessPic(String livingPic, Long checkWorkId, Long userId) {

        try {
            if (!isViewAttached())
                return;
            mView.showLoading();
            // The flow matches postLivenessPic, but the request is keyed by checkWorkId instead of
            // idCode, and success reuses the no-argument checkLivingSuccess.
            model.verifierPostLivenessPic(livingPic, checkWorkId, userId)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        if (bean.getCode() == 0) {
                            mView.checkLivingSuccess();
                        } else {
                            if (bean.getCode() != 401 && bean.getCode() != 402 && bean.getCode() != 403) {
                                mView.showMsgDialog(bean.getMsg());
                                mView.hideLoading();
                            } else {
                                SPUtil.getInstance().saveData("isLogin", false);
                                SPUtil.getInstance().saveData("access_token", "");
                                mView.goLoginActivity();
                                mView.hideLoading();
                            }
                        }
                    }, throwable -> {
                        if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                        mView.onError(throwable);
                        mView.hideLoading();
                    });
        } catch (Exception e) {
            mView.onError(e);
            mView.hideLoading();
        }
    }

    @Override
    public void imageUpload(Long userId) {
        // No try block wraps this method, so an exception thrown while building the chain reaches
        // the caller instead of onError.
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.imageUpload(userId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Codes 0 and 1 both count as success and are passed on as the second
                    // argument; for example, code 1 calls imageUploadSuccess(data, 1) with the
                    // same data.
                    if (bean.getCode() == 0) {
                        mView.imageUploadSuccess(bean.getData(), 0);
                    } else if (bean.getCode() == 1) {
                        mView.imageUploadSuccess(bean.getData(), 1);
                    } else {
                        if (bean.getCode() != 401 && bean.getCode() != 402 && bean.getCode() != 403) {
                            mView.showMsgDialog(bean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    // Runs after every non-error reply, whichever branch was taken.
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
    public void verifierImageUpload(Long userId, Long checkWorkId) {

        if (!isViewAttached())
            return;
        mView.showLoading();
        model.verifierImageUpload(userId, checkWorkId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only code 0 succeeds here; unlike in imageUpload, code 1 falls through to
                    // the message dialog.
                    if (bean.getCode() == 0) {
                        mView.verifierImageUploadSuccess(bean.getData());
                    } else {
                        if (bean.getCode() != 401 && bean.getCode() != 402 && bean.getCode() != 403) {
                            mView.showMsgDialog(bean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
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
}
