/*
 * Fetches one history record by checkId straight from the API, with no stored user id, and sends
 * the request only on subscription.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckSpotHistoryInfoContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class CheckSpotHistoryInfoModel implements CheckSpotHistoryInfoContacts.Model {
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> getHistoryInfo(Long checkId) {
        return RetrofitClient.getInstance().getApi().verifierGetHistoryInfo(checkId);
    }
}
