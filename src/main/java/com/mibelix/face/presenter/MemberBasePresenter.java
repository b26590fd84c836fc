/*
 * Holds a MemberBaseModel created in the constructor; the class declares no request methods and
 * never reads the model itself.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MemberBaseContacts;
import com.mibelix.face.net.model.MemberBaseModel;

public class MemberBasePresenter extends BasePresenter<MemberBaseContacts.View> implements MemberBaseContacts.Presenter {

    private MemberBaseContacts.Model model;

    public MemberBasePresenter() {
        model = new MemberBaseModel();
    }
}
