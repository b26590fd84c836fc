/*
 * Contracts for saving a CareBase record. The presenter hands the record to the model's updateUser
 * Flowable. The view can show messages or errors, or move on through goMainActivity.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface VertifyInfoContacts {
    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String text);

        void showMsgDialog(String text);

        void goMainActivity();
    }

    interface Presenter {
        void updateUser(CareBase careBase);
    }

    interface Model extends BaseModel {
        Flowable<BaseObjectBean<Object>> updateUser(CareBase careBase);
    }
}
