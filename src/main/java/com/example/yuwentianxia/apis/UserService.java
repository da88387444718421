/*
 * Declares the account-side Retrofit endpoints: version check, logout, profile reads and updates,
 * gold recharge through two payment paths, sign-in, study reports, banners, study history and
 * settings, and push messages. Each method returns an RxJava Observable of the type Retrofit
 * deserialises the response into, either a BaseBean envelope or a dedicated structure class. Some
 * paths are shared. pc/user/message/my/message backs both getMyMessage and getMessage with
 * different result types. pc/user/message/update/message takes form fields from saveMessage and a
 * multipart file part from saveIcon.
 */
package com.example.yuwentianxia.apis;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.NullModel;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayWXpayDetailStructure;
import com.example.yuwentianxia.data.ReportCurrentStructure;
import com.example.yuwentianxia.data.VersionDetailBean;
import com.example.yuwentianxia.data.banner.BannerListStructure;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.message.DtListStructure;
import com.example.yuwentianxia.data.push.MainNumStructure;
import com.example.yuwentianxia.data.push.PushMessageSystemDataStructure;
import com.example.yuwentianxia.data.push.PushMessageSystemListStructure;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.data.user.DetailBean;
import com.example.yuwentianxia.data.user.GoldDetailStructure;
import com.example.yuwentianxia.data.user.MyMassagedetailStructure;
import com.example.yuwentianxia.data.user.ReportListStructure;
import com.example.yuwentianxia.data.user.SaveFileDetailStructure;
import com.example.yuwentianxia.data.user.SaveFilesDetailStructure;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.data.user.sign.MoreGold;
import com.example.yuwentianxia.data.user.sign.SignInDetailStructure;
import com.example.yuwentianxia.data.user.sign.SignWeek;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Many POST methods, such as submitOpinion, rechargeGold, payWXpay, getTimeLineList and the push
 * read markers, put their arguments in the URL query string, and only methods marked
 * FormUrlEncoded or Multipart carry a body. Map-based methods send each entry as its own
 * parameter, and Retrofit rejects a null key or value in those maps. A null argument to a single
 * Query or Field is simply omitted, as with a null count in getGold. getReportDetail yields
 * untyped fastjson JSONObject items, so callers read their fields by name.
 */
public interface UserService {
    //app检测版本
    @GET("pc/app/get/version")
    Observable<VersionDetailBean> getVersion(@Query("id") String id);

    //退出登录
    @GET("pc/dologout")
    Observable<NullModel> logout();

    /**
     * 获取用户信息
     *
     * @return
     */
    @POST("pc/user/message/my/message")
    Observable<MyMassagedetailStructure> getMyMessage();

    //反馈
    @POST("pc/user/suggestion/report/data")
    Observable<BaseBean> submitOpinion(@Query("suggestion") String suggestion);

    //充值金币
    @POST("pc/gold/trade/app/ali/pay")
    Observable<PayAlipayDetailStructure> rechargeGold(@Query("count") String count, @Query("payType") String payType);

    /**
     * 充值金币微信
     *
     * @param count
     * @return
     */
    @POST("pc/gold/trade/app/wx/pay")
    Observable<PayWXpayDetailStructure> payWXpay(@Query("count") String count, @Query("payType") String payType);

    //金币规则
    @GET("pc/gold/trade/reckon")
    Observable<GoldDetailStructure> getGold(@Query("count") Integer count);

    //修改用户个人消息(年级科目拼音口语)新增标志与婴幼儿码
    @FormUrlEncoded
    @POST("pc/user/message/update/message")
    Observable<BaseBean> saveMessage(@FieldMap Map<String, String> map);

    /**
     * 获取年级
     *
     * @return
     */
    @GET("pc/user/message/get/grade")
    Observable<BaseBean<List<GradeBean>>> findGrade();

    /**
     * 修改头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("pc/user/message/update/message")
    Observable<BaseBean> saveIcon(@Part MultipartBody.Part file);

    /**
     * 金币记录
     *
     * @return
     */
    @POST("pc/user/gold/record/list")
    Observable<BaseBean<List<DetailBean>>> getGoldDetail(@QueryMap Map<String, Object> objectMap);

