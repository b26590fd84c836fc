/*
 * Serves the verifier's main list. It pages care recipients filtered by type, keyword and district
 * for the stored user_id, and it fetches the districts tied to that user_id and the saved phone.
 * Both calls are sent when their Flowable is subscribed.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CheckMainContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class CheckMainModel implements CheckMainContacts.Model {

    @Override
    public Flowable<BaseArrayBean<CareMan>> getCareManList(int current,
                                                           int typeId,
                                                           String keyword,
                                                           Long districtId) {

        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);

        // page size is fixed at 10
        return RetrofitClient.getInstance().getApi().verifierGetCareManList(userId, current, 10, typeId, keyword, districtId);
    }

    @Override
    public Flowable<BaseArrayBean<District>> getDistrictIds() {
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        // phone is sent alongside user_id for the district lookup, so both must already be saved
        // in preferences.
        String phone = (String) SPUtil.getInstance().getData("phone", "");
        return RetrofitClient.getInstance().getApi().getDistrictIds(userId, phone);
    }
}
