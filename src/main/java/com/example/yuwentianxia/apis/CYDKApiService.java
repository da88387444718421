/*
 * Declares the Retrofit calls for the idiom activity: activity info and grades, question lists,
 * saving an answer with files, viewing answers and dates, likes, comments, rankings, sign-up, and
 * ordering and paying. Each call returns an RxJava 1 Observable that sends its request when
 * subscribed. The comment save and the answer save send a body. Every other call puts its
 * arguments in the URL query, even on POST.
 */
package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.IdiomMainMessage;
import com.example.yuwentianxia.data.IdiomOrderBuyStructure;
import com.example.yuwentianxia.data.IdiomOrderUserStructure;
import com.example.yuwentianxia.data.IdiomShareMessageStructure;
import com.example.yuwentianxia.data.IdiomShareStructure;
import com.example.yuwentianxia.data.IdiomUserAnswerSaveStructureBean;
import com.example.yuwentianxia.data.PayAlipayDetailStructure;
import com.example.yuwentianxia.data.PayWXpayDetailStructure;
import com.example.yuwentianxia.data.cydk.CYDKAccessoryBean;
import com.example.yuwentianxia.data.cydk.CYDKJoinInStructure;
import com.example.yuwentianxia.data.cydk.CYDKTopicListStructure;
import com.example.yuwentianxia.data.cydk.JRDKRankBeanListStructure;
import com.example.yuwentianxia.data.cydk.JRDKUserAnswerDateListStructure;
import com.example.yuwentianxia.data.cydk.SignupBaseBean;
import com.example.yuwentianxia.data.cydk.UserCommentListStructure;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CYDKApiService {
    @GET("pc/idiom/message")
    rx.Observable<IdiomMainMessage> idiomMainMessage(@Query("activityId") String activityId);


    @GET("pc/idiom/get/grade")
    rx.Observable<CYDKTopicListStructure> idiomGetGrade(@Query("activityId") String activityId);

    @POST("pc/idiom/question/list")
    rx.Observable<CYDKAccessoryBean> idiomQUestionList(@Query("grade") String grade, @Query("activityId") String activityId);

    @Multipart
    @POST("pc/idiom/user/answer/save")
    rx.Observable<IdiomUserAnswerSaveStructureBean> idiomUserAnswerSave(@Part("grade") RequestBody grade, @Part("userAddress") RequestBody userAddress,
                                                                        @Part("userAnswer") RequestBody userAnswer, @Part("activityId") RequestBody activityId,
                                                                        @Part() List<MultipartBody.Part> files);

    /**
     * Two overloads share this name: this GET fetches one answer by id, while the POST below goes
     * to the date endpoint.
     */
    @GET("pc/idiom/user/answer/view")
    rx.Observable<CYDKJoinInStructure> idiomUserAnswerDate(@Query("id") String id);

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null key or value in the
     * map when the call is made.
     */
    @POST("pc/idiom/user/answer/user/date")
    rx.Observable<JRDKUserAnswerDateListStructure> idiomUserAnswerDate(@QueryMap Map<String, Object> params);

    @GET("pc/idiom/user")
    rx.Observable<IdiomShareMessageStructure> idiomShareMessage(@Query("userId") String userId, @Query("activityId") String activityId);

    @GET("pc/idiom/share")
    rx.Observable<IdiomShareStructure> idiomShare();

    @POST("pc/idiom/user/good/save")
    rx.Observable<BaseBean> idiomUserGoodSave(@Query("answerId") String answerId);

    @POST("pc/idiom/user/comment/list")
    rx.Observable<UserCommentListStructure> idiomUserComment(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("pc/idiom/user/comment/save")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseBean> idiomUserCommentSave(@Field("answerId") String answerId,@Field("content") String content);



    /**
     * Both rank calls take a query map and return JRDKRankBeanListStructure; only the path
     * separates the all-time list from today's list.
     */
    @POST("pc/idiom/rank/all")
    rx.Observable<JRDKRankBeanListStructure> idiomRankAll(@QueryMap Map<String, Object> params);

    @POST("pc/idiom/rank/today")
    rx.Observable<JRDKRankBeanListStructure> idiomRankToday(@QueryMap Map<String, Object> params);

    @POST("pc/activity/idiom/user/signup")
    Observable<SignupBaseBean> idiomUserSignUp(@Query("id") String id);

    @POST("pc/idiom/order/user")
    rx.Observable<IdiomOrderUserStructure> idiomOrderUser(@Query("activityId") String activityId);

    /**
     * The parameter is named activityId, but its value is sent under the query key id.
     */
    @POST("pc/idiom/order/buy")
    rx.Observable<IdiomOrderBuyStructure> idiomOrderBuy(@Query("id") String activityId);

    /**
     * The two payment calls both send the order id and differ only in endpoint, ali or wx, and in
     * response type.
     */
    @POST("pc/idiom/order/ali/pay")
    rx.Observable<PayAlipayDetailStructure> idiomOrderPayZYB(@Query("id") String id);

    @POST("pc/idiom/order/wx/pay")
    rx.Observable<PayWXpayDetailStructure> idiomOrderPayWX(@Query("id") String id);

    @POST("pc/idiom/order/delete")
    rx.Observable<BaseBean> idiomOrderDelete(@Query("id") String id);
}