    /**
     * 文件上传多图
     *
     * @return
     */
    @Multipart
    @POST("pc/file/save/file/list")
    Observable<SaveFilesDetailStructure> saveFiles(@Part List<MultipartBody.Part> files);

    /**
     * 文件上传单图
     *
     * @return
     */
    @Multipart
    @POST("pc/file/save/file")
    Observable<SaveFileDetailStructure> saveFile(@Part MultipartBody.Part file);

    //获取当前钉钉信息
    @POST("pc/user/message/my/message")
    Observable<BaseBean<UserMessageBean>> getMessage();

    /**
     * 绑定钉钉号与家长手机
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pc/user/message/bind/number")
    Observable<BaseBean> bindNumber(@Field("number") String number);

    /**
     * 签到
     *
     * @return
     */
    @POST("pc/user/sign/in/save")
    Observable<SignInDetailStructure> signIn();

    /**
     * 查询是否已签到
     *
     * @return
     */
    @POST("pc/user/sign/in/flag")
    Observable<SignInDetailStructure> isSignIn();

    /**
     * 获取当前周签到信息
     *
     * @return
     */
    @GET("pc/user/sign/in/week")
    Observable<BaseBean<List<SignWeek>>> getSignWeek();

    /**
     * 获取填充金币规则
     *
     * @return
     */
    @GET("pc/user/sign/in/gold/record")
    Observable<BaseBean<List<MoreGold>>> findMoreCount();

    /**
     * 获取钉钉信息
     *
     * @return
     */
    @POST("pc/user/sign/in/dt")
    Observable<DtListStructure> mainDt();

    //获取每日统计
    @POST("pc/sku/study/timeline/page")
    Observable<ReportCurrentStructure> getTimeLineList(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("page") String page, @Query("rows") String rows);

    //获取累计统计
    @POST("pc/sku/study/report/stat")
    Observable<ReportListStructure> getReportList(@Query("startDate") String startDate, @Query("endDate") String endDate);

    //查询累计学习报告里面的内容
    @POST("pc/sku/study/report/page")
    Observable<BaseBean<List<JSONObject>>> getReportDetail(@QueryMap Map<String, Object> map);

    //首页轮播图
    @POST("pc/banner/get/banner")
    Observable<BannerListStructure> mainBanner();

    //获取学习偏好信息
    @GET("pc/index/count/user")
    Observable<MainNumStructure> getMainNum();

    //获取学习记录
    @GET("pc/user/his/study/my")
    Observable<BaseBean<List<CourseBean>>> findHistory();

    //保存我的学习记录
    @FormUrlEncoded
    @POST("pc/user/his/study/save")
    Observable<BaseBean> saveHistory(@Field("id") String id);


    //获取学习设置
    @GET("pc/user/study/config/get")
    Observable<BaseBean<StudyConfig>> getStudyConfig(@QueryMap Map<String, String> stringMap);

    //保存学习设置
    @POST("pc/user/study/config/save")
    Observable<BaseBean> saveStudyConfig(@QueryMap Map<String, String> stringMap);

    //查询首页推送消息
    @GET("pc/push/message/get")
    Observable<PushMessageSystemListStructure> getPushMessageDetail(@QueryMap Map<String, Object> objectMap);

    //查询系统消息内容
    @GET("pc/push/message/vs/content")
    Observable<PushMessageSystemDataStructure> getPushMessageSystemData(@Query("id") String id);


    //消息已读接口
    @POST("pc/push/message/update/message")
    Observable<BaseBean> updatePushMessageDetail(@Query("id") String id);

    //查询系统消息
    @GET("pc/push/message/find/vs")
    Observable<PushMessageSystemListStructure> getPushMessageSystemDetail();

    //系统已读接口
    @POST("pc/push/message/update/vs")
    Observable<BaseBean> updatePushMessageSystemDetail(@Query("id") String id);


}
