/*
 * Contract for the home screen. The presenter loads news types, a page of news per type, banners,
 * the care record, the latest notice and a time check. The model returns each as an array or
 * object bean. The view receives each result and can go to login or to certification.
 */
package com.mibelix.face.contacts;

import com.mibelix.face.base.BaseModel;
import com.mibelix.face.base.BaseView;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.HomeBannerData;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MainContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showMsgDialog(String msg);

        void showMsg(String msg);

        void setTypeList(List<NewsType> types);

        void setNewsNotificList(List<NewsNotific> newsNotificList);

        void updateHeaderBanner(List<HomeBannerData> list);

        void updateCareMan(CareBase careMan);

        void setNoticeLatest(NewsNotific newsNotific);

        void goLoginActivity();

        void goCertifyActivity();
    }

    interface Presenter {

        void getTypeList();

        /**
         * A NewsType object, not an id, selects the category, together with an int page.
         */
        void getNewsNotificList(int page, NewsType newsType);

        void getBannerData();

        void getCareManData();

        void getNoticeLatest();

        void checkTimeAging();
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<NewsType>> getTypeList();

        Flowable<BaseArrayBean<NewsNotific>> getNewsNotificList(int page, NewsType newsType);

        Flowable<BaseArrayBean<HomeBannerData>> getBannerData();

        Flowable<BaseObjectBean<CareBase>> getCareManData();

        Flowable<BaseObjectBean<NewsNotific>> getNoticeLatest();

        /**
         * Returns an untyped body, unlike the other model calls here, which carry typed data.
         */
        Flowable<BaseObjectBean<Object>> checkTimeAging();
    }

}
