/*
 * Sends a front and back path pair through CertifyModel.updateTest and manages only the loading
 * indicator around the request.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CertifyContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.CertifyModel;

public class CertifyPresenter extends BasePresenter<CertifyContacts.View> implements CertifyContacts.Presenter {
    private CertifyContacts.Model model = new CertifyModel();

    @Override
    public void updateTest(String frontPath, String backPath) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.updateTest(frontPath, backPath)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
