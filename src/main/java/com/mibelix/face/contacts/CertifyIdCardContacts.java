/*
 * Contract whose view can report an error, a dialog message or a short message; the presenter and
 * model declare nothing of their own.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;

public interface CertifyIdCardContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

    }

}
