/*
 * Contract for the personal page. The presenter loads the care record, which the model returns.
 * The model can also upload a face image string and return a member, and the view updates the
 * record or shows messages.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public interface MineContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void updateCareMan(CareBase careMan);

        void goLoginActivity();

        void uploadFace(String img);
    }

    interface Presenter {

        void getCareManData();
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<CareBase>> getCareManData();

        Flowable<BaseObjectBean<Member>> uploadFace(String img);
    }

}
