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
         * The overload with a message and history shows the server message before the next step.
         */
        void checkLivingSuccess(String message,CareManHistory careManHistory);

        void checkLivingSuccess();

        void checkLivingFail(String message);

        void verifierImageUploadSuccess(CareManHistory careManHistory);

        /**
         * The response code (0 or 1) is passed back with the uploaded history as a flag for the next screen.
         */
        void imageUploadSuccess(CareManHistory careManHistory,int flag);

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        //返回登录页面
        void goLoginActivity();
    }

    interface Presenter {

        void checkLivingH(String livingPic, String idCode, Long userId);

        void postLivenessPic(String livingPic, String idCode, Long userId);

        /**
         * The verifier variants carry a check work id, tying the upload to an existing check task.
         */
        void verifierImageUpload(Long userId,Long checkWorkId);

        void verifierPostLivenessPic(String livingPic, Long checkWorkId,Long userId);

        void imageUpload(Long userId);
    }

    interface Model extends BaseModel {

        /**
         * Model calls that take an image path or identity data may throw before any Flowable
         * exists, so callers must catch.
         */
        Flowable<BaseObjectBean<CareManHistory>> checkLivingH(String livingPic, String idCode, Long userId) throws Exception ;

        Flowable<BaseObjectBean<Object>> postLivenessPic(String livingPic, String idCode, Long userId) throws Exception ;

        Flowable<BaseObjectBean<Object>> verifierPostLivenessPic(String livingPic, Long checkWorkId,Long userId) throws Exception ;

        Flowable<BaseObjectBean<CareManHistory>> verifierImageUpload(Long userId,Long checkWorkId);

        Flowable<BaseObjectBean<CareManHistory>> imageUpload(Long userId);
    }

}
