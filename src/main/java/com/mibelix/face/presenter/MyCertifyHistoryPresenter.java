/*
 * Loads certification history one page at a time for the view. getCertifyHistory checks for an
 * attached view, shows loading, subscribes to the model's stream, then branches on the response
 * code. Codes 401, 402 or 403 clear the saved login and open the login screen. The lambda keeps
 * the page number the caller passed, and that number decides whether the data replaces or extends
 * the list.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MyCertifyHistoryContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.MyCertifyHistoryModel;
import com.mibelix.face.uitils.SPUtil;

public class MyCertifyHistoryPresenter extends BasePresenter<MyCertifyHistoryContacts.View> implements MyCertifyHistoryContacts.Presenter {

    private MyCertifyHistoryContacts.Model model;

    public MyCertifyHistoryPresenter() {
        model = new MyCertifyHistoryModel();
    }

    @Override
    public void getCertifyHistory(int page) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCertifyHistory(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // For example, page 1 calls setCertifyHistory and page 3 calls
                    // addCertifyHistory; any page other than 1, including 0, appends.
                    if (bean.getCode() == 0){
                        // the first page replaces the list, later pages are appended
                        if (page==1)
                            mView.setCertifyHistory(bean.getData());
                        else
                            mView.addCertifyHistory(bean.getData());
                    }
                    else if (bean.getCode() == 401 || bean.getCode()==402 || bean.getCode()==403) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }
                    else
                        mView.showMsgDialog(bean.getMsg());
                    // Reached on every code, so loading ends even after navigating to login.
                    mView.hideLoading();
                }, this::onError);
    }

    private void onError(Throwable e) {
        if ("HTTP 302 ".equals(e.getMessage()) || "HTTP 401 ".equals(e.getMessage())){
            SPUtil.getInstance().saveData("isLogin",false);
            SPUtil.getInstance().saveData("access_token","");
            mView.goLoginActivity();
        }
        mView.onError(e);
        mView.hideLoading();
    }
}
