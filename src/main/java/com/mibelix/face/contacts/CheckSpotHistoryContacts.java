/*
 * Contract for paged spot-check history that can be searched by care man name. The presenter
 * requests a page, the model returns history records in an array bean, and the view either sets or
 * adds a list.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseArrayBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CheckSpotHistoryContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setSpotHistory(List<CareManHistory> careManHistories);

        /**
         * Kept apart from setSpotHistory so that a later page can extend the list already shown.
         */
        void addSpotHistory(List<CareManHistory> careManHistories);

        void goLoginActivity();
    }

    interface Presenter {

        void getSpotHistory(int page, String careManName);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CareManHistory>> getSpotHistory(int page, String careManName);
    }

}
