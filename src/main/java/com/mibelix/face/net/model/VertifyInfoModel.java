/*
 * Sends an edited user profile: the stored user id and phone are joined with five fields taken
 * from the given CareBase.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.VertifyInfoContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class VertifyInfoModel implements VertifyInfoContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> updateUser(CareBase careBase) {
        Long id = (Long) SPUtil.getInstance().getData("user_id",0L);
        // The phone comes from local storage, not from careBase, so a different phone in the
        // object is ignored.
        String phone = (String) SPUtil.getInstance().getData("phone","");
        return RetrofitClient.getInstance().getApi().updateUser(id,phone,careBase.getRealName(),
                careBase.getIdCode(),careBase.getAge(),careBase.getGender(),careBase.getAddress());
    }

}
