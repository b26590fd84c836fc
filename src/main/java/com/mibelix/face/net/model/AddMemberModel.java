/*
 * Each method passes its arguments straight to the shared Retrofit API and returns the resulting
 * Flowable, so the gov list, district list, care type tree and the saveCareBasic submit are only
 * requested once the caller subscribes.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.AddMemberContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareType;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class AddMemberModel implements AddMemberContacts.Model {
    @Override
    public Flowable<BaseArrayBean<District>> getGovList() {
        return RetrofitClient.getInstance().getApi().getGovList();
    }

    @Override
    public Flowable<BaseArrayBean<District>> getDistictList(Long govId) {
        return RetrofitClient.getInstance().getApi().getDistictList(govId);
    }

    @Override
    public Flowable<BaseArrayBean<CareType>> getCareTypeTree() {
        return RetrofitClient.getInstance().getApi().getCareTypeTree();
    }

    @Override
    public Flowable<BaseObjectBean<Object>> saveCareBasic(Long govId, Long districtId, String realName, String idCode, String address, Long typeId) {
        return RetrofitClient.getInstance().getApi().saveCareBasic(govId, districtId, realName, idCode, address, typeId);
    }

}
