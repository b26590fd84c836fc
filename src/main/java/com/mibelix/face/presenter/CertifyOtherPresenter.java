/*
 * Connects a CertifyOtherContacts view to a CertifyOtherModel; with no methods declared, all
 * behaviour comes from BasePresenter.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CertifyOtherContacts;
import com.mibelix.face.net.model.CertifyOtherModel;

public class CertifyOtherPresenter extends BasePresenter<CertifyOtherContacts.View> implements CertifyOtherContacts.Presenter {
    private CertifyOtherContacts.Model model = new CertifyOtherModel();

}
