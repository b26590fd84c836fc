/*
 * Contract for login. The presenter checks the app version and logs in with phone, password and an
 * int type. The model returns the version or the member, and the view receives either one, or an
 * error or message.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.AppVersion;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface LoginContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setLoginMember(Member member);

        void setVersion(AppVersion version);
    }

    interface Presenter {

        void checkVersion();

        void login(String phone,String password,int type);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<AppVersion>> checkVersion();

        Flowable<BaseObjectBean<Member>> login(String phone, String password, int type);
    }

}
