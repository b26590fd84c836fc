/*
 * Connects a CertifyHouseHoldContacts view to a CertifyHouseHoldModel; the class declares no
 * methods, so its behaviour comes only from BasePresenter.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.CertifyHouseHoldContacts;
import com.mibelix.face.net.model.CertifyHouseHoldModel;

public class CertifyHoushHoldPresenter extends BasePresenter<CertifyHouseHoldContacts.View> implements CertifyHouseHoldContacts.Presenter {
    private CertifyHouseHoldContacts.Model model = new CertifyHouseHoldModel();

}
