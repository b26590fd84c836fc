/*
 * Contract for one certification record. The presenter asks by history id, and the model's
 * getCertifyHistory fetches that record as an object bean. The view shows it or an error, a
 * message or a login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface MyCertifyHistoryInfoContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setCertifyHistory(CareManHistory careManHistory);

        void goLoginActivity();
    }

    interface Presenter {

        void getHistoryInfo(Long historyId);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<CareManHistory>> getCertifyHistory(Long historyId);
    }

}
