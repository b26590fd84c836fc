/*
 * Passes password-recovery calls straight to the shared Retrofit API. getCode sends only the phone
 * number, and resetPassword sends the phone, the code and the new password and answers with a
 * Member.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.ForgetPasswordContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class ForgetPasswordModel implements ForgetPasswordContacts.Model {

    /**
     * Nothing is sent here: the Flowable from Retrofit starts the request only when the presenter
     * subscribes to it.
     */
    @Override
    public Flowable<BaseObjectBean<Member>> resetPassword(String phone,String code,String password) {
        return RetrofitClient.getInstance().getApi().resetPassword(phone,code,password);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> getCode(String phone) {
        return RetrofitClient.getInstance().getApi().forgetPswGetCode(phone);
    }
}
