/*
 * Feeds the main screen: the news list, banners, latest notice and news types come straight from
 * the API. The care-person lookup and the time check first read the user id or the id code that
 * SPUtil stored earlier, so those two depend on the login flow having saved them.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MainContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.HomeBannerData;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

public class MainModel implements MainContacts.Model {

    @Override
    public Flowable<BaseArrayBean<NewsNotific>> getNewsNotificList(int page, NewsType type) {
        // Only the type's information-type id is sent; a null type throws NullPointerException
        // here, before any request exists.
        return RetrofitClient.getInstance().getApi().getNewsNocific(page,type.getInformationTypeId());
    }

    @Override
    public Flowable<BaseArrayBean<HomeBannerData>> getBannerData() {
        return RetrofitClient.getInstance().getApi().getBannerData();
    }

    @Override
    public Flowable<BaseObjectBean<CareBase>> getCareManData() {
        // The stored value is cast to Long, so anything saved under "user_id" with another type
        // throws ClassCastException; 0L is passed as the default argument.
        Long id = (Long) SPUtil.getInstance().getData("user_id",0L);
        return RetrofitClient.getInstance().getApi().getCareMan(id);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> checkTimeAging() {
        // The id code is read from storage at call time, so a value saved later is picked up on
        // the next call.
        String idCode = (String) SPUtil.getInstance().getData("id_code", "");
        return RetrofitClient.getInstance().getApi().checkTimeAging(idCode);
    }

    @Override
    public Flowable<BaseObjectBean<NewsNotific>> getNoticeLatest() {
        // The first argument is always null and the second a fixed literal, so this call never
        // varies with its input.
        return RetrofitClient.getInstance().getApi().getNoticeLatest(null,"公告");
    }

    @Override
    public Flowable<BaseArrayBean<NewsType>> getTypeList() {
        return RetrofitClient.getInstance().getApi().getInfoTypeList();
    }
}
