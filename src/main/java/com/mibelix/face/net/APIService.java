/*
 * Declares the backend endpoints as Retrofit methods returning RxJava streams: every call returns
 * a Flowable wrapping BaseObjectBean for a single result or BaseArrayBean for a list, except
 * download, which returns an Observable of the raw ResponseBody. Paths are relative, so they
 * resolve against the base URL of whichever Retrofit instance creates this interface, while
 * download takes a complete URL through @Url. Form-encoded methods send each parameter as a named
 * field. Methods that take a RequestBody, such as the image uploads, checkLiving and updateFace,
 * leave the body's content type and layout to the caller.
 */
package com.mibelix.face.net;

import com.mibelix.face.net.bean.AppVersion;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.net.bean.CareType;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.net.bean.HomeBannerData;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.net.bean.base.BaseArrayBean;
import com.mibelix.face.net.bean.base.BaseObjectBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {
    //登录接口
    @POST("login")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Member>> login(@Field("phone") String phone, @Field("password") String password, @Field("type") int type);

    //注册接口
    @POST("register")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Member>> register(@Field("phone") String phone, @Field("verifyCode") String verifyCode, @Field("password") String password);

    //忘记密码里面的获取验证码
    @GET("forgetPasswordVerifyCode")
    Flowable<BaseObjectBean<Object>> forgetPswGetCode(@Query("phone") String phone);

    //注册获取验证码
    @GET("registerVerifyCode")
    Flowable<BaseObjectBean<Object>> registerGetCode(@Query("phone") String phone);

    //忘记密码
    @POST("resetPassword")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Member>> resetPassword(@Field("phone") String phone, @Field("verifyCode") String verifyCode, @Field("newPassword") String newPassword);

    //检查app版本接口
    @GET("getLastVersion")
    Flowable<BaseObjectBean<AppVersion>> checkVersion();

    //查询政府列表
    @POST("verifier/getGovList")
    Flowable<BaseArrayBean<District>> getGovList();

    //期望生活照变更相关接口
    //获取变更申请的审批信息
    @POST("careMan/checkLivingH")
    Flowable<BaseObjectBean<CareManHistory>> checkLivingH(@Body RequestBody requestBody);

    //申请期望生活照变更
    @POST("careMan/checkLiving")
    Flowable<BaseObjectBean<Object>> checkLiving(@Body RequestBody requestBody);

    //期望生活照变更相关接口完

    //npc认证相关接口
    @POST("verifier/checkLiving")
    Flowable<BaseObjectBean<Object>> verifierCheckLiving(@Body RequestBody requestBody);

    //npc认证相关接口完


    //查询区县列表
    @POST("verifier/getDistictList")
    @FormUrlEncoded
    Flowable<BaseArrayBean<District>> getDistictList(@Field("govId") Long govId);

    //查询报送信息接口
    @POST("getDistrictIds")
    @FormUrlEncoded
    Flowable<BaseArrayBean<District>> getDistrictIds(@Field("userId") Long userId,@Field("phone")String phone);

    //查询左边类型
    @POST("system/type/list")
    Flowable<BaseArrayBean<NewsType>> getInfoTypeList();

    //查询右边新闻分页列表
    @POST("index/infoListByType")
    @FormUrlEncoded
    Flowable<BaseArrayBean<NewsNotific>> getNewsNocific(@Field("pageIndex") int pageIndex, @Field("typeId") Long typeId);


    //查询新闻最新的
    @POST("index/noticeLatest")
    @FormUrlEncoded
    Flowable<BaseObjectBean<NewsNotific>> getNoticeLatest(@Field("typeId") Long typeId, @Field("typeName") String typeName);


    //查询最后的新闻资讯详情
    @POST("index/noticeDetail")
    @FormUrlEncoded
    Flowable<BaseObjectBean<NewsNotific>> getLastNoticeDetail(@Field("infoId") Long infoId);

    //按身份证号检查
    @POST("index/checkTimeAging")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> checkTimeAging(@Field("idCode") String idCode);

    //查询个人信息
    @POST("searchUserInfo")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CareBase>> searchUserInfo(@Field("userId") Long userId, @Field("phone") String phone, @Field("realName") String realName, @Field("idCode") String idCode);

    //更新个人信息
    @POST("updateUserInfo")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> updateUser(@Field("userId") Long userId, @Field("phone") String phone, @Field("realName") String realName, @Field("idCode") String idCode, @Field("age") Integer age, @Field("gender") Integer gender, @Field("address") String address);

    //查询我的认证状态
    @POST("index/searchCareMan")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CareBase>> getCareMan(@Field("userId") Long userId);


    //获取认定的审批结果列表
    @POST("careMan/checkHistory")
    @FormUrlEncoded
    Flowable<BaseArrayBean<CareManHistory>> getCertifyHistory(@Field("pageIndex") int pageIndex, @Field("userId") Long userId, @Field("id") Long id);

    //查询认定类型树
    @POST("verifier/getCareTypeTree")
    Flowable<BaseArrayBean<CareType>> getCareTypeTree();

    //图片上传
    @POST("careMan/imageUpload")
    Flowable<BaseObjectBean<CareManHistory>> careManImageUpload(@Body RequestBody requestBody);


    //查看详细信息  报告
    @POST("careMan/checkHistoryDetail")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CareManHistory>> getCertifyHistoryDetail(@Field("historyId") Long historyId);


    //npc图片上传
    @POST("verifier/imageUpload")
    Flowable<BaseObjectBean<CareManHistory>> verifierImageUpload(@Body RequestBody requestBody);

    //npc图片上传TS
    @POST("verifier/imageUploadTS")
    Flowable<BaseObjectBean<CareManHistory>> verifierImageUploadTS(@Body RequestBody requestBody);


    //npc详情信息
    @POST("verifier/checkHistoryDetail")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CareManHistory>> verifierGetHistoryInfo(@Field("historyId") Long historyId);

    //npc 请求基本信息详情
    @POST("verifier/careBasicDetail")
    @FormUrlEncoded
    Flowable<BaseObjectBean<CareManHistory>> verifierGetcareBasicDetail(@Field("userId") Long userId,@Field("careBasicId")Long careBasicId);

    // 查询待初审列表数据
    @FormUrlEncoded
    @POST("verifier/checkHistory")
    Flowable<BaseArrayBean<CareManHistory>> verifierGetSpotHistory(@Field("userId") Long userId, @Field("pageIndex") int pageIndex, @Field("careName") String careName);

  //查询被认定对象
    @FormUrlEncoded
    @POST("verifier/searchCareMan")
    Flowable<BaseObjectBean<CareMan>> verifierSearchCareMan(@Field("userId") Long userId,@Field("checkWorkId")Long checkWorkId);


    //查询npc认定记录 社员认定 查询
    @FormUrlEncoded
    @POST("verifier/careManListByName")
    Flowable<BaseArrayBean<CareMan>> verifierGetCareManList(@Field("userId") Long userId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("typeId") int typeId, @Field("careName")String careName, @Field("districtId") Long districtId );

    //查询npc认定记录 社员认定 提交详情
    @FormUrlEncoded
    @POST("verifier/careManSubmitDetail")
    Flowable<BaseObjectBean<CareManHistory>> verifierGetCareManSubmitDetail(@Field("userId") Long userId, @Field("careManHistoryId") Long careManHistoryId);

    // 提交异常信息
    @FormUrlEncoded
    @POST("verifier/checkException")
    Flowable<BaseObjectBean<Object>> verifierCheckException(@Field("userId") Long userId, @Field("checkWorkId") Long checkWorkId, @Field("exceptions") String exceptions);

   //保存基本信息
    @POST("verifier/saveCareBasic")
    @FormUrlEncoded
    Flowable<BaseObjectBean<Object>> saveCareBasic(@Field("govId") Long govId,@Field("distictId") Long distictId,@Field("realName") String realName,@Field("idcode") String idcode,@Field("address") String address,@Field("typeId") Long typeId);

    //更新人脸
    @POST("careMan/avatarUpdate")
    Flowable<BaseObjectBean<Member>> updateFace(@Body RequestBody requestBody);

    //更新
    @POST("test")
    Flowable<BaseObjectBean<Object>> updateTest(@Body RequestBody requestBody);

    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    //轮播图列表获取
    @POST("index/slideshowList")
    Flowable<BaseArrayBean<HomeBannerData>> getBannerData();

    // 注销
    @FormUrlEncoded
    @POST("verifier/unsubscribe")
    Flowable<BaseObjectBean<CareManHistory>> unSubscribe(@Field("userId") Long userId, @Field("idCode") String idcode, @Field("note") String note);

    /**
     * 审核是否同意认定
     * @param userId 登陆的用户
     * @param careManHistoryId  页面详情的id
     * @param checkStatus 审核状态
     * @param reason 认定原因
     * @return 审核结果
     */
    @FormUrlEncoded
    @POST("verifier/careManCheck")
    Flowable<BaseObjectBean<Object>> verifierUpdateCareManCheck(@Field("userId") Long userId, @Field("careManHistoryId") Long careManHistoryId, @Field("checkStatus") int checkStatus,@Field("reason") String reason);
}
