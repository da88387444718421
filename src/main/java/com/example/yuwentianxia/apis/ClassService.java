package com.example.yuwentianxia.apis;

import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.CoursePingLunBean;
import com.example.yuwentianxia.data.TeacherMessageBean;
import com.example.yuwentianxia.data.group.CeShiAnswerListStructure;
import com.example.yuwentianxia.data.group.CeShiQuestionListStructure;
import com.example.yuwentianxia.data.group.ClassFileListStructure;
import com.example.yuwentianxia.data.group.ClassListStructure;
import com.example.yuwentianxia.data.group.ClassNewsListStructure;
import com.example.yuwentianxia.data.group.ClassNoticeDetail;
import com.example.yuwentianxia.data.group.ClassTaskAnswerStructure;
import com.example.yuwentianxia.data.group.ClassTaskCommentListStructure;
import com.example.yuwentianxia.data.group.ClassTaskRankStructure;
import com.example.yuwentianxia.data.group.ClassView;
import com.example.yuwentianxia.data.group.ClassWordListStructure;
import com.example.yuwentianxia.data.group.ClassXueXiDongTaiListStructure;
import com.example.yuwentianxia.data.group.FindClassTaskStructure;
import com.example.yuwentianxia.data.group.NoticeListStructure;
import com.example.yuwentianxia.data.group.ShareStudyList;
import com.example.yuwentianxia.data.group.WoDeBanJiData;
import com.example.yuwentianxia.data.group.WoDeBanJiList;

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
 * 班级相关接口
 */

public interface ClassService {
    //获取班级列表
    @POST("pc/class/get/class")
    Observable<ClassListStructure> getClassListData(@QueryMap Map<String, Object> map);

    //我的班级作业
    @POST("pc/student/class/my/classwork")
    Observable<ClassWordListStructure> getClassWorkList(@QueryMap Map<String, Object> map);

    // 获取学生需要完成的任务
    @POST("pc/class/task/find/task")
    Observable<FindClassTaskStructure> getClassTaskList(@Query("classId") String classId);

    // 获取我的技能达人
    @GET("pc/class/task/rank")
    Observable<ClassTaskRankStructure> getClassTaskRank(@QueryMap Map<String, Object> map);

    // 获取班级学习动态
    @POST("pc/student/class/deync")
    @FormUrlEncoded
    Observable<ClassXueXiDongTaiListStructure> MyClassXueXiDongTai(@Field("id") String id);

    // 班级评价
    @POST("pc/student/class/save/eva")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<BaseBean> MyClassPingJia(@Field("id") String id, @Field("score") int score, @Field("content") String content);

    // 获取我的班级新闻详情页列表
    @POST("pc")
    Observable<ClassNewsListStructure> getClassNewsList(@Query("Id") String id);

    // 作业测试题
    @GET("pc/class/work/view")
    Observable<CeShiQuestionListStructure> getZuoYeQuestionList(@Query("id") String id);

    // 提交测试答案
    @POST("pc/class/work/student/save")
    Observable<CeShiAnswerListStructure> subZuoYeAnswerData(@Query("answers") String[] answer, @Query("workId") String workId);

    //点赞
    @POST("pc/class/task/good/user")
    Observable<BaseBean> goodSave(@Query("answer") String answer);

    //点评
    @POST("pc/class/task/comment/user")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<BaseBean> commentSave(@Field("answer") String answer,@Field("comment") String comment);

    //分享
    @POST("pc/class/task/share/user")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<BaseBean> getUserShare(@Field("shareType") String shareType,@Field("answer") String answer);


    // 提交测试后查看答案分析
    @GET("pc/class/work/view/answer")
    Observable<CeShiAnswerListStructure> ZuoYeAnswerData(@Query("id") String id);

    //分享
    @Multipart
    @POST("pc/class/user/voice/share")
    Observable<BaseBean> classShare(@Query("productId") String productId
            , @Query("yxClassId") String yxClassId, @Part MultipartBody.Part file);

    //分享
    @POST("pc/class/user/voice/share")
    Observable<BaseBean> classShareWeb(@Query("productId") String productId
            , @Query("yxClassId") String yxClassId, @Query("path") String path);

    // 课堂作业提交
    @Multipart
    @POST("pc/class/task/answer/save")
    Observable<BaseBean> createTaskAnswer(@Part("taskId") RequestBody taskId, @Part("content") RequestBody content, @Part List<MultipartBody.Part> files);

    // 课堂作业提交不带照片
    @Multipart
    @POST("pc/class/task/answer/save")
    Observable<BaseBean> createTaskAnswerNoFile(@Part("taskId") RequestBody taskId, @Part("content") RequestBody content);

    // 任务答案
    @GET("pc/class/task/find/answer")
    Observable<ClassTaskAnswerStructure> classTaskAnswer(@QueryMap Map<String, Object> map);

    // 我的班级详情
    @GET("pc/student/class/view")
    Observable<BaseBean<WoDeBanJiData>> getBanJiData(@Query("id") String id);

    // 班级班主任或授课老师
    @GET("pc/class/teacher/view")
    Observable<BaseBean<TeacherMessageBean>> getBanJiLaoShi(@Query("id") String id);

    // 班级评论点击
    @POST("pc/class/eva")
    Observable<BaseBean<List<CoursePingLunBean>>> getBanJiPingLun(@QueryMap Map<String, Object> map);

    // 我的任务答案
    @GET("pc/class/task/my/answer")
    Observable<ClassTaskAnswerStructure> myTaskAnswer(@QueryMap Map<String, Object> map);

    // 评论
    @GET("pc/class/task/comment/list")
    Observable<ClassTaskCommentListStructure> classTaskCommentList(@QueryMap Map<String, Object> map);

    // 我的班级
    @POST("pc/student/class/get/class/student")
    Observable<BaseBean<List<WoDeBanJiList>>> getBanJiList();

    // 班级分享
    @POST("pc/class/user/voice/student/get")
    Observable<BaseBean<List<ShareStudyList>>> getShareStudyList(@QueryMap Map<String, Object> map);

    // 分享详细
    @POST("pc")
    Observable<BaseBean<List<ShareStudyList>>> getShareStudyDetail(@Query("Id") String id);

    // 班级文件
    @GET("pc/student/class/file")
    Observable<ClassFileListStructure> getClassFileList(@QueryMap Map<String, Object> map);

    // 退出班级
    @POST("pc/student/class/tc/class")
    Observable<BaseBean> deleteClass(@Query("classId") String id);

    // 优秀班级详情
    @POST("pc/class/class/content")
    Observable<BaseBean<ClassView>> getExcellentClass(
            @Query("id") String id);

    // 优秀班级申请加入
    @POST("pc/class/student/apply")
    Observable<BaseBean> joinExcellentClass(
            @Query("classId") String id);

    // 通过邀请码申请加入
    @POST("pc/class/student/apply")
    Observable<BaseBean> joinExcellentCodeClass(
            @Query("classId") String id,@Query("code") String code);

    // 班级通知
    @POST("pc/student/class/notice/class")
    Observable<NoticeListStructure> getNoticeList(@QueryMap Map<String, Object> map);

    // 班级通知详情
    @GET("pc/class/notice/view")
    Observable<ClassNoticeDetail> getNoticeDetail(@Query("id") String id);
}
