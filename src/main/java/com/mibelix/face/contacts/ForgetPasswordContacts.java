/*
 * Contract for resetting a password by phone. getCode requests a code for the phone, and
 * resetPassword then sends phone, code and new password. The model returns a member, which the
 * view can take through setLoginMember.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface ForgetPasswordContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String msg);

        void showMsgDialog(String msg);

        void getCodeSuccess();

        void setLoginMember(Member member);
    }

    interface Presenter {

        void resetPassword(String phone, String code, String password);

        void getCode(String phone);

    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Member>> resetPassword(String phone, String code, String password);

        Flowable<BaseObjectBean<Object>> getCode(String phone);
    }

}
