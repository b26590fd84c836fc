/*
 * Contract for one pending record. The model loads its detail, ends a subscription, or uploads a
 * note with image URLs, and each call answers with a history record. The view shows that record,
 * the unsubscribe or upload success, messages or a login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface CheckCertifyUnCheckContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setCertifyHistory(CareManHistory history);

        void goLoginActivity();

        void unSubscribeSuccess();

        void GoneBtn();
        void uploadSuccess();
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<CareManHistory>> getCareBasicDetail(Long id);

        /**
         * Ends a subscription for the given id code, with a note.
         */
        Flowable<BaseObjectBean<CareManHistory>> unSubscribe(Long careBaseId, String idCode,String note);

        /**
         * Every argument after userId is a String taken by position, so swapping two of them still
         * compiles.
         */
        Flowable<BaseObjectBean<CareManHistory>> upload(Long userId, String note,String living_url,String sfz_front_url,
                                                        String sfz_bank_url, String hukou_owner_url,
                                                        String hukou_self_url, String other_first_url, String other_second_url,
                                             String other_third_url, String other_fourth_url);
    }

}
