/*
 * Contract for the checker's main list. The presenter asks for one page of care men filtered by
 * type, name and district id, and for the district list. The view gets either result, or a
 * message, error or login redirect.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.net.bean.base.BaseArrayBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CheckMainContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        /**
         * The page and list type given back let the view decide between replacing the list and
         * appending more.
         */
        void setData(int page, int listType, List<CareMan> list);

        void setDistrictIds(List<District> list);

        void goLoginActivity();
    }

    interface Presenter {

        /**
         * Mirrors the model method of the same name, which returns the page as an array bean.
         */
        void getCareManList(int page,int typeId,String name,Long distinctId);

        void getDistrictIds();

    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CareMan>> getCareManList(int page,int typeId,String name,Long distinctId);

        Flowable<BaseArrayBean<District>> getDistrictIds();

    }

}
