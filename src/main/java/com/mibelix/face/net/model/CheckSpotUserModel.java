/*
 * Two verifier calls about one care recipient: searchCareMan looks it up by careManId, and
 * checkException reports a reason against it. Each call is tagged with the stored user_id, which
 * is 0 when none is saved.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckSpotUserContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class CheckSpotUserModel implements CheckSpotUserContacts.Model {
    @Override
    public Flowable<BaseObjectBean<CareMan>> searchCareMan(Long careManId) {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierSearchCareMan(userId, careManId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> checkException(Long careManId, String reason) {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierCheckException(userId, careManId, reason);
    }
}
