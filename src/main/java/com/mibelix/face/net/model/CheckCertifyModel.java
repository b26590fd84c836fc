/*
 * Verifier fetch and decision calls for one care recipient: each reads the user_id from
 * preferences, defaulting to 0, and passes it with the caller's ids to the API, which sends the
 * request on subscription.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckCertifyContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class CheckCertifyModel implements CheckCertifyContacts.Model {
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> getCareManDetail(Long careManId) {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierGetCareManSubmitDetail(userId, careManId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> careManCheck(Long careManHistoryId, int status, String refuseReason) {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        // status and refuseReason are forwarded unchanged, and nothing here ties a refuse reason
        // to any particular status.
        return RetrofitClient.getInstance().getApi().verifierUpdateCareManCheck(userId, careManHistoryId, status, refuseReason);
    }
}
