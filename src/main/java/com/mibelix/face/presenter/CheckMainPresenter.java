/*
 * Fetches a paged, filtered list of care persons and the list of districts through CheckMainModel,
 * and passes each result to the attached view. Both methods skip the request when no view is
 * attached, show loading, bind the request to the view's lifecycle, and hide loading after any
 * reply or error. For logout, codes 401, 402 and 403, or an error message of exactly "HTTP 302 "
 * or "HTTP 401 ", clear the saved login state and open the login screen.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CheckMainContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CheckMainModel;
import com.mibelix.face.uitils.SPUtil;

public class CheckMainPresenter extends BasePresenter<CheckMainContacts.View> implements CheckMainContacts.Presenter {
    private CheckMainContacts.Model model = new CheckMainModel();

    @Override
    public void getCareManList(int page, int typeId, String keyword, Long districId) {
        if (!isViewAttached())
            return;

        mView.showLoading();
        // page, typeId, keyword and districId go to the model unchanged; no paging arithmetic or
        // null check happens here, so a null districId is forwarded as is.
        model.getCareManList(page, typeId, keyword, districId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseArrayBean -> {
                    if (baseArrayBean.getCode() == 0) {
                        // page and typeId are passed back along with the data so the view can
                        // decide whether to replace the list or append to it.
                        mView.setData(page, typeId, baseArrayBean.getData());
                    } else {
                        // Any other non-zero code only shows the server message, and setData is
                        // not called.
                        if (baseArrayBean.getCode() != 401 && baseArrayBean.getCode() != 402 && baseArrayBean.getCode() != 403) {
                            mView.showMsgDialog(baseArrayBean.getMsg());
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

    @Override
    public void getDistrictIds() {
        if (!isViewAttached())
            return;

        mView.showLoading();
        model.getDistrictIds()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseArrayBean -> {
                    // District data is passed on only for code 0, and the returned array is handed
                    // over without filtering.
                    if (baseArrayBean.getCode() == 0) {
                        mView.setDistrictIds(baseArrayBean.getData());
                    } else {
                        if (baseArrayBean.getCode() != 401 && baseArrayBean.getCode() != 402 && baseArrayBean.getCode() != 403) {
                            mView.showMsgDialog(baseArrayBean.getMsg());
                        } else {
                            SPUtil.getInstance().saveData("isLogin", false);
                            SPUtil.getInstance().saveData("access_token", "");
                            mView.goLoginActivity();
                        }
                    }
                    // Hidden after each branch, so the indicator clears even when the user is sent
                    // to login.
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
