package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Contract for the steps before and around the face liveness check.
 */
public interface BeforeFaceLivenessContacts {

    interface View extends BaseView {

        /**
         * The overload with a path and history carries the captured image on to the next step.
         */
        void checkLivingSuccess(String imagePath,CareManHistory careManHistory);

        void checkLivingSuccess();

        void checkLivingFail(String message);

        void verifierImageUploadSuccess(CareManHistory careManHistory);

        /**
         * The width is passed back with the uploaded history for the view to lay out the image.
         */
        void imageUploadSuccess(CareManHistory careManHistory,int width);

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        //返回登录页面
        void goLoginActivity();
    }

    interface Presenter {

        void checkLivingH(String name, String idcard, Long careManId);

        void postLivenessPic(String name, String imagePath, Long careManId);

        /**
         * The verifier variants carry a history id, tying the upload to an existing record.
         */
        void verifierImageUpload(Long careManId,Long historyId);

        void verifierPostLivenessPic(String imagePath, Long careManId,Long historyId);

        void imageUpload(Long careManId);
    }

    interface Model extends BaseModel {

        /**
         * Model calls that take an image path or identity data may throw before any Flowable
         * exists, so callers must catch.
         */
        Flowable<BaseObjectBean<CareManHistory>> checkLivingH(String name, String idcard, Long careManId) throws Exception ;

        Flowable<BaseObjectBean<Object>> postLivenessPic(String name, String imagePath, Long careManId) throws Exception ;

        Flowable<BaseObjectBean<Object>> verifierPostLivenessPic(String imagePath, Long careManId,Long historyId) throws Exception ;

        Flowable<BaseObjectBean<CareManHistory>> verifierImageUpload(Long careManId,Long historyId);

        Flowable<BaseObjectBean<CareManHistory>> imageUpload(Long careManId);
    }

}
