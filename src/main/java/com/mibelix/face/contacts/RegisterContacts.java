/*
 * Contracts for phone-number registration. The presenter asks the model for a verification code
 * and then for registration, each returned as an RxJava Flowable wrapped in BaseObjectBean.
 * Results come back through the view's callbacks: getCodeSuccess, setLoginMember, messages or
 * onError.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface RegisterContacts {
    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String text);

        void showMsgDialog(String text);

        void getCodeSuccess();

        /**
         * Receives the Member carried in the register response.
         */
        void setLoginMember(Member member);
    }

    interface Presenter {
        void getCode(String phoneNum);

        void register(String phoneNum, String code, String password);
    }

    interface Model extends BaseModel {
        Flowable<BaseObjectBean<Object>> getCode(String phoneNum);

        Flowable<BaseObjectBean<Member>> register(String phoneNum, String code, String password);
    }
}
