/*
 * Contract for adding a member. The model fetches care types, governments and the districts of one
 * government, and saves the basic record. The view receives each list, a save success, a message,
 * an error or a login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareType;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddMemberContacts {

    interface View extends BaseView {

        void setCareTypeTree(List<CareType> care);

        void setGovList(List<District> dist);

        void setDistictList(List<District> dist);

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void goLoginActivity();

        void saveCareBasicSuccess();
    }

    /**
     * Empty, so no presenter calls are fixed by this contract.
     */
    interface Presenter {

    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CareType>> getCareTypeTree();

        Flowable<BaseArrayBean<District>> getGovList();

        /**
         * Districts of the given government id, delivered through setDistictList.
         */
        Flowable<BaseArrayBean<District>> getDistictList(Long govId);

        /**
         * The result has an untyped Object body; the ids, name, id card and address all go by
         * position.
         */
        Flowable<BaseObjectBean<Object>> saveCareBasic(Long govId,Long districtId,String name,String idCard,String address,Long typeId);
    }

}
