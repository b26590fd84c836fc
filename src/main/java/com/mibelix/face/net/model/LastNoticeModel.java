/*
 * Fetches one notice in full by its id from the shared Retrofit API, wrapped in a BaseObjectBean.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.LastNoticeContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;

public class LastNoticeModel implements LastNoticeContacts.Model {

    /**
     * The id goes through unchanged, so a null id reaches the API call as null.
     */
    @Override
    public Flowable<BaseObjectBean<NewsNotific>> getLastNotice(Long id) {
        return RetrofitClient.getInstance().getApi().getLastNoticeDetail(id);
    }
}
