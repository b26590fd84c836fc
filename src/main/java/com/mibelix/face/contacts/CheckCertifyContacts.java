/*
 * Contract for reviewing a certification. The model loads one history record by id and submits a
 * review with an int status and a reason. The view shows the record, a success, messages, or
 * returns to login.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface CheckCertifyContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setCertifyHistory(CareManHistory history);

        void checkSuccess();

        void goLoginActivity();
    }

    /**
     * Empty; no presenter calls are fixed here.
     */
    interface Presenter {

    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<CareManHistory>> getCareManDetail(Long id);

        /**
         * The status value selects the review outcome; reason goes with a rejection.
         */
        Flowable<BaseObjectBean<Object>> careManCheck(Long id,int status,String reason);
    }

}
