/*
 * Wraps the login and version-check endpoints of the shared Retrofit API; each method returns the
 * API's Flowable as it is, and no stored data is read.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.LoginContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.AppVersion;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class LoginModel implements LoginContacts.Model {

    /**
     * The type int is forwarded untouched; this class gives it no meaning and checks no range.
     */
    @Override
    public Flowable<BaseObjectBean<Member>> login(String phone, String psw,int type) {
        return RetrofitClient.getInstance().getApi().login(phone,psw,type);
    }

    @Override
    public Flowable<BaseObjectBean<AppVersion>> checkVersion() {
        return RetrofitClient.getInstance().getApi().checkVersion();
    }
}
