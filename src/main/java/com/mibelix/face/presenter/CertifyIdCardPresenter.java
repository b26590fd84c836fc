/*
 * Connects a CertifyIdCardContacts view to a CertifyIdCardModel; with no methods declared, all
 * behaviour comes from BasePresenter.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CertifyIdCardContacts;
import com.mibelix.face.net.model.CertifyIdCardModel;

public class CertifyIdCardPresenter extends BasePresenter<CertifyIdCardContacts.View> implements CertifyIdCardContacts.Presenter {
    private CertifyIdCardContacts.Model model = new CertifyIdCardModel();

}
