/*
 * Contract for the user's own paged certification history. The presenter asks for a page, the
 * model returns history records in an array bean, and the view sets a fresh list or adds to the
 * one already shown.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseArrayBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCertifyHistoryContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setCertifyHistory(List<CareManHistory> careManHistories);

        void addCertifyHistory(List<CareManHistory> careManHistories);

        void goLoginActivity();
    }

    interface Presenter {

        void getCertifyHistory(int page);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CareManHistory>> getCertifyHistory(int page);
    }

}
