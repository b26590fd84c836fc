/*
 * Supports a verifier working on an unchecked record: it fetches details, uploads a document set
 * on behalf of another user, and submits an unsubscribe. Unlike the liveness model, upload takes
 * every image path as an argument instead of reading preferences. It also sends both the subject's
 * userId and the verifier's stored id.
 */
package com.mibelix.face.net.model;

import android.graphics.Bitmap;

import com.mibelix.face.contacts.CheckCertifyUnCheckContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.FileTypeUtil;
import com.mibelix.face.uitils.ImageUtils;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CheckCertifyUnCheckModel implements CheckCertifyUnCheckContacts.Model {
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> getCareBasicDetail(Long careBasicId) {
        // Looks up one record by careBasicId on behalf of the stored user_id, which is 0 when none
        // is saved.
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().verifierGetcareBasicDetail(userId, careBasicId);
    }

    /**
     * Builds the same five required and up to four optional images parts as the preference-driven
     * uploads. The ID front and back pass through getimage and saveBitmapFile at their given paths
     * first, so those caller files are rewritten. Each required path feeds new File, so a null
     * path throws NullPointerException.
     */
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> upload(Long userId, String note, String living_url, String sfz_front_url, String sfz_bank_url, String hukou_owner_url, String hukou_self_url, String other_first_url, String other_second_url, String other_third_url, String other_fourth_url) {

        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型

        // living_url
        File livingUrlFile = new File(living_url);
        builders.addFormDataPart("images", "living_url." + FileTypeUtil.getFileType(living_url), RequestBody.create(MediaType.parse("image/*"), livingUrlFile));

        // sfz_front
        Bitmap sfzFrontBitmap = ImageUtils.getimage(sfz_front_url, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzFrontBitmap, sfz_front_url);
        File sfzFrontFile = new File(sfz_front_url);
        builders.addFormDataPart("images", "sfz_front." + FileTypeUtil.getFileType(sfz_front_url), RequestBody.create(MediaType.parse("image/*"), sfzFrontFile));

        // sfz_back
        Bitmap sfzBackBitmap = ImageUtils.getimage(sfz_bank_url, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzBackBitmap, sfz_bank_url);
        File sfzBackFile = new File(sfz_bank_url);
        builders.addFormDataPart("images", "sfz_back." + FileTypeUtil.getFileType(sfz_bank_url), RequestBody.create(MediaType.parse("image/*"), sfzBackFile));

        // hukou_owner
        File hukouOwnerFile = new File(hukou_owner_url);
        builders.addFormDataPart("images", "hukou_owner." + FileTypeUtil.getFileType(hukou_owner_url), RequestBody.create(MediaType.parse("image/*"), hukouOwnerFile));

        // hukou_self
        File hukouSelfFile = new File(hukou_self_url);
        builders.addFormDataPart("images", "hukou_self." + FileTypeUtil.getFileType(hukou_self_url), RequestBody.create(MediaType.parse("image/*"), hukouSelfFile));

        // other_first
        if (StringUtils.isNotEmpty(other_first_url)) {
            File otherFirstFile = new File(other_first_url);
            builders.addFormDataPart("images", "other_first." + FileTypeUtil.getFileType(other_first_url), RequestBody.create(MediaType.parse("image/*"), otherFirstFile));
        }

        // other_second
        if (StringUtils.isNotEmpty(other_second_url)) {
            File otherSecondFile = new File(other_second_url);
            builders.addFormDataPart("images", "other_second." + FileTypeUtil.getFileType(other_second_url), RequestBody.create(MediaType.parse("image/*"), otherSecondFile));
        }

        // other_third
        if (StringUtils.isNotEmpty(other_third_url)) {
            File otherThirdFile = new File(other_third_url);
            builders.addFormDataPart("images", "other_third." + FileTypeUtil.getFileType(other_third_url), RequestBody.create(MediaType.parse("image/*"), otherThirdFile));
        }

        // other_fourth
        if (StringUtils.isNotEmpty(other_fourth_url)) {
            File otherFourthFile = new File(other_fourth_url);
            builders.addFormDataPart("images", "other_fourth." + FileTypeUtil.getFileType(other_fourth_url), RequestBody.create(MediaType.parse("image/*"), otherFourthFile));
        }

        // userId2 carries the verifier's stored user_id, while userId on the next line is the
        // subject passed in; a null userId throws there from toString.
        builders.addFormDataPart("userId2", SPUtil.getInstance().getData("user_id", 0L).toString());
        builders.addFormDataPart("userId", userId.toString());
        builders.addFormDataPart("note", note);


        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().verifierImageUploadTS(body);
    }

    @Override
    public Flowable<BaseObjectBean<CareManHistory>> unSubscribe(Long careBaseId, String idCode, String note) {
        // The request carries the stored verifier user_id together with the given idCode and note.
        Long userId = (Long) SPUtil.getInstance().getData("user_id", 0L);
        return RetrofitClient.getInstance().getApi().unSubscribe(userId, idCode, note);
    }
}
