/*
 * Contract for sending a front and a back image path through updateTest. The model returns an
 * untyped result, and the view offers goNextProgress next to its message and error callbacks.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface CertifyContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void goNextProgress();
    }

    interface Presenter {

        void updateTest(String frontPath, String backPath);

    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> updateTest(String frontPath, String backPath);
    }

}
