/*
 * Wraps the registration endpoints: one requests a code for a phone number, the other submits
 * phone, code and password and answers with a Member.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.RegisterContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class RegisterModel implements RegisterContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Member>> register(String phone, String code, String password) {
        return RetrofitClient.getInstance().getApi().register(phone,code,password);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> getCode(String phone) {
        return RetrofitClient.getInstance().getApi().registerGetCode(phone);
    }

}
