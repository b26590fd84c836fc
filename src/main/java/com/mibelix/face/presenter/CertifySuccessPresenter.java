/*
 * Connects a CertifySuccessContacts view to a CertifySuccessModel; with no methods declared, all
 * behaviour comes from BasePresenter.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CertifySuccessContacts;
import com.mibelix.face.net.model.CertifySuccessModel;

public class CertifySuccessPresenter extends BasePresenter<CertifySuccessContacts.View> implements CertifySuccessContacts.Presenter {
    private CertifySuccessContacts.Model model = new CertifySuccessModel();

}
