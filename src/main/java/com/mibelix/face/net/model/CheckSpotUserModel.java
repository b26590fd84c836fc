package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckSpotUserContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

/**
 * Spot-check lookups. Each call adds the stored user_id, which defaults to 0 when absent.
 */
public class CheckSpotUserModel implements CheckSpotUserContacts.Model {
    @Override
    public Flowable<BaseObjectBean<CareMan>> searchCareMan(Long careManId) {
        Long verifierDistrictId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierSearchCareMan(verifierDistrictId, careManId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> checkException(Long careManId, String reason) {
        Long verifierDistrictId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierCheckException(verifierDistrictId, careManId, reason);
    }
}
