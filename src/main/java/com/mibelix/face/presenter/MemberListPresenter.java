/*
 * Holds a MemberListModel created in the constructor; the class declares no request methods and
 * never reads the model itself.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MemberListContacts;
import com.mibelix.face.net.model.MemberListModel;

public class MemberListPresenter extends BasePresenter<MemberListContacts.View> implements MemberListContacts.Presenter {

    private MemberListContacts.Model model;

    public MemberListPresenter() {
        model = new MemberListModel();
    }
}
