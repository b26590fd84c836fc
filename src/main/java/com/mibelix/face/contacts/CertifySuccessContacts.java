/*
 * Contract whose view shows errors and messages and can return to login; the presenter and model
 * add no methods.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;

public interface CertifySuccessContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void goLoginActivity();
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

    }

}
