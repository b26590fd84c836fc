/*
 * Backs the personal screen. getCareManData looks up the care person by the stored user id.
 * uploadFace builds a multipart form from an image path plus that same stored id and posts it,
 * answering with the updated Member.
 */
package com.mibelix.face.net.model;

import com.mibelix.face.contacts.MineContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.FileTypeUtil;
import com.mibelix.face.uitils.SPUtil;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineModel implements MineContacts.Model {

    @Override
    public Flowable<BaseObjectBean<CareBase>> getCareManData() {
        Long id = (Long) SPUtil.getInstance().getData("user_id",0L);
        return RetrofitClient.getInstance().getApi().getCareMan(id);
    }

    @Override
    public Flowable<BaseObjectBean<Member>> uploadFace(String filePath) {
        // FORM type makes OkHttp send multipart/form-data, which the server needs for a file part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        // The part filename is "face." plus whatever FileTypeUtil returns for the path; if it gave
        // "jpg" the name would be "face.jpg". The file itself is not read or checked here; OkHttp
        // streams it when the request is written.
        builder.addFormDataPart("avatar", "face."+FileTypeUtil.getFileType(filePath), RequestBody.create(MediaType.parse("image/*"), file));
        // The user id travels as its text form, for example 42L becomes "42", since form fields
        // are strings.
        builder.addFormDataPart("userId",SPUtil.getInstance().getData("user_id",0L).toString());
        MultipartBody body = builder.build();
        return RetrofitClient.getInstance().getApi().updateFace(body);
    }
}
