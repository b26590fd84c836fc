/*
 * Contract with only an error and a message callback on the view; the presenter and model add
 * nothing to their bases.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;

public interface CertifyHouseHoldContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

    }

}
