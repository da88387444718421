package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.dayi.DYEealNumListBean;
import com.example.yuwentianxia.data.dayi.DYQuestionDetaBean;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;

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

/**
 * 答疑相关api
 */
public interface DaYiApiService {
    //我的提问列表
    @POST("pc/sync/answer/question/student/my/question")
    Observable<BaseBean<List<DYStudentListBean>>> getMyQuestionList(@QueryMap Map<String, Object> map);

    //我的提问数据
    @POST("pc/sync/answer/question/eval/find/by/question")
    Observable<BaseBean<DYQuestionDetaBean>> getQuestionData(@Query("questionId") String questionId);

    //首页提问列表
    @POST("pc/sync/answer/question/student/question/list")
    Observable<BaseBean<List<DYStudentListBean>>> getQuestionList(@QueryMap Map<String, Object> map);

    //标记问题已解决
    @POST("pc/sync/answer/question/solve/question")
    Observable<BaseBean> getQuestionSolve(@Query("questionId") String questionId);

    //添加评论
    @Multipart
    @POST("pc/sync/answer/question/eval/create/eval")
    Observable<BaseBean> createEval(@Part("questionId") RequestBody questionId, @Part("content") RequestBody content);

    //添加评论
    @Multipart
    @POST("pc/sync/answer/question/eval/create/eval")
    Observable<BaseBean> createVideoEval(@Part("questionId") RequestBody questionId, @Part("content") RequestBody content, @Part
            MultipartBody.Part file, @Part MultipartBody.Part coverImg);

    //添加评论
    @Multipart
    @POST("pc/sync/answer/question/eval/create/eval")
    Observable<BaseBean> createVoiceEval(@Part("questionId") RequestBody questionId, @Part("content") RequestBody content, @Part("voiceTime") RequestBody voiceTime, @Part
            MultipartBody.Part voice);

    //添加评论
    @Multipart
    @POST("pc/sync/answer/question/eval/create/eval")
    Observable<BaseBean> createPicsEval(@Part("questionId") RequestBody questionId, @Part("content") RequestBody content, @Part
            List<MultipartBody.Part> files);

    //添加问题
    @Multipart
    @POST("pc/sync/answer/question/create/question")
    Observable<BaseBean> createQuestion(@Part("name") RequestBody name);

    //添加问题
    @Multipart
    @POST("pc/sync/answer/question/create/question")
    Observable<BaseBean> createVideoQuestion(@Part("name") RequestBody name, @Part MultipartBody.Part file, @Part MultipartBody.Part coverImg);

    //添加问题
    @Multipart
    @POST("pc/sync/answer/question/create/question")
    Observable<BaseBean> createVoiceQuestion(@Part("name") RequestBody name, @Part("voiceTime") RequestBody voiceTime, @Part MultipartBody.Part file);

    //添加问题
    @Multipart
    @POST("pc/sync/answer/question/create/question")
    Observable<BaseBean> createPicsQuestion(@Part("name") RequestBody name, @Part
            List<MultipartBody.Part> files);

    //点赞
    @POST("pc/sync/answer/question/good")
    Observable<BaseBean> good(@Query("id") String id);

    //设置班级所在地区和年级
    @POST("pc/sync/answer/class/set/class")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<BaseBean> setClassAddress(@Field("province") String province, @Field("city") String city,
                                         @Field("grade") String grade);

    //评价数
    @GET("pc/sync/answer/question/student/eval/num")
    Observable<BaseBean<List<DYEealNumListBean>>> getEealNumList();
}
