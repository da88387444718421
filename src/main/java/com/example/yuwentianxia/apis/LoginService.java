package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.FileUploadBean;
import com.example.yuwentianxia.data.NullModel;
import com.example.yuwentianxia.data.ShareDataBean;
import com.example.yuwentianxia.data.SplashBean;
import com.example.yuwentianxia.data.user.CaptchaBean;
import com.example.yuwentianxia.data.user.NeedCaptcha;
import com.example.yuwentianxia.data.user.UserMessageBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 用户相关接口
 */

public interface LoginService {
    //获取启动页信息
    @POST("pc/splash/ad/info")
    Observable<BaseBean<SplashBean>> getSplashInfo();

    //登录
    @POST("pc/dologin")
    @FormUrlEncoded
    Observable<BaseBean<UserMessageBean>> doLogin(@FieldMap Map<String, String> map);

    //获取登录需要的图形验证码
    @POST("pc/captcha")
    Observable<CaptchaBean> getCaptcha();

    //验证该手机号是否需要输入图形验证码
    @POST("pc/check/send/code/need/captcha")
    @FormUrlEncoded
    Observable<NeedCaptcha> getNeedCaptcha(@Field("phone") String phone);

    //获取验证码
    @POST("pc/send/code/with/captcha")
    @FormUrlEncoded
    Observable<ResponseBody> getCodeWithCaptcha(@Field("phone") String phone);

    //获取验证码
    @POST("pc/send/code/with/captcha")
    @FormUrlEncoded
    Observable<ResponseBody> getCodeWithCaptcha(@Field("phone") String phone, @Field("captcha") String captcha);

    //注册
    @POST("yunxue/user/register")
    @FormUrlEncoded
    Observable<BaseBean<NullModel>> register(@FieldMap Map<String, String> map);

    //修改密码
    @POST("pc/change/pwd")
    @FormUrlEncoded
    Observable<BaseBean> editPassword(@Field("phone") String phone, @Field("password") String password, @Field("smsCode") String code);

    //图片上传
    @Multipart
    @POST("yunxue/file/upload")
    Observable<FileUploadBean> FileUpload(@Part MultipartBody.Part file);

    //分享上传
    @POST("pc/user/share/record/save")
    @FormUrlEncoded
    Observable<BaseBean<ShareDataBean>> shareSave(@FieldMap Map<String, Object> map);
}
