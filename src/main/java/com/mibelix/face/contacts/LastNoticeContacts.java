/*
 * Contract for showing one notice. The presenter asks for it by info id, the model answers with
 * the notice in an object bean, and the view sets it or shows a message, error or login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface LastNoticeContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setNotice(NewsNotific newsNotific);

        void goLoginActivity();
    }

    interface Presenter {

        /**
         * The info id selects which notice is fetched.
         */
        void getLastNotice(Long infoId);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<NewsNotific>> getLastNotice(Long infoId);
    }

}
