/*
 * Looks up user information from a name and id code, joined with the user id and phone stored
 * locally.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.VertifyContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class VertifyModel implements VertifyContacts.Model {

    @Override
    public Flowable<BaseObjectBean<CareBase>> vertify(String name, String idCode) {
        Long id = (Long) SPUtil.getInstance().getData("user_id",0L);
        String phone = (String) SPUtil.getInstance().getData("phone","");
        return RetrofitClient.getInstance().getApi().searchUserInfo(id,phone,name,idCode);
    }
}
