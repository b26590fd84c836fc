/*
 * Contract for a single history record. The presenter passes a history id, the model returns that
 * record in an object bean, and the view shows it or a message, error or login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface CheckSpotHistoryInfoContacts {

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

        Flowable<BaseObjectBean<CareManHistory>> getHistoryInfo(Long historyId);
    }

}
