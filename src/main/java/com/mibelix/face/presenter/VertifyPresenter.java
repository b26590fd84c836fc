/*
 * Sends a name and ID number for real-name verification and gives the returned CareBase to the
 * view. vertify checks for an attached view, shows loading and subscribes. Code 0 calls
 * setCareBase; any other code shows the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.VertifyContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.net.model.VertifyModel;

public class VertifyPresenter extends BasePresenter<VertifyContacts.View> implements VertifyContacts.Presenter {

    private VertifyContacts.Model model;

    public VertifyPresenter() {
        model = new VertifyModel();
    }

    @Override
    public void vertify(String name, String idNumber) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.vertify(name, idNumber)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(this::handleRealNameAuth, this::onError);
    }

    private void handleRealNameAuth(BaseObjectBean<CareBase> bean) {
        if (bean.getCode() == 0)
            mView.setCareBase(bean.getData());
        else
            mView.showMsgDialog(bean.getMsg());
        mView.hideLoading();
    }

    /**
     * Stream errors are passed to the view as they are, with no login-state handling.
     */
    private void onError(Throwable e) {
        mView.onError(e);
        mView.hideLoading();
    }
}
