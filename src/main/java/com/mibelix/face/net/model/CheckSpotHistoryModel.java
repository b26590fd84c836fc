/*
 * Pages the stored user's spot history, optionally narrowed by careManName; unlike the main list,
 * no page size is passed from here, and user_id defaults to 0 when none is saved.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckSpotHistoryContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class CheckSpotHistoryModel implements CheckSpotHistoryContacts.Model {
    @Override
    public Flowable<BaseArrayBean<CareManHistory>> getSpotHistory(int current, String careManName) {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);

        return RetrofitClient.getInstance().getApi().verifierGetSpotHistory(userId, current, careManName);
    }
}
