/*
 * Fetches one certification history record in detail by its id from the shared Retrofit API.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MyCertifyHistoryInfoContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class MyCertifyHistoryInfoModel implements MyCertifyHistoryInfoContacts.Model {

    @Override
    public Flowable<BaseObjectBean<CareManHistory>> getCertifyHistory(Long id) {
        return RetrofitClient.getInstance().getApi().getCertifyHistoryDetail(id);
    }

}
