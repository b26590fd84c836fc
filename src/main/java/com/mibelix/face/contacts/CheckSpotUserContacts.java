/*
 * Contract for checking one care man. The presenter searches by id or reports an exception with a
 * remark. The model returns the care man or an untyped result, and the view shows the person or an
 * error text, or closes.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface CheckSpotUserContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setCareMan(CareMan careMan);

        void setErrorMsg(String msg);

        void finishActivity();

        void goLoginActivity();
    }

    interface Presenter {

        void searchCareMan(Long careManId);

        void checkException(Long careManId, String remark);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<CareMan>> searchCareMan(Long careManId);

        Flowable<BaseObjectBean<Object>> checkException(Long careManId, String remark);
    }

}
