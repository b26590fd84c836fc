/*
 * Sends a front and back image pair, plus the stored user_id, as one multipart form to updateTest,
 * with both images under the field name images. The request goes out only when the returned
 * Flowable is subscribed.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.CertifyContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.FileTypeUtil;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertifyModel implements CertifyContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> updateTest(String frontPath, String backPath) {
        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型
        // OkHttp reads both files only when the body is written, so they must still exist until
        // the request is sent.
        File frontFile = new File(frontPath);

        // The two Chinese file names label the ID portrait side and the emblem side; because the
        // parts share a field name, that prefix is what separates them.
        builders.addFormDataPart("images", "身份证人像面." + FileTypeUtil.getFileType(frontPath), RequestBody.create(MediaType.parse("image/*"), frontFile));

        File backFile = new File(backPath);
        builders.addFormDataPart("images", "身份证国徽面." + FileTypeUtil.getFileType(backPath), RequestBody.create(MediaType.parse("image/*"), backFile));

        // The stored user_id, and 0 when none is saved.
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        builders.addFormDataPart("userId", userId.toString());

        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().updateTest(body);
    }
}
