/*
 * Submits a CareBase to update the user and moves to the main screen on success. updateUser checks
 * for an attached view, shows loading and subscribes to the model's stream. Code 0 opens the main
 * activity and any other code shows the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.VertifyInfoContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.net.model.VertifyInfoModel;

public class VertifyInfoPresenter extends BasePresenter<VertifyInfoContacts.View> implements VertifyInfoContacts.Presenter {

    private VertifyInfoContacts.Model model;

    public VertifyInfoPresenter() {
        model = new VertifyInfoModel();
    }

    @Override
    public void updateUser(CareBase careBase) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateUser(careBase)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(this::handleUpdateUserResponse, this::onError);
    }

    private void handleUpdateUserResponse(BaseObjectBean<?> bean) {
        if (bean.getCode() == 0)
            mView.goMainActivity();
        else
            mView.showMsgDialog(bean.getMsg());
        // Runs after either branch, so loading is hidden even when the main activity is opened.
        mView.hideLoading();
    }

    private void onError(Throwable e) {
        mView.onError(e);
        mView.hideLoading();
    }
}
