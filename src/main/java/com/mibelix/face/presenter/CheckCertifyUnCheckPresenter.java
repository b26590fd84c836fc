/*
 * Drives a review screen for one care record through CheckCertifyUnCheckModel. It loads the
 * record's details, uploads a note with a set of document image URLs for a user, and sends an
 * unsubscribe request for the record. Each call checks for an attached view, shows loading, and
 * hides it after any reply or error. Code 0 triggers the method's own success callback. Codes 401,
 * 402 and 403, or an error message of exactly "HTTP 302 " or "HTTP 401 ", reset isLogin and
 * access_token and open login. Other codes show the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckCertifyUnCheckContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckCertifyUnCheckModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckCertifyUnCheckPresenter extends BasePresenter<CheckCertifyUnCheckContacts.View> implements CheckCertifyUnCheckContacts.Presenter {
    private CheckCertifyUnCheckContacts.Model model = new CheckCertifyUnCheckModel();

    public void getCareBasicDetail(Long careBasicId) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.getCareBasicDetail(careBasicId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseObjectBean -> {
                    if (baseObjectBean.getCode() == 0) {
                        mView.setCertifyHistory(baseObjectBean.getData());
                    } else {
                        if (baseObjectBean.getCode() != 401 && baseObjectBean.getCode() != 402 && baseObjectBean.getCode() != 403) {
                            // Code 12 hides the view's button before the usual dialog. For
                            // example, code 12 calls GoneBtn and then showMsgDialog, while code 7
                            // only shows the dialog.
                            if (baseObjectBean.getCode() == 12) {
                                mView.GoneBtn();
                            }
                            mView.showMsgDialog(baseObjectBean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    mView.hideLoading();
                }, throwable -> {
                    // The text match includes the trailing space; onError is still reported after
                    // the redirect.
                    if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }

    public void upload(Long userId, String note, String living_url, String sfz_front_url, String sfz_bank_url, String hukou_owner_url, String hukou_self_url, String other_first_url, String other_second_url, String other_third_url, String other_fourth_url) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        // All eleven values are passed to the model in the order received, and nothing here checks
        // them for null or empty URLs.
        model.upload(userId, note, living_url, sfz_front_url, sfz_bank_url, hukou_owner_url, hukou_self_url, other_first_url, other_second_url, other_third_url, other_fourth_url)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseObjectBean -> {
                    // uploadSuccess receives no data, so only the reply code decides the outcome.
                    if (baseObjectBean.getCode() == 0) {
                        mView.uploadSuccess();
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
                    if ("HTTP 302 ".equals(throwable.getMessage()) || "HTTP 401 ".equals(throwable.getMessage())) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        mView.goLoginActivity();
                    }
                    mView.onError(throwable);
                    mView.hideLoading();
                });

    }

    /**
     * idCode and note are forwarded as given, and only code 0 reports success.
     */
    public void unSubscribe(Long careBaseId, String idCode, String note) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.unSubscribe(careBaseId, idCode, note)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseObjectBean -> {
                    if (baseObjectBean.getCode() == 0) {
                        mView.unSubscribeSuccess();
                    } else {
                        if (baseObjectBean.getCode() != 401 && baseObjectBean.getCode() != 402 && baseObjectBean.getCode() != 403) {
                            mView.showMsgDialog(baseObjectBean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    // Runs for every reply code, so loading clears even after the login redirect.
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
}
