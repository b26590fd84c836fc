/*
 * Loads one page of the certification history list, filtered by the user id and the type id that
 * SPUtil stored earlier.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MyCertifyHistoryContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class MyCertifyHistoryModel implements MyCertifyHistoryContacts.Model {

    @Override
    public Flowable<BaseArrayBean<CareManHistory>> getCertifyHistory(int page) {
        Long id = (Long) SPUtil.getInstance().getData("user_id",0L);
        // Like "user_id", "type_id" must have been stored as a Long, or the cast throws
        // ClassCastException.
        Long typeId = (Long) SPUtil.getInstance().getData("type_id",0L);
        return RetrofitClient.getInstance().getApi().getCertifyHistory(page,id,typeId);
    }
}
