/*
 * Builds multipart form uploads for the liveness and document-check steps and hands each one to
 * the shared Retrofit API. The three liveness methods decode a base64 picture into one fixed file
 * and store that path under living_url. The two upload methods later read that key, along with
 * ID-card, hukou and optional extra image paths kept in SPUtil preferences. That shared file and
 * those keys tie the methods together, so a liveness call must come before any upload that should
 * carry its image. A userId of 0 is replaced by the stored user_id before sending.
 */
package com.mibelix.face.net.model;

import android.graphics.Bitmap;

import com.mibelix.face.app.AppConst;
import com.mibelix.face.contacts.BeforeFaceLivenessContacts;
import com.mibelix.face.net.RetrofitClient;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.uitils.FileTypeUtil;
import com.mibelix.face.uitils.FileUtils;
import com.mibelix.face.uitils.ImageUtils;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BeforeFaceLivenessModel implements BeforeFaceLivenessContacts.Model {

    /**
     * Holds 10240 and is passed as the second argument of ImageUtils.compressImage in
     * verifierImageUpload; being static, it is shared by every instance.
     */
    private static int size = 10 * 1024;

    /**
     * Decodes the base64 liveness shot to a fixed file and records that path under living_url,
     * then posts it with the stored ID-card front image, the user id and the id code. The decode
     * runs before any Flowable exists, so a decode failure throws from this call itself, while the
     * request is only sent on subscription.
     */
    @Override
    public Flowable<BaseObjectBean<Object>> postLivenessPic(String livingPic, String idCode, Long userId) throws Exception {

        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型
        // 活体检测图片生成file

        String imagesCheckPath = AppConst.PHOTO_SAVE_DIR + "/imagesCheck.jpg";
        // living_url is saved before decoding, so it points at this path even if decoding then
        // throws; imageUpload and verifierImageUpload read this key later.
        SPUtil.getInstance().saveData("living_url", imagesCheckPath);
        FileUtils.decoderBase64File(livingPic, imagesCheckPath);
        File imagesCheckFile = new File(imagesCheckPath);

        // OkHttp reads a file body when it writes the request, not here, so the file must still
        // hold this image when the Flowable is subscribed.
        builders.addFormDataPart("imagesCheck", "imagesCheck." + FileTypeUtil.getFileType(imagesCheckPath), RequestBody.create(MediaType.parse("image/*"), imagesCheckFile));

        // 人脸识别主图，使用身份证图片
        String sfzFront = (String) SPUtil.getInstance().getData("sfz_front", "");
        File sfzFrontFile = new File(sfzFront);

        builders.addFormDataPart("imagesBasic", "imagesBasic." + FileTypeUtil.getFileType(sfzFront), RequestBody.create(MediaType.parse("image/*"), sfzFrontFile));
        // A userId of 0 means "use the stored user_id". Unboxing makes a null userId throw here.
        builders.addFormDataPart("userId", (0 == userId ? (Long) SPUtil.getInstance().getData("user_id", 0L) : userId).toString());


        // idCode is sent as given unless StringUtils.isEmpty reports it empty, in which case the
        // stored id_code is sent instead.
        builders.addFormDataPart("idCode", StringUtils.isEmpty(idCode) ? (String) SPUtil.getInstance().getData("id_code", "") : idCode);


        MultipartBody body = builders.build();
        // Retrofit's RxJava calls are cold, so nothing is sent until the returned Flowable is
        // subscribed.
        return RetrofitClient.getInstance().getApi().checkLiving(body);
    }

       /**
        * Same decode-and-save steps as postLivenessPic, but the form holds only the liveness
        * image, userId and idCode, with no imagesBasic part, and the reply is parsed as a
        * CareManHistory.
        */
       @Override
    public Flowable<BaseObjectBean<CareManHistory>> checkLivingH(String livingPic, String idCode, Long userId) throws Exception {

        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型
        // 活体检测图片生成file

        String imagesCheckPath = AppConst.PHOTO_SAVE_DIR + "/imagesCheck.jpg";
        SPUtil.getInstance().saveData("living_url", imagesCheckPath);
        FileUtils.decoderBase64File(livingPic, imagesCheckPath);
        File imagesCheckFile = new File(imagesCheckPath);

        builders.addFormDataPart("imagesCheck", "imagesCheck." + FileTypeUtil.getFileType(imagesCheckPath), RequestBody.create(MediaType.parse("image/*"), imagesCheckFile));
        builders.addFormDataPart("userId", (0 == userId ? (Long) SPUtil.getInstance().getData("user_id", 0L) : userId).toString());
        builders.addFormDataPart("idCode", StringUtils.isEmpty(idCode) ? (String) SPUtil.getInstance().getData("id_code", "") : idCode);


        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().checkLivingH(body);
    }

    /**
     * Verifier variant of postLivenessPic: it uses the same liveness file and ID-card front, but
     * checkWorkId takes the place of idCode and the body goes to verifierCheckLiving.
     */
    @Override
    public Flowable<BaseObjectBean<Object>> verifierPostLivenessPic(String livingPic, Long checkWorkId, Long userId) throws Exception {

        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型
        // 活体检测图片生成file

        String imagesCheckPath = AppConst.PHOTO_SAVE_DIR + "/imagesCheck.jpg";
        SPUtil.getInstance().saveData("living_url", imagesCheckPath);
        FileUtils.decoderBase64File(livingPic, imagesCheckPath);
        File imagesCheckFile = new File(imagesCheckPath);

        builders.addFormDataPart("imagesCheck", "imagesCheck." + FileTypeUtil.getFileType(imagesCheckPath), RequestBody.create(MediaType.parse("image/*"), imagesCheckFile));

        String sfzFront = (String) SPUtil.getInstance().getData("sfz_front", "");

        File sfzFrontFile = new File(sfzFront);

        builders.addFormDataPart("imagesBasic", "imagesBasic." + FileTypeUtil.getFileType(sfzFront), RequestBody.create(MediaType.parse("image/*"), sfzFrontFile));
        builders.addFormDataPart("userId", (0 == userId ? (Long) SPUtil.getInstance().getData("user_id", 0L) : userId).toString());
        // checkWorkId gets no default, so a null value throws NullPointerException here, after the
        // image has already been decoded to disk and living_url saved.
        builders.addFormDataPart("checkWorkId", checkWorkId.toString());


        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().verifierCheckLiving(body);
    }

    /**
     * Uploads a user's whole stored document set in one form: the latest liveness image, both
     * ID-card sides, two hukou pages and up to four optional extras, all under the field name
     * images. Every path comes from preferences, so the earlier capture steps must have saved them
     * first.
     */
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> imageUpload(Long userId) {
        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型

        // living_url
        String livingUrl = (String) SPUtil.getInstance().getData("living_url", "");
        File livingUrlFile = new File(livingUrl);
        builders.addFormDataPart("images", "living_url." + FileTypeUtil.getFileType(livingUrl), RequestBody.create(MediaType.parse("image/*"), livingUrlFile));

        // sfz_front
        String sfzFront = (String) SPUtil.getInstance().getData("sfz_front", "");
        // The ID front is loaded with 4096 bounds and handed back to saveBitmapFile under its own
        // path, so the file uploaded below is whatever that rewrite leaves there, and the stored
        // image is processed again on every call.
        Bitmap sfzFrontBitmap = ImageUtils.getimage(sfzFront, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzFrontBitmap, sfzFront);
        File sfzFrontFile = new File(sfzFront);

        // Every part uses the field name images, so only the file-name prefix such as sfz_front
        // tells the parts apart within the request.
        builders.addFormDataPart("images", "sfz_front." + FileTypeUtil.getFileType(sfzFront), RequestBody.create(MediaType.parse("image/*"), sfzFrontFile));

        // sfz_back
        String sfzBack = (String) SPUtil.getInstance().getData("sfz_back", "");
        Bitmap sfzBackBitmap = ImageUtils.getimage(sfzBack, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzBackBitmap, sfzBack);
        File sfzBackFile = new File(sfzBack);
        builders.addFormDataPart("images", "sfz_back." + FileTypeUtil.getFileType(sfzBack), RequestBody.create(MediaType.parse("image/*"), sfzBackFile));

        // hukou_owner
        String hukouOwner = (String) SPUtil.getInstance().getData("hukou_owner", "");
        File hukouOwnerFile = new File(hukouOwner);
        builders.addFormDataPart("images", "hukou_owner." + FileTypeUtil.getFileType(hukouOwner), RequestBody.create(MediaType.parse("image/*"), hukouOwnerFile));

        // hukou_self
        String hukouSelf = (String) SPUtil.getInstance().getData("hukou_self", "");
        File hukouSelfFile = new File(hukouSelf);
        builders.addFormDataPart("images", "hukou_self." + FileTypeUtil.getFileType(hukouSelf), RequestBody.create(MediaType.parse("image/*"), hukouSelfFile));

        // other_first
        String otherFirst = (String) SPUtil.getInstance().getData("other_first", "");
        // Each of the four extra slots is added only when StringUtils.isNotEmpty accepts its
        // stored path, so the form carries five required images plus zero to four extras, for five
        // to nine in all.
        if (StringUtils.isNotEmpty(otherFirst)) {
            File otherFirstFile = new File(otherFirst);
            builders.addFormDataPart("images", "other_first." + FileTypeUtil.getFileType(otherFirst), RequestBody.create(MediaType.parse("image/*"), otherFirstFile));
        }

        // other_second
        String otherSecond = (String) SPUtil.getInstance().getData("other_second", "");
        if (StringUtils.isNotEmpty(otherSecond)) {
            File otherSecondFile = new File(otherSecond);
            builders.addFormDataPart("images", "other_second." + FileTypeUtil.getFileType(otherSecond), RequestBody.create(MediaType.parse("image/*"), otherSecondFile));
        }

        //other_third
        String otherThird = (String) SPUtil.getInstance().getData("other_third", "");
        if (StringUtils.isNotEmpty(otherThird)) {
            File otherThirdFile = new File(otherThird);
            builders.addFormDataPart("images", "other_third." + FileTypeUtil.getFileType(otherThird), RequestBody.create(MediaType.parse("image/*"), otherThirdFile));
        }

        //other_fourth
        String otherFourth = (String) SPUtil.getInstance().getData("other_fourth", "");
        if (StringUtils.isNotEmpty(otherFourth)) {
            File otherFourthFile = new File(otherFourth);
            builders.addFormDataPart("images", "other_fourth." + FileTypeUtil.getFileType(otherFourth), RequestBody.create(MediaType.parse("image/*"), otherFourthFile));
        }

        // Same rule as above: a userId of 0 falls back to the stored user_id.
        builders.addFormDataPart("userId", (0 == userId ? (Long) SPUtil.getInstance().getData("user_id", 0L) : userId).toString());

        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().careManImageUpload(body);
   }

    /**
     * Verifier version of imageUpload: it sends the same required and optional parts, but the
     * liveness image is compressed first, checkWorkId is added, and the body goes to
     * verifierImageUpload.
     */
    @Override
    public Flowable<BaseObjectBean<CareManHistory>> verifierImageUpload(Long userId, Long checkWorkId) {
        //构建body
        MultipartBody.Builder builders = new MultipartBody.Builder();
        builders.setType(MultipartBody.FORM);// 表单类型

        // living_url, compressed
        String livingUrl = (String) SPUtil.getInstance().getData("living_url", "");
        // The part uploads the File that compressImage returns for limit size, while the extension
        // in its file name is still taken from the original living_url path.
        File livingUrlFile = ImageUtils.compressImage(livingUrl, size);
        builders.addFormDataPart("images", "living_url." + FileTypeUtil.getFileType(livingUrl), RequestBody.create(MediaType.parse("image/*"), livingUrlFile));


        // sfz_front
        String sfzFront = (String) SPUtil.getInstance().getData("sfz_front", "");
        Bitmap sfzFrontBitmap = ImageUtils.getimage(sfzFront, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzFrontBitmap, sfzFront);
        File sfzFrontFile = new File(sfzFront);

        builders.addFormDataPart("images", "sfz_front." + FileTypeUtil.getFileType(sfzFront), RequestBody.create(MediaType.parse("image/*"), sfzFrontFile));

        // sfz_back
        String sfzBack = (String) SPUtil.getInstance().getData("sfz_back", "");
        Bitmap sfzBackBitmap = ImageUtils.getimage(sfzBack, 4096f, 4096f);
        ImageUtils.saveBitmapFile(sfzBackBitmap, sfzBack);
        File sfzBackFile = new File(sfzBack);
        builders.addFormDataPart("images", "sfz_back." + FileTypeUtil.getFileType(sfzBack), RequestBody.create(MediaType.parse("image/*"), sfzBackFile));

        // hukou_owner
        String hukouOwner = (String) SPUtil.getInstance().getData("hukou_owner", "");
        File hukouOwnerFile = new File(hukouOwner);
        builders.addFormDataPart("images", "hukou_owner." + FileTypeUtil.getFileType(hukouOwner), RequestBody.create(MediaType.parse("image/*"), hukouOwnerFile));

        // hukou_self
        String hukouSelf = (String) SPUtil.getInstance().getData("hukou_self", "");
        File hukouSelfFile = new File(hukouSelf);
        builders.addFormDataPart("images", "hukou_self." + FileTypeUtil.getFileType(hukouSelf), RequestBody.create(MediaType.parse("image/*"), hukouSelfFile));

        // other_first
        String otherFirst = (String) SPUtil.getInstance().getData("other_first", "");
        // The extras follow the same skip rule as in imageUpload, so this form also holds five to
        // nine images.
        if (StringUtils.isNotEmpty(otherFirst)) {
            File otherFirstFile = new File(otherFirst);
            builders.addFormDataPart("images", "other_first." + FileTypeUtil.getFileType(otherFirst), RequestBody.create(MediaType.parse("image/*"), otherFirstFile));
        }

        // other_second
        String otherSecond = (String) SPUtil.getInstance().getData("other_second", "");
        if (StringUtils.isNotEmpty(otherSecond)) {
            File otherSecondFile = new File(otherSecond);
            builders.addFormDataPart("images", "other_second." + FileTypeUtil.getFileType(otherSecond), RequestBody.create(MediaType.parse("image/*"), otherSecondFile));
        }

        //other_third
        String otherThird = (String) SPUtil.getInstance().getData("other_third", "");
        if (StringUtils.isNotEmpty(otherThird)) {
            File otherThirdFile = new File(otherThird);
            builders.addFormDataPart("images", "other_third." + FileTypeUtil.getFileType(otherThird), RequestBody.create(MediaType.parse("image/*"), otherThirdFile));
        }

        //other_fourth
        String otherFourth = (String) SPUtil.getInstance().getData("other_fourth", "");
        if (StringUtils.isNotEmpty(otherFourth)) {
            File otherFourthFile = new File(otherFourth);
            builders.addFormDataPart("images", "other_fourth." + FileTypeUtil.getFileType(otherFourth), RequestBody.create(MediaType.parse("image/*"), otherFourthFile));
        }

        // A userId of 0 falls back to the stored user_id. checkWorkId must be non-null.
        builders.addFormDataPart("userId", (0 == userId ? (Long) SPUtil.getInstance().getData("user_id", 0L) : userId).toString());
        builders.addFormDataPart("checkWorkId", checkWorkId.toString());


        MultipartBody body = builders.build();
        return RetrofitClient.getInstance().getApi().verifierImageUpload(body);
    }


}
