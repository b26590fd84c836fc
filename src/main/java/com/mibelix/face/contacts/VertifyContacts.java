/*
 * Contracts for a real-name check. The presenter passes a name and ID card number to the model,
 * whose Flowable yields a CareBase. The view receives that CareBase through setCareBase, and gets
 * messages and errors through its other callbacks.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface VertifyContacts {
    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String text);

        void showMsgDialog(String text);

        void setCareBase(CareBase careBase);
    }

    interface Presenter {
        void vertify(String realName,String idCardNo);
    }

    interface Model extends BaseModel {
        Flowable<BaseObjectBean<CareBase>> vertify(String realName, String idCardNo);
    }
}
